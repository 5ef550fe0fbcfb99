package app.api

import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Keys of the auth store: the bearer token (TOKEN) and the paired playlist.
 */
object PreferenceKeys {
    val TOKEN = stringPreferencesKey("token")
    val PAIRED_PLAYLIST_URL = stringPreferencesKey("paired_playlist_url")
    val PAIRED_PLAYLIST_TITLE = stringPreferencesKey("paired_playlist_title")
    val PAIRED_PLAYLIST_EXPIRES = stringPreferencesKey("paired_playlist_expires")
}
