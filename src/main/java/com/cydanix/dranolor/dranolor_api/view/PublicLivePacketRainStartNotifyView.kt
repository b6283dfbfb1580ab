/*
 * A packet-rain notice that fills in its text and shows one of two layouts, depending on whether
 * the event belongs to the room the user is in. bindData sets the message and which layout is
 * visible. startEnterAnimation makes the view visible and plays an animation on the rocket child,
 * and when that ends it chains into startExitAnimation. The exit waits 15 seconds, plays for 300
 * ms, hides the rocket and the view, and then calls the caller's end callback. LiveLayoutResolver
 * supplies the animation resource ids for both steps.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.auth5.AuthManager
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.databinding.PublicLivePacketRainStartNotifyViewBinding
import com.cydanix.dranolor.dranolor_api.utils.LiveLayoutResolver
import com.cydanix.ViewUtils as ViewVisibility
import util.ListUtils2

class PublicLivePacketRainStartNotifyView : RelativeLayout {

    private val TAG = "PublicLivePacketRainStartNotifyView"
    private var mBinding: PublicLivePacketRainStartNotifyViewBinding? =
        null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        mBinding = (PublicLivePacketRainStartNotifyViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        ))
    }

    fun bindData(msg: DranoLorRoomMsg?) {
        // If the binding is missing, nothing is changed.
        if (mBinding != null) {
            val currentRoomId = DranoLorState.currentRoom?.id
            // Kotlin's toString on a nullable value yields "null" when any part of the chain is
            // null. Because equals on a String is true only for a String with the same characters,
            // currentRoomId must hold the id as text to match.
            val eventRoomId = msg?.red_packet_data?.room_id.toString()
            if (eventRoomId.equals(currentRoomId)) {
                // In the event's own room, the message goes to sendMsg, layoutAssist is shown and
                // layoutSender is hidden. In any other room, the else branch does the opposite.
                mBinding?.sendMsg?.text =
                    LocaleManager.getFormattedString(
                        StringRes2.packet_rain_notify_content,
                        msg?.family_name,
                        msg?.gold_num
                    )
                mBinding?.layoutAssist?.let { ViewVisibility.show(it) }
                mBinding?.layoutSender?.let { ViewVisibility.hide(it) }
            } else {
                mBinding?.recvMsg?.text =
                    LocaleManager.getFormattedString(StringRes2.packet_rain_notify_content, msg?.family_name, msg?.gold_num)
                mBinding?.layoutAssist?.let { ViewVisibility.hide(it) }
                mBinding?.layoutSender?.let { ViewVisibility.show(it) }
                // The let with == true treats a null assisted_user_list as not assisted. The
                // button shows the assisted label only when the current member's id is in the
                // list.
                if (msg?.assisted_user_list?.let {
                        ListUtils2.contains(
                            it,
                            AuthManager.getMemberManager().getCurrentMember().member_id
                        )
                    } == true) {
                    mBinding?.mBtnGrabGold?.text = LocaleManager.getString2(StringRes2.packet_rain_button_assisted)
                } else {
                    mBinding?.mBtnGrabGold?.text = LocaleManager.getString2(StringRes2.packet_rain_button_default)
                }
            }
        }
    }

    /**
     * 播放入场动画
     */
    fun startEnterAnimation(end: () -> Unit) {
        // The container has to be visible before the rocket's animation can be seen; the rocket
        // itself becomes visible when that animation starts.
        visibility = VISIBLE
        val animation = AnimationUtils.loadAnimation(
            context, LiveLayoutResolver.getSeatLayoutRes(
                context
            )
        )
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                startExitAnimation(end)
            }

            override fun onAnimationStart(animation: Animation) {
                mBinding?.rocket?.visibility = VISIBLE
            }
        })
        // fillAfter keeps the rocket at its final position until the exit animation takes over.
        animation.fillAfter = true
        mBinding?.rocket?.startAnimation(animation)
    }

    fun startExitAnimation(end: () -> Unit) {
        val exitAnimation = AnimationUtils.loadAnimation(
            context,
            LiveLayoutResolver.getSeatSpacingRes(context)
        )
        // startOffset is in milliseconds, so the exit waits 15000 ms and then runs for 300 ms,
        // leaving the notice up about 15.3 s after the entry ends.
        exitAnimation.startOffset = 15 * 1000L
        exitAnimation.duration = 300
        exitAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                LogFacade.info(TAG, "startExitAnimation -> onAnimationEnd ::")
                mBinding?.rocket?.visibility = GONE
                visibility = GONE
                // end runs only after both the rocket and this view are GONE.
                end()
            }

            override fun onAnimationStart(animation: Animation) {
                LogFacade.info(TAG, "startExitAnimation -> onAnimationStart ::")
            }
        })
        mBinding?.rocket?.startAnimation(exitAnimation)
    }
}
