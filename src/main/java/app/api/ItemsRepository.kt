package app.api

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.nav.ConfigBlock
import kotlin.jvm.internal.Ref

class ItemsRepository(
    private val context: Context,
) {
    private val json = f3.e_2.d(ConfigBlock(13))
    /**
     * Kind 1 casts its argument to ItemsRepository, so this must be passed.
     */
    private val itemsFlow =
        TransformingFlow(
            context.favoritesStore.data,
            this,
            1,
        )
    private val itemsStore = k1.d_2("items_json")

    // applies the change to the stored items and returns the value it reports
    suspend fun saveItem(
        type: ContentType,
        id: Int,
        label: String,
        detail: String,
    ): Any? {
        // The edit fills this in; it stays null if the edit never sets it.
        val addedFlag = Ref.ObjectRef<Any?>()
        val change = ItemChange(addedFlag, type, id, label, detail)
        context.favoritesStore.edit(ItemsEdit(this, change, null))
        return addedFlag.element
    }
}
