/*
 * Acts as a zero-argument callback: it takes the TvChannel stored in channelPair's h field and
 * hands that channel's Integer id to onChannelId.
 */
package app.home;

import com.lanvetec.tv.data.models.TvChannel;

public final class ChannelClickAction implements Q3.a_2 {
    public final int kind;
    public final Q3.c_2 onChannelId;
    public final D3.j_2 channelPair;

    public ChannelClickAction(Q3.c_2 function1, D3.j_2 pair, int i) {
        this.kind = i;
        this.onChannelId = function1;
        this.channelPair = pair;
    }

    @Override
    public final Object d() {
        // Both branches run the same steps, so kind has no effect on the result. If h holds
        // anything other than a TvChannel, the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                Integer id = ((TvChannel) this.channelPair.h).getId();
                this.onChannelId.b(id);
                return D3.A_2.a;
            default:
                Integer id2 = ((TvChannel) this.channelPair.h).getId();
                this.onChannelId.b(id2);
                return D3.A_2.a;
        }
    }
}
