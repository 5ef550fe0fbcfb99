package app.store

import app.api.TvApi
import app.flow.PayloadRequest
import app.result.ResultFailure
import app.result.ResultLoading
import app.result.ResultState
import app.result.ResultSuccess
import com.lanvetec.tv.data.models.LiveGuideResponse
import db.LivePayload
import db.LivePayloadDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Keeps the live guide from /api/tv/live, cached in Room's live_payload table.
 *
 * [stream] emits [ResultLoading], then the cached guide if there is one, then the fetched guide,
 * which is also written back to the cache. A cached guide younger than [maxAgeMillis] is not
 * fetched again unless the request asks for a refresh. A failed fetch emits [ResultFailure].
 */
class LivePayloadStore @JvmOverloads constructor(
    private val api: TvApi,
    private val dao: LivePayloadDao,
    private val maxAgeMillis: Long = 15 * 60_000L,
) {
    fun stream(request: PayloadRequest): Flow<ResultState> = flow {
        emit(ResultLoading)
        val cached = runCatching { dao.get() }.getOrNull()
        val cachedGuide = cached?.let { runCatching { api.json.decodeFromString<LiveGuideResponse>(it.json) }.getOrNull() }
        if (cachedGuide != null) emit(ResultSuccess(cachedGuide))
        val fresh = cachedGuide != null && System.currentTimeMillis() - cached.fetchedAt < maxAgeMillis
        if (fresh && !request.refresh) return@flow
        val fetched = try {
            api.getLiveGuide()
        } catch (e: Throwable) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            emit(ResultFailure(e))
            return@flow
        }
        val json = api.json.encodeToString(LiveGuideResponse.serializer(), fetched)
        runCatching { dao.upsert(LivePayload(request.key, json.hashCode().toString(16), System.currentTimeMillis(), json)) }
        emit(ResultSuccess(fetched))
    }.flowOn(Dispatchers.IO)
}
