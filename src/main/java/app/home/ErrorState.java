/*
 * HomeState that holds a non-null message; equality, hashing and the "Error(message=...)" text all
 * come from that one string.
 */
package app.home;

import app.util.StringBuilderHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState implements HomeState {
    public final String message;

    public ErrorState(String message) {
        // A null message is rejected here, which lets hashCode call message.hashCode() without
        // checking for null.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ErrorState) && Intrinsics.areEqual(this.message, ((ErrorState) obj).message));
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.appendAndBuild(new StringBuilder("Error(message="), this.message, ")");
    }
}
