/*
 * Stand-in for the TV and its remote (the app's Android host is Robolectric here). It starts the
 * backend stand-in, runs the real app (LanvetecApp, MainActivity) pointed at it, and drives it from
 * lines on standard input:
 *   up, down, left, right, center, back   D-pad keys; "center hold" (any key + hold) holds it down
 *   text <chars>                          types into the focused text field
 *   wait <ms>                             advances the clock and the main looper
 *   approve                               submits the code on screen to the stand-in's /pair page
 *   dump                                  prints the texts on screen, the focused ones marked '>'
 *   shot <file.png>                       draws the screen into a PNG
 *   quit                                  stops the app
 * System properties: host.backend=none starts no backend (the app then can't reach it);
 * host.port picks the backend's port (default: any free one).
 */
package host

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.Backend
import com.lanvetec.tv.MainActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder
import java.time.Duration
import kotlin.system.exitProcess

fun main() {
    val result = JUnitCore.runClasses(TvHost::class.java)
    result.failures.forEach { println("host failed: ${it.trace}") }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

/** The remote: one instance drives one app session. Tests use it too. */
class Remote(val backend: Backend?) {
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    /** Ends the session: the activity is destroyed and its pending work runs out. */
    fun stop() {
        controller.pause().stop().destroy()
        settle(500)
    }

    fun start(): Remote {
        // A TV has no touch screen: the app starts out of touch mode, so D-pad focus works.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        installFakeAacDecoder()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle(500)
        return this
    }

    /** Advances the main looper by [ms] of clock in small steps, letting network threads answer. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun settle(ms: Long) {
        var left = ms
        do {
            val step = minOf(left, 50L)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            Thread.sleep(15)
            left -= step
        } while (left > 0)
        shadowOf(Looper.getMainLooper()).idle()
        // Lays out what changed, as the display's next frame would.
        for (root in rootViews()) composeRoot(root)?.measureAndLayoutForTest()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Settles until [done] holds, for up to [ms] of clock; network answers take real time. */
    fun await(ms: Long = 10_000, done: () -> Boolean): Boolean {
        var left = ms
        while (!done()) {
            if (left <= 0) return false
            settle(100)
            Thread.sleep(50)
            left -= 100
        }
        return true
    }

    /** Presses a key; held, it repeats once (as a remote's long press) before it is released. */
    fun key(code: Int, hold: Boolean = false) {
        // Keys go to the top window: a dialog when one is open, else the activity. As on a TV, a key
        // leaves touch mode and, when nothing has focus, gives the window its first focus.
        val window = rootViews().last()
        if (window.isInTouchMode || window.findFocus() == null) window.requestFocusFromTouch()
        val now = SystemClock.uptimeMillis()
        window.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0))
        if (hold) {
            settle(500)
            window.dispatchKeyEvent(KeyEvent(now, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, code, 1))
        }
        window.dispatchKeyEvent(KeyEvent(now, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, code, 0))
        settle(200)
    }

    private fun composeRoot(v: View): ViewRootForTest? {
        if (v is ViewRootForTest) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) composeRoot(v.getChildAt(i))?.let { return it }
        return null
    }

    /** Every semantics node on screen, with whether it is or lies inside the focused node; dialogs included. */
    fun nodes(): List<Pair<SemanticsNode, Boolean>> {
        val out = ArrayList<Pair<SemanticsNode, Boolean>>()
        fun walk(n: SemanticsNode, inFocus: Boolean) {
            val focused = inFocus || n.config.getOrNull(SemanticsProperties.Focused) == true
            out += n to focused
            n.children.forEach { walk(it, focused) }
        }
        for (root in rootViews()) composeRoot(root)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode, false) }
        return out
    }

    /** The window root views: the activity's and any dialog's. */
    private fun rootViews(): List<View> {
        val wmg = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = wmg.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(wmg) as List<View>
        return views.ifEmpty { listOf(activity.window.decorView) }
    }

    fun texts(): List<Pair<String, Boolean>> = nodes().flatMap { (n, f) ->
        (n.config.getOrNull(SemanticsProperties.Text) ?: emptyList<AnnotatedString>()).map { it.text to f } +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.let { "[${it.text}]" to f })
    }

    fun dump(): String = texts().joinToString("\n") { (t, f) -> (if (f) "> " else "  ") + t }

    fun type(chars: String) {
        val field = nodes().map { it.first }.firstOrNull {
            it.config.getOrNull(SemanticsProperties.Focused) == true && it.config.contains(SemanticsActions.SetText)
        } ?: nodes().map { it.first }.firstOrNull { it.config.contains(SemanticsActions.SetText) }
            ?: error("no text field on screen")
        val current = field.config.getOrNull(SemanticsProperties.EditableText)?.text ?: ""
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(current + chars))
        settle(300)
    }

    /** The code is one text, or one text per character (a run of single letters and digits). */
    private fun pairingCode(): String? {
        val texts = texts().map { it.first }
        val runs = texts.joinToString("\n") { if (Regex("[A-Z0-9]").matches(it)) it else "\n" }
            .split("\n\n").map { it.replace("\n", "") }
        return (texts + runs).firstOrNull { Regex("[A-Z0-9]{4,12}").matches(it) }
    }

    /** Posts the code on screen to the stand-in's pairing page, as a user on a phone. */
    fun approve(): String {
        await { pairingCode() != null }
        val code = pairingCode() ?: error("no pairing code on screen")
        val base = backend?.baseUrl ?: error("no backend")
        val conn = URI("$base/pair").toURL().openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        conn.outputStream.use { it.write("code=${URLEncoder.encode(code, "UTF-8")}".toByteArray()) }
        return "approved $code: HTTP ${conn.responseCode}"
    }

    /** Draws every window, dialogs over a dimmed activity, as the screen shows them. */
    fun shot(path: String): String {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // A first draw starts what animates from its first frame (image crossfades), as the display
        // would have been drawing all along; the picture is taken a moment later.
        rootViews().forEach { it.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888))) }
        settle(300)
        val canvas = Canvas(bitmap)
        rootViews().forEachIndexed { i, root ->
            if (i > 0) canvas.drawColor(0x99000000.toInt())
            canvas.save()
            canvas.translate((view.width - root.width) / 2f, (view.height - root.height) / 2f)
            root.draw(canvas)
            canvas.restore()
        }
        val file = File(path)
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return "wrote ${file.path} ${bitmap.width}x${bitmap.height}"
    }

    fun run(line: String): String {
        val parts = line.trim().split(" ", limit = 2)
        val arg = parts.getOrElse(1) { "" }
        return when (parts[0]) {
            "up" -> { key(KeyEvent.KEYCODE_DPAD_UP, arg == "hold"); "ok" }
            "down" -> { key(KeyEvent.KEYCODE_DPAD_DOWN, arg == "hold"); "ok" }
            "left" -> { key(KeyEvent.KEYCODE_DPAD_LEFT, arg == "hold"); "ok" }
            "right" -> { key(KeyEvent.KEYCODE_DPAD_RIGHT, arg == "hold"); "ok" }
            "center" -> { key(KeyEvent.KEYCODE_DPAD_CENTER, arg == "hold"); "ok" }
            "back" -> { key(KeyEvent.KEYCODE_BACK); "ok" }
            "text" -> { type(arg); "ok" }
            "wait" -> { settle(arg.toLong()); "ok" }
            "approve" -> approve().also { settle(200) }
            "dump" -> dump()
            "shot" -> shot(arg)
            "" -> ""
            else -> "unknown command: ${parts[0]}"
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class TvHost {
    @Test
    fun session() {
        val backend = if (System.getProperty("host.backend") == "none") null
            else Backend(System.getProperty("host.port")?.toInt() ?: 0).start()
        System.setProperty("lanvetec.backend.url", backend?.baseUrl ?: "http://127.0.0.1:9")
        println("backend: ${backend?.baseUrl ?: "none"}")
        // Frames come with the clock, as a display's vsync does, so an endless animation can't run
        // the clock on by itself. (Only for the session: a paused Choreographer keeps a frame that is
        // due at a test's end, and the next test in the JVM would get none.)
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        val remote = Remote(backend).start()
        println("ready")
        while (true) {
            val line = readlnOrNull() ?: break
            if (line.trim() == "quit") break
            println("$ $line")
            println(runCatching { remote.run(line) }.getOrElse { "error: $it" })
        }
        remote.stop()
        backend?.stop()
        println("bye")
    }
}
