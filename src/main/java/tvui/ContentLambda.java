/*
 * Stores the flags and content that AppTheme.Content registers with its restart scope; invoke
 * calls Content again with them.
 */
package tvui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
/**
 * Restart callback that re-invokes AppTheme.Content with its captured content.
 */
public final class ContentLambda implements Function2 {
    public final int changed;
    public final Object content;
    public final int kind;

    public ContentLambda(int changed, int kind, Object content) {
        this.kind = kind;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        ((Number) obj).intValue();
        // ORing in 1 sets bit 0, so Content's (dirty & 3) != 2 test passes and the body runs
        // instead of skipping.
        AppTheme.Content((Function2) this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
