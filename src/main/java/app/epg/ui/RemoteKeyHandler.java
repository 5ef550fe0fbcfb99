/*
 * Key handler that returns TRUE for keys it handles and FALSE otherwise. For events whose type
 * matches 2, it stores the current time in the player LongState when selection is enabled. Then,
 * on the next or previous key, it asks ReadyState for the neighboring channel id and passes it to
 * HomeViewModel.selectIndex.
 */
package app.epg.ui;

import android.view.KeyEvent;

import functions.Function1;
import input.ChannelComposablesKt;
import input.ComposeKeyEvent;
import input.Keys;
import internal.Checks;
import keys.KeyCodes;
import runtime.LongState;
import androidx.compose.runtime.MutableState;
import util.UiUtils;

public final class RemoteKeyHandler implements Function1 {
    public final ReadyState state;
    public final HomeViewModel $remoteKeyAction;
    public final MutableState $selectionEnabled$delegate;
    public final LongState player;

    public RemoteKeyHandler(ReadyState readyState, MutableState mutableState, LongState longState, HomeViewModel homeViewModel) {
        this.state = readyState;
        this.$selectionEnabled$delegate = mutableState;
        this.player = longState;
        this.$remoteKeyAction = homeViewModel;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        int eventType;
        KeyEvent keyEvent = ((ComposeKeyEvent) obj).nativeKeyEvent;
        Checks.checkParameter(keyEvent, "ev");
        eventType = ChannelComposablesKt.getType(keyEvent);
        // Every other event type returns FALSE with no side effects.
        if (UiUtils.sameType(eventType, 2)) {
            if (((Boolean) this.$selectionEnabled$delegate.getValue()).booleanValue()) {
                // The time is stored before the null check on state, so it is updated even when
                // the key is then reported as not handled.
                this.player.setLongValue(System.currentTimeMillis());
            }
            ReadyState readyState = this.state;
            if (readyState == null) {
                return Boolean.FALSE;
            }
            long key = KeyCodes.toKey(keyEvent.getKeyCode());
            if (Keys.same(key, Keys.nextKey)) {
                // nextChannelId with 1 or -1 gives the neighbor; a null result means there is
                // none, and the key still counts as handled.
                Number nextChannelId = readyState.nextChannelId(1);
                if (nextChannelId != null) {
                    this.$remoteKeyAction.selectIndex(nextChannelId.intValue());
                }
            } else {
                // Any key other than next or previous returns FALSE.
                if (!Keys.same(key, Keys.previousKey)) {
                    return Boolean.FALSE;
                }
                Number previousChannelId = readyState.nextChannelId(-1);
                if (previousChannelId != null) {
                    this.$remoteKeyAction.selectIndex(previousChannelId.intValue());
                }
            }
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
