/*
 * Value object bundling three lists and two maps, carried as the payload of ReadyState.
 */
package app.home;

import app.util.HashCodeHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

/**
 * Value holder whose equality covers all five fields. The constructor rejects null only for the
 * three lists; a null providerCounts or nowEpg hashes as 0.
 */
public final class HomeSummary {
    public final List channels;
    public final List superCategories;
    public final List regions;
    public final Map providerCounts;
    public final Map nowEpg;

    /**
     * The list and map references are stored as given, not wrapped.
     */
    public HomeSummary(List channels, List superCategories, List regions, Map providerCounts, Map nowEpg) {
        Intrinsics.checkNotNullParameter(channels, "channels");
        Intrinsics.checkNotNullParameter(superCategories, "superCategories");
        Intrinsics.checkNotNullParameter(regions, "regions");
        this.channels = channels;
        this.superCategories = superCategories;
        this.regions = regions;
        this.providerCounts = providerCounts;
        this.nowEpg = nowEpg;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeSummary)) {
            return false;
        }
        HomeSummary homeSummary = (HomeSummary) obj;
        return Intrinsics.areEqual(this.channels, homeSummary.channels) && Intrinsics.areEqual(this.superCategories, homeSummary.superCategories) && Intrinsics.areEqual(this.regions, homeSummary.regions) && Intrinsics.areEqual(this.providerCounts, homeSummary.providerCounts) && Intrinsics.areEqual(this.nowEpg, homeSummary.nowEpg);
    }

    @Override
    public final int hashCode() {
        // Fields are combined in declaration order with multiplier 31: HashCodeHelper.addHash
        // folds superCategories and then regions onto channels' hash times 31.
        int listsHash = HashCodeHelper.addHash(HashCodeHelper.addHash(this.channels.hashCode() * 31, 31, this.superCategories), 31, this.regions);
        // providerCounts is added before the final multiplication and nowEpg after it. With list
        // part 2, providerCounts hash 3 and nowEpg hash 5, the result is (3 + 2) * 31 + 5 = 160;
        // int overflow wraps.
        int partial = ((this.providerCounts == null ? 0 : this.providerCounts.hashCode()) + listsHash) * 31;
        return (this.nowEpg == null ? 0 : this.nowEpg.hashCode()) + partial;
    }

    @Override
    public final String toString() {
        return "HomeSummary(channels=" + this.channels + ", superCategories=" + this.superCategories + ", regions=" + this.regions + ", providerCounts=" + this.providerCounts + ", nowEpg=" + this.nowEpg + ")";
    }
}
