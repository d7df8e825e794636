// Stand-in under the R8 name kotlinx.coroutines.u1_2: MainCoroutineDispatcher, with K0() =
// getImmediate(). The one instance (kotlinx.coroutines.internal.m_2.a) hands everything on to
// Dispatchers.Main.
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

public abstract class u1_2 extends MainCoroutineDispatcher {

    public final MainCoroutineDispatcher K0() {
        return getImmediate();
    }

    /**
     * A new wrapper per call, not Dispatchers.Main itself, unlike the library, where
     * Dispatchers.Main is the loader's dispatcher.
     */
    public static u1_2 main() {
        return new Main();
    }

    static final class Main extends u1_2 {

        @Override
        public MainCoroutineDispatcher getImmediate() {
            return Dispatchers.getMain().getImmediate();
        }

        @Override
        public boolean isDispatchNeeded(CoroutineContext context) {
            return Dispatchers.getMain().isDispatchNeeded(context);
        }

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            Dispatchers.getMain().dispatch(context, block);
        }

        @Override
        public String toString() {
            return Dispatchers.getMain().toString();
        }
    }
}
