// Stands in for the app's backend, the server behind AppConfig.KASTKEEPER_BACKEND_URL: device
// pairing and its /pair page (what a user opens on a phone), Bearer tokens, the JSON API of
// app.api.TvApi, MPEG-TS streams with a per-token connection limit, and posters. The data comes
// from stubs/backend/data.json (system property backend.data overrides the path).
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

class Backend(port: Int = 0) {
    private class Pairing(val userCode: String, val expiresAt: Long) { @Volatile var approved = false }
    private class Req(val ex: HttpExchange, val token: String, val groups: List<String>, val query: Map<String, String>) {
        val base get() = "http://" + (ex.requestHeaders.getFirst("Host") ?: "127.0.0.1")
        val id get() = groups[1].toInt()
    }

    private val catalogue = Catalogue(File(System.getProperty("backend.data") ?: "stubs/backend/data.json"))
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val executor = Executors.newCachedThreadPool { Thread(it, "backend").apply { isDaemon = true } }
    private val random = SecureRandom()
    private val pairings = ConcurrentHashMap<String, Pairing>()
    private val tokens = ConcurrentHashMap.newKeySet<String>()
    private val openStreams = ConcurrentHashMap<String, AtomicInteger>()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    fun start(): Backend {
        server.executor = executor
        server.createContext("/") { ex -> handle(ex) }
        server.start()
        return this
    }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    /** Approves the pending pairing with this user code (any case), as the /pair page does. */
    fun approve(userCode: String): Boolean {
        val code = userCode.trim().uppercase()
        val p = pairings.values.firstOrNull { it.userCode == code && System.currentTimeMillis() < it.expiresAt } ?: return false
        p.approved = true
        return true
    }

    private fun code(alphabet: String, n: Int) = String(CharArray(n) { alphabet[random.nextInt(alphabet.length)] })

    private val routes: List<Pair<Regex, (Req) -> Unit>> = listOf(
        Regex("/api/tv/live") to { r -> json(r.ex, 200, catalogue.liveGuide) },
        Regex("/api/epg/programmes") to { r ->
            val ids = r.query["xmltv_ids"].orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            json(r.ex, 200, catalogue.programmes(ids, (r.query["limit"]?.toIntOrNull() ?: 3).coerceIn(1, 100)))
        },
        Regex("/api/tv/movies") to { r ->
            val limit = (r.query["limit"]?.toIntOrNull() ?: 50).coerceIn(1, 500)
            val offset = (r.query["offset"]?.toIntOrNull() ?: 0).coerceAtLeast(0)
            json(r.ex, 200, catalogue.movies(r.base, r.query["bucket"], r.query["q"], limit, offset))
        },
        Regex("/api/vod/info/(\\d+)") to { r -> found(r.ex, catalogue.vodInfo(r.base, r.id)) },
        Regex("/api/series") to { r -> json(r.ex, 200, catalogue.seriesList(r.base)) },
        Regex("/api/series/categories") to { r -> json(r.ex, 200, catalogue.seriesCategories()) },
        Regex("/api/series/info/(\\d+)") to { r -> found(r.ex, catalogue.seriesInfo(r.base, r.id)) },
        Regex("/api/account") to { r -> json(r.ex, 200, catalogue.account(openStreams[r.token]?.get() ?: 0)) },
        Regex("/api/stream/(\\d+)\\.ts") to { r -> stream(r, catalogue.hasChannel(r.id), null) },
        Regex("/api/vod/stream/(\\d+)\\.\\w+") to { r -> stream(r, catalogue.hasMovie(r.id), 45) },
        Regex("/api/series/stream/(\\d+)\\.\\w+") to { r -> stream(r, catalogue.hasEpisode(r.groups[1]), 30) },
        Regex("/api/vod/poster/(\\d+)") to { r -> poster(r, catalogue.hasMovie(r.id)) },
        Regex("/api/series/poster/(\\d+)") to { r -> poster(r, catalogue.hasSeries(r.id)) },
    )

    private fun handle(ex: HttpExchange) {
        try {
            route(ex)
        } catch (e: IOException) {
            // the client went away (a player closing a stream)
        } catch (e: InterruptedException) {
            // stop() while a stream was being written
        } catch (e: Exception) {
            e.printStackTrace()
            runCatching { text(ex, 500, "text/plain", "internal error") }
        } finally {
            ex.close()
        }
    }

    private fun route(ex: HttpExchange) {
        val path = ex.requestURI.path
        val query = form(ex.requestURI.rawQuery)
        when (ex.requestMethod + " " + path) {
            "POST /api/pair" -> {
                val deviceCode = code("0123456789abcdef", 32)
                val userCode = code("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6)
                val ttl = System.getProperty("backend.pairTtlSeconds")?.toLongOrNull() ?: 600
                pairings[deviceCode] = Pairing(userCode, System.currentTimeMillis() + ttl * 1000)
                json(ex, 200, buildJsonObject { put("device_code", deviceCode); put("user_code", userCode); put("interval", 2) })
            }
            "GET /api/pair/poll" -> json(ex, 200, poll(query["device_code"]))
            "GET /pair" -> text(ex, 200, HTML, PAGE)
            "POST /pair" -> {
                val code = form(String(ex.requestBody.readBytes()))["code"].orEmpty()
                if (approve(code)) text(ex, 200, HTML, page("<p>Your TV is paired. You can go back to the TV now.</p>"))
                else text(ex, 404, HTML, page("<p>Unknown or expired code. Check the code on your TV and try again.</p>"))
            }
            else -> {
                val hit = if (ex.requestMethod == "GET") routes.firstNotNullOfOrNull { (re, f) -> re.matchEntire(path)?.let { it to f } } else null
                if (hit == null) return text(ex, 404, "text/plain", "not found")
                val header = ex.requestHeaders.getFirst("Authorization").orEmpty()
                val token = header.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim()
                if (token == null || token !in tokens) return json(ex, 401, buildJsonObject { put("error", "unauthorized") })
                hit.second(Req(ex, token, hit.first.groupValues, query))
            }
        }
    }

    private fun poll(deviceCode: String?): JsonElement {
        val p = deviceCode?.let { pairings[it] }
        return when {
            p == null -> buildJsonObject { put("status", "invalid") }
            System.currentTimeMillis() >= p.expiresAt -> buildJsonObject { put("status", "expired") }
            p.approved && pairings.remove(deviceCode, p) -> {
                val token = code("0123456789abcdef", 40).also { tokens += it }
                buildJsonObject { put("status", "authorized"); put("token", token); put("playlist", catalogue.playlist()) }
            }
            else -> buildJsonObject { put("status", "pending") }
        }
    }

    /** Writes a stream while it counts as one of the token's connections; 429 past max_connections. */
    private fun stream(r: Req, exists: Boolean, seconds: Int?) {
        if (!exists) return text(r.ex, 404, "text/plain", "no such stream")
        val open = openStreams.computeIfAbsent(r.token) { AtomicInteger() }
        if (open.incrementAndGet() > catalogue.maxConnections) {
            open.decrementAndGet()
            return json(r.ex, 429, buildJsonObject { put("error", "max_connections"); put("max_connections", catalogue.maxConnections) })
        }
        try {
            r.ex.responseHeaders.set("Content-Type", "video/mp2t")
            r.ex.sendResponseHeaders(200, 0)
            TsWriter(r.ex.responseBody).run(seconds)
        } finally {
            open.decrementAndGet()
        }
    }

    private fun poster(r: Req, exists: Boolean) =
        if (exists) send(r.ex, 200, "image/png", posterPng(r.id)) else text(r.ex, 404, "text/plain", "no such poster")

    private fun found(ex: HttpExchange, body: JsonElement?) =
        if (body != null) json(ex, 200, body) else json(ex, 404, buildJsonObject { put("error", "not found") })

    private fun json(ex: HttpExchange, status: Int, body: JsonElement) = text(ex, status, "application/json; charset=utf-8", body.toString())

    private fun text(ex: HttpExchange, status: Int, type: String, body: String) = send(ex, status, type, body.toByteArray())

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong().takeIf { it > 0 } ?: -1)
        if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
    }

    private fun form(s: String?): Map<String, String> = s.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val (k, v) = (it.split('=', limit = 2) + "").take(2).map { part -> URLDecoder.decode(part, Charsets.UTF_8) }
        k to v
    }

    private companion object {
        const val HTML = "text/html; charset=utf-8"
        fun page(body: String) = "<!doctype html><html><head><meta name=\"viewport\" content=\"width=device-width\">" +
            "<title>Pair your TV</title></head><body><h1>Pair your TV</h1>$body</body></html>"
        val PAGE = page("<form method=\"post\" action=\"/pair\"><label>Code shown on your TV " +
            "<input name=\"code\" maxlength=\"12\" autocomplete=\"off\" autocapitalize=\"characters\" autofocus></label> " +
            "<button type=\"submit\">Pair</button></form>")
    }
}

/** Starts the stand-in on the port given (default 8080) and serves until killed. */
fun main(args: Array<String>) {
    val backend = Backend(args.firstOrNull()?.toInt() ?: 8080).start()
    println("Backend stand-in at ${backend.baseUrl} (pairing page ${backend.baseUrl}/pair)")
    Thread.currentThread().join()
}
