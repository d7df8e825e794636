/*
 * Defines the states a loading indicator can be in. Dismissed and Idle are singletons without
 * data. Loading carries a cancelable flag, and ProgressLoading carries a message resource id.
 * Callers tell states apart by type, and the two data-carrying states also compare by their single
 * field.
 */
package app.state;

public interface LoadingState {

    /**
     * Dismissed and Idle do not override equals, so they compare by identity. Callers must use
     * INSTANCE rather than new objects.
     */
    public static final class Dismissed implements LoadingState {
        public static final Dismissed INSTANCE = new Dismissed();
    }

    public static final class Idle implements LoadingState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Loading implements LoadingState {
        public final boolean cancelable;

        public Loading(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof Loading) && this.cancelable == ((Loading) obj).cancelable;
        }

        /**
         * True hashes to 1 and false to 0, which is consistent with equals comparing only
         * cancelable.
         */
        public final int hashCode() {
            boolean value = this.cancelable;
            if (value) {
                return 1;
            }
            return value ? 1 : 0;
        }

        public final String toString() {
            return "Loading(cancelable=" + this.cancelable + ')';
        }
    }

    public static final class ProgressLoading implements LoadingState {
        public final int messageRes;

        public ProgressLoading(int messageRes) {
            this.messageRes = messageRes;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // For example, ProgressLoading(5) equals any other ProgressLoading(5) and differs from
            // ProgressLoading(6).
            return (obj instanceof ProgressLoading) && this.messageRes == ((ProgressLoading) obj).messageRes;
        }

        public final int hashCode() {
            return Integer.hashCode(this.messageRes);
        }

        public final String toString() {
            return "ProgressLoading(messageRes=" + this.messageRes + ')';
        }
    }
}
