/*
 * Replays HomeUi.ChannelGrid with the captured summary, country, time, account status,
 * channel-click callback and change-country callback. It uses the H.p_2 from the first argument
 * and $$changed with 1 OR-ed in through H.d_2.Z.
 */
package app.home;

import com.lanvetec.tv.data.models.AccountStatus;

public final class TvScreenComposable implements Q3.e_2 {
    public final int $$changed;
    public final AccountStatus $accountStatus;
    public final Q3.c_2 $onChannelClick;
    public final Q3.a_2 $onChangeCountry;
    public final long $now;
    public final String $country;
    public final HomeSummary $summary;

    public TvScreenComposable(HomeSummary homeSummary, String str, long j, AccountStatus accountStatus, Q3.c_2 function1, Q3.a_2 function0, int i) {
        this.$summary = homeSummary;
        this.$country = str;
        this.$now = j;
        this.$accountStatus = accountStatus;
        this.$onChannelClick = function1;
        this.$onChangeCountry = function0;
        this.$$changed = i;
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        H.p_2 composer = (H.p_2) obj;
        ((Integer) obj2).intValue();
        HomeUi.ChannelGrid(this.$summary, this.$country, this.$now, this.$accountStatus, this.$onChannelClick, this.$onChangeCountry, composer, H.d_2.Z(this.$$changed | 1));
        return D3.A_2.a;
    }
}
