/*
 * Stores the arguments of one CountryItem call so the composer can run that call again. The
 * constructor captures them, and each invoke hands them back to GridComposablesKt.CountryItem with
 * a refreshed flag word and returns Unit.
 */
package app.epg.ui;

import androidx.compose.ui.Modifier;
import compose.ComposeUtils;
import compose.Composer;
import core.Unit;
import functions.BinaryLambda;
import functions.Function0;

/**
 * Calls CountryItem again with the captured arguments when the composer restarts this lambda.
 */
public final class CountryItemRestart implements BinaryLambda {
    public final String title;
    public final String subtitle;
    public final int index;
    public final boolean selected;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Modifier modifier;
    public final boolean focused;
    public final int changedFlags;
    public final int changedBits;

    /**
     * Every field is final, so each restart repeats exactly the same call.
     */
    public CountryItemRestart(String title, String subtitle, int index, boolean selected, Function0 onClick, Function0 onLongClick, Modifier modifier, boolean focused, int changedFlags, int changedBits) {
        this.title = title;
        this.subtitle = subtitle;
        this.index = index;
        this.selected = selected;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.focused = focused;
        // The first int is the changed-flags word that gets bit
        // 1 forced before the call. The second int goes to CountryItem unchanged.
        this.changedFlags = changedFlags;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The cast throws ClassCastException when the first argument is not a Composer.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The flags are OR-ed with 1 before updateChangedFlags runs. For example, a changedFlags
        // of 6 is passed in as 7.
        int updatedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        String subtitle = this.subtitle;
        boolean focused = this.focused;
        int changedBits = this.changedBits;
        // The arguments keep the constructor's order, with the composer placed before the two int
        // words.
        GridComposablesKt.CountryItem(title, subtitle, index, selected, onClick, onLongClick, modifier, focused, composer, updatedFlags, changedBits);
        return Unit.INSTANCE;
    }
}
