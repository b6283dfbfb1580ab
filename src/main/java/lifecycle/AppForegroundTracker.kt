package lifecycle

import android.app.Activity
import app.faceauth2.FaceAuthHelper

/**
 * The foreground/background watch of the face-check screen under the names FaceAuthFragment uses:
 * the same watch as [FaceAuthHelper] (register = attach the activity, addListener = the listener).
 */
object AppForegroundTracker {

    interface Listener : FaceAuthHelper.Listener

    fun addListener(listener: Listener) = FaceAuthHelper.instance.register(listener)

    fun register(activity: Activity) = FaceAuthHelper.instance.attach(activity)

    fun unregister(activity: Activity) = FaceAuthHelper.instance.detach(activity)
}
