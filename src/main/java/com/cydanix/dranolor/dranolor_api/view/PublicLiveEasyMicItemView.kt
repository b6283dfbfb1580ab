/*
 * A LinearLayout that shows one seat of a live room: a member's avatar, nickname, income,
 * add-partner or add-CP button, mining reward, mic state and an optional countdown. The init block
 * inflates the layout into this view and caches its children once. bindData fills the seat for a
 * member, while resetData and lock return it to an empty or locked look. All three store or clear
 * mDranoLorMember and set click handlers that read it when tapped, so callbacks to
 * ItemOperateListener always report the member bound at that moment. Income visibility and the
 * countdown depend on the current room's mode and type in DranoLorState.currentRoom.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import app.auth5.AuthManager
import app.event.FlowEventBus
import app.dranolor.floatview.AvatarResDownloader
import app.util5.dpToPx
import app.gift8.GiftResourceUtil
import app.log2.LogFacade
import app.dranolor.state.DranoLorState
import app.text.isNullish
import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo
import com.cydanix.hideView
import com.cydanix.showView
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.bean.IntimacyRelationViewData
import com.cydanix.dranolor.dranolor_api.bean.PersonsIntimacyRelation
import com.cydanix.dranolor.dranolor_api.component.childcomponent.LiveGuideAddPlaymateComponent
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveMicItemMemberEasyBinding
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.skill.SkillBuffBean
import com.alrivio.core.common.data.skill.SkillReward
import com.alrivio.core.common.kotlin_ext.expandTouchArea
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.view.stateview.StateLinearLayout

class PublicLiveEasyMicItemView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    // Used only as the log tag in bindData.
    private val TAG = "PublicLiveMicItemView"

    private var mView: View? = null
    // Bound to the same inflated tree as the findViewById lookups below; only roleFlag is read
    // through it in this class.
    private var mBinding: PublicLiveMicItemMemberEasyBinding? = null

    private var ivNewFlag: ImageView? = null
    private var llNickname: LinearLayout? = null
    private var tvNickname: TextView? = null
    private var tvMicPosition: TextView? = null
    private var mIvMicClose: ImageView? = null
    private var mIvMicState: ImageView? = null

    private var mPublicLiveMicAvatarView: PublicLiveMicAvatarView? = null//头像
    private var mIvMicAvatarBg: ImageView? = null
    private var mExpressionCover: PublicLiveMicSvgaExpressionView? = null //表情动画覆盖

    private var mLlIncome: StateLinearLayout? = null
    private var mTvIncome: TextView? = null
    private var mAddPartner: TextView? = null
    private var ivKtvLeaderSinger: ImageView? = null
    private var micCountdownYellowView: MicCountdownYellowView? = null//麦位上面的 倒计时View
    private var mLlMiningReward: StateLinearLayout? = null
    private var mTvMiningReward: TextView? = null

    // The member on this seat, or null after resetData or lock. Click listeners and
    // notifySoundEffect read it when they fire, not when they were set.
    private var mDranoLorMember: DranoLorMember? = null
    // Set by bindData and setMMicStateInfo; setIncomeVisible reads its mic_num.
    private var mMicStateInfo: PublicLiveMicStateInfo? = null
    // Read once at construction; a later change of logged-in user is not picked up by an existing
    // view.
    private var mSelfId: String? = null
    private var mListener: ItemOperateListener? = null

    private var mIntimacyInfo: IntimacyRelationViewData? = null

    init {
        // With a non-null root, View.inflate attaches the layout to this view and returns the
        // root, so view is this LinearLayout and the lookups below search its new children.
        val view =
            View.inflate(getContext(), LiveResourceIds.public_live_mic_item_member_easy, this@PublicLiveEasyMicItemView)
        mView = view
        mView?.let { mBinding = PublicLiveMicItemMemberEasyBinding.bind(it) }
        ivNewFlag = view?.findViewById(ViewIds2.iv_new_flag)
        llNickname = view?.findViewById(ViewIds2.ll_nickname)
        tvNickname = view?.findViewById(ViewIds2.tv_nickname)
        tvMicPosition = view?.findViewById(ViewIds2.tv_mic_position)
        mIvMicClose = view?.findViewById(ViewIds2.iv_mic_close)
        mIvMicState = view?.findViewById(ViewIds2.iv_mic_state)
        mPublicLiveMicAvatarView = view?.findViewById(ViewIds2.mic_avatar_view)
        mIvMicAvatarBg = view?.findViewById(ViewIds2.iv_mic_avatar_bg)
        mExpressionCover = view?.findViewById(ViewIds2.expression_cover)

        mLlIncome = view?.findViewById(ViewIds2.ll_income)
        mTvIncome = view?.findViewById(ViewIds2.tv_income)
        mAddPartner = view?.findViewById(ViewIds2.tv_add_partner)
        ivKtvLeaderSinger = view?.findViewById(ViewIds2.iv_ktv_leader_singer)
        micCountdownYellowView = view?.findViewById(ViewIds2.mic_countdown_yellow_view)
        mLlMiningReward = view?.findViewById(ViewIds2.ll_mining_reward)
        mTvMiningReward = view?.findViewById(ViewIds2.tv_mining_reward)
        mSelfId = AuthManager.getUserId()
    }

    // The listener is read at click time, so it may be set before or after binding; null silently
    // drops clicks.
    fun setItemOperateListener(previewListener: ItemOperateListener?) {
        this.mListener = previewListener
    }

    /** 绑定麦位数据
     */
    fun bindData(
        member: DranoLorMember?, showIncome: Boolean,
        info: PublicLiveMicStateInfo?, forceRefreshAvatar: Boolean = false,
        showAddPartner: Boolean = false, showAddCP: Boolean = false, miningReward: String? = null,
        showMicState: Boolean = false
    ) {
        // Member-specific work runs only when member is non-null. With a null member the
        // previously bound member stays stored, and only the close icon, income hiding, add
        // button, mining reward and mic-state icon are refreshed.
        LogFacade.info(TAG, "bindData :: member${member?.nickname}")
        mMicStateInfo = info
        // Only mic_switch_nature 2 shows the close icon; any other value, or a null info, hides
        // it.
        if (info?.mic_switch_nature == 2) {
            mIvMicClose?.showView()
        } else {
            mIvMicClose?.hideView()
        }
        //绑定用户数据
        member?.let {
            // Stored before the listeners are set, because the avatar and add-button clicks read
            // this field.
            mDranoLorMember = member
            mPublicLiveMicAvatarView?.setMember(it)
            if (it.id == mSelfId) {
                //如果是自己
            }
            tvMicPosition?.visibility = View.GONE
            llNickname?.apply {
                it.nickname.isNullish()
                visibility = View.VISIBLE
            }
            tvNickname?.text = member.nickname
            RoomRoleHelper.updateRoleFlag(it, mBinding?.roleFlag)
            ivNewFlag?.visibility = if (it.is_meng_new_b) View.VISIBLE else View.GONE

            val avatarDecor = GiftResourceUtil.getSvgaPath(context, it.brand?.svga_name)
            // When the brand names an SVGA file that has no local path yet, a download is started
            // and the avatar is shown now without that decoration. A later bindData can pick it up
            // once getSvgaPath returns a path.
            if (it.brand?.svga_name != null && it.brand?.svga_name?.isNotEmpty() == true && (avatarDecor.isNullOrEmpty())) {
                AvatarResDownloader.checkDownloadAvatarRes(it.brand?.svga_name)
            }
            mPublicLiveMicAvatarView?.showAvatarWithPath(it.avatar_url, avatarDecor, forceRefreshAvatar)
            // The member is read at click time, but info is the value captured by this bindData
            // call.
            mPublicLiveMicAvatarView?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    mListener?.onAvatarClick(mDranoLorMember, info)
                }
            })

            val room = DranoLorState.currentRoom
            // Mode 50 shows income even on seat 1. The check after this block still hides it when
            // showIncome is false.
            if (room?.mode == 50) { //猜偶像
                mLlIncome?.visibility = View.VISIBLE
                mTvIncome?.text = (info?.income_value ?: 0L).toString()
            } else {
                // Elsewhere seat 1 never shows income. INVISIBLE keeps the space, so the layout
                // does not shift.
                if (!showIncome || info?.mic_num == 1) {
                    mLlIncome?.visibility = View.INVISIBLE
                } else {
                    mLlIncome?.visibility = View.VISIBLE
                    mTvIncome?.text = (info?.income_value ?: 0L).toString()
                }
            }

            ivKtvLeaderSinger?.hideView()
            updateCountdown(info, member)

        }

        // Runs for a null member too and overrides the mode-50 branch above.
        if (!showIncome) {
            mLlIncome?.visibility = View.INVISIBLE
        }

        // The background set here is replaced by one of the branches below whenever either flag is
        // true.
        mAddPartner?.visibility = (if (showAddPartner || showAddCP) View.VISIBLE else View.GONE)
        mAddPartner?.setBackgroundResource(if (showAddCP) DrawableIds.bg_add_cp else DrawableIds.bg_add_partner)
        // When member is null, this is the id of the member from an earlier bind.
        val memberId = mDranoLorMember?.id

        // When both flags are true, this branch runs. The enabled state and background then follow
        // the partner id list, while the tag set below is "add_cp", so clicks go to onAddCpClick.
        if (showAddPartner) {
            if (!memberId.isNullish() && DranoLorModule.instance.getAddPartnerIds()
                    .contains(memberId)
            ) {
                mAddPartner?.setEnabled(false)
                mAddPartner?.setBackgroundResource(DrawableIds.bg_add_partner_disabled)
            } else {
                mAddPartner?.setEnabled(true)
                mAddPartner?.setBackgroundResource(DrawableIds.bg_add_partner)
            }
        } else if (showAddCP) {
            if (!memberId.isNullish() && DranoLorModule.instance.getAddCpIds()
                    .contains(memberId)
            ) {
                mAddPartner?.setEnabled(false)
                mAddPartner?.setBackgroundResource(DrawableIds.bg_add_cp_disabled)
            } else {
                mAddPartner?.setEnabled(true)
                mAddPartner?.setBackgroundResource(DrawableIds.bg_add_cp)
            }
        }

        // Emitted on every bindData call that shows the CP button on seat 1, so repeated binds
        // emit the guide event repeatedly.
        if (showAddCP && info?.mic_num == 1) {
            //添加CP显示时, 主动触发一次房主引导
            FlowEventBus.tryEmit(LiveGuideAddPlaymateComponent.Holder())
        }


        // The click listener reads this tag at click time to choose between onAddCpClick and
        // onAddPartnerClick.
        mAddPartner?.tag = if (showAddCP) {
            "add_cp"
        } else {
            "add_partner"
        }
        // Enlarges the tappable area by 15dp beyond the visible button.
        mAddPartner?.expandTouchArea(15.dpToPx())
        mAddPartner?.setOnNoDoubleClickListener {
            // A disabled button still receives the click here but forwards nothing.
            if (mAddPartner?.isEnabled == true) {
                if (mAddPartner?.tag.toString() == "add_cp") {
                    mListener?.onAddCpClick(mDranoLorMember)
                } else {
                    mListener?.onAddPartnerClick(mDranoLorMember, mAddPartner)
                }

            }
        }

        // A null or empty reward hides the row; any other text is shown as given.
        if (miningReward.isNullOrEmpty()) {
            mLlMiningReward?.hideView()
        } else {
            mLlMiningReward?.showView()
            mTvMiningReward?.text = miningReward
        }

        //麦位关闭
        if (showMicState) {
            // A null member always hides the icon, even when showMicState is true.
            if (member?.isMicOff() == true) {
                mIvMicState?.setImageResource(DrawableIds.ic_mic_off)
                mIvMicState?.showView()
            } else {
                mIvMicState?.hideView()
            }
        } else {
            mIvMicState?.hideView()
        }

    }

    fun micStateView(): ImageView? {
        return mIvMicState
    }

    fun resetData(
        realMicNum: Int,
        showMicNum: Int,
        info: PublicLiveMicStateInfo?,
        showIncome: Boolean = false,
        defaultText: String? = null,
        defaultMicRes: Int = 0
    ) {
        // Clears the seat to its empty look. showMicNum -1 hides the position label; otherwise
        // defaultText wins over the number. For example, showMicNum 3 with defaultText null shows
        // "3", and with "Host" shows "Host".
        micCountdownYellowView?.stopCountDown()
        mDranoLorMember = null
        mPublicLiveMicAvatarView?.setMember(null)
        mPublicLiveMicAvatarView?.showDefault(defaultMicRes)
        mPublicLiveMicAvatarView?.stopSpeakSound()
        llNickname?.visibility = View.GONE
        if (showMicNum == -1) {
            tvMicPosition?.visibility = View.GONE
        } else {
            tvMicPosition?.visibility = View.VISIBLE
            tvMicPosition?.text =
                if (defaultText == null) showMicNum.toString() else defaultText
        }

        ivKtvLeaderSinger?.hideView()
        mAddPartner?.hideView()
        mLlMiningReward?.hideView()

        mIvMicState?.hideView()
        val room = DranoLorState.currentRoom
        if (room?.mode == 50) { //猜偶像
            mLlIncome?.visibility = View.VISIBLE
            mTvIncome?.text = (info?.income_value ?: 0L).toString()
        } else {
            // Outside mode 50, showMicNum 0 or showIncome false hides income; otherwise the info
            // value is shown, or 0 when info is null.
            if (showMicNum == 0 || !showIncome) {
                mLlIncome?.visibility = View.INVISIBLE
            } else {
                mLlIncome?.visibility = View.VISIBLE
                mTvIncome?.text = (info?.income_value ?: 0L).toString()
            }
        }
        // 空麦也支持点击
        mPublicLiveMicAvatarView?.setOnClickListener {
            mListener?.onAvatarClick(null, info)
        }
        // Clears the expression animation and buff, which lock does not.
        mExpressionCover?.reset()
        hiddenBuff()

    }


    /** 绑定外部自定义的空麦位数据
     */
    fun lock(
        realMicNum: Int, showMicNum: Int, info: PublicLiveMicStateInfo?,
        showIncome: Boolean = false, defaultText: String? = null, lockDefaultRes: Int? = null
    ) {
        // Same steps as resetData, except that the avatar is locked with lockDefaultRes. It does
        // not stop the countdown, reset the expression or hide the buff, so callers switching from
        // a member seat may need resetData first.
        mDranoLorMember = null
        mPublicLiveMicAvatarView?.setMember(null)
        mPublicLiveMicAvatarView?.lockAvatar(lockDefaultRes)
        mPublicLiveMicAvatarView?.stopSpeakSound()
        llNickname?.visibility = View.GONE
        if (showMicNum == -1) {
            tvMicPosition?.visibility = View.GONE
        } else {
            tvMicPosition?.visibility = View.VISIBLE
            tvMicPosition?.text =
                if (defaultText == null) showMicNum.toString() else defaultText
        }

        ivKtvLeaderSinger?.hideView()
        mAddPartner?.hideView()
        mLlMiningReward?.hideView()

        mIvMicState?.hideView()
        val room = DranoLorState.currentRoom
        if (room?.mode == 50) { //猜偶像
            mLlIncome?.visibility = View.VISIBLE
            mTvIncome?.text = (info?.income_value ?: 0L).toString()
        } else {
            if (showMicNum == 0 || !showIncome) {
                mLlIncome?.visibility = View.INVISIBLE
            } else {
                mLlIncome?.visibility = View.VISIBLE
                mTvIncome?.text = (info?.income_value ?: 0L).toString()
            }
        }
        mPublicLiveMicAvatarView?.setOnClickListener {
            mListener?.onAvatarClick(null, info)
        }
    }


    /**
     * 更新下麦倒计时
     */
    fun updateCountdown(info: PublicLiveMicStateInfo?, member: DranoLorMember?) {
        // Returns early for a null member, leaving the countdown view in whatever state it had.
        if (member == null) return
        val room = DranoLorState.currentRoom
        val curTraining = room?.isTrainingRoom()
        val partyRoom = room?.isPartyRoom()
        val familyRoom = room?.isFamilyRoom()
        val p6Room = room?.isP6Room()

        // The first matching branch wins, checked in this order: training room, then family or
        // party, then P6. A room that reports several types takes the earliest branch.
        when {
            curTraining == true -> {
                //练歌房没有下麦倒计时
                micCountdownYellowView?.hideView()
            }
            familyRoom == true || partyRoom == true -> {
                micCountdownYellowView?.hideView()
            }

            p6Room == true -> {
                //只有房主才有计时
                val curRoom = DranoLorState.currentRoom
                // Only the room owner sees the countdown. It starts from member.begin_ts and ends
                // at new_anchor_award_ts plus 3; every other case hides it.
                if (curRoom?.checkIsOwner(AuthManager.getUserId()) == true) {
                    micCountdownYellowView?.startCountDown(
                        member.begin_ts,
                        member.new_anchor_award_ts + 3
                    )
                } else {
                    micCountdownYellowView?.hideView()
                }
            }
            else -> {
                micCountdownYellowView?.hideView()
            }
        }
    }

    private fun startSoundWithCheck() {
        // Shows the speaking wave only when the bound member's mic is open; a null member stops
        // it.
        if (mDranoLorMember?.isMicOpen() == true) {
            mPublicLiveMicAvatarView?.startSpeakSound()
        } else {
            mPublicLiveMicAvatarView?.stopSpeakSound()
        }
    }

    /** 音量声浪
     */
    fun notifySoundEffect() {
        // For the local user, the wave follows the mic state. For others, the wave is forced on
        // while the room plays music, and follows the mic state otherwise.
        if (mDranoLorMember?.id == mSelfId) {
            startSoundWithCheck()
        } else {
            if (DranoLorState.currentRoom?.isPlayingMusic() == true) {
                mPublicLiveMicAvatarView?.startSpeakSound()
            } else {
                startSoundWithCheck()
            }
        }
    }

    /**
     * 刷新表情动画
     */
    fun showRandomExpression(svgaName: String?, resultResId: Int?, gifUrl: String? = null) {
        mExpressionCover?.showRandomExpression(svgaName, resultResId, gifUrl)
    }

    /**
     * 释放动画
     */
    fun releaseGtv() {
        mPublicLiveMicAvatarView?.releaseGtv()
    }


    /**
     * 设置波纹大小
     */
    fun setWaveRadius(radius: Int) {
        mPublicLiveMicAvatarView?.setWaveRadius(radius)
    }


    fun getBindData(): DranoLorMember? {
        return mDranoLorMember
    }

    /**
     * 获取绑定 View
     */
    fun getBinding(): PublicLiveMicItemMemberEasyBinding? {
        return mBinding
    }

    /**
     * 设置 矩形头像的显示与隐藏
     */
    fun setAvatarBg(res: Int?) {
        if (res == null) {
            mIvMicAvatarBg?.visibility = View.GONE
        } else {
            mIvMicAvatarBg?.visibility = View.VISIBLE
            mIvMicAvatarBg?.setImageResource(res)
        }
    }

    fun setAvatarSize(size: Int, padding: Int? = null, margin: Int? = null) {
        val layoutParams = mPublicLiveMicAvatarView?.layoutParams
        // The avatar gets 16dp of extra room around the content size. For example, size 100px on a
        // density-2 screen gives 100 + 32 = 132px per side.
        layoutParams?.width = 16.dpToPx() + size
        layoutParams?.height = 16.dpToPx() + size
        mPublicLiveMicAvatarView?.layoutParams = layoutParams
        mExpressionCover?.setExpressionAndResultSize(size, 16.dpToPx() + size)
        // The background image gets the same LayoutParams instance as the avatar, so both share
        // one size object.
        mIvMicAvatarBg?.layoutParams = layoutParams
    }

    fun setIncomeVisible(visible: Boolean) {
        // Seat 1 never shows income here, unlike the mode-50 branch in bindData.
        mLlIncome?.visibility =
            if (visible && mMicStateInfo?.mic_num != 1) {
                VISIBLE
            } else INVISIBLE
    }

    fun micCloseView(): ImageView? {
        return mIvMicClose
    }

    fun addPartnerView(): TextView? {
        return mAddPartner
    }

    /**
     * 麦位头像
     */
    fun avatarView(): PublicLiveMicAvatarView? {
        return mPublicLiveMicAvatarView
    }


    /**
     * 房主标识的文字, 当前为空实现
     */
    fun setOwnerFlagText(text: String, needShow: Boolean = false) {
    }

    fun updateNewBeeFlag(isNewBee: Boolean) {
        ivNewFlag?.visibility = if (isNewBee) View.VISIBLE else View.GONE
    }

    /**
     * 显示 buff
     */
    fun showBuff(buff: SkillBuffBean?) {
        mPublicLiveMicAvatarView?.showBuff(buff)
    }

    fun hiddenBuff() {
        mPublicLiveMicAvatarView?.hiddenBuff()
    }

    fun getMIntimacyInfo(): IntimacyRelationViewData? {
        return mIntimacyInfo
    }

    fun setMIntimacyInfo(mIntimacyInfo: IntimacyRelationViewData?) {
        this.mIntimacyInfo = mIntimacyInfo
    }

    fun getMMicStateInfo(): PublicLiveMicStateInfo? {
        return mMicStateInfo
    }

    fun setMMicStateInfo(mMicStateInfo: PublicLiveMicStateInfo?) {
        this.mMicStateInfo = mMicStateInfo
    }

    // Returns the field, which setMPublicLiveMicAvatarView may have replaced.
    fun getMPublicLiveMicAvatarView(): PublicLiveMicAvatarView? {
        return mPublicLiveMicAvatarView
    }

    // Only replaces the reference used by this class; the given view is not added to the layout,
    // and the inflated avatar stays on screen.
    fun setMPublicLiveMicAvatarView(mPublicLiveMicAvatarView: PublicLiveMicAvatarView?) {
        this.mPublicLiveMicAvatarView = mPublicLiveMicAvatarView
    }

    fun onDestroy() {
    }

    /**
     * 设置亲密关系
     */
    fun setIntimacyInfo(
        relation1: PersonsIntimacyRelation?,
        relation2: PersonsIntimacyRelation?
    ) {
        // An existing object is updated in place, so anyone holding the result of getMIntimacyInfo
        // sees the new relations.
        if (mIntimacyInfo == null) {
            mIntimacyInfo = IntimacyRelationViewData(relation1, relation2)
        } else {
            mIntimacyInfo?.relation1 = relation1
            mIntimacyInfo?.relation2 = relation2
        }
    }

    /**
     * 技能打赏动画
     * @param root 添加动画的容器
     */
    fun showSkillRewardAnim(
        targetId: String,
        rewardList: List<SkillReward>,
        lifecycleScope: LifecycleCoroutineScope,
        root: ViewGroup?
    ) {
        // Delegates to the avatar view, which receives the container that hosts the animation.
        mPublicLiveMicAvatarView?.showSkillRewardAnim(targetId, rewardList, lifecycleScope, root)
    }


    // Callbacks for seat taps. onAvatarClick gets a null member for empty or locked seats. The two
    // add callbacks have empty defaults, so implementers only need to override onAvatarClick.
    interface ItemOperateListener {
        fun onAvatarClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?)
        fun onAddPartnerClick(member: DranoLorMember?, view: TextView?) {}
        fun onAddCpClick(member: DranoLorMember?) {}
    }


}
