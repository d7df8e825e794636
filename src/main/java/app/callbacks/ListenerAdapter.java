/*
 * Bridges a renderer wakeup listener to a PlaybackWorker: sleep sets its idleRequested flag, and
 * wakeup sends message 2 to its handler.
 */
package app.callbacks;

public final class ListenerAdapter implements RendererControl.WakeupListener {
    public final PlaybackWorker owner;

    public ListenerAdapter(PlaybackWorker owner) {
        this.owner = owner;
    }

    @Override
    public final void onSleep() {
        this.owner.idleRequested = true;
    }

    @Override
    public final void onWakeup() {
        this.owner.handler.sendEmptyMessage(2);
    }
}
