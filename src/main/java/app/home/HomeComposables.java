/*
 * Builds a static P.b_2 once, at class load, wrapping the shared CableIncludesItem.
 */
package app.home;

public abstract class HomeComposables {
    public static final P.b_2 cableIncludesHeader;

    static {
        CableIncludesItem content = CableIncludesItem.INSTANCE;
        cableIncludesHeader = new P.b_2(2006985397, content, false);
    }
}
