package com.lanvetec.tv


import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import app.nav.AppRootContent
import androidx.activity.ComponentActivity as n_2
import observer.AppLifecycleObserver
import androidx.compose.ui.platform.ComposeView as g0_2

class MainActivity : n_2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws ClassCastException unless the application object is a LanvetecApp.
        val app = application as LanvetecApp
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(1, app))

        val content: @Composable () -> Unit = {
            AppRootContent(app = app)
        }

        // Reuse a compose view already in the content frame, otherwise install a new one
        val contentRoot = window.decorView.findViewById<ViewGroup>(android.R.id.content)
        // Any other first child, or an empty frame, leads to a fresh view being installed.
        val existing = contentRoot?.getChildAt(0) as? g0_2
        if (existing != null) {
            existing.setParentCompositionContext(null)
            existing.setContent(content)
        } else {
            val composeView = g0_2(this)
            composeView.setParentCompositionContext(null)
            composeView.setContent(content)
            val decorView: View = window.decorView
            // Each tag below is written only when its lookup returns null, so values already
            // attached to the decor view are kept.
            if (decorView.findViewTreeLifecycleOwner() == null) {
                decorView.setViewTreeLifecycleOwner(this)
            }
            if (decorView.findViewTreeViewModelStoreOwner() == null) {
                decorView.setTag(2131165349, this)
            }
            if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
                decorView.setTag(2131165348, this)
            }
            setContentView(composeView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }
}
