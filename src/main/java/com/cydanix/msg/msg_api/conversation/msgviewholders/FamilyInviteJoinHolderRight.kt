/*
 * Renders the sender-side copy of a family invite card. The headline uses the logged-in member's
 * shortened nickname, the localized join text and the card's title theme, and the avatar comes
 * from the card. The status line is always rewritten, with a pending text for any status other
 * than "3", "4" or "-1". There is no click or exposure handling.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.annotation.SuppressLint
import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderInviteJoinFamilyRightBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import app.auth5.AuthManager
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.msgapi.StringResIds

class FamilyInviteJoinHolderRight(private val view: View) : BaseMsgViewHolder(view) {

    /**
     * Bound once in init from itemView.
     */
    private var binding: MsgItemHolderInviteJoinFamilyRightBinding? = null

    init {
        binding = MsgItemHolderInviteJoinFamilyRightBinding.bind(itemView)
    }


    private fun ellipsizeName(name: String, max: Int = 5): String {
        return if (name.length > max) {
            "${name.substring(0, max)}..."
        } else {
            name
        }
    }

    private fun updateLockIcon(msg: MsgBeanImpl?) {
        // Visible only when lock equals 2; a null message or null lock hides it.
        val lockView = binding?.d ?: return
        val showLock = msg?.lock?.let { it == 2 } ?: false
        lockView.visibility = if (showLock) View.VISIBLE else View.GONE
    }

    @SuppressLint("SetTextI18n")
    fun bind(msg: MsgBeanImpl?, conversationBean: ConversationBean?) {
        // The name comes from the current member, not from the conversation.
        val whoInviteYou = AuthManager.getMemberManager().getMember()
        val s = msg?.familyInviteCardMsg
        ImageLoader.loadUrlWithDefaults(binding?.c, s?.avatar_url, isCircle = true)

        val txt: String? =
            ellipsizeName(whoInviteYou?.nickname ?: "") + LocaleManager.getString2(StringResIds.familyInviteJoinText) + "  " + s?.title_theme

        binding?.j?.text = txt
        // Every branch sets i's text, so a recycled holder never keeps an earlier status; the else
        // branch covers null and unrecognized statuses.
        when (s?.status) {
            "3" -> {
                binding?.i?.text = LocaleManager.getString2(StringResIds.inviteStatus3Text).toString()
            }

            "4" -> {
                binding?.i?.text = LocaleManager.getString2(StringResIds.inviteStatus4Text).toString()
            }
            "-1" -> {
                binding?.i?.text = LocaleManager.getString2(StringResIds.inviteStatusMinus1Text)
            }
            else -> {
                binding?.i?.text = LocaleManager.getString2(StringResIds.inviteStatusPendingText).toString()
            }
        }

        updateLockIcon(msg)
    }
}
