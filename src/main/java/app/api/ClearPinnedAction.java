package app.api;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Edit block that deletes the pinned-list entry outright. After this, parseCsv gets null and
 * returns an empty list rather than parsing a stored string.
 */
public final class ClearPinnedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final PinnedRepository this$0;

    public ClearPinnedAction(PinnedRepository pinnedRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pinnedRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PinnedRepository pinnedRepository = this.this$0;
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Preferences.Key<String> key = pinnedRepository.pinnedKey;
        // The key is removed, not set to an empty value, so the entry becomes absent.
        mutablePreferences.remove(key);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearPinnedAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClearPinnedAction clearPinnedAction = new ClearPinnedAction(this.this$0, continuation);
        // create must store the preferences object before invokeSuspend runs, because invoke calls it on the new
        // instance.
        clearPinnedAction.preferences = obj;
        return clearPinnedAction;
    }
}
