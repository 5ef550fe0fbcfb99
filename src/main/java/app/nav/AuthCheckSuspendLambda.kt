package app.nav

import androidx.navigation.NavController
import app.data.AuthEditLambda
import app.data.AuthPreferences
import com.lanvetec.tv.LanvetecApp

/**
 * Runs the auth store update, then navigates to the pairing route.
 */
internal class AuthCheckSuspendLambda(
    private val app: LanvetecApp,
    private val navController: NavController,
) : suspend (Unit) -> Unit {

    public override suspend operator fun invoke(p1: Unit) {
        val auth = app.auth
        // The auth store update runs first. Navigation to pair starts only after that call
        // returns, and it is skipped if the call throws.
        e2.g_2.q(AuthPreferences.dataStoreOf(auth.context), AuthEditLambda(2, null))
        val options = SimpleLambda(2)
        navController.navigate("pair", a.a_2.f0(options))
    }
}
