/*
 * getCountryStore returns the DataStore for a context through countryStoreDelegate, using the one
 * descriptor in storeProperties. PinnedRepository reads and edits its pinned list there.
 */
package app.api;

import android.content.Context;

public abstract class CountryStoreKt {
    public static final V3.f_2[] storeProperties = {new R3.p_2(CountryStoreKt.class, "countryStore", "getCountryStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)};
    public static final j1.b_2 countryStoreDelegate = d0.g_2.q("lanvetec_countries");

    public static final g1.h_2 getCountryStore(Context context) {
        V3.f_2 property = storeProperties[0];
        return countryStoreDelegate.a(context, property);
    }
}
