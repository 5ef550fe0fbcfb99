package app.api

import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Keys of the auth store: the bearer token (SETTING) and the paired playlist.
 */
object PreferenceKeys {
    val SETTING = stringPreferencesKey("token")
    val PAIRED_PLAYLIST_URL = stringPreferencesKey("paired_playlist_url")
    val PAIRED_PLAYLIST_TITLE = stringPreferencesKey("paired_playlist_title")
    val PAIRED_PLAYLIST_EXPIRES = stringPreferencesKey("paired_playlist_expires")
}
