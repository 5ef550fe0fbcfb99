package app.store

/**
 * The lock that LanvetecApp takes while it builds the one LanvetecDb instance.
 */
class DbCompanion
