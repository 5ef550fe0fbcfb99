package tvui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
/**
 * Restart callback that re-invokes PairScreen.Content with its captured content.
 */
public final class ContentLambda implements Function2 {
    public final int changed;
    public final Object content;
    public final int classId;

    public ContentLambda(int changed, int classId, Object content) {
        this.classId = classId;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        int updatedChanged;
                Composer composer2 = (Composer) composer;
                ((Number) obj).intValue();
                // Bit 0 is set on the originally passed changed flags before they are handed back.
                updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PairScreen.Content((Function2) this.content, composer2, updatedChanged);
                return Unit.INSTANCE;
    }
}
