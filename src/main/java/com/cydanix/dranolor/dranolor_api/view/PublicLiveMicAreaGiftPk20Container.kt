/*
 * Lays out twenty mic seats for a gift PK live room, plus a packet-rain count-down view and a
 * family room entry, and keeps a map from mic number (1 to 20) to each seat view. bindAllData
 * walks the mic state list and, for each entry, resets, locks or binds a member to the seat whose
 * key equals mic_num. Each of those steps reinstalls a click listener that forwards the mic number
 * to the listener given through setItemOperateListener. The other public methods fan out to every
 * seat, some to all of them and some only to seats whose bound member id matches a target id.
 * onPacketRainInfoChanged turns a packet-rain progress status into count-down releases, a toast
 * and event-bus posts.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import app.auth5.AuthManager
import com.quararo.cydanix.dranolor.common.bean.LiveGiftPkInfoBean
import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainMemberInfo
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveMicAreaGiftPk20ContainerBinding
import com.cydanix.dranolor.dranolor_api.view.packetrain.PublicLivePacketRainCountDownView
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.skill.SkillBuffBean
import com.alrivio.core.common.data.skill.SkillReward
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.event.EventBusHelper
import app.event7.AssistResultEvent
import app.event7.PacketRainStartEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.pelvatec.DranoLorMemberListener
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.router2.Router
import app.event7.PacketRainStateEvent
import app.text.isNullish
import app.common2.ToastUtils

/**
 * Extends ConstraintLayout, and the JvmOverloads constructors let it be inflated from XML with or
 * without attributes and a default style.
 */
class PublicLiveMicAreaGiftPk20Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val TAG = "PublicLiveMicAreaGiftPk20Container"

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child; init then looks up
     * every seat inside binding.root.
     */
    val binding = PublicLiveMicAreaGiftPk20ContainerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Keys are mic numbers 1 to 20 filled in init, not zero-based positions: key 1 holds item0 and
     * key 20 holds item19. A value stays null if its seat id is absent from the layout, so every
     * caller uses safe calls.
     */
    private val mItemMap = HashMap<Int, PublicLiveEasyMicGiftPkItemView?>()

    /**
     * Receives seat clicks with the mic number; while it is null, clicks are dropped.
     */
    private var mOperateListener: DranoLorMemberListener? = null
    private var mView: View? = null

    private var packetRainCountDownView: PublicLivePacketRainCountDownView? = null

    private var familyRoomListEnterView: FamilyRoomListEnterView? = null

    /**
     * Holds the member list from the latest bindAllData call, replaced on every call.
     */
    private var mCurrentMemberList: List<DranoLorMember>? = null

    private var mCurrentMicStateList: List<PublicLiveMicStateInfo>? = null

    /**
     * Seat views are named by zero-based position; each one sits in mItemMap under its position
     * plus one.
     */
    var item0: PublicLiveEasyMicGiftPkItemView? = null
    var item1: PublicLiveEasyMicGiftPkItemView? = null
    var item2: PublicLiveEasyMicGiftPkItemView? = null
    var item3: PublicLiveEasyMicGiftPkItemView? = null
    var item4: PublicLiveEasyMicGiftPkItemView? = null
    var item5: PublicLiveEasyMicGiftPkItemView? = null
    var item6: PublicLiveEasyMicGiftPkItemView? = null
    var item7: PublicLiveEasyMicGiftPkItemView? = null
    var item8: PublicLiveEasyMicGiftPkItemView? = null
    var item9: PublicLiveEasyMicGiftPkItemView? = null

    var item10: PublicLiveEasyMicGiftPkItemView? = null
    var item11: PublicLiveEasyMicGiftPkItemView? = null
    var item12: PublicLiveEasyMicGiftPkItemView? = null
    var item13: PublicLiveEasyMicGiftPkItemView? = null
    var item14: PublicLiveEasyMicGiftPkItemView? = null
    var item15: PublicLiveEasyMicGiftPkItemView? = null
    var item16: PublicLiveEasyMicGiftPkItemView? = null
    var item17: PublicLiveEasyMicGiftPkItemView? = null
    var item18: PublicLiveEasyMicGiftPkItemView? = null
    var item19: PublicLiveEasyMicGiftPkItemView? = null

    private fun bindData(
        info: PublicLiveMicStateInfo?,
        member: DranoLorMember?,
        showIncome: Boolean,
        forceRefreshAvatar: Boolean = false,
        forceRefreshRelation: Boolean = false,
    ) {

        LogFacade.info(TAG, "bindData :: member${member?.nickname}")
        // A null info falls back to 0, which has no key in mItemMap, so the bind and listener
        // calls below do nothing.
        val micIndex = info?.mic_num ?: 0
        mItemMap[micIndex]?.bindData(
            member,
            showIncome,
            info,
            forceRefreshAvatar
        )
        // The listener is replaced on every bind and captures micIndex, so a click reports the mic
        // number used here together with whatever member and state the seat hands back.
        mItemMap[micIndex]?.setItemOperateListener(object : PublicLiveEasyMicGiftPkItemView.ItemOperateListener {
            override fun onItemClick(
                member: DranoLorMember?,
                micStateInfo: PublicLiveMicStateInfo?
            ) {
                mOperateListener?.clickRoot(micIndex, member, micStateInfo)
            }
        })
    }

    private fun initFamilyEnter() {
        familyRoomListEnterView?.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                val room = DranoLorState.currentRoom
                // A missing room, or a room id that is not a plain integer, yields family id 0.
                val familyId = room?.id?.toIntOrNull() ?: 0
                Router.route("/family/member/room").addParameter("family_id", familyId).addParameter("show_dialog", true)
                    .build()
            }
        })
    }

    /**
     * 锁麦
     */
    private fun lockTargetItem(info: PublicLiveMicStateInfo?) {
        val micIndex = info?.mic_num ?: 0
        // Passes the mic number and its zero-based position: mic_num 3 targets item2 with 3 and 2.
        // A null info reaches key 0 and nothing happens.
        mItemMap[micIndex]?.lock(micIndex, micIndex - 1, info, true)
        // Locking also resets the click listener, so a locked seat still reports clicks with its
        // mic number.
        mItemMap[micIndex]?.setItemOperateListener(object : PublicLiveEasyMicGiftPkItemView.ItemOperateListener {
            override fun onItemClick(
                member: DranoLorMember?,
                micStateInfo: PublicLiveMicStateInfo?
            ) {
                mOperateListener?.clickRoot(micIndex, member, micStateInfo)
            }
        })
    }

    /**
     * 重置坑位状态
     */
    private fun resetAllItem() {
        mItemMap.forEach {
            // Each seat is reset with its own key, key minus one, and the state info it already
            // holds, because no incoming state list supplies one.
            it.value?.resetData(it.key, it.key - 1, it.value?.getMMicStateInfo(), true)
            it.value?.setItemOperateListener(object : PublicLiveEasyMicGiftPkItemView.ItemOperateListener {
                override fun onItemClick(
                    member: DranoLorMember?,
                    micStateInfo: PublicLiveMicStateInfo?
                ) {
                    // it.key is captured per entry, so each seat reports its own mic number.
                    mOperateListener?.clickRoot(it.key, member, micStateInfo)
                }
            })
        }
    }

    /**
     * 重置坑位状态
     */
    private fun resetTargetItem(info: PublicLiveMicStateInfo?) {
        val micIndex = info?.mic_num ?: 0
        // Same key and position arguments as lockTargetItem: mic_num 5 resets item4 with 5 and 4.
        mItemMap[micIndex]?.resetData(micIndex, micIndex - 1, info, true)
        mItemMap[micIndex]?.setItemOperateListener(object : PublicLiveEasyMicGiftPkItemView.ItemOperateListener {
            override fun onItemClick(
                member: DranoLorMember?,
                micStateInfo: PublicLiveMicStateInfo?
            ) {
                mOperateListener?.clickRoot(micIndex, member, micStateInfo)
            }
        })
    }

    private var mSelfId: String? = null

    init {
        // The binding must be inflated before these lookups; the seats are found by id on the root
        // rather than through binding fields.
        mView = binding.root
        packetRainCountDownView =
            mView?.findViewById(ViewIds2.packet_rain_count_down_view)
        familyRoomListEnterView =
            mView?.findViewById(ViewIds2.family_room_list_enter_view)
        item0 = mView?.findViewById(
            ViewIds2.mic_item_0)
        item1 =
            mView?.findViewById(ViewIds2.mic_item_1)
        item2 =
            mView?.findViewById(ViewIds2.mic_item_2)
        item3 =
            mView?.findViewById(ViewIds2.mic_item_3)
        item4 =
            mView?.findViewById(ViewIds2.mic_item_4)
        item5 =
            mView?.findViewById(ViewIds2.mic_item_5)
        item6 =
            mView?.findViewById(ViewIds2.mic_item_6)
        item7 =
            mView?.findViewById(ViewIds2.mic_item_7)
        item8 =
            mView?.findViewById(ViewIds2.mic_item_8)
        item9 =
            mView?.findViewById(ViewIds2.mic_item_9)
        item10 =
            mView?.findViewById(ViewIds2.mic_item_10)
        item11 =
            mView?.findViewById(ViewIds2.mic_item_11)
        item12 =
            mView?.findViewById(ViewIds2.mic_item_12)
        item13 =
            mView?.findViewById(ViewIds2.mic_item_13)
        item14 =
            mView?.findViewById(ViewIds2.mic_item_14)
        item15 =
            mView?.findViewById(ViewIds2.mic_item_15)
        item16 =
            mView?.findViewById(ViewIds2.mic_item_16)
        item17 =
            mView?.findViewById(ViewIds2.mic_item_17)
        item18 =
            mView?.findViewById(ViewIds2.mic_item_18)
        item19 =
            mView?.findViewById(ViewIds2.mic_item_19)

        // Keys start at 1 so that the mic_num values read by bindData, lockTargetItem and
        // resetTargetItem address seats directly.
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
        // Runs after familyRoomListEnterView has been looked up, because initFamilyEnter attaches
        // its click handler through that field.
        initFamilyEnter()

        mSelfId = AuthManager.getUserId()
    }

    fun bindAllData(
        list: List<DranoLorMember>?,
        micStateList: List<PublicLiveMicStateInfo>?,
        showIncome: Boolean,
        forceRefreshAvatar: Boolean = false,
        forceRefreshRelation: Boolean = false
    ) {
        mCurrentMemberList = list
        mCurrentMicStateList = micStateList
        // A null or empty state list resets every seat and skips the per-mic loop; the show loop
        // below then runs zero times.
        if (micStateList.isNullOrEmpty()) {
            resetAllItem()
        } else {
            for (info in micStateList) {
                // A mic with no uid is treated as empty: state 2 locks it, any other state resets
                // it, and it is then still bound with a null member so the seat receives the state
                // info.
                if (info.uid.isNullish()) {
                    // state 为 2 时锁麦，否则重置
                    if (info.state != 2) {
                        resetTargetItem(info)
                    } else {
                        lockTargetItem(info)
                    }
                    bindData(
                        info,
                        null,
                        showIncome,
                        forceRefreshRelation = forceRefreshRelation
                    )
                } else {
                    // The member is found by id in the member list, the first match wins, and a
                    // null list gives no match.
                    val member = list?.firstOrNull { it.id == info.uid }
                    // A uid with no matching member is handled like an empty seat: reset, then
                    // bound with a null member.
                    if (member == null) {
                        resetTargetItem(info)
                        bindData(
                            info,
                            null,
                            showIncome,
                            forceRefreshRelation = forceRefreshRelation
                        )
                    } else {
                        bindData(info, member, showIncome, forceRefreshAvatar, forceRefreshRelation)
                    }
                }
            }
        }

        // Shows seats by count, not by mic_num: a list of 8 entries shows keys 1 to 8, whatever
        // mic numbers those entries carry. Seats beyond the count are not hidden here.
        for (index in 1..(micStateList?.size ?: 0)) {
            mItemMap[index]?.let { ViewUtils.show(it) }
        }
    }

    fun dismissAllGun() {
        mItemMap.forEach {
            it.value?.dismissAllGun()
        }
    }

    fun hiddenBuff(targetId: String?) {
        mItemMap.forEach {
            // Only seats with a non-nullish bound member id equal to targetId match, so a seat
            // with no bound member never matches.
            if (!(it.value?.getBindData()?.id?.isNullish() ?: true) && it.value?.getBindData()?.id == targetId) {
                it.value?.hiddenBuff()
            }
        }
    }

    /**
     * 刷新正在说话的用户所在麦位的声效
     *
     * @param speakIds 正在说话的用户id
     */
    fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {
        // Compares every speaking id with every seat, so a user bound to several seats gets the
        // effect on each; seats with no bound member never match a non-null id.
        speakIds.forEach { userId ->
            mItemMap.forEach {
                if (it.value?.getBindData()?.id == userId) {
                    it.value?.notifySoundEffect()
                }
            }
        }
    }

    fun onDestroy() {
        // Forwards teardown to every non-null seat; the packet-rain view is released separately
        // through releasePacketRainView.
        mItemMap.forEach { (t, u) ->
            u?.onDestroy()
        }
    }

    fun onPacketRainInfoChanged(
        info: PacketRainMemberInfo?,
        fromStartFalling: Boolean = false
    ) {
        LogFacade.info(TAG, "onPacketRainInfoChanged:: state::${info?.rain_data?.progress_status}")
        // Both flags start false and every branch sets them; the pair is always posted at the end
        // as a PacketRainStateEvent.
        var stopCount = false
        var showCount = false

        // 根据红包雨进度状态更新倒计时，并通知显示/停止状态
        when (info?.rain_data?.progress_status) {
            0 -> {
                showCount = false
                stopCount = false
                packetRainCountDownView?.release()
            }

            1 -> {
                showCount = true
                stopCount = false
                packetRainCountDownView?.release()
            }

            2 -> {
                showCount = true
                stopCount = true
                // The toast shows unless assisted is exactly true, so a null assisted also shows
                // it.
                if (info.assisted != true) {
                    val successString = LocaleManager.getString(StringRes2.packet_rain_success)
                    ToastUtils.show(successString)
                }
                EventBusHelper.post(PacketRainStartEvent())
            }

            3 -> {
                showCount = true
                stopCount = true
                packetRainCountDownView?.release()

                // Skipped when fromStartFalling is true; otherwise the event carries whether
                // assisted is exactly true, so null counts as false.
                if (!fromStartFalling) {
                    EventBusHelper.post(AssistResultEvent(info.assisted == true))
                }
            }

            4 -> {
                showCount = true
                stopCount = true
                packetRainCountDownView?.release()
            }

            5 -> {
                showCount = false
                stopCount = false
                packetRainCountDownView?.release()
            }

            else -> {
                showCount = false
                stopCount = false
                packetRainCountDownView?.release()
            }
        }
        // Status 1 posts (true, false), statuses 2 to 4 post (true, true), and status 0, status 5
        // or anything else posts (false, false).
        EventBusHelper.post(PacketRainStateEvent(showCount, stopCount))
    }

    fun releaseGtv() {
        mItemMap.forEach {
            it.value?.releaseGtv()
        }
    }

    fun releasePacketRainView() {
        // Releases only the packet-rain count-down view; the seats are untouched.
        packetRainCountDownView?.release()
    }

    fun setIncomeVisible(visible: Boolean) {
        mItemMap.forEach {
            it.value?.setIncomeVisible(visible)
        }
    }

    fun setItemOperateListener(itemOperateListener: DranoLorMemberListener?) {
        // Every click listener installed by bindData, lockTargetItem, resetTargetItem and
        // resetAllItem reads this field at click time, so setting it after binding still takes
        // effect.
        this.mOperateListener = itemOperateListener
    }

    @SuppressLint("SetTextI18n")
    fun setPkReceiveGiftCount(scope: CoroutineScope, c: List<LiveGiftPkInfoBean.SimpleMember>?, d: List<LiveGiftPkInfoBean.SimpleMember>?) {
        // Dispatchers.IO builds the id map and Dispatchers.Main applies the counts to the items;
        // the item updates run only after the map is complete.
        scope.launchSafe(Dispatchers.Main) {

            val uidMember = withContext(Dispatchers.IO) {
                val map = LinkedHashMap<Int, LiveGiftPkInfoBean.SimpleMember>().apply {

                    // Entries from c go in first and a d entry with the same id replaces it, so d
                    // wins on duplicates.
                    c?.forEach {
                        // runCatching skips an entry whose id conversion throws instead of
                        // aborting the whole map; entries with a null member_id are skipped too.
                        runCatching {
                            it.member_id?.let { k-> put(k.toInt(), it) }
                        }
                    }

                    d?.forEach {
                        runCatching {
                            it.member_id?.let { k->  put(k.toInt(), it) }
                        }
                    }
                }
                map
            }

            mItemMap.forEach {
                // A seat whose state has no member_id, or whose id is not in the map, gets 0.
                val receiveCount = uidMember[it.value?.getMMicStateInfo()?.member_id]?.pkRecvScore ?: 0L

                it.value?.setPkReceiveGiftCount(receiveCount)
            }
        }
    }

    fun showBuff(
        targetId: String?,
        buff: SkillBuffBean?,
    ) {
        mItemMap.forEach {
            // Uses the same matching as hiddenBuff: the seat needs a non-nullish bound id equal to
            // targetId.
            if (!(it.value?.getBindData()?.id?.isNullish() ?: true) && it.value?.getBindData()?.id == targetId) {
                it.value?.showBuff(buff)
            }
        }
    }

    fun showRandomExpression(
        targetId: String?,
        svgaName: String?,
        resultResId: Int?,
        gifUrl: String? = null,
    ) {
        mItemMap.forEach {
            // Same matching again, so an empty seat never plays the expression even when targetId
            // is null.
            if (!(it.value?.getBindData()?.id?.isNullish() ?: true) && it.value?.getBindData()?.id == targetId) {
                it.value?.showRandomExpression(svgaName, resultResId, gifUrl)
            }
        }
    }

    /**
     * 技能奖励动效分发到目标用户所在的麦位上
     */
    fun showSkillRewardAnim(
        targetId: String,
        rewardList: List<SkillReward>,
        lifecycleScope: LifecycleCoroutineScope,
        root: ViewGroup?,
    ) {
        mItemMap.forEach {
            val itemId = it.value?.getBindData()?.id
            // Same matching as showBuff; because targetId is non-null, only seats bound to that
            // exact id run the animation.
            if (!itemId.isNullish() && itemId == targetId) {
                it.value?.showSkillRewardAnim(
                    targetId,
                    rewardList,
                    lifecycleScope,
                    root
                )
            }
        }
    }
}
