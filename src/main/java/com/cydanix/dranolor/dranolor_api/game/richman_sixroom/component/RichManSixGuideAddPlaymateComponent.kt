/*
 * Shows an "add playmate" guide card over the room owner's mic seat in a live room, and sends a
 * paid relation request when the card is tapped. The flow runs onViewBound, then
 * initGuideTipsView, then tryShowAddPlaymateTips, which asks needShowAddPlaymateGuide whether to
 * show or hide the card. Subscriptions started in dispatchCreate re-run this chain on mic changes,
 * room changes and bus events. While the monopoly panel is open, showing the card is postponed
 * through the onMonopolyDismiss callback. Completion is stored per user, so once it is marked,
 * later checks stop before any network call.
 */
package com.cydanix.dranolor.dranolor_api.game.richman_sixroom.component

import app.utils.sound.AnalyticsTracker2
import android.graphics.PointF
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.repeatOnLifecycle
import app.dranolor.api.DranoLorApi
import app.auth5.AuthManager
import com.cydanix.DangerousFuncChecker
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.dranolor.dranolor_api.component.childcomponent.ViewTaskPriorityQueueComponent
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveAddPlaymateDialog
import com.cydanix.dranolor.dranolor_api.game.richman_sixroom.view.PublicLiveRichManSixAddPartnerGuideView
import com.alrivio.base.component.MVVMComponent
import com.alrivio.core.common.api.enqueueResponse
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import config.isNotReviewing
import app.dialog2.IdleTimer
import app.event.FlowEventBus
import guide.WithdrawRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import app.gift3.ViewLocationHelper
import app.log2.LogFacade
import app.event5.MonopolyGuideEvent
import app.navigation2.NavigationManager
import app.client.NetworkManager
import app.relation2.RelationChecker
import app.dranolor.state.DranoLorState
import app.storage.mmkv.StorageManager
import app.wss2.WssMessageManager
import java.lang.ref.WeakReference

/**
 * 大富翁六色房加玩伴引导组件
 */
class RichManSixGuideAddPlaymateComponent : MVVMComponent<PublicLiveFragment, RelationChecker, RichManSixGuideAddPlaymateComponent.MyViewModel>() {

    /**
     * The add-partner view on the owner's mic seat, found by initGuideTipsView; onAddPlaymateClick
     * passes it to the request, which shows it and hides it again on error or failure.
     */
    private var guideView: View? = null
    /**
     * Refreshed with the screen coordinates of guideView each time initGuideTipsView finds a seat
     * view.
     */
    private var guidePosition = PointF()
    /**
     * Set per room mode in initGuideTipsView from the owner's mic number and written to the log.
     */
    private var useStartGuide: Boolean = false
    /**
     * Backs the model property; needShowAddPlaymateGuide reads it through getRelationChecker, and
     * a null checker means the guide is not shown.
     */
    private var relationChecker: RelationChecker? = RelationChecker()
    private var roomOwner: DranoLorMember? = null
    /**
     * The coroutine that keeps the guide visible; it is cancelled before a new one starts and
     * whenever the guide is hidden, so at most one runs at a time.
     */
    private var tipsJob: Job? = null
    private val logTag = "RichManSixGuideAddPlaymateComponent"
    /**
     * Asked on every check whether the server already counts the add-playmate task as done.
     */
    private val withdrawRepository = WithdrawRepository()
    // 大富翁面板是否正在展示
    private var isMonopolyShowing = false
    // 面板消失后的回调
    private var onMonopolyDismiss: (() -> Unit)? = null


    // 视图任务优先级队列组件
    private val taskQueue: ViewTaskPriorityQueueComponent? by lazy {
        // Resolved from the component context on first access and then cached by lazy.
        componentContext.getComponent(
            ViewTaskPriorityQueueComponent::class.java
        )
    }

    class MyViewModel: ViewModel() {

    }

    /**
     * 引导加玩伴弹窗
     */
    fun _showAddPlaymateTips(guideTips: View) {
        // The container is shown before the visibility job starts, so the card appears at once.
        ViewUtils.showMicContainer(guideTips)
        tipsJob?.cancel()
        tipsJob = lifecycleScope.launchSafe {
            // repeatOnLifecycle restarts the block each time the lifecycle reaches STARTED, so
            // after returning to the screen the card is made visible again in three 500 ms steps,
            // about 1.5 s in total.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                for (i in mutableListOf(1,2,3)) {
                    guideTips.visibility = View.VISIBLE
                    delay(500L)
                }
            }
        }

        // Tracks guide event "14" once per call, not once per loop pass.
        AnalyticsTracker2.trackGuideClick("14")
    }

    /**
     * 隐藏引导加玩伴弹窗
     */
    fun dismissGuideTips() {
        // Does nothing when the overlay view, and so the guide view, is not available.
        findAddPartnerGuideView()?.let {
            hideGuideTips(it)
        }
    }

    /**
     * 隐藏引导加玩伴弹窗
     */
    fun hideGuideTips(guideTips: PublicLiveRichManSixAddPartnerGuideView) {
        // The job is cancelled first; otherwise it could set the view back to VISIBLE right after
        // the hide.
        tipsJob?.cancel()
        ViewUtils.hide(guideTips)
        // The overlay's current guide view is looked up again and hidden as well, in case it
        // differs from the instance passed in.
        if (findAddPartnerGuideView() != null) {
            findAddPartnerGuideView()?.let {
                ViewUtils.hide(it)
            }
        }
    }

    /**
     * 获取加玩伴引导view
     */
    fun findAddPartnerGuideView(): PublicLiveRichManSixAddPartnerGuideView? {
        // Returns null when the fragment view or the six-room overlay is not available.
        view?.mPublicLiveRichManSixRoomOverlayView?.let {
           return it.getAddPartnerGuideView()
        }
        return null
    }

    /**
     * 尝试显示加玩伴引导
     */
    private suspend fun tryShowAddPlaymateTips() {
        // The guide is hidden before the suspend check, so it stays hidden unless every condition
        // passes.
        dismissGuideTips()
        val showGuide = needShowAddPlaymateGuide()
        // A guide that is due while the panel is open is not shown; the check is repeated after
        // the panel closes.
        if (showGuide && isMonopolyShowing) {
            // 面板展示中不显示引导，面板消失后再重新检查
            onMonopolyDismiss = { initGuideTipsView() }
            return
        }
        if (showGuide) {
            LogFacade.info(logTag, "tryShowAddPlaymateTips: 显示加玩伴引导")
            findAddPartnerGuideView()?.let { guideTips ->
                guideTips.setOnNoDoubleClickListener {
                    lifecycleScope.launchSafe {
                        onAddPlaymateClick(roomOwner, guideView)
                    }
                }
                _showAddPlaymateTips(guideTips)
            }
        } else {
            LogFacade.info(logTag, "tryShowAddPlaymateTips: 不显示加玩伴引导")
            findAddPartnerGuideView()?.let {
                hideGuideTips(it)
            }
        }
    }

    /**
     * 延迟初始化引导view
     */
    override fun onViewBound(view: PublicLiveFragment) {
        super.onViewBound(view)
        view?.let {
            lifecycleScope.launchSafe {
                // The first lookup waits 1000 ms after the view is bound.
                delay(1000)
                initGuideTipsView()
            }
        }
    }

    /**
     * 初始化引导view的UI
     * 加玩伴引导小卡
     */
    private fun initGuideTipsView() {
        LogFacade.info(logTag, "initGuideTipsView: useStartGuide=$useStartGuide,isMonopolyShowing=${isMonopolyShowing}")

        // 获取当前房间信息
        val room = DranoLorState.currentRoom ?: return
        val roomMode = room.mode
        val owner = room.getRoomOwner()
        val myMicState = room.getMicStateInfoByMemberId(owner?.id)
        // -1 when the owner has no mic state, so no mode's list matches and the seat lookup has no
        // real number to match.
        val mic_num = myMicState?.mic_num ?: -1

        // Each mode uses its own mic container; for example, mode 28 with mic_num 5 finds 5 in the
        // list, so useStartGuide is false, and the view comes from the ten-mic container.
        val gaudeView = when (roomMode) {
            22 -> {
                useStartGuide = mutableListOf(3,4,8,9,13,14).contains(mic_num) == false
                view?.mPublicLiveFamilyFourteenMicContainer?.getMicViewByMicNum(mic_num)?.addPartnerView()
            }
            28 -> {
                useStartGuide = mutableListOf(4,5,9,10).contains(mic_num) == false
                view?.mPublicLiveFamilyTenMicContainer?.getMicViewByMicNum(mic_num)?.addPartnerView()
            }
            30 -> {
                useStartGuide = mutableListOf(4,5,9,10,14,15,19,20).contains(mic_num) == false
                view?.mPublicLiveParty20MicContainer?.getMicViewByMicNum(mic_num)?.addPartnerView()
            }
            20 -> {
                useStartGuide = mutableListOf(2,5,6).contains(mic_num) == false
                if (room.isRichManSixRoom()) {
                    // 新版大富翁六色房
                    view?.mPublicLiveRichManSixRoomOverlayView?.getRichManSixMicView()?.getMicViewByMicNum(mic_num)?.addPartnerView()
                } else {
                    view?.mPublicLivePartySixMicContainer?.getMicViewByMicNum(mic_num)?.addPartnerView()
                }
            }
            else -> {
                // 不做任何处理
                useStartGuide = true
                null
            }
        }

        // No seat view for this mode or mic means the guide is hidden instead of positioned.
        if (gaudeView == null) {
            dismissGuideTips()
        } else {
            guideView = gaudeView
            this.roomOwner = owner
            val location = IntArray(2)
            gaudeView.getLocationOnScreen(location)
            guidePosition.x = location[0].toFloat()
            guidePosition.y = location[1].toFloat()
            // The suspend check runs in its own coroutine because initGuideTipsView is also called
            // from non-suspending callbacks.
            lifecycleScope.launchSafe {
                tryShowAddPlaymateTips()
            }
        }


    }

    /**
     * 是否需要显示加玩伴引导
     */
    private suspend fun needShowAddPlaymateGuide(): Boolean {
        LogFacade.info(logTag, "needShowAddPlaymateGuide:hasCompletedAddPlaymateTask=$hasCompletedAddPlaymateTask ")
        // The per-user local flag ends the check before any network call.
        if (hasCompletedAddPlaymateTask) {
            return false
        }

        // 获取当前房间信息
        val currentRoom = DranoLorState.currentRoom
        // True when any mic area's uid belongs to the owner; a null room or null mic list gives
        // false.
        val isRoomOwnerOnMic = currentRoom?.mic_areas?.any { micArea ->
            // 麦位上的用户是否为房主
            DranoLorState.currentRoom?.checkIsOwner(micArea.uid) == true
        } ?: false

        // 服务器返回是否已完成加玩伴的任务
        val isCompletedAddPlaymateTask = withdrawRepository.isCompletedAddPlaymateTask()
        // A server-side completion is copied into the local flag, so later checks return early at
        // the first step.
        if (isCompletedAddPlaymateTask) {
            markAddPlaymateTaskCompleted()
        }

        // 是否可以与房主加玩伴
        var isRelatedToOwner = false
        // With no relation checker, isRelatedToOwner stays false and the guide is not shown.
        getRelationChecker()?.let { relationChecker ->
            isRelatedToOwner = relationChecker.isRelated(DranoLorState.currentRoom?.getRoomOwner()?.id)
        }

        val config = DangerousFuncChecker.getCurrentConfig()
        // A missing config counts as reviewing, which hides the guide.
        val notInReview = config != null && config.isNotReviewing()

        // 房主在麦上、可加玩伴、非审核期间且未完成任务时才显示
        val show = isRoomOwnerOnMic && isRelatedToOwner && notInReview && !isCompletedAddPlaymateTask
        LogFacade.info(logTag," needShowAddPlaymateGuide: " +
                "isOwnerOnMic=${isRoomOwnerOnMic}, " +
                "canAddPlaymate=${isRelatedToOwner}, " +
                "isReviewing=${!notInReview}, " +
                "isCompletedAddPlaymateTask=${isCompletedAddPlaymateTask}" )
        return show
    }

    /**
     * 点击引导
     */
    private fun onAddPlaymateGuideClick() {
        // The guide is hidden only when it is currently visible; the event "15" is tracked in
        // every case.
        findAddPartnerGuideView()?.let {
            if (it.visibility == View.VISIBLE) {
                hideGuideTips(it)
            }
        }
        AnalyticsTracker2.trackGuideClick("15")
    }

    /**
     * 点击加玩伴
     */
    private suspend fun onAddPlaymateClick(roomOwner: DranoLorMember?, view: View?) {
        // Uses the owner cached by initGuideTipsView and falls back to the current room's owner.
        val owner = roomOwner ?: DranoLorState.currentRoom?.getRoomOwner()
        val isShowing = findAddPartnerGuideView()?.visibility == View.VISIBLE
        // 引导显示中点击直接请求加玩伴，否则弹出加玩伴弹窗
        if (isShowing) {
            dismissGuideTips()
            requestAddPlaymateGuide(owner, view)
        } else {
            val fragment = PublicLiveAddPlaymateDialog.newInstance(owner, "mic")
            // The dialog is shown with an IdleTimer whose timeout is 60 * 60 * 1000 = 3,600,000 ms
            // and whose limit is 10.
            NavigationManager.showDialog(fragment, dialogShowConfig = IdleTimer().apply {
                limit = 10
                timeoutMillis = 60 * 60 * 1000L
            })
        }

        // Tracked in both branches, after the request is started or the dialog is shown.
        AnalyticsTracker2.trackGuideClick("15")
    }

    /**
     * 红包金币飞行动画
     */
    private fun showRedPacketFlyAnim() {
        lifecycleScope.launchSafe {
            // Returns quietly if the binding or the withdraw target view is missing, so no
            // animation runs.
            val binding = view?.mBinding ?: return@launchSafe
            val targetView = view?.mPublicLiveRichManSixRoomOverlayView?.getWithdrawTaskView()?.getWithDrawView() ?: return@launchSafe
            val targetPositionXY = ViewLocationHelper.getViewLocation(targetView)
            binding.miningRedPackageFullScreen.flyRedPackageTo(5L, targetPositionXY)
        }
    }

    // ----------- 订阅事件方法 -----------

    private fun subscribeMessage() {
        // 监听麦位变化
        lifecycleScope.launchSafe {
            // Every mic change re-runs the full lookup, because the owner may have moved to
            // another seat.
            WssMessageManager.subscribe<Any>("MIC_CHANGE")
                .flowOn(Dispatchers.IO)
                .collect {
                    initGuideTipsView()
                }
        }

        // 监听房间信息变化
        lifecycleScope.launchSafe {
            WssMessageManager.subscribe<Any>("ROOM_INFO_CHANGE")
                .flowOn(Dispatchers.IO)
                .collect {
                    initGuideTipsView()
                }
        }

        // 刷新加玩伴引导
        lifecycleScope.launchSafe {
            // Only repeats the show check with the cached view and owner; the nested launch keeps
            // the suspend check from blocking the collector.
            FlowEventBus.subscribe(GuideTipHolder::class).collect {
                lifecycleScope.launchSafe {
                    tryShowAddPlaymateTips()
                }

            }
        }

        // 引导任务状态更新
        lifecycleScope.launchSafe {
            // This event marks the task done for the current user and hides the guide at once.
            FlowEventBus.subscribe(LogManager2::class).collect {
                markAddPlaymateTaskCompleted()
                dismissGuideTips()
            }
        }

        // 监听大富翁面板显示/隐藏事件
        lifecycleScope.launchSafe {
            FlowEventBus.subscribe(MonopolyGuideEvent::class.java).collect { event ->
                handleMonopolyEvent(event.type)
            }
        }

    }

    /**
     * Used as an event type on FlowEventBus; its fields are not read in this class.
     */
    class GuideTipHolder {
        var textRef: WeakReference<TextView>? = null
        var member: DranoLorMember? = null
    }

    class LogManager2

    /**
     * 处理大富翁事件
     */
    private fun handleMonopolyEvent(eventType: Int) {
        when (eventType) {
            // Type 3 sets the panel as showing; a callback is registered only if the guide was
            // visible when the panel opened.
            3 -> {
                isMonopolyShowing = true
                // 面板出现时，如果引导正在显示，就隐藏它
                val guideView = findAddPartnerGuideView()
                if (guideView?.visibility == View.VISIBLE) {
                    dismissGuideTips()
                    // 设置面板消失后的回调
                    onMonopolyDismiss = {
                        // 面板消失后重新显示引导
                        initGuideTipsView()
                    }
                }
            }
            // Type 2 clears the flag and runs any pending callback once, then drops it so it
            // cannot run again.
            2 -> {
                isMonopolyShowing = false
                // 面板消失后执行回调
                onMonopolyDismiss?.invoke()
                onMonopolyDismiss = null
            }
        }
    }

    fun getRelationChecker(): RelationChecker? {
        return this.relationChecker
    }

    /**
     * Reads and writes the same field that getRelationChecker returns.
     */
    override var model: RelationChecker?
        get() = relationChecker
        set(model) {
            this.relationChecker = model
        }

    /**
     * Subscriptions start once on create and run in lifecycleScope for the component's lifetime.
     */
    override fun dispatchCreate() {
        super.dispatchCreate()
        subscribeMessage()
    }

    private fun requestAddPlaymateGuide(roomOwner: DranoLorMember?, view: View?) {
        // Tries the room id, then the owner's member_id, then 0; for example, a non-numeric room
        // id with member_id "123" gives 123.
        val roomId = DranoLorState.currentRoom?.id?.toIntOrNull()
            ?: roomOwner?.member_id?.toIntOrNull() ?: 0
        // Empty when roomId is not positive, for example after falling back to 0.
        val sensorRoomType =
            if (roomId > 0) DranoLorState.currentRoom?.getSensorRoomType() else ""
        // The seat view is shown before the request and hidden again on error or failure.
        if (view != null) {
            ViewUtils.show(view)
        }

        // The red-packet animation starts before the network call and does not wait for its
        // result.
        showRedPacketFlyAnim()
        // 请求加玩伴引导接口
        NetworkManager.createService(DranoLorApi::class.java).payToEstablishRelation(
            roomOwner?.id,
            100,
            roomId,
            sensorRoomType,
            0,
            0,
            0L,
            true
        ).enqueueResponse(false) {
            // On success the task is marked done and the seat view stays shown.
            setOnSuccess { _, _ ->
                markAddPlaymateTaskCompleted()
            }
            // On error the view is hidden, but the task is still marked done, so the guide will
            // not come back.
            setOnError { _, _ ->
                if (view != null) {
                    ViewUtils.hide(view)
                }
                markAddPlaymateTaskCompleted()
            }
            // On failure the view is hidden without marking the task, so a later check may show
            // the guide again.
            setOnFailure { _, _ ->
                if (view != null) {
                    ViewUtils.hide(view)
                }
            }
        }
    }

    companion object {
        /**
         * Reads the per-user flag and defaults to false when nothing is stored.
         */
        private val hasCompletedAddPlaymateTask: Boolean
            get() = StorageManager.getFallbackStorage().getBoolean(showedKey(), false)

        private fun markAddPlaymateTaskCompleted() {
            StorageManager.getFallbackStorage().put(showedKey(), true)
        }

        /**
         * The key includes the user id, so each account on the device has its own flag.
         */
        private fun showedKey() = "richman_live_guide_add_playmate_showed_${AuthManager.getUserId()}"
    }

}
