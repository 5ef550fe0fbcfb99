/*
 * Edit block that rewrites the favorites entry stored as a JSON array of FavoriteItem:
 * invokeSuspend decodes the current value, runs the FavoriteToggle over it and encodes the result
 * back under itemsKey. The store's edit call invokes it with the mutable preferences. create
 * places them in a new instance sharing the same repository and toggle before invokeSuspend runs.
 */
package app.api;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

import com.lanvetec.tv.data.FavoriteItem;

import java.util.List;

public final class FavoritesUpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final ItemsRepository store;
    public final FavoriteToggle transform;

    public FavoritesUpdateAction(ItemsRepository itemsRepository, FavoriteToggle favoriteToggle, Continuation continuation) {
        super(2, continuation);
        this.store = itemsRepository;
        this.transform = favoriteToggle;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        ItemsRepository itemsRepository = this.store;
        String str = mutablePreferences.get(itemsRepository.itemsKey);
        // An absent stored value starts from an empty list.
        List arrayList = CollectionsKt.emptyList();
        Json json = itemsRepository.json;
        if (str != null) {
            Object decoded;
            try {
                // Any exception thrown while decoding, such as one for malformed JSON, is caught
                // and kept as a failure value instead of aborting the edit.
                decoded = json.decodeFromString(BuiltinSerializersKt.ListSerializer(FavoriteItem.Companion.serializer()), str);
            } catch (Throwable e) {
                decoded = ResultKt.createFailure(e);
            }
            // An unreadable stored value falls back to an empty list
            List list2 = (List) (decoded instanceof Result.Failure ? arrayList : decoded);
            if (list2 != null) {
                arrayList = list2;
            }
        }
        // The toggle therefore sees an empty list when nothing is stored or the JSON is
        // unreadable, so such an entry ends up holding only the toggled item.
        List list = (List) this.transform.invoke(arrayList);
        String encoded = json.encodeToString(BuiltinSerializersKt.ListSerializer(FavoriteItem.Companion.serializer()), (List<FavoriteItem>) list);
        // The entry is written on every run, even if the list did not change.
        mutablePreferences.set(itemsRepository.itemsKey, encoded);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FavoritesUpdateAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FavoritesUpdateAction favoritesUpdateAction = new FavoritesUpdateAction(this.store, this.transform, continuation);
        favoritesUpdateAction.preferences = obj;
        return favoritesUpdateAction;
    }
}
