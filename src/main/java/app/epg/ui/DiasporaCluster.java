/*
 * Immutable value holding a cluster's id, label, icon and channel count, with equality, hashing
 * and text all built from those four fields.
 */
package app.epg.ui;

public final class DiasporaCluster {
    public final String id;
    public final String label;
    public final String icon;
    public final int channelCount;

    public DiasporaCluster(String id, String label, String icon, int channelCount) {
        this.id = id;
        this.label = label;
        this.icon = icon;
        this.channelCount = channelCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiasporaCluster)) {
            return false;
        }
        DiasporaCluster cluster = (DiasporaCluster) other;
        String otherId = cluster.id;
        // The three strings are compared through areEqual and the count with ==, so two clusters
        // are equal only when all four match.
        if (!lang.Checks.areEqual(this.id, otherId)) {
            return false;
        }
        if (!lang.Checks.areEqual(label, cluster.label)) {
            return false;
        }
        if (!lang.Checks.areEqual(icon, cluster.icon)) {
            return false;
        }
        return channelCount == cluster.channelCount;
    }

    @Override
    public final int hashCode() {
        // id.hashCode() is called directly, so hashing needs a non-null id. Label and icon are
        // folded in with hashWith, and the count's hash is added last.
        int result = common.DataClassHelpers.hashWith(common.DataClassHelpers.hashWith(id.hashCode() * 31, 31, this.label), 31, icon);
        return Integer.hashCode(channelCount) + result;
    }

    @Override
    public final String toString() {
        return common.DataClassHelpers.finish(new StringBuilder("DiasporaCluster(id=").append(id).append(", label=").append(label)
                .append(", icon=").append(icon).append(", channelCount="), channelCount, ")");
    }
}
