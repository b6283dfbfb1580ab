package app.update

/**
 * Both flags default to false, so a default config never runs the launch check. updateMessage is
 * the server's text for the forced-update dialog.
 */
data class UpdateConfig(
    val enableCheckUpdate: Boolean = false,
    val forceUpdate: Boolean = false,
    val updateMessage: String? = null,
)
