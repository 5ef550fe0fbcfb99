package app.nav

import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import backend.Backend
import com.lanvetec.tv.LanvetecApp
import host.Remote
import kotlinx.coroutines.runBlocking
import tvui.themed

/** A fresh start with the stored auth cleared, paired through the stand-in's page. */
fun pairedRemote(app: LanvetecApp, backend: Backend): Remote {
    runBlocking { app.auth.clear() }
    return Remote(backend).start().apply { run("approve"); settle(3000) }
}

/** Shows [route] of the app's own navigation graph, themed, in the remote's activity. */
fun Remote.open(app: LanvetecApp, route: String): NavHostController {
    lateinit var nav: NavHostController
    activity.setContent {
        nav = rememberNavController()
        themed { NavHost(nav, route) { NavHostLambda(app, 0, nav)(this) } }()
    }
    settle(1000)
    return nav
}

/** Lays the screen out, as a TV's next frame would (the host draws only on `shot`). */
fun Remote.layout() {
    fun find(v: View): View? = if (v is ViewRootForTest) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    find(activity.window.decorView)?.requestLayout()
    settle(100)
}

fun Remote.shows(text: String) = texts().any { it.first == text }
