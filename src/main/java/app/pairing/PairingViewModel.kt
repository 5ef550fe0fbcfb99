/*
 * Runs a device-code pairing flow and publishes its progress as a state flow. Starting asks the
 * API for a code, shows it, then polls on a fixed interval until the server authorizes, and then
 * saves the token and playlist to the auth store. Each start cancels the previous job, and an
 * unknown status or a Gone rejection restarts the flow with a fresh code.
 */
package app.pairing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.AuthStore as AuthRepository
import app.api.TvApi
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import io.ktor.http.HttpStatusCode

class PairingViewModel(
    private val api: TvApi,
    private val auth: AuthRepository,
) : ViewModel() {

    private val state = MutableStateFlow<PairingState>(PairingState.Idle)
    val stateFlow: StateFlow<PairingState> = state.asStateFlow()

    private var pairingJob: Job? = null

    init {
        // Pairing begins as soon as the view model is created, so the first code is requested
        // without any caller action.
        startPairing()
    }

    fun startPairing() {
        // Cancelling first stops an earlier poll loop from overwriting the state of the new
        // attempt.
        pairingJob?.cancel()
        state.value = PairingState.Idle
        pairingJob = viewModelScope.launch {
            try {
                val init = api.startPairing()
                state.value = PairingState.CodeReady(init.userCode)
                // Intervals below 2 seconds are raised to 2: a server interval of 1 polls every 2
                // seconds, while 5 stays 5.
                pollPairing(init.deviceCode, init.interval.coerceAtLeast(2))
            } catch (e: CancellationException) {
                // Rethrown so that cancellation from a restart or a cleared scope isn't shown as a
                // network error.
                throw e
            } catch (_: Throwable) {
                state.value = PairingState.Error("Can't reach the server. Check your network and try again.")
            }
        }
    }

    private suspend fun pollPairing(deviceCode: String, intervalSeconds: Int) {
        while (true) {
            // The wait comes before each request, so the first poll happens one interval after the
            // code is shown.
            delay(intervalSeconds * 1_000L)
            try {
                val response = api.pollPairing(deviceCode)
                when (response.status) {
                    "pending" -> Unit
                    "authorized" -> {
                        val token = response.token
                        val playlist = response.playlist
                        // A session needs both a token and a playlist, so if either is missing the
                        // loop ends in an error state.
                        if (token.isNullOrBlank() || playlist == null) {
                            state.value = PairingState.Error("Pairing succeeded but no token was returned.")
                            return
                        }
                        auth.saveSession(token, playlist)
                        state.value = PairingState.Success
                        return
                    }
                    else -> {
                        // Any other status: start over with a new code
                        startPairing()
                        return
                    }
                }
            } catch (e: ResponseException) {
                // A request rejected with this status starts pairing over; others are retried
                if (e.response.status == HttpStatusCode.Gone) {
                    startPairing()
                    return
                }
            } catch (e: CancellationException) {
                throw e
            } catch (_: Throwable) {
                // Retried on the next tick
            }
        }
    }
}
