package app.update

/**
 * Both flags default to false, so a default config never runs the launch check.
 */
data class UpdateConfig(
    val enableCheckUpdate: Boolean = false,
    val forceUpdate: Boolean = false
)
