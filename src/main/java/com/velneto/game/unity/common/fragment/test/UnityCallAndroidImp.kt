/*
 * Answers Unity's calls into Android through the native bridge. getGameInfo builds a JSON payload
 * from the bean passed at construction, plus the current user, app language and active config.
 * OnUnityUnloadReady pauses and detaches the shared player on its UI thread, but only while the
 * player sits in the release container. unityQuitRequest posts a UnityQuitEvent to the event bus.
 */
package com.velneto.game.unity.common.fragment.test

import account.AccountManager
import android.util.Log
import android.view.ViewGroup
import androidx.annotation.Keep
import app.config2.ConfigManager
import com.prinono.nativebridge.IUnityCallAndroid
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.game.unity.common.fragment.model.SelfUnityDataBean
import app.event.EventBusHelper
import gameevent.UnityQuitEvent
import app.locale2.LocaleManager
import logging.AppLogger
import org.json.JSONObject
import java.util.Locale

@Keep
class UnityCallAndroidImp : IUnityCallAndroid {
    private val dataBean: SelfUnityDataBean?

    constructor(bean: SelfUnityDataBean?) {
        dataBean = bean
    }


    override fun getGameInfo(): JSONObject {
        AppLogger.log(
            TAG,
            "getGameInfo: begin"
        )
        val data = dataBean?.gameInfo
        val userId = AccountManager.getInstance().getCurrentUser().member_id
        // The language code is uppercased, so "en" becomes "EN".
        val lan = LocaleManager.appLanguageCode.uppercase(Locale.getDefault())
        val result = JSONObject()
        // With a null bean, the game id, room id and round id are null, and JSONObject.put with a
        // null value leaves those keys out.
        result.put("gameId", data?.sud_game_id)
        result.put("userId", userId)
        result.put("roomId", dataBean?.roomId)
        result.put("gameRoundId", data?.game_round_id)
        result.put("language", lan)
        // Unity gets 1 or 0 rather than a boolean, and a null bean gives 0.
        result.put(
            "isPlayer",
            if (dataBean?.isPlayer == true) 1 else 0
        )

        // isTest is 1 only when a config is active and liveBgmSwitch.unityIsTest is true; a null
        // anywhere in that chain gives 0.
        val conf = ConfigManager.getActiveConfigPref().get() as AppConfiguration?
        result.put("isTest", if (conf?.liveBgmSwitch?.unityIsTest == true) 1 else 0)

        AppLogger.log(
            TAG,
            "getGameInfo: end:result=$result"
        )
        return result
    }

    override fun OnUnityUnloadReady() {
        try {
            AppLogger.log(
                TAG,
                "OnUnityUnloadReady: begin"
            )
            val player = UnityPlayerHolder.unityPlayer
            val parent = player?.parent as? ViewGroup
            // The player is detached only when it has been parked in the release container by the
            // fragment's onDestroy; while a fragment shows it, nothing is done.
            val executeRemoveView = parent != null
                    && parent.id == UnityPlayerHolder.releaseContainerId
            if (executeRemoveView) {
                player ?: return
                val task = Runnable {
                    try {
                        player.windowFocusChanged(false)
                        player.pause()

                        // The parent is read again when the task runs, because the player may have
                        // moved between posting and running.
                        val parent = player.parent as? ViewGroup
                        parent?.removeView(player)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppLogger.log(
                            TAG,
                            "OnUnityUnloadReady-2: $this, error:${Log.getStackTraceString(e)}"
                        )
                    }
                }
                // The task is kept in the player's tag so that
                // UnityPlayerNativeFragment.onCreateView can cancel it. Without that, a pending
                // task could pause the player and pull it out of a newly shown fragment.
                player.tag = task
                player.post(task)
            }
            AppLogger.log(
                TAG,
                "OnUnityUnloadReady: end"
            )
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.log(
                TAG,
                "OnUnityUnloadReady-1: $this, error:${Log.getStackTraceString(e)}"
            )
        }
    }

    override fun unityQuitRequest() {
        AppLogger.log(
            TAG,
            "unityQuitRequest: begin"
        )
        // Closing is left to subscribers of UnityQuitEvent; this method changes no state itself.
        EventBusHelper.post(UnityQuitEvent())
        AppLogger.log(
            TAG,
            "unityQuitRequest: end"
        )

    }

    companion object UnityCallAndroidImpCompanion {
        const val TAG = "Android-Unity"
    }
}
