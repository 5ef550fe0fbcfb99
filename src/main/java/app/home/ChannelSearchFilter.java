/*
 * Single-argument callbacks that all use one stored query string. Kinds 0 to 4 test a TvChannel,
 * LiveChannel or Series against the query and box the answer as a Boolean. Kind 5 folds a String
 * together with the query. Any other kind writes the query into a z0.i_2 and returns D3.A_2.a.
 */
package app.home;

import app.epg.ui.LiveChannel;

import app.ui.HashCodeHelper;

import com.lanvetec.tv.data.models.Series;
import com.lanvetec.tv.data.models.TvChannel;

public final class ChannelSearchFilter implements Q3.c_2 {
    public final int kind;
    public final String query;

    public ChannelSearchFilter(String str, int i) {
        this.kind = i;
        this.query = str;
    }

    @Override
    public final Object b(Object it) {
        switch (this.kind) {
            case 0:
                TvChannel channel = (TvChannel) it;
                R3.k_2.f(channel, "it");
                // The channel's country code is compared with the query through X3.q_2.Y, with
                // true passed as its third argument.
                return Boolean.valueOf(X3.q_2.Y(channel.getCountryCode(), this.query, true));
            case 1:
                LiveChannel ch = (LiveChannel) it;
                R3.k_2.f(ch, "it");
                // An empty query, meaning length 0, accepts every LiveChannel. Otherwise the
                // answer is R3.k_2.a applied to the channel's region and the query.
                return Boolean.valueOf(this.query.length() == 0 || R3.k_2.a(ch.region, this.query));
            case 2:
                LiveChannel ch2 = (LiveChannel) it;
                R3.k_2.f(ch2, "it");
                // A null query accepts every channel, and so does any query for which X3.j_2.s0
                // returns true. The null check comes first, so s0 never receives null.
                return Boolean.valueOf(this.query == null || X3.j_2.s0(this.query) || R3.k_2.a(ch2.countryCode, this.query));
            case 3:
                TvChannel channel2 = (TvChannel) it;
                R3.k_2.f(channel2, "it");
                // Kinds 3 and 4 make the same X3.j_2.h0 call with true as the third argument. Kind
                // 3 applies it to a channel name and kind 4 to a series name.
                return Boolean.valueOf(X3.j_2.h0(channel2.getName(), this.query, true));
            case 4:
                Series series = (Series) it;
                R3.k_2.f(series, "it");
                return Boolean.valueOf(X3.j_2.h0(series.getName(), this.query, true));
            case 5:
                String cur = (String) it;
                R3.k_2.f(cur, "it");
                // When X3.j_2.s0(cur) holds, the longer of cur and the query is returned, and a
                // tie keeps cur. For example, cur of length 3 against a query of length 5 returns
                // the query. Otherwise HashCodeHelper.g receives the query first and cur second.
                return X3.j_2.s0(cur) ? cur.length() >= this.query.length() ? cur : this.query : HashCodeHelper.g(this.query, cur);
            default:
                z0.i_2 encodeStructure = (z0.i_2) it;
                V3.f_2[] properties = z0.r_2.a;
                // The query goes to encodeStructure.d together with z0.p_2.a. After that, z0.r_2.d
                // is called with 5.
                encodeStructure.d(z0.p_2.a, T3.a_2.O(this.query));
                z0.r_2.d(encodeStructure, 5);
                return D3.A_2.a;
        }
    }
}
