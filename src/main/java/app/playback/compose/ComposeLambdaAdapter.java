/*
 * Wraps three composable calls as a Q3.e_2. p casts its arguments to the composer and an Integer,
 * then by mode calls android.support.v4.media.session.b_2.b with second and first (mode 0),
 * LiveTvKt.channelItem (mode 1) or ChannelComposablesKt.ChannelLabel (any other mode). Every
 * branch passes flags with its low bit set through H.d_2.Z.
 */
package app.playback.compose;

import D3.A_2;

import app.epg.ui.LiveTvKt;
import app.epg.ui.LiveChannel;

import channels.ChannelComposablesKt;

public final class ComposeLambdaAdapter implements Q3.e_2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final int flags;

    /**
     * Always sets mode 1, the channel-item branch.
     */
    public ComposeLambdaAdapter(LiveChannel first, T.o_2 second, int flags) {
        this.mode = 1;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    /**
     * The caller chooses the mode, so first must be a P.b_2 for mode 0 and a Q3.c_2 for every mode
     * other than 0 and 1. Mode 1 would cast first to LiveChannel, which a D3.e_2 argument here
     * cannot satisfy unless it is one.
     */
    public ComposeLambdaAdapter(Object second, D3.e_2 first, int flags, int mode) {
        this.mode = mode;
        this.second = second;
        this.first = first;
        this.flags = flags;
    }

    @Override
    public final Object p(Object composerArg, Object changedArg) {
        int mode = this.mode;
        H.p_2 composer = (H.p_2) composerArg;
        // A non-Integer second argument fails at this cast, and a null one throws
        // NullPointerException at the getClass or intValue call in the branch.
        Integer changed = (Integer) changedArg;
        switch (mode) {
            case 0:
                changed.getClass();
                int changedFlags = H.d_2.Z(this.flags | 1);
                P.b_2 content = (P.b_2) this.first;
                android.support.v4.media.session.b_2.b((T.o_2) this.second, content, composer, changedFlags);
                return A_2.a;
            case 1:
                changed.getClass();
                int changedFlags2 = H.d_2.Z(this.flags | 1);
                LiveTvKt.channelItem((LiveChannel) this.first, (T.o_2) this.second, composer, changedFlags2);
                return A_2.a;
            default:
                changed.intValue();
                int changedFlags3 = H.d_2.Z(this.flags | 1);
                ChannelComposablesKt.ChannelLabel((String) this.second, (Q3.c_2) this.first, composer, changedFlags3);
                return A_2.a;
        }
    }
}
