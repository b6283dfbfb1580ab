package faceauth

import android.app.Activity
import android.view.WindowManager

/**
 * Keeps the face-check screens out of screenshots and screen recordings: enable marks the
 * activity's window secure while a face check shows the camera, disable lifts it again.
 */
object FaceAuthSecureManager {

    fun enable(activity: Activity) {
        activity.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    fun disable(activity: Activity) {
        activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
