/*
 * Suspend callback that ignores its Unit argument, clears app.auth and then opens the pair route.
 */
package app.nav

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import com.lanvetec.tv.LanvetecApp

/**
 * Runs the auth store update, then navigates to the pairing route.
 */
internal class ReturnToPairing(
    private val app: LanvetecApp,
    private val navController: NavController,
) : suspend (Unit) -> Unit {

    public override suspend operator fun invoke(p1: Unit) {
        val auth = app.auth
        // Clearing comes first, so the pair screen opens only after the auth state has been
        // cleared.
        auth.clear()
        @Suppress("UNCHECKED_CAST")
        val options = ConfigBlock(2) as NavOptionsBuilder.() -> Unit
        navController.navigate("pair", navOptions(options))
    }
}
