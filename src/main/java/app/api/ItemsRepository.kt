package app.api

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.nav.ConfigBlock
import com.lanvetec.tv.data.FavoriteItem
import app.epg.ui.LiveChannel
import app.epg.ui.toggleChannelFavorite
import com.lanvetec.tv.LanvetecApp
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlin.jvm.internal.Ref

class ItemsRepository(
    private val context: Context,
) {
    @JvmField val json = Json(builderAction = ConfigBlock(13) as JsonBuilder.() -> Unit)
    /**
     * Kind 1 casts its argument to ItemsRepository, so this must be passed.
     */
    private val itemsFlow =
        TransformingFlow(
            context.favoritesStore.data,
            this,
            1,
        )
    @JvmField val itemsKey = stringPreferencesKey("items_json")

    /**
     * The stored favourites, in the order they were added; empty when none are stored.
     */
    @Suppress("UNCHECKED_CAST")
    val items = itemsFlow as Flow<List<FavoriteItem>>

    // applies the change to the stored items and returns the value it reports
    suspend fun toggleItem(
        type: ContentType,
        id: Int,
        label: String,
        detail: String,
    ): Any? {
        // The edit sets this to true when it appends the item, to false when it removes it.
        val addedFlag = Ref.BooleanRef()
        context.favoritesStore.edit(FavoritesUpdateAction(this, FavoriteToggle(addedFlag, type, id, label, detail), null) as suspend (MutablePreferences) -> Unit)
        return addedFlag.element
    }

    /**
     * Adds the channel to the favourites, or removes it when it is one already (ToggleChannelFavorite.kt;
     * the context is the application, whose favourites are this repository).
     */
    suspend fun toggle(channel: LiveChannel) = toggleChannelFavorite(context.applicationContext as LanvetecApp, channel)

    /** Removes every stored favourite (sign-out). */
    suspend fun clear() {
        context.favoritesStore.edit { it.remove(itemsKey) }
    }
}
