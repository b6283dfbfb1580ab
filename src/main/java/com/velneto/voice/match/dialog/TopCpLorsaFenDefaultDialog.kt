/*
 * Shows a dimmed dialog pinned to the top of the screen that closes itself after a configured
 * number of seconds. It is as wide as the screen minus 20 dp, with a fixed 348:205 aspect ratio.
 * onCreate registers it on the event bus, onCreateView inflates the binding once and starts the
 * countdown, onViewCreated wires the buttons and sends the exposure event, and onStart styles and
 * sizes the window. DialogCountDownTimer writes the remaining seconds into j and dismisses when it
 * finishes. onDismiss stops the timer whatever closed the dialog, and onDestroy unregisters from
 * the bus.
 */
package com.velneto.voice.match.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.auth5.AuthManager
import app.common2.AppState
import app.config2.ConfigManager
import app.dialog.DialogControllable
import app.event.EventBusHelper
import event.HideDialogEvent
import app.gift3.DensityUtil
import app.util5.dpToPx
import app.image2.ImageLoader
import app.queue.ThreadUtils
import app.router2.Router
import lorsafen.LorsaFenConstants
import app.lorsafen.LorsaFenManager
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.RoomPopSetting
import com.velneto.voice.match.databinding.DialogTopLorsaFenDefaultNotifyBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import statistics.BaseEvent

class TopCpLorsaFenDefaultDialog : BaseDialogFragment(), DialogControllable {

    /**
     * Shared with DialogCountDownTimer, which reads it directly; it is null until the first
     * onCreateView and is never cleared afterwards.
     */
    private var binding: DialogTopLorsaFenDefaultNotifyBinding? = null
    /**
     * At most one timer is live, because startCountDown cancels the previous one and onDismiss
     * cancels and clears it.
     */
    private var timer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Since binding is never reset, inflation, sizing, initView and the countdown run only on
        // the first call, and later calls return the same root.
        if (binding == null) {
            binding = DialogTopLorsaFenDefaultNotifyBinding.inflate(inflater, container, false)
            binding?.let {
                val layoutParams =
                    it.g.layoutParams
                layoutParams?.width = DensityUtil.screenWidth(AppState.context) - dpToPx(20)
                // Keeps the 348:205 ratio: a width of 1020 px gives 1020 * 205 / 348 = 600.86,
                // which is truncated to 600.
                layoutParams?.height = ((layoutParams?.width ?: 0) * 205 / 348f).toInt()
            }
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        // Lets the user cancel the dialog, for example with Back, besides the buttons and the
        // timer.
        isCancelable = true
        binding?.let {
            ImageLoader.loadResource(it.d, LorsaFenConstants.TOP_VIEW_IMAGE)
            startCountDown()
            it.e.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                    // Reports the close to the router with meta_type 2 after dismissing.
                    Router.route("/request/close/pop")
                        .addParameter("meta_type", 2)
                        .build()
                }
            })
            it.k.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                    sensorCpBellMatchAcceptClick()
                }
            })
        }
    }

    /**
     * Builds a click event titled cp_bell_system with button_content accept; if no AnalyticsApi
     * plugin is found, the event is dropped.
     */
    private fun sensorCpBellMatchAcceptClick() {
        val baseEvent = BaseEvent("alrivio_popup_click")
        baseEvent.put("title", "cp_bell_system")
        baseEvent.put("button_content", "accept")
        val api: AnalyticsApi? = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)

        api?.handleEvent(baseEvent)
    }

    /**
     * Same lookup as the click event; it is sent once per onViewCreated.
     */
    private fun sensorCpBellMatchExpose() {
        val baseEvent = BaseEvent("alrivio_popup_expose")
        baseEvent.put("title", "cp_bell_system")
        val api: AnalyticsApi? = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)

        api?.handleEvent(baseEvent)
    }

    override fun onStart() {
        super.onStart()
        setDialogTheme()
        // Runs in onStart because the dialog window is available by then; styling and size are
        // reapplied on every start.
        setDialogWidthAndHeight()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register2(this)
    }

    private fun setDialogTheme() {
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setGravity(Gravity.TOP)
    }

    //设置弹窗的宽高
    private fun setDialogWidthAndHeight() {
        val window = dialog?.window
        val dm = window?.attributes
        val width = DensityUtil.screenWidth(AppState.context) - dpToPx(20)
        // Uses integer division, so the same 1020 px width gives 600, matching the truncated
        // height of the root view.
        val height = width * 205 / 348
        dm?.width = width
        dm?.height = height
        window?.attributes = dm
    }

    private fun showUIBySex() {
        binding?.let {
            val member = AuthManager.getMemberManager().member
            // The looping avatar effect (-1 loops) is started only while AppState reports the app
            // in background, and it shows the asset for the other sex.
            if (AppState.isInBackground) {
                if (member.isMale) {
                    it.h.setmLoops(-1)
                    it.h.showEffect("top_view_match_avatars_female.svga")
                } else {
                    it.h.setmLoops(-1)
                    it.h.showEffect("top_view_match_avatars_male.svga")
                }
            }
            // The member's own avatar is always loaded into c as a circle, whatever the background
            // state.
            ImageLoader.loadUrlWithOptions(binding?.c, member.avatar, isCircle = true)
            it.k.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                    startLorsaFen()
                }
            })
            it.e.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // This close route uses meta_type 3 and dismisses after routing.
                    Router.route("/request/close/pop")
                        .addParameter(
                            "meta_type",
                            3
                        )
                        .build()
                    dismissAllowingStateLoss()
                }
            })
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showUIBySex()
        LorsaFenManager.registerConfigListener()
        //曝光埋点
        sensorCpBellMatchExpose()
    }

    private fun startCountDown() {
        //获取配置
        val configuration = ConfigManager.getActiveConfigPref().get()
        val recommendPopSetting: RoomPopSetting? =
            configuration?.recommend_room_pop_setting
        // Falls back to 10 seconds when either the active config or its recommend_room_pop_setting
        // is null.
        val popTime: Int = if (configuration != null && null != recommendPopSetting) {
            recommendPopSetting.normal_user_top_view_dismiss_time

        } else {
            10
        }

        // Extra half second so the last tick is shown before finishing
        val countDownIntervalTime = popTime * 1000L + 500L
        timer?.cancel()
        timer = DialogCountDownTimer(countDownIntervalTime, this)
        timer?.start()
    }

    private fun startLorsaFen() {
        Router.route("/start/voice/match")
            .build()
    }

    /**
     * Receives events only between register2 in onCreate and unregister2 in onDestroy, and
     * dismisses on any HideDialogEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hiddenDialog(event: HideDialogEvent) {
        dismissAllowingStateLoss()
    }

    /**
     * Ticks every 1000 ms and holds a reference to the dialog so it can update j and dismiss it.
     */
    class DialogCountDownTimer(
        millisInFuture: Long,
        private val dialog: TopCpLorsaFenDefaultDialog,
    ) :
        CountDownTimer(millisInFuture, 1000) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            ThreadUtils.runOnMainDelayed {
                // Truncates to whole seconds: 3400 ms left shows "3s".
                val time = (millisUntilFinished / 1000).toInt()
                dialog.binding?.j?.text = ("${time}s")
            }
        }

        override fun onFinish() {
            ThreadUtils.runOnMainDelayed {
                // dismissAllowingStateLoss does not throw if the timer finishes after the fragment
                // state was saved.
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        notifyDismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancelling here stops further ticks and the finish callback after any kind of dismissal,
        // and clearing it lets startCountDown create a fresh timer.
        timer?.cancel()
        timer = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with register2 in onCreate, so the bus stops delivering HideDialogEvent to a
        // destroyed fragment.
        EventBusHelper.unregister2(this)
    }
}
