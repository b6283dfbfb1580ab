/*
 * Shows a floating first-recharge entry icon whose visibility and countdown text depend on routed
 * queries and on a lifecycle supplied from outside. setLifecycle has to be called first, because
 * refreshViewState and startCountdown launch their coroutines in that lifecycle's scope and do
 * nothing while it is null. refreshViewState hides the view when isNotReviewing on the persisted
 * config returns true or the mining level is under 3. Otherwise it asks a routed callback for a
 * GarteViaBean and shows or hides the icon and countdown from that result. The countdown ticks on
 * a background dispatcher, posts each text update to the main thread, and is cancelled on detach
 * or whenever a new one starts.
 */
package com.velneto.fr.view

import review.isNotReviewing
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.callback.CallbackSlot
import com.com.wepartytt.fr.databinding.ViewFirstRechargeIconBinding
import com.cydanix.DangerousFuncChecker
import com.cydanix.feature.common.bean.bean.GarteViaBean
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.fr.event.EventRefreshFrEnterView
import app.util5.dpToPx
import app.event.FlowEventBus
import app.image2.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.locale2.LocaleManager
import resources.UiConstants
import app.router2.Router
import app.config2.ConfigManager
import app.date.TimeUtils

/**
 * JvmOverloads generates the shorter constructors used by XML inflation and by code, passing the
 * style arguments through to FrameLayout.
 */
class GarteViaIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout
     * during construction.
     */
    private var binding: ViewFirstRechargeIconBinding? = ViewFirstRechargeIconBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Stays null until setLifecycle, and every coroutine in this view is launched through it.
     */
    private var lifecycle: Lifecycle? = null

    companion object {
        private const val KEY_DRAG_OVER_X = "key_fr_drag_over_x"
        private const val KEY_DRAG_OVER_Y = "key_fr_drag_over_y"
    }

    /**
     * Declared before the init block, so it is already false when init runs, and the child setup
     * happens once per instance.
     */
    private var isinitialled = false

    /**
     * Holds the one running countdown loop, which startCountdown replaces and stopCountdown
     * clears.
     */
    private var countdownJob: Job? = null

    // 将秒数格式化为 XD:XX:XX:XX 格式
    fun formatCountdown(remainingSeconds: Int): String {
        // Days are unbounded while the other fields wrap: for example, 90061 gives 1 day, 3661
        // left gives 1 hour, 61 gives 1 minute and 1 second, so the result is "1D:01:01:01".
        val day = remainingSeconds / 86400
        val hours = (remainingSeconds % 86400) / 3600
        val minutes = (remainingSeconds % 3600) / 60
        val secs = remainingSeconds % 60

        return String.format("%dD:%02d:%02d:%02d", day, hours, minutes, secs)
    }

    private fun getGarteViaIcon(): String {
        // 按当前语言代码选择图标，例如 "tr", "ar"
        return when (LocaleManager.appLanguageCode) {
            "es", "in", "pt", "vi", "fil" -> "https://img.app-assets.example/upload/files/202502/2025021114111119346043.png"
            "tr" -> "https://img.app-assets.example/upload/files/202502/2025021114104847068809.png"
            "ar" -> "https://img.app-assets.example/upload/files/202502/2025021114101656152566.png"
            else -> "https://img.app-assets.example/upload/files/202502/2025021114111119346043.png"
        }
    }

    /**
     * Runs after binding is initialised, because Kotlin property initialisers and init blocks
     * execute in declaration order.
     */
    init {
        init {}
    }

    //初始化子view
    @SuppressLint("ClickableViewAccessibility")
    private fun init(onInitComplete: () -> Unit) {
        if (isinitialled) {
            return
        }
        isinitialled = true

        // Loads the placeholder resource into the icon at 106 by 80 dp, converted to pixels.
        binding?.run {

            //设置图标
            ImageLoader.loadResourceSizedWithDefaults(
                ivIcon,UiConstants.placeholderRes,dpToPx(106), dpToPx(80)
            )


        }
    }

    // 启动倒计时
    fun startCountdown(endTs: Long) {
        // A non-positive end timestamp means there is no deadline, so only the text is hidden and
        // no loop starts.
        if (endTs <= 0) {
            binding?.run {
                tvCountdown?.hide()
            }

            return
        }
        // 先停止之前的计时器
        stopCountdown()

        // endTs is compared in seconds against the current time in milliseconds divided by 1000.
        // If lifecycle is null, the job stays null and nothing ticks.
        countdownJob = lifecycle?.coroutineScope?.launchSafe(context = Dispatchers.Default) {
            while (isActive) {
                val currentTime = TimeUtils.currentTimeMillis() / 1000
                // For example, with endTs 1000 and a current time of 940, 60 seconds remain and
                // the text shows "0D:00:01:00".
                val remainingSeconds = (endTs - currentTime).toInt()

                // Once the remaining time reaches zero or less, the text is hidden and the loop
                // breaks, so the job ends on its own.
                if (remainingSeconds > 0) {
                    // 在主线程更新 UI
                    lifecycle?.coroutineScope?.launchSafe(context = Dispatchers.Main) {
                        binding?.run {
                            tvCountdown?.let {
                                it.show()
                                it.text = formatCountdown(remainingSeconds)
                            }
                        }
                    }

                    // delay is cancellable, so stopCountdown interrupts the loop here as well as
                    // through the isActive check.
                    delay(1000) // 每秒更新一次
                } else {
                    // 在主线程更新 UI
                    lifecycle?.coroutineScope?.launchSafe(context = Dispatchers.Main) {
                        binding?.run {
                            tvCountdown?.let {
                                it.hide()
                            }
                        }
                    }

                    break
                }
            }
        }
    }

    fun stopCountdown() {
        // Safe-call and reset make repeated calls harmless when no job exists.
        countdownJob?.cancel()
        countdownJob = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here stops the loop from posting updates to a view that is no longer
        // attached.
        stopCountdown()
    }

    fun refreshViewState(level: Int? = 0) {
        lifecycle?.coroutineScope?.launchSafe {
            val inReview = isNotReviewing(DangerousFuncChecker.getPersistedConfig())
            // A passed level other than 0 or null is used as is. Otherwise the router is asked,
            // and a non-Int result counts as 0, which hides the view.
            val miningLevel = level?.takeIf { it != 0 } ?: let {
                Router.route("/get/mining/level").execute() as? Int ?: 0
            }
            // Either condition hides the whole view and skips the first-recharge query.
            if (inReview || miningLevel < 3) {
                this@GarteViaIconView.hide()
                return@launchSafe
            }

            (Router.route("/check/can/show/first/recharge").execute() as? CallbackSlot<GarteViaBean?>)
                ?.setCallback { data: GarteViaBean? ->
                    lifecycle?.coroutineScope?.launchSafe(context = Dispatchers.Main) {
                        binding?.run {
                            // Null data means nothing is on offer, so both the icon and any
                            // running countdown are removed.
                            if (data == null) {
                                this@GarteViaIconView.hide()
                                this@GarteViaIconView.stopCountdown()
                            } else {
                                this@GarteViaIconView.show()
                                // The click listener is replaced on each refresh and opens the
                                // first-recharge page route.
                                this@GarteViaIconView.setOnClickListener {
                                    Router.route("/page/first/recharge").execute()
                                }
                                val configuration = ConfigManager.getModuleConfig().get() as AppConfiguration?
                                val showCountdown =
                                    configuration?.tt_ab_switch?.topUpBonusCountdownSwitch == true
                                // True when any new-user gift pack has status 2. The countdown
                                // shows only if the config switch is on, no pack has that status,
                                // the v2 bean exists and the deadline is positive.
                                val geted =
                                    data.garteViaV2Bean?.newUserGiftPacks?.firstNotNullOfOrNull {
                                        it.takeIf { it.status == 2 }
                                    } != null
                                val endTime =
                                    data.garteViaV2Bean?.deadlineTimestamp ?: 0L
                                // 启动倒计时
                                if (showCountdown &&
                                    !geted &&
                                    data.garteViaV2Bean != null &&
                                    endTime > 0
                                ) {
                                    this@GarteViaIconView.startCountdown(endTime)
                                } else {
                                    this@GarteViaIconView.stopCountdown()
                                    tvCountdown.hide()
                                }
                            }
                        }
                    }
                }
        }
    }

    fun setLifecycle(lifecycle: Lifecycle) {
        // Stored before the launches below, so the refreshViewState calls they make can reach the
        // scope.
        this.lifecycle = lifecycle
        lifecycle.coroutineScope.launchSafe {
            refreshViewState()
        }
        //监听刷新入口事件
        lifecycle.coroutineScope.launchSafe {
            // Each EventRefreshFrEnterView triggers a full refresh, and collection stops when the
            // lifecycle's scope is cancelled on destruction.
            FlowEventBus.subscribe(EventRefreshFrEnterView::class.java).collect {
                refreshViewState()
            }
        }
    }
}
