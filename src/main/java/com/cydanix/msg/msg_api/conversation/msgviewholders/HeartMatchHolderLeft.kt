/*
 * Renders a received heart-match card that leads into a live room. bind sets the title from the
 * partner's nickname plus a localized suffix. It draws the partner's avatar with a frame resolved
 * from the state extension's SVGA name and starts two named SVGA effects. A click first records
 * analytics, then either shows an expiry toast or routes to the live-join page with parameters
 * taken from the card. The expiry check uses the message's creation time against the device clock,
 * so it is evaluated at click time, not at bind time.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.chat.MemberMapper
import app.common2.ToastUtils
import app.gift8.GiftResourceUtil
import app.locale2.LocaleManager
import app.msgapi.StringResIds
import app.router2.Router
import app.text.isNullish
import app.util5.dpToPx
import app.util5.dpToPx
import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderHeartMatchLeftBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.member.MemberStateExtModel
import com.alrivio.core.common.listeners.NoDoubleClickListener
import statistics.BaseEvent

class HeartMatchHolderLeft(private val view: View) : BaseMsgViewHolder(view) {

    private var binding: MsgItemHolderHeartMatchLeftBinding? = null

    init {
        binding = MsgItemHolderHeartMatchLeftBinding.bind(itemView)
    }

    /**
     * Nothing is sent without an AnalyticsApi plugin; mutual_object_id is added only when
     * isNullish rejects targetId, and attachment_id only when roomId is non-null.
     */
    private fun trackMutualClick(targetId: String?, roomId: Int?) {
        (AnalyticsSdk.findPlugin(AnalyticsApi::class.java))?.let { api ->
            val event = BaseEvent("mutual_click_template")
            // The escaped dollar makes the literal keys "$title" and "$element_content".
            event.put("\$title", "msg_detail_page")
            event.put("\$element_content", "enter_by_card")
            if (!targetId.isNullish()) {
                event.put("mutual_object_id", targetId)
            }
            roomId?.let { event.put("attachment_id", it) }
            api.handleEvent(event)
        }
    }

    private fun updateLockIcon(msg: MsgBeanImpl?) {
        val lockView = binding?.e ?: return
        val showLock = msg?.lock?.let { it == 2 } ?: false
        lockView.visibility = if (showLock) View.VISIBLE else View.GONE
    }

    fun bind(msg: MsgBeanImpl?, conversation: ConversationBean?, stateExt: MemberStateExtModel?) {
        val intimateRoomChatCardMsg = msg?.intimateRoomChatCardMsg
        // The partner comes from the conversation's user, not from the card.
        val matchMember = MemberMapper.toMember(conversation?.user)
        binding?.k?.text = matchMember?.nickname + LocaleManager.getString2(StringResIds.heartMatchTitleSuffix)
        // A null stateExt or missing frame passes a null SVGA name to the lookup.
        val frameUrl = GiftResourceUtil.getSvgaPath(view.context, stateExt?.avatar_frame?.svga_name)
        binding?.i?.setPadding(0.dpToPx(), 0.dpToPx())
        binding?.i?.setMargin(9.dpToPx(), 0)
        binding?.i?.showAvatarWithPath(matchMember?.avatar, frameUrl)

        binding?.m?.setmLoops(-1)
        binding?.m?.showEffect("msg_invite_love_icon.svga", null)

        binding?.j?.setmLoops(-1)
        binding?.j?.showEffect("msg_invite_love_flying.svga", null)

        // The click is tracked before the expiry check, so clicks on expired cards are counted
        // too.
        binding?.g?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                trackMutualClick(conversation?.user_id, intimateRoomChatCardMsg?.room_id)

                // 卡片发出超过10分钟后失效
                if ((msg?.createdAt?.time ?: 0L) + 600 * 1000 < System.currentTimeMillis()) {
                    ToastUtils.showTextToast(LocaleManager.getString2(StringResIds.heartMatchCardExpired).toString())
                    return
                }
                // The room id, type, token and password come from the card; n_type and come_from
                // are fixed for this entry point.
                Router.route("/live/join")
                    .addParameter("live_params", LiveParamsBean().apply {
                        room_id = intimateRoomChatCardMsg?.room_id
                        n_type = 1
                        room_type = intimateRoomChatCardMsg?.room_type
                        token = intimateRoomChatCardMsg?.token
                        password = intimateRoomChatCardMsg?.password
                        come_from = "shortcut_door"
                    }).build()
            }
        })
        // Hidden unless lock equals 2.
        updateLockIcon(msg)
    }
}
