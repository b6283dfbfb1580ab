/*
 * Helpers that start the task from CleanupTaskProvider and check whether a set of runtime
 * permissions is granted.
 */
package app.util5

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.common.CommonLoggerHolder
import app.task.CleanupTaskProvider

object PermissionUtils {
    private val TAG = PermissionUtils::class.java.simpleName

    fun runBackgroundTask(context: Context) {
        CleanupTaskProvider.getTask(context).execute()
    }

    fun hasAllPermissions(context: Context?, permissions: Array<String>): Boolean {
        val deniedPermissions = mutableListOf<String>()
        for (permission in permissions) {
            // Every permission is checked and each denied one is logged. A null context throws at
            // the first check, while an empty array returns true.
            if (ContextCompat.checkSelfPermission(context!!, permission) != PackageManager.PERMISSION_GRANTED) {
                CommonLoggerHolder.commonLogger.info(TAG, "checkSelfPermissions :: denied permission = $permission")
                deniedPermissions.add(permission)
            }
        }
        return deniedPermissions.isEmpty()
    }
}
