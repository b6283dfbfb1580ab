/*
 * A FrameLayout banner that inflates its layout, loads a fixed banner image and decides whether to
 * show itself by asking a routed callback for a GarteViaBean. setLifecycle must be called first,
 * because refreshViewState and the countdown run in that lifecycle's coroutine scope and do
 * nothing while it is null. setLifecycle refreshes once and then again on each
 * EventRefreshFrEnterView. A non-null bean shows the view and makes it open the first-recharge
 * page; a null bean hides it. The countdown loop runs on IO, posts text updates to Main, and is
 * cancelled on restart and on detach.
 */
package com.velneto.fr.view

import com.cydanix.feature.common.bean.bean.GarteViaBean
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.callback.CallbackSlot
import com.com.wepartytt.fr.databinding.ViewFirstRechargeTopBannerBinding
import com.cydanix.DangerousFuncChecker
import com.cydanix.gone
import com.cydanix.visible
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.fr.event.EventRefreshFrEnterView
import review.isNotReviewing
import app.date.TimeUtils
import app.event.FlowEventBus
import app.image2.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.router2.Router
import ui.UiConstants

/**
 * - 判断审核状态
 * - 判断是否可显示入口
 * - 支持点击
 */
class GarteViaTopBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        private const val KEY_DRAG_OVER_X = "key_fr_drag_over_x"
        private const val KEY_DRAG_OVER_Y = "key_fr_drag_over_y"
    }

    /**
     * Guards init so the image is loaded at most once per instance.
     */
    private var isinitialled = false
    /**
     * Holds the running countdown loop so a new start or a detach can cancel it.
     */
    private var countdownJob: Job? = null

    private var binding: ViewFirstRechargeTopBannerBinding? = null

    /**
     * Stays null until setLifecycle, so earlier refreshViewState calls launch nothing.
     */
    private var lifecycle: Lifecycle? = null

    /**
     * Each call adds another event subscription; both launches end when the given lifecycle is
     * destroyed.
     */
    fun setLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
        lifecycle.coroutineScope.launchSafe {
            refreshViewState()
        }

        lifecycle.coroutineScope.launchSafe {
            FlowEventBus.subscribe(EventRefreshFrEnterView::class.java).collect {
                refreshViewState()
            }
        }
    }

    /**
     * Days are not zero-padded: 90061 seconds gives "1D:01:01:01".
     */
    private fun formatCountdown(remainingSeconds: Int): String {
        val days = remainingSeconds / 86400
        val hours = (remainingSeconds % 86400) / 3600
        val minutes = (remainingSeconds % 3600) / 60
        val seconds = remainingSeconds % 60

        return String.format("%dD:%02d:%02d:%02d", days, hours, minutes, seconds)
    }

    init {
        // attachToRoot is true, so the layout's views become children of this FrameLayout.
        binding = ViewFirstRechargeTopBannerBinding.inflate(LayoutInflater.from(context), this, true)
        init {}
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun init(onInitComplete: () -> Unit) {
        if (isinitialled) return
        isinitialled = true

        binding?.apply {
            // Runs once, right after inflation, so the image is set before any refresh.
            ImageLoader.loadResource(ivBanner, UiConstants.topBannerImage)
        }
    }

    private fun startCountdown(endTs: Long) {
        if (endTs <= 0) {
            binding?.tvCountdown?.let {
                it.gone()
            }
        } else {
            // Cancels any previous loop so only one job writes tvCountdown.
            stopCountdown()
            // 每秒刷新一次剩余时间, 到期后隐藏倒计时
            countdownJob = lifecycle?.coroutineScope?.launchSafe(Dispatchers.IO) {
                while (isActive) {
                    // Milliseconds are converted to seconds to match endTs.
                    val nowSeconds = TimeUtils.currentTimeMillis().let { it / 1000 }
                    // If endTs is 1000 seconds ahead, this is 1000, shown as "0D:00:16:40".
                    val ret = (endTs - nowSeconds).toInt()
                    if (ret > 0) {
                        // The loop runs on IO, so each text update is posted to Main.
                        lifecycle?.coroutineScope?.launchSafe(Dispatchers.Main) {
                            binding?.let { binding ->
                                binding.tvCountdown.let { tv ->
                                    tv.visible()
                                    tv.text = formatCountdown(ret)
                                }
                            }
                        }
                        // delay is where cancellation from stopCountdown stops the loop.
                        delay(1000L)
                    } else {
                        lifecycle?.coroutineScope?.launchSafe(Dispatchers.Main) {
                            binding?.let { binding ->
                                binding.tvCountdown.let {
                                    it.gone()
                                }
                            }
                        }
                        // Once time has run out, the label is hidden and the job ends.
                        break
                    }
                }
            }
        }
    }

    private fun stopCountdown() {
        countdownJob?.cancel()
        // Clearing the field stops a later stopCountdown from cancelling a job that has already
        // finished.
        countdownJob = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Countdown is tied to the window, not only the lifecycle, so it stops when the view is
        // detached.
        stopCountdown()
    }

    fun refreshViewState() {
        lifecycle?.coroutineScope?.launchSafe {
            // When isNotReviewing is true for the persisted config, the banner is hidden and the
            // route is never queried.
            if (isNotReviewing(DangerousFuncChecker.getPersistedConfig())) {
                this@GarteViaTopBannerView.gone()
            } else {
                (Router.route("/check/can/show/first/recharge").navigation() as? CallbackSlot<GarteViaBean?>)?.setCallback { bean ->
                    lifecycle?.coroutineScope?.launchSafe(Dispatchers.Main) {

                        binding?.apply {
                            if (bean != null) {
                                this@GarteViaTopBannerView.visible()
                                // Inside binding.apply this resolves to the banner view, so the
                                // whole banner opens the first-recharge route.
                                setOnClickListener { view ->
                                    Router.route("/page/first/recharge").navigation()
                                }
                            } else {
                                this@GarteViaTopBannerView.gone()
                                // A null bean also stops any running countdown.
                                stopCountdown()
                            }
                        }

                    }
                }

            }
        }
    }
}
