/*
 * Loaded variant of MoviesUiState. It holds the category and featured lists, the selected
 * category, the movie list, the query, and paging data: a fetching flag, a has-more flag and a
 * nullable next offset. It is an immutable value with equality, hashing and text over all eight
 * fields.
 */
package app.movies;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReadyState implements MoviesUiState {
    public final List categories;
    public final List featured;
    public final String selectedCategory;
    public final List movies;
    public final String query;
    public final boolean isFetchingMore;
    public final boolean hasMore;
    /**
     * Nullable, and hashCode maps null to 0.
     */
    public final Integer nextOffset;

    public ReadyState(List categories, List featured, String selectedCategory, List movies, String query, boolean isFetchingMore, boolean hasMore, Integer nextOffset) {
        // Only selectedCategory is null-checked here. hashCode also calls hashCode on categories,
        // featured, movies and query, so those must be non-null too.
        Intrinsics.checkNotNullParameter(selectedCategory, "selectedCategory");
        this.categories = categories;
        this.featured = featured;
        this.selectedCategory = selectedCategory;
        this.movies = movies;
        this.query = query;
        this.isFetchingMore = isFetchingMore;
        this.hasMore = hasMore;
        this.nextOffset = nextOffset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadyState)) {
            return false;
        }
        ReadyState readyState = (ReadyState) obj;
        // The lists compare with List.equals, element by element, so states with equal Movie
        // contents are equal.
        return Intrinsics.areEqual(this.categories, readyState.categories) && Intrinsics.areEqual(this.featured, readyState.featured) && Intrinsics.areEqual(this.selectedCategory, readyState.selectedCategory) && Intrinsics.areEqual(this.movies, readyState.movies) && Intrinsics.areEqual(this.query, readyState.query) && this.isFetchingMore == readyState.isFetchingMore && this.hasMore == readyState.hasMore && Intrinsics.areEqual(this.nextOffset, readyState.nextOffset);
    }

    @Override
    public final int hashCode() {
        // Folds the first seven fields with the 31 multiplier and multiplies once more by 31
        // before adding nextOffset's hash. For example, with nextOffset null, the result is that
        // product plus 0.
        int result = ((((((this.categories.hashCode() * 31 + this.featured.hashCode()) * 31 + this.selectedCategory.hashCode()) * 31 + this.movies.hashCode()) * 31 + this.query.hashCode()) * 31 + Boolean.hashCode(this.isFetchingMore)) * 31 + Boolean.hashCode(this.hasMore)) * 31;
        Integer num = this.nextOffset;
        return result + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        // Prints as Ready(...), not under the class name.
        return "Ready(categories=" + this.categories + ", featured=" + this.featured + ", selectedCategory=" + this.selectedCategory + ", movies=" + this.movies + ", query=" + this.query + ", isFetchingMore=" + this.isFetchingMore + ", hasMore=" + this.hasMore + ", nextOffset=" + this.nextOffset + ")";
    }
}
