// Stand-in under the R8 name t.g_2 (remove-object editor): the hash code of an enum that R8 turned
// into an int.
package t;

public final class g_2 {

    private g_2() {
    }

    public static int b(int value) {
        return value;
    }
}
