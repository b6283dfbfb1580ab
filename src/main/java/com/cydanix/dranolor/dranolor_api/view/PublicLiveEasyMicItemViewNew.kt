/*
 * Shows one microphone seat in a public live room: it inflates its own layout, keeps references to
 * the label, the mic-closed icon, the avatar view, the expression cover and the lead-singer icon,
 * and fills them from a member and seat-state info. bindData fills an occupied seat, while
 * resetData and lock turn it into an empty or locked seat. The current member, held in
 * mDranoLorMember, is shared by the avatar click handler and the speaking-animation logic, so both
 * always see the latest bind or reset. Most other public methods forward directly to the avatar
 * view or the expression cover.
 */
package com.cydanix.dranolor.dranolor_api.view

import app.auth5.AuthManager
import app.dranolor.state.DranoLorState
import app.util5.dpToPx
import app.gift8.GiftResourceUtil
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.text.isNullish
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo
import com.cydanix.hide
import com.cydanix.show
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.skill.SkillBuffBean
import com.alrivio.core.common.data.skill.SkillReward
import com.alrivio.core.common.listeners.NoDoubleClickListener

class PublicLiveEasyMicItemViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val TAG = "PublicLiveMicItemView"

    private var mView: View? = null

    private var tvUserLabel: TextView? = null
    private var mIvMicClose: ImageView? = null


    var mPublicLiveMicAvatarView: PublicLiveMicAvatarView? = null
    private var mExpressionCover: PublicLiveMicSvgaExpressionView? = null
    private var mListener: ItemOperateListener? = null
    private var ivKtvLeaderSinger: ImageView? = null

    /**
     * Written only by bindData; resetData and lock do not clear it.
     */
    var mMicStateInfo: PublicLiveMicStateInfo? = null
    /**
     * Null after resetData or lock; the click handler and notifySoundEffect read it when they run.
     */
    private var mDranoLorMember: DranoLorMember? = null

    /**
     * Read once at construction, so a later change of the logged-in user is not reflected here.
     */
    private var mSelfId: String? = AuthManager.getUserId()

    val bindData: DranoLorMember?
        get() = mDranoLorMember

    init {
        // Passing this as root attaches the layout to this view, which is why the lookups below
        // search mView.
        mView = inflate(context, LiveResourceIds.publicLiveEasyMicItemViewNew, this)
        tvUserLabel = mView?.findViewById(ViewIds2.tvUserLabel)
        mIvMicClose = mView?.findViewById(ViewIds2.ivMicClose)

        mPublicLiveMicAvatarView = mView?.findViewById(ViewIds2.micAvatarView)
        mExpressionCover = mView?.findViewById(ViewIds2.expressionCover)
        ivKtvLeaderSinger = mView?.findViewById(ViewIds2.ivKtvLeaderSinger)

    }

    /**
     * Shows the owner label only when a current room exists and reports this member as owner; with
     * no room, the safe call yields null, the label text is empty, and the label is hidden.
     */
    private fun setUserLabel(dranoLorMember: DranoLorMember) {

        val room = DranoLorState.currentRoom
        val content = if (room?.checkIsOwner(dranoLorMember.id) == true) {
            LocaleManager.getString2(StringRes2.ownerLabel)
        } else {
            ""
        }

        if (!content.isNullish()) {
            tvUserLabel?.visibility = View.VISIBLE
            tvUserLabel?.text = content
        } else {
            tvUserLabel?.visibility = View.GONE
        }

    }


    fun bindData(
        member: DranoLorMember?,
        info: PublicLiveMicStateInfo?,
        forceRefreshAvatar: Boolean = false
    ) {

        LogFacade.info(TAG, "bindData :: member${member?.nickname}")
        mMicStateInfo = info

        // 麦位开关 闭麦
        if (info?.mic_switch_nature == 2) {
            mIvMicClose?.show()
        } else {
            mIvMicClose?.hide()
        }

        // With a null member, only the mic icon and mMicStateInfo change, and the previous avatar,
        // label and listener stay as they were.
        if (member != null) {
            mDranoLorMember = member
            mPublicLiveMicAvatarView?.setMember(member)

            member.id == mSelfId
            setUserLabel(member)

            val svgaPath = GiftResourceUtil.getSvgaPath(context, member.brand?.svga_name)


            mPublicLiveMicAvatarView?.showAvatarWithPath(
                member.avatar_url,
                svgaPath,
                forceRefreshAvatar
            )


            //麦上点击回复
            mPublicLiveMicAvatarView?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    mListener?.onMicItemClick(mDranoLorMember, info)
                }
            })
            ivKtvLeaderSinger?.hide()
        }

    }


    /**
     * For the local user, the wave follows the mic-open state. For anyone else, it always starts
     * while the room plays music; otherwise it follows the mic-open state. Example: another user
     * with a closed mic while music plays still shows the wave.
     */
    fun notifySoundEffect() {

        val isSelf = mDranoLorMember?.id == mSelfId


        if (isSelf) {
            startSoundWithCheck()
            return
        }
        val room = DranoLorState.currentRoom
        if (room?.isPlayingMusic() == true) {
            mPublicLiveMicAvatarView?.startSpeakSound()
        } else {
            startSoundWithCheck()
        }
    }

    private fun startSoundWithCheck() {
        if (mDranoLorMember?.isMicOpen() == true) {
            mPublicLiveMicAvatarView?.startSpeakSound()
        } else {
            mPublicLiveMicAvatarView?.stopSpeakSound()
        }
    }


    /**
     * 重置为空麦位
     */
    fun resetData(
        realMicNum: Int,
        showMicNum: Int,
        info: PublicLiveMicStateInfo?,
        showIncome: Boolean = false,
        defaultText: String? = null
    ) {
        mDranoLorMember = null
        mPublicLiveMicAvatarView?.setMember(null)
        mPublicLiveMicAvatarView?.showDefault()
        mPublicLiveMicAvatarView?.stopSpeakSound()
        ivKtvLeaderSinger?.hide()
        tvUserLabel?.hide()

        // This is a plain listener, so unlike the occupied seat, repeated quick taps each reach
        // the callback.
        mPublicLiveMicAvatarView?.setOnClickListener(View.OnClickListener {
            mListener?.onMicItemClick(null, info)
        })

        mExpressionCover?.reset()

        hiddenBuff()
    }

    /**
     * 锁住麦位
     */
    fun lock(
        realMicNum: Int,
        showMicNum: Int,
        info: PublicLiveMicStateInfo?,
        showIncome: Boolean = false,
        defaultText: String? = null
    ) {
        mDranoLorMember = null
        mPublicLiveMicAvatarView?.setMember(null)
        mPublicLiveMicAvatarView?.lockAvatar()
        mPublicLiveMicAvatarView?.stopSpeakSound()
        ivKtvLeaderSinger?.hide()
        tvUserLabel?.hide()

        mPublicLiveMicAvatarView?.setOnClickListener(View.OnClickListener {
            mListener?.onMicItemClick(null, info)
        })
    }

    /**
     * 画布背景大小
     */
    fun setAvatarSize(size: Int, padding: Int? = null, margin: Int? = null) {
        val paddingView = mPublicLiveMicAvatarView
        val params = paddingView?.layoutParams
        params?.width = size + dpToPx(16)
        params?.height = size + dpToPx(16)
        paddingView?.layoutParams = params

        // 表情 动图 大小调整
        mExpressionCover?.setExpressionAndResultSize(size, size + dpToPx(16))

    }

    /**
     * item 操作监听
     */
    interface ItemOperateListener {
        fun onMicItemClick(dranoLorMember: DranoLorMember?, micStateInfo: PublicLiveMicStateInfo?)
    }

    fun avatarView(): PublicLiveMicAvatarView? {
        return mPublicLiveMicAvatarView
    }

    /**
     * 设置 item 操作监听接口
     */
    fun setItemOperateListener(previewListener: ItemOperateListener?) {
        mListener = previewListener
    }


    fun micCloseView() = mIvMicClose

    fun setWaveRadius(radius: Int) {
        mPublicLiveMicAvatarView?.setWaveRadius(radius)
    }

    fun releaseGtv() {
        mPublicLiveMicAvatarView?.releaseGtv()
    }

    fun showRandomExpression(
        svgaName: String?,
        resultResId: Int?,
        gifUrl: String? = null
    ) {
        mExpressionCover?.showRandomExpression(svgaName, resultResId, gifUrl)
    }


    fun showBuff(buff: SkillBuffBean?) {
        mPublicLiveMicAvatarView?.showBuff(buff)
    }

    fun hiddenBuff() {
        mPublicLiveMicAvatarView?.hiddenBuff()
    }

    /**
     * Delegates the reward animation to the avatar view, passing the scope and the root view it
     * may draw into.
     */
    fun showSkillRewardAnim(
        targetId: String,
        rewardList: List<SkillReward>,
        lifecycleScope: LifecycleCoroutineScope, root:ViewGroup?
    ) {
        mPublicLiveMicAvatarView?.showSkillRewardAnim(targetId,rewardList,lifecycleScope,root)
    }
}
