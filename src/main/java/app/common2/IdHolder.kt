/*
 * Holds a device code and an account id in process memory; both stay null until set.
 */
package app.common2

object IdHolder {
    var deviceCode: String? = null
    var accountId: String? = null
}
