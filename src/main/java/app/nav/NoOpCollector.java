package app.nav;

import D3.A_2;

// Collects a flow and ignores every emitted value.
public final class NoOpCollector implements e4.g_2 {

    public static final NoOpCollector INSTANCE = new NoOpCollector();

    /**
     * Discards each value after an M4.r_2 cast, which fails on any other type.
     */
    @Override
    public final Object i(Object obj, H3.d_2 continuation) {
        M4.r_2 it = (M4.r_2) obj;
        return A_2.a;
    }
}
