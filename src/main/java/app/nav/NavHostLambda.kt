package app.nav

import android.database.SQLException
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.sqlite.SQLiteConnection
import app.data.KeyedFlow
import app.data.db.LivePayloadEntity
import app.data.insert.LivePayloadInserts
import app.flow.FallbackLambda
import app.player.PlayerLifecycleObserver
import app.shared.DisposeLambda
import app.shared.ItemKeyLambda
import app.ui.cards.CardRowContent
import app.ui.grid.GridKeyLambda
import app.ui.rows.ItemLambda
import com.lanvetec.tv.LanvetecApp
import com.lanvetec.tv.ui.live.LiveDefaults
import com.lanvetec.tv.ui.live.LiveRowContent
import com.lanvetec.tv.ui.live.LiveUiState
import com.lanvetec.tv.ui.live.LiveViewModel

/**
 * Shared body of several single-argument lambdas: [kind] selects which one runs,
 * [first] and [second] hold the values it captured.
 */
internal class NavHostLambda(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
) : (Any?) -> Any? {

    /**
     * Each branch casts first, second and arg to the types its kind expects. A kind paired with
     * other values throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    public override operator fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Registers every navigation destination.
                val builder = arg as NavGraphBuilder
                val app = first as LanvetecApp
                val navController = second as NavController
                val pairContent = DestinationContent(app, navController, 2)
                a.a_2.I(builder, "pair", P.b_2(1005542430, pairContent, true))
                // One NavigationTask is shared by home, live and all browse destinations. One
                // NavCallback is shared by the browse destinations.
                val task = NavigationTask(app, navController, null)
                val homeContent = TaskDestinationContent(app, navController, task, 0)
                a.a_2.I(builder, "home", P.b_2(-621858155, homeContent, true))
                val liveContent = TaskDestinationContent(app, navController, task, 1)
                a.a_2.I(builder, "live", P.b_2(-452606570, liveContent, true))
                val callback = NavCallback(navController, 0)
                val moviesContent = BrowseDestinationContent(app, navController, callback, task, 1)
                a.a_2.I(builder, "movies", P.b_2(-283354985, moviesContent, true))
                val movieDetailContent = DestinationContent(app, navController, 3)
                // Braces mark path arguments; for example, movie-detail/{vodId}/{ext} takes two
                // segments after the prefix.
                a.a_2.I(builder, "movie-detail/{vodId}/{ext}", P.b_2(-114103400, movieDetailContent, true))
                val showsContent = BrowseDestinationContent(app, navController, callback, task, 2)
                a.a_2.I(builder, "shows", P.b_2(55148185, showsContent, true))
                val seriesDetailContent = DestinationContent(app, navController, 4)
                a.a_2.I(builder, "series-detail/{seriesId}", P.b_2(224399770, seriesDetailContent, true))
                val episodeContent = DestinationContent(app, navController, 5)
                a.a_2.I(builder, "episode/{episodeId}/{ext}", P.b_2(393651355, episodeContent, true))
                val searchContent = BrowseDestinationContent(app, navController, callback, task, 3)
                a.a_2.I(builder, "search", P.b_2(562902940, searchContent, true))
                val favoritesContent = BrowseDestinationContent(app, navController, callback, task, 0)
                a.a_2.I(builder, "favorites", P.b_2(732154525, favoritesContent, true))
                val playerContent = DestinationContent(app, navController, 0)
                a.a_2.I(builder, "player/{streamId}", P.b_2(1473703561, playerContent, true))
                val movieContent = DestinationContent(app, navController, 1)
                a.a_2.I(builder, "movie/{vodId}/{ext}", P.b_2(1642955146, movieContent, true))
                return Unit
            }

            1 -> {
                // Upsert: insert, and on a unique-constraint failure update the existing row.
                val entity = second as LivePayloadEntity
                val connection = arg as SQLiteConnection
                try {
                    LivePayloadInserts.insert(connection, entity)
                } catch (e: SQLException) {
                    // A message-less SQLException cannot be matched against the checks below, so
                    // it is rethrown.
                    val message = e.message ?: throw e
                    // Only messages containing unique, 2067 or 1555 fall through to the update.
                    // Every other failure is rethrown.
                    if (!X3.j_2.h0(message, "unique", true) && !X3.j_2.h0(message, "2067", false) &&
                        !X3.j_2.h0(message, "1555", false)
                    ) {
                        throw e
                    }
                    // The id is bound as the new value and as the WHERE key, so the existing row
                    // keeps its id.
                    connection.prepare(
                        "UPDATE `live_payload` SET `id` = ?,`version` = ?,`fetchedAt` = ?,`json` = ? WHERE `id` = ?",
                    ).use { statement ->
                        val id = entity.id
                        statement.bindLong(1, id)
                        statement.bindText(2, entity.version)
                        statement.bindLong(3, entity.fetchedAt)
                        statement.bindText(4, entity.json)
                        statement.bindLong(5, id)
                        statement.N()
                    }
                    // SELECT changes() reports the number of rows changed by the preceding UPDATE
                    // on this connection.
                    connection.prepare("SELECT changes()").use { statement ->
                        statement.N()
                        statement.s(0)
                    }
                }
                return Unit
            }

            2 -> {
                val upstream = (first as E3.a_2).b(arg) as e4.f_2
                val keyed = KeyedFlow(upstream, second as String, 4)
                val fallback = FallbackLambda(3, null, 0)
                return e4.r_2(keyed, fallback)
            }

            3 -> {
                val scope = arg as LazyListScope
                val keyOf = SimpleLambda(26)
                val list = first as List<*>
                val size = list.size
                val key = ItemKeyLambda(keyOf, 24, list)
                val contentType = ItemLambda(5, list)
                val content = CardRowContent(list, second as (Any?) -> Any?, 1)
                scope.items(size, key, contentType, P.b_2(-632812321, content, true))
                return Unit
            }

            // The state is written before the callback runs, so the callback sees the new code.
            4 -> {
                val code = arg as String
                val defaults = LiveDefaults.shared
                (second as MutableState<String>).value = code
                (first as (String) -> Any?).invoke(code)
                return Unit
            }

            5 -> {
                val name = arg as String
                (second as MutableState<Boolean>).value = false
                val viewModel = first as LiveViewModel
                val uiState = viewModel.uiState
                val ready = uiState.value as? LiveUiState.Ready
                // Nothing is rebuilt when the name is already selected with no filter, so a
                // repeated selection keeps the current list.
                if (ready != null && (ready.selectedName != name || ready.selectedFilter != null)) {
                    uiState.value = LiveUiState.Ready.copyWith(ready, name, null, null, null, null, 999)
                    // The state is read back after writing, so the items follow the selection just
                    // stored.
                    val updated = uiState.value as LiveUiState.Ready
                    viewModel.showItems(
                        E3.p_2.U0(updated.itemsFor("", updated.selectedName, updated.selectedFilter), 500),
                    )
                }
                return Unit
            }

            6 -> {
                // Ties the player's observer to the lifecycle owner for as long as the effect lives.
                val observer = PlayerLifecycleObserver(second as ExoPlayer)
                val owner = first as LifecycleOwner
                owner.lifecycle.a(observer)
                // The DisposeLambda carries the same owner and observer, so disposal can be paired
                // with the registration above.
                return DisposeLambda(owner, 4, observer)
            }

            7 -> {
                val scope = arg as LazyListScope
                val keyOf = GridKeyLambda(2)
                val list = first as List<*>
                val size = list.size
                val key = ItemLambda(keyOf, list)
                val contentType = ItemLambda(18, list)
                val content = LiveRowContent(list, second as MutableState<Any?>, 2)
                scope.items(size, key, contentType, P.b_2(-632812321, content, true))
                return Unit
            }

            // first is optional and runs before second. Both receive the same argument.
            8 -> {
                val before = first as ((Any?) -> Any?)?
                before?.invoke(arg)
                (second as (Any?) -> Any?).invoke(arg)
                return Unit
            }

            9 -> {
                (first as c4.d_2).j.removeCallbacks(second as b4.p0)
                return Unit
            }

            else -> {
                // Any kind outside 0..9 takes this branch.
                val owner = (second as j4.b_2).i
                (first as j4.c_2).a(owner)
                return Unit
            }
        }
    }
}
