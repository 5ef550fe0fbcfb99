/*
 * Renders the item at a given index of items as a poster card with a series poster URL taken from
 * the item's id. Variant 0 draws a FavoriteItem through ChannelComposablesKt.favoriteCard, and any
 * other variant draws a ShowCard through TvUiKt.showCard. invoke decides from the incoming flags
 * and the composer whether the scope or index changed, and skips when neither did and skipping is
 * allowed. Otherwise it builds the card inside two replaceable groups, with a remembered click
 * callback wrapping onItemClick.
 */
package app.ui.composables;

import app.api.TvApi;

import app.detail.TvUiKt;

import app.series.ShowCard;

import callbacks.ItemLambda;

import channels.ChannelComposablesKt;

import com.lanvetec.tv.data.FavoriteItem;

import compose.Composer;
import compose.ComposerEmpty;

import functions.ComposableFunction4;
import functions.Function0;
import functions.Function1;

import itemscope.ItemScope;

import lambdas.ComposeLambdaBase;

import lang.Unit;

import listscope.ListItemScope;

import java.util.List;

public final class FavoriteListLambda extends ComposeLambdaBase implements ComposableFunction4 {

    // Selects which item card this lambda renders.
    public final int variant;

    /**
     * Must hold FavoriteItem for variant 0 and ShowCard otherwise, since a wrong element type
     * throws ClassCastException at the cast.
     */
    public final List items;

    public final TvApi api;

    public final Function1 onItemClick;

    public FavoriteListLambda(List list, TvApi tvApi, Function1 function1, int variant) {
        super(4);
        this.variant = variant;
        this.items = list;
        this.api = tvApi;
        this.onItemClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                ItemScope itemScope = (ItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                int dirty = changedFlags;
                // If the caller left bits 1–2 unset, the composer compares the scope, with 4
                // meaning changed and 2 unchanged.
                if ((changedFlags & 6) == 0) {
                    dirty = changedFlags | (composer.changed(itemScope) ? 4 : 2);
                }
                // The index is handled the same way in bits 4–5 (32 or 16). With incoming flags
                // 128 and nothing changed, dirty is 128|2|16 = 146, the masked test matches and
                // getSkipping decides. Flags 0 give 18, so the card is rendered whatever
                // getSkipping returns.
                if ((changedFlags & 48) == 0) {
                    dirty |= composer.changedInt(index) ? 32 : 16;
                }
                // Skip when nothing changed and the composer allows skipping.
                if ((dirty & 147) != 146 || !composer.getSkipping()) {
                    FavoriteItem favoriteItem = (FavoriteItem) this.items.get(index);
                    composer.startReplaceableGroup(610791092);
                    int id = favoriteItem.getId();
                    // Kept only for its null check on api, since seriesPosterUrl is static and
                    // takes just the id.
                    this.api.getClass();
                    String seriesPosterUrl = TvApi.seriesPosterUrl(id);
                    composer.startReplaceableGroup(712444625);
                    boolean changed = composer.changed(this.onItemClick) | composer.changed(favoriteItem);
                    Object remembered = composer.rememberedValue();
                    // The callback is rebuilt only when onItemClick or the item changed, or while
                    // the slot still holds ComposerEmpty.INSTANCE.
                    if (changed || remembered == ComposerEmpty.INSTANCE) {
                        remembered = new ItemLambda(this.onItemClick, 2, favoriteItem);
                        composer.updateRememberedValue(remembered);
                    }
                    composer.endGroup(false);
                    ChannelComposablesKt.favoriteCard(favoriteItem, seriesPosterUrl, (Function0) remembered, composer, 0);
                    // Ends the outer group begun before the poster URL was computed. The skipping
                    // path opens no groups and so ends none.
                    composer.endGroup(false);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                ListItemScope listItemScope = (ListItemScope) obj;
                int index2 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int changedFlags2 = ((Number) obj4).intValue();
                int dirty2 = changedFlags2;
                if ((changedFlags2 & 6) == 0) {
                    // This branch receives a ListItemScope instead of an ItemScope but computes
                    // the flags the same way.
                    dirty2 = changedFlags2 | (composer2.changed(listItemScope) ? 4 : 2);
                }
                if ((changedFlags2 & 48) == 0) {
                    dirty2 |= composer2.changedInt(index2) ? 32 : 16;
                }
                // Skip when nothing changed and the composer allows skipping.
                if ((dirty2 & 147) != 146 || !composer2.getSkipping()) {
                    ShowCard showCard = (ShowCard) this.items.get(index2);
                    composer2.startReplaceableGroup(-850424571);
                    // The id is read as a field here, while variant 0 calls getId on the
                    // FavoriteItem.
                    int showId = showCard.id;
                    this.api.getClass();
                    String seriesPosterUrl2 = TvApi.seriesPosterUrl(showId);
                    composer2.startReplaceableGroup(803854802);
                    boolean changed2 = composer2.changed(this.onItemClick) | composer2.changed(showCard);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == ComposerEmpty.INSTANCE) {
                        // Follows the same reuse rule as variant 0, keyed on onItemClick and
                        // showCard.
                        remembered2 = new ItemLambda(this.onItemClick, 13, showCard);
                        composer2.updateRememberedValue(remembered2);
                    }
                    composer2.endGroup(false);
                    TvUiKt.showCard(showCard, seriesPosterUrl2, (Function0) remembered2, composer2, 0);
                    composer2.endGroup(false);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
