/*
 * Writes its argument into one MutableState. A $tmp0 of 0 stores a String as given; any other
 * value passes a LiveChannel through checkParameter and stores it.
 */
package app.epg.ui;

import core.Unit;
import functions.Function1;
import internal.Checks;
import androidx.compose.runtime.MutableState;

public final class ValueSetter implements Function1 {
    public final int $tmp0;
    public final MutableState $warningMessage$delegate;

    public ValueSetter(int i, MutableState mutableState) {
        this.$tmp0 = i;
        this.$warningMessage$delegate = mutableState;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$tmp0) {
            case 0:
                // This branch has no parameter check, so a null String is stored as null.
                String str = (String) obj;
                this.$warningMessage$delegate.setValue(str);
                return Unit.INSTANCE;
            default:
                LiveChannel channel = (LiveChannel) obj;
                Checks.checkParameter(channel, "channel");
                // The same state object receives either type, depending on how the instance was
                // built.
                this.$warningMessage$delegate.setValue(channel);
                return Unit.INSTANCE;
        }
    }
}
