package tvui;

import i2.x_2;

// Corner shapes for the theme.
public abstract class Shapes {
    /**
     * Corner sizes rise 8, 12, 16, 24 from first to fourth argument.
     */
    public static final x_2 shape = new x_2(z.f_2.a(8), z.f_2.a(12), z.f_2.a(16), z.f_2.a(24), 1);
}
