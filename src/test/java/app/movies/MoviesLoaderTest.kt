package app.movies

import android.os.Looper
import app.api.TvApi
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/** The first load's bucket: the server's activeBucket, else the first category, else none at all. */
@RunWith(RobolectricTestRunner::class)
class MoviesLoaderTest {
    private var answer = ""

    // Answers /api/tv/movies with [answer]; BUCKET in it becomes the bucket asked for.
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/tv/movies") { ex ->
            val bucket = Regex("bucket=([^&]*)").find(ex.requestURI.query.orEmpty())?.groupValues?.get(1) ?: "none"
            val body = answer.replace("BUCKET", bucket).toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    private fun firstLoad(json: String): MoviesUiState {
        answer = json
        System.setProperty("lanvetec.backend.url", "http://127.0.0.1:${server.address.port}")
        val viewModel = MoviesViewModel(TvApi { null })
        repeat(300) {
            if (viewModel.state.value !is InitialState) return viewModel.state.value
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return viewModel.state.value
    }

    private fun MoviesUiState.shown() = (this as ReadyState).let { it.selectedCategory to (it.movies.single() as Movie).name }

    @Test
    fun theBucketIsTheActiveOneElseTheFirstCategory() {
        val categories = """"categories":[{"name":"Action","count":1},{"name":"Drama","count":1}]"""
        val movies = """"movies":[{"id":1,"name":"from BUCKET"}]"""
        // The server names the bucket: one request, no bucket asked for.
        assertEquals("Drama" to "from none", firstLoad("""{$categories,$movies,"activeBucket":"Drama"}""").shown())
        // It names none: the first category, asked for in a second request.
        assertEquals("Action" to "from Action", firstLoad("""{$categories,$movies}""").shown())
        // No bucket and no categories.
        assertEquals(ErrorState("No movies available."), firstLoad("""{$movies}"""))
    }
}
