package tvui;

// Corner shapes for the theme.
public abstract class TvShapes {
    /**
     * Corner sizes rise 8, 12, 16, 24 from first to fourth argument.
     */
    public static final androidx.compose.material3.Shapes shapes = TvTheme.shapes(8, 12, 16, 24);
}
