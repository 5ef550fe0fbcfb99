@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.api

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.unit.Constraints
import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.UnInitialized
import androidx.datastore.preferences.core.Preferences
import coil.size.Dimension
import coil.size.Size as CoilSize
import com.lanvetec.tv.data.models.PairedPlaylist
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that converts each incoming value according to [kind] and
 * forwards the result to [next].
 */
class SuspendStep(
    val next: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val prefs = value as Preferences
                next.emit(prefs[PreferenceKeys.TOKEN])
            }
            1 -> {
                val prefs = value as Preferences
                val url = prefs[PreferenceKeys.PAIRED_PLAYLIST_URL]
                val title = url?.let { prefs[PreferenceKeys.PAIRED_PLAYLIST_TITLE] }
                // A playlist is forwarded only when both URL and title are stored, and the title
                // is read only if a URL exists. A missing expiry still yields a playlist.
                next.emit(
                    if (url != null && title != null) {
                        PairedPlaylist(
                            url,
                            title,
                            prefs[PreferenceKeys.PAIRED_PLAYLIST_EXPIRES],
                        )
                    } else {
                        null
                    },
                )
            }
            // With nothing pinned, there is no primary country: null.
            2 -> next.emit((value as List<*>).firstOrNull())
            5 -> {
                // Data forwards its value and ReadException rethrows its stored exception. Final and
                // UnInitialized are treated as impossible states.
                when (val result = value as androidx.datastore.core.State<*>) {
                    is Data<*> -> next.emit(result.value)
                    is ReadException<*> -> throw result.readException
                    is Final<*>, is UnInitialized -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542",
                    )
                }
            }
            6 -> {
                val size = value as Size
                emitIfNotNull(
                    when {
                        // An unspecified size maps to CoilSize.ORIGINAL without being unpacked.
                        size.isUnspecified -> CoilSize.ORIGINAL
                        size.width >= 0.5 && size.height >= 0.5 -> {
                            val width = size.width
                            // An infinite axis becomes Dimension.Undefined, and a finite one is rounded, so
                            // 12.5 becomes 13. NaN never gets here because it fails the >= 0.5
                            // check.
                            val widthDimension =
                                if (width.isFinite()) Dimension.Pixels(width.roundToInt()) else Dimension.Undefined
                            val height = size.height
                            val heightDimension =
                                if (height.isFinite()) Dimension.Pixels(height.roundToInt()) else Dimension.Undefined
                            CoilSize(widthDimension, heightDimension)
                        }
                        // Sizes below half a pixel are not forwarded.
                        else -> null
                    },
                )
            }
            else -> {
                val constraints = value as Constraints
                emitIfNotNull(
                    when {
                        // When isZero is true, nothing is emitted. Otherwise each axis uses maxWidth or
                        // maxHeight only if hasBoundedWidth or hasBoundedHeight reports it, else Dimension.Undefined.
                        constraints.isZero -> null
                        else ->
                            CoilSize(
                                if (constraints.hasBoundedWidth) Dimension.Pixels(constraints.maxWidth) else Dimension.Undefined,
                                if (constraints.hasBoundedHeight) Dimension.Pixels(constraints.maxHeight) else Dimension.Undefined,
                            )
                    },
                )
            }
        }
    }

    /**
     * Null results are dropped, so next never receives null from kinds 6 and above.
     */
    private suspend fun emitIfNotNull(value: Any?) {
        if (value != null) {
            next.emit(value)
        }
    }
}
