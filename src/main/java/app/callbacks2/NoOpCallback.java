package app.callbacks2;

import app.callbacks2.b_2;

public final class NoOpCallback implements l1.m_2.a_2 {

    /**
     * Both arguments are discarded, so every instance behaves the same.
     */
    public NoOpCallback(b_2.a_2 eventTime, int type) {

    }

    @Override
    public final void invoke(Object obj) {
        b_2 listener = (b_2) obj;
        // The only effect is a NullPointerException when the listener is null.
        listener.getClass();
    }
}
