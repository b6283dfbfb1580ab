/*
 * Top bar of a live room: initViewByData binds avatar, level badge, lock, name and ID, the
 * join-family, follow, star-task, share and more buttons from a DranoLorRoom and wires their
 * clicks. Follow and unfollow send API requests guarded by isRunningFollowRoom; on success they
 * update both the passed room and DranoLorState.currentRoom, then updateFollowIcon and
 * refreshJoinState re-read the current room to redraw the buttons. setLifecycle must be called
 * before the unread dot can update, and it starts collecting super-star rank data into the score
 * and rank texts. onDestroy forwards teardown to the transaction flow child view.
 */
package com.cydanix.dranolor.dranolor_api.game.richman_sixroom.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.auth5.AuthManager
import family.scene.FamilyBadgeHelper
import app.callback.CallbackSlot
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.component.childcomponent.NewStarTaskComponent
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveRichManSixTopViewBinding
import com.cydanix.dranolor.dranolor_api.roomlevel.dlg.RoomLevelGuestDialog
import com.cydanix.dranolor.dranolor_api.superstar.SuperStarLogger
import com.cydanix.dranolor.dranolor_api.superstar.SuperStarViewModel
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration
import app.config2.ConfigManager
import app.event.EventBusHelper
import app.event.FlowEventBus
import app.event.FollowEvent
import app.util5.NumberFormatter
import app.image2.ImageLoader
import kotlinx.coroutines.Dispatchers
import app.dranolor.api.DranoLorApi
import app.event5.DialogEvent
import app.event5.EmptyEventG
import app.event5.HandleExtrasEvent
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.client.NetworkManager
import app.router2.Router
import app.common2.ToastUtils

/**
 * The binding is inflated and attached to this layout in init, and the current member is cached
 * then; after that, mCurrentMember is refreshed only inside refreshJoinState's refreshMember
 * callback.
 */
class PublicLiveRichManSixTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs){

    /**
     * Shared by follow and unfollow: set before a request and cleared in each success, failure and
     * error callback, so a second tap in either direction returns without a request while one is
     * pending.
     */
    var isRunningFollowRoom = false   //是否正在加载顶部关注房间逻辑

    var mBinding : PublicLiveRichManSixTopViewBinding? = null
        private set

    /**
     * Room last passed to initViewByData; openRoomLevelDialog and the public followRoom() read it
     * instead of a click's captured room.
     */
    private var roomInfo: DranoLorRoom? = null

    /**
     * Null until setLifecycle; the unread-count callback launches on this lifecycle's scope, so
     * with no lifecycle the dot is left unchanged.
     */
    private var mLifecycle: Lifecycle? = null

    private var mCurrentMember: Member? = null

    init {
        mBinding = PublicLiveRichManSixTopViewBinding.inflate(LayoutInflater.from(context), this, true)
        mCurrentMember =  AuthManager.getMemberManager().getCurrentMember()
    }

    @SuppressLint("SetTextI18n")
    fun initViewByData(b : DranoLorRoom?) {
        roomInfo = b
        mBinding?.apply {

            ImageLoader.loadUrlWithDefaults(ivRoomAvatar, b?.family_avatar_url)

            var drawResId :Int
            // Party rooms show their experience level (0 when roomExp is missing) as a bordered
            // avatar, a level icon and the level number; other rooms drop the border and show the
            // family grade badge (grade 1 when missing) with no text.
            if (b != null && b.isPartyRoom()) {
                val currentLevel: Int = b.roomExp?.currentLevel ?: 0
                var color = 0
                var levelIcon = 0
                val familyBadgeHelper: FamilyBadgeHelper = FamilyBadgeHelper
                color = familyBadgeHelper.getRoomLevelColor(currentLevel)

                ivRoomAvatar.setBorderWidth(2)

                ivRoomAvatar.setBorderColor(color)

                levelIcon = familyBadgeHelper.getRoomLevelIcon(currentLevel)
                drawResId = levelIcon
                tvRoomLevel.setBackgroundResource(drawResId)
                tvRoomLevel.setText("" + currentLevel)
            } else {
                ivRoomAvatar.setBorderWidth(0)
                val levelImageRes: Int =FamilyBadgeHelper.getLevelImageRes(
                    b?.ext?.family_grade?.grade ?: 1
                )
                drawResId = levelImageRes
                tvRoomLevel.setBackgroundResource(drawResId)
                tvRoomLevel.setText("")
            }
            //房间图片是否加锁
            if (b != null && b.lock_state) {
                ViewUtils.show(ivLock)
            } else{
               ViewUtils.hide(ivLock)
            }
            //初始化房间信息
            tvRoomName.setText(b?.title_theme)
            // Falls back to an empty ID, so a null room shows just "ID:", while id "123" shows
            // "ID:123".
            tvRoomId.setText("ID:" + (b?.id ?: ""))

            // All three areas share one handler bound to the room captured by this call, so a
            // later initViewByData rebinds them.
            ivRoomAvatar.setOnNoDoubleClickListener { handlerClickRoomInfoArea(b) }
            tvRoomName.setOnNoDoubleClickListener { handlerClickRoomInfoArea(b) }
            tvRoomId.setOnNoDoubleClickListener { handlerClickRoomInfoArea(b) }

            //加入家族按钮是否可见
            if (b != null && b.isFamilyRoom() || b != null && b.isPartyRoom()) {
                // Join button: hidden when the current member already has a family; otherwise
                // shown only if the user is owner in this room or the room is followed.
                ViewUtils.show(tvRoomLevel)
                if (mCurrentMember?.family != null){
                    ViewUtils.hide(ivFamilyApply)
                }else{
                    var member = b.getMemberById(AuthManager.getUserId())
                    //非房主且未关注房间时隐藏加入按钮
                    if (member != null && member.isRoomOwner() || b.is_followed()){
                        ViewUtils.show(ivFamilyApply)
                    }else{
                        ViewUtils.hide(ivFamilyApply)
                    }
                }
                ivFamilyApply.setOnNoDoubleClickListener { joinFamilyClick() }
                // Follow visibility is read from the DranoLorState current room, not b. It is
                // hidden for the owner or when already followed.
                val isSelfOwner =
                    DranoLorState.currentRoom?.getMemberById(AuthManager.getUserId())?.isRoomOwner()?:false
                if (isSelfOwner || DranoLorState.currentRoom!=null&&DranoLorState.currentRoom!!.is_followed()){
                    ViewUtils.hide(ivFollowRoom)
                }else{
                    ViewUtils.show(ivFollowRoom)
                }
                ivFollowRoom.setOnNoDoubleClickListener { handlerFollow(b) }
            }else{
                ViewUtils.hide(tvRoomLevel)
                ViewUtils.hide(ivFamilyApply)
            }

            // 是否显示房间等级icon
            var mAppConfiguration = ConfigManager.getActiveConfigPref().get() as AppConfiguration?
            var start_star = mAppConfiguration?.funcCfg?.showRoomStarTaskIcon2?:true

            // The user's own member entry in b, or null when absent; self is true only for a room
            // owner.
            var isOwn = b?.getMemberById(AuthManager.getUserId())
            var self = isOwn!=null&&isOwn!!.isRoomOwner()

            // The task icon needs a party room, the config flag (true when the configuration or
            // field is missing) and the user being owner; since canShowAnchorRankList is constant
            // false, this alone decides the rank row.
            val canShowRoomTask = b != null && b.isPartyRoom() && start_star &&self
            val canShowRankList = canShowAnchorRankList()
            SuperStarLogger.logInfo("PublicLiveRichManSixTopView initViewByData canShowRoomTask=$canShowRoomTask, canShowRankList=$canShowRankList, roomId=${b?.id}, selfIsRoomOwner=$self isRichManSixRoom=${b?.isRichManSixRoom()}")
            if (!canShowRoomTask && !canShowRankList){
                ViewUtils.hide(llRank)
                ViewUtils.hide(ivSuperStarTask)
                ViewUtils.hide(layoutSuperStarRank)
                ViewUtils.hide(layoutSuperStarDiamond)
            } else {
                ViewUtils.show(ivSuperStarTask)
                // The rank and diamond layouts need both ownership and a positive cgy; for example
                // cgy 0 leaves only the task icon shown, which still keeps llRank visible.
                val diamond = isOwn?.cgy ?: 0
                val isStar = (diamond > 0)
                if (self && isStar){
                    ViewUtils.show(layoutSuperStarRank)
                    ViewUtils.show(layoutSuperStarDiamond)
                } else{
                    ViewUtils.hide(layoutSuperStarRank)
                    ViewUtils.hide(layoutSuperStarDiamond)
                }
                // llRank stays visible while any of its three children is visible; in this branch
                // the task icon was just shown.
                ViewUtils.setVisible(llRank, layoutSuperStarRank.visibility == View.VISIBLE || layoutSuperStarDiamond.visibility == View.VISIBLE || ivSuperStarTask.visibility == View.VISIBLE)
            }
            // Conditions are re-checked on click with the captured room and self: a party-room
            // owner opens the level description; otherwise the anchor rank list opens only if
            // canShowAnchorRankList allows it, else the tap does nothing.
            ivSuperStarTask.setOnNoDoubleClickListener {
                if (b != null && b.isPartyRoom() && self) {
                    Router.route("/room/level/desc").build()
                } else if (canShowAnchorRankList()) {
                    Router.route("/rank/list/main")
                        .addParameter("rank_name", "anchor")
                        .build()
                }
            }
            layoutSuperStarRank.setOnNoDoubleClickListener {
                openSuperStarTask()
            }
            layoutSuperStarDiamond.setOnNoDoubleClickListener {
                openSuperStarTask()
            }

            // Share is hidden in AI scenes; both share and more only post dialog events for
            // another receiver to handle.
            if (b != null && b.isAiScene()) {
                ViewUtils.hide(ivShare)
            } else {
                ViewUtils.show(ivShare)
            }
            ivShare.setOnNoDoubleClickListener { EventBusHelper.post2(DialogEvent("friend_dialog")) }

            ivMore.setOnNoDoubleClickListener{ EventBusHelper.post2(DialogEvent("top_menu")) }
        }
    }

    /**
     * Constant false, so the anchor rank-list paths in initViewByData are never taken.
     */
    fun canShowAnchorRankList(): Boolean {
        return false
    }

    /**
     * Asks the server about the join button for the current room's leader id (possibly null); any
     * success reports true without reading the data, while error and failure report false.
     */
    private fun checkSixRoomCanJoinFamily(cb: ((canJoin: Boolean) -> Unit)) {
        val api = NetworkManager.createService(DranoLorApi::class.java)
        val r = DranoLorState.currentRoom
        val rid = r?.ext?.leader?.id

        api.get6rApplyFamilyButton(rid).enqueueApi {

            onSuccess = {
                _, data ->
                cb(true)
            }
            onError = {
                _, status ->
                cb(false)
            }
            onFailure = {
                _, status ->
                cb(false)
            }
        }
    }

    // 处理加入家族点击事件
    fun joinFamilyClick() {
        val room = DranoLorState.currentRoom
        // Rooms in mode 20 need the server check before the join request is posted; every other
        // mode posts it directly.
        if (room?.mode == 20) {
            checkSixRoomCanJoinFamily {
                    canJoin ->
                if (canJoin) {
                    EventBusHelper.post2(HandleExtrasEvent("apply_join_family"))
                }
            }
        } else {
            EventBusHelper.post2(HandleExtrasEvent("apply_join_family"))
        }
    }

    private fun handlerClickRoomInfoArea(b: DranoLorRoom?) {
        // Family and party rooms open the level dialog; any other room goes to
        // openRoomFamilyHomePager, which itself acts only for family or party rooms, so such
        // clicks do nothing.
        if (b != null && b.isPartyRoom() || b != null && b.isFamilyRoom()) openRoomLevelDialog() else openRoomFamilyHomePager(
            b
        )
    }

    private fun handlerFollow(b: DranoLorRoom?){
        // The direction comes from b's follow flag, not from DranoLorState.currentRoom.
        if (b?.is_followed() == true) {
            unFollowRoom(b)
        } else{
            followRoom(b)
        }
    }

    private fun openRoomFamilyHomePager(b: DranoLorRoom?) {
        if (b != null && b.isFamilyRoom() || b != null && b.isPartyRoom()) {
            var roomFamilyId: String?
            if (b.isFamilyRoom()) {
                roomFamilyId = b.id
            } else {
                roomFamilyId = b.family_room_id
            }

            // An id equal to the current member's family id opens the own-family page, any other
            // opens the page for other families.
            if (roomFamilyId == AuthManager.getMemberManager().getCurrentMember().family?.id.toString()+""){

                Router.route("/public/live/family/info_mine")
                    .addParameter("room_id", roomFamilyId)
                    .build()
            } else{
                Router.route("/public/live/family/info_others")
                    .addParameter("room_id", roomFamilyId)
                    .build()
            }

            // After routing, the star-task component's title is hidden if its weak reference still
            // holds an instance.
            var weakRef = NewStarTaskComponent.getInstance()
            if (weakRef!=null){
                var temp = weakRef.get()
                if (temp!=null){
                    temp.hideTitle()
                }
            }
        }
    }

    private fun openRoomLevelDialog() {
        // Uses the stored roomInfo rather than the clicked room, and an empty id when none is
        // stored.
        RoomLevelGuestDialog.newInstance(roomInfo?.id?:"")
    }

    private fun openSuperStarTask() {
        // The page URL comes from the active configuration and is passed through even when null.
        var mAppConfiguration = ConfigManager.getActiveConfigPref().get() as AppConfiguration?
        //明星主播页面链接
        var activityPath : String? = mAppConfiguration?.h5_common_cfg?.starAnchorTaskUrl

        Router.route("/webview_dialog")
            .addParameter("url", activityPath)
            .build()
    }

    private fun unFollowRoom(b: DranoLorRoom?) {
        if (isRunningFollowRoom) {
            return
        }
        isRunningFollowRoom = true
        val api = NetworkManager.createService(DranoLorApi::class.java)
        val unfollowRoom = api.unfollowRoom(b?.id)

        // callback
        unfollowRoom.enqueueApi {
            // Both b and the DranoLorState current room are updated because updateFollowIcon and
            // refreshJoinState read the current room, not b.
            onSuccess = {
                _, data ->
                isRunningFollowRoom = false
                b?.set_followed(false)

                FlowEventBus.tryEmit(FollowEvent(false))
                var currentRoom = DranoLorState.currentRoom
                currentRoom?.set_followed(false)
                mBinding?.apply {
                    // After unfollowing, the join button is hidden here, then updateFollowIcon
                    // runs refreshJoinState, which may decide its visibility again.
                    ivFamilyApply?.let {
                        ViewUtils.hide(it)
                    }
                }
                updateFollowIcon()
                EventBusHelper.post2(EmptyEventG())
            }
            onFailure = {
                _, status ->
                isRunningFollowRoom = false
            }
            onError = {
                _, status ->
                isRunningFollowRoom = false
            }
        }
    }


    /**
     * Public entry that follows the room stored by the last initViewByData.
     */
    fun followRoom() {
        followRoom(roomInfo)
    }


    private fun followRoom(b: DranoLorRoom?) {
        if (isRunningFollowRoom) {
            return
        }
        isRunningFollowRoom = true
        val api = NetworkManager.createService(DranoLorApi::class.java)
        val followRoom = api.followRoom(b?.id)
        // callback
        followRoom.enqueueApi {
            // Unlike unfollow, success shows a toast and leaves the join button to
            // updateFollowIcon's refreshJoinState.
            onSuccess = {
                _, data ->
                isRunningFollowRoom = false
                b?.set_followed(true)

                FlowEventBus.tryEmit(FollowEvent(true))
                var currentRoom = DranoLorState.currentRoom
                currentRoom?.set_followed(true)
                ToastUtils.showTextToast(LocaleManager.getString(R.string.friend_live_fl_dialog_follow_anchor_success))
                updateFollowIcon()
            }
            onFailure = {
                _, status ->
                isRunningFollowRoom = false
            }
            onError = {
                _, status ->
                isRunningFollowRoom = false
            }
        }
    }

    /**刷新未读消息数量*/
    fun refreshMoreUnreadState() {
        ((Router.route("/get/frp/unsend/count")
            .build() as? CallbackSlot<Number>)
            ?.setCallback(fun(b: Number) {
                // Runs on Main in the stored lifecycle's scope; a count above 0 shows the dot on
                // more, 0 or less hides it. If the route result isn't a CallbackSlot, no callback
                // is registered.
                mLifecycle?.coroutineScope?.launchSafe(Dispatchers.Main) {
                    mBinding?.apply {
                        var count = b.toLong()
                        if (count > 0) {
                            ViewUtils.show(dotIvMore)
                        }else {
                            ViewUtils.hide(dotIvMore)
                        }
                    }
                }
            })
            )
    }

    /**刷新加入按钮状态*/
    fun refreshJoinState() {
        // Only family and party current rooms can show the join button; any other room, or none,
        // hides it.
        if ((DranoLorState.currentRoom != null &&
                    DranoLorState.currentRoom?.isFamilyRoom() == true)
            ||
            (DranoLorState.currentRoom != null &&
                            DranoLorState.currentRoom?.isPartyRoom() == true)
        ) {
            // A positive request_join_id means a join request exists, so the joined state is
            // shown; otherwise the member is refreshed first. Members with a family hide the
            // button, non-anchors (or no member) show it only while the room is followed, and
            // anchors keep its current visibility.
            if ((DranoLorState.currentRoom?.ext
                    ?.request_join_id ?: 0) > 0)
            {
                setJoinState()
            } else {
                AuthManager.getMemberManager().refreshMember {
                    mCurrentMember =  AuthManager.getMemberManager().getCurrentMember()
                    if (mCurrentMember?.family != null){
                        mBinding?.ivFamilyApply?.visibility = View.GONE
                    }else{
                        // 不是主播时，如果未关注房间 不显示加入按钮
                        if (mCurrentMember == null || !mCurrentMember!!.isAnchor()) {
                            // 已关注房间时显示加入按钮
                            if (DranoLorState.currentRoom != null &&
                                DranoLorState.currentRoom?.is_followed() == true
                            ) {

                                mBinding?.ivFamilyApply?.let { ViewUtils.show(it) }
                            } else {
                                mBinding?.ivFamilyApply?.let { ViewUtils.hide(it) }
                            }

                        }
                    }
                }
            }
        } else {
            mBinding?.ivFamilyApply?.visibility = View.GONE
            return
        }


    }

    /**设置加入按钮状态*/
    fun setJoinState() {
        mBinding?.apply {
            // Switches to the joined image; non-anchors see it, anchors keep whatever visibility
            // the button had.
            ivFamilyApply.setImageResource(R.drawable.friend_live_yiruhui)
            // !是否是主播
            if (mCurrentMember?.isAnchor() != true) {
                ViewUtils.show(ivFamilyApply)
            }
        }
    }

    fun onDestroy() {
        // Must be called when the host is destroyed so the transaction flow view can stop its
        // work.
        mBinding?.transactionFlowView?.onDestroy()
    }

    fun setLifecycle(lifecycle: Lifecycle,superStarViewModel: SuperStarViewModel) {
        mLifecycle = lifecycle
        // mLifecycle is assigned first because the unread callback reads it.
        refreshMoreUnreadState()
        //链接超级明星排榜信息
        observeSuperStarData(lifecycle,superStarViewModel)
    }

    private fun observeSuperStarData(lifecycle: Lifecycle,superStarViewModel: SuperStarViewModel){
        // Collects until the lifecycle scope ends; the score is formatted with a suffix and
        // prefixed with "x", and a missing self entry shows score 0 and rank 0.
        lifecycle.coroutineScope.launchSafe {
            superStarViewModel.superStarRankFlow.collect{ rankInfo ->
                val tempStr = "x" + NumberFormatter.formatWithSuffix(rankInfo.self?.score ?: 0L)
                mBinding?.apply {
                    tvSuperStarScore.setText(tempStr)
                    tvSuperStarRank.setText((rankInfo.self?.rank?:0L).toString())
                }
            }
        }
    }

    /**设置房间关注Icon*/
     fun updateFollowIcon() {
        mBinding?.apply {
            // Join state is refreshed first; then the follow icon image follows the current room's
            // flag, and the button is hidden for the owner or once followed.
            refreshJoinState()
            var currentRoom = DranoLorState.currentRoom
            if (currentRoom != null && currentRoom?.is_followed() == true) {
                ivFollowRoom.setImageResource(R.drawable.friend_live_topbar_following);
            } else {
                ivFollowRoom.setImageResource(R.drawable.friend_live_icon_xinfei_topbar);
            }

            //关注房间时候是否显示关注房间按钮
            var mCurrentMember = currentRoom?.getMemberById(AuthManager.getUserId())
            if (mCurrentMember != null && mCurrentMember!!.isRoomOwner() || currentRoom?.is_followed() == true) {
                ViewUtils.hide(ivFollowRoom)
            } else {
                ViewUtils.show(ivFollowRoom)
            }
        }
    }

    fun tryShowTransactionFlowView(roomInfo: DranoLorRoom) {
        // Only family and party rooms use the flow view: during a gift PK it is hidden, otherwise
        // it starts its query task for this room.
        if (roomInfo.isFamilyRoom() || roomInfo.isPartyRoom()) {
            // PK中隐藏
            if (roomInfo.isGiftPk()) {
                mBinding?.transactionFlowView?.let { ViewUtils.hide(it) }
            } else {
                mBinding?.transactionFlowView?.startQueryTransactionFlowTask(roomInfo)
            }
        }
    }

    fun getIvSuperStarTask(): ImageView? {
        return mBinding?.ivSuperStarTask
    }

    /**
     * Returns the diamond icon inside the layout, not the clickable layoutSuperStarDiamond.
     */
    fun getSuperStarDiamond(): View? {
        return mBinding?.ivSuperStarDiamond
    }

    /**
     * The row containing the task icon and the rank and diamond layouts.
     */
    fun getSuperStarRoot(): View? {
        return mBinding?.llRank
    }

    fun hideJoin() {
        // Hides the join button only; later refreshJoinState or setJoinState calls can show it
        // again.
        mBinding?.ivFamilyApply?.setVisibility(View.GONE)
    }
}
