// Stand-in for AppLovin's bundled ExoPlayer binary-search seeker (decompiled name); only the members app/callbacks calls; the published library never calls it here.
package extractor;

public final class SeekHelper {

    private SeekHelper() {
    }

    /** SeekTimestampConverter */
    public interface TimeConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
