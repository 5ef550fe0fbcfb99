/*
 * Pairs a category name with a count, with equality and hash over both fields.
 */
package app.series;

import kotlin.jvm.internal.Intrinsics;

public final class ShowCategory {
    public final int count;
    public final String name;

    public ShowCategory(String name, int count) {
        this.name = name;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowCategory)) {
            return false;
        }
        ShowCategory showCategory = (ShowCategory) obj;
        if (!Intrinsics.areEqual(this.name, showCategory.name)) {
            return false;
        }
        // Names are compared first, and the count is checked only when they match.
        return this.count == showCategory.count;
    }

    @Override
    public final int hashCode() {
        // Name hash times 31 plus count: name "A" (hash 65) with count 3 gives 65 * 31 + 3 = 2018.
        return Integer.hashCode(this.count) + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ShowCategory(name=" + this.name + ", count=" + this.count + ")";
    }
}
