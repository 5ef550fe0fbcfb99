/*
 * Click callback for a channel card that passes the channel's id to the stored callback; kind is
 * stored, but all three branches do the same thing.
 */
package app.home;

import com.lanvetec.tv.data.models.TvChannel;

import core.Unit;
import functions.Function0;
import functions.Function1;

public final class ChannelCardClick implements Function0 {
    public final int kind;
    public final Function1 $onChannelClick;
    public final TvChannel $channel;

    public ChannelCardClick(Function1 function1, TvChannel tvChannel, int i) {
        this.kind = i;
        this.$onChannelClick = function1;
        this.$channel = tvChannel;
    }

    @Override
    public final Object invoke() {
        // The branches are identical: each reads the channel's id and hands it to $onChannelClick.
        switch (this.kind) {
            case 0: {
                Integer tvChannelId = this.$channel.getId();
                this.$onChannelClick.invoke(tvChannelId);
                return Unit.INSTANCE;
            }
            case 1: {
                Integer tvChannelId = this.$channel.getId();
                this.$onChannelClick.invoke(tvChannelId);
                return Unit.INSTANCE;
            }
            default: {
                Integer tvChannelId = this.$channel.getId();
                this.$onChannelClick.invoke(tvChannelId);
                return Unit.INSTANCE;
            }
        }
    }
}
