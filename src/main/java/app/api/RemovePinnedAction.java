/*
 * Edit block that removes a normalized code from the pinned list, wherever and however often it
 * appears. PinnedRepository.removePinned hands it to the store's edit, which invokes it with the
 * mutable preferences. create gives a new instance those preferences, along with the same
 * repository and code, before invokeSuspend runs.
 */
package app.api;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RemovePinnedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $normalized;
    public Object preferences;
    public final PinnedRepository this$0;

    public RemovePinnedAction(PinnedRepository pinnedRepository, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pinnedRepository;
        this.$normalized = str;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        PinnedRepository pinnedRepository = this.this$0;
        List<String> parseCsv = PinnedRepository.parseCsv(pinnedRepository, mutablePreferences.get(pinnedRepository.pinnedKey));
        String str = this.$normalized;
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : parseCsv) {
            // Comparison is exact and case-sensitive, so removal depends on the caller
            // upper-casing and trimming the code the same way the stored codes were.
            if (!Intrinsics.areEqual((String) obj2, str)) {
                arrayList.add(obj2);
            }
        }
        // The entry is rewritten even when nothing matched. Removing the last code stores an empty
        // string ("US" minus "US" gives ""), which parseCsv reads back as an empty list.
        mutablePreferences.set(this.this$0.pinnedKey, CollectionsKt.joinToString(arrayList, ",", "", "", -1, "...", null));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemovePinnedAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RemovePinnedAction removePinnedAction = new RemovePinnedAction(this.this$0, this.$normalized, continuation);
        removePinnedAction.preferences = obj;
        return removePinnedAction;
    }
}
