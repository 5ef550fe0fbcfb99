package app.api

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The selected region's store; SelectedCodeStore reads and edits it through
 * RegionStoreKt.getRegionStore(context).
 */
val Context.regionStore: DataStore<Preferences> by preferencesDataStore("lanvetec_region")
