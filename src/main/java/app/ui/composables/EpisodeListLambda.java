/*
 * Renders the row at a given index of items: a favorite card with a VOD poster URL for variant 0,
 * or an episode row for any other variant. invoke works out from the incoming flags and the
 * composer whether the scope or index changed, and skips the row when neither did and skipping is
 * allowed. Otherwise it builds the row inside two replaceable groups, with a remembered click
 * callback built from onItemClick and the item.
 */
package app.ui.composables;

import app.api.TvApi;

import app.detail.DetailUi;

import callbacks.ItemLambda;

import channels.ChannelComposablesKt;

import com.lanvetec.tv.data.FavoriteItem;
import com.lanvetec.tv.data.models.Episode;

import compose.Composer;
import compose.ComposerEmpty;

import functions.BinaryLambda;
import functions.ComposableFunction4;
import functions.Function0;

import itemscope.ItemScope;

import lambdas.ComposeLambdaBase;

import lang.Unit;

import java.util.List;

public final class EpisodeListLambda extends ComposeLambdaBase implements ComposableFunction4 {

    // Selects which item row this lambda renders.
    public final int variant;

    /**
     * Must hold FavoriteItem for variant 0 and Episode otherwise, or the cast throws
     * ClassCastException. List.get throws IndexOutOfBoundsException for an index outside it.
     */
    public final List items;

    public final TvApi api;

    public final BinaryLambda onItemClick;

    public EpisodeListLambda(List list, TvApi tvApi, BinaryLambda binaryLambda, int variant) {
        // Passes 4, the number of arguments invoke takes.
        super(4);
        this.variant = variant;
        this.items = list;
        this.api = tvApi;
        this.onItemClick = binaryLambda;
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
                // Only when the caller left bits 1–2 (mask 6) at zero does the composer compare
                // the scope, recording 4 for changed or 2 for unchanged.
                if ((changedFlags & 6) == 0) {
                    dirty = changedFlags | (composer.changed(itemScope) ? 4 : 2);
                }
                // Bits 4–5 (mask 48) do the same for the index, with 32 or 16. The skip test masks
                // with 147 and needs exactly 146. Incoming flags 128 with nothing changed give
                // 146, and getSkipping decides. Incoming 129, or a changed index (128|2|32 = 162),
                // fails the test and renders.
                if ((changedFlags & 48) == 0) {
                    dirty |= composer.changedInt(index) ? 32 : 16;
                }
                // Skip when nothing changed and the composer allows skipping.
                if ((dirty & 147) != 146 || !composer.getSkipping()) {
                    FavoriteItem favoriteItem = (FavoriteItem) this.items.get(index);
                    composer.startReplaceableGroup(609727327);
                    int id = favoriteItem.getId();
                    // The result is unused and vodPosterUrl is static, so this call only makes a
                    // null api throw NullPointerException.
                    this.api.getClass();
                    String vodPosterUrl = TvApi.vodPosterUrl(id);
                    composer.startReplaceableGroup(712410124);
                    // The non-short-circuit | runs both comparisons on every pass.
                    boolean changed = composer.changed(this.onItemClick) | composer.changed(favoriteItem);
                    Object remembered = composer.rememberedValue();
                    // A new ItemLambda replaces the remembered one only when the callback or item
                    // changed or the slot still holds ComposerEmpty.INSTANCE, and otherwise the
                    // same instance is reused.
                    if (changed || remembered == ComposerEmpty.INSTANCE) {
                        remembered = new ItemLambda(this.onItemClick, 1, favoriteItem);
                        composer.updateRememberedValue(remembered);
                    }
                    // Closes the inner group around the remembered callback, and the outer group
                    // closes after the card, so every start has a matching end.
                    composer.endGroup(false);
                    ChannelComposablesKt.favoriteCard(favoriteItem, vodPosterUrl, (Function0) remembered, composer, 0);
                    composer.endGroup(false);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                ItemScope itemScope2 = (ItemScope) obj;
                int index2 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int changedFlags2 = ((Number) obj4).intValue();
                int dirty2 = changedFlags2;
                if ((changedFlags2 & 6) == 0) {
                    dirty2 = changedFlags2 | (composer2.changed(itemScope2) ? 4 : 2);
                }
                if ((changedFlags2 & 48) == 0) {
                    dirty2 |= composer2.changedInt(index2) ? 32 : 16;
                }
                // Skip when nothing changed and the composer allows skipping.
                if ((dirty2 & 147) != 146 || !composer2.getSkipping()) {
                    Episode episode = (Episode) this.items.get(index2);
                    composer2.startReplaceableGroup(1351211683);
                    composer2.startReplaceableGroup(-1618977214);
                    // Episode is compared with changedInstance, while the favorite branch uses
                    // changed.
                    boolean changed2 = composer2.changedInstance(episode) | composer2.changed(this.onItemClick);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == ComposerEmpty.INSTANCE) {
                        remembered2 = new ItemLambda(episode, 12, this.onItemClick);
                        composer2.updateRememberedValue(remembered2);
                    }
                    composer2.endGroup(false);
                    DetailUi.EpisodeRow(this.api, episode, (Function0) remembered2, composer2, 0);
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
