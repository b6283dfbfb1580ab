/*
 * Runs the mining game screen as a root MVVM component. It builds MiningGameView and ten child
 * components that all share the MiningGameManager object. It sends claim and upgrade clicks to the
 * view model, plays sounds and animations, and then reloads data. onEnter must run first: it
 * resolves the fragment manager, creates and binds the view, registers the risk listener, starts
 * the manager and subscribes to the refresh flows. A single loadingDialog slot is shared by
 * onStart, the claim and upgrade requests, and onResume, and it is dismissed at many exit points.
 * The nested flow and collector classes decode socket messages once per message object, using a
 * lock with a double check.
 */
package com.velneto.game.mining.component

import app.router2.Router
import account.AccountManager
import analytics.TrackEvent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import animation.FlyAnimation
import api.MiningApiService as MiningApi
import bus.EventBus
import com.cydanix.PointsFormatter
import com.cydanix.RiskManagementListener
import com.cydanix.RiskManager
import screen.ScreenUtils
import com.alrivio.base.component.RootMVVMComponent
import com.alrivio.core.common.api.launchApi
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.dialog.LoadingDialog
import com.velneto.game.mining.GameMiningModule
import com.velneto.game.mining.bean.ClosePopParamBean
import com.velneto.game.mining.bean.FamilyRecommendDialogShowBean
import com.velneto.game.mining.bean.MiningGameHarvestBean
import com.velneto.game.mining.bean.MiningGameInfoBean
import com.velneto.game.mining.bean.MiningGameUpgradeResultBean
import com.velneto.game.mining.component.subcomponent.FarmGameFarmlandComponent
import com.velneto.game.mining.component.subcomponent.FarmGameFixedAreaComponent
import com.velneto.game.mining.component.subcomponent.FarmGameMapComponent
import com.velneto.game.mining.component.subcomponent.FarmGamePlaymateEntryComponent
import com.velneto.game.mining.component.subcomponent.FarmGameTopComponent
import com.velneto.game.mining.component.subcomponent.MiningButlerComponent
import com.velneto.game.mining.component.subcomponent.MiningEntryComponent
import com.velneto.game.mining.component.subcomponent.MiningInGameAnimComponent
import com.velneto.game.mining.component.subcomponent.MiningUpgradeComponentV3
import com.velneto.game.mining.component.subcomponent.weakguide.MiningWithdrawWeakGuideComponent
import com.velneto.game.mining.dialog.MinerLevelUpGuideToFamilyRoomDialog
import com.velneto.game.mining.dialog.MiningStealListDialog
import com.velneto.game.mining.dialog.StealMineRecommendDialog
import com.velneto.game.mining.view.MiningGameView
import com.velneto.game.mining.viewmodel.MiningGameComponentViewModel
import event.MiningEvent
import ext.BoolUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.Logger
import manager.MiningGameManager
import manager.MiningGuideManager
import notify.MiningNotifier
import refresh.PullToRefreshListener
import registry.ComponentRegistry
import service.ServiceLocator
import sound.SoundPlayer
import storage.PrefStore
import tracker.TrackService
import util.DateUtil
import util.JsonUtil
import util.MineralFormatter
import java.util.Date
import com.google.gson.reflect.TypeToken
import com.velneto.game.mining.bean.MiningClaimCountBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import java.lang.reflect.Type
import logging.LogUtils
import mining.MiningDataManager
import storage.KvStorage
import user.UserRepository
import utils.DateUtils
import utils.JsonUtils
import com.alrivio.core.wss.wssflow.bean.WssMessageBean
import com.alrivio.core.wss.wssflow.WssMessageManager

/**
 * Acts as the screen's pull-to-refresh listener, and its view model is a
 * MiningGameComponentViewModel.
 */
class MiningGameComponent :
    RootMVVMComponent<MiningGameView, Any, MiningGameComponentViewModel>(), PullToRefreshListener {

    /**
     * Stays null until initView runs in onEnter, and every use goes through ?. so calls made
     * before then change nothing.
     */
    override var view: MiningGameView? = null
    /**
     * showFlyAnimFromCar calls this with the farmland claim button, the formatted mineral amount
     * and the raw amount. The call is awaited, so the data refresh waits for whatever it suspends
     * on.
     */
    var claimCallback: (suspend (View, String, Long) -> Unit)? = null
    /**
     * onUpgradeSuccess calls this with the same region as both the start and the end, plus the new
     * mine level, and awaits it together with the other upgrade animations.
     */
    var upgradeCallback: (suspend (FlyAnimation.Region, FlyAnimation.Region, Long) -> Unit)? =
        null

    /**
     * Holds the MiningGameManager object itself, which onEnter starts and showFlyAnimFromCar reads
     * the game info from.
     */
    private var miningRepository = MiningGameManager
    /**
     * Set in onEnter and read only by onClaimSuccess to show the steal list dialog; while it is
     * null that dialog and the fly animation after it are skipped.
     */
    private var fragmentManager: FragmentManager? = null
    /**
     * Only onStart dismisses the held dialog before putting a new one here; requestClaim and
     * requestUpgrade assign to it directly, and any of them may store null.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * The ten children are added in buildChildComponents and get their views in bindChildViews, so
     * they exist before either of those runs.
     */
    private var upgradeComponent = MiningUpgradeComponentV3()
    private val butlerComponent = MiningButlerComponent()
    private val entryComponent = MiningEntryComponent()
    private val inGameAnimComponent = MiningInGameAnimComponent()
    private val withdrawWeakGuideComponent = MiningWithdrawWeakGuideComponent()
    private val farmlandComponent = FarmGameFarmlandComponent()
    private val mapComponent = FarmGameMapComponent()
    private val fixedAreaComponent = FarmGameFixedAreaComponent()
    private val topComponent = FarmGameTopComponent()
    private val playmateEntryComponent = FarmGamePlaymateEntryComponent()

    /** 是否点击了提现按钮 */
    private var withdrawClicked = false

    override fun onPullToRefresh() {
    }

    /**
     * Passes the manager's current game info to the view right after the base class binds it.
     */
    override fun bindView(view: MiningGameView?) {
        super.bindView(view)
        view?.update(componentScope, miningInfo)
    }

    /**
     * Reads the manager again on every access, so callers keep a local copy when they need the
     * value from before a request.
     */
    val miningInfo: MiningGameInfoBean
        get() = MiningGameManager.currentGameInfo()

    /**
     * Each child is added and then given the same manager; the local name points at the same
     * object as the field.
     */
    override fun buildChildComponents() {
        super.buildChildComponents()
        val miningRepository = MiningGameManager
        addChildComponent(upgradeComponent)
        upgradeComponent.attachManager(miningRepository)
        addChildComponent(butlerComponent)
        butlerComponent.attachManager(miningRepository)
        addChildComponent(entryComponent)
        entryComponent.attachManager(miningRepository)
        addChildComponent(inGameAnimComponent)
        inGameAnimComponent.attachManager(miningRepository)
        addChildComponent(withdrawWeakGuideComponent)
        withdrawWeakGuideComponent.attachManager(miningRepository)
        addChildComponent(farmlandComponent)
        farmlandComponent.attachManager(miningRepository)
        addChildComponent(mapComponent)
        mapComponent.attachManager(miningRepository)
        addChildComponent(fixedAreaComponent)
        fixedAreaComponent.attachManager(miningRepository)
        addChildComponent(topComponent)
        topComponent.attachManager(miningRepository)
        addChildComponent(playmateEntryComponent)
        playmateEntryComponent.attachManager(miningRepository)
    }

    /**
     * bindChildViews needs the new view and the children, so this must run after
     * buildChildComponents; onViewCreated runs only once the children are bound.
     */
    private fun initView() {
        view = MiningGameView(host.context)
        bindChildViews()
        onViewCreated()
    }

    /**
     * Some children take the whole view, while others take a subview from the binding; if the view
     * is null, they all receive null.
     */
    private fun bindChildViews() {
        upgradeComponent.attachView(view)
        butlerComponent.attachView(view?.binding?.layoutMapArea?.butlerView)
        entryComponent.attachView(view?.binding?.layoutFix?.bowArrowEntryView)
        inGameAnimComponent.attachView(view)
        withdrawWeakGuideComponent.attachView(view)
        farmlandComponent.attachView(view?.binding?.layoutMapArea?.farmlandView)
        mapComponent.attachView(view)
        fixedAreaComponent.attachView(view?.binding?.layoutFix)
        topComponent.attachView(view?.binding?.layoutFix?.topView)
        playmateEntryComponent.attachView(view?.binding?.layoutFix?.playmateEntryView)
    }

    /** 仅引用两个弹窗的伴生对象 */
    private fun ensureDialogCompanions() {
        MinerLevelUpGuideToFamilyRoomDialog
        StealMineRecommendDialog
    }

    /**
     * Ignores the bean it receives and only calls notifyDataChanged; subscribeMessage feeds it
     * from the view model's message flow.
     */
    fun onInfoLoaded(bean: MiningGameInfoBean) {
        notifyDataChanged()
    }

    override fun onEnter() {
        super.onEnter()

        // resolveFragmentManager is called twice here and throws unless the host's lifecycle owner
        // is a Fragment.
        fragmentManager = resolveFragmentManager()
        butlerComponent.bindFragmentManager(resolveFragmentManager())

        initView()

        // Registered under the given tag and removed again in onDestroy.
        RiskManager.addListener(riskManagementListener, "MiningGame")

        miningRepository.start()

        view?.setOnClickClaimListener {
            onClaimClickHandler()
        }
        view?.setOnClickUpgradeListener {
            onUpgradeClickHandler()
        }
        // This comes last because the subscriptions read the view and miningInfo set up above.
        subscribeMessage(host.lifecycle)
    }

    private fun onClaimClickHandler() {
        requestClaim(host.lifecycle)
        // The report always marks the click as a success, whatever the request returns later.
        reportClick("claim")
    }

    private fun onUpgradeClickHandler() {
        requestUpgrade(host.lifecycle)
        reportClick("upgrade")
        // tryEmit returns false when the flow cannot take the value without suspending, and that
        // result is only logged.
        Logger.d(TAG, "onCreate: result=" + viewModel.upgradeClickEvent.tryEmit(Unit))
    }

    override fun onDestroy() {
        // Running jobs are cancelled before the base class tears down, and the view is destroyed
        // after it.
        cancelJobs()
        super.onDestroy()
        view?.destroy()
        RiskManager.removeListener(riskManagementListener)
    }

    /**
     *  用户点击提现
     */
    fun setOnClickWithdraw(onClickWithdraw: View.OnClickListener) {
        // This has no effect if called before onEnter creates the view; the caller's listener runs
        // before the flag is set.
        view?.setOnClickWithdraw {
            onClickWithdraw.onClick(it)
            withdrawClicked = true
        }
    }

    /**
     * Waits one second, lets the butler react, and then takes one of two paths. With a non-empty
     * steal list it shows the steal dialog, starts the fly animation only when that dialog's
     * fragment is destroyed, and dismisses the loading dialog at once. Otherwise it runs the fly
     * animation and dismisses afterwards. A null bean goes down the second path, where
     * showFlyAnimFromCar plays its sound and returns.
     */
    fun onClaimSuccess(d: MiningGameHarvestBean?) {
        host.lifecycle.coroutineScope.launchSafe(CoroutineExceptionHandler { _, _ ->
            loadingDialog?.dismissAllowingStateLoss()
        }) {
            delayAfterHarvest(d)
            butlerComponent.onHarvest(d)
            val stealList = d?.getStealList()

            val noStealList = stealList.isNullOrEmpty()
            if (!noStealList) {
                if (d != null) {
                    // If no fragment manager is set, neither the dialog nor the fly animation
                    // runs, but the loading dialog is still dismissed below.
                    fragmentManager?.let {
                        MiningStealListDialog.show(d, it)
                            .setFragmentDestroyListener {
                                host.lifecycle.coroutineScope.launchSafe {
                                    showFlyAnimFromCar(this, d)
                                }
                            }
                    }
                }
                loadingDialog?.dismissAllowingStateLoss()
            } else {
                host.lifecycle.coroutineScope.launchSafe(CoroutineExceptionHandler { _, _ ->
                    loadingDialog?.dismissAllowingStateLoss()
                }) {
                    showFlyAnimFromCar(this, d)
                    loadingDialog?.dismissAllowingStateLoss()
                }
            }
        }
    }

    private suspend fun delayAfterHarvest(bean: MiningGameHarvestBean?) {
        withContext(Dispatchers.IO) {
            // Suspends for 1000 ms on the IO dispatcher whatever the bean holds.
            delay(1000L)
        }
    }

    suspend fun requestMiningInfo(): MiningGameInfoBean {
        return MiningGameManager.requestGameInfo()
    }

    /**
     * The fetched bean is not used here; refreshData is called after the fetch finishes.
     */
    suspend fun requestDataAndUpdateView() {
        // 请求最新数据，并更新视图
        requestMiningInfo()
        refreshData(true, true)
    }

    private fun requestClaim(lifecycle: Lifecycle) {
        launchApi(
            lifecycle.coroutineScope,
            errorDeal = { _, _, _ ->
                loadingDialog?.dismissAllowingStateLoss()
            }) {
            // No loading dialog is shown while the UPGRADE_1 guide step is showing or pending; a
            // 0.1f float is passed as the third argument.
            loadingDialog =
                if (MiningGuideManager.isGuideShowing(MiningGuideManager.Step.UPGRADE_1) ||
                    MiningGuideManager.isGuidePending(MiningGuideManager.Step.UPGRADE_1)
                ) null else {
                    LoadingDialog.show(false, false, 0.1f)
                }
            val bean = viewModel.requestClaim()
            // onClaimSuccess starts its own coroutine, so this request coroutine ends before the
            // animations do.
            onClaimSuccess(bean)
        }
    }

    private fun requestUpgrade(lifecycle: Lifecycle) {
        // When the request fails, the dialog is dismissed and a separate refresh is started.
        launchApi(lifecycle.coroutineScope,
            errorDeal = { _, _, _ ->
                loadingDialog?.dismissAllowingStateLoss()
                launchApi(lifecycle.coroutineScope) {
                    requestDataAndUpdateView()
                }
            }) {
            // The WITHDRAW guide step controls whether the dialog is skipped here, the same way
            // UPGRADE_1 does for claims.
            loadingDialog =
                if (MiningGuideManager.isGuideShowing(MiningGuideManager.Step.WITHDRAW) ||
                    MiningGuideManager.isGuidePending(MiningGuideManager.Step.WITHDRAW)
                )
                    null else
                    LoadingDialog.show(false, false, 0.1f)
            ensureDialogCompanions()
            // The level is read before the request so it can be compared with the result. For
            // example, previous level 4 and returned level 5 posts LevelUp(5), while an unchanged
            // level posts nothing.
            val previousData = miningInfo
            val previousLevel = previousData.currentMineLevel()
            // A null result skips the event, the sound and onUpgradeSuccess.
            viewModel.requestUpgrade()?.run {
                if (this.getCurrentMineLevel() > previousLevel) {
                    EventBus.post(MiningEvent.LevelUp(this.getCurrentMineLevel()))
                }

                SoundPlayer.play(
                    this@launchApi,
                    view?.context,
                    "mining_game_upgrade.mp3",
                    2,
                )
                // The start region is the screen centre with zero size; a 1080 by 2340 screen
                // gives 540, 1170.
                onUpgradeSuccess(
                    this, FlyAnimation.Region(
                        ScreenUtils.getScreenWidth(view?.context) / 2,
                        ScreenUtils.getScreenHeight(view?.context) / 2,
                        0,
                        0
                    )
                )
            }
        }
    }

    /** 升级成功回调
     * @param sourceRect 起始的x，y坐标所在的矩形区域
     */
    private fun onUpgradeSuccess(
        bean: MiningGameUpgradeResultBean,
        sourceRect: FlyAnimation.Region
    ) {
        // Runs in componentScope. The three animations run at the same time, and all must finish
        // before the guide check, the dialog dismiss and the refresh. If the view is null the
        // animations are skipped but the rest still runs.
        componentScope.launchSafe(CoroutineExceptionHandler { _, _ ->
            loadingDialog?.dismissAllowingStateLoss()
        }) {
            view?.let { view ->
                val previousInfo = miningInfo
                SoundPlayer.play(this, view.context, "mining_game_red_package.mp3", 2)
                val upgradeAnim = async {
                    inGameAnimComponent.showUpgradeAnim(view, bean, sourceRect, previousInfo)
                }
                val guideAnim = async {
                    withdrawWeakGuideComponent.onUpgrade(bean, sourceRect)
                }
                val flyAnim = async {
                    upgradeCallback?.invoke(sourceRect, sourceRect, bean.getCurrentMineLevel().toLong())
                }
                upgradeAnim.await()
                guideAnim.await()
                flyAnim.await()
            }

            GameMiningModule.checkGuideShown {
                // The miner level-up guide is shown only when the module reports it has not been
                // shown.
                if (!it) {
                    showMinerLevelUpGuide()
                }
            }

            // After an upgrade, the recharge page goes through the same level and state checks
            // that tryShowGarteViaDialog makes.
            tryShowGarteViaDialog(MiningGameManager.currentGameInfo())

            loadingDialog?.dismissAllowingStateLoss()

            // The refresh comes last, after the guide and recharge checks have read the current
            // info.
            requestDataAndUpdateView()
        }
    }

    /** 从矿车飞出收取动画，结束后刷新数据 */
    suspend fun showFlyAnimFromCar(scope: CoroutineScope, harvestBean: MiningGameHarvestBean?) {
        // Returns silently, with no sound, when there is no view; a null bean returns just after
        // the sound plays.
        val view = view ?: return
        SoundPlayer.play(scope, view.context, "mining_game_claim.mp3", 2)
        if (harvestBean == null) {
            return
        }
        // The claim callback, the mine car animation and the asset text update all run at the same
        // time in the given scope.
        val claimAnim = scope.async {
            claimCallback?.invoke(
                view.binding.layoutMapArea.farmlandView.binding.claimButton,
                MineralFormatter.format(harvestBean.getMineral_num()),
                harvestBean.getMineral_num()
            )
        }
        val carAnim = scope.async {
            inGameAnimComponent.showClaimAnim(scope, view, harvestBean)
        }
        val assetAnim = scope.async {
            // Shows the cached points plus the harvested amount before the refresh; for example,
            // 1200 cached and 300 harvested shows 1500.
            updateAssetText(harvestBean.getMineral_num())
        }
        claimAnim.await()
        carAnim.await()
        assetAnim.await()
        requestDataAndUpdateView()
        // Read after the refresh, so the family and recharge checks use the new data; the family
        // check's result is not used.
        val info = miningRepository.currentGameInfo()
        requestShowRecommendFamilyRoomDialogIfNeed(info, scope)
        tryShowGarteViaDialog(info)
    }

    private fun reportClick(content: String) {
        val event = TrackEvent("alrivio_mutual_click")
        event.put("title", "claim_gold")
        event.put("element_content", content)
        event.put("mutual_click_is_success", true)
        // If no TrackService is registered, getService gives null and nothing is sent.
        ServiceLocator.getService(TrackService::class.java)?.track(event)
    }

    private fun subscribeMessage(lifecycle: Lifecycle) {
        // This collector runs in componentScope, while the ones below run in the host lifecycle
        // scope.
        componentScope.launchSafe {
            viewModel.messageFlow.collect {
                onInfoLoaded(it)
            }
        }
        val coroutineScope = lifecycle.coroutineScope
        // The three child launches run at the same time: the first refresh, the registry
        // registration, and a recharge check using the current info.
        coroutineScope.launchSafe(CoroutineExceptionHandler { _, _ -> }) {
            launchSafe {
                requestDataAndUpdateView()
            }
            launchSafe {
                registerMiningListener()
            }
            launchSafe {
                tryShowGarteViaDialog(miningInfo)
            }
        }
        lifecycle.coroutineScope.launchSafe {
            EventBus.observe(MiningEvent.Refresh::class).collect {
                requestDataAndUpdateView()
            }
        }
        lifecycle.coroutineScope.launchSafe {
            MiningNotifier.messageFlow().collect {
                // Passing 0 redraws the asset text from the cached info without adding anything.
                updateAssetText(0L)
            }
        }
        lifecycle.coroutineScope.launchSafe(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            // The lifecycle state is checked only once, at launch; if the owner is below STARTED
            // at that moment, this refresh never runs.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                requestDataAndUpdateView()
            }
        }
        lifecycle.coroutineScope.launchSafe(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // The text view is written on the Main dispatcher because this block starts on IO.
                withContext(Dispatchers.Main) {
                    updateAssetText(0L)
                }
            }
        }
    }

    private suspend fun tryShowGarteViaDialog(miningGameInfo: MiningGameInfoBean) {
        val currentMineLevel = miningGameInfo.currentMineLevel()
        // Both ranges together keep only levels 3 to 39. For example, level 2 or 40 returns
        // without a network call, and level 25 goes on to the query.
        if (currentMineLevel !in 3 until 20 && currentMineLevel !in 20 until 40) {
            return
        }
        val state = queryGarteViaState()
        Log.i("GarteViaDbg", "tryShowGarteViaDialog .. $state")
        // Only state 2 leads to the Router call; every other value does nothing.
        if (state == 2) {
            Router.route("/page/first/recharge").build()
        }
    }

    private fun updateAssetText(addedPoints: Long) {
        // When the risk state is true, the mineral count is shown and addedPoints is ignored;
        // otherwise the red packet points plus addedPoints are formatted.
        val points = miningInfo.getMiningAsset().getRedPacketPoints() + addedPoints
        view?.let {
            if (BoolUtil.isTrue(RiskManager.getRiskState())) {
                it.binding.layoutFix.assetView.binding.pointsText.text =
                    MineralFormatter.format(miningInfo.getMiningAsset().getMineralNum())
            } else {
                it.binding.layoutFix.assetView.binding.pointsText.text = PointsFormatter.format(points)
            }
        }
    }

    suspend fun queryGarteViaState(): Int {
        return withContext(Dispatchers.IO) {
            MiningApi.getInstance().getGarteViaState()
        }
    }

    private fun resolveFragmentManager(): FragmentManager {
        // The !! throws NullPointerException when the lifecycle owner is not a Fragment.
        return (host.lifecycleOwner as? Fragment)?.childFragmentManager!!
    }

    fun detachView(): MiningGameView? {
        // Removes the view from any ViewGroup parent so it can be added somewhere else, and still
        // returns it; it returns null before onEnter.
        view?.run {
            if (parent is ViewGroup) {
                (parent as ViewGroup).removeView(view)
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()

        // The dialog is dismissed on success, on error, and in invokeOnCompletion, which also runs
        // when the job is cancelled.
        launchApi(lifecycle.coroutineScope,
            errorDeal = { _, _, _ ->
                loadingDialog?.dismissAllowingStateLoss()
            }) {
            requestDataAndUpdateView()
            loadingDialog?.dismissAllowingStateLoss()
        }.invokeOnCompletion {
            loadingDialog?.dismissAllowingStateLoss()
        }

        if (withdrawClicked) {
            GameMiningModule.checkGuideShown {
                if (!it) {
                    showMinerLevelUpGuide()
                }
            }
        }
    }

    private val riskManagementListener = object : RiskManagementListener {
        // Passing true disables operations through canOperate, and false enables them again.
        override fun onRiskManagementChanged(enable: Boolean) {
            view?.updateRiskManagement(componentScope, enable)

            (baseViewModel as MiningGameComponentViewModel).canOperate.value = !enable
        }
    }

    override fun onStop() {
        super.onStop()
        loadingDialog?.dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        loadingDialog?.dismissAllowingStateLoss()
        // The dialog is shown only while the launch count is 3 or less and the CLAIM guide step is
        // not finished. For example, a count of 2 with CLAIM unfinished shows it, and a count of 4
        // does not.
        loadingDialog =
            if (MiningGameManager.LaunchCounter.count() > 3
                || MiningGuideManager.isGuideFinished(MiningGuideManager.Step.CLAIM)
            ) null
            else {
                LoadingDialog.show(false, false)
            }
    }

    fun registerMiningListener() {
        // Registers this component with an empty block.
        ComponentRegistry.register(this) {

        }
    }

    private fun showMinerLevelUpGuide() {
        MinerLevelUpGuideToFamilyRoomDialog.showGuide()
    }

    companion object {
        private const val TAG = "MiningGameComponent"
    }

    private fun logDebug(msg: String) {
    }

    /**
     * 判断是否需要推荐家族房弹窗，需要时上报弹窗关闭
     */
    private fun requestShowRecommendFamilyRoomDialogIfNeed(
        miningGameInfo: MiningGameInfoBean,
        scope: CoroutineScope
    ): Boolean {
        // The checks run in order and return false at the first one that matches: level 2 or
        // below, already in a family, the enter-room guide stamp is from today, shown twice today,
        // or the module flag is set. Passing every check reports a closed pop-up with metaType 4
        // and returns true; no dialog is shown here.
        logDebug("start requestShowRecommendFamilyRoomDialogIfNeed")
        if (miningGameInfo.getMiningData().getCurrLevel() <= 2) {
            logDebug("start requestShowRecommendFamilyRoomDialogIfNeed currLevel <= 2")
            return false
        }

        // A missing family or a null id becomes 0, which counts as not in a family.
        val familyId = AccountManager.getCurrent().getMember().family?.getId() ?: 0
        if (familyId > 0) {
            logDebug("start requestShowRecommendFamilyRoomDialogIfNeed hasJoinFamily")
            return false
        }

        // A missing key gives 0L, which is the epoch and so is never today.
        if (DateUtil.isToday(
                Date(
                    PrefStore.getDefault().getLong(
                        "mining_show_family_recommend_guide_enter_room_ts" + AccountManager.getMemberId(),
                        0L
                    )
                )
            )
        ) {
            logDebug("start requestShowRecommendFamilyRoomDialogIfNeed guideShowIsToday")
            return false
        }

        val countJson = PrefStore.getDefault()
            .getString("mining_show_family_recommend_count" + AccountManager.getMemberId())
        // Unreadable or missing JSON falls back to a new bean. For example, a stamp from today
        // with a count of 2 stops here, while a stamp from yesterday with a count of 5 passes.
        val showCountBean = JsonUtil.fromJson(
            countJson, FamilyRecommendDialogShowBean::class.java
        ) ?: FamilyRecommendDialogShowBean()
        if (DateUtil.isToday(Date(showCountBean.getShowTs()))
            && showCountBean.getTodayShowCount() >= 2
        ) {
            logDebug("start requestShowRecommendFamilyRoomDialogIfNeed todayShowCount >= 2")
            return false
        }

        if (GameMiningModule.hasShowFamilyRecommendDialog()) {
            logDebug("start requestShowRecommendFamilyRoomDialogIfNeed GameMiningModule.hasShowFamilyRecommendDialog")
            return false
        }

        // 上报弹窗关闭
        launchApi(scope) {
            logDebug("start requestShowRecommendFamilyRoomDialogIfNeed reportClosePopV2")
            MiningApi.getInstance().reportClosePopV2(
                ClosePopParamBean(
                    metaType = 4,
                    currentLevel = miningRepository.currentGameInfo().getMiningData().getCurrLevel()
                )
            )
        }

        return true
    }


    /**
     * Each message starts a refresh in a new Main coroutine; the message and msgType are ignored,
     * so emit returns without waiting for the refresh.
     */
    inner class RefreshCollector(
        private val msgType: String,
        private val lifecycle: Lifecycle
    ) : FlowCollector<Any?> {

        override suspend fun emit(msg: Any?) {
            lifecycle.coroutineScope.launchSafe(Dispatchers.Main) {
                refreshCoroutine()
            }
        }
    }

    /**
     * Logs each harvest message and then hands it to the butler in a new Main coroutine.
     */
    inner class HarvestCollector(
        private val msgType: String,
        private val lifecycle: Lifecycle
    ) : FlowCollector<MiningGameHarvestBean> {

        override suspend fun emit(value: MiningGameHarvestBean) {
            onHarvestMessage(value)
        }

        suspend fun onHarvestMessage(msg: MiningGameHarvestBean) {
           LogUtils.log("MiningGameComponent", "msgType=$msgType,msg=$msg")
            lifecycle.coroutineScope.launchSafe(Dispatchers.Main) {
                harvestUpdateCoroutine(msg)
            }
        }
    }

    /**
     * Keeps a daily claim counter per user, from level 3 upward. A stamp from today with count 3
     * becomes 4. A stamp from an earlier day is reset to today with count 1. A missing record
     * starts at now with 0 and so becomes 1. Any error is swallowed.
     */
    private suspend fun recordClaimSuccessCount() {
        try {
            if (MiningDataManager.mineInfo().currentMineLevel() < 3) {
                return
            }
            val cache = KvStorage.getInstance().getString(
                "mining_today_claim_count" + UserRepository.getUserId()
            )
            var scoreRecord = JsonUtils.fromJson(
                cache,
                MiningClaimCountBean::class.java
            )
            if (null == scoreRecord) {
                scoreRecord = MiningClaimCountBean(System.currentTimeMillis(), 0)
            }
            if (DateUtils.isToday(Date(scoreRecord!!.showTs))) {
                scoreRecord!!.todayClaimCount = scoreRecord!!.todayClaimCount + 1
                KvStorage.getInstance().putString(
                    "mining_today_claim_count" + UserRepository.getUserId(),
                    scoreRecord!!.toJson()
                )
            } else {
                scoreRecord!!.showTs = System.currentTimeMillis()
                scoreRecord!!.todayClaimCount = 1
                KvStorage.getInstance().putString(
                    "mining_today_claim_count" + UserRepository.getUserId(),
                    scoreRecord!!.toJson()
                )
            }
        } catch (e: Throwable) {
        }
    }


    /**
     * This overload takes no lifecycle and only refreshes; it is separate from
     * requestUpgrade(lifecycle).
     */
    private suspend fun requestUpgrade() {
        requestDataAndUpdateView()
    }
    private suspend fun refreshCoroutine() {
        requestDataAndUpdateView()
    }

    private suspend fun harvestUpdateCoroutine(data: MiningGameHarvestBean) {

        butlerComponent.onHarvest(data)


    }



    /**
     * Passes each raw socket message through RefreshDecodeCollector, so the downstream collector
     * receives decoded data.
     */
    class RefreshFlow(
        private val source: Flow<Any>,
        private val type: Type,
        private val lock: Any
    ) : Flow<Any?> {
        override suspend fun collect(collector: FlowCollector<Any?>) {
            source.collect(
                RefreshDecodeCollector(collector, type, lock)
            )
        }
    }

    /**
     * Same as RefreshFlow, but it gives MiningGameHarvestBean values through
     * HarvestDecodeCollector.
     */
    class HarvestFlow(
        private val source: Flow<Any>,
        private val type: Type,
        private val lock: Any
    ) : Flow<MiningGameHarvestBean> {
        override suspend fun collect(collector: FlowCollector<MiningGameHarvestBean>) {
            source.collect(
                HarvestDecodeCollector(collector, type, lock)
            )
        }
    }

    /**
     * The decoded object is stored on the message itself, so other collectors of the same message
     * reuse it. Any non-null data is forwarded unchanged, and a value that is not a WssMessageBean
     * throws ClassCastException.
     */
    class RefreshDecodeCollector(
        private val collector: FlowCollector<Any?>,
        private val type: Type,
        private val lock: Any
    ) : FlowCollector<Any> {

        override suspend fun emit(value: Any) {
            val wssMsg = value as WssMessageBean<Any?>

            val cacheMsg = wssMsg.data
            if (cacheMsg == null) {
                //第一次
                if(WssMessageManager.isLogEnabled()){
                    Log.e("TAG-wss", "subscribe-1: 订阅的类型type=$type,内存中的类型：class=${cacheMsg?.javaClass?.kotlin}")
                }

                // A second check under the lock stops two threads from both decoding the same
                // message; the loser sees the data already set.
                synchronized(lock) {
                    //双重校验，避免多线程
                    if (wssMsg.data == null) {

                        WssMessageManager.isLogEnabled()
                        val json = wssMsg.json
                        val realObject = JsonUtils.fromJsonByType(json, type)
                        wssMsg.data = realObject
                    }
                }
            }

            //Json -> realObject
            collector.emit(wssMsg.data)
        }
    }

    /**
     * Unlike the refresh decoder, this also decodes again when the cached data is of some other
     * type, replacing the shared cache. The final cast throws if decoding gives null or a
     * non-harvest object.
     */
    class HarvestDecodeCollector(
        private val collector: FlowCollector<MiningGameHarvestBean>,
        private val type: Type,
        private val lock: Any
    ) : FlowCollector<Any> {

        override suspend fun emit(value: Any) {
            val wssMsg = value as WssMessageBean<Any?>

            val cacheMsg = wssMsg.data
            if (cacheMsg == null || cacheMsg !is MiningGameHarvestBean) {
                //第一次
                if(WssMessageManager.isLogEnabled()){
                    Log.e("TAG-wss", "subscribe-1: 订阅的类型type=$type,内存中的类型：class=${cacheMsg?.javaClass?.kotlin}")
                }

                synchronized(lock) {
                    //双重校验，避免多线程
                    if (wssMsg.data == null || wssMsg.data !is MiningGameHarvestBean) {

                        // The log is written only when an existing cached object of another type
                        // is being replaced.
                        if(WssMessageManager.isLogEnabled() && (cacheMsg!=null && cacheMsg !is MiningGameHarvestBean)){
                            Log.e("TAG-wss", "subscribe-2: 订阅的类型type=$type,内存中的类型：class=${wssMsg.data?.javaClass?.kotlin},重新转换数据")
                        }
                        val json = wssMsg.json
                        val realObject = JsonUtils.fromJsonByType(json, type)
                        wssMsg.data = realObject
                    }
                }
            }

            //Json -> realObject
            collector.emit(wssMsg.data as MiningGameHarvestBean)
        }
    }

    /**
     * These type tokens capture Any and MiningGameHarvestBean as a runtime Type, which is passed
     * to JsonUtils.fromJsonByType.
     */
    class RefreshTypeToken : TypeToken<Any>()
    class HarvestTypeToken : TypeToken<MiningGameHarvestBean>()

    /**
     * Uses the message key to get the manager's lock and message flow, decodes on the Default
     * dispatcher through flowOn, and suspends until the flow ends or the caller is cancelled.
     */
    private suspend fun subscribeRefresh(lifecycle: Lifecycle) {
        val cMsg = "NotifyRefreshMiningInfo"
        val typeToken = RefreshTypeToken()
        val type = typeToken.type
        val lock = WssMessageManager.getLock(cMsg)
        val source = WssMessageManager.getMessageFlow(cMsg) as Flow<Any>
        RefreshFlow(source, type, lock)
            .flowOn(Dispatchers.Default)
            .collect(
                RefreshCollector(cMsg, lifecycle)
            )
    }
}
