/*
 * Holds one static wrapper around TryAgainButton.INSTANCE, built once when the class loads.
 */
package app.player;

import P.b_2;

public abstract class TryAgainComposables {
    public static final b_2 tryAgainContent;

    static {
        TryAgainButton tryAgainButton = TryAgainButton.INSTANCE;
        tryAgainContent = new b_2(-1947285640, tryAgainButton, false);
    }
}
