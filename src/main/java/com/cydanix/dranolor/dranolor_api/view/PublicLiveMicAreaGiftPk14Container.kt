/*
 * A ConstraintLayout that holds fourteen mic seat item views, a packet-rain countdown view and a
 * family room entry, and keeps the seats in step with the room's mic states. Seats are kept in a
 * map keyed by mic number 1 to 14. bindAllData matches each mic state to a member by uid, then
 * resets, locks or binds the matching seat and wires its click to the shared
 * DranoLorMemberListener. Most other public methods pass a call on to every seat, or only to seats
 * whose bound member id equals a target id. onPacketRainInfoChanged turns the rain progress status
 * into countdown and head-cap flags and posts them as events, and setPkReceiveGiftCount builds a
 * score lookup on the IO dispatcher before writing scores to the seats on the main thread.
 */
package com.cydanix.dranolor.dranolor_api.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope

import app.event.EventBusHelper
import app.event7.PacketRainStateEvent
import app.event7.AssistResultEvent
import app.event7.PacketRainStartEvent
import app.dranolor.state.DranoLorState
import app.pelvatec.DranoLorMemberListener
import app.log2.LogFacade
import app.common2.ToastUtils
import app.auth5.AuthManager
import app.locale2.LocaleManager
import app.router2.Router
import app.text.isNullish

import com.quararo.cydanix.dranolor.common.bean.LiveGiftPkInfoBean
import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo
import com.cydanix.MicContainerViewUtils
import com.cydanix.dranolor.dranolor_api.StringRes
import com.cydanix.dranolor.dranolor_api.ViewIds
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainMemberInfo
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveMicAreaGiftPk14ContainerBinding
import com.cydanix.dranolor.dranolor_api.view.packetrain.PublicLivePacketRainCountDownView
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.skill.SkillBuffBean
import com.alrivio.core.common.data.skill.SkillReward
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.listeners.NoDoubleClickListener

class PublicLiveMicAreaGiftPk14Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val TAG = "PublicLiveMicAreaGiftPk14Container"
    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * container and can be found from binding.root.
     */
    val binding = PublicLiveMicAreaGiftPk14ContainerBinding.inflate(LayoutInflater.from(context), this,true)
    /**
     * Keys are mic numbers, not zero-based indexes: mic 1 maps to item0 and mic 14 to item13.
     * There is no key 0, so a state whose mic_num is null (it falls back to 0) finds no seat and
     * its bind or reset does nothing.
     */
    private var mItemMap = hashMapOf<Int, PublicLiveEasyMicGiftPkItemView?>()
    /**
     * Holds the most recent lists given to bindAllData.
     */
    private var mCurrentMicStateList: List<PublicLiveMicStateInfo>? = null
    private var mView: View? = null
    private var packetRainCountDownView: PublicLivePacketRainCountDownView? = null
    private var mCurrentMemberList: List<DranoLorMember>? = null
    private var mOperateListener: DranoLorMemberListener? = null
    private var familyRoomListEnterView: FamilyRoomListEnterView? = null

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

    init {
        mView = binding.root
        packetRainCountDownView = mView?.findViewById(ViewIds.packetRainCountDownView)
        familyRoomListEnterView = mView?.findViewById(ViewIds.familyRoomListEnterView)
        item0  = mView?.findViewById(ViewIds.item0)
        item1  = mView?.findViewById(ViewIds.item1)
        item2  = mView?.findViewById(ViewIds.item2)
        item3  = mView?.findViewById(ViewIds.item3)
        item4  = mView?.findViewById(ViewIds.item4)
        item5  = mView?.findViewById(ViewIds.item5)
        item6  = mView?.findViewById(ViewIds.item6)
        item7  = mView?.findViewById(ViewIds.item7)
        item8  = mView?.findViewById(ViewIds.item8)
        item9  = mView?.findViewById(ViewIds.item9)
        item10  = mView?.findViewById(ViewIds.item10)
        item11  = mView?.findViewById(ViewIds.item11)
        item12 = mView?.findViewById(ViewIds.item12)
        item13 = mView?.findViewById(ViewIds.item13)
        // The key is one more than the item suffix, so mic 5 maps to item4.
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
        initFamilyEnter()
    }

    private var mSelfId: String? = AuthManager.getSelfId()

    /**
     * Looks up the seat by mic_num and binds the member, or null for an empty seat, together with
     * the state info. It then replaces the seat's click listener with one that reports that mic
     * number.
     */
    private fun bindData(
        info: PublicLiveMicStateInfo?,
        member: DranoLorMember?,
        showIncome: Boolean,
        forceRefreshAvatar: Boolean,
        forceRefreshRelation: Boolean,
    ) {
        LogFacade.info(TAG,"bindData :: member" + member?.nickname)

        val temp = info?.mic_num ?: 0
        val item = mItemMap[temp]
        item?.bindData(member, showIncome, info, forceRefreshAvatar)
        val mic = temp
        // The callback reads mOperateListener when the click happens, so a listener set after
        // binding still receives clicks. If it is null when clicked, the click is dropped.
        mItemMap[mic]?.setItemOperateListener(object : PublicLiveEasyMicGiftPkItemView.ItemOperateListener {
            override fun onItemClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(mic,member, info)
            }
        })
    }
    private fun initFamilyEnter() {
        familyRoomListEnterView?.setOnClickListener(object :NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                val builder = Router.build("/family/member/room")
                // The room id is a string. A missing or non-numeric id is sent as family id 0.
                val familyId = DranoLorState.currentRoom?.id?.toIntOrNull() ?: 0
                builder.withParam("family_id", familyId).withParam("show_dialog", true).navigate()
            }
        })
    }

    /**
     * Passes both the mic number and its zero-based index, so mic 3 is locked as index 2. It then
     * wires the seat's click the same way bindData does.
     */
    private fun lockTargetItem(info: PublicLiveMicStateInfo?) {
        val temp = info?.mic_num ?: 0
        val item = mItemMap[temp]
        item?.lock(temp, temp - 1, info,true)
        val mic = temp
        mItemMap[mic]?.setItemOperateListener(object : PublicLiveEasyMicGiftPkItemView.ItemOperateListener {
            override fun onItemClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(mic,member, info)
            }
        })
    }

    /**
     * Used when no mic states arrive. Each seat is reset with the state info it already holds, and
     * its click is re-wired with the seat's own mic key.
     */
    private fun resetAllItem() {
        mItemMap.forEach { (key,value)->
            value?.resetData(key, key - 1, value.getMMicStateInfo(),true)
            val mic = key
            value?.setItemOperateListener(object : PublicLiveEasyMicGiftPkItemView.ItemOperateListener {
                override fun onItemClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                    mOperateListener?.clickRoot(mic,member, info)
                }
            })
        }
    }

    /**
     * Resets a single seat to its empty look, using the mic number and index from the given state,
     * such as mic 7 and index 6.
     */
    private fun resetTargetItem(info: PublicLiveMicStateInfo?) {
        val temp = info?.mic_num ?: 0
        val item = mItemMap[temp]
        item?.resetData(temp, temp - 1, info,true)
        val mic = temp
        mItemMap[mic]?.setItemOperateListener(object : PublicLiveEasyMicGiftPkItemView.ItemOperateListener {
            override fun onItemClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(mic,member, info)
            }
        })
    }

    /**
     * Entry point for refreshing every seat. The lists are cached first. A null or empty state
     * list resets all seats, and otherwise only the seats named by the states are touched.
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
        } else {
            // Each state takes one of three paths. If it has a uid that is found in the member
            // list, the seat is bound to that member. If the uid is not found, the seat is reset
            // and then bound to null. If there is no uid, the seat is locked when state is 2 and
            // reset otherwise, then bound to null. The null binds also pass false for the avatar
            // refresh.
            micStateList.forEach { stateInfo ->
                if (!stateInfo.uid.isNullish()) {
                    val member = list?.find { item -> item.id == stateInfo.uid }
                    if (member != null) {
                        bindData(stateInfo, member, showIncome, forceRefreshAvatar, forceRefreshRelation)
                    } else {
                        resetTargetItem(stateInfo)
                        bindData(stateInfo, null, showIncome, false, forceRefreshRelation)
                    }
                } else {
                    if (stateInfo.state != 2) {
                        resetTargetItem(stateInfo)
                    } else {
                        lockTargetItem(stateInfo)
                    }
                    bindData(stateInfo, null, showIncome, false, forceRefreshRelation)
                }
            }
        }
        // Walks mic numbers 1 to the list size, not the mic_num values in the list. A list of 8
        // states reshapes the seats for mics 1 to 8, and a null or empty list skips this loop.
        for (i in 0 until (micStateList?.size ?: 0)) {
            mItemMap[i + 1]?.let { item ->
                MicContainerViewUtils.resetView(item)
            }
        }
    }

    /**
     * Passes the call to every seat, including empty ones.
     */
    fun dismissAllGun() {
        mItemMap.forEach { (_,it) ->
            it?.dismissAllGun()
        }
    }

    /**
     * Seats with a nullish bound id are skipped, so a null or empty target id cannot match an
     * empty seat.
     */
    fun hiddenBuff(targetId: String?) {
        mItemMap.forEach {
            var id = it.value?.getBindData()?.id
            if (!id.isNullish()) {
                if (it.value?.getBindData()?.id == targetId) {
                    it.value?.hiddenBuff()
                }
            }
        }
    }

    /**
     * Every speaking id is checked against every seat. If an id appears twice in speakIds, its
     * seat is notified twice.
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
     * Passes teardown to each seat.
     */
    fun onDestroy() {
        mItemMap.forEach {
            it.value?.onDestroy()
        }
    }

    /**
     * Maps progress_status to two flags. Status 1 shows the countdown only. Statuses 2, 3 and 4
     * set both flags. Status 0, null or any other value clears both. Every branch except 2
     * releases the countdown view. The state event is always posted last, after any start or
     * assist-result event.
     */
    fun onPacketRainInfoChanged(info: PacketRainMemberInfo?, fromStartFalling: Boolean = false) {
        LogFacade.info(TAG,"onPacketRainInfoChanged:: state::" + info?.rain_data?.progress_status.toString())
        val shouldShowCountDown: Boolean
        val headCapState: Boolean
        when (info?.rain_data?.progress_status) {
            4 -> {
                shouldShowCountDown = true
                headCapState = true
                packetRainCountDownView?.release()
            }
            0 -> {
                shouldShowCountDown = false
                headCapState = false
                packetRainCountDownView?.release()
            }
            1 -> {
                shouldShowCountDown = true
                headCapState = false
                packetRainCountDownView?.release()
            }
            2 -> {
                shouldShowCountDown = true
                headCapState = true
                // info is known to be non-null here because its status matched 2. The tip is shown
                // unless assisted is exactly true, so a null assisted also shows it.
                if (info.assisted != true) {
                    ToastUtils.showTextToast(LocaleManager.getString2(StringRes.packetRainAssistTip))
                }
                EventBusHelper.post(PacketRainStartEvent())
            }
            3 -> {
                shouldShowCountDown = true
                headCapState = true
                packetRainCountDownView?.release()
                // fromStartFalling stops the assist result from being posted when this call comes
                // from the falling start rather than a status update.
                if (!fromStartFalling) {
                    EventBusHelper.post(AssistResultEvent(info.assisted ?: false))
                }
            }
            else -> {
                shouldShowCountDown = false
                headCapState = false
                packetRainCountDownView?.release()
            }
        }
        EventBusHelper.post(PacketRainStateEvent(shouldShowCountDown, headCapState))
    }

    /**
     * Passes the call to every seat.
     */
    fun releaseGtv() {
        mItemMap.forEach {
            it.value?.releaseGtv()
        }
    }

    /**
     * Releases only the countdown view. The seats are handled by releaseGtv and onDestroy.
     */
    fun releasePacketRainView() {
        packetRainCountDownView?.release()
    }

    /**
     * Applies the same visibility to every seat, including empty ones.
     */
    fun setIncomeVisible(visible: Boolean) {
        mItemMap.forEach {
            it.value?.setIncomeVisible(visible)
        }
    }

    /**
     * Stored and read on each seat click. Seats already wired by a bind pick up a new listener
     * without being re-bound.
     */
    fun setItemOperateListener(itemOperateListener: DranoLorMemberListener?) {
        mOperateListener = itemOperateListener
    }

    @SuppressLint("SetTextI18n")
    fun setPkReceiveGiftCount(scope: CoroutineScope, c: List<LiveGiftPkInfoBean.SimpleMember>?, d: List<LiveGiftPkInfoBean.SimpleMember>?) {
        scope.launchSafe(context = Dispatchers.Main) {
            val uidMemberMap = withContext(Dispatchers.IO) {
                val map = linkedMapOf<Int, LiveGiftPkInfoBean.SimpleMember>()
                listOf(c, d).forEach { list ->
                    list?.forEach {
                        // A member_id that toInt cannot parse throws inside runCatching, so that
                        // member is left out and the loop goes on.
                        kotlin.runCatching {
                            it.member_id?.let { uid ->
                                map[uid.toInt()] = it
                            }
                        }
                    }
                }
                map
            }
            // Every seat is updated. A seat whose state has no member_id, or whose id is not in
            // the lookup, is set to a score of 0.
            mItemMap.forEach { (k, v) ->
                val stateInfo = v?.getMMicStateInfo()
                val member = uidMemberMap[stateInfo?.member_id]
                v?.setPkReceiveGiftCount(member?.pkRecvScore ?: 0)
            }
        }
    }

    /**
     * Shows the buff only on seats whose non-nullish bound id equals targetId.
     */
    fun showBuff(targetId: String?, buff: SkillBuffBean?) {
        mItemMap.forEach {
            var id = it.value?.getBindData()?.id
            if (!id.isNullish()) {
                if (it.value?.getBindData()?.id == targetId) {
                    it.value?.showBuff(buff)
                }
            }
        }
    }

    /**
     * Follows the same matching rule as showBuff and passes along the animation name, the result
     * resource and the optional gif url.
     */
    fun showRandomExpression(targetId: String?, svgaName: String?, resultResId: Int?, gifUrl: String? = null) {
        mItemMap.forEach {
            var id = it.value?.getBindData()?.id
            if (!id.isNullish()) {
                if (it.value?.getBindData()?.id == targetId) {
                    it.value?.showRandomExpression(svgaName,resultResId,gifUrl)
                }
            }
        }
    }

    /**
     * Here the cached id is compared to targetId directly. Because targetId is non-null, a seat
     * with a null id can never match.
     */
    fun showSkillRewardAnim(
        targetId: String,
        rewardList: MutableList<SkillReward>,
        lifecycleScope: LifecycleCoroutineScope,
        root: ViewGroup?
    ) {
        mItemMap.forEach {
            var id = it.value?.getBindData()?.id
            if (!id.isNullish()) {
                if (id == targetId) {
                    it.value?.showSkillRewardAnim(targetId,rewardList,lifecycleScope,root)
                }
            }
        }
    }

}
