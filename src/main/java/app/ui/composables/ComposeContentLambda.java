/*
 * Captures seven arguments plus a flags value and, when invoked with a Composer, forwards them to
 * one of three screen composables chosen by variant. Each constructor fixes variant and fills the
 * generic slots first through seventh, and invoke casts each slot back to the type that
 * constructor stored. A slot mapping changed in a constructor must be changed in its invoke branch
 * as well. Every branch returns Unit.INSTANCE.
 */
package app.ui.composables;

import app.api.AccountStatusRepository;
import app.api.ApiState;
import app.api.TvApi;

import app.epg.ui.EpgScreenKt;

import app.nav.HomeSource;
import app.nav.NavigateAction;

import androidx.compose.ui.Modifier;

import channels.ChannelComposablesKt;

import compose.ComposeUtils;
import compose.Composer;

import functions.BinaryLambda;
import functions.Function1;

import lang.Unit;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ComposeContentLambda implements BinaryLambda {

    // Selects which composable this lambda forwards to.
    public final int variant;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    /**
     * The only typed slot, because every constructor stores a Function1 here.
     */
    public final Function1 fifth;

    public final Object sixth;

    public final Object seventh;

    /**
     * Caller-supplied flags; each branch ORs 1 into a copy and passes
     * ComposeUtils.updateChangedFlags of that to the target composable.
     */
    public final int changed;

    /**
     * Sets variant 1. The Set goes into fourth and the Function1 into fifth, and invoke reads them
     * back in that layout.
     */
    public ComposeContentLambda(List list, Integer num, Map map, Function1 function1, Set set, Function1 function12, Modifier modifier, int changed) {
        this.variant = 1;
        this.first = list;
        this.second = num;
        this.third = map;
        this.fifth = function1;
        this.fourth = set;
        this.sixth = function12;
        this.seventh = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The constructors set only 0, 1 or 2, and 2 is handled by the default branch.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
                ChannelComposablesKt.channelRowsScreen((TvApi) this.first, (ApiState) this.second, (AccountStatusRepository) this.third, (BinaryLambda) this.fourth, this.fifth, (NavigateAction) this.sixth, (HomeSource) this.seventh, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                List list = (List) this.first;
                Integer num = (Integer) this.second;
                Map map = (Map) this.third;
                Function1 function1 = this.fifth;
                // Reads fourth as the Set and fifth as function1, mirroring the variant-1
                // constructor, while ChannelEpgList takes function1 before the set.
                Set set = (Set) this.fourth;
                Function1 function12 = (Function1) this.sixth;
                Modifier modifier = (Modifier) this.seventh;
                EpgScreenKt.ChannelEpgList(list, num, map, function1, set, function12, modifier, composer2, updatedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags3 = ComposeUtils.updateChangedFlags(this.changed | 1);
                // Arguments go in as first, second, third, sixth, fifth, fourth, seventh, because
                // the variant-2 constructor stores its third List in sixth and its BinaryLambda in
                // fourth.
                ChannelComposablesKt.liveTvScreen((String) this.first, (List) this.second, (List) this.third, (List) this.sixth, this.fifth, (BinaryLambda) this.fourth, (Function1) this.seventh, composer3, updatedFlags3);
                return Unit.INSTANCE;
        }
    }

    public ComposeContentLambda(TvApi tvApi, ApiState apiState, AccountStatusRepository accountStatusRepository, BinaryLambda binaryLambda, Function1 function1, NavigateAction navigateAction, HomeSource homeSource, int changed) {
        this.variant = 0;
        this.first = tvApi;
        this.second = apiState;
        this.third = accountStatusRepository;
        this.fourth = binaryLambda;
        this.fifth = function1;
        this.sixth = navigateAction;
        this.seventh = homeSource;
        this.changed = changed;
    }

    public ComposeContentLambda(String str, List list, List list2, List list3, Function1 function1, BinaryLambda binaryLambda, Function1 function12, int changed) {
        this.variant = 2;
        this.first = str;
        this.second = list;
        this.third = list2;
        this.sixth = list3;
        this.fifth = function1;
        this.fourth = binaryLambda;
        this.seventh = function12;
        this.changed = changed;
    }
}
