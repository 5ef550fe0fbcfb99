/*
 * Runs the live player from playLive against a local Backend on a TV-shaped Robolectric
 * configuration. One test checks that a channel plays with a paired token. The other checks that a
 * stream answered with 404 ends in an error message that then stays. Each test pairs a fresh token
 * over HTTP, then advances the main looper with settle or settleUntil so the player's state flow
 * moves on.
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
class LivePlayerTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own started Backend, which
     * stop() shuts down afterwards.
     */
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun playsAChannelWithTheBearerToken() {
        installFakeAacDecoder()
        val token = pairedToken(backend)
        val player = playLive("${backend.baseUrl}/api/stream/101.ts", token)
        assertEquals(IdleState, player.state.value)
        // Polls in 50 ms steps of clock for up to 10 s, so the time playback takes to start can
        // vary without failing the test.
        settleUntil(10_000) { player.state.value == PlayingState }
        assertEquals(PlayingState, player.state.value)
        // The stand-in counts the stream as the token's: the request carried it.
        assertEquals(1, openStreams(backend, token))
    }

    @Test
    fun aStreamThatNeverStartsIsReloadedThreeTimesThenEndsInItsMessage() {
        // No such channel: the stand-in answers 404, and the position never moves.
        val player = playLive("${backend.baseUrl}/api/stream/1.ts", pairedToken(backend))
        settle(13_000, sleepMs = 3)
        assertEquals(BufferingState(1, 3), player.state.value)
        settle(40_000, sleepMs = 3)
        val message = ErrorState("The channel keeps stalling. Try again.")
        assertEquals(message, player.state.value)
        // The player stopped: nothing replaces the message.
        settle(40_000, sleepMs = 2)
        assertEquals(message, player.state.value)
    }
}
