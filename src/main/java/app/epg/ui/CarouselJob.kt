package app.epg.ui

import androidx.compose.runtime.MutableState

/** Cycles the autoplay carousel. */
private suspend fun carouselJob(
    carouselList: List<LiveChannel>,
    carouselIndex: MutableState<Int>
) {
    kotlinx.coroutines.delay(4500L)
    while (true) {
        val len = carouselList.size
        val cur = carouselIndex.value
        // With 5 items: 0,1,2,3,4, then 0,1,…; with one item it stays on 0.
        val next = if (cur < len - 1) cur + 1 else 0
        carouselIndex.value = next
        kotlinx.coroutines.delay(4500L)
    }
}
