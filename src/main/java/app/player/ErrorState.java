/*
 * Immutable player state holding the message shown on failure; equality compares messages by
 * value.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState implements PlayerState {
    public final String message;

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof ErrorState)) {
            return false;
        }
        // Intrinsics.areEqual counts two null messages as equal and otherwise compares with
        // String.equals.
        return Intrinsics.areEqual(this.message, ((ErrorState) that).message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(message=" + this.message + ")";
    }

    public ErrorState(String str) {
        this.message = str;
    }
}
