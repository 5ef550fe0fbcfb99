/*
 * Renders one entry of a lazy list through the Compose runtime, given the item scope and an index
 * into a shared item list. Kinds 0 and 1 treat each item as a pair of a channel and an optional
 * guide entry, and draw a channel card with a program label. Any other kind treats items as
 * featured brands and draws a brand card. Each click handler is remembered in the composition, so
 * the same object is reused until the callback or the item changes. The index goes straight into
 * get, so an index past the end of the list throws.
 */
package app.home;

import actions.BrandClickAction;
import app.epg.ui.LiveTvKt;
import app.text.StringUtils;

import com.lanvetec.tv.data.models.EpgEntry;
import com.lanvetec.tv.data.models.TvChannel;
import com.lanvetec.tv.data.models.TvFeaturedBrand;

import core.Pair;
import core.Unit;
import runtime.Composer;
import runtime.ComposerEmpty;
import functions.ComposableFunction4;
import functions.Function0;
import functions.Function1;
import intrinsics.Lambda;
import androidx.compose.foundation.lazy.LazyItemScope;

import java.util.List;

public final class ChannelListItemContent extends Lambda implements ComposableFunction4 {
    /**
     * Kinds 0 and 1 differ only in their group keys and in the kind passed to ChannelCardClick;
     * any other value selects the brand layout.
     */
    public final int kind;
    public final List $items;
    public final Function1 $onClick;

    public ChannelListItemContent(List list, Function1 function1, int i) {
        super(4);
        this.kind = i;
        this.$items = list;
        this.$onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int i2 = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int i3 = ((Number) obj4).intValue();
        // When the caller supplies no change bits for the scope (bits 1 and 2 of the 6 mask), they
        // are computed here: 4 if it changed, 2 if it is the same. The index is handled the same
        // way in bits 4 and 5 of the 48 mask, with 32 or 16.
        if ((i3 & 6) == 0) {
            i = (composer.changed(lazyItemScope) ? 4 : 2) | i3;
        } else {
            i = i3;
        }
        if ((i3 & 48) == 0) {
            i |= composer.changed(i2) ? 32 : 16;
        }
        // Masking with 147 and comparing with 146 requires the scope-same bit (2), the index-same
        // bit (16) and bit 128 to be set, and bit 0 to be clear. Only then, and only if the
        // composer is skipping, is the whole body skipped.
        if ((i & 147) != 146 || !composer.getSkipping()) {
            switch (this.kind) {
                case 0: {
                    Pair pair = (Pair) this.$items.get(i2);
                    // Outer replace group for the item; the last end(false) closes it, after the
                    // inner remember group has closed.
                    composer.startReplaceGroup(1586612362);
                    TvChannel tvChannel = (TvChannel) pair.first;
                    EpgEntry epgEntry = (EpgEntry) pair.second;
                    String channelName = tvChannel.getName();
                    String programName;
                    if (epgEntry != null) {
                        String title = epgEntry.getTitle();
                        // A blank title shows as "Live". Example: the title "News" gives "● News"
                        // followed by whatever remainingLabel returns for the entry; with no entry
                        // the label is null.
                        String shownTitle = StringUtils.isBlank(title) ? "Live" : title;
                        String remaining = HomeUi.remainingLabel(epgEntry);
                        programName = "\u25cf " + shownTitle + remaining;
                    } else {
                        programName = null;
                    }
                    composer.startReplaceGroup(1298112288);
                    Function1 function1 = this.$onClick;
                    // The non-short-circuit | runs both change checks every time, so the composer
                    // reads the same number of slots on each pass.
                    boolean fChanged = composer.changed(function1) | composer.changedInstance(tvChannel);
                    Object rememberedObject = composer.rememberedValue();
                    // The handler is rebuilt only when the callback or channel changed or nothing
                    // is remembered yet; otherwise the stored ChannelCardClick goes to ChannelCard
                    // again.
                    if (fChanged || rememberedObject == ComposerEmpty.EMPTY) {
                        rememberedObject = new ChannelCardClick(function1, tvChannel, 0);
                        composer.updateRememberedValue(rememberedObject);
                    }
                    composer.end(false);
                    HomeUi.ChannelCard(channelName, programName, (Function0) rememberedObject, composer, 0);
                    composer.end(false);
                    break;
                }
                case 1: {
                    // Same steps as kind 0, with different group keys and ChannelCardClick kind 1.
                    Pair pair = (Pair) this.$items.get(i2);
                    composer.startReplaceGroup(459587702);
                    TvChannel tvChannel = (TvChannel) pair.first;
                    EpgEntry epgEntry = (EpgEntry) pair.second;
                    String channelName = tvChannel.getName();
                    String programName;
                    if (epgEntry != null) {
                        String title = epgEntry.getTitle();
                        String shownTitle = StringUtils.isBlank(title) ? "Live" : title;
                        String remaining = HomeUi.remainingLabel(epgEntry);
                        programName = "\u25cf " + shownTitle + remaining;
                    } else {
                        programName = null;
                    }
                    composer.startReplaceGroup(-677905996);
                    Function1 function1 = this.$onClick;
                    boolean fChanged = composer.changed(function1) | composer.changedInstance(tvChannel);
                    Object rememberedObject = composer.rememberedValue();
                    if (fChanged || rememberedObject == ComposerEmpty.EMPTY) {
                        rememberedObject = new ChannelCardClick(function1, tvChannel, 1);
                        composer.updateRememberedValue(rememberedObject);
                    }
                    composer.end(false);
                    HomeUi.ChannelCard(channelName, programName, (Function0) rememberedObject, composer, 0);
                    composer.end(false);
                    break;
                }
                default: {
                    TvFeaturedBrand brand = (TvFeaturedBrand) this.$items.get(i2);
                    composer.startReplaceGroup(151537620);
                    String brandName = brand.getBrand();
                    composer.startReplaceGroup(836173697);
                    Function1 function1 = this.$onClick;
                    // Brands are compared with changed, which tests equality, while channels use
                    // changedInstance, which tests identity.
                    boolean fChanged = composer.changed(function1) | composer.changed(brand);
                    Object rememberedObject = composer.rememberedValue();
                    if (fChanged || rememberedObject == ComposerEmpty.EMPTY) {
                        rememberedObject = new BrandClickAction(function1, 6, brand);
                        composer.updateRememberedValue(rememberedObject);
                    }
                    composer.end(false);
                    LiveTvKt.BrandCard(brandName, (Function0) rememberedObject, composer, 0);
                    composer.end(false);
                    break;
                }
            }
        } else {
            // Skipping keeps the previous output of the whole item group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
