package app.playback.compose

/**
 * The top bar's tabs, in the order of their routes: home, live, movies, shows, favorites, search.
 */
enum class Screen(val label: String) {
    Home("Home"),
    LiveTv("Live TV"),
    Movies("Movies"),
    Shows("Shows"),
    Favorites("Favorites"),
    Search("Search"),
}
