/*
 * Adapts two composable calls to the two-argument Q3.e_2 interface. The constructor that is used
 * picks the mode, and p forwards the stored arguments plus the composer to
 * ChannelComposablesKt.ChannelList (mode 0) or CountryPickerKt.PinnedSection (mode 1). The fields
 * are shared between the modes, so extra holds a String or a HashMap, and trailing holds a Q3.e_2
 * or a Q3.c_2, depending on the mode.
 */
package app.playback.compose;

import D3.A_2;

import app.epg.ui.CountryPickerKt;

import channels.ChannelComposablesKt;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public final class ComposeContentLambda implements Q3.e_2 {
    public final int mode;
    public final int changed;
    public final Q3.c_2 callback;
    public final Serializable extra;
    public final int flags;
    public final List items;
    public final Object state;
    public final D3.e_2 trailing;

    /**
     * Mode 0 constructor. In p, flags is ORed with 1 and passed through H.d_2.Z, while changed is
     * passed on unchanged.
     */
    public ComposeContentLambda(List items, String extra, Q3.c_2 callback, T.o_2 state, Q3.e_2 trailing, int flags, int changed) {
        this.mode = 0;
        this.items = items;
        this.extra = extra;
        this.callback = callback;
        this.state = state;
        this.trailing = trailing;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object p(Object composerArg, Object changedArg) {
        // In both branches the second argument is only checked by the cast, which throws
        // ClassCastException if it is not an Integer; its value is never read.
        switch (this.mode) {
            case 0:
                H.p_2 composer = (H.p_2) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = H.d_2.Z(this.flags | 1);
                Q3.e_2 trailingContent = (Q3.e_2) this.trailing;
                ChannelComposablesKt.ChannelList(this.items, (String) this.extra, this.callback, (T.o_2) this.state, trailingContent, composer, changedFlags, this.changed);
                return A_2.a;
            default:
                H.p_2 composer2 = (H.p_2) composerArg;
                ((Integer) changedArg).getClass();
                // In mode 1 the roles swap: changed gets its low bit set and goes through H.d_2.Z,
                // and flags is passed as PinnedSection's plain int argument.
                int changedFlags2 = H.d_2.Z(this.changed | 1);
                Q3.c_2 function1 = this.callback;
                Q3.c_2 function12 = (Q3.c_2) this.trailing;
                CountryPickerKt.PinnedSection(this.items, (HashMap) this.extra, this.flags, (Y.o_2) this.state, function1, function12, composer2, changedFlags2);
                return A_2.a;
        }
    }

    /**
     * Mode 1 constructor: hashMap is stored in extra, and function12 is stored in trailing.
     */
    public ComposeContentLambda(List list, HashMap hashMap, int i2, Y.o_2 state, Q3.c_2 function1, Q3.c_2 function12, int i3) {
        this.mode = 1;
        this.items = list;
        this.extra = hashMap;
        this.flags = i2;
        this.state = state;
        this.callback = function1;
        this.trailing = function12;
        this.changed = i3;
    }
}
