/*
 * Lays out fourteen mic seat views and ten connector views that link neighbouring seats, and keeps
 * them in step with the room's seat and member data. bindAllData walks the mic state list and
 * matches each seat's uid against the member list. It then resets, locks or fills the seat view
 * found by mic_num in mItemMap, copies each seat's bound member into the sides of the connectors
 * in mIntimacyMap, and shows or hides each connector after a relation lookup. The id-based effect
 * methods read the members bound by the last bindAllData call, so they only reach seats bound
 * before them. Seat clicks go to whatever listener setItemOperateListener last stored, and packet
 * rain status changes are turned into event bus posts.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.auth5.AuthManager
import app.common2.ToastUtils
import app.event.EventBusHelper
import app.event5.BaojunStateEvent
import app.event7.AssistResultEvent
import app.event7.PacketRainStartEvent
import app.dranolor.floatview.RalrirelCache
import app.dranolor.floatview.IntimacyRelationCache
import app.dranolor.state.DranoLorState
import app.pelvatec.DranoLorMemberListener
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.router2.Router
import app.text.isNullish
import app.util5.dp2px
import app.util5.dpToPx
import com.cydanix.hiddenLockView
import com.cydanix.showLockView
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainMemberInfo
import com.cydanix.dranolor.dranolor_api.view.packetrain.PublicLivePacketRainCountDownView
import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.skill.SkillBuffBean
import com.alrivio.core.common.listeners.NoDoubleClickListener

/**
 * Seat keys run 1 to 14 and connector keys 1 to 10; only init fills the two maps, so a lookup by
 * any other key does nothing.
 */
class PublicLiveFamilyFourteenMicContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    internal val TAG: String = "PublicLiveFamilyNineMicContainer"
    private var mOperateListener: DranoLorMemberListener? = null
    /**
     * Connector key to view: 1 links seats 1 and 2, 2 to 4 link seats 3-4, 4-5 and 5-6, 5 to 7
     * link seats 7-8, 8-9 and 9-10, and 8 to 10 link seats 11-12, 12-13 and 13-14.
     */
    private var mIntimacyMap: HashMap<Int, PublicLiveIntimacyConnectView?> = hashMapOf()
    /**
     * Keyed by mic_num starting at 1, so key k holds the view named item(k-1); key 0 is never
     * filled.
     */
    private var mItemMap: HashMap<Int, PublicLiveEasyMicItemView?> = hashMapOf()

    private var mView: View? = null
    private var packetRainCountDownView: PublicLivePacketRainCountDownView? = null
    private var familyRoomListEnterView: FamilyRoomListEnterView? = null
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
    var item10: PublicLiveEasyMicItemView? = null
    var item11: PublicLiveEasyMicItemView? = null
    var item12: PublicLiveEasyMicItemView? = null
    var item13: PublicLiveEasyMicItemView? = null
    private var clIntimacyTop: ConstraintLayout? = null
    private var clIntimacyCenter: ConstraintLayout? = null
    private var clIntimacyBottom: ConstraintLayout? = null
    private var mSelfId: String? = null
    private var flIntimacy01: PublicLiveIntimacyConnectView? = null//1
    private var flIntimacy23: PublicLiveIntimacyConnectView? = null//2
    private var flIntimacy34: PublicLiveIntimacyConnectView? = null//3
    private var flIntimacy45: PublicLiveIntimacyConnectView? = null//4
    private var flIntimacy67: PublicLiveIntimacyConnectView? = null//5
    private var flIntimacy78: PublicLiveIntimacyConnectView? = null//6
    private var flIntimacy89: PublicLiveIntimacyConnectView? = null//7
    private var flIntimacy10_11: PublicLiveIntimacyConnectView? = null//8
    private var flIntimacy11_12: PublicLiveIntimacyConnectView? = null//9
    private var flIntimacy12_13: PublicLiveIntimacyConnectView? = null//10

    /**
     * Shows a connector only when both of its sides hold a member, then fills it from
     * IntimacyRelationCache; the sides must already have been copied from the seats by
     * bindAllData.
     */
    private fun bindAllRelations() {
        LogFacade.info(TAG, "bindAllRelations")
        mIntimacyMap.forEach {
            val flIntimacy = it.value
            val key = it.key
            LogFacade.info(
                TAG,
                "bindAllRelations::flIntimacy${key}::left=${flIntimacy?.mLeftMember?.nickname},right=${flIntimacy?.mRightMember?.nickname}"
            )
            // A connector with an empty seat on either side is hidden rather than left showing an
            // old relation.
            if (flIntimacy != null && flIntimacy.mLeftMember != null && flIntimacy.mRightMember != null) {
                flIntimacy.visibility = View.VISIBLE
                // The bind happens in the callback and ignores success, so whatever returnData
                // holds replaces the connector's contents even when the lookup fell back to a
                // default.
                IntimacyRelationCache.queryPairRelation(
                    Pair(
                        flIntimacy.mLeftMember, flIntimacy.mRightMember
                    )
                ) { success, returnDefault, returnData ->
                    flIntimacy.bind(returnData)

                    LogFacade.info(
                        TAG,
                        "bindAllRelations::flIntimacy${key} show::success:$success,cached:${returnDefault}"
                    )
                }
            } else {
                flIntimacy?.visibility = View.GONE
                LogFacade.info(TAG, "bindAllRelations::flIntimacy${key} gone")
            }
        }
    }

    /**
     * Rebinds every seat from the server lists and then recomputes the connectors;
     * forceRefreshAvatar only reaches seats whose uid matched a member, while empty or locked
     * seats are bound with the default.
     */
    fun bindAllData(
        list: MutableList<DranoLorMember>?,
        micStateList: MutableList<PublicLiveMicStateInfo>?,
        showIncome: Boolean,
        forceRefreshAvatar: Boolean = false,
        forceRefreshRelation: Boolean = false
    ) {
        mCurrentMemberList = list
        mCurrentMicStateList = micStateList
        // A null or empty state list clears every seat with its own last state instead of walking
        // the list.
        if (!micStateList.isNullOrEmpty()) {
            micStateList.forEach {
                if (it.uid.isNullish().not()) {
                    // The first member whose id equals the seat uid wins; with no match the seat
                    // is reset and then bound with a null member, as if empty.
                    val member = list?.find { data ->
                        return@find data.id == it.uid
                    }
                    if (member != null) {
                        bindData(it, member, showIncome, forceRefreshAvatar, forceRefreshRelation)
                    } else {
                        resetTargetItem(it)
                        bindData(
                            it,
                            null,
                            showIncome,
                            forceRefreshRelation = forceRefreshRelation
                        )

                    }
                } else {
                    // A seat with no uid is locked only when its state is 2; every other state
                    // resets it, and either way it is then bound with a null member.
                    if (it.state != 2) {
                        resetTargetItem(it)
                    } else {
                        lockTargetItem(it)
                    }
                    bindData(it, null, showIncome, forceRefreshRelation = forceRefreshRelation)
                }
            }
        } else {
            resetAllItem()
        }
        // Hides the lock overlay on seats 1 up to the list size; with 9 entries seats 1 to 9 lose
        // it and seats 10 to 14 keep the overlay set in init.
        for (index in 0 until (micStateList?.size ?: 0)) {
            mItemMap[index + 1]?.hiddenLockView()
        }
        // The pairs copied here must match the layout of the connector views; they are read back
        // from the seats so that a seat reset above leaves its connectors without a member.
        mIntimacyMap[1]?.mLeftMember = mItemMap[1]?.getBindData()
        mIntimacyMap[1]?.mRightMember = mItemMap[2]?.getBindData()

        mIntimacyMap[2]?.mLeftMember = mItemMap[3]?.getBindData()
        mIntimacyMap[2]?.mRightMember = mItemMap[4]?.getBindData()

        mIntimacyMap[3]?.mLeftMember = mItemMap[4]?.getBindData()
        mIntimacyMap[3]?.mRightMember = mItemMap[5]?.getBindData()

        mIntimacyMap[4]?.mLeftMember = mItemMap[5]?.getBindData()
        mIntimacyMap[4]?.mRightMember = mItemMap[6]?.getBindData()

        mIntimacyMap[5]?.mLeftMember = mItemMap[7]?.getBindData()
        mIntimacyMap[5]?.mRightMember = mItemMap[8]?.getBindData()

        mIntimacyMap[6]?.mLeftMember = mItemMap[8]?.getBindData()
        mIntimacyMap[6]?.mRightMember = mItemMap[9]?.getBindData()

        mIntimacyMap[7]?.mLeftMember = mItemMap[9]?.getBindData()
        mIntimacyMap[7]?.mRightMember = mItemMap[10]?.getBindData()

        mIntimacyMap[8]?.mLeftMember = mItemMap[11]?.getBindData()
        mIntimacyMap[8]?.mRightMember = mItemMap[12]?.getBindData()

        mIntimacyMap[9]?.mLeftMember = mItemMap[12]?.getBindData()
        mIntimacyMap[9]?.mRightMember = mItemMap[13]?.getBindData()

        mIntimacyMap[10]?.mLeftMember = mItemMap[13]?.getBindData()
        mIntimacyMap[10]?.mRightMember = mItemMap[14]?.getBindData()

        // A forced refresh reloads relations first and then rebinds, whatever the load result.
        // Otherwise cached relations are used straight away.
        if (forceRefreshRelation) {
            refreshAllRelations()
        } else {
            bindAllRelations()
        }
    }

    private var mCurrentMicStateList: MutableList<PublicLiveMicStateInfo>? = null
    private var mCurrentMemberList: List<DranoLorMember>? = null
    /**
     * Binds one seat by mic_num and replaces its click listener so every callback reports that
     * mic_num to mOperateListener.
     */
    private fun bindData(
        item: PublicLiveMicStateInfo?,
        bindData: DranoLorMember?,
        isIncomeVisible: Boolean,
        forceRefreshAvatar: Boolean = false,
        forceRefreshRelation: Boolean = false
    ) {
        LogFacade.info(TAG, "bindData :: member" + bindData?.nickname)
        // The two buttons exclude each other; for another user who is neither playmate nor cp only
        // add partner shows, for a playmate who is not yet a cp only add cp shows, and for self, a
        // cp or an empty seat neither shows.
        val isShowAddPartner: Boolean =
            bindData != null && bindData.id != AuthManager.userId && !checkIsMyPlaymate(bindData) && !checkIsMyCp(
                bindData
            )
        val isShowAddCp =
            bindData != null && bindData.id != AuthManager.userId && checkIsMyPlaymate(bindData) && !checkIsMyCp(
                bindData
            )

        // A null item or a mic_num outside 1 to 14 matches no seat, so nothing is bound or hooked
        // up.
        val index = item?.mic_num ?: 0
        mItemMap[index]?.bindData(
            bindData, isIncomeVisible,
            item, forceRefreshAvatar, isShowAddPartner, isShowAddCp
        )
        // The listener reads mOperateListener when a click happens, so a listener set later still
        // receives clicks, and a null one drops them.
        mItemMap[index]?.setItemOperateListener(object :
            PublicLiveEasyMicItemView.ItemOperateListener {
            override fun onAvatarClick(member: DranoLorMember?, item: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(index, member, item)
            }

            override fun onAddPartnerClick(
                member: DranoLorMember?,
                mAddPartner: TextView?
            ) {
                mOperateListener?.clickAddPartner(index, member, mAddPartner)
            }

            override fun onAddCpClick(member: DranoLorMember?) {
                mOperateListener?.clickAddCp(index, member)
            }
        })
    }

    /**
     * Cp means a RalrirelCache.getRalrirelFriends() entry keyed by the member id with intimacy_relation 1.
     */
    private fun checkIsMyCp(member: DranoLorMember): Boolean {
        return RalrirelCache.getRalrirelFriends().entries.find {
            return@find it.value.intimacy_relation == 1 && it.key == member.id
        } != null
    }

    /**
     * Matches on member_id, while checkIsMyCp matches on id, so both fields of the member must be
     * filled for the two checks to agree.
     */
    private fun checkIsMyPlaymate(member: DranoLorMember): Boolean {
        return RalrirelCache.getPlaymateUsers().find {
            return@find it.user?.member_id == member.member_id
        } != null
    }

    /**
     * Opens the family member room route for the current room.
     */
    private fun initFamilyEnter() {
        familyRoomListEnterView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // A current room id that is missing or does not parse as an Int is sent as
                // family_id 0.
                Router.route("/family/member/room")
                    .addParameter(
                        "family_id",
                        DranoLorState.currentRoom?.id?.toIntOrNull() ?: 0
                    )
                    .addParameter("show_dialog", true).build()
            }
        })
    }

    /**
     * Locks the seat for this mic_num, passing mic_num and mic_num minus one; for mic_num 3 that
     * is 3 and 2.
     */
    private fun lockTargetItem(item: PublicLiveMicStateInfo?) {
        val index = item?.mic_num ?: 0
        mItemMap[index]?.lock(index, index - 1, item, true)
        // Only the avatar click is forwarded; the interface's other callbacks keep their default
        // bodies, so a locked seat cannot raise add partner or add cp.
        mItemMap[index]?.setItemOperateListener(object :
            PublicLiveEasyMicItemView.ItemOperateListener {
            override fun onAvatarClick(
                member: DranoLorMember?,
                item: PublicLiveMicStateInfo?
            ) {
                mOperateListener?.clickRoot(index, member, item)
            }
        })
    }

    /**
     * Clears the seat for this mic_num with the same index pair as lockTargetItem and, likewise,
     * forwards only avatar clicks.
     */
    private fun resetTargetItem(item: PublicLiveMicStateInfo?) {
        val index = item?.mic_num ?: 0
        mItemMap[index]?.resetData(index, index - 1, item, true)
        mItemMap[index]?.setItemOperateListener(object :
            PublicLiveEasyMicItemView.ItemOperateListener {
            override fun onAvatarClick(
                member: DranoLorMember?,
                item: PublicLiveMicStateInfo?
            ) {
                mOperateListener?.clickRoot(index, member, item)
            }
        })
    }

    /**
     * Inflates the layout into this view, finds the seats and connectors and fills both maps;
     * every later method depends on these lookups, so a view id missing from the layout leaves a
     * null entry that the callers skip.
     */
    init {
        mView = inflate(context, R.layout.item_live_nine_mic_price, this)
        packetRainCountDownView = mView?.findViewById(R.id.live_packet_rain_count_down)
        familyRoomListEnterView = mView?.findViewById(R.id.view_family_enter)
        item0 = mView?.findViewById(R.id.view_live_mic_nine_item_0)
        item1 = mView?.findViewById(R.id.view_live_mic_nine_item_1)
        item2 = mView?.findViewById(R.id.view_live_mic_nine_item_2)
        item3 = mView?.findViewById(R.id.view_live_mic_nine_item_3)
        item4 = mView?.findViewById(R.id.view_live_mic_nine_item_4)
        item5 = mView?.findViewById(R.id.view_live_mic_nine_item_5)
        item6 = mView?.findViewById(R.id.view_live_mic_nine_item_6)
        item7 = mView?.findViewById(R.id.view_live_mic_nine_item_7)
        item8 = mView?.findViewById(R.id.view_live_mic_nine_item_8)
        item9 = mView?.findViewById(R.id.view_live_mic_nine_item_9)
        item10 = mView?.findViewById(R.id.view_live_mic_nine_item_10)
        item11 = mView?.findViewById(R.id.view_live_mic_nine_item_11)
        item12 = mView?.findViewById(R.id.view_live_mic_nine_item_12)
        item13 = mView?.findViewById(R.id.view_live_mic_nine_item_13)
        // The mic_num offset starts here: key 1 is item0 and key 14 is item13.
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

        //头像尺寸适配
        for (item in mItemMap.entries.iterator()) {
            // Sizing is applied to every seat once, at 58 dp avatars with 9 dp horizontal padding.
            item.value?.setAvatarSize(58.dpToPx())
            item.value?.avatarView()?.setAvatarMargin(0, 0)
            item.value?.avatarView()?.setPadding(9.dp2px(), 0)


            //设置关闭的mic图标
            val layoutParams =
                item.value?.micCloseView()?.layoutParams as? ViewGroup.MarginLayoutParams
            // The closed mic icon is set to 12 by 12 dp with an 8 dp end margin, but only when its
            // layout params are margin params.
            layoutParams?.setMarginEnd(8.dpToPx())
            layoutParams?.width = 12.dpToPx()
            layoutParams?.height = 12.dpToPx()
            item.value?.micCloseView()?.layoutParams = layoutParams
            // Every seat starts with its lock overlay shown; bindAllData hides it for as many
            // seats as the state list has entries.
            item.value?.showLockView()
        }

        clIntimacyTop = mView?.findViewById(R.id.cl_intimacy_top)
        clIntimacyCenter = mView?.findViewById(R.id.cl_intimacy_center)
        clIntimacyBottom = mView?.findViewById(R.id.cl_intimacy_bottom)
        initFamilyEnter()

        mSelfId = AuthManager.userId



        flIntimacy01 = mView?.findViewById(R.id.view_intimacy_01)
        flIntimacy23 = mView?.findViewById(R.id.view_intimacy_23)
        flIntimacy34 = mView?.findViewById(R.id.view_intimacy_34)
        flIntimacy45 = mView?.findViewById(R.id.view_intimacy_45)

        flIntimacy67 = mView?.findViewById(R.id.view_intimacy_67)
        flIntimacy78 = mView?.findViewById(R.id.view_intimacy_78)
        flIntimacy89 = mView?.findViewById(R.id.view_intimacy_89)

        flIntimacy10_11 = mView?.findViewById(R.id.view_intimacy_10_11)
        flIntimacy11_12 = mView?.findViewById(R.id.view_intimacy_11_12)
        flIntimacy12_13 = mView?.findViewById(R.id.view_intimacy_12_13)

        // These keys must match the seat pairs wired in bindAllData.
        mIntimacyMap[1] = flIntimacy01
        mIntimacyMap[2] = flIntimacy23
        mIntimacyMap[3] = flIntimacy34
        mIntimacyMap[4] = flIntimacy45

        mIntimacyMap[5] = flIntimacy67
        mIntimacyMap[6] = flIntimacy78
        mIntimacyMap[7] = flIntimacy89

        mIntimacyMap[8] = flIntimacy10_11
        mIntimacyMap[9] = flIntimacy11_12
        mIntimacyMap[10] = flIntimacy12_13

    }

    /**
     * Stored without wrapping; the seat listeners built in bindData, lockTargetItem,
     * resetTargetItem and resetAllItem read it on each click.
     */
    fun setItemOperateListener(itemOperateListener: DranoLorMemberListener?) {
        mOperateListener = itemOperateListener
    }

    fun showRandomExpression(
        targetId: String?,
        svgaName: String?,
        resultResId: Int?,
        gifUrl: String? = null
    ) {
        // Seats whose bound id is nullish are skipped, so a nullish targetId matches no seat; if
        // two seats hold the same id, both play the expression.
        mItemMap.forEach {
            if (it.value?.getBindData()?.id.isNullish().not()) {
                if (it.value?.getBindData()?.id == targetId) {
                    it.value?.showRandomExpression(
                        svgaName,
                        resultResId,
                        gifUrl
                    )
                }
            }
        }
    }

    /**
     * Uses the same id match as showRandomExpression, so the buff reaches only seats bound to
     * targetId.
     */
    fun showBuff(targetId: String?, buff: SkillBuffBean?) {
        mItemMap.forEach {
            if (it.value?.getBindData()?.id.isNullish().not()) {
                if (it.value?.getBindData()?.id == targetId) {
                    it.value?.showBuff(buff)
                }
            }
        }
    }

    fun hiddenBuff(targetId: String?) {
        mItemMap.forEach {
            if (it.value?.getBindData()?.id.isNullish().not()) {
                if (it.value?.getBindData()?.id == targetId) {
                    it.value?.hiddenBuff()
                }
            }
        }
    }

    /**
     * Each speaker id scans all fourteen seats; a seat with no member has a null id and never
     * matches, and an id listed twice notifies its seat twice.
     */
    fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {
        speakIds.forEach { speakId ->
            mItemMap.forEach {
                if (it.value?.getBindData()?.id == speakId) {
                    it.value?.notifySoundEffect()
                }
            }
        }
    }

    /**
     * Forwards destroy to every seat; the packet rain view is released separately by
     * releasePacketRainView.
     */
    fun onDestroy() {
        mItemMap.forEach {
            it.value?.onDestroy()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun releasePacketRainView() {
        packetRainCountDownView?.release()
    }

    fun setIncomeVisible(visible: Boolean) {
        mItemMap.forEach {
            it.value?.setIncomeVisible(visible)
        }
    }

    /**
     * Maps progress_status to actions and always ends with a BaojunStateEvent carrying two flags;
     * a null info or unknown status takes the else branch.
     */
    fun onPacketRainInfoChanged(packetRainMemberInfo: PacketRainMemberInfo?, fromStartFalling: Boolean = false) {
        LogFacade.info(TAG, "onPacketRainInfoChanged:: state::" + packetRainMemberInfo?.rain_data?.progress_status)
        var isShowUpTimeCountDown = true
        var isRedPacketRainProgressReady = false
        // Traced flags as countdown, ready: 0 gives false, false; 1 gives true, false; 2, 3 and 4
        // give true, true; anything else gives false, false. Every status but 2 releases the
        // countdown view.
        when (packetRainMemberInfo?.rain_data?.progress_status) {
            0 -> {
                packetRainCountDownView?.release()
                isShowUpTimeCountDown = false
            }

            1 -> {
                packetRainCountDownView?.release()
            }

            // The assist toast appears when assisted is false or null, and the start event is
            // posted for every status 2 update.
            2 -> {
                if (packetRainMemberInfo?.assisted != true) {
                    ToastUtils.showTextToast(
                        LocaleManager.getString2(StringRes2.packetRainAssistTip)
                    )
                }
                EventBusHelper.post2(
                    PacketRainStartEvent()
                )
                isRedPacketRainProgressReady = true
            }

            // fromStartFalling suppresses the assist result event, so only a status 3 update not
            // triggered by the fall start reports the assist outcome.
            3 -> {
                packetRainCountDownView?.release()
                if (!fromStartFalling) {
                    EventBusHelper.post2(AssistResultEvent(packetRainMemberInfo?.assisted == true))
                }
                isRedPacketRainProgressReady = true
            }

            4 -> {
                isRedPacketRainProgressReady = true
                packetRainCountDownView?.release()
            }

            else -> {
                // Also reached when packetRainMemberInfo itself is null.
                packetRainCountDownView?.release()
                isShowUpTimeCountDown = false
            }
        }
        // Posted on every call, including repeated ones with the same status, so listeners must
        // tolerate duplicates.
        EventBusHelper.post2(
            BaojunStateEvent(
                isShowUpTimeCountDown,
                isRedPacketRainProgressReady
            )
        )
    }

    /**
     * Forwards to every seat, including empty ones.
     */
    fun releaseGtv() {
        mItemMap.forEach {
            it.value?.releaseGtv()
        }
    }


    /**
     * Seats shared by two connectors are added once per connector, so ids can repeat. With all
     * seats filled, seat 4 appears for connectors 2 and 3. On a failed load connectors are still
     * rebound, so their visibility follows the current seats.
     */
    private fun refreshAllRelations() {
        val memberIds = arrayListOf<String?>()
        mIntimacyMap.forEach {
            val flIntimacy = it.value
            if (flIntimacy != null && flIntimacy.mLeftMember != null && flIntimacy.mRightMember != null) {
                memberIds.add(flIntimacy.mLeftMember?.id)
                memberIds.add(flIntimacy.mRightMember?.id)
            }
        }
        // Null ids are dropped here, so a connector whose members lack ids adds nothing to the
        // load yet is still shown once bindAllRelations runs.
        IntimacyRelationCache.loadRelations(memberIds.filterNotNull()) { _, _ ->
            bindAllRelations()
        }
    }

    /**
     * Clears all fourteen seats, passing each seat its own key, key minus one and the state info
     * it already holds, since no new state list is available.
     */
    private fun resetAllItem() {
        mItemMap.forEach {
            it.value?.resetData(it.key, it.key - 1, it.value?.getMMicStateInfo(), true)
            it.value?.setItemOperateListener(object :
                PublicLiveEasyMicItemView.ItemOperateListener {
                override fun onAvatarClick(
                    member: DranoLorMember?,
                    item: PublicLiveMicStateInfo?
                ) {
                    // it.key is read at click time from this entry, so each seat reports its own
                    // key.
                    mOperateListener?.clickRoot(it.key, member, item)
                }
            })
        }
    }
}
