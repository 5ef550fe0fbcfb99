/*
 * Stores the arguments of one of two composable calls and replays that call when invoked with a
 * composer. The seven-argument constructor keeps a region, a map, a list and two callbacks for
 * RegionSection. The six-argument one fixes kind at 2 and keeps two strings and three functions
 * for HomeTabs. The shared primary, secondary, tertiary and fallback fields hold whichever set
 * applies, so the casts in each branch rely on kind matching the constructor used.
 */
package app.epg.ui;

import com.lanvetec.tv.data.models.TvRegion;

import app.home.HomeUi;
import app.playback.compose.Screen;
import compose.ComposeUtils;
import compose.Composer;
import kotlin.Function;
import core.Unit;
import functions.BinaryLambda;
import functions.Function0;
import functions.Function1;

import java.util.List;
import java.util.Map;

public final class RegionContent implements BinaryLambda {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Function1 onAction;
    public final Function fallback;
    public final int changedFlags;

    public RegionContent(String primary, String secondary, Function1 onAction, Function0 tertiary, Function0 fallback, int changedFlags) {
        this.kind = 2;
        Screen screen = Screen.Home;
        this.primary = primary;
        this.secondary = secondary;
        this.onAction = onAction;
        this.tertiary = tertiary;
        this.fallback = fallback;
        this.changedFlags = changedFlags;
    }

    /**
     * kind comes from the caller. Only 0 and 1 reach RegionSection, and both do the same thing;
     * any other value reaches the HomeTabs branch, whose String and Function0 casts fit only the
     * other constructor's fields.
     */
    public RegionContent(TvRegion tvRegion, Map map, List list, Function1 onAction, Function1 fallback, int changedFlags, int kind) {
        this.kind = kind;
        this.primary = tvRegion;
        this.secondary = map;
        this.tertiary = list;
        this.onAction = onAction;
        this.fallback = fallback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Unit unit = Unit.INSTANCE;
        Object secondary = this.secondary;
        Object primary = this.primary;
        Function fallback = this.fallback;
        Object tertiary = this.tertiary;
        int changedFlags = this.changedFlags;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                GridComposablesKt.RegionSection((TvRegion) primary, (Map) secondary, (List) tertiary, this.onAction, (Function1) fallback, composer, ComposeUtils.updateChangedFlags(changedFlags | 1));
                return unit;
            case 1:
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                GridComposablesKt.RegionSection((TvRegion) primary, (Map) secondary, (List) tertiary, this.onAction, (Function1) fallback, composer2, ComposeUtils.updateChangedFlags(changedFlags | 1));
                return unit;
            default:
                Composer composer3 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int updatedFlags = ComposeUtils.updateChangedFlags(changedFlags | 1);
                Screen screen = Screen.Home;
                HomeUi.HomeTabs((String) primary, (String) secondary, this.onAction, (Function0) tertiary, (Function0) fallback, composer3, updatedFlags);
                return unit;
        }
    }
}
