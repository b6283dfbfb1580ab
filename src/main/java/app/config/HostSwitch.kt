/*
 * Pairs a host list, empty by default, with an enable flag that defaults to true.
 */
package app.config

data class HostSwitch(
    var hostList: List<String> = emptyList(),
    var enable: Boolean = true
)
