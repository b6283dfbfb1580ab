/*
 * Lays out a ten-seat microphone panel for a public family live room, with eight connector views
 * between neighbouring seats and a packet-rain countdown. The host calls bindAllData with the
 * member list and the per-seat mic state list. That call fills, locks or resets each seat and
 * reveals as many seats as there are states. It then pairs neighbouring seats' members onto the
 * connectors and loads their intimacy relations. Per-member effects such as buffs, expressions,
 * speaking pulses and skill rewards are routed to whichever seats currently hold that member id,
 * and packet-rain progress is turned into event-bus events.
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
import app.event7.AssistResultEvent
import app.event7.PacketRainStartEvent
import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo
import com.cydanix.ViewUtils as ViewVisibility
import com.cydanix.dranolor.dranolor_api.StringRes
import com.cydanix.dranolor.dranolor_api.ViewIds
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainMemberInfo
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveFamilyMicContainer10micV2Binding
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
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.event5.BaojunStateEvent
import app.router2.Router
import app.text.isNullish
import app.common2.ToastUtils

class PublicLiveFamilyTenMicContainerV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val TAG = "PublicLiveFamilyNineMicContainer"


    /**
     * Inflated with this view as parent and attached immediately, so the children looked up in
     * init already exist.
     */
    private val binding: PublicLiveFamilyMicContainer10micV2Binding = PublicLiveFamilyMicContainer10micV2Binding.inflate(
        LayoutInflater.from(context), this, true)
    private var mSelfId: String? = null
    /**
     * Connector views keyed 1 to 8; each joins two neighbouring seats, as set up at the end of
     * bindAllData.
     */
    private val mIntimacyMap = hashMapOf<Int, PublicLiveIntimacyConnectView?>()
    /**
     * Seat views keyed by 1-based seat number so a mic state's mic_num can be used directly as the
     * key; key 1 holds item0 and key 10 holds item9.
     */
    private val mItemMap = hashMapOf<Int, PublicLiveCommonMicItemView?>()
    private var packetRainCountDownView: PublicLivePacketRainCountDownView? = null
    private var familyRoomListEnterView: FamilyRoomListEnterView? = null
    private var mView: View? = null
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
    private var mOperateListener: DranoLorMemberListener? = null
    /**
     * Last lists passed to bindAllData, kept as given.
     */
    private var mCurrentMicStateList: List<PublicLiveMicStateInfo>? = null
    private var mCurrentMemberList: List<DranoLorMember>? = null
    init {
        mView = binding.root
        packetRainCountDownView = mView?.findViewById<PublicLivePacketRainCountDownView>(ViewIds.packetRainCountDown)
        familyRoomListEnterView = mView?.findViewById<FamilyRoomListEnterView>(ViewIds.familyRoomListEnter)
        item0 = mView?.findViewById<PublicLiveCommonMicItemView>(ViewIds.item0)
        item1 = mView?.findViewById<PublicLiveCommonMicItemView>(ViewIds.item1)
        item2 = mView?.findViewById<PublicLiveCommonMicItemView>(ViewIds.item2)
        item3 = mView?.findViewById<PublicLiveCommonMicItemView>(ViewIds.item3)
        item4 = mView?.findViewById<PublicLiveCommonMicItemView>(ViewIds.item4)
        item5 = mView?.findViewById<PublicLiveCommonMicItemView>(ViewIds.item5)
        item6 = mView?.findViewById<PublicLiveCommonMicItemView>(ViewIds.item6)
        item7 = mView?.findViewById<PublicLiveCommonMicItemView>(ViewIds.item7)
        item8 = mView?.findViewById<PublicLiveCommonMicItemView>(ViewIds.item8)
        item9 = mView?.findViewById<PublicLiveCommonMicItemView>(ViewIds.item9)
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
        // Every seat gets a 42dp avatar with 9dp padding and a 12dp by 12dp mic-closed icon with
        // an 8dp end margin, and then starts hidden; bindAllData shows seats later.
        for (data in mItemMap.entries) {
            if (data.key == 1) {
                data.value?.setAvatarSize(dpToPx(42))
                data.value?.avatarView()?.setAvatarMargin(0, 0)
                data.value?.avatarView()?.setPadding(dpToPx(9), 0)
                val mlp = data.value?.micCloseView()?.layoutParams as? ViewGroup.MarginLayoutParams
                mlp?.marginEnd = dpToPx(8)
                mlp?.width = dpToPx(12)
                mlp?.height = dpToPx(12)
                data.value?.micCloseView()?.layoutParams = mlp
            } else {
                data.value?.setAvatarSize(dpToPx(42))
                data.value?.avatarView()?.setAvatarMargin(0, 0)
                data.value?.avatarView()?.setPadding(dpToPx(9), 0)
                val mlp = data.value?.micCloseView()?.layoutParams as? ViewGroup.MarginLayoutParams
                mlp?.marginEnd = dpToPx(8)
                mlp?.width = dpToPx(12)
                mlp?.height = dpToPx(12)
                data.value?.micCloseView()?.layoutParams = mlp
            }
            data.value?.let { data ->
                ViewVisibility.hide(data)
            }
        }
        // The seat loop above must run first so that the seats are hidden before any binding
        // happens.
        initFamilyEnter()
        mSelfId = AuthManager.getUserId()

        mIntimacyMap[1] = binding.flIntimacy1
        mIntimacyMap[2] = binding.flIntimacy2
        mIntimacyMap[3] = binding.flIntimacy3
        mIntimacyMap[4] = binding.flIntimacy4
        mIntimacyMap[5] = binding.flIntimacy5
        mIntimacyMap[6] = binding.flIntimacy6
        mIntimacyMap[7] = binding.flIntimacy7
        mIntimacyMap[8] = binding.flIntimacy8

    }




    /**
     * Binds one seat chosen by info.mic_num; with a null info the key is 0, which has no entry, so
     * nothing happens. The listener is replaced on every call and captures this seat number, so
     * clicks report the seat that was bound last.
     */
    private fun bindData(info: PublicLiveMicStateInfo?, member: DranoLorMember?, showIncome: Boolean, forceRefreshAvatar: Boolean = false, forceRefreshRelation: Boolean = false) {
        LogFacade.info(TAG, "bindData :: member" + member?.nickname)

        // For another user who is neither a playmate nor a CP, the add-intimacy animation flag is
        // set; for another user who is a playmate but not a CP, the partner-icon flag is set; for
        // self, a CP or an empty seat, both flags stay false.
        val showAddIntimacyAnim = member != null && member.id != AuthManager.getUserId() && !checkIsMyPlaymate(member) && !checkIsMyCp(
            member)
        val showAddPartnerIcon = member != null && member.id != AuthManager.getUserId() && checkIsMyPlaymate(member) && !checkIsMyCp(
            member)
        val key = info?.mic_num ?: 0
        mItemMap[key]?.bindData(member, showIncome, info, forceRefreshAvatar, showAddPartner = showAddIntimacyAnim, showAddCP = showAddPartnerIcon)
        mItemMap[key]?.setItemOperateListener(object : PublicLiveCommonMicItemView.ItemOperateListener {
            override fun onAvatarClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(key, member, info)
            }

            override fun onAddPartnerClick(member: DranoLorMember?, view: View?) {
                mOperateListener?.clickAddPartner(key, member, view)
            }

        })
    }

    /**
     * 检查是否是我的cp
     */
    private fun checkIsMyCp(member: DranoLorMember?): Boolean {
        if (member == null) {
            return false
        }
        // Matches on the map key against member.id and needs intimacy_relation equal to 1; for
        // example, an entry keyed "42" with relation 2 does not count for member id "42".
        val flPairs = RalrirelCache.getRalrirelFriends()
        if (flPairs.isNullOrEmpty()) {
            return false
        }
        for (data in flPairs.entries) {
            if (data.value.intimacy_relation == 1 && data.key == member.id) {
                return true
            }
        }
        return false
    }

    /**
     * 检查是否是我的搭子
     */
    private fun checkIsMyPlaymate(member: DranoLorMember?): Boolean {
        if (member == null) {
            return false
        }
        // Unlike the CP check, this compares member_id and not id.
        val playmateUsers = RalrirelCache.getPlaymateUsers()
        for (data in playmateUsers) {
            if (data.user?.member_id == member.member_id) {
                return true
            }
        }
        return false
    }

    private fun initFamilyEnter() {
        familyRoomListEnterView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The family id is the current room id parsed as an Int; a null or non-numeric
                // room id sends 0.
                Router.route("/family/member/room").setExtra("family_id", DranoLorState.currentRoom?.id?.toIntOrNull() ?: 0)
                    .setExtra("show_dialog", true).build()
            }
        })
    }
    /**
     * A connector is hidden when either side has no member. Otherwise it is shown and bound with
     * whatever the relation cache returns, and the bind may happen in a later callback.
     */
    private fun bindAllRelations() {
        LogFacade.info(TAG, "bindAllRelations")
        for (data in mIntimacyMap) {
            val key = data.key
            val leftNickName = data.value?.mLeftMember?.nickname
            val rightNickName = data.value?.mRightMember?.nickname
            LogFacade.info(TAG, "bindAllRelations::flIntimacy" + data.key + "::left=" + leftNickName + ",right=" + rightNickName)
            // Covers empty seats, because bindAllData sets each side from getBindData, which can
            // give null for an unoccupied seat.
            if (data.value == null || data.value?.mLeftMember == null || data.value?.mRightMember == null) {
                data.value?.visibility = View.GONE
                LogFacade.info(TAG, "bindAllRelations::flIntimacy" + data.key + " gone")
                continue
            }
            data.value?.visibility = View.VISIBLE
            IntimacyRelationCache.queryPairRelation(
                Pair(
                    data.value?.mLeftMember, data.value?.mRightMember
                )
            ) { success, cached, item ->
                data.value?.bind(item)
                LogFacade.info(TAG, "bindAllRelations::flIntimacy" + key + " show::success:" + success + ",cached:" + cached)
            }
        }
    }

    /**
     * This is the entry point for a full refresh. A null or empty state list resets all ten seats;
     * otherwise only seats named by a state's mic_num are touched, and the rest keep their earlier
     * content.
     */
    fun bindAllData(list: List<DranoLorMember>?, micStateList: List<PublicLiveMicStateInfo>?, showIncome: Boolean, forceRefreshAvatar: Boolean=false, forceRefreshRelation: Boolean = false) {
        this.mCurrentMemberList = list
        this.mCurrentMicStateList = micStateList
        if (micStateList.isNullOrEmpty()) {
            resetAllItem()
        } else {
            for (data in micStateList) {
                // A seat with no uid is either locked (state 2) or reset, and is then bound with
                // no member so the item still gets its info and listener.
                if (data.uid.isNullish()) {
                    if (data.state == 2) {
                        lockTargetItem(data)
                    } else {
                        resetTargetItem(data)
                    }
                    bindData(data, null, showIncome, false, forceRefreshRelation)
                    continue
                }
                // A uid that is missing from the member list is treated like an empty seat rather
                // than skipped, so stale content is cleared.
                val member= list?.find { it.id == data.uid }
                if(member!=null){
                    bindData(data, member, showIncome, forceRefreshAvatar, forceRefreshRelation)
                } else {
                    resetTargetItem(data)
                    bindData(data, null, showIncome, false, forceRefreshRelation)
                }
            }
        }

        // Shows seats 1 to the list size; for example, five states show keys 1 to 5. Seats are
        // never hidden here, so seats shown by an earlier, longer list stay visible.
        for (index in 0 until (micStateList?.size ?: 0)) {
            mItemMap[index + 1]?.let { ViewVisibility.show(it) }
        }
        // These pairings must come after the binding loop, because they read each seat's freshly
        // bound member. There is no connector between seat 5 and seat 6.
        binding.flIntimacy1.mLeftMember= binding.micItem1.getBindData()  //1和2麦
        binding.flIntimacy1.mRightMember= binding.micItem2.getBindData()
        binding.flIntimacy2.mLeftMember= binding.micItem2.getBindData() //2和3麦
        binding.flIntimacy2.mRightMember= binding.micItem3.getBindData()
        binding.flIntimacy3.mLeftMember= binding.micItem3.getBindData() //3和4麦
        binding.flIntimacy3.mRightMember= binding.micItem4.getBindData()
        binding.flIntimacy4.mLeftMember= binding.micItem4.getBindData()  //4和5麦
        binding.flIntimacy4.mRightMember= binding.micItem5.getBindData()
        binding.flIntimacy5.mLeftMember= binding.micItem6.getBindData() //6和7麦
        binding.flIntimacy5.mRightMember= binding.micItem7.getBindData()
        binding.flIntimacy6.mLeftMember= binding.micItem7.getBindData() //7和8麦
        binding.flIntimacy6.mRightMember= binding.micItem8.getBindData()
        binding.flIntimacy7.mLeftMember= binding.micItem8.getBindData()  //8和9麦
        binding.flIntimacy7.mRightMember= binding.micItem9.getBindData()
        binding.flIntimacy8.mLeftMember= binding.micItem9.getBindData()  //9和10麦
        binding.flIntimacy8.mRightMember= binding.micItem10.getBindData()
        // A forced refresh reloads relations for all paired ids before rebinding; otherwise
        // connectors are bound from what the cache can answer.
        if (forceRefreshRelation) {
            refreshAllRelations()
        } else {
            bindAllRelations()
        }
    }

    /**
     * Negative numbers return null early; 0 and numbers above 10 also return null because those
     * keys are absent.
     */
    fun getMicViewByMicNum(micNum: Int): PublicLiveCommonMicItemView? {
        if (micNum < 0) {
            return null
        }
        return mItemMap[micNum]
    }

    /**
     * Seats with no bound id are skipped, so a null or blank targetId never matches an empty seat;
     * every seat holding the target id is affected.
     */
    fun hiddenBuff(targetId: String?) {
        for (data in mItemMap) {
            if (data.value?.getBindData()?.id.isNullish()) {
                continue
            }
            if (data.value?.getBindData()?.id == targetId) {
                data.value?.hiddenBuff()
            }
        }
    }

    /**
     * 发言
     */
    fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {
        // Checks each speaking id against all ten seats, so a member bound to more than one seat
        // pulses on each of them.
        for (data in speakIds) {
            for (data1 in mItemMap) {
                if (data1.value?.getBindData()?.id == data) {
                    data1.value?.notifySoundEffect()
                }
            }
        }
    }

    /**
     * Passes teardown to every seat; connectors and the countdown view are not released here.
     */
    fun onDestroy() {
        for (data in mItemMap.entries) {
            data.value?.onDestroy()
        }
    }

    /**
     * Maps rain progress to a single BaojunStateEvent posted at the end. Statuses 0, null and
     * unknown values hide the indicator, 1 only clears the countdown, and 2, 3 and 4 report
     * assistStatus as true.
     */
    fun onPacketRainInfoChanged(info: PacketRainMemberInfo?, fromStartFalling: Boolean = false) {
        LogFacade.info(TAG, "onPacketRainInfoChanged:: state::" + info?.rain_data?.progress_status)
        var showGtv = true
        var assistStatus = false
        when (info?.rain_data?.progress_status) {
            4 -> {
                packetRainCountDownView?.release()
                assistStatus = true
            }
            0 -> {
                packetRainCountDownView?.release()
                showGtv = false
            }
            1 -> {
                packetRainCountDownView?.release()
            }
            // Status 2 is the only branch that leaves the countdown view running. It warns the
            // user when they have not assisted and announces the start of the rain.
            2-> {
                if (info?.assisted != true) {
                    val string = LocaleManager.getString(StringRes.packetRainAssistTip)
                    ToastUtils.show(string)
                }
                EventBusHelper.post(PacketRainStartEvent())
                assistStatus = true
            }
            3 -> {
                packetRainCountDownView?.release()
                // When not reached from the falling start, the real assisted flag is posted in
                // AssistResultEvent first; the line below then sets assistStatus to true, so the
                // final event always reports true for status 3.
                if (!fromStartFalling) {
                    assistStatus = info?.assisted ?: false
                    EventBusHelper.post(AssistResultEvent(assistStatus))
                }
                assistStatus = true
            }
            else -> {
                packetRainCountDownView?.release()
                showGtv = false
            }
        }
        EventBusHelper.post(BaojunStateEvent(showGtv, assistStatus))
    }

    fun releaseGtv() {
        for (data in mItemMap.entries) {
            data.value?.releaseGtv()
        }
    }

    fun releasePacketRainView() {
        packetRainCountDownView?.release()
    }

    fun setIncomeVisible(visible: Boolean) {
        for (data in mItemMap.entries) {
            data.value?.setIncomeVisible(visible)
        }
    }

    fun setItemOperateListener(itemOperateListener: DranoLorMemberListener?) {
        mOperateListener = itemOperateListener
    }

    /**
     * Uses the same matching rule as hiddenBuff: empty seats are skipped and every seat holding
     * targetId receives the buff.
     */
    fun showBuff(targetId: String?, buff: SkillBuffBean?) {
        for (data in mItemMap) {
            if (data.value?.getBindData()?.id.isNullish()) {
                continue
            }
            if (data.value?.getBindData()?.id == targetId) {
                data.value?.showBuff(buff)
            }
        }
    }

    /**
     * Uses the same seat matching as showBuff; gifUrl defaults to null and is passed through to
     * the seat as given.
     */
    fun showRandomExpression(targetId: String?, svgaName: String?, resultResId: Int?, gifUrl: String? = null) {
        for (data in mItemMap) {
            if (data.value?.getBindData()?.id.isNullish()) {
                continue
            }
            if (data.value?.getBindData()?.id == targetId) {
                data.value?.showRandomExpression(svgaName, resultResId, gifUrl)
            }
        }
    }

    /**
     * Passes the caller's lifecycle scope and root to the matched seat, so the animation work is
     * tied to that scope.
     */
    fun showSkillRewardAnim(
        targetId: String,
        rewardList: List<SkillReward>,
        lifecycleScope: LifecycleCoroutineScope,
        root: ViewGroup?
    ) {
        for (data in mItemMap) {
            if (data.value?.getBindData()?.id.isNullish()) {
                continue
            }
            if (data.value?.getBindData()?.id == targetId) {
                data.value?.showSkillRewardAnim(targetId, rewardList, lifecycleScope, root)
            }
        }
    }

    /**
     * The second argument is the 0-based index; for example, mic_num 3 calls lock(3, 2, info) on
     * item2. The listener installed here handles only avatar clicks.
     */
    private fun lockTargetItem(info: PublicLiveMicStateInfo?) {
        val key = info?.mic_num ?: 0
        mItemMap[key]?.lock(key, key - 1, info)
        mItemMap[key]?.setItemOperateListener(object : PublicLiveCommonMicItemView.ItemOperateListener {
            override fun onAvatarClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(key, member, info)
            }

        })
    }

    /**
     * Each seat is reset with the state info it already holds, since there is no new state list to
     * take it from; every seat gets a fresh avatar-click listener bound to its own number.
     */
    private fun resetAllItem() {
        for (data in mItemMap.entries) {
            val key = data.key
            data.value?.resetData(key, key - 1, data.value?.getMMicStateInfo())
            data.value?.setItemOperateListener(object : PublicLiveCommonMicItemView.ItemOperateListener {
                override fun onAvatarClick(
                    member: DranoLorMember?,
                    info: PublicLiveMicStateInfo?
                ) {
                    mOperateListener?.clickRoot(key, member, info)
                }

            })
        }
    }
    /**
     * This works like lockTargetItem but clears the seat; a null info gives key 0, so nothing
     * happens.
     */
    private fun resetTargetItem(info: PublicLiveMicStateInfo?) {
        val key = info?.mic_num ?: 0
        mItemMap[key]?.resetData(key, key - 1, info)
        mItemMap[key]?.setItemOperateListener(object : PublicLiveCommonMicItemView.ItemOperateListener {
            override fun onAvatarClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(key, member, info)
            }

        })
    }

    /**
     * 刷新所有的亲密关系连线
     */
    private fun refreshAllRelations() {
        // Only connectors with both sides filled contribute ids; null ids are dropped before the
        // load.
        val queryIds = ArrayList<String?>()
        for (data in mIntimacyMap.values) {
            if (data == null || data.mLeftMember == null || data.mRightMember == null) {
                continue
            }
            queryIds.add(data.mLeftMember?.id)
            queryIds.add(data.mRightMember?.id)
        }
        // The connectors are rebound whatever the load result. Adjacent connectors share a seat,
        // so an id can appear twice in queryIds.
        IntimacyRelationCache.loadRelations(queryIds.filterNotNull()) { _, _ ->
            bindAllRelations()
        }
    }
}
