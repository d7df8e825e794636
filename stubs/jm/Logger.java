// Stand-in under the name jm.Logger : hands on to timber.log.Timber (channel = Timber.Forest).
package jm;

import timber.log.Timber;

public final class Logger {

    public static final Channel channel = new Channel();

    private Logger() {
    }

    public static final class Channel {

        public void tag(String tag) {
            Timber.tag(tag);
        }

        public void error(Throwable t, String message) {
            Timber.e(t, message);
        }
    }
}
