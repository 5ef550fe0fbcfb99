/*
 * HomeState holding one HomeSummary; equality, hashing and the "Ready(summary=...)" text all come
 * from it.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

public final class ReadyState implements HomeState {
    public final HomeSummary summary;

    /**
     * summary is not checked for null, but hashCode calls summary.hashCode(), so hashing needs a
     * non-null summary.
     */
    public ReadyState(HomeSummary summary) {
        this.summary = summary;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ReadyState) && Intrinsics.areEqual(this.summary, ((ReadyState) obj).summary));
    }

    @Override
    public final int hashCode() {
        return this.summary.hashCode();
    }

    @Override
    public final String toString() {
        return "Ready(summary=" + this.summary + ")";
    }
}
