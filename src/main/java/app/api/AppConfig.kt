package app.api

/**
 * Settings read at run time. The backend address comes from the system property
 * `lanvetec.backend.url`, so a run can point the app at another server without a rebuild.
 */
object AppConfig {
    val KASTKEEPER_BACKEND_URL: String
        get() = System.getProperty("lanvetec.backend.url") ?: "https://www.media-portal.example"
}
