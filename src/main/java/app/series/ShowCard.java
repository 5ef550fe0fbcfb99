/*
 * Describes one show entry by id, name, poster, rating and category. Equality covers all five
 * fields and the hash matches it, so two cards built from the same values are equal.
 */
package app.series;

import kotlin.jvm.internal.Intrinsics;

public final class ShowCard {
    public final String category;
    public final int id;
    public final String name;
    public final String poster;
    public final float rating;

    /**
     * Only name and poster are null-checked here; id and rating are primitives and category is
     * stored as given.
     */
    public ShowCard(int id, String name, String poster, float rating, String category) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(poster, "poster");
        this.id = id;
        this.name = name;
        this.poster = poster;
        this.rating = rating;
        this.category = category;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowCard)) {
            return false;
        }
        ShowCard showCard = (ShowCard) obj;
        if (this.id != showCard.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, showCard.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.poster, showCard.poster)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals consistent with Float.hashCode below.
        if (Float.compare(this.rating, showCard.rating) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, showCard.category)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines id, name, poster, rating and category with multiplier 31 in field order; for
        // example, id 1 with name hash h starts as 31 + h before poster is folded in.
        return this.category.hashCode() + ((((Integer.hashCode(this.id) * 31 + this.name.hashCode()) * 31 + this.poster.hashCode()) * 31 + Float.hashCode(this.rating)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShowCard(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", poster=");
        sb.append(this.poster);
        sb.append(", rating=");
        sb.append(this.rating);
        sb.append(", category=");
        return sb.append(this.category).append(")").toString();
    }
}
