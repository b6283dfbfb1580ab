/*
 * Binds an incoming chat game-invite message: it loads the game icon, puts the game name into a
 * localized template, and maps the invite's action code to a status string. It wires the game
 * button so that a click sends a new invite to the conversation's user, using the game type parsed
 * as an integer. updateLockState runs after the invite data is bound, and it runs even when there
 * is no invite data.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.annotation.SuppressLint
import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderChatInviteGameLeftBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.game.match.manager.ChatInviteGameManager
import image.loadUrlWithDefaults
import app.locale2.LocaleManager
import numbers.parseIntOrNull
import app.msgapi.StringResIds

class ChatInviteGameHolderLeft(val view: View) : BaseMsgViewHolder(view) {
    var binding: MsgItemHolderChatInviteGameLeftBinding? = null

    init {
        binding = MsgItemHolderChatInviteGameLeftBinding.bind(itemView)
    }

    /**
     * The lint suppression covers text set on views here that does not come from a resource.
     */
    @SuppressLint("SetTextI18n")
    fun bindData(msg: MsgBeanImpl?, conversation: ConversationBean?) {

        // When the message or its invite data is null the whole block is skipped; only the lock
        // icon is updated.
        msg?.chatGameInviteData?.let { chatGameInviteData ->

            binding?.let {
                it.ivGameIcon.loadUrlWithDefaults(chatGameInviteData.extra?.gameUrl)
                it.tvGameName.text =
                    LocaleManager.getFormattedString(
                        StringResIds.chat_invite_game_name,
                        chatGameInviteData.extra?.gameName
                    )

                // Action codes 2 to 5 each map to their own localized string; any other code
                // clears the status text.
                when (chatGameInviteData.action) {
                    2 -> {
                        it.tvStatus.text = LocaleManager.getString(StringResIds.chat_invite_game_action_2)
                    }
                    3 -> {
                        it.tvStatus.text = LocaleManager.getString(StringResIds.chat_invite_game_action_3)
                    }
                    4 -> {
                        it.tvStatus.text = LocaleManager.getString(StringResIds.chat_invite_game_action_4)
                    }
                    5 -> {
                        it.tvStatus.text = LocaleManager.getString(StringResIds.chat_invite_game_action_5)
                    }
                    else -> {
                        it.tvStatus.text = ""
                    }
                }

                it.btnGame.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // If extra is null, or gameTy is null or does not parse as an integer, the
                        // click does nothing; the target member id may itself be null.
                        chatGameInviteData.extra?.gameTy
                            ?.parseIntOrNull()
                            ?.let { gameId ->

                                ChatInviteGameManager.sendInvite(gameId, conversation?.user?.member_id)
                            }
                    }
                })
            }
        }

        updateLockState(msg)
    }

    private fun updateLockState(msg: MsgBeanImpl?) {
        // 是否锁定
        if (msg?.lock != null && msg.lock?.toInt() == 2) {
            binding?.ivLock?.visibility = View.VISIBLE
        } else {
            binding?.ivLock?.visibility = View.GONE
        }
    }
}
