/*
 * Shows a sliding panel listing the members of the current public live room and lets the user take
 * a mic seat, invite others to one, or mute them. Room state is read from
 * DranoLorState.currentRoom, and seat and mute requests go through a LiveRoomManager.
 * showMemberList stores an optional invite seat, builds the list and slides the panel in; tapping
 * the backdrop, the friend button or an avatar slides it out and sets it GONE. getAvailableMicNum
 * picks the seat for both self-apply and invite clicks.
 */
package com.cydanix.dranolor.dranolor_api.view

import app.auth5.AuthManager
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.adapter.RoomMemberListAdapter
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveMemberListViewBinding
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.cydanix.guard.LoginGuard
import com.alrivio.base.common.utils.DeviceUtil
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.event.EventBusHelper
import app.event5.DialogEvent
import app.event5.TypeEvent
import family.scene.FamilyBadgeHelper
import app.dranolor.LiveRoomManager
import app.locale2.LocaleManager
import text.NumberParser
import app.dranolor.state.DranoLorState
import app.gift3.DensityUtil
import app.text.isNullish
import app.common2.ToastUtils

/**
 *@des  公开直播间成员列表
 */
class PublicLiveMemberListView @JvmOverloads constructor(context: Context,attrs : AttributeSet?=null)
    : ConstraintLayout(context,attrs) {
    /**
     * Created in initAdapter; its item clicks are routed back into this view's seat and mute
     * logic.
     */
    var mAdapter: RoomMemberListAdapter? = null
    /**
     * Seat number passed to showMemberList. Null or -1 means getAvailableMicNum scans for a free
     * seat instead.
     */
    private var mInviteMicNum : Int ?=null
    private val mPublicLiveModel= LiveRoomManager()

    private val mBinding: PublicLiveMemberListViewBinding? =
        PublicLiveMemberListViewBinding.inflate(LayoutInflater.from(context), this, true)



    /**
     * Read once when the view is built and used only for the owner check in getAvailableMicNum;
     * handleMemberMic reads the user id again on each call.
     */
    private var mSelfId : String? = null

    //点击成员监听
    private var onClickMember: OnClickMemberListener? = null


    /**
     * The background drawable is chosen by layout direction so the panel's shape matches the side
     * it slides in from.
     */
    init {
        if (DeviceUtil.isRtl(context)){
            mBinding?.layoutBg?.setBackgroundResource(DrawableIds.bgMemberListRtl)
        }else{
            mBinding?.layoutBg?.setBackgroundResource(DrawableIds.bgMemberList)
        }
        mSelfId = AuthManager.getUserId()
        initAdapter()
    }

    /**
     * 点击成员回调
     */
    interface OnClickMemberListener {
        /**
         * Called after hide() has started, so the panel is already sliding out when the listener
         * runs.
         */
        fun onMemberClick(d: DranoLorMember?)
    }

    //获取可用麦位
    private fun getAvailableMicNum(item: DranoLorMember?): Int {
        // Returns a mic_num, or -1 when no seat fits. For example, in mode 24 a male member gets
        // seat 2 only if seat 2 has no uid; otherwise the result is -1.
        val roomMode = DranoLorState.currentRoom?.mode
        if (roomMode == 24 || roomMode == 27){
            if (item?.isMale == true){
                val index = 2
                val mic = DranoLorState.currentRoom?.mic_areas?.firstOrNull { it.mic_num == index }
                if (isNullish(mic?.uid)) return index//麦位没人
            }
            // A female member is offered seat 3 under the same empty-uid check; a member marked as
            // neither gender always gets -1 here.
            if (item?.isFemale == true){
                val index = 3
                val mic = DranoLorState.currentRoom?.mic_areas?.firstOrNull { it.mic_num == index }
                if(isNullish(mic?.uid)) return index
            }
            return -1
        }
        // Outside modes 24 and 27, a seat passed to showMemberList is returned unchecked, even if
        // it is occupied.
        if (mInviteMicNum != null && mInviteMicNum != -1){
            return mInviteMicNum!!
        }
        val isOwner = DranoLorState.currentRoom?.checkIsOwner(mSelfId)?:false
        // The owner's scan starts at mic_num 1, and everyone else's starts at mic_num 2. With 8
        // seats, a non-owner checks mic_num 2 through 8.
        val beginIndex = if (isOwner) 0 else 1
        // With no mic_areas, micArr.last is -1, so the range below is empty and the result is -1.
        val micArr = 0 until (DranoLorState.currentRoom?.mic_areas?.size?:0)
        (beginIndex..micArr.last).forEach {index ->
            val mic = DranoLorState.currentRoom?.mic_areas?.firstOrNull { it.mic_num == index + 1 }
            // A seat must have no uid and a state other than 2 to be chosen.
            if (isNullish(mic?.uid) && mic?.state != 2 ) return index + 1//没人上麦
        }
        return -1
    }


    /**
     * 处理成员麦位操作
     */

    private fun handleMemberMic(d: DranoLorMember?) {
        // The current user's own entry toggles their mic; other entries can only be muted, and
        // only by the owner or a holder of permission 13.
        val item = d ?: return
        val selfId = AuthManager.getUserId()
        val currRoomId = DranoLorState.currentRoom?.id
        if (item.id == selfId){
            //如果是自己点击上下麦
            val isOff = item.mic_state != 1
            if (isOff){
                // Going on mic passes through LoginGuard first; nothing is sent unless granted is
                // true.
                LoginGuard.check(context, true){ granted: Boolean ->
                    if (granted) {
                        mPublicLiveModel.inviteFriend(currRoomId, 1, null) { isOk: Boolean, _: Any? ->
                            if (isOk) {
                                // Local state and the adapter row are updated only after the
                                // server confirms, and a TypeEvent reports the new mic state (1
                                // on, 0 off).
                                item.mic_state = 1
                                mAdapter?.notifyMemberChanged(item.id, 1)
                                EventBusHelper.post2(TypeEvent(1))
                            }
                        }
                    }
                }
            }else{
                mPublicLiveModel.inviteFriend(currRoomId, 0, null) { isOk: Boolean, _: Any? ->
                    if (isOk){
                        item.mic_state = 2
                        mAdapter?.notifyMemberChanged(item.id,2)
                        EventBusHelper.post2(TypeEvent(0))
                    }
                }
            }
        }else{
            // Ownership here comes from the member list, not from checkIsOwner as in
            // getAvailableMicNum.
            val isOwner = DranoLorState.currentRoom?.getMemberById(selfId)?.isRoomOwner() == true
            if (!isOwner){
                // Permission 13 is accepted for either the room id or its family room id.
                val hasPermission = FamilyBadgeHelper.hasPermission(13,DranoLorState.currentRoom?.id)
                        || FamilyBadgeHelper.hasPermission(13,DranoLorState.currentRoom?.family_room_id)
                if (!hasPermission) return
                if (!item.isAudience()) return
            }
            // Only an open mic is acted on; there is no path here to unmute another member.
            if (item.isMicOpen()){
                mPublicLiveModel.inviteFriend(currRoomId, 0, item.id) { isOk: Boolean, _: Any? ->
                    if (isOk) {
                        item.mic_state = 2
                        mAdapter?.notifyMemberChanged(item.id, 2)
                        // The room id string is parsed into a number for the report.
                        LiveEventReporter.reportMutualClick("AudioTrystTriadic","mute",item.id?:"",currRoomId?.let {
                            NumberParser.parse(it)},isOk)
                    }
                }
            }
        }

    }

    //隐藏成员列表
    private fun hide() {
        // Slides the panel fully off-screen: right in LTR, left in RTL.
        val animator = ObjectAnimator.ofFloat(this, "translationX", 0f,
            if (DeviceUtil.isRtl(context)) -DensityUtil.screenWidth(context).toFloat()
                                       else DensityUtil.screenWidth(context).toFloat())
        animator.duration = 300
        animator.start()
        // GONE is set on both end and cancel, so an interrupted slide still hides the view.
        animator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
                visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animator) {}

        })
    }

    private fun initAdapter() {
        val contexts = context 
        contexts ?: return
        // The listener wires the adapter's click callbacks to this view's seat, invite and mute
        // logic.
        mAdapter = RoomMemberListAdapter(contexts).also {
            it.memberOperateListener = object : RoomMemberListAdapter.MemberOperateListener {
                override fun onSelfStatusClick(item: DranoLorMember?) {
                    //上麦
                    val roomMode = DranoLorState.currentRoom?.mode
                    // In modes 24 and 27 the owner cannot apply for a seat through the list.
                    if (roomMode == 24 || roomMode == 27){
                        if (item != null && item.isRoomOwner()){
                            ToastUtils.show(LocaleManager.getString2(StringRes2.tipOwnerApplyMic))
                            return
                        }
                    }
                    val placeNum = getAvailableMicNum(item)//找到空麦位
                    if (placeNum == -1){
                        ToastUtils.show(LocaleManager.getString2(StringRes2.tipNoAvailableMic))
                        return
                    }
                    // The apply request is sent without a result callback, so the list is not
                    // updated here.
                    mPublicLiveModel.applyMicNum(DranoLorState.currentRoom?.id,placeNum, null)//请求上麦
                }

                // Closes the panel before passing the member to the outer listener.
                override fun onAvatarClick(item: DranoLorMember?) {
                    //关闭列表
                    hide()
                    onClickMember?.onMemberClick(item)
                }

                override fun onMicClick(item: DranoLorMember?) {
                    handleMemberMic(item)
                }

                // Same seat search as self-apply, but it invites the tapped member instead of
                // applying.
                override fun onStatusClick(item: DranoLorMember?) {
                    //邀请上麦
                    val placeNum = getAvailableMicNum(item)
                    val roomMode = DranoLorState.currentRoom?.mode
                    if (roomMode == 24 || roomMode == 27){
                        // Modes 24 and 27 show a different message when no seat is free.
                        if (placeNum == -1){
                            ToastUtils.show(LocaleManager.getString2(StringRes2.tipNoMicToInvite))
                            return
                        }
                    }
                    if (placeNum == -1){
                        ToastUtils.show(LocaleManager.getString2(StringRes2.tipNoAvailableMic))
                        return
                    }
                    mPublicLiveModel.inviteMicNum(
                        DranoLorState.currentRoom?.id,
                        item?.id,
                        getAvailableMicNum(item)
                    ) { isOk: Boolean, _: Any? ->

                        if (isOk){//邀请成功
                            ToastUtils.show(LocaleManager.getString2(StringRes2.tipInviteSuccess))
                        }
                    }
                }

            }

        }
        // Vertical list that shows headers and member rows from the same adapter.
        mBinding?.rvMember?.layoutManager = LinearLayoutManager(contexts, RecyclerView.VERTICAL,false)
        mBinding?.rvMember?.adapter = mAdapter
    }

    //显示成员列表
    private fun start() {
        // Slides the panel in from the same edge hide() uses, back to its resting position.
        val animator = ObjectAnimator.ofFloat(this, "translationX",
            if (DeviceUtil.isRtl(context)) -DensityUtil.screenWidth(context).toFloat()
                                       else DensityUtil.screenWidth(context).toFloat(), 0f)
        animator.duration = 300
        animator.start()
    }

    fun initViewByData() {
        // Does nothing unless the content layout is visible, so showMemberList must make it
        // visible before calling this.
        if (mBinding?.layoutContent?.visibility != View.VISIBLE) return

        val beFriendList = ArrayList<DranoLorMember>()
        val onMicList = ArrayList<DranoLorMember>()
        //线上用户
        DranoLorState.currentRoom?.member_list?.apply {
            // Sorts by power_value, highest first, with a missing value counted as 0. For example,
            // values 5, null, 9 give the order 9, 5, null.
            this.sortedWith(Comparator{a,b->
                val b1 = b.member_vip_info?.power_value ?: 0
                val b2 = a.member_vip_info?.power_value ?: 0
                compareValues(b1,b2)
            })?.forEach {
                // Members who are calling, already on a mic, or hidden are left out of the list.
                if (it.isCalling == true || it.isInMic() ||  it.is_hidden) {
                    return@forEach
                } else {
                    beFriendList.add(it)
                }
            }
        }

        // The adapter gets a flat list: a title string followed by the member rows under it.
        val list = ArrayList<Any>()
        if (onMicList.isNotEmpty()) {
            list.add(LocaleManager.getString2(StringRes2.titleOnMic))
            list.addAll(onMicList)
        }

        if (beFriendList.isNotEmpty()) {
            list.add(LocaleManager.getString2(StringRes2.titleMembers))
            list.addAll(beFriendList)
        }
        mAdapter?.submitItems(list)
    }

    fun setOnClickMemBer(listener: OnClickMemberListener) {
        onClickMember = listener
    }

    /**
     * Entry point that opens the panel. inviteMicNum may be -1 to let getAvailableMicNum pick a
     * seat.
     */
    fun showMemberList(inviteMicNum: Int) {
        mInviteMicNum = inviteMicNum
        visibility = View.VISIBLE
        mBinding?.layoutContent?.visibility = View.VISIBLE
        // NoDoubleClickListener is used here to filter repeated taps on the friend button.
        mBinding?.btnFriend?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                hide()
                EventBusHelper.post2(DialogEvent("friend_dialog"))
            }

        })
        // Tapping the panel's own background area closes it.
        setOnClickListener {
            hide()

        }
        // The list is filled before the slide-in starts, so the panel appears with its rows
        // already in place.
        initViewByData();
        start()

    }

}
