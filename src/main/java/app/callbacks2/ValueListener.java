/*
 * Dispatches to a listener by kind. Kind 0 only calls getClass on it; any other kind passes the
 * captured value, the enabled flag and the listener to a_2.Y.
 */
package app.callbacks2;

import mediautil.ListenerRegistry;

public final class ValueListener implements ListenerRegistry.Event, com.applovin.exoplayer2.l.p.a_2 {
    public final int kind;
    public final Object value;
    public final boolean enabled;

    /**
     * The constructor takes the kind as its first argument.
     */
    public ValueListener(int i, Object o, boolean b) {
        this.kind = i;
        this.value = o;
        this.enabled = b;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlaybackListener) obj).getClass();
                return;
            default:
                com.applovin.exoplayer2.a.a_2.Y((com.applovin.exoplayer2.a.b_2.a_2) this.value, this.enabled,
                        (com.applovin.exoplayer2.a.b_2) obj);
                return;
        }
    }
}
