// Stand-in for Coil's R8-named Transition (a5.c_2) and its Factory companion (a_2): NONE is the real one.
package a5;

import coil.transition.Transition;

public final class c_2 {
    private c_2() {
    }

    public static final class a_2 {
        private a_2() {
        }

        public static final Transition.Factory a = Transition.Factory.NONE;
    }
}
