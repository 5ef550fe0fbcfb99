package app.nav

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.lanvetec.tv.LanvetecApp

/**
 * The app's root composable: the body of [AppRootContent] kind 1, the theme around the navigation
 * host.
 */
@Composable
fun AppRoot(app: LanvetecApp) {
    AppRootContent(app, 1).invoke(currentComposer, 0)
}

/** Modifier.fillMaxSize().background(color, shape) for the Java root, which cannot call the Color-taking background. */
fun fillMaxSizeBackground(color: Long, shape: Shape): Modifier =
    Modifier.fillMaxSize().background(Color(color.toULong()), shape)
