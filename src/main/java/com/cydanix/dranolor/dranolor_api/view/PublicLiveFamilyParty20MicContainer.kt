/*
 * A ConstraintLayout that inflates a 20-seat mic layout, keys its seat views by seat number 1 to
 * 20, and keys 16 intimacy connector views by 1 to 16. bindAllData is the main entry: it binds
 * each seat from the mic-state list by mic_num and shows only as many seats as the list has
 * entries. It then gives each connector the members of two neighbouring seats and binds their
 * relation from IntimacyRelationCache. Buff, expression, skill-reward and sound calls go to every
 * seat whose bound member id matches the target. Packet-rain status changes become EventBus
 * events, and seat clicks go to the listener set by setItemOperateListener.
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
import app.event.EventBusHelper
import app.event5.BaojunStateEvent
import app.event7.AssistResultEvent
import app.event7.PacketRainStartEvent
import app.common2.ToastUtils
import app.dranolor.floatview.RalrirelCache
import app.dranolor.floatview.IntimacyRelationCache
import app.dranolor.state.DranoLorState
import app.pelvatec.DranoLorMemberListener
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.router2.Router
import app.text.isNullish
import app.util5.dpToPx
import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.PersonIntimacyRelationItem
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainMemberInfo
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveFamilyMicContainer20micBinding
import com.cydanix.dranolor.dranolor_api.view.packetrain.PublicLivePacketRainCountDownView
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.skill.SkillBuffBean
import com.alrivio.core.common.data.skill.SkillReward
import com.alrivio.core.common.listeners.NoDoubleClickListener
import kotlin.Pair
import text.NumberParser

/**
 * 家族派对20麦位容器
 */
class PublicLiveFamilyParty20MicContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Log tag used by every LogFacade call in this class.
     */
    val TAG: String = "PublicLiveFamilyParty20MicContainer"
    private val binding: PublicLiveFamilyMicContainer20micBinding

    /**
     * Holds binding.root, and all findViewById lookups in init go through it.
     */
    private var mView: View? = null

    /**
     * Captures the user id once at construction; bindData reads AuthManager.userId directly each
     * time instead.
     */
    private var mSelfId: String? = null

    /**
     * Countdown view that most packet-rain status changes and releasePacketRainView release.
     */
    private var packetRainCountDownView: PublicLivePacketRainCountDownView? = null

    /** 家族进入按钮 */
    private var familyRoomListEnterView: FamilyRoomListEnterView? = null

    /** key 为麦位号，从1开始 */
    private var mItemMap = HashMap<Int, PublicLiveCommonMicItemView?>()
    /**
     * Field names are zero-based while mItemMap keys are one-based: itemN is seat N+1, so item0 is
     * seat 1 and item19 is seat 20.
     */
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
    var item14: PublicLiveCommonMicItemView? = null
    var item15: PublicLiveCommonMicItemView? = null
    var item16: PublicLiveCommonMicItemView? = null
    var item17: PublicLiveCommonMicItemView? = null
    var item18: PublicLiveCommonMicItemView? = null
    var item19: PublicLiveCommonMicItemView? = null

    /**
     * Connectors keyed 1 to 16; each links two adjacent seats inside a block of five (seats 1-5,
     * 6-10, 11-15, 16-20), giving four connectors per block, as assigned in bindAllData.
     */
    private var mIntimacyMap = HashMap<Int, PublicLiveIntimacyConnectView?>()

    init {
        val inflater = LayoutInflater.from(context)
        // Passing this with attachToParent true adds the inflated layout as a child of this
        // container, so the root and its views are in place before the lookups below.
        binding = PublicLiveFamilyMicContainer20micBinding.inflate(inflater, this, true)
        mView = binding.root


        packetRainCountDownView =
            mView?.findViewById(R.id.packet_rain_count_down_view)
        familyRoomListEnterView =
            mView?.findViewById(R.id.family_room_list_enter_view)

        item0 = mView?.findViewById(R.id.mic_item_0)
        item1 = mView?.findViewById(R.id.mic_item_1)
        item2 = mView?.findViewById(R.id.mic_item_2)
        item3 = mView?.findViewById(R.id.mic_item_3)
        item4 = mView?.findViewById(R.id.mic_item_4)
        item5 = mView?.findViewById(R.id.mic_item_5)
        item6 = mView?.findViewById(R.id.mic_item_6)
        item7 = mView?.findViewById(R.id.mic_item_7)
        item8 = mView?.findViewById(R.id.mic_item_8)
        item9 = mView?.findViewById(R.id.mic_item_9)
        item10 = mView?.findViewById(R.id.mic_item_10)
        item11 = mView?.findViewById(R.id.mic_item_11)
        item12 = mView?.findViewById(R.id.mic_item_12)
        item13 = mView?.findViewById(R.id.mic_item_13)
        item14 = mView?.findViewById(R.id.mic_item_14)
        item15 = mView?.findViewById(R.id.mic_item_15)
        item16 = mView?.findViewById(R.id.mic_item_16)
        item17 = mView?.findViewById(R.id.mic_item_17)
        item18 = mView?.findViewById(R.id.mic_item_18)
        item19 = mView?.findViewById(R.id.mic_item_19)
        // Seat numbers start at 1, so each key is the field index plus one; lockTargetItem and
        // resetTargetItem later pass num - 1 to get back the zero-based index.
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
        mItemMap[15] = item14
        mItemMap[16] = item15
        mItemMap[17] = item16
        mItemMap[18] = item17
        mItemMap[19] = item18
        mItemMap[20] = item19

        // The seat-1 branch and the other branch apply the same settings: a 42dp avatar, zero
        // avatar margin, 9dp padding, and a 12dp mic-close icon with an 8dp end margin.
        mItemMap.forEach { (micNum, menuView) ->
            if (micNum == 1) {
                menuView?.setAvatarSize(dpToPx(42))
                menuView?.avatarView()?.setAvatarMargin(0, 0)
                menuView?.avatarView()?.setPadding(dpToPx(9 as Number), 0)
                // The safe cast yields null when the icon's params are not MarginLayoutParams, and
                // then the apply block is skipped.
                val layoutParams = menuView?.micCloseView()?.layoutParams as? ViewGroup.MarginLayoutParams
                layoutParams?.apply {
                    marginEnd = dpToPx(8)
                    width = dpToPx(12)
                    height = dpToPx(12)
                }
                menuView?.micCloseView()?.layoutParams = layoutParams
            } else {
                menuView?.setAvatarSize(dpToPx(42))
                menuView?.avatarView()?.setAvatarMargin(0, 0)
                menuView?.avatarView()?.setPadding(dpToPx(9 as Number), 0)
                val layoutParams = menuView?.micCloseView()?.layoutParams as? ViewGroup.MarginLayoutParams
                layoutParams?.apply {
                    marginEnd = dpToPx(8)
                    width = dpToPx(12)
                    height = dpToPx(12)
                }
                menuView?.micCloseView()?.layoutParams = layoutParams
            }
            // Every seat starts hidden; bindAllData shows seats 1 up to the size of the mic-state
            // list.
            menuView?.let { ViewUtils.hide(it) }
        }

        // 初始化家族入口
        initFamilyEnter()

        // The connector map is filled after the seat map, so both are ready before any bindAllData
        // call.
        mSelfId = AuthManager.userId
        mIntimacyMap[1] = binding.flIntimacy1
        mIntimacyMap[2] = binding.flIntimacy2
        mIntimacyMap[3] = binding.flIntimacy3
        mIntimacyMap[4] = binding.flIntimacy4
        mIntimacyMap[5] = binding.flIntimacy5
        mIntimacyMap[6] = binding.flIntimacy6
        mIntimacyMap.put(7, binding.flIntimacy7)
        mIntimacyMap[8] = binding.flIntimacy8
        mIntimacyMap[9] = binding.flIntimacy9
        mIntimacyMap[10] = binding.flIntimacy10
        mIntimacyMap[11] = binding.flIntimacy11
        mIntimacyMap[12] = binding.flIntimacy12
        mIntimacyMap[13] = binding.flIntimacy13
        mIntimacyMap[14] = binding.flIntimacy14
        mIntimacyMap[15] = binding.flIntimacy15
        mIntimacyMap[16] = binding.flIntimacy16
    }

    /**
     * Receives seat clicks; while it is null, clicks on seats do nothing.
     */
    private var mOperateListener: DranoLorMemberListener? = null
    /**
     * Keep the lists from the most recent bindAllData call.
     */
    private var mCurrentMicStateList: List<PublicLiveMicStateInfo>? = null
    private var mCurrentMemberList: List<DranoLorMember>? = null


    /**
     * Binds all seats in one pass. A null or empty mic-state list resets every seat. Otherwise
     * each entry is matched to its seat by mic_num. A non-blank uid whose member is found binds
     * that member, and forceRefreshAvatar is passed only in that case. A non-blank uid with no
     * matching member resets the seat and binds null. An empty seat is locked when state is 2,
     * otherwise reset, and then bound with null.
     */
    fun bindAllData(
        memberList: List<DranoLorMember>?,
        micStateList: List<PublicLiveMicStateInfo>?,
        showIncome: Boolean,
        forceRefreshAvatar: Boolean = false,
        forceRefreshRelation: Boolean = false
    ) {
        mCurrentMemberList = memberList
        mCurrentMicStateList = micStateList
        // The let block always returns Unit, so the elvis branch runs only when micStateList
        // itself is null.
        micStateList?.let { micList ->
            if (micList.isEmpty()) {
                resetAllItem()
                return@let
            }
            for (micInfo in micList) {
                if (!isNullish(micInfo.uid)) {
                    // Linear search per seat, taking the first member whose id equals the seat's
                    // uid; the total cost is mics times members.
                    val member: DranoLorMember? = memberList?.find { it.id == micInfo.uid }
                    if (member != null) {
                        bindData(
                            micInfo,
                            member,
                            showIncome,
                            forceRefreshAvatar,
                            forceRefreshRelation
                        )
                    } else {
                        // Resetting first clears the previous occupant's display before the null
                        // bind.
                        resetTargetItem(micInfo)
                        bindData(micInfo, null, showIncome, false, forceRefreshRelation)
                    }
                } else {
                    if (micInfo.state == 2) {
                        lockTargetItem(micInfo)
                    } else {
                        resetTargetItem(micInfo)
                    }
                    // bindData runs after lock or reset as well, and its listener replaces the one
                    // those methods set, so locked and empty seats also forward add-partner
                    // clicks.
                    bindData(micInfo, null, showIncome, false, forceRefreshRelation)
                }
            }
        } ?: resetAllItem()
        // Visibility follows the list size, not the mic_num values: with 10 entries, seats 1-10
        // are shown and 11-20 are hidden, whatever numbers the entries carry.
        val realMicCount = micStateList?.size ?: 0
        mItemMap.forEach { (index, item) ->
            item?.let { if (index <= realMicCount) ViewUtils.show(it) else ViewUtils.hide(it) }
        }
        // getBindData returns the member each seat now holds, or null when the seat is empty; a
        // null on either side makes bindAllRelations hide that connector. No connector spans seats
        // 5-6, 10-11 or 15-16.
        binding.flIntimacy1.mLeftMember = binding.micItem0.getBindData()
        binding.flIntimacy1.mRightMember = binding.micItem1.getBindData()
        binding.flIntimacy2.mLeftMember = binding.micItem1.getBindData()
        binding.flIntimacy2.mRightMember = binding.micItem2.getBindData()
        binding.flIntimacy3.mLeftMember = binding.micItem2.getBindData()
        binding.flIntimacy3.mRightMember = binding.micItem3.getBindData()
        binding.flIntimacy4.mLeftMember = binding.micItem3.getBindData()
        binding.flIntimacy4.mRightMember = binding.micItem4.getBindData()
        binding.flIntimacy5.mLeftMember = binding.micItem5.getBindData()
        binding.flIntimacy5.mRightMember = binding.micItem6.getBindData()
        binding.flIntimacy6.mLeftMember = binding.micItem6.getBindData()
        binding.flIntimacy6.mRightMember = binding.micItem7.getBindData()
        binding.flIntimacy7.mLeftMember = binding.micItem7.getBindData()
        binding.flIntimacy7.mRightMember = binding.micItem8.getBindData()
        binding.flIntimacy8.mLeftMember = binding.micItem8.getBindData()
        binding.flIntimacy8.mRightMember = binding.micItem9.getBindData()
        binding.flIntimacy9.mLeftMember = binding.micItem10.getBindData()
        binding.flIntimacy9.mRightMember = binding.micItem11.getBindData()
        binding.flIntimacy10.mLeftMember = binding.micItem11.getBindData()
        binding.flIntimacy10.mRightMember = binding.micItem12.getBindData()
        binding.flIntimacy11.mLeftMember = binding.micItem12.getBindData()
        binding.flIntimacy11.mRightMember = binding.micItem13.getBindData()
        binding.flIntimacy12.mLeftMember = binding.micItem13.getBindData()
        binding.flIntimacy12.mRightMember = binding.micItem14.getBindData()
        binding.flIntimacy13.mLeftMember = binding.micItem15.getBindData()
        binding.flIntimacy13.mRightMember = binding.micItem16.getBindData()
        binding.flIntimacy14.mLeftMember = binding.micItem16.getBindData()
        binding.flIntimacy14.mRightMember = binding.micItem17.getBindData()
        binding.flIntimacy15.mLeftMember = binding.micItem17.getBindData()
        binding.flIntimacy15.mRightMember = binding.micItem18.getBindData()
        binding.flIntimacy16.mLeftMember = binding.micItem18.getBindData()
        binding.flIntimacy16.mRightMember = binding.micItem19.getBindData()
        // A forced refresh reloads relations for all complete pairs before binding; otherwise
        // binding uses whatever the cache already returns.
        if (forceRefreshRelation) {
            refreshAllRelations()
        } else {
            bindAllRelations()
        }
    }

    /**
     * Walks every connector. When both sides have a member, it makes the connector visible and
     * asks the cache for that pair's relation; the callback binds the result, which may be null,
     * when it arrives. When either side is empty, the connector is set to GONE.
     */
    private fun bindAllRelations() {
        LogFacade.info(TAG, "bindAllRelations")
        mIntimacyMap.forEach { (flTag, field) ->
            LogFacade.info(
                TAG,
                "bindAllRelations::flIntimacy" + flTag + "::left=" + field?.mLeftMember?.nickname + ",right=" + field?.mRightMember?.nickname
            )
            val leftMember = field?.mLeftMember
            val rightMember = field?.mRightMember
            if (leftMember != null && rightMember != null) {
                field?.setVisibility(VISIBLE)
                val pair = Pair(leftMember, rightMember)
                IntimacyRelationCache.queryPairRelation(
                    pair
                ) { success: Boolean, cached: Boolean, relationItem: PersonIntimacyRelationItem? ->
                    field?.bind(relationItem)
                    LogFacade.info(
                        TAG,
                        "bindAllRelations::flIntimacy" + flTag + " show::success:" + success + ",cached:" + cached
                    )
                }
            } else {
                field?.setVisibility(GONE)
                LogFacade.info(TAG, "bindAllRelations::flIntimacy" + flTag + " gone")
            }
        }
    }

    /**
     * Flattens the members of each complete pair into one id list in the order left1, right1,
     * left2, right2. Middle seats appear twice, for example seat 2 in connectors 1 and 2.
     * loadRelations is called even when the list is empty, and its callback ignores the success
     * flag and rebinds every connector.
     */
    private fun refreshAllRelations() {
        val pairList = ArrayList<String?>()
        mIntimacyMap.forEach { (_, field) ->
            if (field?.mLeftMember != null && field.mRightMember != null) {
                pairList.add(field.mLeftMember?.id)
                pairList.add(field.mRightMember?.id)
            }
        }
        IntimacyRelationCache.loadRelations(
            pairList.filterNotNull()
        ) { _: Boolean, _: List<PersonIntimacyRelationItem?>? ->
            bindAllRelations()
        }
    }

    /**
     * Negative numbers return null at once; 0 and numbers above 20 also return null because those
     * keys are absent.
     */
    fun getMicViewByMicNum(micNum: Int): PublicLiveCommonMicItemView? {
        if (micNum < 0) return null
        return mItemMap[micNum]
    }

    /**
     * Forwards destruction to each seat view; call it when the container is torn down.
     */
    fun onDestroy() {
        mItemMap.forEach { (_, menuView) ->
            menuView?.onDestroy()
        }
    }

    /**
     * Forwards the release to every seat view.
     */
    fun releaseGtv() {
        mItemMap.forEach { (_, menuView) ->
            menuView?.releaseGtv()
        }
    }

    /**
     * Applies to all 20 seats, including hidden ones.
     */
    fun setIncomeVisible(visible: Boolean) {
        mItemMap.forEach { (_, menuView) ->
            menuView?.setIncomeVisible(visible)
        }
    }

    /**
     * Computes two add-partner flags. Add is true when the member is someone other than the
     * current user, is not a playmate and is not a CP. Cancel is true for such a member who is a
     * playmate but not a CP. Both are false for a null member, the user's own seat, or a CP.
     */
    private fun bindData(
        info: PublicLiveMicStateInfo?,
        member: DranoLorMember?,
        showIncome: Boolean,
        forceRefreshAvatar: Boolean = false,
        forceRefreshRelationData: Boolean = false
    ) {
        LogFacade.info(TAG, "bindData :: member" + member?.nickname)
        val isShowPartnerFriendAddWhenHasCp =
            member != null && member.id != AuthManager.userId && !checkIsMyPlaymate(member) && !checkIsMyCp(
                member
            )
        val isShowPartnerFriendCancelWhenHasCp =
            member != null && member.id != AuthManager.userId && checkIsMyPlaymate(member) && !checkIsMyCp(
                member
            )
        // A null info gives seat 0, which has no entry in mItemMap, so the bind and the listener
        // below are both skipped.
        val num = info?.mic_num ?: 0
        mItemMap[num]?.bindData(
            member,
            showIncome,
            info,
            forceRefreshAvatar,
            isShowPartnerFriendAddWhenHasCp,
            isShowPartnerFriendCancelWhenHasCp
        )
        // A fresh listener is set on every bind, capturing num so that clicks report this seat's
        // number.
        mItemMap[num]?.setItemOperateListener(object : PublicLiveCommonMicItemView.ItemOperateListener {
            override fun onAvatarClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(num, member, info)
            }

            override fun onAddPartnerClick(member: DranoLorMember?, mAddPartner: View?) {
                mOperateListener?.clickAddPartner(num, member, mAddPartner)
            }
        })
    }

    /**
     * Passes both the one-based seat number and the zero-based index, with true as the final flag;
     * the listener only handles avatar clicks.
     */
    private fun lockTargetItem(info: PublicLiveMicStateInfo?) {
        val num = info?.mic_num ?: 0
        mItemMap[num]?.lock(num, num - 1, info, true)
        mItemMap[num]?.setItemOperateListener(object : PublicLiveCommonMicItemView.ItemOperateListener {
            override fun onAvatarClick(memberInfo: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(num, memberInfo, info)
            }
        })
    }

    /**
     * Same arguments as lockTargetItem, but it resets the seat instead of locking it.
     */
    private fun resetTargetItem(info: PublicLiveMicStateInfo?) {
        val num = info?.mic_num ?: 0
        mItemMap[num]?.resetData(num, num - 1, info, true)
        mItemMap[num]?.setItemOperateListener(object : PublicLiveCommonMicItemView.ItemOperateListener {
            override fun onAvatarClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(num, member, info)
            }
        })
    }

    /**
     * Each seat is reset with the mic-state info it already holds, because no new list is
     * available here.
     */
    private fun resetAllItem() {
        mItemMap.forEach { (index, menuView) ->
            menuView?.resetData(index, index - 1, menuView.getMMicStateInfo(), true)
            menuView?.setItemOperateListener(object : PublicLiveCommonMicItemView.ItemOperateListener {
                override fun onAvatarClick(
                    member: DranoLorMember?,
                    info: PublicLiveMicStateInfo?
                ) {
                    mOperateListener?.clickRoot(index, member, info)
                }
            })
        }
    }

    /**
     * Matches on member_id, not id, against the cached playmate users; a null member returns
     * false.
     */
    private fun checkIsMyPlaymate(member: DranoLorMember?): Boolean {
        member?.let {
            for (playmateUser in RalrirelCache.getPlaymateUsers()) {
                if (playmateUser.user?.member_id == it.member_id) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The friend map is keyed by member id, and intimacy_relation == 1 marks a CP here; a null
     * member or an empty map returns false.
     */
    private fun checkIsMyCp(member: DranoLorMember?): Boolean {
        member?.let {
            val mRalrirelFriendMap = RalrirelCache.getRalrirelFriends()
            if (mRalrirelFriendMap.isNotEmpty()) {
                for ((key, ralrirelFriendBean) in mRalrirelFriendMap) {
                    if (ralrirelFriendBean.intimacy_relation == 1 && key == it.id) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun setItemOperateListener(itemOperateListener: DranoLorMemberListener?) {
        mOperateListener = itemOperateListener
    }

    /**
     * Routes to the family member room page with show_dialog true. family_id is the current room
     * id parsed as an Int, and 0 when there is no room or the id is not numeric.
     */
    private fun initFamilyEnter() {
        familyRoomListEnterView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.route("/family/member/room")
                    .addParameter(
                        "family_id",
                        DranoLorState.currentRoom?.id?.let { NumberParser.parseIntOrNull(it) }
                            ?: 0
                    )
                    .addParameter("show_dialog", true)
                    .build()
            }
        })
    }

    /**
     * The nullish check skips empty seats, so a null or blank targetId hides nothing; every seat
     * holding the target member is affected.
     */
    fun hiddenBuff(targetId: String?) {
        mItemMap.forEach { (_, itemView) ->
            if (!isNullish(itemView?.getBindData()?.id)
                && (itemView?.getBindData()?.id == targetId)
            ) {
                itemView?.hiddenBuff()
            }
        }
    }

    /**
     * Uses the same matching as hiddenBuff; the buff may be null and is passed through unchanged.
     */
    fun showBuff(targetId: String?, buff: SkillBuffBean?) {
        mItemMap.forEach { (_, itemView) ->
            if (!isNullish(itemView?.getBindData()?.id)
                && (itemView?.getBindData()?.id == targetId)
            ) {
                itemView?.showBuff(buff)
            }
        }
    }

    /**
     * Each seat whose member id equals targetId runs the reward animation, receiving the caller's
     * scope and root view.
     */
    fun showSkillRewardAnim(
        targetId: String,
        rewardList: List<SkillReward>,
        lifecycleScope: LifecycleCoroutineScope, root: ViewGroup?
    ) {
        mItemMap.forEach { (_, itemView) ->
            if (!isNullish(itemView?.getBindData()?.id)
                && (itemView?.getBindData()?.id == targetId)
            ) {
                itemView?.showSkillRewardAnim(targetId, rewardList, lifecycleScope, root)
            }
        }
    }

    /**
     * Checks each speaking id against all 20 seats. The ids are non-null Strings, so empty seats,
     * whose id is null, never match.
     */
    fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {
        speakIds.forEach { soundId ->
            mItemMap.forEach { (_, itemView) ->
                if (itemView?.getBindData()?.id == soundId) {
                    itemView?.notifySoundEffect()
                }
            }
        }

    }

    /**
     * Only seats whose bound member id matches targetId get the expression; the SVGA name, result
     * resource and optional GIF URL pass through as given.
     */
    fun showRandomExpression(
        targetId: String?,
        svgaName: String?,
        resultResId: Int?,
        gifUrl: String? = null,
    ) {
        mItemMap.forEach { (_, itemView) ->
            if (!isNullish(itemView?.getBindData()?.id)
                && (itemView?.getBindData()?.id == targetId)
            ) {
                itemView?.showRandomExpression(
                    svgaName,
                    resultResId,
                    gifUrl,
                )
            }
        }
    }

    /**
     * 红包雨状态变化
     */
    fun onPacketRainInfoChanged(
        packetRainInfo: PacketRainMemberInfo?,
        fromStartFalling: Boolean = false,
    ) {
        // Maps progress_status to effects. 0, null or unknown: release the countdown and post
        // Baojun hidden, not finished. 1: release and post shown, not finished. 2: finished; toast
        // unless assisted is true, post PacketRainStartEvent, and keep the countdown. 3: finished;
        // release and post AssistResultEvent unless fromStartFalling. 4: finished; release.
        LogFacade.info(TAG, "onPacketRainInfoChanged:: state::" + packetRainInfo?.rain_data?.progress_status)
        var isFinished = false
        var shouldShowBaojun = true
        when (packetRainInfo?.rain_data?.progress_status) {
            0 -> {
                shouldShowBaojun = false
                this.packetRainCountDownView?.release()
            }
            1 -> {
                this.packetRainCountDownView?.release()
            }
            2 -> {
                isFinished = true
                if (packetRainInfo?.assisted != true) ToastUtils.showTextToast(
                    LocaleManager.getString(
                        R.string.packet_rain_collected_tip
                    )
                )
                EventBusHelper.post(PacketRainStartEvent())
            }
            3 -> {
                isFinished = true
                this.packetRainCountDownView?.release()
                if (!fromStartFalling) {
                    // A null assisted value is reported as false.
                    val assisted = packetRainInfo?.assisted ?: false
                    EventBusHelper.post(AssistResultEvent(assisted))
                }
            }
            4 -> {
                isFinished = true
                this.packetRainCountDownView?.release()
            }
            else -> {
                shouldShowBaojun = false
                this.packetRainCountDownView?.release()
            }
        }
        // Every status ends with exactly one BaojunStateEvent carrying the two flags set above.
        EventBusHelper.post(BaojunStateEvent(shouldShowBaojun, isFinished))
    }

    /**
     * 释放红包雨控件
     */
    fun releasePacketRainView() {
        // Releases only the countdown view; the seat views are left as they are.
        this.packetRainCountDownView?.release()
    }
}
