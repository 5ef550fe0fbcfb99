/*
 * When invoked with kind 0 and a NavGraphBuilder, registers the app's routes, pairing each route
 * string with a content object built from the captured app and nav controller; any other kind
 * throws IllegalArgumentException.
 */
package app.nav

import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.lanvetec.tv.LanvetecApp

/**
 * Shared body of several single-argument lambdas: [kind] selects which one runs,
 * [first] and [second] hold the values it captured.
 */
internal class NavHostLambda(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    public override operator fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Registers every navigation destination.
                val builder = arg as NavGraphBuilder
                // The casts expect the app in first and the controller in second; any other values
                // throw ClassCastException.
                val app = first as LanvetecApp
                val navController = second as NavHostController
                // MediaRouteContent's last argument picks the screen here: 2 for pair, 3 movie
                // detail, 4 series detail, 5 episode, 0 player and 1 movie.
                val pairContent = MediaRouteContent(app, navController, 2)
                // Content objects are built once, outside the destination lambdas, so each
                // recomposition of a route reuses the same instance and reads its composer from
                // currentComposer.
                builder.composable("pair") { pairContent(this, it, currentComposer, 0) }
                // One SessionManager is shared by home, live and all browse destinations. One
                // NavigateAction is shared by the browse destinations.
                val task = SessionManager(app, navController)
                // Home and live share HomeRouteContent and task, differing only in the argument 0
                // versus 1.
                val homeContent = HomeRouteContent(app, navController, task, 0)
                builder.composable("home") { homeContent(this, it, currentComposer, 0) }
                val liveContent = HomeRouteContent(app, navController, task, 1)
                builder.composable("live") { liveContent(this, it, currentComposer, 0) }
                val callback = NavigateAction(navController, 0)
                // ScreenContent is chosen the same way: 1 movies, 2 shows, 3 search and 0
                // favorites, each with the shared callback and task.
                val moviesContent = ScreenContent(app, navController, callback, task, 1)
                builder.composable("movies") { moviesContent(this, it, currentComposer, 0) }
                val movieDetailContent = MediaRouteContent(app, navController, 3)
                // Brace segments are route arguments: movie-detail, episode and movie take two,
                // series-detail and player take one.
                builder.composable("movie-detail/{vodId}/{ext}") { movieDetailContent(this, it, currentComposer, 0) }
                val showsContent = ScreenContent(app, navController, callback, task, 2)
                builder.composable("shows") { showsContent(this, it, currentComposer, 0) }
                val seriesDetailContent = MediaRouteContent(app, navController, 4)
                builder.composable("series-detail/{seriesId}") { seriesDetailContent(this, it, currentComposer, 0) }
                val episodeContent = MediaRouteContent(app, navController, 5)
                builder.composable("episode/{episodeId}/{ext}") { episodeContent(this, it, currentComposer, 0) }
                val searchContent = ScreenContent(app, navController, callback, task, 3)
                builder.composable("search") { searchContent(this, it, currentComposer, 0) }
                val favoritesContent = ScreenContent(app, navController, callback, task, 0)
                builder.composable("favorites") { favoritesContent(this, it, currentComposer, 0) }
                val playerContent = MediaRouteContent(app, navController, 0)
                builder.composable("player/{streamId}") { playerContent(this, it, currentComposer, 0) }
                val movieContent = MediaRouteContent(app, navController, 1)
                builder.composable("movie/{vodId}/{ext}") { movieContent(this, it, currentComposer, 0) }
                // Unit is returned explicitly because the lambda's declared result type is Any?.
                return Unit
            }

            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
