package app.api;

import com.lanvetec.tv.data.FavoriteItem;

import java.util.List;

/**
 * Decodes the stored favorites list, applies the toggle, and writes the whole list back. Encoding
 * uses the same list serializer as decoding.
 */
public final class FavoritesUpdateAction extends J3.i_2 implements Q3.e_2 {
    public Object preferences;
    public final ItemsRepository store;
    public final FavoriteToggle transform;

    public FavoritesUpdateAction(ItemsRepository itemsRepository, FavoriteToggle favoriteToggle, H3.d_2 continuation) {
        super(2, continuation);
        this.store = itemsRepository;
        this.transform = favoriteToggle;
    }

    @Override
    public final Object v(Object obj) {
        D3.a_2.f(obj);
        k1.b_2 mutablePreferences = (k1.b_2) this.preferences;
        ItemsRepository itemsRepository = this.store;
        String str = (String) mutablePreferences.c(itemsRepository.itemsStore);
        // An absent stored value starts from E3.y_2.h.
        List arrayList = E3.y_2.h;
        s4.d_2 json = itemsRepository.state;
        if (str != null) {
            Object decoded;
            try {
                decoded = (List) json.a(str, new r4.c_2(FavoriteItem.Companion.serializer(), 0));
            } catch (Throwable e) {
                // Decoding failures are caught and kept as a value instead of being rethrown, so
                // the edit still proceeds.
                decoded = D3.a_2.b(e);
            }
            // An unreadable stored value falls back to an empty list
            List list2 = (List) (decoded instanceof D3.l_2 ? arrayList : decoded);
            if (list2 != null) {
                arrayList = list2;
            }
        }
        // After a failed decode, this write overwrites the unreadable value, and its old entries
        // are lost.
        List list = (List) this.transform.b(arrayList);
        String encoded = json.b(new r4.c_2(FavoriteItem.Companion.serializer(), 0), list);
        mutablePreferences.d(itemsRepository.itemsStore, encoded);
        return D3.A_2.a;
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        return ((FavoritesUpdateAction) t((H3.d_2) obj2, obj)).v(D3.A_2.a);
    }

    @Override
    public final H3.d_2 t(H3.d_2 continuation, Object obj) {
        FavoritesUpdateAction favoritesUpdateAction = new FavoritesUpdateAction(this.store, this.transform, continuation);
        favoritesUpdateAction.preferences = obj;
        return favoritesUpdateAction;
    }
}
