/*
 * Defines screen states as a sealed-style interface with a singleton Initial state and an Error
 * state. Error carries an error type, an optional message and an optional action. Error has value
 * semantics through hand-written equals, hashCode and toString, so two errors with the same three
 * fields are interchangeable as state values.
 */
package app.state;

import kotlin.jvm.internal.Intrinsics;

public interface UiState {

    public static final class Error implements UiState {
        public final ErrorType errorType;
        public final String message;
        public final ErrorAction action;

        public Error(ErrorType errorType, String str, ErrorAction errorAction) {
            this.errorType = errorType;
            this.message = str;
            this.action = errorAction;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            Error error = (Error) obj;
            // errorType is compared by reference, while message and action are compared with
            // null-tolerant areEqual.
            if (this.errorType != error.errorType) {
                return false;
            }
            if (!Intrinsics.areEqual(this.message, error.message)) {
                return false;
            }
            return Intrinsics.areEqual(this.action, error.action);
        }

        public final int hashCode() {
            // errorType is dereferenced without a null check, so hashCode throws
            // NullPointerException when it is null. A null message or action contributes 0. For
            // example, with field hashes e, m and a, the result is (e*31 + m)*31 + a.
            int hashCode = this.errorType.hashCode() * 31;
            String str = this.message;
            int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
            ErrorAction errorAction = this.action;
            return hashCode2 + (errorAction != null ? errorAction.hashCode() : 0);
        }

        public final String toString() {
            return "Error(errorType=" + this.errorType + ", message=" + this.message + ", action=" + this.action + ")";
        }
    }

    public static final class Initial implements UiState {
        public static final Initial INSTANCE = new Initial();
    }
}
