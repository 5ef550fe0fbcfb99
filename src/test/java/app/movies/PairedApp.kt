package app.movies

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.view.children
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.nav.NavHostLambda
import backend.Backend
import com.lanvetec.tv.LanvetecApp
import host.Remote
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import tvui.themed

/** The app paired with a fresh stand-in, showing its navigation graph from [route], driven by the remote. */
class PairedApp(route: String) {
    val backend = Backend().start()
    val app = RuntimeEnvironment.getApplication() as LanvetecApp
    lateinit var nav: NavHostController
    val remote: Remote

    init {
        System.setProperty("lanvetec.backend.url", backend.baseUrl)
        runBlocking { app.auth.clear(); app.favorites.clear() }
        remote = Remote(backend).start()
        remote.run("approve")
        remote.settle(3000)
        @Suppress("UNCHECKED_CAST")
        (remote.activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView).setContent {
            nav = rememberNavController()
            themed { NavHost(nav, route, builder = NavHostLambda(app, 0, nav) as NavGraphBuilder.() -> Unit) }()
        }
        idle(3000)
    }

    /** Settles and lays the screen out: the host's settle runs no draw pass, where Compose lays out. */
    @OptIn(ExperimentalComposeUiApi::class)
    fun idle(ms: Long) = repeat((ms / 100).toInt()) {
        remote.settle(100)
        fun layout(v: View) { (v as? ViewRootForTest)?.measureAndLayoutForTest(); (v as? ViewGroup)?.children?.forEach(::layout) }
        layout(remote.activity.window.decorView)
    }

    fun press(vararg keys: String) = keys.forEach { remote.run(it); idle(300) }
    fun shown() = remote.texts().map { it.first }
    fun focused() = remote.texts().filter { it.second }.map { it.first }

    /** Also runs what the teardown posts: a Compose snapshot notification dropped by the looper reset would stop the next test's screens recomposing. */
    fun stop() {
        remote.controller.pause().stop().destroy()
        remote.settle(500)
        backend.stop()
    }
}
