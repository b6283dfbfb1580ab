/*
 * Three on/off toggles, all false by default, and a signature string.
 */
package guard

data class GuardConfig(
    var enableSigningVerify: Boolean = false,
    val appSignature: String = "",
    var enableSpamScan: Boolean = false,
    var enableProcessProtect: Boolean = false
)
