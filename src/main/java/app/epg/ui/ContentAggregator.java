/*
 * Immutable value holding an aggregator's id, label, icon, channel count and optional subtitle.
 * equals, hashCode and toString all cover all five fields. The four-argument constructor leaves
 * subtitle null, and its argument order (id, label, icon, count) differs from the full one (id,
 * count, label, icon, subtitle).
 */
package app.epg.ui;

public final class ContentAggregator {
    public final String aggregatorId;
    public final int channelCount;
    public final String icon;
    public final String label;
    public final String subtitle;

    public ContentAggregator(String aggregatorId, int channelCount, String label, String icon, String str) {
        this.aggregatorId = aggregatorId;
        this.label = label;
        this.icon = icon;
        this.channelCount = channelCount;
        this.subtitle = str;
    }

    /**
     * Example: new ContentAggregator("a", "News", "n.png", 3) builds the same value as new
     * ContentAggregator("a", 3, "News", "n.png", null).
     */
    public ContentAggregator(String str, String str2, String str3, int i) {
        this(str, i, str2, str3, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentAggregator)) {
            return false;
        }
        ContentAggregator contentAggregator = (ContentAggregator) other;
        if (!R3.k_2.a(this.aggregatorId, contentAggregator.aggregatorId)) {
            return false;
        }
        if (!R3.k_2.a(this.label, contentAggregator.label)) {
            return false;
        }
        if (!R3.k_2.a(this.icon, contentAggregator.icon)) {
            return false;
        }
        // The count is compared with == after the three string fields, and subtitle is checked
        // last.
        if (this.channelCount != contentAggregator.channelCount) {
            return false;
        }
        return R3.k_2.a(this.subtitle, contentAggregator.subtitle);
    }

    @Override
    public int hashCode() {
        // aggregatorId.hashCode() is called directly, so a null id throws here. Only subtitle has
        // an explicit null check, and it adds 0 when absent.
        int hashCode = A.j0_2.b(A.j0_2.b(this.aggregatorId.hashCode() * 31, 31, this.label), 31, this.icon);
        int hashCode2 = o.i_2.a(this.channelCount, hashCode, 31);
        String str = this.subtitle;
        return hashCode2 + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        return n.o_2.i(new StringBuilder("ContentAggregator(id=").append(this.aggregatorId).append(", label=").append(this.label)
                .append(", icon=").append(this.icon).append(", channelCount=").append(this.channelCount).append(", subtitle="), this.subtitle, ")");
    }

}
