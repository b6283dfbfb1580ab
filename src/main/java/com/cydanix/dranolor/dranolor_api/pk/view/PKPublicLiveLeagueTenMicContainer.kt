/*
 * Shows a live-room PK match in one ConstraintLayout, with each seat view kept in a map keyed by
 * seat number. Callers drive it through public refresh methods that all read
 * DranoLorState.currentRoom; refreshAllData runs own-seat binding, opponent-seat binding, the
 * score bar and a countdown restart, in that order. Own-seat binding also copies each pair of
 * neighbouring seat members into a connector view and then asks IntimacyRelationCache for their
 * relation. The countdown reposts itself on a main-thread Handler until its deadline passes, so
 * stopCountDown or release ends it early. Buffs, reward animations, expressions and sound cues go
 * only to own seats whose bound member id matches.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dranolor.floatview.IntimacyRelationCache
import app.dranolor.state.DranoLorState
import app.text.isNullish
import app.date.TimeUtils
import app.util5.dpToPx
import app.auth5.AuthManager
import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.pelvatec.DranoLorMemberListener
import app.navigation2.NavigationManager
import app.room.request.RoomApiProvider
import app.router2.Router
import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo
import com.cydanix.hide
import com.cydanix.show
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.pk.adapter.PKContributionRankListAdapter
import com.cydanix.dranolor.dranolor_api.pk.dialog.PKRulesDialog
import com.cydanix.dranolor.dranolor_api.view.PublicLiveEasyMicItemView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveIntimacyConnectView
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.skill.SkillBuffBean
import com.alrivio.core.common.data.skill.SkillReward
import com.alrivio.feature.config.bean.AppConfiguration
import app.config2.ConfigManager
import java.util.ArrayList
import java.util.HashMap

/**
 * Two-sided PK panel: ten seats for this room, ten for the PK opponent room, a score bar with a
 * moving anchor, a countdown, two contribution rank lists and intimacy connectors between
 * neighbouring own seats. All state is read from DranoLorState.currentRoom on each
 * refresh.
 */
class PKPublicLiveLeagueTenMicContainer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private var layout_top_punish: ConstraintLayout? = null

    private val TAG = PKPublicLiveLeagueTenMicContainer::class.java.simpleName

    /**
     * Own side's share of the combined score as drawn on the bar; it starts at the midpoint and is
     * only changed through setMCurrentProgress, which keeps it within MIN_PROGRESS..MAX_PROGRESS.
     */
    private var mCurrentProgress: Float = 0.5f
    private val MAX_PROGRESS = 0.66f
    private val MIN_PROGRESS = 0.34f

    /**
     * Clamps the raw share into 0.34..0.66 before storing it. For example, 0.75 is stored as 0.66,
     * 0.2 as 0.34, and 0.5 is kept as it is.
     */
    private fun setMCurrentProgress(float: Float) {
        when {
            float > MAX_PROGRESS -> {
                mCurrentProgress = MAX_PROGRESS
            }
            float < MIN_PROGRESS -> {
                mCurrentProgress = MIN_PROGRESS
            }
            else -> {
                mCurrentProgress = float
            }
        }
    }

    /**
     * Inflates the layout with this container as root, so the layout is attached here and mView is
     * the container itself; every findViewById in init searches this tree.
     */
    private var mView: View = inflate(context, LiveResourceIds.pk_public_live_league_ten_mic_container, this)
    private var layout_top_rules: ConstraintLayout? = null
    private var tv_rules: TextView? = null
    private var tv_stop_pk: TextView? = null
    private var iv_top_pk_tag: ImageView? = null
    private var iv_open_mic_other: ImageView? = null
    private var tv_count_down: TextView? = null
    private var tv_goto_other: TextView? = null
    private var pk_progress_view: PKProgressView? = null
    private var tv_progress_value_left: TextView? = null
    private var tv_progress_value_right: TextView? = null
    private var iv_progres_pk_result_left: ImageView? = null
    private var iv_progres_pk_result_right: ImageView? = null
    private var iv_pk_progress_anchor: ImageView? = null

    //pk组
    var item0: PublicLiveEasyMicItemView? = null
    var item1: PublicLiveEasyMicItemView? = null
    var item2: PublicLiveEasyMicItemView? = null
    var item3: PublicLiveEasyMicItemView? = null
    var item4: PublicLiveEasyMicItemView? = null
    var item5: PublicLiveEasyMicItemView? = null
    var item6: PublicLiveEasyMicItemView? = null
    var item7: PublicLiveEasyMicItemView? = null
    var item8: PublicLiveEasyMicItemView? = null
    var item9: PublicLiveEasyMicItemView? = null
    /**
     * Vertical list of own-room contributors; the other room's list below is built the same way,
     * but its adapter is created with false instead of true.
     */
    private var rvContributionRankMine: RecyclerView? = null

    private val pkContributionRankAdapterMine by lazy {
        PKContributionRankListAdapter(true)
    }

    //pk对方组
    private var item0_other: PublicLiveEasyMicItemView? = null
    private var item1_other: PublicLiveEasyMicItemView? = null
    private var item2_other: PublicLiveEasyMicItemView? = null
    private var item3_other: PublicLiveEasyMicItemView? = null
    private var item4_other: PublicLiveEasyMicItemView? = null
    private var item5_other: PublicLiveEasyMicItemView? = null
    private var item6_other: PublicLiveEasyMicItemView? = null
    private var item7_other: PublicLiveEasyMicItemView? = null
    private var item8_other: PublicLiveEasyMicItemView? = null
    private var item9_other: PublicLiveEasyMicItemView? = null
    private var rvContributionRankOther: RecyclerView? = null

    private val pkContributionRankAdapterOther by lazy {
        PKContributionRankListAdapter(false)
    }

    /**
     * Opponent seats keyed 1..10, so item0_other sits under key 1; keys match
     * PublicLiveMicStateInfo.mic_num, and a seat number outside 1..10 finds no view and is
     * skipped.
     */
    private val mItemMapOther = HashMap<Int, PublicLiveEasyMicItemView?>()

    //亲密度
    private var clIntimacyTop: ConstraintLayout? = null
    private var clIntimacyBottom: ConstraintLayout? = null
    private var mSelfId: String? = null
    private var flIntimacy01: PublicLiveIntimacyConnectView? = null
    private var flIntimacy12: PublicLiveIntimacyConnectView? = null
    private var flIntimacy23: PublicLiveIntimacyConnectView? = null
    private var flIntimacy34: PublicLiveIntimacyConnectView? = null
    private var flIntimacy56: PublicLiveIntimacyConnectView? = null
    private var flIntimacy67: PublicLiveIntimacyConnectView? = null
    private var flIntimacy78: PublicLiveIntimacyConnectView? = null
    private var flIntimacy89: PublicLiveIntimacyConnectView? = null
    /**
     * Connectors keyed 1..8; refreshMicData fills each with the members of two neighbouring own
     * seats, and no connector joins seat 5 to seat 6.
     */
    private val mIntimacyMap = HashMap<Int, PublicLiveIntimacyConnectView?>()
    /**
     * Own seats keyed 1..10, one above the view index (item0 under 1). Every own-seat lookup by
     * mic_num and every per-member broadcast goes through this map.
     */
    private val mItemMap = HashMap<Int, PublicLiveEasyMicItemView?>()

    /**
     * Bound to the main looper, so countDownRunnable runs on the UI thread and can set
     * tv_count_down directly.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Receives taps from own seats only, along with the seat number; opponent seats are never
     * given an operate listener.
     */
    private var mOperateListener: DranoLorMemberListener? = null

    /**
     * The own-room member and seat lists as last read by refreshMicData.
     */
    private var mCurrentMemberList: List<DranoLorMember>? = null
    private var mCurrentMicStateList: List<PublicLiveMicStateInfo>? = null

    /**
     * Kotlin runs property initializers and init blocks in source order, so the maps and handler
     * declared above exist here, while pkDeadLine and countDownRunnable, declared further down,
     * are still unset; do not start the countdown from this block.
     */
    init {
        layout_top_rules = mView.findViewById(ViewIds2.layout_top_rules)
        tv_rules = mView.findViewById(ViewIds2.tv_rules)
        tv_stop_pk = mView.findViewById(ViewIds2.tv_stop_pk)
        iv_top_pk_tag = mView.findViewById(ViewIds2.iv_top_pk_tag)
        iv_open_mic_other = mView.findViewById(ViewIds2.iv_open_mic_other)
        tv_count_down = mView.findViewById(ViewIds2.tv_count_down)
        tv_goto_other = mView.findViewById(ViewIds2.tv_goto_other)

        pk_progress_view = mView.findViewById(ViewIds2.pk_progress_view)
        tv_progress_value_left = mView.findViewById(ViewIds2.tv_progress_value_left)
        tv_progress_value_right = mView.findViewById(ViewIds2.tv_progress_value_right)
        iv_progres_pk_result_left = mView.findViewById(ViewIds2.iv_progres_pk_result_left)
        iv_progres_pk_result_right = mView.findViewById(ViewIds2.iv_progres_pk_result_right)
        iv_pk_progress_anchor = mView.findViewById(ViewIds2.iv_pk_progress_anchor)

        item0 = mView.findViewById(ViewIds2.item0)
        item1 = mView.findViewById(ViewIds2.item1)
        item2 = mView.findViewById(ViewIds2.item2)
        item3 = mView.findViewById(ViewIds2.item3)
        item4 = mView.findViewById(ViewIds2.item4)
        item5 = mView.findViewById(ViewIds2.item5)
        item6 = mView.findViewById(ViewIds2.item6)
        item7 = mView.findViewById(ViewIds2.item7)
        item8 = mView.findViewById(ViewIds2.item8)
        item9 = mView.findViewById(ViewIds2.item9)
        rvContributionRankMine = mView.findViewById(ViewIds2.rv_contribution_rank_mine)
        if (this.rvContributionRankMine != null) {
            this.rvContributionRankMine?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        rvContributionRankMine?.adapter = pkContributionRankAdapterMine

        item0_other = mView.findViewById(ViewIds2.item0_other)
        item1_other = mView.findViewById(ViewIds2.item1_other)
        item2_other = mView.findViewById(ViewIds2.item2_other)
        item3_other = mView.findViewById(ViewIds2.item3_other)
        item4_other = mView.findViewById(ViewIds2.item4_other)
        item5_other = mView.findViewById(ViewIds2.item5_other)
        item6_other = mView.findViewById(ViewIds2.item6_other)
        item7_other = mView.findViewById(ViewIds2.item7_other)
        item8_other = mView.findViewById(ViewIds2.item8_other)
        item9_other = mView.findViewById(ViewIds2.item9_other)
        rvContributionRankOther = mView.findViewById(ViewIds2.rv_contribution_rank_other)
        if (this.rvContributionRankOther != null) {
            this.rvContributionRankOther?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        rvContributionRankOther?.adapter = pkContributionRankAdapterOther

        // Seat number to view: item0_other takes seat 1 and item9_other seat 10, so a seat's view
        // index is always its number minus one.
        mItemMapOther.apply {
            put(1, item0_other)
            put(2, item1_other)
            put(3, item2_other)
            put(4, item3_other)
            put(5, item4_other)
            put(6, item5_other)
            put(7, item6_other)
            put(8, item7_other)
            put(9, item8_other)
            put(10, item9_other)
        }
        mItemMap.apply {
            put(1, item0)
            put(2, item1)
            put(3, item2)
            put(4, item3)
            put(5, item4)
            put(6, item5)
            put(7, item6)
            put(8, item7)
            put(9, item8)
            put(10, item9)
        }

        // Gives all twenty seat views, own and opponent, the same compact avatar and mic-off icon
        // sizes once, at construction.
        for ((k, v) in mItemMap) {
            v?.let {
                setNormalItemMicSize(it)
            }
        }

        for ((k, v) in mItemMapOther) {
            v?.let {
                setNormalItemMicSize(it)
            }
        }

        clIntimacyTop = mView.findViewById(ViewIds2.cl_intimacy_top)
        clIntimacyBottom = mView.findViewById(ViewIds2.cl_intimacy_bottom)
        // Hands the bar its left, right and middle drawables before any updateProgress call.
        pk_progress_view?.bindData(DrawableIds.pk_progress_left, DrawableIds.pk_progress_right, DrawableIds.pk_progress_middle)
        mSelfId = AuthManager.userId
        // Sets the header icons and click listeners from whatever room is current at construction;
        // reStartCountDown repeats this on every refresh.
        resetTopCountDownView()

        flIntimacy01 = mView.findViewById(ViewIds2.fl_intimacy_01)
        flIntimacy12 = mView.findViewById(ViewIds2.fl_intimacy_12)
        flIntimacy23 = mView.findViewById(ViewIds2.fl_intimacy_23)
        flIntimacy34 = mView.findViewById(ViewIds2.fl_intimacy_34)
        flIntimacy56 = mView.findViewById(ViewIds2.fl_intimacy_56)
        flIntimacy67 = mView.findViewById(ViewIds2.fl_intimacy_67)
        flIntimacy78 = mView.findViewById(ViewIds2.fl_intimacy_78)
        flIntimacy89 = mView.findViewById(ViewIds2.fl_intimacy_89)

        // Connector n links own seats n and n+1 for n = 1..4, and seats n+1 and n+2 for n = 5..8.
        mIntimacyMap[1] = flIntimacy01
        mIntimacyMap[2] = flIntimacy12
        mIntimacyMap[3] = flIntimacy23
        mIntimacyMap[4] = flIntimacy34
        mIntimacyMap[5] = flIntimacy56
        mIntimacyMap[6] = flIntimacy67
        mIntimacyMap[7] = flIntimacy78
        mIntimacyMap[8] = flIntimacy89
    }

    /**
     * Shrinks a seat to a 36dp avatar with 9dp padding, and an 8dp mic-off icon with 4dp right and
     * bottom margins. The icon's params are changed only if they are MarginLayoutParams.
     */
    private fun setNormalItemMicSize(item: PublicLiveEasyMicItemView) {
        item.setAvatarSize(36.dpToPx())
        item.avatarView()?.setAvatarMargin(0, 0)
        item.avatarView()?.setPadding(9.dpToPx(), 0)
        val parms = item.micCloseView()?.layoutParams as? MarginLayoutParams
        parms?.rightMargin = 4.dpToPx()
        parms?.bottomMargin = 4.dpToPx()
        parms?.width = 8.dpToPx()
        parms?.height = 8.dpToPx()
        item.micCloseView()?.layoutParams = parms
    }

    /**
     * Looks up the own seat by mic_num; a null mic_info or mic_num gives 0, which has no entry, so
     * nothing happens. The tap listener is set again on each bind and captures this seat number.
     * isFromWs is not read here.
     */
    private fun bindData(mic_info: PublicLiveMicStateInfo?, micMember: DranoLorMember?, isShowIntimacy: Boolean, isOpenSpeak: Boolean = false, isFromWs: Boolean = false) {
        LogFacade.i(TAG, "bindData :: member${micMember?.nickname}")
        val tag = mic_info?.mic_num ?: 0
        mItemMap[tag]?.bindData(micMember, isShowIntimacy, mic_info, isOpenSpeak)
        mItemMap[tag]?.setItemOperateListener(object : PublicLiveEasyMicItemView.ItemOperateListener {
            override fun onAvatarClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(tag, member, info)
            }
        })
    }

    /**
     * Opponent seats are bound like own seats but get no tap listener, so tapping them reaches no
     * DranoLorMemberListener.
     */
    private fun bindDataOther(mic_info: PublicLiveMicStateInfo?, micMember: DranoLorMember?, isShowIntimacy: Boolean, isOpenSpeak: Boolean = false) {
        LogFacade.i(TAG, "bindDataOther :: member${micMember?.nickname}")
        val tag = mic_info?.mic_num ?: 0
        mItemMapOther[tag]?.bindData(micMember, isShowIntimacy, mic_info, isOpenSpeak)
    }

    /**
     * Passes the seat number and its zero-based index, e.g. mic_num 3 gives lock(3, 2, …), then
     * re-attaches the tap listener so a locked seat still reports taps.
     */
    private fun lockTargetItem(mic_info: PublicLiveMicStateInfo?) {
        val tag = mic_info?.mic_num ?: 0
        mItemMap[tag]?.lock(tag, tag - 1, mic_info, true)
        mItemMap[tag]?.setItemOperateListener(object : PublicLiveEasyMicItemView.ItemOperateListener {
            override fun onAvatarClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(tag, member, info)
            }
        })
    }

    /**
     * Same argument shape as lockTargetItem (mic_num 4 gives resetData(4, 3, …)) and re-attaches
     * the tap listener.
     */
    private fun resetTargetItem(mic_info: PublicLiveMicStateInfo?) {
        val tag = mic_info?.mic_num ?: 0
        mItemMap[tag]?.resetData(tag, tag - 1, mic_info, true)
        mItemMap[tag]?.setItemOperateListener(object : PublicLiveEasyMicItemView.ItemOperateListener {
            override fun onAvatarClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(tag, member, info)
            }
        })
    }

    private fun resetTargetItemOther(mic_info: PublicLiveMicStateInfo?) {
        val tag = mic_info?.mic_num ?: 0
        mItemMapOther[tag]?.resetData(tag, tag - 1, mic_info, true)
    }

    /**
     * pk_status 2 selects the punish tag and always hides the stop button. Any other status shows
     * the fighting tag, and the stop button only when the current user is this room's owner. All
     * listeners read currentRoom when clicked, not when set.
     */
    private fun resetTopCountDownView() {
        val currentRoom = DranoLorState.currentRoom
        if (currentRoom?.ext?.pk_progress_info?.pk_status == 2) {
            iv_top_pk_tag?.setImageResource(DrawableIds.pk_tag_punish)
            tv_stop_pk?.hide()
        } else {
            iv_top_pk_tag?.setImageResource(DrawableIds.pk_tag_fighting)
            if (DranoLorState.currentRoom?.getMemberById(AuthManager.userId)?.isRoomOwner() == true) {
                tv_stop_pk?.show()
            } else {
                tv_stop_pk?.hide()
            }
        }

        // audio_status 1 shows the other-room-mic-open icon; any other value, including a null
        // room, shows the closed icon.
        when (DranoLorState.currentRoom?.audio_status == 1) {
            true -> iv_open_mic_other?.setImageResource(DrawableIds.pk_other_mic_open)
            else -> iv_open_mic_other?.setImageResource(DrawableIds.pk_other_mic_close)
        }

        // Rules text comes from the remote config's ab_live_pk entry and falls back to a local
        // string when the config, switch or text is missing.
        tv_rules?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                NavigationManager.showDialog(PKRulesDialog().apply {
                    bindData(LocaleManager.getString(StringRes2.pk_rules_title), (ConfigManager.getConfigHolder().get() as AppConfiguration?)?.tt_ab_switch?.ab_live_pk?.pk_family_rules_text ?: LocaleManager.getString(StringRes2.pk_family_rules_default))
                })
            }
        })

        tv_stop_pk?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Only success shows a toast; a failed endPk call gives the user no feedback.
                RoomApiProvider.getApi().endPk(DranoLorState.currentRoom?.id) { success, bean ->
                    if (success) {
                        ToastUtils.show(LocaleManager.getString(StringRes2.pk_stop_success))
                    }
                }
            }
        })

        iv_open_mic_other?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Non-owners get a toast and no request. For the owner the new value is the
                // opposite of the current one: audio_status 1 sends 2, and anything else sends 1.
                if (DranoLorState.currentRoom?.getMemberById(AuthManager.userId)?.isRoomOwner() == true) {
                    RoomApiProvider.getApi().cancelPk(DranoLorState.currentRoom?.id, if (DranoLorState.currentRoom?.audio_status == 1) 2 else 1) { success, bean ->
                        if (success) {
                            ToastUtils.show(LocaleManager.getString(StringRes2.pk_other_mic_switch_success))
                        }
                    }
                } else {
                    ToastUtils.show(LocaleManager.getString(StringRes2.only_room_owner_can_operate))
                }
            }
        })

        tv_goto_other?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Opens the opponent room, marking this room as the referrer. A pk_room id that is
                // not numeric becomes a null room_id.
                Router.build("/friend/live").withParam(
                        "live_params",
                        LiveParamsBean().apply {
                            room_id = DranoLorState.currentRoom?.pk_room?.id?.toIntOrNull()
                            n_type = 1
                            come_from = "pk_room"
                            refer_room_id = DranoLorState.currentRoom?.id
                        }
                ).navigate()
            }
        })
    }

    /**
     * Deadline in epoch seconds, compared against the current time divided by 1000; 0 when the
     * room has no progress info.
     */
    private var pkDeadLine = 0L

    // 每秒刷新一次剩余时间, 到期后停止
    private val countDownRunnable = object : Runnable {
        override fun run() {
            // Example: a deadline 125 s ahead gives diff 125, so min 2 and sec 5, shown as
            // "02:05".
            val diff = pkDeadLine - (TimeUtils.currentTimeMillis() / 1000)
            // Once the deadline is past, the runnable returns without reposting, so the last shown
            // value, "00:00", stays on screen and the chain ends.
            if (diff < 0) {
                return
            }
            val min = diff / 60
            val sec = diff % 60
            tv_count_down?.text = String.format("%02d:%02d", min, sec)
            mHandler.postDelayed(this, 1000L)
        }
    }


    /**
     * Refreshes the header first, then picks the penalty deadline in punish status and the match
     * deadline otherwise. Removing callbacks before posting keeps a single tick chain even when
     * this is called repeatedly.
     */
    fun reStartCountDown() {
        resetTopCountDownView()
        pkDeadLine = if (DranoLorState.currentRoom?.ext?.pk_progress_info?.pk_status == 2) {
            // 惩罚阶段, 取惩罚时间
            DranoLorState.currentRoom?.ext?.pk_progress_info?.penalty_deadline ?: 0
        } else {
            DranoLorState.currentRoom?.ext?.pk_progress_info?.pk_deadline ?: 0
        }
        mHandler.removeCallbacks(countDownRunnable)
        mHandler.post(countDownRunnable)
    }

    fun stopCountDown() {
        mHandler.removeCallbacks(countDownRunnable)
    }

    /**
     * Only own seats get onDestroy; opponent seats are not visited here.
     */
    fun onDestroy() {
        for (item in mItemMap) {
            item.value?.onDestroy()
        }
    }

    /**
     * Own seats come first, so the connectors are filled before the opponent seats, score bar and
     * countdown are refreshed.
     */
    fun refreshAllData(forceRefreshRelation: Boolean = false) {
        refreshMicData(forceRefreshRelation)
        refreshMicDataOther()
        refreshPkProgressValue()
        reStartCountDown()
    }

    /**
     * Caches both lists and binds each own seat from its mic entry. Connectors are then rewired
     * from what the seats now hold, and relations are either reloaded (forceRefreshRelation) or
     * read from cache.
     */
    fun refreshMicData(forceRefreshRelation: Boolean = false) {
        val all_members = DranoLorState.currentRoom?.member_list
        val all_mic = DranoLorState.currentRoom?.mic_areas
        mCurrentMemberList = all_members
        mCurrentMicStateList = all_mic
        // A null or empty mic list resets all ten own seats using each seat's own stored mic
        // state, since no new state is available.
        if (all_mic.isNullOrEmpty()) {
            // 全麦为空，清空所有麦位状态
            resetAllItem()
        } else {
            // 筛选当前在麦上的所有用户
            for (mic in all_mic) {
                // Three cases: a seated uid whose member is found is bound; a uid missing from
                // member_list resets the seat, then binds it with no member; an empty seat is
                // reset or locked, then bound with no member.
                if (!mic.uid.isNullish()) {
                    val member = all_members?.find { it.id == mic.uid }
                    if (member != null) {
                        bindData(mic, member, true, false, forceRefreshRelation)
                    } else {
                        resetTargetItem(mic)
                        bindData(mic, null, true, false, forceRefreshRelation)
                    }
                } else {
                    if (mic.state != 2) {
                        // mic.state = 2锁定状态，防止刷新麦位时被解锁
                        resetTargetItem(mic)
                    } else {
                        lockTargetItem(mic)
                    }
                    bindData(mic, null,  true, false, forceRefreshRelation)
                }
            }
        }
        // Each connector takes the members now bound to its two seats; an empty seat yields null,
        // and bindAllRelations then hides that connector.
        mIntimacyMap[1]?.mLeftMember = mItemMap[1]?.getBindData()
        mIntimacyMap[1]?.mRightMember = mItemMap[2]?.getBindData()
        mIntimacyMap[2]?.mLeftMember = mItemMap[2]?.getBindData()
        mIntimacyMap[2]?.mRightMember = mItemMap[3]?.getBindData()
        mIntimacyMap[3]?.mLeftMember = mItemMap[3]?.getBindData()
        mIntimacyMap[3]?.mRightMember = mItemMap[4]?.getBindData()
        mIntimacyMap[4]?.mLeftMember = mItemMap[4]?.getBindData()
        mIntimacyMap[4]?.mRightMember = mItemMap[5]?.getBindData()
        mIntimacyMap[5]?.mLeftMember = mItemMap[6]?.getBindData()
        mIntimacyMap[5]?.mRightMember = mItemMap[7]?.getBindData()
        mIntimacyMap[6]?.mLeftMember = mItemMap[7]?.getBindData()
        mIntimacyMap[6]?.mRightMember = mItemMap[8]?.getBindData()
        mIntimacyMap[7]?.mLeftMember = mItemMap[8]?.getBindData()
        mIntimacyMap[7]?.mRightMember = mItemMap[9]?.getBindData()
        mIntimacyMap[8]?.mLeftMember = mItemMap[9]?.getBindData()
        mIntimacyMap[8]?.mRightMember = mItemMap[10]?.getBindData()
        // A forced refresh loads relations for every filled pair before drawing them; otherwise
        // each pair is drawn from IntimacyRelationCache.queryPairRelation.
        if (forceRefreshRelation) {
            refreshAllRelations()
        } else {
            bindAllRelations()
        }
    }

    /**
     * Mirrors refreshMicData for the opponent room, but empty seats are always reset, whatever
     * their state, and no connectors are updated.
     */
    fun refreshMicDataOther() {
        val all_members = DranoLorState.currentRoom?.pk_room?.member_list
        val all_mic = DranoLorState.currentRoom?.pk_room?.mic_areas
        if (all_mic.isNullOrEmpty()) {
            // 全麦为空，清空所有麦位状态
            resetAllItemOther()
        } else {
            // 筛选当前在麦上的所有用户
            for (mic in all_mic) {
                if (!mic.uid.isNullish()) {
                    val member = all_members?.find { it.id == mic.uid }
                    if (member != null) {
                        bindDataOther(mic, member, true, false)
                    } else {
                        resetTargetItemOther(mic)
                        bindDataOther(mic, null,  true, false)
                    }
                } else {
                    resetTargetItemOther(mic)
                    bindDataOther(mic, null,  true, false)
                }
            }
        }
    }

    /**
     * Walks the eight connectors. A connector with both ends filled is made visible at once, and
     * its relation is bound when the query callback returns.
     */
    private fun bindAllRelations() {
        LogFacade.i(TAG, "bindAllRelations")
        val iterator = mIntimacyMap.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val pos = entry.key ?: 0
            val view = entry.value
            LogFacade.i(TAG, "bindAllRelations::flIntimacy" + pos + "::left=" + view?.mLeftMember?.nickname + ",right=" + view?.mRightMember?.nickname)
            // If either end is null, the connector is hidden and no query is made for it.
            if (view?.mLeftMember == null || view?.mRightMember == null) {
                view?.visibility = GONE
                LogFacade.i(TAG, "bindAllRelations::flIntimacy" + pos + " gone")
            } else {
                view.visibility = VISIBLE
                IntimacyRelationCache.queryPairRelation(
                        Pair(
                                view.mLeftMember!!,
                                view.mRightMember!!
                        )
                ) { success, cached, pair ->
                    view.bind(pair)
                    LogFacade.i(TAG, "bindAllRelations::flIntimacy" + pos + " show::success:" + success + ",cached:" + cached)
                }
            }
        }
    }

    /**
     * The flat id list holds two entries per connector, left then right. Connectors with an empty
     * end are skipped. Connectors are redrawn whatever the load result.
     */
    private fun refreshAllRelations() {
        val pairList = mutableListOf<String?>()
        for (entry in mIntimacyMap.iterator()) {
            val v = entry.value
            if (v?.mLeftMember == null || v.mRightMember == null) {
                continue
            }
            pairList.add(v.mLeftMember?.id)
            pairList.add(v.mRightMember?.id)
        }
        // The two callback values are ignored, so bindAllRelations runs after every load,
        // including one that fails.
        IntimacyRelationCache.loadRelations(pairList.filterNotNull()) { _, _ ->
            bindAllRelations()
        }
    }

    /**
     * Resets each own seat with its own number and zero-based index (key 1 gives 1, 0) and its
     * current mic state, then re-attaches its tap listener.
     */
    private fun resetAllItem() {
        for (item in mItemMap) {
            item.value?.resetData(item.key ?: 0, (item.key ?: 0) - 1, item.value?.getMMicStateInfo(), true)
            item.value?.setItemOperateListener(object : PublicLiveEasyMicItemView.ItemOperateListener {
                override fun onAvatarClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                    mOperateListener?.clickRoot(item.key ?: 0, member, info)
                }
            })
        }
    }

    /**
     * Same reset for opponent seats, without a tap listener.
     */
    private fun resetAllItemOther() {
        for ((k, v) in mItemMapOther) {
            v?.resetData(k ?: 0, (k ?: 0) - 1, v?.getMMicStateInfo(), true)
        }
    }

    fun setItemOperateListener(itemOperateListener: DranoLorMemberListener?) {
        this.mOperateListener = itemOperateListener
    }

    /**
     * In punish status (2), shows result badges: pk_result 1 marks this side as winner, and any
     * other value marks the opponent. The score labels and bar are updated in every status.
     */
    fun refreshPkProgressValue() {
        if (DranoLorState.currentRoom?.ext?.pk_progress_info?.pk_status == 2) {
            iv_progres_pk_result_left?.show()
            iv_progres_pk_result_right?.show()
            if (DranoLorState.currentRoom?.ext?.pk_progress_info?.pk_result == 1) {
                iv_progres_pk_result_left?.setImageResource(DrawableIds.pk_result_win)
                iv_progres_pk_result_right?.setImageResource(DrawableIds.pk_result_lose)
            } else {
                iv_progres_pk_result_left?.setImageResource(DrawableIds.pk_result_lose)
                iv_progres_pk_result_right?.setImageResource(DrawableIds.pk_result_win)
            }
        } else {
            iv_progres_pk_result_left?.hide()
            iv_progres_pk_result_right?.hide()
        }

        val selfScore = DranoLorState.currentRoom?.ext?.pk_progress_info?.scores ?: 0L
        val otherScore = DranoLorState.currentRoom?.pk_room?.ext?.pk_progress_info?.scores ?: 0L
        tv_progress_value_left?.text  = (DranoLorState.currentRoom?.title_theme).toString() + ":$selfScore"
        tv_progress_value_right?.text = DranoLorState.currentRoom?.pk_room?.title_theme.toString() + ":${otherScore}"
        // A missing score counts as 0. With both at 0 the bar sits at 0.5. With 300 against 100,
        // the share is 300/400 = 0.75, clamped to 0.66 before drawing.
        setMCurrentProgress(if (selfScore + otherScore == 0L) 0.5f else selfScore/(selfScore + otherScore).toFloat())
        pk_progress_view?.updateProgress(mCurrentProgress)
        updateProgressAnchorView(mCurrentProgress)

    }

    /**
     * Centres the anchor on the bar position: at width 1000 and progress 0.5, with a 40px anchor,
     * x = 500 − 20 = 480. Before layout, width is 0, so the anchor's left edge sits half its width
     * off the start.
     */
    private fun updateProgressAnchorView(progress: Float) {
        val distance = (this.width * progress) - (iv_pk_progress_anchor?.width?:0) / 2
        iv_pk_progress_anchor?.x = distance
    }

    /**
     * Passes the list straight to the adapter, which receives null as given.
     */
    fun bindContributionRank(list: List<Member>?) {
        pkContributionRankAdapterMine.updateMembers(list)
    }

    fun bindContributionRankOther(list: List<Member>?) {
        pkContributionRankAdapterOther.updateMembers(list)
    }

    /**
     * Only own seats are searched. A seat with a blank bound id is skipped, and every seat holding
     * targetId plays the animation.
     */
    fun showSkillRewardAnim(targetId: String, rewardList: MutableList<SkillReward>, lifecycleScope: LifecycleCoroutineScope, root: ViewGroup?) {
        for (entry in mItemMap) {
            entry.value?.let {
                if (it.getBindData()?.id.isNullish().not()) {
                    if (it.getBindData()?.id == targetId) {
                        it.showSkillRewardAnim(targetId, rewardList, lifecycleScope, root)
                    }
                }
            }
        }
    }

    fun showRandomExpression(targetId: String?, svgaName: String?, resultResId: Int?, gifUrl: String? = null) {
        for (entry in mItemMap) {
            entry.value?.let {
                if (it.getBindData()?.id.isNullish().not()) {
                    if (it.getBindData()?.id == targetId) {
                        it.showRandomExpression(svgaName, resultResId, gifUrl)
                    }
                }
            }
        }
    }

    /**
     * Stops the tick chain; without this, the runnable keeps reposting each second until the
     * deadline passes.
     */
    fun release() {
        stopCountDown()
    }

    /**
     * On failure both lists keep their current rows; on success, a missing list is shown as empty.
     */
    fun refreshContributionRankList() {
        RoomApiProvider.getApi().getPkContribution(DranoLorState.currentRoom?.id) { suc, data ->
            if (suc) {
                bindContributionRank(data?.pk_contribution_list?.member_list ?: emptyList())
                bindContributionRankOther(data?.pk_contribution_list?.pk_room?.member_list ?: emptyList())
            }
        }
    }

    /**
     * Same seat match as showSkillRewardAnim: own seats only, blank ids skipped.
     */
    fun showBuff(targetId: String?, buff: SkillBuffBean?) {
        for (entry in mItemMap) {
            entry.value?.let {
                if (it.getBindData()?.id.isNullish().not()) {
                    if (it.getBindData()?.id == targetId) {
                        it.showBuff(buff)
                    }
                }
            }
        }
    }

    fun hiddenBuff(targetId: String?) {
        for (entry in mItemMap) {
            entry.value?.let {
                if (it.getBindData()?.id.isNullish().not()) {
                    if (it.getBindData()?.id == targetId) {
                        it.hiddenBuff()
                    }
                }
            }
        }
    }

    fun releaseGtv() {
        for (entry in mItemMap) {
            entry.value?.releaseGtv()
        }
    }

    /**
     * Checks every id against every own seat, so a seat is notified once per matching id; opponent
     * seats are never notified.
     */
    fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {
        for (item in speakIds) {
            for (entry in mItemMap) {
                if (entry.value?.getBindData()?.id == item) {
                    entry.value?.notifySoundEffect()
                }
            }
        }
    }

    /**
     * Fetches both contribution rank lists each time the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refreshContributionRankList()
    }
}
