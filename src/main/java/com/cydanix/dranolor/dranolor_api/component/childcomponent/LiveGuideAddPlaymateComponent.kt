/*
 * Shows a one-time floating tip next to the room owner's add-partner control in a live room. A tap
 * on that control then either pays to add the owner as a playmate or opens the add-playmate
 * dialog. Socket messages, bus events and a delayed first attempt after model load all lead into
 * showAddPartnerGuide. That method finds the anchor view for the room mode, waits for it to be
 * laid out and records its screen position; tryShowAddPlaymateTips then decides whether to show
 * the tip and places it. The two methods share guideTipView, addPartnerView, roomOwnerMember,
 * anchorPoint and shouldShowOnLeft, while isTipHidden and pendingHideAction hold back a show while
 * a panel has the tip hidden. A stored flag for each user keeps the tip from appearing again once
 * it has been displayed.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import app.auth5.AuthManager
import android.graphics.Color
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.repeatOnLifecycle
import app.dranolor.api.DranoLorApi
import app.event.FlowEventBus
import app.client.NetworkManager
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.DangerousFuncChecker
import com.cydanix.MoneyUtil
import com.cydanix.dp
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveAddPlaymateDialog
import com.cydanix.ViewUtils
import com.alrivio.base.component.MVVMComponent
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.MiningStrings
import config.isNotReviewing
import app.dranolor.state.DranoLorState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.locale2.LocaleManager
import app.navigation2.Navigator
import app.dialog2.IdleTimer
import app.navigation2.NavigationManager
import app.relation2.RelationChecker
import app.storage.mmkv.StorageManager
import screen.ScreenUtils
import app.gift3.ViewLocationHelper
import app.utils.sound.AnalyticsTracker2
import app.utils.sound.SpanTextUtils
import guide.WithdrawRepository
import app.wss2.WssMessageManager
import app.common2.ToastUtils
import app.event.EventBusHelper
import app.event5.EmptyEventF
import app.event5.MonopolyGuideEvent
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import java.lang.ref.WeakReference

class LiveGuideAddPlaymateComponent : MVVMComponent<PublicLiveFragment, RelationChecker, LiveGuideAddPlaymateComponent.MyViewModel>() {
    /**
     * Backing value for model; currentModel returns it, and needShowAddPlaymateGuide uses it for
     * the relation check on the room owner.
     */
    private var state: RelationChecker? = RelationChecker()
    private var guideTipView: TextView? = null
    private var addPartnerView: View? = null
    private var roomOwnerMember: DranoLorMember? = null
    /**
     * Screen coordinates of the anchor view's top-left corner, written in onAddPartnerViewReady
     * and read when the tip's margins are computed.
     */
    private var anchorPoint = PointF()
    /**
     * Set for each room mode in showAddPartnerGuide; it chooses both the tip background and the
     * margin formula used to place the tip.
     */
    private var shouldShowOnLeft = false
    /**
     * The running bob animation; it is cancelled before a new one starts and whenever the tip is
     * hidden.
     */
    private var tipJob: Job? = null
    /**
     * True between panel event types 3 and 2; while it is set, showAddPartnerGuide only stores a
     * retry in pendingHideAction, which type 2 runs once and then clears.
     */
    var isTipHidden = false
    var pendingHideAction: (() -> Unit)? = null

    private val guideRepository = WithdrawRepository()
    private val micTaskQueueLazy = lazy { componentContext.getComponent(ViewTaskPriorityQueueComponent::class.java) }

    class MyViewModel : ViewModel()

    class Holder

    companion object {
        private const val SHOWN_PREFIX = "live_guide_add_playmate_showed_"

        /**
         * The flag is kept separately for each user id, so a second account on the same device
         * still gets its own first showing.
         */
        fun getShownKey(): String {
            return SHOWN_PREFIX + AuthManager.getUserId()
        }

        private fun readShownFlag(): Boolean {
            return StorageManager.getDefault().getBoolean(getShownKey(), false)
        }

        private fun writeShownFlag() {
            StorageManager.getDefault().put(getShownKey(), true)
        }
    }

    fun currentModel(): RelationChecker? {
        return state
    }

    override var model: RelationChecker?
        get() = state
        set(model) {
            this.state = model
        }

    override fun dispatchCreate() {
        super.dispatchCreate()
        "onCreate: this=${this}"
        // The subscriptions run for as long as componentScope does, so they are started once at
        // creation.
        subscribeMessages()
    }

    override fun loadModel() {
        super.loadModel()
        // Only runs with an attached view; it waits one second before the first attempt, and later
        // attempts come from the subscribed messages.
        if (view != null) {
            componentScope.launchSafe {
                delay(1000)
                showAddPartnerGuide()
            }
        }
    }

    private fun subscribeMessages() {
        subscribeMicChangeMessage()
        subscribeRoomInfoChangeMessage()
        subscribeAddPartnerMessage()
        subscribeHideTipMessage()
        subscribePanelStateMessage()
        subscribeMicGuideMessage()
    }

    private fun subscribeMicGuideMessage() {
        componentScope.launchSafe {
            // MonopolyGuideEvent also has a second collector in subscribePanelStateMessage, so
            // each event reaches both handleMicGuideEvent and onPanelStateChanged, and this code
            // does not fix their order.
            FlowEventBus.subscribe(MonopolyGuideEvent::class.java)
                .collect { event ->
                    handleMicGuideEvent(event.type)
                }
        }
    }

    /**
     * Type 1 brings the tip back; every other type hides it.
     */
    private fun handleMicGuideEvent(type: Int) {
        if (type == 1) {
            showAddPartnerGuide()
        } else {
            hideTipIfShown()
        }
    }

    /** The tip shown now, or null. */
    fun getGuideTipView(): TextView? = guideTipView

    fun dismissTip(tip: TextView) {
        hideTip(tip)
    }

    private fun subscribeMicChangeMessage() {
        componentScope.launchSafe {
            WssMessageManager.subscribe<DranoLorRoom>("MIC_CHANGE")
                .collect {
                    showAddPartnerGuide()
                }
        }
    }

    private fun subscribeRoomInfoChangeMessage() {
        componentScope.launchSafe {
            WssMessageManager.subscribe<DranoLorRoom>("ROOM_INFO_CHANGE")
                .collect {
                    showAddPartnerGuide()
                }
        }
    }

    private fun subscribeAddPartnerMessage() {
        componentScope.launchSafe {
            // The event's own member and weakly held view take priority; if they are null or the
            // view has been collected, the owner and anchor last stored by showAddPartnerGuide are
            // used.
            FlowEventBus.subscribe(AddPartnerRef::class)
                .collect { event ->
                    openAddPlaymateDialog(
                        event.member ?: roomOwnerMember,
                        event.addPartnerViewRef?.get() ?: addPartnerView
                    )
                }
        }
    }

    private fun subscribeHideTipMessage() {
        componentScope.launchSafe {
            // Any Holder instance posted on the bus hides the tip; the event carries no data.
            FlowEventBus.subscribe(Holder::class)
                .collect {
                    guideTipView?.run { hideTip(this) }
                }
        }
    }

    private fun subscribePanelStateMessage() {
        componentScope.launchSafe {
            FlowEventBus.subscribe(MonopolyGuideEvent::class.java)
                .collect { event ->
                    onPanelStateChanged(event.type)
                }
        }
    }

    fun showRedPacketFlyAnim() {
        componentScope.launchSafe {
            // Returns without animating when the binding or the notify view is missing.
            val mBinding = view?.mBinding ?: return@launchSafe
            val targetView = mBinding.entranceBinding.miningNotifyView ?: return@launchSafe
            val targetLocation = ViewLocationHelper.getViewLocation(targetView)
            val flyAnim = mBinding.miningRedPackageFullScreen
            flyAnim.flyRedPackageTo(
                5L,
                targetLocation
            )
        }
    }

    private fun onPanelStateChanged(eventType: Int) {
        // Type 2 ends the hidden state and runs at most one deferred show; type 3 hides a visible
        // tip and queues a show; other types change nothing here.
        if (eventType == 2) {
            isTipHidden = false
            pendingHideAction?.invoke()
            pendingHideAction = null
        } else if (eventType == 3) {
            // Hide a visible tip and bring it back once type 2 arrives
            isTipHidden = true
            if (guideTipView?.visibility == View.VISIBLE) {
                hideTipIfShown()
                pendingHideAction = {
                    showAddPartnerGuide()
                }
            }
        }
    }

    fun showAddPartnerGuide() {
        // Party match rooms never get the tip, and the method returns before hiding or deferring
        // anything.
        if (DranoLorState.currentRoom?.isPartyMatchRoom() == true) {
            return
        }

        // While hidden, defer showing until the hidden state ends
        if (isTipHidden) {
            pendingHideAction = {
                showAddPartnerGuide()
            }
            return
        }

        val currentRoom = DranoLorState.currentRoom ?: return
        val mode = currentRoom.mode
        val roomOwner = currentRoom.getRoomOwner()

        val micStateInfo = currentRoom.getMicStateInfoByMemberId(roomOwner?.id)
        // -1 is used when the owner has no mic state.
        val micNum = micStateInfo?.mic_num ?: -1
        val anchorView: View? = when (mode) {
            20 -> {
                // In mode 20, an owner on mic 2, 5 or 6 makes shouldShowOnLeft false, and any
                // other mic number makes it true; modes 28, 30 and 22 follow the same pattern with
                // their own lists.
                shouldShowOnLeft = micNum !in listOf(2, 5, 6)

                view?.mPublicLivePartySixMicContainer
                    ?.getMicViewByMicNum(micNum)?.addPartnerView()
            }

            28 -> {
                shouldShowOnLeft = micNum !in listOf(4, 5, 9, 10)

                view?.mPublicLiveFamilyTenMicContainer
                    ?.getMicViewByMicNum(micNum)
                    ?.addPartnerView()
            }

            30 -> {
                shouldShowOnLeft = micNum !in listOf(4, 5, 9, 10, 14, 15, 19, 20)

                view?.mPublicLiveParty20MicContainer
                    ?.getMicViewByMicNum(micNum)
                    ?.addPartnerView()
            }

            22 -> {
                shouldShowOnLeft = micNum !in listOf(3, 4, 8, 9, 13, 14)

                view?.mPublicLiveFamilyFourteenMicContainer
                    ?.getMicViewByMicNum(micNum)
                    ?.addPartnerView()
            }

            else -> {
                // Any other mode has no anchor, so the check below hides the tip.
                shouldShowOnLeft = true
                null
            }
        }

        if (anchorView == null) {
            hideTipIfShown()
            return
        }

        // Stored so tap events without their own view or member can fall back to these values, and
        // so the tip can be placed.
        this.addPartnerView = anchorView
        this.roomOwnerMember = roomOwner
        // A view with a nonzero size, or one that is laid out with no pending layout, can be
        // measured now; otherwise the position is read after the next layout pass.
        if (anchorView.width > 0 && anchorView.height > 0) {
            onAddPartnerViewReady(anchorView)
        } else {
            if (ViewCompat.isLaidOut(anchorView) && !anchorView.isLayoutRequested) {
                onAddPartnerViewReady(anchorView)
            } else {
                anchorView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // Removed on the first call so each wait fires once and listeners do not
                        // pile up across repeated show attempts.
                        v.removeOnLayoutChangeListener(this)
                        onAddPartnerViewReady(anchorView)
                    }
                })
            }
        }
    }

    private fun onAddPartnerViewReady(addPartnerView: View) {
        val location = IntArray(2)
        addPartnerView.getLocationOnScreen(location)
        this.anchorPoint.let {
            it.x = location[0].toFloat()
            it.y = location[1].toFloat()
        }

        // tryShowAddPlaymateTips suspends, so it runs in componentScope.
        componentScope.launchSafe {
            tryShowAddPlaymateTips()
        }
    }

    fun showAddPlaymateTips(view: TextView) {
        ViewUtils.show(view)

        tipJob?.cancel()
        tipJob = componentScope.launchSafe {
            // The loop pauses when the lifecycle drops below STARTED and restarts from the top
            // when it comes back.
            this@LiveGuideAddPlaymateComponent.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (true) {
                    // Each cycle lifts the tip by 4 dp over 500 ms and lowers it over 500 ms, so
                    // one bob takes one second.
                    view.animate().translationY(-dp(4).toFloat()).setDuration(500L).start()
                    delay(500L)
                    view.animate().translationY(0f).setDuration(500L).start()
                    delay(500L)
                }
            }
        }

        AnalyticsTracker2.trackGuideClick("14")
    }

    private suspend fun tryShowAddPlaymateTips() {
        // Removes any current tip first, so every call either replaces the tip or leaves none;
        // once the shown flag is written, a later call takes the not-needed path and the tip stays
        // removed.
        hideTipIfShown()

        val needShow = needShowAddPlaymateGuide()
        if (!needShow) {
            guideTipView?.run { hideTip(this) }
            return
        }

        val context = view?.context ?: return
        val location = intArrayOf(0, 0)
        view?.mBinding?.root?.getLocationOnScreen(location)

        val tipsText = TextView(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val amount = MoneyUtil.formatWithCurrency(5L)
            val unlockText = LocaleManager.getString2(MiningStrings.addPlaymateGuideTip)
            text = SpanTextUtils.buildMoneySpan(
                componentContext.context,
                unlockText,
                amount,
                Color.parseColor("#FFFF5D")
            )
            // In RTL the left and right backgrounds are swapped, so the same shouldShowOnLeft
            // value gives the mirrored drawable.
            if (LocaleManager.isRtlLayout) {
                if (shouldShowOnLeft) {
                    this.setBackgroundResource(MiningDrawables.guideTipBgRight)
                } else {
                    this.setBackgroundResource(MiningDrawables.guideTipBgLeft)
                }
            } else {
                if (shouldShowOnLeft) {
                    this.setBackgroundResource(MiningDrawables.guideTipBgLeft)
                } else {
                    this.setBackgroundResource(MiningDrawables.guideTipBgRight)
                }
            }

            setTextColor(Color.WHITE)
        }

        // Added to the root before posting, so the tip has been measured when the posted block
        // reads its width.
        view?.mBinding?.root?.addView(tipsText)

        val screenWidth = ScreenUtils.getScreenWidth(context)
        // Runs after layout, so tipsText.width is the measured width of the text and background.
        tipsText.post {
            val content = addPartnerView
            val left: Int

            if (LocaleManager.isRtlLayout) {
                if (!shouldShowOnLeft) {
                    // RTL without the left side: the value becomes the end margin, for example a
                    // 1080 px screen, anchor x 300, tip width 200 and dp(16) of 48 give 1080 - 300
                    // - 200 + 48 = 928.
                    left = screenWidth - anchorPoint.x.toInt() - tipsText.width + dp(16)
                } else {
                    left = screenWidth - (anchorPoint.x.toInt() + (content?.width ?: dp(16))) - dp(16)
                }
            } else {
                if (!shouldShowOnLeft) {
                    // With anchor x 300, tip width 200, anchor width 60 and dp(16) of 48, left is
                    // 300 - 200 + 60 + 48 = 208, so the tip's right edge sits 48 px past the
                    // anchor's right edge.
                    val anchorX = anchorPoint.x.toInt() - tipsText.width
                    left = anchorX + (content?.width ?: dp(16)) + dp(16)
                } else {
                    left = anchorPoint.x.toInt() - dp(16)
                }
            }

            // The tip's top is placed 20 dp below the anchor's top edge.
            val top = anchorPoint.y.toInt() + dp(20)

            (tipsText.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                if (LocaleManager.isRtlLayout) {
                    // In RTL the computed offset goes into the right margin slot, so it is
                    // measured from the screen's right edge.
                    setMargins(0, top, left, 0)
                } else {
                    setMargins(left, top, 0, 0)
                }

                tipsText.layoutParams = this
            }

            guideTipView?.run {
                // Removes a tip left over from an earlier attempt, so at most one tip is attached
                // to the root.
                view?.mBinding?.root?.removeView(this)
            }

            guideTipView = tipsText
            // Written when the tip actually appears, so readShownFlag stops any later showing for
            // this user.
            writeShownFlag()
            tipsText.setOnNoDoubleClickListener {
                onGuideDismissed()
            }

            showAddPlaymateTips(tipsText)
        }
    }

    private suspend fun needShowAddPlaymateGuide(): Boolean {
        // The stored flag short-circuits every other check.
        if (readShownFlag()) {
            return false
        }

        val currentRoom = DranoLorState.currentRoom
        val isOwnerMicExist =
            currentRoom?.mic_areas?.any { DranoLorState.currentRoom?.checkIsOwner(it.uid) == true } ?: false
        val hasWithdrawn = WithdrawRepository.readWithdrawnFlag()
        if (hasWithdrawn) {
            // A user who has withdrawn is also marked as shown, so later calls return at the first
            // check.
            writeShownFlag()
        }
        val ownerId = DranoLorState.currentRoom?.getRoomOwner()?.id
        val isRelation = currentModel()?.isRelated(ownerId) ?: false
        val config = DangerousFuncChecker.getCurrentConfig()
        val isFuncAvailable = config != null && config.isNotReviewing()
        // All four conditions must hold: the owner is on a mic, the user is related to the owner,
        // the config exists and isNotReviewing returns true, and the user has not withdrawn.
        return isOwnerMicExist && isRelation && isFuncAvailable && !hasWithdrawn
    }

    fun hideTipIfShown() {
        guideTipView?.run { hideTip(this) }
    }

    private fun hideTip(guideTips: TextView) {
        // hideTip hides the view it is given but removes the one stored in guideTipView, and it
        // does nothing more when no tip is stored.
        tipJob?.cancel()

        ViewUtils.hide(guideTips)
        if (guideTipView != null) {
            view?.mBinding?.root?.removeView(guideTipView)
            guideTipView = null
        }
    }

    private fun onGuideDismissed() {
        // A tap on the tip hides it, and the click is tracked even if the tip was already gone.
        if (guideTipView?.visibility == View.VISIBLE) {
            guideTipView?.run { hideTip(this) }
        }
        AnalyticsTracker2.trackGuideClick("15")
    }

    private suspend fun openAddPlaymateDialog(member: DranoLorMember?, addPartnerView: View?) {
        // Falls back to the current room owner when neither the event nor the stored field gave a
        // member.
        val freshMember = member ?: DranoLorState.currentRoom?.getRoomOwner()

        // With the tip showing, the tap pays at once; without it, the dialog opens for the same
        // member with the "mic" source.
        if (guideTipView != null && guideTipView?.visibility == View.VISIBLE) {
            hideTipIfShown()
            requestPlaymates(freshMember, addPartnerView)
        } else {
            val dialog = PublicLiveAddPlaymateDialog.newInstance(freshMember, "mic")
            NavigationManager.showDialog(dialog, dialogShowConfig = IdleTimer().apply {
                limit = 10
                timeoutMillis = 3600000L
            })
        }

        AnalyticsTracker2.trackGuideClick("15")
    }

    fun requestPlaymates(member: DranoLorMember?, addPartnerView: View?) {
        val room = DranoLorState.currentRoom
        // The room id is parsed first, then the member's member_id, then 0; a room id "abc" with
        // member_id "12" gives 12.
        val roomId = room?.id?.toIntOrNull() ?: member?.member_id?.toIntOrNull() ?: 0
        // sensorRoomType is only looked up for a positive room id; otherwise an empty string is
        // sent.
        val sensorRoomType = if (roomId > 0) DranoLorState.currentRoom?.getSensorRoomType() else ""
        ViewUtils.show(addPartnerView)
        showRedPacketFlyAnim()

        val payRequest = NetworkManager.createService(DranoLorApi::class.java).payToEstablishRelation(
            member?.id,
            100,
            roomId,
            sensorRoomType,
            0,
            0,
            0L,
            true
        )

        // Each outcome re-enables addPartnerView, so the control is usable again after success,
        // error or failure.
        request(payRequest, false) {
            setOnSuccess { _, _ ->
                addPartnerView?.isEnabled = true
                hideTipIfShown()
                ToastUtils.showTextToast(LocaleManager.getString2(MiningStrings.ADD_PLAYMATE_SUCCESS))
                // A null member id is recorded as an empty string.
                DranoLorModule.instance.playmateIds.add(member?.id ?: "")
                EventBusHelper.post(EmptyEventF())
            }

            setOnError { _, result ->
                addPartnerView?.isEnabled = true
                // 4000: already playmates, so the id is recorded as on success.
                if (result != null && result.code == 4000) {
                    DranoLorModule.instance.playmateIds.add(member?.id ?: "")
                    EventBusHelper.post(EmptyEventF())
                }
                // The failure toast is shown for every error code, including 4000.
                ToastUtils.showTextToast(LocaleManager.getString2(MiningStrings.ADD_PLAYMATE_FAILED))
            }

            setOnFailure { _, _ ->
                addPartnerView?.isEnabled = true
                ToastUtils.showTextToast(LocaleManager.getString2(MiningStrings.ADD_PLAYMATE_FAILED))
            }
        }
    }

    /**
     * Bus event for a tap on an add-partner control; the view is held weakly, and either field may
     * be null to use the stored fallbacks.
     */
    class AddPartnerRef(val member: DranoLorMember?, val addPartnerViewRef: WeakReference<View>?)
}
