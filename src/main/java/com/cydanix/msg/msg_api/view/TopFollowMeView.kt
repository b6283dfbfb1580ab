/*
 * Shows a card saying someone followed the user, with avatar, nickname, a follow button, a close
 * button and a five-second countdown label. bindData fills the views, wires both buttons to the
 * close callback from setListener, and restarts the countdown by dropping any running timer and
 * creating a new one. The timer only updates the label. Hiding the view with GONE cancels it.
 */
package com.cydanix.msg.msg_api.view

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import app.image2.ImageLoader
import app.msgapi.LayoutIds2
import app.router2.Router
import com.cydanix.msg.msg_api.databinding.TopFollowMeBinding
import com.alrivio.core.common.event.moment.FollowMeMsgData
import com.alrivio.core.common.listeners.NoDoubleClickListener
import kotlin.math.ceil

/**
 *@ClassName:TopFollowMeView
 *@Description：顶部的有人关注你的view
 */
class TopFollowMeView @JvmOverloads constructor(context : Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0) : CardView(context, attrs, defStyleAttr) {

    private var binding : TopFollowMeBinding? = null
    private var mTimer : CountDownTimer? = null

    /**
     * Set by setListener; it is invoked after the follow route is built and when the close button
     * is clicked.
     */
    private var close : (() -> Unit)? = null

    init {
        binding = TopFollowMeBinding.bind(inflate(context , LayoutIds2.top_follow_me , this))

        setBackgroundColor(Color.TRANSPARENT)
    }

    fun bindData(data : FollowMeMsgData?) {
        ImageLoader.loadUrlWithDefaults(binding?.avatar, data?.avatar_url, isCircle = true)
        binding?.nicknameText?.text = data?.nickname ?: ""
        binding?.followButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v : View?) {
                Router.route("/member/follow")
                    .addParameter("member_id", data?.user_id)
                    .build()
                close?.invoke()
            }
        })
        // cancelTimer sets mTimer to null, so startTimer always builds a fresh timer, and a rebind
        // restarts at 5s instead of resuming.
        cancelTimer()
        startTimer()

        binding?.closeButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v : View?) {
                close?.invoke()
            }
        })
    }

    private fun startTimer() {
        binding?.timerText?.text = "5s"
        if (mTimer == null) {
            // 6500 ms in 1300 ms steps gives five ticks, matching the 5s label set above.
            mTimer = FollowCountDownTimer(6500, 1300)
        }
        mTimer?.start()
    }

    private fun cancelTimer() {
        if (mTimer != null) {
            mTimer?.cancel()
            mTimer = null
        }
    }

    override fun onVisibilityChanged(changedView : View, visibility : Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only GONE stops the countdown; INVISIBLE leaves it running.
        if (visibility == View.GONE) {
            cancelTimer()
        }
    }

    fun setListener(close : () -> Unit) {
        this.close = close
    }

    inner class FollowCountDownTimer(millisInFuture : Long, countDownInterval : Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            // This only stops the timer: the label keeps its last value and nothing closes the
            // view.
            cancel()
        }

        override fun onTick(millisUntilFinished : Long) {
            // Rounds up to whole 1300 ms steps: 6500 gives 5, 5199 gives 4, and 1 gives 1.
            val l = ceil(millisUntilFinished / 1300.toDouble()).toLong()
            binding?.timerText?.text = "$l" + "s"
        }

    }
}
