/*
 * Lays out six mic seats, five link views between neighbouring seats, a packet-rain countdown and
 * a family-room entry, and keeps them in step with room data. The constructor inflates the layout
 * and stores the seats in mItemMap under keys 1–6. It stores the links in mIntimacyMap under keys
 * 1–5, where link i joins seats i and i+1, and after layout centres each link in its gap.
 * bindAllData is the main entry: each mic state entry resets, locks or binds the seat chosen by
 * its mic_num, then each link takes its two neighbours' members and binds their relation from
 * IntimacyRelationCache. Other public methods route per-user effects to seats by matching member
 * id, and two timers only maintain flags that stop when the container itself goes GONE or
 * onDestroy runs.
 */
package com.cydanix.dranolor.dranolor_api.view

import app.router2.Router
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import app.auth5.AuthManager
import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.StringRes
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainMemberInfo
import com.cydanix.dranolor.dranolor_api.databinding.PublicLivePartyRichmanSixMicContainerBinding
import com.cydanix.dranolor.dranolor_api.view.packetrain.PublicLivePacketRainCountDownView
import com.cydanix.visible
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.skill.SkillBuffBean
import com.alrivio.core.common.data.skill.SkillReward
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.config2.ConfigManager
import com.alrivio.feature.config.bean.AppConfiguration
import app.util5.dpToPx
import app.event7.PacketRainStartEvent
import app.event7.AssistResultEvent
import app.event.EventBusHelper
import app.pelvatec.DranoLorMemberListener
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import logging.Logger
import guide.MiningGameRepository
import app.dranolor.floatview.IntimacyRelationCache
import app.dranolor.floatview.RalrirelCache
import app.event7.PacketRainStateEvent
import app.text.isNullish
import app.date.TimeUtils
import app.common2.ToastUtils

/**
 * 公聊六麦位容器，包含麦位、亲密关系连线和红包雨倒计时。
 */
class PublicLivePartyRichManSixMicContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    val TAG = "PublicLivePartyRichManSixMicContainer"

    /**
     * Last lists handed to bindAllData, stored as given, null included.
     */
    private var mCurrentMemberList: List<DranoLorMember>? = null
    private var mCurrentMicStateList: List<PublicLiveMicStateInfo>? = null


    // 亲密度数据
    private val mIntimacyMap = HashMap<Int, PublicLiveIntimacyConnectView?>()


    /**
     * 倒计时
     */
    private var mCountdownTimer: CountDownTimer? = null
    /**
     * True from a successful start until the timer finishes or is stopped; onTick does nothing, so
     * this flag is the timer's only visible effect.
     */
    var mIsCountdown = false
    private var mFindFemaleCountdownTimer: CountDownTimer? = null
    var mIsFindFemaleCountdown = false

    /**
     * limitDeadline is in epoch seconds. Example: deadline 1_000_100 s and now 1_000_000_000 ms
     * give 100_000 ms, a 100-second timer. A null deadline becomes 0, the result is negative, and
     * no timer starts.
     */
    fun startCountDown(limitDeadline: Long?) {
        // Cancelling first stops an older timer's onFinish from clearing the flag for the new
        // countdown.
        stopCountDown()

        val limitDeadlineMills = (limitDeadline ?: 0L) * 1000L - TimeUtils.currentTimeMillis()

        // A deadline at or before now starts nothing, and the flag stays false from stopCountDown.
        if (limitDeadlineMills <= 0) {
            return
        }

        mCountdownTimer = object : CountDownTimer(limitDeadlineMills, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                mIsCountdown = false
            }
        }
        mCountdownTimer?.start()
        // The flag is set after start; with a positive duration, onFinish arrives later through
        // the timer's handler and clears it.
        mIsCountdown = true
    }

    fun stopCountDown() {
        mCountdownTimer?.cancel()
        mCountdownTimer = null
        mIsCountdown = false
    }

    /**
     * Uses the same seconds-to-remaining-milliseconds conversion as startCountDown, but with its
     * own timer and flag, so the two countdowns never affect each other.
     */
    fun startFindFemaleCountDown(limitDeadline: Long?) {
        stopFemaleCountDown()
        val limitDeadlineMills = (limitDeadline ?: 0L) * 1000L - TimeUtils.currentTimeMillis()
        if (limitDeadlineMills <= 0) return
        mFindFemaleCountdownTimer = object : CountDownTimer(limitDeadlineMills, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val sendFlowersExpiredSeconds = millisUntilFinished / 1000L
            }

            override fun onFinish() {
                mIsFindFemaleCountdown = false
            }
        }
        mFindFemaleCountdownTimer?.start()
        mIsFindFemaleCountdown = true
    }

    fun stopFemaleCountDown() {
        mFindFemaleCountdownTimer?.cancel()
        mFindFemaleCountdownTimer = null
        mIsFindFemaleCountdown = false
    }


    /**
     * 麦位操作事件
     */
    private val mItemMap = HashMap<Int, PublicLiveEasyMicItemView?>()
    /**
     * Receives every seat's click callbacks with the seat's mic number; while it is null, clicks
     * are dropped.
     */
    private var mOperateListener: DranoLorMemberListener? = null

    var mBinding: PublicLivePartyRichmanSixMicContainerBinding? = null
    private var mView: View? = null
    private var packetRainCountDownView: PublicLivePacketRainCountDownView? = null
    private var familyRoomListEnterView: FamilyRoomListEnterView? = null
    var item0: PublicLiveEasyMicItemView? = null
    var item1: PublicLiveEasyMicItemView? = null
    var item2: PublicLiveEasyMicItemView? = null
    var item3: PublicLiveEasyMicItemView? = null
    var item4: PublicLiveEasyMicItemView? = null
    var item5: PublicLiveEasyMicItemView? = null

    private var clIntimacyTop: ConstraintLayout? = null
    private var clIntimacyCenter: ConstraintLayout? = null
    private var clIntimacyBottom: ConstraintLayout? = null

    private var mSelfId: String? = null
    private var flIntimacy01: PublicLiveIntimacyConnectView? = null
    private var flIntimacy12: PublicLiveIntimacyConnectView? = null
    private var flIntimacy23: PublicLiveIntimacyConnectView? = null
    private var flIntimacy34: PublicLiveIntimacyConnectView? = null
    private var flIntimacy45: PublicLiveIntimacyConnectView? = null

    init {
        val inflater = LayoutInflater.from(context)
        // Inflating with attachToRoot true adds the layout's views as children of this
        // ConstraintLayout.
        mBinding =
            PublicLivePartyRichmanSixMicContainerBinding.inflate(inflater, this, true)
        mView = mBinding?.root

        // 红包雨
        packetRainCountDownView = mView?.findViewById(R.id.packet_rain_count_down_view)

        // 家族房，进入家族主页
        familyRoomListEnterView = mView?.findViewById(R.id.family_room_list_enter_view)

        // 初始化6麦
        item0 = mView?.findViewById(R.id.mic_item_0)
        item1 = mView?.findViewById(R.id.mic_item_1)
        item2 = mView?.findViewById(R.id.mic_item_2)
        item3 = mView?.findViewById(R.id.mic_item_3)
        item4 = mView?.findViewById(R.id.mic_item_4)
        item5 = mView?.findViewById(R.id.mic_item_5)

        // Keys start at 1 so PublicLiveMicStateInfo.mic_num can index seats directly; item0 is mic
        // 1 and item5 is mic 6.
        mItemMap[1] = item0
        mItemMap[2] = item1
        mItemMap[3] = item2
        mItemMap[4] = item3
        mItemMap[5] = item4
        mItemMap[6] = item5

        // 调整头像和麦位图标的尺寸
        mItemMap.forEach {
            if (it.key == 1) {
                it.value?.setAvatarSize(48.dpToPx())
                it.value?.avatarView()?.setAvatarMargin(0, 0)
                it.value?.avatarView()?.setPadding(9.dpToPx(), 0)
                val layoutParams =
                    it.value?.micCloseView()?.layoutParams as? ViewGroup.MarginLayoutParams
                layoutParams?.marginEnd = 8.dpToPx()
                layoutParams?.width = 18.dpToPx()
                layoutParams?.height = 18.dpToPx()
                it.value?.micCloseView()?.layoutParams = layoutParams
                it.value?.micStateView()?.layoutParams = layoutParams
            } else {
                it.value?.setAvatarSize(48.dpToPx())
                it.value?.avatarView()?.setAvatarMargin(0, 0)
                it.value?.avatarView()?.setPadding(9.dpToPx(), 0)
                val layoutParams =
                    it.value?.micCloseView()?.layoutParams as? ViewGroup.MarginLayoutParams
                layoutParams?.marginEnd = 8.dpToPx()
                layoutParams?.width = 18.dpToPx()
                layoutParams?.height = 18.dpToPx()
                it.value?.micCloseView()?.layoutParams = layoutParams
                it.value?.micStateView()?.layoutParams = layoutParams
            }
        }


        // 亲密CP
        clIntimacyTop = mView?.findViewById(R.id.cl_intimacy_top)
        clIntimacyCenter = mView?.findViewById(R.id.cl_intimacy_center)
        clIntimacyBottom = mView?.findViewById(R.id.cl_intimacy_bottom)

        initFamilyEnter()
        initActions()

        // Read once at construction; later calls in this class read AuthManager.getUserId()
        // directly.
        mSelfId = AuthManager.getUserId()
        flIntimacy01 = mView?.findViewById(R.id.fl_intimacy_01)
        flIntimacy12 = mView?.findViewById(R.id.fl_intimacy_12)
        flIntimacy23 = mView?.findViewById(R.id.fl_intimacy_23)
        flIntimacy34 = mView?.findViewById(R.id.fl_intimacy_34)
        flIntimacy45 = mView?.findViewById(R.id.fl_intimacy_45)

        // Link key i is paired with seat keys i and i+1 in bindAllData and in
        // calculateIntimacyPositions.
        mIntimacyMap[1] = flIntimacy01
        mIntimacyMap[2] = flIntimacy12
        mIntimacyMap[3] = flIntimacy23
        mIntimacyMap[4] = flIntimacy34
        mIntimacyMap[5] = flIntimacy45

        // Positioning runs here only, once, after the first layout.
        calculateIntimacyPositions()
    }

    /**
     * A click opens the family member room route with show_dialog true. family_id is the current
     * room id parsed as an Int, or 0 when there is no room or the id is not numeric.
     */
    private fun initFamilyEnter() {
        familyRoomListEnterView?.let {
            it.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.route("/family/member/room")
                        .addParameter(
                            "family_id",
                            DranoLorState.currentRoom?.id?.toIntOrNull() ?: 0
                        )
                        .addParameter("show_dialog", true)
                        .build()
                }
            })
        }
    }

    private fun initActions() {

    }

    /**
     * post defers the math until views have been laid out, so x and width are real. For link i,
     * the gap runs from seat i's right edge to seat i+1's left edge. Example: seat 1 at x=0 with
     * width 60px and seat 2 at x=80px give centre 70. A 50dp link at density 2 is 100px wide, so
     * translationX = 70 − 50 = 20. The fixed 50dp width is used, not the link's measured width,
     * and a missing seat counts as x 0 and width 0.
     */
    private fun calculateIntimacyPositions() {
        post() {
            for (i in 1..mIntimacyMap.size) {
                val leftX =
                    (mItemMap[i]?.x ?: 0f) + (mItemMap[i]?.width ?: 0)
                val rightX = mItemMap[i + 1]?.x ?: 0f
                val centerX = (leftX + rightX) / 2
                val viewWidth = 50.dpToPx().toInt()

                mIntimacyMap[i]?.translationX = centerX - viewWidth / 2f

                Logger.i(
                    TAG,
                    "init::onGlobalLayout::flIntimacy$i translationX=${mIntimacyMap[i]?.translationX} centerX=$centerX,mIntimacyMap[i]?.width?:0=${mIntimacyMap[i]?.width ?: 0}"
                )
            }
        }
    }

    fun releasePacketRainView() {
        packetRainCountDownView?.release()
    }

    /**
     * 判断是否是cp
     */
    private fun checkIsMyCp(dranoLorMember: DranoLorMember?): Boolean {
        // True only when the member's id is a key in the cached friends map whose entry has
        // intimacy_relation equal to 1; a null member or an empty cache gives false.
        if (dranoLorMember != null && RalrirelCache.getRalrirelFriends().isNotEmpty()) {

            RalrirelCache.getRalrirelFriends().forEach {
                if (dranoLorMember.id == it.key) {
                    if (it.value.intimacy_relation == 1) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Matches on member_id, not id as checkIsMyCp does; true if any cached playmate's user has the
     * same member_id.
     */
    private fun checkIsMyPlaymate(dranoLorMember: DranoLorMember?): Boolean {
        if (dranoLorMember == null) return false
        RalrirelCache.getPlaymateUsers().any { it.user?.member_id == dranoLorMember.member_id }.also {
            return it
        }
    }

    /**
     * 给麦位绑数据
     */
    fun bindAllData(
        memberList: List<DranoLorMember>?,
        micStateList: List<PublicLiveMicStateInfo>?,
        showIncome: Boolean,
        forceRefreshAvatar: Boolean = false,
        // 是否强制刷新亲密关系
        forceRefreshRelation: Boolean = false
    ) {
        // Each state entry is routed by its uid. A uid found in memberList binds that member. A
        // uid not found clears the seat and binds no member. No uid plus state 2 locks the seat,
        // and any other state clears it. A null or empty micStateList clears all six seats
        // instead.
        mCurrentMemberList = memberList
        mCurrentMicStateList = micStateList
        if (!micStateList.isNullOrEmpty()) {
            micStateList.forEach {
                if (!isNullish(it.uid)) {
                    val member = memberList?.find { member -> member.id == it.uid }
                    if (member != null) {
                        bindData(
                            it,
                            member,
                            showIncome,
                            forceRefreshAvatar, forceRefreshRelation
                        )
                    } else {
                        // 数据是错误如果uid存在但是member不存在
                        resetTargetItem(it)
                        // Binding after the reset installs the fuller click listener and
                        // recomputes the mining reward, here null. The avatar is never
                        // force-refreshed for a member who is absent.
                        bindData(it, null, showIncome, false, forceRefreshRelation)
                    }
                } else {
                    if (it.state == 2) {
                        lockTargetItem(it)
                    } else {
                        resetTargetItem(it)
                    }
                    bindData(it, null, showIncome, false, forceRefreshRelation)
                }
            }
        } else {
            resetAllItem()
        }
        // Visibility follows the list length, not the mic_num values: four entries show keys 1–4.
        // Seats are never hidden here.
        micStateList?.size?.let {
            for (i in 0 until it) {
                mItemMap[i + 1]?.visible()
            }
        }
        // Links read members after every seat is bound, so they reflect this call's data; key i
        // takes seats i and i+1.
        mIntimacyMap[1]?.mLeftMember = mItemMap[1]?.getBindData()
        mIntimacyMap[1]?.mRightMember = mItemMap[2]?.getBindData()
        mIntimacyMap[2]?.mLeftMember = mItemMap[2]?.getBindData()
        mIntimacyMap[2]?.mRightMember = mItemMap[3]?.getBindData()
        mIntimacyMap[3]?.mLeftMember = mItemMap[3]?.getBindData()
        mIntimacyMap[3]?.mRightMember = mItemMap[4]?.getBindData()
        mIntimacyMap[4]?.mLeftMember = mItemMap[4]?.getBindData()
        mIntimacyMap[4]?.mRightMember = mItemMap[5]?.getBindData()
        mIntimacyMap[5]?.mLeftMember = mItemMap[5]?.getBindData()
        mIntimacyMap[5]?.mRightMember = mItemMap[6]?.getBindData()
        // A forced refresh reloads relations for all linked member ids before binding; otherwise
        // binding uses IntimacyRelationCache directly.
        if (forceRefreshRelation) {
            refreshAllRelations()
        } else {
            bindAllRelations()
        }
    }

    /**
     * A null mic_num gives position 0, which has no seat, so nothing changes. The empty-seat
     * drawable is chosen by zero-based index, for example mic_num 3 gives empty_mic_2.
     */
    private fun resetTargetItem(it: PublicLiveMicStateInfo?) {
        val position = it?.mic_num ?: 0
        val emptyMicRes: Int = getEmptyMicResByPosition(position - 1)
        mItemMap[position]?.resetData(
            position,
            -1, it, true, defaultMicRes = emptyMicRes
        )
        // Only avatar clicks are reported for an empty seat, tagged with its mic number.
        mItemMap[position]?.setItemOperateListener(object :
            PublicLiveEasyMicItemView.ItemOperateListener {
            override fun onAvatarClick(
                dranoLorMember: DranoLorMember?,
                micStateInfo: PublicLiveMicStateInfo?
            ) {
                mOperateListener?.clickRoot(position, dranoLorMember, micStateInfo)
            }
        })
    }

    /**
     * 麦位关系全量绑定
     */
    private fun bindAllRelations() {
        // A link is shown only when both neighbouring seats hold a member. It is made visible
        // before the query returns, and the callback binds whatever relation item comes back,
        // whatever the success and cached flags say.
        Logger.i(TAG, "bindAllRelations")

        mIntimacyMap.forEach {
            val key = it.key
            val value = it.value
            Logger.i(
                TAG,
                "bindAllRelations::flIntimacy$key::left=${value?.mLeftMember?.nickname},right=${value?.mRightMember?.nickname}"
            )
            if (value?.mLeftMember != null && value.mRightMember != null) {
                value.visibility = VISIBLE
                IntimacyRelationCache.queryPairRelation(
                    Pair(
                        value.mLeftMember!!,
                        value.mRightMember!!
                    )
                ) { success, cached, personIntimacyRelationItem ->
                    value.bind(personIntimacyRelationItem)
                    Logger.i(
                        TAG,
                        "bindAllRelations::flIntimacy$key show::success:$success,cached:$cached，personIntimacyRelationItem:$personIntimacyRelationItem"
                    )
                }
            } else {
                // If either side is empty, the link is removed from layout with GONE.
                value?.visibility = GONE
                Logger.i(
                    TAG,
                    "bindAllRelations::flIntimacy$key gone"
                )
            }
        }
    }


    /**
     * 清空所有麦位数据
     */
    private fun resetAllItem() {
        // Every seat is reset using the mic state it already holds, because no new state is
        // available on this path. Each seat gets the empty drawable for key − 1 and an avatar-only
        // click listener.
        mItemMap.forEach {
            val emptyMicRes: Int = getEmptyMicResByPosition(it.key - 1)

            it.value?.resetData(
                it.key,
                -1,
                it.value?.getMMicStateInfo(), true, defaultMicRes = emptyMicRes
            )
            it.value?.setItemOperateListener(object :
                PublicLiveEasyMicItemView.ItemOperateListener {
                override fun onAvatarClick(
                    dranoLorMember: DranoLorMember?,
                    micStateInfo: PublicLiveMicStateInfo?
                ) {
                    mOperateListener?.clickRoot(it.key, dranoLorMember, micStateInfo)
                }
            })
        }
    }

    /**
     * 绑定数据
     */
    private fun bindData(
        it: PublicLiveMicStateInfo?,
        dranoLorMember: DranoLorMember?,
        showIncome: Boolean,
        forceRefreshAvatar: Boolean = false,
        forceRefreshRelation: Boolean = false
    ) {
        // A null mic_num gives position 0, which matches no seat, so the call only logs. The
        // mining reward label is non-null only for the signed-in user's own seat.
        Logger.i(TAG, "bindData :: member${dranoLorMember?.nickname}")

        val position = it?.mic_num ?: 0
        val miningReward = getMicMiningReward(it, dranoLorMember)
        mItemMap[position]?.bindData(
            dranoLorMember,
            showIncome,
            it,
            forceRefreshAvatar,
            false,
            false,
            miningReward,
            true
        )
        // This listener also forwards add-partner and add-CP clicks; the reset and lock paths
        // forward avatar clicks only.
        mItemMap[position]?.setItemOperateListener(object :
            PublicLiveEasyMicItemView.ItemOperateListener {
            override fun onAvatarClick(
                dranoLorMember: DranoLorMember?,
                micStateInfo: PublicLiveMicStateInfo?
            ) {
                mOperateListener?.clickRoot(position, dranoLorMember, micStateInfo)
            }

            override fun onAddPartnerClick(dranoLorMember: DranoLorMember?, addPartner: TextView?) {
                mOperateListener?.clickAddPartner(position, dranoLorMember, addPartner)
            }

            override fun onAddCpClick(dranoLorMember: DranoLorMember?) {
                mOperateListener?.clickAddCp(position, dranoLorMember)
            }
        })
    }

    /**
     * 根据位置获取空麦图标用来占位
     *
     */

    private fun getEmptyMicResByPosition(position: Int): Int {
        // Takes a zero-based seat index from 0 to 5. Any other value returns 0 instead of a
        // drawable id.
        return when (position) {
            0 -> R.drawable.public_live_party_empty_mic_0
            1 -> R.drawable.public_live_party_empty_mic_1
            2 -> R.drawable.public_live_party_empty_mic_2
            3 -> R.drawable.public_live_party_empty_mic_3
            4 -> R.drawable.public_live_party_empty_mic_4
            5 -> R.drawable.public_live_party_empty_mic_5
            else -> 0
        }
    }
    /**
     * 通知正在说话的用户所在麦位播放声音效果
     */
    fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {

        // Every speaking id is checked against all six seats, so a speaker matches every seat
        // bound to that id.
        speakIds.forEach { speakId ->
            mItemMap.forEach {
                if (it.value?.getBindData()?.id == speakId) {
                    it.value?.notifySoundEffect()
                }
            }
        }
    }

    /**
     * 显示buff
     */
    fun showBuff(targetId: String?, buff: SkillBuffBean?) {
        // The isNullish check keeps a null targetId from matching seats that have no member, where
        // the bound id would also be null.
        mItemMap.forEach {
            if (!isNullish(it.value?.getBindData()?.id) && it.value?.getBindData()?.id == targetId) {
                it.value?.showBuff(buff)
            }
        }
    }

    /**
     * Uses the same id matching as showBuff, so empty seats are never touched.
     */
    fun hiddenBuff(targetId: String?) {
        mItemMap.forEach {
            if (!isNullish(it.value?.getBindData()?.id) && it.value?.getBindData()?.id == targetId) {
                it.value?.hiddenBuff()
            }
        }
    }

    /**
     * 显示表情
     */
    fun showRandomExpression(
        // 触发表情的id
        targetId: String?,
        // 本地表情资源
        svgaName: String?,
        // 游戏结果资源
        resultResId: Int?,
        // 远程表情资源
        gifUrl: String? = null
    ) {
        // Plays only on seats whose bound member id is non-empty and equals targetId. A null
        // targetId therefore matches nothing.
        mItemMap.forEach {
            if (!isNullish(it.value?.getBindData()?.id) && it.value?.getBindData()?.id == targetId) {
                it.value?.showRandomExpression(svgaName, resultResId, gifUrl)
            }
        }

    }

    /**
     * rainActive starts true and rainStarted false. Status 1 keeps active but not started, while
     * 2, 3 and 4 mark it started. Status 0, 5, a null info or any other value marks it inactive.
     * Every branch except 2 releases the countdown view, and each call ends with exactly one
     * PacketRainStateEvent.
     */
    fun onPacketRainInfoChanged(info: PacketRainMemberInfo?, fromStartFalling: Boolean = false) {
        Logger.i(TAG, "onPacketRainInfoChanged:: state::${info?.rain_data?.progress_status}")
        var rainActive = true
        var rainStarted = false
        when (info?.rain_data?.progress_status) {
            4 -> {
                packetRainCountDownView?.release()
                rainStarted = true
            }

            0 -> {
                packetRainCountDownView?.release()
                rainActive = false
            }

            1 -> {
                packetRainCountDownView?.release()
            }

            2 -> {
                // 开始掉落
                if (info?.assisted != true) {
                    // A null assisted counts as not assisted, so the tip is shown.
                    ToastUtils.show(LocaleManager.getString(StringRes.packet_rain_unassisted_tip))
                }
                EventBusHelper.post(PacketRainStartEvent())
                rainStarted = true
            }

            3 -> {
                packetRainCountDownView?.release()
                if (!fromStartFalling) {
                    // Skipped when the update comes from the falling start, so the assist result
                    // is not posted for that path. A null assisted is sent as false.
                    EventBusHelper.post(AssistResultEvent(info?.assisted ?: false))
                }
                rainStarted = true
            }

            5 -> {
                packetRainCountDownView?.release()
                rainActive = false
            }

            else -> {
                packetRainCountDownView?.release()
                rainActive = false
            }
        }
        EventBusHelper.post(PacketRainStateEvent(rainActive, rainStarted))
    }

    /**
     * Only this container itself turning GONE stops the timers. INVISIBLE, or an ancestor being
     * hidden, leaves them running.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (changedView == this && visibility == GONE) {
            stopCountDown()
            stopFemaleCountDown()
        }
    }

    private fun refreshAllRelations() {
        // The middle member of two adjacent pairs is added twice. Links are rebound even if the
        // fetch fails.
        val ids = mutableListOf<String?>()
        mIntimacyMap.forEach {
            val value = it.value
            if (value?.mLeftMember != null && value.mRightMember != null) {
                ids.add(value.mLeftMember?.id)
                ids.add(value?.mRightMember?.id)
            }
        }
        // Null ids are dropped. If no link has both members, an empty list is still passed and
        // bindAllRelations still runs, which hides every link.
        IntimacyRelationCache.loadRelations(ids.filterNotNull()) { _, _ ->
            bindAllRelations()
        }
    }


    /**
     * Returns a label only for the signed-in user. The active config must have isOpenOnMicEntry
     * true, and a missing config counts as false. The current mine level must be at least 3.
     * Example: liveAddRate 5 gives "+5%".
     */
    private fun getMicMiningReward(
        it: PublicLiveMicStateInfo?,
        dranoLorMember: DranoLorMember?
    ): String? {
        if (dranoLorMember == null) return null
        if (dranoLorMember.id != AuthManager.getUserId()) return null
        val miningGameCfg =
            (ConfigManager.getActiveConfigPref().get() as AppConfiguration?)?.miningGameCfg
        val isCollectMining = miningGameCfg?.isOpenOnMicEntry ?: false
        val num = MiningGameRepository.currentMiningInfo.currentMineLevel()
        return if (isCollectMining && num >= 3) {
            "+" + MiningGameRepository.currentMiningInfo.miningData.liveAddRate + "%"
        } else {
            null
        }
    }


    /**
     * A null mic_num gives position 0 and no seat changes. A locked seat shows the lock drawable
     * and reports only avatar clicks.
     */
    private fun lockTargetItem(it: PublicLiveMicStateInfo?) {
        val position = it?.mic_num ?: 0
        val lockMicRes = R.drawable.public_live_party_lock_mic
        mItemMap[position]?.lock(
            position,
            -1, it, true, lockDefaultRes = lockMicRes
        )
        mItemMap[position]?.setItemOperateListener(object :
            PublicLiveEasyMicItemView.ItemOperateListener {
            override fun onAvatarClick(
                dranoLorMember: DranoLorMember?,
                micStateInfo: PublicLiveMicStateInfo?
            ) {
                mOperateListener?.clickRoot(position, dranoLorMember, micStateInfo)
            }

        })
    }

    /**
     * 显示技能奖励动画
     */
    fun showSkillRewardAnim(
        // 目标用户id
        targetId: String,
        // 奖励列表
        rewardList: List<SkillReward>,
        lifecycleScope: LifecycleCoroutineScope,
        root: ViewGroup?
    ) {
        // Runs the animation only on seats whose bound id is non-empty and equals targetId.
        mItemMap.forEach {
            val bindMemberId = it.value?.getBindData()?.id
            if (!isNullish(bindMemberId)) {
                if (bindMemberId == targetId) {
                    it.value?.showSkillRewardAnim(targetId, rewardList, lifecycleScope, root)
                }
            }
        }
    }

    /**
     * 更新麦上活动倒计时
     */
    fun updateMicItemCountDown(
        position: Int,
        micStateInfo: PublicLiveMicStateInfo?,
        bindData: DranoLorMember?
    ) {
        // position is a mic number from 1 to 6; any other value finds no seat and does nothing.
        mItemMap[position]?.updateCountdown(micStateInfo, bindData)
    }

    fun setItemOperateListener(itemOperateListener: DranoLorMemberListener?) {
        mOperateListener = itemOperateListener
    }

    /**
     * Negative values return null, and so do 0 and values above 6, because no seat has those keys.
     */
    fun getMicViewByMicNum(micNum: Int): PublicLiveEasyMicItemView? {
        if (micNum < 0) return null
        return mItemMap[micNum]
    }

    /**
     * Forwards the flag to all six seats, empty ones included.
     */
    fun setIncomeVisible(visible: Boolean) {
        mItemMap.forEach {
            it.value?.setIncomeVisible(visible)
        }
    }

    /**
     * position is a mic number; any value without a seat is ignored.
     */
    fun updateNewBeeFlag(position: Int, isNewBee: Boolean) {
        mItemMap[position]?.updateNewBeeFlag(isNewBee)
    }

    /**
     * Stops both timers and then destroys each seat; the packet-rain view is released through
     * releasePacketRainView.
     */
    fun onDestroy() {
        stopCountDown()
        stopFemaleCountDown()
        mItemMap.forEach {
            it.value?.onDestroy()
        }
    }

    /**
     * Forwards to each of the six seats.
     */
    fun releaseGtv() {
        mItemMap.forEach {
            it.value?.releaseGtv()
        }
    }

}
