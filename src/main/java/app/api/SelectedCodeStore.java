package app.api;

import android.content.Context;

public final class SelectedCodeStore {
    public final Context context;
    public final k1.d_2 key;
    public final TransformingFlow store;

    public SelectedCodeStore(Context context) {
        this.context = context;
        this.key = new k1.d_2("selected_code");
        // This reads the region store, not the country store. The selected code lives beside
        // region data.
        V3.f_2 property = RegionStoreKt.storeProperties[0];
        e4.f_2 flow = ((g1.h_2) RegionStoreKt.regionStoreDelegate.a(context, property).i).l();
        this.store = new TransformingFlow(flow, this, 2);
    }
}
