package app.api

import com.lanvetec.tv.LanvetecApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the stored bearer token to image requests for the backend (posters), which need it like
 * every other backend call. Requests to other hosts go out unchanged.
 */
class ApiInterceptor(private val app: LanvetecApp) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!request.url.toString().startsWith(AppConfig.KASTKEEPER_BACKEND_URL.trimEnd('/'))) {
            return chain.proceed(request)
        }
        val token = runBlocking { app.auth.token.first() } ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
