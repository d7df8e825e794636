/*
 * Media clock that, while playing is set, extrapolates the position from a base position plus the
 * real time elapsed since that base was set, scaled by the playback speed. Callers toggle the
 * public playing field. Setting a new base or new parameters while playing restarts the reference
 * time.
 */
package app.callbacks;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.util.Util;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.MediaClock;

public final class PositionTracker implements MediaClock {
    public long basePositionUs;
    public final Clock clock;
    public PlaybackParameters playbackParameters;
    public boolean playing;
    public long referenceTimeMs;

    public PositionTracker(Clock clock) {
        this.clock = clock;
        this.playbackParameters = PlaybackParameters.DEFAULT;
    }

    @Override
    public final void setPlaybackParameters(PlaybackParameters params) {
        if (this.playing) {
            // Rebasing first keeps the time already played at the old speed, so only later time
            // uses the new one.
            setBasePositionUs(getPositionUs());
        }
        this.playbackParameters = params;
    }

    public final void setBasePositionUs(long positionUs) {
        this.basePositionUs = positionUs;
        if (this.playing) {
            this.referenceTimeMs = this.clock.elapsedRealtime();
        }
    }

    @Override
    public final PlaybackParameters getPlaybackParameters() {
        return this.playbackParameters;
    }

    @Override
    public final long getPositionUs() {
        long positionUs = this.basePositionUs;
        if (this.playing) {
            long elapsedMs = this.clock.elapsedRealtime() - this.referenceTimeMs;
            PlaybackParameters params = this.playbackParameters;
            // At speed 1, an elapsed 250 ms adds 250000 us directly; other speeds use the
            // parameters' own conversion.
            positionUs += params.speed == 1.0f ? Util.msToUs(elapsedMs) : params.getMediaTimeUsForPlayoutTimeMs(elapsedMs);
        }
        return positionUs;
    }
}
