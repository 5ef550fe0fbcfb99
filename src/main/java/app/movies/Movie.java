/*
 * Immutable value type for one movie entry, with equals, hashCode and toString over all six
 * fields. The constructor checks name, poster and category for null but not extension.
 */
package app.movies;

import kotlin.jvm.internal.Intrinsics;

public final class Movie {
    public final int id;
    public final String name;
    public final String poster;
    public final float rating;
    public final String extension;
    public final String category;

    public Movie(int id, String name, String poster, float rating, String extension, String category) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(poster, "poster");
        Intrinsics.checkNotNullParameter(category, "category");
        this.id = id;
        this.name = name;
        this.poster = poster;
        this.rating = rating;
        // extension is the only String field that the constructor does not null-check.
        this.extension = extension;
        this.category = category;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Movie)) {
            return false;
        }
        Movie movie = (Movie) obj;
        // Compares the fields in declaration order and stops at the first mismatch. Rating uses
        // Float.compare, so NaN equals NaN and 0.0f differs from -0.0f.
        return this.id == movie.id ? Intrinsics.areEqual(this.name, movie.name) ? Intrinsics.areEqual(this.poster, movie.poster) ? Float.compare(this.rating, movie.rating) == 0 ? Intrinsics.areEqual(this.extension, movie.extension) ? Intrinsics.areEqual(this.category, movie.category) : false : false : false : false : false;
    }

    @Override
    public final int hashCode() {
        // Folds id, name, poster, rating and extension with the usual 31 multiplier, multiplies
        // the result by 31 once more, then adds category's hash last.
        return this.category.hashCode() + ((((Integer.hashCode(this.id) * 31 + this.name.hashCode()) * 31 + this.poster.hashCode()) * 31 + Float.hashCode(this.rating)) * 31 + this.extension.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // Lists the fields in declaration order, for logging and debugging.
        return "Movie(id=" + this.id + ", name=" + this.name + ", poster=" + this.poster + ", rating=" + this.rating + ", extension=" + this.extension + ", category=" + this.category + ")";
    }
}
