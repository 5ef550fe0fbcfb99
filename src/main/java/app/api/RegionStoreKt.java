/*
 * Holds the delegate and the single property descriptor for the region store that
 * SelectedCodeStore reads and edits.
 */
package app.api;

public abstract class RegionStoreKt {
    public static final V3.f_2[] storeProperties = {new R3.p_2(RegionStoreKt.class, "regionStore", "getRegionStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)};
    public static final j1.b_2 regionStoreDelegate = d0.g_2.q("lanvetec_region");
}
