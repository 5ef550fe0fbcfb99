/*
 * Serves one fixed JSON body from a local HttpServer and points the app's backend URL property at
 * it. It then calls LiveGuideViewModel.fetchEpgForChannels for five channels. Only a channel whose
 * xmltv id has an entry spanning the current time gets a programme, and two channels sharing an id
 * both get the same one.
 */
package app.home

import com.lanvetec.tv.LanvetecApp
import com.lanvetec.tv.data.models.TvChannel
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home's "now" choice from /api/epg/programmes (LiveGuideViewModel.fetchEpgForChannels). */
@RunWith(RobolectricTestRunner::class)
class EpgNowTest {
    @Test
    fun theEntryOnNowGoesToEveryChannelOfItsXmltvId() {
        val now = System.currentTimeMillis()
        // Builds one JSON entry whose start and stop are minute offsets from now, written in
        // Instant's ISO-8601 form.
        fun e(title: String, from: Long, to: Long) = """{"title":"$title","start":"${Instant.ofEpochMilli(now + from * 60_000)}",""" +
            """"stop":"${Instant.ofEpochMilli(now + to * 60_000)}"}"""
        // One ended, one on now, one to come; b.tv has nothing on yet and c.tv's times do not parse.
        val body = """{"a.tv":[${e("Earlier", -60, -1)},${e("Now On", -1, 30)},${e("Next", 30, 60)}],""" +
            """"b.tv":[${e("Later", 10, 40)}],"c.tv":[{"title":"Bad","start":"x","stop":"y"}]}"""
        // Port 0 lets the system choose a free port, which is read back through
        // server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/api/epg/programmes") { ex ->
                ex.responseHeaders.add("Content-Type", "application/json")
                // The declared length is the byte count of the body, which is what gets written.
                ex.sendResponseHeaders(200, body.toByteArray().size.toLong())
                ex.responseBody.use { it.write(body.toByteArray()) }
            }
            start()
        }
        System.setProperty("lanvetec.backend.url", "http://127.0.0.1:${server.address.port}")
        val app = RuntimeEnvironment.getApplication() as LanvetecApp
        val vm = LiveGuideViewModel(app.api, app.livePayloadStore)
        fun ch(id: Int, xmltvId: String?) = TvChannel(id, "C$id", "", "B", xmltvId = xmltvId)
        val picked = runBlocking { vm.fetchEpgForChannels(listOf(ch(1, "a.tv"), ch(2, "a.tv"), ch(3, "b.tv"), ch(4, "c.tv"), ch(5, null))) }
        // The b.tv channel (future only), the c.tv channel (unparseable times) and channel 5 (no
        // xmltv id) are missing from the map entirely, not mapped to null.
        assertEquals(mapOf(1 to "Now On", 2 to "Now On"), picked.mapValues { it.value.title })
        server.stop(0)
    }
}
