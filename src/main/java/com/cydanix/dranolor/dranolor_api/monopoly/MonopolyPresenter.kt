/*
 * Drives a room's Monopoly game panel. It decides when the game fragment is added, shown, hidden
 * or removed in the host fragment's child FragmentManager, and it keeps the entrance view and its
 * tip in step with the latest MonopolyBean. It registers itself as a lifecycle observer when
 * constructed, so onCreate starts the flow subscriptions whose collectors call back into it, and
 * onDestroy clears pending handler posts and unregisters it from the game presenter. Info requests
 * go out through viewModel.requestMonopolyInfo and come back on monopolyInfo. Visibility changes
 * are reported to the game presenter, to the host's onVisibilityChanged and as FlowEventBus guide
 * events.
 */
package com.cydanix.dranolor.dranolor_api.monopoly

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.common.LogManager
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.activity.RoomGamePresenter
import com.cydanix.dranolor.dranolor_api.boss.RoomBossListener
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveBinding
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseFragment
import com.velneto.monopoly.bean.MonopolyBean
import com.velneto.monopoly.bean.MonopolyEndBean
import com.velneto.monopoly.bean.MonopolyMatchBean
import com.velneto.monopoly.dialog.MonopolyEndDialog
import com.velneto.monopoly.dialog.MonopolyMatchFailDialog
import com.velneto.monopoly.fragment.MonopolyFragment
import com.velneto.monopoly.vm.MonopolyViewModel
import app.event.CodeEvent
import app.event.FlowEventBus
import app.game.GameVisibilityListener
import app.event5.MonopolyGuideEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.mining.model.MiningEvent.MiningUpGradeEvent as MiningUpgradeEvent
import app.monopoly2.DisplayMode
import app.monopoly2.MonopolyDisplayState
import app.monopoly2.isShown
import events.MonopolyEvent
import dranolor.room.callback.DranoLorRoomCallback
import room.gameentry.RoomGameStatus
import room.gameentry.RoomGameType
import app.utils.sound.AnalyticsTracker2
import app.wss2.WssMessageManager
import kotlinx.coroutines.Dispatchers

/**
 * outerInterface supplies the isSupportRoom and isShowOthers gates that every show decision
 * checks. gamePresenter is optional, and each call to it is skipped when it is null.
 */
class MonopolyPresenter(
    internal val viewModel: MonopolyViewModel,
    internal val fragment: BaseFragment,
    internal val roomId: Int,
    internal val view: DranoLorRoomCallback,
    private val gamePresenter: RoomGamePresenter?,
    private val outerInterface: MonopolyHost
) : DefaultLifecycleObserver, RoomBossListener {
    /**
     * Set only by addMonopoly and cleared only by removeMonopoly. handleMonopolyFragment compares
     * it with the tagged fragment to detect an add that is committed but not yet executed.
     */
    private var monopolyFragment: MonopolyFragment? = null

    /**
     * Stays null until onCreateView runs, and entrance and tip updates do nothing while it is
     * null.
     */
    private var binding: FragmentPublicLiveBinding? = null
    private var openCount = 0

    /**
     * While active, this job makes showTipAnim return early.
     */
    private var tipAnimJob: Job? = null

    /**
     * Timer that hides the tip after 15 seconds. clearTipViews cancels it.
     */
    private var tipHideJob: Job? = null

    /**
     * Last bean passed to updateEntranceView. removeMonopoly and onRoomModeChanged reuse it, and
     * while it is null onRoomModeChanged requests fresh info instead.
     */
    internal var bean: MonopolyBean? = null
        private set

    /**
     * Records the last fragment transaction committed; it is only written in this class.
     */
    private var state: DisplayMode = DisplayMode.Default

    /**
     * Main-thread handler for delayed posts. onDestroy removes all of its callbacks, so none of
     * them fire after destruction.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        // A lifecycle registry replays missed events to a newly added observer, so onCreate and
        // the subscriptions still run if the fragment is already created.
        fragment.lifecycle.addObserver(this)
        gamePresenter?.registerGamePresenter(RoomGameType.Monopoly, this)
    }

    fun onCreateView(viewBinding: FragmentPublicLiveBinding?) {
        binding = viewBinding
        fragment.lifecycleScope.launch {
            // The delay runs on the fragment's lifecycleScope, so the request is dropped if the
            // fragment is destroyed first.
            delay(500)
            sendAutoOpen(view.isAutoOpenMonopoly())
        }
    }

    fun onPageHidden() {
        gamePresenter?.notifyGameShowStatusChange(RoomGameType.Monopoly, RoomGameStatus.PageHide)
        outerInterface.onVisibilityChanged(RoomGameType.Monopoly, View.INVISIBLE)
    }

    fun onPageShown() {
        monopolyFragment?.let { fragment ->
            if (fragment.isAdded) {
                // Posting through the handler lets onDestroy cancel this call. isAdded is checked
                // when the call is posted, not when it runs.
                handler.postDelayed({
                    fragment.sendEventToGameEngine("show_game")
                }, 500)
            }
        }
        gamePresenter?.notifyGameShowStatusChange(RoomGameType.Monopoly, RoomGameStatus.PageShowAfter)
        openCount++
        AnalyticsTracker2.trackScreen("20")
        FlowEventBus.tryEmit(MonopolyGuideEvent(EVENT_OPEN_MONOPOLY))
        clearTipViews()
        // 0 is the value of View.VISIBLE; it pairs with INVISIBLE in onPageHidden and GONE in
        // onPageClose.
        outerInterface.onVisibilityChanged(RoomGameType.Monopoly, 0)
    }

    fun onPageShowBefore() {
        gamePresenter?.notifyGameShowStatusChange(RoomGameType.Monopoly, RoomGameStatus.PageShowBefore)
    }

    fun onPageClose() {
        gamePresenter?.notifyGameShowStatusChange(RoomGameType.Monopoly, RoomGameStatus.PageClose)
        outerInterface.onVisibilityChanged(RoomGameType.Monopoly, View.GONE)
    }

    fun onRoomModeChanged() {
        LogManager.d("MonopolyPresenter onRoomModeChanged", true)
        // With a known bean, the entrance is recomputed against the current room gates. Otherwise
        // a fresh info request is sent with source 0.
        bean?.let { updateEntranceView(it) } ?: sendAutoOpen(view.isAutoOpenMonopoly())
    }

    fun removeMonopoly() {
        val fm = fragment.childFragmentManager
        val oldChild = fm.findFragmentByTag(MONOPOLY_FRAGMENT_TAG)
        // state becomes Removed only when a tagged fragment exists. The field reset, the close
        // notice, the tip check and the room sync run in every case.
        oldChild?.let {
            fm.beginTransaction().remove(it).commit()
            state = DisplayMode.Removed
        }
        monopolyFragment = null
        onPageClose()
        if (shouldShowTip(bean)) {
            showTipAnim()
        }
        notifyRoomSync()
        LogManager.d("removeMonopoly", true)
    }

    fun sendAutoOpen(isAutoOpenMonopoly: Boolean, source: Int = 0) {
        // The result arrives later on viewModel.monopolyInfo, which subscribeMonopolyMessage
        // collects.
        viewModel.requestMonopolyInfo(roomId, isAutoOpenMonopoly, source)
    }

    fun refreshGold(){
        monopolyFragment?.let { it.sendEventToGameEngine("richman_gold_refresh") }
    }

    fun showEndDialog(data: MonopolyEndBean) {
        val fm = fragment.childFragmentManager
        // Any existing end dialog is dismissed first, so only the newest result is shown.
        // dismissAllowingStateLoss also works after state has been saved.
        fm.findFragmentByTag(MONOPOLY_END_DIALOG_TAG)?.let {
            if (it is MonopolyEndDialog) {
                it.dismissAllowingStateLoss()
            }
        }
        val newDialog = MonopolyEndDialog.newInstance(data)
        newDialog.show(fm, MONOPOLY_END_DIALOG_TAG)
    }

    fun showMatchFailDialog(bean: MonopolyMatchBean) {
        if (!fragment.isAdded) {
            return
        }
        // Unlike showEndDialog, this keeps an existing match-fail dialog and drops the new bean.
        if (fragment.childFragmentManager.findFragmentByTag(MONOPOLY_MATCH_FAIL_DIALOG) != null) {
            return
        }
        val dialog = MonopolyMatchFailDialog.newInstance(bean)
        dialog.show(fragment.childFragmentManager, MONOPOLY_MATCH_FAIL_DIALOG)
    }

    fun showMonopoly() {
        val fm = fragment.childFragmentManager
        val child = fm.findFragmentByTag(MONOPOLY_FRAGMENT_TAG)
        // Only an existing tagged fragment is shown. Without one, nothing is committed and no
        // page-shown notices go out.
        if (child != null) {
            fm.beginTransaction().show(child).commit()
            state = DisplayMode.Show
            onPageShown()
        }
        LogManager.d("showMonopoly", true)
    }

    fun showTipAnim() {
        // Returns when the binding or tip view is missing, or while an earlier tipAnimJob is still
        // active.
        val tipView = binding?.entranceBinding?.monopolyEnterView?.getTipView() ?: return
        if (tipAnimJob?.isActive == true) {
            return
        }
        AnalyticsTracker2.trackScreen("22")
        binding?.entranceBinding?.monopolyEnterView?.getTipView()?.let {
            ViewUtils.show(it)
        }
        tipAnimJob = viewModel.viewModelScope.launchSafe {
            ViewUtils.show(tipView)
        }
        // Cancelling the previous timer first makes the 15 seconds count from the latest call that
        // passed the guard.
        tipHideJob?.cancel()
        tipHideJob = viewModel.viewModelScope.launchSafe {
            delay(15_000)
            clearTipViews()
        }
    }

    /**
     * Each source is collected in its own coroutine on the fragment's lifecycleScope, so every one
     * of them stops when the fragment is destroyed. Each collector receives this presenter.
     */
    fun subscribeMonopolyMessage() {
        fragment.lifecycleScope.launchSafe {
            viewModel.monopolyInfo.collect(BeanCollector(this@MonopolyPresenter))
        }
        fragment.lifecycleScope.launch {
            viewModel.monopolyMatchFlow.collect(MatchCollector(this@MonopolyPresenter))
        }
        fragment.lifecycleScope.launchSafe {
            // The lock is fetched with the same token as the raw subscription and handed to the
            // flow.
            val randomRedPacketLock = WssMessageManager.getLock(MONOPOLY_RANDOM_RED_PACKET_TOKEN)
            // flowOn(Dispatchers.IO) runs the upstream work on IO, while collection stays on
            // lifecycleScope's main dispatcher.
            RewardMsgFlow(
                WssMessageManager.subscribeRawData(MONOPOLY_RANDOM_RED_PACKET_TOKEN),
                RewardMsgTypeToken().type, MONOPOLY_RANDOM_RED_PACKET_TOKEN, randomRedPacketLock
            ).flowOn(Dispatchers.IO)
                .collect(RewardMsgCollector(this@MonopolyPresenter))
        }
        fragment.lifecycleScope.launchSafe {
            val endLock = WssMessageManager.getLock(MONOPOLY_REWARD_TOKEN)
            MonopolyEndMsgFlow(
                WssMessageManager.subscribeRawData(MONOPOLY_REWARD_TOKEN),
                MonopolyEndMsgTypeToken().type, MONOPOLY_REWARD_TOKEN, endLock
            ).flowOn(Dispatchers.IO)
                .collect(
                    EndMsgCollector(this@MonopolyPresenter))
        }

        fragment.lifecycleScope.launchSafe { //骰子变动
            val endLock = WssMessageManager.getLock(MONOPOLY_DICE_CHANGE_TOKEN)
            MonopolyDiceChangeMsgFlow(
                WssMessageManager.subscribeRawData(MONOPOLY_DICE_CHANGE_TOKEN),
                MonopolyDiceChangeMsgTypeToken().type, MONOPOLY_DICE_CHANGE_TOKEN, endLock
            ).flowOn(Dispatchers.IO)
                .collect(MonopolyDiceChangeCollector<Any>(this@MonopolyPresenter))
        }

        // Bus events for MonopolyEvent, CodeEvent and MiningUpgradeEvent each get their own
        // collector.
        fragment.lifecycleScope.launchSafe {
            FlowEventBus.subscribe(MonopolyEvent::class).collect(
                EventCollector(this@MonopolyPresenter)
            )
        }
        fragment.lifecycleScope.launchSafe {
            FlowEventBus.subscribe(CodeEvent::class).collect(StateCollector(this@MonopolyPresenter))
        }
        fragment.lifecycleScope.launchSafe {
            FlowEventBus.subscribe(MiningUpgradeEvent::class)
                .collect(RewardCollector(this@MonopolyPresenter))
        }

    }

    fun updateEntranceView(bean: MonopolyBean) {
        // The bean is stored before anything else, so later removeMonopoly and onRoomModeChanged
        // calls see it. Visibility follows the same three-way AND as canShowMonopoly: a shown bean
        // in a supported room stays hidden when isShowOthers is false.
        this.bean = bean
        val isShowForServer = bean.isShown()
        val isSupportRoom = outerInterface.isSupportRoom()
        val isShowOthers = outerInterface.isShowOthers()
        val isShow = isShowForServer && isSupportRoom && isShowOthers
        LogManager.d("MonopolyPresenter $ isSupportRoom ->  $isSupportRoom  isShowOthers -> $isShowOthers isShowForServer -> $isShowForServer", true)
        binding?.entranceBinding?.monopolyEnterView?.updateView(
            MonopolyDisplayState(
                isShow = isShow,
                totalDice = bean.totalDice,
                levelLimit = bean.levelLimit,
                isPlayAnimation = true
            )
        )
    }

    override fun onRoomBossChanged() {
        // With isOpenGame false, handleMonopolyFragment removes any attached game fragment,
        // provided its isShowOthers and isAdded checks pass.
        this.handleMonopolyFragment(false, false)
    }


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        subscribeMonopolyMessage()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // This drops pending show_game posts and auto-open posts.
        handler.removeCallbacksAndMessages(null)
        gamePresenter?.unregisterGamePresenter(RoomGameType.Monopoly)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * commit is asynchronous, so a lookup by tag can still return null right after this call. The
     * field is set first so handleMonopolyFragment can detect that window. onPageShowBefore and
     * onPageShown bracket the transaction.
     */
    fun addMonopoly(fm: FragmentManager) {
        onPageShowBefore()
        monopolyFragment = MonopolyFragment.newInstance(roomId.toString())
        fm.beginTransaction().replace(R.id.monopoly_container, monopolyFragment!!, MONOPOLY_FRAGMENT_TAG).commit()
        state = DisplayMode.Replace
        LogManager.d("addMonopoly replace", true)
        onPageShown()
    }

    fun onBeanReceived(bean: MonopolyBean) {
        // Auto-open needs both the bean's flag and canShowMonopoly. The open itself is a bus event
        // posted 800 ms later, not a direct call.
        val shouldAutoOpen = bean.isAutoOpenMonopoly && canShowMonopoly(bean)
        if (shouldAutoOpen) {
            handler.postDelayed({
                FlowEventBus.tryEmit(MonopolyEvent(7))
            }, 800L)
        }
        notifyAutoOpenState(shouldAutoOpen)
        // The tip is offered only when the game is not auto-opening.
        if (!shouldAutoOpen && shouldShowTip(bean)) {
            showTipAnim()
        }
    }

    /**
     * Returns early if isShowOthers is false or the host fragment is detached. If isOpenGame and
     * isSupportRoom are not both true, any attached game is removed. Otherwise isHideGame hides
     * the game; without it, a missing fragment is added, a hidden one is shown and a visible one
     * is left alone. For example, isOpenGame true, a supported room, no tagged fragment and a null
     * field lead to addMonopoly.
     */
    fun handleMonopolyFragment(isOpenGame: Boolean, isHideGame: Boolean = false) {
        try {
            if (!outerInterface.isShowOthers()) {
                LogManager.d("handleMonopolyFragment not show", true)
                return
            }
            if (!fragment.isAdded) {
                LogManager.d("handleMonopolyFragment isAdded = false", true)
                return
            }
            val isSupportRoom = outerInterface.isSupportRoom()
            val isShowMonopoly = isOpenGame && isSupportRoom
            LogManager.d("handleMonopolyFragment isOpenGame -> $isOpenGame, isHide -> $isHideGame, isSupportRoom -> $isSupportRoom, isShowMonopoly -> $isShowMonopoly", true)
            val fm = fragment.childFragmentManager
            val monopolyFragment = fm.findFragmentByTag(MONOPOLY_FRAGMENT_TAG)
            if (!isShowMonopoly) {
                if (monopolyFragment != null) {
                    removeMonopoly()
                }
                return
            }
            if (!isHideGame) {
                if (monopolyFragment == null) {
                    // The lookup is null but the field is set, so an add is still pending and a
                    // repeated tap must not add a second fragment.
                    if (this.monopolyFragment != null) {
                        LogManager.d("handleMonopolyFragment double click", true)
                        return
                    }
                    addMonopoly(fm)
                } else if (monopolyFragment.isHidden) {
                    LogManager.d("handleMonopolyFragment before hidden", true)
                    showMonopoly()
                } else {
                    LogManager.d("handleMonopolyFragment has exist", true)
                }
            } else {
                hideMonopoly()
            }
        } catch (t: Throwable) {
            // Any throwable from the checks or transactions is logged here and never reaches the
            // caller.
            LogManager.d("handleMonopolyFragment Throwable -> ${Log.getStackTraceString(t)}", true)
        }

    }

    fun hideMonopoly() {
        val fm = fragment.childFragmentManager
        val child = fm.findFragmentByTag(MONOPOLY_FRAGMENT_TAG)
        // The hide commits only when the fragment exists, but onPageHidden is sent in every case.
        if (child != null) {
            fm.beginTransaction().hide(child).commit()
            state = DisplayMode.Hide
        }
        onPageHidden()
        LogManager.d("hideMonopoly", true)
    }

    fun clearTipViews() {
        // Cancelling the timer stops it from hiding the tip later, after a new showTipAnim call.
        tipAnimJob?.cancel()
        tipHideJob?.cancel()
        binding?.entranceBinding?.monopolyEnterView?.getTipView()?.let {
            ViewUtils.hide(it)
        }
    }

    /**
     * Every show decision ANDs these two gates. Visibility changes go out through the inherited
     * onVisibilityChanged.
     */
    interface MonopolyHost : GameVisibilityListener {
        fun isSupportRoom(): Boolean
        fun isShowOthers(): Boolean
    }

    companion object {
        /**
         * Lookups by these tags are how the presenter finds out what is attached to the child
         * FragmentManager.
         */
        private const val MONOPOLY_FRAGMENT_TAG = "MonopolyFragment"
        private const val MONOPOLY_END_DIALOG_TAG = "MonopolyEndDialog"
        private const val MONOPOLY_MATCH_FAIL_DIALOG = "MonopolyMatchFailDialog"

        /**
         * Each token selects one raw subscription and its lock in WssMessageManager.
         */
        private const val MONOPOLY_RANDOM_RED_PACKET_TOKEN = "monopoly_family_random_redpacket"
        private const val MONOPOLY_REWARD_TOKEN = "monopoly_family_reward"
        private const val MONOPOLY_DICE_CHANGE_TOKEN = "monopoly_dice_recovery_notification"

        /**
         * Codes carried by MonopolyGuideEvent: auto close and auto open come from
         * notifyAutoOpenState, room sync from removeMonopoly, and open from onPageShown.
         */
        private const val EVENT_AUTO_CLOSE = 0
        private const val EVENT_AUTO_OPEN = 1
        private const val EVENT_SYNC_ROOM = 2
        private const val EVENT_OPEN_MONOPOLY = 3
    }

    fun canShowMonopoly(bean: MonopolyBean): Boolean {
        val isShowForServer = bean.isShown()
        val isSupportRoom = outerInterface.isSupportRoom()
        val isShowOthers = outerInterface.isShowOthers()
        return isShowForServer && isSupportRoom && isShowOthers
    }

    fun shouldShowTip(bean: MonopolyBean?): Boolean {
        if (bean == null) {
            return false
        }
        // The dice count must be strictly above 20% of levelLimit. With levelLimit 50 the bar is
        // 10.0, so 11 dice pass and 10 do not. canShowMonopoly must also hold.
        if ((bean.totalDice > bean.levelLimit * 0.2) && canShowMonopoly(bean)) {
            return true
        }
        return false
    }

    internal fun notifyAutoOpenState(willAutoOpen: Boolean) {
        // Exactly one of the two codes is emitted for each received bean.
        if (willAutoOpen) {
            FlowEventBus.tryEmit(MonopolyGuideEvent(EVENT_AUTO_OPEN))
        } else {
            FlowEventBus.tryEmit(MonopolyGuideEvent(EVENT_AUTO_CLOSE))
        }
    }

    fun notifyRoomSync() {
        FlowEventBus.tryEmit(MonopolyGuideEvent(EVENT_SYNC_ROOM))
    }
}
