/*
 * Shows fourteen mic-seat views and a horizontal strip of audience members, with each seat looked
 * up by its 1-based mic number. bindAllData does most of the work. It shows as many seats as there
 * are mic states and, for each state, binds the matching member, clears the seat or locks it. It
 * then rebuilds the audience strip from DranoLorState.currentRoom. A seat click reaches the
 * listener given to setItemOperateListener along with its seat number. The buff, expression, sound
 * and reward methods find a seat by the id of the member bound to it and pass the call to that
 * seat's view.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth5.AuthManager
import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.StringRes
import com.cydanix.dranolor.dranolor_api.adapter.PublicLiveAudienceAdapter
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveShareScreenMembersContainerBinding
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.skill.SkillBuffBean
import com.alrivio.core.common.data.skill.SkillReward
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.util5.dpToPx
import app.event5.DialogEvent
import app.event.EventBusHelper
import app.pelvatec.DranoLorMemberListener
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.text.isNullish

/**
 * The init block at the bottom runs after the field initializers above it, so mItemMap already
 * exists when the seats are put into it.
 */
class PublicLiveShareScreenMembersContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    ConstraintLayout(context, attrs) {

    /** view binding */
    private var mBinding: PublicLiveShareScreenMembersContainerBinding? = null

    /** view集合 */
    private var mItemMap = HashMap<Int, PublicLiveEasyMicItemViewNew?>()

    /** 自身用户id */
    private var mSelfId: String? = null

    /** 麦位操作监听 */
    private var mOperateListener: DranoLorMemberListener? = null

    /**
     * item1 to item14 are public, so callers can reach a seat directly; each holds the same view
     * as the mItemMap entry with the same number.
     */
    var item1: PublicLiveEasyMicItemViewNew? = null

    var item2: PublicLiveEasyMicItemViewNew? = null

    var item3: PublicLiveEasyMicItemViewNew? = null

    var item4: PublicLiveEasyMicItemViewNew? = null

    var item5: PublicLiveEasyMicItemViewNew? = null

    var item6: PublicLiveEasyMicItemViewNew? = null

    var item7: PublicLiveEasyMicItemViewNew? = null

    var item8: PublicLiveEasyMicItemViewNew? = null

    var item9: PublicLiveEasyMicItemViewNew? = null

    var item10: PublicLiveEasyMicItemViewNew? = null

    var item11: PublicLiveEasyMicItemViewNew? = null

    var item12: PublicLiveEasyMicItemViewNew? = null

    var item13: PublicLiveEasyMicItemViewNew? = null

    var item14: PublicLiveEasyMicItemViewNew? = null


    /**
     * Only the seat whose number equals mic_num is touched. A null micStateInfo gives 0, which has
     * no seat, so the call does nothing. The listener is set again on every bind so that each
     * click carries this seat's number.
     */
    private fun bindData(
        micStateInfo: PublicLiveMicStateInfo?,
        from: DranoLorMember?,
        isGameRoom: Boolean,
        isRefresh: Boolean = false
    ) {
        val index = micStateInfo?.mic_num ?: 0
        mItemMap[index]?.bindData(from, micStateInfo, isRefresh)
        mItemMap[index]?.setItemOperateListener(object :
            PublicLiveEasyMicItemViewNew.ItemOperateListener {
            override fun onMicItemClick(
                dranoLorMember: DranoLorMember?,
                publicLiveMicStateInfo: PublicLiveMicStateInfo?,
            ) {
                mOperateListener?.clickRoot(index, dranoLorMember, publicLiveMicStateInfo)
            }
        })
    }

    private fun initListeners() {
        // The click posts a "member_list" DialogEvent on the event bus; whatever subscribes to it
        // opens the dialog.
        mBinding?.tvAudienceCount?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                EventBusHelper.post(DialogEvent("member_list"))
            }
        })
    }

    /** 锁麦 */
    private fun lockTargetItem(micStateInfo: PublicLiveMicStateInfo?) {
        val index = micStateInfo?.mic_num ?: 0
        // The seat gets its mic number and also index - 1, its zero-based position; mic_num 4
        // gives 4 and 3.
        mItemMap[index]?.lock(index, index - 1, micStateInfo, true)
        mItemMap[index]?.setItemOperateListener(object :
            PublicLiveEasyMicItemViewNew.ItemOperateListener {
            override fun onMicItemClick(
                dranoLorMember: DranoLorMember?,
                publicLiveMicStateInfo: PublicLiveMicStateInfo?,
            ) {
                mOperateListener?.clickRoot(index, dranoLorMember, publicLiveMicStateInfo)
            }
        })
    }

    /** 重置所有上麦item */
    private fun resetAllItem() {
        // No new state list is available here, so each seat is reset with its own stored
        // mMicStateInfo; key k passes k and k - 1.
        mItemMap.forEach { entry ->
            //未初始化麦位队列，逐项设置未上麦样式
            entry.value?.resetData(entry.key, entry.key - 1, entry.value?.mMicStateInfo, true)
            entry.value?.setItemOperateListener(object :
                PublicLiveEasyMicItemViewNew.ItemOperateListener {
                override fun onMicItemClick(
                    dranoLorMember: DranoLorMember?,
                    publicLiveMicStateInfo: PublicLiveMicStateInfo?,
                ) {
                    // entry.key is captured per iteration, so each seat's listener reports its own
                    // number.
                    mOperateListener?.clickRoot(entry.key, dranoLorMember, publicLiveMicStateInfo)
                }
            })
        }

    }

    /** 重置指定位置上麦item */
    private fun resetTargetItem(micStateInfo: PublicLiveMicStateInfo?) {
        val index = micStateInfo?.mic_num ?: 0
        mItemMap[index]?.resetData(index, index - 1, micStateInfo, true)
        mItemMap[index]?.setItemOperateListener(object :
            PublicLiveEasyMicItemViewNew.ItemOperateListener {
            override fun onMicItemClick(
                dranoLorMember: DranoLorMember?,
                publicLiveMicStateInfo: PublicLiveMicStateInfo?,
            ) {
                mOperateListener?.clickRoot(index, dranoLorMember, publicLiveMicStateInfo)
            }
        })
    }

    /**
     * forceRefreshAvatar is forwarded only when a member matches a state's uid; the other bindData
     * calls use the default of false.
     */
    fun bindAllData(
        list: List<DranoLorMember>?,
        micStateList: List<PublicLiveMicStateInfo>?,
        showIncome: Boolean,
        forceRefreshAvatar: Boolean = false
    ) {
        if (!micStateList.isNullOrEmpty()) {
            // Which seats are visible depends on the list size, not on the mic_num values. With 8
            // states, seats 1 to 8 become visible and 9 to 14 are set to GONE.
            val outIndex = micStateList.size
            mItemMap.entries.forEach {
                if (it.key <= outIndex) {
                    it.value?.visibility = VISIBLE
                } else {
                    it.value?.visibility = GONE
                }
            }
            micStateList.forEach { info ->
                if (!info.uid.isNullish) {
                    //有id,从成员列表中查找对应成员
                    val member = list?.firstOrNull {
                        it.id == info.uid
                    }
                    if (member != null) {
                        bindData(info, member, showIncome, forceRefreshAvatar)
                    } else {
                        // The reset runs first so the old occupant's display is cleared before
                        // bindData applies the new state.
                        resetTargetItem(info)
                        bindData(info, null, showIncome)
                    }
                } else {
                    //无id
                    when (info.state) {
                        // Only state 2 locks the seat; every other state value resets it. Both
                        // branches then fall through to bindData with no member, which replaces
                        // the listener with one for the same seat number.
                        2 -> {
                            //无id,且锁麦
                            lockTargetItem(info)
                        }
                        else -> {
                            //无id,且未上锁
                            resetTargetItem(info)
                        }
                    }
                    bindData(info, null, showIncome)
                }
            }
        } else {
            //麦位队列是空的
            resetAllItem()
        }
        // If there is no current room, members and filterList are null, the adapter gets null, and
        // the count shows "0".
        val fl = DranoLorState.currentRoom
        //未上麦且未隐身的成员,按power值降序
        val members = fl?.member_list?.filter { !it.isInMic() && !it.is_hidden }
        // Members without vip info count as power 0. Powers 50, none and 120 are ordered 120, 50,
        // none.
        val filterList = members?.sortedWith(
            compareByDescending { it.member_vip_info?.power_value ?: 0 }
        ) as? MutableList<DranoLorMember>
        // The layout manager and adapter are created only on the first call; later calls pass the
        // new list to the existing adapter's refreshMembers.
        val pla = mBinding?.rvAudience?.adapter
        if (pla == null) {
            mBinding?.rvAudience?.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val adapter = PublicLiveAudienceAdapter(
                context,
                filterList
            )
            mBinding?.rvAudience?.adapter = adapter
            // Tapping an audience entry posts a "member_info" DialogEvent that carries the tapped
            // member.
            adapter.clickListener = {
                EventBusHelper.post(DialogEvent("member_info", it))
            }
        } else {
            (pla as? PublicLiveAudienceAdapter)?.refreshMembers(filterList)
        }
        // An empty or null list shows "0". The text is the count, a line break, and then the
        // localized label.
        val countSize = filterList?.size?.takeIf { it > 0 }?.toString() ?: "0"
        mBinding?.tvAudienceCount?.text = "${countSize}\n${LocaleManager.getString(StringRes.audience_count_label)}"
    }

    /**
     * Seats are matched by the id of the member bound to them. Seats with a nullish id are
     * skipped, so a null targetId never matches an empty seat.
     */
    fun hiddenBuff(targetId: String?) {
        mItemMap.forEach {
            val id = it.value?.bindData?.id
            if (!id.isNullish && it.value?.bindData?.id == targetId) {
                it.value?.hiddenBuff()
            }
        }
    }

    /**
     * No nullish check is made here. For each speaking id, every seat whose bound id equals it
     * plays the effect, and the loop scans all fourteen seats once per id.
     */
    fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {
        speakIds.forEach { targetId ->
            mItemMap.forEach {
                val id = it.value?.bindData?.id
                if (id == targetId) {
                    it.value?.notifySoundEffect()
                }
            }
        }
    }

    fun onDestroy() {
    }

    /**
     * Every seat in the map is released, whether or not it is visible.
     */
    fun releaseGtv() {
        mItemMap.forEach {
            it.value?.releaseGtv()
        }
    }

    fun setItemOperateListener(itemOperateListener: DranoLorMemberListener?) {
        mOperateListener = itemOperateListener
    }

    /**
     * As in hiddenBuff, only seats with a non-nullish bound id equal to targetId receive the buff.
     */
    fun showBuff(targetId: String?, buff: SkillBuffBean?) {
        mItemMap.forEach {
            val id = it.value?.bindData?.id
            if (!id.isNullish && it.value?.bindData?.id == targetId) {
                it.value?.showBuff(buff)
            }
        }
    }

    /**
     * gifUrl defaults to null and is passed through unchanged with svgaName and resultResId.
     */
    fun showRandomExpression(
        targetId: String?, svgaName: String?, resultResId: Int?, gifUrl: String? = null
    ) {
        mItemMap.forEach {
            val id = it.value?.bindData?.id
            if (!id.isNullish && it.value?.bindData?.id == targetId) {
                it.value?.showRandomExpression(svgaName, resultResId, gifUrl)
            }
        }
    }

    /**
     * targetId is non-null here. The matching seat receives the reward list, the coroutine scope
     * and root unchanged.
     */
    fun showSkillRewardAnim(
        targetId: String,
        rewardList: List<SkillReward>,
        lifecycleScope: LifecycleCoroutineScope,
        root: ViewGroup?
    ) {
        mItemMap.forEach {
            val id = it.value?.bindData?.id
            if (!id.isNullish && id == targetId) {
                it.value?.showSkillRewardAnim(
                    targetId,
                    rewardList,
                    lifecycleScope,
                    root
                )
            }
        }
    }

    init {
        // attachToRoot is true, so the inflated layout becomes this ConstraintLayout's child
        // content.
        mBinding = PublicLiveShareScreenMembersContainerBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        mSelfId = AuthManager.getUserId()
        item1 = mBinding?.item1
        item2 = mBinding?.item2
        item3 = mBinding?.item3
        item4 = mBinding?.item4
        item5 = mBinding?.item5
        item6 = mBinding?.item6
        item7 = mBinding?.item7
        item8 = mBinding?.item8
        item9 = mBinding?.item9
        item10 = mBinding?.item10
        item11 = mBinding?.item11
        item12 = mBinding?.item12
        item13 = mBinding?.item13
        item14 = mBinding?.item14
        // These keys give each seat its mic number; any seat missing from the layout binding is
        // stored as null and skipped by the ?. calls.
        mItemMap[1] = item1
        mItemMap[2] = item2
        mItemMap[3] = item3
        mItemMap[4] = item4
        mItemMap[5] = item5
        mItemMap[6] = item6
        mItemMap[7] = item7
        mItemMap[8] = item8
        mItemMap[9] = item9
        mItemMap[10] = item10
        mItemMap[11] = item11
        mItemMap[12] = item12
        mItemMap[13] = item13
        mItemMap[14] = item14

        // All sizes are in dp converted to pixels: a 24 dp avatar, an 18 dp wave radius, and a 12
        // by 12 dp mic-closed icon with 8 dp right and bottom margins.
        mItemMap.forEach { se ->
            se.value?.setAvatarSize(dpToPx(24))
            se.value?.avatarView()?.setAvatarMargin(dpToPx(3), 0)
            se.value?.avatarView()?.setPadding(dpToPx(3), 0)
            se.value?.setWaveRadius(dpToPx(18))
            val params = se.value?.micCloseView()?.layoutParams as? ViewGroup.MarginLayoutParams
            params?.rightMargin = dpToPx(8)
            params?.bottomMargin = dpToPx(8)
            params?.width = dpToPx(12)
            params?.height = dpToPx(12)
            // The params are assigned back so the view requests a new layout with the changed size
            // and margins.
            se.value?.micCloseView()?.layoutParams = params
        }
        // Runs last, after mBinding is set, because it reads tvAudienceCount from the binding.
        initListeners()
    }

}
