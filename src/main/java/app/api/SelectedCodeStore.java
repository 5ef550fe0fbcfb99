/*
 * Keeps one selected code under the "selected_code" key of the region store. The constructor
 * builds a TransformingFlow in mode 2 over the store's data flow, and getCurrent returns that same
 * instance on every call. Writes go through the store's edit with a SelectedCodeWriteAction.
 */
package app.api;

import android.content.Context;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;

public final class SelectedCodeStore extends SelectedRegion {
    public final Context context;
    public final Preferences.Key<String> key;
    public final TransformingFlow currentFlow;

    public SelectedCodeStore(Context context) {
        this.context = context;
        this.key = new Preferences.Key<>("selected_code");
        Flow flow = RegionStoreKt.getRegionStore(context).getData();
        this.currentFlow = new TransformingFlow(flow, this, 2);
    }

    @Override
    public final Flow<String> getCurrent() {
        return (Flow) this.currentFlow;
    }

    /* Writes the code in one edit of the region store (SelectedCodeWriteAction). */
    @Override
    public final Object select(String code, Continuation completion) {
        Object result = PreferencesKt.edit(RegionStoreKt.getRegionStore(this.context), new SelectedCodeWriteAction(this, code, null), completion);
        // The suspension marker is passed back so the caller suspends; a completed edit is
        // reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
