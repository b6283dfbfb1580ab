/*
 * Bottom-sheet dialog that shows the current room's leader and lets the user follow the room.
 * initView binds the leader's avatar and nickname, reports an exposure event and hooks the button
 * to follow. follow sends only one followRoom request at a time. On success it broadcasts a
 * FollowEvent, marks the room followed, shows a toast, dismisses and calls the listener set
 * through setListener; sensorClick reports every outcome.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics3.AnalyticsSdk
import app.client.NetworkManager
import app.common2.ToastUtils
import app.event.FlowEventBus
import app.event.FollowEvent
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.util5.dpToPx
import app.gift8.GiftResourceUtil
import app.locale2.LocaleManager
import analytics.AnalyticsApi
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogFollowBinding
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import baseres.BaseStringRes
import baseres.DrawableRes
import statistics.BaseEvent

class PublicLiveFollowDialog : BaseBottomDialogFragment() {

    private val TAG = "PublicLiveFollowDialog"

    private var binding: PublicLiveDialogFollowBinding? = null

    /**
     * Single callback run after a successful follow; setListener replaces any earlier one.
     */
    private var followSuccessListener: (() -> Unit)? = null

    /**
     * Set while a follow request is in flight, so extra taps are ignored; every callback clears
     * it, so the button works again after a failure or error.
     */
    private var isRunningFollowRoom = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = PublicLiveDialogFollowBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun dismissAllowingStateLoss() {
        // Also requires the fragment to be added, so the success callback does nothing if the
        // dialog closed while the request ran.
        if (this.isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    private fun follow() {
        if (isRunningFollowRoom) return
        isRunningFollowRoom = true
        val api = NetworkManager.createService(DranoLorApi::class.java)
        val room = DranoLorState.currentRoom

        // With no current room, roomId is null and the request is still enqueued.
        api.followRoom(
            roomId = room?.id
        ).enqueueApi {
            // The followed flag goes on the room captured when the request was sent.
            // The listener runs after the dismiss call.
            onSuccess { _, _ ->
                isRunningFollowRoom = false
                FlowEventBus.tryEmit(FollowEvent(true))
                room?.set_followed(true)
                ToastUtils.showTextToast(LocaleManager.getString(BaseStringRes.follow_success))
                dismissAllowingStateLoss()
                followSuccessListener?.invoke()
                // sensorClick reads DranoLorState.currentRoom again rather than the captured room,
                // so attachment_id is the room that is current when the response arrives.
                sensorClick(true)
            }

            onFailure { _, _ ->
                isRunningFollowRoom = false
                sensorClick(false)
            }

            onError { _, _ ->
                isRunningFollowRoom = false
                sensorClick(false)
            }
        }
    }

    private fun initView() {
        // Null when the room, its ext or its leader is missing; the nickname text is then set to
        // null.
        val info: DranoLorMember? = DranoLorState.currentRoom?.ext?.leader

        binding?.run {
            sensorPopupExpose()
            bindAvatar(info)
            recordText.text = info?.nickname

            modeButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    follow()
                }

            })
        }
    }

    private fun bindAvatar(profile: DranoLorMember?) {
        // Skips binding when the fragment has no context, because GiftResourceUtil needs one for
        // the path lookup.
        val context = context ?: return
        val nobleLevel = profile?.brand?.svga_name
        // avatar is preferred; avatar_url is used only when avatar is null.
        val imgUrl = profile?.avatar ?: profile?.avatar_url

        binding?.run {
            avatarView.setPadding(1.dpToPx(), 0.dpToPx())
            avatarView.setMargin(14.dpToPx(), 0.dpToPx())

            avatarView.setStaticAvatarBorder()
            // The frame path is looked up only when the brand has an svga_name; otherwise null is
            // passed.
            val svgaPath = nobleLevel?.run {
                GiftResourceUtil.getSvgaPath(context, this)
            }
            avatarView.setDefaultRes(DrawableRes.default_avatar)
            avatarView.showAvatarWithPath(imgUrl, svgaPath)
        }
    }

    /**
     * 曝光
     */
    private fun sensorPopupExpose() {
        val room = DranoLorState.currentRoom
        val roomId = room?.id

        val ev = BaseEvent("alrivio_popup_expose")
        ev.put("title", "room")
        ev.put("popup_type", "room_follow")
        ev.put("attachment_id", roomId)

        AnalyticsSdk.getPlugin(AnalyticsApi::class.java)?.handleEvent(ev)
    }

    /**
     * 点击
     */
    private fun sensorClick(success: Boolean) {
        val room = DranoLorState.currentRoom
        val roomId = room?.id

        val ev = BaseEvent("alrivio_popup_click")
        ev.put("title", "room")
        ev.put("popup_type", "room_follow")
        ev.put("button_content", "follow")
        ev.put("mutual_click_is_success", success)
        ev.put("attachment_id", roomId)

        AnalyticsSdk.getPlugin(AnalyticsApi::class.java)?.handleEvent(ev)
    }

    /**
     * Must be set before a follow succeeds; the listener is invoked only on success.
     */
    fun setListener(listener: () -> Unit) {
        this.followSuccessListener = listener
    }

}
