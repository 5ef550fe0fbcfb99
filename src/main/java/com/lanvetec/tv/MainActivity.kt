package com.lanvetec.tv

import D4.d_2
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.lifecycle.B_2
import androidx.lifecycle.J_2
import app.nav.AppRootContent
import c.n_2
import download.c_2
import observer.AppLifecycleObserver
import t0.g0_2

class MainActivity : n_2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws ClassCastException unless the application object is a LanvetecApp.
        val app = application as LanvetecApp
        B_2.p.m.a(AppLifecycleObserver(1, app))

        val content: @Composable () -> Unit = {
            AppRootContent(app = app)
        }

        // Reuse a compose view already in the content frame, otherwise install a new one
        val contentRoot = window.decorView.findViewById<ViewGroup>(android.R.id.content)
        // Any other first child, or an empty frame, leads to a fresh view being installed.
        val existing = contentRoot.getChildAt(0) as? g0_2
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
            if (J_2.f(decorView) == null) {
                J_2.j(decorView, this)
            }
            if (J_2.g(decorView) == null) {
                decorView.setTag(2131165349, this)
            }
            if (d_2.N(decorView) == null) {
                decorView.setTag(2131165348, this)
            }
            setContentView(composeView, c_2.a)
        }
    }
}
