/*
 * Gives any Context access to one preferences DataStore, saved under the name
 * "lanvetec_favorites".
 */
package app.api

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Declare this name only once, since DataStore allows one active instance per file in a process.
 */
val Context.favoritesStore: DataStore<Preferences> by preferencesDataStore("lanvetec_favorites")
