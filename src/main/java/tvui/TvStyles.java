package tvui;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

import app.locals.LocalDefaultFactory;

// CompositionLocals holding the current TV dimensions and screen size bucket.
public abstract class TvStyles {
    public static final ProvidableCompositionLocal<TvDimens> primaryStyle = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), (kotlin.jvm.functions.Function0) new LocalDefaultFactory(1));
    /**
     * PairScreen provides the ScreenSize through secondaryStyle and the TvDimens through
     * primaryStyle.
     */
    public static final ProvidableCompositionLocal<ScreenSize> secondaryStyle = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), (kotlin.jvm.functions.Function0) new LocalDefaultFactory(2));
}
