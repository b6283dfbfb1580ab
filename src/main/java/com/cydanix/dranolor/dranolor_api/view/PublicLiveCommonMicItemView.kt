/*
 * Renders one seat in a public live room's microphone row. The constructor inflates the layout and
 * caches each child view. A caller then fills the seat with bindData for an occupant, or with lock
 * or resetData for an empty seat. All three rewrite the same shared state (the bound member,
 * avatar child, nickname, income, invite and reward views), so whichever ran last decides what is
 * shown and what a later tap reports. Taps on the avatar and invite icon go to the
 * ItemOperateListener given to setItemOperateListener. notifySoundEffect and setIncomeVisible read
 * the member and seat info left by the last bind.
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
import app.dranolor.floatview.AvatarResDownloader
import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.bean.IntimacyRelationViewData
import com.cydanix.dranolor.dranolor_api.bean.PersonsIntimacyRelation
import com.cydanix.dranolor.dranolor_api.component.childcomponent.LiveGuideAddPlaymateComponent
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveMicItemMemberCommonBinding
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.skill.SkillBuffBean
import com.alrivio.core.common.data.skill.SkillReward
import com.alrivio.core.common.kotlin_ext.expandTouchArea
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.view.stateview.StateLinearLayout
import app.util5.dpToPx
import app.event.FlowEventBus
import app.gift8.GiftResourceUtil
import app.log2.LogFacade
import app.dranolor.state.DranoLorState
import app.text.isNullish

/**
 * 公麦通用麦位view
 */
class PublicLiveCommonMicItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val TAG = "PublicLiveCommonMicItemView"
    private var mView: View? = null
    /**
     * Stays null until setItemOperateListener is called. Every click handler goes through
     * mListener?.run, so with no listener a tap does nothing.
     */
    private var mListener: ItemOperateListener? = null
    /**
     * Only bindData with a non-null member sets this, and lock and resetData clear it. A bindData
     * call with a null member keeps whichever member was bound before.
     */
    private var mDranoLorMember: DranoLorMember? = null
    
    /**
     * Binds over the same inflated tree as the fields below. Here it is read only for
     * roleFlagView.
     */
    private var mBinding: PublicLiveMicItemMemberCommonBinding? = null
    private var ivNewFlag: ImageView? = null
    private var llNickname: LinearLayout? = null
    private var tvNickname: TextView? = null
    private var tvMicPosition: TextView? = null
    private var mIvMicClose: ImageView? = null
    private var mIvMicState: ImageView? = null //闭麦
    private var mPublicLiveMicAvatarView: PublicLiveMicAvatarView? = null
    private var mIvMicAvatarBg: ImageView? = null

    private var mExpressionCover: PublicLiveMicSvgaExpressionView? = null
    
    private var mLlIncome: StateLinearLayout? = null
    private var mTvIncome: TextView? = null
    private var mAddPartner: ImageView? = null
    private var mLlMiningReward: StateLinearLayout? = null
    private var mTvMiningReward: TextView? = null
    
    /**
     * Read once at construction. It is compared with member ids to pick the own-seat nickname
     * source and the own-seat sound rule.
     */
    private var mSelfId: String? = null
    /**
     * Holds the info from the last bindData call, even when that call's member was null. lock and
     * resetData leave it unchanged, and setIncomeVisible reads its mic_num.
     */
    private var mMicStateInfo: PublicLiveMicStateInfo? = null

    /**
     * 亲密度
     */
    private var mIntimacyInfo: IntimacyRelationViewData? = null

    fun getBinding(): PublicLiveMicItemMemberCommonBinding? = mBinding
    fun getMPublicLiveMicAvatarView() = mPublicLiveMicAvatarView
    fun getBindData() = mDranoLorMember

    fun getMIntimacyInfo(): IntimacyRelationViewData? {
        return mIntimacyInfo
    }

    /**
     * Creates the holder only on the first call. Later calls change the two relations on the
     * existing object, so a caller that kept it from getMIntimacyInfo sees the new values.
     */
    fun setIntimacyInfo(
        relation1: PersonsIntimacyRelation?,
        relation2: PersonsIntimacyRelation?
    ) {
        if (mIntimacyInfo == null) {
            mIntimacyInfo = IntimacyRelationViewData(relation1, relation2)
        } else {
            mIntimacyInfo?.relation1 = relation1
            mIntimacyInfo?.relation2 = relation2
        }
    }

    /**
     * May set null, in which case the next setIntimacyInfo builds a fresh holder.
     */
    fun setMIntimacyInfo(mIntimacyInfo: IntimacyRelationViewData?) {
        this.mIntimacyInfo = mIntimacyInfo
    }

    /**
     * 麦位操作监听回调
     */
    interface ItemOperateListener {
        /**
         * The member is null when the listener was installed by lock or resetData. The info is
         * whatever was passed to the call that installed the listener.
         */
        fun onAvatarClick(
            member: DranoLorMember?,
            info: PublicLiveMicStateInfo?
        )

        /**
         * 邀请
         */
        fun onAddPartnerClick(
            member: DranoLorMember?,
            view: View?
        ) {
        }
    }

    init {
        // With this view passed as root, the layout is attached as its child, and inflate returns
        // the root itself. mView is therefore this view.
        mView = inflate(context, LiveResourceIds.public_live_mic_item_member_common, this)

        mView?.run {
            mBinding = PublicLiveMicItemMemberCommonBinding.bind(this)
        }
        // Each lookup yields null if the id is absent, and every later use of these fields is
        // null-safe.
        ivNewFlag = mView?.findViewById(ViewIds2.iv_new_flag)
        llNickname = mView?.findViewById(ViewIds2.ll_nickname)
        tvNickname = mView?.findViewById(ViewIds2.tv_nickname)
        tvMicPosition = mView?.findViewById(ViewIds2.tv_mic_position)
        mIvMicClose = mView?.findViewById(ViewIds2.iv_mic_close)
        //闭麦
        mIvMicState = mView?.findViewById(ViewIds2.iv_mic_state)
        mPublicLiveMicAvatarView = mView?.findViewById(ViewIds2.mic_avatar_view)
        // 头像背景
        mIvMicAvatarBg = mView?.findViewById(ViewIds2.iv_mic_avatar_bg)

        mExpressionCover = mView?.findViewById(ViewIds2.expression_cover)

        mLlIncome = mView?.findViewById(ViewIds2.ll_income)
        mTvIncome = mView?.findViewById(ViewIds2.tv_income)
        mAddPartner = mView?.findViewById(ViewIds2.iv_add_partner)
        mLlMiningReward = mView?.findViewById(ViewIds2.ll_mining_reward)
        mTvMiningReward = mView?.findViewById(ViewIds2.tv_mining_reward)


        mSelfId = AuthManager.getUserId()
    }
    
    /**
     * For the user's own seat, the speaking wave follows mic state alone. For anyone else, while
     * the current room is playing music the wave starts regardless of mic state. Without music, or
     * with no current room, it falls back to the mic check. Example: another member with the mic
     * closed during music still shows the wave.
     */
    fun notifySoundEffect() {
        if (mDranoLorMember?.id == mSelfId) {
            startSoundWithCheck()
        } else {
            DranoLorState.currentRoom?.run {
                if (isPlayingMusic()) {
                    mPublicLiveMicAvatarView?.startSpeakSound()
                } else {
                    startSoundWithCheck()
                }
            } ?: startSoundWithCheck()
        }
    }

    private fun startSoundWithCheck() {
        // Starts the wave only when a member is bound and isMicOpen is true. Otherwise it stops
        // it, which covers a seat emptied by lock or resetData.
        if (null != mDranoLorMember && mDranoLorMember?.isMicOpen() == true) {
            mPublicLiveMicAvatarView?.startSpeakSound()
        } else {
            mPublicLiveMicAvatarView?.stopSpeakSound()
        }
    }

    fun onDestroy() {
    }

    /**
     * 绑定麦位上的成员
     */
    fun bindData(
        member: DranoLorMember?,
        showIncome: Boolean,
        info: PublicLiveMicStateInfo?,
        forceRefreshAvatar: Boolean = false,
        showAddPartner: Boolean = false,
        showAddCP: Boolean = false,
        miningReward: String? = null,
        showMicState: Boolean = false
    ) {
        LogFacade.e(TAG, "bindData :: member" + member?.nickname)
        // Stored before the null check below, so setIncomeVisible sees this info even when no
        // member is bound.
        mMicStateInfo = info
        // 2: 麦位关闭
        if (info?.mic_switch_nature == 2) {
            mIvMicClose?.let { ViewUtils.show(it) }
        } else {
            mIvMicClose?.let { ViewUtils.hide(it) }
        }

        // When member is null, this whole block is skipped: the avatar, nickname, role flag,
        // avatar click target and income text from the previous bind remain. Only the views
        // handled after the block are refreshed.
        if (member != null) {
            mDranoLorMember = member
            mPublicLiveMicAvatarView?.setMember(member)
            tvMicPosition?.visibility = View.GONE

            llNickname?.visibility = if (isNullish(member.nickname)) View.VISIBLE else View.VISIBLE
            tvNickname?.run {
                // On the user's own seat, the nickname comes from the member manager and falls
                // back to the room member's nickname when that is null.
                text = if (member.id == mSelfId) {
                    AuthManager.getMemberManager().member.nickname ?: member.nickname
                } else {
                    member.nickname
                }
            }

            RoomRoleHelper.updateRoleFlag(member, mBinding?.roleFlagView)

            ivNewFlag?.visibility = if (member.is_meng_new_b) View.VISIBLE else View.GONE

            val svgaPath: String? = GiftResourceUtil.getSvgaPath(context, member.brand?.svga_name)
            // A brand svga name with no local file triggers a download request. This bind shows
            // the avatar with the missing path, and a later bind can pick up the downloaded file.
            if (!member.brand?.svga_name.isNullOrEmpty() && svgaPath.isNullOrEmpty()) {
                var wwwPath = member.brand?.svga_name
                AvatarResDownloader.checkDownloadAvatarRes(wwwPath)
            }
            //头像
            mPublicLiveMicAvatarView?.showAvatarWithPath(member.avatar_url, svgaPath, forceRefreshAvatar)

            // Replaced on every bind, so only the latest info is reported.
            mPublicLiveMicAvatarView?.setOnClickListener(object : NoDoubleClickListener() {
                // This reads mDranoLorMember when clicked, not the member passed to this bind.
                // The info is the one captured from this bind.
                override fun onNoDoubleClick(v: View?) {
                    mListener?.run {
                        onAvatarClick(mDranoLorMember, info)
                    }
                }
            })

            //收益值
            DranoLorState.currentRoom?.let {
                // Room mode 50 shows income whatever showIncome says. Otherwise income shows only
                // when showIncome is true and the seat's mic_num is not 1. A null income_value
                // shows "0". INVISIBLE keeps the space the view takes.
                if (it.mode == 50) {
                    mLlIncome?.visibility = View.VISIBLE
                    mTvIncome?.text = (info?.income_value ?: 0L).toString()
                } else {
                    if (showIncome && info?.mic_num != 1) {
                        mLlIncome?.visibility = View.VISIBLE
                        mTvIncome?.text = (info?.income_value ?: 0L).toString()
                    } else {
                        //为了不影响布局,设置隐藏
                        mLlIncome?.visibility = View.INVISIBLE
                    }
                }
            } ?: kotlin.run {
                if (showIncome && info?.mic_num != 1) {
                    mLlIncome?.visibility = View.VISIBLE
                    mTvIncome?.text = (info?.income_value ?: 0L).toString()
                } else {
                    //为了不影响布局,设置隐藏
                    mLlIncome?.visibility = View.INVISIBLE
                }
            }

            updateCountdown(info, member)
        }

        // Runs after the branch above, so showIncome false wins even in mode 50. Example: mode 50
        // with showIncome false ends INVISIBLE.
        if (!showIncome) {
            mLlIncome?.visibility = View.INVISIBLE
        }

        mAddPartner?.visibility = if (showAddPartner) View.VISIBLE else View.GONE
        // Resets to the normal icon on every bind, before the waiting check below may swap it.
        mAddPartner?.setImageResource(DrawableIds.ic_add_partner)

        // 已在等待列表中的成员不可再次邀请
        val clickEnable = if (showAddPartner && !isNullish(mDranoLorMember?.id)) {
            !DranoLorModule.requestWaitCpUids.contains(mDranoLorMember?.id)
        } else {
            true
        }

        // When showAddPartner is false, isEnabled keeps its previous value, but the icon is GONE.
        if (showAddPartner) {
            if (clickEnable) {
                mAddPartner?.isEnabled = true
                mAddPartner?.setImageResource(DrawableIds.ic_add_partner)
            } else {
                mAddPartner?.isEnabled = false
                mAddPartner?.setImageResource(DrawableIds.ic_add_partner_waiting)
            }
        }

        // Posts a new guide event every time a bind meets this condition, not only on the first.
        if (showAddCP && info?.mic_num == 1) {
            val component = LiveGuideAddPlaymateComponent.Holder()
            FlowEventBus.tryEmit(component)
        }

        // The touch area is expanded and the listener replaced on each bind.
        mAddPartner?.expandTouchArea(15.dpToPx())
        mAddPartner?.setOnNoDoubleClickListener {
            // Checked at tap time, so a disabled waiting icon reports nothing.
            if (mAddPartner?.isEnabled == true) {
                mListener?.run {
                    onAddPartnerClick(mDranoLorMember, mAddPartner)
                }
            }
        }

        // A null or empty reward hides the row.
        if (miningReward.isNullOrEmpty()) {
            mLlMiningReward?.let { ViewUtils.hide(it) }
        } else {
            mLlMiningReward?.let { ViewUtils.show(it) }
            mTvMiningReward?.text = miningReward
        }

        if (showMicState) {
            // Uses the member argument, not the stored one. The mic-off icon therefore needs
            // showMicState, a non-null member and isMicOff true, and every other case hides it.
            if (member?.isMicOff() == true) {
                // 麦克闭麦图标
                mIvMicState?.run {
                    setImageResource(DrawableIds.ic_mic_off)
                    ViewUtils.show(this)
                }
            } else {
                // 麦克闭麦图标
                mIvMicState?.run {
                    ViewUtils.hide(this)
                }
            }
        } else {
            // 麦克闭麦图标
            mIvMicState?.run {
                ViewUtils.hide(this)
            }
        }
    }

    /**
     * 锁定麦位
     */
    fun lock(
        realMicNum: Int,
        showMicNum: Int,
        info: PublicLiveMicStateInfo?,
        showIncome: Boolean = false,
        defaultText: String? = null,
        lockDefaultRes: Int? = null
    ) {
        // Clearing the member makes later notifySoundEffect calls stop the wave, and leaves invite
        // checks without an id.
        mDranoLorMember = null
        mPublicLiveMicAvatarView?.setMember(null)
        // 锁定头像
        mPublicLiveMicAvatarView?.lockAvatar(lockDefaultRes)
        mPublicLiveMicAvatarView?.stopSpeakSound()

        llNickname?.visibility = View.GONE
        // A showMicNum of -1 hides the label. Otherwise defaultText wins over the number. Example:
        // showMicNum 3 and defaultText null shows "3".
        if (showMicNum == -1) {
            tvMicPosition?.visibility = View.GONE
        } else {
            tvMicPosition?.visibility = View.VISIBLE
            tvMicPosition?.text = defaultText ?: showMicNum.toString()
        }

        mAddPartner?.let { ViewUtils.hide(it) }
        mLlMiningReward?.let { ViewUtils.hide(it) }
        mIvMicState?.let { ViewUtils.hide(it) }
        // Mode 50 always shows income. Otherwise this keys on showMicNum being non-zero, unlike
        // bindData, which keys on info.mic_num.
        if (DranoLorState.currentRoom?.mode == 50) {
            mLlIncome?.visibility = View.VISIBLE
            mTvIncome?.text = (info?.income_value ?: 0L).toString()
        } else if (showMicNum != 0 && showIncome) {//非主麦时展示收益
            mLlIncome?.visibility = View.VISIBLE
            mTvIncome?.text = (info?.income_value ?: 0L).toString()
        } else {
            //为了不影响布局,设置隐藏
            mLlIncome?.visibility = View.INVISIBLE
        }

        // Always reports a null member, together with the info passed to this call.
        mPublicLiveMicAvatarView?.setOnClickListener {
            mListener?.run {
                onAvatarClick(null, info)
            }
        }
    }

    /**
     * 重置状态
     */
    fun resetData(
        realMicNum: Int,
        showMicNum: Int,
        info: PublicLiveMicStateInfo?,
        showIncome: Boolean = false,
        defaultText: String? = null,
        defaultMicRes: Int = 0
    ) {
        // Follows the same steps as lock, except that the avatar shows defaultMicRes instead of
        // the lock image. It also clears the expression overlay and hides the buff at the end.
        mDranoLorMember = null
        mPublicLiveMicAvatarView?.setMember(null)
        // 使用默认头像
        mPublicLiveMicAvatarView?.showDefault(defaultMicRes)
        mPublicLiveMicAvatarView?.stopSpeakSound()

        llNickname?.visibility = View.GONE
        if (showMicNum == -1) {
            tvMicPosition?.visibility = View.GONE
        } else {
            tvMicPosition?.visibility = View.VISIBLE
            tvMicPosition?.text = defaultText ?: showMicNum.toString()
        }

        mAddPartner?.let { ViewUtils.hide(it) }
        mLlMiningReward?.let { ViewUtils.hide(it) }
        mIvMicState?.let { ViewUtils.hide(it) }
        if (DranoLorState.currentRoom?.mode == 50) {
            mLlIncome?.visibility = View.VISIBLE
            mTvIncome?.text = (info?.income_value ?: 0L).toString()
        } else if (showMicNum != 0 && showIncome) {//非主麦时展示收益
            mLlIncome?.visibility = View.VISIBLE
            mTvIncome?.text = (info?.income_value ?: 0L).toString()
        } else {
            //为了不影响布局,设置隐藏
            mLlIncome?.visibility = View.INVISIBLE
        }

        mPublicLiveMicAvatarView?.setOnClickListener {
            mListener?.run {
                onAvatarClick(null, info)
            }
        }

        // 重置表情layout
        mExpressionCover?.reset()
        hiddenBuff()
    }

    fun updateCountdown(info: PublicLiveMicStateInfo?, member: DranoLorMember?) {

    }

    /**
     * 设置是否展示收益
     */
    fun setIncomeVisible(visible: Boolean) {
        // A true value still leaves the row INVISIBLE when the stored mic_num is 1. The mode-50
        // rule is not applied here, and the income text is left unchanged.
        val visible = if (visible) {
            if (mMicStateInfo?.mic_num == 1) View.INVISIBLE else View.VISIBLE
        } else {
            View.INVISIBLE
        }
        mLlIncome?.visibility = visible
    }

    fun showRandomExpression(
        svgaName: String?,
        resultResId: Int?,
        gifUrl: String? = null
    ) {
        mExpressionCover?.showRandomExpression(
            svgaName, resultResId, gifUrl
        )
    }

    fun addPartnerView(): View? {
        return mAddPartner
    }


    /**
     * 麦位静音
     */
    fun micStateView(): ImageView? {
        return mIvMicState
    }

    /**
     * 麦位关闭
     */
    fun micCloseView(): ImageView? {
        return mIvMicClose
    }

    /**
     * 头像view
     */
    fun avatarView(): PublicLiveMicAvatarView? {
        return mPublicLiveMicAvatarView
    }

    fun updateNewBeeFlag(isNewBee: Boolean) {
        // Sets the same flag bindData derives from is_meng_new_b, so the next bind overwrites it.
        ivNewFlag?.visibility = if (isNewBee) View.VISIBLE else View.GONE
    }

    fun setAvatarBg(res: Int?) {
        // null hides the background; any resource shows it.
        if (res == null) {
            mIvMicAvatarBg?.visibility = View.GONE
        } else {
            mIvMicAvatarBg?.visibility = View.VISIBLE
            // 头像背景
            mIvMicAvatarBg?.setImageResource(res)
        }
    }

    fun setAvatarSize(
        size: Int,
        padding: Int? = null,
        margin: Int? = null
    ) {
        // Both sides become size plus 16dp. Example: at density 2, size 100 gives 100 + 32 = 132
        // px. The expression cover gets size as its expression size and size plus 16dp as its
        // result size.
        val layoutParams = mPublicLiveMicAvatarView?.layoutParams
        layoutParams?.width = 16.dpToPx() + size
        layoutParams?.height = 16.dpToPx() + size
        mPublicLiveMicAvatarView?.layoutParams = layoutParams
        mExpressionCover?.setExpressionAndResultSize(size, 16.dpToPx() + size)

        // Assigns the very same LayoutParams object, so the background and avatar share one
        // instance and a later change to either's params affects both.
        mIvMicAvatarBg?.layoutParams = layoutParams
    }

    /**
     * 设置水波动画圆角半径
     */
    fun setWaveRadius(radius: Int) {
        mPublicLiveMicAvatarView?.setWaveRadius(radius)
    }

    /**
     * 展示技能奖励动画
     */
    fun showSkillRewardAnim(targetId: String, rewardList: List<SkillReward>, lifecycleScope: LifecycleCoroutineScope, root: ViewGroup?) {
        // Passes straight to the avatar child, which handles the animation.
        mPublicLiveMicAvatarView?.showSkillRewardAnim(targetId, rewardList, lifecycleScope, root)
    }

    /**
     * 展示buff
     */
    fun showBuff(buff: SkillBuffBean?) {
        // Shown on the avatar child. resetData calls hiddenBuff, so an emptied seat drops it.
        mPublicLiveMicAvatarView?.showBuff(buff)
    }

    /**
     *  隐藏Buff
     */
    fun hiddenBuff() {
        mPublicLiveMicAvatarView?.hiddenBuff()
    }

    fun getMMicStateInfo(): PublicLiveMicStateInfo? {
        return mMicStateInfo
    }

    /**
     * 释放所有的gtv
     */
    fun releaseGtv() {
        // Goes through avatarView, so it targets whichever avatar object the setter last
        // installed.
        avatarView()?.releaseGtv()
    }

    fun setMMicStateInfo(mMicStateInfo: PublicLiveMicStateInfo?) {
        this.mMicStateInfo = mMicStateInfo
    }

    /**
     * Replaces any earlier listener. Handlers installed before still reach the new one, because
     * they read mListener when tapped.
     */
    fun setItemOperateListener(previewListener: ItemOperateListener?) {
        mListener = previewListener
    }

    fun setMPublicLiveMicAvatarView(mPublicLiveMicAvatarView: PublicLiveMicAvatarView?) {
        // Only swaps the reference: the new object is not placed in the layout. Later binds, sound
        // calls and size changes act on it instead of the inflated child.
        this.mPublicLiveMicAvatarView = mPublicLiveMicAvatarView
    }

}
