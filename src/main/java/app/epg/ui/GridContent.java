/*
 * Captures every argument of a PickerSheet call: the channel and program lists, the per-channel
 * EPG map, two row lists, five one-argument callbacks, a dismiss action and a modifier. It repeats
 * that call when invoked with a composer. The two int fields carry the caller's change masks, so
 * the replayed call gets them back.
 */
package app.epg.ui;

import androidx.compose.ui.Modifier;
import compose.ComposeUtils;
import compose.Composer;
import core.Unit;
import functions.BinaryLambda;
import functions.Function0;
import functions.Function1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class GridContent implements BinaryLambda {
    public final List channels;
    public final List programs;
    public final HashMap epgByChannel;
    public final ArrayList visibleRows;
    public final ArrayList pinnedRows;
    public final Function1 onScroll;
    public final Function1 onTap;
    public final Function1 onPlay;
    public final Function1 onLoad;
    public final Function1 onRetry;
    public final Function0 onDismiss;
    public final Modifier modifier;
    /**
     * Passed to PickerSheet after updateChangedFlags; only this first mask has its low bit forced
     * on.
     */
    public final int changedFlags;
    public final int changedBits;

    public GridContent(List channels, List programs, HashMap epgByChannel, ArrayList visibleRows, ArrayList pinnedRows, Function1 onScroll, Function1 onTap, Function1 onPlay, Function1 onLoad, Function1 onRetry, Function0 onDismiss, Modifier modifier, int changedFlags, int changedBits) {
        this.channels = channels;
        this.programs = programs;
        this.epgByChannel = epgByChannel;
        this.visibleRows = visibleRows;
        this.pinnedRows = pinnedRows;
        this.onScroll = onScroll;
        this.onTap = onTap;
        this.onPlay = onPlay;
        this.onLoad = onLoad;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        int updatedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        int updatedBits = ComposeUtils.updateChangedFlags(this.changedBits);
        // Arguments follow the constructor's order, so any change to the fields must stay in step
        // with PickerSheet's parameter list.
        GridComposablesKt.PickerSheet(this.channels, this.programs, this.epgByChannel, this.visibleRows, this.pinnedRows, this.onScroll, this.onTap, this.onPlay, this.onLoad, this.onRetry, this.onDismiss, this.modifier, composer, updatedFlags, updatedBits);
        return Unit.INSTANCE;
    }
}
