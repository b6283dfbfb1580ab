/*
 * Shows one mic seat in a gift PK room and switches it between an empty seat (resetData), a locked
 * seat (lock) and an occupied seat (bindData). Two fields are shared state: mDranoLorMember drives
 * the click callback and the speaking indicator, and mMicStateInfo decides which team the seat
 * belongs to. The team is worked out from the room mode and the seat number, and it picks the PK
 * panel background and whether the red or the blue gun animation runs. bindData must store the
 * seat info before any team check, and setPkReceiveGiftCount reads whatever info was stored last.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.annotation.SuppressLint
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
import app.dranolor.state.DranoLorState
import app.util5.dpToPx
import app.gift8.GiftResourceUtil
import app.log2.LogFacade
import text.notNullish
import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.ViewIds
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveMicItemMemberEasyGiftPkBinding
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.skill.SkillBuffBean
import com.alrivio.core.common.data.skill.SkillReward
import com.alrivio.core.common.listeners.NoDoubleClickListener

class PublicLiveEasyMicGiftPkItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val TAG = "EasyMicGiftPk"

    private var ivNewFlag: ImageView? = null
    private var mView: View? = null
    private var llNickname: LinearLayout? = null
    private var tvNickname: TextView? = null
    private var tvMicPosition: TextView? = null
    private var mIvMicClose: ImageView? = null
    private var mPublicLiveMicAvatarView: PublicLiveMicAvatarView? = null
    private var mExpressionCover: PublicLiveMicSvgaExpressionView? = null
    private var mDranoLorMember: DranoLorMember? = null
    private var mMicStateInfo: PublicLiveMicStateInfo? = null
    private var mListener: ItemOperateListener? = null



    /**
     * The binding is bound to the same inflated hierarchy as the findViewById lookups, so both
     * routes reach the same child views.
     */
    private var mBinding: PublicLiveMicItemMemberEasyGiftPkBinding? = null

    /**
     * 自己的 id
     */
    private var mSelfId: String? = null

    init{
        // Because a root is passed, View.inflate attaches the layout to this view and returns the
        // root, so mView is this view itself.
        mView = View.inflate(context, LiveResourceIds.micItemLayout, this)
        mView?.let {
            mBinding = PublicLiveMicItemMemberEasyGiftPkBinding.bind(it)
        }
        ivNewFlag = mView?.findViewById<ImageView>(ViewIds.newFlag)
        llNickname = mView?.findViewById<LinearLayout>(ViewIds.nickname)
        tvNickname = mView?.findViewById<TextView>(ViewIds.nicknameText)
        tvMicPosition = mView?.findViewById<TextView>(ViewIds.micPosition)
        mIvMicClose = mView?.findViewById<ImageView>(ViewIds.micClose)
        mPublicLiveMicAvatarView = mView?.findViewById<PublicLiveMicAvatarView>(ViewIds.avatar)
        mExpressionCover = mView?.findViewById<PublicLiveMicSvgaExpressionView>(ViewIds.expressionCover)
        // The user id is read once, when the view is built, and bindData and notifySoundEffect
        // later compare members against this stored value.
        mSelfId = AuthManager.getUserId()

        avatarView()?.setAvatarMargin(0,0)
        avatarView()?.setPadding(8.dpToPx(),0)
    }
    /**
     * Puts the seat back to empty: no member, the default avatar, the seat label shown and the PK
     * panel hidden. The label is defaultText when it is given, otherwise showMicNum; for example,
     * showMicNum 3 with a null defaultText shows "3".
     */
    fun resetData(
        realMicNum: Int,
        showMicNum: Int,
        info: PublicLiveMicStateInfo?,
        showIncome: Boolean = false,
        defaultText: String? = null,
        defaultMicRes: Int = 0
    ) {
        mDranoLorMember = null
        mPublicLiveMicAvatarView?.setMember(null)
        mPublicLiveMicAvatarView?.showDefault(defaultMicRes)
        mPublicLiveMicAvatarView?.stopSpeakSound()

        this.llNickname?.visibility = View.GONE
        this.tvMicPosition?.visibility = View.VISIBLE
        this.mBinding?.llPkInfo?.let { ViewUtils.MicContainerViewHider(it) }
        this.tvMicPosition?.text = defaultText ?: showMicNum.toString()

        // An empty seat reports a null member together with the given info, and the click is also
        // recorded for analytics.
        mPublicLiveMicAvatarView?.setOnClickListener {
            mListener?.onItemClick(null, info)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        mExpressionCover?.reset()
        hiddenBuff()

        dismissAllGun()
        // A count of 0 writes "0", and showGun(0) fails both count > 0 checks, so both guns are
        // hidden.
        setPkReceiveGiftCount(0)
    }

    fun setIncomeVisible(visible: Boolean) {

    }

    fun showRandomExpression(svgaName: String?, resultResId: Int?, gifUrl: String? = null) {
        mExpressionCover?.showRandomExpression(svgaName, resultResId, gifUrl)
    }

    fun getMPublicLiveMicAvatarView(): PublicLiveMicAvatarView? {
        return mPublicLiveMicAvatarView
    }

    fun setMPublicLiveMicAvatarView(mPublicLiveMicAvatarView: PublicLiveMicAvatarView?) {
        this.mPublicLiveMicAvatarView = mPublicLiveMicAvatarView
    }

    fun micCloseView(): ImageView? {
        return mIvMicClose
    }
    fun getMMicStateInfo(): PublicLiveMicStateInfo? {
        return mMicStateInfo
    }

    fun setMMicStateInfo(mMicStateInfo: PublicLiveMicStateInfo?) {
        this.mMicStateInfo = mMicStateInfo
    }

    /**
     * The mic-close icon shows only when mic_switch_nature is 2. That check runs before the
     * null-member return, so it updates even when no member is passed, and the rest of the seat
     * then keeps its previous look.
     */
    fun bindData(
        member: DranoLorMember?,
        showIncome: Boolean,
        info: PublicLiveMicStateInfo?,
        forceRefreshAvatar: Boolean = false,
        showAddPartner: Boolean = false,
        showAddCP: Boolean = false
    ) {
        LogFacade.info(TAG, "bindData :: member" + member?.nickname)
        // Stored first because isRedTeam and isBlueTeam, used a few lines below, read
        // mMicStateInfo.
        this.mMicStateInfo = info
        if (info?.mic_switch_nature == 2) {
            mIvMicClose?.let { ViewUtils.MicContainerViewUtils(it) }
        } else {
            mIvMicClose?.let { ViewUtils.MicContainerViewHider(it) }
        }
        if (member == null) return

        mDranoLorMember = member
        mPublicLiveMicAvatarView?.setMember(member)

        val isIn = member.id == mSelfId

        this.tvMicPosition?.visibility = View.GONE
        this.mBinding?.llPkInfo?.let { ViewUtils.MicContainerViewUtils(it) }
        // If the seat is on neither team, the panel is shown but keeps whatever background it had
        // before.
        if(isRedTeam()) {
            this.mBinding?.llPkInfo?.setBackgroundResource(DrawableIds.redTeamBackground)
        } else if(isBlueTeam()){
            this.mBinding?.llPkInfo?.setBackgroundResource(DrawableIds.blueTeamBackground)
        }


        this.llNickname?.let {
            member.nickname.notNullish()
            it.visibility = View.VISIBLE
        }

        this.tvNickname?.text = member.nickname

        RoomRoleHelper.updateRoleFlag(member, this.mBinding?.ivRoleFlag)


        ivNewFlag?.visibility = if(member.is_meng_new_b) View.VISIBLE else View.GONE


        // When the member's brand has an SVGA name but no local file path exists yet, a download
        // is started. The avatar below is shown right away with the path that is missing for now.
        val svgaPath = GiftResourceUtil.getSvgaPath(context, member.brand?.svga_name)
        if (!member.brand?.svga_name.isNullOrEmpty() && svgaPath.isNullOrEmpty()) {
            AvatarResDownloader.checkDownloadAvatarRes(member.brand?.svga_name)
        }

        mPublicLiveMicAvatarView?.showAvatarWithPath(member.avatar_url, svgaPath, forceRefreshAvatar)


        // This reads mDranoLorMember when the click happens, not the member passed in here. The
        // empty-seat listeners in resetData and lock also record the click for analytics.
        mPublicLiveMicAvatarView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mListener?.onItemClick(mDranoLorMember, info)
            }
        })


    }

    fun getBindData(): DranoLorMember? {
        return mDranoLorMember
    }

    /**
     * The member is null for empty and locked seats; for an occupied seat it is the member bound
     * at the time of the click.
     */
    interface ItemOperateListener {
        fun onItemClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?)
    }

    fun setItemOperateListener(previewListener: ItemOperateListener?) {
        mListener = previewListener
    }

    fun onDestroy() {
    }

    /**
     * The label shows the raw count, and the same count decides the gun animation through showGun.
     */
    @SuppressLint("SetTextI18n")
    fun setPkReceiveGiftCount(receiveCount: Long) {
        this.mBinding?.tvReceiveGiftCount?.text = receiveCount.toString()
        showGun(receiveCount)
    }

    /**
     * Same as resetData, except that it shows the lock avatar. It does not reset the expression,
     * buff, gun or gift count.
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

        this.llNickname?.visibility = View.GONE
        this.tvMicPosition?.visibility = View.VISIBLE
        this.mBinding?.llPkInfo?.let { ViewUtils.MicContainerViewHider(it) }
        this.tvMicPosition?.text = defaultText ?: showMicNum.toString()

        mPublicLiveMicAvatarView?.setOnClickListener {
            mListener?.onItemClick(null, info)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }

    fun avatarView(): PublicLiveMicAvatarView? {
        return mPublicLiveMicAvatarView
    }

    fun updateNewBeeFlag(isNewBee: Boolean) {
        this.ivNewFlag?.visibility = if (isNewBee) View.VISIBLE else View.GONE
    }

    /**
     * For the user's own seat, or when the room is not playing music, the speaking effect follows
     * the member's mic state. For another member while music plays, it starts without checking the
     * mic.
     */
    fun notifySoundEffect() {
        if (mDranoLorMember?.id == mSelfId) {
            startSoundWithCheck()
        } else {
            val room = DranoLorState.currentRoom
            if (room != null && room.isPlayingMusic()) {
                mPublicLiveMicAvatarView?.startSpeakSound()
            } else {
                startSoundWithCheck()
            }
        }
    }

    fun releaseGtv() {
        mPublicLiveMicAvatarView?.releaseGtv()
    }

    /**
     * With no member bound or the mic closed, the speaking effect is stopped rather than left
     * running.
     */
    private fun startSoundWithCheck() {
        if (mDranoLorMember != null && mDranoLorMember!!.isMicOpen()) {
            mPublicLiveMicAvatarView?.startSpeakSound()
        } else {
            mPublicLiveMicAvatarView?.stopSpeakSound()
        }
    }

    //隐藏buff
    fun hiddenBuff(){
        mPublicLiveMicAvatarView?.hiddenBuff()
    }

    //显示buff
    fun showBuff(buff : SkillBuffBean?){
        mPublicLiveMicAvatarView?.showBuff(buff)
    }

    //显示技能奖励
    fun showSkillRewardAnim(targetId : String, rewardList : List<SkillReward>, lifecycleScope: LifecycleCoroutineScope, root : ViewGroup?){
        mPublicLiveMicAvatarView?.showSkillRewardAnim(targetId,rewardList,lifecycleScope,root)
    }

    // 按房间模式判断当前麦位是否属于红队
    private fun isRedTeam() : Boolean {
        val currentRoom = DranoLorState.currentRoom
        return when(currentRoom?.mode){
            22,29 -> IntRange(1,7).contains(mMicStateInfo?.mic_num)
            20 -> IntRange(1,3).contains(mMicStateInfo?.mic_num)
            28 -> IntRange(1,5).contains(mMicStateInfo?.mic_num)
            30 -> IntRange(1,10).contains(mMicStateInfo?.mic_num)
            else -> false
        }
    }

    // 按房间模式判断当前麦位是否属于蓝队
    private fun isBlueTeam() : Boolean {
        // These ranges pick up where the red ranges end: in mode 28 red is seats 1 to 5 and blue
        // is seats 6 to 10.
        val currentRoom = DranoLorState.currentRoom
        return when(currentRoom?.mode){
            22,29 -> IntRange(8,14).contains(mMicStateInfo?.mic_num)
            20 -> IntRange(4,6).contains(mMicStateInfo?.mic_num)
            28 -> IntRange(6,10).contains(mMicStateInfo?.mic_num)
            30 -> IntRange(11,20).contains(mMicStateInfo?.mic_num)
            else -> false
        }
    }

    /**
     * Only one gun is shown at a time, and only for a positive count on a team seat. For example,
     * in mode 28 seat 7 with a count of 5 shows the blue gun and hides the red one, while a count
     * of 0 or a seat outside both teams hides both guns.
     */
    fun showGun(receiveCount : Long){
        if(isRedTeam() && receiveCount > 0) {
            showRedGun()
            dismissBlueGun()
        } else if(isBlueTeam() && receiveCount > 0) {
            showBlueGun()
            dismissRedGun()
        } else {
            dismissAllGun()
        }
    }

    private fun showRedGun(){
        this.mBinding?.ivRedGun?.let {
            ViewUtils.MicContainerViewUtils(it)
            // The SVGA asset is loaded by name, and playback starts in the completion block once
            // loading is done.
            it.init("gift_pk_gun_red.svga"){
                startAnimation()
            }
        }
    }

    private fun dismissRedGun(){
        this.mBinding?.ivRedGun?.let {
            ViewUtils.MicContainerViewHider(it)
            // The view is hidden first and then its animation is stopped, so a hidden gun does not
            // keep playing.
            it.stopAnimation()
        }
    }

    private fun showBlueGun(){
        this.mBinding?.ivBlueGun?.let {
            ViewUtils.MicContainerViewUtils(it)
            it.init("gift_pk_gun_blue.svga"){
                startAnimation()
            }
        }
    }

    private fun dismissBlueGun(){
        this.mBinding?.ivBlueGun?.let {
            ViewUtils.MicContainerViewHider(it)
            it.stopAnimation()
        }
    }

    /**
     * Used by resetData and by showGun when no gun applies, so no gun from an earlier state stays
     * on screen.
     */
    fun dismissAllGun(){
        dismissRedGun()
        dismissBlueGun()
    }



}
