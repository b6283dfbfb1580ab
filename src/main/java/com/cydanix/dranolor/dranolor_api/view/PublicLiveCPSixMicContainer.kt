/*
 * Lays out six mic seats for a public live room, seats 1 and 2 large as a cp pair and seats 3 to 6
 * small, and draws intimacy connectors between neighbouring seats. bindAllData resets, locks or
 * binds the seat item found by each mic state's mic_num in mItemMap, and each bind then asks the
 * server for relations between that seat's member and its paired neighbours. A response is applied
 * only if the same members still sit there, through updateIntimacyRelationView on one of four
 * connectors. Other public methods find seats by member id for animations, buffs and speaking
 * effects, or forward lifecycle calls to every item.
 */
package com.cydanix.dranolor.dranolor_api.view

import app.auth5.AuthManager
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import app.dranolor.api.DranoLorApi
import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.StringIds
import com.cydanix.dranolor.dranolor_api.ViewIds
import com.cydanix.dranolor.dranolor_api.bean.PersonsIntimacyRelation
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.skill.SkillBuffBean
import com.alrivio.core.common.data.skill.SkillReward
import app.image2.ImageLoader
import app.pelvatec.DranoLorMemberListener
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.client.NetworkManager
import okhttp3.MediaType
import okhttp3.RequestBody
import app.text.isNullish
import app.util5.dpToPx

/**
 * Desc: 公聊界面cp六麦
 */

class PublicLiveCPSixMicContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Root returned by View.inflate; because this container is passed as the root, the layout is
     * attached to it and the returned view is this container itself, so the later findViewById
     * calls search the inflated layout.
     */
    private var mView: View? = null

    /**
     * Tag used by the bindData log line and by the intimacy request's error log.
     */
    val TAG = "PublicLiveLeagueTenMicContainer"
    /**
     * item0 to item5 are the seat views for mic seats 1 to 6; mItemMap keys them by that seat
     * number, and every other method reaches them through the map.
     */
    var item0: PublicLiveCommonMicItemView? = null
    var item1: PublicLiveCommonMicItemView? = null
    var item2: PublicLiveCommonMicItemView? = null
    var item3: PublicLiveCommonMicItemView? = null
    var item4: PublicLiveCommonMicItemView? = null
    var item5: PublicLiveCommonMicItemView? = null
    private var clIntimacyTop: ConstraintLayout? = null

    //--------亲密度相关-----------
    // 亲密度区域
    private var flIntimacy01: ConstraintLayout? = null

    // 亲密度图标
    private var ivIntimacy01: ImageView? = null
    /**
     * Shown in place of ivIntimacy01 when the relation carries a zalvonor connect image; the 01
     * views join seats 1 and 2.
     */
    private var ivZalvonor01: ImageView? = null

    // 亲密度类型
    private var tvIntimacy01: TextView? = null
    /**
     * Connector between seats 3 and 4, drawn from the response for seat 3's right neighbour or for
     * seat 4's left neighbour.
     */
    private var flIntimacy12: ConstraintLayout? = null

    // 亲密度图标
    private var ivIntimacy12: ImageView? = null
    /**
     * Zalvonor image for the connector between seats 3 and 4.
     */
    private var ivZalvonor12: ImageView? = null

    // 亲密度类型
    private var tvIntimacy12: TextView? = null
    /**
     * Connector between seats 4 and 5.
     */
    private var flIntimacy23: ConstraintLayout? = null

    // 亲密度图标
    private var ivIntimacy23: ImageView? = null
    /**
     * Zalvonor image for the connector between seats 4 and 5.
     */
    private var ivZalvonor23: ImageView? = null

    // 亲密度类型
    private var tvIntimacy23: TextView? = null
    /**
     * Connector between seats 5 and 6; seat 6 has no right neighbour, so this is the last
     * connector.
     */
    private var flIntimacy34: ConstraintLayout? = null

    // 亲密度图标
    private var ivIntimacy34: ImageView? = null
    /**
     * Zalvonor image for the connector between seats 5 and 6.
     */
    private var ivZalvonor34: ImageView? = null

    // 亲密度类型
    private var tvIntimacy34: TextView? = null
    /**
     * Seat number (the mic_num of PublicLiveMicStateInfo, 1 to 6) to seat view. A lookup with any
     * other key, such as 0 from a missing mic_num, returns null, and the safe calls on the result
     * then do nothing.
     */
    private val mItemMap: HashMap<Int, PublicLiveCommonMicItemView?> = hashMapOf()

    private var mSelfId: String? = null

    /**
     * Receives avatar clicks together with the seat number; the item listeners read this field at
     * click time, so setting it after binding still takes effect.
     */
    private var mOperateListener: DranoLorMemberListener? = null

    /**
     * Inflates the layout, fills mItemMap with seats 1 to 6, sizes each seat's avatar and
     * close-mic badge, then looks up the connector views; all of this has to be done before
     * bindAllData, since every later method goes through mItemMap and the connector fields.
     */
    init {
        mView = View.inflate(context, LiveResourceIds.public_live_cp_six_mic_container, this)
        item0 = mView?.findViewById(ViewIds.mic_item_0)
        item1 = mView?.findViewById(ViewIds.mic_item_1)
        item2 = mView?.findViewById(ViewIds.mic_item_2)
        item3 = mView?.findViewById(ViewIds.mic_item_3)
        item4 = mView?.findViewById(ViewIds.mic_item_4)
        item5 = mView?.findViewById(ViewIds.mic_item_5)
        mItemMap[1] = item0
        mItemMap[2] = item1
        mItemMap[3] = item2
        mItemMap[4] = item3
        mItemMap[5] = item4
        mItemMap[6] = item5
        mItemMap.entries.forEach {
            // Seats 3 to 6 take this branch and get a 54dp avatar with 3dp margin and 7dp padding;
            // seats 1 and 2, the cp pair, get the 96dp avatar in the else branch.
            if (it.key != 1 && it.key != 2) {
                it.value?.setAvatarSize(54.dpToPx())
                it.value?.avatarView()?.setAvatarMargin(3.dpToPx(), 0)
                it.value?.avatarView()?.setPadding(7.dpToPx(), 0)
                // 闭麦
                val lp = it.value?.micCloseView()?.getLayoutParams() as? MarginLayoutParams

                // The close-mic badge is sized 12dp square with 8dp right and bottom margins; both
                // branches use the same values.
                lp?.rightMargin = 8.dpToPx()
                lp?.bottomMargin = 8.dpToPx()
                lp?.width = 12.dpToPx()
                lp?.height = 12.dpToPx()

                // Reassigning the edited params makes the badge lay out again with the new size
                // and margins.
                it.value?.micCloseView()?.setLayoutParams(lp)
            } else {
                it.value?.setAvatarSize(96.dpToPx())
                it.value?.avatarView()?.setAvatarMargin(16.dpToPx(), 0)
                it.value?.avatarView()?.setPadding(0.dpToPx(), 0)

                val lp = it.value?.micCloseView()?.getLayoutParams() as? MarginLayoutParams
                lp?.rightMargin = 8.dpToPx()
                lp?.bottomMargin = 8.dpToPx()
                lp?.width = 12.dpToPx()
                lp?.height = 12.dpToPx()
                it.value?.micCloseView()?.setLayoutParams(lp)
            }
        }

        // Every connector view is looked up here through its own init function.
        clIntimacyTop = mView?.findViewById<ConstraintLayout>(ViewIds.cl_intimacy_top)
        // 第一组cp
        initIntimacyType01()
        initIntimacyType12()
        initIntimacyType23()
        initIntimacyType34()

        mSelfId = AuthManager.getUserId()
    }

    /**
     * Binds one seat, chosen by member.mic_num, to micMember and its mic state, sets the avatar
     * background and click listener, then starts the intimacy lookup for that seat. A null mic_num
     * leaves everything untouched; micMember is null for empty or locked seats.
     */
    private fun bindData(
        member: PublicLiveMicStateInfo?,
        micMember: DranoLorMember?,
        isGameRoom: Boolean,
        forceRefreshAvatar: Boolean = false
    ) {
        LogFacade.info(TAG, "bindData :: member" + micMember?.nickname)
        member?.mic_num?.let {
            mItemMap[it]?.bindData(micMember, isGameRoom, member, forceRefreshAvatar)
            mItemMap[it]?.setAvatarBg(DrawableIds.mic_avatar_bg)
            // A new listener replaces any earlier one; it captures the seat number it, so clicks
            // are reported with that seat.
            mItemMap[it]?.setItemOperateListener(object :
                PublicLiveCommonMicItemView.ItemOperateListener {
                override fun onAvatarClick(
                    member: DranoLorMember?,
                    micMember: PublicLiveMicStateInfo?
                ) {
                    mOperateListener?.clickRoot(it, member, micMember)
                }
            })
            //获取当前位置的亲密度关系：根据位置获取目标人和相邻的相关人
            getPersonsIntimacy(it)
        }
    }

    /**
     * @param targetPosition 麦位
     * @return 该麦位上的成员
     */

    private fun getTargetPerson(targetPosition: Int): DranoLorMember? {
        // Returns the member the seat item currently holds; the intimacy code calls it before the
        // request and again in the response to detect whether the seat changed meanwhile.
        return mItemMap[targetPosition]?.getBindData()
    }

    /**
     * @param targetPosition 麦位
     * @return 关系人：前一个麦位（targetPosition - 1）上的成员
     */

    private fun getPersonOne(targetPosition: Int): DranoLorMember? {
        // Seats pair up as 1-2 and 3-4-5-6: seats 2, 4, 5 and 6 have a left neighbour, seats 1 and
        // 3 do not, so seat 3 is never linked to seat 2. For example seat 5 returns the member on
        // seat 4.
        return when (targetPosition) {
            2, 4, 5, 6 -> mItemMap[targetPosition - 1]?.getBindData()
            8, 9, 10 -> mItemMap[targetPosition - 1]?.getBindData()
            else -> null
        }
    }

    /**
     * @param targetPosition 麦位
     * @return 关系人：后一个麦位（targetPosition + 1）上的成员
     */
    private fun getPersonTwo(targetPosition: Int): DranoLorMember? {
        // Mirror of getPersonOne: seats 1, 3, 4 and 5 have a right neighbour, seats 2 and 6 return
        // null. Only seats 4 and 5 have neighbours on both sides.
        return when (targetPosition) {
            1, 3, 4, 5 -> mItemMap[targetPosition + 1]?.getBindData()
            7, 8, 9 -> mItemMap[targetPosition + 1]?.getBindData()
            else -> null
        }
    }

    /**
     * Requests intimacy relations between the member on targetPosition and its neighbours, then
     * draws them on the connectors touching that seat. The request is asynchronous, so the seat
     * may be rebound before the response arrives; the callback checks for that before touching any
     * view.
     */
    private fun getPersonsIntimacy(targetPosition: Int) {

        // Position 0 comes from a missing mic_num and names no seat.
        if (targetPosition < 1) {
            return
        }

        val targetPerson = getTargetPerson(targetPosition)
        val member1 = getPersonOne(targetPosition)
        val member2 = getPersonTwo(targetPosition)

        // Nothing is sent when the seat is empty or has no neighbour member; the connectors keep
        // their current state then.
        if (targetPerson != null && (member1 != null || member2 != null)) {
            if (TextUtils.isEmpty(targetPerson.id)) {
                return
            }
            // Both neighbour ids empty means there is no one to relate to, so the request is
            // skipped.
            if (TextUtils.isEmpty(member1?.id) && TextUtils.isEmpty(member2?.id)) {
                return
            }
            // Ids are added left neighbour first, then right; the both-neighbours branch of the
            // response reads the list in this order. Each id is wrapped in quotes so the list's
            // toString reads as a JSON array.
            val personIds: ArrayList<String> = arrayListOf()
            member1?.id?.let {
                personIds.add("\"" + it + "\"")
            }
            member2?.id?.let {
                personIds.add("\"" + it + "\"")
            }
            // ArrayList.toString joins elements with a comma and space inside brackets. Example:
            // target u1 with neighbours u2 and u3 gives {"member_id":"u1", "target_ids":["u2",
            // "u3"]}; with only a right neighbour u3 the target_ids part is ["u3"].
            val memberStr =
                "{\"member_id\":\"" + targetPerson.id + "\", \"target_ids\":" + personIds + "}"
            val requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                memberStr
            )
            val getPersonsIntimacyRelation =
                NetworkManager.createService(DranoLorApi::class.java).getPersonsIntimacyRelation(
                    requestBody
                )
            // The result arrives later in these callbacks; list holds the returned relations and
            // is handled as nullable.
            enqueueApi(call = getPersonsIntimacyRelation) {
                onSuccess = { _, list ->
                    // 请求返回时麦位上的成员可能已变化，需重新校验
                    val tp = getTargetPerson(targetPosition)
                    val mem1 = getPersonOne(targetPosition)
                    val mem2 = getPersonTwo(targetPosition)
                    if (tp?.id != null) {
                        // The response is dropped unless the same member still sits on
                        // targetPosition.
                        if (tp.id == targetPerson.id) {
                            if (mem1?.id != null || mem2?.id != null) {
                                // check1 and check2 tell which neighbours are still the ones that
                                // were sent; only connectors to unchanged neighbours are updated,
                                // so a relation is never drawn next to a member it was not fetched
                                // for.
                                val check1 = mem1?.id != null && mem1.id == member1?.id
                                val check2 = mem2?.id != null && mem2.id == member2?.id
                                when {
                                    // Both neighbours unchanged, which only seats 4 and 5 can
                                    // reach. Index 0 is taken as the left relation and index 1 as
                                    // the right, matching the order the ids were sent; a shorter
                                    // list leaves the missing side untouched.
                                    check1 && check2 -> {
                                        var intimacyLeft = list?.getOrNull(0)
                                        var intimacyRight = list?.getOrNull(1)
                                        when (targetPosition) {
                                            // Seat 4: left neighbour seat 3 uses connector 12,
                                            // right neighbour seat 5 uses connector 23.
                                            4 -> {
                                                intimacyLeft?.let {
                                                    updateIntimacyRelationView(
                                                        intimacyLeft,
                                                        flIntimacy12,
                                                        ivIntimacy12,
                                                        ivZalvonor12,
                                                        tvIntimacy12
                                                    )
                                                }
                                                intimacyRight?.let {
                                                    updateIntimacyRelationView(
                                                        intimacyRight,
                                                        flIntimacy23,
                                                        ivIntimacy23,
                                                        ivZalvonor23,
                                                        tvIntimacy23
                                                    )
                                                }
                                            }
                                            // Seat 5: left neighbour seat 4 uses connector 23,
                                            // right neighbour seat 6 uses connector 34.
                                            5 -> {
                                                intimacyLeft?.let {
                                                    updateIntimacyRelationView(
                                                        intimacyLeft,
                                                        flIntimacy23,
                                                        ivIntimacy23,
                                                        ivZalvonor23,
                                                        tvIntimacy23
                                                    )
                                                }
                                                intimacyRight?.let {
                                                    updateIntimacyRelationView(
                                                        intimacyRight,
                                                        flIntimacy34,
                                                        ivIntimacy34,
                                                        ivZalvonor34,
                                                        tvIntimacy34
                                                    )
                                                }
                                            }
                                        }
                                    }
                                    // Only the left neighbour is unchanged, so its relation is
                                    // matched by user id rather than by index, since the list can
                                    // also hold an entry for the right neighbour that was sent.
                                    check1 && !check2 -> {
                                        val intimacy =
                                            list?.firstOrNull { it.user?.id == mem1?.id }
                                        // The connector is the one between targetPosition and the
                                        // seat before it: seat 2 uses 01, seat 4 uses 12, seat 5
                                        // uses 23, seat 6 uses 34.
                                        when (targetPosition) {
                                            2 -> {
                                                intimacy?.let {
                                                    updateIntimacyRelationView(
                                                        intimacy,
                                                        flIntimacy01,
                                                        ivIntimacy01,
                                                        ivZalvonor01,
                                                        tvIntimacy01
                                                    )
                                                }
                                            }
                                            4 -> {
                                                intimacy?.let {
                                                    updateIntimacyRelationView(
                                                        intimacy,
                                                        flIntimacy12,
                                                        ivIntimacy12,
                                                        ivZalvonor12,
                                                        tvIntimacy12
                                                    )
                                                }
                                            }
                                            5 -> {
                                                intimacy?.let {
                                                    updateIntimacyRelationView(
                                                        intimacy,
                                                        flIntimacy23,
                                                        ivIntimacy23,
                                                        ivZalvonor23,
                                                        tvIntimacy23
                                                    )
                                                }
                                            }
                                            6 -> {
                                                intimacy?.let {
                                                    updateIntimacyRelationView(
                                                        intimacy,
                                                        flIntimacy34,
                                                        ivIntimacy34,
                                                        ivZalvonor34,
                                                        tvIntimacy34
                                                    )
                                                }
                                            }
                                        }
                                    }
                                    // Only the right neighbour is unchanged; its relation is
                                    // matched by that neighbour's user id.
                                    !check1 && check2 -> {
                                        val intimacy =
                                            list?.firstOrNull { it.user?.id == mem2?.id }
                                        // The connector is the one between targetPosition and the
                                        // seat after it: seat 1 uses 01, seat 3 uses 12, seat 4
                                        // uses 23, seat 5 uses 34.
                                        when (targetPosition) {
                                            1 -> {
                                                intimacy?.let {
                                                    updateIntimacyRelationView(
                                                        intimacy,
                                                        flIntimacy01,
                                                        ivIntimacy01,
                                                        ivZalvonor01,
                                                        tvIntimacy01
                                                    )
                                                }
                                            }
                                            3 -> {
                                                intimacy?.let {
                                                    updateIntimacyRelationView(
                                                        intimacy,
                                                        flIntimacy12,
                                                        ivIntimacy12,
                                                        ivZalvonor12,
                                                        tvIntimacy12
                                                    )
                                                }
                                            }
                                            4 -> {
                                                intimacy?.let {
                                                    updateIntimacyRelationView(
                                                        intimacy,
                                                        flIntimacy23,
                                                        ivIntimacy23,
                                                        ivZalvonor23,
                                                        tvIntimacy23
                                                    )
                                                }
                                            }
                                            5 -> {
                                                intimacy?.let {
                                                    updateIntimacyRelationView(
                                                        intimacy,
                                                        flIntimacy34,
                                                        ivIntimacy34,
                                                        ivZalvonor34,
                                                        tvIntimacy34
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Errors only log the result; connectors keep whatever they showed before.
                onError = { _, result ->
                    LogFacade.info(
                        TAG,
                        "sendChatMessage ::" + "\nresult = " + result
                    )
                }
                // Failures are ignored, leaving the connectors unchanged.
                onFailure = { _, _ ->
                }
            }
        }
    }

    /**
     * Clears every seat back to its empty hint, keeping the mic state each item already holds, and
     * hides all four connectors; bindAllData calls it when no mic states arrive.
     */
    private fun resetAllItem() {
        mItemMap.entries.forEach {
            // Passes the seat number and its zero-based index (key - 1); seats 1 and 2 get the cp
            // hint text, seats 3 to 6 the ordinary hint.
            it.value?.resetData(
                it.key,
                it.key - 1,
                it.value?.getMMicStateInfo(),
                true,
                LocaleManager.getString(
                    if (it.key == 1 || it.key == 2) StringIds.cp_mic_seat_hint
                    else StringIds.mic_seat_hint
                )
            )
            // The listener is replaced so clicks on a cleared seat still report its seat number.
            it.value?.setItemOperateListener(object :
                PublicLiveCommonMicItemView.ItemOperateListener {
                override fun onAvatarClick(
                    member: DranoLorMember?,
                    micMember: PublicLiveMicStateInfo?
                ) {
                    mOperateListener?.clickRoot(it.key, member, micMember)
                }
            })
        }

        flIntimacy01?.visibility = View.GONE
        flIntimacy12?.visibility = View.GONE
        flIntimacy23?.visibility = View.GONE
        flIntimacy34?.visibility = View.GONE
    }

    /**
     * Clears one seat to its empty hint with the new mic state, then hides every connector
     * touching that seat, since a relation drawn for the previous occupant no longer applies.
     */
    private fun resetTargetItem(member: PublicLiveMicStateInfo?) {
        //根据位置类型获取目标人和第一个相关人
        val position = member?.mic_num ?: 0
        // A null member or mic_num gives position 0, which has no item, so only the connector step
        // runs, and it hides nothing.
        mItemMap[position]?.resetData(
            position,
            position - 1,
            member,
            true,
            LocaleManager.getString(
                if (position == 1 || position == 2) StringIds.cp_mic_seat_hint
                else StringIds.mic_seat_hint
            )
        )
        mItemMap[position]?.setAvatarBg(DrawableIds.mic_avatar_bg)
        mItemMap[position]?.setItemOperateListener(object :
            PublicLiveCommonMicItemView.ItemOperateListener {
            override fun onAvatarClick(
                member: DranoLorMember?,
                micMember: PublicLiveMicStateInfo?
            ) {
                mOperateListener?.clickRoot(position, member, micMember)
            }
        })

        // Cases are zero-based seat indexes. Example: clearing seat 4 (index 3) hides connectors
        // 12 and 23, shared with seats 3 and 5; clearing seat 3 (index 2) hides only 12, because
        // seat 3 has no link to seat 2.
        when (position - 1) {
            0, 1 -> flIntimacy01?.visibility = View.GONE
            2 -> flIntimacy12?.visibility = View.GONE
            3 -> {
                flIntimacy12?.visibility = View.GONE
                flIntimacy23?.visibility = View.GONE
            }
            4 -> {
                flIntimacy23?.visibility = View.GONE
                flIntimacy34?.visibility = View.GONE
            }
            5 -> flIntimacy34?.visibility = View.GONE
        }
    }

    /**
     * Puts one seat into the locked look with its mic state and seat hint and rebinds its click
     * listener; connector visibility is not changed here.
     */
    private fun lockTargetItem(member: PublicLiveMicStateInfo?) {
        //根据位置类型获取目标人和第一个相关人
        val position = member?.mic_num ?: 0
        mItemMap[position]?.lock(
            position,
            position - 1,
            member,
            true,
            LocaleManager.getString(
                if (position == 1 || position == 2) StringIds.cp_mic_seat_hint
                else StringIds.mic_seat_hint
            )
        )
        mItemMap[position]?.setAvatarBg(DrawableIds.mic_avatar_bg)
        mItemMap[position]?.setItemOperateListener(object :
            PublicLiveCommonMicItemView.ItemOperateListener {
            override fun onAvatarClick(
                member: DranoLorMember?,
                micMember: PublicLiveMicStateInfo?
            ) {
                mOperateListener?.clickRoot(position, member, micMember)
            }
        })
    }

    /**
     * Looks up the four views of the connector between seats 1 and 2.
     */
    private fun initIntimacyType01() {

        //--------亲密度相关-----------
        // 亲密度区域
        flIntimacy01 = mView?.findViewById<ConstraintLayout>(ViewIds.fl_intimacy_01)
        // 亲密度图标
        ivIntimacy01 = mView?.findViewById<ImageView>(ViewIds.iv_intimacy_01)
        ivZalvonor01 = mView?.findViewById<ImageView>(ViewIds.iv_zalvonor_01)
        // 亲密度类型
        tvIntimacy01 = mView?.findViewById<TextView>(ViewIds.tv_intimacy_01)
    }

    /**
     * Looks up the four views of the connector between seats 3 and 4.
     */
    private fun initIntimacyType12() {

        //--------亲密度相关-----------
        // 亲密度区域
        flIntimacy12 = mView?.findViewById<ConstraintLayout>(ViewIds.fl_intimacy_12)
        // 亲密度图标
        ivIntimacy12 = mView?.findViewById<ImageView>(ViewIds.iv_intimacy_12)
        ivZalvonor12 = mView?.findViewById<ImageView>(ViewIds.iv_zalvonor_12)
        // 亲密度类型
        tvIntimacy12 = mView?.findViewById<TextView>(ViewIds.tv_intimacy_12)
    }

    /**
     * Looks up the four views of the connector between seats 4 and 5.
     */
    private fun initIntimacyType23() {

        //--------亲密度相关-----------
        // 亲密度区域
        flIntimacy23 = mView?.findViewById<ConstraintLayout>(ViewIds.fl_intimacy_23)
        // 亲密度图标
        ivIntimacy23 = mView?.findViewById<ImageView>(ViewIds.iv_intimacy_23)
        ivZalvonor23 = mView?.findViewById<ImageView>(ViewIds.iv_zalvonor_23)
        // 亲密度类型
        tvIntimacy23 = mView?.findViewById<TextView>(ViewIds.tv_intimacy_23)
    }

    /**
     * Looks up the four views of the connector between seats 5 and 6.
     */
    private fun initIntimacyType34() {
        //--------亲密度相关-----------
        // 亲密度区域
        flIntimacy34 = mView?.findViewById<ConstraintLayout>(ViewIds.fl_intimacy_34)
        // 亲密度图标
        ivIntimacy34 = mView?.findViewById<ImageView>(ViewIds.iv_intimacy_34)
        ivZalvonor34 = mView?.findViewById<ImageView>(ViewIds.iv_zalvonor_34)
        // 亲密度类型
        tvIntimacy34 = mView?.findViewById<TextView>(ViewIds.tv_intimacy_34)
    }

    /**
     * Draws one relation onto one connector's views. Levels 1 to 4 are shown; anything else, a
     * null relation included, hides the connector. Example: level 3 without a zalvonor image shows
     * intimacy_level_3 and hides the text and zalvonor image; level 3 with an image loads it and
     * shows the localized text unless only_for_cp is true.
     */
    internal fun updateIntimacyRelationView(
        intimacyRelation: PersonsIntimacyRelation?,
        flIntimacy: ConstraintLayout?,
        ivIntimacy: ImageView?,
        ivZalvonor: ImageView?,
        tvIntimacy: TextView?
    ) {
        // 是否展示亲密度
        if (intimacyRelation?.intimacy_relation != null && intimacyRelation.intimacy_relation in 1..4) {
            flIntimacy?.visibility = View.VISIBLE
        } else {
            flIntimacy?.visibility = View.GONE
            return
        }
        // 关系
        val res = when (intimacyRelation?.intimacy_relation) {
            1 -> DrawableIds.intimacy_level_1
            2 -> DrawableIds.intimacy_level_2
            3 -> DrawableIds.intimacy_level_3
            4 -> DrawableIds.intimacy_level_4
            else -> return
        }
        // Relation 1 uses a fixed label; levels 2 to 4 use the localized zalvonor text.
        var text =
            if (intimacyRelation?.intimacy_relation == 1) "Soulmate"
            else LocaleManager.getString(StringIds.zalvonor_relation_text)

        // 是否展示信物
        var zalvonor = intimacyRelation?.zalvonor
        // Without a zalvonor image, the plain level icon is shown and the text stays hidden. The
        // text is set only in the zalvonor branch, so a hidden text view may still hold an older
        // label.
        if (zalvonor == null || isNullish(zalvonor.zalvonor_connect_img)) {
            ivIntimacy?.setImageResource(res)
            ivIntimacy?.show()
            tvIntimacy?.hide()
            ivZalvonor?.hide()
        } else {
            tvIntimacy?.text = text
            ImageLoader.loadUrlWithDefaults(ivZalvonor, zalvonor.zalvonor_connect_img)
            ivIntimacy?.hide()
            ivZalvonor?.show()
            // A null only_for_cp counts as false here, so the text is shown unless the flag is
            // explicitly true.
            if (zalvonor.only_for_cp == true) {
                tvIntimacy?.hide()
            } else {
                tvIntimacy?.show()
            }
        }
    }

    /**
     * Entry point for a refresh: each mic state is applied to the seat named by its mic_num, in
     * list order. Seats absent from micStateList keep their previous contents; a null or empty
     * list clears all seats instead.
     */
    fun bindAllData(
        list: List<DranoLorMember>?,
        micStateList: List<PublicLiveMicStateInfo>?,
        showIncome: Boolean,
        forceRefreshAvatar: Boolean = false
    ) {
        when {
            micStateList == null || micStateList.isEmpty() -> resetAllItem()
            else -> {
                micStateList.forEach {
                    // A state with a uid is an occupied seat; its member is looked up by id in
                    // list, and the first match is used.
                    if (!isNullish(it.uid)) {
                        val member = list?.firstOrNull { member ->
                            member.id == it.uid
                        }
                        if (member != null) {
                            // showIncome is passed on as bindData's isGameRoom argument. Each bind
                            // starts its own request, so a connector can be requested from both of
                            // its seats, and whichever response arrives last sets it.
                            bindData(it, member, showIncome, forceRefreshAvatar)
                        } else {
                            // The uid has no matching member in list, so the seat is cleared and
                            // then bound with no member; this bind uses the default
                            // forceRefreshAvatar of false.
                            resetTargetItem(it)
                            bindData(it, null, showIncome)
                        }
                    } else {
                        // state 为 2 表示锁麦
                        when (it.state) {
                            2 -> lockTargetItem(it)
                            else -> resetTargetItem(it)
                        }
                        // Empty and locked seats are still bound, so they get the same avatar
                        // background and click listener as occupied ones.
                        bindData(it, null, showIncome)
                    }
                }
            }
        }
    }

    /**
     * Plays the reward animation on each seat whose bound member id equals targetId, skipping
     * seats whose id isNullish reports; the same member on two seats would animate on both.
     */
    fun showSkillRewardAnim(
        targetId: String,
        rewardList: List<SkillReward>,
        lifecycleScope: LifecycleCoroutineScope,
        root: ViewGroup?
    ) {
        mItemMap.entries.forEach {
            if (!isNullish(it.value?.getBindData()?.id) && it.value?.getBindData()?.id == targetId) {
                it.value?.showSkillRewardAnim(
                    targetId,
                    rewardList,
                    lifecycleScope, root
                )
            }
        }
    }

    /**
     * Same id matching as showSkillRewardAnim, forwarding the svga name, result resource and gif
     * url to each matching seat.
     */
    fun showRandomExpression(
        targetId: String?,
        svgaName: String?,
        resultResId: Int?,
        gifUrl: String? = null
    ) {
        mItemMap.entries.forEach {
            if (!isNullish(it.value?.getBindData()?.id) && it.value?.getBindData()?.id == targetId) {
                it.value?.showRandomExpression(svgaName, resultResId, gifUrl)
            }
        }
    }

    /**
     * Shows the buff on every seat holding targetId, with the same matching as
     * showSkillRewardAnim.
     */
    fun showBuff(targetId: String?, buff: SkillBuffBean?) {
        mItemMap.entries.forEach {
            if (!isNullish(it.value?.getBindData()?.id) && it.value?.getBindData()?.id == targetId) {
                it.value?.showBuff(buff)
            }
        }
    }

    /**
     * Hides the buff on every seat holding targetId, with the same matching.
     */
    fun hiddenBuff(targetId: String?) {
        mItemMap.entries.forEach {
            if (!isNullish(it.value?.getBindData()?.id) && it.value?.getBindData()?.id == targetId) {
                it.value?.hiddenBuff()
            }
        }
    }

    /**
     * Notifies each seat whose member is in speakIds. Ids are compared exactly; a seat with no
     * member never matches because speakIds holds non-null strings, and a repeated id notifies its
     * seat once per repeat.
     */
    fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {
        speakIds.forEach { speakId ->
            mItemMap.entries.forEach {
                val id = it.value?.getBindData()?.id
                if (id == speakId) {
                    it.value?.notifySoundEffect()
                }
            }
        }
    }

    fun setItemOperateListener(itemOperateListener: DranoLorMemberListener?) {
        mOperateListener = itemOperateListener
    }

    /**
     * Forwards onDestroy to all six seat items.
     */
    fun onDestroy() {
        mItemMap.entries.forEach {
            it.value?.onDestroy()
        }
    }

    /**
     * Forwards releaseGtv to all six seat items.
     */
    fun releaseGtv() {
        mItemMap.forEach {
            it.value?.releaseGtv()
        }
    }
}
