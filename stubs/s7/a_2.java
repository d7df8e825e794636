// Stand-in for the Facebook SDK's internal CrashShieldHandler (R8 name); only the members app/callbacks calls; the published library never calls it here.
package s7;

public final class a_2 {

    private a_2() {
    }

    /** handleThrowable */
    public static void a(Object owner, Throwable e) {
    }

    /** isObjectCrashing */
    public static boolean b(Object owner) {
        return false;
    }
}
