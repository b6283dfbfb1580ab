/*
 * Provides helpers for discover routes: a cached check of whether the current member has game
 * history, a reward dialog filled from route values, and a scroll request to the discover
 * fragment. The history check reads a per-member stored flag first. It queries the game tabs
 * service only while that flag is unset, and it stores only a positive result.
 */
package com.velneto.discover

import app.auth5.AuthManager
import app.client.NetworkManager
import app.discover.api.GameRoomApi
import app.navigation2.NavigationManager
import app.route.Route2
import app.storage.mmkv.StorageManager
import com.alrivio.core.common.api.enqueueResponse
import com.velneto.discover.dialog.PublishMomentRewardDetailDialog

object DiscoverRouteHelper {

    fun checkGameHistory(cb: (Boolean) -> Unit) {
        val memberId = AuthManager.memberManager.getMember().member_id
        // The key embeds the member id, so each member keeps a separate flag; false is never
        // stored, so members without history are queried again on every call.
        if (StorageManager.fallbackStorage.getBoolean("game_history_$memberId", false)) {
            cb(true)
        } else {
            enqueueResponse(NetworkManager.createService(
                GameRoomApi::class.java
            ).getGameTabs(), false) {
                onSuccess { _, body ->
                    val list = body?.gameHistoryList
                    // A null body or null list counts as length 0 and reports false.
                    val length = list?.size ?: 0
                    if (length > 0) {
                        cb(true)
                        // The callback fires before the flag is persisted.
                        StorageManager.fallbackStorage.put("game_history_$memberId", true)
                    } else {
                        cb(false)
                    }
                }

                // Errors and failures report false without caching, so the next call retries.
                onError { _, _ ->
                    cb(false)
                }

                onFailure { _, _ ->
                    cb(false)
                }
            }
        }
    }


    fun showPublishMomentRewardDialog(requireRoute: Route2) {
        val previewUrl = requireRoute.getString("preview_url")
        val rewardName = requireRoute.getString("reward_name")
        val rewardTime = requireRoute.getString("reward_time")
        val rewardDesc = requireRoute.getString("reward_desc")
        val dialog = PublishMomentRewardDetailDialog()
        dialog.bindData(previewUrl, rewardName, rewardTime, rewardDesc)
        NavigationManager.showDialog(dialog)
    }

    fun scrollToMiningGame(requireRoute: Route2): Boolean {
        // Yields true only when the fragment reference is still alive and the fragment is resumed
        // after scrolling; otherwise the elvis gives false.
        val scrollToMiningGame = DiscoverFragment.weakRef?.get()?.run {
            scrollToMiningGame()
            isResumed
        } ?: false
        return scrollToMiningGame
    }

}
