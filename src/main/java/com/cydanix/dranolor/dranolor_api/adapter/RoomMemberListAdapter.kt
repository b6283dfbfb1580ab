/*
 * Turns a caller-supplied list of raw objects into title rows and member rows, and shows them in a
 * RecyclerView through ListAdapter's background diffing. Callers push whole lists with submitItems
 * and ask for a single row refresh with notifyMemberChanged; both find rows in currentList. Each
 * member row is bound with the adapter's selfId, the signed-in member's gender flag and the shared
 * MemberOperateListener. The row holder sends taps back to that listener or to the router. The
 * view-type numbers returned by getItemViewType must match the branches in onCreateViewHolder and
 * the casts in onBindViewHolder.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.auth5.AuthManager
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.router2.Router

import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener

/**
 * Shows a mixed list of section titles and room members, diffed by ListAdapter. Rows are built
 * from plain Strings (titles) and DranoLorMember objects (members).
 */
class RoomMemberListAdapter(
    private val context: Context,
    initialList: List<Any>? = null
) : ListAdapter<RoomMemberListAdapter.ListItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {
    /**
     * Resolved on the first member-row bind and then cached for the adapter's lifetime, so a
     * different signed-in member later is not picked up.
     */
    private val memberLazy = lazy { CurrentMemberProvider() }
    /**
     * Captured once at construction and settable afterwards; changing it does not rebind visible
     * rows on its own, so the new value shows only on the next bind.
     */
    var selfId: String? = AuthManager.userId

    /**
     * Shared by every member row: each bind hands the current value to the holder, so a
     * replacement reaches a row only after that row is rebound.
     */
    var memberOperateListener: MemberOperateListener? = null

    init {
        // Submitting here lets a caller pass the first list at construction; the rows still appear
        // only after the asynchronous diff completes.
        if (initialList != null)
            submitItems(initialList)
    }

    override fun getItemViewType(position: Int): Int {
        // 0 marks titles and 1 marks members; onCreateViewHolder treats any value other than 0 as
        // a member row.
        return when (getItem(position)) {
            is ListItem.TitleItem -> 0
            is ListItem.MemberItem -> 1
        }
    }

    /**
     * Only String and DranoLorMember entries are kept and anything else is dropped. A null list
     * submits an empty list, which clears the adapter. currentList reflects the new items only
     * after ListAdapter finishes its diff.
     */
    fun submitItems(newList: List<Any>?) {
        // For example, a list of a String, an Int and a DranoLorMember yields two rows: a
        // TitleItem followed by a MemberItem.
        val list = newList?.mapNotNull {
            when (it) {
                is String -> ListItem.TitleItem(it)
                is DranoLorMember -> ListItem.MemberItem(it)
                else -> null
            }
        } ?: emptyList()
        submitList(list)
    }

    /**
     * Rebinds the first row whose member id matches. It does nothing for a null id or an id not in
     * the list. The row re-reads the DranoLorMember object already held in the list, so only
     * changes made to that object appear.
     */
    fun notifyMemberChanged(memberId: String?, newMicState: Int) {
        if (memberId == null) {
            return
        }
        // Searches currentList, so a list passed to submitItems whose diff has not finished yet is
        // not searched.
        val index = currentList.indexOfFirst { it is ListItem.MemberItem && it.member.id == memberId }
        if (index != -1) {
            notifyItemChanged(index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Title rows and member rows use separate layouts and holder classes, which is why
        // onBindViewHolder can cast by item type.
        return if (viewType == 0) {
            MemberItemTitleHolder(
                LayoutInflater.from(context).inflate(
                    LiveResourceIds.titleItemLayout,
                    parent,
                    false
                )
            )
        } else {
            MemberItemNormalHolder(
                LayoutInflater.from(context).inflate(
                    LiveResourceIds.memberItemLayout,
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder casts are safe only because getItemViewType and onCreateViewHolder map each
        // item type to its own holder class.
        when (val item = getItem(position)) {
            is ListItem.TitleItem -> (holder as MemberItemTitleHolder).bind(item.title)
            is ListItem.MemberItem -> (holder as MemberItemNormalHolder).bind(
                item.member,
                selfId,
                currentMember.isFemale,
                memberOperateListener
            )
        }
    }

    /**
     * Sealed, so every when over ListItem is exhaustive without an else branch.
     */
    sealed class ListItem {
        data class TitleItem(val title: String) : ListItem()
        data class MemberItem(val member: DranoLorMember) : ListItem()
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
        /**
         * Titles are identified by their text and members by id. Rows of different kinds never
         * match, so turning a title into a member counts as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return when {
                oldItem is ListItem.TitleItem && newItem is ListItem.TitleItem -> oldItem.title == newItem.title
                oldItem is ListItem.MemberItem && newItem is ListItem.MemberItem -> oldItem.member.id == newItem.member.id
                else -> false
            }
        }

        /**
         * Compares only the fields that bind reads to draw a row. For example, a nickname change
         * on the same id makes the items the same but the contents different, so that row alone is
         * rebound. If both items wrap the same DranoLorMember object after it was changed in
         * place, every comparison holds and no rebind happens; notifyMemberChanged is for that
         * case.
         */
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return when {
                oldItem is ListItem.TitleItem && newItem is ListItem.TitleItem -> oldItem.title == newItem.title
                oldItem is ListItem.MemberItem && newItem is ListItem.MemberItem -> {
                    val oldMember = oldItem.member
                    val newMember = newItem.member
                    oldMember.id == newMember.id &&
                            oldMember.avatar_url == newMember.avatar_url &&
                            oldMember.nickname == newMember.nickname &&
                            oldMember.isRoomOwner() == newMember.isRoomOwner() &&
                            oldMember.isInMic() == newMember.isInMic() &&
                            oldMember.mic_state == newMember.mic_state &&
                            oldMember.carry_award?.scene == newMember.carry_award?.scene
                }
                else -> false
            }
        }
    }

    class MemberItemNormalHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val avatarImage: ImageView = view.requireViewById(ViewIds2.avatar)
        private val ownerBadge: ImageView = view.requireViewById(ViewIds2.ownerBadge)
        private val redPacketIcon: ImageView = view.requireViewById(ViewIds2.redPacket)
        private val nicknameText: TextView = view.requireViewById(ViewIds2.nickname)
        private val micIcon: ImageView = view.requireViewById(ViewIds2.mic)
        private val statusText: TextView = view.requireViewById(ViewIds2.status)

        /**
         * member, listener and currentSelfId are overwritten on every bind. The click listeners,
         * created only once per holder, read these fields at tap time, so a recycled holder acts
         * on the member it shows now and not on the one it first showed.
         */
        private var member: DranoLorMember? = null
        private var listener: MemberOperateListener? = null
        private var currentSelfId: String? = null

        // 点击监听器成员变量
        private var redPacketClickListener: NoDoubleClickListener? = null
        private var micClickListener: NoDoubleClickListener? = null
        private var avatarClickListener: NoDoubleClickListener? = null
        private var statusClickListener: NoDoubleClickListener? = null

        fun bind(
            member: DranoLorMember,
            selfId: String?,
            selfIsFemale: Boolean,
            listener: MemberOperateListener?
        ) {
            this.member = member
            this.listener = listener
            this.currentSelfId = selfId

            // 设置视图内容
            ImageLoader.loadUrlWithDefaults(avatarImage, member.avatar_url, isCircle = true)
            // The badge is hidden with GONE rather than INVISIBLE, so its space collapses for
            // members who are not the room owner.
            ownerBadge.visibility = if (member.isRoomOwner()) View.VISIBLE else View.GONE
            nicknameText.text = member.nickname

            // 根据用户状态设置UI
            if (member.isInMic()) {
                // 在麦位上的用户
                statusText.visibility = View.GONE
                micIcon.visibility = View.VISIBLE
                micIcon.setImageResource(if (member.isMicOpen()) DrawableIds.micOn else DrawableIds.micOff)
            } else {
                // 不在麦位上的用户
                statusText.visibility = View.VISIBLE
                micIcon.visibility = View.GONE
                // Compares against the selfId passed to this bind, so the label reads as the self
                // text only on the viewer's own row and as the invite text on everyone else's.
                statusText.text = if (member.id == selfId) {
                    LocaleManager.getString2(StringRes2.statusSelf)
                } else {
                    LocaleManager.getString2(StringRes2.statusInvite)
                }
            }

            // 显示/隐藏红包图标
            redPacketIcon.visibility =
                if (member.carry_award?.scene == "receive_red" && selfIsFemale) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // 设置所有点击监听器
            setupClickListeners()
        }

        private fun setupClickListeners() {
            // 红包图标点击
            if (redPacketClickListener == null) {
                redPacketClickListener = object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // Opens the red packet dialog route with the member's id and avatar URL as
                        // parameters; nothing happens if no member has been bound yet.
                        member?.let { member ->
                            Router.route("/friend_live/show_red_packet_dialog")
                                .addParameter("id", member.id)
                                .addParameter("avatar", member.avatar_url)
                                .build()
                        }
                    }
                }
                redPacketIcon.setOnClickListener(redPacketClickListener)
            }

            // 麦位图标点击
            if (micClickListener == null) {
                micClickListener = object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // Passes the holder's current member, which bind has set before any
                        // listener exists, even though the parameter type allows null.
                        listener?.onMicClick(member)
                    }
                }
                micIcon.setOnClickListener(micClickListener)
            }

            // 头像点击
            if (avatarClickListener == null) {
                avatarClickListener = object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        listener?.onAvatarClick(member)
                    }
                }
                avatarImage.setOnClickListener(avatarClickListener)
            }

            // 状态文本点击
            if (statusClickListener == null) {
                statusClickListener = object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        member?.let { member ->
                            if (member.id == currentSelfId) {
                                listener?.onSelfStatusClick(member)
                            } else {
                                listener?.onStatusClick(member)
                            }
                        }
                    }
                }
                statusText.setOnClickListener(statusClickListener)
            }
        }
    }

    class MemberItemTitleHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleText: TextView = view.requireViewById(ViewIds2.title)

        fun bind(title: String) {
            titleText.text = title
        }
    }

    /**
     * Reading this from onBindViewHolder on a member row is what first triggers the
     * CurrentMemberProvider call.
     */
    val currentMember: Member
        get() = memberLazy.value

    /**
     * Every callback receives the tapped row's DranoLorMember. Which status callback fires depends
     * on whether the row's id equals the holder's stored selfId.
     */
    interface MemberOperateListener {
        fun onMicClick(member: DranoLorMember?)
        fun onAvatarClick(member: DranoLorMember?)
        fun onStatusClick(member: DranoLorMember?)
        fun onSelfStatusClick(member: DranoLorMember?)
    }
}
