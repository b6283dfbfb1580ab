package com.alrivio.business.moment.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import app.ids.group2.DrawableRes2
import app.image2.ImageLoader
import com.alrivio.business.moment.bean.IMEmojiChangeBean
import com.alrivio.business.moment.bean.IMStateChangeBean
import com.alrivio.business.moment.databinding.MomentItemFriendStateBinding
import com.alrivio.core.common.data.member.MemberStateExtModel
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import com.alrivio.feature.moment.common.bean.Emoticon
import com.alrivio.feature.moment.common.bean.FriendState
import com.alrivio.feature.moment.common.bean.UserExt

/**
 * Friend-state avatars of the emoji-interaction row (FriendStateAdapter): each friend with the
 * current state, and a count of emojis that friend sent which are not read yet.
 */
class FriendStateListEmojiAdapter(
    private val onItemClick: (item: FriendState?, position: Int) -> Unit
) : RecyclerView.Adapter<FriendStateListEmojiAdapter.ViewHolder>() {

    private var items: MutableList<FriendState> = mutableListOf()

    class ViewHolder(val binding: MomentItemFriendStateBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(MomentItemFriendStateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        ImageLoader.loadUrlWithDefaults(binding.ivAvatar, item.avatar_url, DrawableRes2.defaultPlaceholder, true)
        binding.tvStateName.text = item.current_state?.name
        if (item.current_state?.icon.isNullOrEmpty()) {
            binding.ivStateIcon.setImageResource(DrawableRes2.stateIconDefault)
        } else {
            ImageLoader.loadUrlWithDefaults(binding.ivStateIcon, item.current_state?.icon, DrawableRes2.defaultPlaceholder)
        }
        // Unread emojis from this friend show as a count; none (or all read) hides the label.
        val unread = item.user_ext?.emoticon?.unread_count ?: 0
        binding.tvRoomLabel.visibility = if (unread > 0) View.VISIBLE else View.GONE
        binding.tvRoomLabel.text = unread.toString()
        // The ring marks a state not seen yet.
        binding.avatarRing.visibility = if (item.current_state?.is_read == false) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onItemClick(item, holder.bindingAdapterPosition)
            }
        })
    }

    /** Shows this list from now on (a copy; null shows nothing). */
    fun replaceStates(states: List<FriendState>?) {
        items = states?.toMutableList() ?: mutableListOf()
        notifyDataSetChanged()
    }

    /** Redraws the row of the friend with this state's uid. */
    fun updateState(state: FriendState?) {
        val index = items.indexOfFirst { it.uid == state?.uid }
        if (index >= 0) notifyItemChanged(index)
    }

    /** All states but the current member's own. */
    fun getOtherFriendStates(): List<FriendState> {
        val myId = AuthManager.memberManager.getMember()?.id
        return items.filter { it.uid != myId }
    }

    /** Keys the online/room states by user_id; friends without an entry get none. */
    fun updateMemberStates(states: List<MemberStateExtModel>?) {
        val map = states?.associateBy { it.user_id ?: "" } ?: emptyMap()
        items.forEach { it.state_ext = map[it.uid] }
        notifyDataSetChanged()
    }

    /** A friend (member_id) sent emojis: adds them to that friend's unread count. */
    fun onEmojiChanged(imData: IMEmojiChangeBean?) {
        val index = items.indexOfFirst { it.uid == imData?.member_id }
        if (imData == null || index < 0) return
        val state = items[index]
        val ext = state.user_ext ?: UserExt().also { state.user_ext = it }
        val emoticon = ext.emoticon ?: Emoticon().also { ext.emoticon = it }
        emoticon.unread_count = (emoticon.unread_count ?: 0) + ((imData.num ?: 0).coerceAtLeast(1))
        emoticon.emoji_update_at = imData.emoji_update_at
        notifyItemChanged(index)
    }

    /** A friend (member_id) set a new state: it replaces the shown one, unread. */
    fun onStateChanged(imData: IMStateChangeBean?) {
        val index = items.indexOfFirst { it.uid == imData?.member_id }
        if (imData == null || index < 0) return
        val state = items[index]
        state.current_state = imData.state_category?.apply { is_read = false }
        state.moment_detail = imData.moment_detail
        notifyItemChanged(index)
    }
}
