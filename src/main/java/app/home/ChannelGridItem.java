/*
 * Item callback with two bodies chosen by constructor. Kind 0 passes a channel list to
 * HomeUi.ChannelCardRow. Kind 1 draws an "All" entry through LiveTvKt.channelCountLabel, with a
 * count equal to the sum of every SubCategory's channelCount. Each body wraps onSelect in a
 * forwarder: IntForwarder for kind 0, SelectionForwarder for kind 1. The wrapper is handed to
 * composer.e0 and reused from composer.K() until composer.f reports that onSelect changed.
 */
package app.home;

import app.epg.ui.LiveTvKt;
import app.epg.ui.SelectionForwarder;
import app.epg.ui.SubCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ChannelGridItem implements Function3 {
    // Selects which item body is rendered
    public final int kind;
    public final List items;
    /**
     * The type depends on kind: a Function0 handed to ChannelCardRow for kind 0, and a possibly
     * null String for kind 1, where null turns into a true argument.
     */
    public final Object extra;
    public final Function1 onSelect;

    /**
     * Sets kind 1, and the list must hold SubCategory elements because invoke iterates it as such.
     */
    public ChannelGridItem(ArrayList arrayList, String str, Function1 function1) {
        this.kind = 1;
        this.items = arrayList;
        this.extra = str;
        this.onSelect = function1;
    }

    public ChannelGridItem(List list, Function1 function1, Function0 function0) {
        this.kind = 0;
        this.items = list;
        this.onSelect = function1;
        this.extra = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                v.c_2 item = (v.c_2) obj;
                H.p_2 composer = (H.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                if ((intValue & 17) == 16 && composer.B()) {
                    composer.P();
                } else {
                    composer.U(2016318347);
                    Function1 onSelect = this.onSelect;
                    boolean changed = composer.f(onSelect);
                    Object remembered = composer.K();
                    // A new wrapper is built only when composer.f(onSelect) is true or
                    // composer.K() returns H.l_2.a; otherwise the value from K() is reused as is.
                    if (changed || remembered == H.l_2.a) {
                        remembered = new IntForwarder(0, onSelect);
                        composer.e0(remembered);
                    }
                    Function1 forwarder = (Function1) remembered;
                    composer.p(false);
                    T.o_2 modifier = androidx.compose.foundation.layout.a_2.o(T.l_2.a, 0.0f, 6, 1);
                    HomeUi.ChannelCardRow(this.items, forwarder, (Function0) this.extra, modifier, composer, 3072);
                }
                return Unit.INSTANCE;
            }
            default: {
                v.c_2 item = (v.c_2) obj;
                H.p_2 composer = (H.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                if ((intValue & 17) == 16 && composer.B()) {
                    composer.P();
                } else {
                    int total = 0;
                    // The total is recomputed on every draw. For example, sub-categories with 12,
                    // 5 and 0 channels give 17, and an empty list gives 0.
                    for (SubCategory subCategory : (ArrayList<SubCategory>) this.items) {
                        total += subCategory.channelCount;
                    }
                    // The third argument to channelCountLabel is true exactly when the stored
                    // String is null.
                    boolean noneSelected = ((String) this.extra) == null;
                    composer.U(-44910286);
                    Function1 onSelect = this.onSelect;
                    boolean changed = composer.f(onSelect);
                    Object remembered = composer.K();
                    if (changed || remembered == H.l_2.a) {
                        remembered = new SelectionForwarder(2, onSelect);
                        composer.e0(remembered);
                    }
                    Function0 onAll = (Function0) remembered;
                    composer.p(false);
                    LiveTvKt.channelCountLabel("All", total, noneSelected, onAll, composer, 6);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
