/*
 * Pulses a shared alpha between 1 and 0.4 every 750 ms, starting fully opaque, until its coroutine
 * is cancelled.
 */
package app.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class PulseAnimator(private val alphaState: MutableState<Float>) {

	suspend operator fun invoke() {
		alphaState.value = 1f
		delay(750)
		while (true) {
			alphaState.value = 0.4f
			delay(750)
			alphaState.value = 1f
			delay(750)
		}
	}
}
