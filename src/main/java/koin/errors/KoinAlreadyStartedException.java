package koin.errors;

/**
 * Signals that a Koin application has already been started.
 */
public final class KoinAlreadyStartedException extends Exception {
    /**
     * Takes no arguments, so the message is fixed and no cause is attached.
     */
    public KoinAlreadyStartedException() {
        super("A Koin Application has already been started");
    }
}
