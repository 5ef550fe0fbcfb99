/*
 * Three orderings over Pairs, picked by kind. Kind 0 reads the EpgEntry in each second slot and
 * orders by programme length, longest first. Kind 1 puts pairs with a non-null second value ahead
 * of pairs with a null one. Any other kind orders by the Integer second value, largest first.
 * Every branch gets its descending order by passing the right-hand argument to compareValues
 * first.
 */
package app.home;

import com.lanvetec.tv.data.models.EpgEntry;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class EpgComparator implements Comparator {
    // Selects which comparison runs
    public final int kind;

    public EpgComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int result;
        Long rightDuration;
        // Starts at 0 so that a left entry missing its start or stop time counts as length 0, the
        // same fallback the right side uses.
        long leftDuration = 0L;
        switch (this.kind) {
            case 0:
                // Longer programmes first
                Pair pair = (Pair) obj2;
                EpgEntry epgEntry = (EpgEntry) pair.getSecond();
                Long startMillis = epgEntry.startMillis();
                if (startMillis != null) {
                    long start = startMillis.longValue();
                    Long stopMillis = epgEntry.stopMillis();
                    if (stopMillis != null) {
                        rightDuration = Long.valueOf(a.a_2.w(stopMillis.longValue() - start, 0L));
                    } else {
                        rightDuration = 0L;
                    }
                } else {
                    rightDuration = 0L;
                }
                Pair pair2 = (Pair) obj;
                EpgEntry epgEntry2 = (EpgEntry) pair2.getSecond();
                Long startMillis2 = epgEntry2.startMillis();
                if (startMillis2 != null) {
                    long start2 = startMillis2.longValue();
                    Long stopMillis2 = epgEntry2.stopMillis();
                    if (stopMillis2 != null) {
                        leftDuration = a.a_2.w(stopMillis2.longValue() - start2, 0L);
                    }
                }
                // Because the right side comes first, the order is descending. A 60-minute entry
                // on the right against a 30-minute one on the left gives a positive result, so the
                // longer entry sorts first.
                result = ComparisonsKt.compareValues(rightDuration, leftDuration);
                break;
            case 1:
                // compareValues orders false before true, so reversing the arguments puts pairs
                // with a present second value first.
                result = ComparisonsKt.compareValues(((Pair) obj2).getSecond() != null, ((Pair) obj).getSecond() != null);
                break;
            default:
                // compareValues treats null as smallest, so with the arguments reversed, pairs
                // with a null Integer sort last.
                result = ComparisonsKt.compareValues((Integer) ((Pair) obj2).getSecond(), (Integer) ((Pair) obj).getSecond());
                break;
        }
        return result;
    }
}
