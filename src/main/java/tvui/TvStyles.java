package tvui;

import H.W_2;
import H.z_2;

import app.locals.LocalDefaultFactory;

// CompositionLocals holding the current TV dimensions and screen size bucket.
public abstract class TvStyles {
    public static final z_2 primaryStyle = new z_2(W_2.m, new LocalDefaultFactory(1));
    /**
     * PairScreen provides the ScreenSize through secondaryStyle and the TvDimens through
     * primaryStyle.
     */
    public static final z_2 secondaryStyle = new z_2(W_2.m, new LocalDefaultFactory(2));
}
