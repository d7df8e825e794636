// Stand-in under the R8 name di.j_2 (remove-object editor): the null check of an enum that R8
// turned into an int, where 0 stands for null.
package di;

public final class j_2 {

    private j_2() {
    }

    public static void c(int value, String name) {
        if (value == 0) {
            throw new NullPointerException(name);
        }
    }
}
