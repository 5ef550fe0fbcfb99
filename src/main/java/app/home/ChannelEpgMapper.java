/*
 * Turns a TvChannel into a D3.j_2 holding the channel and whatever epgByChannelId maps its Integer
 * id to. The kind decides whether channels lacking an entry yield null or still yield a pair.
 */
package app.home;

import com.lanvetec.tv.data.models.EpgEntry;
import com.lanvetec.tv.data.models.TvChannel;

import java.util.Map;

public final class ChannelEpgMapper implements Q3.c_2 {
    public final int kind;
    public final Map epgByChannelId;

    public ChannelEpgMapper(Map map, int i) {
        this.kind = i;
        this.epgByChannelId = map;
    }

    @Override
    public final Object b(Object it) {
        switch (this.kind) {
            case 0:
                TvChannel ch = (TvChannel) it;
                R3.k_2.f(ch, "ch");
                Integer id = ch.getId();
                // The key is the boxed id, so the map matches it by Integer equality rather than
                // by reference.
                EpgEntry epg = (EpgEntry) this.epgByChannelId.get(id);
                // Channels without an EPG entry are dropped.
                if (epg == null) {
                    return null;
                }
                return new D3.j_2(ch, epg);
            // Any kind other than 0 keeps every channel. When the id has no entry, the second
            // element of the pair is null, and callers must accept that.
            default:
                TvChannel ch2 = (TvChannel) it;
                R3.k_2.f(ch2, "ch");
                Integer id2 = ch2.getId();
                Object epg2 = this.epgByChannelId.get(id2);
                return new D3.j_2(ch2, epg2);
        }
    }
}
