package app.rawsource

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.CloseToken
import io.ktor.utils.io.InternalAPI
import io.ktor.utils.io.core.remaining
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.io.Buffer
import kotlinx.io.RawSource
import kotlinx.io.Source

@OptIn(InternalAPI::class)
class RawSourceChannel(
    source: RawSource,

    /**
     * The parent coroutine context. Its [Job] becomes the parent of [job], so cancelling the enclosing
     * scope also cancels the channel's reads.
     */
    parent: CoroutineContext,
) : ByteReadChannel {
    private val source = source

    private var closeCause: CloseToken? = null

    private val buffer = Buffer()

    private val job = Job(parent[Job])

    private val context = parent + job + CoroutineName("RawSourceChannel")
    override suspend fun awaitContent(min: Int): Boolean {
        // Once closed, report success right away so callers stop waiting and drain what remains in
        // buffer.
        if (closeCause != null) return true

        withContext(context, readAvailable(this, min))
        return buffer.remaining >= min
    }

    override val closedCause: Throwable?
        get() = closeCause?.cause

    override fun cancel(cause: Throwable?) {
        // Repeat cancels are ignored, so the first cause is the one kept.
        if (closeCause != null) return

        // Cancel reads before closing source so no read runs against a closed source.
        job.cancel(CancellationException(cause?.message ?: "Channel was cancelled", cause))
        source.close()
        closeCause = CloseToken(IOException(cause?.message ?: "Channel was cancelled", cause))
    }

    /**
     * Bytes buffered before close can still be read; reading ends only when buffer is empty.
     */
    override val isClosedForRead: Boolean get() = closeCause != null && buffer.exhausted()

    override val readBuffer: Source get() = buffer
}
