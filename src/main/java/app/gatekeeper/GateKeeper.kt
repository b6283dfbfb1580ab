/*
 * Immutable pair of a named gatekeeper and its boolean flag.
 */
package app.gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean,
)
