/*
 * Immutable pair of a category name and its item count, compared and hashed on both fields.
 */
package app.movies;

import kotlin.jvm.internal.Intrinsics;

public final class MovieCategory {
    public final String name;
    public final int count;

    public MovieCategory(String name, int count) {
        // Rejects a null name, so hashCode can call name.hashCode safely.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MovieCategory)) {
            return false;
        }
        MovieCategory movieCategory = (MovieCategory) obj;
        return Intrinsics.areEqual(this.name, movieCategory.name) && this.count == movieCategory.count;
    }

    @Override
    public final int hashCode() {
        // Folds name first and then count. For example, a name hash h with count 5 gives h*31 + 5.
        return Integer.hashCode(this.count) + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MovieCategory(name=" + this.name + ", count=" + this.count + ")";
    }
}
