/*
 * Shows a two-seat mic panel for a live room. bindAllData fills seat 1 and seat 2 from the room's
 * mic areas. It asks a RoomPresenter how the two guests are related, and how the viewer is related
 * to the guest of the other gender. refreshGuestsRelation then redraws the link, the intimacy icon
 * and the avatar spacing from that answer. The stored members mMember1 and mMember2 are shared by
 * clicks, speaking effects, expressions and the relation queries. bindAllData also starts the
 * connection timer, which can raise a one-time recharge prompt, and the voice match reward
 * countdown, which onDestroy cancels.
 */
package com.cydanix.dranolor.dranolor_api.view

import analytics.AnalyticsApi
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics3.AnalyticsSdk
import app.auth5.AuthManager
import app.client.NetworkManager
import app.common2.AppState
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.event.EventBusHelper
import app.event5.DialogEvent
import app.dranolor.LiveRoomManager
import app.dranolor.api.DranoLorApi
import app.dranolor.floatview.AvatarResDownloader
import app.dranolor.state.DranoLorState
import app.pelvatec.DranoLorMemberListener
import app.gift3.DensityUtil
import app.gift8.GiftResourceUtil
import app.image2.ImageLoader
import app.live.presenter.RoomPresenter
import app.locale2.LocaleManager
import app.queue.ThreadUtils
import app.router2.Router
import app.text.isNullish
import app.textspan.AutoHeightImageSpan
import statistics.BaseEvent
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveTwoMicContainerNewBinding
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.ralrirel.AllRelationWrapper
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.zalvonor.ZalvonorRes
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration
import dranolor.room.callback.RelationCallback

/**
 * Passes itself to the RoomPresenter built in init; refreshGuestsRelation below is the
 * RelationCallback entry that redraws the guest link.
 */
class PublicLiveDoubleMicContainerNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), RelationCallback {
    private val TAG = "PublicLiveDoubleMicContainerNew"
    /**
     * Set once in init and never cleared, yet every use goes through a safe call, so a missing
     * binding turns each UI step into a no-op.
     */
    private val mBinding: PublicLiveTwoMicContainerNewBinding?
    private var mPresenter: RoomPresenter? = null
    /**
     * Captured once at construction, so getDesc and the relation queries keep that member; the
     * countdown listener and the reward countdown instead re-read AuthManager each time.
     */
    private var mSelf: Member? = null

    /**
     * The member on the seat whose mic_num is 1 (mMember2 uses mic_num 2). It is null while the
     * seat is empty, and resetContainer1UI/resetContainer2UI set it back to null.
     */
    private var mMember1: DranoLorMember? = null
    private var mMember2: DranoLorMember? = null
    private var mOperateListener: DranoLorMemberListener? = null


    /**
     * True only after refreshGuestsRelation has drawn the connected state. The next relation
     * answer reads it to spot a change from bound to unbound.
     */
    private var mGuestsIsBind = false
    /**
     * Gift caches filled by the first successful load; a failed load leaves them null so the next
     * request retries.
     */
    private var mFriendGift: Gift? = null
    private var mCpGift: Gift? = null
    private var mOtherGift: Gift? = null


    init
    {
        val inflater = LayoutInflater.from(context)
        // Inflates straight into this ConstraintLayout, so the seat views are children of this
        // container.
        mBinding = PublicLiveTwoMicContainerNewBinding.inflate(inflater, this, true)
        mSelf = AuthManager.getMemberManager().getCurrentMember()
        mPresenter = RoomPresenter(this, LiveRoomManager())
        initListener()
        // Stops both timer modes so a fresh panel shows no running count until startTimer is
        // called.
        mBinding?.timeCountView?.stopCountTime()
        mBinding?.timeCountView?.stopCountDown()
        // Runs on each countdown tick of timeCountView with the current time value.
        mBinding?.timeCountView?.setCountDownListener { time ->
            val isFamilyStar = AuthManager.getMemberManager().getCurrentMember().isMarkFamilyStar
            val isFamilyLeader = AuthManager.getMemberManager().getCurrentMember().isMarkFamilyLeader
            // Family stars and leaders never get the prompt. For others it fires once the gap to
            // mMaxConnectMicTime is 20 or less, e.g. max 720 and time 700 gives a gap of 20 and
            // fires, while 699 gives 21 and does not.
            if (!isFamilyStar && !isFamilyLeader && mMaxConnectMicTime - time <= 20 && mCanShowRecharge)
            {
                if (AppState.isTestEnv()) ToastUtils.show("检查余额&金币不足则提示")
                Router.navigateWithParams(
                    "/chat/join_double_mic_room",
                    "coin_insufficient_tips" to LocaleManager.getString2(StringRes2.coin_insufficient_tips)
                )
                // Disarms the prompt so it shows once per arming; startTimer re-arms it only when
                // the total duration grows.
                mCanShowRecharge = false
            }
        }
    }

    /**
     * True only for a group member when the remote config turns on the group member switch of the
     * mic red packet test; a missing or wrong-typed config gives false.
     */
    private fun isGroupMember(self: Member?): Boolean
    {
        if (self?.isGroupMember() == true)
        {
            val config = ConfigManager.getModuleConfig().get() as? AppConfiguration
            return config?.tt_ab_switch?.ab_mic_red_packet?.is_group_member_switch_on == true
        }
        return false
    }

    /**
     * True only for a female who is neither group member nor group leader, and only when the
     * female switch of the same config is on.
     */
    private fun isNormalFemale(self: Member?): Boolean
    {
        if (self?.isFemale == true && !self.isGroupMember() && !self.isGroupLeader())
        {
            val config = ConfigManager.getModuleConfig().get() as? AppConfiguration
            return config?.tt_ab_switch?.ab_mic_red_packet?.is_female_switch_on == true
        }
        return false
    }

    private fun onFemaleMicChange(uid: String?)
    {
        uid.isNullish()
    }

    /**
     * The room owner always sees plain male/female guest labels. Others see the same-gender label
     * for the slot matching their own gender: a male viewer gets it for the male slot, and anyone
     * not marked male gets it for the female slot.
     */
    private fun getDesc(toBeMale: Boolean): String
    {
        val room = DranoLorState.currentRoom
        if (room != null)
        {
            if (room.checkIsOwner(mSelf?.id))
            {
                return if (toBeMale) LocaleManager.getString2(StringRes2.desc_male_guest) else LocaleManager.getString2(StringRes2.desc_female_guest)
            }
        }
        return when
        {
            mSelf?.isMale == true -> if (toBeMale) LocaleManager.getString2(StringRes2.desc_same_gender_guest) else LocaleManager.getString2(
                StringRes2.desc_female_guest
            )
            else -> if (toBeMale) LocaleManager.getString2(StringRes2.desc_male_guest) else LocaleManager.getString2(
                StringRes2.desc_same_gender_guest
            )
        }
    }

    /**
     * Answers from the cache when it can. Otherwise it loads the gift id from the triadic audio
     * config, caches a non-null result and passes null on to the callback when nothing comes back.
     */
    private fun getFriendGiftInfo(callback: (Gift?) -> Unit)
    {
        if (mFriendGift != null)
        {
            callback.invoke(mFriendGift!!)
        } else
        {
            val configuration = ConfigManager.getModuleConfig().get() as? AppConfiguration
            val audioTrystTriadicConfig = configuration?.audio_tryst_triadic_config
            mPresenter?.loadGift(audioTrystTriadicConfig?.request_friends_gift_id) { gift ->
                if (gift != null)
                {
                    mFriendGift = gift
                    callback.invoke(mFriendGift!!)
                } else
                {
                    callback.invoke(null)
                }
            }
        }
    }

    /**
     * Same cache-then-load flow as getFriendGiftInfo, but with its own cache field and config id.
     */
    private fun getCpGiftInfo(callback: (Gift?) -> Unit)
    {
        if (mCpGift != null)
        {
            callback.invoke(mCpGift!!)
        } else
        {
            val configuration = ConfigManager.getModuleConfig().get() as? AppConfiguration
            val audioTrystTriadicConfig = configuration?.audio_tryst_triadic_config
            // When the config or its cp gift id is missing, the fixed id 921 is requested instead.
            mPresenter?.loadGift(audioTrystTriadicConfig?.request_cp_gift_id ?: 921) { gift ->
                if (gift != null)
                {
                    mCpGift = gift
                    callback.invoke(mCpGift!!)
                } else
                {
                    callback.invoke(null)
                }
            }
        }
    }

    private fun initListener()
    {
        // NoDoubleClickListener filters repeated taps. The dialog event carries whichever member
        // sits on the seat at tap time, and nothing is posted while the seat is empty.
        mBinding?.micAvatar1?.setOnClickListener(object : NoDoubleClickListener()
        {
            override fun onNoDoubleClick(v: View?)
            {
                mMember1?.let { member ->
                    EventBusHelper.post(DialogEvent("member_info", member))
                }
            }
        })
        mBinding?.micAvatar2?.setOnClickListener(object : NoDoubleClickListener()
        {
            override fun onNoDoubleClick(v: View?)
            {
                mMember2?.let { member ->
                    EventBusHelper.post(DialogEvent("member_info", member))
                }
            }
        });
    }

    /**
     * Re-queries both the guest-to-guest and the viewer-to-guest relations; answers come back
     * through the RelationCallback overrides.
     */
    fun refreshAllRelation()
    {
        getGuestsRelation()
        getMeAndGuestRelation()
    }

    @SuppressLint("SetTextI18n")
    fun startGetLorsaFenRewardCountDown(
        voiceGameMatchAwardTs: Long,
        rewardCount: Long
    )
    {
        Log.i("countdown_dbg", voiceGameMatchAwardTs.toString() + " " + Log.getStackTraceString(Throwable()))
        // Cancels any earlier reward timer first, so repeated bindAllData calls never leave two
        // timers updating the same text.
        timer?.cancel()
        //只有女性家族之星或家族长显示语音匹配奖励
        val showLorsaFenCountDown = AuthManager.getMemberManager().getCurrentMember().isFemale && (AuthManager.getMemberManager()
            .getCurrentMember().isMarkFamilyStar || AuthManager.getMemberManager().getCurrentMember().isMarkFamilyLeader)
        // The block is shown only to a current member who is female and also a family star or
        // family leader.
        mBinding?.apply {
            if (!showLorsaFenCountDown){
                //不显示  领奖介绍
                ViewUtils.gone(llLorsaFenGameReward)
            } else {
                //显示  语音匹配 正在计时
                ViewUtils.visible(llLorsaFenGameReward)
                ViewUtils.visible(tvLorsaFenRewardCountdown)
                // At zero or below the reward block stays visible and only the countdown text is
                // hidden.
                if (voiceGameMatchAwardTs<=0){ //可领奖
                    ViewUtils.visible(llLorsaFenGameReward)
                    ViewUtils.gone(tvLorsaFenRewardCountdown)
                }
                // Exit is disabled for as long as the countdown runs; onFinish posts the matching
                // enable event.
                EventBusHelper.post(DialogEvent("voice_match_disable_exit_room"))
                // Shows the raw seconds right away; the first tick then replaces them with the
                // formatted text and diamond icon.
                mBinding?.tvLorsaFenRewardCountdown?.text = "${voiceGameMatchAwardTs}s"
                // Ticks every second for voiceGameMatchAwardTs seconds. With zero or a negative
                // value the platform timer finishes at once, so the enable event follows the
                // disable event straight away.
                timer = object : CountDownTimer(voiceGameMatchAwardTs * 1000L, 1000L){
                    override fun onTick(millisUntilFinished: Long) {
                        // Posts the redraw to the main thread before it touches the views.
                        ThreadUtils.runOnMainDelayed { //UI线程绘制
                            // Integer division drops the partial second, e.g. 4500 ms left shows
                            // 4s.
                            val timeLegth = (millisUntilFinished / 1000).toInt()
                            showLorsaFenCountDownText(timeLegth, rewardCount)
                        }
                    }

                    // Hides the countdown text but leaves the reward block visible.
                    override fun onFinish() {
                        ThreadUtils.runOnMainDelayed {
                            ViewUtils.gone(tvLorsaFenRewardCountdown)
                            EventBusHelper.post(DialogEvent("voice_match_enable_exit_room"))
                        }
                    }
                }.also {
                    it.start()
                }
            }
        }
    }

    /**
     * Only the reward countdown uses this timer; the connection time is kept by timeCountView.
     */
    private var timer: CountDownTimer? = null

    /**
     * Can also be called from outside to redraw the reward line; it does nothing without a
     * binding.
     */
    fun showLorsaFenCountDownText(timeLength: Int, rewardCount: Long)
    {
        if (mBinding != null)
        {
            // The formatted text holds a literal placeholder where the diamond image is spliced
            // in.
            val text = LocaleManager.getFormattedString(StringRes2.voice_match_reward_countdown, "${timeLength}s", "<diamond>", rewardCount)
            // The span runs from the placeholder start for 8 + 1 = 9 characters, exactly the
            // length of the placeholder, so the image covers it fully.
            val spannableString = SpannableString(text)
            //插入图片
            drawDiamond(
                AppState.getContext(),
                spannableString,
                text.indexOf("<diamond>"),
                text.indexOf("<diamond>") + 8 + 1
            )
            // Lets the TextView handle touches on the spans, and the text is set as SPANNABLE so
            // the image span is kept.
            mBinding?.tvLorsaFenRewardCountdown?.movementMethod = LinkMovementMethod.getInstance()
            mBinding?.tvLorsaFenRewardCountdown?.setText(spannableString, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * Paints the diamond drawable into a bitmap and places it over the given character range as an
     * image span.
     */
    private fun drawDiamond(
        context: Context,
        spannableString: SpannableString,
        start: Int,
        end: Int
    )
    {
        // Draws a 15 dp square, and only when the pixel size is above zero.
        val height = DensityUtil.dp2px(15f)
        val width = DensityUtil.dp2px(15f)
        if (width > 0)
        {
            val bitmap = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            val drawable = context.resources.getDrawable(DrawableIds.ic_diamond)
            // The drawable is scaled to fill the whole bitmap.
            drawable.setBounds(Rect(0, 0, width, height))
            drawable.draw(canvas)
            spannableString.setSpan(
                AutoHeightImageSpan(context, bitmap),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Asks the server whether the group red packet reward limit has been reached.
     */
    private fun checkOverRedPackageLimit(callback: (Boolean) -> Unit)
    {
        NetworkManager.createService(DranoLorApi::class.java).getGroupRedPacketInfo()
            .request {
                // Only a true reward_limit gives true; a missing body or a false flag gives false.
                onSuccess { _, res ->
                    if (res?.reward_limit == true)
                    {
                        callback.invoke(true)
                    } else
                    {
                        callback.invoke(false)
                    }
                }
                // Errors and transport failures both report false, so the caller reads them as not
                // over the limit.
                onError { _, _ ->
                    callback.invoke(false)
                }
                onFailure { _, _ ->
                    callback.invoke(false)
                }
            }
    }

    /**
     * Main refresh entry. forceRefreshAvatar is accepted but not read here, so avatars are redrawn
     * on every call anyway.
     */
    fun bindAllData(roomInfo: DranoLorRoom?, forceRefreshAvatar: Boolean = false)
    {
        //上报麦位为空或不是两个麦位的异常房间
        if (roomInfo?.mic_areas?.isNotEmpty() == true){
            // Any mic area with a null or zero mic_num marks the room as broken for the report.
            val hasEmptyMic =  roomInfo.mic_areas?.any { it.mic_num==null || it.mic_num==0 } ?:false
            if (roomInfo.mic_areas?.size!=2 || hasEmptyMic){
                // The report does not stop binding; seats are still matched by mic_num 1 and 2
                // below.
                reportExceptionData(roomInfo?.id?:"empty", roomInfo?.mode?:-1, roomInfo.mic_areas?.size ?: 0, hasEmptyMic)
            }

            //麦位1
            val micArea1 = roomInfo?.mic_areas?.find { it.mic_num == 1 }
            // A seat with no uid, or whose uid has no member in the room, is cleared, and clearing
            // also hides the relation views.
            if (!micArea1?.uid.isNullish())
            {
                val tempDranoLorMember1 = roomInfo?.getMemberById(micArea1?.uid)
                if (tempDranoLorMember1 != null)
                {
                    // The default seat background is set only when the seat changes from empty to
                    // filled. A bound relation clears the backgrounds, and a mere member update
                    // must not bring them back.
                    if (mMember1 == null)
                    {
                        mBinding?.avatarBg1?.setBackgroundResource(DrawableIds.bg_mic_avatar)
                    }
                    mMember1 = tempDranoLorMember1
                    mBinding?.micAvatar1?.setVisibility(View.VISIBLE)
                    // An empty path means the avatar brand effect is not on the device yet, so a
                    // download is started. The avatar is still shown now with whatever path
                    // exists.
                    var path1 = GiftResourceUtil.getSvgaPath(context, mMember1?.brand?.svga_name)
                    if (!mMember1?.brand?.svga_name.isNullOrEmpty() && path1.isNullOrEmpty())
                    {
                        AvatarResDownloader.checkDownloadAvatarRes(mMember1?.brand?.svga_name)
                    }
                    mBinding?.tvNickname1?.setText(mMember1?.nickname)
                    mBinding?.micAvatar1?.showAvatarWithPath(mMember1?.avatar_url, path1)
                } else
                {
                    resetContainer1UI()
                }
            } else
            {
                resetContainer1UI()
            }

            //麦位2
            val micArea2 = roomInfo?.mic_areas?.find { it.mic_num == 2 }
            // Seat 2 mirrors seat 1 step by step.
            if (!micArea2?.uid.isNullish())
            {
                val tempDranoLorMember2 = roomInfo?.getMemberById(micArea2?.uid)
                if (tempDranoLorMember2 != null)
                {
                    if (mMember2 == null)
                    {
                        mBinding?.avatarBg2?.setBackgroundResource(DrawableIds.bg_mic_avatar)
                    }
                    mMember2 = tempDranoLorMember2
                    mBinding?.micAvatar2?.setVisibility(View.VISIBLE)
                    val path2 = GiftResourceUtil.getSvgaPath(context, mMember2?.brand?.svga_name)
                    if (!mMember2?.brand?.svga_name.isNullOrEmpty() && path2.isNullOrEmpty())
                    {
                        AvatarResDownloader.checkDownloadAvatarRes(mMember2?.brand?.svga_name)
                    }
                    mBinding?.micAvatar2?.showAvatarWithPath(mMember2?.avatar_url, path2)
                    mBinding?.tvNickname2?.setText(mMember2?.nickname)
                } else
                {
                    resetContainer2UI()
                }
            } else
            {
                resetContainer2UI()
            }

            // With exactly one seat filled there is no pair to link, so the avatars move back to
            // zero margins and the filled seat gets the default background.
            if (mMember1 == null && mMember2 != null)
            {
                mBinding?.avatarBg2?.setBackgroundResource(DrawableIds.bg_mic_avatar)
                adjustViewWhenConnect(false)
            } else if (mMember1 != null && mMember2 == null)
            {
                adjustViewWhenConnect(false)
                mBinding?.avatarBg1?.setBackgroundResource(DrawableIds.bg_mic_avatar)
            }

            //获取男女mic绑定关系
            getGuestsRelation()
            // Called on every bind, even when a seat is empty; each query checks by itself which
            // members it needs.
            getMeAndGuestRelation()

        } else {
            reportExceptionData(roomInfo?.id?:"empty", roomInfo?.mode?:-1, 0, false)
        }

        //定时器
        if ((roomInfo?.comm_live_duration ?: 0) > 0)
        // Rooms playing LorsaFen count down from the duration; other rooms count up and may arm
        // the recharge prompt.
        startTimer(roomInfo?.isPlayingLorsaFen() ?: false, roomInfo?.comm_live_duration ?: 0, roomInfo?.valid_duration ?: 0)

        //语音匹配奖励倒计时
        val matchRewardCountDown = roomInfo?.ext?.voice_game_match_award_ts ?: 0L
        val matchCount = roomInfo?.ext?.voice_game_match_award ?: 0L
        startGetLorsaFenRewardCountDown(matchRewardCountDown, matchCount)
    }

    fun getAvatar1(): View? = mBinding?.micAvatar1

    fun getAvatar2(): View? = mBinding?.micAvatar2

    override fun onAttachedToWindow()
    {
        super.onAttachedToWindow()
    }

    /**
     * Armed by startTimer when a longer total duration arrives, and cleared after the prompt shows
     * or by stopTimer.
     */
    private var mCanShowRecharge = false
    /**
     * The largest valid plus connected duration seen since the last stopTimer.
     */
    private var mMaxConnectMicTime = 0

    /**
     * connectTime is the starting value for timeCountView in either mode.
     */
    fun startTimer(
        isPlayingLorsaFen: Boolean,
        connectTime: Int,
        validDuration: Int = 0
    )
    {
        if (isPlayingLorsaFen)
        {
            mBinding?.timeCountView?.startCountDown(connectTime)
        } else
        {
            // For example, valid 600 plus connected 120 gives 720. If that exceeds the stored max,
            // the max becomes 720 and the prompt is armed again; the same total passed a second
            // time does not re-arm it.
            val totalDuration = validDuration + connectTime
            if (totalDuration > mMaxConnectMicTime)
            {
                mMaxConnectMicTime = totalDuration
                mCanShowRecharge = true
            }
            mBinding?.timeCountView?.startTimeCount(connectTime)
        }
    }

    /**
     * Resets the recharge state too, so the next startTimer compares against 0 and arms the prompt
     * again.
     */
    fun stopTimer()
    {
        mCanShowRecharge = false
        mMaxConnectMicTime = 0
        mBinding?.timeCountView?.stopCountTime()
        mBinding?.timeCountView?.stopCountDown()
    }

    fun stopAllSvga()
    {
        mBinding?.svgaEffect1?.stopEffect()
        mBinding?.svgaEffect2?.stopEffect()
    }

    /**
     * Returns 0 when there is no binding.
     */
    fun getStartTimestamp() = mBinding?.timeCountView?.getStartTimestamp() ?: 0L

    private fun getGuestsRelation()
    {
        // Both seats must be filled, and a non-numeric or missing room id is sent as 0.
        if (mMember1 != null && mMember2 != null)
        {
            mPresenter?.refreshGuestsRelation(
                isNeedState = 1,
                roomId = DranoLorState.currentRoom?.id?.let { id -> id.toIntOrNull() } ?: 0,
                oneId = mMember1?.id ?: "",
                otherId = mMember2?.id ?: ""
            )
        } else
        {
            // Without a pair nothing is queried, and the bound flag is simply dropped without
            // redrawing.
            mGuestsIsBind = false
        }
    }

    /**
     * Puts the default background back on filled seats only; empty seats keep the background set
     * by their reset.
     */
    private fun refreshAvatarUI()
    {
        if (mMember2 != null)
        {
            mBinding?.avatarBg2?.setBackgroundResource(DrawableIds.bg_mic_avatar)
        }
        if (mMember1 != null)
        {
            mBinding?.avatarBg1?.setBackgroundResource(DrawableIds.bg_mic_avatar)
        }
    }

    private fun getMeAndGuestRelation()
    {
        // A male viewer is paired with the seat 2 guest and any other viewer with the seat 1
        // guest. Nothing is sent while that seat is empty.
        if (mSelf?.isMale == true)
        {
            if (mMember2 != null)
            {
                mPresenter?.refreshMeAndGuestRelation(
                    isNeedState = 1,
                    roomId = DranoLorState.currentRoom?.id?.let { id ->
                        id.toIntOrNull()
                    } ?: 0,
                    oneId = mSelf?.id ?: "",
                    otherId = mMember2?.id ?: ""
                )
            }
        } else //女，和男嘉宾建立关系
        {
            if (mMember1 != null)
            {
                mPresenter?.refreshMeAndGuestRelation(
                    isNeedState = 1,
                    roomId = DranoLorState.currentRoom?.id?.let { id ->
                        id.toIntOrNull()
                    } ?: 0,
                    oneId = mSelf?.id ?: "",
                    otherId = mMember1?.id ?: ""
                )
            }
        }
    }

    override fun refreshMeAndGuestRelation(relationWrapper: AllRelationWrapper?)
    {
    }

    fun refreshTrainingState(showType: Int)
    {
    }

    /**
     * Redraws the guest link from the presenter's answer; only normal_ship 3 with an intimacy
     * relation other than 0 counts as bound.
     */
    override fun refreshGuestsRelation(relationWrapper: AllRelationWrapper?)
    {
        // Reads the old flag, then clears it before branching, so only the bound branch can set it
        // again.
        val dirty = mGuestsIsBind
        mGuestsIsBind = false
        // If the pair was bound before, all relations are queried once more. The flag is already
        // false, so the reply to that query cannot trigger yet another refresh.
        if (relationWrapper == null || relationWrapper.relation_ship?.normal_ship != 3)
        {
            refreshAvatarUI()
            adjustViewWhenConnect(false)
            mBinding?.ivUnconnected?.setVisibility(View.VISIBLE)
            mBinding?.ivConnected?.setVisibility(View.GONE)
            mBinding?.clRelation?.setVisibility(View.GONE)
            mBinding?.ivConnectBg?.setVisibility(View.GONE)
            if (dirty)
            {
                refreshAllRelation()
            }
            return
        }

        // Normal_ship 3 with intimacy_relation 0 is drawn exactly like the unbound case.
        if (relationWrapper?.relation_ship?.normal_ship == 3 && relationWrapper.relation_ship?.intimacy_ship?.intimacy_relation == 0)
        {
            refreshAvatarUI()
            adjustViewWhenConnect(false)
            mBinding?.ivUnconnected?.setVisibility(View.VISIBLE)
            mBinding?.ivConnected?.setVisibility(View.GONE)
            mBinding?.ivConnectBg?.setVisibility(View.GONE)
            mBinding?.clRelation?.setVisibility(View.GONE)
            if (dirty)
            {
                refreshAllRelation()
            }
        } else
        {
            // Bound state: the seat backgrounds are removed and the avatars move apart for the
            // connection art.
            mGuestsIsBind = true
            adjustViewWhenConnect(true)
            mBinding?.ivUnconnected?.setVisibility(View.GONE)
            mBinding?.ivConnected?.setVisibility(View.VISIBLE)
            mBinding?.ivConnectBg?.setVisibility(View.VISIBLE)
            mBinding?.avatarBg1?.setBackgroundResource(0)
            mBinding?.avatarBg2?.setBackgroundResource(0)
            mBinding?.clRelation?.setVisibility(View.VISIBLE)
            val intimacyRelation: Int? = relationWrapper?.relation_ship?.intimacy_ship?.intimacy_relation
            val zalvonor: ZalvonorRes? = relationWrapper?.relation_ship?.intimacy_ship?.zalvonor
            // Levels 1 to 4 pick an icon or a zalvonor image. Any other level, null included,
            // hides only the relation block and leaves the connected link visible.
            when (intimacyRelation)
            {
                // When a zalvonor image exists it replaces the level icon. The icon is made
                // invisible rather than gone, so it keeps its space. The label is hidden when the
                // zalvonor is only_for_cp. Levels 2 to 4 repeat this pattern with their own icons
                // and label.
                1 -> if (zalvonor != null && !zalvonor.zalvonor_connect_img.isNullish())
                {
                    // Level 1 sets a fixed English label, while levels 2 to 4 use the localized
                    // connect label.
                    mBinding?.tvZalvonorLabel?.text = "Soulmate"
                    ImageLoader.loadUrlWithDefaults(
                        mBinding?.ivZalvonor,
                        zalvonor.zalvonor_connect_img
                    )
                    mBinding?.ivRelationIcon?.let { ViewUtils.invisible(it) }
                    mBinding?.ivZalvonor?.let { ViewUtils.visible(it) }
                    mBinding?.tvZalvonorLabel?.let { if (zalvonor.only_for_cp) ViewUtils.gone(it) else ViewUtils.visible(it) }
                } else
                {
                    mBinding?.ivRelationIcon?.setImageResource(DrawableIds.ic_intimacy_soulmate)
                    mBinding?.ivRelationIcon?.let { ViewUtils.visible(it) }
                    mBinding?.tvZalvonorLabel?.let { ViewUtils.gone(it) }
                    mBinding?.ivZalvonor?.let { ViewUtils.gone(it) }
                }
                2 -> if (zalvonor != null && !zalvonor.zalvonor_connect_img.isNullish())
                {
                    mBinding?.tvZalvonorLabel?.text = LocaleManager.getString2(StringRes2.zalvonor_connect_label)
                    ImageLoader.loadUrlWithDefaults(
                        mBinding?.ivZalvonor,
                        zalvonor.zalvonor_connect_img
                    )
                    mBinding?.ivRelationIcon?.let { ViewUtils.invisible(it) }
                    mBinding?.ivZalvonor?.let { ViewUtils.visible(it) }
                    mBinding?.tvZalvonorLabel?.let { if (zalvonor.only_for_cp) ViewUtils.gone(it) else ViewUtils.visible(it) }
                } else
                {
                    mBinding?.ivRelationIcon?.setImageResource(DrawableIds.ic_intimacy_relation_2)
                    mBinding?.ivRelationIcon?.let { ViewUtils.visible(it) }
                    mBinding?.tvZalvonorLabel?.let { ViewUtils.gone(it) }
                    mBinding?.ivZalvonor?.let { ViewUtils.gone(it) }
                }
                3 -> if (zalvonor != null && !zalvonor.zalvonor_connect_img.isNullish())
                {
                    mBinding?.tvZalvonorLabel?.text = LocaleManager.getString2(StringRes2.zalvonor_connect_label)
                    ImageLoader.loadUrlWithDefaults(
                        mBinding?.ivZalvonor,
                        zalvonor.zalvonor_connect_img
                    )
                    mBinding?.ivRelationIcon?.let { ViewUtils.invisible(it) }
                    mBinding?.ivZalvonor?.let { ViewUtils.visible(it) }
                    mBinding?.tvZalvonorLabel?.let { if (zalvonor.only_for_cp) ViewUtils.gone(it) else ViewUtils.visible(it) }
                } else
                {
                    mBinding?.ivRelationIcon?.setImageResource(DrawableIds.ic_intimacy_relation_3)
                    mBinding?.ivRelationIcon?.let { ViewUtils.visible(it) }
                    mBinding?.tvZalvonorLabel?.let { ViewUtils.gone(it) }
                    mBinding?.ivZalvonor?.let { ViewUtils.gone(it) }
                }
                4 -> if (zalvonor != null && !zalvonor.zalvonor_connect_img.isNullish())
                {
                    mBinding?.tvZalvonorLabel?.text = LocaleManager.getString2(StringRes2.zalvonor_connect_label)
                    ImageLoader.loadUrlWithDefaults(
                        mBinding?.ivZalvonor,
                        zalvonor.zalvonor_connect_img
                    )
                    mBinding?.ivRelationIcon?.let { ViewUtils.invisible(it) }
                    mBinding?.ivZalvonor?.let { ViewUtils.visible(it) }
                    mBinding?.tvZalvonorLabel?.let { if (zalvonor.only_for_cp) ViewUtils.gone(it) else ViewUtils.visible(it) }
                } else
                {
                    mBinding?.ivRelationIcon?.setImageResource(DrawableIds.ic_intimacy_relation_4)
                    mBinding?.ivRelationIcon?.let { ViewUtils.visible(it) }
                    mBinding?.tvZalvonorLabel?.let { ViewUtils.gone(it) }
                    mBinding?.ivZalvonor?.let { ViewUtils.gone(it) }
                }
                else -> mBinding?.clRelation?.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Bound moves the avatars 30 dp apart on their outer sides, mirrored for right-to-left
     * layouts; unbound zeroes all four margins. The layout params are edited in place.
     */
    private fun adjustViewWhenConnect(isBind: Boolean)
    {
        if (isBind)
        {
            // In right-to-left layouts seat 1 sits on the right, so the margin sides are swapped.
            if (LocaleManager.isRtlLayout)
            {
                (mBinding?.avatarContainer1?.layoutParams as? FrameLayout.LayoutParams)?.rightMargin = ViewUtils.dp(30)
                (mBinding?.avatarContainer2?.layoutParams as? FrameLayout.LayoutParams)?.leftMargin = ViewUtils.dp(30)
            } else
            {
                (mBinding?.avatarContainer1?.layoutParams as? FrameLayout.LayoutParams)?.leftMargin = ViewUtils.dp(30)
                (mBinding?.avatarContainer2?.layoutParams as? FrameLayout.LayoutParams)?.rightMargin = ViewUtils.dp(30)
            }
        } else
        {
            (mBinding?.avatarContainer1?.layoutParams as? FrameLayout.LayoutParams)?.leftMargin = 0
            (mBinding?.avatarContainer1?.layoutParams as? FrameLayout.LayoutParams)?.rightMargin = 0
            (mBinding?.avatarContainer2?.layoutParams as? FrameLayout.LayoutParams)?.leftMargin = 0
            (mBinding?.avatarContainer2?.layoutParams as? FrameLayout.LayoutParams)?.rightMargin = 0
        }
    }

    /**
     * Clears seat 1 and hides every link view and both seat effects, so a leaving guest never
     * leaves a stale relation on screen.
     */
    private fun resetContainer1UI()
    {
        mMember1 = null
        adjustViewWhenConnect(false)
        mBinding?.avatarBg1?.setBackgroundResource(DrawableIds.bg_mic_avatar)
        mBinding?.micAvatar1?.showDefault()
        mBinding?.ivUnconnected?.setVisibility(View.GONE)
        mBinding?.ivConnected?.setVisibility(View.GONE)
        mBinding?.clRelation?.setVisibility(View.GONE)
        mBinding?.ivConnectBg?.setVisibility(View.GONE)
        stopAllSvga()
    }

    /**
     * Same as resetContainer1UI for seat 2.
     */
    private fun resetContainer2UI()
    {
        mMember2 = null
        adjustViewWhenConnect(false)
        mBinding?.avatarBg2?.setBackgroundResource(DrawableIds.bg_mic_avatar)
        mBinding?.micAvatar2?.showDefault()
        mBinding?.ivUnconnected?.setVisibility(View.GONE)
        mBinding?.ivConnected?.setVisibility(View.GONE)
        mBinding?.clRelation?.setVisibility(View.GONE)
        mBinding?.ivConnectBg?.setVisibility(View.GONE)
        stopAllSvga()
    }

    fun showRandomExpression(
        targetId: String?,
        svgaName: String?,
        resultResId: Int?,
        gifUrl: String? = null
    )
    {
        // The expression plays on the seat whose member id matches targetId at 72 dp; an id
        // matching neither seat is ignored.
        if (targetId == mMember1?.id)
        {
            mBinding?.expressionView1?.setExpressionAndResultSize(ViewUtils.dp(72), ViewUtils.dp(72))
            mBinding?.expressionView1?.showRandomExpression(svgaName, resultResId, gifUrl)
        } else if (targetId == mMember2?.id)
        {
            mBinding?.expressionView2?.setExpressionAndResultSize(ViewUtils.dp(72), ViewUtils.dp(72))
            mBinding?.expressionView2?.showRandomExpression(svgaName, resultResId, gifUrl)
        }
    }

    //上报麦位数据异常的房间
    private fun reportExceptionData(roomId: String, roomMode: Int, micAreasSize: Int, noMicNum: Boolean){
        // The event is tracked only when the analytics plugin is found; otherwise the report is
        // silently dropped.
        val apis = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        val param =  BaseEvent("mic_exception_data")
            .put("room_id",roomId)
            .put("room_mode",roomMode)
            .put("mic_areas_size",micAreasSize)
            .put("no_mic_num",noMicNum) //true：有麦位的mic_num为空或0

        apis?.let {
            it.track(param)
        }
    }


    fun setItemOperateListener(itemOperateListener: DranoLorMemberListener?)
    {
        // Kept for callers to set, though no shown method here reads it.
        mOperateListener = itemOperateListener
    }


    /**
     * For each speaking id the seat animation starts only when that seat's member has the mic
     * open, so muted guests show no sound effect.
     */
    fun notifyItemsSoundEffect(speakIds: ArrayList<String>)
    {
        speakIds.forEach {
            if (it == mMember1?.id && mMember1?.isMicOpen() == true)
            {
                mBinding?.micAvatar1?.startSpeakSound()
            }

            if (it == mMember2?.id && mMember2?.isMicOpen() == true)
            {
                mBinding?.micAvatar2?.startSpeakSound()
            }

        }
    }

    /**
     * Cancels only the reward countdown; the connection timer is stopped separately through
     * stopTimer.
     */
    fun onDestroy() {
        timer?.cancel()
    }

}
