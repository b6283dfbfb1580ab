/*
 * Drives the mining screen's entry buttons (going on mic in a live room, the rank list, a
 * notification prompt and a gold pass web page) and the weak-guide bubbles attached to them.
 * dispatchCreate registers with EventBus and starts coroutines that poll the on-mic entry for its
 * bubble, follow the game info flow, and listen for MIC_CHANGE socket messages and room-exit
 * events. loadModel wires the clicks and the top margin, then checks daily sign-in. The
 * notification, gold pass and on-mic reward entries appear only from mine level 3 upward, with the
 * level taken from the game view model's flow for the first two and from the model's mining info
 * for the last.
 */
package com.velneto.game.mining.component.subcomponent

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import app.util5.dp2px
import com.cydanix.hide
import com.cydanix.setVisible
import com.cydanix.show
import com.alrivio.base.component.MVVMComponent
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.data.live.DranoLorRoomMsgCommon
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.event.dranolor.EventExitRoom
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListenerWithEffect
import com.alrivio.feature.config.bean.H5CommonConfigBean
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.component.subcomponent.viewmodel.MiningEntryComponentViewModel
import com.velneto.game.mining.component.subcomponent.weakguide.viewmodel.MiningWeakGuideViewModel
import com.velneto.game.mining.dialog.MiningGameDialog
import com.velneto.game.mining.view.MiningBowArrowEntryView
import com.velneto.game.mining.viewmodel.MiningGameComponentViewModel
import com.velneto.monopoly.vm.MonopolyViewModel
import app.auth5.AuthManager
import app.callback.CallbackSlot as RouterCallback
import app.dailytask.DailyTaskCheckInEvent
import app.config2.ConfigManager
import refresh.RefreshListener
import app.event.EventBusHelper
import app.event.FlowEventBus
import guide.MiningGameRepository
import app.util5.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import app.locale2.LocaleManager
import logging.Logger
import notification.NotificationChannelInfo
import notification.NotificationHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import api.MiningApiService as RecommendRepository
import app.mining.butler.MiningRoomStateHolder
import app.router2.Router
import app.common2.ToastUtils
import viewmodel.viewModels
import app.guide.GuideStep
import app.guide.HomeWeakGuideController
import app.wss2.WssMessageManager

/**
 * 矿山入口组件：上麦、排行、通知、金牌通行证入口
 */
class MiningEntryComponent :
    MVVMComponent<MiningBowArrowEntryView, MiningGameRepository, MiningEntryComponentViewModel>(),
    RefreshListener {

    /**
     * Null when the root context holds no MiningGameComponentViewModel; refreshEntryState then
     * returns early, and updateGoldPassEntry treats the level as 0 and hides its entry.
     */
    private val miningGameViewModel: MiningGameComponentViewModel? by lazy {
        componentContext.getRootViewModel<MiningGameComponentViewModel>()
    }

    /**
     * 通过 Component 获取 MVVM 组件的 ViewModel
     */
    val monopolyViewModel by viewModels<MonopolyViewModel>(
        ownerProducer = { componentContext.lifecycleOwner as ViewModelStoreOwner },
        factoryProducer = { ViewModelProvider.NewInstanceFactory() }
    )

    /** 弱引导 VM */
    val weakGuideViewModel by viewModels<MiningWeakGuideViewModel>(
        ownerProducer = { componentContext.lifecycleOwner as ViewModelStoreOwner },
        factoryProducer = { ViewModelProvider.NewInstanceFactory() }
    )

    override fun onInit() {
        super.onInit()
        "onBuildChildComponent: this=$this"
    }

    override fun onPullToRefreshView() {
        "onPullToRefreshView: this=$this"
    }

    override fun loadModel() {
        super.loadModel()

        view?.binding?.run {
            // A room id from the router selects the in-room branches: a minimized room is reopened
            // directly, an off-mic user goes through the up-mic route, and an on-mic user reopens
            // the room; without a room id a recommended room is fetched.
            entryOnMic.setOnNoDoubleClickListener {
                val roomId = Router.navigate2("/get/room_id2") as? Int
                if (roomId != null) {
                    val isMinimized = Router.navigate2("/friend/live/minimize") as? Boolean
                    if (isMinimized == true) {
                        goToLive(roomId)
                    } else if (!viewModel2.isOnMic()) {
                        // Routes to the up-mic flow with this component as caller.
                        val upMicCallback = Router.route("/live/up/mic")
                            .addParameter("caller", "MiningEntryComponent")
                            .build() as RouterCallback<Int>
                    } else {
                        goToLive(roomId)
                    }
                } else {
                    // Runs asynchronously; an empty or null list, or a first room whose itemId is
                    // 0 or below, falls through to the toast, so a list whose first item has
                    // itemId 0 shows the toast even if later items are valid.
                    lifecycleScope.launchHttp {
                        RecommendRepository.getInstance().getRecommendRooms()
                            ?.firstOrNull()
                            ?.takeIf { it.itemId > 0 }
                            ?.let { item -> goToLive(item.itemId) }
                            ?: ToastUtils.show(LocaleManager.getString2(MiningStrings.noRecommendRoom))
                    }
                }

                // Runs on every click right away, without waiting for the recommend request.
                dismissMicGuide()
            }

            entryRank.setOnNoDoubleClickListener {
                Router.route("/rank/list/main")
                    .build()
            }

            // Single screen uses a fixed 130 dp top margin; otherwise the margin follows the
            // status bar height.
            if (MiningGameDialog.isSingleScreen) {
                val params = root.layoutParams as? ViewGroup.MarginLayoutParams
                params?.topMargin = dp2px(130)
                root.layoutParams = params
            } else {
                // Applied once: the listener removes itself after the first pass and returns the
                // insets unconsumed, so they still reach the rest of the hierarchy.
                ViewCompat.setOnApplyWindowInsetsListener(root) { v: View, insets: WindowInsetsCompat ->
                    val typeInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                    val params = v.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = typeInsets.top
                    v.layoutParams = params

                    // 只处理一次，移除监听
                    root.setOnApplyWindowInsetsListener(null)
                    insets
                }
            }
        }

        // 初始化完成后检查是否可以签到
        showSignInDialogIfCanSign()
    }

    /**
     * 是否可以显示上麦引导：入口可见且自己不在麦上
     */
    fun canShowWeakGuide(): Boolean {
        // isShown is also false when an ancestor is hidden or the view is detached, which the
        // visibility check alone misses; the same function is handed to MicGuideStep so the
        // controller can recheck it.
        return view?.binding?.entryOnMic?.visibility == View.VISIBLE
                && (view?.binding?.entryOnMic?.isShown ?: false)
                && !viewModel2.isOnMic()
    }

    fun dismissMicGuide() {
        HomeWeakGuideController.dismissByType(GuideStep.MicGuideStep::class)
    }

    /**
     * Opens the live room with automatic on-mic set and the source tagged as farm_mic_on.
     */
    fun goToLive(roomId: Int) {
        val liveParams = LiveParamsBean().apply {
            this.room_id = roomId
            this.n_type = 1
            this.isAutoOnMic = true
            this.come_from = "farm_mic_on"
        }
        Router.route("/friend/live")
            .addParameter("live_params", liveParams)
            .build()
    }

    fun requestNotificationPermission() {
        lifecycleScope.launchSafe {
            // Ends quietly when the component has no context.
            val activity = componentContext.context as Activity? ?: return@launchSafe
            NotificationHelper.requestNotificationPermission(activity)
        }
    }

    /**
     * 监听 ViewModel 状态变化：入口显隐、引导文案等
     */
    private fun initViewModel() {
        // 使用 repeatOnLifecycle 确保只在 STARTED 状态下轮询上麦引导
        lifecycleScope.launchSafe {
            // The loop is cancelled when the lifecycle drops below STARTED and restarts from the
            // top when it returns, so no bubbles are produced in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 显示隐藏招手提示
                while (isActive) {
                    if (view?.binding?.entryOnMic?.visibility == View.VISIBLE) {
                        showOnMicTipsGuide()
                        // After producing a bubble it waits 22 s; while the entry is hidden it
                        // rechecks every second, so a newly shown entry gets its first bubble
                        // within about a second.
                        delay(22000)
                    } else {
                        delay(1_000)
                    }
                }
            }
        }
        lifecycleScope.launchSafe {
            // Another weak guide appearing takes precedence over the mic bubble; a null flow means
            // nothing is collected.
            weakGuideViewModel.showGuide?.collect {
                if (it == true) {
                    // 出现另一个弱提示的时候，上麦提示需要消失
                    dismissMicGuide()
                }
            }
        }

        // 监听游戏信息 Flow
        lifecycleScope.launchSafe {
            // Both calls read gameInfoFlow.value rather than the emitted value, so they see the
            // latest level.
            miningGameViewModel?.gameInfoFlow?.collect { gameInfo ->
                refreshEntryState()
                // 刷新金牌通行证入口状态（需要在 gameInfo 刷新后才能判断等级）
                updateGoldPassEntry()
            }
        }
    }

    private fun subscribeMessage() {
        lifecycleScope.launchSafe {
            // 订阅用户上麦消息（包含自己和其他用户）
            val msgType = "MIC_CHANGE"
            // This Type is the key into each message's unboxingDataMap, letting any subscriber
            // that parses the same class reuse one parsed object.
            val type = object : TypeToken<DranoLorRoomMsgCommon>() {}.type
            // One lock per message type, shared through WssMessageManager, because the same
            // message object can be mapped by several subscribers at once.
            val lock = WssMessageManager.getLock(msgType)
            // The flowOn(Dispatchers.IO) below moves the cache lookup and JSON parsing off the
            // main thread, while collect runs in lifecycleScope.
            WssMessageManager.subscribeRawData(msgType)
                .map { wss ->
                    val cached = wss.unboxingDataMap?.get(type)
                    // Fast path without the lock when another subscriber already parsed this
                    // message.
                    if (cached != null) {
                        if (WssMessageManager.isDebugEnabled()) {
                            "subscribe: 命中缓存-1，类型type=$type, msgType=$msgType"
                        }
                        return@map cached as DranoLorRoomMsgCommon
                    }
                    synchronized(lock) {
                        // Checked again under the lock because another thread may have stored a
                        // result between the first check and taking the lock; this keeps the JSON
                        // from being parsed twice.
                        val cached2 = wss.unboxingDataMap?.get(type)
                        if (cached2 != null) {
                            if (WssMessageManager.isDebugEnabled()) {
                                "subscribe: 命中缓存-2，类型type=$type, msgType=$msgType"
                            }
                            cached2 as DranoLorRoomMsgCommon
                        } else {
                            if (WssMessageManager.isDebugEnabled()) {
                                Log.w("TAG-wss", "subscribe: 解析，类型type=$type, msgType=$msgType")
                            }
                            // A null parse result is passed downstream but not cached, so the next
                            // subscriber parses again.
                            JsonUtils.fromJson<DranoLorRoomMsgCommon>(wss.json, type)
                                .also { parsed ->
                                    // 使用 toMutableMap 后赋值回去，确保修改能保存
                                    wss.unboxingDataMap = (wss.unboxingDataMap ?: emptyMap()).toMutableMap().apply {
                                        if (parsed != null) {
                                            put(type, parsed)
                                        }
                                    }
                                    if (WssMessageManager.isDebugEnabled()) {
                                        Log.w("TAG-wss", "subscribe: 解析结果，map-keys=${wss.unboxingDataMap?.keys?.joinToString()}")
                                    }
                                }
                        }
                    }
                }
                .flowOn(Dispatchers.IO)
                .collect { message ->
                    "subscribeMessage:message=$message"
                    // 只处理当前用户的上麦消息
                    if (message?.member?.id == AuthManager.getUserId()) {
                        // 检查是否在麦上
                        val isInMic = message?.member?.isInMic() == true
                        // 更新上麦状态和UI
                        updateOnMicState(isInMic)
                        // 刷新矿山数据
                        lifecycleScope.launchHttp {
                            // Refreshes mining data after the user's own mic change; the result is
                            // only logged here.
                            val result = MiningGameRepository.requestMiningInfo()
                            Logger.log("TAG-micOn", "subscribeMessage: result=$result")
                        }
                    }
                }
        }
        // A separate coroutine, since the collect above never returns; leaving a room forces the
        // off-mic state.
        lifecycleScope.launchSafe {
            FlowEventBus.subscribe(EventExitRoom::class).collect {
                updateOnMicState(isMeOnMic = false)
            }
        }
    }

    /**
     * 刷新通知入口显示
     */
    fun refreshEntryState() {
        // Without the game view model the entry keeps its current state; its scope hosts the tip,
        // so the tip is tied to that view model rather than to this component.
        val scope = miningGameViewModel?.viewModelScope ?: return
        val currentLevel = miningGameViewModel?.gameInfoFlow?.value?.currentMineLevel() ?: 0
        // Level 2 hides the entry regardless of permission; level 3 and above go on to the channel
        // check.
        if (currentLevel < 3) {
            view?.binding?.entryNotification?.hide()
            return
        }
        // An enabled subscribe channel means nothing is left to ask for, so the entry is hidden.
        val isOn = NotificationHelper.isChannelEnabled(NotificationChannelInfo.subscribeChannel.id)
        val entryView = view ?: return
        if (isOn) {
            // 1. 隐藏入口
            entryView.binding.entryNotification.hide()
            return
        }
        entryView.binding.entryNotification.show()
        // Tapping the tip bubble acts as tapping the entry.
        entryView.binding.notificationTips.setOnNoDoubleClickListener {
            entryView.binding.entryNotification.performClick()
        }
        entryView.binding.entryNotification.setOnNoDoubleClickListener {
            // 2. 点击入口触发权限申请
            requestNotificationPermission()
        }
        val boost = model?.currentMiningInfo?.miningData?.pushAddRate ?: 0L
        // For example pushAddRate 20 shows a tip with "20"; a zero or missing rate shows no tip.
        if (boost > 0L) {
            entryView.binding.notificationTips.showWeakGuide(scope, boost.toString())
        }

        entryView.binding.entryNotificationIcon.setImageResource(
            MiningDrawables.notificationEntryIcon
        )
    }


    /**
     * 展示上麦引导气泡
     */
    fun showOnMicTipsGuide() {
        // Checked first so no bubble is produced while the entry is hidden or the user is on mic.
        if (!canShowWeakGuide())
            return

        val entryView = view ?: return
        // Tapping the bubble acts as tapping the on-mic entry.
        entryView.binding.onMIcTips.setOnNoDoubleClickListener {
            entryView.binding.entryOnMic.performClick()
        }
        HomeWeakGuideController.produce(GuideStep.MicGuideStep(entryView.binding.onMIcTips, ::canShowWeakGuide))
    }

    /**
     * Delivered on the main thread, only while registered between dispatchCreate and
     * dispatchDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveDailyTaskCheckIn(event: DailyTaskCheckInEvent) {
        showSignInDialogIfCanSign()
    }

    /**
     * 控制金牌通行证入口的显示/隐藏
     * 根据矿山等级和远程配置决定是否显示
     */
    fun updateGoldPassEntry() {
        val currentLevel = miningGameViewModel?.gameInfoFlow?.value?.currentMineLevel() ?: 0

        // Below level 3 the entry is hidden without reading config.
        if (currentLevel < 3) {
            view?.binding?.entryGoldPass?.hide()
            return
        }
        view?.binding?.let { binding ->
            // 从远程配置获取金牌通行证开关状态
            val config = ConfigManager.activeConfigPref.get()
            // Only an explicit true switch counts; missing config or switch hides the entry, and
            // single screen hides it too.
            val showGoldPass = config?.tt_ab_switch?.goldPassActivitySwitch == true

            // 只有在矿山等级>=3、远程配置开启且非单屏时才显示入口
            binding.entryGoldPass.setVisible(showGoldPass && !MiningGameDialog.isSingleScreen)

            // 点击入口跳转到H5页面
            binding.entryGoldPass.setOnNoDoubleClickListenerWithEffect {
                // Config is read again at click time, so a change after the entry was shown is
                // honored; a missing section falls back to a default bean, and a blank URL makes
                // the click do nothing.
                val configuration = ConfigManager.activeConfigPref.get()
                val h5CommonCfg = configuration?.h5_common_cfg ?: H5CommonConfigBean()
                val h5Url = h5CommonCfg.gold_pass_h5
                if (!h5Url.isNullOrBlank()) {
                    Router.route("/webview")
                        .addParameter("url", h5Url)
                        .addParameter("show_title_bar", false)
                        .build()
                }
            }
        }
    }

    /**
     * 接收到用户上麦状态改变消息的统一处理
     */
    private fun updateOnMicState(isMeOnMic: Boolean) {
        // The level here comes from the model's currentMiningInfo, not the game info flow, and is
        // 0 when either is missing.
        val currentLevel = model?.currentMiningInfo?.currentMineLevel() ?: 0
        view?.updateOnMicView(isMeOnMic, currentLevel)
        // Keeps MiningRoomStateHolder in step with the user's mic state.
        if (isMeOnMic) {
            MiningRoomStateHolder.onEnter()
        } else {
            MiningRoomStateHolder.onExit()
        }

        // 根据上麦奖励加成显示或隐藏上麦奖励引导
        val guideRate = model?.currentMiningInfo?.miningData?.liveAddRate ?: 0L
        // For example liveAddRate 15, off mic and level 4 shows a tip with "15"; going on mic or a
        // zero rate dismisses it.
        if (guideRate > 0 && !isMeOnMic && currentLevel >= 3) {
            view?.binding?.onMicRewardTips?.showWeakGuide(lifecycleScope, guideRate.toString())
        } else {
            view?.binding?.onMicRewardTips?.dismiss()
        }
    }


    override fun dispatchDestroy() {
        super.dispatchDestroy()
        // Pairs with the registration in dispatchCreate so no events arrive after destruction.
        EventBusHelper.unregister(this)
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        // Registration comes before the coroutines start, so sign-in events are received from
        // creation on.
        EventBusHelper.register(this)

        initViewModel()
        subscribeMessage()
    }

    override fun onResume() {
        super.onResume()
        // Rechecks the notification entry on return, picking up channel changes made while the
        // screen was paused.
        refreshEntryState()
    }


    @SuppressLint("SetTextI18n")
    override fun onViewBound(view: MiningBowArrowEntryView) {
        super.onViewBound(view)
        // Without a model no config observer is attached, so config changes do not re-evaluate the
        // mic state.
        if (model == null)
            return
        // Each active config change redraws the mic state from the current on-mic value.
        ConfigManager.activeConfigPref.observe {
            val isOnMic = viewModel2.isOnMic()
            updateOnMicState(isOnMic)
        }
    }

    /**
     * 检查并显示签到弹窗（如果可以签到）
     */
    fun showSignInDialogIfCanSign() {
        // Asks the sign-in route whether the user can sign in today, passing false for
        // showSignDialogIfCanSign; the safe cast leaves callback null, and nothing happens, if the
        // route returns something else.
        val callback = Router.route("/dialog/daily/check_can_day_sign_in")
            .addParameter("showSignDialogIfCanSign", false)
            .build() as? RouterCallback<Boolean>
        callback?.setCallback { canSign ->
            val entryView = view
        }
    }
}
