package collectors

import androidx.datastore.preferences.core.Preferences
import app.api.ItemsRepository
import app.api.PinnedRepository
import app.api.SelectedCodeStore
import com.lanvetec.tv.data.FavoriteItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.ListSerializer

/**
 * Maps each Preferences snapshot of a store to the value its flow emits, by kind. In kinds 2 to 4,
 * first is the downstream collector and second the store:
 * 2, the pinned codes (PinnedRepository); 3, the favourites (ItemsRepository);
 * 4, the selected region code (SelectedCodeStore).
 * TransformingFlow also names kinds 5, 6, 8, 11 and 12, which no app code constructs; they are
 * not here.
 */
class TransformCollector(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val prefs = value as Preferences
        val mapped =
            when (kind) {
                2 -> {
                    val pinned = second as PinnedRepository
                    PinnedRepository.parseCsv(pinned, prefs[pinned.pinnedKey])
                }
                3 -> {
                    val favorites = second as ItemsRepository
                    // Absent or unreadable data reads as no favourites, as in the toggle's edit.
                    prefs[favorites.itemsStore]?.let { stored ->
                        runCatching {
                            favorites.json.decodeFromString(ListSerializer(FavoriteItem.serializer()), stored)
                        }.getOrNull()
                    } ?: emptyList<FavoriteItem>()
                }
                // No region stored reads as "", no region filter.
                4 -> prefs[(second as SelectedCodeStore).key] ?: ""
                else -> throw IllegalStateException("TransformCollector kind $kind is not in the app")
            }
        @Suppress("UNCHECKED_CAST")
        (first as FlowCollector<Any?>).emit(mapped)
    }
}
