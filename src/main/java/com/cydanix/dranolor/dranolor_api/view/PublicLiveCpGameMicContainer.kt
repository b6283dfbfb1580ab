/*
 * Renders a two-seat mic panel for a two-person CP mini game: it binds two room members to a left
 * and a right seat, draws up to three tags per seat, and switches between three stage layouts with
 * their SVGA animations. The host pushes state in through public setters: members, tags, pay info,
 * game id, the start time and the user's speaking seconds. initButtonState and showViewByLevel
 * then read that shared state to decide which action views are visible. Clicks turn into
 * DranoLorApi calls (light heart, third room, gift info) that read the same fields when the click
 * happens, not when the button was set up. bindMembers must run before the third-room or add-CP
 * actions can find the partner, and setGameId before those requests carry a game id.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentManager
import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo
import com.opensource.svgaplayer.SVGACallback
import com.cydanix.ViewUtils
import com.cydanix.DangerousFuncChecker
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.bean.PublicLivePayInfo
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveTwoMicContainer2Binding
import com.cydanix.dranolor.dranolor_api.dialog.FindCpMemberDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveAddCpDialog
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.alrivio.core.common.api.enqueueResponse
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration
import app.auth5.AuthManager
import analytics.AnalyticsApi
import app.config2.ConfigManager
import app.common2.ToastUtils
import config.isAdsReviewNotActive
import app.image2.ImageLoader
import app.pelvatec.DranoLorMemberListener
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.navigation2.NavigationManager
import app.client.NetworkManager
import app.analytics3.AnalyticsSdk
import statistics.BaseEvent
import app.text.isNullish
import app.queue.ThreadUtils

/**
 * CP 游戏的双人麦位容器（只能是2人）
 */
class PublicLiveCpGameMicContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val TAG: String = "PublicLiveDoubleMicCont"
    /**
     * Inflated once in init and attached to this layout; every view access below goes through it
     * with safe calls.
     */
    private var mBinding: PublicLiveTwoMicContainer2Binding? = null

    /**
     * Starts as the binding's left seat, but setMic1 can replace it; only the getters and
     * onDestroy read this field, while binding and sound-effect code use mBinding directly.
     */
    private var mic1: PublicLiveEasyMicItemView? = null
    private var mic2: PublicLiveEasyMicItemView? = null
    /**
     * Set by updatePayInfo. Button captions are built from it inside initButtonState, but click
     * handlers read it again when tapped, so a later update changes the amount sent without
     * changing the caption already shown.
     */
    private var mPayInfo: PublicLivePayInfo? = null

    // 2 人小游戏，当前触发的成员信息
    private var mMemberList: List<DranoLorMember>? = null
    /**
     * Filled by bindMemberTags; the left avatar click looks the clicked member up here first so
     * the dialog receives the entry that carries tags, and falls back to the clicked member.
     */
    private var mMemberListForTags: List<DranoLorMember>? = null

    // 1：闺蜜级亮心；2：闪婚级亮心；3：匹配成功
    private var mCurrentLevel = 0
    /**
     * Receives seat clicks as clickRoot(1, …) for the left seat and clickRoot(2, …) for the right.
     */
    private var mOperateListener: DranoLorMemberListener? = null

    // 闺蜜礼物
    private var mCpGift: Gift? = null
    /**
     * Captured once at construction; level 3 reads it to decide whether the third-room button is
     * shown, so an account change after creation is not reflected.
     */
    private var mSelfInfo: Member? = null

    /**
     * Stays null until setGameId is called; it is then passed to lightenHeart, getTo3rdRoomTask
     * and the add-CP dialog.
     */
    private var mGameId: Int? = null

    init {
        // Both seats get an 80dp avatar and a 40dp voice-wave radius, so the wave ring matches
        // half the avatar size.
        val view2 = LayoutInflater.from(context)
        mBinding = PublicLiveTwoMicContainer2Binding.inflate(view2, this, true)
        mic1 = mBinding?.micLeft
        mic2 = mBinding?.micRight
        mBinding?.micLeft?.setAvatarSize(ViewUtils.dp2px(80))
        mBinding?.micRight?.setAvatarSize(ViewUtils.dp2px(80))
        mBinding?.micLeft?.setWaveRadius(ViewUtils.dp2px(40))
        mBinding?.micRight?.setWaveRadius(ViewUtils.dp2px(40))
        // Snapshot of the signed-in member, read later only by showViewByLevel(3).
        mSelfInfo = AuthManager.getAccount().getMember()
    }

    // 展示用户信息
    fun bindMembers(memberList: List<DranoLorMember>?) {
        // An empty or null list logs and returns, leaving the previous seat bindings and
        // mMemberList untouched.
        if (memberList.isNullOrEmpty()) {
            LogFacade.error(TAG, "bindMembers :: user data is empty")
            return
        }
        // Kept for to3RdRoom and addCp, which pick the partner as whichever entry is not the
        // signed-in user.
        mMemberList = memberList

        // The seat is bound to the room's own member record looked up by the first entry's id, not
        // to the list entry; if the room has no such member, bindData gets null.
        mBinding?.micLeft?.bindData(
            DranoLorState.currentRoom?.getMemberById(memberList.firstOrNull()?.id), false, null
        )
        // The left seat's avatar click forwards to the listener, opens the member dialog and
        // reports analytics; the right seat does only the first of these.
        mBinding?.micLeft?.setItemOperateListener(object : PublicLiveEasyMicItemView.ItemOperateListener {
            override fun onAvatarClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(1, member, info)
                // With no current fragment the dialog is skipped silently, but the analytics
                // report below still runs.
                var fragmentManager: FragmentManager? =
                    NavigationManager.getCurrentFragment()?.childFragmentManager
                fragmentManager?.let { manager ->
                    FindCpMemberDialog.newInstance(mMemberListForTags?.find { it.id == member?.id }
                        ?: member, mCurrentLevel == 1).show(manager, "FindCpMemberDialog")
                }

                // Level 1 reports "heart_avator"; every other level, including 0 before
                // showViewByLevel is called, reports "arrow_avator".
                LiveEventReporter.reportElementClick(
                    "ActivityTryst2CP",
                    if (mCurrentLevel == 1) "heart_avator" else "arrow_avator"
                )
            }
        })

        // A one-member list gives getOrNull(1) == null, so the right seat is bound to null.
        mBinding?.micRight?.bindData(
            DranoLorState.currentRoom?.getMemberById(memberList.getOrNull(1)?.id), false, null
        )
        // The right seat only forwards the click with index 2; it shows no dialog and reports
        // nothing.
        mBinding?.micRight?.setItemOperateListener(object : PublicLiveEasyMicItemView.ItemOperateListener {
            override fun onAvatarClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(2, member, info)
            }
        })
    }

    fun bindMemberTags(memberList: List<DranoLorMember>?) {
        // Clearing first means tags from a previous call never linger, even when the new list is
        // empty and the method returns early.
        hideTags()
        if (memberList.isNullOrEmpty()) {
            return
        }
        mMemberListForTags = memberList
        // If the room has no record for this id, or the gender is unknown, the seat is treated as
        // male and gets the male tag background.
        val isLeftMan =
            DranoLorState.currentRoom?.getMemberById(memberList.firstOrNull()?.id)?.isMale
                ?: true
        // When this negated config check fails, no tag is drawn and all six tag views stay hidden
        // from hideTags.
        if (!DangerousFuncChecker.getCurrentConfig().isAdsReviewNotActive()) {
            // This return only skips the current entry. A null tag is passed over, and later tags
            // and the right member's tags are still shown.
            memberList.firstOrNull()?.member_tags?.forEachIndexed { index, memberTag ->
                if (memberTag == null) {
                    return@forEachIndexed
                }
                // Only indices 0 to 2 have views, so a fourth or later tag is ignored; a null tag
                // at index 1 leaves slot 2 hidden while slot 3 can still show.
                when (index) {
                    0 -> {
                        mBinding?.tvLeftTag1?.visibility = View.VISIBLE
                        mBinding?.tvLeftTag1?.setBackgroundResource(if (isLeftMan) DrawableIds.bg_tag_male else DrawableIds.bg_tag_female)
                        mBinding?.tvLeftTag1?.text = memberTag.name
                    }

                    1 -> {
                        mBinding?.tvLeftTag2?.visibility = View.VISIBLE
                        mBinding?.tvLeftTag2?.setBackgroundResource(if (isLeftMan) DrawableIds.bg_tag_male else DrawableIds.bg_tag_female)
                        mBinding?.tvLeftTag2?.text = memberTag.name
                    }

                    2 -> {
                        mBinding?.tvLeftTag3?.visibility = View.VISIBLE
                        mBinding?.tvLeftTag3?.setBackgroundResource(if (isLeftMan) DrawableIds.bg_tag_male else DrawableIds.bg_tag_female)
                        mBinding?.tvLeftTag3?.text = memberTag.name
                    }
                }
            }
        }
        // Same rules as the left seat, using the second list entry's room record for gender.
        val isRightMan = DranoLorState.currentRoom?.getMemberById(memberList.getOrNull(1)?.id)?.isMale ?: true
        if (!DangerousFuncChecker.getCurrentConfig().isAdsReviewNotActive()) {
            // A list with one member has no second entry, so the right tags stay hidden.
            memberList.getOrNull(1)?.member_tags?.forEachIndexed { index, memberTag ->
                if (memberTag == null) {
                    return@forEachIndexed
                }
                when (index) {
                    0 -> {
                        mBinding?.tvRightTag1?.visibility = View.VISIBLE
                        mBinding?.tvRightTag1?.setBackgroundResource(if (isRightMan) DrawableIds.bg_tag_male else DrawableIds.bg_tag_female)
                        mBinding?.tvRightTag1?.text = memberTag.name
                    }

                    1 -> {
                        mBinding?.tvRightTag2?.visibility = View.VISIBLE
                        mBinding?.tvRightTag2?.setBackgroundResource(if (isRightMan) DrawableIds.bg_tag_male else DrawableIds.bg_tag_female)
                        mBinding?.tvRightTag2?.text = memberTag.name
                    }

                    2 -> {
                        mBinding?.tvRightTag3?.visibility = View.VISIBLE
                        mBinding?.tvRightTag3?.setBackgroundResource(if (isRightMan) DrawableIds.bg_tag_male else DrawableIds.bg_tag_female)
                        mBinding?.tvRightTag3?.text = memberTag.name
                    }
                }
            }
        }
    }

    /**
     * Replaces only the reference returned by getMic1 and destroyed by onDestroy; the visible left
     * seat in the binding is unchanged.
     */
    fun setMic1(mic1: PublicLiveEasyMicItemView?) {
        this.mic1 = mic1
    }

    fun setMic2(mic2: PublicLiveEasyMicItemView?) {
        this.mic2 = mic2
    }

    fun getMic1(): PublicLiveEasyMicItemView? {
        return this.mic1
    }

    fun getMic2(): PublicLiveEasyMicItemView? {
        return this.mic2
    }

    /**
     * Hides both seats at once and shows them again after delay ms on the main thread. Each call
     * schedules its own restore, so for two calls 1000 ms apart with delay 3000, the seats
     * reappear at 3000 ms, not 4000.
     */
    fun hideAvatar(delay: Long) {
        mBinding?.micLeft?.visibility = View.GONE
        mBinding?.micRight?.visibility = View.GONE
        ThreadUtils.runOnMainDelayed(delay) {
            mBinding?.micLeft?.visibility = View.VISIBLE
            mBinding?.micRight?.visibility = View.VISIBLE
        }
    }

    /**
     * Called by bindMemberTags and by levels 2 and 3 of showViewByLevel.
     */
    fun hideTags() {
        mBinding?.tvLeftTag1?.visibility = View.GONE
        mBinding?.tvLeftTag2?.visibility = View.GONE
        mBinding?.tvLeftTag3?.visibility = View.GONE
        mBinding?.tvRightTag1?.visibility = View.GONE
        mBinding?.tvRightTag2?.visibility = View.GONE
        mBinding?.tvRightTag3?.visibility = View.GONE
    }

    /**
     * 展示按钮
     */
    fun initButtonState(memberList: List<DranoLorMember>?, cpLevel: Int) {
        // Level 0 returns before touching anything, so buttons keep whatever state a previous call
        // left.
        if (cpLevel == 0) {
            return
        }

        // Level 3 wires only the add-CP and third-room buttons and returns; the light buttons are
        // not touched here but are hidden by showViewByLevel(3).
        if (cpLevel == 3) {
            // 预加载礼物信息
            getCpGiftInfo {}
            // A tap first starts the add-CP flow, then reports the click event.
            mBinding?.btnAddCp?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    addCp()
                    eventAppClickAddCp()
                }
            })

            mBinding?.btnTo3rdRoom?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // 闪婚界面点击继续线上CP对局
                    to3RdRoom()
                }
            })
            return
        }

        // none { !response } is true when every member has already responded. In that case,
        // and for an empty list, all light buttons are hidden.
        if (memberList.isNullOrEmpty() || memberList.none { !it.response }) {
            // Hides all three action views; the strikethrough original-price label is left as it
            // was.
            mBinding?.btnLightLeft?.visibility = View.GONE
            mBinding?.btnLightRight?.visibility = View.GONE
            mBinding?.layoutBiu?.visibility = View.GONE
            return
        }

        // 有人未响应时，展示可点击的按钮
        mBinding?.tvOriginalPrice?.visibility = View.GONE
        // The signed-in user's seat decides the branch: first entry means left, second means
        // right, and anyone else sees none of the action views.
        if (AuthManager.getUserId() == memberList.firstOrNull()?.id) {
            // Level 1 uses a text button on the user's own side; level 2 uses the biu overlay; any
            // other level leaves the action views as they were.
            when (cpLevel) {
                1 -> {
                    mBinding?.btnLightLeft?.visibility = View.VISIBLE
                    mBinding?.btnLightRight?.visibility = View.GONE
                    mBinding?.layoutBiu?.visibility = View.GONE
                    // A responded user gets the responded caption, no subtext, and a no-op
                    // listener that replaces any earlier lightHeart listener, so this button
                    // cannot send a second request.
                    if (memberList.firstOrNull()?.response == true) {
                        mBinding?.btnLightLeft?.setText(LocaleManager.getString2(StringRes2.cp_responded), "", false)
                        mBinding?.btnLightLeft?.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View?) {
                                // 已响应，点击不做处理
                            }
                        })
                    } else {
                        // 点击确认守护心动，需要判断是否需要花费玫瑰
                        mBinding?.btnLightLeft?.setText(LocaleManager.getString2(StringRes2.light_heart), getSubText(), true)
                        // The left seat at level 1 sends at once, with no duration checks, unlike
                        // the right seat.
                        mBinding?.btnLightLeft?.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View?) {
                                LiveEventReporter.reportElementClick("ActivityTryst2CP", "light")
                                // Without pay info the request is sent as Free with 0 roses; level
                                // 1 never uses discount_rose.
                                lightHeart(mPayInfo?.pay_type ?: PublicLivePayInfo.PayType.Free.value, mPayInfo?.rose_count ?: 0, cpLevel)
                            }
                        })
                    }
                }

                2 -> {
                    // 闪婚级别未响应的展示放在照片上
                    mBinding?.btnLightLeft?.visibility = View.GONE
                    mBinding?.btnLightRight?.visibility = View.GONE
                    mBinding?.layoutBiu?.visibility = View.VISIBLE
                    // A responded user sees a translucent white waiting title and a no-op listener
                    // on the overlay.
                    if (memberList.firstOrNull()?.response == true) {
                        mBinding?.tvBiuTitle?.text = LocaleManager.getString2(StringRes2.cp_responded_waiting)
                        mBinding?.tvBiuTitle?.setTextColor(Color.parseColor("#99FFFFFF"))
                        mBinding?.layoutBiu?.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View?) {
                                // 已响应，点击不做处理
                            }
                        })
                    } else {
                        // The subtext below is shown only when getSubText returns non-empty text,
                        // which happens for the Rose and ExperienceCard pay types.
                        mBinding?.tvBiuTitle?.text = LocaleManager.getString2(StringRes2.cp_biu)
                        // 点击确认守护心动，需要判断是否需要花费玫瑰
                        if (!getSubText().isNullish()) {
                            // Example: Rose pay type with rose_count 20 and no discount gives
                            // "rose x20" in LTR.
                            mBinding?.tvBiuSubText?.visibility = View.VISIBLE
                            mBinding?.tvBiuSubText?.text = getSubText()

                            // 如果有原价，则展示原价信息
                            if (mPayInfo?.discount_rose != null) {
                                // With a discount, rose_count is shown struck through as the
                                // original price and the subtext is rebuilt from discount_rose;
                                // for rose_count 20 and discount_rose 10 in LTR, "20" is struck
                                // and the subtext reads "rose x10".
                                mBinding?.tvOriginalPrice?.visibility = View.VISIBLE
                                // The strikethrough flag is OR'ed in, so repeated calls keep it
                                // set without toggling it off.
                                mBinding?.tvOriginalPrice?.let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
                                mBinding?.tvOriginalPrice?.text =
                                    LocaleManager.getFormattedString(
                                        StringRes2.original_rose_price, mPayInfo?.rose_count ?: 0
                                    )
                                mBinding?.tvBiuSubText?.text = if (LocaleManager.isRtlLayout) {
                                    LocaleManager.getString2(StringRes2.rose) + (mPayInfo?.discount_rose
                                        ?: 10) + "x "
                                } else {
                                    LocaleManager.getString2(StringRes2.rose) + " x" + (mPayInfo?.discount_rose
                                        ?: 10)
                                }
                            }
                        } else {
                            mBinding?.tvBiuSubText?.visibility = View.GONE
                        }
                        // Resets the title to full white, undoing the translucent colour a
                        // previous responded state may have set.
                        mBinding?.tvBiuTitle?.setTextColor(Color.WHITE)
                        // The biu tap sends discount_rose when present, otherwise rose_count,
                        // otherwise 0, all with cpLevel as the target level.
                        mBinding?.layoutBiu?.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View?) {
                                LiveEventReporter.reportElementClick("ActivityTryst2CP", "biu")
                                lightHeart(
                                    mPayInfo?.pay_type ?: PublicLivePayInfo.PayType.Free.value,
                                    mPayInfo?.discount_rose ?: mPayInfo?.rose_count ?: 0,
                                    cpLevel
                                )
                            }
                        })
                    }
                }

                else -> {

                }
            }
        } else if (AuthManager.getUserId() == memberList.getOrNull(1)?.id) {
            // The right seat follows the same layout rules as the left, but its taps are gated by
            // timing checks for female anchors.
            when (cpLevel) {
                1 -> {
                    // 闺蜜级展示两种
                    mBinding?.btnLightLeft?.visibility = View.GONE
                    mBinding?.btnLightRight?.visibility = View.VISIBLE
                    mBinding?.layoutBiu?.visibility = View.GONE
                    // 展示可点击的心动按钮
                    if (memberList.getOrNull(1)?.response == true) {
                        // As on the left, responding swaps in a no-op listener so no second
                        // request can start.
                        mBinding?.btnLightRight?.setText(LocaleManager.getString2(StringRes2.cp_responded), "", false)
                        mBinding?.btnLightRight?.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View?) {
                                // 已响应，点击不做处理
                            }
                        })
                    } else {
                        // 点击确认守护心动，需要判断是否需要花费玫瑰
                        mBinding?.btnLightRight?.setText(LocaleManager.getString2(StringRes2.light_heart), getSubText(), true)
                        // Both gates below apply only when the current account is a female anchor;
                        // other users go straight to the request.
                        mBinding?.btnLightRight?.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View?) {
                                // The wait comes from the tryst2 config in seconds, with 30 when
                                // the config or field is missing. Example: at 30, a tap 12 s after
                                // updateStartTime gives 12000 < 30000, so the toast shows and
                                // nothing is sent. If updateStartTime was never called, mStartTime
                                // is 0 and this gate passes.
                                val lightDuration = (ConfigManager.getModuleConfig().get() as AppConfiguration?)?.tryst2_activity_config?.light_duration
                                    ?: 30
                                if (AuthManager.getAccount().getMember().isFemaleAnchor && System.currentTimeMillis() - mStartTime < lightDuration * 1000) {
                                    ToastUtils.showToast(
                                        LocaleManager.getFormattedString(
                                            StringRes2.duration_not_enough_tip, lightDuration
                                        )
                                    )
                                    return
                                }

                                // The speaking gate needs strictly more seconds than configured:
                                // with speak_duration 30, a reported 30 s is still blocked,
                                // because the check uses <=.
                                val speakDuration = (ConfigManager.getModuleConfig().get() as AppConfiguration?)?.tryst2_activity_config?.speak_duration
                                    ?: 30
                                if (AuthManager.getAccount().getMember().isFemaleAnchor && mSelfSpeakDuration <= speakDuration) {
                                    ToastUtils.showToast(
                                        LocaleManager.getFormattedString(
                                            StringRes2.duration_not_enough_tip, speakDuration
                                        )
                                    )
                                    return// 发言时长不足时 toast 提示
                                }

                                // The request is reached only after both gates pass, and the click
                                // is reported right before it.
                                LiveEventReporter.reportElementClick("ActivityTryst2CP", "light")
                                lightHeart(mPayInfo?.pay_type ?: PublicLivePayInfo.PayType.Free.value, mPayInfo?.rose_count ?: 0, cpLevel)
                            }
                        })
                    }
                }

                // Level 2 on the right mirrors the left branch; its subtext keeps getSubText's
                // text, which already prefers discount_rose over rose_count.
                2 -> {
                    // 闪婚级别未响应的展示放在照片上
                    mBinding?.btnLightLeft?.visibility = View.GONE
                    mBinding?.btnLightRight?.visibility = View.GONE
                    mBinding?.layoutBiu?.visibility = View.VISIBLE
                    if (memberList.getOrNull(1)?.response == true) {
                        mBinding?.tvBiuTitle?.text = LocaleManager.getString2(StringRes2.cp_responded_waiting)
                        mBinding?.tvBiuTitle?.setTextColor(Color.parseColor("#99FFFFFF"))
                        // Unlike the left branch, the responded state here also hides the subtext.
                        mBinding?.tvBiuSubText?.visibility = View.GONE
                        mBinding?.layoutBiu?.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View?) {
                                // 已响应，点击不做处理
                            }
                        })
                    } else {
                        // Unresponded state: the biu title at full white, with the pay subtext
                        // below when there is one.
                        mBinding?.tvBiuTitle?.text = LocaleManager.getString2(StringRes2.cp_biu)
                        mBinding?.tvBiuTitle?.setTextColor(Color.WHITE)
                        if (!getSubText().isNullish()) {
                            mBinding?.tvBiuSubText?.visibility = View.VISIBLE
                            mBinding?.tvBiuSubText?.text = getSubText()

                            // 如果有原价，则展示原价信息
                            if (mPayInfo?.discount_rose != null) {
                                // Original price shown struck through when a discount exists, as
                                // on the left.
                                mBinding?.tvOriginalPrice?.visibility = View.VISIBLE
                                mBinding?.tvOriginalPrice?.let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
                                mBinding?.tvOriginalPrice?.text =
                                    LocaleManager.getFormattedString(
                                        StringRes2.original_rose_price, mPayInfo?.rose_count ?: 0
                                    )
                            }
                        } else {
                            mBinding?.tvBiuSubText?.visibility = View.GONE
                        }
                        // 点击确认守护心动，需要判断是否需要花费玫瑰
                        mBinding?.layoutBiu?.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View?) {
                                // Same female-anchor gates as the level-1 right button, read from
                                // config again when the tap happens.
                                val lightDuration = (ConfigManager.getModuleConfig().get() as AppConfiguration?)?.tryst2_activity_config?.light_duration
                                    ?: 30
                                if (AuthManager.getAccount().getMember().isFemaleAnchor && System.currentTimeMillis() - mStartTime < lightDuration * 1000) {
                                    ToastUtils.showToast(
                                        LocaleManager.getFormattedString(
                                            StringRes2.duration_not_enough_tip, lightDuration
                                        )
                                    )
                                    return
                                }

                                val speakDuration = (ConfigManager.getModuleConfig().get() as AppConfiguration?)?.tryst2_activity_config?.speak_duration
                                    ?: 30
                                if (AuthManager.getAccount().getMember().isFemaleAnchor && mSelfSpeakDuration <= speakDuration) {
                                    ToastUtils.showToast(
                                        LocaleManager.getFormattedString(
                                            StringRes2.duration_not_enough_tip, speakDuration
                                        )
                                    )
                                    return// 发言时长不足时 toast 提示
                                }

                                LiveEventReporter.reportElementClick("ActivityTryst2CP", "biu")

                                // The amount sent prefers discount_rose, then rose_count, then 0.
                                lightHeart(
                                    mPayInfo?.pay_type ?: PublicLivePayInfo.PayType.Free.value,
                                    mPayInfo?.discount_rose ?: mPayInfo?.rose_count ?: 0,
                                    cpLevel
                                )
                            }
                        })
                    }
                }

                else -> {

                }
            }
        } else {
            // 不是两位CP本人
            mBinding?.btnLightLeft?.visibility = View.GONE
            // Spectators, or any user not in the first two entries, see none of the three action
            // views.
            mBinding?.btnLightRight?.visibility = View.GONE
            mBinding?.layoutBiu?.visibility = View.GONE
        }
    }

    // 展示关联文案
    private fun getSubText(): String {
        // The text is rebuilt from mPayInfo on every call. Rose prefers discount_rose, then
        // rose_count, then 10: LTR gives "rose x15", RTL gives "rose 15x ". ExperienceCard appends
        // the count, or 1, with no separator. Free, null and unknown types give "", which callers
        // read as no subtext.
        return when (mPayInfo?.pay_type) {
            PublicLivePayInfo.PayType.Rose.value -> {
                val rose = mPayInfo?.discount_rose ?: mPayInfo?.rose_count ?: 10
                if (LocaleManager.isRtlLayout) {
                    LocaleManager.getString2(StringRes2.rose) + " ${rose}x "
                } else {
                    LocaleManager.getString2(StringRes2.rose) + " x" + rose
                }
            }

            PublicLivePayInfo.PayType.ExperienceCard.value -> {
                LocaleManager.getString2(StringRes2.experience_card) + (mPayInfo?.experience_card_count ?: 1)
            }

            PublicLivePayInfo.PayType.Free.value -> ""
            else -> ""
        }
    }

    /**
     * 亮心或确认守护，toLevel 1：亮心 2：确认守护
     */
    private fun lightHeart(payType: Int, discountRose: Int, toLevel: Int) {
        // A null or non-numeric room id, or an id of 0, sends nothing.
        DranoLorState.currentRoom?.id?.toIntOrNull()?.let {
            if (it == 0) {
                return
            }
            // 发起亮心/确认守护请求
            enqueueResponse(
                NetworkManager.createService(DranoLorApi::class.java)
                    .lightenHeart(
                        it,
                        payType,
                        discountRose,
                        "Tryst2Activity",
                        if (mGameId != null) mGameId else null
                    ), false
            ) {
                // The callback only logs; this method changes no view, so the button state here
                // changes only when initButtonState is called again.
                LogFacade.info(TAG, "lightHeart :: toLevel = $toLevel, rose = $discountRose")
            }
        }
    }

    // 展示亮心/确认守护弹窗后上报服务端
    internal fun reportShowPayDialog(gameId: Int?) {
        // Sends nothing without a numeric room id or when gameId is null; the response is ignored.
        DranoLorState.currentRoom?.id?.toIntOrNull()?.let {
            if (gameId == null) {
                return
            }
            NetworkManager.createService(DranoLorApi::class.java)
                .reportTrystPayRecharge(it, gameId).request { }
        }
    }

    /**
     * 切到3rd房间的逻辑
     */
    private fun to3RdRoom() {
        // Only female members are gated. The threshold comes from config in seconds, with 90 when
        // missing, and elapsed time gets a fixed 7000 ms added. Example: 90 s minimum and 60000 ms
        // elapsed gives 67000 < 90000, so the toast shows (90000 − 67000) / 1000 = 23 s, truncated
        // by Long division.
        val to3rdMinDuration =
            (ConfigManager.getModuleConfig().get() as AppConfiguration?)?.tryst2_activity_config?.to_3rd_min_duration ?: 90
        if (AuthManager.getAccount().getMember().isFemale) {
            val duration = System.currentTimeMillis() - mStartTime
            val minDuration: Long = (to3rdMinDuration * 1000).toLong()
            if (7000 + duration < minDuration) {
                val toastSec = (minDuration - (System.currentTimeMillis() - mStartTime + 7000)) / 1000
                ToastUtils.showToast(
                    LocaleManager.getFormattedString(StringRes2.to_3rd_room_wait_tip, toastSec))
                return
            }
        }

        // 取另一位成员，发起切到3rd房间的请求
        val isLeft = mMemberList?.firstOrNull()?.id == AuthManager.getUserId()
        // If the user is not the first entry, the first entry is taken as the partner, so a user
        // who is in neither seat targets the first member; a null mMemberList gives null.
        val rightMan = if (isLeft) mMemberList?.getOrNull(1)?.id else mMemberList?.firstOrNull()?.id

        // Fire-and-forget: the empty request block ignores the response, and the room id may be
        // null if it is not numeric.
        NetworkManager.createService(DranoLorApi::class.java)
            .getTo3rdRoomTask(
                rightMan,
                DranoLorState.currentRoom?.id?.toIntOrNull(),
                "Tryst2Activity",
                if (mGameId != null) mGameId else null
            ).request { }
    }

    /**
     * Destroys whatever mic1 and mic2 currently point to, which may be views passed to setMic1 or
     * setMic2 rather than the bound seats.
     */
    fun onDestroy() {
        mic1?.onDestroy()
        mic2?.onDestroy()
    }

    // 添加闺蜜CP的弹窗
    private var addCpDialog: PublicLiveAddCpDialog? = null

    /**
     * Dismisses only the most recently created add-CP dialog; state loss is allowed because the
     * view may already be leaving its window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        addCpDialog?.dismissAllowingStateLoss()
    }

    /**
     * Uses the cached gift or fetches it; when the fetch fails the callback gets null and no
     * dialog opens. Each successful tap creates a new dialog and overwrites addCpDialog.
     */
    private fun addCp() {
        // 先请求接口获取礼物信息
        getCpGiftInfo {
            if (it == null) {
                return@getCpGiftInfo
            }
            // The partner is looked up in the room by id and may be null if they have left; the
            // dialog is still created with that value.
            var curWaitMember = DranoLorState.currentRoom?.getMemberById(
                if (mMemberList?.firstOrNull()?.id == AuthManager.getUserId()) {
                    mMemberList?.getOrNull(1)?.id
                } else {
                    mMemberList?.firstOrNull()?.id
                }
            )
            addCpDialog = PublicLiveAddCpDialog.create(
                curWaitMember,
                it,
                false,
                true,
                mGameId
            )
            addCpDialog?.run { NavigationManager.showDialog(this) }
        }
    }

    /**
     * If no AnalyticsApi plugin is registered, findPlugin returns null and nothing is tracked.
     */
    private fun eventAppClickAddCp() {
        val dto = BaseEvent("app_click")
            .put("\$title", "ActivityTryst2CP")
            .put("\$element_content", "head_add_cp")

        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.track(dto)
    }

    /**
     * Read when later requests are built, so it must be set before the buttons are tapped.
     */
    fun setGameId(gameId: Int) {
        mGameId = gameId
    }

    // 按级别展示界面
    fun showViewByLevel(level: Int) {
        LogFacade.info(TAG, "showViewByLevel :: $level")
        // Stored before the switch, so an unsupported level changes no views but still changes
        // what the left avatar click reports.
        mCurrentLevel = level
        when (level) {
            1 -> {// 展示闺蜜级亮心的layout
                // Level 1 moves the avatars to the 0.3 and 0.7 guidelines, shows the heart views,
                // and stops every level 2 and 3 effect.
                setAvatarLocation(true)
                mBinding?.ivHeart?.visibility = View.VISIBLE
                mBinding?.svgaHeart?.visibility = View.VISIBLE
                mBinding?.svgaHeartLight?.visibility = View.VISIBLE
                mBinding?.svgaQbtFloat?.visibility = View.GONE
                mBinding?.svgaQbtFloat?.stopEffect()
                mBinding?.svgaLeftAvatar?.visibility = View.GONE
                mBinding?.svgaLeftAvatar?.stopEffect()
                mBinding?.svgaRightAvatar?.visibility = View.GONE
                mBinding?.svgaRightAvatar?.stopEffect()
                mBinding?.svgaHeartConnect?.visibility = View.GONE
                mBinding?.svgaHeartConnect?.stopEffect()
                mBinding?.layoutMatchSuccess?.visibility = View.GONE
            }

            2 -> {// 展示闪婚级别亮心的layout
                // Level 2 spreads the avatars to the 0.1 and 0.9 guidelines, hides the heart views
                // and tags, and shows the float and avatar animation views without starting them.
                setAvatarLocation(false)
                mBinding?.ivHeart?.visibility = View.GONE
                mBinding?.svgaHeart?.visibility = View.GONE
                mBinding?.svgaHeart?.stopEffect()
                mBinding?.svgaHeartLight?.visibility = View.GONE
                mBinding?.svgaHeartLight?.stopEffect()
                mBinding?.svgaQbtFloat?.visibility = View.VISIBLE
                mBinding?.svgaLeftAvatar?.visibility = View.VISIBLE
                mBinding?.svgaRightAvatar?.visibility = View.VISIBLE
                hideTags()
                mBinding?.svgaHeartConnect?.visibility = View.GONE
                mBinding?.svgaHeartConnect?.stopEffect()
                mBinding?.layoutMatchSuccess?.visibility = View.GONE
            }

            3 -> {// 展示匹配成功的layout
                // Level 3 hides the level 1 and 2 effects and tags, loops the heart-connect
                // animation, hides every light button, and shows the match-success panel.
                setAvatarLocation(false)
                mBinding?.ivHeart?.visibility = View.GONE
                mBinding?.svgaHeart?.visibility = View.GONE
                mBinding?.svgaHeart?.stopEffect()
                mBinding?.svgaHeartLight?.visibility = View.GONE
                mBinding?.svgaHeartLight?.stopEffect()
                mBinding?.svgaQbtFloat?.visibility = View.GONE
                mBinding?.svgaLeftAvatar?.visibility = View.GONE
                mBinding?.svgaRightAvatar?.visibility = View.GONE
                hideTags()
                showCenterHeartConnectSvga("cp_heart_connect.svga")
                // 隐藏心动状态
                mBinding?.btnLightLeft?.visibility = View.GONE
                mBinding?.btnLightRight?.visibility = View.GONE
                mBinding?.layoutBiu?.visibility = View.GONE

                mBinding?.layoutMatchSuccess?.visibility = View.VISIBLE
                // The third-room button shows only for a female self member captured at
                // construction; a null snapshot hides it.
                mBinding?.btnTo3rdRoom?.visibility = if (mSelfInfo != null && mSelfInfo?.isFemale == true) View.VISIBLE else View.GONE
            }
        }
    }

    // 调整头像位置
    fun setAvatarLocation(isDefault: Boolean) {
        // Each ConstraintSet clones the root's current constraints, so the second apply keeps the
        // guideline moved by the first.
        if (isDefault) {
            val set = ConstraintSet()
            set.clone(mBinding?.root)
            set.setGuidelinePercent(ViewIds2.guideline_left, 0.3f)
            set.applyTo(mBinding?.root)

            val set2 = ConstraintSet()
            set2.clone(mBinding?.root)
            set2.setGuidelinePercent(ViewIds2.guideline_right, 0.7f)
            set2.applyTo(mBinding?.root)
        } else {
            val set = ConstraintSet()
            set.clone(mBinding?.root)
            set.setGuidelinePercent(ViewIds2.guideline_left, 0.1f)
            set.applyTo(mBinding?.root)

            val set2 = ConstraintSet()
            set2.clone(mBinding?.root)
            set2.setGuidelinePercent(ViewIds2.guideline_right, 0.9f)
            set2.applyTo(mBinding?.root)
        }
    }

    /**
     * 设置心形背景
     */
    fun setHeartBg(iconId: Int) {
        // Loads the resource at a fixed 360dp square.
        ImageLoader.loadResourceSized(
            mBinding?.ivHeart, iconId, ViewUtils.dp2px(360), ViewUtils.dp2px(360)
        )
    }

    /**
     * 心动灵光一闪动画
     */
    fun playHeartSvga(svgaUrl: String, finished: () -> Unit) {
        // The callback is set after the effect starts, and finished runs from onFinished; the
        // other callback events are ignored.
        mBinding?.svgaHeart?.showEffect(
            svgaUrl,
            null
        )
        mBinding?.svgaHeart?.setCallback(object : SVGACallback {
            override fun onPause() {}

            override fun onFinished() {
                finished()
            }

            override fun onRepeat() {}

            override fun onStep(frame: Int, percentage: Double) {}
        })
    }

    /**
     * 闪婚飞入上层
     */
    fun playFloatSvga(svgaUrl: String) {
        // Sets the loop count before starting, so the effect uses the new count from its first
        // run.
        mBinding?.svgaQbtFloat?.setmLoops(-1)
        mBinding?.svgaQbtFloat?.showEffect(
            svgaUrl,
            null
        )
    }

    /**
     * 中间连接动画
     */
    fun showCenterHeartConnectSvga(svgaUrl: String) {
        mBinding?.svgaHeartConnect?.visibility = View.VISIBLE
        mBinding?.svgaHeartConnect?.setmLoops(-1)
        mBinding?.svgaHeartConnect?.showEffect(
            svgaUrl,
            null
        )
    }

    /**
     * 闪婚avatar动画
     */
    fun playLeftAvatarSvga() {
        mBinding?.svgaLeftAvatar?.setmLoops(-1)
        // In RTL the asset names are swapped, so the left seat plays the right-heart file and the
        // animation stays mirrored with the layout.
        mBinding?.svgaLeftAvatar?.showEffect(
            if (LocaleManager.isRtlLayout) "level_2_avatar_right_heart.svga" else "level_2_avatar_left_heart.svga",
            null
        )
    }

    /**
     * 闪婚avatar动画
     */
    fun playRightAvatarSvga() {
        mBinding?.svgaRightAvatar?.setmLoops(-1)
        // Mirror of the left avatar animation: swapped asset names under RTL.
        mBinding?.svgaRightAvatar?.showEffect(
            if (LocaleManager.isRtlLayout) "level_2_avatar_left_heart.svga" else "level_2_avatar_right_heart.svga",
            null
        )
    }

    fun playHeartLightSvga(svgaUrl: String) {
        mBinding?.svgaHeartLight?.setmLoops(-1)
        mBinding?.svgaHeartLight?.showEffect(
            svgaUrl,
            null
        )
    }

    /**
     * 播放闺蜜级别的亮心动效
     */
    fun playLevel1Success(svgaUrl: String, finished: () -> Unit) {
        // Like playHeartSvga, completion is reported through onFinished after the effect has been
        // started.
        mBinding?.svgaLevel1Success?.showEffect(
            svgaUrl,
            null
        )
        mBinding?.svgaLevel1Success?.setCallback(object : SVGACallback {
            override fun onPause() {}

            override fun onFinished() {
                finished()
            }

            override fun onRepeat() {}

            override fun onStep(frame: Int, percentage: Double) {}
        })
    }

    /**
     * 往左边飞入飘心
     */
    fun playShotToLeftSvga(finished: () -> Unit) {
        // RTL swaps the direction asset so the heart flies toward the seat that is visually on the
        // left.
        mBinding?.svgaShotToLeft?.showEffect(
            if (LocaleManager.isRtlLayout) "level_2_qbt_shot_to_right.svga" else "level_2_qbt_shot_to_left.svga",
            null
        )
        mBinding?.svgaShotToLeft?.setCallback(object : SVGACallback {
            override fun onPause() {}

            override fun onFinished() {
                finished()
            }

            override fun onRepeat() {}

            override fun onStep(frame: Int, percentage: Double) {}
        })
    }

    /**
     * 往右边飞入飘心
     */
    fun playShotToRightSvga(finished: () -> Unit) {
        // RTL mirror of playShotToLeftSvga.
        mBinding?.svgaShotToRight?.showEffect(
            if (LocaleManager.isRtlLayout) "level_2_qbt_shot_to_left.svga" else "level_2_qbt_shot_to_right.svga",
            null
        )
        mBinding?.svgaShotToRight?.setCallback(object : SVGACallback {
            override fun onPause() {}

            override fun onFinished() {
                finished()
            }

            override fun onRepeat() {}

            override fun onStep(frame: Int, percentage: Double) {}
        })
    }

    /**
     * Stays 0 until updateStartTime is called; the right-seat light gates and to3RdRoom measure
     * elapsed milliseconds from it.
     */
    private var mStartTime: Long = 0
    fun updateStartTime() {
        mStartTime = System.currentTimeMillis()
    }

    /**
     * Seconds reported by the host; each call replaces the value rather than adding to it.
     */
    private var mSelfSpeakDuration = 0
    fun notifySelfSpeakDuration(second: Int) {
        mSelfSpeakDuration = second
    }

    /**
     * 设置进度
     */
    fun setGiftProcess(process: Int) {
        val processValue = process
        // Progress sent while the gift layout is hidden is dropped, not stored, so showing the
        // layout later does not restore it.
        if (mBinding?.layoutGiftProcess?.visibility != View.VISIBLE) {
            return
        }

        mBinding?.progressGift?.progress = processValue
    }

    fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {
        // Each speaking id is matched against the member bound to each seat; the left seat is
        // checked first, and ids matching neither seat are ignored.
        speakIds.forEach {
            if (mBinding?.micLeft?.getBindData()?.id == it) {
                mBinding?.micLeft?.notifySoundEffect()
            } else if (mBinding?.micRight?.getBindData()?.id == it) {
                mBinding?.micRight?.notifySoundEffect()
            }
        }
    }

    /**
     * 设置礼物进度是否显示
     */
    fun showOrHideGiftProcessView(show: Boolean) {
        // Visibility here also controls whether setGiftProcess takes effect.
        mBinding?.layoutGiftProcess?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * 设置点击事件
     */
    fun setGiftProcessClickListener(click: () -> Unit) {
        // Replaces any previous click listener on the gift progress layout.
        mBinding?.layoutGiftProcess?.setOnClickListener { click() }
    }

    /**
     * 展示飘屏动画
     */
    fun showQbtFloat(show: Boolean, alpha: Float = 1.0f) {
        // The alpha is applied even when hiding, so it carries over when the view is shown again.
        mBinding?.svgaQbtFloat?.visibility = if (show) View.VISIBLE else View.GONE
        mBinding?.svgaQbtFloat?.alpha = alpha
    }

    /**
     * 是否展示心形图
     */
    fun showHeart(show: Boolean) {
        mBinding?.ivHeart?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * 更新接口返回的付费信息，用于判断收费
     */
    fun updatePayInfo(payInfo: PublicLivePayInfo?) {
        // Affects later getSubText output and the amounts read by click handlers, but does not
        // redraw captions already set.
        mPayInfo = payInfo
    }

    /**
     * 设置麦位操作监听
     */
    fun setItemOperateListener(itemOperateListener: DranoLorMemberListener?) {
        // Called by both seat listeners that bindMembers installs.
        this.mOperateListener = itemOperateListener
    }

    /**
     * 获取闺蜜礼物信息
     */
    private fun getCpGiftInfo(callback: (gift: Gift?) -> Unit) {
        // A cached gift is returned synchronously, with no request.
        mCpGift?.let {
            callback.invoke(it)
            return
        }

        // The gift id comes from the triadic config, with 921 used when the config or field is
        // missing.
        val giftId =
            (ConfigManager.getModuleConfig().get() as AppConfiguration?)?.audio_tryst_triadic_config?.request_cp_gift_id
                ?: 921

        NetworkManager.createService(DranoLorApi::class.java)
            .getGiftInfo(giftId)
            .request {
                // Only success fills the cache; on error or failure the callback gets null, and
                // the next call requests again.
                setOnSuccess { _, gift ->
                    mCpGift = gift
                    callback(gift)
                }
                setOnError { _, _ -> callback(null) }
                setOnFailure { _, _ -> callback(null) }
            }
    }
}
