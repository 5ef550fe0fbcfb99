/*
 * Holds the delegate and the single property descriptor for the favorites preferences store.
 */
package app.api;

public abstract class FavoritesStoreKt {
    public static final V3.f_2[] storeProperties = {new R3.p_2(FavoritesStoreKt.class, "favoritesStore", "getFavoritesStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)};
    public static final j1.b_2 favoritesStoreDelegate = d0.g_2.q("lanvetec_favorites");
}
