/*
 * Gathers many single-argument functions in one class, chosen by $r8$classId when it is built: id
 * extractors, predicates, player-view factories and string helpers. b switches on the id and casts
 * its argument to the type that branch reads, so an argument of the wrong type throws
 * ClassCastException. The V1.C_2 constructor fixes the id at 20 and ignores its argument.
 */
package app.epg.ui;

import android.content.Context;
import android.graphics.Color;

import com.lanvetec.tv.data.FavoriteItem;
import com.lanvetec.tv.data.models.Series;
import com.lanvetec.tv.data.models.TvChannel;
import com.lanvetec.tv.data.models.TvFeaturedBrand;
import com.lanvetec.tv.data.models.TvMovieCard;
import com.lanvetec.tv.data.models.TvRegion;

import java.util.Map;
import java.util.NoSuchElementException;

public final class MappingLambda implements Q3.c_2 {
    public final int $r8$classId;

    public MappingLambda(int r1) {
        this.$r8$classId = r1;
    }

    public MappingLambda(V1.C_2 c_2) {
        this.$r8$classId = 20;
    }

    @Override
    public final Object b(Object p) {
        switch (this.$r8$classId) {
            case 0:
                // Cases 0 to 2 return the string id of a ContentAggregator, a DiasporaCluster and
                // a TvRegion's code, in that order.
                ContentAggregator it = (ContentAggregator) p;
                R3.k_2.f(it, "it");
                String id = it.aggregatorId;
                return id;
            case 1:
                DiasporaCluster it2 = (DiasporaCluster) p;
                R3.k_2.f(it2, "it");
                String id2 = it2.clusterId;
                return id2;
            case 2:
                TvRegion it3 = (TvRegion) p;
                R3.k_2.f(it3, "it");
                String id3 = it3.getCode();
                return id3;
            case 3:
                Map.Entry entry = (Map.Entry) p;
                R3.k_2.f(entry, "it");
                int iIntValue = ((Number) entry.getValue()).intValue();
                // Case 3 is true only when the entry's value is positive and X3.j_2.s0 is false
                // for its key; a value of 0 or less gives false whatever the key.
                return Boolean.valueOf(!(iIntValue <= 0 || X3.j_2.s0((CharSequence) entry.getKey())));
            case 4:
                FavoriteEntry it5 = (FavoriteEntry) p;
                R3.k_2.f(it5, "it");
                Integer it6 = it5.id;
                return it6;
            case 5:
                FavoriteItem it7 = (FavoriteItem) p;
                R3.k_2.f(it7, "it");
                // Case 5 is true only for items whose getType() matches "channel".
                return Boolean.valueOf(R3.k_2.a(it7.getType(), "channel"));
            case 6:
                n.m_2 AnimatedContent = (n.m_2) p;
                R3.k_2.f(AnimatedContent, "$this$AnimatedContent");
                return d0.b_2.G(n.B_2.a(o.d_2.n(400, 0, null, 6)), n.B_2.b(o.d_2.n(300, 0, null, 6)));
            case 7:
                Context ctx = (Context) p;
                R3.k_2.f(ctx, "ctx");
                // Case 7 builds a P1.E_2 with the controller off and a black shutter background,
                // while case 17 builds one with the controller on and set to show automatically.
                P1.E_2 playerView = new P1.E_2(ctx);
                playerView.setUseController(false);
                playerView.setShutterBackgroundColor(Color.BLACK);
                return playerView;
            case 8:
                FavoriteEntry it8 = (FavoriteEntry) p;
                R3.k_2.f(it8, "it");
                return it8.id;
            case 9:
                FavoriteEntry it9 = (FavoriteEntry) p;
                R3.k_2.f(it9, "it");
                String str = it9.contentType;
                // Case 9 accepts a contentType of "live" or the empty string.
                return Boolean.valueOf(R3.k_2.a(str, "live") || str.length() == 0);
            case 10:
                TvFeaturedBrand it10 = (TvFeaturedBrand) p;
                R3.k_2.f(it10, "it");
                return it10.getStreamId();
            case 11:
                SubCategory it11 = (SubCategory) p;
                R3.k_2.f(it11, "it");
                String id4 = it11.name;
                return id4;
            case 12:
                D3.j_2 it12 = (D3.j_2) p;
                R3.k_2.f(it12, "<destruct>");
                // Case 12 reads field h of the pair and uses "__all" when it is null, so a null h
                // gives "lang:__all" and "en" gives "lang:en".
                String str2 = (String) it12.h;
                if (str2 == null) {
                    str2 = "__all";
                }
                return "lang:".concat(str2);
            case 13:
                // Cases 13 to 15 only check the string and then return D3.A_2.a.
                R3.k_2.f((String) p, "it");
                return D3.A_2.a;
            case 14:
                R3.k_2.f((String) p, "it");
                return D3.A_2.a;
            case 15:
                R3.k_2.f((String) p, "it");
                return D3.A_2.a;
            case 16:
                String it13 = (String) p;
                R3.k_2.f(it13, "it");
                return X3.j_2.L0(it13).toString();
            case 17:
                Context ctx2 = (Context) p;
                R3.k_2.f(ctx2, "ctx");
                P1.E_2 playerView2 = new P1.E_2(ctx2);
                playerView2.setUseController(true);
                playerView2.setControllerAutoShow(true);
                return playerView2;
            case 18:
                T2.d_2 it14 = (T2.d_2) p;
                R3.k_2.f(it14, "it");
                return it14.a;
            case 19:
                T2.c_2 it15 = (T2.c_2) p;
                R3.k_2.f(it15, "it");
                return it15.a;
            case 20:
                R3.k_2.f((V1.a_2) p, "config");
                // Case 20 always throws D3.i_2 after the argument check.
                throw new D3.i_2();
            case 21:
                c2.c_2 it16 = (c2.c_2) p;
                R3.k_2.f(it16, "it");
                return Boolean.valueOf(it16.N());
            case 22:
                c2.c_2 statement = (c2.c_2) p;
                R3.k_2.f(statement, "statement");
                F3.j_2 ids = new F3.j_2();
                // Case 22 steps the statement while N() is true, adding s(0) each time with a cast
                // to int, so long values outside the int range wrap around.
                while (statement.N()) {
                    ids.add(Integer.valueOf((int) statement.s(0)));
                }
                return android.support.v4.media.session.b_2.o(ids);
            case 23:
                TvChannel it17 = (TvChannel) p;
                R3.k_2.f(it17, "it");
                // Cases 23 to 25 give the id to A.j0_2.f with a prefix for each kind: "ch-", "mv-"
                // or "sr-".
                return A.j0_2.f(it17.getId(), "ch-");
            case 24:
                TvMovieCard it18 = (TvMovieCard) p;
                R3.k_2.f(it18, "it");
                return A.j0_2.f(it18.getId(), "mv-");
            case 25:
                Series it19 = (Series) p;
                R3.k_2.f(it19, "it");
                return A.j0_2.f(it19.getSeriesId(), "sr-");
            case 26:
                String it20 = (String) p;
                R3.k_2.f(it20, "it");
                // Case 26 returns the first character in upper case, e.g. "news" gives "N", and an
                // empty string throws.
                if (it20.length() == 0) {
                    throw new NoSuchElementException("Char sequence is empty.");
                }
                return String.valueOf(Character.toUpperCase(it20.charAt(0)));
            case 27:
                Iterable it21 = (Iterable) p;
                R3.k_2.f(it21, "it");
                return it21.iterator();
            case 28:
                // Case 28 returns its argument unchanged, and any id above 28 returns whether the
                // argument is null.
                return p;
            default:
                return Boolean.valueOf(p == null);
        }
    }
}
