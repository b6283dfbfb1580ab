/*
 * Mutable storage settings: the preference backend, NATIVE by default, and a debug flag that is
 * off by default.
 */
package app.storage3

data class StorageConfig(
    var preferenceMode: PreferenceMode = PreferenceMode.NATIVE,
    var debug: Boolean = false
)
