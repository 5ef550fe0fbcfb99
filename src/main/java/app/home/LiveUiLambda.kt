/*
 * Wraps a variant number and untyped data so that one object can serve as a list-item composable
 * or as a Typeface resolver. The composable form casts data according to variant and draws a chip
 * for the item at index. The other form resolves a Typeface through objects held in data and
 * stores non-final results back into it.
 */
package app.home

import android.graphics.Typeface
import androidx.compose.runtime.Composable
import com.lanvetec.tv.data.models.EpgEntry
import com.lanvetec.tv.data.models.TvChannel

class LiveUiLambda(
	private val variant: Int,
	private val data: Any?
) {

	@Composable
	operator fun invoke(index: Int) {
		// Any other variant draws nothing.
		when (variant) {
			0x00 -> {
				val (_, entry) = (data as List<Pair<TvChannel, EpgEntry>>)[index]
				val title = entry.title
				HomeUi.EventChip(if (title.isBlank()) "Live event" else title)
			}

			0x01 -> {
				val (name, count) = (data as List<Pair<String, Int>>)[index]
				HomeUi.CategoryChip(
					name,
					count,
					matched = HomeUi.streamingServices.any { name.lowercase().contains(it.lowercase()) }
				)
			}
		}
	}

	operator fun invoke(
		fontFamily: G0.q_2?,
		fontWeight: G0.k_2,
		fontStyle: G0.i_2,
		fontSynthesis: G0.j_2
	): Typeface {
		val intrinsics = data as J0.c_2
		return when (val result = (intrinsics.e as G0.e_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)) {
			is G0.s -> result.h as Typeface
			else -> {
				// Non-final results are chained so later changes can be tracked
				f3.c_2(result, intrinsics.j).also { intrinsics.j = it }.k as Typeface
			}
		}
	}
}
