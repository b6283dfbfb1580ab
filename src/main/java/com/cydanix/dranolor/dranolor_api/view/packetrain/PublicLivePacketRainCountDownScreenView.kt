/*
 * Shows a packet rain countdown as image digits, visible only when the current member is in the
 * rain's assisted user list. bindData works out the seconds left from the rain's countdown
 * timestamp and starts a runnable on a main-looper handler that ticks once a second. Each tick
 * swaps in new child images and replays one shared animation. When the count runs out, or is
 * already over at bind time, release hides the view and an AssistResultEvent carrying the assisted
 * flag is posted.
 */
package com.cydanix.dranolor.dranolor_api.view.packetrain

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import app.auth5.AuthManager
import com.cydanix.dranolor.dranolor_api.AnimResIds
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainMemberInfo
import com.cydanix.visibilityOff
import com.cydanix.visibilityOn
import app.date.TimeUtils
import app.util5.dpToPx
import app.event7.AssistResultEvent
import app.event.EventBusHelper
import gift2.GiftNumberToImageUtils
import util.ListUtils2 as ListUtils

class PublicLivePacketRainCountDownScreenView : LinearLayout {

    @JvmOverloads
    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        numberAnim = AnimationUtils.loadAnimation(context, AnimResIds.count_down_number)

        visibilityOff()
    }

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        numberAnim = AnimationUtils.loadAnimation(context, AnimResIds.count_down_number)

        visibilityOff()
    }

    private val TAG = PublicLivePacketRainCountDownScreenView::class.java.simpleName

    private var mData: PacketRainMemberInfo? = null
    private var mCountDownSeconds = 30
    private var mCountDownHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * True until the first tick, which shows the start image instead of a number; startCountDown
     * resets it.
     */
    private var isCountDownFirst = true
    private var numberAnim: Animation? = null

    private fun showCountDownAnim(seconds: Int) {
        val oldImageViewList = GiftNumberToImageUtils
            .createNumberImages(seconds, context, GiftNumberToImageUtils.ImageType.YELLOW, 30, false)

        // Children are replaced rather than appended, so only the current number is shown.
        removeAllViews()
        (0 until oldImageViewList.size).forEach {
            addView(oldImageViewList.get(it))
        }

        // Cancelling first lets the same Animation instance restart from its beginning on every
        // tick.
        numberAnim?.cancel()
        startAnimation(numberAnim)
    }

    private fun showCountDownStartAnim() {
        val imageView = ImageView(context)
        imageView.layoutParams = ViewGroup.LayoutParams(299.dpToPx(), 35.dpToPx())
        imageView.setImageResource(DrawableIds.count_down_start)

        removeAllViews()
        addView(imageView)

        numberAnim?.cancel()
        startAnimation(numberAnim)
    }

    private val countDownRunnable = object : Runnable {
        override fun run() {
            // The count drops before anything is drawn. With 3 seconds left, the ticks show the
            // start image, then 1, then 0, and the fourth tick reaches -1, releases and posts the
            // result.
            mCountDownSeconds -= 1
            if (mCountDownSeconds >= 0) {
                if (isCountDownFirst) {
                    showCountDownStartAnim()
                } else {
                    showCountDownAnim(mCountDownSeconds)
                }
                isCountDownFirst = false
                mCountDownHandler?.postDelayed(this, 1 * 1000)
            } else {
                release()
                EventBusHelper.post(AssistResultEvent(mData?.assisted ?: false))
            }
        }
    }

    private fun startCountDown() {
        isCountDownFirst = true
        // Clearing any pending tick keeps a repeated bindData from running two chains that both
        // decrement the shared counter.
        mCountDownHandler.removeCallbacks(countDownRunnable)
        mCountDownHandler.post(countDownRunnable)
    }

    private fun stopCountDown() {
        mCountDownHandler.removeCallbacks(countDownRunnable)
    }

    fun bindData(data: PacketRainMemberInfo?) {
        mData = data
        if (mData?.rain_data?.progress_status == 2) {
            // 当前用户已助力时显示
            val list = mData?.assisted_user_list
            // Visibility is decided apart from the countdown, so a member not in the list still
            // runs the timer and gets the event, only with the view hidden.
            if (mData != null && list != null && ListUtils.contains(list, AuthManager.getMemberManager().getMember().member_id)) {
                visibilityOn()
            } else {
                visibilityOff()
            }

            // 倒计时
            mCountDownSeconds = ((mData?.rain_data?.countdown_timestamp ?: 0L) - (TimeUtils.now() / 1000)).toInt()
            // Zero or less, including a missing timestamp read as 0, means the countdown is over,
            // so the event is posted at once.
            if (mCountDownSeconds > 0) {
                startCountDown()
            } else {
                release()
                EventBusHelper.post(AssistResultEvent(mData?.assisted ?: false))
            }
        } else {
            // Any other progress_status hides the view without posting an event.
            release()
        }
    }

    /**
     * Posts no event itself; the callers that need the result post it right after.
     */
    fun release() {
        stopCountDown()
        numberAnim?.cancel()
        visibilityOff()
    }
}
