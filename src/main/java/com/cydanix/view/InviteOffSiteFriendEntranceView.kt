/*
 * Horizontal entrance view that shows a localized reward description and a formatted money amount,
 * and opens the invite-friend route when tapped. Setup runs only outside the layout editor. It
 * fills the text at once and again after 3 seconds, and decides after 1 second whether to play an
 * SVGA button or show a static image. While the view is attached, a coroutine collects a flow of
 * responses and hides or shows the whole view based on isNotReviewing. The job is cancelled on
 * detach and replaced on each re-attach.
 */
package com.cydanix.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import app.common2.AppState
import app.config2.ConfigManager
import app.config2.DangerousFuncHolder
import app.locale2.LocaleManager
import app.memory.MemoryOptimizer
import app.router2.Router
import app.textspan.AutoHeightImageSpan
import com.cydanix.MoneyUtil
import com.cydanix.ViewUtils
import com.cydanix.widget.databinding.ViewInviteOffSiteFriendEntranceBinding
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.feature.config.bean.DangerousFuncResponse
import review.isNotReviewing
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.FlowCollector
import res.DrawableIds
import res.GiftTextIds

class InviteOffSiteFriendEntranceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ViewInviteOffSiteFriendEntranceBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Runs on the main dispatcher, so emitted values can touch the view directly.
     */
    private val coroutineScope = MainScope()

    /**
     * Tracks the current collection, so that attach and detach can cancel it.
     */
    private var job: Job? = null


    init {
        orientation = HORIZONTAL
        if (!isInEditMode) {
            initView()
        }
    }

    /**
     * Renders the red-packet drawable into a 15×18 dp bitmap, which is 30×36 px at density 2. It
     * then sets that bitmap as an image span over the range from start to end, end not included.
     * The width check skips the work when dp2px yields zero.
     */
    private fun drawRpImg(context: Context, str: SpannableString, start: Int, end: Int) {
        val w = ViewUtils.dp2px(15).toInt()
        val h = ViewUtils.dp2px(18).toInt()

        if (w > 0) {
            val rpBitmap: Bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(rpBitmap)

            val rpDrawable: Drawable? = ResourcesCompat.getDrawable(
                context.resources, DrawableIds.redPacketIcon, null
            )
            rpDrawable?.bounds = Rect(0, 0, w, h)
            rpDrawable?.draw(canvas)

            str.setSpan(AutoHeightImageSpan(context, rpBitmap), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun initView() {

        updateView()

        // The click listener is on the root, so a tap anywhere on the view triggers navigation.
        binding.root.setOnNoDoubleClickListener {
            Router.route("/goto/invite/friend").navigate()
        }

        // runCatching drops any exception from the delayed work, so a failure there does not crash
        // the UI thread.
        postDelayed({
            runCatching {
                tryShowSvgaView()
            }
        }, 1000)

        postDelayed({
            runCatching {
                updateView()
            }
        }, 3000)
    }

    // Plays the animated button when allowed, otherwise shows a static image
    private fun tryShowSvgaView() {

        // Animation starts only when AppState.isInBackground is true and the device is not low on
        // memory. The load callback checks the flag again, because it may have changed while the
        // file was loading.
        if (AppState.isInBackground && !MemoryOptimizer.isLowMemoryDevice()) {
            binding.svgaInvite.init("invite_friend_btn.svga") {
                if (AppState.isInBackground) {
                    startAnimation()
                }
            }
        } else {
            // Stops any running animation before swapping in the static image, so the two do not
            // overlap.
            binding.svgaInvite.stopAnimation(true)
            binding.svgaInvite.setImageResource(DrawableIds.inviteFriendButton)
        }
    }

    private fun updateDescText(moneyStr: String) {
        binding.tvDesc.text = LocaleManager.getString2(GiftTextIds.inviteRewardDesc)
        binding.tvMoney.text = moneyStr
    }

    private fun updateView() {
        if (context == null) {
            return
        }

        // Number formatting happens in the config callback. If the route result is not an Int, the
        // amount falls back to 5. For example, a result of 20 gives formatWithCurrency(20L).
        ConfigManager.getActiveConfigPref().getConfig { appConfig ->
            val rewardCoin = Router.route("/get/config/invite/reward").navigate() as? Int
            val desc = MoneyUtil.formatWithCurrency((rewardCoin ?: 5L).toLong())
            updateDescText(desc)
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Cancelling first ensures that repeated attaches never leave two collectors updating
        // visibility.
        job?.cancel()
        job = coroutineScope.launchSafe {
            val dangerousFuncFlow = DangerousFuncHolder.getDangerousFuncFlow()
            // collect suspends for as long as the flow keeps emitting, until the job is cancelled.
            dangerousFuncFlow.collect(RewardStatusCollector(this@InviteOffSiteFriendEntranceView))
        }
    }

    /**
     * Keeps a strong reference to the view. Each emitted response, null included, goes to
     * isNotReviewing, and the view is set to gone when that returns false.
     */
    private class RewardStatusCollector(private val view: InviteOffSiteFriendEntranceView): FlowCollector<DangerousFuncResponse?> {
        override suspend fun emit(value: DangerousFuncResponse?) {
            handleResponse(value)
        }

        private fun handleResponse(response: DangerousFuncResponse?) {
            val notReviewing = isNotReviewing(response)
            ViewUtils.setGone(view, !notReviewing)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        job?.cancel()
    }

    /**
     * The value is in sp, because the Kotlin textSize setter calls TextView.setTextSize(float).
     */
    fun setDescTextSize(textSize: Float) {
        binding.tvDesc.textSize = textSize
    }
}
