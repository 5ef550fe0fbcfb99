package app.rawsource

import io.ktor.utils.io.ByteReadChannel

/**
 * Awaits content of at least one byte from [channel].
 */
class RawSourceReadAction(
    private val channel: ByteReadChannel,
) {
    /**
     * Byte.SIZE_BYTES is 1, so this waits for a single byte.
     */
    suspend fun read(): Any = channel.awaitContent(Byte.SIZE_BYTES)
}
