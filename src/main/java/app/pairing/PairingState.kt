package app.pairing

/**
 * The pairing screen's states: waiting for a code, the code to approve, an error to show, and
 * paired. The screen body of tvui/PairScreenLambda names them PairingLoading, PairingCode,
 * PairingError and PairingLinked.
 */
sealed interface PairingState {
    data object Idle : PairingState

    data class CodeReady(val userCode: String) : PairingState

    data class Error(val message: String) : PairingState

    data object Success : PairingState
}
