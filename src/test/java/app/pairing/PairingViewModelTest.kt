/*
 * Tests PairingViewModel's poll handling against a local HttpServer whose answers the test changes
 * between steps. Code requests are counted and numbered, polls return pollBody, and pairStatus can
 * turn code requests into failures. awaitState steps the main looper in virtual time while giving
 * real time to the server thread, until the expected state appears or about ten seconds of looper
 * time pass.
 */
package app.pairing

import android.os.Looper
import app.api.AuthStore
import app.api.TvApi
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration

/** The poll branches, against a server that answers what each case needs. */
@RunWith(RobolectricTestRunner::class)
class PairingViewModelTest {
    /**
     * Counts code requests (not polls); the nth code request is answered with CODE n.
     */
    private var pairs = 0
    private var pairStatus = 200
    private var pollBody = """{"status":"pending"}"""
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/pair") { ex ->
            val poll = ex.requestURI.path.endsWith("/poll")
            if (!poll) pairs++
            val body = (if (poll) pollBody else if (pairStatus != 200) "down" else """{"device_code":"d$pairs","user_code":"CODE$pairs","interval":2}""").toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(if (poll) 200 else pairStatus, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    private fun viewModel(): PairingViewModel {
        System.setProperty("lanvetec.backend.url", "http://127.0.0.1:${server.address.port}")
        return PairingViewModel(TvApi { null }, AuthStore(RuntimeEnvironment.getApplication()))
    }

    /** Runs the main looper 100 ms at a time, with time for the network, until [expected] shows. */
    private fun awaitState(vm: PairingViewModel, expected: PairingState) {
        repeat(100) {
            // Relies on equality between PairingState values.
            if (vm.stateFlow.value == expected) return
            // idleFor advances the looper's clock by 100 ms, which runs delayed polls; the real
            // sleep lets the server thread answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertEquals(expected, vm.stateFlow.value)
    }

    @Test
    fun pollBranches() {
        // authorized without a token
        pollBody = """{"status":"authorized"}"""
        val vm = viewModel()
        // Constructing the view model already requests CODE1 and starts polling; "authorized"
        // without a token ends in this error.
        awaitState(vm, PairingState.Error("Pairing succeeded but no token was returned."))

        // another status starts over with a new code
        pollBody = """{"status":"expired"}"""
        vm.startPairing()
        // After the new code CODE2, the next poll again says expired, which fetches CODE3.
        awaitState(vm, PairingState.CodeReady("CODE2"))
        awaitState(vm, PairingState.CodeReady("CODE3"))

        // a thrown error
        pairStatus = 500
        vm.startPairing()
        // A 500 on the code request surfaces as the network message, not as the server's text.
        awaitState(vm, PairingState.Error("Can't reach the server. Check your network and try again."))
    }
}
