package app.nav

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import com.lanvetec.tv.LanvetecApp

/**
 * The session action that home, live TV and the browse screens share: signing out removes the
 * stored data (session token, paired playlist, favorites) and returns to pairing.
 */
class SessionManager(
    private val app: LanvetecApp,
    private val navController: NavController,
) {
    suspend fun signOut() {
        app.auth.clear()
        app.favorites.clear()
        @Suppress("UNCHECKED_CAST")
        navController.navigate("pair", ConfigBlock(8) as NavOptionsBuilder.() -> Unit)
    }

    /** Unpairing the playlist is the same as signing out. */
    suspend fun unpair() = signOut()
}
