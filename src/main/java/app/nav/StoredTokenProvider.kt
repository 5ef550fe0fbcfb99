package app.nav

import com.lanvetec.tv.LanvetecApp
import kotlinx.coroutines.flow.first

/**
 * The API's token source: the token stored by pairing, or null before pairing.
 */
class StoredTokenProvider(private val app: LanvetecApp) : TokenProvider {
    override suspend fun getToken(): String? = app.auth.token.first()
}
