/*
 * Content kinds, each carrying the lowercase apiValue that FavoriteToggle matches against stored
 * item types.
 */
package app.api;

public enum ContentType {
    Movie("movie"),
    Series("series"),
    Channel("channel");

    public final String apiValue;

    ContentType(String apiValue) {
        this.apiValue = apiValue;
    }
}
