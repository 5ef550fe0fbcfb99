package app.movies

import androidx.navigation.NavHostController
import app.nav.open
import app.nav.pairedRemote
import backend.Backend
import com.lanvetec.tv.LanvetecApp
import host.Remote
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/** The app paired with a fresh stand-in, showing its navigation graph from [route], driven by the remote. */
class PairedApp(route: String) {
    val backend = Backend().start()
    val app = RuntimeEnvironment.getApplication() as LanvetecApp
    val nav: NavHostController
    val remote: Remote

    init {
        System.setProperty("lanvetec.backend.url", backend.baseUrl)
        runBlocking { app.favorites.clear() }
        remote = pairedRemote(app, backend)
        nav = remote.open(app, route)
        idle(2000)
    }

    fun idle(ms: Long) = remote.settle(ms)

    fun press(vararg keys: String) = keys.forEach { remote.run(it); idle(300) }
    fun shown() = remote.texts().map { it.first }
    fun focused() = remote.texts().filter { it.second }.map { it.first }

    /** Also runs what the teardown posts: a Compose snapshot notification dropped by the looper reset would stop the next test's screens recomposing. */
    fun stop() {
        remote.stop()
        backend.stop()
    }
}
