/*
 * Runs a ten-seat mic panel for a live room. It keys each seat view by mic number 1–10 and keeps
 * seven connector views that link neighbouring seats. bindAllData is the entry point: it binds or
 * clears every seat from its mic state, copies each seat's bound member into the connectors on
 * either side, then either reloads relations through IntimacyRelationCache or binds them from what
 * the cache already holds. Seat clicks go to the DranoLorMemberListener set through
 * setItemOperateListener, tagged with the seat number. The buff, expression, reward and
 * sound-effect methods find a seat by the id of its bound member.
 */
package com.cydanix.dranolor.dranolor_api.view

import app.auth5.AuthManager
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.bean.PersonIntimacyRelationItem
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.skill.SkillBuffBean
import com.alrivio.core.common.data.skill.SkillReward
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.pelvatec.DranoLorMemberListener
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.dranolor.floatview.RalrirelCache
import app.dranolor.floatview.IntimacyRelationCache
import app.router2.Router
import app.dranolor.state.DranoLorState
import app.text.isNullish
import app.util5.dpToPx

class PublicLiveLeagueTenMicContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val TAG: String = "PublicLiveLeagueTenMicContainer"

    /**
     * Holds what inflate returns for this container. Every findViewById lookup in init goes
     * through it, so a null here would leave all seat and connector fields null.
     */
    private var mView: View? = null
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

    private var clIntimacyTop: ConstraintLayout? = null
    private var clIntimacyBottom: ConstraintLayout? = null

    /**
     * Seat number to seat view, 1 to 10, so item0 is seat 1. A mic state with no mic_num resolves
     * to key 0, which has no entry, so every mItemMap[order] call for it does nothing.
     */
    private val mItemMap = hashMapOf<Int, PublicLiveEasyMicItemView?>()
    private var mOperateListener: DranoLorMemberListener? = null
    private var mCurrentMemberList: List<DranoLorMember>? = null
    private var mCurrentMicStateList: List<PublicLiveMicStateInfo>? = null
    private var mSelfId: String? = null

    private var flIntimacy01: PublicLiveIntimacyConnectView? = null
    private var flIntimacy12: PublicLiveIntimacyConnectView? = null
    private var flIntimacy23: PublicLiveIntimacyConnectView? = null
    private var flIntimacy34: PublicLiveIntimacyConnectView? = null
    private var flIntimacy56: PublicLiveIntimacyConnectView? = null
    private var flIntimacy67: PublicLiveIntimacyConnectView? = null
    private var flIntimacy78: PublicLiveIntimacyConnectView? = null
    /**
     * Connector number to connector view, 1 to 7. bindAllData joins connector 1 to seats 1-2, 2 to
     * 3-4, 3 to 4-5, 4 to 5-6, 5 to 7-8, 6 to 8-9 and 7 to 9-10. No connector joins seats 2-3 or
     * 6-7.
     */
    private val mIntimacyMap = hashMapOf<Int, PublicLiveIntimacyConnectView?>()

    init {
        mView = inflate(context, LiveResourceIds.LAYOUT_LEAGUE_TEN_MIC, this)
        familyRoomListEnterView = mView?.findViewById(ViewIds2.FAMILY_ROOM_ENTER)
        item0 = mView?.findViewById(ViewIds2.MIC_ITEM_0)
        item1 = mView?.findViewById(ViewIds2.MIC_ITEM_1)
        item2 = mView?.findViewById(ViewIds2.MIC_ITEM_2)
        item3 = mView?.findViewById(ViewIds2.MIC_ITEM_3)
        item4 = mView?.findViewById(ViewIds2.MIC_ITEM_4)
        item5 = mView?.findViewById(ViewIds2.MIC_ITEM_5)
        item6 = mView?.findViewById(ViewIds2.MIC_ITEM_6)
        item7 = mView?.findViewById(ViewIds2.MIC_ITEM_7)
        item8 = mView?.findViewById(ViewIds2.MIC_ITEM_8)
        item9 = mView?.findViewById(ViewIds2.MIC_ITEM_9)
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

        // Every seat gets the same sizing: a 64dp avatar with a 13dp margin and no padding, and a
        // 12dp mic-closed icon inset 8dp from the right and bottom.
        for (entry in mItemMap) {
            val view = entry.value
            view?.setAvatarSize(64.dpToPx())
            view?.avatarView()?.setAvatarMargin(13.dpToPx(), 0)
            view?.avatarView()?.setPadding(0, 0)
            (view?.micCloseView()?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                rightMargin = 8.dpToPx()
                bottomMargin = 8.dpToPx()
                width = 12.dpToPx()
                height = 12.dpToPx()
            }.let { view?.micCloseView()?.layoutParams = it }
        }
        clIntimacyTop = mView?.findViewById(ViewIds2.CL_INTIMACY_TOP)
        clIntimacyBottom = mView?.findViewById(ViewIds2.CL_INTIMACY_BOTTOM)

        initFamilyEnter()

        // Read once at construction. bindData asks AuthManager again on every call instead of
        // using this field.
        mSelfId = AuthManager.getUserId()

        flIntimacy01 = mView?.findViewById(ViewIds2.INTIMACY_01)
        flIntimacy12 = mView?.findViewById(ViewIds2.INTIMACY_12)
        flIntimacy23 = mView?.findViewById(ViewIds2.INTIMACY_23)
        flIntimacy34 = mView?.findViewById(ViewIds2.INTIMACY_34)
        flIntimacy56 = mView?.findViewById(ViewIds2.INTIMACY_56)
        flIntimacy67 = mView?.findViewById(ViewIds2.INTIMACY_67)
        flIntimacy78 = mView?.findViewById(ViewIds2.INTIMACY_78)
        mIntimacyMap[1] = flIntimacy01
        mIntimacyMap[2] = flIntimacy12
        mIntimacyMap[3] = flIntimacy23
        mIntimacyMap[4] = flIntimacy34
        mIntimacyMap[5] = flIntimacy56
        mIntimacyMap[6] = flIntimacy67
        mIntimacyMap[7] = flIntimacy78
    }

    /**
     * Walks the connectors after their end members are set. A connector is shown only when both
     * ends hold a member; otherwise it is hidden.
     */
    private fun bindAllRelations() {
        LogFacade.info(
            TAG, "bindAllRelations"
        )
        for (entry in mIntimacyMap) {
            LogFacade.info(
                TAG, "bindAllRelations::flIntimacy${entry.key}::left=${entry.value?.mLeftMember?.nickname},right=${entry.value?.mRightMember?.nickname}"
            )
            val view = entry.value
            if (view?.mLeftMember != null && view.mRightMember != null) {
                view.visibility = View.VISIBLE
                // The callback can run whether or not the pair was already cached. It binds the
                // result into this connector, so each connector shows only its own pair's
                // relation.
                IntimacyRelationCache.queryPairRelation(
                    Pair(
                        view.mLeftMember, view.mRightMember
                    ), RelationBindCallback(view, this@PublicLiveLeagueTenMicContainer, entry.key)
                )
            } else {
                entry.value?.visibility = View.GONE
                LogFacade.info(
                    TAG, "bindAllRelations::flIntimacy${entry.key} gone"
                )
            }

        }

    }

    /**
     * 用户信息绑定
     */
    private fun bindData(
        info: PublicLiveMicStateInfo?,
        member: DranoLorMember?,
        isGameRoom: Boolean, forceRefreshAvatar: Boolean = false, forceRefreshRelation: Boolean = false
    ) {
        LogFacade.info(
            TAG, "bindData :: member${member?.nickname}"
        )
        // For a null info, order is 0, which matches no seat, so the binding and listener calls
        // below are skipped.
        val order = info?.mic_num ?: 0
        // Sorts a member into one of three groups, CP first. A CP gives false for both flags. A
        // playmate who is not a CP gives isPlaymate true. The current user gives false for both.
        // Anyone else gives isOther true.
        val isOther = member != null && member.id != AuthManager.getUserId() && !checkIsMyPlaymate(member) && !checkIsMyCp(member)
        val isPlaymate = member != null && member.id != AuthManager.getUserId() && checkIsMyPlaymate(member) && !checkIsMyCp(member)
        mItemMap[order]?.bindData(member, isGameRoom, info, forceRefreshAvatar, isOther, isPlaymate)
        // Only seats 1 and 2 get an owner flag. The second argument says whether the seat
        // currently holds a member.
        when (order) {
            1 -> mItemMap[order]?.setOwnerFlagText(
                LocaleManager.getString(
                    StringRes2.OWNER_FLAG_1
                ),
                member != null
            )

            2 -> mItemMap[order]?.setOwnerFlagText(
                LocaleManager.getString(
                    StringRes2.OWNER_FLAG_2
                ),
                member != null
            )
        }
        // Replaces any listener set earlier by reset or lock for this seat. This listener forwards
        // avatar, add-partner and add-CP clicks, each with the seat number.
        mItemMap[order]?.setItemOperateListener(object : PublicLiveEasyMicItemView.ItemOperateListener {
            override fun onAvatarClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(order, member, info)
            }

            override fun onAddPartnerClick(member: DranoLorMember?, sender: TextView?) {
                mOperateListener?.clickAddPartner(order, member, sender)
            }

            override fun onAddCpClick(member: DranoLorMember?) {
                mOperateListener?.clickAddCp(order, member)
            }
        })
    }

    private fun checkIsMyCp(member: DranoLorMember?): Boolean {
        // A CP is a ralrirel entry keyed by this member's id with intimacy_relation 1.
        if (member == null || RalrirelCache.getRalrirelFriends().isEmpty()) return false
        for (entry in RalrirelCache.getRalrirelFriends()) {
            if (entry.value.intimacy_relation == 1 && entry.key == member.id) return true
        }
        return false
    }

    /**
     * A playmate is matched on member_id, while a CP is matched on id.
     */
    private fun checkIsMyPlaymate(member: DranoLorMember?): Boolean {
        if (member == null) return false
        for (data in RalrirelCache.getPlaymateUsers()) {
            if (data.user?.member_id == member.member_id) return true
        }
        return false
    }

    private fun initFamilyEnter() {
        familyRoomListEnterView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // family_id is the current room id read as an integer. It falls back to 0 when
                // there is no room or the id is not numeric.
                Router.route("/family/member/room").addParameter(
                    "family_id",
                    DranoLorState.currentRoom?.id?.toIntOrNull() ?: 0
                ).addParameter("show_dialog", true).build()
            }
        })
    }

    /**
     * 锁麦麦位上绑定数据
     */
    private fun lockTargetItem(info: PublicLiveMicStateInfo?) {
        val order = info?.mic_num ?: 0
        // Passes the mic number and its zero-based index, so seat 3 is locked with 3 and 2.
        mItemMap[order]?.lock(info?.mic_num ?: 0, order - 1, info, true)
        // Only avatar clicks are forwarded while the seat sits in its locked state.
        mItemMap[order]?.setItemOperateListener(object : PublicLiveEasyMicItemView.ItemOperateListener {
            override fun onAvatarClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(order, member, info)
            }
        })
    }

    private fun refreshAllRelations() {
        // Gathers both member ids of every connector whose ends are both filled. Seats 4, 5, 8 and
        // 9 belong to two connectors, so their ids can appear twice.
        val memIds = arrayListOf<String?>()
        mIntimacyMap.forEach {
            if (it.value?.mLeftMember != null && it.value?.mRightMember != null) {
                memIds.add(it.value?.mLeftMember?.id)
                memIds.add(it.value?.mRightMember?.id)
            }
        }
        // Whatever the load's result, bindAllRelations then queries the cache pair by pair.
        IntimacyRelationCache.loadRelations(memIds.filterNotNull(), object : (Boolean, List<PersonIntimacyRelationItem>?) -> Unit {
            override fun invoke(success: Boolean, list: List<PersonIntimacyRelationItem>?) {
                // Connectors are rebound whether or not the load succeeded, so cleared seats drop their links.
                bindAllRelations()
            }
        })
    }

    /**
     * 重置所有麦位
     */
    private fun resetAllItem() {
        for (entry in mItemMap) {
            // Each seat is reset with the mic state it already holds, using its key and the key
            // minus 1 as the index.
            entry.value?.resetData(entry.key, entry.key - 1, entry.value?.getMMicStateInfo(), true)
            entry.value?.setItemOperateListener(object : PublicLiveEasyMicItemView.ItemOperateListener {
                override fun onAvatarClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                    mOperateListener?.clickRoot(entry.key, member, info)
                }
            })
        }
    }

    /**
     * 重置麦位
     */
    private fun resetTargetItem(info: PublicLiveMicStateInfo?) {
        // Resets one seat from a fresh mic state. As elsewhere, a missing mic_num resolves to 0
        // and nothing happens.
        val order = info?.mic_num ?: 0
        mItemMap[order]?.resetData(order, order - 1, info, true)
        mItemMap[order]?.setItemOperateListener(object : PublicLiveEasyMicItemView.ItemOperateListener {
            override fun onAvatarClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(order, member, info)
            }
        })
    }

    /**
     * Keeps both lists and refreshes every seat named in micStateList. Seats it leaves out keep
     * their previous content, though their connectors are still rebuilt from them. showIncome
     * reaches each seat's bindData as isGameRoom.
     */
    fun bindAllData(
        list: List<DranoLorMember>?, micStateList: List<PublicLiveMicStateInfo>?, showIncome: Boolean, forceRefreshAvatar: Boolean = false, forceRefreshRelation: Boolean = false
    ) {
        mCurrentMemberList = list
        mCurrentMicStateList = micStateList
        // A null or empty state list resets all ten seats and skips per-seat binding.
        if (micStateList.isNullOrEmpty()) {
            resetAllItem()
        } else {
            for (info in micStateList) {
                if (!info.uid.isNullish()) {
                    // A seat's uid is matched against member id. A uid with no member in list
                    // resets the seat and then binds it as empty.
                    val found = list?.find { it.id == info.uid }
                    if (found != null) {
                        bindData(info, found, showIncome, forceRefreshAvatar, forceRefreshRelation)
                    } else {
                        resetTargetItem(info)
                        bindData(info, null, showIncome, false, forceRefreshRelation)
                    }
                } else {
                    // With no uid, state 2 sends the seat to lockTargetItem and any other state
                    // resets it. For example, {mic_num 3, uid empty, state 2} locks seat 3 and
                    // then binds it with no member.
                    if (info.state != 2) {
                        resetTargetItem(info)
                    } else {
                        lockTargetItem(info)
                    }
                    // This runs after the reset or lock, so the three-callback listener from
                    // bindData is the one left on the seat. Empty seats never force an avatar
                    // refresh.
                    bindData(info, null, showIncome, false, forceRefreshRelation)
                }
            }
        }
        // Must run after the seat loop, because each connector end reads what its seat reports as
        // bound once binding is done.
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
        // With forceRefreshRelation, relations are first reloaded for all filled pairs. Otherwise
        // connectors bind from the existing cache right away.
        if (forceRefreshRelation) {
            refreshAllRelations()
        } else {
            bindAllRelations()
        }
    }

    fun hiddenBuff(targetId: String?) {
        for (entry in mItemMap) {
            // Affects every seat whose bound member id is present and equals targetId. With a null
            // or nullish targetId, nothing is matched.
            if (!entry.value?.getBindData()?.id.isNullish() && entry.value?.getBindData()?.id == targetId) {
                entry.value?.hiddenBuff()
            }
        }
    }

    /**
     * Every id is checked against all ten seats, and each seat holding that member plays the
     * effect once per matching id.
     */
    fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {
        for (id in speakIds) {
            for (entry in mItemMap) {
                if (entry.value?.getBindData()?.id == id) {
                    entry.value?.notifySoundEffect()
                }
            }
        }
    }

    /**
     * Forwards teardown to every seat. The listener and stored lists are left as they are.
     */
    fun onDestroy() {
        for (entry in mItemMap) {
            entry.value?.onDestroy()
        }
    }

    /**
     * Forwards to every seat.
     */
    fun releaseGtv() {
        for (entry in mItemMap) {
            entry.value?.releaseGtv()
        }
    }

    /**
     * Clicks on any seat reach this listener only through the callbacks that bindData, reset and
     * lock install, so it can be set before or after the first bindAllData.
     */
    fun setItemOperateListener(itemOperateListener: DranoLorMemberListener?) {
        mOperateListener = itemOperateListener
    }

    /**
     * Same matching as hiddenBuff: the buff goes to each seat bound to targetId.
     */
    fun showBuff(targetId: String?, buff: SkillBuffBean?) {
        for (entry in mItemMap) {
            if (!entry.value?.getBindData()?.id.isNullish() && entry.value?.getBindData()?.id == targetId) {
                entry.value?.showBuff(buff)
            }
        }
    }

    /**
     * Each matching seat receives the same animation name, result resource and optional GIF URL.
     */
    fun showRandomExpression(
        targetId: String?, svgaName: String?, resultResId: Int?, gifUrl: String? = null
    ) {
        for (entry in mItemMap) {
            if (!entry.value?.getBindData()?.id.isNullish() && entry.value?.getBindData()?.id == targetId) {
                entry.value?.showRandomExpression(
                    svgaName, resultResId, gifUrl
                )
            }
        }
    }

    /**
     * targetId is passed on to the seat along with the scope and root used for the animation.
     */
    fun showSkillRewardAnim(
        targetId: String, rewardList: List<SkillReward>, lifecycleScope: LifecycleCoroutineScope, root: ViewGroup?
    ) {
        for (entry in mItemMap) {
            if (!entry.value?.getBindData()?.id.isNullish() && entry.value?.getBindData()?.id == targetId) {
                entry.value?.showSkillRewardAnim(targetId, rewardList, lifecycleScope, root)
            }
        }
    }

    /**
     * Ties one relation query to one connector. index is used only in the log line.
     */
    class RelationBindCallback(
        val view: PublicLiveIntimacyConnectView?, val container: PublicLiveLeagueTenMicContainer, val index: Int
    ) : (Boolean, Boolean, PersonIntimacyRelationItem?) -> Unit {
        /**
         * The item is bound whether or not the query succeeded, so a failed or missing relation is
         * handed to the connector as a null item.
         */
        override fun invoke(success: Boolean, cached: Boolean, item: PersonIntimacyRelationItem?) {
            view?.bind(item)
            LogFacade.info(
                container.TAG, "bindAllRelations::flIntimacy${index} show::success:$success,cached:$cached"
            )
        }
    }
}
