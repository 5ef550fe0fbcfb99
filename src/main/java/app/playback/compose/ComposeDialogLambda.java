/*
 * Packs the arguments of four button-like composables into one Q3.e_2 object. Each constructor
 * fixes a mode, and p dispatches on it, calling ChannelComposablesKt.ChannelActionButton (0),
 * ChipsKt.ChipButton (1), UiHelpers.ActionButton (2) or CountryPickerKt.RegionCard (3). Each call
 * gets the stored title, flags, enabled value, action and payload plus the composer. payload is a
 * String in mode 3 and a Y.o_2 in the others, so each constructor's parameter types match the cast
 * its mode performs.
 */
package app.playback.compose;

import D3.A_2;

import app.epg.ui.CountryPickerKt;

import app.ui.UiHelpers;

import channels.ChannelComposablesKt;

import chips.ChipsKt;

public final class ComposeDialogLambda implements Q3.e_2 {
    public final int mode;
    public final boolean enabled;
    public final int changed;
    public final Q3.a_2 action;
    public final String title;
    public final int flags;
    public final Object payload;

    /**
     * Mode 3 (RegionCard): the second string argument becomes payload.
     */
    public ComposeDialogLambda(String str, int i2, String str2, boolean z, Q3.a_2 function0, int i3) {
        this.mode = 3;
        this.title = str;
        this.flags = i2;
        this.payload = str2;
        this.enabled = z;
        this.action = function0;
        this.changed = i3;
    }

    @Override
    public final Object p(Object composerArg, Object changedArg) {
        // Modes 0, 1 and 3 set the low bit of changed, pass it through H.d_2.Z and pass flags as
        // is; mode 2 does the reverse. In every branch the second argument is only cast-checked as
        // an Integer.
        switch (this.mode) {
            case 0:
                ((Integer) changedArg).intValue();
                ChannelComposablesKt.ChannelActionButton(this.flags, H.d_2.Z(this.changed | 1), (H.p_2) composerArg, this.action, (Y.o_2) this.payload, this.title, this.enabled);
                return A_2.a;
            case 1:
                ((Integer) changedArg).intValue();
                ChipsKt.ChipButton(this.flags, H.d_2.Z(this.changed | 1), (H.p_2) composerArg, this.action, (Y.o_2) this.payload, this.title, this.enabled);
                return A_2.a;
            case 2:
                ((Integer) changedArg).getClass();
                UiHelpers.ActionButton(H.d_2.Z(this.flags | 1), this.changed, (H.p_2) composerArg, this.action, (Y.o_2) this.payload, this.title, this.enabled);
                return A_2.a;
            default:
                ((Integer) changedArg).intValue();
                CountryPickerKt.RegionCard(this.title, this.flags, (String) this.payload, this.enabled, this.action, (H.p_2) composerArg, H.d_2.Z(this.changed | 1));
                return A_2.a;
        }
    }

    /**
     * Mode 2 (ActionButton): i2 lands in flags, which is the value p ORs with 1 for this mode.
     */
    public ComposeDialogLambda(String str, boolean z, Y.o_2 payload, Q3.a_2 function0, int i2, int i3) {
        this.mode = 2;
        this.title = str;
        this.enabled = z;
        this.payload = payload;
        this.action = function0;
        this.flags = i2;
        this.changed = i3;
    }

    /**
     * Mode 1 (ChipButton) takes the same values as the mode 0 constructor below. The two differ
     * only in the order of function0 and payload, which keeps the overload signatures distinct.
     */
    public ComposeDialogLambda(String str, int i2, boolean z, Y.o_2 payload, Q3.a_2 function0, int i3) {
        this.mode = 1;
        this.title = str;
        this.flags = i2;
        this.enabled = z;
        this.payload = payload;
        this.action = function0;
        this.changed = i3;
    }

    /**
     * Mode 0 (ChannelActionButton).
     */
    public ComposeDialogLambda(String title, int i2, boolean z, Q3.a_2 function0, Y.o_2 payload, int i3) {
        this.mode = 0;
        this.title = title;
        this.flags = i2;
        this.enabled = z;
        this.action = function0;
        this.payload = payload;
        this.changed = i3;
    }
}
