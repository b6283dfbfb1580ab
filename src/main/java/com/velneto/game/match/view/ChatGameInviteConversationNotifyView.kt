/*
 * Shows one game-invite banner for a single chat peer, either an invite the current user received
 * (with reject and accept buttons) or one they sent (with a cancel button), plus a per-second
 * countdown. setPeerMemberId must be called first: it stores the peer ids, wires the buttons,
 * loads any stored invite from ChatInviteGameManager and registers the view as a
 * GameInviteListener. Manager callbacks then show or hide the banner when an invite's member id
 * equals peerId. Each hide reloads the stored invites, so the next pending invite for the peer can
 * replace the one just hidden. onDestroy stops the timer and unregisters the listener.
 */
package com.velneto.game.match.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.auth5.AuthManager
import app.date.TimeUtils
import app.gamematch.GameInviteListener
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.queue.ThreadUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.ViewUtils
import com.alrivio.core.common.data.game_match.ChatInviteGameNotifyBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.game.match.databinding.ViewGmChatGameInviteConversationNotifyBinding
import com.velneto.game.match.manager.ChatInviteGameManager
import gamematch.GameErrorCode
import org.json.JSONObject
import statistics.BaseEvent
import text.NumberParser

class ChatGameInviteConversationNotifyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), GameInviteListener {

    /**
     * Inflated and attached to this layout in init; button handlers and InviteCountDownTimer reach
     * the views through it.
     */
    private var binding: ViewGmChatGameInviteConversationNotifyBinding? = null
    /**
     * The invite currently on screen; accept, reject, cancel and the timer's onFinish all read it,
     * and hidden() does not clear it.
     */
    private var showedNotifyBean: ChatInviteGameNotifyBean? = null
    /**
     * Compared with fromMember.id or invitedMember.id in the listener callbacks to ignore invites
     * for other chats.
     */
    private var peerId: String? = null
    /**
     * Used for the stored-invite lookups and passed to the manager's accept, reject and cancel
     * calls; while it is null loadHistoryNotify does nothing.
     */
    private var peerMemberId: Int? = null
    private var timer: CountDownTimer? = null
    /**
     * Set only in show and never reset here, so the AI-invite exposure event fires at most once
     * per view instance.
     */
    private var mHasReportExposure = false

    init {
        binding = ViewGmChatGameInviteConversationNotifyBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun accept() {
        ChatInviteGameManager.acceptInvite(showedNotifyBean?.gameTy, peerMemberId, showedNotifyBean)
    }

    private fun cancel() {
        ChatInviteGameManager.cancelInvite(showedNotifyBean?.gameTy, peerMemberId, showedNotifyBean)
    }

    /**
     * Stops the countdown first so a pending tick or finish does not act on the hidden banner,
     * then reloads stored invites, which may show the banner again for another invite.
     */
    internal fun hidden() {
        timer?.cancel()
        ViewUtils.hide(this)
        loadHistoryNotify()
        ChatInviteGameManager.log("hidden ${showedNotifyBean?.invitedMember}")
    }

    /**
     * The context check is a guard only; each button first calls the manager, then hides and
     * reloads the banner.
     */
    private fun initView() {
        if (context == null) return
        binding?.run {
            tvReject.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    reject()
                    hidden()
                    // A rejection is tracked only for AI invites whose action is 1, while an
                    // acceptance below is tracked for any AI invite.
                    if (showedNotifyBean?.aiInvite == 1 && showedNotifyBean?.action == 1) {
                        trackAIInviteClick(showedNotifyBean?.fromMember?.member_id?.let { NumberParser.parseInt(it) }, JSONObject().apply {
                            put("game_name", showedNotifyBean?.gameName)
                            put("status", "denied")
                        }.toString())
                    }
                }
            })
            tvAccept.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    accept()
                    hidden()
                    if (showedNotifyBean?.aiInvite == 1) {
                        trackAIInviteClick(showedNotifyBean?.fromMember?.member_id?.let { NumberParser.parseInt(it) }, JSONObject().apply {
                            put("game_name", showedNotifyBean?.gameName)
                            put("status", "accepted")
                        }.toString())
                    }
                }
            })
            tvCancel.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    cancel()
                    hidden()
                }
            })
            loadHistoryNotify()
        }
    }

    /**
     * Looks up the received and the sent invite for this peer and shows one of them, or hides the
     * banner when neither exists.
     */
    private fun loadHistoryNotify() {
        peerMemberId?.let {
            val sentNotifyBean = ChatInviteGameManager.findReceivedInvite(it)
            val receivedNotifyBean = ChatInviteGameManager.findSentInvite(it)
            // When both exist, the one expiring later wins and a tie goes to the first lookup's
            // result, e.g. expiries 1700 and 1650 pick the 1700 one.
            val notifyBean = if (sentNotifyBean != null && receivedNotifyBean != null) {
                if (sentNotifyBean.inviteExpireAt >= receivedNotifyBean.inviteExpireAt) {
                    sentNotifyBean
                } else {
                    receivedNotifyBean
                }
            } else {
                sentNotifyBean ?: receivedNotifyBean
            }
            if (notifyBean != null) {
                show(notifyBean)
            } else {
                ViewUtils.hide(this)
            }
        }
    }

    private fun reject() {
        ChatInviteGameManager.rejectInvite(showedNotifyBean?.gameTy, peerMemberId, showedNotifyBean)
    }

    private fun show(notifyBean: ChatInviteGameNotifyBean) {
        showedNotifyBean = notifyBean
        val fromMember = notifyBean.fromMember
        val toMember = notifyBean.invitedMember
        // Decides the button layout: the user is the invitee when invitedMember.id equals the
        // logged-in user id.
        val isReceived = notifyBean.invitedMember?.id == AuthManager.getUserId()
        binding?.run {
            ImageLoader.loadUrl(gameIconIv, notifyBean.gameIcon)
            // 根据语言动态调整文字方向
            if (LocaleManager.isRtlLayout) {
                // RTL语言使用TEXT_DIRECTION_RTL
                contentTv.textDirection = View.TEXT_DIRECTION_RTL
            } else {
                // LTR语言使用TEXT_DIRECTION_LTR
                contentTv.textDirection = View.TEXT_DIRECTION_LTR
            }
            if (isReceived) {
                // The received text takes the sender's nickname and the game name; an absent
                // nickname becomes an empty string.
                contentTv.text = LocaleManager.getFormattedString(GameErrorCode.inviteFromTip, fromMember?.nickname ?: "", notifyBean.gameName)
                ViewUtils.hide(tvCancel)
                ViewUtils.show(tvReject)
                ViewUtils.show(tvAccept)
            } else {
                contentTv.text = LocaleManager.getFormattedString(GameErrorCode.inviteToTip, toMember?.nickname ?: "")
                ViewUtils.show(tvCancel)
                ViewUtils.hide(tvReject)
                ViewUtils.hide(tvAccept)
            }
            // 开始倒计时，传递时间戳
            startCountDown(notifyBean.inviteExpireAt, isReceived)
            // Shown only after the countdown has started; if the invite has already expired,
            // startCountDown calls hidden() first and this line shows the view again.
            ViewUtils.show(this@ChatGameInviteConversationNotifyView)
        }
        // Exposure is reported only for AI invites with action 1.
        if (notifyBean.aiInvite == 1 && showedNotifyBean?.action == 1 && !mHasReportExposure) {
            mHasReportExposure = true
            trackAiExpose(notifyBean.fromMember?.member_id?.let { NumberParser.parseInt(it) }, JSONObject().apply {
                put("game_name", notifyBean.gameName)
            }.toString())
        }
    }

    /**
     * Any earlier timer is cancelled, so at most one countdown runs for this view.
     */
    private fun startCountDown(endTimeTs: Long, isReceived: Boolean) {
        timer?.cancel()
        // inviteExpireAt is in seconds; for example, an expiry of 1000 s at a current time of
        // 995500 ms leaves a surplus of 4500 ms.
        val endTimeMs = endTimeTs * 1000
        val surplus = endTimeMs - TimeUtils.currentTimeMillis()
        // An invite that is already expired is hidden immediately, with no timer created.
        if (surplus <= 0) {
            hidden()
            return
        }
        timer = InviteCountDownTimer(surplus, isReceived, this).start()
    }

    /**
     * A missing or unparsed sender id is sent as 0; nothing is sent if no AnalyticsApi plugin is
     * found.
     */
    private fun trackAIInviteClick(fromId: Int?, extra: String) {
        val event = BaseEvent("ai_invited_click")
        event.put("title", "click_invited_game")
        event.put("attachment_id", fromId ?: 0)
        event.put("extra_params", extra)
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(event)
    }

    private fun trackAiExpose(fromId: Int?, extra: String) {
        val event = BaseEvent("ai_invited_exposure")
        event.put("title", "ai_invited_game")
        event.put("attachment_id", fromId ?: 0)
        event.put("extra_params", extra)
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(event)
    }

    /**
     * Should be called when the hosting screen ends, because setPeerMemberId registered this view
     * with the manager.
     */
    fun onDestroy() {
        timer?.cancel()
        ChatInviteGameManager.removeListener(this@ChatGameInviteConversationNotifyView)
    }

    /**
     * Hides without reloading stored invites, unlike hidden().
     */
    override fun onHiddenAll() {
        ViewUtils.hide(this)
    }

    override fun onHistoryNotifyLoaded() {
        loadHistoryNotify()
    }

    /**
     * Only invites sent by this chat's peer are shown.
     */
    override fun onReceiveGameInvite(chatGameInviteInfo: ChatInviteGameNotifyBean) {
        val fromMember = chatGameInviteInfo.fromMember
        if (fromMember?.id == peerId) {
            show(chatGameInviteInfo)
        }
    }

    override fun onRemoveReceiveGameInvite(chatGameInviteInfo: ChatInviteGameNotifyBean) {
        val fromMember = chatGameInviteInfo.fromMember
        if (fromMember?.id == peerId) {
            hidden()
        }
    }

    /**
     * A sent invite is matched by its invitee, not its sender.
     */
    override fun onRemoveSelfSendGameInvite(chatGameInviteInfo: ChatInviteGameNotifyBean) {
        val toMember = chatGameInviteInfo.invitedMember
        if (toMember?.id == peerId) {
            hidden()
        }
    }

    override fun onSelfSendGameInvite(chatGameInviteInfo: ChatInviteGameNotifyBean) {
        val toMember = chatGameInviteInfo.invitedMember
        if (toMember?.id == peerId) {
            show(chatGameInviteInfo)
        }
    }

    /**
     * Calling this again re-wires the buttons and calls addListener again with the same view.
     */
    fun setPeerMemberId(peerId: String?, peerMemberId: Int?) {
        this.peerId = peerId
        this.peerMemberId = peerMemberId
        initView()
        ChatInviteGameManager.addListener(this)
    }

    /**
     * 内部倒计时类
     */
    class InviteCountDownTimer(
        millisInFuture: Long,
        private val isReceived: Boolean,
        private val view: ChatGameInviteConversationNotifyView
    ) : CountDownTimer(millisInFuture, 1000) {

        /**
         * Ticks every 1000 ms, and only the button visible for the current direction gets the
         * text.
         */
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // The seconds use integer division, so 4500 ms remaining displays 4.
            ThreadUtils.runOnMainDelayed {
                if (isReceived) {
                    view.binding?.tvReject?.text = LocaleManager.getFormattedString(
                        GameErrorCode.rejectCountdownTip,
                        millisUntilFinished / 1000
                    )
                } else {
                    view.binding?.tvCancel?.text = LocaleManager.getFormattedString(
                        GameErrorCode.cancelCountdownTip,
                        millisUntilFinished / 1000
                    )
                }
            }
        }

        /**
         * Hides the banner, then reports the expiry using the bean still stored in
         * showedNotifyBean, with the current time in seconds.
         */
        override fun onFinish() {
            ThreadUtils.runOnMainDelayed {
                // 倒计时结束，隐藏通知
                view.hidden()
                val bean = view.showedNotifyBean
                val ts = TimeUtils.currentTimeMillis() / 1000
                val isAi = bean?.isAi() ?: false
                // A missing bean or timestamp is reported as 0, and absent member ids and game
                // type are passed as null.
                val expireAt = bean?.inviteTs ?: 0L
                val fromUid = bean?.fromMember?.member_id
                val toUid = bean?.invitedMember?.member_id
                val gameTy = bean?.gameTy
                ChatInviteGameManager.trackClick(5, isAi, expireAt, ts, fromUid, toUid, gameTy)
            }
        }
    }

}
