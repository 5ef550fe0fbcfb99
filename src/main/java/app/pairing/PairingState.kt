package app.pairing

/**
 * The pairing screen's states: waiting for a code, the code to approve, an error to show, and
 * paired.
 */
sealed interface PairingState {
    data object Idle : PairingState

    data class CodeReady(val userCode: String) : PairingState

    data class Error(val message: String) : PairingState

    data object Success : PairingState
}
