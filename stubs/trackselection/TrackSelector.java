// Stand-in for media3's DefaultTrackSelector (decompiled name); only the members app/callbacks2
// calls; the published library never calls it here.
package trackselection;

import media.MediaTrackGroup;

public final class TrackSelector {
    // Ordering of formats by their scores.
    public static final com.google.common.collect.f0_2<Integer> ORDERING = new com.google.common.collect.f0_2<>();

    private TrackSelector() {
    }

    public static class Parameters {
    }

    // One track of a group with its support and score.
    public abstract static class TrackInfo {
        public final int rendererIndex;
        public final MediaTrackGroup trackGroup;
        public final int trackIndex;

        protected TrackInfo(int rendererIndex, MediaTrackGroup trackGroup, int trackIndex) {
            this.rendererIndex = rendererIndex;
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
        }

        public interface Factory {
            com.google.common.collect.g0_2 create(int rendererIndex, MediaTrackGroup trackGroup, int[] formatSupport);
        }
    }

    public static final class TextTrackInfo extends TrackInfo {
        public final Parameters parameters;
        public final int formatSupport;
        public final String selectedAudioLanguage;

        public TextTrackInfo(int rendererIndex, MediaTrackGroup trackGroup, int trackIndex, Parameters parameters,
                int formatSupport, String selectedAudioLanguage) {
            super(rendererIndex, trackGroup, trackIndex);
            this.parameters = parameters;
            this.formatSupport = formatSupport;
            this.selectedAudioLanguage = selectedAudioLanguage;
        }
    }
}
