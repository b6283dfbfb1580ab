/*
 * A ConstraintLayout that hosts ten mic-seat item views and routes seat state, member data and
 * effect calls to them. bindAllData matches each mic state to a member by uid. It then binds,
 * resets or locks the item stored under that mic_num, and shows the first N items. The effect
 * methods (expressions, buffs, skill rewards, sound) scan the map for items whose bound member id
 * equals the target. Packet-rain status is turned into events posted through EventBusHelper. Gift
 * PK scores are mapped off the main thread, then applied per seat. Every bind, reset or lock
 * reattaches a click listener that forwards to mOperateListener.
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
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainMemberInfo
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveMicAreaGiftPk10ContainerBinding
import com.cydanix.dranolor.dranolor_api.view.packetrain.PublicLivePacketRainCountDownView
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.skill.SkillBuffBean
import com.alrivio.core.common.data.skill.SkillReward
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.event.EventBusHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.pelvatec.DranoLorMemberListener
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.event7.AssistResultEvent
import app.event7.PacketRainStartEvent
import app.router2.Router
import app.event7.PacketRainStateEvent
import app.text.isNullish
import app.common2.ToastUtils

class PublicLiveMicAreaGiftPk10Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {
    private val TAG = "PublicLiveMicAreaGiftPk10Container"

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * container; its root becomes mView in init.
     */
    val binding: PublicLiveMicAreaGiftPk10ContainerBinding =
        PublicLiveMicAreaGiftPk10ContainerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Keys are mic numbers 1 to 10, mapped to item0 to item9 in init. A mic_num outside that range
     * (including the default 0) finds no item, and the safe calls then do nothing.
     */
    private val mItemMap: HashMap<Int, PublicLiveEasyMicGiftPkItemView?> = HashMap()
    private var mView: View? = null
    private var packetRainCountDownView: PublicLivePacketRainCountDownView? = null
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
    private var mCurrentMemberList: List<DranoLorMember>? = null
    private var mCurrentMicStateList: List<PublicLiveMicStateInfo>? = null
    private var mSelfId: String? = null
    /**
     * Binds one seat's item by mic_num; a null micStateInfo falls back to mic_num 0, which has no
     * entry. bindAllData passes its values in order, so forceRefreshAvatar arrives as
     * isForceChangeAccess and forceRefreshRelation1 arrives as isPlayChangeThemAnim.
     */
    private fun bindData(
        micStateInfo: PublicLiveMicStateInfo?,
        member: DranoLorMember?,
        showIncomeViewIfNeed: Boolean,
        isForceChangeAccess: Boolean = false,
        isPlayChangeThemAnim: Boolean = false
    ) {
        LogFacade.info(TAG, "bindData :: member" + member?.nickname)
        val mic_num = micStateInfo?.mic_num ?: 0
        mItemMap.get(mic_num)?.bindData(
            member,
            showIncomeViewIfNeed,
            micStateInfo,
            isForceChangeAccess
        )
        // The listener is replaced on each bind, so the click always reports the mic_num captured
        // here together with the member and state the item hands back.
        mItemMap.get(mic_num)?.setItemOperateListener(object : PublicLiveEasyMicGiftPkItemView.ItemOperateListener {
                override fun onItemClick(
                    member: DranoLorMember?,
                    micStateInfo: PublicLiveMicStateInfo?
                ) {
                    mOperateListener?.clickRoot(mic_num, member, micStateInfo)
                }
            })

    }

    /**
     * NoDoubleClickListener filters out rapid repeat taps on the family entry view.
     */
    private fun initFamilyEnter() {
        familyRoomListEnterView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val room = DranoLorState.currentRoom
                val router = Router.route("/family/member/room")
                // family_id is the current room id parsed as an Int, and becomes 0 when there is
                // no room or the id is not numeric.
                router.addParameter("family_id", room?.id?.toIntOrNull() ?: 0)
                    .addParameter("show_dialog", true).build()
            }
        })
    }

    /**
     * Locks the item for this seat, passing both the 1-based mic number and its 0-based index; for
     * example, mic 3 passes 3 and 2, and the map stores mic 3 as item2.
     */
    private fun lockTargetItem(micStateInfo: PublicLiveMicStateInfo?) {
        val mic_num = micStateInfo?.mic_num ?: 0
        mItemMap.get(mic_num)?.lock(
            mic_num,
            (mic_num - 1),
            micStateInfo,
            true
        )
        mItemMap.get(mic_num)?.setItemOperateListener(object : PublicLiveEasyMicGiftPkItemView.ItemOperateListener {
                override fun onItemClick(
                    member: DranoLorMember?,
                    micStateInfo: PublicLiveMicStateInfo?
                ) {
                    mOperateListener?.clickRoot(mic_num, member, micStateInfo)
                }
            })
    }

    /**
     * Resets every item using the mic state that item already holds, because no new state list is
     * available when this runs.
     */
    private fun resetAllItem() {
        for (mItem in mItemMap) {
            mItem.value?.resetData(
                mItem.key,
                (mItem.key - 1),
                mItem.value?.getMMicStateInfo(),
                true
            )
            mItem.value?.setItemOperateListener(object : PublicLiveEasyMicGiftPkItemView.ItemOperateListener {
                    override fun onItemClick(
                        member: DranoLorMember?,
                        micStateInfo: PublicLiveMicStateInfo?
                    ) {
                        mOperateListener?.clickRoot(mItem.key, member, micStateInfo)
                    }
                })
        }
    }

    /**
     * Same as lockTargetItem but clears the seat instead; it is used before binding a null member
     * so stale member data does not remain.
     */
    private fun resetTargetItem(micStateInfo: PublicLiveMicStateInfo?) {
        val mic_num = micStateInfo?.mic_num ?: 0
        mItemMap.get(mic_num)?.resetData(
            mic_num,
            (mic_num - 1),
            micStateInfo,
            true
        )
        mItemMap.get(mic_num)?.setItemOperateListener(object : PublicLiveEasyMicGiftPkItemView.ItemOperateListener {
                override fun onItemClick(
                    member: DranoLorMember?,
                    micStateInfo: PublicLiveMicStateInfo?
                ) {
                    mOperateListener?.clickRoot(mic_num, member, micStateInfo)
                }
            })
    }

    /**
     * Entry point for a full refresh. A state whose uid matches a member in list is bound with
     * that member. A uid with no matching member is reset, then bound with null and no forced
     * access change. An empty uid is locked when state is 2, otherwise reset, then bound with
     * null. A null or empty micStateList resets all items.
     */
    fun bindAllData(
        list: MutableList<DranoLorMember>?,
        micStateList: MutableList<PublicLiveMicStateInfo>?,
        showIncome: Boolean,
        forceRefreshAvatar: Boolean = false,
        forceRefreshRelation1: Boolean = false
    ) {
        mCurrentMemberList = list
        mCurrentMicStateList = micStateList
        if (!micStateList.isNullOrEmpty()) {
            for (micStateInfo in micStateList) {
                if (!isNullish(micStateInfo.uid)) {
                    // Lookup is linear over list and takes the first member whose id equals the
                    // seat's uid; a null list yields null and follows the reset path.
                    val member = list?.find { it.id == micStateInfo.uid }
                    if (member != null) {
                        bindData(
                            micStateInfo,
                            member,
                            showIncome,
                            forceRefreshAvatar,
                            forceRefreshRelation1
                        )
                    } else {
                        //reset item
                        resetTargetItem(micStateInfo)
                        bindData(
                            micStateInfo,
                            null,
                            showIncome,
                            false,
                            forceRefreshRelation1
                        )
                    }
                } else {
                    //reset item
                    if (micStateInfo.state != 2) {
                        resetTargetItem(micStateInfo)
                    } else {
                        //上麦禁止
                        lockTargetItem(micStateInfo)
                    }
                    bindData(
                        micStateInfo,
                        null,
                        showIncome,
                        false,
                        forceRefreshRelation1
                    )
                }
            }
        } else {
            resetAllItem()
        }
        // Shows items for keys 1 through the state-list size; for example, 8 states show keys 1 to
        // 8. Items beyond that are not hidden here, and no items are shown when the list is null.
        for (index in 0 until (micStateList?.size ?: 0)) {
            mItemMap[index + 1]?.let { ViewUtils.show(it) }
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so binding already
     * exists here. mOperateListener is declared below and its null initializer runs after this
     * block.
     */
    init {
        mView = binding.root
        packetRainCountDownView = mView?.findViewById(R.id.packet_rain_countdown_view)
        familyRoomListEnterView = mView?.findViewById<FamilyRoomListEnterView>(R.id.room_list_enter)
        item0 = mView?.findViewById(R.id.item0)
        item1 = mView?.findViewById(R.id.item1)
        item2 = mView?.findViewById(R.id.item2)
        item3 = mView?.findViewById(R.id.item3)
        item4 = mView?.findViewById(R.id.item4)
        item5 = mView?.findViewById(R.id.item5)
        item6 = mView?.findViewById(R.id.item6)
        item7 = mView?.findViewById(R.id.item7)
        item8 = mView?.findViewById(R.id.item8)
        item9 = mView?.findViewById(R.id.item9)
        // Item n is stored under key n + 1 so that lookups by 1-based mic_num land on the right
        // view.
        mItemMap.set(1, item0)
        mItemMap.set(2, item1)
        mItemMap.set(3, item2)
        mItemMap.set(4, item3)
        mItemMap.set(5, item4)
        mItemMap.set(6, item5)
        mItemMap.set(7, item6)
        mItemMap.set(8, item7)
        mItemMap.set(9, item8)
        mItemMap.set(10, item9)
        initFamilyEnter()
        mSelfId = AuthManager.getUserId()
    }

    private var mOperateListener: DranoLorMemberListener? = null

    /**
     * The item click closures read mOperateListener when a click happens, so a listener set after
     * binding still receives clicks from existing items.
     */
    fun setItemOperateListener(itemOperateListener: DranoLorMemberListener?) {
        mOperateListener = itemOperateListener
    }

    /**
     * Every item whose bound member id is non-nullish and equals targetId gets the expression, so
     * more than one seat can match; items without a bound member are skipped.
     */
    fun showRandomExpression(
        targetId: String?,
        svgaName: String?,
        resultResId: Int?,
        gifUrl: String? = null
    ) {
        for ((_, mItem) in mItemMap) {
            if (!isNullish(mItem?.getBindData()?.id) && mItem?.getBindData()?.id == targetId) {
                mItem?.showRandomExpression(svgaName, resultResId, gifUrl)
            }
        }
    }

    fun hiddenBuff(targetId: String?) {
        for ((_, mItem) in mItemMap) {
            if (!isNullish(mItem?.getBindData()?.id) && mItem?.getBindData()?.id == targetId) {
                mItem?.hiddenBuff()
            }
        }
    }

    /**
     * Targets items the same way as showRandomExpression and hands the coroutine scope and root
     * view straight to the matching item for its animation.
     */
    fun showSkillRewardAnim(
        targetId: String,
        rewardList: List<SkillReward>,
        lifecycleScope: LifecycleCoroutineScope,
        root: ViewGroup?
    ) {
        for ((_, mItem) in mItemMap) {
            if (!isNullish(mItem?.getBindData()?.id) && mItem?.getBindData()?.id == targetId) {
                mItem?.showSkillRewardAnim(
                    targetId,
                    rewardList,
                    lifecycleScope,
                    root
                )
            }
        }
    }

    /**
     * Targets items by bound member id; buff may be null and is forwarded unchanged.
     */
    fun showBuff(targetId: String?, buff: SkillBuffBean?) {
        for ((_, mItem) in mItemMap) {
            if (!isNullish(mItem?.getBindData()?.id) && mItem?.getBindData()?.id == targetId) {
                mItem?.showBuff(buff)
            }
        }
    }
    /**
     * 拆红包雨
     * */
    fun onPacketRainInfoChanged(info: PacketRainMemberInfo?,fromStartFalling:Boolean=false) {
        // A null info or rain_data leaves state null, which takes the else branch: it only
        // releases the countdown and posts a state event with show and cleanBg both false.
        val state = info?.rain_data?.progress_status
        LogFacade.info(TAG,"onPacketRainInfoChanged:: state::$state")
        var show=false
        var cleanBg=false
        when (state) {
            1 -> {
                packetRainCountDownView?.release()
                show=true
            }
            2 -> {
                // The toast appears only when assisted is not true; a null assisted counts as not
                // assisted.
                if (info?.assisted!=true){
                    ToastUtils.show(LocaleManager.getString2(R.string.packet_rain_has_begin_already))
                }
                // Status 2 is the one branch that does not release the countdown view; status 2, 3
                // and 4 all request show and cleanBg.
                EventBusHelper.post2(PacketRainStartEvent())
                show=true
                cleanBg=true
            }
            3 -> {
                packetRainCountDownView?.release()
                show=true
                cleanBg=true
                // The assist result is skipped when the call comes from the start of falling, so
                // it is only posted for status 3 reached by other paths; a null assisted posts
                // false.
                if (!fromStartFalling){
                    EventBusHelper.post2(AssistResultEvent(info?.assisted?:false))
                }
            }
            4 -> {
                show=true
                cleanBg=true
                packetRainCountDownView?.release()
            }
            else -> {
                packetRainCountDownView?.release()
            }
        }
        // Posted on every path, so listeners always receive the show and cleanBg flags chosen
        // above.
        EventBusHelper.post2(PacketRainStateEvent(show,cleanBg))
    }

    /**
     * Applies the flag to all ten items regardless of whether a member is bound.
     */
    fun setIncomeVisible(visible: Boolean) {
        for ((_, mItem) in mItemMap) {
            mItem?.setIncomeVisible(visible)
        }
    }
    @SuppressLint("SetTextI18n")
    fun setPkReceiveGiftCount(scope: CoroutineScope,c: List<LiveGiftPkInfoBean.SimpleMember>?, d: List<LiveGiftPkInfoBean.SimpleMember>?) {
        scope.launchSafe(Dispatchers.Main){
            val map = withContext(Dispatchers.Default) {
                val mMemberMap =
                    mutableMapOf<Int, LiveGiftPkInfoBean.SimpleMember>()
                for (list in listOf(c, d)) {
                    list?.forEach {
                        try {
                            // Entries with a null member_id are skipped, and a member_id that
                            // fails Int parsing throws, which is caught so that entry is dropped.
                            mMemberMap[it.member_id?.toInt() ?: return@forEach] = it
                        } catch (ignored: Throwable) {
                        }
                    }
                }
                mMemberMap
            }
            // 遍历视图找对应的麦位，更新贡献值
            for ((_, mItem) in mItemMap) {
                // Each item looks up its own mic state's member_id; seats with no entry, or no mic
                // state, are set to 0L.
                mItem?.let { it ->
                    val mBean = map[it.getMMicStateInfo()?.member_id]
                    it.setPkReceiveGiftCount(mBean?.pkRecvScore ?: 0L)
                }
            }
        }
    }

    /**
     * Nested scan over ids and items. A duplicated id in speakIds notifies the same item again,
     * and an id with no bound item is ignored.
     */
    fun notifyItemsSoundEffect(speakIds: java.util.ArrayList<String>) {
        for (mId in speakIds) {
            for (entry in mItemMap) {
                val itemId = entry.value?.getBindData()?.id
                if (itemId == mId) {
                    entry?.value?.notifySoundEffect()
                }
            }
        }
    }

    /**
     * Forwards releaseGtv to all ten items.
     */
    fun releaseGtv() {
        for ((_, mItem) in mItemMap) {
            mItem?.releaseGtv()
        }
    }
    /**
     * Forwards onDestroy to all ten items; the packet-rain countdown view is released separately
     * by releasePacketRainView.
     */
    fun onDestroy(){
        for ((_, mItem) in mItemMap) {
            mItem?.onDestroy()
        }
    }
    fun releasePacketRainView(){
        packetRainCountDownView?.release()
    }
    /**
     * Forwards dismissAllGun to all ten items.
     */
    fun dismissAllGun() {
        for ((_, mItem) in mItemMap) {
            mItem?.dismissAllGun()
        }
    }
}
