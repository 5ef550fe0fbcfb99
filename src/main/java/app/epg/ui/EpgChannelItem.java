/*
 * Renders one row of a lazily built channel guide. For the row index it takes the LiveChannel from
 * channels, looks up that channel's EpgEntry list in entriesByChannel, and picks the entry airing
 * now and the one after it by comparing entry times with the shared clock. It then works out
 * whether the channel is the selected one and a favorite, and builds two click actions that wrap
 * onPrimaryClick and onSecondaryClick with the channel in ChannelCallback. Everything is handed to
 * EpgScreenKt.ChannelEpgRow. Each click action is remembered in its own replace group, so it is
 * rebuilt only when its callback or the channel changes.
 */
package app.epg.ui;

import com.lanvetec.tv.data.models.EpgEntry;

import collections.EmptyList;
import core.Unit;
import functions.ComposableFunction4;
import functions.Function0;
import functions.Function1;
import internal.Lambda;
import androidx.compose.foundation.lazy.LazyItemScope;
import runtime.Composer;
import runtime.Composers;
import runtime.LongState;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EpgChannelItem extends Lambda implements ComposableFunction4 {
    /**
     * Read through getLongValue and compared directly with startMillis and stopMillis values.
     */
    public final LongState clock;
    public final List channels;
    public final Set favoriteIds;
    public final Map entriesByChannel;
    public final Function1 onPrimaryClick;
    public final Function1 onSecondaryClick;
    /**
     * Null means no channel is selected, so isSelected is false for every row.
     */
    public final Integer selectedChannelId;

    public EpgChannelItem(List list, Map map, Integer num, Set set, Function1 function1, Function1 function12, LongState clockState) {
        // Arity 4: scope, index, composer and flags.
        super(4);
        this.channels = list;
        this.entriesByChannel = map;
        this.selectedChannelId = num;
        this.favoriteIds = set;
        this.onPrimaryClick = function1;
        this.onSecondaryClick = function12;
        this.clock = clockState;
    }

    @Override // functions.ComposableFunction4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope scope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        // When both the 2 and 4 bits are clear, the composer is asked whether scope changed: 4 is
        // set if it did, 2 if not.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        // The same check for index, using bits 16 and 32.
        if ((changed & 48) == 0) {
            changed |= composer.changedInt(index) ? 32 : 16;
        }
        // The masked flags equal 146 only when 2, 16 and 128 are set and 1 is clear; only then,
        // and only if the composer allows skipping, is the row left as it was.
        if ((changed & 147) != 146 || !composer.getSkipping()) {
            // index must be within channels, or List.get throws.
            LiveChannel channel = (LiveChannel) this.channels.get(index);
            composer.startReplaceGroup(-1805307278);
            Integer channelId = Integer.valueOf(channel.id);
            List list = (List) this.entriesByChannel.get(channelId);
            // A channel with no list is treated as having no entries, so both current and
            // nextEntry end up null.
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            List entries = list;
            // Entry airing right now
            Iterator it = entries.iterator();
            Object found;
            // Linear scan in list order for the first entry with both times set and start <= now <
            // stop; entries missing either time are passed over. Example: with now 1000, an entry
            // 900–1000 is skipped and one 1000–1200 is chosen.
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                found = it.next();
                EpgEntry entry = (EpgEntry) found;
                Long start = entry.startMillis();
                if (start != null) {
                    long startValue = start.longValue();
                    Long stop = entry.stopMillis();
                    if (stop != null) {
                        long stopValue = stop.longValue();
                        long now = this.clock.getLongValue();
                        if (startValue <= now && now < stopValue) {
                            break;
                        }
                    }
                }
            }
            EpgEntry current = (EpgEntry) found;
            // Entry that follows: first one starting at or after the current one ends,
            // otherwise the first one starting later than now
            Object next = null;
            // With an entry airing, the next one is the first in list order whose start is at or
            // after the current stop. A missing start counts as 0. Example: for current 1000–1200,
            // entries starting 1100 and 1200 give 1200.
            if (current != null) {
                Long currentStop = current.stopMillis();
                if (currentStop != null) {
                    long currentStopValue = currentStop.longValue();
                    Iterator it2 = entries.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            next = null;
                            break;
                        }
                        next = it2.next();
                        Long nextStart = ((EpgEntry) next).startMillis();
                        if ((nextStart != null ? nextStart.longValue() : 0L) >= currentStopValue) {
                            break;
                        }
                    }
                }
                EpgEntry following = (EpgEntry) next;
                // If nothing starts at or after the current stop, fall back to the first entry
                // that starts strictly after now.
                if (following == null) {
                    Iterator it3 = entries.iterator();
                    do {
                        if (!it3.hasNext()) {
                            next = null;
                            break;
                        }
                        next = it3.next();
                        Long laterStart = ((EpgEntry) next).startMillis();
                        if ((laterStart != null ? laterStart.longValue() : 0L) > this.clock.getLongValue()) {
                            break;
                        }
                    } while (true);
                }
            } else {
                // With nothing airing, the next entry is the first in list order that starts
                // strictly after now; a missing start counts as 0, so it is not chosen while now
                // is 0 or more.
                Iterator it4 = entries.iterator();
                while (true) {
                    if (!it4.hasNext()) {
                        next = null;
                        break;
                    }
                    Object candidate = it4.next();
                    Long candidateStart = ((EpgEntry) candidate).startMillis();
                    if ((candidateStart != null ? candidateStart.longValue() : 0L) > this.clock.getLongValue()) {
                        next = candidate;
                        break;
                    }
                }
            }
            EpgEntry nextEntry = (EpgEntry) next;
            // The time is passed to the row separately from the chosen entries.
            long currentTime = this.clock.getLongValue();
            Integer num = this.selectedChannelId;
            boolean isSelected = num != null && channel.id == num.intValue();
            boolean isFavorite = this.favoriteIds.contains(channelId);
            composer.startReplaceGroup(-335302781);
            Function1 function1 = this.onPrimaryClick;
            // The bitwise | makes both changed calls run so the composer records both. The action
            // is rebuilt when either changed, or on first composition when the slot holds
            // Composers.EMPTY.
            boolean primaryChanged = composer.changed(function1) | composer.changed(channel);
            Object primaryCached = composer.rememberedValue();
            if (primaryChanged || primaryCached == Composers.EMPTY) {
                primaryCached = new ChannelCallback(function1, channel, 0);
                composer.updateRememberedValue(primaryCached);
            }
            Function0 primaryAction = (Function0) primaryCached;
            composer.end(false);
            composer.startReplaceGroup(-335300607);
            Function1 function12 = this.onSecondaryClick;
            boolean secondaryChanged = composer.changed(function12) | composer.changed(channel);
            Object secondaryCached = composer.rememberedValue();
            // Same caching as the primary action, but for onSecondaryClick and with mode 1.
            if (secondaryChanged || secondaryCached == Composers.EMPTY) {
                secondaryCached = new ChannelCallback(function12, channel, 1);
                composer.updateRememberedValue(secondaryCached);
            }
            Function0 secondaryAction = (Function0) secondaryCached;
            composer.end(false);
            EpgScreenKt.ChannelEpgRow(channel, current, nextEntry, currentTime, isSelected, isFavorite, primaryAction, secondaryAction, composer, 0);
            // Closes the group opened by startReplaceGroup(-1805307278); when skipping,
            // skipToGroupEnd is used instead.
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
