/*
 * Owns one media period taken from a source list and tracks its preparation, track selection and
 * sample streams for a fixed row of renderers. The constructor registers the period with its child
 * source holder in mediaSourceList and, when the period info has an end position, wraps it in a
 * u1.c_2 that updateClipping later adjusts. applyTrackSelection swaps in a new selector result,
 * disabling the old selections before enabling the new ones, and asks the period for fresh or
 * retained streams; release undoes the registration. Holders chain through next, and only the last
 * holder, whose next is null, toggles its selections.
 */
package app.callbacks;

import android.util.Pair;

import com.google.android.gms.internal.ads.k9_2;

import l1.n;

import x1.q_2;

/**
 * Holds a {@link u1.t_2} with information required to play it as part of a timeline.
 */
public final class MediaPeriodHolder {

    public boolean prepared;
    public boolean hasEnabledTracks;
    public boolean renderersReady;
    public MediaPeriodHolder next;
    public final k1_2[] renderers;
    /** Added to the period start position to get the renderer time. */
    public long rendererPositionOffsetUs;
    public final x1.u_2 trackSelector;
    public final f1_2 mediaSourceList;
    public final Object uid;
    public a1_2 info;
    public u1.q0_2 trackGroups;
    public x1.v_2 trackSelectorResult;
    public final u1.j0_2[] sampleStreams;
    /**
     * sampleStreams and mayRetainStreamFlags are indexed by renderer and have renderers.length
     * entries.
     */
    public final boolean[] mayRetainStreamFlags;
    public final u1.t_2 mediaPeriod;

    public MediaPeriodHolder(
            k1_2[] renderers,
            long rendererPositionOffsetUs,
            x1.u_2 trackSelector,
            y1.b_2 allocator,
            f1_2 mediaSourceList,
            a1_2 info,
            x1.v_2 emptyTrackSelectorResult) {
        this.renderers = renderers;
        this.rendererPositionOffsetUs = rendererPositionOffsetUs;
        this.trackSelector = trackSelector;
        this.mediaSourceList = mediaSourceList;
        u1.u_2.b_2 periodId = info.a;
        uid = periodId.a;
        this.info = info;
        trackGroups = u1.q0_2.f;
        this.trackSelectorResult = emptyTrackSelectorResult;
        sampleStreams = new u1.j0_2[renderers.length];
        mayRetainStreamFlags = new boolean[renderers.length];
        long endPositionUs = info.d;
        int ignored = a_2.g;
        // The period uid pairs the uid of the child source with the uid of its period.
        Pair periodUid = (Pair) periodId.a;
        Object childSourceUid = periodUid.first;
        u1.u_2.b_2 childPeriodId = periodId.b(periodUid.second);
        // getClass throws if childSourceUid is absent from mediaSourceList.d, so the child source
        // must be registered before a holder is built for it.
        f1_2.c_2 sourceHolder = (f1_2.c_2) mediaSourceList.d.get(childSourceUid);
        sourceHolder.getClass();
        mediaSourceList.i.add(sourceHolder);
        f1_2.b_2 childSource = mediaSourceList.h.get(sourceHolder);
        if (childSource != null) {
            childSource.a.a(childSource.b);
        }
        sourceHolder.c.add(childPeriodId);
        // The period starts at info.b and the map key is the bare period; releaseMediaPeriod
        // likewise unwraps u1.c_2 so f receives that same object.
        u1.t_2 mediaPeriod = sourceHolder.a.l(childPeriodId, allocator, info.b);
        mediaSourceList.c.put(mediaPeriod, sourceHolder);
        mediaSourceList.c();
        // -9223372036854775807L marks an unset end; any other end position clips the period from 0
        // to that end.
        this.mediaPeriod =
                endPositionUs != -9223372036854775807L
                        ? new u1.c_2(mediaPeriod, true, 0L, endPositionUs)
                        : mediaPeriod;
    }

    public long applyTrackSelection(
            x1.v_2 newTrackSelectorResult,
            long positionUs,
            boolean forceRecreateStreams,
            boolean[] streamResetFlags) {
        // A stream may be kept only when the call is not forced and newTrackSelectorResult.a
        // reports slot i unchanged from the current result; newTrackSelectorResult.a must not
        // exceed renderers.length.
        for (int i = 0; i < newTrackSelectorResult.a; i++) {
            boolean recreateStream =
                    forceRecreateStreams || !newTrackSelectorResult.a(trackSelectorResult, i);
            mayRetainStreamFlags[i] = !recreateStream;
        }

        // Clear the streams of renderers that take no samples.
        for (int i = 0; i < renderers.length; i++) {
            if (((e_2) renderers[i]).c == -2) {
                sampleStreams[i] = null;
            }
        }

        // disableTracks must run while trackSelectorResult is still the old result and
        // enableTracks after the swap, so f and e reach the right selections.
        disableTracks();
        this.trackSelectorResult = newTrackSelectorResult;
        enableTracks();
        // r fills sampleStreams in place, and the returned position can differ from positionUs.
        long newPositionUs =
                mediaPeriod.r(
                        newTrackSelectorResult.c,
                        mayRetainStreamFlags,
                        sampleStreams,
                        streamResetFlags,
                        positionUs);
        // Renderers that take no samples get an empty stream for an enabled track.
        for (int i = 0; i < renderers.length; i++) {
            if (((e_2) renderers[i]).c == -2 && trackSelectorResult.b(i)) {
                sampleStreams[i] = new k9_2();
            }
        }

        // Update whether we have enabled tracks and check the streams against the selection.
        hasEnabledTracks = false;
        // Each non-null stream must belong to an enabled renderer in the new result and each null
        // stream to a null selection; renderers whose c is -2 never set hasEnabledTracks.
        for (int i = 0; i < sampleStreams.length; i++) {
            if (sampleStreams[i] != null) {
                a6.a_2.j(newTrackSelectorResult.b(i));
                if (((e_2) renderers[i]).c != -2) {
                    hasEnabledTracks = true;
                }
            } else {
                a6.a_2.j(newTrackSelectorResult.c[i] == null);
            }
        }
        return newPositionUs;
    }

    public void disableTracks() {
        if (next != null) {
            return;
        }
        for (int i = 0; i < trackSelectorResult.a; i++) {
            boolean trackEnabled = trackSelectorResult.b(i);
            q_2 trackSelection = trackSelectorResult.c[i];
            if (trackEnabled && trackSelection != null) {
                trackSelection.f();
            }
        }
    }

    public void enableTracks() {
        if (next != null) {
            return;
        }
        for (int i = 0; i < trackSelectorResult.a; i++) {
            boolean trackEnabled = trackSelectorResult.b(i);
            q_2 trackSelection = trackSelectorResult.c[i];
            if (trackEnabled && trackSelection != null) {
                trackSelection.e();
            }
        }
    }

    public long getNextLoadPositionUs() {
        // Before preparation the answer is the start info.b. Afterwards, with enabled tracks and
        // d() returning 5,000,000 the answer is 5,000,000, while d() returning Long.MIN_VALUE or
        // no enabled tracks gives info.e.
        if (!prepared) {
            return info.b;
        }
        long positionUs = hasEnabledTracks ? mediaPeriod.d() : Long.MIN_VALUE;
        return positionUs == Long.MIN_VALUE ? info.e : positionUs;
    }

    public long getStartPositionRendererTime() {
        // Example: info.b of 2,000,000 and an offset of 60,000,000 gives 62,000,000.
        return info.b + rendererPositionOffsetUs;
    }

    public void release() {
        disableTracks();
        releaseMediaPeriod(mediaSourceList, mediaPeriod);
    }

    /**
     * Selects tracks for the current track groups and applies the playback speed to them.
     *
     * @param playbackSpeed Playback speed.
     * @return New track selector result.
     */
    public x1.v_2 handlePlaybackSpeed(float playbackSpeed, j1.v0_2 timeline)
            throws l_2 {
        u1.q0_2 trackGroups = this.trackGroups;
        u1.u_2.b_2 periodId = info.a;
        // The result is only returned; trackSelectorResult changes only through
        // applyTrackSelection.
        x1.v_2 trackSelectorResult = trackSelector.d(renderers, trackGroups);
        for (q_2 trackSelection : trackSelectorResult.c) {
            if (trackSelection != null) {
                trackSelection.i(playbackSpeed);
            }
        }
        return trackSelectorResult;
    }

    /** Updates the clipping end of the media period from the period info. */
    public void updateClipping() {
        u1.t_2 mediaPeriod = this.mediaPeriod;
        if (mediaPeriod instanceof u1.c_2) {
            long endPositionUs = info.d;
            // An unset end becomes Long.MIN_VALUE in h, and the start g is always reset to 0;
            // unwrapped periods are left alone.
            long clippingEndUs = endPositionUs == -9223372036854775807L ? Long.MIN_VALUE : endPositionUs;
            u1.c_2 clippingPeriod = (u1.c_2) mediaPeriod;
            clippingPeriod.g = 0L;
            clippingPeriod.h = clippingEndUs;
        }
    }

    private static void releaseMediaPeriod(
            f1_2 mediaSourceList,
            u1.t_2 mediaPeriod) {
        try {
            if (mediaPeriod instanceof u1.c_2) {
                mediaPeriod = ((u1.c_2) mediaPeriod).c;
            }

            mediaSourceList.f(mediaPeriod);
        } catch (RuntimeException e) {
            // A RuntimeException from the release is passed to n.c and swallowed, so release still
            // returns normally.
            n.c("Period release failed.", e);
        }
    }

}
