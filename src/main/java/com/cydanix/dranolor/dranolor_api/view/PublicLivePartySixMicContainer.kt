/*
 * Lays out six mic seat views in a ConstraintLayout and binds room members and seat state to them,
 * keyed by mic number 1 to 6. bindAllData is the main entry point: it fills, resets or locks each
 * seat from its mic_num. It then hands the members of neighbouring seats to four intimacy
 * connector views and shows heartbeat markers for occupied pairs, hiding a marker once
 * IntimacyRelationCache returns a positive relation. Per-member effects are routed to the seat
 * whose bound member id matches, and packet-rain progress states become EventBus events. Two
 * countdown timers are stopped when the view goes GONE or onDestroy runs, and seat clicks are
 * forwarded to the listener with the mic number as position.
 */
package com.cydanix.dranolor.dranolor_api.view

import app.auth5.AuthManager.userId
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo
import com.cydanix.MicContainerViewUtils
import com.cydanix.dranolor.dranolor_api.StringRes
import com.cydanix.dranolor.dranolor_api.ViewIds
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainMemberInfo
import com.cydanix.dranolor.dranolor_api.databinding.PublicLivePartySixMicContainerBinding
import com.cydanix.dranolor.dranolor_api.view.packetrain.PublicLivePacketRainCountDownView
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.skill.SkillBuffBean
import com.alrivio.core.common.data.skill.SkillReward
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.config2.ConfigManager
import app.util5.dpToPx
import app.event.EventBusHelper
import app.pelvatec.DranoLorMemberListener
import app.log2.LogFacade
import app.event7.AssistResultEvent
import app.event7.PacketRainStartEvent
import app.dranolor.floatview.RalrirelCache
import app.dranolor.floatview.IntimacyRelationCache
import app.locale2.LocaleManager
import app.dranolor.state.DranoLorState
import app.event7.PacketRainStateEvent
import app.router2.Router
import app.text.isNullish
import app.date.TimeUtils
import app.common2.ToastUtils

class PublicLivePartySixMicContainer  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Set once in init and never cleared here, so the seat and marker lookups below run against
     * this binding's root.
     */
    var mBinding: PublicLivePartySixMicContainerBinding? = null
    /**
     * True only between a successful startCountDown and the timer's onFinish or stopCountDown; no
     * other code here reads or writes it.
     */
    private var mIsCountdown: Boolean = false
    /**
     * Same lifecycle as mIsCountdown, but tied to the find-female timer.
     */
    private var mIsFindFemaleCountdown: Boolean = false

    /**
     * Connector keys 1 to 4 join mic pairs 1-2, 3-4, 4-5 and 5-6, as assigned in bindAllData. Mics
     * 4 and 5 each take part in two pairs.
     */
    private val mIntimacyMap : HashMap<Int, PublicLiveIntimacyConnectView?> = HashMap()

    /**
     * Keys are mic numbers 1 to 6, not view indices: item0 is stored under 1, and every lookup by
     * mic_num or position uses these keys.
     */
    private val mItemMap = HashMap<Int, PublicLiveCommonMicItemView?>()
    private var mView: View? = null
    private var mOperateListener: DranoLorMemberListener? = null
    private var mCountdownTimer: CountDownTimer? = null
    private var mFindFemaleCountdownTimer: CountDownTimer? = null
    /**
     * This field and mCurrentMemberList hold the lists from the latest bindAllData call, including
     * null.
     */
    private var mCurrentMicStateList: List<PublicLiveMicStateInfo>? = null
    private var mCurrentMemberList: List<DranoLorMember>? = null
    private var packetRainCountDownView: PublicLivePacketRainCountDownView? = null
    private var familyRoomListEnterView : FamilyRoomListEnterView? = null

    var item0: PublicLiveCommonMicItemView? = null
    var item1: PublicLiveCommonMicItemView? = null
    var item2: PublicLiveCommonMicItemView? = null
    var item3: PublicLiveCommonMicItemView? = null
    var item4: PublicLiveCommonMicItemView? = null
    var item5: PublicLiveCommonMicItemView? = null

    private var ivHeartbeat01: ImageView? = null
    private var viewHeartbeatBg01: View? = null

    private var ivHeartbeat23: ImageView? = null
    private var viewHeartbeatBg23: View? = null

    private var ivHeartbeat45: ImageView? = null
    private var viewHeartbeatBg45: View? = null

    private var clIntimacyTop: ConstraintLayout? = null
    private var clIntimacyCenter: ConstraintLayout? = null
    private var clIntimacyBottom: ConstraintLayout? = null

    /**
     * Captured once from AuthManager.userId during init; later login changes are not picked up by
     * this field.
     */
    private var mSelfId: String? = null
    private var flIntimacy01 : PublicLiveIntimacyConnectView? = null
    private var flIntimacy23 : PublicLiveIntimacyConnectView? = null
    private var flIntimacy34 : PublicLiveIntimacyConnectView? = null
    private var flIntimacy45 : PublicLiveIntimacyConnectView? = null

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated layout becomes a child of this container and mView
        // is that same root.
        mBinding = PublicLivePartySixMicContainerBinding.inflate(inflater, this, true)
        mView = mBinding?.root

        packetRainCountDownView = mView?.findViewById(ViewIds.packet_rain_count_down_view)
        familyRoomListEnterView = mView?.findViewById(ViewIds.family_room_list_enter_view)

        // 要根据麦位的v标顺序放置
        item0 = mView?.findViewById(ViewIds.mic_item_0)
        item1 = mView?.findViewById(ViewIds.mic_item_1)
        item2 = mView?.findViewById(ViewIds.mic_item_2)
        item3 = mView?.findViewById(ViewIds.mic_item_3)
        item4 = mView?.findViewById(ViewIds.mic_item_4)
        item5 = mView?.findViewById(ViewIds.mic_item_5)

        ivHeartbeat01 = mView?.findViewById(ViewIds.iv_heartbeat_01)
        viewHeartbeatBg01 = mView?.findViewById(ViewIds.view_heartbeat_bg_01)

        ivHeartbeat23 = mView?.findViewById(ViewIds.iv_heartbeat_23)
        viewHeartbeatBg23 = mView?.findViewById(ViewIds.view_heartbeat_bg_23)

        ivHeartbeat45 = mView?.findViewById(ViewIds.iv_heartbeat_45)
        viewHeartbeatBg45 = mView?.findViewById(ViewIds.view_heartbeat_bg_45)

        // 初始化设置
        // 按照麦位顺序加入Map
        mItemMap[1] = item0
        mItemMap[2] = item1
        mItemMap[3] = item2
        mItemMap[4] = item3
        mItemMap[5] = item4
        mItemMap[6] = item5

        // One 52dp size is applied to every seat's avatar and also feeds the heartbeat background
        // margins computed below.
        val size = 52.dpToPx()
        // 遍历这个map来设置同样的属性
        for ((key, _) in mItemMap) {
            if (key == 1) {
                // 第一个特例处理
                mItemMap[key]?.setAvatarSize(size)
                mItemMap[key]?.avatarView()?.setAvatarMargin(0, 0)
                mItemMap[key]?.avatarView()?.setPadding(9.dpToPx(), 0)
                val marginParams = mItemMap[key]?.micCloseView()?.layoutParams as? ViewGroup.MarginLayoutParams
                marginParams?.marginEnd = 8.dpToPx()
                marginParams?.width = 12.dpToPx()
                marginParams?.height = 12.dpToPx()
                mItemMap[key]?.micCloseView()?.let {
                    // 自动更新到UI中
                    it.layoutParams = marginParams
                }

            } else {
                mItemMap[key]?.setAvatarSize(size)
                mItemMap[key]?.avatarView()?.setAvatarMargin(0, 0)
                mItemMap[key]?.avatarView()?.setPadding(9.dpToPx(), 0)
                val marginParams = mItemMap[key]?.micCloseView()?.layoutParams as? ViewGroup.MarginLayoutParams
                marginParams?.marginEnd = 8.dpToPx()
                marginParams?.width = 12.dpToPx()
                marginParams?.height = 12.dpToPx()
                mItemMap[key]?.micCloseView()?.let {
                    // 自动更新到UI中
                    it.layoutParams = marginParams
                }
            }
        }

        // 设置心跳位置
        item0?.post {
            item0?.let {
                val width = it.width
                val avatarWidth = size + 16.dpToPx()
                val marginHorizontal = 9.dpToPx() + ((width - avatarWidth)/2)
                val marginParams = viewHeartbeatBg01?.layoutParams as? ViewGroup.MarginLayoutParams
                marginParams?.topMargin = 9.dpToPx()
                marginParams?.marginStart = marginHorizontal
                marginParams?.marginEnd = marginHorizontal
                viewHeartbeatBg01?.let {
                    // 自动更新到UI中
                    if (marginParams != null) {
                        it.layoutParams = marginParams
                    }
                }
            }
        }

        // Only item2 is measured here, and its width sets the margins of both the 2-3 and 4-5
        // heartbeat backgrounds, so those seats are treated as equally wide.
        item2?.post {
            item2?.let {
                val width = it.width
                val avatarWidth = size + 16.dpToPx()
                val marginHorizontal = 9.dpToPx() + ((width - avatarWidth)/2)
                val marginParams1 = viewHeartbeatBg23?.layoutParams as? ViewGroup.MarginLayoutParams
                marginParams1?.topMargin = 9.dpToPx()
                marginParams1?.marginStart = marginHorizontal
                marginParams1?.marginEnd = marginHorizontal
                viewHeartbeatBg23?.let {
                    // 自动更新到UI中
                    if (marginParams1 != null) {
                        it.layoutParams = marginParams1
                    }
                }

                val marginParams = viewHeartbeatBg45?.layoutParams as? ViewGroup.MarginLayoutParams
                marginParams?.topMargin = 9.dpToPx()
                marginParams?.marginStart = marginHorizontal
                marginParams?.marginEnd = marginHorizontal
                viewHeartbeatBg45?.let {
                    // 自动更新到UI中
                    if (marginParams != null) {
                        it.layoutParams = marginParams
                    }
                }
            }
        }

        clIntimacyTop = mView?.findViewById(ViewIds.cl_intimacy_top)
        clIntimacyCenter = mView?.findViewById(ViewIds.cl_intimacy_center)
        clIntimacyBottom = mView?.findViewById(ViewIds.cl_intimacy_bottom)

        // Registers the family entry click handler once; initActions currently adds nothing.
        initFamilyEnter()
        initActions()

        mSelfId = userId

        flIntimacy01 = mView?.findViewById(ViewIds.fl_intimacy_01)
        flIntimacy23 = mView?.findViewById(ViewIds.fl_intimacy_23)
        flIntimacy34 = mView?.findViewById(ViewIds.fl_intimacy_34)
        flIntimacy45 = mView?.findViewById(ViewIds.fl_intimacy_45)

        // Key order must match the pair wiring in bindAllData and the key-to-marker mapping in
        // bindAllRelations.
        mIntimacyMap[1] = flIntimacy01
        mIntimacyMap[2] = flIntimacy23
        mIntimacyMap[3] = flIntimacy34
        mIntimacyMap[4] = flIntimacy45
    }

    /**
     * Declared after the init block, and Kotlin runs initializers in textual order. TAG is
     * therefore still unset while init runs and must not be used from init.
     */
    private val TAG = "PublicLivePartySixMicContainer"

    /**
     * Binds every seat from micState, then wires neighbour members into the connectors and
     * refreshes relations. Seats missing from micState keep their previous binding unless micState
     * is null or empty, in which case all seats are reset.
     */
    fun bindAllData(
        members: List<DranoLorMember>?,
        micState: List<PublicLiveMicStateInfo>?,
        mShowIncome: Boolean,
        forceRefreshAvatar: Boolean = false,
        forceRefreshRelation: Boolean = false,) {

        mCurrentMemberList = members
        mCurrentMicStateList = micState

        // A null list and an empty list both take the resetAllItem branch.
        if (micState?.isNotEmpty() ?: false) {
            //设置item
            micState?.forEach {
                // Members are matched by member.id against the seat's uid. If two members share an
                // id, find returns the first one.
                if (!it.uid.isNullish()) {
                    val currentMember = members?.find { member ->
                        member.id == it.uid
                    }

                    // forceRefreshAvatar is passed through only when a real member is found; the
                    // empty-seat calls below always pass false.
                    if (currentMember != null) {
                        bindData(it, currentMember, mShowIncome, forceRefreshAvatar, forceRefreshRelation)
                    }else {
                        // 当前成员没找到，说明已经下麦
                        resetTargetItem(it)
                        bindData(it, null, mShowIncome, false, forceRefreshRelation)
                    }

                } else {
                    // State 2 is the one empty-seat state treated as locked; any other state on a
                    // seat without a uid is reset.
                    if (it.state == 2) {
                        lockTargetItem(it)
                    } else {
                        resetTargetItem(it)
                    }
                    // bindData runs after lock or reset and installs its own click listener, which
                    // replaces the one set by lockTargetItem or resetTargetItem.
                    bindData(it, null, mShowIncome, false, forceRefreshRelation)
                }
            }
        } else {
            resetAllItem()
        }

        // Indices are 0-based and shifted to mic numbers, so only the first micState.size seats
        // are refreshed. A null list refreshes none.
        micState?.indices?.forEach {
            mItemMap[it + 1]?.let {
                MicContainerViewUtils.refresh(it)
            }
        }

        // Each connector reads whatever member its two seats now hold, including null for empty
        // seats. That null is what bindAllRelations uses to hide the connector.
        mIntimacyMap[1]?.apply {
            mLeftMember = mItemMap[1]?.getBindData()
            mRightMember = mItemMap[2]?.getBindData()
        }
        mIntimacyMap[2]?.apply {
            mLeftMember = mItemMap[3]?.getBindData()
            mRightMember = mItemMap[4]?.getBindData()
        }
        mIntimacyMap[3]?.apply {
            mLeftMember = mItemMap[4]?.getBindData()
            mRightMember = mItemMap[5]?.getBindData()
        }
        mIntimacyMap[4]?.apply {
            mLeftMember = mItemMap[5]?.getBindData()
            mRightMember = mItemMap[6]?.getBindData()
        }

        // With forceRefreshRelation, relations are reloaded first and bound in the load callback;
        // otherwise they are bound straight away.
        if(forceRefreshRelation) {
            refreshAllRelations()
        }else {
            bindAllRelations()
        }
    }

    // 刷新所有的发弹关系
    private fun refreshAllRelations(){
        // Only ids from fully occupied pairs are collected. Mics 4 and 5 each belong to two pairs,
        // so their ids can appear twice. Connectors are redrawn whatever the load result.
        val userIds = ArrayList<String?>()
        mIntimacyMap.forEach { (_, view) ->
            if (view?.mLeftMember != null && view.mRightMember != null) {
                userIds.add(view.mLeftMember?.id)
                userIds.add(view.mRightMember?.id)
            }
        }
        IntimacyRelationCache.loadRelations(userIds.filterNotNull()) { _, _ ->
           // 刷新关系
            bindAllRelations()
        }
    }

    /**
     * Runs in two passes. Heartbeat markers are first shown for each fully occupied pair, then
     * each connector with two members asks the cache for their relation and hides the matching
     * markers when the relation is positive. Example: mics 3, 4 and 5 occupied with 6 empty gives
     * marker 2-3 on and marker 4-5 off; connector 3 (mics 4-5) shows, and a positive relation
     * there also hides marker 2-3.
     */
    private fun bindAllRelations(){
        LogFacade.info("PublicLivePartySixMicContainer", "bindAllRelations")

        // These checks use each seat's current bound data, which bindAllData has just copied into
        // the connectors, so markers and connectors agree on which pairs are occupied.
        val isVisible01 = mItemMap[1]?.getBindData() != null && mItemMap[2]?.getBindData() != null
        val isVisible23 = mItemMap[3]?.getBindData() != null && mItemMap[4]?.getBindData() != null
        val isVisible45 = mItemMap[5]?.getBindData() != null && mItemMap[6]?.getBindData() != null

        setHeartbeatVisible01(isVisible01)
        setHeartbeatVisible23(isVisible23)
        setHeartbeatVisible45(isVisible45)

        mIntimacyMap.forEach { (key, view) ->
            LogFacade.info("PublicLivePartySixMicContainer", "bindAllRelations::flIntimacy${key}::left=${view?.mLeftMember?.nickname},right=${view?.mRightMember?.nickname}")
            if (view?.mLeftMember != null && view.mRightMember != null){
                // 这些才是要显示的关系
                view.visibility = View.VISIBLE

                // 拿数据
                val pair = Pair(view.mLeftMember, view.mRightMember)
                // The callback captures key and view, so whenever it runs it updates the connector
                // and markers for that pair.
                IntimacyRelationCache.queryPairRelation(pair) { success, isCache, personIntimacyRelationItem ->
                    view.bind(personIntimacyRelationItem)
                    LogFacade.info("PublicLivePartySixMicContainer", "bindAllRelations::flIntimacy${key} show::success:${success},cached:${isCache}，personIntimacyRelationItem:${personIntimacyRelationItem}")
                    // 根据personIntimacyRelationItem 去隐藏心动
                    if ((personIntimacyRelationItem?.intimacy_relation ?: 0) > 0){
                        // Key 3 is the connector between mics 4 and 5, which overlaps both the 3-4
                        // and 5-6 pairs, so it hides both of those markers.
                        when(key){
                            1 -> setHeartbeatVisible01(false)
                            2 -> setHeartbeatVisible23(false)
                            3 ->{
                                setHeartbeatVisible23(false)
                                setHeartbeatVisible45(false)
                            }
                            4 -> setHeartbeatVisible45(false)
                        }
                    }
                }
            }else{
                // GONE rather than INVISIBLE, so an empty pair's connector takes no layout space.
                view?.visibility = View.GONE
                LogFacade.info("PublicLivePartySixMicContainer", "bindAllRelations::flIntimacy${key} gone")
            }
        }
    }

    // 绑定特定坑位的数据
    private fun bindData(micInfo: PublicLiveMicStateInfo?, member: DranoLorMember?, mShowIncome: Boolean,
                         forceRefreshAvatar: Boolean = false, forceRefreshRelation: Boolean = false) {
        // Binds one seat chosen by micInfo.mic_num and reinstalls its click listener. The listener
        // captures that mic number as the position reported to mOperateListener.
        LogFacade.info(TAG, "bindData :: member${member?.nickname}")
        // 获取到对应的麦位
        var position = 0
        // A null micInfo or mic_num gives 0, which is not a map key, so nothing is bound.
        position = micInfo?.mic_num ?: 0

        // 设置数据
        val isCanAddPlayMate =
            member != null && member.id != userId && !checkIsMyPlaymate(member) && !checkIsMyCp(member)
        val isCp = member != null && member.id != userId && checkIsMyPlaymate(member) && !checkIsMyCp(member)

        // forceRefreshAvatar and showAddPartner/showAddCP are passed as named arguments, while
        // forceRefreshRelation is accepted here but not used by this method.
        mItemMap[position]?.bindData(member, mShowIncome, micInfo, forceRefreshAvatar = forceRefreshAvatar, showAddPartner = isCanAddPlayMate, showAddCP = isCp)
        // 设置代理操作
        mItemMap[position]?.setItemOperateListener(object :
            PublicLiveCommonMicItemView.ItemOperateListener {
            override fun onAvatarClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(position, member, info)
            }

            override fun onAddPartnerClick(member: DranoLorMember?, addPartnerView: View?) {
                mOperateListener?.clickAddPartner(position, member, addPartnerView)
            }
        })
    }

    /**
     * Scans the whole RalrirelCache friend map; a null member or an empty map returns false.
     */
    private fun checkIsMyCp(member: DranoLorMember?): Boolean {
        if (member == null) {
            return false
        }
        val ralrirelFriends = RalrirelCache.getRalrirelFriends()
        if (ralrirelFriends.isNotEmpty()) {
            for ((uid, ralrirelFriendBean) in ralrirelFriends) {
                // Ralrirel friends are keyed by uid and compared against member.id. Only
                // intimacy_relation 1 counts here.
                if (ralrirelFriendBean.intimacy_relation == 1 && uid == member.id) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Unlike checkIsMyCp, this compares member_id rather than id. Playmate and CP checks can
     * disagree if those two fields differ for a member.
     */
    private fun checkIsMyPlaymate(member: DranoLorMember?): Boolean {
        // 检查是否为玩伴
        if (member != null) {
            RalrirelCache.getPlaymateUsers().forEach {
                if (it.user?.member_id == member.member_id) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Any missing link in the config chain yields false.
     */
    private fun getShowFindFemaleSwitch(): Boolean {
        return ConfigManager.getConfigPref().get()?.tt_ab_switch?.six_room_find_female_switch ?: false
    }

    private fun initActions() {
    }

    // 初始化家族入口
    private fun initFamilyEnter() {
        // NoDoubleClickListener filters out rapid repeated taps before the route is built.
        familyRoomListEnterView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val roomInfo = DranoLorState.currentRoom
                // The current room id is converted to Int and sent as family_id; a missing or
                // non-numeric id becomes 0.
                val intId = roomInfo?.id?.toIntOrNull() ?: 0
                Router.route("/family/member/room")
                    .addParameter("family_id", intId)
                    .addParameter("show_dialog", true)
                    .build()
            }
        })
    }

    /**
     * Used for state-2 seats with no uid. A null info gives position 0, which has no seat, so
     * nothing is locked.
     */
    private fun lockTargetItem(info: PublicLiveMicStateInfo?) {
        // 获取到对应的麦位
        val position = info?.mic_num ?: 0
        // lock gets both the mic number and its zero-based index.
        mItemMap[position]?.lock(position, position - 1, info)
        mItemMap[position]?.setItemOperateListener(object :
            PublicLiveCommonMicItemView.ItemOperateListener {
            override fun onAvatarClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(position, member, info)
            }
        })
    }

    // 包雨
    fun onPacketRainInfoChanged(packetRainMemberInfo: PacketRainMemberInfo?, fromStartFalling: Boolean = false) {
        LogFacade.info(TAG, "onPacketRainInfoChanged:: state::${packetRainMemberInfo?.rain_data?.progress_status}")
        var isPacketRainActive = true
        var shouldLockMessageView = false
        when (packetRainMemberInfo?.rain_data?.progress_status) {
            0 -> {
                packetRainCountDownView?.release()
                isPacketRainActive = false
            }
            1 -> {
                packetRainCountDownView?.release()
            }
            2 -> {
                shouldLockMessageView = true
                if (packetRainMemberInfo?.assisted != true) {
                    ToastUtils.showTextToast(LocaleManager.getString(StringRes.packet_rain_unassisted_tip))
                }
                EventBusHelper.post(PacketRainStartEvent())
            }
            3 -> {
                shouldLockMessageView = true
                packetRainCountDownView?.release()
                // When called with fromStartFalling, status 3 skips the assist result event, so
                // that result is posted only on the non-start call path.
                if (!fromStartFalling) {
                    EventBusHelper.post(AssistResultEvent(packetRainMemberInfo?.assisted ?: false))
                }
            }
            4 -> {
                shouldLockMessageView = true
                packetRainCountDownView?.release()
            }
            5 -> {
                packetRainCountDownView?.release()
                isPacketRainActive = false
            }
            else -> {
                packetRainCountDownView?.release()
                isPacketRainActive = false
            }
        }
        EventBusHelper.post(PacketRainStateEvent(isPacketRainActive, shouldLockMessageView))
    }


    /**
     * Reacts only to this container itself going GONE; INVISIBLE, or a hidden ancestor, leaves
     * both timers running.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (changedView === this) {
            if (visibility == GONE) {
                stopCountDown()
                stopFemaleCountDown()
            }
        }
    }

    fun releaseGtv() {
        mItemMap.forEach { (_, view) ->
            view?.releaseGtv()
        }
    }

    fun releasePacketRainView() {
        packetRainCountDownView?.release()
    }

    fun setIncomeVisible(boolean: Boolean) {
        mItemMap.forEach { (_, view) ->
            view?.setIncomeVisible(boolean)
        }
    }

    /**
     * 麦位管理
     */

    // 标准接口
    fun setItemOperateListener(itemOperateListener: DranoLorMemberListener?) {
        mOperateListener = itemOperateListener
    }

    // 通过麦位号获取对应的item
    fun getMicViewByMicNum(micNum : Int): PublicLiveCommonMicItemView? {
        if (micNum < 0) {
            return null
        }
        return mItemMap[micNum]
    }

    // 隐藏Buff
    fun hiddenBuff(targetId: String?) {
        mItemMap.forEach { (_, value) ->
            val bindData = value?.getBindData()
            if (!bindData?.id.isNullish()) {
                if (value?.getBindData()?.id == targetId) {
                    value?.hiddenBuff()
                }
            }
        }
    }

    // 播放音效 向所有的mItemMap 里所有item，广播通知播放音效
    fun notifyItemsSoundEffect(speakIds: ArrayList<String>){
        speakIds.forEach { item ->
            mItemMap.forEach { (_, value) ->
                if (value?.getBindData()?.id == item) {
                    value?.notifySoundEffect()
                }
            }
        }

    }

    /**
     * Stops both timers before asking each seat to clean up; this container's own bindings and
     * maps are left in place.
     */
    fun onDestroy(){
        stopCountDown()
        stopFemaleCountDown()
        mItemMap.forEach {
            it.value?.onDestroy()
        }
    }

    // 显示Buff
    fun showBuff(targetId: String?, buff: SkillBuffBean?) {
        mItemMap.forEach { (_, value) ->
            val bindData = value?.getBindData()
            if (!bindData?.id.isNullish()) {
                if (value?.getBindData()?.id == targetId) {
                    value?.showBuff(buff)
                }
            }
        }
    }

    // 显示随机表情
    fun showRandomExpression(targetId: String?, svgaName: String?, resultResId: Int?, gifUrl: String? = null) {
        mItemMap.forEach { (_, value) ->
            val bindData = value?.getBindData()
            if (!bindData?.id.isNullish()) {
                if (value?.getBindData()?.id == targetId) {
                    value?.showRandomExpression(svgaName, resultResId, gifUrl)
                }
            }
        }
    }

    // 显示技能奖励
    fun showSkillRewardAnim(
        targetId: String,
        rewardList: List<SkillReward>,
        lifecycleScope: LifecycleCoroutineScope,
        root: ViewGroup?
    ) {
        // The check requires a non-nullish id that equals the non-null targetId. The seat receives
        // targetId along with the reward list, scope and root view.
        mItemMap.forEach { (_, value) ->
            val id = value?.getBindData()?.id
            if (!id.isNullish() && id == targetId) {
                value?.showSkillRewardAnim(
                    targetId, rewardList, lifecycleScope,
                    root
                )
            }
        }
    }

    /**
     * limitTime is treated as seconds and compared with TimeUtils.currentTime() in milliseconds.
     * Example: limitTime 1000 with current time 940000 gives 60000 ms. A null limit or one already
     * past returns after the old timer is stopped, so mIsCountdown stays false.
     */
    fun startCountDown(limitTime: Long?) {
        stopCountDown()
        val interval = 1000L

        val settlementTimeStamp = (limitTime ?: 0L) * 1000

        var millisInFuture = settlementTimeStamp - TimeUtils.currentTime()
        if (millisInFuture <= 0) {
            return
        }
        // onTick does nothing, so the timer's only effect is keeping mIsCountdown true until it
        // finishes.
        mCountdownTimer = object :CountDownTimer(millisInFuture, interval) {
            override fun onTick(p0: Long) {

            }

            override fun onFinish() {
                mIsCountdown = false
            }
        }
        mCountdownTimer?.start()
        // The flag is set only after start, and only on the path that actually created a timer.
        mIsCountdown = true
    }

    /**
     * Same timing rules as startCountDown, applied to the find-female timer and its own flag.
     */
    fun startFindFemaleCountDown(limitTime: Long?) {
        stopFemaleCountDown()

        val interval = 1000L

        val settlementTimeStamp = (limitTime ?: 0L) * 1000

        var millisInFuture = settlementTimeStamp - TimeUtils.currentTime()
        if (millisInFuture <= 0) {
            return
        }
        mFindFemaleCountdownTimer = object :CountDownTimer(millisInFuture, interval) {
            override fun onTick(p0: Long) {
                val secondUntilFinished = p0 / 1000
            }

            override fun onFinish() {
                mIsFindFemaleCountdown = false
            }
        }
        mFindFemaleCountdownTimer?.start()
        mIsFindFemaleCountdown = true
    }

    /**
     * Can be called any number of times; cancelling a null timer is skipped and the flag always
     * ends false.
     */
    fun stopCountDown() {
        mCountdownTimer?.cancel()
        mCountdownTimer = null
        mIsCountdown = false
    }

    /**
     * Called by startFindFemaleCountDown, onVisibilityChanged and onDestroy, so a new timer never
     * overlaps an old one.
     */
    fun stopFemaleCountDown() {
        mFindFemaleCountdownTimer?.cancel()
        mFindFemaleCountdownTimer = null
        mIsFindFemaleCountdown = false
    }

    /**
     * position is a mic number (1 to 6); other values match no seat and are ignored.
     */
    fun updateMicItemCountDown(
        position: Int,
        info: PublicLiveMicStateInfo?,
        member: DranoLorMember?,
    ) {
        mItemMap[position]?.updateCountdown( info, member)
    }

    // 更新Position的新人标识
    fun updateNewBeeFlag(position: Int, isNew: Boolean) {
        mItemMap[position]?.updateNewBeeFlag(isNew)
    }

    /**
     * Each seat is reset with its own current mic state and its 0-based index (key - 1). It then
     * gets a listener that reports only avatar clicks, with that key as position.
     */
    private fun resetAllItem() {
        mItemMap.forEach { it ->
            mItemMap[it.key]?.resetData(it.key, it.key - 1, mItemMap[it.key]?.getMMicStateInfo(), true, null, 0)
            mItemMap[it.key]?.setItemOperateListener(object : PublicLiveCommonMicItemView.ItemOperateListener {
                override fun onAvatarClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                    mOperateListener?.clickRoot(it.key, member, info)
                }
            })
        }
    }

    /**
     * Resets one seat using the incoming micInfo rather than the seat's stored state; a null
     * micInfo gives position 0 and changes nothing.
     */
    private fun resetTargetItem(micInfo: PublicLiveMicStateInfo?) {
        // 获取到对应的麦位
        val position = micInfo?.mic_num ?: 0
        mItemMap[position]?.resetData(position, position - 1, micInfo, true, null, 0)
        mItemMap[position]?.setItemOperateListener(object :
            PublicLiveCommonMicItemView.ItemOperateListener {
            override fun onAvatarClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(position, member, info)
            }
        })
    }

    /**
     * The icon and its background are toggled together and hidden with GONE. The same pattern
     * applies to the 2-3 and 4-5 markers below.
     */
    private fun setHeartbeatVisible01(isVisible: Boolean) {
        if (isVisible) {
            ivHeartbeat01?.visibility = View.VISIBLE
            viewHeartbeatBg01?.visibility = View.VISIBLE
        } else {
            ivHeartbeat01?.visibility = View.GONE
            viewHeartbeatBg01?.visibility = View.GONE
        }
    }

    private fun setHeartbeatVisible23(isVisible: Boolean) {
        if (isVisible) {
            ivHeartbeat23?.visibility = View.VISIBLE
            viewHeartbeatBg23?.visibility = View.VISIBLE
        } else {
            ivHeartbeat23?.visibility = View.GONE
            viewHeartbeatBg23?.visibility = View.GONE
        }
    }

    private fun setHeartbeatVisible45(isVisible: Boolean) {
        if (isVisible) {
            ivHeartbeat45?.visibility = View.VISIBLE
            viewHeartbeatBg45?.visibility = View.VISIBLE
        } else {
            ivHeartbeat45?.visibility = View.GONE
            viewHeartbeatBg45?.visibility = View.GONE
        }
    }
}
