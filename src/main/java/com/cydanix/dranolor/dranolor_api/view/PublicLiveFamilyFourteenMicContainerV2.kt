/*
 * A fourteen-seat mic panel for a live family room: it inflates its layout, maps mic numbers 1 to
 * 14 onto seat views and keys 1 to 11 onto intimacy connector views that sit between neighbouring
 * seats. bindAllData is the main entry: it matches each mic state to a member by uid, then binds,
 * locks or resets that seat, pairs adjacent seats into the connectors, and either reloads
 * relations or binds them from cache. Packet-rain progress codes become event-bus posts and
 * count-down releases. Seat click listeners read mOperateListener only when a click happens, so
 * the outer listener can be set before or after binding. The remaining public methods fan out to
 * every seat, or to the seats whose bound member id equals a target id.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import app.auth5.AuthManager
import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo
import com.cydanix.MicContainerViewUtils
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainMemberInfo
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveFamilyMicContainer14micV2Binding
import com.cydanix.dranolor.dranolor_api.view.packetrain.PublicLivePacketRainCountDownView
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.skill.SkillBuffBean
import com.alrivio.core.common.data.skill.SkillReward
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.util5.dpToPx
import app.event.EventBusHelper
import app.dranolor.floatview.RalrirelCache
import app.dranolor.floatview.IntimacyRelationCache
import app.pelvatec.DranoLorMemberListener
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.event7.AssistResultEvent
import app.event7.PacketRainStartEvent
import app.dranolor.state.DranoLorState
import app.event5.BaojunStateEvent
import app.router2.Router
import app.text.isNullish
import app.common2.ToastUtils

/**
 * A ConstraintLayout whose children all come from the inflated binding; the JvmOverloads
 * constructor lets it be created from XML or from code.
 */
class PublicLiveFamilyFourteenMicContainerV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    /**
     * Maps progress_status to two flags that start as raining and not finished, and always ends by
     * posting BaojunStateEvent. For example, status 2 gives (true, true), status 5 gives (false,
     * false), and a null info or unknown status falls to else and gives (false, false).
     */
    fun onPacketRainInfoChanged(info: PacketRainMemberInfo?, fromStartFalling: Boolean = false) {
        var isRaining = true
        var isFinish = false
        LogFacade.info(TAG, "onPacketRainInfoChanged:: state::${info?.rain_data?.progress_status}")
        when (info?.rain_data?.progress_status) {
            0 -> {
                isRaining = false
                packetRainCountDownView?.release()
            }
            1 -> {
                packetRainCountDownView?.release()
            }
            2 -> {
                // The start tip is shown when assisted is false or null, but not when it is true.
                if (info.assisted != true) {
                    ToastUtils.showTextToast(LocaleManager.getString(StringRes2.packet_rain_start_tip))
                }
                isFinish = true
                EventBusHelper.post(PacketRainStartEvent())
            }
            3 -> {
                packetRainCountDownView?.release()
                if (!fromStartFalling) {
                    // isFinish is still false at this point, so a null assisted posts
                    // AssistResultEvent(false). Passing fromStartFalling = true skips this post
                    // but still marks the rain finished.
                    EventBusHelper.post(AssistResultEvent(info.assisted ?: isFinish))
                }
                isFinish = true
            }
            4 -> {
                isFinish = true
                packetRainCountDownView?.release()
            }
            5 -> {
                packetRainCountDownView?.release()
                isRaining = false
            }
            else -> {
                packetRainCountDownView?.release()
                isRaining = false
            }
        }
        // Posted for every status, null included, so listeners always get the latest pair of
        // flags.
        EventBusHelper.post(BaojunStateEvent(isRaining, isFinish))
    }

    /**
     * A null mic_num becomes 0, and no seat is stored under key 0, so both calls do nothing. The
     * seat gets its mic number and its zero-based index (micNumber - 1). Avatar clicks are
     * forwarded; add-partner clicks fall back to the interface default instead of reaching
     * mOperateListener.
     */
    private fun lockTargetItem(mainMicStateInfo: PublicLiveMicStateInfo?) {
        val micNumber = mainMicStateInfo?.mic_num ?: 0
        mItemMap[micNumber]?.lock(micNumber, micNumber - 1, mainMicStateInfo, true)
        mItemMap[micNumber]?.setItemOperateListener(object : PublicLiveCommonMicItemView.ItemOperateListener {
            override fun onAvatarClick(member: DranoLorMember?, mMainMicStateInfo: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(micNumber, member, mMainMicStateInfo)
            }

            override fun onAddPartnerClick(member: DranoLorMember?, mAddPartner: View?) {
                super.onAddPartnerClick(member, mAddPartner)
            }
        })
    }

    /**
     * Same key and index rule as lockTargetItem, but clears the seat instead of locking it;
     * add-partner clicks are likewise not forwarded.
     */
    private fun resetTargetItem(mainMicStateInfo: PublicLiveMicStateInfo?) {
        val micNumber = mainMicStateInfo?.mic_num ?: 0
        mItemMap[micNumber]?.resetData(micNumber, micNumber - 1, mainMicStateInfo, true)
        mItemMap[micNumber]?.setItemOperateListener(object : PublicLiveCommonMicItemView.ItemOperateListener {
            override fun onAvatarClick(member: DranoLorMember?, mMainMicStateInfo: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(micNumber, member, mMainMicStateInfo)
            }

            override fun onAddPartnerClick(member: DranoLorMember?, mAddPartner: View?) {
                super.onAddPartnerClick(member, mAddPartner)
            }
        })
    }

    /**
     * Every log line from this panel carries this tag string.
     */
    private val TAG = "PublicLiveFamilyNineMicContainer"
    private var mView: View? = null

    private var packetRainCountDownView: PublicLivePacketRainCountDownView? = null

    private var familyRoomListEnterView: FamilyRoomListEnterView? = null

    var item0: PublicLiveCommonMicItemView? = null
    var item1: PublicLiveCommonMicItemView? = null
    var item2: PublicLiveCommonMicItemView? = null
    var item3: PublicLiveCommonMicItemView? = null
    var item4: PublicLiveCommonMicItemView? = null
    var item5: PublicLiveCommonMicItemView? = null
    var item6: PublicLiveCommonMicItemView? = null
    var item7: PublicLiveCommonMicItemView? = null
    var item8: PublicLiveCommonMicItemView? = null
    var item9: PublicLiveCommonMicItemView? = null
    var item10: PublicLiveCommonMicItemView? = null
    var item11: PublicLiveCommonMicItemView? = null
    var item12: PublicLiveCommonMicItemView? = null
    var item13: PublicLiveCommonMicItemView? = null

    // 麦位号 -> 麦位视图
    private val mItemMap: HashMap<Int, PublicLiveCommonMicItemView?> = HashMap()

    /**
     * Connector n links seat n to the seat after it within one group. No connector spans seats 4–5
     * or 9–10, so the seats form groups 1–4, 5–9 and 10–14.
     */
    private val mIntimacyMap: HashMap<Int, PublicLiveIntimacyConnectView?> = HashMap()

    private var mSelfId: String? = null

    private var mCurrentMemberList: List<DranoLorMember>? = null

    private var mCurrentMicStateList: List<PublicLiveMicStateInfo>? = null

    private var mOperateListener: DranoLorMemberListener? = null
    private val binding: PublicLiveFamilyMicContainer14micV2Binding

    init {
        // The binding is attached to this view, so the seats and connectors are children of the
        // container.
        binding = PublicLiveFamilyMicContainer14micV2Binding.inflate(LayoutInflater.from(context), this, true)
        mView = binding.root
        packetRainCountDownView = mView?.findViewById(ViewIds2.packet_rain_count_down_view)
        familyRoomListEnterView = mView?.findViewById(ViewIds2.family_room_list_enter_view)
        item0 = mView?.findViewById(ViewIds2.mic_item_0)
        item1 = mView?.findViewById(ViewIds2.mic_item_1)
        item2 = mView?.findViewById(ViewIds2.mic_item_2)
        item3 = mView?.findViewById(ViewIds2.mic_item_3)
        item4 = mView?.findViewById(ViewIds2.mic_item_4)
        item5 = mView?.findViewById(ViewIds2.mic_item_5)
        item6 = mView?.findViewById(ViewIds2.mic_item_6)
        item7 = mView?.findViewById(ViewIds2.mic_item_7)
        item8 = mView?.findViewById(ViewIds2.mic_item_8)
        item9 = mView?.findViewById(ViewIds2.mic_item_9)
        item10 = mView?.findViewById(ViewIds2.mic_item_10)
        item11 = mView?.findViewById(ViewIds2.mic_item_11)
        item12 = mView?.findViewById(ViewIds2.mic_item_12)
        item13 = mView?.findViewById(ViewIds2.mic_item_13)
        // Mic numbers start at 1, so itemN is stored under key N + 1.
        mItemMap[1] = item0
        mItemMap[2] = item1
        mItemMap[3] = item2
        mItemMap[4] = item3
        mItemMap[5] = item4
        mItemMap[6] = item5
        mItemMap[7] = item6
        mItemMap[8] = item7
        mItemMap[9] = item8
        mItemMap[10] = item9
        mItemMap[11] = item10
        mItemMap[12] = item11
        mItemMap[13] = item12
        mItemMap[14] = item13
        // Every seat gets a 42dp avatar with 9dp padding and a 12dp mic-close icon with an 8dp end
        // margin. It is then hidden until bindAllData reveals it.
        for ((key, value) in mItemMap) {
            if (key == 1) {
                value?.setAvatarSize(dpToPx(42))
                value?.avatarView()?.setAvatarMargin(0, 0)
                value?.avatarView()?.setPadding(dpToPx(9), 0)
                val params = value?.micCloseView()?.layoutParams as? ViewGroup.MarginLayoutParams
                params?.marginEnd = dpToPx(8)
                params?.width = dpToPx(12)
                params?.height = dpToPx(12)
                value?.micCloseView()?.layoutParams = params
            } else {
                value?.setAvatarSize(dpToPx(42))
                value?.avatarView()?.setAvatarMargin(0, 0)
                value?.avatarView()?.setPadding(dpToPx(9), 0)
                val params = value?.micCloseView()?.layoutParams as? ViewGroup.MarginLayoutParams
                params?.marginEnd = dpToPx(8)
                params?.width = dpToPx(12)
                params?.height = dpToPx(12)
                value?.micCloseView()?.layoutParams = params
            }
            value?.let {
                MicContainerViewUtils.hide(it)
            }
        }
        initFamilyEnter()
        mSelfId = AuthManager.getUserId()
        mIntimacyMap[1] = binding.relation1
        mIntimacyMap[2] = binding.relation2
        mIntimacyMap[3] = binding.relation3
        mIntimacyMap[4] = binding.relation4
        mIntimacyMap[5] = binding.relation5
        mIntimacyMap[6] = binding.relation6
        mIntimacyMap[7] = binding.relation7
        mIntimacyMap[8] = binding.relation8
        mIntimacyMap[9] = binding.relation9
        mIntimacyMap[10] = binding.relation10
        mIntimacyMap[11] = binding.relation11
    }

    /**
     * Only stored here. Each seat listener reads it when a click happens, so replacing it affects
     * seats that are already bound.
     */
    fun setItemOperateListener(itemOperateListener: DranoLorMemberListener?) {
        mOperateListener = itemOperateListener
    }

    fun releasePacketRainView() {
        packetRainCountDownView?.release()
    }

    private fun initFamilyEnter() {
        // family_id falls back to 0 when the current room or its id is missing, or when the id is
        // not an integer.
        familyRoomListEnterView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(p0: View?) {
                Router.route("/family/member/room")
                    .addParameter("family_id", DranoLorState.currentRoom?.id?.toIntOrNull() ?: 0)
                    .addParameter("show_dialog", true)
                    .build()
            }

        })
    }

    /**
     * A negative number returns null, and so does 0 or anything above 14, because the map has no
     * such key.
     */
    fun getMicViewByMicNum(micNum: Int): PublicLiveCommonMicItemView? {
        if (micNum < 0) {
            return null
        }
        return mItemMap[micNum]
    }

    /*
      forceRefreshAvatar表示需要强制重新拉取头像
      forceRefreshRelation表示需要强制重新拉取亲密度信息
     */
    fun bindAllData(
            memberList: List<DranoLorMember>?, micStateList: List<PublicLiveMicStateInfo>?, showIncome: Boolean,
            forceRefreshAvatar: Boolean = false, forceRefreshRelation: Boolean = false
    ) {
        // Both lists are stored before any branch runs, so they always hold the last input, even
        // when it is empty.
        mCurrentMemberList = memberList
        mCurrentMicStateList = micStateList
        // A null or empty list resets every seat from the mic state it already holds, and the
        // reveal loop below does not run.
        if (micStateList == null || micStateList.isEmpty()) {
            resetAllItem()
        } else {
            for (micInfo in micStateList) {
                // When a uid is present, the member list is searched in order and the first member
                // whose id matches is used.
                if (!isNullish(micInfo.uid)) {
                    var bindMember: DranoLorMember? = null
                    memberList?.let {
                        for (member in it) {
                            if (member.id == micInfo.uid) {
                                bindMember = member
                                break
                            }
                        }
                    }

                    bindMember?.let {
                        bindData(micInfo, it, showIncome, forceRefreshAvatar, forceRefreshRelation)
                    } ?: run {
                        resetTargetItem(micInfo)
                        bindData(micInfo, null, showIncome, false, forceRefreshRelation)
                    }
                } else {
                    // An empty seat whose state is 2 is locked; any other state clears it. Either
                    // way it is then bound with no member so that its listeners are set.
                    if (micInfo.state == 2) {
                        lockTargetItem(micInfo)
                    } else {
                        resetTargetItem(micInfo)
                    }
                    bindData(micInfo, null, showIncome, false, forceRefreshRelation)
                }
            }

            // Reveals seats by count, not by mic_num. With 9 mic states, seats 1 to 9 are reset
            // and shown while seats 10 to 14 keep their earlier visibility. A list longer than 14
            // finds no seat for the extra keys, and they are skipped.
            for (it in 1..(micStateList.size)) {
                mItemMap[it]?.let {
                    MicContainerViewUtils.reset(it)
                }
            }
        }
        // Each connector takes the members currently bound to its two seats. For example,
        // relation4 links seat 5 to seat 6. A seat with no member gives null, and that hides the
        // connector in bindAllRelations.
        binding.relation1.mLeftMember = mItemMap[1]?.getBindData()
        binding.relation1.mRightMember = mItemMap[2]?.getBindData()
        binding.relation2.mLeftMember = mItemMap[2]?.getBindData()
        binding.relation2.mRightMember = mItemMap[3]?.getBindData()
        binding.relation3.mLeftMember = mItemMap[3]?.getBindData()
        binding.relation3.mRightMember = mItemMap[4]?.getBindData()

        binding.relation4.mLeftMember = mItemMap[5]?.getBindData()
        binding.relation4.mRightMember = mItemMap[6]?.getBindData()
        binding.relation5.mLeftMember = mItemMap[6]?.getBindData()
        binding.relation5.mRightMember = mItemMap[7]?.getBindData()
        binding.relation6.mLeftMember = mItemMap[7]?.getBindData()
        binding.relation6.mRightMember = mItemMap[8]?.getBindData()
        binding.relation7.mLeftMember = mItemMap[8]?.getBindData()
        binding.relation7.mRightMember = mItemMap[9]?.getBindData()

        binding.relation8.mLeftMember = mItemMap[10]?.getBindData()
        binding.relation8.mRightMember = mItemMap[11]?.getBindData()
        binding.relation9.mLeftMember = mItemMap[11]?.getBindData()
        binding.relation9.mRightMember = mItemMap[12]?.getBindData()
        binding.relation10.mLeftMember = mItemMap[12]?.getBindData()
        binding.relation10.mRightMember = mItemMap[13]?.getBindData()
        binding.relation11.mLeftMember = mItemMap[13]?.getBindData()
        binding.relation11.mRightMember = mItemMap[14]?.getBindData()
        // With a forced refresh, relations are rebound once loading ends, whatever its result.
        if (forceRefreshRelation) {
            refreshAllRelations()
        } else {
            bindAllRelations()
        }
    }

    /**
     * Collects both member ids of every connector that has two members. A seat shared by two
     * connectors is listed twice. The load callback ignores its result and rebinds every
     * connector, so each one is shown or hidden by the same rule as an ordinary bind.
     */
    private fun refreshAllRelations() {
        val idList = ArrayList<String?>()
        for ((_, value) in mIntimacyMap.entries) {
            if (value?.mLeftMember != null && value.mRightMember != null) {
                idList.add(value.mLeftMember?.id)
                idList.add(value.mRightMember?.id)
            }
        }
        IntimacyRelationCache.loadRelations(idList.filterNotNull()) { _, _ ->
            bindAllRelations()
        }
    }

    /**
     * A connector is shown only when both of its seats have members, and it is bound with whatever
     * the pair query returns, whether or not the query succeeded. Otherwise it is hidden.
     */
    private fun bindAllRelations() {
        LogFacade.info(TAG, "bindAllRelations")
        for ((key, value) in mIntimacyMap.entries) {
            LogFacade.info(TAG, "bindAllRelations::flIntimacy${key}::left=${value?.mLeftMember?.nickname},right=${value?.mRightMember?.nickname}")
            if (value?.mLeftMember != null && value.mRightMember != null) {
                value.setVisibility(VISIBLE)
                IntimacyRelationCache.queryPairRelation(Pair(value.mLeftMember, value.mRightMember)) { succ, fromCache, data ->
                    value.bind(data)
                    LogFacade.info(TAG, "bindAllRelations::flIntimacy${key} show::success:$succ,cached:${fromCache}")
                }
            } else {
                value?.setVisibility(GONE)
                LogFacade.info(TAG, "bindAllRelations::flIntimacy${key} gone")
            }
        }
    }

    /**
     * True only when the relation cache has an entry keyed by this member's id with
     * intimacy_relation equal to 1. A null member or an empty cache gives false.
     */
    private fun checkIsMyCp(data: DranoLorMember?): Boolean {
        if (data != null) {
            val ralrirelFriends = RalrirelCache.getRalrirelFriends()
            if (ralrirelFriends.isNotEmpty()) {
                for ((key, value) in ralrirelFriends) {
                    if (value.intimacy_relation == 1 && key == data.id) return true
                }
            }
        }

        return false
    }

    /**
     * Matches on member_id rather than id, because it compares against each playmate's nested
     * user.
     */
    private fun checkIsMyPlaymate(data: DranoLorMember?): Boolean {
        if (data != null) {
            for (value in RalrirelCache.getPlaymateUsers()) {
                if (value.user?.member_id == data.member_id) return true
            }
        }

        return false
    }

    /**
     * Binds one seat by its mic number; as with lock and reset, a null mic_num maps to key 0 and
     * nothing happens.
     */
    private fun bindData(
            mainMicStateInfo: PublicLiveMicStateInfo?, data: DranoLorMember?, showIncome: Boolean, forceRefreshAvatar: Boolean = false,
            forceRefreshRelation: Boolean = false
    ) {
        LogFacade.info(TAG, "bindData :: member${data?.nickname}")
        val micNumber = mainMicStateInfo?.mic_num ?: 0
        // The two flags never hold at once. For a member who is not self, is a playmate and is not
        // a CP, showAddPartner is false and isShowUnFollow is true. Self, a CP or a null member
        // sets both false.
        val showAddPartner = data != null && !(data.id == AuthManager.getUserId()) && !checkIsMyPlaymate(data) && !checkIsMyCp(data)
        val isShowUnFollow = data != null && !(data.id == AuthManager.getUserId()) && checkIsMyPlaymate(data) && !checkIsMyCp(data)
        mItemMap[micNumber]?.bindData(data, showIncome, mainMicStateInfo, forceRefreshAvatar, showAddPartner, isShowUnFollow)
        mItemMap[micNumber]?.setItemOperateListener(object : PublicLiveCommonMicItemView.ItemOperateListener {
            override fun onAvatarClick(member: DranoLorMember?, mMainMicStateInfo: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(micNumber, member, mMainMicStateInfo)
            }

            override fun onAddPartnerClick(member: DranoLorMember?, mAddPartner: View?) {
                // Only seats bound through this method forward add-partner clicks to the outer
                // listener.
                mOperateListener?.clickAddPartner(micNumber, member, mAddPartner)
            }
        })
    }

    /**
     * A seat with a null or nullish member id never matches, so a null targetId changes no seat.
     * Every matching seat gets the buff.
     */
    fun showBuff(targetId: String?, buff: SkillBuffBean?) {
        for ((_, value) in mItemMap) {
            if (!isNullish(value?.getBindData()?.id) && value?.getBindData()?.id == targetId) {
                value?.showBuff(buff)
            }
        }
    }

    fun hiddenBuff(targetId: String?) {
        for ((_, value) in mItemMap) {
            if (!isNullish(value?.getBindData()?.id) && value?.getBindData()?.id == targetId) {
                value?.hiddenBuff()
            }
        }
    }

    fun showRandomExpression(targetId: String?, svgaName: String?, resultResId: Int?, gifUrl: String? = null) {
        for ((_, value) in mItemMap) {
            if (!isNullish(value?.getBindData()?.id) && value?.getBindData()?.id == targetId) {
                value?.showRandomExpression(svgaName, resultResId, gifUrl)
            }
        }
    }

    /**
     * Each speaking id is checked against all seats, so an id listed twice triggers the seat's
     * effect twice.
     */
    fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {
        for (id in speakIds) {
            for ((_, value) in mItemMap) {
                if (value?.getBindData()?.id == id) {
                    value?.notifySoundEffect()
                }
            }
        }
    }

    fun releaseGtv() {
        for ((_, value) in mItemMap) {
            value?.releaseGtv()
        }
    }

    fun setIncomeVisible(visible: Boolean) {
        for ((_, value) in mItemMap) {
            value?.setIncomeVisible(visible)
        }
    }

    /**
     * Only the seats are told to clean up; connectors and the packet-rain view are left alone.
     */
    fun onDestroy() {
        for ((_, value) in mItemMap) {
            value?.onDestroy()
        }
    }

    /**
     * Each seat is reset from its own stored mic state, using its map key as the mic number and
     * key - 1 as the index. Avatar clicks report that key.
     */
    private fun resetAllItem() {
        for ((key, value) in mItemMap) {
            value?.resetData(key, key - 1, value?.getMMicStateInfo(), true)
            value?.setItemOperateListener(object : PublicLiveCommonMicItemView.ItemOperateListener {
                override fun onAvatarClick(data: DranoLorMember?, mMainMicStateInfo: PublicLiveMicStateInfo?) {
                    mOperateListener?.clickRoot(key, data, mMainMicStateInfo)
                }

                override fun onAddPartnerClick(data: DranoLorMember?, mAddPartner: View?) {
                    super.onAddPartnerClick(data, mAddPartner)
                }
            })
        }
    }

    /*
     * 技能奖赏动画*/
    fun showSkillRewardAnim(targetId: String, rewardList: MutableList<SkillReward>, lifecycleScope: LifecycleCoroutineScope, root: ViewGroup?) {
        // Uses the same id match as showBuff, and passes the caller's scope and root through to
        // every matching seat.
        for ((_, value) in mItemMap) {
            val id = value?.getBindData()?.id
            if (!isNullish(id) && id == targetId) {
                value?.showSkillRewardAnim(targetId, rewardList, lifecycleScope, root)
            }
        }
    }
}
