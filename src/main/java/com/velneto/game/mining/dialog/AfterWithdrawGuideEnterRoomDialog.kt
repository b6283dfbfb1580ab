/*
 * A full-screen dialog that records it has been shown, logs analytics, plays two SVGA animations
 * and offers to take the user into a live room. A tap on the root, or at mine level 2 an automatic
 * trigger after five seconds, calls enterRoom. enterRoom asks the mining API for a room off the
 * main thread and routes to "/friend/live" with live parameters, or shows a failure toast. An
 * atomic flag lets only one request run at a time. Every destruction emits UpdateGameComponent on
 * the event bus.
 */
package com.velneto.game.mining.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import api.MiningApiService
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.cydanix.MoneyUtil
import com.cydanix.dp
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.bean.ClosePopParamBean
import com.velneto.game.mining.databinding.DialogAfterWidthdrawGuideBinding
import app.config2.ConfigManager
import app.event.FlowEventBus
import guide.MiningGameRepository
import app.utils.sound.AnalyticsTracker
import app.utils.sound.AnalyticsTracker2
import app.utils.sound.setSvgAsset
import app.image2.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.mining.model.MiningEvent
import app.navigation2.NavigationManager
import locale.getString2
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.common2.ToastUtils
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 提现二次组件弹窗
 */
class AfterWithdrawGuideEnterRoomDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "AfterWDGuideDlg"

        fun newInstance(): AfterWithdrawGuideEnterRoomDialog {
            return AfterWithdrawGuideEnterRoomDialog()
        }

        /**
         * initView writes this storage key as true each time the view is first built.
         */
        const val KEY_HAS_SHOW_AFTER_WITHDRAW_DIALOG = "key_has_show_after_withdraw_dialog"

        fun showDialog() {
            NavigationManager.showDialog(newInstance())
        }
    }

    private var mBinding: DialogAfterWidthdrawGuideBinding? = null
    /**
     * This is the fallback room id used when the response has no positive room id. It starts at 0.
     */
    private var mRoomId = 0;

    private val isEnterRoomLoading = AtomicBoolean(false)

    private fun enterRoom() {
        // compareAndSet fails while a request is in flight, so a second tap or the automatic
        // trigger during loading is dropped.
        if (!isEnterRoomLoading.compareAndSet(false, true)) return

        lifecycleScope.launchSafe {
            try {
                val response = withContext(Dispatchers.IO) {
                    MiningApiService.get()
                        .miningGuideEnterFamily(
                            ClosePopParamBean(
                                metaType = 3,
                                currentLevel = MiningGameRepository.currentMiningInfo.miningData.currLevel
                            )
                        )
                }
                // A null response, null roomData or missing roomId all become 0.
                val popRoomId = response?.roomData?.roomId ?: 0
                // For example, popRoomId 1234 gives 1234. If popRoomId and mRoomId are both 0, the
                // result is 0 and the else branch shows the failure toast.
                val finalRoomId = if (popRoomId > 0) popRoomId else mRoomId

                if (finalRoomId > 0) {
                    this@AfterWithdrawGuideEnterRoomDialog.dismissAllowingStateLoss()
                    // The config may be null, so automatic mic-on defaults to false.
                    val config: AppConfiguration? = ConfigManager.getActiveConfigPref().get()
                    val guideEnterRoomAutoMicOn = config?.live_room_setting?.guideEnterRoomAutoMicOn ?: false
                    Router.route("/friend/live")
                        .addParameter("live_params", LiveParamsBean().apply {
                            room_id = finalRoomId
                            n_type = 1
                            enter_type = "after_guide_withdraw_enter"
                            come_from = "after_guide_withdraw_dlg"
                            isShowFlyRedPacketAnim = true
                            isAutoOnMic = guideEnterRoomAutoMicOn
                        })
                        .build()
                } else {
                    ToastUtils.showTextToast(getString2(MiningStrings.enterRoomFailed))
                }
                // This runs on both branches, so the dialog also closes after the failure toast.
                this@AfterWithdrawGuideEnterRoomDialog.dismissAllowingStateLoss()
            } catch (e: Throwable) {
                // Any throwable from the request, config read or routing gets the same toast and
                // dismissal.
                ToastUtils.showTextToast(getString2(MiningStrings.enterRoomFailed))
                this@AfterWithdrawGuideEnterRoomDialog.dismissAllowingStateLoss()
            } finally {
                // The flag is cleared in finally, so it resets even after an error.
                isEnterRoomLoading.set(false)
            }
        }
    }

    /**
     * The asset is parsed asynchronously. On completion, the guide text replaces the "name"
     * placeholder in the animation before playback.
     */
    private fun initSvgaViewWithKey(view: SVGAImageView) {
        val parser = SVGAParser(context)
        // 从 assets 中解析 SVGA 动画
        parser.decodeFromAssets("garden_svga_happy_accept.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                // 创建动态实体并替换文本
                val dynamicEntity = SVGADynamicEntity()
                val nameText = getString(MiningStrings.guideAcceptText)

                // 创建TextPaint对象来控制字体大小和颜色
                val textPaint = TextPaint().apply {
                    textSize = dp(15).toFloat() // 设置字体大小
                    color = Color.parseColor("#FFF2FF00") // 设置字体颜色
                    isFakeBoldText = true // 设置字体加粗
                }

                // 替换占位符 "name" 的文本
                dynamicEntity.setDynamicText(nameText, textPaint, "name")

                // 创建 Drawable 并应用动态实体
                val drawable = com.opensource.svgaplayer.SVGADrawable(videoItem, dynamicEntity)

                // 设置动画并播放
                view.setImageDrawable(drawable)
                view.startAnimation()
            }

            override fun onError() {
                // On a parse failure the error is only logged, and the view is left without this
                // animation.
                Log.e("SVGA", "解析失败")
            }
        })
    }

    /**
     * onCreateView calls this only when it creates a new binding.
     */
    private fun initView() {
        AnalyticsTracker2.trackGuideClick("11", "")
        AnalyticsTracker.trackEvent("/mining/strong/guide/close_pop", mapOf("type" to "dialog-show-after_withdraw"))
        StorageManager.getDefaultStorage().put(KEY_HAS_SHOW_AFTER_WITHDRAW_DIALOG, true)
        (mBinding ?: return).apply {
            ImageLoader.loadResourceWithDefaults(ivTitle, MiningDrawables.afterWithdrawGuideTitle)
            handView.setSvgAsset("hand_ripple_guide.svga")
            initSvgaViewWithKey(tvAccept)

            // The amount shown is fixed at 10, formatted with the currency.
            tvGold.text = MoneyUtil.formatWithCurrency(10L)

            // At mine level 2 the dialog follows the same path as a tap after 5000 ms. The
            // coroutine uses the fragment's lifecycleScope, so destroying the fragment first
            // cancels it.
            if (MiningGameRepository.currentMiningInfo.currentMineLevel() == 2) {
                lifecycleScope.launchSafe {
                    delay(5000)
                    onClickWithdraw(tvAccept)
                    AnalyticsTracker2.trackGuideClick("19")
                }
            }

            // The close button dismisses without entering a room.
            ivClose.setOnNoDoubleClickListener {
                this@AfterWithdrawGuideEnterRoomDialog.dismissAllowingStateLoss()
                AnalyticsTracker2.trackGuideClick("18")
            }

            // The whole root area acts as the accept button.
            root.setOnNoDoubleClickListener {
                onClickWithdraw(it)
                AnalyticsTracker2.trackGuideClick("12")
            }
        }
    }

    /**
     * enterRoom may ignore the call while a request is loading, but the event below is tracked
     * either way.
     */
    private fun onClickWithdraw(v: View) {
        enterRoom()
        AnalyticsTracker.trackEvent(
            "/mining/strong/guide/close_pop",
            mapOf("type" to "dialog-onClickAfterWdGuide")
        )
    }

    /**
     * Dismissal happens only while the fragment is added and has a fragment manager. Calls
     * arriving after it is detached do nothing.
     */
    override fun dismissAllowingStateLoss() {
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // An existing binding is reused, so initView and its tracking run once per binding.
        if (mBinding == null) {
            mBinding = DialogAfterWidthdrawGuideBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    /**
     * The refresh event is emitted however the dialog ended: close button, routing or error.
     */
    override fun onDestroy() {
        super.onDestroy()
        FlowEventBus.tryEmit(MiningEvent.UpdateGameComponent)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Back presses and outside touches cannot close the dialog. Only the close button or
            // enterRoom dismiss it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        // The window is stretched to full screen here, in onStart, where the dialog's window
        // exists.
        dialog?.window?.run { setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT) }
    }
}
