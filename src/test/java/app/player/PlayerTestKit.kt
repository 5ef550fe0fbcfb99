package app.player

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import backend.Backend
import host.installFakeAacDecoder
import com.lanvetec.tv.ui.player.rememberLivePlayer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URI
import java.time.Duration

private fun request(url: String, method: String = "GET", token: String? = null): HttpURLConnection =
    (URI(url).toURL().openConnection() as HttpURLConnection).apply {
        requestMethod = method
        token?.let { setRequestProperty("Authorization", "Bearer $it") }
    }

private fun json(c: HttpURLConnection) = Json.parseToJsonElement(c.inputStream.reader().readText()).jsonObject

/** A token from the stand-in, paired as a TV would: code, approval, poll. */
fun pairedToken(backend: Backend): String {
    val pair = json(request("${backend.baseUrl}/api/pair", "POST"))
    backend.approve(pair["user_code"]!!.jsonPrimitive.content)
    val poll = json(request("${backend.baseUrl}/api/pair/poll?device_code=${pair["device_code"]!!.jsonPrimitive.content}"))
    return poll["token"]!!.jsonPrimitive.content
}

/** The streams the stand-in counts open for this token. */
fun openStreams(backend: Backend, token: String): Int =
    json(request("${backend.baseUrl}/api/account", token = token))["active_cons"]!!.jsonPrimitive.content.toInt()

/** Opens a stream with the token and keeps it open (reading it) until the stream is closed. */
fun openStream(url: String, token: String): InputStream {
    val stream = request(url, token = token).inputStream
    Thread { runCatching { while (stream.read(ByteArray(4096)) >= 0) Unit } }.apply { isDaemon = true }.start()
    return stream
}

/** The live player of rememberLivePlayer for the stream, in an activity of its own. */
fun playLive(url: String, token: String): PlayerHolder {
    var holder: PlayerHolder? = null
    Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { holder = rememberLivePlayer(url, token) }
    return holder!!
}

/** Advances the clock and the main looper by [ms] in 50 ms steps, sleeping [sleepMs] after each. */
fun settle(ms: Long, sleepMs: Long = 15) {
    repeat((ms / 50).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(sleepMs)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Settles in 50 ms steps until [done] holds, for at most [maxMs] of clock. */
fun settleUntil(maxMs: Long, done: () -> Boolean) {
    var waited = 0L
    while (!done() && waited < maxMs) {
        settle(50)
        waited += 50
    }
}
