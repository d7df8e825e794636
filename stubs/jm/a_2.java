// Stand-in under the R8 name jm.a_2 : hands on to timber.log.Timber (a = the Forest, b_2 = Tree).
package jm;

import timber.log.Timber;

public final class a_2 {

    // Timber.Forest
    public static final a_3 a = new a_3();

    private a_2() {
    }

    public static final class a_3 {

        private a_3() {
        }

        // tag
        public Timber.Tree j(String tag) {
            return Timber.tag(tag);
        }

        // d
        public void a(String message) {
            Timber.d(message);
        }

        // w
        public void d(String message) {
            Timber.w(message);
        }

        // e
        public void e(Throwable t, String message) {
            Timber.e(t, message);
        }

        // e(t)
        public void g(Throwable t) {
            Timber.e(t);
        }
    }

    // Timber.Tree, whose log(priority, tag, message, t) is named h
    public abstract static class b_2 extends Timber.Tree {

        public abstract void h(int priority, String tag, String message, Throwable t);

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            h(priority, tag, message, t);
        }
    }
}
