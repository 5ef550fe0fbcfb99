/*
 * Fills a "$this$LazyColumn" scope with the home EPG sections in a fixed order. The sections are
 * the account status header, a now/next row, live channels, favourites, a search or country area,
 * and a series area. Most sections depend on their list being non-empty. Every item is added
 * through v.i_2.L with a null key and 3, wrapping its content in a P.b_2 with its own integer id.
 * fontScale and onChannelSelected are shared by several sections.
 */
package app.home;

import com.lanvetec.tv.data.models.AccountStatus;

import java.util.List;

public final class EpgScreenContent implements Q3.c_2 {
    public final List countryChannels;
    public final AccountStatus accountStatus;
    public final long currentTimeMillis;
    public final float fontScale;
    public final List favoriteChannels;
    public final List liveChannels;
    public final Q3.a_2 onSearchChanged;
    public final Q3.c_2 onChannelSelected;
    public final D3.j_2 nowPlaying;
    public final List series;
    public final String searchQuery;
    public final D3.j_2 nextPlaying;

    /**
     * The parameter order does not follow the field order. list is liveChannels, list2
     * favoriteChannels, list3 countryChannels and list4 series. pair is nowPlaying, pair2
     * nextPlaying, function1 onChannelSelected and function0 onSearchChanged.
     */
    public EpgScreenContent(List list, List list2, String str, List list3, List list4, float f, long j, AccountStatus accountStatus, D3.j_2 pair, D3.j_2 pair2, Q3.c_2 function1, Q3.a_2 function0) {
        this.liveChannels = list;
        this.favoriteChannels = list2;
        this.searchQuery = str;
        this.countryChannels = list3;
        this.series = list4;
        this.fontScale = f;
        this.currentTimeMillis = j;
        this.accountStatus = accountStatus;
        this.nowPlaying = pair;
        this.nextPlaying = pair2;
        this.onChannelSelected = function1;
        this.onSearchChanged = function0;
    }

    @Override
    public final Object b(Object obj) {
        final v.i_2 scope = (v.i_2) obj;
        R3.k_2.f(scope, "$this$LazyColumn");
        final long j = this.currentTimeMillis;
        final AccountStatus accountStatus = this.accountStatus;
        final float f = this.fontScale;
        // These first two items are added on every call, even when all lists are empty.
        v.i_2.L(scope, null, new P.b_2(-719964993, new AccountStatusHeader(f, j, accountStatus), true), 3);
        final D3.j_2 pair = this.nowPlaying;
        final D3.j_2 pair2 = this.nextPlaying;
        final Q3.c_2 function1 = this.onChannelSelected;
        // Kind 0 of EpgRowItem takes both playing pairs, the selection callback and the font
        // scale.
        v.i_2.L(scope, null, new P.b_2(-771985226, new EpgRowItem(pair, pair2, function1, f, 0), true), 3);
        if (!this.liveChannels.isEmpty()) {
            // SectionItems receives only the list, so these rows get no selection callback from
            // here.
            v.i_2.L(scope, null, new P.b_2(-1749559334, new SectionItems(0, this.liveChannels), true), 3);
        }
        if (!this.favoriteChannels.isEmpty()) {
            v.i_2.L(scope, null, new P.b_2(1925298449, new SectionItems(1, this.favoriteChannels), true), 3);
        }
        // The search area needs three things: a non-null query, s0 returning false, and at least
        // one country channel. It then adds a header row built by EpgRowItem kind 1 and a
        // ChannelGridItem, and both of them receive onSearchChanged.
        if (this.searchQuery != null && !X3.j_2.s0(this.searchQuery) && !this.countryChannels.isEmpty()) {
            final String str = this.searchQuery;
            final Q3.a_2 function0 = this.onSearchChanged;
            v.i_2.L(scope, null, new P.b_2(-1790902702, new EpgRowItem(str, this.countryChannels, function0, this.fontScale, 1), true), 3);
            final List list = this.countryChannels;
            final Q3.c_2 function12 = this.onChannelSelected;
            v.i_2.L(scope, null, new P.b_2(-1139671095, new ChannelGridItem(list, function12, function0), true), 3);
        } else {
            // Outside the branch above, the prompt item is added only for a null query or one
            // where s0 holds. A query where s0 is false but the country list is empty adds neither
            // area.
            String str2 = this.searchQuery;
            if (str2 == null || X3.j_2.s0(str2)) {
                final Q3.a_2 function02 = this.onSearchChanged;
                final float f2 = this.fontScale;
                v.i_2.L(scope, null, new P.b_2(1401541883, new PaddedItem(function02, f2), true), 3);
            }
        }
        // The series area adds a spaced header and then a TopNavLambda of kind 1. The TopNavLambda
        // routes clicks through the same onChannelSelected used by the rows above.
        if (!this.series.isEmpty()) {
            final float f3 = this.fontScale;
            v.i_2.L(scope, null, new P.b_2(-1212136557, new SpacedHeaderItem(f3), true), 3);
            final List list2 = this.series;
            final Q3.c_2 function13 = this.onChannelSelected;
            v.i_2.L(scope, null, new P.b_2(-560904950, new TopNavLambda(list2, function13, 1), true), 3);
        }
        return D3.A_2.a;
    }
}
