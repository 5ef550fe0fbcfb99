package app.guide

import app.flags.FeatureFlags
import app.session.SessionCallback
import app.view.ViewHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Creates a [GuideSession] for the host's view and keeps it on the loader while the host runs it.
 */
class TextInputSessionBlock(
    private val viewHost: ViewHost,
    private val disposable: SessionCallback?,
    private val loader: GuideLoader,
    private val source: GuideSource,
) {
    suspend fun run(scope: CoroutineScope) {
        val view = viewHost.view
        val holder = GuideViewHolder(view)
        val session = GuideSession(viewHost.view, GuideSourceAdapter(source), holder)
        // The fetch runs in its own coroutine, alongside attach below.
        if (FeatureFlags.enabled) scope.launch { StylusHandwritingCollector(loader, holder).run() }
        disposable?.onSession(session)
        // The loader holds the session only while attach runs.
        loader.session = session
        try {
            viewHost.attach(session)
        } finally {
            // Cleared even when attach throws or is cancelled, so the loader never keeps a
            // finished session.
            loader.session = null
        }
    }
}
