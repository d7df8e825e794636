package exceptions;

/**
 * Carries a logged problem to the error log; it is never thrown.
 */
public final class LogException extends Exception {

    public LogException() {
        super();
    }
}
