/*
 * Key handler that turns Enter and the D-pad center key into calls to onSelect, keeping a
 * focusState flag and a PressTimer between calls. A type-2 Enter event selects at once. A type-2
 * center event with repeat count 0 records the press time and clears the flag. A long press that
 * arrives while the flag is clear selects and sets the flag. The type-1 center event (the release)
 * then either clears a flag set by that long press, or selects if the key was held at least 500
 * ms. Every other event returns false.
 */
package app.epg.ui;

import android.os.SystemClock;
import android.view.KeyEvent;

public final class KeyEventHandler implements functions.Function1 {
    public final state.PressTimer pressTimer;
    public final functions.Function0 onSelect;
    /**
     * True once the current press has already selected; it stops the release from selecting a
     * second time.
     */
    public final state.MutableState focusState;

    public KeyEventHandler(state.MutableState mutableState, functions.Function0 function0, state.PressTimer timer) {
        this.focusState = mutableState;
        this.onSelect = function0;
        this.pressTimer = timer;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        keys.KeyInput keyInput = (keys.KeyInput) obj;
        KeyEvent keyEvent = keyInput.event;
        lang.Checks.checkNotNullParameter(keyEvent, "ev");
        state.MutableState mutableState = this.focusState;
        functions.Function0 function0 = this.onSelect;
        if (errors.Helpers.sameType(keys.KeyTypes.typeOf(keyEvent), 2) && keys.KeyCode.matches(keymap.Keys.fromCode(keyEvent.getKeyCode()), keys.KeyCode.Enter)) {
            mutableState.setValue(Boolean.TRUE);
            function0.invoke();
            return Boolean.TRUE;
        }
        // Only the first event of a press (repeat count 0) restarts the timer, so repeats while
        // the key is held do not move the start time.
        if (errors.Helpers.sameType(keys.KeyTypes.typeOf(keyEvent), 2) && keys.KeyCode.matches(keymap.Keys.fromCode(keyEvent.getKeyCode()), keys.KeyCode.DirectionCenter) && keyEvent.getRepeatCount() == 0) {
            this.pressTimer.setLongValue(SystemClock.uptimeMillis());
            mutableState.setValue(Boolean.FALSE);
            return Boolean.FALSE;
        }
        if (errors.Helpers.sameType(keys.KeyTypes.typeOf(keyEvent), 2) && keys.KeyCode.matches(keymap.Keys.fromCode(keyEvent.getKeyCode()), keys.KeyCode.DirectionCenter) && keyEvent.isLongPress() && !((Boolean) mutableState.getValue()).booleanValue()) {
            mutableState.setValue(Boolean.TRUE);
            function0.invoke();
            return Boolean.TRUE;
        }
        // Every event except a type-1 center event ends here, including type-2 center events that
        // matched none of the branches above.
        if (errors.Helpers.sameType(keys.KeyTypes.typeOf(keyEvent), 2) && keys.KeyCode.matches(keymap.Keys.fromCode(keyEvent.getKeyCode()), keys.KeyCode.DirectionCenter) || !errors.Helpers.sameType(keys.KeyTypes.typeOf(keyEvent), 1) || !keys.KeyCode.matches(keymap.Keys.fromCode(keyEvent.getKeyCode()), keys.KeyCode.DirectionCenter)) {
            return Boolean.FALSE;
        }
        // Held time counts from the recorded press. With no recorded press the timer holds 0, and
        // the held time counts as 0, so the release does not select.
        long heldMillis = this.pressTimer.getLongValue() == 0L ? 0L : SystemClock.uptimeMillis() - this.pressTimer.getLongValue();
        // The timer is cleared before the decision, so a later release with no new recorded press
        // measures 0.
        this.pressTimer.setLongValue(0L);
        if (!((Boolean) mutableState.getValue()).booleanValue()) {
            // For example, a press recorded at 10000 ms and a release at 10650 ms give 650, which
            // selects; a release at 10300 ms gives 300 and returns false.
            if (heldMillis >= 500) {
                function0.invoke();
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        // The long press already selected, so the release only clears the flag and returns true;
        // each press therefore selects at most once.
        mutableState.setValue(Boolean.FALSE);
        return Boolean.TRUE;
    }
}
