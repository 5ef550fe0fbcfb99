/*
 * Hosts the app's Compose UI in one activity. On creation it casts the application to LanvetecApp,
 * adds an observer to the process-wide lifecycle, and builds one content lambda that renders
 * AppRoot with that app. The lambda goes into a ComposeView that is already first in the content
 * frame, or else into a new one. A new view is installed with setContentView once the decor view
 * has lifecycle, ViewModel-store and saved-state owners.
 */
package com.lanvetec.tv


import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.nav.AppRoot
import androidx.activity.ComponentActivity
import observer.AppLifecycleObserver
import androidx.compose.ui.platform.ComposeView

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws ClassCastException unless the application object is a LanvetecApp.
        val app = application as LanvetecApp
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(1, app))

        val content: @Composable () -> Unit = {
            AppRoot(app = app)
        }

        // Reuse a compose view already in the content frame, otherwise install a new one
        val contentRoot = window.decorView.findViewById<ViewGroup>(android.R.id.content)
        // The cast gives null when the frame has no children or its first child is of another
        // type, and a null result selects the else branch.
        val existing = contentRoot?.getChildAt(0) as? ComposeView
        if (existing != null) {
            existing.setParentCompositionContext(null)
            existing.setContent(content)
        } else {
            val composeView = ComposeView(this)
            composeView.setParentCompositionContext(null)
            composeView.setContent(content)
            val decorView: View = window.decorView
            // Each owner is set only when none is found, so an owner already on the view tree is
            // kept.
            if (decorView.findViewTreeLifecycleOwner() == null) {
                decorView.setViewTreeLifecycleOwner(this)
            }
            if (decorView.findViewTreeViewModelStoreOwner() == null) {
                decorView.setViewTreeViewModelStoreOwner(this)
            }
            if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
                decorView.setViewTreeSavedStateRegistryOwner(this)
            }
            // WRAP_CONTENT sizes the root to its content instead of filling the window.
            setContentView(composeView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }
}
