/*
 * Renders a live-room mic area with three main seats (owner on mic_num 1, male guest on 2, female
 * guest on 3) and up to three small seats on mic_num 4 to 6, and turns taps on them into dialogs,
 * upMic requests or listener calls. bindAllData is the entry point: it reads the room's mic_areas,
 * fills the seat views, stores mMaleMember and mFemaleMember, and requests the guests' relation
 * and the viewer's relation to the opposite guest through RoomPresenter. The RelationCallback
 * overrides refreshGuestsRelation and refreshMeAndGuestRelation take that relation data and
 * reshape the frames and MicBindRelationView buttons. Small seats are reached through
 * mSmallMicItemMap, which stays empty until initSmallMicData runs. A rich-mate and mentor invite
 * flow (bubbles, the textFourth button and the mRichMateWaiting flag) is driven by
 * showRichMateInvite and the bind success and failure callbacks, and network work runs on a
 * MainScope that onDestroy cancels.
 */
package com.cydanix.dranolor.dranolor_api.view

import app.auth5.AuthManager
import analytics.AnalyticsApi
import android.content.Context
import android.graphics.Typeface
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import app.dranolor.api.DranoLorApi
import app.dranolor.api.MentorRelationApi
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.bean.MentorRelationInfoResponse
import com.cydanix.dranolor.dranolor_api.bean.PersonsIntimacyRelation
import com.cydanix.dranolor.dranolor_api.bean.RewardItem
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveThreeMicContainerBinding
import com.cydanix.dranolor.dranolor_api.event.EventShowRichMateInvite
import com.cydanix.dranolor.dranolor_api.utils.checkMicCost
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.ralrirel.AllRelationWrapper
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.skill.SkillBuffBean
import com.alrivio.core.common.data.skill.SkillReward
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.config2.ConfigManager
import app.gift3.DensityUtil
import app.event.EventBusHelper
import app.event5.DialogEvent
import family.scene.FamilyBadgeHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import app.pelvatec.DranoLorMemberListener
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.dranolor.floatview.AvatarResDownloader
import app.dranolor.floatview.RedPacketCountDown
import app.client.NetworkManager
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import app.live.presenter.RoomPresenter
import dranolor.room.callback.RelationCallback
import app.dranolor.LiveRoomManager
import app.gift8.GiftResourceUtil
import app.dranolor.state.DranoLorState
import app.analytics3.AnalyticsSdk
import statistics.BaseEvent
import app.text.isNullish
import app.queue.ThreadUtils
import app.date.TimeUtils
import app.common2.ToastUtils

class PublicLiveThreeMicContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), RelationCallback {
    private val TAG = "PublicLiveThreeMicContainer"
    /**
     * Scope for every launchSafe call in this class; it runs on the main dispatcher, so results
     * can write to views directly, and onDestroy cancels it, so work launched into it afterwards
     * is cancelled as well.
     */
    private val mCoroutineScope = MainScope()

    /**
     * Nullable even though init assigns it, so every view access in this class is written with ?.
     * and does nothing when it is null.
     */
    var mBinding: PublicLiveThreeMicContainerBinding? = null

    /**
     * Captured once at construction; every gender and owner check in this class reads this
     * snapshot rather than asking AuthManager again.
     */
    private var mSelf: Member? = null
    /**
     * Built with this container, which implements RelationCallback; the relation requests sent
     * through it come from getGuestsRelation and getMeAndGuestRelation.
     */
    var mPresenter: RoomPresenter? = null

    init {
        // Inflated with attachToRoot set to true, so the layout's views become children of this
        // ConstraintLayout and no addView call is needed.
        mBinding = PublicLiveThreeMicContainerBinding.inflate(LayoutInflater.from(context), this, true)
        mSelf = AuthManager.getMemberManager().getCurrentMember()
        mPresenter = RoomPresenter(this, LiveRoomManager())
        mBinding?.micAvatarThird?.setPadding(0, 0)
        mBinding?.micAvatarThird?.setAvatarMargin(ViewUtils.dp(7), 0)
        // Three small seats share the screen width after 16dp of padding on each side and five 8dp
        // gaps; on a screen 360dp wide this gives (360 - 32 - 40) / 3 = 96dp per seat, and the
        // result is truncated by integer division.
        val itemWidth = (DensityUtil.screenWidth(context) - (ViewUtils.dp(16) * 2) - (ViewUtils.dp(8) * 5)) / 3
        mBinding?.commonMicFirst?.layoutParams?.width = itemWidth
        mBinding?.commonMicSecond?.layoutParams?.width = itemWidth
        mBinding?.commonMicThird?.layoutParams?.width = itemWidth

        initListener()
        // Called with an empty callback only to fill the mCpGift cache early, so a later CP action
        // can reuse the gift without another loadGift request.
        getCpGiftInfo { }
    }

    /**
     * Seat number to small seat view; keys 4, 5 and 6 exist only after initSmallMicData, so until
     * then every lookup returns null and the methods that use it do nothing.
     */
    private var mSmallMicItemMap: HashMap<Int, PublicLiveCommonMicItemView> = HashMap()

    /**
     * True only while a timer started by startCountDown is running; the stateTextFirst tap is
     * ignored while it is true.
     */
    var mIsCountdown = false
    /**
     * Member found on mic_num 2 during the last bindAllData, or null when that seat is empty or
     * its uid is not in the room's member list.
     */
    private var mMaleMember: DranoLorMember? = null
    /**
     * Member found on mic_num 3 during the last bindAllData; its id is also compared with mSelf to
     * decide whether the viewer is the female guest.
     */
    private var mFemaleMember: DranoLorMember? = null

    private var mOperateListener: DranoLorMemberListener? = null

    fun setItemOperateListener(itemOperateListener: DranoLorMemberListener?) {
        mOperateListener = itemOperateListener
    }

    /**
     * Tears down the three small seat views, clears rich-mate flags and bubbles, stops the timer
     * and finally cancels the coroutine scope, so pending mentor, BFF gift and flow-step requests
     * are dropped.
     */
    fun onDestroy() {
        mBinding?.apply {
            commonMicFirst.onDestroy()
            commonMicSecond.onDestroy()
            commonMicThird.onDestroy()
        }
        cleanupRichMate()
        stopCountDown()
        mCoroutineScope.cancel()
    }

    /**
     * Reacts only when this view itself becomes GONE; INVISIBLE, or a visibility change on an
     * ancestor, leaves the timer running.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (changedView == this && visibility == GONE) {
            stopCountDown()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    private fun initListener() {
        // Owner seat tap: a seat 1 member who is present in the room opens the member_info dialog;
        // otherwise only rooms in mode 27 or 20 let a viewer with family permission 14 take seat
        // 1, and every other case shows the owner_mic_empty toast.
        mBinding?.micAvatarThird?.setOnClickListener(
            object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    val currentRoom = DranoLorState.currentRoom
                    val info: PublicLiveMicStateInfo? = currentRoom?.mic_areas?.find {
                        it.mic_num == 1
                    }
                    val uid = info?.uid
                    val current = DranoLorState
                    // The uid from seat 1 is resolved against the room's members, so a uid that is
                    // not in the member list is treated as an empty seat.
                    val member = current.currentRoom?.getMemberById(uid)
                    val mMicStateInfo = info
                    if (member != null && mMicStateInfo != null && mMicStateInfo.mic_num == 1) {
                        EventBusHelper.post2(DialogEvent("member_info", member))
                        return
                    }
                    val mode = current.currentRoom?.mode
                    if (mode != 27 && mode != 20) {
                        ToastUtils.showTextToast(
                            LocaleManager.getString2(
                                StringRes2.owner_mic_empty
                            )
                        )
                        return
                    }
                    // The permission is checked against the room's family_room_id at tap time, not
                    // when the seat was bound.
                    if (FamilyBadgeHelper.hasPermission(14, current.currentRoom?.family_room_id)) {
                        mPresenter?.upMic(current.currentRoom?.id, 1)
                    } else {
                        ToastUtils.showTextToast(
                            LocaleManager.getString2(
                                StringRes2.owner_mic_empty
                            )
                        )
                    }
                }
            }
        )

        // Naming is crossed here: micAvatarSecond, imageThird, textSecond and frameExtraSecond
        // belong to the male seat (mic 2), while micAvatarFirst, imageSecond, textFirst and
        // frameExtraFirst belong to the female seat (mic 3).
        mBinding?.micAvatarSecond?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                if (mMaleMember != null) {
                    EventBusHelper.post2(DialogEvent("member_info", mMaleMember))
                }
            }
        })
        mBinding?.micAvatarFirst?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                if (mFemaleMember != null) {
                    EventBusHelper.post2(DialogEvent("member_info", mFemaleMember))
                }
            }
        })
        // Empty male seat button: the room owner is ignored, a male viewer either hands seat 2 to
        // mOperateListener in a black room or requests the seat after checkMicCost, and anyone
        // else, including a viewer whose mSelf is null, gets the gender mismatch toast.
        mBinding?.imageThird?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                val current = DranoLorState
                if (current.currentRoom?.checkIsOwner(mSelf?.id) == true) {
                    return
                }

                if (mSelf != null && mSelf?.isMale == true) {
                    if (isBlackRoom) {
                        val member2 = current.currentRoom
                        val mic_areas = member2?.mic_areas
                        val micStateInfo = mic_areas?.find { it.mic_num == 2 }
                        // In a black room the decision is delegated; clickRoot receives seat 2, no
                        // member, and the seat's current state info, which may be null if
                        // mic_areas has no seat 2.
                        mOperateListener?.clickRoot(2, null, micStateInfo)
                    } else {
                        // checkMicCost receives the upMic call as its first lambda; the second
                        // lambda is empty, so this view adds no handling for that outcome.
                        checkMicCost({
                            mPresenter?.upMic(DranoLorState.currentRoom?.id, 2)
                        }, { })
                    }
                } else {
                    ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.mic_gender_not_match))
                }
            }
        })

        // Empty female seat button, mirroring the male one for female viewers and seat 3; outside
        // a black room it calls upMic directly with no checkMicCost step.
        mBinding?.imageSecond?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                val current = DranoLorState
                if (current.currentRoom?.checkIsOwner(mSelf?.id) == true) {
                    return
                }

                if (mSelf != null && mSelf?.isFemale == true) {
                    if (isBlackRoom) {
                        val member2 = current.currentRoom
                        val mic_areas = member2?.mic_areas
                        val micStateInfo = mic_areas?.find { it.mic_num == 3 }
                        mOperateListener?.clickRoot(3, null, micStateInfo)
                    } else {
                        mPresenter?.upMic(DranoLorState.currentRoom?.id, 3)
                    }
                } else {
                    ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.mic_gender_not_match))
                }
            }
        })
        // While a countdown runs this tap does nothing; otherwise a party match room opens the
        // find-male dialog and every other room opens the male_guest dialog.
        mBinding?.stateTextFirst?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                if (!mIsCountdown) {
                    if (DranoLorState.currentRoom?.isPartyMatchRoom() == true) {
                        EventBusHelper.post2(DialogEvent("party_match_find_male"))
                    } else {
                        EventBusHelper.post2(DialogEvent("male_guest"))
                    }
                }
            }
        })
        // Posts the find-female dialog without any room check; resetFemaleUI makes this text
        // visible only to the owner of a party match room.
        mBinding?.stateTextSecond?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                EventBusHelper.post2(DialogEvent("party_match_find_female"))
            }
        })
    }

    /**
     * Deadline is in seconds, compared against TimeUtils.currentTimeMillis in milliseconds; with a
     * deadline 30 seconds ahead, reduce is about 30000ms, while a null, zero or past deadline
     * returns early and leaves mIsCountdown false because stopCountDown ran first.
     */
    fun startCountDown(limitDeadline: Long?) {
        stopCountDown()
        val mAllLimitDeadline = limitDeadline ?: 0L
        val reduce = mAllLimitDeadline * 1000 - TimeUtils.currentTimeMillis()
        if (reduce <= 0) {
            return
        }
        // onTick is empty; the timer exists so that onFinish clears mIsCountdown once the deadline
        // passes.
        mCountdownTimer = object : CountDownTimer(reduce, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                stopCountDown()
            }
        }
        mCountdownTimer?.start()

        // Set only after a timer was created and started, so the early return above never leaves
        // the flag true.
        mIsCountdown = true
    }

    private var mCountdownTimer: CountDownTimer? = null
    /**
     * Filled by loadMentorRelationInfo and cleared when the female seat empties;
     * getOnMicBonusRewards reads its on_mic_bonus_rewards.
     */
    internal var mMentorRelationInfo: MentorRelationInfoResponse? = null

    /**
     * Gate for the apprentice and rich-mate buttons: set true by an invite of type 3 and by
     * onMentorBindFailed, false by onMentorBindSuccess and resetFemaleUI.
     */
    internal var mCanShowApprentices: Boolean = false

    /**
     * Can be called repeatedly; with no timer it only clears mIsCountdown.
     */
    fun stopCountDown() {
        if (mCountdownTimer != null) {
            mCountdownTimer?.cancel()
            mCountdownTimer = null
        }
        mIsCountdown = false
    }

    private var mMeAndGuestRelation: AllRelationWrapper? = null
    /**
     * True while the two guests hold a bound relation; while it is true refreshMeAndGuestRelation
     * hides both bind relation views, and resetting either seat or a missing guest in
     * getGuestsRelation clears it.
     */
    private var mGuestsIsBind = false

    // 嘉宾绑定后头像框向中间靠拢，RTL 布局下左右边距互换
    private fun adjustViewWhenConnect(isConnect: Boolean) {
        // The unconnected case zeroes both margins on both frames, so it undoes either layout
        // direction without checking isRtlLayout.
        if (isConnect) {
            if (LocaleManager.isRtlLayout) {
                (mBinding?.frameFirst?.layoutParams as? FrameLayout.LayoutParams)?.rightMargin = ViewUtils.dp(30)
                (mBinding?.frameSecond?.layoutParams as? FrameLayout.LayoutParams)?.leftMargin = ViewUtils.dp(30)
            } else {
                (mBinding?.frameFirst?.layoutParams as? FrameLayout.LayoutParams)?.leftMargin = ViewUtils.dp(30)
                (mBinding?.frameSecond?.layoutParams as? FrameLayout.LayoutParams)?.rightMargin = ViewUtils.dp(30)
            }
        } else {
            (mBinding?.frameSecond?.layoutParams as? FrameLayout.LayoutParams)?.leftMargin = 0
            (mBinding?.frameSecond?.layoutParams as? FrameLayout.LayoutParams)?.rightMargin = 0

            (mBinding?.frameFirst?.layoutParams as? FrameLayout.LayoutParams)?.leftMargin = 0
            (mBinding?.frameFirst?.layoutParams as? FrameLayout.LayoutParams)?.rightMargin = 0
        }
    }

    /**
     * Copied from the last bindAllData; decides whether empty guest seat taps go to
     * mOperateListener and whether mic_areas is expected to hold 6 or 3 entries.
     */
    private var isBlackRoom = false

    /**
     * Binds the small seat for info.mic_num (0 when missing, which has no view), re-attaches a
     * listener that reports that seat number to mOperateListener, and then asks for the relation
     * lines between this seat and its neighbours.
     */
    private fun bindData(info: PublicLiveMicStateInfo?, member: DranoLorMember?, isGameRoom: Boolean, forceRefreshAvatar: Boolean = false) {
        LogFacade.info(TAG, "bindData :: member" + member?.nickname)
        val num = info?.mic_num ?: 0
        var mic: PublicLiveCommonMicItemView? = mSmallMicItemMap.get(num)
        mic?.bindData(member, false, info, forceRefreshAvatar)
        mic = mSmallMicItemMap.get(num)
        mic?.setItemOperateListener(object : PublicLiveCommonMicItemView.ItemOperateListener {
            override fun onAvatarClick(member: DranoLorMember?, mMicStateInfo: PublicLiveMicStateInfo?) {
                mOperateListener?.let {
                    it.clickRoot(num, member, mMicStateInfo)
                }
            }
        })

        getPersonsIntimacy(num)
    }

    /**
     * Maps seats 4, 5 and 6 onto the three small views and shows them; bindAllData calls it on
     * every bind of a black room or party match room, and overwriting the same keys keeps it
     * repeatable.
     */
    private fun initSmallMicData() {
        mBinding?.apply {
            mSmallMicItemMap[4] = this.commonMicFirst
            mSmallMicItemMap[5] = this.commonMicSecond
            mSmallMicItemMap[6] = this.commonMicThird
            this.commonMicFirst.visibility = VISIBLE
            this.commonMicSecond.visibility = VISIBLE
            this.commonMicThird.visibility = VISIBLE
        }
    }

    /**
     * Matches by the id of the member bound to each small seat; seats whose id isNullish are
     * skipped, so a null or empty targetId never matches an empty seat.
     */
    fun hiddenBuff(targetId: String?) {
        mSmallMicItemMap.forEach {
            if (!it.value?.getBindData()?.id.isNullish() && it.value?.getBindData()?.id == targetId) it.value?.hiddenBuff()
        }
    }

    fun showBuff(targetId: String?, buff: SkillBuffBean?) {
        mSmallMicItemMap.forEach {
            if (!it.value?.getBindData()?.id.isNullish() && it.value?.getBindData()?.id == targetId) it.value?.showBuff(buff)
        }
    }

    /**
     * Returns null both for an empty seat and for a seat number that is not registered.
     */
    fun getTargetPerson(targetPosition: Int): DranoLorMember? {
        return mSmallMicItemMap.get(targetPosition)?.getBindData()
    }

    /**
     * Left neighbour in the row 4-5-6: seat 5 returns seat 4's member, seat 6 returns seat 5's,
     * and seat 4 or any other number returns null.
     */
    fun getPersonOne(targetPosition: Int): DranoLorMember? {
        return if (targetPosition == 4) {
            null
        } else if (targetPosition == 5 || targetPosition == 6) mSmallMicItemMap.get((targetPosition - 1))?.getBindData()
        else {
            null
        }
    }

    /**
     * Right neighbour in the row 4-5-6: seat 4 returns seat 5's member, seat 5 returns seat 6's,
     * and seat 6 or any other number returns null.
     */
    fun getPersonTwo(targetPosition: Int): DranoLorMember? {
        return if (targetPosition == 4 || targetPosition == 5) mSmallMicItemMap.get((targetPosition + 1))?.getBindData()
        else {
            null
        }
    }

    fun releaseGtv() {
        mSmallMicItemMap.forEach {
            it.value?.releaseGtv()
        }
    }

    /**
     * For each speaking id, the male and female avatars animate only when that guest's mic is
     * open, the owner avatar only when the seat 1 member's mic is open, and small seats animate on
     * an id match alone.
     */
    fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {
        speakIds.forEach { id ->
            if (id == mMaleMember?.id && mMaleMember?.isMicOpen() == true) {
                mBinding?.micAvatarSecond?.startSpeakSound()
            }
            if (id == mFemaleMember?.id && mFemaleMember?.isMicOpen() == true) {
                mBinding?.micAvatarFirst?.startSpeakSound()
            }
            // The owner seat is looked up again from DranoLorState for every id, so it reflects
            // the room state at call time rather than the last bind.
            val info: PublicLiveMicStateInfo? = DranoLorState.currentRoom?.mic_areas?.find {
                it.mic_num == 1
            }
            val uid = info?.uid
            val member = DranoLorState.currentRoom?.getMemberById(uid)
            if (id == uid && info != null && member?.isMicOpen() == true) {
                mBinding?.micAvatarThird?.startSpeakSound()
            }

            mSmallMicItemMap.forEach {
                if (id == it.value?.getBindData()?.id) it.value?.notifySoundEffect()
            }
        }
    }

    /**
     * Writes show_type onto the shared current room; resetMaleUI later reads it to decide whether
     * stateTextFirst is shown.
     */
    fun refreshTrainingState(showType: Int) {
        val currentRoom = DranoLorState.currentRoom
        currentRoom?.show_type = showType
    }

    /**
     * Binds the whole mic area from a room snapshot. The first call, or a change of the black-room
     * flag, resets RedPacketCountDown once. A non-empty mic_areas binds the owner, male and female
     * seats, refreshes relations, then shows or hides the small seats; a null or empty mic_areas
     * only reports an exception event with size 0 and leaves the previous UI in place.
     */
    fun bindAllData(roomInfo: DranoLorRoom?, isBlackRoom: Boolean, forceRefreshAvatar: Boolean = false) {
        if (this.isBlackRoom != isBlackRoom || !this.hasCheck) {
            this.hasCheck = true
            RedPacketCountDown.resetAndNotify(0)
        }
        this.isBlackRoom = isBlackRoom
        if (roomInfo?.mic_areas != null && roomInfo.mic_areas!!.isNotEmpty()) {
            val hasNoMicNum = roomInfo?.mic_areas?.any { it.mic_num == null || it.mic_num == 0 } ?: false
            // A size or numbering mismatch is reported but binding still continues; for example a
            // non-black room with 6 entries, or any entry with a null or 0 mic_num, sends
            // mic_exception_data.
            if ((isBlackRoom && roomInfo?.mic_areas?.size != 6) || (!isBlackRoom && roomInfo?.mic_areas?.size != 3) || hasNoMicNum) {
                val roomId = roomInfo?.id ?: "empty"
                val roomMode = roomInfo?.mode ?: -1
                val micAreasSize = roomInfo?.mic_areas?.size ?: 0
                reportExceptionData(roomId, roomMode, micAreasSize, hasNoMicNum)
            }
            val mic1Info: PublicLiveMicStateInfo? = roomInfo?.mic_areas?.find {
                it.mic_num == 1
            }
            val mic1Uid = mic1Info?.uid
            val mic1Member = roomInfo?.getMemberById(mic1Uid)
            // Seat 1 counts as occupied only when its uid resolves to a room member; otherwise the
            // owner avatar shows the empty drawable and text.
            if (mic1Member != null && mic1Info != null && mic1Info.mic_num == 1) {
                val avatarPath = GiftResourceUtil.getSvgaPath(context, mic1Member.brand?.svga_name)
                // When the brand names an svga but getSvgaPath finds no local file, a download is
                // requested and the avatar is shown for now with the empty path.
                val svgNeedDownload = !mic1Member.brand?.svga_name.isNullOrEmpty() && avatarPath.isNullOrEmpty()
                val svgUrl = if (svgNeedDownload) mic1Member.brand?.svga_name else null
                if (svgUrl != null) {
                    AvatarResDownloader.checkDownloadAvatarRes(mic1Member.brand?.svga_name)
                }
                mBinding?.micAvatarThird?.showAvatarWithPath(mic1Member.avatar_url, avatarPath)
                mBinding?.textThird?.text = mic1Member.nickname ?: ""
            } else {
                mBinding?.micAvatarThird?.showEmpty(DrawableIds.mic_owner_empty)
                mBinding?.textThird?.text = LocaleManager.getString2(StringRes2.owner_mic_empty)
            }

            val isPartyMatchRoom = roomInfo?.isPartyMatchRoom() == true
            // The viewer is the seat 1 member of a party match room; only then does tapping
            // imageFirst advance the match progress.
            val isOwnerMicRoom = mic1Uid == AuthManager.getUserId() && isPartyMatchRoom
            mBinding?.matchProgress?.visibility = if (isPartyMatchRoom) VISIBLE else GONE
            if (isPartyMatchRoom) {
                mBinding?.matchProgress?.setOwnerMode(mic1Uid == AuthManager.getUserId())
            }
            mBinding?.imageFirst?.visibility = VISIBLE
            if (isOwnerMicRoom) {
                mBinding?.imageFirst?.setOnClickListener { view ->
                    val progressView = mBinding?.matchProgress
                    if (progressView != null) {
                        val currentStep: Int = progressView.currentStep
                        // Steps cycle through 0 to 3: from step 2 the next is 3, from step 3 it
                        // wraps to 0, and each new step is also sent to the server by
                        // syncFlowStep.
                        val nextStep: Int = (currentStep + 1) % 4
                        progressView.currentStep = nextStep
                        syncFlowStep(roomInfo?.id, nextStep)
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    } else {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                }
            } else {
                // Other viewers get the listener cleared, since this bind may follow one where the
                // viewer held seat 1.
                mBinding?.imageFirst?.setOnClickListener(null)
            }
            if (mic1Uid == AuthManager.getUserId()) {
                if (roomInfo?.mode == 501 || roomInfo?.mode == 20) {
                    hideGuestRewardPoints()
                }
            }
            val micInfo: PublicLiveMicStateInfo? = roomInfo?.mic_areas?.find {
                it.mic_num == 2
            }
            // The male seat is filled only when its uid is set and found among the room members;
            // either failure resets the male UI.
            if (!micInfo?.uid.isNullish()) {
                val targetMember = roomInfo?.getMemberById(micInfo?.uid)
                if (targetMember != null) {
                    // The active frame is set only on the change from empty to filled, so a bound
                    // layout that cleared the background is not overwritten on every rebind.
                    if (this.mMaleMember == null) mBinding?.frameExtraSecond?.setBackgroundResource(DrawableIds.mic_frame_active)
                    this.mMaleMember = targetMember
                    mBinding?.imageThird?.visibility = GONE
                    mBinding?.micAvatarSecond?.visibility = VISIBLE
                    val svgPath = GiftResourceUtil.getSvgaPath(context, targetMember.brand?.svga_name)
                    val svgUrl = if (!targetMember.brand?.svga_name.isNullOrEmpty() && svgPath.isNullOrEmpty()) targetMember.brand?.svga_name else null
                    if (svgUrl != null) {
                        AvatarResDownloader.checkDownloadAvatarRes(targetMember.brand?.svga_name)
                    }
                    mBinding?.micAvatarSecond?.showAvatarWithPath(targetMember.avatar_url, svgPath)
                    mBinding?.textSecond?.text = targetMember.nickname ?: ""
                    mBinding?.textSecond?.typeface = Typeface.DEFAULT_BOLD
                    mBinding?.stateTextFirst?.visibility = GONE
                    // A filled male seat ends any male-search countdown.
                    stopCountDown()
                } else {
                    resetMaleUI()
                }
            } else {
                resetMaleUI()
            }
            val femaleMic = roomInfo?.mic_areas?.find {
                it.mic_num == 3
            }
            // True when the stored female guest is the same member as the one now on seat 3; it is
            // read before mFemaleMember is replaced, so mentor info loads only when a different
            // female arrives (first bind: null versus a uid gives false, so it loads).
            val isSocialRoom = mFemaleMember?.id == femaleMic?.uid
            if (!femaleMic?.uid.isNullish()) {
                val targetMember = roomInfo?.getMemberById(femaleMic?.uid)
                if (targetMember != null) {
                    if (this.mFemaleMember == null) mBinding?.frameExtraFirst?.setBackgroundResource(DrawableIds.mic_frame_active)
                    this.mFemaleMember = targetMember
                    mBinding?.imageSecond?.visibility = GONE
                    mBinding?.micAvatarFirst?.visibility = VISIBLE
                    val resPath = GiftResourceUtil.getSvgaPath(context, targetMember.brand?.svga_name)
                    val svgNeedDown = !targetMember.brand?.svga_name.isNullOrEmpty() && resPath.isNullOrEmpty()
                    val svgUrl = if (svgNeedDown) targetMember.brand?.svga_name else null
                    if (svgUrl != null) {
                        AvatarResDownloader.checkDownloadAvatarRes(targetMember.brand?.svga_name)
                    }
                    mBinding?.micAvatarFirst?.showAvatarWithPath(targetMember.avatar_url, resPath)
                    mBinding?.textFirst?.text = targetMember.nickname
                    mBinding?.textFirst?.typeface = Typeface.DEFAULT_BOLD
                    mBinding?.stateTextSecond?.visibility = GONE
                    // The on-mic timer starts from the seat's mic_create_ts only in party match
                    // rooms and only when that value is positive; it is restarted on every bind.
                    if (isPartyMatchRoom) {
                        val sid = femaleMic?.mic_create_ts ?: 0L
                        if (sid > 0) {
                            mBinding?.micTimer?.startTimer(sid)
                        }
                    }
                    if (!isSocialRoom) {
                        onFemaleMicChange(femaleMic?.uid)
                    }
                } else {
                    resetFemaleUI()
                }
            } else {
                resetFemaleUI()
            }
            // With exactly one guest seated, the active frame is restored and the frames are
            // uncentred; with both seated, the layout is left to refreshGuestsRelation.
            if (mMaleMember == null && mFemaleMember != null) {
                mBinding?.frameExtraFirst?.setBackgroundResource(DrawableIds.mic_frame_active)
                adjustViewWhenConnect(false)
            } else if (mMaleMember != null && mFemaleMember == null) {
                adjustViewWhenConnect(false)
                mBinding?.frameExtraSecond?.setBackgroundResource(DrawableIds.mic_frame_active)
            }
            //更新关系
            getGuestsRelation()
            getMeAndGuestRelation()

            // Rooms that are neither black nor party match hide the small seats and relation lines
            // and set their avatar size to 72dp; the others register and bind the small seats.
            if (!isBlackRoom && !isPartyMatchRoom) {
                mBinding?.apply {
                    commonMicFirst.visibility = GONE
                    commonMicSecond.visibility = GONE
                    commonMicThird.visibility = GONE
                    commonMicFirst.setAvatarSize(ViewUtils.dp(72))
                    commonMicSecond.setAvatarSize(ViewUtils.dp(72))
                    commonMicThird.setAvatarSize(ViewUtils.dp(72))
                    relationLineFirst.visibility = GONE
                    relationLineSecond.visibility = GONE
                }
            } else {
                roomInfo?.let {
                    initSmallMicData()
                    bindSmallMicData(it, forceRefreshAvatar)
                }
            }

            checkRichMateTrigger()
        } else {
            val roomId = roomInfo?.id ?: "empty"
            val roomMode = roomInfo?.mode ?: -1
            reportExceptionData(roomId, roomMode, 0, false)
        }
    }

    private fun bindSmallMicData(roomInfo: DranoLorRoom, forceRefreshAvatar: Boolean) {
        val members = roomInfo.member_list
        // Only entries with mic_num above 3 are small seats; a null mic_num becomes -1 and is
        // excluded.
        val micStateInfos = roomInfo.mic_areas?.filter { (it.mic_num ?: -1) > 3 }
        // With no small seat entries, every registered view is reset using the state info it
        // already holds.
        if (micStateInfos.isNullOrEmpty()) {
            resetAllItem()
            return
        }
        // Occupied seats bind their member, with forceRefreshAvatar only on this path; a uid
        // missing from member_list resets the seat; an empty seat with state 2 is locked and any
        // other empty seat is reset, and each non-occupied case then binds null.
        micStateInfos.forEach { microInfo ->
            if (!microInfo.uid.isNullish()) {
                val mMember = members?.find { it.id == microInfo.uid }
                if (mMember == null) {
                    resetTargetItem(microInfo)
                    bindData(microInfo, null, false)
                } else {
                    bindData(microInfo, mMember, false, forceRefreshAvatar)
                }
            } else {
                if (microInfo.state == 2) {
                    lockTargetItem(microInfo)
                } else {
                    resetTargetItem(microInfo)
                }
                bindData(microInfo, null, false)
            }
        }
    }

    /**
     * Loads mentor info only when targetId is present, a room exists, the viewer is the owner or
     * the female guest, and both the owner id and the female id are known; any failed guard
     * returns without touching the UI.
     */
    private fun loadMentorRelationInfo(targetId: String?) {
        if (targetId.isNullOrEmpty()) return

        val currentRoom = DranoLorState.currentRoom ?: return
        val isOwner = currentRoom.checkIsOwner(mSelf?.id)
        val isSelfFemale = mFemaleMember?.id == mSelf?.id

        if (!(isOwner || isSelfFemale)) return

        val masterId: String = currentRoom.getRoomOwner()?.id ?: return
        val femaleId: String = mFemaleMember?.id ?: return
        mCoroutineScope.launchSafe {
            val mentorRelationInfo = MentorRelationApi.service
                .getMentorRelationInfo(targetId = targetId, ownerId = masterId, femaleId = femaleId)
            mMentorRelationInfo = mentorRelationInfo
            // The treasure box appears only when the response has at least one on-mic bonus
            // reward.
            mBinding?.micTimer?.setTreasureBoxVisible(!mentorRelationInfo.on_mic_bonus_rewards.isNullOrEmpty())
            // The owner sees the apprentice button according to mCanShowApprentices, and the
            // female guest gets the rich-mate button only when it is allowed.
            if (isOwner) {
                mBinding?.micBindRelationFirst?.showApprenticesButton(mCanShowApprentices)
            }
            if (isSelfFemale && mCanShowApprentices) {
                setupRichMateBtn()
            }
        }
    }

    /**
     * Needs both guests; with either seat empty it only clears mGuestsIsBind and sends no request.
     */
    private fun getGuestsRelation() {
        if (mMaleMember == null || mFemaleMember == null) {
            mGuestsIsBind = false
            return
        }
        // The room id is parsed as an Int, so a missing or non-numeric id is sent as 0.
        mPresenter?.refreshGuestsRelation(
            1,
            DranoLorState.currentRoom?.id?.toIntOrNull() ?: 0,
            mMaleMember?.id ?: "", mFemaleMember?.id ?: ""
        )
    }

    /**
     * Takes the relation between the two guests. In a party match room a bound pair shows
     * relationLineThird and hides imageFirst and both bind views, with no margin change. In other
     * rooms a bound pair centres the frames and clears their backgrounds, while an unbound pair
     * restores the active frames and uncentres them.
     */
    override fun refreshGuestsRelation(relationWrapper: AllRelationWrapper?) {
        val isPartyRoom = DranoLorState.currentRoom?.isPartyMatchRoom() == true
        if (isPartyRoom) {
            val intimacyShip = relationWrapper?.relation_ship?.intimacy_ship
            val intimateRelation = intimacyShip?.intimacy_relation ?: 0
            // The party branch treats a null intimacy_relation as 0, so the pair counts as bound
            // only with normal_ship 3 and a nonzero intimacy relation.
            if (relationWrapper?.relation_ship?.normal_ship == 3 && intimateRelation != 0) {
                // 绑定关系
                mGuestsIsBind = true
                val info = PersonsIntimacyRelation().apply {
                    intimacy_relation = intimateRelation
                    zalvonor = intimacyShip?.zalvonor
                }
                mBinding?.relationLineThird?.bindData(info)
                mBinding?.imageFirst?.visibility = GONE
                mBinding?.micBindRelationSecond?.hideAll()
                mBinding?.micBindRelationFirst?.hideAll()
                return
            }
            mGuestsIsBind = false
            mBinding?.relationLineThird?.visibility = GONE
            mBinding?.imageFirst?.visibility = VISIBLE
            return
        }

        // The flag is cleared before the checks, so when an unbind triggers refreshAllRelation the
        // following callback sees wasBind false and does not request again.
        val wasBind = mGuestsIsBind
        mGuestsIsBind = false
        if (relationWrapper?.relation_ship?.normal_ship == 3) {
            // Outside party rooms only an intimacy_relation of exactly 0 counts as unbound, so
            // normal_ship 3 with a null intimacy_relation takes the bound path below.
            if (relationWrapper.relation_ship?.intimacy_ship?.intimacy_relation == 0) {
                refreshAvatarUI()
                adjustViewWhenConnect(false)
                if (wasBind) {
                    refreshAllRelation()
                }
                return
            }
            mGuestsIsBind = true
            adjustViewWhenConnect(true)
            mBinding?.frameExtraSecond?.setBackgroundResource(0)
            mBinding?.frameExtraFirst?.setBackgroundResource(0)
            mBinding?.textSecond?.visibility = VISIBLE
            mBinding?.textFirst?.visibility = VISIBLE
        } else {
            refreshAvatarUI()
            adjustViewWhenConnect(false)
            if (wasBind) {
                refreshAllRelation()
            }
        }
    }

    fun refreshAllRelation() {
        getGuestsRelation()
        getMeAndGuestRelation()
    }

    /**
     * A male viewer is paired with the female guest and any other viewer, including one with a
     * null mSelf, with the male guest; nothing is requested while that guest's seat is empty.
     */
    private fun getMeAndGuestRelation() {
        val isMale = (mSelf != null && mSelf!!.isMale)
        if (isMale) {
            if (mFemaleMember != null) {
                mPresenter?.refreshMeAndGuestRelation(
                    1, DranoLorState.currentRoom?.id?.toIntOrNull() ?: 0,
                    mSelf?.id ?: "", mFemaleMember?.id ?: ""
                )
            }
        } else {
            if (mMaleMember != null) {
                mPresenter?.refreshMeAndGuestRelation(
                    1, DranoLorState.currentRoom?.id?.toIntOrNull() ?: 0,
                    mSelf?.id ?: "", mMaleMember?.id ?: ""
                )
            }
        }
    }

    /**
     * Takes the relation between the viewer and the opposite guest. When the guests are bound,
     * both bind relation views stay hidden. Otherwise a male viewer's bind view sits on the female
     * side and may warm the CP or friend gift cache depending on the relation's state, while other
     * viewers get the bind view on the male side.
     */
    override fun refreshMeAndGuestRelation(relationWrapper: AllRelationWrapper?) {
        this.mMeAndGuestRelation = relationWrapper
        if (mGuestsIsBind) {
            mBinding?.textFirst?.visibility = VISIBLE
            mBinding?.textSecond?.visibility = VISIBLE
            mBinding?.micBindRelationSecond?.hideAll()
            mBinding?.micBindRelationFirst?.hideAll()
            return
        }
        val intimacyRelation: Int? = relationWrapper?.relation_ship?.intimacy_ship?.intimacy_relation
        val isMale = mSelf != null && (mSelf!!.isMale)
        if (isMale) {
            // 自己是男生
            mBinding?.textSecond?.visibility = VISIBLE
            if (relationWrapper?.relation_ship?.normal_ship == 3) {
                // With normal_ship 3, an intimacy_relation outside 1 to 4 together with state 101
                // preloads the CP gift, and an intimacy_relation inside 1 to 4 shows textFirst
                // instead.
                if (relationWrapper.relation_ship?.normal_ship == 3 && !listOf(1, 2, 3, 4).contains(intimacyRelation)) {
                    if (relationWrapper.relation_ship?.state == 101) {
                        getCpGiftInfo { }
                    }
                } else {
                    mBinding?.textFirst?.visibility = VISIBLE
                }
            } else {
                // Without normal_ship 3, any state other than 100 or 110 preloads the friend gift.
                val invite = relationWrapper?.relation_ship?.state
                if (invite != 100 && invite != 110) {
                    getFriendGiftInfo { }
                }
            }
            updateBindRelationView(false, relationWrapper)
        } else {
            mBinding?.textFirst?.visibility = VISIBLE
            mBinding?.textSecond?.visibility = VISIBLE
            updateBindRelationView(true, relationWrapper)
        }
    }

    /**
     * False until the first bindAllData, which uses it to force one RedPacketCountDown reset.
     */
    var hasCheck = false

    /**
     * A non-nullish uid loads mentor info, only in a party match room; a nullish uid clears the
     * mentor data, the treasure box, textFourth and the apprentice button.
     */
    private fun onFemaleMicChange(uid: String?) {
        if (!uid.isNullish()) {
            if (DranoLorState.currentRoom?.isPartyMatchRoom() == true) {
                loadMentorRelationInfo(uid)
            }
        } else {
            mMentorRelationInfo = null
            mBinding?.textFourth?.visibility = GONE
            mBinding?.micTimer?.setTreasureBoxVisible(false)
            mBinding?.micBindRelationFirst?.showApprenticesButton(false)
        }
    }

    /**
     * Cache first: a cached gift is returned at once, otherwise loadGift runs and only a non-null
     * result is cached, so a failed load retries on the next call; when mPresenter is null the
     * callback is never invoked.
     */
    private fun getCpGiftInfo(callback: ((Gift?) -> Unit)) {
        if (mCpGift != null) {
            callback(mCpGift)
            return
        }
        // The gift id comes from the app config, falling back to 921 when the config or its field
        // is absent.
        mPresenter?.loadGift(ConfigManager.appConfig().get()?.audio_tryst_triadic_config?.request_cp_gift_id ?: 921) { gift ->
            if (gift != null) {
                mCpGift = gift
                callback(mCpGift)
            } else {
                callback(null)
            }
        }
    }

    private var mCpGift: Gift? = null
    private var mFriendGift: Gift? = null

    var mBffGift: Gift? = null
    /**
     * Same caching as getCpGiftInfo, but the config id has no fallback, so a missing field passes
     * null to loadGift.
     */
    private fun getFriendGiftInfo(callback: ((Gift?) -> Unit)) {
        if (mFriendGift != null) {
            callback(mFriendGift)
            return
        }

        mPresenter?.loadGift(ConfigManager.appConfig().get()?.audio_tryst_triadic_config?.request_friends_gift_id) { gift ->
            if (gift != null) {
                mFriendGift = gift
                callback(mFriendGift)
            } else {
                callback(null)
            }
        }
    }

    /**
     * A cached mBffGift answers at once; otherwise BffGiftInfoCoroutine runs in this container's
     * scope with the target id and the callback.
     */
    private fun getBffGiftInfo(targetId: String, callback: ((Gift?) -> Unit)) {
        if (mBffGift != null) {
            callback(mBffGift)
        } else {
            mCoroutineScope.launchSafe {
                BffGiftInfoCoroutine(targetId, this@PublicLiveThreeMicContainer, callback)
            }
        }
    }

    /**
     * The callback runs only on success, with true only when reward_limit is true; on error or
     * failure it is not called.
     */
    private fun checkOverRedPackageLimit(cb: (Boolean) -> Unit) {
        NetworkManager.createService(DranoLorApi::class.java).getGroupRedPacketInfo().request {
            onSuccess { _, res ->
                cb(res?.reward_limit == true)
            }
        }
    }

    /**
     * Requests the intimacy between a small seat's member and its occupied neighbours, then binds
     * the line on each side; for seat 5 with members on seats 4 and 6, target_ids holds two ids
     * and both relationLineFirst and relationLineSecond are updated.
     */
    private fun getPersonsIntimacy(targetPosition: Int) {
        val target = getTargetPerson(targetPosition)
        val one = getPersonOne(targetPosition)
        val second = getPersonTwo(targetPosition)

        // No request is sent without a target member, or when neither neighbour exists or has a
        // non-empty id.
        if (target == null || (one == null && second == null)) return
        if (target.id.isNullOrEmpty() || (one?.id.isNullOrEmpty() && second?.id.isNullOrEmpty())) return
        val targetId = target.id
        val targets = JSONArray()
        one?.id?.let { targets.put(it) }
        second?.id?.let {
            targets.put(it)
        }
        val mediaType = MediaType.parse("application/json; charset=utf-8")
        // Request body is JSON of the form {"member_id": targetId, "target_ids": [neighbour ids]},
        // holding one or two ids in left-then-right order.
        val jsonString = JSONObject()
            .put("member_id", targetId)
            .put("target_ids", targets)
            .toString()
        val requestBody = RequestBody.create(mediaType, jsonString)
        val api = NetworkManager.createService(DranoLorApi::class.java)
        api.getPersonsIntimacyRelation(requestBody).request {
            onSuccess { _, relations ->
                // 4-5 之间用 relationLineFirst，5-6 之间用 relationLineSecond
                val relationWithOne = relations?.find { it.user?.id == one?.id }
                // Relations are matched back to neighbours by the user id in each response item,
                // not by their position in the list.
                val relationWithTwo = relations?.find { it.user?.id == second?.id }
                when (targetPosition) {
                    4 -> relationWithTwo?.let { mBinding?.relationLineFirst?.bindData(it) }
                    5 -> {
                        relationWithOne?.let { mBinding?.relationLineFirst?.bindData(it) }
                        relationWithTwo?.let { mBinding?.relationLineSecond?.bindData(it) }
                    }
                    6 -> relationWithOne?.let { mBinding?.relationLineSecond?.bindData(it) }
                    else -> {}
                }
            }

            // Errors and failures are ignored, so the relation lines keep whatever they showed
            // before.
            onError { _, _ ->
            }

            onFailure { _, _ ->
            }
        }
    }

    /**
     * Starts a rich-mate request once per waiting period; while mRichMateWaiting is true, further
     * taps and bubble accepts return at once.
     */
    private fun initiateRichMate(isOwnerInitiating: Boolean) {
        if (mRichMateWaiting) return

        val room = DranoLorState.currentRoom ?: return

        // 主持人发起时对象为女嘉宾，否则为主持人麦位上的人
        val targetMemberId: String? = if (isOwnerInitiating) {
            mFemaleMember?.id
        } else {
            room.mic_areas?.find { it.mic_num == 1 }?.uid
        }
        // A missing target returns before the waiting flag is set, so no button is disabled.
        targetMemberId ?: return

        mRichMateWaiting = true

        // The owner path disables the apprentice button, while the other path greys textFourth to
        // 0.6 alpha and shows the waiting text.
        if (isOwnerInitiating) {
            mBinding?.micBindRelationFirst?.setApprenticesEnabled(false)
        } else {
            mBinding?.textFourth?.isEnabled = false
            mBinding?.textFourth?.alpha = 0.6f
            mBinding?.textFourth?.text = LocaleManager.getString2(StringRes2.rich_mate_waiting)
        }

        // A failed request clears the waiting flag and re-enables the button that was disabled.
        mCoroutineScope.launchSafe {
            RichMateInitiateCoroutine(targetMemberId, room, isOwnerInitiating, this@PublicLiveThreeMicContainer)
        }
    }

    /**
     * Only event type 3 is handled: mentor info is reloaded, a female guest viewer gets the host
     * bubble and the rich-mate button, and an owner viewer gets the female bubble and the
     * apprentice button; a viewer who is both gets both.
     */
    fun showRichMateInvite(event: EventShowRichMateInvite) {
        val room = DranoLorState.currentRoom ?: return

        val ownerSelf = room.checkIsOwner(mSelf?.id)
        val femaleSelf: Boolean = mFemaleMember?.id == mSelf?.id

        when (event.type) {
            3 -> {
                reloadMentorRelationInfo()
                if (femaleSelf) {
                    showHostPopBubble(event)
                    mCanShowApprentices = true
                    setupRichMateBtn()
                }
                if (ownerSelf) {
                    showFemalePopBubble(event)
                    mCanShowApprentices = true
                    mBinding?.micBindRelationFirst?.showApprenticesButton(true)
                }
            }

            else -> {}
        }
    }

    private fun showHostPopBubble(event: EventShowRichMateInvite) {
        // Shows the mentor's avatar and nickname; accepting hides the bubble and starts the
        // non-owner rich-mate request. Handlers are reassigned on each call, so only the latest
        // event's bubble actions apply.
        mBinding?.richMateInvite?.let { bubble ->
            // 设置邀请人信息
            bubble.setInviterInfo(event.mentorAvatar, event.mentorNickname, LocaleManager.getString2(StringRes2.host_invite_tip))
            bubble.visibility = View.VISIBLE

            // 设置动画效果
            playScaleInAnimation(bubble)

            // 设置点击事件
            bubble.onAccept = {
                hideHostPopBubble()
                initiateRichMate(false)
            }
            bubble.onReject = {
                hideHostPopBubble()
            }
        }
    }

    private fun showFemalePopBubble(event: EventShowRichMateInvite) {
        // Shows the trainee's avatar and nickname; accepting hides the bubble and starts the
        // owner-side rich-mate request.
        mBinding?.femalePopInvite?.let { bubble ->
            // 设置邀请人信息
            bubble.setInviterInfo(event.traineeAvatar, event.traineeNickname, LocaleManager.getString2(StringRes2.female_invite_tip))
            bubble.visibility = View.VISIBLE

            // 设置动画效果
            playScaleInAnimation(bubble)

            // 设置点击事件
            bubble.onAccept = {
                hideFemalePopBubble()
                initiateRichMate(true)
            }

            bubble.onReject = {
                hideFemalePopBubble()
            }
        }
    }

    private fun playScaleInAnimation(view: View) {
        // Scale is reset to 0 first so each call replays the 300ms pop-in from nothing; the
        // overshoot briefly passes full size before settling at 1.
        view.scaleX = 0f
        view.scaleY = 0f
        view.animate().scaleX(1f).scaleY(1f).setDuration(300L).setInterpolator(OvershootInterpolator()).start()
    }

    /**
     * Chooses an effect for a gift message. When both guests are seated and sender and receiver
     * are both among them, a heart plays on the sender's avatar after 2 seconds and no callback
     * runs. Otherwise the callback is chosen by receiver: male guest, then female guest, then the
     * bottom heart.
     */
    fun playAddFriendMicSvga(
        roomMsg: DranoLorRoomMsg?,
        playArrowMaleCallback: (() -> Unit)? = null,
        playArrowFemaleCallback: (() -> Unit)? = null,
        playBottomHeartCallback: (() -> Unit)? = null
    ) {
        if (roomMsg == null) return
        if (mMaleMember != null && mFemaleMember != null) {
            // 两位嘉宾之间互送时在送出方头像上播放爱心
            if (
                ((roomMsg.sender?.id == mMaleMember?.id) || (roomMsg.sender?.id == mFemaleMember?.id)) &&
                ((roomMsg.receiver?.id == mMaleMember?.id) || (roomMsg.receiver?.id == mFemaleMember?.id))
            ) {
                if (roomMsg.sender?.id == mMaleMember?.id) {
                    // The delayed block checks again that both guests are still seated, since the
                    // seats can change during the 2 second delay.
                    ThreadUtils.runOnMainDelayed(2000L) {
                        if (mMaleMember != null && mFemaleMember != null) {
                            // A male sender plays the heart on svgaImage and a female sender on
                            // svgaSecond; stopAllSvga stops both.
                            mBinding?.svgaImage?.showEffect("mic_avatar_heart.svga", null)
                        }
                    }
                    return
                }
                if (roomMsg.sender?.id == mFemaleMember?.id) {
                    ThreadUtils.runOnMainDelayed(2000L) {
                        if (mMaleMember != null && mFemaleMember != null) {
                            mBinding?.svgaSecond?.showEffect("mic_avatar_heart.svga", null)
                        }
                    }
                }
                return
            }
        }
        if (roomMsg.receiver?.id == mMaleMember?.id) {
            playArrowMaleCallback?.invoke()
        } else if (roomMsg.receiver?.id == mFemaleMember?.id) {
            playArrowFemaleCallback?.invoke()
        } else {
            playBottomHeartCallback?.invoke()
        }
    }

    fun hideFemalePopBubble() {
        mBinding?.femalePopInvite?.visibility = View.GONE
    }

    fun hideHostPopBubble() {
        mBinding?.richMateInvite?.visibility = View.GONE
    }

    /**
     * Clears both rich-mate flags and hides both bubbles; textFourth and mCanShowApprentices are
     * left as they are.
     */
    fun cleanupRichMate() {
        mRichMateTriggered = false
        mRichMateWaiting = false

        hideHostPopBubble()
        hideFemalePopBubble()
    }

    /**
     * Screen Y of the male frame's vertical centre: a frame whose top is at 400px and whose height
     * is 120px gives 460; without a binding the location stays 0 and the height counts as 0.
     */
    fun getAvatarTop(): Int {
        val location = IntArray(2)
        mBinding?.frameExtraSecond?.getLocationOnScreen(location)
        return location[1] + (mBinding?.frameExtraSecond?.height ?: 0) / 2
    }

    private var mRichMateTriggered = false

    /**
     * Only acts in party match rooms, and returns early when the female seat holds a member
     * flagged female; an empty seat or a non-female member hides textFourth and the apprentice
     * button.
     */
    fun checkRichMateTrigger() {
        val room = DranoLorState.currentRoom ?: return

        if (!room.isPartyMatchRoom()) return

        if (mFemaleMember != null && mFemaleMember!!.isFemale) return

        mRichMateTriggered = false

        mBinding?.textFourth?.visibility = GONE
        mBinding?.micBindRelationFirst?.showApprenticesButton(false)
    }

    /**
     * Set by initiateRichMate and cleared by setupRichMateBtn, cleanupRichMate, the bind success
     * and failure callbacks, and resetFemaleUI.
     */
    var mRichMateWaiting = false

    /**
     * Restores textFourth to its enabled, full-alpha invite state and clears the waiting flag; its
     * tap starts the non-owner rich-mate request.
     */
    internal fun setupRichMateBtn() {
        mRichMateWaiting = false
        mBinding?.textFourth?.visibility = VISIBLE
        mBinding?.textFourth?.isEnabled = true
        mBinding?.textFourth?.alpha = 1f
        mBinding?.textFourth?.text = LocaleManager.getString2(StringRes2.rich_mate_invite)

        mBinding?.textFourth?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                initiateRichMate(false)
            }
        })
    }

    /**
     * A plain female, neither group member nor group leader, qualifies only when the mic red
     * packet A/B config exists and its female switch is on; a missing config yields false.
     */
    private fun isNormalFemale(member: Member?): Boolean {
        if (member != null && member.isFemale && !member.isGroupMember() && !member.isGroupLeader()) {
            val mCydanixABSwitch = ConfigManager.appConfig().get()?.tt_ab_switch
            val mMicRedPacketConfig = if (mCydanixABSwitch == null) null else mCydanixABSwitch.ab_mic_red_packet
            if (mMicRedPacketConfig == null) return false
            return mMicRedPacketConfig.is_female_switch_on
        }
        return false
    }

    /**
     * Group members qualify only when the same A/B config exists and its group member switch is
     * on.
     */
    private fun isGroupMember(member: Member?): Boolean {
        if (member != null && member.isGroupMember()) {
            val mCydanixABSwitch = ConfigManager.appConfig().get()?.tt_ab_switch
            val mMicRedPacketConfig = if (mCydanixABSwitch == null) null else mCydanixABSwitch.ab_mic_red_packet
            if (mMicRedPacketConfig == null) return false
            return mMicRedPacketConfig.is_group_member_switch_on
        }
        return false
    }

    /**
     * Picks the empty-seat description by viewer: in a party match room the owner sees the male or
     * female text and everyone else the default text. In other rooms the owner sees male or
     * female, a male viewer sees default for the male seat, and any other viewer sees default for
     * the female seat.
     */
    private fun getDesc(isMaleGuest: Boolean): String {
        if (DranoLorState.currentRoom?.isPartyMatchRoom() == true) {
            val current = DranoLorState
            return if (current.currentRoom?.checkIsOwner(mSelf?.id) == true) {
                if (isMaleGuest) {
                    LocaleManager.getString2(StringRes2.guest_desc_male)
                } else {
                    LocaleManager.getString2(StringRes2.guest_desc_female)
                }
            } else LocaleManager.getString2(StringRes2.guest_desc_default)
        }
        if (DranoLorState.currentRoom?.checkIsOwner(mSelf?.id) == true) {
            return if (isMaleGuest) {
                LocaleManager.getString2(StringRes2.guest_desc_male)
            } else {
                LocaleManager.getString2(StringRes2.guest_desc_female)
            }
        }
        if (mSelf != null && mSelf!!.isMale) {
            return if (isMaleGuest) {
                LocaleManager.getString2(StringRes2.guest_desc_default)
            } else {
                LocaleManager.getString2(StringRes2.guest_desc_female)
            }
        }
        return if (isMaleGuest) {
            LocaleManager.getString2(StringRes2.guest_desc_male)
        } else {
            LocaleManager.getString2(StringRes2.guest_desc_default)
        }
    }

    /**
     * Hides textFourth and both bubbles and clears the waiting flag, but leaves
     * mCanShowApprentices unchanged.
     */
    fun onRichMateBindSuccess() {
        mRichMateWaiting = false
        mBinding?.textFourth?.visibility = GONE

        hideHostPopBubble()
        hideFemalePopBubble()
    }

    /**
     * Makes the invite available again: the owner gets the apprentice button and the female guest
     * a fresh rich-mate button; with no current room only the flags and bubbles are reset.
     */
    fun onMentorBindFailed() {
        mRichMateWaiting = false
        mCanShowApprentices = true
        hideHostPopBubble()
        hideFemalePopBubble()

        val current = DranoLorState
        val currentRoom = current.currentRoom
        if (currentRoom == null) return
        val ownerSelf = currentRoom.checkIsOwner(mSelf?.id)
        val femaleSelf: Boolean = mFemaleMember?.id == mSelf?.id
        if (ownerSelf) {
            mBinding?.micBindRelationFirst?.showApprenticesButton(true)
        }
        if (femaleSelf) {
            setupRichMateBtn()
        }
    }

    /**
     * Closes the invite: mCanShowApprentices becomes false, the owner's apprentice button hides
     * and the female guest's textFourth hides.
     */
    fun onMentorBindSuccess() {
        mRichMateWaiting = false
        mCanShowApprentices = false
        hideHostPopBubble()
        hideFemalePopBubble()

        val currentRoom = DranoLorState.currentRoom ?: return
        val ownerSelf = currentRoom.checkIsOwner(mSelf?.id)
        val femaleSelf: Boolean = mFemaleMember?.id == mSelf?.id
        if (ownerSelf) {
            mBinding?.micBindRelationFirst?.showApprenticesButton(false)
        }
        if (femaleSelf) {
            mBinding?.textFourth?.visibility = GONE
        }
    }

    /**
     * Sends a mic_exception_data analytics event with the room id, mode, mic_areas size and
     * missing-number flag; when the AnalyticsApi plugin is not found nothing is sent.
     */
    private fun reportExceptionData(roomId: String, roomMode: Int, micAreasSize: Int, noMicNum: Boolean) {
        val eventLog = BaseEvent("mic_exception_data")
            .put("room_id", roomId)
            .put("room_mode", roomMode)
            .put("mic_areas_size", micAreasSize)
            .put("no_mic_num", noMicNum)
        val analyticsApi = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        analyticsApi?.handleEvent(eventLog)
    }

    fun showGuestRewardPoints(id: String?) {
    }

    fun hideGuestRewardPoints() {
    }

    /**
     * Restores the active frame only for occupied seats; empty seats keep the empty drawable set
     * by their reset.
     */
    private fun refreshAvatarUI() {
        if (mFemaleMember != null) {
            mBinding?.frameExtraFirst?.setBackgroundResource(DrawableIds.mic_frame_active)
        }
        if (mMaleMember != null) {
            mBinding?.frameExtraSecond?.setBackgroundResource(DrawableIds.mic_frame_active)
        }
    }

    /**
     * Uses the current female guest as the target, so nothing loads while seat 3 is empty.
     */
    fun reloadMentorRelationInfo() {
        loadMentorRelationInfo(mFemaleMember?.id)
    }

    fun getOnMicBonusRewards(): List<RewardItem>? {
        return mMentorRelationInfo?.on_mic_bonus_rewards
    }

    fun getOwnerAvatar(): View? {
        return mBinding?.micAvatarThird
    }

    /**
     * Plays the expression on the owner seat at 48dp when targetId is the seat 1 member who is
     * present in the room, and on any small seat bound to that id; the male and female seats are
     * not covered here.
     */
    fun showRandomExpression(targetId: String?, svgaName: String?, resultResId: Int?, gifUrl: String? = null) {
        val current = DranoLorState
        val info: PublicLiveMicStateInfo? = current.currentRoom?.mic_areas?.find { it.mic_num == 1 }
        val micUid = info?.uid
        val mIsOwner = current.currentRoom?.getMemberById(micUid)
        if (mIsOwner != null && targetId == micUid) {
            mBinding?.expressionSvga?.setExpressionAndResultSize(ViewUtils.dp(48), ViewUtils.dp(48))
            mBinding?.expressionSvga?.showRandomExpression(svgaName, resultResId, gifUrl)
        }

        mSmallMicItemMap.forEach {
            if (!it.value?.getBindData()?.id.isNullish() && it.value?.getBindData()?.id == targetId) it.value?.showRandomExpression(svgaName, resultResId, gifUrl)
        }
    }

    fun getMaleAvatar(): View? {
        return mBinding?.micAvatarSecond
    }

    fun getFemaleAvatar(): View? {
        return mBinding?.micAvatarFirst
    }

    /**
     * Seat views follow the same mapping as initSmallMicData: 4 to commonMicFirst, 5 to
     * commonMicSecond, 6 to commonMicThird.
     */
    fun getMic4View(): PublicLiveCommonMicItemView? {
        return mBinding?.commonMicFirst
    }

    fun getMic5View(): PublicLiveCommonMicItemView? {
        return mBinding?.commonMicSecond
    }

    fun getMic6View(): PublicLiveCommonMicItemView? {
        return mBinding?.commonMicThird
    }

    fun showSkillRewardAnim(
        targetId: String,
        rewardList: List<SkillReward>,
        lifecycleScope: LifecycleCoroutineScope,
        root: ViewGroup?
    ) {
        mSmallMicItemMap.forEach {
            val id = it.value?.getBindData()?.id
            if (!id.isNullish() && id == targetId) it.value?.showSkillRewardAnim(targetId, rewardList, lifecycleScope, root)
        }
    }

    fun setTreasureBoxClickListener(listener: (() -> Unit)?) {
        mBinding?.micTimer?.onTreasureBoxClick = listener
    }

    /**
     * Both setters only move the progress view locally; unlike the imageFirst tap, they send
     * nothing to the server.
     */
    fun setProgressStep(step: Int) {
        mBinding?.matchProgress?.currentStep = step
    }

    fun onFlowStepSync(step: Int) {
        mBinding?.matchProgress?.currentStep = step
    }

    fun setProgressHelpClickListener(listener: (() -> Unit)?) {
        mBinding?.matchProgress?.onHelpClicked = listener
    }

    /**
     * Fire-and-forget step sync; a null or empty room id sends nothing and no result is read.
     */
    private fun syncFlowStep(roomId: String?, step: Int) {
        if (roomId.isNullOrEmpty()) return
        mCoroutineScope.launchSafe {
            NetworkManager.createService(DranoLorApi::class.java).syncFlowStep(roomId, step)
        }
    }

    /**
     * Outside party match rooms both bind views are hidden. Otherwise isMaleTarget chooses
     * micBindRelationSecond for the male guest or micBindRelationFirst for the female guest, hides
     * the other one, and hides the chosen one too when that seat is empty.
     */
    private fun updateBindRelationView(isMaleTarget: Boolean, relationWrapper: AllRelationWrapper?) {
        val isPartyRoom = DranoLorState.currentRoom?.isPartyMatchRoom() == true
        if (!isPartyRoom) {
            mBinding?.micBindRelationSecond?.hideAll()
            mBinding?.micBindRelationFirst?.hideAll()
            return
        }
        val bindView = if (isMaleTarget) mBinding?.micBindRelationSecond else mBinding?.micBindRelationFirst
        val hideView = if (isMaleTarget) mBinding?.micBindRelationFirst else mBinding?.micBindRelationSecond

        hideView?.hideAll()
        val memberToShow = if (isMaleTarget) mMaleMember else mFemaleMember
        if (memberToShow == null) {
            bindView?.hideAll()
            return
        }

        // 只有主持人在女嘉宾一侧可以邀请徒弟
        val canApprentice = if (isMaleTarget) {
            false
        } else {
            DranoLorState.currentRoom?.checkIsOwner(mSelf?.id) == true && mCanShowApprentices
        }
        // Click handlers are rebuilt on each update so they capture the member currently on the
        // shown seat.
        bindView?.updateByRelation(relationWrapper, canApprentice)

        setupBindRelationClickListeners(bindView, memberToShow)
    }

    /**
     * Each add action fetches its gift (cached after the first success) and opens the send_gift
     * dialog with the member and gift as a pair; a null gift opens nothing.
     */
    private fun setupBindRelationClickListeners(
        view: MicBindRelationView?,
        member: DranoLorMember
    ) {
        view?.onAddPlayMateClick = {
            getFriendGiftInfo { gift ->
                if (gift != null) {
                    EventBusHelper.post2(DialogEvent("send_gift", member to gift))
                }
            }
        }

        // A member with no id passes an empty string as the BFF target.
        view?.onAddBffClick = {
            getBffGiftInfo(member.id ?: "") { gift ->
                if (gift != null) {
                    EventBusHelper.post2(DialogEvent("send_gift", member to gift))
                }
            }
        }

        view?.onAddCpClick = {
            getCpGiftInfo { gift ->
                if (gift != null) {
                    EventBusHelper.post2(DialogEvent("send_gift", member to gift))
                }
            }
        }

        // Viewers who own the room start the owner-side request targeting the female guest; others
        // target the seat 1 member.
        view?.onAddApprenticesClick = {
            val current = DranoLorState
            val isOwnerInitiating = current.currentRoom?.checkIsOwner(mSelf?.id) == true
            initiateRichMate(isOwnerInitiating)
        }
    }

    /**
     * Empties the female seat: avatar INVISIBLE so it keeps its space, join button shown, and all
     * female-linked state cleared, including mentor info, rich-mate flags, the on-mic timer, the
     * bind view, the guests' line and bound flag, the bubbles and both heart effects.
     */
    private fun resetFemaleUI() {
        this.mFemaleMember = null
        adjustViewWhenConnect(false)
        mBinding?.frameExtraFirst?.setBackgroundResource(DrawableIds.mic_frame_female_empty)
        mBinding?.imageSecond?.visibility = VISIBLE
        mBinding?.micAvatarFirst?.visibility = INVISIBLE
        mBinding?.textFirst?.text = LocaleManager.getString2(StringRes2.guest_mic_empty)

        // The find-female text shows only for the owner of a party match room.
        mBinding?.stateTextSecond?.visibility =
            if (DranoLorState.currentRoom?.isPartyMatchRoom() == true && DranoLorState.currentRoom?.checkIsOwner(mSelf?.id) == true
            ) {
                VISIBLE
            } else {
                GONE
            }

        //重置交友房女麦内容
        mMentorRelationInfo = null
        // Clearing these with the seat keeps a later female guest from inheriting the previous
        // guest's apprentice or waiting state.
        mCanShowApprentices = false
        mRichMateWaiting = false
        mBinding?.micTimer?.stopTimer()
        mBinding?.textFourth?.visibility = GONE

        mBinding?.micBindRelationFirst?.hideAll()
        mBinding?.relationLineThird?.visibility = GONE
        mGuestsIsBind = false

        hideHostPopBubble()
        hideFemalePopBubble()
        hideGuestRewardPoints()
        stopAllSvga()
    }

    /**
     * Empties the male seat the same way: avatar INVISIBLE, join button shown, bind view and
     * guests' line hidden, bound flag cleared, heart effects stopped.
     */
    private fun resetMaleUI() {
        this.mMaleMember = null
        adjustViewWhenConnect(false)
        mBinding?.frameExtraSecond?.setBackgroundResource(DrawableIds.mic_frame_male_empty)
        mBinding?.imageThird?.visibility = VISIBLE
        mBinding?.micAvatarSecond?.visibility = INVISIBLE
        mBinding?.textSecond?.text = LocaleManager.getString2(StringRes2.guest_mic_empty)

        // The find-male text shows for the owner of a party match room, or for a viewer with
        // family permission 14 when the room's show_type is not 11.
        if ((DranoLorState.currentRoom?.isPartyMatchRoom() == true && DranoLorState.currentRoom?.checkIsOwner(mSelf?.id) == true)
            || (FamilyBadgeHelper.hasPermission(14, DranoLorState.currentRoom?.family_room_id)
                    && DranoLorState.currentRoom?.show_type != 11)
        ) {
            mBinding?.stateTextFirst?.visibility = VISIBLE
        } else {
            mBinding?.stateTextFirst?.visibility = GONE
        }
        mBinding?.micBindRelationSecond?.hideAll()
        mBinding?.relationLineThird?.visibility = GONE

        mGuestsIsBind = false
        stopAllSvga()
    }

    fun stopAllSvga() {
        mBinding?.svgaSecond?.stopEffect()
        mBinding?.svgaImage?.stopEffect()
    }

    /**
     * Locks the seat view, then re-attaches the listener so taps on the locked seat still reach
     * mOperateListener with its number.
     */
    private fun lockTargetItem(info: PublicLiveMicStateInfo) {
        val num = info.mic_num ?: 0
        var mic: PublicLiveCommonMicItemView? = mSmallMicItemMap.get(num)
        mic?.lock(num, num, info)
        mic = mSmallMicItemMap.get(num)
        mic?.setItemOperateListener(object : PublicLiveCommonMicItemView.ItemOperateListener {
            override fun onAvatarClick(member: DranoLorMember?, microInfo: PublicLiveMicStateInfo?) {
                mOperateListener?.let {
                    it.clickRoot(num, member, microInfo)
                }
            }
        })
    }

    /**
     * Clears the seat view and re-attaches its listener, then hides every relation line that
     * touches the emptied seat.
     */
    private fun resetTargetItem(info: PublicLiveMicStateInfo) {
        val num = info.mic_num ?: 0
        var mic: PublicLiveCommonMicItemView? = mSmallMicItemMap.get(num)
        mic?.resetData(num, num, info)
        mic = mSmallMicItemMap.get(num)
        mic?.setItemOperateListener(object : PublicLiveCommonMicItemView.ItemOperateListener {
            override fun onAvatarClick(member: DranoLorMember?, microInfo: PublicLiveMicStateInfo?) {
                mOperateListener?.let {
                    it.clickRoot(num, member, microInfo)
                }
            }
        })

        mBinding?.let {
            when (num) {
                4 -> it.relationLineFirst.visibility = GONE
                5 -> {
                    it.relationLineFirst.visibility = GONE
                    it.relationLineSecond.visibility = GONE
                }
                6 -> it.relationLineSecond.visibility = GONE
                else -> {}
            }
        }
    }

    /**
     * Resets every registered small seat with the state info it already holds and re-attaches its
     * listener; with an empty map nothing happens.
     */
    private fun resetAllItem() {
        mSmallMicItemMap.forEach {
            val num = it.key
            it.value?.resetData(num, num, it.value?.getMMicStateInfo())
            it.value?.setItemOperateListener(object : PublicLiveCommonMicItemView.ItemOperateListener {
                override fun onAvatarClick(member: DranoLorMember?, microInfo: PublicLiveMicStateInfo?) {
                    mOperateListener?.let {
                        it.clickRoot(num, member, microInfo)
                    }
                }
            })
        }
    }
}
