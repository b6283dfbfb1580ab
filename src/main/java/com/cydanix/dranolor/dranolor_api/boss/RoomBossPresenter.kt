/*
 * Runs a room's boss feature inside a host fragment: it adds, shows, hides or removes the boss
 * page fragment in its container, keeps the entry button and its tip in step with boss info, and
 * opens a one-off open dialog. Boss info from the view model flows into updateEnterView, which
 * reports entry status and flips the active flag. Page changes go through handleRoomBossFragment,
 * which checks listener and config gates before it acts. Each page transition is reported to the
 * game presenter as a RoomGameStatus and to the listener as a View visibility. Subscriptions start
 * in the host's onCreate, and pending handler work is dropped in onDestroy.
 */
package com.cydanix.dranolor.dranolor_api.boss

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.config2.ConfigManager.getActiveConfigPref
import bosslog.RoomBossLogger
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.activity.RoomGamePresenter
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveBinding
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.feature.game_caravan.vm.GameCaravanViewModel
import com.velneto.bean.RoomBossCallInfo
import com.velneto.bean.RoomBossInfoBean
import com.velneto.bean.RoomBossAttackMsgBean
import com.velneto.bean.RoomBossOpenMsgBean
import com.alrivio.core.common.data.live.RoomExpMsgBean
import com.velneto.dialog.RoomBossOpenDialog
import com.velneto.fragment.RoomBossFragment
import com.velneto.vm.RoomBossViewModel
import app.event.FlowEventBus
import app.event.WithdrawEvent
import app.game.GameVisibilityListener
import room.gameentry.RoomActivityBannerConfig
import room.gameentry.RoomActivityType
import room.gameentry.RoomGameEnterInfoChangeEvent
import room.gameentry.RoomGameStatus
import room.gameentry.RoomGameType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.random.Random
import dranolor.room.callback.DranoLorRoomCallback
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.client.NetworkManager
import app.party.PartyApi
import app.boss.RoomBossDisplayMode
import app.boss.RoomBossEnterInfo
import app.boss.isBossEnded
import app.boss.isProgressComplete
import roomevent.RoomClickEvent
import app.wss2.WssMessageManager

/**
 * During construction the presenter registers as a lifecycle observer of the host and as the
 * RoomBoss game presenter. isNeedAutoOpenBoss forces auto-open on every request, whatever the
 * config says.
 */
class RoomBossPresenter(
    private val iView: DranoLorRoomCallback,
    private val parentFra: Fragment,
    private val mRoomBossViewModel: RoomBossViewModel,
    private val mGameCaravanViewModel: GameCaravanViewModel,
    val gamePresenter: RoomGamePresenter?,
    val isNeedAutoOpenBoss: Boolean,
    private val listener: RoomBossListener,
) : DefaultLifecycleObserver, IRoomBossPresenter {

    companion object

    /**
     * Set by addRoomBoss before its transaction runs and cleared only by removeRoomBoss, so hiding
     * keeps it. handleRoomBossFragment reads it to reject a second add while the first is still
     * pending.
     */
    var bossFragment: RoomBossFragment? = null
        private set
    private var connectionCallback: WithdrawEvent? = null
    private var openDialog: RoomBossOpenDialog? = null
    /**
     * Holds isProgressComplete of the last boss info seen by updateEnterView. It changes only
     * there, and each change triggers banner and GameStart/GameEnd notifications.
     */
    private var isBossActiveFlag = false
    /**
     * Result of isShowEnter from the latest updateEnterView. While it is false,
     * showEnterTipsIfNeeded does nothing.
     */
    var isEnterShown = false
        private set
    var isBossPageShown = false
    private var binding: FragmentPublicLiveBinding? = null
    // 入口提示文案是否正在展示中
    var isEntryTipShowing = false
        private set
    /**
     * animJob is the 15-second auto-hide timer for the tip, tipsJob runs the tip loop, and
     * addBossJob is the pending add. Each is cancelled or checked before it is replaced, so at
     * most one of each runs.
     */
    private var animJob: Job? = null
    private var tipsJob: Job? = null
    private var addBossJob: Job? = null

    init {
        // addObserver replays missed lifecycle events synchronously, so if the host is already
        // created, onCreate runs here, before the properties declared below this block are
        // initialised.
        parentFra.lifecycle.addObserver(this)
        gamePresenter?.registerGamePresenter(RoomGameType.RoomBoss, this)
    }
    /**
     * Records the last transaction this presenter applied: Replace after an add, then Show, Hide
     * or Removed. It stays Default until the first one. Show, hide and remove update it only when
     * a tagged fragment was found.
     */
    var bossState = RoomBossDisplayMode.Default
        private set
    /**
     * A main-looper handler for the delayed show_game event and for randomised requests; onDestroy
     * clears all of its callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Inverts the dialog's report. A boss that has not finished calls
     * handleRoomBossFragment(false), which removes any page. A finished boss (false) asks for the
     * page to open.
     */
    private var openDialogListener: RoomBossOpenDialog.OuterInterface = object : RoomBossOpenDialog.OuterInterface {
        override fun autoState(isBossNotFinish: Boolean) {
            RoomBossLogger.logMessage("openDialogListener.autoState isBossNotFinish -> $isBossNotFinish",true)
            handleRoomBossFragment(!isBossNotFinish)
        }
    }

    /**
     * Fills DranoLorState.flagOverride at most once. It becomes true when the leader's agent_id is
     * above 0, for example 42, and false for 0 or a null member. A value already set skips the
     * network call. An empty leader id leaves the flag null, so a later call tries again.
     */
    private suspend fun ensureCoinMerchantChecked() {
        if (DranoLorState.flagOverride != null) return
        val room = DranoLorState.currentRoom
        val leaderId = room?.ext?.leader?.id.orEmpty()
        if (leaderId.isEmpty()) {
            RoomBossLogger.logMessage("ensureCoinMerchantChecked: leaderId is empty", true)
            return
        }
        try {
            val member = NetworkManager.createService(PartyApi::class.java).fetchMemberInfo(leaderId)
            val agentId = member?.agent_id ?: 0L
            DranoLorState.flagOverride = agentId > 0L
            RoomBossLogger.logMessage(
                "ensureCoinMerchantChecked: result=${DranoLorState.flagOverride}",
                true
            )
        } catch (t: Throwable) {
            // Rethrowing cancellation lets the add job stop when the host scope is cancelled,
            // instead of going on to add the fragment.
            if (t is CancellationException) throw t
            // 查询失败不阻塞正常打开流程
            RoomBossLogger.logException("RoomBossPresenter", "ensureCoinMerchantChecked failed, continue opening game: ${t.message}", t)
        }
    }

    private fun addRoomBoss(fragmentManager: FragmentManager) {
        // The merchant check suspends before bossFragment is assigned, so during that wait this
        // job check, not the bossFragment check in handleRoomBossFragment, is what stops a second
        // add.
        if (addBossJob?.isActive == true) return
        addBossJob = parentFra.lifecycleScope.launchSafe {
            ensureCoinMerchantChecked()
            onPageShowBefore()
            val room = DranoLorState.currentRoom
            val fragment = RoomBossFragment.newInstance(room?.id)
            bossFragment = fragment
            // replace swaps out whatever sits in bossContainer. The "RoomBossFragment" tag is what
            // the find, show, hide and remove paths look up.
            fragmentManager.beginTransaction()
                .replace(
                    ViewIds2.bossContainer,
                    fragment,
                    "RoomBossFragment"
                )
                .commitAllowingStateLoss()
            bossState = RoomBossDisplayMode.Replace
            RoomBossLogger.logMessage("addRoomBoss replace, isCoinMerchantRoom=${DranoLorState.flagOverride}",true)
            onRoomBossShown()
        }
    }

    /**
     * Dismisses and clears only a dialog that is attached; a reference to a dialog not yet added
     * is kept.
     */
    fun dismissOpenDialog() {
        if (openDialog != null && openDialog?.isAdded == true) {
            openDialog?.dismissAllowingStateLoss()
            openDialog = null
        }
    }

    /**
     * Stops both the auto-hide timer and the tip loop before hiding, so neither can act on the
     * view afterwards.
     */
    private fun hideEntryTips(rootView: ConstraintLayout) {
        animJob?.cancel()
        animJob = null
        cancelTipsJob(rootView)
        isEntryTipShowing = false
        ViewUtils.hide(rootView)
    }

    /**
     *
     * @param isOpenBoss Boolean 是否展示 Boss
     * @param isHideBoss Boolean 是否隐藏 Boss 页面
     * @param isForceOpen Boolean 页面已隐藏时是否重新展示
     */
    fun handleRoomBossFragment(isOpenBoss: Boolean, isHideBoss: Boolean = false, isForceOpen: Boolean = false) {
        // Order of checks: the listener gate and an attached host come first. The page may then
        // exist only when isOpenBoss, the support-room check and the config switch are all true;
        // otherwise any tagged fragment is removed. Hide wins over open, and an existing fragment
        // is re-shown only when it is hidden and forced. Only then is a new one added. Example:
        // open=true, support=true, switch=false gives isShowRoomBoss=false, so the page is
        // removed. Throwables are logged, not rethrown.
        try {
            if(!listener.isShowRoomBoss()) {
                RoomBossLogger.logMessage("handleRoomBossFragment not show", true)
                return
            }
            if(!parentFra.isAdded) {
                RoomBossLogger.logMessage("handleRoomBossFragment isAdded = false", true)
                return
            }
            val showForSupportRoom = listener.isSupportRoom()
            // A missing config or a missing room_boss_cfg counts as switched off.
            val isShowForConfig = getActiveConfigPref().get()?.room_boss_cfg?.is_switch ?: false
            val isShowRoomBoss = isOpenBoss && showForSupportRoom && isShowForConfig
            RoomBossLogger.logMessage("handleRoomBossFragment isOpenBoss -> $isOpenBoss, isHide -> $isHideBoss, isForceOpen -> $isForceOpen,isSupportRoom -> $showForSupportRoom, isShowForConfig -> $isShowForConfig, isShowRoomBoss -> $isShowRoomBoss", true)
            val fragmentManager = parentFra.childFragmentManager
            // This local shadows the property. It is what the fragment manager holds now, while
            // this.bossFragment is what addRoomBoss created, which may still be pending.
            var bossFragment = fragmentManager.findFragmentByTag("RoomBossFragment")
            if(!isShowRoomBoss) {
                // 仅在有 boss fragment 时才移除
                if (bossFragment != null) {
                    removeRoomBoss()
                }
                return
            }

            if (!isHideBoss) {
                if(bossFragment != null) {
                    if(bossFragment.isHidden && isForceOpen) {
                        RoomBossLogger.logMessage("handleRoomBossFragment before hidden", true)
                        showRoomBoss()
                    } else {
                        RoomBossLogger.logMessage("handleRoomBossFragment has exist", true)
                    }
                    return
                }
                // The tag lookup misses a fragment whose add has not been executed yet, so this
                // reference is what blocks a duplicate add.
                if(this.bossFragment != null) {
                    RoomBossLogger.logMessage("handleRoomBossFragment double click", true)
                    return
                }
                addRoomBoss(fragmentManager)
            } else {
                hideRoomBoss()
            }
        } catch (e: Throwable) {
            RoomBossLogger.logMessage(
                "handleRoomBossFragment Throwable -> ${Log.getStackTraceString(e)}",
                true
            )
        }
    }

    /**
     * notifyPageHide fires even when no fragment carries the tag, while bossState changes only
     * when one does.
     */
    private fun hideRoomBoss() {
        val fragmentManager = parentFra.childFragmentManager
        fragmentManager
            .findFragmentByTag(
                "RoomBossFragment"
            )
            ?.let {
                fragmentManager
                    .beginTransaction()
                    .hide(it)
                    .commitAllowingStateLoss()
                bossState = RoomBossDisplayMode.Hide
            }
        RoomBossLogger.logMessage("hideRoomBoss", true)
        notifyPageHide()
    }

    /**
     * Returns true only when the boss has not ended, the room is supported, the config switch is
     * on and the listener allows it. For example, an ended boss gives false whatever the other
     * three are.
     */
    private fun isShowEnter(roomBossInfo: RoomBossInfoBean, isSupportRoom: Boolean, isShowRoomBoss: Boolean): Boolean {
        val isAllFinish = roomBossInfo.isBossEnded()
        val isShowForConfig = getActiveConfigPref().get()?.room_boss_cfg?.is_switch ?: false
        val isShow = !isAllFinish && isSupportRoom && isShowForConfig && isShowRoomBoss
        RoomBossLogger.logMessage("isShowEnter :: isAllFinish=$isAllFinish, isSupportRoom=$isSupportRoom, isShowForConfig=$isShowForConfig, isShowRoomBoss=$isShowRoomBoss, result=$isShow", true)
        return isShow
    }

    fun isBossActive(): Boolean {
        return isBossActiveFlag
    }

    fun setBinding(binding: FragmentPublicLiveBinding?) {
        this.binding = binding
    }

    /**
     * Hiding keeps the fragment, so listeners get INVISIBLE. notifyPageClose follows a removal and
     * maps to GONE.
     */
    private fun notifyPageHide() {
        gamePresenter?.notifyGameShowStatusChange(RoomGameType.RoomBoss, RoomGameStatus.PageHide)
        listener.onVisibilityChanged(RoomGameType.RoomBoss, View.INVISIBLE)
    }

    private fun notifyPageClose() {
        gamePresenter?.notifyGameShowStatusChange(RoomGameType.RoomBoss, RoomGameStatus.PageClose)
        listener.onVisibilityChanged(RoomGameType.RoomBoss, View.GONE)
    }

    /**
     * Used after both an add and a re-show. show_game goes out 500 ms later only if the fragment
     * was attached when this ran. onDestroy drops a post that is still pending.
     */
    private fun onRoomBossShown() {
        val fragment = bossFragment
        if(fragment != null && fragment.isAdded) {
            handler.postDelayed({
                fragment.sendEventToGameEngine("show_game")
            }, 500L)
        }
        gamePresenter?.notifyGameShowStatusChange(RoomGameType.RoomBoss, RoomGameStatus.PageShowAfter)
        listener.onVisibilityChanged(RoomGameType.RoomBoss, View.VISIBLE)
    }

    private fun onPageShowBefore() {
        gamePresenter?.notifyGameShowStatusChange(RoomGameType.RoomBoss, RoomGameStatus.PageShowBefore)
    }

    /**
     * A boss change closes the page: with isOpenBoss false, any existing tagged fragment is
     * removed.
     */
    override fun onRoomBossChanged() {
        handleRoomBossFragment(false)
    }

    override fun onRoomBossUpdated() {
        super.onRoomBossUpdated()
        updateEnterView(mRoomBossViewModel.bossInfo.value)
    }

    /**
     * bossFragment is cleared even when no tagged fragment exists, so the next open path can add
     * again. The page-close notice is sent on every call.
     */
    private fun removeRoomBoss() {
        val fragmentManager = parentFra.childFragmentManager
        fragmentManager
            .findFragmentByTag(
                "RoomBossFragment"
            )?.let {
                fragmentManager
                    .beginTransaction()
                    .remove(it)
                    .commitAllowingStateLoss()
                bossState = RoomBossDisplayMode.Removed
            }

        bossFragment = null

        RoomBossLogger.logMessage("removeRoomBoss", true)

        notifyPageClose()
    }

    /**
     * Auto-open applies when the constructor flag or the config's isAutoForEnter is set. Fragment
     * handling is passed only when the caller asks and auto-open applies; entry handling only when
     * the caller asks and auto-open does not. Example: both asked with shouldAutoOpen=false sends
     * (false, true). At most one of the two flags is sent as true.
     */
    private fun requestRoomBoss(source: Int, isHandleFragment: Boolean, isHandleEnter: Boolean) {
        parentFra.lifecycleScope.launchSafe {
            val config = getActiveConfigPref().get()?.room_boss_cfg
            val shouldAutoOpen = isNeedAutoOpenBoss || (config?.isAutoForEnter ?: false)
            RoomBossLogger.logMessage("requestRoomBoss source:$source isHandleFragment:$isHandleFragment shouldAutoOpen:$shouldAutoOpen isNeedAutoOpenBoss:$isNeedAutoOpenBoss isAutoForEnter:${config?.isAutoForEnter}",true)
            val room = DranoLorState.currentRoom
            mRoomBossViewModel.requestRoomBossInfo(
                room?.id,
                source,
                isHandleFragment && shouldAutoOpen,
                isHandleEnter && !shouldAutoOpen
            )
        }
    }

    private fun requestRoomBossDelayed(source: Int) {
        // nextInt excludes its upper bound, so each request waits 0 to 2999 ms and is sent with
        // both handling flags false.
        val delay = Random.nextInt(0, 3000)
        handler.postDelayed({ requestRoomBoss(source, false, false) }, delay.toLong())
    }

    /**
     * The tip appears only when the entry is currently allowed and a binding with the entry view
     * has been set.
     */
    private fun showEnterTipsIfNeeded() {
        if (!isEnterShown) return
        binding?.entranceBinding?.bossEntry?.let {
            showTipsAndAnimate(it, LocaleManager.getString2(StringRes2.bossTips))
        }
    }

    private fun showRoomBoss() {
        val fragmentManager = parentFra.childFragmentManager
        fragmentManager
            .findFragmentByTag(
                "RoomBossFragment"
            )?.let {
                fragmentManager
                    .beginTransaction()
                    .show(it)
                    .commitAllowingStateLoss()
                bossState = RoomBossDisplayMode.Show
                onRoomBossShown()
            }

        RoomBossLogger.logMessage("showRoomBoss", true)
    }

    /**
     * The tag lookup prevents a second dialog. Without a current room, the call info gets an empty
     * id and not-followed.
     */
    private fun showOpenDialog(roomBossInfoBean: RoomBossInfoBean) {
        if (!parentFra.isAdded) return

        val existed = parentFra.childFragmentManager.findFragmentByTag("RoomBossOpenDialog")
        if (existed != null) return

        val dialog = RoomBossOpenDialog.newInstance(
            roomBossInfoBean,
            RoomBossCallInfo(
                DranoLorState.currentRoom?.id ?: "",
                DranoLorState.currentRoom?.is_followed() ?: false
            )
        ).apply {
            outerInterface = openDialogListener
        }
        dialog.show(parentFra.childFragmentManager, "RoomBossOpenDialog")
        openDialog = dialog
    }

    private fun showTips(entry: ConstraintLayout, text: CharSequence) {
        entry.findViewById<TextView>(ViewIds2.tipsText)?.text = text
        ViewUtils.show(entry)
        tipsJob?.cancel()
        // Under repeatOnLifecycle(STARTED), the loop is cancelled when the host drops below
        // STARTED and a new TipsLoopTask starts each time it returns.
        tipsJob = parentFra.lifecycle.coroutineScope.launchSafe {
            parentFra.repeatOnLifecycle(Lifecycle.State.STARTED) {
                TipsLoopTask(entry).loop(this)
            }
        }
        // The click opens the page when progress is complete and otherwise closes it; for example,
        // incomplete progress calls handleRoomBossFragment(false). Then the tip is hidden.
        entry.setOnNoDoubleClickListener {
            handleRoomBossFragment(mRoomBossViewModel.bossInfo.value.isProgressComplete())
            binding?.entranceBinding?.bossEntry?.let { hideEntryTips(it) }
        }
    }

    private fun showTipsAndAnimate(withdrawEntry: ConstraintLayout, text: CharSequence) {
        showTips(withdrawEntry, text)
        isEntryTipShowing = true
        animJob?.cancel()
        // After 15 seconds the tip hides itself, unless the host has been detached by then.
        animJob = parentFra.lifecycleScope.launchSafe {
            delay(15000L)
            if (!parentFra.isAdded) return@launchSafe
            binding?.entranceBinding?.bossEntry?.let { hideEntryTips(it) }
        }
    }

    /**
     * Stops only the tip loop; the auto-hide timer is cancelled separately in hideEntryTips.
     */
    private fun cancelTipsJob(withdrawEntry: ConstraintLayout) {
        tipsJob?.cancel()
    }

    private fun updateEnterView(roomBossInfo: RoomBossInfoBean) {
        val isSupportRoom = listener.isSupportRoom()
        val isShowRoomBoss = listener.isShowRoomBoss()
        val showForEnter = isShowEnter(roomBossInfo, isSupportRoom, isShowRoomBoss)
        isEnterShown = showForEnter  // 更新成员变量
        RoomBossLogger.logMessage("RoomBossPresenter updateEnterView ${this.hashCode()} clientSource:${roomBossInfo.clientSource} isSupportRoom:$isSupportRoom isShowRoomBoss:$isShowRoomBoss isShow:$showForEnter isAllFinish:${roomBossInfo.isBossEnded()} ${roomBossInfo.isProgressComplete()}",true)

        val bossType = RoomActivityType.RoomBoss
        val enterInfo = RoomBossEnterInfo(showForEnter, roomBossInfo.isProgressComplete(),roomBossInfo.roomExp,roomBossInfo.needExp)
        // The same entry status is published twice, to the room callback as RoomBoss and on the
        // event bus as RoomBoss2.
        iView.notifyRoomActivityEnterStatusChange(bossType, showForEnter, enterInfo)
        FlowEventBus.tryEmit(
            RoomGameEnterInfoChangeEvent(
                RoomActivityType.RoomBoss2,
                showForEnter,
                enterInfo,
                null,
            )
        )

        // Notifications fire only when isProgressComplete changes, so a first call with incomplete
        // progress and the flag still false sends none. Example: false to true sends a banner
        // config with false and GameStart. True to false sends true and GameEnd, and also hides
        // the tip.
        val wasActive = isBossActiveFlag
        val isActive = roomBossInfo.isProgressComplete()
        isBossActiveFlag = isActive

        if (wasActive != isActive) {
            val activityType = RoomActivityType.RoomBoss
            iView.notifyRoomActivityBannerConfig(RoomActivityBannerConfig(!isActive, activityType))
            gamePresenter?.notifyGameShowStatusChange(
                RoomGameType.RoomBoss,
                if (isBossActiveFlag) RoomGameStatus.GameStart else RoomGameStatus.GameEnd
            )
            if (!isBossActiveFlag) {
                binding?.entranceBinding?.bossEntry?.let { hideEntryTips(it) }
            }
        }
    }

    // ---------------------- LifecycleObserver ----------------------
    override fun onCreate(owner: LifecycleOwner) {
        // Starts eight collectors in the host's lifecycle scope: four socket message types,
        // caravan info, boss info and two bus events. They run until that scope is cancelled when
        // the host is destroyed. lifecycle.coroutineScope is the same scope as lifecycleScope.
        super.onCreate(owner)
        parentFra.lifecycleScope.launchSafe {
            WssMessageManager
                .subscribe<RoomBossOpenMsgBean>("ROOM_BOSS_OPEN")
                .collect(
                    BossOpenMessageCollector(this@RoomBossPresenter)
                )
        }

        parentFra.lifecycleScope.launchSafe {
            WssMessageManager
                .subscribe<RoomBossAttackMsgBean>("ROOM_BOSS_ATTACK")
                .collect(BossAttackMessageCollector(this@RoomBossPresenter)
                )
        }

        // Failure messages are decoded with the same bean type as attack messages.
        parentFra.lifecycleScope.launchSafe {
            WssMessageManager
                .subscribe<RoomBossAttackMsgBean>("ROOM_BOSS_FAIL")
                .collect(
                    BossFailHandler(this@RoomBossPresenter)
                )
        }

        parentFra.lifecycle.coroutineScope.launchSafe {
            WssMessageManager
                .subscribe<RoomExpMsgBean>("ROOM_EXP")
                .collect(RoomExpHandler(this@RoomBossPresenter)
                )
        }

        parentFra.lifecycleScope.launchSafe {
            mGameCaravanViewModel
                .caravanInfo
                .collect(
                    CaravanInfoCollector(this@RoomBossPresenter)
                )
        }


        parentFra.lifecycleScope.launchSafe {
            mRoomBossViewModel
                .bossInfo
                .collect(
                    BossInfoCollector(this@RoomBossPresenter)
                )
        }

        parentFra.lifecycleScope.launchSafe {
            FlowEventBus
                .subscribe(RoomClickEvent::class.java)
                .collect(
                    BossEventCollector(this@RoomBossPresenter)
                )
        }

        parentFra.lifecycleScope.launchSafe {
            FlowEventBus
                .subscribe(WithdrawEvent::class.java)
                .collect(
                    WithdrawEventCollector(this@RoomBossPresenter)
                )
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Clearing the handler means no show_game event or delayed request runs after destruction.
        // The coroutine collectors end with the lifecycle scope itself.
        handler.removeCallbacksAndMessages(null)
        gamePresenter?.unregisterGamePresenter(RoomGameType.RoomBoss)
    }

    // ---------------------- members the message/event collectors call ----------------------
    val parentFragment: Fragment get() = parentFra
    /**
     * Read-only access to the constructor dependencies and the current binding, for objects given
     * this presenter.
     */
    val liveView: DranoLorRoomCallback get() = iView
    val roomBossViewModel: RoomBossViewModel get() = mRoomBossViewModel
    val currentBinding: FragmentPublicLiveBinding? get() = binding

    /** Opens (isOpenBoss) or hides (isHideBoss) the boss page, as handleRoomBossFragment. */
    fun showBossPage(isOpenBoss: Boolean, isHideBoss: Boolean = false) = handleRoomBossFragment(isOpenBoss, isHideBoss)
    /**
     * Same as handleRoomBossFragment, with all three flags passed explicitly.
     */
    fun callHandleRoomBossFragment(isOpenBoss: Boolean, isHideBoss: Boolean, isForceOpen: Boolean) =
        handleRoomBossFragment(isOpenBoss, isHideBoss, isForceOpen)
    /**
     * Each wrapper passes its arguments unchanged to the private method of matching name, so that
     * method's rules apply.
     */
    fun callRefreshEnterView(roomBossInfo: RoomBossInfoBean) = updateEnterView(roomBossInfo)
    fun callShowEnterTips() = showEnterTipsIfNeeded()
    fun callHideEntryTips(rootView: ConstraintLayout) = hideEntryTips(rootView)
    fun callShowOpenDialog(roomBossInfoBean: RoomBossInfoBean) = showOpenDialog(roomBossInfoBean)
    fun callDismissOpenDialog() = dismissOpenDialog()
    fun callRequestRoomBoss(source: Int, isHandleFragment: Boolean, isHandleEnter: Boolean) =
        requestRoomBoss(source, isHandleFragment, isHandleEnter)
    fun callRequestRoomBossDelayed(source: Int) = requestRoomBossDelayed(source)
    fun readBossActive(): Boolean = isBossActive()
    fun setConnectionCallback(event: WithdrawEvent?) {
        connectionCallback = event
    }

    /**
     * isShowRoomBoss false stops handleRoomBossFragment before anything else happens. Both answers
     * also feed isShowEnter for the entry button.
     */
    interface RoomBossListener : GameVisibilityListener {
        fun isSupportRoom(): Boolean
        fun isShowRoomBoss(): Boolean
    }
}
