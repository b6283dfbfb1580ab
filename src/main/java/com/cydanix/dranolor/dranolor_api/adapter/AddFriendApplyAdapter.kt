/*
 * Shows members who asked to become friends in a RecyclerView, using a second row layout when the
 * scene is "richman_six_room" and the first layout otherwise. Tapping a row's button sends an
 * agree or refuse request through sendApplyRequest. On success, the member is dropped from
 * RefuseAddPlaymateTask and from the shared members list, the list is redrawn and changeCallback
 * fires. Rows in the first layout that have an add-playmate time limit also register a countdown,
 * which removes the row through removeItem once the member's validity lapses.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dranolor.api.DranoLorApi
import app.auth5.AuthManager
import chat.event.PairMessage
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.component.childcomponent.LiveCountdownComponent
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemAddFriendApply2Binding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemAddFriendApplyBinding
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.alrivio.core.common.api.enqueueResponse
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.common2.ToastUtils
import app.event.EventBusHelper
import app.image2.ImageLoader
import kotlinx.coroutines.Job
import app.client.NetworkManager
import relation.playmate.RefuseAddPlaymateTask
import app.router2.Router
import app.dranolor.state.DranoLorState

class AddFriendApplyAdapter(private val context: Context, members: MutableList<DranoLorMember>?, private val scene:String?=null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Removal paths mutate this list in place, so only assigning a new list goes through this
     * setter and redraws every row.
     */
    var members: MutableList<DranoLorMember>? = members
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Fired after every removal, both from a successful request and from an expired countdown, but
     * not when the members list is reassigned.
     */
    var changeCallback: (() -> Unit)? = null

    companion object {
    }

    class AddFriendApplyHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = PublicLiveItemAddFriendApplyBinding.bind(view)
        /**
         * Kept on the holder so that rebinding a recycled holder can cancel the countdown left by
         * the member it showed before.
         */
        var countdownJob:Job? = null

    }

    class AddFriendApplyHolder2(view: View) : RecyclerView.ViewHolder(view) {
        val binding = PublicLiveItemAddFriendApply2Binding.bind(view)

    }


    override fun getItemCount(): Int = members?.size ?: 0

    /**
     * Does nothing when receiver is null. The source comes from the room id, then the member's
     * member_id, then 0. For example, room id "abc" with member_id "57" gives 57. The room type is
     * only read when the source is positive, so a source taken from member_id with no current room
     * sends null.
     */
    fun sendApplyRequest(isAgree: Boolean, receiver: DranoLorMember?, successCallback: () -> Unit) {
        val targetUserId = receiver ?: return
        val room = DranoLorState.currentRoom
        val source = room?.id?.toIntOrNull() ?: targetUserId.member_id?.toIntOrNull() ?: 0
        val sensorRoomType = if (source > 0) DranoLorState.currentRoom?.getSensorRoomType() else ""

        // is_refuse is the inverse of isAgree. Because autoHandleError is false, the handlers
        // below do all of the error handling.
        NetworkManager.createService(DranoLorApi::class.java)
            .payToEstablishRelation(
                targetUserId.id,
                100,
                source,
                sensorRoomType,
                is_refuse = !isAgree
            ).enqueueResponse(autoHandleError = false) {
                // successCallback runs for both agree and refuse. Only an agree posts PairMessage
                // (current user id, target id, with empty strings when either is null) and reports
                // success.
                onSuccess { call, result ->
                    successCallback()
                    if (isAgree) {
                    EventBusHelper.post2(
                        PairMessage(
                            AuthManager.getUserId() ?: "",
                            targetUserId.id ?: ""
                        )
                    )
                    LiveEventReporter.reportMutualClick(
                        positionType = "AudioTrystTriadic",
                        action = "agree_friend",
                        relatedUserId = targetUserId.id ?: "",
                        roomId = DranoLorState.currentRoom?.id?.toIntOrNull(),
                        isSuccess = true
                    )
                    }

                }
                // Only agree errors are reported. A refused request that fails is silent unless
                // the code is 50101.
                onError { call, result ->
                    if (isAgree) {
                    LiveEventReporter.reportMutualClick(
                        positionType = "AudioTrystTriadic",
                        action = "agree_friend",
                        relatedUserId = targetUserId.id ?: "",
                        roomId = DranoLorState.currentRoom?.id?.toIntOrNull(),
                        isSuccess = false
                    )
                    }
                    // Error 50101 opens the rose purchase dialog
                    if (result?.code == 50101) {
                        // Shows the server's error text before routing to the dialog.
                        ToastUtils.showTextToast(result?.error)
                        Router.route("/pay/buy_rose_dialog")
                            .addParameter("title","AudioTrystTriadic")
                            .build()
                    }
                }
                // Transport failures are ignored, so successCallback never runs and the row stays
                // in the list.
                onFailure { call, e ->
                }
            }

    }

    fun bindData(holder: AddFriendApplyHolder, position: Int, member: DranoLorMember?) {
        ImageLoader.loadUrlWithDefaults(holder.binding.iconImage, member?.avatar, isCircle = true)
        holder.binding.applyText.text = member?.nickname


        // The listener is replaced on each bind and captures this bind's member. It is removed by
        // equality rather than by position, so removals made after the bind cannot remove the
        // wrong row.
        holder.binding.actionImage.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                sendApplyRequest(true, member) {
                    member?.id?.let {
                        RefuseAddPlaymateTask.instance.removeEntry(it)
                    }
                    member?.let { members?.remove(it) }
                    notifyDataSetChanged()
                    changeCallback?.invoke()
                }
            }
        })
        // Cancelled before the time-limit check so that a row without a limit never keeps the
        // previous member's countdown.
        holder.countdownJob?.cancel()
        if(member?.isLimitAddPlaymateTime() == true){
            holder.countdownJob = LiveCountdownComponent.registerCountdown {
                // Reads the live position rather than the bound one, because earlier removals
                // shift rows. NO_POSITION means the holder is no longer attached to an item.
                val currentPosition = holder.adapterPosition
                if (currentPosition == RecyclerView.NO_POSITION) return@registerCountdown
                // Comparing with false means a null result, such as for a null member, never
                // removes the row.
                if (member?.isAddPlaymateTimeWithinValidity() == false) {
                    removeItem(holder, currentPosition, member)
                }
            }
        }
    }

    fun bindSecondHolder(holder: AddFriendApplyHolder2, position: Int, member: DranoLorMember?) {
        ImageLoader.loadUrlWithDefaults(holder.binding.iconImage, member?.avatar, isCircle = true)
        holder.binding.applyText.text = member?.nickname
        // In this layout the background image agrees and the tag image below refuses. Both remove
        // the member on success.
        holder.binding.backgroundImage.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                sendApplyRequest(true,member){
                    member?.id?.let {
                        RefuseAddPlaymateTask.instance.removeEntry(it)
                    }
                    member?.let { members?.remove(it) }
                    notifyDataSetChanged()
                    changeCallback?.invoke()
                }
            }
        })
        holder.binding.tagImage.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                sendApplyRequest(false,member){
                    member?.id?.let {
                        RefuseAddPlaymateTask.instance.removeEntry(it)
                    }
                    member?.let { members?.remove(it) }
                    notifyDataSetChanged()
                    changeCallback?.invoke()
                }
            }
        })
    }

    fun removeItem(holder: RecyclerView.ViewHolder, position: Int, data: DranoLorMember) {
        try {
            // The bounds check skips stale positions, for example after the list was replaced or
            // shortened while the countdown was pending. It animates a single removal instead of
            // redrawing the whole list.
            if (position >= 0 && position < (members?.size ?: 0)) {
                members?.removeAt(position)
                notifyItemRemoved(position)
                changeCallback?.invoke()
            }
        } catch (e: Exception) {
            // Any exception from removal or notification is printed and swallowed, so a countdown
            // tick cannot crash the app.
            e.printStackTrace()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An out-of-range position yields a null member, which binds empty text and a default
        // image.
        val member = members?.getOrNull(position)
        if (holder is AddFriendApplyHolder2) {
            bindSecondHolder(holder, position, member)
        } else if (holder is AddFriendApplyHolder) {
            bindData(holder, position, member)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is not read, so every row in one adapter uses the same layout, chosen by scene.
        return if (scene=="richman_six_room") {
            AddFriendApplyHolder2(LayoutInflater.from(context).inflate(LiveResourceIds.public_live_item_add_friend_apply2, parent, false))
        } else {
            AddFriendApplyHolder(LayoutInflater.from(context).inflate(LiveResourceIds.public_live_item_add_friend_apply,parent,false))
        }
    }

}
