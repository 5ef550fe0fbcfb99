/*
 * Comparator that asks a base comparator first and uses a second key chosen by kind only on a tie.
 * Kind 0 expects an EpgComparator base over Pairs whose first element is a TvChannel, and breaks
 * ties on the lower-cased channel name. Kind 1, which the one-argument constructor sets, breaks
 * ties with s0.A_2.S applied to the c field of each z0.m_2. Any other kind expects another
 * ChannelComparator as base and breaks ties on the int field g. Nesting instances stacks these
 * tie-breakers.
 */
package app.home;

import com.lanvetec.tv.data.models.TvChannel;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import java.util.Locale;

public final class ChannelComparator implements Comparator {
    // Selects which tie-breaking comparison runs
    public final int kind;
    public final Comparator base;

    public ChannelComparator(Comparator comparator) {
        this.kind = 1;
        this.base = comparator;
    }

    public ChannelComparator(Comparator comparator, int i) {
        this.kind = i;
        this.base = comparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int iCompare;
        switch (this.kind) {
            case 0:
                iCompare = ((EpgComparator) this.base).compare(obj, obj2);
                if (iCompare == 0) {
                    // Lower-casing with Locale.ROOT makes the name tie-break case-insensitive in
                    // the same way on every device locale; for example, "BBC" and "bbc" compare
                    // equal.
                    String lowerCase = ((TvChannel) ((Pair) obj).getFirst()).getName().toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    String lowerCase2 = ((TvChannel) ((Pair) obj2).getFirst()).getName().toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                    iCompare = ComparisonsKt.compareValues(lowerCase, lowerCase2);
                }
                break;
            case 1:
                iCompare = this.base.compare(obj, obj2);
                if (iCompare == 0) {
                    s0.A_2 node = ((z0.m_2) obj).c;
                    s0.A_2 node2 = ((z0.m_2) obj2).c;
                    iCompare = s0.A_2.S.compare(node, node2);
                }
                break;
            default:
                int iCompare2 = ((ChannelComparator) this.base).compare(obj, obj2);
                // Ties are broken by g in ascending order, and this branch returns directly
                // instead of going through iCompare.
                return iCompare2 == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((z0.m_2) obj).g), Integer.valueOf(((z0.m_2) obj2).g)) : iCompare2;
        }
        return iCompare;
    }
}
