package app.task

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Gives the task that PermissionUtils.runBackgroundTask runs when the permission manager sends
 * the user to the system settings: it opens this app's details page, where permissions are
 * granted by hand.
 */
object CleanupTaskProvider {
    fun getTask(context: Context): Task = Task(context)

    class Task(private val context: Context) {
        fun execute() {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", context.packageName, null)
            // Started from a non-activity context, the settings page needs its own task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
