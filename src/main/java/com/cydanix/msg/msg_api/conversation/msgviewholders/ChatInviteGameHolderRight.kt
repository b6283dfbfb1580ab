/*
 * Renders a right-side game-invite message row from the message's invite data: a game image, a
 * title formatted with the game name, a status label chosen by action code, and a click area that
 * sends a new invite to the conversation's member. bindData refreshes the views bound in init,
 * then sets the lock icon.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View

import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.msgapi.StringResIds
import com.cydanix.msg.msg_api.databinding.MsgItemHolderChatInviteGameRightBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.game.match.manager.ChatInviteGameManager
import text.NumberParser

class ChatInviteGameHolderRight(view : View) : BaseMsgViewHolder(view) {
    var rootView : View = view
    var binding : MsgItemHolderChatInviteGameRightBinding? = null
    init {
        binding = MsgItemHolderChatInviteGameRightBinding.bind(itemView)
    }
    private fun updateLockVisibility(msg: MsgBeanImpl?) {
        // Only a lock value of 2 shows the icon; any other value, or a null msg, hides it.
        val shouldShow = msg?.lock == 2
        binding?.ivLock?.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }
    fun bindData(msg : MsgBeanImpl?, conversation: ConversationBean?){
        val chatInviteGameMsgBean = msg?.chatGameInviteData
        if (chatInviteGameMsgBean != null) {
            binding?.apply {
                ImageLoader.loadUrlWithDefaults(ivGame,chatInviteGameMsgBean.extra?.gameUrl)
                tvGameName.text= LocaleManager.getFormattedString(StringResIds.gameInviteTitle,chatInviteGameMsgBean.extra?.gameName)
                // Codes 2 to 5 each pick their own string; any other code, or null, clears the
                // label so a reused row keeps no old status.
                when(chatInviteGameMsgBean?.action){
                    2-> tvStatus.text = LocaleManager.getString2(StringResIds.gameInviteAction2)
                    3-> tvStatus.text = LocaleManager.getString2(StringResIds.gameInviteAction3)
                    4-> tvStatus.text = LocaleManager.getString2(StringResIds.gameInviteAction4)
                    5-> tvStatus.text = LocaleManager.getString2(StringResIds.gameInviteAction5)
                    else -> tvStatus.text = ""
                }
                clickArea.setOnClickListener(object :NoDoubleClickListener(){
                    override fun onNoDoubleClick(v: View?) {
                        chatInviteGameMsgBean.extra?.gameTy?.let {
                            // If the game type string does not parse, this returns from
                            // onNoDoubleClick and no invite is sent.
                            val gameTy = NumberParser.parse(it) ?: return
                            val toUserId = conversation?.user?.member_id
                            ChatInviteGameManager.sendInvite(gameTy,toUserId)
                        }
                    }
                })
            }
        }
        // This sits outside the null check, so the lock icon is set even for messages without
        // invite data.
        updateLockVisibility(msg)
    }
}
