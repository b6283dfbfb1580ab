/*
 * Renders a received family invite card in a chat conversation and reports analytics for it. bind
 * builds the headline from the partner's shortened nickname, a localized join text and the card's
 * title theme, then switches the action area by invite status. It wires the accept and deny clicks
 * to the listener and to click tracking, and reports an exposure event. The listener is read only
 * when a click happens, so setOnInviteActionListener may be called before or after bind.
 * exposureMsg and exposureReported persist across binds of a recycled holder, which limits
 * exposure reporting to once per message.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.annotation.SuppressLint
import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderInviteJoinFamilyLeftBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.FamilyInviteCard
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.listeners.NoDoubleClickListener
import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.auth5.AuthManager
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.msgapi.StringResIds
import statistics.BaseEvent
import org.json.JSONObject

/**
 * 用户接到邀请进入家族
 */
class FamilyInviteJoinHolderLeft(private val view: View) : BaseMsgViewHolder(view) {

    /**
     * Assigned once in init from itemView, so it is non-null for the holder's whole life despite
     * the nullable type.
     */
    private var binding: MsgItemHolderInviteJoinFamilyLeftBinding? = null
    /**
     * When null, accept and deny clicks are still tracked but reach no callback.
     */
    private var listener: OnInviteActionListener? = null
    /**
     * Reset in bind when the holder is bound to a different message, so the exposure event fires
     * at most once per bound message.
     */
    private var exposureReported = false
    /**
     * Compared with != (equals) in bind, so binding an equal message object does not reset
     * exposureReported.
     */
    private var exposureMsg: MsgBeanImpl? = null

    init {
        binding = MsgItemHolderInviteJoinFamilyLeftBinding.bind(itemView)
    }

    /**
     * Both callbacks receive the card read from the message at click time, which may be null.
     */
    interface OnInviteActionListener {
        fun onAccept(familyInviteInfo: FamilyInviteCard?)
        fun onDeny(familyInviteInfo: FamilyInviteCard?)
    }

    fun setOnInviteActionListener(listener: OnInviteActionListener?) {
        this.listener = listener
    }

    private fun updateLockIcon(msg: MsgBeanImpl?) {
        // Shown only when lock is exactly 2; a null message or null lock hides it.
        val lockView = binding?.e ?: return
        val showLock = msg?.lock?.let { it == 2 } ?: false
        lockView.visibility = if (showLock) View.VISIBLE else View.GONE
    }

    @SuppressLint("SetTextI18n")
    fun bind(msg: MsgBeanImpl?, conversationBean: ConversationBean?) {
        val whoInviteYou = conversationBean?.user
        val s = msg?.familyInviteCardMsg

        // The avatar comes from the invite card, not from the conversation's user.
        ImageLoader.loadUrlWithDefaults(binding?.c, s?.avatar_url, isCircle = true)

        // Example: nickname "Alexander" becomes "Alexa...", followed by the join text, two spaces
        // and title_theme.
        val txt: String? =
            ellipsizeName(whoInviteYou?.nick_name ?: "") + LocaleManager.getString2(StringResIds.familyInviteJoinText) + "  " + s?.title_theme

        binding?.n?.text = txt

        // Defaults are restored before the when, because a recycled holder may keep the previous
        // message's layout; null or any status other than "3", "4" and "-1" leaves f visible and g
        // hidden.
        binding?.f?.visibility = View.VISIBLE
        binding?.g?.visibility = View.GONE
        when (s?.status) {
            "3" -> {
                binding?.f?.visibility = View.GONE
                binding?.g?.visibility = View.VISIBLE
                binding?.m?.text = LocaleManager.getString2(StringResIds.inviteStatus3Text).toString()
            }

            "4" -> {
                binding?.f?.visibility = View.GONE
                binding?.g?.visibility = View.VISIBLE
                binding?.m?.text = LocaleManager.getString2(StringResIds.inviteStatus4Text).toString()
            }
            "-1" -> {
                binding?.f?.visibility = View.GONE
                binding?.g?.visibility = View.VISIBLE
                binding?.m?.text = LocaleManager.getString2(StringResIds.inviteStatusMinus1Text)
            }
        }

        // Listeners are replaced on every bind, so each click uses this bind's msg and inviter.
        binding?.l?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onAccept(msg?.familyInviteCardMsg)
                // extra_params is sent as the JSON string {"status":"accepted"}, and attachment_id
                // is the inviter's id.
                trackInviteClick(whoInviteYou?.id, JSONObject().apply { put("status", "accepted") }.toString())
            }
        })
        binding?.o?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onDeny(msg?.familyInviteCardMsg)
                trackInviteClick(whoInviteYou?.id, JSONObject().apply { put("status", "denied") }.toString())
            }
        })
        updateLockIcon(msg)
        // 曝光只上报一次
        if (exposureMsg != msg) {
            // A new message clears the flag so its own exposure can be reported.
            exposureMsg = msg
            exposureReported = false
        }
        if (!exposureReported) {
            val selfId = AuthManager.getMemberManager().getMember().member_id
            // Skipped when the inviter is the current member or the status is "-1"; the flag then
            // stays false, so later binds of the same message check again.
            if (whoInviteYou?.member_id?.toString() != selfId && s?.status != "-1") {
                exposureReported = true
                trackInviteExposure(whoInviteYou?.id)
            }
        }
    }

    /**
     * The event is dropped without error when no AnalyticsApi plugin is registered.
     */
    private fun trackInviteClick(targetId: String?, extra: String?) {
        val event = BaseEvent("ai_invited_click")
        event.put("title", "click_invited_family")
        event.put("attachment_id", targetId)
        event.put("extra_params", extra)
        (AnalyticsSdk.findPlugin(AnalyticsApi::class.java))?.handleEvent(event)
    }

    fun trackInviteExposure(targetId: String?) {
        val event = BaseEvent("ai_invited_exposure")
        event.put("title", "ai_invited_family")
        event.put("attachment_id", targetId)
        (AnalyticsSdk.findPlugin(AnalyticsApi::class.java))?.handleEvent(event)
    }

    /**
     * Cuts by UTF-16 length: with max 5, "Christina" becomes "Chris..." while "Chris" is returned
     * unchanged.
     */
    fun ellipsizeName(name: String, max: Int = 5): String {
        return if (name.length > max) {
            "${name.substring(0, max)}..."
        } else {
            name
        }
    }
}
