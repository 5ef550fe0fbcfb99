/*
 * Checks the pairing flow end to end against Backend instances through host.Remote. It covers
 * three things: pairing with a cleared auth, reopening on home with a stored token, and falling
 * back to pairing when a different backend answers 401. It also shows that a short pair-code
 * lifetime makes the screen fetch a new code.
 */
package app.nav

import backend.Backend
import com.lanvetec.tv.LanvetecApp
import host.Remote
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class StartTest {
    private val backend = Backend().start()
    private val app get() = RuntimeEnvironment.getApplication() as LanvetecApp

    init {
        System.setProperty("lanvetec.backend.url", backend.baseUrl)
    }

    @After
    fun stop() = backend.stop()

    private fun Remote.onPairing() = texts().any { it.first == "Sign in on your phone" }

    @Test
    fun pairsThenOpensHomeAndReturnsToPairingOn401() {
        runBlocking { app.auth.clear() }
        val remote = Remote(backend).start()
        assertTrue(remote.onPairing())
        // run returns the response text of the approval, and a trailing HTTP 200 means the backend
        // accepted it.
        assertTrue(remote.run("approve").endsWith("HTTP 200"))
        remote.await { !remote.onPairing() }
        assertNotNull(runBlocking { app.auth.token.first() })
        assertTrue(!remote.onPairing())

        // A new start with the token stored opens on home.
        remote.stop()
        val again = Remote(backend).start()
        // await returns true once its condition holds, so the assertion fails if home never
        // appears.
        assertTrue(again.await { again.shows("Sign out") })

        // A backend that does not know the token answers 401: the auth is cleared, back to pairing.
        val other = Backend().start()
        // A second Backend has never issued this token, so the status call gets 401. runCatching
        // swallows the thrown error, and the test checks only the side effect: the token is
        // cleared and the screen is back on pairing.
        System.setProperty("lanvetec.backend.url", other.baseUrl)
        runBlocking { runCatching { app.api.getAccountStatus() } }
        again.settle(1000)
        assertNull(runBlocking { app.auth.token.first() })
        assertTrue(again.onPairing())
        other.stop()
    }

    @Test
    fun anExpiredCodeGetsANewCode() {
        runBlocking { app.auth.clear() }
        // Set before that Backend is started, so its codes live one second.
        System.setProperty("backend.pairTtlSeconds", "1")
        val expiring = Backend().start()
        System.setProperty("lanvetec.backend.url", expiring.baseUrl)
        val remote = Remote(expiring).start()
        // The code is drawn as one-character texts, and joining them gives it back; it has six
        // characters once loaded.
        val code = { remote.texts().map { it.first }.filter { it.length == 1 }.joinToString("") }
        assertTrue(remote.await { code().length == 6 })
        val first = code()
        // Sleeps past the one-second lifetime so the next code shown must differ.
        Thread.sleep(1200)
        assertTrue(remote.await { code().length == 6 && code() != first })
        // Cleared so Backends in later tests use their default lifetime.
        System.clearProperty("backend.pairTtlSeconds")
        expiring.stop()
    }
}
