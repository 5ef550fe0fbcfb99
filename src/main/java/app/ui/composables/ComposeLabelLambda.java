/*
 * Holds two strings and a flags value and, on invoke with a Composer, renders them with one of
 * four two-string composables selected by variant. Every branch sets the lowest flag bit, passes
 * the result through updateChangedFlags and returns Unit.INSTANCE.
 */
package app.ui.composables;

import app.epg.ui.LiveTvKt;

import app.ui.UiHelpers;

import channels.ChannelComposablesKt;

import compose.ComposeUtils;
import compose.Composer;

import functions.BinaryLambda;

import lang.Unit;

public final class ComposeLabelLambda implements BinaryLambda {

    public final String first;

    public final String second;

    // Selects which composable this lambda forwards to.
    public final int variant;

    public final int changed;

    /**
     * Parameters arrive as changed, variant, first, second, an order unlike the field layout.
     * Because both leading values are int, swapping them compiles and silently picks another
     * branch.
     */
    public ComposeLabelLambda(int changed, int variant, String first, String second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0, 1 and 2 map to labeledText, watchingBrowsingSection and titleWithSubtitle,
        // and any other value, negative ones included, renders InfoRow.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // For changed = 6 the composable receives updateChangedFlags(7).
                int updatedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
                ChannelComposablesKt.labeledText(this.first, this.second, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                LiveTvKt.watchingBrowsingSection(this.first, this.second, composer2, updatedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags3 = ComposeUtils.updateChangedFlags(this.changed | 1);
                LiveTvKt.titleWithSubtitle(this.first, this.second, composer3, updatedFlags3);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags4 = ComposeUtils.updateChangedFlags(this.changed | 1);
                UiHelpers.InfoRow(this.first, this.second, composer4, updatedFlags4);
                return Unit.INSTANCE;
        }
    }
}
