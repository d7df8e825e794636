package app.callbacks2;

import com.applovin.exoplayer2.am_2;

import app.callbacks2.b_2;

public final class ConfigCallback implements l1.m_2.a_2,
        com.applovin.exoplayer2.l.p.a_2 {

    public final int kind;
    public final Object target;
    public final Object payload;

    public ConfigCallback(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void invoke(Object listener) {
        // Kinds 0 and 1 both only null-check the listener. Any other kind needs an event-time
        // target and a playback-parameters payload.
        switch (kind) {
            case 0:
                ((b_2) listener).getClass();
                break;
            case 1:
                ((b_2) listener).getClass();
                break;
            default:
                com.applovin.exoplayer2.a.b_2.a_2 eventTime = (com.applovin.exoplayer2.a.b_2.a_2) target;
                am_2 playbackParameters = (am_2) payload;
                com.applovin.exoplayer2.a.a_2.k(eventTime, playbackParameters, (com.applovin.exoplayer2.a.b_2) listener);
                break;
        }
    }
}
