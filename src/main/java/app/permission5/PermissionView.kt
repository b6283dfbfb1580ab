/*
 * Callbacks PermissionRequester drives: request, show descriptions, close.
 */
package app.permission5

import permission.PermissionConfig

interface PermissionView {
    fun close()
    fun showDesc(list: List<PermissionConfig?>?)
    fun requestPermissionsCompat(permissions: Array<String?>?)
}
