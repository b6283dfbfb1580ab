/*
 * A top banner of game invites received in chat, rebuilt from ChatInviteGameManager's received
 * invites whenever the manager reports a new invite, loaded history or a hide-all. Nothing shows
 * until setCanShow(true); while canShow is false every refresh only hides the view. Collapsed, it
 * shows one row and a "more" button; expanded, it shows reject-all and close and grows to at most
 * six rows. A one-second Timer refreshes countdowns and drops expired invites on the main thread,
 * and the banner hides and stops the timer once no invites remain. onDestroy unregisters the
 * listener and cancels the timer.
 */
package com.velneto.game.match.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.gamematch.GameInviteListener
import app.queue.runOnMainDelayed
import com.cydanix.dp
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.data.game_match.ChatInviteGameNotifyBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.game.match.adapter.ChatInviteGameNotifyAdapter
import com.velneto.game.match.databinding.ViewChatGameInviteTopNotifyBinding
import com.velneto.game.match.manager.ChatInviteGameManager
import java.util.Timer
import java.util.TimerTask

/**
 * 聊天对局邀请--邀请通知view
 */
class ChatGameInviteNotifyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), GameInviteListener {

    private var binding: ViewChatGameInviteTopNotifyBinding? = null

    internal var mAdapter: ChatInviteGameNotifyAdapter? = null
    private var timer: Timer? = null
    /**
     * True only while several invites are shown expanded; reset whenever one or zero invites
     * remain.
     */
    private var expand = false

    /**
     * Starts false, so invites that arrive before setCanShow(true) are not displayed until it is
     * called.
     */
    private var canShow = false

    init {
        binding =
            ViewChatGameInviteTopNotifyBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {
        val context = context ?: return

        // Registered at construction; onDestroy is the matching removeListener call.
        ChatInviteGameManager.addListener(this)
        binding?.apply {
            mAdapter = ChatInviteGameNotifyAdapter()
            val layoutManager = LinearLayoutManager(context)
            rvList.layoutManager = layoutManager
            rvList.adapter = mAdapter
            tvMore.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    expand = true
                    updateViewData()
                }
            })
            tvRejectAll.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // After the adapter sends its rejections and clears, checkEmpty hides the
                    // banner and stops the timer.
                    mAdapter?.sendAndClear()
                    checkEmpty()
                }
            })
            tvClose.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    expand = false
                    updateViewData()
                }
            })
        }
    }

    private fun startTiming() {
        // Cancelling first keeps a single ticking timer, since every visible refresh restarts it
        // with the first tick at once.
        timer?.cancel()
        timer = Timer("chat-invite-notify")
        timer?.schedule(object : TimerTask() {
            override fun run() {
                binding?.apply {
                    // The TimerTask runs on the timer's own thread, so the adapter and layout
                    // updates are posted to the main thread.
                    runOnMainDelayed {
                        mAdapter?.refreshCountdown(rvList)
                        mAdapter?.removeExpired()
                        updateViewHeight()
                        checkEmpty()
                    }
                }
            }

        }, 0, 1000L)
    }

    private fun updateViewData() {
        // While showing is not allowed, a refresh only hides the banner and reads no invites.
        if(!canShow) {
            hide(this)
            return
        }

        val list = ChatInviteGameManager.getReceivedInvites()
        // An empty manager list also stops the countdown timer.
        if (list.size <= 0) {
            hide(this)
            timer?.cancel()
            return
        }

        mAdapter?.setItems(list, true)
        binding?.apply {
            // With one invite there is nothing to expand, so all three buttons hide and expand is
            // reset for when more arrive.
            if (list.size == 1) {
                hide(tvMore)
                hide(tvRejectAll)
                hide(tvClose)
                expand = false
            } else {
                if (expand) {
                    hide(tvMore)
                    show(tvRejectAll)
                    show(tvClose)
                } else {
                    show(tvMore)
                    hide(tvRejectAll)
                    hide(tvClose)
                }
            }
            // Showing, restarting the timer and resizing run on every refresh that has invites.
            show(this@ChatGameInviteNotifyView)
            startTiming()
            updateViewHeight()
        }
    }

    internal fun updateViewHeight() {
        val count = mAdapter?.itemCount ?: 0
        // Each row is 78dp: collapsed is always 78dp, expanded with 4 invites is 4 × 78 = 312dp,
        // and with 9 invites it is capped at 6 × 78 = 468dp so the rest scroll.
        val height = if (count == 1) {
            dp(78)
        } else {
            if (expand) {
                if (count <= 6) {
                    count * dp(78)
                } else {
                    6 * dp(78)
                }
            } else {
                dp(78)
            }
        }

        binding?.apply {
            val params = rvList.layoutParams
            params.height = height
            rvList.layoutParams = params
        }
    }

    fun onDestroy() {
        ChatInviteGameManager.removeListener(this)
        timer?.cancel()
        timer = null
    }

    /**
     * The banner ends hidden whatever updateViewData decided.
     */
    override fun onHiddenAll() {
        updateViewData()
        hide(this)
    }

    override fun onHistoryNotifyLoaded() {
        updateViewData()
    }

    override fun onReceiveGameInvite(chatGameInviteInfo: ChatInviteGameNotifyBean) {
        updateViewData()
    }

    override fun onRemoveReceiveGameInvite(chatGameInviteInfo: ChatInviteGameNotifyBean) {
        // The removal is applied to the adapter directly instead of reloading the manager's list,
        // then the height and empty state follow.
        mAdapter?.removeInvite(chatGameInviteInfo)
        updateViewHeight()
        checkEmpty()
    }

    internal fun checkEmpty() {
        // Elvis binds tighter than the comparison, so a null adapter counts as zero items and is
        // treated as empty.
        if (mAdapter?.itemCount ?: 0 <= 0) {
            expand = false
            hide(this)
            timer?.cancel()
        }
    }

    /**
     * Invites sent by the user are not shown in this banner, so both self-send callbacks do
     * nothing.
     */
    override fun onRemoveSelfSendGameInvite(chatGameInviteInfo: ChatInviteGameNotifyBean) {
    }

    override fun onSelfSendGameInvite(chatGameInviteInfo: ChatInviteGameNotifyBean) {
    }

    fun setCanShow(canShow: Boolean) {
        this.canShow = canShow
        // Turning showing on rebuilds from the manager's current invites; turning it off only
        // hides the view.
        if(canShow) updateViewData() else hide(this)
    }
}
