/*
 * Renders both sides of a nine-seat PK match inside a live room: the local room's seats, the
 * opposing room's seats, a contribution ranking for each side, a score bar and a top bar with a
 * countdown. Every refresh method reads from DranoLorState.currentRoom, with the opponent's data
 * under pk_room. refreshAllData runs the local seat, opponent seat, score bar and countdown
 * refreshes in that order. Seat views are kept in two maps keyed by mic_num 1–9. Binding a local
 * seat also requests intimacy relations with its row neighbours and draws the connectors between
 * them. A main-looper Handler ticks the countdown once a second until stopCountDown or release
 * removes it.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import app.client.NetworkManager
import app.date.TimeUtils
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.pelvatec.DranoLorMemberListener
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.room.request.RoomApiProvider
import app.text.isNullish
import app.util5.dpToPx
import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo
import com.cydanix.hide
import com.cydanix.invisible
import com.cydanix.show
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.PersonsIntimacyRelation
import com.cydanix.dranolor.dranolor_api.pk.adapter.PKContributionRankListAdapter
import com.cydanix.dranolor.dranolor_api.view.PublicLiveEasyMicItemView
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.skill.SkillBuffBean
import com.alrivio.core.common.data.skill.SkillReward
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Construction inflates the layout and resolves every child view. It then sizes all 18 seat items,
 * prepares both ranking lists and sets up the top bar from the current room state.
 */
class PKPublicLiveFamilyNineMicContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    private var rvContributionRankOther : RecyclerView? = null
    private val TAG = "PKPublicLiveFamilyNineMicContainer"
    /**
     * MAX_PROGRESS and MIN_PROGRESS clamp the score split, so neither side's share of the bar goes
     * below 34% or above 66%, however lopsided the scores are.
     */
    private val MAX_PROGRESS = 0.66f
    private val MIN_PROGRESS = 0.34f
    /**
     * The flag passed to the adapter tells the two ranking lists apart: true is used for the local
     * room's list and false for the opponent's.
     */
    private val pkContributionRankAdapterOther by lazy {
        PKContributionRankListAdapter(false)
    }
    private val pkContributionRankAdapterMine by lazy {
        PKContributionRankListAdapter(true)
    }

    /**
     * Fraction of the bar given to the local room, after clamping. It starts at an even 0.5 until
     * refreshPkProgressValue runs.
     */
    private var mCurrentProgress: Float = 0.5f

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

    var item0: PublicLiveEasyMicItemView? = null
    var item1: PublicLiveEasyMicItemView? = null
    var item2: PublicLiveEasyMicItemView? = null
    var item3: PublicLiveEasyMicItemView? = null
    var item4: PublicLiveEasyMicItemView? = null
    var item5: PublicLiveEasyMicItemView? = null
    var item6: PublicLiveEasyMicItemView? = null
    var item7: PublicLiveEasyMicItemView? = null
    var item8: PublicLiveEasyMicItemView? = null

    private var rvContributionRankMine: RecyclerView? = null

    private var item0_other: PublicLiveEasyMicItemView? = null
    private var item1_other: PublicLiveEasyMicItemView? = null
    private var item2_other: PublicLiveEasyMicItemView? = null
    private var item3_other: PublicLiveEasyMicItemView? = null
    private var item4_other: PublicLiveEasyMicItemView? = null
    private var item5_other: PublicLiveEasyMicItemView? = null
    private var item6_other: PublicLiveEasyMicItemView? = null
    private var item7_other: PublicLiveEasyMicItemView? = null
    private var item8_other: PublicLiveEasyMicItemView? = null

    /**
     * Both maps are keyed by mic_num starting at 1, not by view index, so item0 sits under key 1
     * and item8 under key 9. Server mic data is looked up by mic_num directly, and a missing or 0
     * mic_num finds no view.
     */
    private var mItemMapOther = HashMap<Int, PublicLiveEasyMicItemView?>()
    private var mItemMap = HashMap<Int, PublicLiveEasyMicItemView?>()
    private var mOperateListener: DranoLorMemberListener? = null
    /**
     * All countdown posts go through this main-looper handler, so the runnable always runs on the
     * UI thread and can touch tv_count_down directly.
     */
    private var mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Deadline in epoch seconds, compared against currentTimeMillis() / 1000. It holds either
     * pk_deadline or penalty_deadline, depending on pk_status at the last reStartCountDown.
     */
    private var pkDeadLine = 0L
    private var mSelfId: String? = null

    //关系
    private var clIntimacyTop: ConstraintLayout? = null
    private var clIntimacyBottom: ConstraintLayout? = null

    //关系 1-2
    var flIntimacy12: ConstraintLayout? = null
    var ivIntimacy12: ImageView? = null
    var ivZalvonor12: ImageView? = null
    var tvIntimacy12: TextView? = null

    //关系 2-3
    var flIntimacy23: ConstraintLayout? = null
    var ivIntimacy23: ImageView? = null
    var ivZalvonor23: ImageView? = null
    var tvIntimacy23: TextView? = null

    //关系 3-4
    var flIntimacy34: ConstraintLayout? = null
    var ivIntimacy34: ImageView? = null
    var ivZalvonor34: ImageView? = null
    var tvIntimacy34: TextView? = null

    //关系 5-6
    var flIntimacy56: ConstraintLayout? = null
    var ivIntimacy56: ImageView? = null
    var ivZalvonor56: ImageView? = null
    var tvIntimacy56: TextView? = null

    //关系 6-7
    var flIntimacy67: ConstraintLayout? = null
    var ivIntimacy67: ImageView? = null
    var ivZalvonor67: ImageView? = null
    var tvIntimacy67: TextView? = null

    //关系 7-8
    var flIntimacy78: ConstraintLayout? = null
    var ivIntimacy78: ImageView? = null
    var ivZalvonor78: ImageView? = null
    var tvIntimacy78: TextView? = null
    private var mView: View? = null

    init {
        // inflate with this as the root attaches the layout to this container. All the
        // findViewById calls below therefore search the inflated tree through mView.
        mView = inflate(context, R.layout.dranolor_pk_public_live_family_nine_mic_layout, this)
        layout_top_rules = mView?.findViewById(R.id.id_pk_top_rules_layout)
        tv_rules = mView?.findViewById(R.id.id_pk_rules)
        tv_stop_pk = mView?.findViewById(R.id.id_pk_stop_pk)
        iv_top_pk_tag = mView?.findViewById(R.id.id_pk_top_tag)
        iv_open_mic_other = mView?.findViewById(R.id.id_pk_open_mic)
        tv_count_down = mView?.findViewById(R.id.id_pk_time_text)
        tv_goto_other = mView?.findViewById(R.id.id_pk_goto_other)
        pk_progress_view = mView?.findViewById(R.id.id_pk_progress_view)
        tv_progress_value_left = mView?.findViewById(R.id.id_pk_progress_text_left)
        tv_progress_value_right = mView?.findViewById(R.id.id_pk_progress_text_right)
        iv_progres_pk_result_left = mView?.findViewById(R.id.iv_progres_pk_result_left)
        iv_progres_pk_result_right = mView?.findViewById(R.id.iv_progres_pk_result_right)
        iv_pk_progress_anchor = mView?.findViewById(R.id.iv_pk_progress_anchor)
        item0 = mView?.findViewById(R.id.id_pk_item_0)
        item1 = mView?.findViewById(R.id.id_pk_item_1)
        item2 = mView?.findViewById(R.id.id_pk_item_2)
        item3 = mView?.findViewById(R.id.id_pk_item_3)
        item4 = mView?.findViewById(R.id.id_pk_item_4)
        item5 = mView?.findViewById(R.id.id_pk_item_5)
        item6 = mView?.findViewById(R.id.id_pk_item_6)
        item7 = mView?.findViewById(R.id.id_pk_item_7)
        item8 = mView?.findViewById(R.id.id_pk_item_8)
        rvContributionRankMine = mView?.findViewById(R.id.rv_contribution_rank_mine)
        rvContributionRankMine?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvContributionRankMine?.adapter = pkContributionRankAdapterMine

        //other
        item0_other = mView?.findViewById(R.id.id_pk_item_0_other)
        item1_other = mView?.findViewById(R.id.id_pk_item_1_other)
        item2_other = mView?.findViewById(R.id.id_pk_item_2_other)
        item3_other = mView?.findViewById(R.id.id_pk_item_3_other)
        item4_other = mView?.findViewById(R.id.id_pk_item_4_other)
        item5_other = mView?.findViewById(R.id.id_pk_item_5_other)
        item6_other = mView?.findViewById(R.id.id_pk_item_6_other)
        item7_other = mView?.findViewById(R.id.id_pk_item_7_other)
        item8_other = mView?.findViewById(R.id.id_pk_item_8_other)

        rvContributionRankOther = mView?.findViewById(R.id.rv_contribution_rank_other)
        rvContributionRankOther?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvContributionRankOther?.adapter = pkContributionRankAdapterOther


        // The opponent's seats use the same 1-based mic_num keys as the local ones, so one mic_num
        // value addresses the same position on either side.
        mItemMapOther[1] = item0_other
        mItemMapOther[2] = item1_other
        mItemMapOther[3] = item2_other
        mItemMapOther[4] = item3_other
        mItemMapOther[5] = item4_other
        mItemMapOther[6] = item5_other
        mItemMapOther[7] = item6_other
        mItemMapOther[8] = item7_other
        mItemMapOther[9] = item8_other

        mItemMap[1] = item0
        mItemMap[2] = item1
        mItemMap[3] = item2
        mItemMap[4] = item3
        mItemMap[5] = item4
        mItemMap[6] = item5
        mItemMap[7] = item6
        mItemMap[8] = item7
        mItemMap[9] = item8
        // Both sides get the same compact avatar and mic-icon sizing before any data is bound, so
        // later bindData calls only change content, not dimensions.
        mItemMap.forEach {
            setNormalItemMicSize(it.value)
        }
        mItemMapOther.forEach {
            setNormalItemMicSize(it.value)
        }
        clIntimacyTop = mView?.findViewById(R.id.cl_intimacy_top)
        //1-2
        initIntimacyType12()
        //2-3
        initIntimacyType23()
        //3-4
        initIntimacyType34()

        clIntimacyBottom = mView?.findViewById(R.id.cl_intimacy_bottom)
        // 5-6
        initIntimacyType56()
        // 6-7
        initIntimacyType67()
        //7-8
        initIntimacyType78()
        // The three drawables passed here are the progress view's two side images and its
        // background. Which one it uses for what is decided inside PKProgressView.
        pk_progress_view?.bindData(R.drawable.toast_state_story_small_default_triangle_red, R.drawable.toast_state_story_small_default_triangle_blue, R.drawable.dranolor_pk_view_background_color)
        mSelfId = AuthManager.getUserId()
        // Only the top bar is prepared here, not the countdown. countDownRunnable is declared
        // below this init block, so Kotlin has not assigned it yet while init runs, and posting it
        // from here would pass null.
        resetTopCountDownView()
    }

    /**
     * Each run recomputes the remaining time from the wall clock instead of counting down a stored
     * value, so a delayed tick never makes the display drift.
     */
    private var countDownRunnable = object : Runnable {
        override fun run() {
            // Example: pkDeadLine 1000 with the clock at 875 s gives leftTime 125, so the text
            // shows "02:05". At exactly 0 it shows "00:00" and schedules one more tick. That tick
            // sees -1 and stops without touching the text. A deadline of 0 stops on the first tick
            // and leaves whatever text was there.
            var leftTime = pkDeadLine - TimeUtils.currentTimeMillis() / 1000
            if (leftTime < 0) {
                return
            }
            val min = leftTime / 60
            val sec = leftTime % 60
            tv_count_down?.text = String.format("%02d:%02d", min, sec)
            // The runnable reschedules itself each second. It keeps running until the deadline
            // passes or stopCountDown removes it, even while the view is detached.
            mHandler.postDelayed(this, 1000)
        }
    }

    private fun initIntimacyType12() {
        flIntimacy12 = mView?.findViewById(R.id.fl_intimacy_1_2)
        ivIntimacy12 = mView?.findViewById(R.id.iv_intimacy_1_2)
        ivZalvonor12 = mView?.findViewById(R.id.iv_zalvonor_1_2)
        tvIntimacy12 = mView?.findViewById(R.id.tv_intimacy_1_2)
    }

    private fun initIntimacyType23() {
        flIntimacy23 = mView?.findViewById(R.id.fl_intimacy_2_3)
        ivIntimacy23 = mView?.findViewById(R.id.iv_intimacy_2_3)
        ivZalvonor23 = mView?.findViewById(R.id.iv_zalvonor_2_3)
        tvIntimacy23 = mView?.findViewById(R.id.tv_intimacy_2_3)
    }

    private fun initIntimacyType34() {
        flIntimacy34 = mView?.findViewById(R.id.fl_intimacy_3_4)
        ivIntimacy34 = mView?.findViewById(R.id.iv_intimacy_3_4)
        ivZalvonor34 = mView?.findViewById(R.id.iv_zalvonor_3_4)
        tvIntimacy34 = mView?.findViewById(R.id.tv_intimacy_3_4)
    }


    private fun initIntimacyType56() {
        flIntimacy56 = mView?.findViewById(R.id.fl_intimacy_5_6)
        ivIntimacy56 = mView?.findViewById(R.id.iv_intimacy_5_6)
        ivZalvonor56 = mView?.findViewById(R.id.iv_zalvonor_5_6)
        tvIntimacy56 = mView?.findViewById(R.id.tv_intimacy_5_6)

    }

    private fun initIntimacyType67() {
        flIntimacy67 = mView?.findViewById(R.id.fl_intimacy_6_7)
        ivIntimacy67 = mView?.findViewById(R.id.iv_intimacy_6_7)
        ivZalvonor67 = mView?.findViewById(R.id.iv_zalvonor_6_7)
        tvIntimacy67 = mView?.findViewById(R.id.tv_intimacy_6_7)

    }

    private fun initIntimacyType78() {
        flIntimacy78 = mView?.findViewById(R.id.fl_intimacy_7_8)
        ivIntimacy78 = mView?.findViewById(R.id.iv_intimacy_7_8)
        ivZalvonor78 = mView?.findViewById(R.id.iv_zalvonor_7_8)
        tvIntimacy78 = mView?.findViewById(R.id.tv_intimacy_7_8)
    }


    /**
     * Updates the top bar for the current PK phase and rebinds its click listeners. It runs on
     * construction and again on every reStartCountDown, so each call installs fresh listener
     * instances.
     */
    private fun resetTopCountDownView() {
        //更新头部倒计时
        var dranolorRoom = DranoLorState.currentRoom
        val pkStatus = dranolorRoom?.ext?.pk_progress_info?.pk_status
        // pk_status 2 is the phase the penalty_deadline and the win/lose badges belong to. In that
        // phase the stop tag is shown and the stop button is hidden for everyone.
        if (pkStatus == 2) {
            iv_top_pk_tag?.setImageResource(R.drawable.toast_yellow_strip_normal_default_record_stop_red)
            tv_stop_pk?.hide()
        } else {
            iv_top_pk_tag?.setImageResource(R.drawable.toast_yellow_strip_normal_default_record_start_red)

            val dranoLorRoom = DranoLorState.currentRoom
            // Outside status 2, the stop button is shown only when the current user's member
            // record in the room reports owner or manager. A user missing from the member list
            // gets null and the button is hidden.
            val currentRoomMember = dranoLorRoom?.getMemberById(AuthManager.getUserId())
            //是否是当前房间op
            if (currentRoomMember?.isRoomOwnerOrManager() == true) {
                tv_stop_pk?.show()
            } else {
                tv_stop_pk?.hide()
            }
        }
        tv_rules?.setOnClickListener(RulesClickListener())
        val audioStatus = DranoLorState.currentRoom?.audio_status
        // The mic icon reflects the room's audio_status: 1 shows the open icon, and any other
        // value, null included, shows the closed icon.
        iv_open_mic_other?.setImageResource(if (audioStatus == 1) R.drawable.pk_preview_mic_open else R.drawable.pk_preview_mic_close)
        tv_stop_pk?.setOnClickListener(EndPkClickListener())
        iv_open_mic_other?.setOnClickListener(CancelPkClickListener())
        //去对方房间
        tv_goto_other?.setOnClickListener(OpenPkRoomClickListener())
    }

    /**
     * Binds one local seat and then asks for its intimacy connectors. A null info gives key 0,
     * which has no view, so nothing is bound. getPersonsIntimacy then returns early because 0 is
     * below 2.
     */
    private fun bindData(info: PublicLiveMicStateInfo?, member: DranoLorMember?, isGameRoom: Boolean, forceRefreshAvatar: Boolean = false) {
        LogFacade.e(TAG, "bindData :: member" + member?.nickname)
        val key = info?.mic_num ?: 0
        mItemMap[key]?.bindData(member, isGameRoom, info, forceRefreshAvatar)
        // The listener is replaced on every bind and captures this seat's mic_num. Avatar clicks
        // therefore reach mOperateListener with the seat's mic_num, not the view index.
        mItemMap[key]?.setItemOperateListener(object : PublicLiveEasyMicItemView.ItemOperateListener {
            override fun onAvatarClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(key, member, info)
            }

        })
        // This runs after the seat's own data is bound, so getTargetPerson sees the new member.
        // The neighbours may still hold whatever the previous refresh bound if they come later in
        // mic_areas.
        getPersonsIntimacy(key)
    }

    /**
     * The opponent's seats get only data. They set no click listener and request no intimacy
     * relations, so tapping them reports nothing to mOperateListener.
     */
    private fun bindDataOther(info: PublicLiveMicStateInfo?, member: DranoLorMember?, isGameRoom: Boolean, forceRefreshAvatar: Boolean = false) {
        LogFacade.e(TAG, "bindDataOther :: member" + member?.nickname)
        val key = info?.mic_num ?: 0
        mItemMapOther[key]?.bindData(member, isGameRoom, info, forceRefreshAvatar)
    }

    /**
     * 更新贡献榜
     */
    fun bindContributionRank(list: List<Member>?) {
        pkContributionRankAdapterMine?.updateMembers(list)
    }

    fun bindContributionRankOther(list: List<Member>?) {
        pkContributionRankAdapterOther?.updateMembers(list)
    }

    /**
     * Triggers the speaking effect on every local seat whose bound member id equals one of
     * speakIds. A duplicated id in the list triggers the same seat twice, and opponent seats are
     * never checked.
     */
    fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {
        speakIds.forEach { id ->
            mItemMap.forEach { mItem ->
                var member = mItem.value?.getBindData()
                if (member?.id == id) {
                    mItem.value?.notifySoundEffect()
                }
            }
        }
    }

    /**
     * 展示魔法效果
     */
    fun showBuff(targetId: String?, buff: SkillBuffBean?) {
        // The nullish check keeps unbound seats from matching a null targetId, since a null bound
        // id would otherwise equal a null target. Only local seats are searched, and every
        // matching seat receives the buff.
        mItemMap.forEach {
            if (!it.value?.getBindData()?.id.isNullish() && it.value?.getBindData()?.id == targetId) {
                //匹配用户id
                it.value?.showBuff(buff)
            }
        }
    }

    /**
     * Same matching as showBuff: an unbound seat never matches, and only local seats are searched.
     */
    fun hiddenBuff(targetId: String?) {
        mItemMap.forEach {
            if (!it.value?.getBindData()?.id.isNullish() && it.value?.getBindData()?.id == targetId) {
                //匹配用户id
                it.value?.hiddenBuff()
            }
        }
    }

    /**
     * Forwards the reward animation to every local seat bound to targetId, passing the caller's
     * coroutine scope and root view through unchanged.
     */
    fun showSkillRewardAnim(targetId: String, rewardList: List<SkillReward>, lifecycleScope: LifecycleCoroutineScope, root: ViewGroup?) {
        mItemMap.forEach {
            if (!it.value?.getBindData()?.id.isNullish() && it.value?.getBindData()?.id == targetId) {
                //匹配用户id
                it.value?.showSkillRewardAnim(targetId, rewardList, lifecycleScope, root)
            }
        }
    }

    /**
     * Plays the expression on the local seat bound to targetId. The SVGA name, result resource and
     * gif URL are passed as given, and choosing among them is left to the seat view.
     */
    fun showRandomExpression(targetId: String?, svgaName: String?, resultResId: Int?, gifUrl: String? = null) {
        mItemMap.forEach {
            if (!it.value?.getBindData()?.id.isNullish() && it.value?.getBindData()?.id == targetId) {
                //匹配用户id
                it.value?.showRandomExpression(svgaName, resultResId, gifUrl)
            }
        }
    }


    /**
     * The order matters only for the last step. reStartCountDown calls resetTopCountDownView
     * itself, so the top bar is rebuilt as part of restarting the timer.
     */
    fun refreshAllData() {
        refreshMicData()
        refreshMicDataOther()
        refreshPkProgressValue()
        reStartCountDown()
    }

    /**
     * Picks the deadline for the current phase and restarts the ticking. With pk_status 2 it
     * counts down to penalty_deadline, otherwise to pk_deadline, and a missing deadline becomes 0.
     */
    fun reStartCountDown() {
        resetTopCountDownView()
        var dranolorState = DranoLorState
        val pkStatus = dranolorState.currentRoom?.ext?.pk_progress_info?.pk_status
        pkDeadLine = if (pkStatus == 2) {
            dranolorState.currentRoom?.ext?.pk_progress_info?.penalty_deadline ?: 0
        } else {
            dranolorState.currentRoom?.ext?.pk_progress_info?.pk_deadline ?: 0
        }
        LogFacade.e(TAG, "startCountDown::pkDeadLine=$pkDeadLine")
        // Removing before posting keeps a single runnable chain. Without it, each restart would
        // add another chain, and the text would update several times per second.
        mHandler.removeCallbacks(countDownRunnable)
        mHandler.post(countDownRunnable)
    }

    /**
     * Rebuilds every local seat from currentRoom.mic_areas, matching each occupied mic to
     * member_list by uid. Seats not listed in mic_areas keep their previous state, unless
     * mic_areas is null or empty, which resets all nine.
     */
    fun refreshMicData() {
        val dranolorRoom = DranoLorState
        val memberList = dranolorRoom.currentRoom?.member_list
        val micData = dranolorRoom.currentRoom?.mic_areas
        // Empty mic data resets every seat and hides all six connectors through resetAllItem.
        if (micData == null || micData.isEmpty()) {
            //无麦数据，重置所有
            resetAllItem()
            return
        }
        micData.forEach { mic ->
            if (!mic.uid.isNullish()) {
                //有人占麦
                var member = memberList?.firstOrNull { it.id == mic.uid }
                // Occupied mic with a known member: bind the member. If the uid is absent from
                // member_list, the seat is first reset, which also hides its connectors, and then
                // bound with a null member.
                if (member != null) {
                    bindData(mic, member, true, false)
                } else {
                    //如果找不到成员信息先重置
                    resetTargetItem(mic)
                    bindData(mic, null, true)
                }
            } else {
                //无人，锁或空置
                if (mic.state == 2) {
                    //锁
                    lockTargetItem(mic)
                } else {
                    //空置
                    resetTargetItem(mic)
                }
                // An unoccupied mic with state 2 is drawn locked; any other state is reset to
                // empty. Either way bindData follows with a null member so the seat's listener and
                // info are refreshed.
                bindData(mic, null, true)
            }
        }
    }

    /**
     * Mirrors refreshMicData for the opposing room, reading from currentRoom.pk_room. The state
     * field is not checked here, so an opponent mic without a uid is always reset as empty, never
     * drawn locked.
     */
    fun refreshMicDataOther() {
        val dranolorRoom = DranoLorState
        val memberList = dranolorRoom.currentRoom?.pk_room?.member_list
        val micData = dranolorRoom.currentRoom?.pk_room?.mic_areas
        if (micData == null || micData.isEmpty()) {
            //无麦数据，重置所有
            resetAllItemOther()
            return
        }
        micData.forEach { mic ->
            if (!mic.uid.isNullish()) {
                //有人占麦
                var member = memberList?.firstOrNull { it.id == mic.uid }
                // An occupied opponent mic whose uid is missing from pk_room.member_list is reset
                // and then bound with a null member.
                if (member != null) {
                    bindDataOther(mic, member, true, false)
                } else {
                    // 重置成员信息
                    resetTargetItemOther(mic)
                    bindDataOther(mic, null, true)
                }
            } else {
                resetTargetItemOther(mic)
                bindDataOther(mic, null, true)
            }
        }
    }

    /**
     * Updates the result badges, both score labels and the bar from the two rooms'
     * pk_progress_info. The local room is always on the left and the opponent on the right.
     */
    fun refreshPkProgressValue() {
        val dranolorRoom = DranoLorState
        val pkStatus = dranolorRoom.currentRoom?.ext?.pk_progress_info?.pk_status
        // The win/lose badges appear only while pk_status is 2; in every other status both are
        // hidden.
        if (pkStatus == 2) {
            //惩罚阶段显示结果
            iv_progres_pk_result_left?.show()
            iv_progres_pk_result_right?.show()
            val pkResult = dranolorRoom.currentRoom?.ext?.pk_progress_info?.pk_result
            // Only pk_result 1 puts the win badge on the left. Any other value, null included,
            // puts the loss on the left and the win on the right.
            if (pkResult == 1) {
                //自己赢了
                iv_progres_pk_result_left?.setImageResource(R.drawable.toast_pk_prizing_default_show_win)
                iv_progres_pk_result_right?.setImageResource(R.drawable.toast_pk_prizing_default_show_lose)
            } else {
                //自己输了
                iv_progres_pk_result_left?.setImageResource(R.drawable.toast_pk_prizing_default_show_lose)
                iv_progres_pk_result_right?.setImageResource(R.drawable.toast_pk_prizing_default_show_win)
            }
        } else {
            iv_progres_pk_result_left?.hide()
            iv_progres_pk_result_right?.hide()

        }

        // Missing scores count as 0, so a room without pk_progress_info still shows "title:0" and
        // takes part in the split.
        val ownerScore = dranolorRoom.currentRoom?.ext?.pk_progress_info?.scores ?: 0L
        val assistScore = dranolorRoom.currentRoom?.pk_room?.ext?.pk_progress_info?.scores ?: 0L
        tv_progress_value_left?.text = dranolorRoom.currentRoom?.title_theme + ":" + ownerScore
        if (tv_progress_value_right != null) {
            tv_progress_value_right?.text = dranolorRoom.currentRoom?.pk_room?.title_theme + ":" + assistScore
        }
        // Float division by a zero total gives NaN rather than throwing, and the check on the next
        // line replaces that case with 0.5. Example: 20 vs 30 gives 0.4. 30 vs 10 gives 0.75,
        // which the setter clamps to 0.66.
        val progress = ownerScore.toFloat() / (assistScore + ownerScore).toFloat()
        setMCurrentProgress(if (assistScore + ownerScore == 0L) 0.5f else progress)
        pk_progress_view?.updateProgress(mCurrentProgress)
        updateProgressAnchorView(mCurrentProgress)
    }

    /**
     * Centres the anchor icon on the bar's split point, in this container's coordinates. Example:
     * width 1000, progress 0.4 and a 40 px icon give x = 400 − 20 = 380. Before layout, width is 0
     * and the icon sits half its width left of the origin.
     */
    private fun updateProgressAnchorView(mCurrentProgress: Float) {
        val currentX = width * mCurrentProgress
        val ivWidth = iv_pk_progress_anchor?.width
        val nextX = currentX - (ivWidth ?: 0) / 2
        iv_pk_progress_anchor?.x = nextX
    }

    /**
     * Clamps to the range from MIN_PROGRESS to MAX_PROGRESS, so mCurrentProgress always stays
     * between 0.34 and 0.66 after any refresh.
     */
    private fun setMCurrentProgress(value: Float) {
        if (value > MAX_PROGRESS) {
            mCurrentProgress = MAX_PROGRESS
        } else if (value < MIN_PROGRESS) {
            mCurrentProgress = MIN_PROGRESS
        } else {
            mCurrentProgress = value
        }
    }

    /**
     * Shows one connector for an intimacy level. Levels 0 and unknown values hide it. Levels 1–4
     * show it with the soulmate, low, mid or high background, unless a zalvonor with a usable
     * connect image replaces that background.
     */
    fun updateIntimacyRelationView(intimacyRelation: PersonsIntimacyRelation, flIntimacy: ConstraintLayout?, ivIntimacy: ImageView?, ivZalvonor: ImageView?, tvIntimacy: TextView?) {
        when (intimacyRelation.intimacy_relation) {
            0 -> {
                flIntimacy?.visibility = View.GONE
            }

            1 -> {
                flIntimacy?.visibility = View.VISIBLE
                // A zalvonor with a non-empty image URL takes precedence over the level
                // background. The background image is made invisible rather than gone, so the
                // connector keeps its size.
                if (intimacyRelation.zalvonor != null && !intimacyRelation.zalvonor?.zalvonor_connect_img.isNullish()) {
                    // Level 1 uses the fixed label "Soulmate", while levels 2–4 take theirs from a
                    // string resource. With only_for_cp true the label stays hidden, and only the
                    // zalvonor image shows.
                    tvIntimacy?.text = "Soulmate"
                    ImageLoader.loadUrlWithDefaults(ivZalvonor, intimacyRelation.zalvonor?.zalvonor_connect_img)
                    ivIntimacy?.invisible()
                    ivZalvonor?.show()
                    if (intimacyRelation.zalvonor?.only_for_cp == true) {
                        tvIntimacy?.hide()
                    } else {
                        tvIntimacy?.show()
                    }
                } else {
                    // Without a usable zalvonor, only the level background is shown and the label
                    // and zalvonor image are hidden.
                    ivIntimacy?.setImageResource(R.drawable.public_live_easy_contains_soulmate_bg)
                    ivIntimacy?.show()
                    tvIntimacy?.hide()
                    ivZalvonor?.hide()
                }
            }

            2 -> {
                flIntimacy?.visibility = View.VISIBLE
                if (intimacyRelation.zalvonor != null && !intimacyRelation.zalvonor?.zalvonor_connect_img.isNullish()) {
                    tvIntimacy?.text = LocaleManager.getString(R.string.intimacy_zalvonor_label)
                    ImageLoader.loadUrlWithDefaults(ivZalvonor, intimacyRelation.zalvonor?.zalvonor_connect_img)
                    ivIntimacy?.invisible()
                    ivZalvonor?.show()
                    if (intimacyRelation.zalvonor?.only_for_cp == true) {
                        tvIntimacy?.hide()
                    } else {
                        tvIntimacy?.show()
                    }
                } else {
                    ivIntimacy?.setImageResource(R.drawable.public_live_easy_contains_low_bg)
                    ivIntimacy?.show()
                    tvIntimacy?.hide()
                    ivZalvonor?.hide()
                }
            }

            3 -> {
                flIntimacy?.visibility = View.VISIBLE
                if (intimacyRelation.zalvonor != null && !intimacyRelation.zalvonor?.zalvonor_connect_img.isNullish()) {
                    tvIntimacy?.text = LocaleManager.getString(R.string.intimacy_zalvonor_label)
                    ImageLoader.loadUrlWithDefaults(ivZalvonor, intimacyRelation.zalvonor?.zalvonor_connect_img)
                    ivIntimacy?.invisible()
                    ivZalvonor?.show()
                    if (intimacyRelation.zalvonor?.only_for_cp == true) {
                        tvIntimacy?.hide()
                    } else {
                        tvIntimacy?.show()
                    }
                } else {
                    ivIntimacy?.setImageResource(R.drawable.public_live_easy_contains_mid_bg)
                    ivIntimacy?.show()
                    tvIntimacy?.hide()
                    ivZalvonor?.hide()
                }
            }

            4 -> {
                flIntimacy?.visibility = View.VISIBLE
                if (intimacyRelation.zalvonor != null && !intimacyRelation.zalvonor?.zalvonor_connect_img.isNullish()) {
                    tvIntimacy?.text = LocaleManager.getString(R.string.intimacy_zalvonor_label)
                    ImageLoader.loadUrlWithDefaults(ivZalvonor, intimacyRelation.zalvonor?.zalvonor_connect_img)
                    ivIntimacy?.invisible()
                    ivZalvonor?.show()
                    if (intimacyRelation.zalvonor?.only_for_cp == true) {
                        tvIntimacy?.hide()
                    } else {
                        tvIntimacy?.show()
                    }
                } else {
                    ivIntimacy?.setImageResource(R.drawable.public_live_easy_contains_high_bg)
                    ivIntimacy?.show()
                    tvIntimacy?.hide()
                    ivZalvonor?.hide()
                }
            }

            else -> {
                flIntimacy?.visibility = View.GONE
            }
        }
    }

    /**
     * 获取关系
     */
    private fun getPersonsIntimacy(targetPosition: Int) {
        // Mic 1 never gets a connector: positions below 2, including the key 0 used for a null
        // info, return without a request.
        if (targetPosition < 2) {
            return
        }
        val currentPerson = getTargetPerson(targetPosition)
        //九麦左右
        val personOne: DranoLorMember? = getPersonOne(targetPosition)
        // Seats 2–5 and 6–9 form two rows. getPersonOne finds no left neighbour for 2 or 6, and
        // getPersonTwo no right neighbour for 5 or 9, so no relation is requested across the row
        // break.
        val personTwo: DranoLorMember? = getPersonTwo(targetPosition)
        // A request goes out only when the seat itself has a member with a non-empty id and at
        // least one neighbour has a non-empty id. Otherwise the connectors stay as they were.
        if (currentPerson == null || (personOne == null && personTwo == null) || TextUtils.isEmpty(currentPerson.id) || (TextUtils.isEmpty(personOne?.id) && TextUtils.isEmpty(personTwo?.id))) {
            return
        }
        val target_ids = ArrayList<String>()
        // Each id is wrapped in quotes first, so the list's toString() produces a JSON array.
        // Example: ids a and b give target_ids ["a", "b"], and the body becomes {"member_id":"c",
        // "target_ids":["a", "b"]}.
        personOne?.id?.let { id -> target_ids.add("\"${id}\"") }
        personTwo?.id?.let { id -> target_ids.add("\"${id}\"") }

        val json = "{\"member_id\":\"${currentPerson.id}\", \"target_ids\":${target_ids}}"
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)

        // Each non-null relation in the response is drawn on the connector chosen by
        // targetPosition. Errors and failures are ignored, leaving the connector in its previous
        // state.
        NetworkManager.createService(DranoLorApi::class.java).getPersonsIntimacyRelation(requestBody).request {
            onSuccess { _, list ->
                list?.forEach { intimacy ->
                    if (intimacy != null) {
                        when (targetPosition) {
                            2 -> {
                                updateIntimacyRelationView(intimacy, flIntimacy12, ivIntimacy12, ivZalvonor12, tvIntimacy12)
                            }

                            3 -> {
                                updateIntimacyRelationView(intimacy, flIntimacy23, ivIntimacy23, ivZalvonor23, tvIntimacy23)
                            }

                            4 -> {
                                updateIntimacyRelationView(intimacy, flIntimacy34, ivIntimacy34, ivZalvonor34, tvIntimacy34)
                            }

                            5 -> {
                                updateIntimacyRelationView(intimacy, flIntimacy34, ivIntimacy34, ivZalvonor34, tvIntimacy34)
                            }

                            6 -> {
                                updateIntimacyRelationView(intimacy, flIntimacy56, ivIntimacy56, ivZalvonor56, tvIntimacy56)
                            }

                            7 -> {
                                updateIntimacyRelationView(intimacy, flIntimacy67, ivIntimacy67, ivZalvonor67, tvIntimacy67)

                            }

                            8 -> {
                                updateIntimacyRelationView(intimacy, flIntimacy78, ivIntimacy78, ivZalvonor78, tvIntimacy78)
                            }

                            9 -> {
                                updateIntimacyRelationView(intimacy, flIntimacy78, ivIntimacy78, ivZalvonor78, tvIntimacy78)
                            }

                        }
                    }
                }
            }

            onError { _, _ ->
            }
            onFailure { _, _ ->
            }
        }
    }

    /**
     * Returns the member bound to the seat to the right, mic_num + 1, for positions 2, 3, 4, 6, 7
     * and 8. Any other position, or an empty neighbour, gives null.
     */
    fun getPersonTwo(targetPosition: Int): DranoLorMember? {
        var personTwo: DranoLorMember? = null
        when (targetPosition) {
            2 -> {
                personTwo = mItemMap[targetPosition + 1]?.getBindData()
            }

            3 -> {
                personTwo = mItemMap[targetPosition + 1]?.getBindData()
            }

            4 -> {
                personTwo = mItemMap[targetPosition + 1]?.getBindData()
            }
            6 -> {
                personTwo = mItemMap[targetPosition + 1]?.getBindData()
            }
            7 -> {
                personTwo = mItemMap[targetPosition + 1]?.getBindData()
            }

            8 -> {
                personTwo = mItemMap[targetPosition + 1]?.getBindData()
            }
        }
        return personTwo
    }

    /**
     * Returns the member bound to the seat to the left, mic_num − 1, for positions 3, 4, 5, 7, 8
     * and 9. Any other position, or an empty neighbour, gives null.
     */
    fun getPersonOne(targetPosition: Int): DranoLorMember? {
        var personOne: DranoLorMember? = null
        when (targetPosition) {
            3 -> {
                personOne = mItemMap[targetPosition - 1]?.getBindData()
            }

            4 -> {
                personOne = mItemMap[targetPosition - 1]?.getBindData()
            }

            5 -> {
                personOne = mItemMap[targetPosition - 1]?.getBindData()
            }
            7 -> {
                personOne = mItemMap[targetPosition - 1]?.getBindData()
            }

            8 -> {
                personOne = mItemMap[targetPosition - 1]?.getBindData()
            }

            9 -> {
                personOne = mItemMap[targetPosition - 1]?.getBindData()
            }
        }
        return personOne
    }

    fun getTargetPerson(targetPosition: Int): DranoLorMember? {
        return mItemMap[targetPosition]?.getBindData()
    }

    fun setItemOperateListener(itemOperateListener: DranoLorMemberListener?) {
        mOperateListener = itemOperateListener
    }

    /**
     * Applies the compact seat style: a 36 dp avatar with 9 dp padding, and an 8×8 dp mic-closed
     * icon inset 4 dp from the right and bottom. The params are assigned back so the new size and
     * margins take effect.
     */
    private fun setNormalItemMicSize(item: PublicLiveEasyMicItemView?) {
        item?.setAvatarSize(dpToPx(36))
        item?.avatarView()?.setAvatarMargin(0, 0)
        item?.avatarView()?.setPadding(dpToPx(9), 0)
        val layoutParams = item?.micCloseView()?.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.rightMargin = dpToPx(4)
        layoutParams?.bottomMargin = dpToPx(4)
        layoutParams?.width = dpToPx(8)
        layoutParams?.height = dpToPx(8)
        item?.micCloseView()?.layoutParams = layoutParams
    }

    /**
     * release only stops the countdown. Seat resources are freed separately through onDestroy and
     * releaseGtv.
     */
    fun release() {
        stopCountDown()
    }

    fun stopCountDown() {
        mHandler.removeCallbacks(countDownRunnable)
    }

    /**
     * Only local seats are destroyed here; the opponent map is not visited by onDestroy or
     * releaseGtv.
     */
    fun onDestroy() {
        mItemMap?.forEach {
            it.value?.onDestroy()
        }
    }

    fun releaseGtv() {
        mItemMap?.forEach {
            it.value?.releaseGtv()
        }
    }

    /**
     * Every attach refetches both contribution rankings, so reattaching the view refreshes them
     * without a separate call.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refreshContributionRankList()
    }

    fun refreshContributionRankList() {
        val roomId = DranoLorState.currentRoom?.id
        // Only a successful response updates the lists. A missing list on either side is passed as
        // an empty list and clears that side, while a failed call leaves both lists as they were.
        RoomApiProvider.getApi().getPkContribution(roomId) { success, data ->
            if (success) {
                bindContributionRank(data?.pk_contribution_list?.member_list ?: emptyList())
                bindContributionRankOther(data?.pk_contribution_list?.pk_room?.member_list ?: emptyList())
            }
        }
    }

    private fun resetAllItem() {
        mItemMap?.forEach {
            // There is no new mic data here, so each seat is reset with the info it already holds.
            // The mic_num is passed along with its zero-based index, and the click listener is
            // reinstalled with the seat's key.
            it.value?.resetData(it.key, it.key - 1, it.value?.getMMicStateInfo(), true)
            it.value?.setItemOperateListener(object : PublicLiveEasyMicItemView.ItemOperateListener {
                override fun onAvatarClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                    mOperateListener?.clickRoot(it.key, member, info)
                }
            })
        }
        // All six connectors are hidden because no seat keeps a member to relate to.
        flIntimacy12?.visibility = View.GONE
        flIntimacy23?.visibility = View.GONE
        flIntimacy34?.visibility = View.GONE

        flIntimacy56?.visibility = View.GONE
        flIntimacy67?.visibility = View.GONE
        flIntimacy78?.visibility = View.GONE
    }

    /**
     * Empties one local seat, reinstalls its click listener and hides the connectors touching it.
     * An info with mic_num 0 or null finds no view and hides nothing.
     */
    private fun resetTargetItem(info: PublicLiveMicStateInfo?) {
        val key = info?.mic_num ?: 0
        mItemMap[key]?.resetData(key, key - 1, info, true)
        mItemMap[key]?.setItemOperateListener(object : PublicLiveEasyMicItemView.ItemOperateListener {
            override fun onAvatarClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(key, member, info)
            }
        })
        // Connector names use the zero-based seat index, key − 1. For example, mic_num 3 is index
        // 2 and hides flIntimacy12 and flIntimacy23, its links to mic 2 and mic 4. Mic 1 (index 0)
        // has no connector, so the else branch does nothing.
        when (key - 1) {
            1 -> {
                flIntimacy12?.visibility = View.GONE
            }
            2 -> {
                flIntimacy12?.visibility = View.GONE
                flIntimacy23?.visibility = View.GONE
            }
            3 -> {
                flIntimacy23?.visibility = View.GONE
                flIntimacy34?.visibility = View.GONE
            }
            4 -> {
                flIntimacy34?.visibility = View.GONE
            }

            5 -> {
                flIntimacy56?.visibility = View.GONE
            }

            6 -> {
                flIntimacy56?.visibility = View.GONE
                flIntimacy67?.visibility = View.GONE
            }

            7 -> {
                flIntimacy67?.visibility = View.GONE
                flIntimacy78?.visibility = View.GONE
            }
            8 -> {
                flIntimacy78?.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    /**
     * Draws one local seat as locked and reinstalls its click listener, so a locked seat still
     * reports avatar clicks with its mic_num. The connectors are not changed here.
     */
    private fun lockTargetItem(info: PublicLiveMicStateInfo?) {
        val key = info?.mic_num ?: 0
        mItemMap[key]?.lock(key, key - 1, info, true)
        mItemMap[key]?.setItemOperateListener(object : PublicLiveEasyMicItemView.ItemOperateListener {
            override fun onAvatarClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(key, member, info)
            }
        })
    }

    /**
     * Resets every opponent seat with the info it already holds. Opponent seats have no connectors
     * or listeners to clear.
     */
    private fun resetAllItemOther() {
        mItemMapOther?.forEach {
            it.value?.resetData(it.key, it.key - 1, it.value?.getMMicStateInfo(), true)
        }
    }

    /**
     * Empties one opponent seat by mic_num. A null info or mic_num 0 finds no view, and nothing
     * changes.
     */
    private fun resetTargetItemOther(info: PublicLiveMicStateInfo?) {
        val key = info?.mic_num ?: 0
        mItemMapOther[key]?.resetData(key, key - 1, info, true)
    }

}
