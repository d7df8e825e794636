/*
 * Holds an immutable set of track-selection limits and preferences, made only through the nested
 * Builder. A Builder starts from fixed defaults, from an existing instance via copyFrom or
 * buildUpon, or from a Bundle whose keys are field numbers in base 36; build then copies its state
 * into a new instance. DEFAULT is the no-argument Builder's result and supplies the fallback for
 * every key missing from a Bundle. equals and hashCode cover all 26 fields, so a builder round
 * trip yields an equal object.
 */
package media;

import android.os.Bundle;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.util.BundleCollectionUtil;
import androidx.media3.common.util.Util;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class TrackSelectionParameters {
    /**
     * Carries the no-argument Builder's values: every max and viewport limit at Integer.MAX_VALUE,
     * min limits at 0, empty preference lists, no overrides and no disabled types.
     */
    public static final TrackSelectionParameters DEFAULT = new TrackSelectionParameters(new Builder());
    public final boolean forceLowestBitrate;
    public final int selectUndeterminedTextLanguage;
    public final int ignoredTextSelectionFlags;
    public final ImmutableList<String> preferredTextRoleFlags;
    public final ImmutableList<String> preferredTextLanguages;
    public final int maxVideoChannelCount;
    public final int preferredVideoRoleFlags;
    public final int maxAudioBitrate;
    public final ImmutableList<String> preferredAudioMimeTypes;
    public final int maxAudioChannelCount;
    public final ImmutableList<String> preferredAudioLanguages;
    public final boolean viewportOrientationMayChange;
    public final int viewportHeight;
    public final int viewportWidth;
    public final int minVideoBitrate;
    public final int minVideoFrameRate;
    public final int minVideoHeight;
    public final int minVideoWidth;
    public final int maxVideoBitrate;
    public final int maxVideoFrameRate;
    public final int maxVideoHeight;
    public final int maxVideoWidth;
    /**
     * Keyed by track group, so it holds at most one override per group.
     */
    public final ImmutableMap<TrackGroup, TrackSelectionOverride> overrides;
    /**
     * Track types are stored as ints in a set, so each type appears once.
     */
    public final ImmutableSet<Integer> disabledTrackTypes;
    public final boolean allowMultipleAdaptiveSelections;
    public final boolean forceHighestSupportedBitrate;

    /**
     * The four lists are assigned as they are, since they are already ImmutableList. The override
     * map and disabled-type set go through Guava copyOf, so later edits to the builder's HashMap
     * and HashSet do not reach this instance.
     */
    public TrackSelectionParameters(Builder builder) {
        this.maxVideoWidth = builder.maxVideoWidth;
        this.maxVideoHeight = builder.maxVideoHeight;
        this.maxVideoFrameRate = builder.maxVideoFrameRate;
        this.maxVideoBitrate = builder.maxVideoBitrate;
        this.minVideoWidth = builder.minVideoWidth;
        this.minVideoHeight = builder.minVideoHeight;
        this.minVideoFrameRate = builder.minVideoFrameRate;
        this.minVideoBitrate = builder.minVideoBitrate;
        this.viewportWidth = builder.viewportWidth;
        this.viewportHeight = builder.viewportHeight;
        this.viewportOrientationMayChange = builder.viewportOrientationMayChange;
        this.preferredAudioLanguages = builder.preferredAudioLanguages;
        this.maxAudioChannelCount = builder.maxAudioChannelCount;
        this.preferredAudioMimeTypes = builder.preferredAudioMimeTypes;
        this.maxAudioBitrate = builder.maxAudioBitrate;
        this.preferredVideoRoleFlags = builder.preferredVideoRoleFlags;
        this.maxVideoChannelCount = builder.maxVideoChannelCount;
        this.preferredTextLanguages = builder.preferredTextLanguages;
        this.preferredTextRoleFlags = builder.preferredTextRoleFlags;
        this.ignoredTextSelectionFlags = builder.ignoredTextSelectionFlags;
        this.selectUndeterminedTextLanguage = builder.selectUndeterminedTextLanguage;
        this.forceLowestBitrate = builder.forceLowestBitrate;
        this.forceHighestSupportedBitrate = builder.forceHighestSupportedBitrate;
        this.allowMultipleAdaptiveSelections = builder.allowMultipleAdaptiveSelections;
        this.overrides = ImmutableMap.copyOf(builder.overrides);
        this.disabledTrackTypes = ImmutableSet.copyOf(builder.disabledTrackTypes);
    }

    // Bundle keys are the field number in base 36.
    public static String intToKey(int field) {
        // Digits past 9 use letters: 10 gives "a", 23 gives "n" and 26 gives "q", while 0 to 9
        // stay single digits.
        return Integer.toString(field, 36);
    }

    /**
     * A mutable staging area whose public fields mirror the parameters one for one. Setters return
     * the builder for chaining, and build can be called repeatedly.
     */
    public static class Builder {
        public boolean forceLowestBitrate;
        public boolean viewportOrientationMayChange;
        public boolean allowMultipleAdaptiveSelections;
        public boolean forceHighestSupportedBitrate;
        public int preferredVideoRoleFlags;
        public int maxVideoFrameRate;
        public int maxVideoHeight;
        public int maxVideoChannelCount;
        public int ignoredTextSelectionFlags;
        public int maxVideoBitrate;
        public int maxAudioBitrate;
        public int viewportHeight;
        public int selectUndeterminedTextLanguage;
        public int maxAudioChannelCount;
        public int viewportWidth;
        public int maxVideoWidth;
        public int minVideoFrameRate;
        public int minVideoHeight;
        public int minVideoBitrate;
        public int minVideoWidth;

        /**
         * Kept as a mutable HashMap and HashSet so that addOverride, clearOverridesForType and
         * removeDisabledTrackType can edit them in place.
         */
        public HashMap<TrackGroup, TrackSelectionOverride> overrides;
        public HashSet<Integer> disabledTrackTypes;
        public ImmutableList<String> preferredAudioLanguages;
        public ImmutableList<String> preferredAudioMimeTypes;
        public ImmutableList<String> preferredTextLanguages;
        public ImmutableList<String> preferredTextRoleFlags;

        /**
         * Used by the copying constructor. It overwrites every field, so calling it on a builder
         * already in use discards earlier edits.
         */
        public final void copyFrom(TrackSelectionParameters parameters) {
            this.maxVideoWidth = parameters.maxVideoWidth;
            this.maxVideoHeight = parameters.maxVideoHeight;
            this.maxVideoFrameRate = parameters.maxVideoFrameRate;
            this.maxVideoBitrate = parameters.maxVideoBitrate;
            this.minVideoWidth = parameters.minVideoWidth;
            this.minVideoHeight = parameters.minVideoHeight;
            this.minVideoFrameRate = parameters.minVideoFrameRate;
            this.minVideoBitrate = parameters.minVideoBitrate;
            this.viewportWidth = parameters.viewportWidth;
            this.viewportHeight = parameters.viewportHeight;
            this.viewportOrientationMayChange = parameters.viewportOrientationMayChange;
            this.preferredAudioLanguages = parameters.preferredAudioLanguages;
            this.maxAudioChannelCount = parameters.maxAudioChannelCount;
            this.preferredAudioMimeTypes = parameters.preferredAudioMimeTypes;
            this.maxAudioBitrate = parameters.maxAudioBitrate;
            this.preferredVideoRoleFlags = parameters.preferredVideoRoleFlags;
            this.maxVideoChannelCount = parameters.maxVideoChannelCount;
            this.preferredTextLanguages = parameters.preferredTextLanguages;
            this.preferredTextRoleFlags = parameters.preferredTextRoleFlags;
            this.ignoredTextSelectionFlags = parameters.ignoredTextSelectionFlags;
            this.selectUndeterminedTextLanguage = parameters.selectUndeterminedTextLanguage;
            this.forceLowestBitrate = parameters.forceLowestBitrate;
            this.forceHighestSupportedBitrate = parameters.forceHighestSupportedBitrate;
            this.allowMultipleAdaptiveSelections = parameters.allowMultipleAdaptiveSelections;
            // The set and map are copied into a new HashSet and HashMap instead of shared. The
            // source holds immutable collections, and the builder's put and remove calls would
            // otherwise throw UnsupportedOperationException.
            this.disabledTrackTypes = new HashSet<>(parameters.disabledTrackTypes);
            this.overrides = new HashMap<>(parameters.overrides);
        }

        /**
         * Passes each entry through Util.normalizeLanguageCode, keeping input order. A null entry
         * throws NullPointerException at getClass before normalization.
         */
        public static ImmutableList<String> normalizeLanguages(String[] languages) {
            ImmutableList<Object> listConstant = ImmutableList.of();
            ImmutableList.Builder<String> builder = new ImmutableList.Builder<>();
            // Empty input gives an empty list. Order and duplicates are kept because the builder
            // only appends.
            for (String language : languages) {
                language.getClass();
                builder.add(Util.normalizeLanguageCode(language));
            }
            return builder.build();
        }

        /**
         * These are the defaults behind DEFAULT. Maximum sizes, frame rate, bitrate, viewport,
         * video role flags and video channel count start at Integer.MAX_VALUE. The min video
         * fields are never assigned and stay 0. Audio channel count and bitrate start at 0, and
         * orientation may change.
         */
        @Deprecated
        public Builder() {
            this.maxVideoWidth = Integer.MAX_VALUE;
            this.maxVideoHeight = Integer.MAX_VALUE;
            this.maxVideoFrameRate = Integer.MAX_VALUE;
            this.maxVideoBitrate = Integer.MAX_VALUE;
            this.viewportWidth = Integer.MAX_VALUE;
            this.viewportHeight = Integer.MAX_VALUE;
            this.viewportOrientationMayChange = true;
            ImmutableList<Object> listConstant = ImmutableList.of();
            ImmutableList<String> emptyList = ImmutableList.of();
            this.preferredAudioLanguages = emptyList;
            this.maxAudioChannelCount = 0;
            this.preferredAudioMimeTypes = emptyList;
            this.maxAudioBitrate = 0;
            this.preferredVideoRoleFlags = Integer.MAX_VALUE;
            this.maxVideoChannelCount = Integer.MAX_VALUE;
            this.preferredTextLanguages = emptyList;
            this.preferredTextRoleFlags = emptyList;
            this.ignoredTextSelectionFlags = 0;
            this.selectUndeterminedTextLanguage = 0;
            this.forceLowestBitrate = false;
            this.forceHighestSupportedBitrate = false;
            this.allowMultipleAdaptiveSelections = false;
            this.overrides = new HashMap<>();
            this.disabledTrackTypes = new HashSet<>();
        }

        /**
         * Starts from a copy of an existing instance; buildUpon uses this.
         */
        public Builder(TrackSelectionParameters parameters) {
            copyFrom(parameters);
        }

        /**
         * Reads each field from its base-36 key. A missing int or boolean key falls back to
         * DEFAULT's value, and a missing array to an empty list or set. Keys 6 to 16 hold the
         * video and viewport fields, 17 and 20 the audio and text language lists, 1 and 3 the two
         * lists passed through normalizeLanguages, and 23 and 24 the overrides and disabled track
         * types.
         */
        public Builder(Bundle bundle) {
            String keyInt = intToKey(6);
            TrackSelectionParameters defaults = DEFAULT;
            // Example: a Bundle holding only key "6" = 1280 gets maxVideoWidth 1280 and every
            // other field from DEFAULT, so maxVideoHeight stays Integer.MAX_VALUE.
            this.maxVideoWidth = bundle.getInt(keyInt, defaults.maxVideoWidth);
            this.maxVideoHeight = bundle.getInt(intToKey(7), defaults.maxVideoHeight);
            this.maxVideoFrameRate = bundle.getInt(intToKey(8), defaults.maxVideoFrameRate);
            this.maxVideoBitrate = bundle.getInt(intToKey(9), defaults.maxVideoBitrate);
            this.minVideoWidth = bundle.getInt(intToKey(10), defaults.minVideoWidth);
            this.minVideoHeight = bundle.getInt(intToKey(11), defaults.minVideoHeight);
            this.minVideoFrameRate = bundle.getInt(intToKey(12), defaults.minVideoFrameRate);
            this.minVideoBitrate = bundle.getInt(intToKey(13), defaults.minVideoBitrate);
            this.viewportWidth = bundle.getInt(intToKey(14), defaults.viewportWidth);
            this.viewportHeight = bundle.getInt(intToKey(15), defaults.viewportHeight);
            this.viewportOrientationMayChange = bundle.getBoolean(intToKey(16), defaults.viewportOrientationMayChange);
            String[] stringArray = bundle.getStringArray(intToKey(17));
            // A missing array is treated as empty, not null, so every list field ends up non-null.
            if (stringArray == null) {
                stringArray = new String[0];
            }
            this.preferredAudioLanguages = ImmutableList.copyOf(stringArray);
            this.maxAudioChannelCount = bundle.getInt(intToKey(25), defaults.maxAudioChannelCount);
            String[] stringArray2 = bundle.getStringArray(intToKey(1));
            if (stringArray2 == null) {
                stringArray2 = new String[0];
            }
            this.preferredAudioMimeTypes = normalizeLanguages(stringArray2);
            this.maxAudioBitrate = bundle.getInt(intToKey(2), defaults.maxAudioBitrate);
            this.preferredVideoRoleFlags = bundle.getInt(intToKey(18), defaults.preferredVideoRoleFlags);
            this.maxVideoChannelCount = bundle.getInt(intToKey(19), defaults.maxVideoChannelCount);
            String[] stringArray3 = bundle.getStringArray(intToKey(20));
            if (stringArray3 == null) {
                stringArray3 = new String[0];
            }
            this.preferredTextLanguages = ImmutableList.copyOf(stringArray3);
            String[] stringArray4 = bundle.getStringArray(intToKey(3));
            if (stringArray4 == null) {
                stringArray4 = new String[0];
            }
            this.preferredTextRoleFlags = normalizeLanguages(stringArray4);
            this.ignoredTextSelectionFlags = bundle.getInt(intToKey(4), defaults.ignoredTextSelectionFlags);
            this.selectUndeterminedTextLanguage = bundle.getInt(intToKey(26), defaults.selectUndeterminedTextLanguage);
            this.forceLowestBitrate = bundle.getBoolean(intToKey(5), defaults.forceLowestBitrate);
            this.forceHighestSupportedBitrate = bundle.getBoolean(intToKey(21), defaults.forceHighestSupportedBitrate);
            this.allowMultipleAdaptiveSelections = bundle.getBoolean(intToKey(22), defaults.allowMultipleAdaptiveSelections);
            ArrayList parcelableArrayList = bundle.getParcelableArrayList(intToKey(23));
            // A missing key gives an empty list. Otherwise each stored Bundle is turned back into
            // an override by TrackSelectionOverride.fromBundle.
            ImmutableList<TrackSelectionOverride> overrideList = parcelableArrayList == null ? ImmutableList.of() : BundleCollectionUtil.fromBundleList(TrackSelectionOverride::fromBundle, parcelableArrayList);
            this.overrides = new HashMap<>();
            // Overrides are keyed by their track group, so if the list holds two for the same
            // group the later one wins. Several groups of one track type may all survive here,
            // unlike with addOverride.
            for (int i = 0; i < overrideList.size(); i++) {
                TrackSelectionOverride override = (TrackSelectionOverride) overrideList.get(i);
                this.overrides.put(override.mediaTrackGroup, override);
            }
            int[] intArray = bundle.getIntArray(intToKey(24));
            if (intArray == null) {
                intArray = new int[0];
            }
            // Disabled types are boxed into a set, so a repeated int such as [2, 2] leaves one
            // entry.
            this.disabledTrackTypes = new HashSet<>();
            for (int trackType : intArray) {
                this.disabledTrackTypes.add(Integer.valueOf(trackType));
            }
        }

        /**
         * Each call makes an independent instance, so editing the builder and building again
         * leaves earlier results unchanged.
         */
        public TrackSelectionParameters build() {
            return new TrackSelectionParameters(this);
        }

        /**
         * Replaces all overrides of the same track type, not just those of the same group. With an
         * override for group A of type 1 present, adding one for group B of type 1 removes A, so
         * this path leaves at most one override per type.
         */
        public Builder addOverride(TrackSelectionOverride override) {
            clearOverridesForType(override.mediaTrackGroup.type);
            this.overrides.put(override.mediaTrackGroup, override);
            return this;
        }

        public Builder clearOverridesForType(int trackType) {
            // Removal goes through the values iterator, which deletes the map entry and avoids
            // ConcurrentModificationException during the scan.
            Iterator<TrackSelectionOverride> it = this.overrides.values().iterator();
            while (it.hasNext()) {
                if (it.next().mediaTrackGroup.type == trackType) {
                    it.remove();
                }
            }
            return this;
        }

        public Builder removeDisabledTrackType(int trackType) {
            // Removing a type that is not present does nothing.
            this.disabledTrackTypes.remove(Integer.valueOf(trackType));
            return this;
        }

        public Builder resetMaxRendererCount() {
            this.selectUndeterminedTextLanguage = -3;
            return this;
        }

        /**
         * Also forces viewportOrientationMayChange back to true, even if it was false.
         */
        public Builder setViewportSize(int viewportWidth, int viewportHeight) {
            this.viewportWidth = viewportWidth;
            this.viewportHeight = viewportHeight;
            this.viewportOrientationMayChange = true;
            return this;
        }
    }

    /**
     * Returns a builder seeded from this instance, so calling build on it without changes gives an
     * equal but distinct object.
     */
    public Builder buildUpon() {
        return new Builder(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so a subclass instance never equals a base instance,
        // even with identical fields.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrackSelectionParameters trackSelectionParameters = (TrackSelectionParameters) obj;
        // Compares every scalar field and the four lists, and list equality depends on element
        // order. Only if all of these match are the override map and disabled-type set compared,
        // and both of those comparisons ignore order.
        if (this.maxVideoWidth == trackSelectionParameters.maxVideoWidth && this.maxVideoHeight == trackSelectionParameters.maxVideoHeight && this.maxVideoFrameRate == trackSelectionParameters.maxVideoFrameRate && this.maxVideoBitrate == trackSelectionParameters.maxVideoBitrate && this.minVideoWidth == trackSelectionParameters.minVideoWidth && this.minVideoHeight == trackSelectionParameters.minVideoHeight && this.minVideoFrameRate == trackSelectionParameters.minVideoFrameRate && this.minVideoBitrate == trackSelectionParameters.minVideoBitrate && this.viewportOrientationMayChange == trackSelectionParameters.viewportOrientationMayChange && this.viewportWidth == trackSelectionParameters.viewportWidth && this.viewportHeight == trackSelectionParameters.viewportHeight && this.preferredAudioLanguages.equals(trackSelectionParameters.preferredAudioLanguages) && this.maxAudioChannelCount == trackSelectionParameters.maxAudioChannelCount && this.preferredAudioMimeTypes.equals(trackSelectionParameters.preferredAudioMimeTypes) && this.maxAudioBitrate == trackSelectionParameters.maxAudioBitrate && this.preferredVideoRoleFlags == trackSelectionParameters.preferredVideoRoleFlags && this.maxVideoChannelCount == trackSelectionParameters.maxVideoChannelCount && this.preferredTextLanguages.equals(trackSelectionParameters.preferredTextLanguages) && this.preferredTextRoleFlags.equals(trackSelectionParameters.preferredTextRoleFlags) && this.ignoredTextSelectionFlags == trackSelectionParameters.ignoredTextSelectionFlags && this.selectUndeterminedTextLanguage == trackSelectionParameters.selectUndeterminedTextLanguage && this.forceLowestBitrate == trackSelectionParameters.forceLowestBitrate && this.forceHighestSupportedBitrate == trackSelectionParameters.forceHighestSupportedBitrate && this.allowMultipleAdaptiveSelections == trackSelectionParameters.allowMultipleAdaptiveSelections) {
            ImmutableMap<TrackGroup, TrackSelectionOverride> ownOverrides = this.overrides;
            ownOverrides.getClass();
            if (trackSelectionParameters.overrides.equals(ownOverrides) && this.disabledTrackTypes.equals(trackSelectionParameters.disabledTrackTypes)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in a fixed order by multiplying by 31 and adding, with int overflow
        // wrapping silently. It covers every field that equals compares, so equal objects hash
        // alike. With DEFAULT the first step is Integer.MAX_VALUE + 31, which wraps to
        // -2147483618.
        return this.disabledTrackTypes.hashCode() + (this.overrides.hashCode() + ((((((this.preferredTextRoleFlags.hashCode() + (this.preferredTextLanguages.hashCode() + ((((this.preferredAudioMimeTypes.hashCode() + ((this.preferredAudioLanguages.hashCode() + (((((((((((this.maxVideoWidth + 31) * 31 + this.maxVideoHeight) * 31 + this.maxVideoFrameRate) * 31 + this.maxVideoBitrate) * 31 + this.minVideoWidth) * 31 + this.minVideoHeight) * 31 + this.minVideoFrameRate) * 31 + this.minVideoBitrate) * 31 + (this.viewportOrientationMayChange ? 1 : 0)) * 31 + this.viewportWidth) * 31 + this.viewportHeight) * 31) * 31 + this.maxAudioChannelCount) * 31) * 31 + this.maxAudioBitrate) * 31 + this.preferredVideoRoleFlags) * 31 + this.maxVideoChannelCount) * 31) * 31) * 31 + this.ignoredTextSelectionFlags) * 31 + this.selectUndeterminedTextLanguage) * 31 + (this.forceLowestBitrate ? 1 : 0)) * 31 + (this.forceHighestSupportedBitrate ? 1 : 0)) * 31 + (this.allowMultipleAdaptiveSelections ? 1 : 0)) * 31) * 31;
    }

}
