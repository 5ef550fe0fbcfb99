/*
 * Draws a panel holding a column: the title in bold, then a favorite toggle button, a Play button
 * and a Cancel button, separated by spacers. The toggle label switches between remove and add text
 * according to $isFavorite. The toggle and Play actions are each wrapped in ChainedAction so that
 * onClose runs after the chosen action, while Cancel calls onClose directly. A remembered
 * CacheStore is attached to the toggle button through a focus modifier and is also passed to a
 * PlaybackCoroutine that launchEffect starts with Unit as its key. Each remembered value sits in
 * its own replace group so its slot stays stable across recompositions.
 */
package app.epg.ui;

import core.Unit;
import focus.CacheStore;
import font.FontWeight;
import functions.BinaryLambda;
import functions.Function0;
import internal.Checks;
import material.Texts;
import material.Typography;
import material.TypographyLocals;
import runtime.ComposeUtils;
import runtime.Composer;
import runtime.Composers;
import runtime.LocalMap;
import theme.Colors;
import app.detail.TvUiKt;
import ui.EmptyModifier;
import androidx.compose.ui.Modifier;

public final class FavoriteButtonRenderer implements BinaryLambda {
    public final boolean $isFavorite;
    public final Function0 $onPlay;
    public final Function0 $onToggle;
    public final Function0 onClose;
    public final String title;

    public FavoriteButtonRenderer(String str, boolean z, Function0 function0, Function0 function02, Function0 function03) {
        this.title = str;
        this.$isFavorite = z;
        this.$onToggle = function0;
        this.onClose = function02;
        this.$onPlay = function03;
    }

    @Override // functions.BinaryLambda
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the two low bits of the flags are kept; a value of 2 with a skipping composer means
        // nothing is redrawn.
        int iIntValue = ((Number) obj2).intValue() & 3;
        Unit unit = Unit.INSTANCE;
        if (iIntValue == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier widthModifier = androidx.compose.foundation.layout.a_2.v(base, 360);
            float cornerRadius = 14;
            // Built inside out: a_2.v with 360, TvUiKt.clip with a shape rounded by cornerRadius,
            // a_2.b with the sheet background, UiUtils.border of width 1 with the same rounded
            // shape, then a_2.n with 18 and 16. Changing cornerRadius changes the clip and the
            // border together.
            Modifier sheetModifier = androidx.compose.foundation.layout.a_2.n(util.UiUtils.border(androidx.compose.foundation.a_2.b(TvUiKt.clip(widthModifier, corners.RoundedCorners.rounded(cornerRadius)), Colors.sheetBackground, shapes.Shapes.rectangle), 1, Colors.sheetBorder, corners.RoundedCorners.rounded(cornerRadius)), 18, 16);
            // Column layout node, emitted inline
            layouts.ColumnPolicy columnPolicy = layouts.Columns.measurePolicy(layouts.Arrangements.top, ui.Alignment.start, composer, 0);
            // Key hash, locals and the materialized modifier are read before startNode so they can
            // be written into the node right after it is created or reused.
            int keyHash = composer.compositeKeyHash;
            LocalMap locals = composer.currentLocals();
            Modifier materialized = ui.ComposedModifiers.materialize(composer, sheetModifier);
            node.ComposeUiNode.Companion.getClass();
            node.NodeFactory factory = node.NodeSetters.constructor;
            String str = this.title;
            boolean z = this.$isFavorite;
            Function0 function0 = this.$onToggle;
            Function0 function02 = this.onClose;
            Function0 function03 = this.$onPlay;
            composer.startNode();
            // While inserting, a new node is built from the factory; otherwise the existing node
            // is reused, and the setters below update it.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUtils.setComposerValue(composer, node.NodeSetters.setMeasurePolicy, columnPolicy);
            ComposeUtils.setComposerValue(composer, node.NodeSetters.setLocals, locals);
            node.NodeSetter keyHashSetter = node.NodeSetters.setCompositeKeyHash;
            // The key hash is written on insert, or when the remembered value differs from the
            // current hash.
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                helpers.ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }
            ComposeUtils.setComposerValue(composer, node.NodeSetters.setModifier, materialized);
            long textColor = Colors.textPrimary;
            text.TextStyle titleStyle = ((Typography) composer.consume(TypographyLocals.local)).title;
            FontWeight fontWeight = FontWeight.strong;
            Texts.Text(str, null, textColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, titleStyle, composer, 196992, 3072, 57306);
            layouts.Spacers.Spacer(composer, androidx.compose.foundation.layout.a_2.j(base, cornerRadius));
            composer.startReplaceGroup(-1931412167);
            Object cachedFocus = composer.rememberedValue();
            // The CacheStore is created only on first composition and reused afterwards, so the
            // effect and the focus modifier share one instance.
            if (cachedFocus == Composers.EMPTY) {
                cachedFocus = new CacheStore();
                composer.updateRememberedValue(cachedFocus);
            }
            CacheStore focusStore = (CacheStore) cachedFocus;
            composer.end(false);
            composer.startReplaceGroup(-1931410109);
            Object cachedEffect = composer.rememberedValue();
            if (cachedEffect == Composers.EMPTY) {
                // Remembered with no keys, so the effect keeps the CacheStore from first
                // composition, which is the same object focusStore holds.
                cachedEffect = new PlaybackCoroutine(focusStore, null);
                composer.updateRememberedValue(cachedEffect);
            }
            BinaryLambda binaryLambda = (BinaryLambda) cachedEffect;
            composer.end(false);
            // With Unit as the key, recomposition passes the same key each time.
            ComposeUtils.launchEffect(composer, binaryLambda, unit);
            // The label depends only on $isFavorite; the action below is the same in both cases.
            String str2 = z ? "★  Remove from Favorites" : "☆  Add to Favorites";
            long favoriteColor = Colors.accent;
            Modifier focusModifier = androidx.compose.ui.focus.a_2.a(base, focusStore);
            composer.startReplaceGroup(-1931399370);
            // The toggle action is rebuilt when $onToggle or onClose changes.
            boolean toggleChanged = composer.changed(function0) | composer.changed(function02);
            Object cachedToggle = composer.rememberedValue();
            if (toggleChanged || cachedToggle == Composers.EMPTY) {
                cachedToggle = new ChainedAction(function0, function02, 0);
                composer.updateRememberedValue(cachedToggle);
            }
            Function0 toggleAction = (Function0) cachedToggle;
            composer.end(false);
            TvUiKt.menuButton(str2, favoriteColor, focusModifier, toggleAction, composer, 48, 0);
            float smallGap = 6;
            layouts.Spacers.Spacer(composer, androidx.compose.foundation.layout.a_2.j(base, smallGap));
            composer.startReplaceGroup(-1931390100);
            boolean playChanged = composer.changed(function03) | composer.changed(function02);
            Object cachedPlay = composer.rememberedValue();
            if (playChanged || cachedPlay == Composers.EMPTY) {
                // Mode 1 runs $onPlay and then onClose.
                cachedPlay = new ChainedAction(function03, function02, 1);
                composer.updateRememberedValue(cachedPlay);
            }
            Function0 function04 = (Function0) cachedPlay;
            composer.end(false);
            TvUiKt.menuButton("▶  Play", textColor, null, function04, composer, 54, 4);
            layouts.Spacers.Spacer(composer, androidx.compose.foundation.layout.a_2.j(base, smallGap));
            // Cancel gets onClose as is, with no remembered wrapper.
            TvUiKt.menuButton("Cancel", Colors.secondary, null, function02, composer, 54, 4);
            // end(true) closes the column node opened by startNode.
            composer.end(true);
        }
        return unit;
    }
}
