/*
 * Plays a room-entry mount effect. playEffect hops to the main handler, and playEffectImpl accepts
 * only JOIN_ROOM_MOUNT_MSG with mount data. It then clears pending callbacks and the previous run,
 * loads two avatars and an icon, and places the avatars as fractions of this view's measured size.
 * playMount looks up the downloaded gift resource and starts loadMountVideo in a coroutine.
 * Avatars fade in after one second, and a ten-second timeout forces onVideoPlayEnd unless the
 * video's end listener triggers it first. All delayed steps share mHandler, so one
 * removeCallbacksAndMessages(null) cancels them together.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.common2.AppState
import app.dranolor.model.SocketInitializer
import app.gift8.GiftResourceUtil
import image.loadUrlWithDefaults
import app.text.isNullish
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveMountEffectViewBinding
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.kotlin_ext.launchSafe
import gift.download.GiftResDownloadModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class PublicLiveMountEffectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mBinding: PublicLiveMountEffectViewBinding? = null
    /**
     * Internal so MountVideoLoader can post end-of-video handling onto this same main-looper
     * handler.
     */
    internal var mHandler: Handler = Handler(Looper.getMainLooper())

    private var memberLeftAnim: ObjectAnimator? = null
    private var memberRightAnim: ObjectAnimator? = null

    init {
        mBinding = PublicLiveMountEffectViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Uses the host's lifecycleScope when the context is a LifecycleOwner; otherwise each call
     * builds a new Main-dispatcher scope with a SupervisorJob.
     */
    private fun getViewScope(): CoroutineScope {
        val owner = context as? LifecycleOwner
        return (owner?.lifecycleScope
            ?: CoroutineScope(Dispatchers.Main.plus(SupervisorJob())))
    }

    /**
     * Can run several times per effect: from the end listener, from the 10 s timeout, and before
     * each new effect. Repeat calls only re-hide views, and an IllegalStateException from stop is
     * swallowed.
     */
    internal fun onVideoPlayEnd() {
        mBinding?.apply {
            try {
                log("onVideoPlayEnd")
                stopAvatarAnim()
                c.visibility = GONE
                f.visibility = GONE
                d.visibility = GONE
                e.visibility = GONE
                this@PublicLiveMountEffectView.visibility = GONE
                // Called last, so the views are already hidden if stop throws.
                c.stop()
            } catch (e: IllegalStateException) {
                // stop() may fail when the player is in an invalid state
            }
        }
    }

    private fun playMount(gift: Gift) {
        mBinding?.apply {
            this@PublicLiveMountEffectView.visibility = VISIBLE
            // The resource is keyed by the gift id as a string, for example id 42 gives "42". When
            // no existing path resolves, this view stays VISIBLE while c and f are hidden and no
            // timers are scheduled.
            val fullPath = GiftResDownloadModule.obtainDownloader().getGiftResPath(gift.id.toString())
            val path = GiftResourceUtil.resolveExistingPath(
                AppState.context, fullPath
            )
            if (path.isNullish) {
                log(" playMount resource not downloaded")
                c.visibility = GONE
                f.visibility = GONE
                return
            }
            c.visibility = VISIBLE
            getViewScope().launchSafe {
                loadMountVideo(this@apply, path, this@PublicLiveMountEffectView)
            }

            // Fades in 1000 ms after the load starts, whatever the real playback progress is.
            mHandler.postDelayed({
                startShowAvatarAnim()
            }, 1000)

            // Hard cap: everything is hidden after 10 000 ms, even if the video is still running
            // or its end listener never fires.
            mHandler.postDelayed({
                onVideoPlayEnd()
                log("onVideoPlayEnd 10")
            }, 10 * 1000)
        }
    }

    private fun startShowAvatarAnim() {
        mBinding?.apply {
            d.visibility = VISIBLE
            e.visibility = VISIBLE

            // Both avatars fade from alpha 0 to 1 over 1000 ms. The animators are kept so
            // stopAvatarAnim can cancel them.
            memberLeftAnim = ObjectAnimator.ofFloat(d, "alpha", 0f, 1f)
            memberLeftAnim?.duration = 1000
            memberRightAnim = ObjectAnimator.ofFloat(e, "alpha", 0f, 1f)
            memberRightAnim?.duration = 1000

            memberLeftAnim?.start()
            memberRightAnim?.start()
        }
    }

    private fun stopAvatarAnim() {
        memberLeftAnim?.cancel()
        memberRightAnim?.cancel()
        memberLeftAnim = null
        memberRightAnim = null
    }

    private fun playEffectImpl(msg: DranoLorRoomMsg?) {
        SocketInitializer.initialize()
        // initialize runs before the filter, so every message triggers it, ignored ones included.
        // A null msg also fails this check.
        if (msg?.msgType != "JOIN_ROOM_MOUNT_MSG") {
            log("msg?.msgType != JOIN_ROOM_MOUNT_MSG")
            return
        }
        val data = msg.mount_data
        if (data?.mount == null) {
            log("mount == null")
            return
        }
        // Without this, an earlier effect's 10 s timeout or avatar fade could fire in the middle
        // of the new video.
        mHandler.removeCallbacksAndMessages(null)
        onVideoPlayEnd()
        mBinding?.apply {
            d.loadUrlWithDefaults(data.left_member?.avatar_url, isCircle = true)
            e.loadUrlWithDefaults(data.right_member?.avatar_url, isCircle = true)
            f.loadUrlWithDefaults(data.icon_url)
            // f gets the icon but is set GONE here, and playMount only ever hides it.
            f.visibility = GONE

            val mount = data.mount
            // X defaults are 0.31 and 0.48 and Y defaults are 0. With measuredWidth 1080, the
            // avatars land at x 334.8 and 518.4. Before measurement both sizes are 0, so both
            // avatars sit at 0,0.
            val fX = mount?.first_avatar_x_percent ?: 0.31f
            val fY = mount?.first_avatar_y_percent ?: 0f
            val sX = mount?.second_avatar_x_percent ?: 0.48f
            val sY = mount?.second_avatar_y_percent ?: 0f
            val x1 = measuredWidth * fX
            val y1 = measuredHeight * fY
            val x2 = measuredWidth * sX
            val y2 = measuredHeight * sY

            d.x = x1.toFloat()
            d.y = y1.toFloat()
            e.x = x2.toFloat()
            e.y = y2.toFloat()

            playMount(data)
        }
    }

    /**
     * Posting lets callers use any thread and runs effects in arrival order.
     */
    fun playEffect(msg: DranoLorRoomMsg?) {
        mHandler.post {
            playEffectImpl(msg)
        }
    }

    companion object {
        const val TAG = "PLMountEffectView"
        /**
         * A no-op; the calls only mark steps.
         */
        fun log(msg: String) {
            // logging is disabled
        }
    }
}
