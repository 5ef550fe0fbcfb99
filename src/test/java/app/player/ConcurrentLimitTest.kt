/*
 * Opens two streams with a paired token so the account has none left, then plays a third and
 * follows the player's state. The player counts down from 5 in one-second steps, retries, and
 * counts down again until it rests at zero. retry then reaches playback once the other streams are
 * closed.
 */
package app.player

import host.installFakeAacDecoder
import backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class ConcurrentLimitTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun pastTheConnectionLimitCountsDownTriesTwelveTimesThenWaitsForTryAgain() {
        installFakeAacDecoder()
        val token = pairedToken(backend)
        val url = "${backend.baseUrl}/api/stream/101.ts"
        // The stand-in's account allows 2 streams at once.
        val others = List(2) { openStream(url, token) }
        val player = playLive(url, token)
        settleUntil(5000) { player.state.value != IdleState }
        // The countdown starts at 5 and drops by one each second.
        assertEquals(ConcurrentLimitState(5), player.state.value)
        settle(1000)
        assertEquals(ConcurrentLimitState(4), player.state.value)
        // Each try fails at once and counts down again; after 12 tries it stays at 0.
        settle(30_000, sleepMs = 3)
        assertEquals(ConcurrentLimitState::class, player.state.value::class)
        settle(40_000, sleepMs = 3)
        assertEquals(ConcurrentLimitState(0), player.state.value)
        others.forEach { it.close() }
        settle(1000)
        // Try Again, with a stream free.
        player.retry()
        settleUntil(10_000) { player.state.value == PlayingState }
        assertEquals(PlayingState, player.state.value)
    }
}
