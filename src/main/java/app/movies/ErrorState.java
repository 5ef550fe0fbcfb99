/*
 * Immutable error variant of MoviesUiState that carries a non-null message. Its equality, hash and
 * text form depend only on that message.
 */
package app.movies;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState implements MoviesUiState {
    public final String message;

    public ErrorState(String message) {
        // Rejects null at construction, which lets hashCode call message.hashCode directly.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ErrorState) && Intrinsics.areEqual(this.message, ((ErrorState) obj).message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(message=" + this.message + ")";
    }
}
