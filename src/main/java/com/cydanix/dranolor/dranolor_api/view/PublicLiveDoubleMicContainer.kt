/*
 * Lays out two microphone seats side by side, fills them from live-room seat state and member
 * lists, and shows a relationship badge between the two seated members plus a heart-stage
 * animation. bindAllData is the entry point: each seat-state entry is routed by its mic_num
 * through mItemMap to seat 1 or seat 2, and each seat is bound, reset or locked. Whenever a seat
 * is bound, the intimacy relation is requested once both seats hold a member. Buff, expression and
 * sound calls find their seat by comparing the member id. updateHeartState and
 * updateMicAttentionTip keep their last result in fields between calls.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.R
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.skill.SkillBuffBean
import com.alrivio.core.uikit.view.UiKitSVGAImageView

import app.client.NetworkManager
import app.dranolor.api.DranoLorApi
import app.pelvatec.DranoLorMemberListener
import app.auth5.AuthManager
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.text.isNullish

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 双人位容器
 */
class PublicLiveDoubleMicContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val TAG = "PublicLiveMicItemView"
    private var mView: View? = null
    var item1: PublicLiveMicItemView? = null
    var item2: PublicLiveMicItemView? = null
    private var mOperateListener: DranoLorMemberListener? = null
    /**
     * Keys are the mic numbers 1 and 2, which match PublicLiveMicStateInfo.mic_num; a mic_num with
     * no key makes every lookup below return null, so that entry is ignored.
     */
    private val mItemMap = HashMap<Int, PublicLiveMicItemView?>()
    private var svgaView: UiKitSVGAImageView? = null
    private var mHeartState: Int = 0 //心动值阶段

    private var flIntimacy: ConstraintLayout? = null
    private var ivIntimacy: ImageView? = null
    private var ivZalvonor: ImageView? = null
    private var tvIntimacy: TextView? = null

    init {
        // The layout is inflated into this container itself, so every later findViewById searches
        // this view's own children.
        mView = View.inflate(context, R.layout.pb_view_double_live_mic, this)
        svgaView = mView?.findViewById(R.id.lavSvga)
        flIntimacy = mView?.findViewById(R.id.flIntimacy)
        ivIntimacy = mView?.findViewById(R.id.ivIntimacy)
        ivZalvonor = mView?.findViewById(R.id.ivZalvonor)
        tvIntimacy = mView?.findViewById(R.id.tvIntimacy)
        item1 = mView?.findViewById(R.id.item_public_live_mic_1)
        item2 = mView?.findViewById(R.id.item_public_live_mic_2)
        item1?.setAvatarSize(ViewUtils.dpToPx(80))
        item2?.setAvatarSize(ViewUtils.dpToPx(80))
        item1?.setWaveRadius(ViewUtils.dpToPx(40))
        item2?.setWaveRadius(ViewUtils.dpToPx(40))

        // Only these two keys are ever put, so every loop over mItemMap visits exactly two seats.
        mItemMap[1] = item1
        mItemMap[2] = item2
        // Starts at the initial stage, so the static initial background shows before any heart
        // data arrives.
        updateHeartState(0)
    }

    /**
     *
     * 绑定数据
     */
    private fun bindData(
        item: PublicLiveMicStateInfo?,
        bindItemData: DranoLorMember?,
        isGameRoom: Boolean,
    ) {
        LogFacade.info(TAG, "bindData :: member" + bindItemData?.nickname)
        val mic = item?.mic_num ?: 0
        // A missing mic_num becomes 0, which has no seat, so nothing is bound for that entry.
        mItemMap[mic]?.bindData(bindItemData, isGameRoom, item, true)
        // The listener is replaced on each bind so that clicks report this seat's mic number to
        // the outer listener.
        mItemMap[mic]?.setItemOperateListener(object : PublicLiveMicItemView.ItemOperateListener {
            override fun onAvatarClick(bindItemData: DranoLorMember?, item: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(mic, bindItemData, item)
            }

            override fun onInfoClick(bindItemData: DranoLorMember?) {
                mOperateListener?.clickEdit(mic, bindItemData)
            }

        })
        // Runs after every bind; it does nothing until both seats hold members with non-empty ids.
        getPersonsIntimacy(mic)
    }

    /**
     * Sends one relation request from the member on the given mic to the member on the other seat;
     * any mic other than 1 uses seat 1 as the target. The two bound members are captured before
     * the call and compared again in every callback, so a reply that arrives after either seat has
     * changed is dropped.
     */
    private fun getPersonsIntimacy(mic: Int) {
        val bindData1 = mItemMap[1]?.getBindData()
        val bindData2 = mItemMap[2]?.getBindData()
        if (bindData1 != null && bindData2 != null && !TextUtils.isEmpty(bindData1.id) && !TextUtils.isEmpty(
                bindData2.id
            )
        ) {
            val targetId = if (mic == 1) {
                mItemMap[2]?.getBindData()?.id
            } else {
                mItemMap[1]?.getBindData()?.id
            }
            val targetList = ArrayList<String>()
            // ArrayList.toString gives square brackets, so with mic 1, seat 1 id "a" and seat 2 id
            // "b" the body becomes {"member_id":"a", "target_ids":["b"]}.
            targetId?.let { targetList.add("\"" + it + "\"") }
            val memberId = mItemMap[mic]?.getBindData()?.id
            val json = "{\"member_id\":\"${memberId}\", \"target_ids\":$targetList}"
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
            val call = NetworkManager.createService(DranoLorApi::class.java).getPersonsIntimacyRelation(body)
            call.request {
                setOnSuccess { _, data ->
                    val bindData11 = mItemMap[1]?.getBindData()
                    val bindData21 = mItemMap[2]?.getBindData()
                    if (bindData11 != null && bindData21 != null && !TextUtils.isEmpty(bindData11.id) && !TextUtils.isEmpty(
                            bindData21.id
                        )
                    ) {
                        // The seats may have been rebound while the request was in flight; the
                        // badge is drawn only if both ids still equal the ones captured before the
                        // call.
                        val bind1 = bindData11.id == bindData1.id
                        val bind2 = bindData21.id == bindData2.id
                        if (bind1 && bind2) {
                            // Only the first relation in the reply is used; an empty or null list
                            // leaves intimacyRelation null, which hides the badge.
                            val relation = data?.getOrNull(0)
                            val intimacyRelation = relation?.intimacy_relation
                            val zalvonor = relation?.zalvonor
                            // 亲密关系 1-4 显示关系图标或信物，其余隐藏
                            when (intimacyRelation) {
                                1, 2, 3, 4 -> {
                                    flIntimacy?.visibility = View.VISIBLE
                                    // The else branch cannot be reached, because the outer case
                                    // already limits the value to 1 to 4.
                                    val image = when (intimacyRelation) {
                                        1 -> R.drawable.lwy_intimacy_cp
                                        2 -> R.drawable.lwy_intimacy_auto
                                        3 -> R.drawable.lwy_intimacy_family
                                        4 -> R.drawable.lwy_intimacy_family_elder
                                        else -> R.drawable.lwy_intimacy_family
                                    }
                                    // A zalvonor with a connect image replaces the plain relation
                                    // icon.
                                    if (zalvonor != null && !zalvonor.zalvonor_connect_img.isNullish()) {
                                        // Relation 1 gets a fixed label; every other relation in 1
                                        // to 4 gets the localized anniversary text.
                                        if (intimacyRelation == 1) {
                                            tvIntimacy?.text = "Soulmate"
                                        } else {
                                            tvIntimacy?.text =
                                                LocaleManager.getString(R.string.wedding_anniversary_days)
                                        }
                                        ImageLoader.load(ivZalvonor, zalvonor.zalvonor_connect_img)
                                        ivIntimacy?.let { ViewUtils.gone(it) }
                                        ivZalvonor?.let { ViewUtils.visible(it) }
                                        if (zalvonor.only_for_cp) {
                                            // INVISIBLE rather than GONE keeps the text's space,
                                            // so the zalvonor image does not shift.
                                            tvIntimacy?.let { ViewUtils.invisible(it) }
                                        } else {
                                            tvIntimacy?.let { ViewUtils.visible(it) }
                                        }
                                    } else {
                                        // Without a connect image, only the relation icon is
                                        // shown, and the text and zalvonor image keep their space
                                        // as INVISIBLE.
                                        ivIntimacy?.setImageResource(image)
                                        ivIntimacy?.let { ViewUtils.visible(it) }
                                        tvIntimacy?.let { ViewUtils.invisible(it) }
                                        ivZalvonor?.let { ViewUtils.invisible(it) }
                                    }
                                }

                                else -> {
                                    flIntimacy?.visibility = View.GONE
                                }
                            }
                        }
                    }
                }

                setOnError { _, _ ->
                    if (mItemMap[1]?.getBindData()?.id == bindData1.id && mItemMap[2]?.getBindData()?.id == bindData2.id) {
                        flIntimacy?.visibility = View.GONE
                    }
                }

                setOnFailure { _, _ ->
                    if (mItemMap[1]?.getBindData()?.id == bindData1.id && mItemMap[2]?.getBindData()?.id == bindData2.id) {
                        flIntimacy?.visibility = View.GONE
                    }
                }

            }
        }
    }

    /**
     *
     * 锁定麦位
     */
    private fun lockTargetItem(item: PublicLiveMicStateInfo?) {
        // Marks the seat as locked, then hides the badge, because a locked seat has no member to
        // pair with.
        val mic = item?.mic_num ?: 0
        mItemMap[mic]?.lock(mic, item)
        flIntimacy?.visibility = View.GONE
        mItemMap[mic]?.setItemOperateListener(object : PublicLiveMicItemView.ItemOperateListener {
            override fun onAvatarClick(bindItemData: DranoLorMember?, item: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(mic, bindItemData, item)
            }

            override fun onInfoClick(bindItemData: DranoLorMember?) {
                mOperateListener?.clickEdit(mic, bindItemData)
            }

        })
    }

    /**
     *
     * 重置麦位
     */
    private fun resetAllItem() {
        for ((key, _) in mItemMap) {
            mItemMap[key]?.resetData(key, mItemMap[key]?.mMicNatureState)
            mItemMap[key]?.setItemOperateListener(object : PublicLiveMicItemView.ItemOperateListener {
                override fun onAvatarClick(bindItemData: DranoLorMember?, item: PublicLiveMicStateInfo?) {
                    mOperateListener?.clickRoot(key, bindItemData, item)
                }

                override fun onInfoClick(bindItemData: DranoLorMember?) {
                    mOperateListener?.clickEdit(key, bindItemData)
                }

            })
            // Runs inside the loop, so the badge is hidden on each pass; once is enough, because
            // the result does not change.
            flIntimacy?.visibility = View.GONE
        }
    }

    /**
     *
     * 重置麦位
     */
    private fun resetTargetItem(item: PublicLiveMicStateInfo?) {
        val mic = item?.mic_num ?: 0
        mItemMap[mic]?.resetData(mic, item)
        mItemMap[mic]?.setItemOperateListener(object : PublicLiveMicItemView.ItemOperateListener {
            override fun onAvatarClick(bindItemData: DranoLorMember?, item: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(mic, bindItemData, item)
            }

            override fun onInfoClick(bindItemData: DranoLorMember?) {
                mOperateListener?.clickEdit(mic, bindItemData)
            }

        })
        flIntimacy?.visibility = View.GONE
    }

    /**
     *
     * 多麦位数据 分别映射数据
     * @param list 用户Member数据列表
     * @param micStateList 麦上用户信息列表
     */
    fun bindAllData(
        list: List<DranoLorMember>?,
        micStateList: List<PublicLiveMicStateInfo>?,
        isGameRoom: Boolean,
    ) {
        // A null or empty state list clears both seats; seats not named in a non-empty list keep
        // whatever they showed before.
        if (micStateList.isNullOrEmpty()) {
            resetAllItem()
        } else {
            micStateList.forEach { item ->
                val micUid = item.uid
                if (!micUid.isNullish()) {
                    // The first member whose id equals the seat uid is used; if list is null or
                    // has no match, the seat is reset and bound with no member.
                    val member = list?.firstOrNull { it.id == micUid }
                    if (member != null) {
                        bindData(item, member, isGameRoom)
                    } else {
                        resetTargetItem(item)
                        bindData(item, null, isGameRoom)
                    }
                } else {
                    val state = item.state
                    //麦位状态 2 为锁定
                    if (state != 2) {
                        resetTargetItem(item)
                    } else {
                        lockTargetItem(item)
                    }
                    bindData(item, null, isGameRoom)
                }
            }

        }
        // The attention tip is only checked outside game rooms.
        if (!isGameRoom) {
            updateMicAttentionTip()
        }
    }

    /**
     * Hides the buff on each seat whose member id equals targetId. Seats with no id, by isNullish,
     * are skipped, so a null targetId matches nothing.
     */
    fun hiddenBuff(targetId: String?) {
        for ((_, value) in mItemMap) {
            val noNullish = !value?.getBindData()?.id.isNullish()
            if (noNullish) {
                val hasBuff = value?.getBindData()?.id == targetId
                if (hasBuff) {
                    value?.hiddenBuff()
                }
            }
        }
    }

    /**
     * Starts the speaking effect on each seat whose member id is in speakIds; an id listed twice
     * triggers its seat twice.
     */
    fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {
        speakIds.forEach {userId ->
            for ((_, value) in mItemMap) {
                if (value?.getBindData()?.id == userId) {
                    value?.notifySoundEffect()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Passes releaseGtv on to both seats.
     */
    fun releaseGtv() {
        for ((_, value) in mItemMap) {
            value?.releaseGtv()
        }
    }

    fun setItemOperateListener(itemOperateListener: DranoLorMemberListener?) {
        mOperateListener = itemOperateListener
    }

    /**
     * Shows the buff on the seat whose member id equals targetId, with the same matching rule as
     * hiddenBuff.
     */
    fun showBuff(targetId: String?, buff: SkillBuffBean?) {
        for ((_, value) in mItemMap) {
            val noNullish = !value?.getBindData()?.id.isNullish()
            if (noNullish) {
                val hasBuff = value?.getBindData()?.id == targetId
                if (hasBuff) {
                    value?.showBuff(buff)
                }
            }
        }
    }

    /**
     * Plays the expression, by SVGA name, resource id or GIF URL, on the seat whose member id
     * equals targetId, with the same matching rule as hiddenBuff.
     */
    fun showRandomExpression(
        targetId: String?,
        svgaName: String?,
        resultResId: Int?,
        gifUrl: String? = null
    ) {
        for ((_, value) in mItemMap) {
            val noNullish = !value?.getBindData()?.id.isNullish()
            if (noNullish) {
                val hasBuff = value?.getBindData()?.id == targetId
                if (hasBuff) {
                    value?.showRandomExpression(svgaName, resultResId, gifUrl)
                }
            }
        }
    }

    /**
     * Called with no argument, it redraws the stored stage. The raw state is stored, and clamping
     * to 0 to 7 happens again on each call.
     */
    fun updateHeartState(state: Int = mHeartState) {
        //心动值阶段数字为0-7，超出范围按边界处理
        var clampedState = state
        if (state < STATE_INIT) {
            clampedState = STATE_INIT
        } else if (state > STATE_FULL) {
            clampedState = STATE_FULL
        }
        // The unclamped value is stored, so a later call with no argument repeats the same clamp.
        // For example, 9 is stored and is drawn as 7 each time.
        mHeartState = state

        var progressName = ""
        // Stages 2 to 6 pick a looping SVGA: stage 4 plays lwy_b_heart_3.svga. Stages 0, 1 and 7
        // leave the name empty.
        when (clampedState) {
            0 -> {

            }
            1 -> {
            }
            2 -> {
                progressName = "lwy_b_heart_1.svga"
            }
            3 -> {
                progressName = "lwy_b_heart_2.svga"
            }
            4 -> {
                progressName = "lwy_b_heart_3.svga"
            }
            5 -> {
                progressName = "lwy_b_heart_4.svga"
            }
            6 -> {
                progressName = "lwy_b_heart_5.svga"
            }
            7 -> {
            }
        }
        // With an empty name, the drawable is cleared and the effect stopped before the second
        // case sets a static image, so that image is not overwritten.
        if (progressName.isNotBlank()) {
            svgaView?.setmLoops(-1)
            svgaView?.showEffect(progressName)
        } else {
            svgaView?.setImageDrawable(null)
            svgaView?.stopEffect()
        }
        // Static backgrounds: 0 and 1 show the initial image and 7 shows the full image; stages 2
        // to 6 rely on the animation alone.
        when (clampedState) {
            0 -> {
                svgaView?.setImageResource(R.drawable.lwy_skin_heart_value_init_bg)
            }
            1 -> {
                svgaView?.setImageResource(R.drawable.lwy_skin_heart_value_init_bg)
            }
            2 -> {
            }
            3 -> {
            }
            4 -> {
            }
            5 -> {
            }
            6 -> {
            }
            7 -> {
                svgaView?.setImageResource(R.drawable.lwy_skin_heart_value_full_bg)
            }
        }
    }

    /**
     * The result of the last check, so that the seats' attention buttons are refreshed only when
     * the tip first becomes due.
     */
    private var hasShowAttention: Boolean = false

    /**
     * The tip is due only when both seats hold a member and one of them is the signed-in user.
     * Buttons are refreshed on a false-to-true change, or on every due check when forceUpdate is
     * true.
     */
    fun updateMicAttentionTip(forceUpdate: Boolean = false) {
        var hasMe = false
        var allUser = true
        mItemMap.forEach { (_, item) ->
            if (item?.getBindData() == null) allUser = false
            // Compared with AuthManager.userId; if neither seat matches, hasMe stays false and
            // nothing is refreshed.
            if (item?.getBindData()?.id == AuthManager.userId) hasMe = true
        }
        val showAttention = hasMe && allUser
        if (showAttention) {
            if (!hasShowAttention || forceUpdate) {
                mItemMap.forEach { (_, item) ->
                    item?.updateAttentionBtn()
                }
            }
        }
        // Stored even when the tip is not due, so leaving and retaking a seat refreshes the
        // buttons again.
        hasShowAttention = showAttention
    }

    /**
     * Heart stages from 0 to 7; updateHeartState clamps its input to STATE_INIT and STATE_FULL.
     */
    companion object {
        const val STATE_INIT = 0
        const val STATE_PROGRESS1 = 1
        const val STATE_PROGRESS2 = 2
        const val STATE_PROGRESS3 = 3
        const val STATE_PROGRESS4 = 4
        const val STATE_PROGRESS5 = 5
        const val STATE_PROGRESS6 = 6
        const val STATE_FULL = 7
    }

}
