/*
 * Runs the family boss game inside a room screen by deciding when a child fragment tagged
 * "FamilyBossFragment" is added, shown, hidden or removed, and by reporting each change to the
 * optional room game presenter and to the host listener. In onCreate it subscribes to several
 * inputs: socket messages decoded by subscribeBoss, the boss and caravan view model flows, and
 * ClickEvent and WithdrawEvent on the event bus. All of these inputs lead to
 * handleFamilyBossFragment, to updateEnterView or to a delayed info refresh. The fields
 * bossFragment, fragmentState, bossOpen and openDialog hold the state that these paths share. The
 * class registers itself with the parent lifecycle on construction, and onDestroy clears the
 * pending handler posts and unregisters it from the game presenter.
 */
package com.cydanix.dranolor.dranolor_api.boss

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.boss.FamilyBossDisplayMode
import app.boss.FamilyBossEnterInfo
import app.boss.buildPublicMessages
import app.boss.isBossEnded
import app.boss.isProgressComplete
import bossevent.ClickEvent
import bosslog.FamilyBossLogger
import dranolor.room.callback.DranoLorRoomCallback
import com.google.gson.reflect.TypeToken
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.activity.RoomGamePresenter
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveBinding
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.game_caravan.vm.GameCaravanViewModel
import com.velneto.bean.FamilyBossAttackMsgBean
import com.velneto.bean.FamilyBossCallInfo
import com.velneto.bean.FamilyBossInfoBean
import com.velneto.bean.FamilyBossOpenMsgBean
import com.velneto.dialog.FamilyBossOpenDialog
import com.velneto.family.vm.FamilyBossViewModel
import com.velneto.fragment.FamilyBossFragment
import app.config2.ConfigManager
import app.event.FlowEventBus
import app.event.WithdrawEvent
import app.game.GameVisibilityListener
import room.gameentry.RoomActivityBannerConfig
import room.gameentry.RoomActivityType
import room.gameentry.RoomGameStatus
import room.gameentry.RoomGameType
import app.util5.JsonUtils
import kotlin.random.Random
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.dranolor.state.DranoLorState
import app.client.NetworkManager
import app.party.PartyApi
import app.websocket.WssMessage
import app.wss2.WssMessageManager

/**
 * Serves both as a lifecycle observer of parentFra and as a RoomBossListener, so lifecycle
 * callbacks and onRoomBossChanged can each drive it.
 */
class FamilyBossPresenter(
    private val iView: DranoLorRoomCallback,
    private val parentFra: Fragment,
    private val mFamilyBossViewModel: FamilyBossViewModel,
    private val mGameCaravanViewModel: GameCaravanViewModel,
    gamePresenter: RoomGamePresenter?,
    private val listener: FamilyBossListener
) : DefaultLifecycleObserver, RoomBossListener {
    /**
     * The host answers these two checks before any show decision, and it also receives the
     * VISIBLE, INVISIBLE and GONE changes through GameVisibilityListener.
     */
    interface FamilyBossListener : GameVisibilityListener {
        fun isSupportRoom(): Boolean
        fun isShowFamilyBoss(): Boolean
    }

    /**
     * Every use goes through a safe call, so with null the fragment is still managed but no game
     * status notifications are sent.
     */
    private val gamePresenter: RoomGamePresenter? = gamePresenter

    /**
     * Set as soon as addFamilyBoss starts and cleared only in removeFamilyBoss; while it is
     * non-null, handleFamilyBossFragment refuses to add a second fragment.
     */
    private var bossFragment: FamilyBossFragment? = null
    /**
     * Holds the most recent WithdrawEvent received by the collector in onCreate.
     */
    private var withdrawEvent: WithdrawEvent? = null
    /**
     * Set by showOpenDialog; dismissOpenDialog clears it only when the dialog is still added.
     */
    var openDialog: FamilyBossOpenDialog? = null

    /** 标记当前是否正在进行boss游戏 **/
    private var bossOpen = false

    /** 标记当前是否正在进行boss游戏 **/
    val isBossOpen: Boolean
        get() = bossOpen

    /**
     * Lifecycle addObserver brings this observer up to the parent's current state, so onCreate
     * runs even when the parent is already created.
     */
    init {
        parentFra.lifecycle.addObserver(this)
        gamePresenter?.registerGamePresenter(RoomGameType.FamilyBoss, this)
    }

    /**
     * Records the last transaction this presenter committed; only the Hide value is read, by the
     * ClickEvent type 7 branch.
     */
    private var fragmentState = FamilyBossDisplayMode.Default

    /**
     * An empty implementation that is handed to every open dialog it creates.
     */
    private var dialogListener: FamilyBossOpenDialog.OuterListener = object : FamilyBossOpenDialog.OuterListener {}
    /**
     * Main-looper handler for the delayed show_game event and the randomized refresh requests;
     * onDestroy drops everything queued on it.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun onBindingChanged(mBinding: FragmentPublicLiveBinding?) {

    }

    /**
     * 通知游戏页面已显示
     */
    private fun notifyBossShown() {
        // The show_game event goes only to an attached fragment and fires 500 ms later, after the
        // PageShowAfter and VISIBLE notifications below have already been sent.
        bossFragment?.let { fragment ->
            if (fragment.isAdded) {
                handler.postDelayed({
                    fragment.sendEventToGameEngine("show_game")
                }, 500L)
            }
        }
        // Runs even when bossFragment is null, so the status and visibility reports do not depend
        // on the delayed engine event.
        gamePresenter?.notifyGameShowStatusChange(RoomGameType.FamilyBoss, RoomGameStatus.PageShowAfter)
        // 通知监听器页面已显示
        listener.onVisibilityChanged(RoomGameType.FamilyBoss, View.VISIBLE)
    }

    /**
     * 通知游戏页面即将显示
     */
    private fun notifyBossShowBefore() {
        gamePresenter?.notifyGameShowStatusChange(RoomGameType.FamilyBoss, RoomGameStatus.PageShowBefore)
    }

    /**
     * 通知游戏页面已隐藏
     */
    private fun notifyBossHidden() {
        gamePresenter?.notifyGameShowStatusChange(RoomGameType.FamilyBoss, RoomGameStatus.PageHide)
        // 通知监听器页面已经隐藏
        listener.onVisibilityChanged(RoomGameType.FamilyBoss, View.INVISIBLE)
    }

    /**
     * 通知游戏页面已关闭
     */
    private fun notifyBossClosed() {
        gamePresenter?.notifyGameShowStatusChange(RoomGameType.FamilyBoss, RoomGameStatus.PageClose)
        // 通知监听器页面已经关闭
        listener.onVisibilityChanged(RoomGameType.FamilyBoss, View.GONE)
    }

    /** hide Family Boss */
    private fun hideFamilyBoss() {
        // commitAllowingStateLoss keeps the hide from throwing after the parent's state is saved;
        // fragmentState changes only if the tagged fragment exists, but notifyBossHidden is sent
        // in every case.
        val fragmentManager = parentFra.childFragmentManager
        fragmentManager.findFragmentByTag("FamilyBossFragment")?.let {
            fragmentManager.beginTransaction()
                .hide(it)
                .commitAllowingStateLoss()
            fragmentState = FamilyBossDisplayMode.Hide
        }
        notifyBossHidden()
        FamilyBossLogger.logMessage("hideFamilyBoss", true)
    }

    /**
     * bossFragment is cleared even when no tagged fragment was found, which lets a later open add
     * a fresh fragment.
     */
    private fun removeFamilyBoss() {
        val fragmentManager = parentFra.childFragmentManager
        fragmentManager.findFragmentByTag("FamilyBossFragment")?.let {
            fragmentManager.beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
            fragmentState = FamilyBossDisplayMode.Removed
        }
        bossFragment = null

        notifyBossClosed()
        FamilyBossLogger.logMessage("removeFamilyBoss", true)
    }

    /**
     * 检查是否可以显示boss游戏
     * @return 是否可以显示
     */
    fun canShowBoss(
        familyBossInfo: FamilyBossInfoBean, isSupportRoom: Boolean, isShowFamilyBoss: Boolean
    ): Boolean {
        // All four conditions must hold, and a missing config or family_boss_cfg counts as
        // switched off; for example, a boss that has not ended in a supported room with is_switch
        // true but isShowFamilyBoss false gives false.
        val configuration = ConfigManager.appConfig().get() as AppConfiguration?
        val familyBossCfg = configuration?.family_boss_cfg
        // 检查房间是否支持、和功能开关是否开启
        return !familyBossInfo.isBossEnded() && isSupportRoom && (familyBossCfg?.is_switch
            ?: false) && isShowFamilyBoss
    }

    /** 更新入口状态 */
    private fun updateEnterView(familyBossInfo: FamilyBossInfoBean) {
        // Reads the host flags on each call, so every view model emission re-evaluates the
        // entrance against the current room.
        val isSupportRoom: Boolean = listener.isSupportRoom()
        val isShowFamilyBoss = listener.isShowFamilyBoss()
        // 检查是否允许显示boss游戏
        val isShow = canShowBoss(familyBossInfo, isSupportRoom, isShowFamilyBoss)
        // hashCode in the log separates presenter instances when more than one room screen is
        // alive.
        FamilyBossLogger.logMessage("FamilyBossPresenter updateEnterView ${hashCode()} clientSource:${familyBossInfo.clientSource} isSupportRoom:$isSupportRoom isShowFamilyBoss:$isShowFamilyBoss isAllFinish:${familyBossInfo.isBossEnded()} isShow:${isShow} ${familyBossInfo.isProgressComplete()}", true)
        // 通知房间界面更新boss入口
        iView.notifyRoomActivityEnterStatusChange(
            RoomActivityType.FamilyBoss, isShow, FamilyBossEnterInfo(
                isShow, familyBossInfo.isProgressComplete()
            )
        )
        // 检查boss游戏开关状态是否变化
        if (!bossOpen == familyBossInfo.isProgressComplete().also {
                // The left side is evaluated with the old bossOpen before also stores the new
                // value, so the branch runs only on a change: old false and progress complete true
                // give true == true, bossOpen becomes true, the banner gets false and GameStart is
                // sent; old true and new true give false == true, so nothing is sent.
                bossOpen = it
            }) {
            // 通知房间界面更新组件位置规则及游戏状态
            iView.notifyRoomActivityBannerConfig(
                RoomActivityBannerConfig(
                    !bossOpen,
                    RoomActivityType.FamilyBoss
                )
            )
            // GameStart or GameEnd is sent only on that transition, never on repeated emissions
            // with the same progress state.
            gamePresenter?.notifyGameShowStatusChange(
                RoomGameType.FamilyBoss,
                if (bossOpen) RoomGameStatus.GameStart else RoomGameStatus.GameEnd
            )
        }
    }

    /**
     * Always passes false, which removes an existing fragment unless one of the early returns in
     * handleFamilyBossFragment applies.
     */
    override fun onRoomBossChanged() {
        handleFamilyBossFragment(false)
    }

    /**
     * Each collector below runs in parentFra.lifecycleScope and is cancelled when the parent is
     * destroyed.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // 监听开启事件
        parentFra.lifecycleScope.launchSafe {
            // Messages for other rooms are dropped; for the current room the status is set to 1
            // before the fragment is opened, and any open dialog is then dismissed.
            subscribeBoss<FamilyBossOpenMsgBean>("FAMILY_BOSS2_OPEN").collect {
                if (!parentFra.isAdded) return@collect
                FamilyBossLogger.logMessage("ROOM_BOSS_OPEN: it = $it", true)
                if (it?.roomId?.toString() != DranoLorState.currentRoom?.id) return@collect
                mFamilyBossViewModel.updateStatus(1)
                // 打开boss游戏
                handleFamilyBossFragment(true)
                dismissOpenDialog()
            }
        }
        parentFra.lifecycleScope.launchSafe {
            subscribeBoss<FamilyBossAttackMsgBean>("FAMILY_BOSS2_ATTACK").collect { entity ->
                if (!parentFra.isAdded) return@collect
                // Only messages for the current room are turned into chat lines.
                if (entity?.roomId != DranoLorState.currentRoom?.id) return@collect
                entity?.let {
                    if (it.isOver) {
                        // A finished attack triggers a refresh with source 2 after a random delay,
                        // which is queued before the chat lines below are shown.
                        requestFamilyBossDelayed(2)
                    }
                    val richTextList =
                        it.buildPublicMessages()
                    richTextList.forEach {
                        val msgBean = PublicLiveChatMsgBean().apply {
                            meta_type = "rich_text"
                            richTextBean = it
                        }
                        iView.showChatMessage(msgBean)
                    }
                }
            }
        }
        parentFra.lifecycleScope.launchSafe {
            subscribeBoss<FamilyBossAttackMsgBean>("FAMILY_BOSS2_FAIL").collect { entity ->
                if (!parentFra.isAdded) return@collect
                if (entity?.roomId != DranoLorState.currentRoom?.id) return@collect
                // A failure only schedules a refresh with source 3; the fragment itself is not
                // touched here.
                requestFamilyBossDelayed(3)
                FamilyBossLogger.logMessage("ROOM_BOSS_FAIL:: it = $entity", true)
            }
        }

        // 监听商队信息变化，刷新体力和金币
        parentFra.lifecycleScope.launchSafe {
            // Any caravan change makes an attached game engine reload strength and gold coins; it
            // does nothing when no fragment is attached.
            mGameCaravanViewModel.caravanInfo.collect {
                if (!parentFra.isAdded) return@collect
                bossFragment?.let { fragment ->
                    if (fragment.isAdded) {
                        fragment.sendEventToGameEngine("refresh_strength")
                        fragment.sendEventToGameEngine("refresh_gold_coin")
                    }
                }
            }
        }
        // 监听boss信息变化
        parentFra.lifecycleScope.launchSafe {
            // Every emission updates the entrance, but the fragment is opened or removed only when
            // isHandleFragment is set, and the progress-complete state decides which.
            mFamilyBossViewModel.info.collect {
                updateEnterView(it)
                // isHandleFragment时刷新boss的Fragment
                if (it.isHandleFragment) {
                    handleFamilyBossFragment(it.isProgressComplete())
                }
            }
        }

        // 监听boss事件
        parentFra.lifecycleScope.launchSafe {
            // Type 4, 5 or 6 closes the fragment, 2 opens it hidden, 1 opens it, and 7 handles the
            // entrance click; any other type is only logged.
            FlowEventBus.subscribe(ClickEvent::class.java)
                .collect {
                    FamilyBossLogger.logMessage("FamilyBossEvent ${it.type}", true)
                    if (it.type == 5 || it.type == 4 || 6 == it.type) {
                        handleFamilyBossFragment(false)
                    } else if (it.type == 2) {
                        handleFamilyBossFragment(true, true)
                    } else if (it.type == 1) {
                        handleFamilyBossFragment(true)
                    } else if (it.type == 7) {
                        if (parentFra.isAdded.not()) return@collect
                        val displayInfo = mFamilyBossViewModel.info.value
                        // 处于隐藏状态boss先展开
                        if (fragmentState == FamilyBossDisplayMode.Hide) {
                            handleFamilyBossFragment(true, false, true)
                        } else {
                            mFamilyBossViewModel.requestFamilyBossInfo(
                                DranoLorState.currentRoom?.id,
                                1,
                                false
                            ) { bossInfoBean ->
                                if (!bossInfoBean.isProgressComplete()) {
                                    showOpenDialog(bossInfoBean)
                                } else {
                                    handleFamilyBossFragment(true)
                                }
                            }
                        }
                    }
                }
        }

        // 提现结果
        parentFra.lifecycleScope.launchSafe {
            // The event is stored and then refreshed 500 ms later with from 0x4, forcing the
            // request when canWithdraw is false; collect is sequential, so a second event waits
            // behind this delay.
            FlowEventBus.subscribe(WithdrawEvent::class.java).collect {
                FamilyBossLogger.logMessage("WidthDrawEvent ${it.canWithdraw}", true)
                withdrawEvent = it
                delay(500L)
                requestFamilyBoss(0x4, !it.canWithdraw)
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Passing null removes every pending show_game and delayed refresh, so none of them can
        // run after the parent is destroyed.
        handler.removeCallbacksAndMessages(null)
        gamePresenter?.unregisterGamePresenter(RoomGameType.FamilyBoss)
    }

    /**
     * Does nothing but log when the tagged fragment is missing; otherwise it shows the fragment,
     * records Show and sends the shown notifications.
     */
    fun showFamilyBoss() {
        val fragmentManager = parentFra.childFragmentManager
        fragmentManager.findFragmentByTag("FamilyBossFragment")?.let {
            fragmentManager.beginTransaction()
                .show(it)
                .commitAllowingStateLoss()
            fragmentState = FamilyBossDisplayMode.Show
            notifyBossShown() // 通知页面已显示
        }
        FamilyBossLogger.logMessage("showFamilyBoss", true)
    }

    /**
     * 处理语音房FamilyBoss的显示和隐藏
     * @param isOpenBoss 是否开启boss
     * @param isHideBoss 是否需要隐藏boss界面
     * @param isForceOpen boss界面已隐藏时是否重新显示
     */
    private fun handleFamilyBossFragment(
        isOpenBoss: Boolean,
        isHideBoss: Boolean = false,
        isForceOpen: Boolean = false
    ) {
        // Decision order: the host flag, attachment, then the combined room and config check. For
        // example, with open true, hide false and a hidden existing fragment, only isForceOpen
        // true re-shows it; if no fragment exists and bossFragment is still set, the call returns
        // instead of adding again.
        try {
            // When the host reports false, even a close request is ignored and an existing
            // fragment stays.
            if (listener.isShowFamilyBoss().not()) {
                FamilyBossLogger.logMessage("handleFamilyBossFragment not show", true)
                return
            }
            // 方法前置检查
            if (!parentFra.isAdded) {
                FamilyBossLogger.logMessage("handleFamilyBossFragment isAdded = false", true)
                return
            }

            // 状态判断
            val isSupportRoom = listener.isSupportRoom()
            val configuration = ConfigManager.appConfig().get() as AppConfiguration?
            val isShowForConfig = configuration?.family_boss_cfg?.is_switch ?: false
            // Unlike canShowBoss, this check does not look at isBossEnded, so an open request
            // depends only on the caller's flag, the room and the config switch.
            val isShowFamilyBoss = isOpenBoss && isSupportRoom && isShowForConfig

            FamilyBossLogger.logMessage("handleFamilyBossFragment isOpenBoss -> $isOpenBoss, isHide -> $isHideBoss, isSupportRoom -> $isSupportRoom, isShowForConfig -> $isShowForConfig, isShowFamilyBoss -> $isShowFamilyBoss", true)

            val fragmentManager = parentFra.childFragmentManager
            val fragment =
                fragmentManager.findFragmentByTag("FamilyBossFragment")

            // 不显示时移除
            if (!isShowFamilyBoss) {
                // A close request, an unsupported room or the config switch being off all lead
                // here; with no fragment present nothing at all is sent.
                if (fragment != null) {
                    removeFamilyBoss()
                }
                return
            }

            // 默认处理为开
            if (isHideBoss) {// 隐藏boss
                // hideFamilyBoss runs even when no fragment exists yet, in which case it only
                // sends the hidden notifications.
                hideFamilyBoss()
            } else {
                if (fragment != null) {
                    // An existing fragment is never replaced; it is either re-shown because it is
                    // hidden and the open is forced, or left as it is.
                    if (fragment.isHidden && isForceOpen) {
                        FamilyBossLogger.logMessage("handleFamilyBossFragment before hidden", true)
                        showFamilyBoss()
                        return
                    } else {
                        FamilyBossLogger.logMessage("handleFamilyBossFragment has exist", true)
                        return
                    }
                }

                // Covers the window between addFamilyBoss starting and its replace commit, during
                // which the fragment manager cannot yet find the tag.
                if (bossFragment != null) {
                    FamilyBossLogger.logMessage("handleFamilyBossFragment double click", true)
                    return
                }
                // 添加FamilyBossFragment
                addFamilyBoss(fragmentManager)
            }
        } catch (e: Throwable) {
            FamilyBossLogger.logMessage("handleFamilyBossFragment Throwable -> ${Log.getStackTraceString(e)}", true)
        }
    }

    /**
     * bossFragment is assigned before the first suspension point so concurrent open requests hit
     * the guard; PageShowBefore goes out before the replace commit, and the shown notifications go
     * out after it.
     */
    fun addFamilyBoss(fragmentManager: FragmentManager) {
        parentFra.lifecycleScope.launchSafe {
            val fragment = FamilyBossFragment.newInstance(DranoLorState.currentRoom?.id)
            bossFragment = fragment

            // May suspend on a network call; its failures are swallowed, so the game still opens.
            ensureCoinMerchantChecked()

            notifyBossShowBefore() // 通知页面准备显示

            fragmentManager.beginTransaction().replace(
                ViewIds2.familyBossContainer,
                fragment,
                "FamilyBossFragment"
            ).commitAllowingStateLoss()
            fragmentState = FamilyBossDisplayMode.Replace

            FamilyBossLogger.logMessage("addFamilyBoss replace, isCoinMerchantRoom=${DranoLorState.flagOverride}", true)
            notifyBossShown() // 通知页面已显示
        }
    }

    /**
     * Runs in a coroutine and reads the room id when it runs, not when it was scheduled.
     */
    private fun requestFamilyBoss(from: Int, force: Boolean) {
        parentFra.lifecycleScope.launchSafe {
            val roomId = DranoLorState.currentRoom?.id
            mFamilyBossViewModel.requestFamilyBossInfo(roomId, from, force)
        }
    }

    private fun requestFamilyBossDelayed(source: Int) {
        // nextInt with an exclusive upper bound gives 0 to 2999 ms, for example 1742 ms, which
        // spreads the refreshes triggered by one broadcast over up to three seconds.
        val delayTime = Random.nextInt(0, 3000).toLong()
        handler.postDelayed({
            requestFamilyBoss(source, false)
        }, delayTime)
    }

    private fun dismissOpenDialog() {
        // A dialog that is not added is neither dismissed nor cleared from openDialog.
        openDialog?.let {
            if (it.isAdded) {
                it.dismissAllowingStateLoss()
                openDialog = null
            }
        }
    }

    private fun showOpenDialog(familyBossInfoBean: FamilyBossInfoBean) {
        if (parentFra.isAdded.not()) return
        val fragmentManager = parentFra.childFragmentManager
        // The tag check keeps a second entrance click from stacking another dialog.
        if (fragmentManager.findFragmentByTag("FamilyBossOpenDialog") != null) {
            return
        }
        val roomId = DranoLorState.currentRoom?.id ?: ""
        // If no room is set, the follow state defaults to false.
        val isFollowed = DranoLorState.currentRoom?.is_followed() ?: false
        val dialog = FamilyBossOpenDialog.newInstance(
            familyBossInfoBean,
            FamilyBossCallInfo(roomId, isFollowed)
        )
        dialog.outerInterface = dialogListener
        dialog.show(fragmentManager, "FamilyBossOpenDialog")
        openDialog = dialog
    }

    /**
     * A non-null flagOverride is a cached true or false result, so the lookup runs at most until
     * it succeeds once; null means it is still unknown.
     */
    private suspend fun ensureCoinMerchantChecked() {
        // 如果已经获取到确定结果，不再重复请求
        if (DranoLorState.flagOverride != null) return

        val leaderId = DranoLorState.currentRoom?.ext?.leader?.id

        if (leaderId.isNullOrEmpty()) {
            FamilyBossLogger.logMessage("ensureCoinMerchantChecked: leaderId is empty", true)
            return
        }

        try {
            val member = NetworkManager.createService(PartyApi::class.java).fetchMemberInfo(leaderId)
            // The flag is true only for a positive agent_id; for example, 17 gives true, while a
            // null member or a null agent_id falls back to 0 and gives false.
            DranoLorState.flagOverride = (member?.agent_id ?: 0L) > 0L
            FamilyBossLogger.logMessage("ensureCoinMerchantChecked: result=${DranoLorState.flagOverride}", true)
        } catch (e: Throwable) {
            // Cancellation is rethrown so the launching coroutine stops normally; any other error
            // leaves flagOverride null, so the next add tries again.
            if (e is CancellationException) throw e
            FamilyBossLogger.logException(
                "FamilyBossPresenter",
                "ensureCoinMerchantChecked failed, continue opening game: ${e.message}",
                e
            )
        }
    }

    /**
     * reified T lets the TypeToken capture the full generic type, which is then used as the cache
     * key in each message's unboxingDataMap; a JSON parse failure is emitted as null.
     */
    private inline fun <reified T : Any> subscribeBoss(msgType: String): Flow<T?> {
        val clazz = object : TypeToken<T>() {}.type

        val lock = WssMessageManager.getLock(msgType)
        val base = WssMessageManager.subscribeRawData(msgType)
        val decoded = base.map { wssMessage: WssMessage ->
            val cached = wssMessage.unboxingDataMap?.get(clazz)

            if (cached != null) {
                if (WssMessageManager.isDebugEnabled()) {
                    StringBuilder().append("subscribe: 命中缓存-1，类型type=$clazz, msgType=$msgType")
                }
                return@map cached as T?
            }

            // Uses the per-message-type lock from the manager and reads the cache again once the
            // lock is held, because another collector of the same message may have parsed it while
            // this one was waiting.
            return@map synchronized(lock) {
                // 加锁后重新读取缓存，避免重复解析
                val cached2 = wssMessage.unboxingDataMap?.get(clazz)

                if (cached2 != null) {
                    if (WssMessageManager.isDebugEnabled()) {
                        StringBuilder().append("subscribe: 命中缓存-2，类型type=$clazz, msgType=$msgType")
                    }
                    cached2 as T?
                } else {
                    if (WssMessageManager.isDebugEnabled()) {
                        Log.w("TAG-wss", "subscribe: 解析，类型type=$clazz, msgType=$msgType")
                    }
                    val parsed = JsonUtils.fromJson<T>(wssMessage.json, clazz)
                    // Copies the existing entries into a new map and replaces the reference; a
                    // null parse result is not cached, so the next subscriber parses the message
                    // again.
                    val newMap = (wssMessage.unboxingDataMap ?: emptyMap()).toMutableMap()
                    parsed?.let { value: T -> newMap[clazz] = value }
                    wssMessage.unboxingDataMap = newMap
                    if (WssMessageManager.isDebugEnabled()) {
                        val keysStr = wssMessage.unboxingDataMap?.keys?.joinToString()
                        Log.w("TAG-wss", "subscribe: 解析结果，map-keys=$keysStr")
                    }
                    parsed
                }
            }
        }

        // The decoding and caching above run on Dispatchers.Default, while the collect blocks in
        // onCreate keep running in the context of the lifecycleScope that launched them.
        return decoded.flowOn(Dispatchers.Default)
    }

    companion object
}
