/*
 * A bottom-sheet dialog for a live room that shows its level, experience progress, ID, bulletin,
 * admin list, and online and follower counts, plus follow and join-family buttons and a banner for
 * the room's upcoming or running preheat activity. The room ID comes from the arguments in
 * onCreate, but the current room in DranoLorState wins whenever it is set. onViewCreated starts
 * two independent loads, room detail and activity info, and starts collecting StateEvent from
 * FlowEventBus. The activity banner is redrawn by updateActivityInfo after every subscribe,
 * unsubscribe, cancel, remind change or countdown end, and that redraw also refreshes
 * mActivityItem. The bottom bar and the countdown job are shared state that several of these paths
 * update.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.dlg

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth5.AuthManager
import app.client.NetworkManager
import app.date.TimeUtils
import app.event.EventBusHelper
import app.event.FlowEventBus
import app.event5.HandleExtrasEvent
import app.event5.StateEvent
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.gift3.showSvgaEffectOrFallback
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.applyLevelStyle
import com.cydanix.dp
import com.cydanix.feature.common.bean.bean.preheat.PreHeatActivityBean
import com.cydanix.feature.common.bean.bean.preheat.PreHeatRoomActivityResponse
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogRoomLevelGuestBinding
import com.cydanix.dranolor.dranolor_api.roomlevel.adapter.RoomLevelFamilyMemberAdapter
import com.cydanix.hide
import com.cydanix.invisible
import com.cydanix.show
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.data.room_level.RoomLevelGuestBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.component.showCommonDialog
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import kotlinx.coroutines.Job
import preheat.PreHeatApi
import app.common2.ToastUtils
import app.errorhandling.ApiCallbacks
import res.ResKeys
import kotlinx.coroutines.flow.FlowCollector
import com.cydanix.ViewUtils
import com.velneto.preheat.activity.bean.PreheatParamBean
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.event.FollowEvent

/**
 * 房间等级访客弹窗（底部弹出）
 */
class RoomLevelGuestDialog : BaseBottomDialogFragment() {

    /**
     * Nullable so every UI method can return early when the view is gone; once created it is
     * reused rather than inflated again.
     */
    private var binding: PublicLiveDialogRoomLevelGuestBinding? = null

    // 预热活动相关字段
    private var countDownJob: Job? = null

    /**
     * Fallback room ID from the arguments, used only when DranoLorState has no current room.
     */
    private var mRoomId: String? = null
    private var mMemberAdapter: RoomLevelFamilyMemberAdapter? = null

    /**
     * Reads back the room ID that newInstance put in the arguments; stays null if the dialog was
     * created without arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            mRoomId = args.getString(KEY_ROOM_ID)
        }
    }


    /**
     * initView runs on every view creation, so click listeners and the member adapter are set up
     * again each time.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = PublicLiveDialogRoomLevelGuestBinding.inflate(inflater, container, false)
        }
        initView()
        return binding?.root
    }

    /**
     * The countdown loop writes into this view's TextViews, so it is cancelled here before they
     * are detached.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 清理倒计时任务
        countDownJob?.cancel()
        countDownJob = null
    }

    /**
     * Window sizing is applied in onStart because the dialog window exists by then: full width,
     * content height, pinned to the bottom; both back and outside taps close it.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * Room detail and activity info load in parallel, and the event collector starts only after
     * the view exists, because its handlers touch the binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
        initObserver()
    }

    /**
     * Dismisses only while the fragment is attached to a manager; otherwise the call does nothing,
     * so it is safe to call from late network callbacks.
     */
    override fun dismissAllowingStateLoss() {
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    /**
     * Each emitted StateEvent is handed to ActivityStateCollector; collection lives in
     * lifecycleScope and ends with the fragment.
     */
    private fun initObserver() {
        lifecycleScope.launchSafe {
            FlowEventBus.subscribe(StateEvent::class.java)
                .collect(ActivityStateCollector())
        }
    }

    /**
     * Returns without wiring anything if either the binding or the context is missing.
     */
    private fun initView() {
        val b = binding ?: return
        val ctx = context ?: return
        // 关闭
        b.ivClose.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
        // 家族成员横向列表
        b.guestList.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        mMemberAdapter = RoomLevelFamilyMemberAdapter()
        b.guestList.adapter = mMemberAdapter
        // 点击在线人数区域打开在线列表（默认显示在线 tab）
        b.vOnlineBg.setOnNoDoubleClickListener {
            openOnlineFollowersDialog(tab = 0)
        }
        // 点击关注人数区域打开关注列表 tab
        b.vFollowersBg.setOnNoDoubleClickListener {
            openOnlineFollowersDialog(tab = 1)
        }
    }

    /**
     * Tab 0 is the online list and 1 the followers list; if neither room ID parses as a Long,
     * nothing happens and this dialog stays open.
     */
    private fun openOnlineFollowersDialog(tab: Int) {
        // For example, a current room ID of "abc" fails toLongOrNull and falls through to the
        // argument ID.
        val rid = DranoLorState.currentRoom?.id?.toLongOrNull() ?: mRoomId?.toLongOrNull() ?: return
        dismissAllowingStateLoss()
        RoomOnlineFollowersDialog.newInstance(roomId = rid, initialTab = tab)
    }

    /**
     * The loading view covers only the room detail request; loadActivityInfo is started right away
     * and does not wait for it.
     */
    private fun loadData() {
        showLoadingView()
        lifecycleScope.launchSafe {
            try {
                // May still be null if neither source has an ID; it is passed to getRoomDetail as
                // is.
                val roomId = DranoLorState.currentRoom?.id ?: mRoomId
                val res = NetworkManager.createService(DranoLorApi::class.java).getRoomDetail(roomId)
                updateRoomInfoView(res)
            } catch (t: Throwable) {
                hideLoadingView()
                t.handleError()
            }
        }
        // 加载预热活动信息
        loadActivityInfo()
    }

    /**
     * Hides the loading view first, even for a null bean, so a null response leaves the dialog
     * empty but not stuck loading.
     */
    @SuppressLint("SetTextI18n")
    private fun updateRoomInfoView(bean: RoomLevelGuestBean?) {
        val b = binding ?: return
        val ctx = context ?: return
        hideLoadingView()
        // Everything below reads nullable nested objects and falls back per field: level 1, empty
        // title, a default green level color.
        if (bean == null) return
        val levelInfo = bean.levelInfo
        val roomInfo = bean.roomInfo
        // 背景
        ImageLoader.loadUrlWithOptions(b.arrowImage, levelInfo?.background)
        // 头像
        ImageLoader.loadUrlWithOptions(b.avatarImage, levelInfo?.roomAvatar)
        // 标题
        b.tvTitleTheme.text = roomInfo?.titleTheme ?: ""
        // 等级按钮
        b.stvLevel.text = "Lv.${levelInfo?.level ?: 1}"
        // An unparsable levelColor string makes parseColor throw, and the empty catch keeps
        // whatever background was there before.
        try {
            b.stvLevel.setNormalBackgroundColor(Color.parseColor(levelInfo?.levelColor ?: "#65BE4C"))
            b.stvLevel.setPressedBackgroundColor(Color.parseColor(levelInfo?.levelColor ?: "#65BE4C"))
            b.stvLevel.applyLevelStyle()
        } catch (_: Throwable) {}
        // ID
        b.tvRoomId.text = "ID:" + (roomInfo?.id?.toString() ?: "")
        // If the room info has no ID, the copy tap does nothing; otherwise the plain ID without
        // the "ID:" prefix goes to the clipboard.
        b.ivCopyRoomId.setOnNoDoubleClickListener {
            val roomId = roomInfo?.id?.toString() ?: return@setOnNoDoubleClickListener
            val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            clipboard?.setPrimaryClip(ClipData.newPlainText("room_id", roomId))
        }
        // 进度
        val percent = try { ((levelInfo?.exp ?: 0L).toFloat() / (levelInfo?.expMax ?: 1L).toFloat() * 100f).toInt() } catch (_: Throwable) { 0 }
        try {
            b.progressBar.progressTintList = ColorStateList.valueOf(Color.parseColor(levelInfo?.iconBackgroundColor ?: "#FFFFFF"))
        } catch (_: Throwable) {}
        // The bar runs from 0 to 100 to match percent above: exp 30 of expMax 120 gives 30 / 120 *
        // 100 = 25; a missing exp counts as 0 and a missing expMax as 1.
        b.progressBar.max = 100
        b.progressBar.progress = percent
        b.tvExpProgress.text = LocaleManager.getFormattedString(StringRes2.room_level_exp_progress, "${levelInfo?.exp ?: 0L}/${levelInfo?.expMax ?: 0L}")
        // The next-level label is simply level + 1, so a missing level shows Lv.1 to Lv.2.
        b.tvNextLevel.text = "Lv.${(levelInfo?.level ?: 1) + 1}"
        // 公告内容
        b.tvBulletinBoard.text = roomInfo?.bulletinBoard?.takeIf { it.isNotBlank() } ?: LocaleManager.getString2(StringRes2.room_bulletin_empty)
        // 管理员列表
        mMemberAdapter?.setData(bean.adminList)
        // Tapping an admin closes this dialog before routing to that member's info page with a
        // from_tag naming this screen.
        mMemberAdapter?.setOnItemClickListener { member ->
            dismissAllowingStateLoss()
            Router.route("/member/info")
                .addParameter("id", member?.id)
                .addParameter("from_tag", "RoomLevelGuest")
                .build()
        }
        // 在线人数
        b.tvOnlineCount.text = bean.onlineCount.toString()
        // 关注人数
        b.tvFollowCount.text = bean.followCount.toString()
        // 底部操作
        val room = DranoLorState.currentRoom
        // Ownership and follow state come from DranoLorState, not from the fetched bean, so they
        // reflect the local room object.
        val isOwner = room?.getMemberById(AuthManager.getUserId())?.isRoomOwner() ?: false
        // 房主/已关注不显示关注按钮
        val isFollowed = room?.is_followed() ?: false
        // 关注按钮：未关注时显示
        if (!isOwner && !isFollowed) {
            // The listener reads DranoLorState.currentRoom at tap time, not the room captured
            // here.
            b.llFollowRoom.show()
            b.llFollowRoom.setOnNoDoubleClickListener { followRoom(DranoLorState.currentRoom) }
        } else {
            b.llFollowRoom.hide()
        }

        // 加入家族入口：未加入家族且当前房间关联家族房时显示
        val memberInfo = AuthManager.getMemberManager().member
        // A family room uses its own ID; any other room uses its family_room_id, which may be
        // null.
        val familyRoomIdStr = when {
            room?.isFamilyRoom() == true -> room.id
            else -> room?.family_room_id
        }
        // Null, empty or non-numeric IDs become 0 and hide the entry; "12345" gives 12345, which
        // shows it if the member has no family.
        val familyRoomId = familyRoomIdStr?.takeIf { it.isNotEmpty() }?.toLongOrNull() ?: 0L
        val canShowJoinFamily = familyRoomId > 0L
        if (memberInfo.family == null && canShowJoinFamily) {
            b.llJoinFamily.show()
            b.llJoinFamily.setOnNoDoubleClickListener {
                joinFamilyClick()
            }
        } else {
            b.llJoinFamily.hide()
        }
        // 根据是否显示按钮调整底部栏占位
        updateBottomOpView()
    }

    /**
     * When the room mode equals 20, the apply event is posted only after the server confirms;
     * every other mode posts it at once.
     */
    private fun joinFamilyClick() {
        // 20 房先查询是否可申请加入家族
        if (DranoLorState.currentRoom?.mode == 20) {
            // The callback gets true only when the response body is exactly true.
            checkSixRoomCanJoinFamily { canJoin ->
                if (canJoin) {
                    EventBusHelper.post2(HandleExtrasEvent("apply_join_family"))
                }
            }
            return
        }
        EventBusHelper.post2(HandleExtrasEvent("apply_join_family"))
    }

    /**
     * Only a success handler is registered, so on error or failure cb is never called and nothing
     * is posted.
     */
    private fun checkSixRoomCanJoinFamily(cb: (Boolean) -> Unit) {
        val api = NetworkManager.createService(DranoLorApi::class.java)
        // The current room's leader ID is sent, and it may be null if the room or leader is
        // missing.
        val moderator = DranoLorState.currentRoom?.ext?.leader?.id
        api.get6rApplyFamilyButton(moderator)
            .enqueueApi {
                setOnSuccess { _, body ->
                    cb(body == true)
                }
            }
    }

    /**
     * isRunningFollowRoom drops repeated taps while a request is in flight; each of the success,
     * error and failure paths clears it.
     */
    private fun followRoom(room: DranoLorRoom?) {
        // 去重：关注请求进行中时忽略
        if (isRunningFollowRoom) return
        // Set before enqueueing so that a second tap during the network call returns at the guard
        // above.
        isRunningFollowRoom = true
        NetworkManager.createService(DranoLorApi::class.java).followRoom(room?.id)
            .enqueueApi {
                setOnSuccess { _, _ ->
                    isRunningFollowRoom = false
                    // Both the passed room and the global current room are marked followed, which
                    // may be the same object, so later checks in updateBottomOpView see the
                    // change.
                    room?.set_followed(true)
                    DranoLorState.currentRoom?.set_followed(true)
                    FlowEventBus.tryEmit(FollowEvent(true))
                    ToastUtils.showTextToast(LocaleManager.getString(StringRes2.followRoomSuccess))
                    binding?.llFollowRoom?.hide()
                    updateBottomOpView()
                }
                setOnError { _, _ ->
                    isRunningFollowRoom = false
                }
                setOnFailure { _, _ ->
                    isRunningFollowRoom = false
                }
            }
    }

    /**
     * Shows or hides the bottom button bar and reserves 65dp of bottom margin for the content
     * while it is visible.
     */
    fun updateBottomOpView() {
        val b = binding ?: return
        val room = DranoLorState.currentRoom
        val isOwner = room?.getMemberById(AuthManager.getUserId())?.isRoomOwner() ?: false
        val isFollowed = room?.is_followed() ?: false
        val member = AuthManager.getMemberManager().member
        val hasFamily = member.family != null
        val showFollow = !isOwner && !isFollowed
        val params = b.contentLayout.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // An owner who already has a family gives hidden bar and zero margin; a non-owner who has
        // not followed gives a visible bar and 65dp.
        if (hasFamily && !showFollow) {
            // 两个按钮都隐藏（有家族 + 不显示关注），底部无需占位
            b.llBottom.hide()
            params.setMargins(0.dp, 0.dp, 0.dp, 0.dp)
        } else {
            // 至少显示一个按钮
            b.llBottom.show()
            params.setMargins(0.dp, 0.dp, 0.dp, 65.dp)
        }
        b.contentLayout.layoutParams = params
    }

    // ==================== 预热活动相关方法 ====================

    private fun loadActivityInfo() {
        // Launched independently of loadData; the result or a failure goes to updateActivityInfo.
        lifecycleScope.launchSafe {
            try {
                // Falls back to an empty string, not null, when no room ID is known.
                val roomId = DranoLorState.currentRoom?.id ?: mRoomId ?: ""
                val response = NetworkManager.createService(PreHeatApi::class.java).getRoomActivityInfo(roomId)
                updateActivityInfo(response)
            } catch (t: Throwable) {
                // 失败时清空预热活动信息
                t.handleError()
                updateActivityInfo(null)
            }
        }
    }

    /**
     * Only the first recent activity is shown; mActivityItem mirrors it and is what
     * activityRemindSubscribe reads.
     */
    private fun updateActivityInfo(response: PreHeatRoomActivityResponse?) {
        val b = binding ?: return
        // A null response, a null list or an empty list all lead to the hide-everything branch at
        // the end.
        val item = response?.recentRoomActivity?.getOrNull(0)
        mActivityItem = item
        if (item != null) {
            b.viewPreheatBannerBg.show()
            b.ivPreheatAvatar.show()
            b.tvPreheatDescription.show()
            b.tvPreheatTime.show()
            b.btnPreheatSubscribe.show()
            b.tvColon.show()
            b.tvSec.show()
            b.viewPreheatDivider.show()

            // Uses the activity's room avatar unless it is null or blank, then the room owner's
            // avatar, then an empty URL.
            val coverUrlRaw = if (!item.roomAvatar.isNullOrBlank()) item.roomAvatar else (item.roomOwner?.avatarUrl ?: "")
            val coverUrl = coverUrlRaw
            ImageLoader.loadUrlWithOptions(b.ivPreheatAvatar, coverUrl)
            b.tvPreheatDescription.text = item.activityName ?: ""
            b.tvPreheatTime.text = item.statusText ?: ""

            val memberId = AuthManager.getMemberManager().member.member_id
            // The member IDs are compared as strings, so a numeric memberId matches a member_id of
            // the same digits; a null list counts as not subscribed.
            val isSubscribed = item.subscribedUsers?.any { it.memberId.toString() == memberId } ?: false
            // Status 1 is the only value treated as ongoing; every other status takes the
            // subscribe branches below.
            val isOngoing = item.status == 1
            val isRoomOwner = DranoLorState.currentRoom?.getMemberById(AuthManager.getUserId())?.isRoomOwner() ?: false

            if (isOngoing) {
                // 进行中
                b.svgaPlay.mLoops = -1
                b.svgaPlay.showSvgaEffectOrFallback("live_status_white.svga", DrawableIds.live_status_fallback, null)
                b.tvOngoing.text = LocaleManager.getString2(StringRes2.preheat_ongoing)
                b.svgaPlay.show()
                b.tvOngoing.show()
                b.btnPreheatSubscribe.invisible()
                b.tvPreheatTime.invisible()
                b.tvMin.show()
                b.tvColon.show()
                b.tvSec.show()
                // endTime 以秒为单位
                val nowSec = TimeUtils.now() / 1000
                val diff = item.endTime - nowSec
                // endTime and nowSec are both in seconds; if the end has already passed, 00:00 is
                // shown and no countdown or reload is started.
                if (diff <= 0) {
                    b.tvMin.text = "00"
                    b.tvSec.text = "00"
                } else {
                    // For example, with endTime 1000 and now at 875 seconds, the countdown starts
                    // at 02:05.
                    startCountDown(b.tvMin, b.tvSec, item.endTime)
                }
                if (isRoomOwner) {
                    // 房主：显示结束按钮
                    b.btnPreheatEnd.show()
                    b.btnPreheatEnd.setOnNoDoubleClickListener {
                        showCommonDialog(CancelDialogConfigurer(this@RoomLevelGuestDialog, item))
                    }
                } else {
                    b.btnPreheatEnd.invisible()
                    // Non-owners get an invisible end button shrunk to 1dp high, so it keeps
                    // almost no space in the layout.
                    b.btnPreheatEnd.layoutParams.height = 1.dp
                    b.btnPreheatEnd.requestLayout()
                }
            } else {
                // The animation is stopped as well as hidden when the activity is not ongoing.
                b.svgaPlay.stopEffect()
                b.svgaPlay.hide()
                b.tvOngoing.hide()
                b.tvSec.hide()
                b.tvMin.hide()
                b.tvColon.hide()
                b.btnPreheatEnd.hide()
            }
            // This second chain sets the subscribe button only for non-ongoing activities; the
            // ongoing case keeps that button invisible from the branch above.
            if (isOngoing) {
                // 已在上方处理
            } else if (isSubscribed) {
                // 已订阅
                b.btnPreheatSubscribe.show()
                b.tvPreheatTime.show()
                b.tvPreheatTime.text = item.statusText ?: ""
                if (isRoomOwner) b.btnPreheatSubscribe.text = LocaleManager.getString2(StringRes2.preheat_owner_button) else b.btnPreheatSubscribe.text = LocaleManager.getString2(StringRes2.preheat_subscribed)
                b.btnPreheatSubscribe.setBackgroundResource(DrawableIds.bg_preheat_subscribed)
                // Owners see the owner label in both states, but the listener is still chosen by
                // subscription state.
                b.btnPreheatSubscribe.setOnNoDoubleClickListener(onClick = UnsubscribeClickListener(isRoomOwner, this@RoomLevelGuestDialog, item))
            } else {
                // 未订阅
                b.btnPreheatSubscribe.show()
                b.tvPreheatTime.show()
                b.tvPreheatTime.text = item.statusText ?: ""
                if (isRoomOwner) b.btnPreheatSubscribe.text = LocaleManager.getString2(StringRes2.preheat_owner_button) else b.btnPreheatSubscribe.text = LocaleManager.getString2(StringRes2.preheat_subscribe)
                b.btnPreheatSubscribe.setBackgroundResource(DrawableIds.bg_preheat_subscribe)
                // Same as the subscribed case, but with the subscribe background and the subscribe
                // listener.
                b.btnPreheatSubscribe.setOnNoDoubleClickListener(onClick = SubscribeClickListener(isRoomOwner, this@RoomLevelGuestDialog, item))
            }
        } else {
            // No activity: every banner view is hidden, including the countdown and the end
            // button.
            b.viewPreheatBannerBg.hide()
            b.ivPreheatAvatar.hide()
            b.tvPreheatDescription.hide()
            b.tvPreheatTime.hide()
            b.btnPreheatSubscribe.hide()
            b.tvColon.hide()
            b.tvSec.hide()
            b.tvMin.hide()
            b.btnPreheatEnd.hide()
            b.viewPreheatDivider.hide()
            b.tvOngoing.hide()
            b.svgaPlay.hide()
        }
    }

    /**
     *  前端预热
     */
    fun subscribeActivity(item: PreHeatActivityBean) {
        // The whole request sits in its own try/catch; on success it shows a toast and then
        // reloads the banner to show the new state.
        lifecycleScope.launch {
            try {
                NetworkManager.createService(PreHeatApi::class.java)
                        .subscribeActivity(PreheatParamBean(item.activityId))
                ToastUtils.showTextToast(LocaleManager.getString(ResKeys.subscribeSuccess))
                loadActivityInfo()
            } catch (e: Throwable) {
                e.handleError()
            }
        }

    }

    /**
     * 取消前端预热
     */
    fun unSubscribeActivity(item: PreHeatActivityBean) {
        // Unlike subscribing, no toast is shown on success; only the banner is reloaded.
        lifecycleScope.launch {
            try {
                NetworkManager.createService(PreHeatApi::class.java)
                        .unsubscribeActivity(PreheatParamBean(item.activityId))
                loadActivityInfo()
            } catch (e: Throwable) {
                e.handleError()
            }
        }

    }

    /**
     * 取消前端预热
     */
    fun cancelActivity(item: PreHeatActivityBean) {
        // Reloads the banner after the server cancels the activity; errors go to handleError and
        // the banner is left as it was.
        lifecycleScope.launch {
            try {
                NetworkManager.createService(PreHeatApi::class.java)
                        .cancelActivity(PreheatParamBean(item.activityId))
                loadActivityInfo()
            } catch (e: Throwable) {
                e.handleError()
            }
        }

    }

    var actRemainTime: Long = 0

    /** The activity the banner shows now (the first recent one); null while none is shown. */
    private var mActivityItem: PreHeatActivityBean? = null

    /**
     * 请求结果回调：成功传 true，失败或出错传 false
     */
    fun resultCallbacks(doOnResult: ((isSuccess: Boolean) -> Unit)?): ApiCallbacks<Any>.() -> Unit = {
        onSuccess { _, _ ->
            doOnResult?.invoke(true)
        }
        onError { _, _ ->
            doOnResult?.invoke(false)
        }
        onFailure { _, _ ->
            doOnResult?.invoke(false)
        }
    }

    /**
     * The not flag becomes 1 when true and 0 when false, and picks the matching toast.
     */
    fun activityRemindSubscribe(not:Boolean){
        lifecycleScope.launch {
            // Nothing is sent when no activity is shown.
            mActivityItem?.activityId?.let { activityId ->
                try {
                    // notifyType is always sent as 4 here, with the current banner's activity ID.
                    NetworkManager.createService(PreHeatApi::class.java)
                            .remindSubscribe(activityId = activityId, notifyType = 4, if (not) 1 else 0)
                    ToastUtils.showTextToast(if(not) LocaleManager.getString(ResKeys.remindSubscribed) else LocaleManager.getString(
                            ResKeys.remindUnsubscribed))
                    loadActivityInfo()
                } catch (e: Throwable) {
                    e.handleError()
                }
            }

        }
    }

    /**
     * 前端预热倒计时
     */
    private fun startCountDown(tvMin: TextView, tvSec: TextView, endTime: Long) {
        // Any previous loop is cancelled first, so only one countdown writes to the two TextViews
        // at a time.
        countDownJob?.cancel()
        countDownJob = lifecycleScope.launchSafe {
            while (true){
                // Remaining time is recomputed from the clock on each tick, not decremented, so
                // delays in the loop do not make it drift.
                val currentTime = TimeUtils.currentTimeMillis() /1000
                val remainTime = endTime - currentTime
                if(remainTime <=0 ){
                    tvMin.text = "00"
                    tvSec.text = "00"
                    onCountDownFinished()
                    break
                }
                // Minutes are not wrapped at 60: 3725 seconds left shows 62 and 05.
                val minutes = (remainTime /60).toInt()
                val seconds = (remainTime % 60).toInt()
                tvMin.text = String.format(Locale.ENGLISH, "%02d", minutes)
                tvSec.text = String.format(Locale.ENGLISH, "%02d", seconds)
                // The loop ticks once a second and is cancelled with the view, so it cannot
                // outlive the dialog.
                delay(1000)
            }
        }
    }

    /**
     * Reloading after the countdown lets the server report the activity's new status, which
     * redraws or hides the banner.
     */
    private fun onCountDownFinished() {
        // 倒计时结束，重新加载活动信息
        loadActivityInfo()
    }

    private fun showLoadingView() {
        binding?.loadingView?.show()
    }

    private fun hideLoadingView() {
        binding?.loadingView?.hide()
    }

    /**
     * KEY_ROOM_ID links newInstance and onCreate; both must use the same key.
     */
    companion object {
        private const val KEY_ROOM_ID = "key_room_id"

        /**
         * Puts the room ID into the arguments, shows the dialog through NavigationManager, and
         * returns the dialog that was shown.
         */
        fun newInstance(roomId: String): RoomLevelGuestDialog? {
            val dialog = RoomLevelGuestDialog()
            val args = Bundle().apply {
                putString(KEY_ROOM_ID, roomId)
            }
            dialog.arguments = args
            NavigationManager.showDialog(dialog)
            return dialog
        }

    }

    // 去重：关注请求进行中标记
    private var isRunningFollowRoom: Boolean = false

    /**
     * 活动状态
     */
    inner class ActivityStateCollector : FlowCollector<StateEvent>{
        /**
         * Only states -1 and 1 do anything; other values are ignored.
         */
        override suspend fun emit(value: StateEvent) {
            when(value.state){
                -1 ->{
                    // The bottom bar is recomputed before dismissing, while the binding still
                    // exists.
                    updateBottomOpView()
                    dismissAllowingStateLoss()

                }
                // Swaps the icon and text to the level-up versions and shows a toast; if the view
                // is gone, only the toast appears.
                1 ->{
                    binding?.let { it1 ->
                        it1.iconImage.setImageResource(DrawableIds.levelUpIcon)
                        it1.levelText.text = LocaleManager.getString(StringRes2.levelUpText)
                    }
                    ToastUtils.showTextToast(LocaleManager.getString(StringRes2.levelUpToast))
                }
            }
        }
    }

    fun onClick(view: View){

    }

    /**
     * 加入家族
     */
    object ApplyJoinFamilyHandler :Function1<Boolean, Unit>{
        override fun invoke(isOwner: Boolean) {
            if(isOwner){
                EventBusHelper.post(HandleExtrasEvent("apply_join_family"))
            }
        }
    }
}
