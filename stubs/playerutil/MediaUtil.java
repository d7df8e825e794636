// Stand-in for AppLovin's bundled ExoPlayer Util (decompiled name); only the members app/callbacks calls; the published library never calls it here.
package playerutil;

public final class MediaUtil {

    private MediaUtil() {
    }

    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
