package app.api

import com.lanvetec.tv.data.models.PairedPlaylist
import kotlin.math.roundToInt

/**
 * Collector that converts each incoming value according to [kind] and
 * forwards the result to [next].
 */
class SuspendStep(
    val next: e4.g_2,
    val kind: Int,
) : e4.g_2 {
    override suspend fun i(value: Any?) {
        when (kind) {
            0 -> {
                val prefs = value as k1.b_2
                next.i(prefs.c(PreferenceKeys.SETTING))
            }
            1 -> {
                val prefs = value as k1.b_2
                val url = prefs.c(PreferenceKeys.PAIRED_PLAYLIST_URL) as String?
                val title = url?.let { prefs.c(PreferenceKeys.PAIRED_PLAYLIST_TITLE) as String? }
                // A playlist is forwarded only when both URL and title are stored, and the title
                // is read only if a URL exists. A missing expiry still yields a playlist.
                next.i(
                    if (url != null && title != null) {
                        PairedPlaylist(
                            url,
                            title,
                            prefs.c(PreferenceKeys.PAIRED_PLAYLIST_EXPIRES) as String?,
                        )
                    } else {
                        null
                    },
                )
            }
            // first() throws NoSuchElementException on an empty list.
            2 -> next.i((value as List<*>).first())
            3 -> {
                val work = value as L4.h_2
                next.i(work.a)
                // W(Unit) runs only after next.i has returned. If downstream throws, it is never
                // called.
                work.b.W(Unit)
            }
            4 -> next.i(
                when (val bounds = value as M4.g_2) {
                    is M4.e_2 ->
                        M4.n_2(
                            bounds.a,
                            M4.t_2(bounds.b),
                        )
                    is M4.f_2 ->
                        M4.o_2(
                            bounds.a,
                            M4.t_2(null),
                        )
                },
            )
            5 -> {
                // c_2 forwards its value and Q_2 rethrows its stored exception. O_2 and Z_2 are
                // treated as impossible states.
                when (val result = value as g1.Y_2) {
                    is g1.c_2 -> next.i(result.b)
                    is g1.Q_2 -> throw result.b
                    is g1.O_2, is g1.Z_2 -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542",
                    )
                }
            }
            6 -> {
                val packed = (value as Z.f_2).a_3
                emitIfNotNull(
                    when {
                        // This exact packed value maps to z2.g_2.c without being unpacked.
                        packed == 9205357640488583168L -> z2.g_2.c
                        Z.f_2.d(packed) >= 0.5 && Z.f_2.b(packed) >= 0.5 -> {
                            val width = Z.f_2.d(packed)
                            // An infinite axis becomes z2.b_2.c, and a finite one is rounded, so
                            // 12.5 becomes 13. NaN never gets here because it fails the >= 0.5
                            // check.
                            val widthDimension =
                                if (width.isFinite()) z2.a_2(Z.f_2.d(packed).roundToInt()) else z2.b_2.c
                            val height = Z.f_2.b(packed)
                            val heightDimension =
                                if (height.isFinite()) z2.a_2(Z.f_2.b(packed).roundToInt()) else z2.b_2.c
                            z2.g_2(widthDimension, heightDimension)
                        }
                        // Sizes below half a pixel are not forwarded.
                        else -> null
                    },
                )
            }
            else -> {
                val constraints = (value as N0.a_2).a
                emitIfNotNull(
                    when {
                        // When k is true, nothing is emitted. Otherwise each axis uses h or g only
                        // if d or c reports it, else z2.b_2.c.
                        N0.a_2.k(constraints) -> null
                        else ->
                            z2.g_2(
                                if (N0.a_2.d(constraints)) z2.a_2(N0.a_2.h(constraints)) else z2.b_2.c,
                                if (N0.a_2.c(constraints)) z2.a_2(N0.a_2.g(constraints)) else z2.b_2.c,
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
            next.i(value)
        }
    }
}
