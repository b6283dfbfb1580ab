package app.config

/**
 * The app's key at the API; the stored token is kept per app key.
 */
data class AppInfo(
    var appKey: String? = null
)
