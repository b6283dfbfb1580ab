package share

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Shares an image with a text through the system share sheet. With a [packageName] the share
 * goes straight to that app; when the app is not installed nothing is sent and false is returned
 * ([appName] only names the app in the log). Without one the system chooser is shown.
 */
object ShareIntentHelper {

    @JvmStatic
    fun shareTo(context: Context?, imageUri: Uri?, text: String?, packageName: String?, appName: String?): Boolean {
        if (context == null) return false
        val intent = Intent(Intent.ACTION_SEND).apply {
            if (imageUri != null) {
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, imageUri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                type = "text/plain"
            }
            if (!text.isNullOrEmpty()) putExtra(Intent.EXTRA_TEXT, text)
            if (!packageName.isNullOrEmpty()) setPackage(packageName)
        }
        val toStart = if (packageName.isNullOrEmpty()) Intent.createChooser(intent, null) else intent
        toStart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(toStart)
            true
        } catch (e: ActivityNotFoundException) {
            android.util.Log.w("ShareIntentHelper", "share :: ${appName ?: packageName} is not installed")
            false
        }
    }

    @JvmStatic
    fun share(context: Context?, imageUri: Uri?, text: String?, packageName: String?, appName: String?): Boolean =
        shareTo(context, imageUri, text, packageName, appName)

    @JvmStatic
    fun shareImageAndText(context: Context?, imageUri: Uri?, text: String?, packageName: String?, appName: String?): Boolean =
        shareTo(context, imageUri, text, packageName, appName)
}
