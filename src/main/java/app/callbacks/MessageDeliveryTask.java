/*
 * Delivers one QueuedMessage to its target's handleMessage on whichever thread runs this task, and
 * marks it processed even when handling throws. A PlaybackError is logged and then rethrown
 * wrapped in a RuntimeException.
 */
package app.callbacks;

import playerutil.PlayerLog;

public final class MessageDeliveryTask implements Runnable {
    public final QueuedMessage message;
    public final PlaybackWorker owner;

    public MessageDeliveryTask(PlaybackWorker owner, QueuedMessage message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        QueuedMessage message = this.message;
        // Calling getClass fails fast with NullPointerException when owner is null.
        this.owner.getClass();
        try {
            // Acquire the message's monitor once before delivering it
            synchronized (message) {}
            try {
                message.target.handleMessage(message.type, message.payload);
            } finally {
                message.markProcessed(true);
            }
        } catch (PlaybackError e) {
            PlayerLog.error("Unexpected error delivering message on external thread.", e);
            throw new RuntimeException(e);
        }
    }
}
