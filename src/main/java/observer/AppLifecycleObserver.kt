package observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.nav.PrimeLivePayloadLambda
import com.lanvetec.tv.LanvetecApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Watches the whole process. Kind 1: each time the app comes to the foreground, the live guide
 * cache is warmed again, as at start.
 */
class AppLifecycleObserver(private val kind: Int, private val app: LanvetecApp) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        if (kind == 1) CoroutineScope(Dispatchers.IO).launch(block = PrimeLivePayloadLambda(app))
    }
}
