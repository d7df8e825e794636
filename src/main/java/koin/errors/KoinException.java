package koin.errors;

import di.k_2;

public final class KoinException extends Exception {

    /**
     * Carries only a message; no cause can be attached through this constructor.
     */
    public KoinException(String msg) {
        super(msg);
        k_2.f(msg, "msg");
    }
}
