package app.nav

import androidx.navigation.NavController
import com.lanvetec.tv.LanvetecApp
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope

/**
 * Hands every event of the API's event flow to [AuthCheckSuspendLambda].
 */
internal class ApiConfigSuspendLambda(
    private val app: LanvetecApp,
    private val navController: NavController,
) : suspend (CoroutineScope) -> Unit {

    public override suspend operator fun invoke(scope: CoroutineScope) {
        val events = app.api.unauthorized
        // Every event reaches AuthCheckSuspendLambda, so each event repeats the auth update and
        // the pairing navigation.
        events.collectLatest(AuthCheckSuspendLambda(app, navController))
    }
}
