package app.api

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.lanvetec.tv.data.models.PairedPlaylist
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private val Context.authStore: DataStore<Preferences> by preferencesDataStore("lanvetec_auth")

/**
 * The session of a paired TV: the bearer token and the playlist it was paired with, kept in the
 * "lanvetec_auth" DataStore.
 */
class AuthStore(val context: Context) {
    val store: DataStore<Preferences> = context.authStore

    /** The stored token, or null before pairing and after sign-out. */
    val token: Flow<String?> = store.data.map { it[PreferenceKeys.TOKEN] }

    /** The paired playlist; null unless both its URL and title are stored. */
    val pairedPlaylist: Flow<PairedPlaylist?> = store.data.map { prefs ->
        val url = prefs[PreferenceKeys.PAIRED_PLAYLIST_URL]
        val title = url?.let { prefs[PreferenceKeys.PAIRED_PLAYLIST_TITLE] }
        if (url != null && title != null) PairedPlaylist(url, title, prefs[PreferenceKeys.PAIRED_PLAYLIST_EXPIRES]) else null
    }

    suspend fun saveSession(token: String, playlist: PairedPlaylist) {
        store.edit { prefs ->
            prefs[PreferenceKeys.TOKEN] = token
            prefs[PreferenceKeys.PAIRED_PLAYLIST_URL] = playlist.url
            prefs[PreferenceKeys.PAIRED_PLAYLIST_TITLE] = playlist.title
            val expires = playlist.expires
            if (expires != null) prefs[PreferenceKeys.PAIRED_PLAYLIST_EXPIRES] = expires
            else prefs.remove(PreferenceKeys.PAIRED_PLAYLIST_EXPIRES)
        }
    }

    /** Forgets the token and the paired playlist. */
    suspend fun clear() {
        store.edit { prefs ->
            prefs.remove(PreferenceKeys.TOKEN)
            prefs.remove(PreferenceKeys.PAIRED_PLAYLIST_URL)
            prefs.remove(PreferenceKeys.PAIRED_PLAYLIST_TITLE)
            prefs.remove(PreferenceKeys.PAIRED_PLAYLIST_EXPIRES)
        }
    }
}
