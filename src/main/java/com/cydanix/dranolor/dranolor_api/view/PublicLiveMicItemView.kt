/*
 * Renders one microphone seat in a public live room as empty, locked or occupied by a member.
 * Callers clear a seat with lock or resetData and fill it with bindData. The member stored by
 * bindData is then read by the click handlers, the speaking wave, the follow button and
 * getBindData. Avatar and info taps go to the ItemOperateListener the host sets.
 * updateAttentionBtn asks the server whether the member is followed and shows the follow button
 * and a popup if not; applyFollow sends the follow request and hides both on success. Room-wide
 * values come from DranoLorState.currentRoom, and the own user id is read once at construction.
 */
package com.cydanix.dranolor.dranolor_api.view

import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback
import app.text.isNullish
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsApi
import statistics.BaseEvent
import app.auth5.AuthManager
import app.client.NetworkManager
import app.common2.ToastUtils
import app.dranolor.api.DranoLorApi
import app.dranolor.floatview.AvatarResDownloader
import app.dranolor.state.DranoLorState
import app.util5.dpToPx
import app.gift6.GiftConstants
import app.gift8.GiftResourceUtil
import app.locale2.LocaleManager
import app.log2.LogFacade
import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo
import com.cydanix.ClipboardUtils
import com.cydanix.gone
import com.cydanix.invisible
import com.cydanix.show
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.ApplyRequestBean
import com.cydanix.dranolor.dranolor_api.popup.MicAttentionPopUpWindow
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.skill.SkillBuffBean
import com.alrivio.core.common.data.skill.SkillReward
import com.alrivio.core.common.listeners.NoDoubleClickListener

class PublicLiveMicItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {
    private val TAG = "PublicLiveMicItemView"
    private var mView: View? = null
    private var llGameNickname: LinearLayout? = null
    private var ivGameNickname: ImageView? = null
    private var tvGameNickname: TextView? = null
    private var ivCopy: ImageView? = null
    private var ivOwnerFlag: TextView? = null
    private var ivNewFlag: ImageView? = null
    private var llNickname: LinearLayout? = null
    private var tvNickname: TextView? = null
    private var tvMicPosition: TextView? = null
    private var tvGameLevel: TextView? = null
    private var llFillInfo: LinearLayout? = null
    /**
     * Public so callers can reach the avatar directly; size, sound wave, buff and reward calls
     * below also forward to it.
     */
    var mPublicLiveMicAvatarView: PublicLiveMicAvatarView? = null
    private var mExpressionCover: PublicLiveMicSvgaExpressionView? = null
    private var mIvMicClose: ImageView? = null
    /**
     * Follow button; shown only while updateAttentionBtn has found the bound member is not
     * followed.
     */
    internal var tvAttention: TextView? = null
    private var ivKtvLeaderSinger: ImageView? = null

    /**
     * Member currently on the seat, null for an empty or locked seat; avatar and info click
     * lambdas read it at click time rather than capturing it.
     */
    private var mDranoLorMember: DranoLorMember? = null
    private var mListener: ItemOperateListener? = null
    /**
     * Used to tell the viewer's own seat from other seats.
     */
    private var mSelfId: String? = null

    /**
     * 麦位状态数据
     */
    var mMicNatureState: PublicLiveMicStateInfo? = null

    init {
        // Passing this as root attaches the inflated layout inside this LinearLayout; every lookup
        // result is nullable and all later uses go through ?.
        mView = inflate(context, R.layout.dranolor_layout_public_live_mic_item, this)
        llGameNickname = mView?.findViewById<LinearLayout?>(R.id.ll_game_nickname)
        ivGameNickname = mView?.findViewById<ImageView?>(R.id.iv_game_nickname)
        tvGameNickname = mView?.findViewById<TextView?>(R.id.tv_game_nickname)
        ivCopy = mView?.findViewById<ImageView?>(R.id.iv_copy)
        ivOwnerFlag = mView?.findViewById<TextView?>(R.id.iv_owner_flag)
        ivNewFlag = mView?.findViewById<ImageView?>(R.id.iv_new_flag)
        llNickname = mView?.findViewById<LinearLayout?>(R.id.ll_nickname)
        tvNickname = mView?.findViewById<TextView?>(R.id.tv_nickname)
        tvMicPosition = mView?.findViewById<TextView?>(R.id.tv_mic_position)
        tvGameLevel = mView?.findViewById<TextView?>(R.id.tv_game_level)
        llFillInfo = mView?.findViewById<LinearLayout?>(R.id.ll_fill_info)
        mPublicLiveMicAvatarView = mView?.findViewById<PublicLiveMicAvatarView?>(R.id.item_head)
        mExpressionCover = mView?.findViewById<PublicLiveMicSvgaExpressionView?>(R.id.expression_cover)
        mIvMicClose = mView?.findViewById<ImageView?>(R.id.iv_mic_close)
        tvAttention = mView?.findViewById<TextView?>(R.id.tv_attention)
        ivKtvLeaderSinger = mView?.findViewById<ImageView?>(R.id.iv_ktv_leader_singer)
        mSelfId = AuthManager.getUserId()
    }

    fun setItemOperateListener(previewListener: ItemOperateListener?) {
        this.mListener = previewListener
    }

    /**
     * Shows a locked seat: clears the bound member and avatar, hides names and game info and shows
     * the seat label. Unlike resetData it does not touch the KTV icon, follow button, popup,
     * expression cover or buff.
     */
    fun lock(position: Int, micStateInfo: PublicLiveMicStateInfo?) {
        mDranoLorMember = null

        mPublicLiveMicAvatarView?.setMember(null)

        llGameNickname?.visibility = View.INVISIBLE
        tvGameNickname?.visibility = View.INVISIBLE
        ivGameNickname?.visibility = View.INVISIBLE
        tvGameNickname?.text = LocaleManager.getString(R.string.dranolor_not_tips)
        mPublicLiveMicAvatarView?.lockAvatar()
        mPublicLiveMicAvatarView?.stopSpeakSound()
        llNickname?.visibility = View.GONE
        tvMicPosition?.visibility = View.VISIBLE
        // In room mode 20 the label is a fixed localized string; in any other mode position 3
        // shows "3".
        if(DranoLorState.currentRoom?.mode == 20){
            tvMicPosition?.text = LocaleManager.getString(R.string.msg_mode_public_mic_id)
        }else{
            tvMicPosition?.text = "$position"
        }
        tvGameLevel?.visibility = View.INVISIBLE
        llFillInfo?.visibility = View.GONE
        // Replacing the listeners drops whatever an earlier bind attached, so a tap cannot act on
        // a member who has left the seat.
        ivCopy?.setOnClickListener { }
        // Reports a null member together with this seat's state info.
        mPublicLiveMicAvatarView?.setOnClickListener {
            mListener?.onAvatarClick(null, micStateInfo)
        }
        llFillInfo?.setOnClickListener {

        }
    }

    /**
     * Shows an empty seat and clears everything bindData and updateAttentionBtn may have left:
     * avatar, names, KTV icon, follow button and popup, expression animation and buff.
     */
    fun resetData(position: Int, micStateInfo: PublicLiveMicStateInfo?) {
        mDranoLorMember = null

        mPublicLiveMicAvatarView?.setMember(null)

        llGameNickname?.visibility = View.INVISIBLE
        tvGameNickname?.visibility = View.INVISIBLE
        ivGameNickname?.visibility = View.INVISIBLE
        tvGameNickname?.text = LocaleManager.getString(R.string.dranolor_not_tips)
        // Mode 20 gets a specific background for the default avatar; other modes pass 0.
        mPublicLiveMicAvatarView?.showDefault(if(DranoLorState.currentRoom?.mode == 20) R.drawable.live_msg_broadcast_perforate_bg else 0)
        mPublicLiveMicAvatarView?.stopSpeakSound()
        llNickname?.visibility = View.GONE
        tvMicPosition?.visibility = View.VISIBLE
        if(DranoLorState.currentRoom?.mode == 20) {
            tvMicPosition?.text = LocaleManager.getString(R.string.msg_mode_public_mic_id)
        }else{
            tvMicPosition?.text = "$position"
        }
        tvGameLevel?.visibility = View.INVISIBLE
        llFillInfo?.visibility = View.GONE
        ivKtvLeaderSinger?.visibility = View.GONE
        ivCopy?.setOnClickListener { }
        mPublicLiveMicAvatarView?.setOnClickListener {
            mListener?.onAvatarClick(null, micStateInfo)
        }
        llFillInfo?.setOnClickListener {

        }
        tvAttention?.gone()
        attentionTip?.dismiss()
        // Nulling after dismiss keeps a later follow success or detach from touching a stale
        // popup.
        attentionTip = null
        mExpressionCover?.reset()
        hiddenBuff()
    }

    /**
     * At most one popup is held; updateAttentionBtn dismisses the old one before creating a new
     * one.
     */
    private var attentionTip: MicAttentionPopUpWindow? = null

    /**
     * Applies seat state first, then the member if one is given. forceRefreshAvatar is passed on
     * to the avatar view.
     */
    fun bindData(member: DranoLorMember?, isGameRoom: Boolean, micStateInfo: PublicLiveMicStateInfo?, isTwoMicRoom: Boolean = false, forceRefreshAvatar: Boolean = false) {
        LogFacade.info(TAG, "bindData :: member" + member?.nickname)
        mMicNatureState = micStateInfo
        // A mic_switch_nature of 2 shows the closed-mic icon; any other value, or null state info,
        // hides it.
        if (micStateInfo?.mic_switch_nature == 2) {
            mIvMicClose?.show()
        } else {
            mIvMicClose?.gone()
        }
        // With a null member only the closed-mic icon changes, so callers clear the seat with
        // resetData or lock.
        if (member == null) {
            return
        }

        mDranoLorMember = member

        mPublicLiveMicAvatarView?.setMember(member)

        // True when the bound member is the viewer.
        val isMic = member?.id == mSelfId

        tvMicPosition?.visibility = View.GONE

        llNickname?.visibility = View.VISIBLE
        tvNickname?.text = member?.nickname

        ivOwnerFlag?.visibility =
            if (member.isRoomOwner()) View.VISIBLE else View.GONE
        // Mode 21 uses a different owner-badge background.
        if (DranoLorState.currentRoom?.mode == 21) {
            ivOwnerFlag?.setBackgroundResource(R.drawable.call_meng)
        } else {
            ivOwnerFlag?.setBackgroundResource(R.drawable.floating_meng_1)
        }
        ivNewFlag?.visibility =
            if (member.is_meng_new_b) View.VISIBLE else View.GONE

        val context: Context = context
        // Looks up a local SVGA for the member's brand; if a name is set but no file is found, a
        // download is started and the empty path is still passed to the avatar.
        val svgaPath = GiftResourceUtil.getSvgaPath(context, member.brand?.svga_name)
        if(!member.brand?.svga_name.isNullOrEmpty() && svgaPath.isNullOrEmpty()){
            AvatarResDownloader.checkDownloadAvatarRes(member.brand?.svga_name)
        }

        mPublicLiveMicAvatarView?.showAvatarWithPath(member.avatar_url, svgaPath, forceRefreshAvatar)
        val currentRoom = DranoLorState.currentRoom

        // For rooms that show game info: the viewer's own row is always visible and falls back to
        // the localized "mine" text when no game nickname is set; another member's row is hidden
        // when the nickname is nullish.
        if (currentRoom != null && currentRoom.isNeedShowGameInfo()) {
            ivGameNickname?.visibility = View.INVISIBLE
            tvGameNickname?.visibility = View.VISIBLE
            llFillInfo?.invisible()
            if (isMic) {
                llGameNickname?.visibility = View.VISIBLE
                tvGameNickname?.text =
                    member.game_nickname ?: LocaleManager.getString(
                        R.string.mine
                    )
            } else {
                // INVISIBLE keeps the row's layout space, unlike GONE.
                llGameNickname?.visibility = if (member.game_nickname.isNullish()) View.INVISIBLE else View.VISIBLE
                tvGameNickname?.text = member.game_nickname
            }
            // The level tag is GONE when show_sub_tags is nullish.
            tvGameLevel?.visibility = if (member.show_sub_tags.isNullish() ) View.GONE else View.VISIBLE
            tvGameLevel?.text = member.show_sub_tags
            // The icon differs for the viewer's own seat versus another member's.
            ivCopy?.setImageResource(if (isMic) R.drawable.lv_12_pic_icon else R.drawable.luvand_uxxw__00000)
        } else {
            llGameNickname?.invisible()
            ivGameNickname?.visibility = View.INVISIBLE
            tvGameLevel?.visibility = View.GONE
            llFillInfo?.invisible()
        }
        ivKtvLeaderSinger?.gone()
        // Captures this bind's member. The own-seat check reads the current user id, not mSelfId.
        // On the own row it opens info through the listener. On another member's row it shows a
        // toast, logs an analytics click, then copies the game nickname (an empty string when
        // null).
        llGameNickname?.setOnClickListener {
            if (member.id == AuthManager.getUserId()) {
                mListener?.onInfoClick(mDranoLorMember)
            } else {
                ToastUtils.showTextToast(LocaleManager.getString(R.string.copy_game_nickname_success))
                sensorMutualClick("copy_id_avatar", true)
                ClipboardUtils.copyToClipboard(
                    context,
                    member.game_nickname ?: "",
                    "public_live_game_nickname"
                )
            }
        }
        // Reads mDranoLorMember when tapped, so it reports whoever is bound then.
        mPublicLiveMicAvatarView?.setOnClickListener {
            mListener?.onAvatarClick(mDranoLorMember, micStateInfo)
        }
        llFillInfo?.setOnClickListener {
            mListener?.onInfoClick(mDranoLorMember)
        }
    }

    /**
     * Sends one mutual_click_template event only when the analytics plugin is found; otherwise
     * nothing is recorded. Member and room ids may be null in the event.
     */
    private fun sensorMutualClick(element_content: String, isSuccess: Boolean) {
        val analytics =
            AnalyticsSdk.findPlugin(AnalyticsApi::class.java) as AnalyticsApi?
        if (analytics != null) {
            val object1 = BaseEvent("mutual_click_template")
            object1.put("\$title", "public_audio")
            object1.put("\$element_content", element_content)
            object1.put("mutual_click_is_success", isSuccess)
            object1.put("mutual_object_id", mDranoLorMember?.id)
            object1.put("attachment_id", DranoLorState.currentRoom?.id)
            analytics.track(object1)
        }
    }


    /**
     * Sends a follow request for the given member; nothing is sent when its id is nullish.
     */
    private fun applyFollow(mDranoLorMember: Member?) {
        val friendItemId = mDranoLorMember?.id
        if (friendItemId.isNullish()) {
            return
        }
        if (friendItemId.isNullOrBlank()) {
            ToastUtils.showTextToast(LocaleManager.getString(R.string.add_follow_failed))
            GiftConstants.featureLogger
                .error(TAG, "applyFollow failed, targetId id empty,return!")
            return
        }

        val applyRequestBean = ApplyRequestBean()
        applyRequestBean.target_id = friendItemId
        applyRequestBean.type = 1
        try {
            // Room id as Int, or -1 when there is no current room; if the conversion throws, the
            // assignment is skipped and the request still goes out.
            applyRequestBean.room_id = DranoLorState.currentRoom?.id?.toInt() ?: -1
        } catch (throwable: Throwable) {

        }
        // Retrofit's enqueue runs the call off the main thread and on Android delivers callbacks
        // on the main thread, so the views are updated directly.
        NetworkManager.createService(DranoLorApi::class.java)
            .followMember(applyRequestBean)
            .enqueue(object : Callback<ResponseBaseBean<Int>?> {
                override fun onResponse(
                    call: Call<ResponseBaseBean<Int>?>,
                    response: Response<ResponseBaseBean<Int>?>
                ) {
                    // Code 0 means followed: the popup and button are hidden. Otherwise the body's
                    // error text is shown, which is null when there is no body.
                    if (response.body()?.code == 0) {
                        attentionTip?.dismiss()
                        tvAttention?.gone()
                        ToastUtils.showTextToast(LocaleManager.getString(R.string.add_follow_success))
                    } else {
                        ToastUtils.showErrorToast(response.body()?.error)
                    }
                }

                override fun onFailure(call: Call<ResponseBaseBean<Int>?>, t: Throwable) {
                    ToastUtils.showErrorToast(LocaleManager.getString(R.string.sync_data_error))
                }
            })
    }


    fun onDestroy() {
    }


    /**
     * Avatar container is size plus 16dp each way; if 16.dpToPx() is 32, size 100 gives 132 by
     * 132. The expression cover gets size and size plus 16dp.
     */
    fun setAvatarSize(size: Int) {
        val layoutParams = mPublicLiveMicAvatarView?.layoutParams
        layoutParams?.width = size + 16.dpToPx()
        layoutParams?.height = size + 16.dpToPx()
        mPublicLiveMicAvatarView?.layoutParams = layoutParams
        mExpressionCover?.setExpressionAndResultSize(size, size + 16.dpToPx())
    }

    /**
     * On the viewer's own seat, or when the room is not playing music, the wave follows the
     * member's mic state. For another member while music plays, the wave starts regardless of
     * their mic.
     */
    fun notifySoundEffect() {
        if (this.mDranoLorMember?.id == mSelfId) {
            startSoundWithCheck()
        } else {
            DranoLorState.currentRoom.let {
                if (it != null && it.isPlayingMusic()) {
                    mPublicLiveMicAvatarView?.startSpeakSound()
                } else {
                    startSoundWithCheck()
                }
            }
        }


    }

    fun setWaveRadius(radius: Int) {
        radius.let {
            mPublicLiveMicAvatarView?.setWaveRadius(it)
        }
    }

    /**
     * The wave runs only when a member is bound and their mic is open; a null member stops it.
     */
    private fun startSoundWithCheck() {
        if (mDranoLorMember != null && mDranoLorMember!!.isMicOpen()) {
            mPublicLiveMicAvatarView?.startSpeakSound()
        } else {
            mPublicLiveMicAvatarView?.stopSpeakSound()
        }
    }

    /**
     * Dismisses any open popup when the view leaves the window; the reference itself is kept.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attentionTip?.dismiss()
    }

    /**
     * Implemented by the host; member is null for empty or locked seats.
     */
    interface ItemOperateListener {
        fun onInfoClick(member: DranoLorMember?)
        fun onAvatarClick(member: DranoLorMember?, micStateInfo: PublicLiveMicStateInfo?)
    }

    /**
     * Null when the seat is empty or locked.
     */
    fun getBindData(): DranoLorMember? {
        return mDranoLorMember
    }

    fun showRandomExpression(svgaName: String?, resultResId: Int?, gifUrl: String? = null){
        mExpressionCover?.showRandomExpression(svgaName, resultResId, gifUrl)
    }

    fun showBuff(buffBean: SkillBuffBean?) {
        mPublicLiveMicAvatarView?.showBuff(buffBean)
    }

    fun releaseGtv() {
        mPublicLiveMicAvatarView?.releaseGtv()
    }

    fun hiddenBuff() {
        mPublicLiveMicAvatarView?.hiddenBuff()
    }

    fun showSkillRewardAnim(targetId: String, rewardList: MutableList<SkillReward>, lifecycleScope: LifecycleCoroutineScope, containerView: ViewGroup?) {
        mPublicLiveMicAvatarView?.showSkillRewardAnim(targetId, rewardList, lifecycleScope, containerView)
    }

    /**
     * Hides the follow button for an empty seat or the viewer's own seat. Otherwise it wires the
     * button to applyFollow and asks the server for follow info on the member's id.
     */
    fun updateAttentionBtn() {
        val member = mDranoLorMember
        if (member != null && member.id != mSelfId) {
            member.id?.let { voidStart ->
                tvAttention?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        applyFollow(member)
                    }
                })
                NetworkManager.createService(DranoLorApi::class.java)
                    .getFollowInfo(listOf(voidStart))
                    .request {
                        // The result is dropped if the seat was rebound to another member while
                        // the request ran.
                        onSuccess { _, followInfo ->
                            if (mDranoLorMember?.id != member.id) return@onSuccess
                            followInfo?.let {
                                var isFollow = false
                                // Matches on member_id; a follow_type of 1 or 3 counts as
                                // followed. An empty or null list leaves isFollow false, so the
                                // button shows.
                                it.list?.forEach { follow ->
                                    if (follow.member_id == member.member_id &&
                                        (follow.follow_type == 1 || follow.follow_type == 3)
                                    ) {
                                        isFollow = true
                                    }
                                }
                                if (isFollow) {
                                    tvAttention?.gone()
                                } else {
                                    // Each not-followed result replaces any earlier popup with a
                                    // new one anchored below the button.
                                    tvAttention?.show()
                                    context?.let { ctx ->
                                        attentionTip?.dismiss()
                                        attentionTip = MicAttentionPopUpWindow(ctx)
                                        attentionTip?.showAsDropDown(tvAttention)
                                    }
                                }
                            }
                        }
                        // Both a failure and an error result hide the button.
                        onFailure { _, e ->
                            tvAttention?.gone()
                        }
                        onError { _, result ->
                            tvAttention?.gone()
                        }
                    }
            }
        } else {
            tvAttention?.gone()
        }
    }
}
