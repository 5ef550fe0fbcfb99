/*
 * Edit block that puts a code under SelectedCodeStore's key, replacing any earlier value.
 * SelectedCodeStore.select hands it to the store's edit, which invokes it with the mutable
 * preferences. create copies the store and code into a new instance holding them, and
 * invokeSuspend then performs the single write.
 */
package app.api;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SelectedCodeWriteAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $code;
    public Object preferences;
    public final SelectedCodeStore this$0;

    public SelectedCodeWriteAction(SelectedCodeStore selectedCodeStore, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = selectedCodeStore;
        this.$code = str;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows a failed resume value. The code is then written exactly as
        // given, with no trimming, case change or blank check.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(this.this$0.key, this.$code);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectedCodeWriteAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SelectedCodeWriteAction selectedCodeWriteAction = new SelectedCodeWriteAction(this.this$0, this.$code, continuation);
        selectedCodeWriteAction.preferences = obj;
        return selectedCodeWriteAction;
    }
}
