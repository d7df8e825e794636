// Stand-in for R8's enum-ordinal comparison helper (decompiled name); only the members app/callbacks calls; the published library never calls it here.
package enums;

public final class EnumCodes {

    private EnumCodes() {
    }

    public static boolean equal(int code, int other) {
        return code == other;
    }
}
