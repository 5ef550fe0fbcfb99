package app.nav

import androidx.navigation.NavController
import com.lanvetec.tv.LanvetecApp
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope

/**
 * Hands every event of the API's event flow to [ReturnToPairing].
 */
internal class UnauthorizedWatcher(
    private val app: LanvetecApp,
    private val navController: NavController,
) : suspend (CoroutineScope) -> Unit {

    public override suspend operator fun invoke(scope: CoroutineScope) {
        // Every event reaches ReturnToPairing, so each event repeats the auth update and
        // the pairing navigation.
        app.api.unauthorized.collectLatest(ReturnToPairing(app, navController))
    }
}
