/*
 * Provides three parameterless actions, chosen by kind, over three loosely typed fields. Kinds 0
 * and 1 set a MutableState to false and then launch, in the CoroutineScope held in first, a
 * RefreshJob or a StartupJob built from the AppAction in third. Any other kind treats second as a
 * region, passes its code to the Function1 in first, then calls the Function0 in third.
 */
package app.home;

import app.epg.ui.StartupJob;
import app.tasks.AppAction;

import coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import com.lanvetec.tv.data.models.TvRegion;

import core.Unit;
import androidx.compose.runtime.MutableState;
import functions.Function0;
import functions.Function1;

public final class RegionSelectAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public RegionSelectAction(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ((MutableState) this.second).setValue(Boolean.FALSE);
                RefreshJob job = new RefreshJob((AppAction) this.third, null);
                BuildersKt.launch((CoroutineScope) this.first, null, null, job, 3);
                return Unit.INSTANCE;
            }
            case 1: {
                ((MutableState) this.second).setValue(Boolean.FALSE);
                StartupJob job = new StartupJob((AppAction) this.third, null);
                BuildersKt.launch((CoroutineScope) this.first, null, null, job, 3);
                return Unit.INSTANCE;
            }
            default: {
                String code = ((TvRegion) this.second).getCode();
                ((Function1) this.first).invoke(code);
                ((Function0) this.third).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
