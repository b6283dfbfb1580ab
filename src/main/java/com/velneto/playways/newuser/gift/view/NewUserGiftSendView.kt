/*
 * Shows a pulsing new-user gift entry whose visibility, count badge, countdown text and progress
 * ring follow each value that NewUserGiftModule.rewardFlow emits. setLifecycle starts the
 * collection, and each emission goes through updateViewData, which either hides the view or
 * refreshes every part of it. giftAnimator is shared between updateViewData, which starts the
 * pulse only when it is not running, and hiddenView, which cancels it. A tap on the view calls
 * NewUserGiftModule.sendNewUserGift.
 */
package com.velneto.playways.newuser.gift.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.cydanix.TimeFormatUtils
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.playways.newuser.gift.bean.NewUserGiftInfo
import com.velneto.playways.newuser.gift.bean.NewUserGiftRewardBean
import com.velneto.playways.newuser.gift.databinding.NugViewSendGiftBinding
import app.image2.ImageLoader
import app.locale2.LocaleManager
import newusergift.NewUserGiftLangs
import newuser.gift.NewUserGiftModule
import app.date.TimeUtils

/**
 * 新用户送礼View
 */
class NewUserGiftSendView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated straight into this layout, so the child views belong to this view.
     */
    private val binding = NugViewSendGiftBinding.inflate(LayoutInflater.from(context), this)
    private var giftAnimator: Animator? = null

    /**
     * Builds an endless pulse that scales both axes 1 → 1.2 → 1 over each 1.5 s cycle.
     */
    private fun getGiftOwnAnimator(iv: ImageView): Animator {
        return ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
            duration = 1500L
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                val s = it.animatedValue as Float
                iv.scaleX = s
                iv.scaleY = s
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateViewData(data: NewUserGiftRewardBean?) {
        if (data == null) {
            hiddenView()
            return
        }
        binding.run {
            val giftInfo = data.giftInfo ?: NewUserGiftInfo()
            // The view is hidden only when there is no gift left and no positive end time; zero
            // gifts with an end time still shows a dimmed icon.
            if (giftInfo.giftCount <= 0 && data.endTimestamp <= 0) {
                hiddenView()
                return
            }
            ViewUtils.visible(this@NewUserGiftSendView)
            // The icon is loaded once, so a later change to icon_url does not reload it.
            if (ivNewUserGift.drawable == null) {
                ImageLoader.loadUrl(ivNewUserGift, giftInfo.icon_url)
            }
            if (giftInfo.giftCount > 0) {
                tvDesc.text = "x${giftInfo.giftCount}"
                ViewUtils.visible(tvDesc)
                ivNewUserGift.alpha = 1f
            } else {
                ViewUtils.gone(tvDesc)
                ivNewUserGift.alpha = 0.5f
            }
            // A non-positive end time shows the no-end label, and the ring becomes invisible while
            // keeping its space.
            if (data.endTimestamp <= 0) {
                tvCountDown.text = LocaleManager.getString2(NewUserGiftLangs.noEndTimeLabel)
                ViewUtils.invisible(cpvProgress)
            } else {
                tvCountDown.text = TimeFormatUtils.formatCountdown(data.total)   //直接使用总时长
                ViewUtils.visible(cpvProgress)
                runCatching {
                    // endTimestamp is in seconds, so the current milliseconds are divided by 1000;
                    // with total 3600 and 900 s remaining, the fraction is 0.75 and the progress
                    // is 75; anything the block throws is swallowed and leaves the ring unchanged.
                    val currentProgress = data.endTimestamp - TimeUtils.currentTimeMillis() / 1000
                    val carry = (data.total - currentProgress).toFloat() / data.total
                    cpvProgress.setCurrentProgress((carry * 100).toInt(), false)
                }
            }
            // Skipping a running animator stops repeated emissions from stacking pulses, and after
            // hiddenView cancels it, the next shown update starts a new one.
            if (giftAnimator?.isRunning != true) {
                giftAnimator = getGiftOwnAnimator(ivNewUserGift).apply { start() }
            }
            // Set again on every update, replacing the previous listener.
            this@NewUserGiftSendView.setOnNoDoubleClickListener {
                NewUserGiftModule.sendNewUserGift()
            }
        }
    }

    fun hiddenView() {
        giftAnimator?.cancel()
        ViewUtils.gone(this)
    }

    /**
     * Hides the view until the first emission; the collection runs in this lifecycle's coroutine
     * scope, so each call adds another collector.
     */
    fun setLifecycle(lifecycle: Lifecycle) {
        ViewUtils.gone(this)
        lifecycle.coroutineScope.launchSafe {
            NewUserGiftModule.rewardFlow.collect { updateViewData(it) }
        }
    }
}
