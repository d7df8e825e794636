/*
 * Listener-set event whose behaviour is fixed by kind: 0 only casts the listener, 1 passes payload
 * to the listener's f, and any other value hands target, payload and the listener to the static
 * j0.
 */
package app.callbacks2;

import app.callbacks2.b_2;

public final class ReplayCallback implements l1.m_2.a_2, com.applovin.exoplayer2.l.p.a_2 {

    public final int kind;
    public final Object target;
    public final Object payload;

    public ReplayCallback(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                ((b_2) listener).getClass();
                break;
            case 1:
                // This branch reads only payload, so target is never read for kind 1.
                j1.m0_2 selectedTab2 = (j1.m0_2) payload;
                ((b_2) listener).f(selectedTab2);
                break;
            default:
                com.applovin.exoplayer2.a.b_2.a_2 eventTime = (com.applovin.exoplayer2.a.b_2.a_2) target;
                com.applovin.exoplayer2.c.e_2 videoSize = (com.applovin.exoplayer2.c.e_2) payload;
                com.applovin.exoplayer2.a.a_2.j0(eventTime, videoSize, (com.applovin.exoplayer2.a.b_2) listener);
                break;
        }
    }
}
