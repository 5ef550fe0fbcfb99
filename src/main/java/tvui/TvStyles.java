package tvui;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

import app.locals.LocalDefaultFactory;

// CompositionLocals holding the current TV dimensions and screen size bucket.
public abstract class TvStyles {
    public static final ProvidableCompositionLocal<TvDimens> LocalDimens = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), (kotlin.jvm.functions.Function0) new LocalDefaultFactory(1));
    /**
     * AppTheme provides the ScreenSize through LocalScreenSize and the TvDimens through
     * LocalDimens.
     */
    public static final ProvidableCompositionLocal<ScreenSize> LocalScreenSize = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), (kotlin.jvm.functions.Function0) new LocalDefaultFactory(2));
}
