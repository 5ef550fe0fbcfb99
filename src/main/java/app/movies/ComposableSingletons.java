/*
 * Keeps one static P.b_2 instance that wraps the shared PlatformsItem singleton.
 */
package app.movies;

public abstract class ComposableSingletons {

    public static final P.b_2 platformsItem = new P.b_2(-1632066347, PlatformsItem.INSTANCE, false);
}
