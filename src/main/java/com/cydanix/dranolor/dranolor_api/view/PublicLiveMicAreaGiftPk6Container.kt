/*
 * Lays out six mic seat views, a packet rain countdown view and a family room entry, and keeps the
 * seats in step with the room's seat states and member list. bindAllData walks each seat state and
 * locks, resets or binds the seat whose number matches mic_num. Every bind, lock or reset gives
 * that seat a new click listener, which forwards the seat number to whatever
 * DranoLorMemberListener is set at click time. Buff, expression, reward and sound calls reach
 * seats by the id of the member bound to them. Packet rain progress is turned into event bus
 * posts, and PK scores are gathered off the main thread before being written to the seats.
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
import app.common2.ToastUtils
import app.event.EventBusHelper
import app.event5.BaojunStateEvent
import app.event7.AssistResultEvent
import app.event7.PacketRainStartEvent
import app.dranolor.state.DranoLorState
import app.pelvatec.DranoLorMemberListener
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.router2.Router
import app.text.isNullish
import com.quararo.cydanix.dranolor.common.bean.LiveGiftPkInfoBean
import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainMemberInfo
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveMicAreaGiftPk6ContainerBinding
import com.cydanix.dranolor.dranolor_api.view.packetrain.PublicLivePacketRainCountDownView
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.skill.SkillBuffBean
import com.alrivio.core.common.data.skill.SkillReward
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.listeners.NoDoubleClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PublicLiveMicAreaGiftPk6Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val TAG = "PublicLiveMicAreaGiftPk6Container"
    val binding =
        PublicLiveMicAreaGiftPk6ContainerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Keys are seat numbers 1 to 6, matching mic_num in PublicLiveMicStateInfo. Key 0 is never
     * filled, so a state with no mic_num finds no seat and is ignored.
     */
    private val mItemMap =
        hashMapOf<Int, PublicLiveEasyMicGiftPkItemView?>()

    private var mView: View? = null
    private var packetRainCountDownView: PublicLivePacketRainCountDownView? = null
    private var familyRoomListEnterView: FamilyRoomListEnterView? = null
    var item0: PublicLiveEasyMicGiftPkItemView? = null
    var item1: PublicLiveEasyMicGiftPkItemView? = null
    var item2: PublicLiveEasyMicGiftPkItemView? = null
    var item3: PublicLiveEasyMicGiftPkItemView? = null
    var item4: PublicLiveEasyMicGiftPkItemView? = null
    var item5: PublicLiveEasyMicGiftPkItemView? = null
    private var mOperateListener: DranoLorMemberListener? = null

    /**
     * Read once during construction, so it does not follow a later change of signed-in user.
     */
    private var mSelfId: String? = null

    init {
        mView = binding.root
        packetRainCountDownView = mView?.findViewById(ViewIds2.packet_rain_count_down_view)
        familyRoomListEnterView = mView?.findViewById(ViewIds2.family_room_list_enter_view)
        item0 = mView?.findViewById(ViewIds2.mic_item_1)
        item1 = mView?.findViewById(ViewIds2.mic_item_2)
        item2 = mView?.findViewById(ViewIds2.mic_item_3)
        item3 = mView?.findViewById(ViewIds2.mic_item_4)
        item4 = mView?.findViewById(ViewIds2.mic_item_5)
        item5 = mView?.findViewById(ViewIds2.mic_item_6)

        mItemMap[1] = item0
        mItemMap[2] = item1
        mItemMap[3] = item2
        mItemMap[4] = item3
        mItemMap[5] = item4
        mItemMap[6] = item5
        initFamilyEnter()

        mSelfId = AuthManager.getUserId()
    }

    /**
     * The last lists passed to bindAllData, kept as given, including null.
     */
    private var mCurrentMemberList: List<DranoLorMember>? = null
    private var mCurrentMicStateList: List<PublicLiveMicStateInfo>? = null

    private fun bindData(
        s: PublicLiveMicStateInfo?,
        member: DranoLorMember?,
        showIncome: Boolean,
        forceRefreshAvatar: Boolean = false,
        forceRefreshRelation: Boolean = false
    ) {
        LogFacade.info(TAG, "bindData :: member" + member?.nickname)
        // A null state or a missing mic_num gives 0, which matches no seat, so both calls below do
        // nothing.
        val index = s?.mic_num ?: 0
        mItemMap[index]?.bindData(member, showIncome, s, forceRefreshAvatar)
        // A new listener is set on every bind. It reads mOperateListener when clicked, so a
        // listener set later through setItemOperateListener still gets the click.
        mItemMap[index]?.setItemOperateListener(object :
            PublicLiveEasyMicGiftPkItemView.ItemOperateListener {
            override fun onItemClick(
                member: DranoLorMember?,
                info: PublicLiveMicStateInfo?
            ) {
                mOperateListener?.clickRoot(index, member, info)
            }
        })
    }

    /**
     * A non-double-click listener on the family entry opens the family member room route with a
     * dialog flag.
     */
    private fun initFamilyEnter() {
        familyRoomListEnterView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val roomInfo = DranoLorState.currentRoom
                // The room id must parse as an Int. A missing room or a non-numeric id sends 0 as
                // family_id.
                val roomId = roomInfo?.id?.toIntOrNull() ?: 0
                Router.route("/family/member/room")
                    .addParameter("family_id", roomId)
                    .addParameter("show_dialog", true)
                    .build()
            }
        })
    }

    private fun lockTargetItem(s: PublicLiveMicStateInfo?) {
        val index = s?.mic_num ?: 0
        // The seat gets both its number and that number minus one, e.g. mic_num 3 calls lock(3, 2,
        // s, true).
        mItemMap[index]?.lock(index, index - 1, s, true)
        mItemMap[index]?.setItemOperateListener(object :
            PublicLiveEasyMicGiftPkItemView.ItemOperateListener {
            override fun onItemClick(
                member: DranoLorMember?,
                info: PublicLiveMicStateInfo?
            ) {
                mOperateListener?.clickRoot(index, member, info)
            }
        })
    }

    /**
     * Used when bindAllData gets no seat states. Each seat is reset with the mic state it already
     * holds, since no new state is available.
     */
    private fun resetAllItem() {
        for (entry in mItemMap.entries) {
            entry.value?.resetData(
                entry.key,
                entry.key - 1,
                entry.value?.getMMicStateInfo(),
                true
            )
            entry.value?.setItemOperateListener(object :
                PublicLiveEasyMicGiftPkItemView.ItemOperateListener {
                override fun onItemClick(
                    member: DranoLorMember?,
                    info: PublicLiveMicStateInfo?
                ) {
                    mOperateListener?.clickRoot(entry.key, member, info)
                }
            })
        }
    }

    /**
     * Same number and number-minus-one pairing as lockTargetItem, but it clears the seat instead
     * of locking it.
     */
    private fun resetTargetItem(s: PublicLiveMicStateInfo?) {
        val index = s?.mic_num ?: 0
        mItemMap[index]?.resetData(index, index - 1, s, true)
        mItemMap[index]?.setItemOperateListener(object :
            PublicLiveEasyMicGiftPkItemView.ItemOperateListener {
            override fun onItemClick(
                member: DranoLorMember?,
                info: PublicLiveMicStateInfo?
            ) {
                mOperateListener?.clickRoot(index, member, info)
            }
        })
    }

    /**
     * Entry point for refreshing all seats from the server's seat states and the member list.
     * Members are matched to seats by id equal to the state's uid.
     */
    fun bindAllData(
        list: List<DranoLorMember>?,
        micStateList: List<PublicLiveMicStateInfo>?,
        showIncome: Boolean,
        forceRefreshAvatar: Boolean = false,
        forceRefreshRelation: Boolean = false
    ) {
        mCurrentMemberList = list
        mCurrentMicStateList = micStateList

        if (micStateList.isNullOrEmpty()) {
            resetAllItem()
        } else
            for (each in micStateList) {
                // A seat with no occupant is locked when state is 2 and reset for any other state.
                // It is then bound with a null member, so its income display and state still
                // update.
                if (isNullish(each.uid)) {
                    if (each.state == 2) {
                        lockTargetItem(each)
                    } else resetTargetItem(each)
                    bindData(each, null, showIncome, false, forceRefreshRelation)
                    continue
                }

                var targetMember: DranoLorMember? = null

                // Linear search, and the first member whose id matches wins. A null or empty list
                // leaves every occupied seat treated as vacated.
                if (!list.isNullOrEmpty()) {
                    for (m in list) {
                        if (m.id == each.uid) {
                            targetMember = m
                            break
                        }
                    }
                }

                if (targetMember != null) {
                    // 还在麦上
                    bindData(
                        each,
                        targetMember,
                        showIncome,
                        forceRefreshAvatar,
                        forceRefreshRelation
                    )
                } else {
                    // 人下麦了，需要重置麦上的信息
                    resetTargetItem(each)
                    bindData(each, null, showIncome, false, forceRefreshRelation)
                }
            }
        // This only shows seats; it never hides them. Four states show seats 1 to 4 and leave
        // seats 5 and 6 as they were.
        for (i in 0 until (micStateList?.size ?: 0)) {
            mItemMap[i + 1]?.let { ViewUtils.show(it) }
        }
    }

    fun dismissAllGun() {
        for (entry in mItemMap.entries) {
            entry.value?.dismissAllGun()
        }
    }

    /**
     * A seat matches only when its bound member id is not nullish and equals targetId, so a
     * nullish targetId never reaches any seat.
     */
    fun hiddenBuff(targetId: String?) {
        for (entry in mItemMap.entries) {
            if (!isNullish(entry.value?.getBindData()?.id) && entry.value?.getBindData()?.id == targetId) {
                entry.value?.hiddenBuff()
            }
        }
    }

    /**
     * Every id is checked against every seat, so an id listed twice triggers the same seat's
     * effect twice.
     */
    fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {
        for (each in speakIds) {
            for (entry in mItemMap.entries) {
                if (entry.value?.getBindData()?.id == each) {
                    entry.value?.notifySoundEffect()
                }
            }
        }
    }

    fun onDestroy() {
        for (entry in mItemMap.entries) {
            entry.value?.onDestroy()
        }
    }

    /**
     * Maps progress_status to a falling flag and a got flag, releases the countdown view in every
     * case except 2, and then posts BaojunStateEvent. Status 0, 5 and unknown values all give
     * (false, false).
     */
    fun onPacketRainInfoChanged(
        info: PacketRainMemberInfo?,
        fromStartFalling: Boolean = false
    ) {
        val state = info?.rain_data?.progress_status
        LogFacade.info(TAG, "onPacketRainInfoChanged:: state::$state")
        var isFalling = true
        var hasGot = false

        when (state) {
            4 -> {
                packetRainCountDownView?.release()
                hasGot = true
            }
            0 -> {
                isFalling = false
                packetRainCountDownView?.release()
            }
            1 -> {
                packetRainCountDownView?.release()
            }
            // Status 2 shows the not-assisted toast only when assisted is not true, starts the
            // rain through PacketRainStartEvent and gives (true, true). It keeps the countdown
            // view running.
            2 -> {
                if (info?.assisted == true) {
                } else {
                    ToastUtils.show(
                        LocaleManager.getString2(
                            StringRes2.packet_rain_not_assisted_tip
                        )
                    )
                }
                EventBusHelper.post2(PacketRainStartEvent())
                hasGot = true
            }
            // Status 3 gives (true, true). When fromStartFalling is true, the AssistResultEvent is
            // skipped, e.g. status 3 from the start-falling path posts only BaojunStateEvent(true,
            // true).
            3 -> {
                packetRainCountDownView?.release()
                if (!fromStartFalling)
                    EventBusHelper.post2(AssistResultEvent(info?.assisted == true))
                hasGot = true
            }
            5 -> {
                isFalling = false
                packetRainCountDownView?.release()
            }
            else -> {
                isFalling = false
                packetRainCountDownView?.release()
            }
        }


        // Posted exactly once per call, whatever the status, including null info.
        EventBusHelper.post2(BaojunStateEvent(isFalling, hasGot))
    }

    fun releaseGtv() {
        for (entry in mItemMap.entries) {
            entry.value?.releaseGtv()
        }
    }

    fun releasePacketRainView() {
        packetRainCountDownView?.release()
    }


    fun setIncomeVisible(
        visible: Boolean
    ) {
        for (entry in mItemMap.entries) {
            entry.value?.setIncomeVisible(visible)
        }
    }

    /**
     * Stored here and read inside each seat's click listener, so it can be replaced at any time
     * without binding the seats again.
     */
    fun setItemOperateListener(itemOperateListener: DranoLorMemberListener?) {
        mOperateListener = itemOperateListener
    }

    /**
     * Builds the member-to-score map on the IO dispatcher, then writes each seat's score on the
     * main thread inside scope. Work is dropped if scope is cancelled first.
     */
    @SuppressLint("SetTextI18n")
    fun setPkReceiveGiftCount(
        scope: CoroutineScope,
        c: List<LiveGiftPkInfoBean.SimpleMember>?,
        d: List<LiveGiftPkInfoBean.SimpleMember>?,
    ) {
        scope.launchSafe(Dispatchers.Main) {
            val map = withContext(
                Dispatchers.IO
            ) {
                // An insertion-ordered map keyed by the member_id parsed as Int.
                val map = linkedMapOf<Int, LiveGiftPkInfoBean.SimpleMember>()
                // Null entries are skipped. runCatching drops any member whose member_id does not
                // parse as an Int, without stopping the loop.
                c?.forEach { member ->
                    if (member != null) {
                        kotlin.runCatching {
                            member.member_id?.let {
                                map[it.toInt()] = member
                            }
                        }
                    }
                }

                // Entries from d are applied after c, so a member id present in both lists ends up
                // with the d entry.
                d?.forEach { member ->
                    if (member != null) {
                        kotlin.runCatching {
                            member.member_id?.let {
                                map[it.toInt()] = member
                            }
                        }
                    }
                }
                map
            }

            // Each seat looks up the member_id in its own mic state. A seat with no state, or no
            // match, is set to 0, e.g. an empty seat shows 0 after every call.
            for (entry in mItemMap.entries) {
                val value = entry.value ?: continue
                val memberScore = map[value.getMMicStateInfo()?.member_id]
                value.setPkReceiveGiftCount(memberScore?.pkRecvScore ?: 0L)
            }
        }
    }

    /**
     * Same id matching as hiddenBuff: only seats whose bound member id equals targetId receive the
     * buff.
     */
    fun showBuff(targetId: String?, buff: SkillBuffBean?) {
        for (entry in mItemMap.entries) {
            if (!isNullish(entry.value?.getBindData()?.id) && entry.value?.getBindData()?.id == targetId) {
                entry.value?.showBuff(buff)
            }
        }
    }

    /**
     * Passes the svga name, result resource and optional gif url to each seat bound to targetId,
     * using the same id matching as hiddenBuff.
     */
    fun showRandomExpression(
        targetId: String?,
        svgaName: String?,
        resultResId: Int?,
        gifUrl: String? = null
    ) {
        for (entry in mItemMap.entries) {
            if (!isNullish(entry.value?.getBindData()?.id) && entry.value?.getBindData()?.id == targetId) {
                entry.value?.showRandomExpression(svgaName, resultResId, gifUrl)
            }
        }
    }

    /**
     * Plays the reward animation on each seat bound to targetId. The lifecycle scope and root view
     * are passed straight to the seat.
     */
    fun showSkillRewardAnim(
        targetId: String,
        rewardList: List<SkillReward>,
        lifecycleScope: LifecycleCoroutineScope,
        root: ViewGroup?
    ) {
        for (entry in mItemMap.entries) {
            if (!isNullish(entry.value?.getBindData()?.id) && entry.value?.getBindData()?.id == targetId) {
                entry.value?.showSkillRewardAnim(targetId, rewardList, lifecycleScope, root)
            }
        }
    }
}
