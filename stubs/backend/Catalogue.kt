// Stands in for the backend's catalogue: the live guide, the EPG, movies, series, the account and the
// paired playlist, all read from one data file (stubs/backend/data.json) and answered as the app's
// JSON models (com.lanvetec.tv.data.models) expect them.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.io.File
import java.time.Duration
import java.time.Instant

private fun JsonObject.s(key: String): String? = (this[key] as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content
private fun JsonObject.i(key: String): Int = this[key]!!.jsonPrimitive.content.toInt()
private fun JsonObject.d(key: String): Double = this[key]?.jsonPrimitive?.content?.toDouble() ?: 0.0
private fun JsonObject.list(key: String): List<JsonElement> = (this[key] as? JsonArray) ?: emptyList()
private fun JsonObject.objs(key: String): List<JsonObject> = list(key).map { it.jsonObject }
private fun JsonObject.strs(key: String): List<String> = list(key).map { it.jsonPrimitive.content }

/** "Sky Select #3" stands for "Sky Select 1".."Sky Select 3". */
private fun expand(name: String): List<String> =
    Regex("^(.*) #(\\d+)$").find(name)?.destructured?.let { (p, n) -> (1..n.toInt()).map { "$p $it" } } ?: listOf(name)

private fun duration(mins: Int) = "%02d:%02d:00".format(mins / 60, mins % 60)

class Catalogue(file: File) {
    private class Sub(val name: String, val bucket: String?)
    private class Super(val name: String, val subs: List<Sub>, val featured: List<Pair<String, String>>, val epg: String?)
    private class Channel(val id: Int, val name: String, val sup: String, val sub: String?, val region: String,
                          val xmltvId: String?, val schedule: String?, val json: JsonObject)

    private val root = Json.parseToJsonElement(file.readText()).jsonObject
    private val account = root["account"]!!.jsonObject
    // -Dbackend.maxConnections=<n> starts the stand-in at another connection limit (0: every stream 429s).
    val maxConnections = System.getProperty("backend.maxConnections")?.toIntOrNull() ?: account.i("maxConnections")
    private val expiry = Instant.now().plus(Duration.ofDays(account.i("validDays").toLong())).epochSecond
    private val regions = root.objs("regions")
    private val supers = root.objs("superCategories").map { o ->
        Super(o.s("name")!!, o.objs("subs").map { Sub(it.s("name")!!, it.s("bucket")) },
            o.objs("featured").map { it.s("brand")!! to it.s("channel")!! }, o.s("epg"))
    }
    private val schedules = root["schedules"]!!.jsonObject.mapValues { (_, v) ->
        v.jsonArray.map { e -> e.jsonArray.let { it[0].jsonPrimitive.content to it[1].jsonPrimitive.content.toInt() } }
    }
    private val channels = buildChannels()
    private val byXmltv = channels.filter { it.xmltvId != null }.associateBy { it.xmltvId!! }
    private val movies = root.objs("movies")
    private val series = root.objs("series")
    private val episodes = series.flatMap { s -> episodesOf(s).map { it[0] as String } }.toSet()

    fun hasChannel(id: Int) = channels.any { it.id == id }
    fun hasMovie(id: Int) = movies.any { it.i("id") == id }
    fun hasSeries(id: Int) = series.any { it.i("id") == id }
    fun hasEpisode(id: String) = id in episodes

    private fun buildChannels(): List<Channel> {
        val regionOf = regions.flatMap { r -> r.strs("countries").map { it to r.s("code")!! } }.toMap()
        var id = 100
        return root.objs("channelGroups").flatMap { g ->
            val sup = supers.first { it.name == g.s("super") }
            val subName = g.s("sub")
            val bucket = sup.subs.firstOrNull { it.name == subName }?.bucket ?: sup.name
            val country = g.s("country")
            val region = regionOf[country] ?: "other"
            val schedule = if (g.containsKey("epg")) g.s("epg") else sup.epg
            g.strs("names").flatMap(::expand).map { name ->
                val xmltvId = schedule?.let {
                    name.lowercase().replace(Regex("[^\\p{L}\\p{N}]+"), "-").trim('-') + "." + (country?.lowercase() ?: "int")
                }
                val json = buildJsonObject {
                    put("id", ++id); put("name", name); put("bucket", bucket)
                    subName?.let { put("sub", it) }
                    xmltvId?.let { put("xmltvId", it) }
                    put("region", region); put("regionBucket", sup.name)
                    subName?.let { put("regionSub", it) }
                    country?.let { put("countryCode", it) }
                    g.s("lang")?.let { put("languageCode", it) }
                    put("quality", g.s("quality") ?: "hd")
                    g.s("provider")?.let { put("provider", it) }
                    put("contentType", g.s("type") ?: "live")
                    g.s("scope")?.let { put("subScope", it) }
                }
                Channel(id, name, sup.name, subName, region, xmltvId, schedule, json)
            }
        }
    }

    /** Super categories with their counts, sub categories and featured brands, over [chs] only. */
    private fun supersJson(chs: List<Channel>) = buildJsonArray {
        for (sup in supers) {
            val inSup = chs.filter { it.sup == sup.name }
            if (inSup.isEmpty()) continue
            addJsonObject {
                put("name", sup.name); put("count", inSup.size)
                putJsonArray("subCategories") {
                    for (sub in sup.subs) {
                        val n = inSup.count { it.sub == sub.name }
                        if (n > 0) addJsonObject { put("name", sub.name); sub.bucket?.let { put("bucket", it) }; put("count", n) }
                    }
                }
                putJsonArray("featured") {
                    for ((brand, name) in sup.featured) {
                        val ch = inSup.firstOrNull { it.name == name } ?: continue
                        addJsonObject { put("brand", brand); put("streamId", ch.id) }
                    }
                }
            }
        }
    }

    val liveGuide: JsonObject = buildJsonObject {
        put("channels", JsonArray(channels.map { it.json }))
        put("superCategories", supersJson(channels))
        putJsonArray("regions") {
            for (r in regions) {
                val chs = channels.filter { it.region == r.s("code") }
                addJsonObject {
                    put("code", r.s("code")); put("label", r.s("label")); put("count", chs.size); put("sort", r.i("sort"))
                    put("superCategories", supersJson(chs))
                }
            }
        }
    }

    /**
     * Each schedule cycles from a fixed anchor, shifted by a few minutes per channel; the first entry
     * is the one airing at [now].
     */
    fun programmes(ids: List<String>, limit: Int, now: Instant = Instant.now()) = buildJsonObject {
        for (x in ids.distinct()) {
            val ch = byXmltv[x] ?: continue
            val sched = schedules[ch.schedule] ?: continue
            val cycle = sched.sumOf { it.second } * 60_000L
            val nowMs = now.toEpochMilli()
            var t = nowMs - Math.floorMod(nowMs - (ANCHOR + (ch.id * 7 % 60) * 60_000L), cycle)
            var i = 0
            while (t + sched[i].second * 60_000L <= nowMs) t += sched[i++].second * 60_000L
            putJsonArray(x) {
                repeat(limit) {
                    val stop = t + sched[i].second * 60_000L
                    addJsonObject {
                        put("title", sched[i].first)
                        put("start", Instant.ofEpochMilli(t).toString()); put("stop", Instant.ofEpochMilli(stop).toString())
                    }
                    t = stop; i = (i + 1) % sched.size
                }
            }
        }
    }

    fun movies(base: String, bucket: String?, q: String?, limit: Int, offset: Int): JsonObject {
        val cats = root.objs("movieCategories")
        val counts = cats.map { c -> c to movies.count { it.s("cat") == c.s("name") } }
        val hits = movies.filter { m ->
            (bucket == null || m.s("cat").equals(bucket, ignoreCase = true)) &&
                (q.isNullOrBlank() || m.s("name")!!.contains(q.trim(), ignoreCase = true))
        }
        val page = hits.drop(offset).take(limit)
        val more = offset + page.size < hits.size
        return buildJsonObject {
            putJsonArray("categories") { counts.forEach { (c, n) -> addJsonObject { put("name", c.s("name")); put("count", n) } } }
            putJsonArray("featured") {
                counts.filter { it.first.s("featured") == "true" }.forEach { (c, n) -> addJsonObject { put("name", c.s("name")); put("count", n) } }
            }
            putJsonArray("movies") {
                for (m in page) addJsonObject {
                    put("id", m.i("id")); put("name", m.s("name")); put("poster", "$base/api/vod/poster/${m.i("id")}")
                    put("rating", m.d("rating")); put("cat", m.s("cat")); put("ext", m.s("ext") ?: "mp4")
                }
            }
            put("hasMore", more)
            put("nextOffset", if (more) offset + page.size else null)
            put("activeBucket", bucket)
        }
    }

    fun vodInfo(base: String, id: Int): JsonObject? {
        val index = movies.indexOfFirst { it.i("id") == id }
        if (index < 0) return null
        val m = movies[index]
        val poster = "$base/api/vod/poster/$id"
        return buildJsonObject {
            putJsonObject("info") {
                put("movie_image", poster); put("plot", m.s("plot")); put("cast", m.s("cast")); put("genre", m.s("cat"))
                put("director", m.s("director")); put("rating", m.d("rating").toString())
                put("releasedate", "${m.i("year")}-06-01"); put("duration_secs", m.i("mins") * 60)
                put("duration", duration(m.i("mins"))); putJsonArray("backdrop_path") { add(JsonPrimitive(poster)) }
            }
            putJsonObject("movie_data") {
                put("num", index + 1); put("name", m.s("name")); put("stream_id", id); put("stream_icon", poster)
                put("rating_5based", m.d("rating") / 2); put("container_extension", m.s("ext") ?: "mp4")
                put("category_id", (root.objs("movieCategories").indexOfFirst { it.s("name") == m.s("cat") } + 1).toString())
                put("added", (ANCHOR / 1000 + index * 86_400L).toString())
            }
        }
    }

    fun seriesList(base: String) = buildJsonArray {
        for (s in series) addJsonObject {
            put("series_id", s.i("id")); put("name", s.s("name")); put("genre", s.s("genre"))
            put("category_id", s.s("cat")); put("cover", "$base/api/series/poster/${s.i("id")}"); put("rating_5based", s.d("rating"))
        }
    }

    fun seriesCategories() = buildJsonArray {
        for (c in root.objs("seriesCategories")) addJsonObject {
            put("category_id", c.s("id")); put("category_name", c.s("name")); put("parent_id", 0)
        }
    }

    /** (episode id, season, number, title) of a series; an episode id is series id, season, 2-digit number. */
    private fun episodesOf(s: JsonObject) = s.list("seasons").withIndex().flatMap { (si, season) ->
        season.jsonArray.withIndex().map { (ei, t) ->
            listOf("${s.i("id")}${si + 1}${"%02d".format(ei + 1)}", si + 1, ei + 1, t.jsonPrimitive.content)
        }
    }

    fun seriesInfo(base: String, id: Int): JsonObject? {
        val s = series.firstOrNull { it.i("id") == id } ?: return null
        val cover = "$base/api/series/poster/$id"
        return buildJsonObject {
            putJsonObject("info") { put("name", s.s("name")); put("cover", cover); put("plot", s.s("plot")); put("genre", s.s("genre")) }
            putJsonObject("episodes") {
                for ((season, eps) in episodesOf(s).groupBy { it[1] as Int }) putJsonArray(season.toString()) {
                    for ((epId, _, num, title) in eps) addJsonObject {
                        put("id", epId as String); put("title", title as String); put("episode_num", num as Int); put("season", season)
                        put("container_extension", "mp4")
                        putJsonObject("info") {
                            put("plot", "$title: ${s.s("plot")}"); put("duration_secs", s.i("mins") * 60)
                            put("duration", duration(s.i("mins"))); put("movie_image", cover)
                            put("releasedate", "${s.i("year") + season - 1}-%02d-01".format(num))
                        }
                    }
                }
            }
        }
    }

    fun account(activeCons: Int) = buildJsonObject {
        put("active_cons", activeCons); put("max_connections", maxConnections)
        put("status", account.s("status")); put("exp_date", expiry.toString())
    }

    fun playlist() = buildJsonObject {
        val p = root["playlist"]!!.jsonObject
        put("url", p.s("url")); put("title", p.s("title")); put("expires", Instant.ofEpochSecond(expiry).toString())
    }

    private companion object {
        /** 2024-01-01T00:00:00Z: the EPG cycles and movie "added" dates count from here. */
        const val ANCHOR = 1_704_067_200_000L
    }
}
