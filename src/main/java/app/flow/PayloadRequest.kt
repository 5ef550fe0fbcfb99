package app.flow

/**
 * A request for the live payload of one group; refresh asks for a fetch even when a cached copy
 * exists.
 */
data class PayloadRequest(val key: Int, val refresh: Boolean = false) {
    companion object {
        /** The one group the app keeps: the whole live guide, cached in row 0 of live_payload. */
        const val HOME_GROUP_ID = 0
    }
}
