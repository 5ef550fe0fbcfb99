/*
 * Re-invokes composable functions: each instance stores the arguments of one call and, when
 * invoked with a composer, calls that function again with them. The kind picks the target: 0 a
 * channel card row, 1 a country row, 2 an error message, and any other value a category grid.
 * Every call sets the lowest bit of the stored flags and passes them through updateChangedFlags.
 */
package app.home;

import app.api.TvApi;
import app.detail.TvUiKt;
import app.epg.ui.CountryPickerKt;
import app.epg.ui.LiveTvKt;
import androidx.compose.ui.Modifier;
import app.series.ReadyState;

import core.Unit;
import runtime.Composer;
import runtime.ComposeUtils;
import functions.BinaryLambda;
import functions.Function0;
import functions.Function1;

import java.util.List;

public final class ScreenContentLambda implements BinaryLambda {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;
    public final int kind;

    /**
     * Parameters are not stored in order: obj2 goes to third and obj3 to second, which is how
     * kinds 0 and 2 read them back.
     */
    public ScreenContentLambda(Object obj, Object obj2, Function0 obj3, Object obj4, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.third = obj2;
        this.second = obj3;
        this.fourth = obj4;
        this.changed = i;
    }

    /**
     * Fixes kind 1: the three strings go to first, third and fourth and the action to second, the
     * slots CountryRow reads.
     */
    public ScreenContentLambda(String str, String str2, String str3, Function0<Unit> function0, int i) {
        this.kind = 1;
        this.first = str;
        this.third = str2;
        this.fourth = str3;
        this.second = function0;
        this.changed = i;
    }

    /**
     * Fixes kind 3, which the default branch handles, with the four values stored in constructor
     * order.
     */
    public ScreenContentLambda(ReadyState readyState, TvApi tvApi, Function1 function1, Function1 function12, int i) {
        this.kind = 3;
        this.first = readyState;
        this.second = tvApi;
        this.third = function1;
        this.fourth = function12;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Argument order differs from field order here: third, the Function1, comes before
                // second, the Function0.
                HomeUi.ChannelCardRow((List) this.first, (Function1) this.third, (Function0) this.second, (Modifier) this.fourth, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                CountryPickerKt.CountryRow((String) this.first, (String) this.third, (String) this.fourth, (Function0) this.second, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                LiveTvKt.errorMessage((String) this.first, (String) this.third, (Function0) this.second, (Function0) this.fourth, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                TvUiKt.categoryGrid((ReadyState) this.first, (TvApi) this.second, (Function1) this.third, (Function1) this.fourth, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
