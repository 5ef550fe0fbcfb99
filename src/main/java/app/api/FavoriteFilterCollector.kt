package app.api

import com.lanvetec.tv.data.FavoriteItem
import kotlinx.coroutines.flow.FlowCollector

class FavoriteFilterCollector(
    private val downstream: FlowCollector<Any?>,
    private val filter: ContentType,
    private val itemId: Int,
) : FlowCollector<Any?> {
    // emits whether the list holds an item of this type and id
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) =
        downstream.emit(
            (value as List<FavoriteItem>).any { item ->
                item.type == filter.apiValue &&
                    item.id == itemId
            },
        )
}
