/*
 * Edit block that appends a normalized code to the comma-joined pinned list when it is not already
 * there. PinnedRepository.addPinned hands it to PreferencesKt.edit, which invokes it with the
 * mutable preferences. invoke goes through create, which copies the repository and code into a new
 * instance holding those preferences, and then runs invokeSuspend.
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

import java.util.List;

public final class AddPinnedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $normalized;
    public Object preferences;
    public final PinnedRepository this$0;

    public AddPinnedAction(PinnedRepository pinnedRepository, String str, Continuation continuation) {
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
        // A code already present leaves the entry untouched, so order is kept: stored "US,FR" plus
        // "FR" stays as it is, and plus "DE" becomes "US,FR,DE".
        if (!parseCsv.contains(str)) {
            // With limit -1 joinToString does not truncate, so the "..." argument never shows; an
            // absent or empty list stores just the new code.
            mutablePreferences.set(this.this$0.pinnedKey, CollectionsKt.joinToString(CollectionsKt.plus(parseCsv, str), ",", "", "", -1, "...", null));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddPinnedAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AddPinnedAction addPinnedAction = new AddPinnedAction(this.this$0, this.$normalized, continuation);
        addPinnedAction.preferences = obj;
        return addPinnedAction;
    }
}
