/*
 * Error variant of TvUiState carrying a non-null message; equality, hash and the text form
 * Error(message=...) all depend on the message alone.
 */
package app.epg.ui;

import intrinsics.Checks;
import text.StringBuilderHelper;

public final class ErrorState implements TvUiState {
    public final String message;

    public ErrorState(String message) {
        // A null message fails here, which lets equals and hashCode call into message without null
        // checks.
        Checks.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorState)) {
            return false;
        }
        ErrorState other = (ErrorState) o;
        if (!Checks.areEqual(message, other.message)) {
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
        return StringBuilderHelper.build(new StringBuilder("Error(message="), this.message, ")");
    }
}
