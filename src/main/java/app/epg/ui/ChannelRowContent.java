/*
 * Renders one row of a lazy list of channel names. Given the item scope and an index, it looks up
 * the name and builds a title, a display label and a number for it. It also remembers click and
 * long-click callbacks bound to that name, then hands everything to ChannelRows.Row. Only the row
 * whose name equals the first entry of labels gets the focusRequester modifier.
 */
package app.epg.ui;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ChannelRowContent extends lang.Lambda implements functions.ComposableFunction4 {
    public final List names;
    public final List labels;
    public final cache.CacheStore focusRequester;
    public final HashMap channelNumbers;
    public final functions.Function1 onClick;
    public final functions.Function1 onLongClick;

    public ChannelRowContent(List list, List list2, cache.CacheStore cacheStore, HashMap map, functions.Function1 function1, functions.Function1 function12) {
        super(4);
        this.names = list;
        this.labels = list2;
        this.focusRequester = cacheStore;
        this.channelNumbers = map;
        this.onClick = function1;
        this.onLongClick = function12;
    }

    @Override // functions.ComposableFunction4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        items.ItemScope itemScope = (items.ItemScope) obj;
        int index = ((Number) obj2).intValue();
        state.Composer composer = (state.Composer) obj3;
        int changed = ((Number) obj4).intValue();
        // Fills in change bits the caller left undetermined: 4 if the scope changed, 2 if not. The
        // index check below does the same with 32 and 16.
        if ((changed & 6) == 0) {
            changed |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.changedInt(index) ? 32 : 16;
        }
        // The body is skipped only when the masked bits read exactly 146 and the composer is
        // skipping. That means the scope and index were reported unchanged (2 and 16), 128 is set
        // and bit 1 is clear. Any other combination recomposes the row.
        if ((changed & 147) != 146 || !composer.getSkipping()) {
            String str = (String) this.names.get(index);
            composer.startReplaceGroup(881114442);
            boolean isFocusTarget = lang.Checks.areEqual(str, coll.ListUtils.firstOrNull(this.labels));
            modifier.EmptyViewModifier emptyModifier = modifier.EmptyViewModifier.INSTANCE;
            modifier.ViewModifier rowModifier = isFocusTarget ? androidx.compose.ui.focus.a_2.a(emptyModifier, this.focusRequester) : emptyModifier;
            String title = ChannelRows.titleFor(str);
            // The lookup key is the name trimmed and upper-cased with Locale.ROOT, so it does not
            // change with the device language. For example, " news 24 " becomes "NEWS 24", which
            // is shown as is when LABELS has no entry for it.
            String trimmed = text.Strings.trimmed(str).toString();
            Locale locale = Locale.ROOT;
            String upperCase = trimmed.toUpperCase(locale);
            lang.Checks.checkNotNullValue(upperCase, "toUpperCase(...)");
            String label = (String) ((Map) ChannelRows.LABELS).get(upperCase);
            if (label == null) {
                label = upperCase;
            }
            Integer num = (Integer) this.channelNumbers.get(str);
            // A name missing from channelNumbers gets number 0.
            int number = num != null ? num.intValue() : 0;
            composer.startReplaceGroup(-1495586645);
            functions.Function1 function1 = this.onClick;
            boolean clickChanged = composer.changed(function1) | composer.changed(str);
            Object clickValue = composer.rememberedValue();
            state.ComposerEmpty composerEmpty = state.ComposerDefaults.EMPTY;
            // The callback is rebuilt when the handler or the name changed, or when the slot is
            // still empty, so a row at a reused index never keeps a callback bound to an earlier
            // name.
            if (clickChanged || clickValue == composerEmpty) {
                clickValue = new rows.ClickCallback(3, str, function1);
                composer.updateRememberedValue(clickValue);
            }
            functions.Function0 function0 = (functions.Function0) clickValue;
            composer.endGroup(false);
            composer.startReplaceGroup(-1495584887);
            functions.Function1 function12 = this.onLongClick;
            boolean longClickChanged = composer.changed(function12) | composer.changed(str);
            Object longClickValue = composer.rememberedValue();
            if (longClickChanged || longClickValue == composerEmpty) {
                longClickValue = new rows.ClickCallback(4, str, function12);
                composer.updateRememberedValue(longClickValue);
            }
            functions.Function0 function02 = (functions.Function0) longClickValue;
            composer.endGroup(false);
            ChannelRows.Row(title, label, number, true, function0, function02, rowModifier, false, composer, 3072, 128);
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return core.Unit.INSTANCE;
    }
}
