/*
 * Process-wide mutable flags; the nullable two stay null until assigned.
 */
package app.flags

object AppFlags {
    var privacyAgreed:Boolean? = null
    var permissionDialogShown:Boolean? = null
    var debugEnabled = false
}
