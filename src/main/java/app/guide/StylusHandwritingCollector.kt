package app.guide

import app.compose.ComposeUtils
import app.compose.FrameLambda
import kotlin.coroutines.coroutineContext

/**
 * Waits for a frame, then collects the loader's updates into a [GuideTask] for the view holder.
 */
class StylusHandwritingCollector(
    private val loader: GuideLoader,
    private val viewHolder: GuideViewHolder,
) {
    suspend fun run() {
        // Collection starts only after one frame, so the first update arrives after the view has
        // drawn.
        ComposeUtils.frameClock(coroutineContext).withFrame(FrameLambda(0, FrameCallbacks.onFrame))
        val flow = loader.updates()
        // A null flow means there is nothing to collect, and the holder is left as it is.
        if (flow != null) flow.collect(GuideTask(0, viewHolder))
    }
}
