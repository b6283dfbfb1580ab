/*
 * Builds and drives the top bar of a live room: room avatar, level badge, name, ID, lock icon,
 * follow and join-family buttons, the super-star task block, the withdraw banner and the share,
 * more and close buttons. The host calls initViewByData with a room to bind views and click
 * handlers. It then calls setLifecycle, which scopes the avatar-change subscription, the
 * unread-dot update and the super-star rank collection. Follow and unfollow go through DranoLorApi
 * behind the isRunningFollowRoom flag, update both the passed room and DranoLorState.currentRoom,
 * then call updateFollowIcon, which in turn runs refreshJoinState. Many checks read
 * DranoLorState.currentRoom and AuthManager instead of the bound room, so the results depend on
 * that shared state being current. Share, more and close do nothing themselves; they post
 * DialogEvent keys for another subscriber to handle.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewStub
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.MoneyUtil
import com.cydanix.disable
import com.cydanix.enable
import com.cydanix.gone
import com.cydanix.visible
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.component.childcomponent.NewStarTaskComponent
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveTopViewBinding
import com.cydanix.dranolor.dranolor_api.roomlevel.dlg.RoomLevelGuestDialog
import com.cydanix.dranolor.dranolor_api.superstar.SuperStarViewModel
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration
import app.dranolor.api.DranoLorApi
import app.auth5.AuthManager
import family.scene.FamilyBadgeHelper
import app.event.EventBusHelper
import app.event.FlowEventBus
import app.event.FollowEvent
import app.config2.ConfigManager
import app.gift3.showSvgaEffectOrFallback
import app.event5.ChangeRoomAvatarEvent
import app.event5.DialogEvent
import app.event5.HandleExtrasEvent
import liveevent.RoomUnfollowedEvent
import app.util5.NumberFormatter
import image.loadUrl
import app.locale2.LocaleManager
import app.client.NetworkManager
import app.callback.CallbackSlot
import app.router2.Router
import app.dranolor.state.DranoLorState
import app.storage.mmkv.StorageManager
import app.text.isNullish
import app.common2.ToastUtils
import kotlinx.coroutines.Dispatchers

class PublicLiveTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs) {
    /**
     * Assigned once in init and not cleared in this class; every access still goes through ?. so a
     * null binding simply skips the UI work.
     */
    var mBinding: PublicLiveTopViewBinding? = null
        private set
    /**
     * The room last passed to initViewByData, read by openRoomLevelDialog and the public
     * followRoom(); null until initViewByData runs.
     */
    private var roomInfo: DranoLorRoom? = null
    /**
     * Null until setLifecycle; initListener and refreshMoreUnreadState launch on its
     * coroutineScope, so they do nothing while it is null.
     */
    private var mLifecycle: Lifecycle? = null

    /**
     * Cached member, taken in init and refreshed only in refreshJoinState's loadMember callback;
     * initViewByData and setJoinState read this cache rather than asking AuthManager again.
     */
    private var mCurrentMember: Member? = null
    /**
     * Shared by follow and unfollow: true from the request start until any of its three callbacks,
     * so a second tap in either direction is dropped while a request is in flight.
     */
    var isRunningFollowRoom = false

    private var mPopupWindow: PopupWindow? = null
    
    // 提现横幅是否显示
    private var showWithdrawBanner = false

    /** The withdraw banner (its click opens the withdraw page; the red packet flies to it). */
    val withdrawBannerView: View?
        get() = mBinding?.ivWithdrawBanner

    init {
        // attachToParent is true, so the inflated layout becomes this view's child right away.
        mBinding = PublicLiveTopViewBinding.inflate(LayoutInflater.from(context), this, true)
        mCurrentMember = AuthManager.memberManager.currentMember
    }

    /**
     * Any success counts as allowed, whatever the body; failure and error both report false. The
     * callback is nullable, so passing null only fires the request.
     */
    private fun checkSixRoomCanJoinFamily(cb: ((can: Boolean) -> Unit)?) {
        // The leader id comes from DranoLorState.currentRoom, not from the bound room; a missing
        // ext or leader sends a null id.
        NetworkManager.createService(DranoLorApi::class.java).get6rApplyFamilyButton(DranoLorState.currentRoom?.ext?.leader?.id).request {
            onSuccess { _, _ ->
                cb?.invoke(true)
            }
            onFailure { _, _ ->
                cb?.invoke(false)
            }
            onError { _, _ ->
                cb?.invoke(false)
            }
        }
    }

    /**
     * Party rooms open the level dialog. Every other room goes to openRoomFamilyHomePager, which
     * acts only for family rooms, so a click on any other room type has no effect.
     */
    private fun handlerClickRoomInfoArea(roomInfo: DranoLorRoom?) {
        if (roomInfo?.isPartyRoom() == true) {
            openRoomLevelDialog()
        } else {
            openRoomFamilyHomePager(roomInfo)
        }
    }
    
    /**
     * The direction is chosen from the passed room's own followed flag, not from
     * DranoLorState.currentRoom.
     */
    private fun handlerFollow(roomInfo: DranoLorRoom?) {
        if (roomInfo?.is_followed() == true) {
            unFollowRoom(roomInfo)
        } else {
            followRoom(roomInfo)
        }
    }
    
    // 是否可以显示房间排名
    fun canShowAnchorRankList(): Boolean {
        // Returns false, so in initViewByData and the task background click the anchor-rank
        // branches are never taken.
        return false
    }
    
    // 房间头像变更时刷新头像
    private fun initListener() {
        // The inner launchSafe runs as a child of the lifecycle scope, so the collection ends when
        // that scope is cancelled. Each setLifecycle call adds another subscription.
        mLifecycle?.coroutineScope?.launchSafe {
            launchSafe {
                FlowEventBus.subscribe(ChangeRoomAvatarEvent::class.java).collect {
                    // Events with a nullish avatar URL are ignored, so the current avatar stays.
                    if (!it.avatarUrl.isNullish())
                        mBinding?.ivRoomAvatar.loadUrl(it.avatarUrl)

                }
            }
        }
    }
    
    // 观察超级新星任务数据
    private fun observeSuperStarData(lifecycle: Lifecycle, superStarViewModel: SuperStarViewModel) {
        // Each emission rewrites both labels. With no self entry, score and rank fall back to 0,
        // giving "x" plus formatWithSuffix(0L) and a rank text of "0".
        lifecycle.coroutineScope.launchSafe { 
            superStarViewModel.superStarRankFlow.collect { taskInfo ->
                val data = taskInfo.self
                val statusText = "x" + NumberFormatter.formatWithSuffix(data?.score ?: 0L)
                mBinding?.let { layout ->
                    layout.tvSuperStarDiamond.text = statusText
                    layout.tvSuperStarRank.text = (taskInfo.self?.rank ?: 0L).toString()
                }
            }
        }


    }

    private fun openRoomFamilyHomePager(roomInfo: DranoLorRoom?) {
        // Inside this branch roomInfo is known to be non-null. A family room uses its own id; a
        // party room uses its family_room_id.
        if (roomInfo?.isFamilyRoom() == true || roomInfo?.isPartyRoom() == true) {
            val roomId = if (roomInfo.isFamilyRoom()) {
                roomInfo.id
            } else {
                roomInfo.family_room_id
            }
            // The member's family id is turned into a string before comparison, e.g. room "123"
            // against family id 123 opens the mine page. With no family the right side is the
            // string "null", so the others page opens.
            if (roomId == AuthManager.memberManager.currentMember.family?.id.toString()) {
                Router.route("/public/live/family/info_mine").addParameter(
                    "room_id",
                    roomId
                ).build()
            } else {
                Router.route("/public/live/family/info_others").addParameter(
                    "room_id",
                    roomId
                ).build()
            }
            // Runs after either route, hiding the new-star task title while the family page is
            // open.
            NewStarTaskComponent.getInstance()?.get()?.hideTitle()
        }
        
    }
    
    private fun openRoomLevelDialog() {
        // Uses the room stored by initViewByData, with an empty id when none is bound yet.
        RoomLevelGuestDialog.newInstance(roomInfo?.id ?: "")
    }

    private fun openSuperStarTask() {
        // The URL is read from the app config at click time; a missing config or field passes a
        // null url to the route.
        val appConfiguration: AppConfiguration? = ConfigManager.getConfig().get()
        val url = appConfiguration?.h5_common_cfg?.starAnchorTaskUrl
        Router.route("/webview_dialog")
            .addParameter("url", url)
            .build()
    }


    /**
     * 显示锁房引导气泡（仅房主，部分房间模式不显示）
     */
    private fun showGuide(view: View) {
        // 未显示过引导，且为房主，且不是上述房间模式
        if (!StorageManager.getFallbackStorage().getBoolean("has_show_lock_room_guide")
            && ((DranoLorState.currentRoom?.checkIsOwner(AuthManager.userId) == true) && DranoLorState.currentRoom?.mode != 100 && DranoLorState.currentRoom?.mode != 24 && DranoLorState.currentRoom?.mode != 27)
        ) {
            // The flag is written before the popup is shown, so the guide is offered at most once
            // for this storage even if showing it fails.
            StorageManager.getFallbackStorage().putBoolean("has_show_lock_room_guide", true)
            // Inflated without a parent, so the WRAP_CONTENT sizes given to the PopupWindow decide
            // its size.
            val contentView = LayoutInflater.from(context).inflate(R.layout.popup_lock_room_guide, null)
            val mPopupWindow = PopupWindow(contentView, WRAP_CONTENT, WRAP_CONTENT)
            mPopupWindow.contentView = contentView
            // The confirm button inside the bubble dismisses it.
            contentView?.findViewById<ImageView>(R.id.vh_know_txt)?.setOnClickListener {
                mPopupWindow.dismiss()
            }

            // A background drawable together with isOutsideTouchable lets a tap outside the bubble
            // dismiss it.
            mPopupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mPopupWindow.isOutsideTouchable = true
            mPopupWindow.isFocusable = true

            // The bubble is anchored just below the view passed in.
            mPopupWindow.showAsDropDown(view)
        }
    }

    private fun unFollowRoom(roomInfo: DranoLorRoom?) {

        if (isRunningFollowRoom) {
            return
        }
        isRunningFollowRoom = true

        // The room id may be null if no room was passed; the request is still sent.
        NetworkManager.createService(DranoLorApi::class.java).unfollowRoom(roomInfo?.id).request {
            onSuccess { _, _ ->
                isRunningFollowRoom = false
                // Both the passed room and the shared current room are updated. updateFollowIcon
                // reads only DranoLorState.currentRoom, so it must change before that call.
                roomInfo?.set_followed(false)
                FlowEventBus.tryEmit(FollowEvent(false))
                DranoLorState.currentRoom?.set_followed(false)
                // Hidden here, but updateFollowIcon then runs refreshJoinState, which can show it
                // again, e.g. when request_join_id is above 0 and the member is not an anchor.
                mBinding?.ivFamilyApply?.let {
                    it.gone()
                }
                updateFollowIcon()
                // Posted on EventBusHelper only after the icon is updated; followRoom has no
                // matching post.
                EventBusHelper.post(RoomUnfollowedEvent())
            }
            // Failure and error only clear the guard; the room's followed state stays as it was.
            onFailure { _, status ->
                isRunningFollowRoom = false
            }
            onError { _, _ ->
                isRunningFollowRoom = false
            }
        }
    }

    /**
     * Binds every piece of the bar from one room and re-registers all click listeners, so calling
     * it again with a new room replaces the earlier handlers.
     */
    @SuppressLint("SetTextI18n")
    fun initViewByData(roomInfo: DranoLorRoom?) {
        this.roomInfo = roomInfo
        mBinding?.let { view ->
            view.ivRoomAvatar.loadUrl(roomInfo?.family_avatar_url)
            // Party rooms show roomExp level with a coloured border; e.g. level 5 gives border
            // width 2, getRoomLevelColor(5) and the text "5". A missing level is treated as 0.
            if (roomInfo?.isPartyRoom() == true) {
                val itemLevel = roomInfo.roomExp?.currentLevel ?: 0
                val borderColor = FamilyBadgeHelper.getRoomLevelColor(itemLevel)
                view.ivRoomAvatar.setBorderWidth(2)
                view.ivRoomAvatar.setBorderColor(borderColor)
                val levelIcon = FamilyBadgeHelper.getRoomLevelIcon(itemLevel)
                view.tvRoomLevel.setBackgroundResource(levelIcon)
                view.tvRoomLevel.text = "$itemLevel"
                
            } else {
                view.ivRoomAvatar.setBorderWidth(0)
                // Other rooms get no border and a family-grade badge with empty text; a room
                // without family_grade is shown as grade 1.
                val level = roomInfo?.ext?.family_grade?.grade ?: 1
                val resLevel = FamilyBadgeHelper.getLevelImageRes(level)
                view.tvRoomLevel.setBackgroundResource(resLevel)
                view.tvRoomLevel.text = ""
            }
            // Only an explicit true shows the lock; false or a null room hides it.
            if (roomInfo?.lock_state == true) {
                view.ivLock.visible()
            } else {
                view.ivLock.gone()
            }
            view.tvRoomName.text = roomInfo?.title_theme
            // For id "8812" the text is "ID:8812"; with no room it is just "ID:".
            view.tvRoomId.text = "ID:${roomInfo?.id ?: ""}"

            // All three views share one handler, and the lambdas capture the roomInfo argument,
            // not the field.
            view.ivRoomAvatar.setOnNoDoubleClickListener {
                handlerClickRoomInfoArea(roomInfo)
            }
            view.tvRoomName.setOnNoDoubleClickListener {
                handlerClickRoomInfoArea(roomInfo)
            }
            view.tvRoomId.setOnNoDoubleClickListener {
                handlerClickRoomInfoArea(roomInfo)
            }
            if (roomInfo?.isFamilyRoom() == true || roomInfo?.isPartyRoom() == true) {
                view.tvRoomLevel.visible()
                // A member already in a family never sees the join button. A non-owner who has not
                // followed also gets it hidden; an owner or a follower sees it.
                if (mCurrentMember?.family != null) {//如果加入了家族
                    view.ivFamilyApply.gone()
                } else if (roomInfo.getMemberById(AuthManager.userId)?.isRoomOwner() != true && roomInfo?.is_followed() == false) {
                    view.ivFamilyApply.gone()
                }
                else {
                    view.ivFamilyApply.visible()
                }
                view.ivFamilyApply.setOnNoDoubleClickListener {
                    joinFamilyClick()
                }
                // Follow-button visibility reads DranoLorState.currentRoom, matching
                // updateFollowIcon, so owners and followers never see it.
                val isRoomOwner = DranoLorState.currentRoom?.getMemberById(AuthManager.userId)?.isRoomOwner() == true
                if (isRoomOwner || DranoLorState.currentRoom?.is_followed() == true) {
                    view.ivFollowRoom.gone()
                } else {
                    view.ivFollowRoom.visible()
                }
                view.ivFollowRoom.setOnNoDoubleClickListener {
                    handlerFollow(roomInfo)
                }
            } else {
                // Non-family, non-party rooms hide the level badge and join button; the follow
                // button's visibility is left as it was.
                view.tvRoomLevel.gone()
                view.ivFamilyApply.gone()
            }
            val appConfiguration: AppConfiguration? = ConfigManager.getConfig().get()
            // A missing config or flag counts as true, so the star button then depends only on a
            // party room and an owner.
            val showRoomStarTaskIcon2 = appConfiguration?.funcCfg?.showRoomStarTaskIcon2 ?: true
            val member = roomInfo?.getMemberById(AuthManager.userId)
            val isRoomOwner = member?.isRoomOwner() == true
            val showStar2Btn = roomInfo?.isPartyRoom() == true && showRoomStarTaskIcon2 && isRoomOwner
            val isShowAnchorRankList = canShowAnchorRankList()
            // When neither the star button nor the anchor rank applies, the whole star-task group
            // and its spacers are gone.
            if (!showStar2Btn && !isShowAnchorRankList) {
                view.ivSuperStarTaskBg.gone()
                view.vSuperStarTaskStartSpace.gone()
                view.vSuperStarTaskEndSpace.gone()
                view.ivSuperStarTask.gone()
                view.ivSuperStarRank.gone()
                view.tvSuperStarRank.gone()
                view.ivSuperStarDiamond.gone()
                view.tvSuperStarDiamond.gone()
                view.vSpaceMiningGameStart.gone()
            } else {
                view.ivSuperStarTaskBg.visible()
                view.vSuperStarTaskStartSpace.visible()
                view.vSuperStarTaskEndSpace.visible()
                view.ivSuperStarTask.visible()
                view.vSpaceMiningGameStart.visible()

                // A null member or a null cgy counts as 0, giving no permission.
                val hasPermission = (member?.cgy ?: 0) > 0
                // Rank and diamond figures appear only for a party-room owner with cgy above 0;
                // otherwise the group shows without them.
                if (roomInfo?.isPartyRoom() == true && isRoomOwner && hasPermission) {
                    view.ivSuperStarRank.visible()
                    view.tvSuperStarRank.visible()
                    view.ivSuperStarDiamond.visible()
                    view.tvSuperStarDiamond.visible()
                } else {
                    view.ivSuperStarRank.gone()
                    view.tvSuperStarRank.gone()
                    view.ivSuperStarDiamond.gone()
                    view.tvSuperStarDiamond.gone()
                }

                // Hides the base group again for a non-party room that reached this branch through
                // the anchor-rank path.
                if (roomInfo?.isPartyRoom() != true && !canShowAnchorRankList()) {
                    view.ivSuperStarTaskBg.gone()
                    view.vSuperStarTaskStartSpace.gone()
                    view.vSuperStarTaskEndSpace.gone()
                    view.ivSuperStarTask.gone()
                }
            }

            view.ivSuperStarTaskBg.setOnNoDoubleClickListener {
                // isRoomOwner is captured when the room is bound, not checked again at click time.
                if (roomInfo?.isPartyRoom() == true && isRoomOwner) {
                    Router.route("/room/level/desc").build()
                } else if (canShowAnchorRankList()) {
                    Router.route("/rank/list/main")
                        .addParameter("rank_name", "anchor")
                        .build()
                }
            }

            // The rank and diamond icons and their labels all open the same task web page.
            view.ivSuperStarRank.setOnNoDoubleClickListener {
                openSuperStarTask()
            }

            view.tvSuperStarRank.setOnNoDoubleClickListener {
                openSuperStarTask()
            }

            view.ivSuperStarDiamond.setOnNoDoubleClickListener {
                openSuperStarTask()
            }

            view.tvSuperStarDiamond.setOnNoDoubleClickListener {
                openSuperStarTask()
            }
            // AI-scene rooms hide the share button; all others show it.
            if (roomInfo?.isAiScene() == true) {
                view.ivShare.gone()

            } else {
                view.ivShare.visible()
            }
            view.ivShare.setOnNoDoubleClickListener {
                // Share, more and close only post a DialogEvent key, leaving the action to
                // whichever subscriber handles that key.
                EventBusHelper.post(DialogEvent("friend_dialog"))
            }
            

            view.ivMore.setOnNoDoubleClickListener {
                EventBusHelper.post(DialogEvent("top_menu"))
            }
            view.ivCloseRoom.setOnNoDoubleClickListener {
                EventBusHelper.post(DialogEvent("exit_room"))
            }
        }
    }

    /**
     * 申请加入家族
     */
    fun joinFamilyClick() {
        // Mode 20 rooms first ask the server whether joining is allowed and post only on success;
        // other rooms post right away.
        if (DranoLorState.currentRoom?.mode == 20) {
            checkSixRoomCanJoinFamily { can ->
                if (can) {
                    EventBusHelper.post(HandleExtrasEvent("apply_join_family"))
                }
            }
            // Without this return the unconditional post below would also run for mode 20 rooms,
            // skipping the server check.
            return
        }
        EventBusHelper.post(HandleExtrasEvent("apply_join_family"))
    }

    /**
     * Each attach restarts or stops the banner effect according to the flag from the last
     * bindWithdrawBanner call; any exception is swallowed so attaching never fails.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        try {
            if (showWithdrawBanner) {
                mBinding?.ivWithdrawBanner?.mLoops = -1
                val configuration: AppConfiguration? = ConfigManager.getConfig().get()
                // When the room memory-optimisation flag is on, the effect can fall back to a
                // static drawable; otherwise the SVGA effect is played directly.
                if (configuration != null && configuration.apmConfig?.is_open_anim_memory_optimize_in_room == true) {
                    mBinding?.ivWithdrawBanner?.showSvgaEffectOrFallback("room_wd_banner.svga", R.drawable.room_withdrawal_details)

                } else {
                    mBinding?.ivWithdrawBanner?.showEffect("room_wd_banner.svga")
                }

            } else {
                mBinding?.ivWithdrawBanner?.stopEffect()
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * A plain method, not a View callback, so the transaction flow view is cleaned up only when
     * the host calls it.
     */
    fun onDestroy() {
        mBinding?.transactionFlowView?.onDestroy()
    }

    /**
     * Decides the join button from DranoLorState.currentRoom: a request_join_id above 0 shows the
     * pending state, otherwise the member is reloaded first. Rooms that are neither family nor
     * party always hide the button.
     */
    fun refreshJoinState() {
        if (DranoLorState.currentRoom?.isFamilyRoom() == true || DranoLorState.currentRoom?.isPartyRoom() == true) {
            if ((DranoLorState.currentRoom?.ext?.request_join_id ?: 0) > 0) {
                setJoinState()
            } else {
                // The callback is async and refreshes the cached member. A member in a family
                // hides the button; a non-anchor sees it only if the room is followed; an anchor
                // without a family leaves it unchanged.
                AuthManager.memberManager.loadMember { user ->
                    mCurrentMember = AuthManager.memberManager.currentMember
                    //如果加入了家族
                    if (user?.family != null) {
                        mBinding?.ivFamilyApply?.visibility = View.GONE
                    } else if (mCurrentMember?.isAnchor() != true) {
                        if (DranoLorState.currentRoom?.is_followed() == true) {
                            mBinding?.ivFamilyApply?.let { it.visible() }
                        } else {
                            mBinding?.ivFamilyApply?.let { it.gone() }
                        }
                    }
                }
            }
        } else {
            mBinding?.ivFamilyApply?.visibility = View.GONE
        }
    }

    // 查询未发送数量，更新“更多”按钮红点
    fun refreshMoreUnreadState() {
        // If the route result is not a CallbackSlot, no callback is set and the dot keeps its
        // state.
        val slot = Router.route("/get/frp/unsend/count").build() as? CallbackSlot<Number>
        // The count may arrive on any thread, so the UI change is sent to Main through the
        // lifecycle scope. Any count above 0, e.g. 3, shows the dot; 0 hides it.
        slot?.callback = { count ->
            val unread = count.toLong()
            mLifecycle?.coroutineScope?.launchSafe(Dispatchers.Main) {

                mBinding?.let { binding ->
                    if (unread > 0) {
                        binding.dotIvMore.visible()
                    } else {
                        binding.dotIvMore.gone()
                    }
                }
            }
        }
    }

    /**
     * 已申请加入家族：非主播时显示
     */
    fun setJoinState() {
        // Switches the button to its pending image and "applied" text; an anchor keeps the
        // button's current visibility.
        mBinding?.let { binding ->
            binding.ivFamilyApply.setImageResource(R.drawable.ic_family_apply_pending)
            binding.tvApplyJoin.text = LocaleManager.getString(R.string.family_button_applied)
            if (mCurrentMember?.isAnchor() != true) {
                binding.ivFamilyApply.visible()
            }
        }
    }
    /**
     * mLifecycle must be set first, because refreshMoreUnreadState and initListener read it.
     * Repeated calls add more collectors.
     */
    fun setLifecycle(lifecycle: Lifecycle, superStarViewModel: SuperStarViewModel) {
        mLifecycle = lifecycle
        mBinding?.miningRewardView?.setLifecycle(lifecycle)
        refreshMoreUnreadState()
        initListener()
        // 观察超级新星任务数据
        observeSuperStarData(lifecycle, superStarViewModel)
    }

    /**
     * Only family and party rooms are handled: gift-PK rooms hide the flow view, the others start
     * its query task. Other room types leave it as it is.
     */
    fun tryShowTransactionFlowView(roomInfo: DranoLorRoom) {
        if (roomInfo.isFamilyRoom() || roomInfo.isPartyRoom()) {
            if (roomInfo.isGiftPk()) {
                mBinding?.transactionFlowView?.let {
                    it.gone()
                }
            } else {
                mBinding?.transactionFlowView?.startQueryTransactionFlowTask(roomInfo)
            }
        }
    }

    fun updateCloseRoomView(
        enable: Boolean
    ) {
        mBinding?.let { binding ->
            if (enable) {
                binding.ivCloseRoom.enable()
            } else {
                binding.ivCloseRoom.disable()
            }
        }
    }

    /**
     * refreshJoinState runs first, then the follow icon is chosen from DranoLorState.currentRoom.
     * Because the view is hidden whenever the room is followed, the followed image is set but not
     * visible.
     */
    fun updateFollowIcon() {
        mBinding?.let { view ->
            refreshJoinState()
            val resId = if (DranoLorState.currentRoom?.is_followed() == true) {
                R.drawable.ic_room_followed
            } else {
                R.drawable.ic_room_follow
            }
            view.ivFollowRoom.setImageResource(resId)
            val isRoomOwner = DranoLorState.currentRoom?.getMemberById(AuthManager.userId)?.isRoomOwner() == true
            if (isRoomOwner || DranoLorState.currentRoom?.is_followed() == true) {
                view.ivFollowRoom.gone()
            } else {
                view.ivFollowRoom.visible()
            }
        }
    }

    private fun followRoom(roomInfo: DranoLorRoom?) {
        if (isRunningFollowRoom) {
            return
        }
        isRunningFollowRoom = true
        // Mirrors unFollowRoom, but adds a success toast and leaves the join button to
        // refreshJoinState through updateFollowIcon.
        NetworkManager.createService(DranoLorApi::class.java).followRoom(roomInfo?.id).request {
            onSuccess { _, _ ->
                isRunningFollowRoom = false
                roomInfo?.set_followed(true)
                FlowEventBus.tryEmit(FollowEvent(true))
                DranoLorState.currentRoom?.set_followed(true)
                ToastUtils.showTextToast(LocaleManager.getString(R.string.room_follow_success))
                updateFollowIcon()
            }
            onFailure { _, status ->
                isRunningFollowRoom = false
            }
            onError { _, _ ->
                isRunningFollowRoom = false
            }
        }
    }
    fun updateThreeMicTaskTip(taskNum: Int? = null, isRefreshByApi: Boolean = true) {

    }

    /**
     * The flag is stored so onAttachedToWindow can restart or stop the effect later. The amount is
     * formatted by MoneyUtil.formatWithCurrency.
     */
    fun bindWithdrawBanner(
        show: Boolean,
        money: Long
    ) {
        showWithdrawBanner = show
        mBinding?.let {
            if (show) {
                it.ivWithdrawBanner.visible()
                // An effect failure is swallowed, so the title, red packet and amount are still
                // shown.
                try {
                    it.ivWithdrawBanner.mLoops = -1
                    val configuration: AppConfiguration? = ConfigManager.getConfig().get()
                    if (configuration?.apmConfig?.is_open_anim_memory_optimize_in_room == true) {
                        it.ivWithdrawBanner.showSvgaEffectOrFallback("room_wd_banner.svga", R.drawable.room_withdrawal_details)
                    } else {
                        it.ivWithdrawBanner.showEffect("room_wd_banner.svga")
                    }
                } catch (e: Throwable) {
                }
                it.tvWithdrawTitle.visible()
                it.ivWithdrawRp.visible()
                it.tvWithdrawCount.visible()
                it.tvWithdrawCount.text = MoneyUtil.formatWithCurrency(money)
            } else {
                it.ivWithdrawBanner.gone()
                it.tvWithdrawTitle.gone()
                it.ivWithdrawRp.gone()
                it.tvWithdrawCount.gone()
            }
        }
    }

    /**
     * Follows the room last passed to initViewByData.
     */
    fun followRoom() {
        followRoom(roomInfo)
    }

    /**
     * These accessors return binding children and give null only when mBinding is null.
     */
    fun getApplyTipView(): PublicLiveAddApplyView? { return mBinding?.addApplyView }

    fun getLiveRoomMiningRewardView(): LiveRoomMiningRewardView? { return mBinding?.miningRewardView }

    fun getMatchRoomRelationTaskViewStub(): ViewStub? { return mBinding?.loadingStub }

    fun getSuperStarDiamond(): View? { return mBinding?.ivSuperStarDiamond }

    fun getSuperStarRoot(): View? { return mBinding?.ivSuperStarTaskBg }

    fun getWithdrawBannerView(): ImageView? { return mBinding?.ivWithdrawBanner }

    /**
     * Only hides the button; a later refreshJoinState or initViewByData can show it again.
     */
    fun hideJoin() {
        mBinding?.ivFamilyApply?.visibility = View.GONE
    }

}
