package app.config

/**
 * One on/off switch of the network configuration (tracing, HTTP DNS, custom token ...).
 */
data class SwitchConfig(
    var isEnabled: Boolean = false
)
