package tvui;

import D3.A_2;

import H.p_2;

import T.o_2;

import app.home.HomeUi;

/**
 * Restart callback that re-invokes a composable with its captured content; classId 0 calls
 * PairScreen.Content and any other value calls HomeUi.SportsHeader.
 */
public final class ContentLambda implements Q3.e_2 {
    public final int changed;
    public final Object content;
    public final int classId;

    public ContentLambda(int changed, int classId, Object content) {
        this.classId = classId;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object p(Object composer, Object obj) {
        int updatedChanged;
        switch (this.classId) {
            case 0:
                p_2 composer2 = (p_2) composer;
                ((Number) obj).intValue();
                // Bit 0 is set on the originally passed changed flags before they are handed back.
                updatedChanged = H.d_2.Z(this.changed | 1);
                PairScreen.Content((P.b_2) this.content, composer2, updatedChanged);
                return A_2.a;
            default:
                p_2 composer3 = (p_2) composer;
                ((Number) obj).intValue();
                updatedChanged = H.d_2.Z(this.changed | 1);
                HomeUi.SportsHeader((o_2) this.content, composer3, updatedChanged);
                return A_2.a;
        }
    }
}
