/*
 * Keeps one UnityPlayer for the whole process, shared by every UnityPlayerNativeFragment, and the
 * id of the container the player is parked in when no fragment shows it. init stores that id,
 * which the fragment's onDestroy and OnUnityUnloadReady both use. requireUnityPlayer creates the
 * player on its first call from the given activity and returns that same instance on every later
 * call.
 */
package com.velneto.game.unity.common.fragment.test

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.annotation.Keep
import com.unity3d.player.UnityPlayer
import logging.AppLogger

@Keep
object UnityPlayerHolder {
    private const val TAG = "UnityPlayerHolder"

    @SuppressLint("StaticFieldLeak")
    var unityPlayer: UnityPlayer? = null

    /**
     * A view id, compared against the player's parent id and looked up with findViewById.
     */
    var releaseContainerId = 0

    /**
     * Makes the status bar transparent, clears fullscreen and forces not-fullscreen on the
     * activity's window.
     */
    private fun handleThemeNotFullScreen(app: Activity) {
        val window = app.window
        window.statusBarColor = Color.TRANSPARENT
        val flagFullscreen = WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.clearFlags(flagFullscreen)
        val flag = WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
        window.setFlags(flag, flag)
    }


    fun init(@IdRes releaseContainerId: Int) {
        this.releaseContainerId = releaseContainerId
        AppLogger.log(
            TAG,
            "init: "
        )
    }

    fun requireUnityPlayer(activity: Activity): UnityPlayer {
        AppLogger.log(
            TAG,
            "requireUnityPlayer: "
        )
        val oldInstance = unityPlayer
        val time = System.currentTimeMillis()
        return if (oldInstance == null) {
            val instance = object : UnityPlayer(activity) {
                @Override
                override fun setFitsSystemWindows(fits: Boolean) {
                    super.setFitsSystemWindows(false)
                }
            }
            val time2 = System.currentTimeMillis() - time
            "init:time=$time2"
            unityPlayer = instance
            instance.fitsSystemWindows = false
            instance
        } else {
            oldInstance
        }
    }
}
