/*
 * Holds two Compose lambdas, chosen by kind, both built around the stored Function0. Kind 0 is
 * lazy-list item content that draws the switch-country button with that function as its action.
 * Any other kind turns a Modifier into one with a key-event handler. That handler is built from
 * the function plus a pressed flag and a long state, which are remembered across recompositions,
 * so the handler works on state that outlives a single composition.
 */
package app.home;

import app.epg.ui.KeyEventHandler;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.input.key.KeyInputModifierKt;

import core.Unit;
import runtime.Composer;
import runtime.ComposeUtils;
import runtime.ComposerEmpty;
import runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import runtime.SnapshotPolicy;
import functions.ComposableFunction3;
import functions.Function0;
import functions.Function1;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class KeyInputModifier implements ComposableFunction3 {
    public final int kind;
    public final Function0 $content;

    public KeyInputModifier(int i, Function0 function0) {
        this.kind = i;
        this.$content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int i = ((Number) obj3).intValue();
                // Skips only when bit 16 marks the scope unchanged, bit 0 is clear and the
                // composer allows skipping.
                if ((i & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    HomeUi.SwitchCountryButton(this.$content, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                composer.startReplaceGroup(-2039722363);
                composer.startReplaceGroup(-967871196);
                Object pressedValue = composer.rememberedValue();
                SnapshotPolicy empty = ComposerEmpty.EMPTY;
                // Both states are created once, on first composition, with pressed false and the
                // long at 0; later compositions get the same objects back.
                if (pressedValue == empty) {
                    pressedValue = ComposeUtils.mutableStateOf(Boolean.FALSE, SnapshotPolicy.STRUCTURAL);
                    composer.updateRememberedValue(pressedValue);
                }
                MutableState pressed = (MutableState) pressedValue;
                composer.end(false);
                composer.startReplaceGroup(-967869371);
                Object pressTimeValue = composer.rememberedValue();
                if (pressTimeValue == empty) {
                    pressTimeValue = ComposeUtils.mutableLongStateOf(0L);
                    composer.updateRememberedValue(pressTimeValue);
                }
                MutableLongState pressTime = (MutableLongState) pressTimeValue;
                composer.end(false);
                composer.startReplaceGroup(-967866054);
                Function0 content = this.$content;
                boolean contentChanged = composer.changed(content);
                Object handlerValue = composer.rememberedValue();
                // The handler is rebuilt when $content changes, so it calls the current action,
                // but it keeps the same pressed and long states, which are never recreated here.
                if (contentChanged || handlerValue == empty) {
                    handlerValue = new KeyEventHandler(pressed, content, pressTime);
                    composer.updateRememberedValue(handlerValue);
                }
                Function1 handler = (Function1) handlerValue;
                composer.end(false);
                // Each startReplaceGroup above is matched by an end(false) in reverse order, and
                // the outermost one ends just before the result is returned.
                Modifier result = KeyInputModifierKt.onKeyEvent(modifier, handler);
                composer.end(false);
                return result;
            }
        }
    }
}
