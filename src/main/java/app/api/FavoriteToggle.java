/*
 * Builds the new favorites list for one item, identified by type and id, when that item is
 * toggled. FavoritesUpdateAction passes the decoded stored list to invoke and saves what it
 * returns. The shared BooleanRef tells whoever created this toggle whether the item ended up added
 * (true) or removed (false).
 */
package app.api;

import com.lanvetec.tv.data.FavoriteItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FavoriteToggle implements Function1 {
    public final Ref.BooleanRef addedFlag;
    public final ContentType type;
    public final int id;
    public final String title;
    public final String imageUrl;

    public FavoriteToggle(Ref.BooleanRef booleanRef, ContentType contentType, int id, String title, String imageUrl) {
        this.addedFlag = booleanRef;
        this.type = contentType;
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    /* Removes the item when it is already a favorite, otherwise appends it; records whether it was added. */
    @Override
    public final Object invoke(Object obj) {
        List<FavoriteItem> current = (List) obj;
        boolean alreadyFavorite = false;
        if (!current.isEmpty()) {
            Iterator<FavoriteItem> it = current.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                FavoriteItem item = it.next();
                // A match needs both the stored type string to equal the enum's apiValue and an
                // equal id; the scan stops at the first match.
                if (Intrinsics.areEqual(item.getType(), this.type.apiValue) && item.getId() == this.id) {
                    alreadyFavorite = true;
                    break;
                }
            }
        }
        // Set before either branch returns, so it holds a result after every call; an empty list
        // gives true.
        this.addedFlag.element = !alreadyFavorite;
        if (alreadyFavorite) {
            List arrayList = new ArrayList();
            for (FavoriteItem favoriteItem : current) {
                // Every matching entry is dropped, so duplicates stored earlier are removed
                // together.
                if (!Intrinsics.areEqual(favoriteItem.getType(), this.type.apiValue) || favoriteItem.getId() != this.id) {
                    arrayList.add(favoriteItem);
                }
            }
            return arrayList;
        }
        String apiValue = this.type.apiValue;
        int i = this.id;
        // The new entry goes last, stamped with System.currentTimeMillis(); plus returns a new
        // list and leaves the input unchanged.
        return CollectionsKt.plus(current, new FavoriteItem(apiValue, i, this.title, System.currentTimeMillis(), this.imageUrl));
    }
}
