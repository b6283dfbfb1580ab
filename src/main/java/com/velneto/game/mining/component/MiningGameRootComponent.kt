/*
 * Runs the mining/farm game screen. It builds one MiningGameView, attaches a fixed set of child
 * components to the shared MiningGameRepository singleton, and gives each child its part of the
 * view. onCreate goes in a set order: it may show a loading dialog, creates the view, registers
 * the risk listener, initialises the repository, wires the claim and upgrade clicks, and starts
 * the event subscriptions. The claim and upgrade flows call the view model, play sounds and
 * animations, and then refresh mining info through requestDataAndUpdateView before any follow-up
 * dialogs or routes. The single loadingDialog field is shared by every flow, so each success and
 * error path ends by calling dismissLoadingDialog.
 */
package com.velneto.game.mining.component

import app.auth5.AuthManager
import analytics.AnalyticsApi
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import api.MiningApiService
import com.cydanix.DangerousFuncChecker
import com.cydanix.DangerousFuncListener
import com.cydanix.MoneyUtil
import screen.ScreenUtils as ScreenUtil
import com.alrivio.base.component.RootMVVMComponent
import com.alrivio.core.common.api.launchRequest
import com.alrivio.core.common.event.dranolor.EventExitRoom
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.dialog.LoadingDialog
import com.alrivio.feature.config.bean.FuncCfgBean
import com.velneto.game.mining.GameMiningModule
import com.velneto.game.mining.bean.ClosePopParamBean
import com.velneto.game.mining.bean.FamilyRecommendDialogShowBean
import com.velneto.game.mining.bean.MiningGameHarvestBean
import com.velneto.game.mining.bean.MiningGameInfoBean
import com.velneto.game.mining.bean.MiningGameUpgradeResultBean
import com.velneto.game.mining.component.subcomponent.FarmFishGameComponent
import com.velneto.game.mining.component.subcomponent.FarmGameBossEntryComponent
import com.velneto.game.mining.component.subcomponent.FarmGameFarmlandComponent
import com.velneto.game.mining.component.subcomponent.FarmGameFixedAreaComponent
import com.velneto.game.mining.component.subcomponent.FarmGameMapComponent
import com.velneto.game.mining.component.subcomponent.FarmGameMouseComponent
import com.velneto.game.mining.component.subcomponent.FarmGamePlaymateEntryComponent
import com.velneto.game.mining.component.subcomponent.FarmGameTaskComponentV2
import com.velneto.game.mining.component.subcomponent.FarmGameTopComponent
import com.velneto.game.mining.component.subcomponent.FarmQuizComponent
import com.velneto.game.mining.component.subcomponent.FarmRichManComponent
import com.velneto.game.mining.component.subcomponent.MiningButlerComponent
import com.velneto.game.mining.component.subcomponent.MiningCultivateComponent
import com.velneto.game.mining.component.subcomponent.MiningEntryComponent
import com.velneto.game.mining.component.subcomponent.MiningInGameAnimComponent
import com.velneto.game.mining.component.subcomponent.MiningUpgradeComponentV3
import com.velneto.game.mining.component.subcomponent.weakguide.MiningWithdrawWeakGuideComponent
import com.velneto.game.mining.dialog.MinerLevelUpGuideToFamilyRoomDialog
import com.velneto.game.mining.dialog.MiningGameDialog
import com.velneto.game.mining.dialog.MiningStealListDialog
import com.velneto.game.mining.dialog.StealMineRecommendDialog
import com.velneto.game.mining.view.MiningGameView
import com.velneto.game.mining.viewmodel.MiningGameComponentViewModel
import com.velneto.playways.newuser.gift.bean.NewUserGiftRewardBean
import com.velneto.playways.newuser.gift.dialog.NewUserGetGiftRewardDialog
import app.config2.ConfigManager
import app.dialog2.IdleTimer as DialogShowConfig
import com.velneto.game.mining.component.ComponentDisposer
import app.event.FlowEventBus
import ext.BooleanExt
import componentcontext.ComponentContext
import config.isNotReviewing
import guide.MiningGameRepository
import guide.StrongGuideManager
import gamestate.GameStateCenter
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.gift3.ViewLocationHelper
import app.log2.LogFacade
import app.memory.MemoryOptimizer
import app.mining.model.MiningEvent
import app.navigation2.NavigationManager
import preference.PreferenceStore
import refresh.RefreshListener
import ui.lifecycle.PageStateListener
import app.router2.Router
import app.analytics3.AnalyticsSdk
import app.wss2.WssMessageManager
import app.utils.sound.SoundPlayUtils
import statistics.BaseEvent
import app.util5.DateTimeUtils
import app.util5.JsonUtils
import app.util5.NumberFormatter

/**
 * The model type parameter is Any, so game state is read from MiningGameRepository rather than
 * from a model owned by this component.
 */
class MiningGameRootComponent : RootMVVMComponent<MiningGameView, Any, MiningGameComponentViewModel>(),
        RefreshListener {

    /**
     * Holds only the latest loading dialog. dismissLoadingDialog does not clear the reference, so
     * later dismiss calls target the same instance until showLoadingDialog replaces it.
     */
    var loadingDialog: LoadingDialog? = null
    /**
     * Stays null until createView runs in onCreate; every method that uses it through ?. does
     * nothing before then.
     */
    override var view: MiningGameView? = null
    /**
     * Points at the same singleton as the MiningGameRepository references below, so reads through
     * either name see the same cached state.
     */
    private var gameData: MiningGameRepository = MiningGameRepository
    /**
     * Children are constructed along with the root. They are attached to the repository in onInit
     * and given their views in onModelLoad.
     */
    private var upgradeComponent = MiningUpgradeComponentV3()
    /**
     * Public so outside code can reach it; onCreate gives it the owner fragment's child
     * FragmentManager, and each claim refreshes its view.
     */
    val butlerComponent = MiningButlerComponent()
    private val entryComponent = MiningEntryComponent()
    val inGameAnimComponent = MiningInGameAnimComponent()
    private val withdrawWeakGuideComponent = MiningWithdrawWeakGuideComponent()

    /**
     * Asks the router for the current user's mic state. If the route returns null or anything that
     * is not a Boolean, the result is false.
     */
    fun isMicOn(): Boolean {
        return Router.route("/live/check/in/mic")
                .addParameter("member_id", AuthManager.getUserId())
                .build() as? Boolean ?: false
    }

    private val farmlandComponent = FarmGameFarmlandComponent()
    private val mapComponent = FarmGameMapComponent()
    private val fixedAreaComponent = FarmGameFixedAreaComponent()
    private val topComponent = FarmGameTopComponent()
    private val playmateEntryComponent = FarmGamePlaymateEntryComponent()
    private val mouseComponent = FarmGameMouseComponent()
    private val bossEntryComponent = FarmGameBossEntryComponent()
    private val richManComponent = FarmRichManComponent()
    private val quizComponent = FarmQuizComponent()
    private val fishGameComponent = FarmFishGameComponent()
    private var taskComponent = FarmGameTaskComponentV2()
    private val cultivateComponent = MiningCultivateComponent()

    /**
     * Supplied from outside and called by both fly-animation methods with the tapped view, the
     * formatted amount and the raw amount. While it is null the animation step is skipped and the
     * flow goes on.
     */
    var clickViewCallback: (suspend (clickView: View?, bonusText: String, num: Long) -> Unit)? = null
    var upgradeFlyAnimCallback: (suspend (from: ViewLocationHelper.ViewLocationData?, to: ViewLocationHelper.ViewLocationData, costMoney: Long) -> Unit)? = null
    var whackMoleViewProvider: (suspend () -> View?)? = null

    /**
     * Taken in onCreate from the owner fragment; onClaimSuccess needs it to host the steal list
     * dialog, and skips that dialog while it is null.
     */
    private var fragmentManager: FragmentManager? = null
    /**
     * Registered in onCreate under the tag "MiningGame" and removed in dispatchDestroy, so risk
     * changes reach the view only while this component is alive.
     */
    private val riskManagementListener =
            object : DangerousFuncListener {
                override fun onNotReviewingChanged(notReviewing: Boolean) {
                    // Under review the risk switch is closed and the game's functions are off.
                    val isRiskClose = !notReviewing
                    view?.updateRiskManagement(
                            this@MiningGameRootComponent,
                            this@MiningGameRootComponent.componentScope,
                            isRiskClose
                    )
                    // The view model's state flow ends up holding the same value as notReviewing.
                    getViewModel().stateFlow.value = !isRiskClose
                }
            }

    private fun logDebug(message: String) {
    }

    /**
     * Must run after componentContext is set, which is why onCreate calls it after super.onCreate.
     * onModelLoad is called directly so each child gets its view as soon as the view exists.
     */
    fun createView() {
        val context = componentContext.context
        val preInstantiationStamp = System.currentTimeMillis()
        view = MiningGameView(context)
        val postInstantiationStamp = System.currentTimeMillis()
        onModelLoad()
        detach()
    }

    /**
     * The order of the addChild calls sets each child's position in children, which dispatchCreate
     * iterates.
     */
    override fun onInit() {
        super.onInit()

        // Inside with, this is the repository, so each updateModel(this) hands children the
        // repository, not the root component.
        with(MiningGameRepository) {
            addChild(upgradeComponent)
            upgradeComponent.updateModel(this)

            addChild(butlerComponent)
            butlerComponent.updateModel(this)

            addChild(entryComponent)
            entryComponent.updateModel(this)

            addChild(inGameAnimComponent)
            inGameAnimComponent.updateModel(this)

            addChild(withdrawWeakGuideComponent)
            withdrawWeakGuideComponent.updateModel(this)

            addChild(farmlandComponent)
            farmlandComponent.updateModel(this)
            addChild(mapComponent)
            mapComponent.updateModel(this)
            addChild(fixedAreaComponent)
            fixedAreaComponent.updateModel(this)
            addChild(topComponent)
            topComponent.updateModel(this)
            addChild(playmateEntryComponent)
            playmateEntryComponent.updateModel(this)
            addChild(mouseComponent)
            mouseComponent.updateModel(this)
            addChild(bossEntryComponent)
            bossEntryComponent.updateModel(this)
            addChild(richManComponent)
            richManComponent.updateModel(this)
            addChild(quizComponent)
            quizComponent.updateModel(this)
            addChild(fishGameComponent)
            fishGameComponent.updateModel(this)
            addChild(taskComponent)
            taskComponent.updateModel(this)
            addChild(cultivateComponent)
            cultivateComponent.updateModel(this)
        }

        logDebug("onBuildChildComponent: this=$this")
    }

    /**
     * Renders the view with the repository's cached info and the current mic state, the same call
     * that updateMicState makes.
     */
    override fun onViewBound(view: MiningGameView) {
        super.onViewBound(view)
        view.update(
                this,
                componentScope,
                getMiningGameInfo(),
                isMicOn()
        )
    }

    /**
     * Returns the repository's cached info without a request; it only changes after
     * requestDataAndUpdateView.
     */
    fun getMiningGameInfo(): MiningGameInfoBean {
        return MiningGameRepository.currentMiningInfo
    }

    /**
     * Runs in componentScope, and its exception handler dismisses the loading dialog if any step
     * throws. It plays a sound and waits for three animation jobs. It then refreshes data and
     * chooses a follow-up based on the refreshed level.
     */
    private fun onUpgradeSuccess(upgradeResultBean: MiningGameUpgradeResultBean, location: ViewLocationHelper.ViewLocationData) {
        componentScope.launchSafe(CoroutineExceptionHandler { _, _ -> dismissLoadingDialog() }) {
            val localView = view
            if (localView != null) {
                SoundPlayUtils.play(this, localView.context, "mining_game_red_package.mp3", 2)
                val viewAnim = async {
                }
                val levelAnim = async {
                }
                val resultAnim = async {
                }
                // The three jobs run at the same time; waiting for all of them keeps the refresh
                // from starting until every animation has finished.
                viewAnim.await()
                levelAnim.await()
                resultAnim.await()
            }
            // The refresh runs before the level is read, so the branches below use the level the
            // server now reports, not the upgrade response.
            requestDataAndUpdateView()

            val currentMineLevel = MiningGameRepository.currentMiningInfo.currentMineLevel()
            Log.i(
                    "MiningGameRootComponent",
                    "onUpgradeSuccess -> currentMiningLevel:$currentMineLevel" +
                            ", responseBean.currentMineLevel:${upgradeResultBean.currentMineLevel}"
            )
            // Level 2 during a strong guide shows the guide on the red package view. Levels 1 and
            // 2 without a guide take neither branch.
            if (currentMineLevel == 2 && StrongGuideManager.isInGuide()) {
                view?.binding?.layoutFix?.redPackageView?.showStrongGuide(MiningGameRepository.currentMiningInfo)
            } else if (currentMineLevel > 2) {
                // If no app configuration is loaded, a default FuncCfgBean is used; a null
                // farmTriggerFrLevels then fails the contains check and nothing is routed.
                val funcCfg = ConfigManager.appConfiguration.get()?.funcCfg ?: FuncCfgBean()
                if (funcCfg.farmTriggerFrLevels?.contains(currentMineLevel) == true) {
                    var selectLevel: String? = null
                    // 6..<10 covers levels 6 to 9. For example, level 7 in the trigger list routes
                    // with "lv0.29", level 12 with "lv2", and level 4 with a null select_level.
                    if (currentMineLevel in 6..<10) {
                        selectLevel = "lv0.29"
                    } else if (currentMineLevel >= 10) {
                        selectLevel = "lv2"
                    }
                    Router.route("/page/first/recharge")
                            .addParameter("auto_show", true)
                            .addParameter("select_type", 0)
                            .addParameter("select_level", selectLevel)
                            .build()
                }
            }
            // The loading dialog opened by requestUpgrade is closed here, after the refresh and
            // any routing.
            dismissLoadingDialog()
            // The level-up guide to the family room is held back while a strong guide is running.
            if (!StrongGuideManager.isInGuide()) {
                showLevelUpGuide()
            }
        }
    }

    /**
     * Each ?. chain passes null to a child when the view or the sub-view is missing, so children
     * must accept a null view.
     */
    override fun onModelLoad() {
        super.onModelLoad()

        upgradeComponent.updateView(view)
        butlerComponent.updateView(view?.binding?.layoutMapArea?.butlerView)
        entryComponent.updateView(view?.binding?.layoutFix?.bowArrowEntryView)
        inGameAnimComponent.updateView(view)
        withdrawWeakGuideComponent.updateView(view)
        farmlandComponent.updateView(view?.binding?.layoutMapArea?.farmlandView)
        mapComponent.updateView(view)
        fixedAreaComponent.updateView(view?.binding?.layoutFix)
        topComponent.updateView(view?.binding?.layoutFix?.topView)
        playmateEntryComponent.updateView(view?.binding?.layoutFix?.playmateEntryView)
        mouseComponent.updateView(view)
        bossEntryComponent.updateView(view)
        richManComponent.updateView(view)
        quizComponent.updateView(view)
        fishGameComponent.updateView(view)
        taskComponent.updateView(view)
        cultivateComponent.updateView(view)
    }

    /**
     * Closes any loading dialog so it does not outlive the bound view.
     */
    override fun onUnbindView() {
        super.onUnbindView()
        dismissLoadingDialog()
    }

    override fun loadModel() {
        super.loadModel()
    }

    /**
     * On any failure it clears the strong guide's processing flag so the guide is not left stuck,
     * then rethrows so the caller's error handler or exception handler still runs.
     */
    private suspend fun requestData(): MiningGameInfoBean? {
        try {
            return MiningGameRepository.requestMiningInfo()
        } catch (e: Throwable) {
            StrongGuideManager.setGuideProcessing(false)
            throw e
        }
    }

    /**
     * Updates the module's level only when the request returns info, but loadData runs either way.
     */
    suspend fun requestDataAndUpdateView() {
        val miningGameInfoBean: MiningGameInfoBean? = requestData()
        miningGameInfoBean?.let {
            GameMiningModule.updateMiningLevel(it.miningData.currLevel)
        }
        loadData(true, true)
    }

    /**
     * Checks the gates in order and returns false at the first one that fails. For example, at
     * level 5 with no family and no family-room entry today, a stored showTs from today with
     * todayShowCount 2 stops at the count gate.
     */
    fun requestShowRecommendFamilyRoomDialogIfNeed(
            miningGameInfo: MiningGameInfoBean,
            scope: CoroutineScope
    ): Boolean {
        logDebug("start requestShowRecommendFamilyRoomDialogIfNeed")
        // Players at level 2 or below never see the recommendation.
        if (miningGameInfo.miningData.currLevel <= 2) {
            logDebug("start requestShowRecommendFamilyRoomDialogIfNeed currLevel <= 2")
            return false
        }
        // A missing family or a family id of 0 or less counts as not having joined one.
        if ((AuthManager.getInstance().member.family?.id ?: 0) > 0) {
            logDebug("start requestShowRecommendFamilyRoomDialogIfNeed hasJoinFamily")
            return false
        }
        // Both preference keys end in the user id, so each account keeps its own record. The
        // default of 0L gives a date that is not today, which lets this gate pass.
        val entryRoomTs = PreferenceStore.getInstance().getLong("mining_show_family_recommend_guide_enter_room_ts${AuthManager.getUserId()}", 0L)
        if (DateTimeUtils.isToday(Date(entryRoomTs))) {
            logDebug("start requestShowRecommendFamilyRoomDialogIfNeed guideShowIsToday")
            return false
        }
        val familyRecommendInfoString = PreferenceStore.getInstance().getString("mining_show_family_recommend_count${AuthManager.getUserId()}")
        // If parsing gives null, a fresh bean is used in its place.
        val familyRecommendInfo = JsonUtils.fromJson(familyRecommendInfoString, FamilyRecommendDialogShowBean::class.java)
                ?: FamilyRecommendDialogShowBean()
        // The count only applies when showTs is today; a count stored on an earlier day does not
        // block.
        if (DateTimeUtils.isToday(Date(familyRecommendInfo.showTs))
                && familyRecommendInfo.todayShowCount >= 2) {
            logDebug("start requestShowRecommendFamilyRoomDialogIfNeed todayShowCount >= 2")
            return false
        }
        if (GameMiningModule.hasShowFamilyRecommendDialog) {
            logDebug("start requestShowRecommendFamilyRoomDialogIfNeed GameMiningModule.hasShowFamilyRecommendDialog")
            return false
        }

        // Passing every gate reports popType 4 and returns true. The stored timestamp, the count
        // and hasShowFamilyRecommendDialog are not updated here. The reported level comes from
        // gameData.currentMiningInfo, not from the miningGameInfo argument.
        scope.launchRequest {
            logDebug("start requestShowRecommendFamilyRoomDialogIfNeed reportClosePopV2")
            MiningApiService
                    .create()
                    .reportClosePopV2(
                            ClosePopParamBean(
                                    metaType = 4,
                                    currentLevel = gameData.currentMiningInfo.miningData.currLevel
                            )
                    )

        }
        return true
    }

    override fun onPullToRefreshView() {
        logDebug("onPullToRefreshView: this=$this")
    }

    /**
     * Hands componentScope to the dialog's companion, which decides whether it needs to fetch
     * data.
     */
    private fun showLevelUpGuide() {
        MinerLevelUpGuideToFamilyRoomDialog.requestDataIfNeeded(componentScope)
    }

    private fun openGuideDialogs() {
        MinerLevelUpGuideToFamilyRoomDialog.Companion
        StealMineRecommendDialog.Companion
    }

    /**
     * 3..<20 and 20..<40 together cover levels 3 to 39. For example, level 25 goes on to the
     * fetch, while level 40 or level 2 returns at once.
     */
    private suspend fun tryShowGarteViaDialog(miningGameInfo: MiningGameInfoBean) {
        val miningLev = miningGameInfo.currentMineLevel()
        val showGarteViaDialog = (miningLev in 3..<20) || (miningLev in 20..<40)
        if (!showGarteViaDialog) {
            return
        }

        val typeInt = fetchGarteViaType()
        Log.i("GarteViaDbg", "tryShowGarteViaDialog .. $typeInt")
        // Only type 2 opens the first-recharge page, with auto_show and no select parameters; any
        // other value does nothing.
        if (typeInt == 2) {
            Router.route("/page/first/recharge")
                    .addParameter("auto_show", true)
                    .build()
        }
    }

    /**
     * The request runs on the IO dispatcher, and any exception reaches the caller's coroutine.
     */
    suspend fun fetchGarteViaType(): Int {
        return withContext(Dispatchers.IO) {
            MiningApiService.getInstance().getGarteViaState()
        }
    }

    /**
     * Runs in the given lifecycle's scope. On error it dismisses the dialog, starts a separate
     * request to bring the view back in sync with the server, and clears the guide's processing
     * flag.
     */
    fun requestUpgrade(lifecycle: Lifecycle) {
        lifecycle.coroutineScope.launchRequest(onError = { _, _, bean ->
            logDebug("requestUpgrade: resultBean=$bean")
            dismissLoadingDialog()
            lifecycle.coroutineScope.launchRequest {
                requestDataAndUpdateView()
            }
            StrongGuideManager.setGuideProcessing(false)
        }) {
            // No loading dialog while the withdraw guide is in progress
            if (!StrongGuideManager.isGuiding(StrongGuideManager.GuideType.WITHDRAW)
                    && !StrongGuideManager.isGuideWaiting(StrongGuideManager.GuideType.WITHDRAW)) {
                showLoadingDialog()
            }
            openGuideDialogs()
            // A null result skips the event, the sound and onUpgradeSuccess.
            val result: MiningGameUpgradeResultBean? = getViewModel().fetchUpgradeResult()
            result?.let {
                // The level sent out is the response level plus one. For example, a response with
                // currentMineLevel 4 emits 5 and stores 5 in GameMiningModule.
                FlowEventBus.tryEmit(MiningEvent.MiningUpGradeEvent(it.currentMineLevel + 1))
                GameMiningModule.updateMiningLevel(it.currentMineLevel + 1)
                SoundPlayUtils.play(this, view?.context, "mining_game_upgrade.mp3", 2)
                val from = ScreenUtil
                // The animation starts at the screen centre with zero size. For example, a 1080 by
                // 2340 screen gives (540, 1170).
                val x = from.getScreenWidth(view?.context) / 2
                val y = from.getScreenHeight(view?.context) / 2
                onUpgradeSuccess(it, ViewLocationHelper.ViewLocationData(x, y, 0, 0))
            }
        }
    }

    /**
     * Runs in the component's lifecycle scope, and its exception handler dismisses the loading
     * dialog. When there is a steal list, the fly animation is held until the steal dialog's
     * fragment is destroyed; otherwise it starts at once.
     */
    fun onClaimSuccess(response: MiningGameHarvestBean?) {
        val lifecycleScope = componentContext.lifecycle.coroutineScope

        lifecycleScope.launchSafe(CoroutineExceptionHandler { _, _ -> dismissLoadingDialog() }) {
            forwardHarvestSuccess(response)

            butlerComponent.updateButlerView()

            // isNullOrEmpty also treats a null response as empty, so a null response takes the
            // else branch, where showFlyAnimFromCar plays the sound and returns.
            if (!response?.stealList.isNullOrEmpty()) {
                if (response != null) {
                    fragmentManager?.let { manager ->
                        MiningStealListDialog.showIn(response, manager).setFragmentDestroyListener {
                            // The destroy listener runs outside any coroutine, so it starts a new
                            // one in the lifecycle scope for the suspend animation.
                            componentContext.lifecycle.coroutineScope.launchSafe {
                                showFlyAnimFromCar(this, response)
                            }
                        }
                    }
                }
                // In both branches the loading dialog closes as soon as the animation is
                // scheduled, not when it ends.
                dismissLoadingDialog()
            } else {
                componentContext.lifecycle.coroutineScope.launchSafe(CoroutineExceptionHandler { _, _ -> dismissLoadingDialog() }) {
                    showFlyAnimFromCar(this, response)
                }
                dismissLoadingDialog()
            }
        }
    }

    private suspend fun forwardHarvestSuccess(response: MiningGameHarvestBean?) {
        withContext(Dispatchers.IO) {
        }
    }

    /**
     * Shows the new-user gift dialog only when the response has a gift and no MiningGameDialog is
     * showing; the recommended room id is passed along with the gift.
     */
    fun showNewUserGift(responseBean: MiningGameHarvestBean) {
        if (responseBean.newUserGift == null) {
            return
        }
        if (MiningGameDialog.isShowing()) {
            return
        }
        val dialog = NewUserGetGiftRewardDialog.newInstance(
            NewUserGiftRewardBean(
                newHandGiftInfo = responseBean.newUserGift,
                recommendRoomId = responseBean.recommendRoomId
            )
        )
        NavigationManager.showDialog(
            dialog,
            dialogShowConfig = DialogShowConfig()
        )
    }

    /**
     * The claim sound plays even when response is null, and only after that does the method
     * return. Otherwise the animation, refresh and follow-up dialogs run in that order.
     */
    suspend fun showFlyAnimFromCar(scope: CoroutineScope, response: MiningGameHarvestBean?) {
        val localView = view ?: return
        SoundPlayUtils.play(scope, localView.context, "mining_game_claim.mp3", 2)
        if (response == null) {
            return
        }
        val animJob = scope.async {
            val clickViewCallback: (suspend (clickView: View?, bonusText: String, num: Long) -> Unit)
            = clickViewCallback ?: return@async null
            val imageView: View = localView.binding.layoutMapArea.farmlandView.binding.claimButton
            // The callback gets both the suffix-formatted text for display and the raw mineral
            // count.
            val numPrettyString = NumberFormatter.formatWithSuffix(response.mineral_num.toLong())
            val numLong = response.mineral_num.toLong()
            clickViewCallback(imageView, numPrettyString, numLong)
        }

        val joinCallback = scope.async {

        }

        val joinAnim = scope.async {

        }

        animJob.await()
        joinCallback.await()
        joinAnim.await()
        // The refresh must come before the gates below, because they read
        // gameData.currentMiningInfo, which this call updates.
        requestDataAndUpdateView()
        val gameInfo = gameData.currentMiningInfo
        requestShowRecommendFamilyRoomDialogIfNeed(gameInfo, scope)
        tryShowGarteViaDialog(gameInfo)
        showNewUserGift(response)
    }

    /**
     * Same sound, callback and refresh as the claim animation, but it uses the caller's view and
     * amount and skips the follow-up dialogs.
     */
    suspend fun showFlyAnimFromWhackMole(scope: CoroutineScope, clickView: View, bonusNum: Long) {
        val localView = view ?: return

        SoundPlayUtils.play(scope, localView.context, "mining_game_claim.mp3", 2)
        val job = scope.async {
            val clickViewCallback: (suspend (clickView: View?, bonusText: String, num: Long) -> Unit)
            = clickViewCallback ?: return@async null
            clickViewCallback(clickView, NumberFormatter.formatWithSuffix(bonusNum), bonusNum)
        }
        job.await()
        requestDataAndUpdateView()
    }

    /**
     * Wired in onCreate; it sends the claim request through the component's lifecycle and records
     * the "claim" click.
     */
    private fun onClickClaim(view: View) {
        requestClaim(componentContext.lifecycle)
        trackMutualClick("claim")
    }

    /**
     * Uses a dismiss that allows state loss so it can also run after the host has saved its state;
     * with no dialog it does nothing.
     */
    fun dismissLoadingDialog() {
        loadingDialog?.dismissAllowingStateLoss()
    }

    /**
     * The previous dialog is dismissed first, so at most one loading dialog is tracked at a time.
     */
    fun showLoadingDialog() {
        val dialog = loadingDialog
        dialog?.dismissAllowingStateLoss()
        // No mask behind it; newInstance also shows the dialog.
        loadingDialog = LoadingDialog.newInstance(dimAmount = 0f)
        logDebug("ShowLoadingDialog: $loadingDialog")
    }

    /**
     * The loading dialog is skipped while the first upgrade guide is running or waiting. On error
     * it dismisses the dialog and clears the guide's processing flag.
     */
    fun requestClaim(lifecycle: Lifecycle) {
        lifecycle.coroutineScope.launchRequest(onError = { _, _, bean ->
            logDebug("requestClaim: resultBean=$bean")
            dismissLoadingDialog()
            StrongGuideManager.setGuideProcessing(false)
        }) {
            if (!StrongGuideManager.isGuiding(StrongGuideManager.GuideType.UPGRADE_1)
                    && !StrongGuideManager.isGuideWaiting(StrongGuideManager.GuideType.UPGRADE_1)) {
                showLoadingDialog()
            }
            val claimResponse = getViewModel().fetchHarvest()
            onClaimSuccess(claimResponse)
        }
    }

    /**
     * The title stays "claim_gold" for upgrade clicks too, so only element_content tells the two
     * apart. The success flag is always true, and nothing is tracked if the analytics service is
     * null.
     */
    fun trackMutualClick(value: String) {
        val baseEvent = BaseEvent("alrivio_mutual_click")
        baseEvent.put("title", "claim_gold")
        baseEvent.put("element_content", value)
        baseEvent.put("mutual_click_is_success", true)
        AnalyticsSdk.getService(AnalyticsApi::class.java)?.track(baseEvent)
    }

    /**
     * Does nothing while view is null, so it must be called after createView.
     */
    fun setWithdrawClickListener(onClickWithdraw: View.OnClickListener) {
        view?.apply {
            setOnClickWithdraw {
                onClickWithdraw.onClick(it)
            }
        }
    }


    /**
     * Called once from onCreate. Each collector lives in either componentScope or the given
     * lifecycle's scope, so calling this again would add a second set of collectors.
     */
    fun subscribeMessages(lifecycle: Lifecycle) {

        componentScope.launchSafe {
            getViewModel().refreshEvents.collect {
            }
        }
        lifecycle.coroutineScope.launchSafe(CoroutineExceptionHandler { _, _ -> }) {
            launchSafe {
            }

            launchSafe {
            }

            launchSafe {
            }
        }

        lifecycle.coroutineScope.launchSafe {
            FlowEventBus.subscribe(MiningEvent.UpdateMiningInfo::class).collect {
            }
        }

        lifecycle.coroutineScope.launchSafe {
            GameStateCenter.stateFlow.collect {
            }
        }

        lifecycle.coroutineScope.launchSafe(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
        }

        lifecycle.coroutineScope.launchSafe(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
        }

        componentScope.launchSafe {
            // Each MIC_CHANGE message queries the mic state again and re-renders the whole view
            // with the cached info.
            WssMessageManager.subscribe<Any>("MIC_CHANGE").collect {
                updateMicState(isMicOn())
            }
        }

        componentScope.launchSafe {
            FlowEventBus.subscribe(EventExitRoom::class).collect {
            }
        }
    }

    /**
     * Re-renders with the repository's cached info, so no network request happens on a mic change.
     */
    fun updateMicState(isMicOn: Boolean) {
        view?.update(this, componentScope, getMiningGameInfo(), isMicOn)
    }

    /**
     * Adds the increase to the stored points for display only; the repository is not updated. For
     * example, 300 stored plus 50 shows formatBalance(350). While under review it shows the
     * formatted mineral count instead, and the increase is ignored.
     */
    fun updateRedPacketPoints(increaseRedPacketPoints: Long) {
        val realRedPacketPoints = getMiningGameInfo().miningAsset.redPacketPoints
                .plus(increaseRedPacketPoints)
        view?.apply {
            if (BooleanExt.isTrue(!DangerousFuncChecker.getPersistedConfig().isNotReviewing())) {
                binding.layoutFix.redPackageView.binding.amount.text = NumberFormatter.formatWithSuffix(
                    getMiningGameInfo().miningAsset.mineralNum
                )
            } else {
                binding.layoutFix.redPackageView.binding.amount.text = MoneyUtil.formatBalance(realRedPacketPoints)
            }
        }
    }

    /**
     * Every resume fetches fresh data. The dialog is dismissed on success, on error, and in the
     * completion handler, which also covers cancellation.
     */
    override fun onResume() {
        super.onResume()
        lifecycle.coroutineScope.launchRequest(onError = { _, _, _ ->
            dismissLoadingDialog()
        }) {
            requestDataAndUpdateView()
            dismissLoadingDialog()
        }.invokeOnCompletion {
            dismissLoadingDialog()
        }
    }

    /**
     * The fragment manager is captured before createView because the children bound during
     * createView may use the butler's manager.
     */
    override fun onCreate(componentContext: ComponentContext) {
        super.onCreate(componentContext)

        logDebug("isLowMemoryDevice: ${MemoryOptimizer.isLowMemoryDevice()}")

        fragmentManager = getOwnerFragmentManager()
        butlerComponent.fragmentManager = getOwnerFragmentManager()

        // The loading dialog appears on the first entries only (for example count 3 shows it,
        // count 4 does not), and only until the claim guide is finished.
        if (MiningGameRepository.EnterRecord.count <= 3
                && !StrongGuideManager.isGuideFinished(StrongGuideManager.GuideType.CLAIM)) {
            showLoadingDialog()
        }

        createView()
        // 风控预警
        DangerousFuncChecker.addListener(riskManagementListener, "MiningGame")
        // Repository init follows view creation and listener registration, so the first data the
        // view receives comes after the view is set up.
        gameData.init()
        view?.setOnClickClaimListener { onClickClaim(it) }
        view?.setOnClickUpgradeListener { onClickUpgrade(it) }

        subscribeMessages(componentContext.lifecycle)
    }

    /**
     * Also emits Unit on the view model's unitEvents; the log records whether tryEmit accepted it.
     */
    private fun onClickUpgrade(view: View) {
        requestUpgrade(componentContext.lifecycle)
        trackMutualClick("upgrade")
        LogFacade.debug("MiningGameRootComponent", "onCreate: result=${getViewModel().unitEvents.tryEmit(Unit)}")
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        // Nothing resets this page (the fixed area's reset would pop another mining dialog), so every
        // other child loads its model here, with the view createView handed it, before its collectors start.
        children.filter { it !== fixedAreaComponent }.forEach { (it as? PageStateListener)?.onReset() }
    }

    /**
     * Clears children, runs the base destroy, destroys the view, and removes the risk listener,
     * which pairs with addListener in onCreate.
     */
    override fun dispatchDestroy() {
        children.clear()
        super.dispatchDestroy()

        view?.destroy()
        DangerousFuncChecker.removeListener(riskManagementListener)
    }

    fun showStealRecommend() {
        ComponentDisposer.dispose(this)
    }

    /**
     * Takes the view out of its parent ViewGroup, if it has one, and returns the same instance so
     * the caller can attach it elsewhere; the component keeps its reference.
     */
    fun detachView(): MiningGameView? {
        view?.let {
            val parent = it.parent
            if (parent is ViewGroup) {
                parent.removeView(it)
            }
        }
        return view
    }

    fun onMiningGameInfoUpdate(bean: MiningGameInfoBean?) {
        detach()
    }

    companion object

    /**
     * The lifecycle owner must be a Fragment; for any other owner the !! throws, which onCreate
     * does not catch.
     */
    private fun getOwnerFragmentManager(): FragmentManager {
        return (componentContext.lifecycleOwner as? Fragment)?.childFragmentManager!!
    }

}
