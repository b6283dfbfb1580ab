/*
 * Declares operations to check permissions, request them and open the app settings, plus a
 * lambda-configured request form built on top of the callback-based one. requestPermission and
 * openSettings are aliases that forward to the primary methods. The nested defaults object turns a
 * configuration block into a PermissionCallback. It applies the block to a fresh
 * PermissionResultConfig, then hands an adapter to requestPermissions, so each outcome fires the
 * list handler first and the boolean result handler second.
 */
package app.permission4

import android.app.Activity
import android.content.Context

interface PermissionManager {

    fun requestPermissions(context: Context, permissions: Array<String>?, callable: PermissionCallback?)
    fun openAppSettings(context: Context)
    fun hasPermission(activity: Activity, permissions: String): Boolean
    fun isPermissionPermanentlyDenied(activity: Activity, permission: String): Boolean
    fun requestPermissionsWithConfig(
        context: Context,
        permissions: Array<String>?,
        init: PermissionResultConfig.() -> Unit
    )

    /** The same as [requestPermissionsWithConfig]. */
    fun requestPermission(context: Context, permissions: Array<String>?, init: PermissionResultConfig.() -> Unit) =
        requestPermissionsWithConfig(context, permissions, init)

    /** The same as [openAppSettings]. */
    fun openSettings(context: Context) = openAppSettings(context)

    object PermissionManagerDefaults {
        fun requestPermissionsWithConfig(
            manager: PermissionManager,
            context: Context,
            permissions: Array<String>?,
            init: PermissionResultConfig.() -> Unit
        ) {
            // The block only registers handlers; none of them runs until the manager reports an
            // outcome.
            val config = PermissionResultConfig().apply(init)
            manager.requestPermissions(context, permissions, object : PermissionCallback {
                override fun onGranted(permissions: List<String>?): Boolean {
                    // A null list reaches the handlers as an empty list, and any handler left
                    // unset is skipped.
                    config.getOnGranted()?.invoke(permissions ?: emptyList())
                    config.getOnResult()?.invoke(true)
                    return true
                }

                override fun onDenied(permissions: List<String>?): Boolean {
                    config.getOnDenied()?.invoke(permissions ?: emptyList())
                    config.getOnResult()?.invoke(false)
                    return true
                }
            })
        }
    }
}
