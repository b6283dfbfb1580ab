/*
 * A permission policy that allows every request and reports every permission as allowed, logging
 * only the request check together with the permission name.
 */
package app.permission4

import app.permission3.PermissionLogger

class LoggingPermissionPolicy : PermissionPolicy {

    val tag = LoggingPermissionPolicy::class.java.simpleName

    override fun isRequestPermission(permission: String?): Boolean {
        PermissionLogger.logger.i(tag, "isRequestPermission:: permission=${permission} , isRequest=true")
        return true
    }

    override fun isPermissionAllowed(permission: String?): Boolean {
        return true
    }

}
