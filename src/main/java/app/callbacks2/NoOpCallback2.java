package app.callbacks2;

import mediautil.ListenerRegistry;

public final class NoOpCallback2 implements ListenerRegistry.Event {
    /**
     * The constructor arguments are ignored, and invoke only casts the listener.
     */
    public NoOpCallback2(PlaybackListener.EventTime eventTime, int i) {
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }
}
