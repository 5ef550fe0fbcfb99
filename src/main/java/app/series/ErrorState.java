/*
 * Holds the message of a failed load as one UiState variant, with value equality on the message,
 * so two errors with the same text compare equal and hash alike.
 */
package app.series;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState implements UiState {
    public final String message;

    public ErrorState(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState error = (ErrorState) obj;
        if (!Intrinsics.areEqual(this.message, error.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        // The text is labelled Error rather than ErrorState.
        return "Error(message=" + this.message + ")";
    }
}
