package app.callbacks;

import playercommon.PlaybackParams;
import playerutil.MediaUtil;
import playerutil.TimeSource;

public final class PositionTracker implements PlaybackClock {
    public long basePositionUs;
    public final TimeSource clock;
    public PlaybackParams playbackParameters;
    public boolean playing;
    public long referenceTimeMs;

    public PositionTracker(TimeSource clock) {
        this.clock = clock;
        this.playbackParameters = PlaybackParams.DEFAULT;
    }

    @Override
    public final void setPlaybackParams(PlaybackParams params) {
        // While playing, time already elapsed is folded into the base at the old speed. Otherwise
        // the whole span would be rescaled by the new speed.
        if (this.playing) {
            setBasePositionUs(getPositionUs());
        }
        this.playbackParameters = params;
    }

    public final void setBasePositionUs(long positionUs) {
        this.basePositionUs = positionUs;
        // The reference time restarts only while playing. When paused, the base alone is the
        // position.
        if (this.playing) {
            this.referenceTimeMs = this.clock.elapsedMs();
        }
    }

    @Override
    public final PlaybackParams getPlaybackParams() {
        return this.playbackParameters;
    }

    @Override
    public final long getPositionUs() {
        long positionUs = this.basePositionUs;
        if (this.playing) {
            long elapsedMs = this.clock.elapsedMs() - this.referenceTimeMs;
            PlaybackParams params = this.playbackParameters;
            // Speed 1.0 uses a plain ms-to-µs conversion: 250 ms elapsed adds 250000 µs. Other
            // speeds scale by scaledUsPerMs.
            positionUs += params.speed == 1.0f ? MediaUtil.msToUs(elapsedMs) : elapsedMs * params.scaledUsPerMs;
        }
        return positionUs;
    }
}
