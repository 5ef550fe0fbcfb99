/*
 * Holds the loaded screen data as a UiState: the category list, the showsByCategory map and the
 * selected category name. Equality and hashing cover all three fields in the same order, so a
 * state with a different selection is a distinct value.
 */
package app.series;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ReadyState implements UiState {
    public final List categories;
    public final String selectedCategory;
    public final Map showsByCategory;

    /**
     * Argument order differs from field order, with the map second and the selected name last.
     * Only that name is null-checked.
     */
    public ReadyState(List categories, Map showsByCategory, String selectedCategory) {
        Intrinsics.checkNotNullParameter(selectedCategory, "selectedCategory");
        this.categories = categories;
        this.showsByCategory = showsByCategory;
        this.selectedCategory = selectedCategory;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadyState)) {
            return false;
        }
        ReadyState ready = (ReadyState) obj;
        if (!Intrinsics.areEqual(this.categories, ready.categories)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showsByCategory, ready.showsByCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedCategory, ready.selectedCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the three hashes with multiplier 31 in equals order: (categories * 31 + map) * 31
        // + selected.
        return this.selectedCategory.hashCode() + ((this.showsByCategory.hashCode() + (this.categories.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Ready(categories=");
        sb.append(this.categories);
        sb.append(", showsByCategory=");
        sb.append(this.showsByCategory);
        sb.append(", selectedCategory=");
        return sb.append(this.selectedCategory).append(")").toString();
    }
}
