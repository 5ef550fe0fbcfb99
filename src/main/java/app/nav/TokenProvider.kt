package app.nav

/**
 * Supplies the bearer token for authorized calls; null means none is stored.
 */
fun interface TokenProvider {
    suspend fun getToken(): String?
}
