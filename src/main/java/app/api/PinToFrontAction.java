/*
 * Edit block that puts a normalized code first in the pinned list and keeps the relative order of
 * the other codes. PinnedRepository.moveToFront hands it to the store's edit, which invokes it
 * with the mutable preferences. create copies the repository and code into a new instance holding
 * them before invokeSuspend runs.
 */
package app.api;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PinToFrontAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $normalized;
    public Object preferences;
    public final PinnedRepository this$0;

    public PinToFrontAction(PinnedRepository pinnedRepository, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pinnedRepository;
        this.$normalized = str;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        PinnedRepository pinnedRepository = this.this$0;
        Preferences.Key<String> key = pinnedRepository.pinnedKey;
        List<String> parseCsv = PinnedRepository.parseCsv(pinnedRepository, mutablePreferences.get(key));
        String str = this.$normalized;
        // If the code already leads, the entry is not rewritten. For an empty list firstOrNull is
        // null, so the code is stored alone.
        if (!Intrinsics.areEqual(CollectionsKt.firstOrNull(parseCsv), str)) {
            List front = CollectionsKt.listOf(str);
            ArrayList arrayList = new ArrayList();
            for (Object obj2 : parseCsv) {
                // Every other occurrence is filtered out so the code appears once: "US,FR,DE" with
                // "DE" becomes "DE,US,FR", and an unpinned "IT" gives "IT,US,FR,DE".
                if (!Intrinsics.areEqual((String) obj2, str)) {
                    arrayList.add(obj2);
                }
            }
            // Limit -1 means no truncation, so the "..." argument never reaches the stored value.
            mutablePreferences.set(this.this$0.pinnedKey, CollectionsKt.joinToString(CollectionsKt.plus(front, arrayList), ",", "", "", -1, "...", null));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PinToFrontAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PinToFrontAction pinToFrontAction = new PinToFrontAction(this.this$0, this.$normalized, continuation);
        pinToFrontAction.preferences = obj;
        return pinToFrontAction;
    }
}
