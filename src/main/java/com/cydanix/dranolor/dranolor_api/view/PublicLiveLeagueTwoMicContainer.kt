/*
 * Shows a two-seat mic area as a ConstraintLayout: it inflates a layout holding two mic item
 * views, keyed in mItemMap by mic number 1 and 2, plus a family entry view and one intimacy badge
 * shared by both seats. Callers push seat state through bindAllData, which binds, resets or locks
 * each seat and wires its avatar click to the DranoLorMemberListener together with the mic number.
 * After a seat is bound, a network request asks for the intimacy relation between that seat's
 * member and the member on the other seat. The reply is drawn into the shared badge only if both
 * seats still hold the same members when it arrives. The remaining public methods find a seat by
 * its bound member id to play buffs, expressions, skill rewards and speaking effects, or pass
 * onDestroy and releaseGtv down to both items.
 */
package com.cydanix.dranolor.dranolor_api.view

import app.auth5.AuthManager
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.PersonsIntimacyRelation
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.skill.SkillBuffBean
import com.alrivio.core.common.data.skill.SkillReward
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.util5.dpToPx
import app.image2.ImageLoader
import app.pelvatec.DranoLorMemberListener
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.client.NetworkManager
import okhttp3.MediaType
import okhttp3.RequestBody
import app.router2.Router
import app.text.isNullish

class PublicLiveLeagueTwoMicContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    private val TAG = "PublicLiveLeagueTwoMicContainer"

    /**
     * Seat views keyed by mic_num; only keys 1 and 2 are filled, so any other mic_num, including
     * the 0 fallback used for a null info, looks up null and every call on it is skipped.
     */
    private var mItemMap = HashMap<Int, PublicLiveEasyMicItemView?>()
    private var mView: View? = null

    private var familyRoomListEnterView: FamilyRoomListEnterView? = null
    private var mSelfId: String? = null

    /**
     * Read when an avatar is clicked, not when the item is bound, so a listener set after binding
     * still receives clicks from seats that are already bound.
     */
    private var mOperateListener: DranoLorMemberListener? = null

    var item0: PublicLiveEasyMicItemView? = null

    var item1: PublicLiveEasyMicItemView? = null

    // 挂在房主两边的亲密度组件位置
    private var flIntimacy01: ConstraintLayout? = null
    private var ivIntimacy01: ImageView? = null
    private var ivZalvonor01: ImageView? = null
    private var tvIntimacy01: TextView? = null

    init {
        // Inflates into this container, so mView is the container itself and the findViewById
        // calls below search the inflated children.
        mView = View.inflate(context, R.layout.f4_layout_public_live_item_league_two_container, this)

        familyRoomListEnterView = mView?.findViewById(R.id.familyRoomListEnterView)
        item0 = mView?.findViewById(R.id.item0)
        item1 = mView?.findViewById(R.id.item1)

        mItemMap[1] = item0
        mItemMap[2] = item1

        // Applies the same sizing to both seats: a 68dp avatar with a 7dp margin and padding, and
        // a 12x12dp mic-closed icon held 8dp from the right and bottom edges.
        mItemMap.forEach { (key, value) ->
            value?.setAvatarSize(dpToPx(68))
            value?.avatarView()?.setAvatarMargin(dpToPx(7), 0)
            value?.avatarView()?.setPadding(dpToPx(7), 0)
            val params = (value?.micCloseView()?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                rightMargin = dpToPx(8)
                bottomMargin = dpToPx(8)
                width = dpToPx(12)
                height = dpToPx(12)
            }
            value?.micCloseView()?.layoutParams = params
        }

        initFamilyEnter()
        initIntimacyType01()

        mSelfId = AuthManager.getUserId()
    }

    fun setItemOperateListener(itemOperateListener: DranoLorMemberListener?) {
        mOperateListener = itemOperateListener
    }

    /**
     * When micStateList is null or empty, every seat is reset using the mic state it already
     * holds. Otherwise each entry is handled on its own, so a seat missing from the list keeps
     * whatever it showed before.
     */
    fun bindAllData(
        list: List<DranoLorMember>?,
        micStateList: List<PublicLiveMicStateInfo>?,
        showIncome: Boolean,
        forceRefreshAvatar: Boolean = false
    ) {
        if (micStateList != null && micStateList.isNotEmpty()) {
            micStateList.forEach { mic ->
                if (!mic.uid.isNullish()) {
                    // A mic that names a uid missing from list is reset and then bound with a null
                    // member, so that seat shows as empty rather than keeping a stale user.
                    val member = list?.firstOrNull { it.id == mic.uid }
                    if (member != null) {
                        bindData(mic, member, showIncome, forceRefreshAvatar = forceRefreshAvatar)
                    } else {
                        resetTargetItem(mic)
                        bindData(mic, null, showIncome)
                    }

                } else {
                    // A mic with no uid is locked when its state is 2 and reset for any other
                    // state. In both cases it is then bound with a null member so the owner or
                    // host label and the click handler are refreshed.
                    when (mic.state) {
                        2 -> {
                            lockTargetItem(mic)
                        }
                        else -> {
                            resetTargetItem(mic)
                        }
                    }
                    bindData(mic, null, showIncome)
                }
            }
        } else {
            resetAllItem()
        }
    }

    /**
     * Binds one seat, sets its owner or host label, replaces its click handler and then starts the
     * intimacy lookup for that seat. This method runs once for each mic entry, so when both seats
     * are filled two lookups run, and both write to the same badge.
     */
    private fun bindData(info: PublicLiveMicStateInfo?, member: DranoLorMember?, showIncome: Boolean, forceRefreshAvatar: Boolean = false) {
        LogFacade.i(TAG, "bindData :: member${member?.nickname}")
        val key = info?.mic_num ?: 0
        mItemMap[key]?.bindData(member, showIncome, info, forceRefreshAvatar)
        when (key) {
            1 -> {
                // Mic 1 carries the owner string and mic 2 the host string; the boolean tells the
                // item whether a member is present.
                mItemMap[key]?.setOwnerFlagText(LocaleManager.getString(R.string.dranolor_string_owner), member != null)
            }
            2 -> {
                mItemMap[key]?.setOwnerFlagText(LocaleManager.getString(R.string.dranolor_string_host), member != null)
            }
        }
        mItemMap[key]?.setItemOperateListener(object : PublicLiveEasyMicItemView.ItemOperateListener {
            override fun onAvatarClick(member: DranoLorMember?, micStateInfo: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(key, member, micStateInfo)
            }
        })
        getPersonsIntimacy(key)
    }

    /**
     * The second argument to lock, and to resetData below, is the mic number minus one, so mic 1
     * passes 0 and mic 2 passes 1. The shared badge is hidden because a locked seat has no member
     * to pair with.
     */
    private fun lockTargetItem(info: PublicLiveMicStateInfo?) {
        val key = info?.mic_num ?: 0
        mItemMap[key]?.lock(key, key - 1, info, true)
        flIntimacy01?.visibility = View.GONE
        mItemMap[key]?.setItemOperateListener(object : PublicLiveEasyMicItemView.ItemOperateListener {
            override fun onAvatarClick(member: DranoLorMember?, micStateInfo: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(key, member, micStateInfo)
            }
        })
    }

    private fun resetTargetItem(info: PublicLiveMicStateInfo?) {
        val key = info?.mic_num ?: 0
        mItemMap[key]?.resetData(key, key - 1, info, true)
        mItemMap[key]?.setItemOperateListener(object : PublicLiveEasyMicItemView.ItemOperateListener {
            override fun onAvatarClick(member: DranoLorMember?, micStateInfo: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(key, member, micStateInfo)
            }
        })
        // key - 1 is 0 or 1 only for mics 1 and 2, so resetting either real seat hides the shared
        // badge; any other key leaves it as it is.
        when (key - 1) {
            0, 1 -> {
                flIntimacy01?.visibility = View.GONE
            }
        }
    }

    /**
     * Resets each seat with the mic state it already stores, because no new state came in, and
     * hides the badge because no pair can be shown.
     */
    private fun resetAllItem() {
        flIntimacy01?.visibility = View.GONE
        mItemMap.forEach { (key, _) ->
            mItemMap[key]?.resetData(key, key - 1, mItemMap[key]?.getMMicStateInfo(), true)
            mItemMap[key]?.setItemOperateListener(object : PublicLiveEasyMicItemView.ItemOperateListener {
                override fun onAvatarClick(member: DranoLorMember?, micStateInfo: PublicLiveMicStateInfo?) {
                    mOperateListener?.clickRoot(key, member, micStateInfo)
                }
            })
        }
    }

    /**
     * Seats whose bound member id is nullish are skipped, and each remaining seat whose id equals
     * targetId shows the buff. hiddenBuff, showRandomExpression and showSkillRewardAnim below use
     * the same match.
     */
    fun showBuff(targetId: String?, buff: SkillBuffBean?) {
        mItemMap.forEach { (key, itemView) ->
            if (!itemView?.getBindData()?.id.isNullish()) {
                if (itemView?.getBindData()?.id == targetId) {
                    itemView?.showBuff(buff)
                }
            }
        }
    }

    fun hiddenBuff(targetId: String?) {
        mItemMap.forEach { (key, itemView) ->
            if (!itemView?.getBindData()?.id.isNullish()) {
                if (itemView?.getBindData()?.id == targetId) {
                    itemView?.hiddenBuff()
                }
            }
        }
    }


    fun showRandomExpression(targetId: String?, svgaName: String?, resultResId: Int?, gifUrl: String? = null) {
        mItemMap.forEach { (key, itemView) ->
            if (!itemView?.getBindData()?.id.isNullish()) {
                if (itemView?.getBindData()?.id == targetId) {
                    itemView?.showRandomExpression(svgaName, resultResId, gifUrl)
                }
            }
        }
    }

    fun showSkillRewardAnim(targetId: String, rewardList: List<SkillReward>, lifecycleScope: LifecycleCoroutineScope, root: ViewGroup?) {
        mItemMap.forEach { (key, itemView) ->
            if (!itemView?.getBindData()?.id.isNullish()) {
                if (itemView?.getBindData()?.id == targetId) {
                    itemView?.showSkillRewardAnim(targetId, rewardList, lifecycleScope, root)
                }
            }
        }
    }


    /**
     * For each speaking uid, every seat bound to that uid plays its sound effect. Unlike the buff
     * methods there is no nullish-id check, and a uid that matches no seat does nothing.
     */
    fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {
        speakIds.forEach { uid ->
            mItemMap.forEach { (key, itemView) ->
                if (itemView?.getBindData()?.id == uid) {
                    itemView?.notifySoundEffect()
                }
            }
        }
    }

    private fun initFamilyEnter() {
        familyRoomListEnterView?.apply {
            setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The family id comes from the current room id; a missing room or a
                    // non-numeric id sends 0 to the family member page.
                    val familyid = DranoLorState.currentRoom?.id?.toIntOrNull() ?: 0
                    Router.route("/family/member/room")
                        .addParameter("family_id", familyid)
                        .addParameter("show_dialog", true)
                        .build()
                }
            })
        }
    }

    // 初始化 第一个亲密度组件的view对象
    private fun initIntimacyType01() {
        flIntimacy01 = mView?.findViewById(R.id.flIntimacy01)
        ivIntimacy01 = mView?.findViewById(R.id.ivIntimacy01)
        ivZalvonor01 = mView?.findViewById(R.id.ivZalvonor01)
        tvIntimacy01 = mView?.findViewById(R.id.tvIntimacy01)
    }

    // 获取亲密度
    private fun getPersonsIntimacy(targetPosition: Int) {
        if (targetPosition < 1) return

        val targetPerson = getTargetPerson(targetPosition)
        val personOne = getPersonOne(targetPosition)
        val personTwo = getPersonTwo(targetPosition)

        // 校验body-参数
        if (null != targetPerson && (personOne != null || personTwo != null) && !TextUtils.isEmpty(targetPerson.id) && (!TextUtils.isEmpty(personOne?.id) || !TextUtils.isEmpty(personTwo?.id))) {

            val personOneId = personOne?.id
            val personTwoId = personTwo?.id

            val targetIds = ArrayList<String>()
            // Each id is wrapped in quotes so that ArrayList.toString produces a JSON array; with
            // target m1 on seat 2 and partner a on seat 1 the body becomes {"member_id":"m1",
            // "target_ids":["a"]}.
            if (personOneId != null) targetIds.add("\"$personOneId\"")
            if (personTwoId != null) targetIds.add("\"$personTwoId\"")
            val json = "{\"member_id\":\"${targetPerson.id}\", \"target_ids\":$targetIds}"
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)

            val apiService = NetworkManager.createService(DranoLorApi::class.java)
            apiService.getPersonsIntimacyRelation(body).enqueueApi {
                // The reply can arrive after the seats have changed, so the seats are read again
                // here. The result is dropped if the target seat is empty, holds a different
                // member, or has no partner left.
                onSuccess { _, intimacyRelations ->
                    val newTargetPerson = getTargetPerson(targetPosition) // 最终的目标用户
                    val newPersonOne = getPersonOne(targetPosition)  // 目标用户的另外一个属性对象
                    val newPersonTwo = getPersonTwo(targetPosition)  // 目标用户的另外一个属性对象

                    if (newTargetPerson?.id == null)
                        return@onSuccess

                    // 1.检查新旧的ID是否相等
                    if (newTargetPerson.id != targetPerson.id)
                        return@onSuccess

                    // newPersonOne 和 newPersonTwo 都是null
                    if (newPersonOne?.id == null && newPersonTwo?.id == null)
                        return@onSuccess

                    // Only one of these can be true. For position 2, personTwo and newPersonTwo
                    // are both null, so personTwoIdEqual is false and the first branch runs when
                    // the seat-1 partner is unchanged. Position 1 reaches the second branch the
                    // same way. If the partner changed, neither branch runs and the badge is left
                    // untouched.
                    val personOneIdEqual = newPersonOne?.id?.equals(personOne?.id) ?: false
                    val personTwoIdEqual = newPersonTwo?.id?.equals(personTwo?.id) ?: false

                    if (personOneIdEqual && !personTwoIdEqual) {  // 房主
                        // Picks the relation entry whose user id matches the partner; when the
                        // reply holds no matching entry the badge is hidden.
                        val intimacyRelation = intimacyRelations?.firstOrNull { it.user?.id == newPersonOne?.id } // 在人数相等的前提下匹配ID
                        when (targetPosition) {
                            2 -> {
                                if (intimacyRelation != null)
                                    updateIntimacyRelationView(intimacyRelation, flIntimacy01, ivIntimacy01, ivZalvonor01, tvIntimacy01)
                                else
                                    flIntimacy01?.visibility = View.GONE
                            }
                        }
                    } else if (personTwoIdEqual && !personOneIdEqual) { // 房主的右边在麦位也有用户，亲密度组件则显示右边的信息
                        val intimacyRelation = intimacyRelations?.firstOrNull { it.user?.id == newPersonTwo?.id } // 在人数相等的前提下匹配ID
                        when (targetPosition) {
                            1 -> {
                                if (intimacyRelation != null)
                                    updateIntimacyRelationView(intimacyRelation, flIntimacy01, ivIntimacy01, ivZalvonor01, tvIntimacy01)
                                else
                                    flIntimacy01?.visibility = View.GONE
                            }
                        }
                    }
                }
                onError { _, _ ->
                }
                onFailure { _, _ ->
                }
            }
        }
    }

    // 目标为2号位时，取1号位的用户
    private fun getPersonOne(targetPosition: Int): DranoLorMember? {
        // Returns null for every targetPosition except 2, so only seat 2 has a "person one".
        var personOne: DranoLorMember? = null
        when (targetPosition) {
            2 -> {
                personOne = mItemMap[targetPosition - 1]?.getBindData()
            }
        }
        return personOne
    }

    // 目标为1号位时，取2号位的用户
    private fun getPersonTwo(targetPosition: Int): DranoLorMember? {
        // Returns null for every targetPosition except 1, so only seat 1 has a "person two".
        var personTwo: DranoLorMember? = null
        when (targetPosition) {
            1 -> {
                personTwo = mItemMap[targetPosition + 1]?.getBindData()
            }
        }
        return personTwo
    }

    // 根据位置获取目标用户
    private fun getTargetPerson(targetPosition: Int): DranoLorMember? {
        return mItemMap[targetPosition]?.getBindData()
    }

    // 更新亲密关系布局
    @SuppressLint("SetTextI18n")
    private fun updateIntimacyRelationView(intimacyRelation: PersonsIntimacyRelation?, flIntimacy: ConstraintLayout?, ivIntimacy: ImageView?, ivZalvonor: ImageView?, tvIntimacy: TextView?) {
        if (intimacyRelation == null) {
            flIntimacy?.visibility = View.GONE
            return
        }
        when (intimacyRelation.intimacy_relation) {
            1 -> {
                flIntimacy?.visibility = View.VISIBLE
                // 信物已经激活
                intimacyRelation.zalvonor?.apply {
                    if (!this.zalvonor_connect_img.isNullish()) {
                        tvIntimacy?.text = "Soulmate"
                        ImageLoader.loadUrlWithDefaults(ivZalvonor, this.zalvonor_connect_img)
                        ivIntimacy?.let { ViewUtils.hideImage(it) }
                        ivZalvonor?.let { ViewUtils.showView(it) }

                        // only_for_cp hides the label and shows only the zalvonor image.
                        if (this.only_for_cp) {
                            // 当前为专属定制服务，不显示文案
                            tvIntimacy?.let { ViewUtils.hideView(it) }
                        } else {
                            tvIntimacy?.let { ViewUtils.showView(it) }
                        }
                        return
                    }
                }
                // 信物未激活
                ivIntimacy?.setImageResource(DrawableIds.intimacyType1Icon)
                ivIntimacy?.let { ViewUtils.showView(it) }
                tvIntimacy?.let { ViewUtils.hideView(it) }   // 互动文案隐藏
                ivZalvonor?.let { ViewUtils.hideView(it) }
            }
            2 -> {
                // Same steps as case 1, but the label comes from the cupid title string instead of
                // a fixed text.
                flIntimacy?.visibility = View.VISIBLE
                // 信物已经激活
                intimacyRelation.zalvonor?.apply {
                    if (!this.zalvonor_connect_img.isNullish()) {
                        tvIntimacy?.text = LocaleManager.getString(R.string.dranolor_cupid_title)
                        ImageLoader.loadUrlWithDefaults(ivZalvonor, this.zalvonor_connect_img)
                        ivIntimacy?.let { ViewUtils.hideImage(it) }
                        ivZalvonor?.let { ViewUtils.showView(it) }

                        if (this.only_for_cp) {
                            // 当前为专属定制服务，不显示文案
                            tvIntimacy?.let { ViewUtils.hideView(it) }
                        } else {
                            tvIntimacy?.let { ViewUtils.showView(it) }
                        }
                        return
                    }
                }
                // 信物未激活
                ivIntimacy?.setImageResource(DrawableIds.intimacyType2Icon)
                ivIntimacy?.let { ViewUtils.showView(it) }
                tvIntimacy?.let { ViewUtils.hideView(it) }   // 互动文案隐藏
                ivZalvonor?.let { ViewUtils.hideView(it) }
            }
            3 -> {
                flIntimacy?.visibility = View.VISIBLE
                // 信物已经激活
                intimacyRelation.zalvonor?.apply {
                    if (!this.zalvonor_connect_img.isNullish()) {
                        tvIntimacy?.text = LocaleManager.getString(R.string.dranolor_cupid_title)
                        ImageLoader.loadUrlWithDefaults(ivZalvonor, this.zalvonor_connect_img)
                        ivIntimacy?.let { ViewUtils.hideImage(it) }
                        ivZalvonor?.let { ViewUtils.showView(it) }

                        if (this.only_for_cp) {
                            // 当前为专属定制服务，不显示文案
                            tvIntimacy?.let { ViewUtils.hideView(it) }
                        } else {
                            tvIntimacy?.let { ViewUtils.showView(it) }
                        }
                        return
                    }
                }
                // 信物未激活
                ivIntimacy?.setImageResource(DrawableIds.intimacyType3Icon)
                ivIntimacy?.let { ViewUtils.showView(it) }
                tvIntimacy?.let { ViewUtils.hideView(it) }   // 互动文案隐藏
                ivZalvonor?.let { ViewUtils.hideView(it) }
            }
            4 -> {
                flIntimacy?.visibility = View.VISIBLE
                // 信物已经激活
                intimacyRelation.zalvonor?.apply {
                    if (!this.zalvonor_connect_img.isNullish()) {
                        tvIntimacy?.text = LocaleManager.getString(R.string.dranolor_cupid_title)
                        ImageLoader.loadUrlWithDefaults(ivZalvonor, this.zalvonor_connect_img)
                        ivIntimacy?.let { ViewUtils.hideImage(it) }
                        ivZalvonor?.let { ViewUtils.showView(it) }

                        if (this.only_for_cp) {
                            // 当前为专属定制服务，不显示文案
                            tvIntimacy?.let { ViewUtils.hideView(it) }
                        } else {
                            tvIntimacy?.let { ViewUtils.showView(it) }
                        }
                        return
                    }
                }
                // 信物未激活
                ivIntimacy?.setImageResource(DrawableIds.intimacyType4Icon)
                ivIntimacy?.let { ViewUtils.showView(it) }
                tvIntimacy?.let { ViewUtils.hideView(it) }   // 互动文案隐藏
                ivZalvonor?.let { ViewUtils.hideView(it) }
            }
            else -> {
                // Any unknown relation value hides the whole badge instead of showing an icon.
                flIntimacy?.visibility = View.GONE
            }
        }
    }


    /**
     * Passes the container's teardown to both seat views; the container does not stop the intimacy
     * requests that are already running.
     */
    fun onDestroy() {
        mItemMap.forEach { (key, itemView) ->
            itemView?.onDestroy()
        }
    }

    /**
     * Asks both seat views to release their resources through releaseGtv.
     */
    fun releaseGtv() {
        mItemMap.forEach { (key, itemView) ->
            itemView?.releaseGtv()
        }
    }
}
