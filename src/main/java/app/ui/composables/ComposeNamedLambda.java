/*
 * Stores one string and a flags value and, when invoked with a Composer, passes the string to a
 * single-text composable chosen by variant across ten branches. Nine distinct composables are
 * reachable, because variants 2 and 3 both go to QualityBadge. Each branch casts the first
 * argument to Composer and unboxes the second. It then ORs 1 into changed, runs that through
 * ComposeUtils.updateChangedFlags and returns Unit.INSTANCE after the call.
 */
package app.ui.composables;

import app.detail.DetailUi;

import app.epg.ui.EpgScreenKt;

import app.home.HomeUi;

import app.ui.UiHelpers;

import channels.ChannelComposablesKt;

import compose.ComposeUtils;
import compose.Composer;

import functions.BinaryLambda;

import lang.Unit;

import tags.TagChips;

public final class ComposeNamedLambda implements BinaryLambda {

    /**
     * The only content argument; every branch passes it unchanged as the composable's first
     * parameter.
     */
    public final String text;

    /**
     * Never modified by invoke; each call ORs 1 into a local copy instead.
     */
    public final int changed;

    // Selects which composable this lambda forwards to.
    public final int variant;

    /**
     * Variant comes last in the parameter list but is assigned first. Because changed and variant
     * are both int, callers that swap them silently choose a different branch.
     */
    public ComposeNamedLambda(String text, int changed, int variant) {
        this.variant = variant;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0 through 8 each have a case, and any other value, such as 9 or -1, reaches
        // default and renders DetailUi.SectionLabel.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // For changed = 4 the value handed on is updateChangedFlags(5).
                int updatedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
                ChannelComposablesKt.sectionTitle(this.text, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                HomeUi.EventChip(this.text, composer2, updatedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags3 = ComposeUtils.updateChangedFlags(this.changed | 1);
                // Variants 2 and 3 make the same call, so either value renders a QualityBadge for
                // the text.
                EpgScreenKt.QualityBadge(this.text, composer3, updatedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags4 = ComposeUtils.updateChangedFlags(this.changed | 1);
                EpgScreenKt.QualityBadge(this.text, composer4, updatedFlags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags5 = ComposeUtils.updateChangedFlags(this.changed | 1);
                UiHelpers.SectionHeader(this.text, composer5, updatedFlags5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags6 = ComposeUtils.updateChangedFlags(this.changed | 1);
                UiHelpers.RatingBadge(this.text, composer6, updatedFlags6);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags7 = ComposeUtils.updateChangedFlags(this.changed | 1);
                TagChips.tagChip(this.text, composer7, updatedFlags7);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags8 = ComposeUtils.updateChangedFlags(this.changed | 1);
                ChannelComposablesKt.channelPlayButton(this.text, composer8, updatedFlags8);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags9 = ComposeUtils.updateChangedFlags(this.changed | 1);
                DetailUi.DetailBadge(this.text, composer9, updatedFlags9);
                return Unit.INSTANCE;
            default:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags10 = ComposeUtils.updateChangedFlags(this.changed | 1);
                DetailUi.SectionLabel(this.text, composer10, updatedFlags10);
                return Unit.INSTANCE;
        }
    }
}
