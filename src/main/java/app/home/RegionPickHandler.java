/*
 * Callback that receives a region code, launches a country-loading coroutine in the stored scope
 * for the application object and that code, then sets the needs-region state to false. The state
 * is cleared right after the launch, before the loading finishes. Kind 0 uses CountryLoader and
 * any other kind uses CountryLoadJob; the branches are otherwise the same.
 */
package app.home;

import app.epg.ui.CountryLoadJob;

import coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import com.lanvetec.tv.LanvetecApp;

import core.Unit;
import androidx.compose.runtime.MutableState;
import functions.Function1;

public final class RegionPickHandler implements Function1 {
    public final int kind;
    public final LanvetecApp $app;
    public final MutableState $needsRegion$delegate;
    public final CoroutineScope $scope;

    public RegionPickHandler(CoroutineScope coroutineScope, LanvetecApp lanvetecApp, MutableState mutableState, int i) {
        this.kind = i;
        this.$scope = coroutineScope;
        this.$app = lanvetecApp;
        this.$needsRegion$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to String, so any other type throws before anything is launched.
        String code = (String) obj;
        switch (this.kind) {
            case 0:
                BuildersKt.launch(this.$scope, null, null, new CountryLoader(null, this.$app, code), 3);
                this.$needsRegion$delegate.setValue(false);
                return Unit.INSTANCE;
            default:
                BuildersKt.launch(this.$scope, null, null, new CountryLoadJob(null, this.$app, code), 3);
                this.$needsRegion$delegate.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
