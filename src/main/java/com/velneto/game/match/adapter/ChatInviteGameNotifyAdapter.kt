/*
 * Lists incoming game invitations, each with the sender's avatar and nickname, the invitation
 * text, a seconds countdown to expiry, and controls that accept, reject or open a chat with the
 * sender. Taps and bulk actions hand the invitation to ChatInviteGameManager, which carries out
 * accepting and rejecting. The countdown is derived from inviteExpireAt against the current time
 * in seconds. removeExpired and refreshCountdown each make a single pass, so rows expire and
 * countdowns advance only when the owner calls them. removeInvite drops rows that match a given
 * invitation, and sendAndClear rejects every remaining invitation before emptying the list.
 */
package com.velneto.game.match.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.date.TimeUtils
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.router2.Router
import app.util5.CipherKeys
import resource.R
import com.alrivio.core.common.data.game_match.ChatInviteGameNotifyBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.game.match.databinding.ItemListChatInviteGameNotifyBinding
import com.velneto.game.match.manager.ChatInviteGameManager

class ChatInviteGameNotifyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: ArrayList<ChatInviteGameNotifyBean> = arrayListOf()

    internal fun getItem(position: Int): ChatInviteGameNotifyBean {
        return items.get(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<ChatInviteGameNotifyBean>?, isRefresh: Boolean) {
        // A null list changes nothing, whereas an empty list with isRefresh true clears all rows.
        if (list == null) return

        if (isRefresh) {
            items.clear()
        }
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        if (holder is ItemHolder) {
            bindItem(holder, item, position)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindItem(holder: ItemHolder, item: ChatInviteGameNotifyBean, position: Int) {
        val binding = holder.binding

        // 设置用户头像
        ImageLoader.loadUrlWithDefaults(binding.ivAvatar, item.fromMember?.avatar_url, isCheckSize = false)

        // 设置用户昵称
        val nickName = item.fromMember?.nickname ?: ""
        // Direction is set on every bind in both branches because recycled rows keep whatever
        // direction the previous bind gave them.
        if (LocaleManager.isRtlLayout) {
            binding.tvNickname.textDirection = View.TEXT_DIRECTION_RTL
            binding.tvInviteContent.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            binding.tvNickname.textDirection = View.TEXT_DIRECTION_LTR
            binding.tvInviteContent.textDirection = View.TEXT_DIRECTION_LTR
        }
        binding.tvNickname.text = nickName
        // 设置邀请文案
        binding.tvInviteContent.text = LocaleManager.getFormattedString(R.string.mini_game_invitation_to_you, item.gameName)

        // 设置倒计时
        val currentTime = TimeUtils.currentTimeMillis() / 1000
        // Both values are in seconds, e.g. an expiry of 1000 at a current time of 970 shows 30.
        // The value is not clamped, so a past expiry shows zero or less until removeExpired drops
        // the row.
        val inviteCountdown = item.inviteExpireAt - currentTime
        binding.tvCountdown.text = LocaleManager.getFormattedString(R.string.common_seconds, inviteCountdown)
        
        // 同意按钮点击
        binding.btnAccept.setOnClickListener(object : NoDoubleClickListener() {

            override fun onNoDoubleClick(v: View?) {
                // The sender id is stored as a string and parsed here; a missing member or a
                // non-numeric id passes null to the manager.
                ChatInviteGameManager.acceptInvite(
                    item.gameTy,
                    item.fromMember?.member_id?.toIntOrNull(),
                    item
                )
            }
        })
        // 拒绝按钮点击
        binding.tvCountdown.setOnClickListener(object : NoDoubleClickListener() {

            override fun onNoDoubleClick(v: View?) {
                ChatInviteGameManager.rejectInvite(
                    item.gameTy,
                    item.fromMember?.member_id?.toIntOrNull(),
                    item
                )
            }
        })
        // 发消息按钮点击
        binding.btnMessage.setOnClickListener(object : NoDoubleClickListener() {

            override fun onNoDoubleClick(v: View?) {
                // The conversation id is encoded before it becomes a route parameter, and the
                // result is typed nullable, so the route may receive null.
                val cid: String? = CipherKeys.encode(item.conversationId, CipherKeys.CodecMode.MEMBER)
                Router.route("/msg/conversation_detail")
                    .addParameter("conversation_id", cid)
                    .addParameter("from_page", "ChatInviteGameNotifyAdapter")
                    .build()
            }
        })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            ItemListChatInviteGameNotifyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ItemHolder(binding)
    }

    class ItemHolder(val binding: ItemListChatInviteGameNotifyBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * 清空消息列表
     */
    @SuppressLint("NotifyDataSetChanged")
    fun sendAndClear() {
        /**
         * Any exception in the loop or the clear is swallowed. If one occurs partway through, the
         * later invitations are not rejected and the list is not cleared.
         */
        runCatching {
            for (idx in 0 until itemCount) {
                val item = getItem(idx)
                // The extra false argument separates this bulk rejection from the single rejection
                // in bindItem; what it changes is decided inside the manager.
                ChatInviteGameManager.rejectInvite(
                    item.gameTy,
                    item.fromMember?.member_id?.toIntOrNull(),
                    item,
                    false
                )
            }

            items.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * 移除组队邀请
     */
    fun removeInvite(removedBean: ChatInviteGameNotifyBean) {
        runCatching {
            val sourceList = items.iterator()
            // Tracks the adapter position of the current item so notifyItemRemoved targets the
            // right row; it starts at -1 because it is incremented before use.
            var index = -1
            while (sourceList.hasNext()) {
                val item = sourceList.next()
                ++index
                // Matches on game type and sender id rather than object identity, so every row
                // from the same sender for the same game is removed, duplicates included.
                if (removedBean.gameTy == item.gameTy && removedBean.fromMember?.id == item.fromMember?.id) {
                    sourceList.remove()

                    // Example with [A,B,C,D] removing B and C: B is notified at 1, index drops
                    // back to 0, then C is reached as 1 and also notified at 1, matching the list
                    // already shifted by B's removal.
                    notifyItemRemoved(index)
                    // 后续项已前移一位
                    index--
                }
            }
        }
    }

    /**
     * 移除超时的邀请
     */
    fun removeExpired() {
        runCatching {
            // One timestamp serves the whole pass, so all rows are judged against the same instant
            // and the end time sent to tracking matches it.
            val currentTime = TimeUtils.currentTimeMillis() / 1000
            val sourceList = items.iterator()
            var index = -1
            while (sourceList.hasNext()) {
                val item = sourceList.next()
                ++index

                val countdown = item.inviteExpireAt - currentTime
                // An invitation whose expiry equals the current second already counts as expired.
                if (countdown <= 0) {
                    sourceList.remove()

                    notifyItemRemoved(index)
                    // 后续项已前移一位
                    index--

                    // 邀请超时
                    ChatInviteGameManager.trackClick(
                        type = 5,
                        isAi = item.isAi(),
                        startTs = item.inviteTs,
                        ensTs = currentTime,
                        fromMemberId = item.fromMember?.member_id,
                        toMemberId = item.invitedMember?.member_id,
                        gameType = item.gameTy,
                    )
                }
            }
        }
    }

    /**
     * 刷新倒计时
     */
    fun refreshCountdown(recyclerView: RecyclerView) {
        runCatching {
            for (idx in 0 until itemCount) {
                // Only attached rows have a holder. Off-screen positions return null and are
                // skipped, and they get a fresh countdown from bindItem when next shown.
                val holder = recyclerView.findViewHolderForAdapterPosition(idx) as? ItemHolder
                holder?.binding?.let {
                    val item = getItem(idx)
                    val currentTime = TimeUtils.currentTimeMillis() / 1000
                    val inviteCountdown = item.inviteExpireAt - currentTime
                    it.tvCountdown.text =
                        LocaleManager.getFormattedString(R.string.common_seconds, inviteCountdown)
                }
            }
        }
    }
}
