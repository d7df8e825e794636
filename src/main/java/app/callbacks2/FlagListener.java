/*
 * Holds a target, a boolean and an int for a listener dispatch. Kind 0 only calls getClass on the
 * listener; any other kind passes all three values and the listener to a_2.d.
 */
package app.callbacks2;

import mediautil.ListenerRegistry;

public final class FlagListener implements ListenerRegistry.Event, com.applovin.exoplayer2.l.p.a_2 {
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final int count;

    /**
     * Unlike the field order, the constructor takes the kind as its last argument.
     */
    public FlagListener(Object o, boolean b, int i, int k) {
        this.kind = k;
        this.target = o;
        this.flag = b;
        this.count = i;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlaybackListener) obj).getClass();
                return;
            default:
                com.applovin.exoplayer2.a.a_2.d((com.applovin.exoplayer2.a.b_2.a_2) this.target, this.flag, this.count,
                        (com.applovin.exoplayer2.a.b_2) obj);
                return;
        }
    }
}
