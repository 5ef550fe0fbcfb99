/*
 * Wraps one Ktor client that speaks JSON to the backend at AppConfig.KASTKEEPER_BACKEND_URL, with
 * one suspend function per endpoint that builds the request, decodes the body into a model type
 * and returns it. The two pairing calls go out without credentials. Every other call passes its
 * builder through applyAuth, which adds a bearer header when the TokenProvider has a token. A
 * response validator reports any 401, from any call, on the unauthorized flow. The live guide,
 * movie list and series list calls also stamp requestTime after a successful decode, and the
 * companion builds absolute media URLs without needing the client.
 */
package app.api

import com.lanvetec.tv.data.models.AccountStatus
import com.lanvetec.tv.data.models.EpgEntry
import com.lanvetec.tv.data.models.LiveGuideResponse
import com.lanvetec.tv.data.models.MoviesResponse
import com.lanvetec.tv.data.models.PairInitResponse
import com.lanvetec.tv.data.models.PairPollResponse
import com.lanvetec.tv.data.models.Series
import com.lanvetec.tv.data.models.SeriesCategory
import com.lanvetec.tv.data.models.SeriesInfoResponse
import com.lanvetec.tv.data.models.VodInfoResponse
import app.nav.TokenProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json

class TvApi(private val tokenProvider: TokenProvider) {

    /**
     * With no replay and a one-slot extra buffer, tryEmit from the validator never suspends. Only
     * collectors subscribed at that moment see the signal, and a 401 that arrives while the slot
     * is still full is dropped.
     */
    private val _unauthorized = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)
    val unauthorized: SharedFlow<Unit> = _unauthorized.asSharedFlow()

    /**
     * Epoch milliseconds of the last decoded list fetch; 0 means no fetch has been recorded yet.
     */
    private val _requestTime = MutableStateFlow(0L)
    val requestTime: StateFlow<Long> = _requestTime.asStateFlow()

    /**
     * ignoreUnknownKeys lets the server send fields the models lack, and isLenient accepts relaxed
     * JSON syntax. The same instance is handed to ContentNegotiation below.
     */
    val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    val httpClient = HttpClient(OkHttp) {
        install(ContentNegotiation) {
            json(this@TvApi.json)
        }
        // No timeout values are set in this block.
        install(HttpTimeout)
        // Request paths below are relative to the backend base URL
        defaultRequest {
            url(AppConfig.KASTKEEPER_BACKEND_URL)
        }
        // The validator only emits and never throws, so after a 401 the caller still goes on to
        // decode the body as usual.
        HttpResponseValidator {
            validateResponse { response ->
                if (response.status == HttpStatusCode.Unauthorized) {
                    _unauthorized.tryEmit(Unit)
                }
            }
        }
    }

    fun recordRequestTime() {
        val timestamp = System.currentTimeMillis()
        _requestTime.value = timestamp
    }


    /**
     * Each authenticated request calls this inside its builder. When the token is null, the
     * request is sent without an Authorization header.
     */
    suspend fun applyAuth(request: HttpRequestBuilder) {
        val token = tokenProvider.getToken()
        if (token != null) {
            request.header("Authorization", "Bearer $token")
        }
    }

    companion object {
        /**
         * trimEnd('/') keeps a base URL that ends in a slash from producing a doubled slash, so
         * both forms give ".../api/stream/7.ts".
         */
        fun streamUrl(streamId: Int): String =
            "${AppConfig.KASTKEEPER_BACKEND_URL.trimEnd('/')}/api/stream/$streamId.ts"

        fun seriesPosterUrl(seriesId: Int): String =
            "${AppConfig.KASTKEEPER_BACKEND_URL.trimEnd('/')}/api/series/poster/$seriesId"

        fun vodPosterUrl(streamId: Int): String =
            "${AppConfig.KASTKEEPER_BACKEND_URL.trimEnd('/')}/api/vod/poster/$streamId"

        /** A movie's stream, in its container: for example ".../api/vod/stream/42.mp4". */
        fun vodStreamUrl(vodId: Int, ext: String): String =
            "${AppConfig.KASTKEEPER_BACKEND_URL.trimEnd('/')}/api/vod/stream/$vodId.$ext"

        /** An episode's stream, in its container: for example ".../api/series/stream/3001101.mkv". */
        fun episodeStreamUrl(episodeId: Int, ext: String): String =
            "${AppConfig.KASTKEEPER_BACKEND_URL.trimEnd('/')}/api/series/stream/$episodeId.$ext"
    }

    // ─── Pairing ──────────────────────────────────────────────────────────────────

    suspend fun startPairing(): PairInitResponse {
        val response = httpClient.request {
            // Because the path starts with "/", defaultRequest keeps the base scheme and host but
            // replaces any path the base URL carries.
            url("/api/pair")
            method = HttpMethod.Post
        }
        return response.body()
    }

    suspend fun pollPairing(deviceCode: String): PairPollResponse {
        val response = httpClient.request {
            url("/api/pair/poll")
            // The device code travels as a query parameter, and this call is unauthenticated like
            // startPairing.
            parameter("device_code", deviceCode)
            method = HttpMethod.Get
        }
        return response.body()
    }

    // ─── Live guide ───────────────────────────────────────────────────────────────

    suspend fun getLiveGuide(): LiveGuideResponse {
        val response = httpClient.request {
            url("/api/tv/live")
            applyAuth(this)
            method = HttpMethod.Get
        }
        val result = response.body<LiveGuideResponse>()
        // The time is recorded only after decoding succeeds, so a failed or undecodable response
        // leaves requestTime unchanged.
        recordRequestTime()
        return result
    }

    // ─── EPG ──────────────────────────────────────────────────────────────────────

    suspend fun getEpgProgrammes(
            xmltvIds: List<String>,
            limit: Int
    ): Map<String, List<EpgEntry>> {
        // An empty id list returns at once and sends no request at all.
        if (xmltvIds.isEmpty()) return emptyMap()
        val response = httpClient.request {
            url("/api/epg/programmes")
            applyAuth(this)
            // The ids are joined into a single parameter, so ["a","b"] is sent as xmltv_ids=a,b.
            parameter("xmltv_ids", xmltvIds.joinToString(","))
            parameter("limit", limit)
            method = HttpMethod.Get
        }
        return response.body()
    }

    // ─── Movies ───────────────────────────────────────────────────────────────────

    suspend fun getMovies(
            bucket: String? = null,
            q: String? = null,
            limit: Int,
            offset: Int = 0
    ): MoviesResponse {
        val response = httpClient.request {
            url("/api/tv/movies")
            applyAuth(this)
            // Null filters are left out entirely rather than sent empty. Limit and offset are
            // always sent, with offset defaulting to 0 for the first page.
            if (bucket != null) parameter("bucket", bucket)
            if (q != null) parameter("q", q)
            parameter("limit", limit)
            parameter("offset", offset)
            method = HttpMethod.Get
        }
        val result = response.body<MoviesResponse>()
        recordRequestTime()
        return result
    }

    suspend fun getVodInfo(streamId: Int): VodInfoResponse {
        val response = httpClient.request {
            // The id is placed in the path, so streamId 42 requests /api/vod/info/42.
            url("/api/vod/info/$streamId")
            applyAuth(this)
            method = HttpMethod.Get
        }
        return response.body()
    }

    // ─── Series ───────────────────────────────────────────────────────────────────

    suspend fun getSeries(): List<Series> {
        val response = httpClient.request {
            url("/api/series")
            applyAuth(this)
            method = HttpMethod.Get
        }
        // The body is expected to be a bare JSON array of series.
        val result = response.body<List<Series>>()
        recordRequestTime()
        return result
    }

    suspend fun getSeriesCategories(): List<SeriesCategory> {
        val response = httpClient.request {
            url("/api/series/categories")
            applyAuth(this)
            method = HttpMethod.Get
        }
        return response.body()
    }

    suspend fun getSeriesInfo(seriesId: Int): SeriesInfoResponse {
        val response = httpClient.request {
            // The id is placed in the path, as in getVodInfo.
            url("/api/series/info/$seriesId")
            applyAuth(this)
            method = HttpMethod.Get
        }
        return response.body()
    }

    // ─── Account ──────────────────────────────────────────────────────────────────

    suspend fun getAccountStatus(): AccountStatus {
        val response = httpClient.request {
            // This is authenticated like the other catalogue calls, but it does not update
            // requestTime.
            url("/api/account")
            applyAuth(this)
            method = HttpMethod.Get
        }
        return response.body()
    }
}
