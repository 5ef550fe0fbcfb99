/*
 * Item callback whose kind picks how the list is drawn: 0 as a PulsingChannelRow, 1 as a
 * CategoryChipRow, and 2, 3 or any other kind as a section header titled Channels, Movies or
 * Series with the list's size. The skip check comes first and returns early, so no branch runs on
 * a skipped pass.
 */
package app.home;

import app.ui.ChannelComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SectionItems implements Function3 {
    // Selects which item body is rendered
    public final int kind;
    public final List items;

    public SectionItems(int i, List list) {
        this.kind = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        v.c_2 item = (v.c_2) obj;
        H.p_2 composer = (H.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        if ((intValue & 17) == 16 && composer.B()) {
            composer.P();
            return Unit.INSTANCE;
        }
        switch (this.kind) {
            case 0:
                HomeUi.PulsingChannelRow(this.items, androidx.compose.foundation.layout.a_2.o(T.l_2.a, 0.0f, 4, 1), composer, 48);
                break;
            case 1:
                HomeUi.CategoryChipRow(this.items, androidx.compose.foundation.layout.a_2.o(T.l_2.a, 0.0f, 4, 1), composer, 48);
                break;
            case 2:
                // Headers read only items.size(), so an empty list shows a count of 0.
                ChannelComposablesKt.sectionHeader(this.items.size(), 6, composer, "Channels");
                break;
            case 3:
                ChannelComposablesKt.sectionHeader(this.items.size(), 6, composer, "Movies");
                break;
            default:
                ChannelComposablesKt.sectionHeader(this.items.size(), 6, composer, "Series");
                break;
        }
        return Unit.INSTANCE;
    }
}
