/*
 * Drives a withdraw entry view: when the view is bound it fetches withdraw info once, shows the
 * entry with its amount, and shows a bouncing guide tip if the balance can be withdrawn and the
 * user has never clicked the entry. After that, it keeps the entry current from
 * TRANSFER_READY_INFORM socket messages and plays an end animation on a monopoly event. Clicking
 * the entry or the tip opens the red packet page, saves a has-clicked flag and hides the tip. The
 * canShowTip and isGuideShowing flags decide whether a tip may appear and stop a second one from
 * being stacked while one is visible.
 */
package com.cydanix.dranolor.dranolor_api.game.richman_sixroom.component

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.event.FlowEventBus
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.util5.JsonUtils
import app.utils.sound.AnalyticsTracker2
import app.utils.sound.HintAnimations
import app.wss2.WssMessageManager
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.google.gson.reflect.TypeToken
import com.cydanix.DangerousFuncChecker
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveBeanWithDrawStateMsgBean
import com.cydanix.dranolor.dranolor_api.game.richman_sixroom.view.PublicLiveRichManSixWithDrawTaskView
import com.alrivio.base.component.MVVMComponent
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import config.isNotReviewing
import config.isPayoutRisk
import event.FullScreenMonopolyEvent
import guide.WithdrawRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The data type is Any and the view model holds no state, so all state lives in the fields below.
 */
class RichManSixWithdrawTaskComponent :
    MVVMComponent<PublicLiveRichManSixWithDrawTaskView, Any, RichManSixWithdrawTaskComponent.MyViewModel>() {

    /** 提现数据 */
    private val withdrawRepository = WithdrawRepository()
    /** 防重复展示 */
    private var isGuideShowing = false
    /**
     * Set only when withdraw info arrives: true when the balance can be withdrawn, there is no
     * payout risk and the entry was never clicked.
     */
    private var canShowTip = false// 可以展示气泡
    private var isDataLoaded = false// 标记提现相关配置是否已请求完成
    private var pendingAction: (() -> Unit)? = null// 待执行任务
    private var guideAnimJob: Job? = null
    private var guideJob: Job? = null
    /**
     * In-memory copy of the stored has-clicked flag; null means it has not been read yet, so the
     * next read goes to storage.
     */
    private var hasClickedCache: Boolean? = null


    /***
     * 点击提现
     */
    private fun onWithdrawClicked() {
        AnalyticsTracker2.trackGuideClick("17")
        Router.route("/page/my/red_packet").navigate()
        // Writes only on the first click, so later clicks skip the storage put.
        if (readHasClickedWithdraw() != true) saveHasClickedWithdraw(true)
        view?.let { hideGuide(it) }
    }

    private fun tryShowWithdrawEntry(roomInfo: DranoLorRoom?, lifecycle: Lifecycle) {
        val config = DangerousFuncChecker.currentConfig
        // If the config is null or isNotReviewing() returns true, the entry is bound hidden with
        // amount 0 and no request is made.
        if (config == null || config.isNotReviewing()) {
            view?.bindWithdraw(false, 0)
            return
        }

        // Runs in the passed lifecycle's scope, so the request is dropped if that lifecycle ends
        // first.
        lifecycle.coroutineScope.launchSafe {
            val data = withdrawRepository.getWithdrawInfoV2(this)

            val canWithdraw = data?.canWithdraw == true
            // Missing data or a missing total counts as 0; for example, null data leads to
            // bindWithdraw(false, 0) in the else branch.
            val money = data?.totalMoney?.toLong() ?: 0L

            // The entry click listener is attached only after the request returns, whatever the
            // result.
            view?.setOnNoDoubleClickListener {
                onWithdrawClicked()
            }


            if (canWithdraw) {
                view?.bindWithdraw(true, money)
                // 提现按钮已足额 → 展示气泡
                val hasClicked = readHasClickedWithdraw() == true
                // For example, withdrawable with no payout risk and a stored flag of false gives
                // canShowTip true, and showTipIfNeeded below then displays the tip.
                canShowTip = !DangerousFuncChecker.persistedConfig.isPayoutRisk() && !hasClicked
            } else {
                // 提现按钮不足额 → 不展示气泡
                view?.bindWithdraw(false, money)
                canShowTip = false
                // Removes a tip that an earlier state may have left visible.
                view?.let { hideGuide(it) }
            }

            isDataLoaded = true
            pendingAction?.invoke()
            pendingAction = null
            // Runs after canShowTip is set, so the tip decision uses the freshly loaded state.
            showTipIfNeeded()
        }
    }

    private fun showTipIfNeeded() {
        val view = view ?: return
        // isGuideShowing stops the tip and its bounce loop from starting again while one is
        // already shown.
        if (canShowTip && !isGuideShowing) {
            showTipsAndAnim(
                view, LocaleManager.getString2(StringRes2.withdraw_guide_tip)
            )
        }
    }

    override fun onViewBound(view: PublicLiveRichManSixWithDrawTaskView) {
        super.onViewBound(view)

        // 提现
        tryShowWithdrawEntry(DranoLorState.currentRoom, lifecycle)

        lifecycleScope.launchSafe {
            //监听大富翁事件，type 为 3 时播放飞入结束动画
            launch {
                FlowEventBus.subscribe(FullScreenMonopolyEvent::class.java)
                    .collect {
                        // Only type 3 triggers the animation; all other event types are ignored.
                        if (it.type == 3) {
                            view?.showFlyEndAnim()
                        }
                    }
            }


            //监听可提现状态更新（TRANSFER_READY_INFORM）
            launch {
                val msgType = "TRANSFER_READY_INFORM"
                val gsonType = object :
                    TypeToken<PublicLiveBeanWithDrawStateMsgBean?>() {}.type
                // The lock obtained for this msgType serializes parsing, so a raw message is
                // decoded once and the result is reused by collectors that share it.
                val lock = WssMessageManager.getLock(msgType)//获取锁
                WssMessageManager.subscribeRawData(msgType)//监听该 msgType 的原始消息
                    .map { rawData ->
                        rawData.unboxingDataMap?.get(gsonType)?.let {//尝试从缓存里面获取已经解析好的数据
                            if (WssMessageManager.isDebugEnabled()) {
                                "subscribe: 命中缓存-1，类型type=$gsonType, msgType=$msgType"
                            }
                            return@map it as PublicLiveBeanWithDrawStateMsgBean
                        }

                        synchronized(lock) {
                            // Checks again under the lock, because another thread may have parsed
                            // the message between the first check and getting the lock.
                            rawData.unboxingDataMap?.get(gsonType)?.let {
                                if (WssMessageManager.isDebugEnabled()) {
                                    "subscribe: 命中缓存-2，类型type=$gsonType, msgType=$msgType"
                                }
                                return@map it as PublicLiveBeanWithDrawStateMsgBean
                            }

                            if (WssMessageManager.isDebugEnabled()) {
                                Log.w("TAG-wss", "subscribe: 解析，类型type=$gsonType, msgType=$msgType")
                            }

                            val data: PublicLiveBeanWithDrawStateMsgBean? = JsonUtils.fromJson(rawData.json, gsonType)

                            // Builds a new map and swaps it in rather than changing the existing
                            // one, so lock-free readers see either the old map or the complete new
                            // one; a failed parse adds no entry, so the next collector parses
                            // again.
                            val map =
                                (rawData.unboxingDataMap ?: mapOf())
                                    .toMutableMap()
                            data?.let { map[gsonType] = it }
                            rawData.unboxingDataMap = map
                            if (WssMessageManager.isDebugEnabled()) {
                                Log.w(
                                    "TAG-wss",
                                    "subscribe: 解析结果，map-keys=${rawData.unboxingDataMap?.keys?.joinToString()}"
                                )
                            }
                            data
                        }

                }.flowOn(Dispatchers.Default)
                    .collect {
                        // The entry shows as withdrawable only when canTransfer equals 1; a
                        // missing redPoint is shown as 0.
                        view?.let { view ->
                            view.bindWithdraw(it?.data?.canTransfer == 1, it?.data?.redPoint ?: 0L)
                        }
                    }
            }
        }

    }

    fun hideGuide(targetView: PublicLiveRichManSixWithDrawTaskView) {
        // Stops the bounce loop before dismissing, so it does not animate a container that is
        // gone.
        guideAnimJob?.cancel()
        targetView.dismissGuide()
        cancelGuideJob(targetView)
        isGuideShowing = false
    }

    fun cancelGuideJob(targetView: PublicLiveRichManSixWithDrawTaskView) {
        guideJob?.cancel()
    }

    /**
     * Reads storage only on first use, with false as the default, and returns the cached value
     * after that.
     */
    fun readHasClickedWithdraw(): Boolean? {
        if (hasClickedCache == null) {
            hasClickedCache =
                StorageManager.defaultStorage.get(
                    "key_has_click_withdraw",
                    false
                )
        }
        return hasClickedCache
    }

    /**
     * Updates the cache and storage together; passing null empties the cache, so the next read
     * goes back to storage.
     */
    fun saveHasClickedWithdraw(value: Boolean?) {
        hasClickedCache = value
        StorageManager.defaultStorage.put(
            "key_has_click_withdraw",
            value
        )
    }

    private fun showTipsAndAnim(targetView: PublicLiveRichManSixWithDrawTaskView, msg: CharSequence) {
        targetView.showGuide(msg)

        // 启动上下跳动动画
        guideAnimJob?.cancel()
        guideAnimJob = lifecycleScope.launchSafe {
            // repeatOnLifecycle suspends the loop while the lifecycle is below STARTED and
            // restarts it when it returns, so the tip does not bounce in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (isActive) {
                    targetView.getGuideContainer()?.let {
                        HintAnimations.bounceDown(it).start()
                    }
                    // One bounce every 2000 ms while the loop runs.
                    delay(2000)
                }
            }
        }
        // 点击监听
        targetView.setOnGuideClickListener {
            onWithdrawClicked()
        }

        // 标记已展示
        isGuideShowing = true
        // Tracked each time a tip is shown, which is separate from the click event tracked in
        // onWithdrawClicked.
        AnalyticsTracker2.trackGuideClick("16")
    }

    /**
     * Empty view model that fills the MVVMComponent type parameter.
     */
    class MyViewModel : ViewModel()
}
