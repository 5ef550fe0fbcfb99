package collectors

import androidx.datastore.preferences.core.Preferences
import app.api.ItemsRepository
import app.api.PinnedRepository
import app.api.SelectedCodeStore
import com.lanvetec.tv.data.FavoriteItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.ListSerializer

/**
 * Maps each Preferences snapshot of a store to the value its flow emits, by kind, and hands it to
 * downstream. In kinds 2 to 4, store is:
 * 2, the pinned codes (PinnedRepository); 3, the favourites (ItemsRepository);
 * 4, the selected region code (SelectedCodeStore).
 * Any other kind throws.
 */
class TransformCollector(
    private val downstream: Any?,
    private val kind: Int,
    private val store: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val prefs = value as Preferences
        val mapped =
            when (kind) {
                2 -> {
                    val pinned = store as PinnedRepository
                    PinnedRepository.parseCsv(pinned, prefs[pinned.pinnedKey])
                }
                3 -> {
                    val favorites = store as ItemsRepository
                    // Absent or unreadable data reads as no favourites, as in the toggle's edit.
                    prefs[favorites.itemsKey]?.let { stored ->
                        runCatching {
                            favorites.json.decodeFromString(ListSerializer(FavoriteItem.serializer()), stored)
                        }.getOrNull()
                    } ?: emptyList<FavoriteItem>()
                }
                // No region stored reads as "", no region filter.
                4 -> prefs[(store as SelectedCodeStore).key] ?: ""
                else -> throw IllegalStateException("TransformCollector kind $kind is not in the app")
            }
        @Suppress("UNCHECKED_CAST")
        (downstream as FlowCollector<Any?>).emit(mapped)
    }
}
