/*
 * Sends a follow request for a chat message's member, like FollowClickListener but with a non-null
 * message bean and with the reply handed to FollowResultObserverAlt. The target id is checked
 * first, then a JSON body with the message's room_id is posted on the io scheduler and the result
 * is observed on the main thread. The click is tracked right after subscribing, before any reply
 * arrives.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.View
import app.common2.ToastUtils
import app.client.NetworkManager
import app.dranolor.api.RelationUploadApi
import app.locale2.LocaleManager
import io.reactivex.android.schedulers.AndroidSchedulers
import schedulers.IoSchedulers
import text.StringUtils2
import app.analytics.track.EventTracker
import app.gift6.GiftConstants
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.listeners.NoDoubleClickListener
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 点击关注
 */
class FollowClickListenerAlt(
    private val member: DranoLorMember?,
    private val data: PublicLiveChatMsgBean
) : NoDoubleClickListener() {

    override fun onNoDoubleClick(view: View?) {
        val targetId = member?.id
        // A null or empty id shows a toast, logs and returns before any request or tracking.
        if (targetId == null || StringUtils2.isEmpty(targetId)) {
            ToastUtils.showToast(LocaleManager.getString2(StringRes2.followTargetEmpty))
            GiftConstants.featureLogger.error("ChatListAdapter","applyFollow failed, targetId id empty,return 2!")
            return
        }
        // type is fixed at 1, and a null room_id becomes the JSON literal null.
        val json = "{\"target_id\":\"" + targetId + "\", \"type\":" + 1 + ", \"room_id\":" + data.room_id + "}"
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        val api = NetworkManager.createService(RelationUploadApi::class.java)
        api.follow(body)
            .subscribeOn(IoSchedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                FollowResultObserverAlt(
                    view,
                    data
                )
            )
        EventTracker.trackMutualClick(
            "GrabSong",
            "follow",
            member?.id
        )
    }
}
