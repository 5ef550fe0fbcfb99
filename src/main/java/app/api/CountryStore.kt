package app.api

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The pinned countries' store; PinnedRepository reads and edits it through
 * CountryStoreKt.getCountryStore(context).
 */
val Context.countryStore: DataStore<Preferences> by preferencesDataStore("lanvetec_countries")
