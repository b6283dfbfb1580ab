/*
 * Renders an incoming double-audio room invitation card and handles its join button. bindData
 * shows the other party's avatar with a frame from stateExt, starts two SVGA effects, and then
 * shows either the open or the closed layout depending on the card message. Tapping join always
 * logs an analytics event first. If the room is not marked closed, the tap then passes a login
 * check and routes the user either to the live join page or to the double-mic join page, depending
 * on the current member's family flags.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.auth5.AuthManager
import app.chat.MemberMapper
import app.common2.AppState
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.gift8.GiftResourceUtil
import app.locale2.LocaleManager
import app.msgapi.StringResIds
import app.router2.Router
import app.text.isNullish
import app.util5.dp2px
import app.util5.dpToPx
import com.cydanix.LoginGuard
import com.cydanix.show
import com.cydanix.msg.msg_api.databinding.MsgItemHolderHeartMatchLeftBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.member.MemberStateExtModel
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration
import statistics.BaseEvent

internal class BothAudioHolderLeft(var view: View) : BaseMsgViewHolder(view) {
    /**
     * Bound once to itemView at construction; every bind call below reuses this binding.
     */
    var binding: MsgItemHolderHeartMatchLeftBinding? = MsgItemHolderHeartMatchLeftBinding.bind(itemView)
    /** 左侧双人对讲布局绑定数据 */
    fun bindData(msg: MsgBeanImpl?, conversation: ConversationBean?, stateExt: MemberStateExtModel?) {
        // Card payload read from the message; every later room field comes from it and may be null
        // when msg is null.
        val content = msg?.intimateRoomChatCardMsg
        // On this left side the avatar and target IDs come from the conversation's user, not from
        // the current member.
        val target = MemberMapper.toMember(conversation?.user)
        binding?.tvTitle?.text = LocaleManager.getString2(StringResIds.bothAudioCardTitle).toString()
        binding?.tvLabel?.show()
        // The frame path is resolved from stateExt, so a missing stateExt or avatar_frame passes
        // null to the lookup.
        val svgPath = GiftResourceUtil.getSvgaPath(view.context, stateExt?.avatar_frame?.svga_name)
        binding?.avatarView?.setPadding(0.dp2px(),0.dp2px())
        binding?.avatarView?.setMargin(9.dpToPx(), 0)
        binding?.avatarView?.showAvatarWithPath(target?.avatar, svgPath)
        binding?.svgaIcon?.setmLoops(-1)
        binding?.svgaIcon?.showEffect("msg_invite_love_icon.svga", null)
        binding?.svgaFlying?.setmLoops(-1)
        binding?.svgaFlying?.showEffect("msg_invite_love_flying.svga", null)
        // The listener is replaced on every bind, even for closed cards whose open layout is
        // hidden below.
        binding?.btnJoin?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Tracking runs before any checks, so each accepted tap is logged, including taps
                // on rooms that turn out to be closed.
                trackMutualClick(conversation?.user_id, content?.room_id)
                // A show_type of 4 only shows the closed toast and stops there; it never reaches
                // the login check or the router.
                if (content?.show_type == 4) {
                    ToastUtils.showTextToast(LocaleManager.getString2(StringResIds.bothAudioRoomClosed).toString())
                } else {
                    // Navigation happens only inside the callback, and only when it reports
                    // isLogin as true.
                    LoginGuard.checkLogin(AppState.getTopActivity(), true) { isLogin ->
                        if (isLogin) {
                            val isMarkFamilyStar = AuthManager.memberManager.currentMember.isMarkFamilyStar
                            val isMarkFamilyLeader = AuthManager.memberManager.currentMember.isMarkFamilyLeader
                            // Members flagged as family leader or family star join directly
                            // through the live route; all other members go through the double-mic
                            // join flow.
                            if (isMarkFamilyLeader || isMarkFamilyStar) {
                                Router.route("/live/join")
                                    .addParameter("live_params",
                                        LiveParamsBean().apply {
                                            room_id = content?.room_id
                                            n_type = 1
                                            room_type = content?.room_type
                                            token = content?.token
                                            password = content?.password
                                            come_from = "both_audio_card"
                                            attachment_id = target?.member_id
                                        })
                                    .build()
                            }else {
                                // The join tips use both_audio_price_min from the app
                                // configuration; if the config or the value is null, 300 is
                                // formatted into the text instead.
                                Router.navigateWithParams(
                                    "/chat/join_double_mic_room",
                                    "room_id" to content?.room_id,
                                    "password" to content?.password,
                                    "join_tips" to LocaleManager.getFormattedString(StringResIds.bothAudioJoinTips, (ConfigManager.moduleConfig.get() as AppConfiguration?)?.both_audio_price_min ?: 300),
                                    "coin_insufficient_tips" to LocaleManager.getString2(StringResIds.coinInsufficientTips),
                                    "sensors_target_id" to target?.member_id,
                                    "sensors_from" to "both_audio_card",
                                )
                            }
                        }
                    }
                }
            }
        })
        // When closed, the closed layout's own click only shows the toast, and the method returns
        // before showLockMark runs.
        if (content?.is_close == true) {
            binding?.layoutOpen?.visibility = View.GONE
            binding?.layoutClosed?.visibility = View.VISIBLE
            binding?.layoutClosed?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    ToastUtils.showTextToast(LocaleManager.getString2(StringResIds.bothAudioRoomClosed).toString())
                }
            })
            return
        }
        // Both visibilities are set on every bind so that a state left by an earlier bind of this
        // holder does not remain.
        binding?.layoutOpen?.visibility = View.VISIBLE
        binding?.layoutClosed?.visibility = View.GONE
        showLockMark(msg)
    }

    private fun showLockMark(msg: MsgBeanImpl?) {
        // Only a lock value of 2 shows the icon; any other value, and a null msg, hide it.
        if (msg?.lock == 2) binding?.ivLock?.visibility = View.VISIBLE else binding?.ivLock?.visibility = View.GONE
    }

    /**
     * Sends nothing if no AnalyticsApi plugin is found.
     */
    private fun trackMutualClick(targetId: String?, roomId: Int?) {
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(
            BaseEvent("mutual_click_template").apply {
                put("\$title", "msg_detail_page")
                put("\$element_content", "enter_by_card")
                // The target ID is added only when isNullish is false for it.
                if(!targetId.isNullish()) put("mutual_object_id", targetId)
                // The room ID is stored under attachment_id only when it is non-null.
                roomId?.let { put("attachment_id", it) }
            }
        )
    }
}
