/*
 * Holds the arguments of one of two composable calls and replays that call when invoked with a
 * composer and a changed-flags Integer. kind picks the target: 0 calls SectionHeader with two
 * strings, and 1 calls ChannelRow with a TvApi and a callback. Each constructor fixes kind, so the
 * casts in invoke match the types that constructor stored.
 */
package app.epg.ui;

import app.api.TvApi;
import channels.ChannelComposablesKt;
import compose.ComposeUtils;
import compose.Composer;
import core.Unit;
import functions.BinaryLambda;
import functions.Function0;

public final class DeferredComposable implements BinaryLambda {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int flags;
    public final int changed;

    public DeferredComposable(int flags, int changed, String first, String second) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.flags = flags;
        this.changed = changed;
    }

    public DeferredComposable(TvApi first, int flags, Function0 second, int changed) {
        this.kind = 1;
        this.first = first;
        this.flags = flags;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        Integer integer = (Integer) changedObj;
        // The Integer is only dereferenced, so a null argument throws and its value is otherwise
        // ignored. Kind 0 sets the low bit on flags before updateChangedFlags and passes changed
        // unchanged; kind 1 does the reverse with changed.
        switch (kind) {
            case 0:
                integer.getClass();
                int updatedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
                String secondText = (String) this.second;
                int changed = this.changed;
                GridComposablesKt.SectionHeader((String) this.first, secondText, composer, updatedFlags, changed);
                return Unit.INSTANCE;
            default:
                integer.intValue();
                int updatedChanged = ComposeUtils.updateChangedFlags(this.changed | 1);
                ChannelComposablesKt.ChannelRow((TvApi) first, this.flags, (Function0) this.second, composer, updatedChanged);
                return Unit.INSTANCE;
        }
    }
}
