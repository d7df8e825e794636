// Stand-in for media3's TrackSelectionParameters (R8 name); only the members app/click calls; the
// published library never calls it here.
package media;

public class a1_2 {
    // buildUpon
    public a_2 a() {
        return new a_2();
    }

    // TrackSelectionParameters.Builder
    public static class a_2 {
        // clearOverridesOfType
        public a_2 b(int trackType) {
            return this;
        }

        // setIgnoredTextSelectionFlags(~SELECTION_FLAG_FORCED)
        public a_2 e() {
            return this;
        }

        // setTrackTypeDisabled(trackType, false)
        public a_2 g(int trackType) {
            return this;
        }

        // build
        public a1_2 a() {
            return new a1_2();
        }
    }
}
