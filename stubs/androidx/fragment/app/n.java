// Stand-in under the R8 name androidx.fragment.app.n: the outlined string concatenation of a
// message around an object, prefix + obj + suffix.
package androidx.fragment.app;

public final class n {

    private n() {
    }

    public static String a(String prefix, Object obj, String suffix) {
        return prefix + obj + suffix;
    }
}
