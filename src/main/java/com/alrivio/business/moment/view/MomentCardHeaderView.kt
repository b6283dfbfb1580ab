/*
 * Fills the header of a moment card from a Moment: avatar and name, location, member tags, live
 * decorations, date, and text content with mentions, links and an expand toggle. bindData stores
 * the moment and page context in fields, then runs the private setters in a fixed order, and each
 * setter reads those fields and changes views of the inflated binding. The expand state is kept on
 * the Moment itself (isExpand), so binding the same object again shows the same state. Taps on the
 * text reach the OnHeaderClickListener through a delayed touch check that shares mLastY, and links
 * and mentions open screens through Router.
 */
package com.alrivio.business.moment.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.annotation.AttrRes
import app.auth5.AuthManager
import app.config2.ConfigManager
import app.floatanim.MomentLiveHelper
import app.util5.dpToPxFloat
import app.gift3.showSvgaEffectOrFallback
import app.ids.group2.AnalyticsTags
import app.ids.group2.DrawableRes2
import app.ids.group2.ResourceIdsGroup2
import app.ids.group2.StringRes2
import image.loadUrlWithDefaults
import locale.getFormattedString
import locale.getString2
import app.router2.Router
import app.text.isNullish
import app.theme.ThemeColors
import app.uikit.AvatarResources
import app.util5.dpToPx
import com.cydanix.DangerousFuncChecker
import com.alrivio.business.moment.databinding.MomentCardHeaderBinding
import com.alrivio.business.moment.utils.HtmlUtil
import com.alrivio.core.common.data.member.Member
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.moment.common.bean.MomentV3Configuration
import com.alrivio.feature.moment.common.utils.MomentConfigUtil
import com.alrivio.feature.moment.common.bean.Moment
import review.isAdsReviewNotActive
import expandtext.ExpandStatus
import expandtext.LinkType
import kotlin.math.abs

class MomentCardHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The full class name, used as the tag for every log line this view writes.
     */
    private val TAG: String = MomentCardHeaderView::class.java.name

    private var config: MomentV3Configuration?

    private var moment: Moment? = null
    private var model: MomentCardView.PageModel? = null
    /**
     * Only the value true counts, so null is treated the same as false in setAvatarAndName and
     * setInfoLayoutLocation.
     */
    private var isMe: Boolean? = false
    /**
     * The value 0 makes setMemberLocation treat the page as a profile page, which allows the
     * same-city badge; null is treated as not a profile page.
     */
    private var pageType: Int? = null
    /**
     * Read only inside setMomentContent, so a change through setAllowExpand shows up at the next
     * bindData.
     */
    private var mIsAllowTextExpand = true
    private var listener: OnHeaderClickListener? = null
    /**
     * Read once when the view is constructed, not on each bind; setMemberLocation uses its
     * isFemale flag.
     */
    private var mCurrentMember: Member = AuthManager.getInstance().getMember()
    private var mBinding: MomentCardHeaderBinding? = null
    private var pageStat: String? = null

    /**
     * Set in init and never cleared in this class, so it is non-null after construction.
     */
    val binding get() = mBinding

    init {
        // attachToParent is true, so the inflated layout is added as a child of this FrameLayout.
        mBinding =
            MomentCardHeaderBinding.inflate(LayoutInflater.from(context), this, true)
        val mTxtvContent = mBinding?.tvContent
        // 24dp is converted to pixels for the emoji size in the content text.
        mTxtvContent?.setEmojiconSize(dpToPxFloat(24f).toInt())

        config = MomentConfigUtil.getV3Configuration()
    }

    /**
     * Syncs tvContent's status and tvExpand's label with moment.isExpand; a null moment counts as
     * collapsed. The label names the next action, so an expanded text shows the collapse string.
     */
    private fun checkContentExpandState() {
        val isExpand = moment?.isExpand ?: false
        AnalyticsTags.businessMomentTag.info(TAG, "expandStatus :: isExpand = $isExpand")
        var content = getString2(StringRes2.moment_expand)
        if (isExpand) {
            mBinding?.tvContent?.setCurrStatus(ExpandStatus.STATUS_EXPAND)
            content = getString2(StringRes2.moment_collapse)
        } else {
            mBinding?.tvContent?.setCurrStatus(ExpandStatus.STATUS_CONTRACT)
        }
        mBinding?.tvExpand?.text = content
    }

    /**
     * Called from the content link listener; a null or empty link is ignored, and any other link
     * opens the web view route as page_url.
     */
    private fun handleClickedLink(linkText: String?) {
        AnalyticsTags.businessMomentTag.info(TAG, "handleClickedLink :: linkText = $linkText");

        if (TextUtils.isEmpty(linkText)) {
            return
        }

        Router.route("/webview")
            .addParameter("page_url", linkText)
            .build()
    }

    /**
     * Called for mention links; it does nothing when the text is empty or the moment has no
     * members.
     */
    private fun matchingClickedMentionPerson(mentionText: String?) {
        AnalyticsTags.businessMomentTag.info(TAG, "matchingClickedMentionPerson :: mentionText = $mentionText")

        if (TextUtils.isEmpty(mentionText)) {
            return
        }

        if (moment?.members.isNullOrEmpty()) {
            return
        }

        // Among members whose nickname occurs in the clicked mention text, the first one with the
        // longest nickname is opened.
        for (member in moment!!.members) {
            AnalyticsTags.businessMomentTag.info(TAG, "matchingClickedMentionPerson :: nickname = ${member.nickname}");

            // Example: for the text "@Ann Lee" with members "Ann" and "Ann Lee", both nicknames
            // are contained, but "Ann" is skipped because the longer "Ann Lee" also matches, so
            // "Ann Lee" opens.
            if (mentionText!!.contains(member.nickname!!) && moment!!.members.none { other ->
                    (other.nickname?.length ?: 0) > member.nickname!!.length && mentionText.contains(other.nickname!!)
                }) {
                Router.route("/member/info")
                    .addParameter("id", member.id)
                    .addParameter("detail_from", "moment_recommend_user")
                    .addParameter("source_id", moment!!.moment_id)
                    .addParameter("from_tag", "MomentCardHeaderView396")
                    .build()
                // Stops at the first match, so among equal-length matches the one earliest in the
                // members list wins.
                return
            }
        }
    }

    private fun setAvatarAndName() {
        // With no moment or no member this returns before touching any view, so the previous
        // avatar and name stay on screen.
        val member = moment?.member ?: return
        loadUrlWithDefaults(
            mBinding?.ivAvatar,
            member.avatar_url,
            DrawableRes2.default_avatar,
            true
        )
        mBinding?.apply {
            tvNickname.text = if (isMe == true) getString2(StringRes2.moment_me) else member.nickname
            // The newbie badge needs both is_meng_new above 0 and the recommend page model.
            ivNewbie.visibility = if (member.is_meng_new > 0 && model == MomentCardView.PageModel.RECOMMEND_MOMENT) View.VISIBLE else View.GONE
        }
    }

    /**
     * Mirrors the header for the viewer's own posts: the avatar goes to the end with the info to
     * its start. For other posts the avatar goes to the start with the info after it. The avatar
     * box is 70dp tall for a live recommendation and 50dp otherwise.
     */
    private fun setInfoLayoutLocation() {
        val height = when {
            MomentLiveHelper.isLiveRecommendation(model, moment) -> 70.dpToPx()
            else -> 50.dpToPx()
        }

        mBinding?.apply {
            if (isMe == true) {
                var layoutInfoParams =
                    RelativeLayout.LayoutParams(52.dpToPx(), height)
                layoutInfoParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                layoutAvatar.layoutParams = layoutInfoParams

                // -2 is LayoutParams.WRAP_CONTENT for both width and height.
                layoutInfoParams = RelativeLayout.LayoutParams(-2, -2)
                layoutInfoParams.addRule(RelativeLayout.CENTER_VERTICAL)
                layoutInfoParams.addRule(RelativeLayout.START_OF, ResourceIdsGroup2.layout_avatar)
                layoutInfo.layoutParams = layoutInfoParams

                // The two branches differ only in which of the first two value pairs gets 3dp
                // instead of 10dp: the second pair here and the first pair in the other branch.
                layoutContent.setRadius(
                    floatArrayOf(
                        10.dpToPx().toFloat(),
                        10.dpToPx().toFloat(),
                        3.dpToPx().toFloat(),
                        3.dpToPx().toFloat(),
                        10.dpToPx().toFloat(),
                        10.dpToPx().toFloat(),
                        10.dpToPx().toFloat(),
                        10.dpToPx().toFloat()
                    )
                )
            } else {
                var layoutInfoParams =
                    RelativeLayout.LayoutParams(52.dpToPx(), height)
                layoutInfoParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                layoutAvatar.layoutParams = layoutInfoParams

                layoutInfoParams = RelativeLayout.LayoutParams(-2, -2)
                layoutInfoParams.addRule(RelativeLayout.CENTER_VERTICAL)
                layoutInfoParams.addRule(RelativeLayout.END_OF, ResourceIdsGroup2.layout_avatar)
                layoutInfo.layoutParams = layoutInfoParams

                layoutContent.setRadius(
                    floatArrayOf(
                        3.dpToPx().toFloat(),
                        3.dpToPx().toFloat(),
                        10.dpToPx().toFloat(),
                        10.dpToPx().toFloat(),
                        10.dpToPx().toFloat(),
                        10.dpToPx().toFloat(),
                        10.dpToPx().toFloat(),
                        10.dpToPx().toFloat()
                    )
                )
            }
        }
    }

    /**
     * Shows or hides all live decorations together, so a view bound earlier to a live moment is
     * fully reset for a non-live one.
     */
    private fun setLiveStatus() {
        val isLiveRecommendation = MomentLiveHelper.isLiveRecommendation(model, moment)
        mBinding?.apply {
            if (isLiveRecommendation) {
                ivLiveBorder.visibility = View.VISIBLE
                svgaLiveStatus.visibility = View.VISIBLE
                viewLiveBg.visibility = View.VISIBLE
                svgaLiveStatus.setmLoops(-1)
                svgaLiveStatus?.showSvgaEffectOrFallback("live_status_white.svga", AvatarResources.live_status_fallback, null)

                waveLive.visibility = View.VISIBLE
                // The "set_color" tag marks that the wave has already been configured, so its
                // colour, speed, radius and alpha are set once per view while start() runs on
                // every live bind.
                if (waveLive.tag != "set_color") {
                    waveLive.setAutoPlay(true)
                    waveLive.setColor(Color.parseColor("#B241FF"))
                    waveLive.setSpeed(800)
                    waveLive.setInitialRadius(10.dpToPx())
                    waveLive.setAlphaDiffValue(25)
                    waveLive.tag = "set_color"
                }
                waveLive.start()

                layoutAvatarBg.setBackgroundResource(DrawableRes2.live_avatar_bg)
                layoutLiveTag.visibility = View.VISIBLE

                svgaLiveTag.visibility = View.VISIBLE
                svgaLiveTag.setmLoops(-1)
                svgaLiveTag?.showSvgaEffectOrFallback("live_status_white.svga", AvatarResources.live_status_fallback, null)
            } else {
                layoutAvatarBg.setBackgroundResource(0)

                ivLiveBorder.visibility = View.GONE
                viewLiveBg.visibility = View.GONE
                svgaLiveStatus.visibility = View.GONE

                layoutLiveTag.visibility = View.GONE
                svgaLiveTag.visibility = View.GONE

                waveLive.visibility = View.GONE
                // Stopped as well as hidden, so the wave does not keep animating once it is gone
                // from view.
                waveLive.stop()
            }
        }
    }

    /**
     * Location appears only when the same_city_switch config is on, the current member is not
     * female and the moment has ip_location; otherwise all three location views are hidden. The
     * local v3Configuration holds the binding.
     */
    private fun setMemberLocation() {
        val curMoment = moment
        val v3Configuration = mBinding
        val mIpLocation = curMoment?.ip_location
        val appConfig = (ConfigManager.moduleConfig.get() as AppConfiguration?)
        val isOpenSameCity = appConfig?.tt_ab_switch?.same_city_switch ?: false
        val isProfile: Boolean = pageType?.let { page -> page == 0 } ?: false
        if (isOpenSameCity && !mCurrentMember.isFemale && mIpLocation != null) {
            // A nullish province hides only the location row; the same-city badge is still decided
            // below.
            if (!isNullish(mIpLocation.province)) {
                v3Configuration?.layoutLocation?.visibility = View.VISIBLE
                v3Configuration?.tvLocation?.text = mIpLocation.province
            } else {
                v3Configuration?.layoutLocation?.visibility = View.GONE
            }

            if (isProfile && moment?.same_city == true) {
                v3Configuration?.tvSameCity?.visibility = View.VISIBLE
                v3Configuration?.ivSameCity?.visibility = View.VISIBLE
            } else {
                v3Configuration?.tvSameCity?.visibility = View.GONE
                v3Configuration?.ivSameCity?.visibility = View.GONE
            }

        } else {
            v3Configuration?.layoutLocation?.visibility = View.GONE
            v3Configuration?.tvSameCity?.visibility = View.GONE
            v3Configuration?.ivSameCity?.visibility = View.GONE
        }
    }

    /**
     * All three tags are hidden first, so tags from an earlier bind do not stay visible when one
     * of the early returns below is taken.
     */
    private fun setMemberTags() {

        mBinding?.apply {
            tvTag1.visibility = View.GONE
            tvTag2.visibility = View.GONE
            tvTag3.visibility = View.GONE
        }

        if (model != MomentCardView.PageModel.RECOMMEND_MOMENT && model != MomentCardView.PageModel.CLOSE_FRIEND_MOMENT) {
            return
        }

        // Tags are also skipped whenever isAdsReviewNotActive returns true for the current checker
        // config.
        if (isAdsReviewNotActive(DangerousFuncChecker.currentConfig)) {
            return
        }

        val momentTags = moment?.member?.member_tags ?: return
        // At most three tags are shown, in list order; for example five tags fill tvTag1 to tvTag3
        // and the rest are dropped.
        val showTags = momentTags.take(3)
        showTags.forEachIndexed { index, tag ->
            when (index) {
                0 -> {
                    mBinding?.tvTag1?.visibility = View.VISIBLE
                    mBinding?.tvTag1?.text = tag.tag_name
                }

                1 -> {
                    mBinding?.tvTag2?.visibility = View.VISIBLE
                    mBinding?.tvTag2?.text = tag.tag_name
                }

                2 -> {
                    mBinding?.tvTag3?.visibility = View.VISIBLE
                    mBinding?.tvTag3?.text = tag.tag_name
                }
            }
        }
    }

    /**
     * Shows or hides the text block and sets its background. Mention names are prefixed to the
     * text, and the link, line-count and touch listeners are installed on every bind.
     */
    private fun setMomentContent() {

        AnalyticsTags.businessMomentTag.info(TAG, "setMomentContent :: content = ${moment?.content}")

        // Only ever switched on here, never off, so a view that once allowed expansion keeps
        // setNeedExpend(true).
        if (mIsAllowTextExpand) mBinding?.tvContent?.setNeedExpend(true)

        if (TextUtils.isEmpty(moment?.content)) {
            mBinding?.tvContent?.text = ""
            mBinding?.tvContent?.visibility = View.GONE
            mBinding?.tvExpand?.visibility = View.GONE
            mBinding?.viewContentDivider?.visibility = View.GONE
        } else {
            // Link spans in the content are converted by HtmlUtil before display; without a
            // tvContent the text is empty.
            var momentContent: String = when {
                (mBinding?.tvContent != null) -> {
                    val content = moment?.content
                    HtmlUtil.convertUrlSpansToMarkdown(
                        content,
                        mBinding?.tvContent!!
                    )
                }

                else -> ""
            }

            // Every member is prefixed as a mention, e.g. members Ann and Bo give "@Ann @Bo "
            // before the text. These are the mentions that matchingClickedMentionPerson resolves.
            var momentMembers = ""
            if (moment?.members.isNullOrEmpty().not()) {
                moment!!.members.forEach {
                    momentMembers += "@" + it.nickname + " "
                }
            }

            mBinding?.tvContent?.setContent(momentMembers + momentContent)

            mBinding?.tvContent?.setLinkClickListener { type, content, selfContent ->

                AnalyticsTags.businessMomentTag.info(
                    TAG,
                    "setMomentContent :: OnLinkClickListener -> onLinkClickListener ::" + "\n" +
                            "type = $type, content = $content, selfContent = $selfContent"
                )

                when (type) {
                    LinkType.LINK_TYPE -> {
                        handleClickedLink(content)
                    }

                    LinkType.MENTION_TYPE -> {
                        matchingClickedMentionPerson(content)
                    }

                    // SELF links open the web view with selfContent, not content.
                    LinkType.SELF -> {
                        Router.route("/webview")
                            .addParameter("page_url", selfContent)
                            .build()
                    }

                    else -> {}
                }
            }

            // Runs once tvContent knows its line count. The toggle is shown only when expansion is
            // allowed and the text can expand. A label already set by checkContentExpandState is
            // kept; an empty one is filled from isExpand.
            mBinding?.tvContent?.setOnGetLineCountListener { lineCount, canExpand ->

                AnalyticsTags.businessMomentTag.info(
                    TAG,
                    "setMomentContent :: OnGetLineCountListener -> onGetLineCount ::" + "\n" +
                            "canExpand = $canExpand"
                )

                if (mIsAllowTextExpand && canExpand) {
                    val description = mBinding?.tvExpand?.text
                    if (TextUtils.isEmpty(description)) {
                        mBinding?.tvExpand?.text = getString2(
                            if(moment?.isExpand == true)StringRes2.moment_collapse else StringRes2.moment_expand
                        )
                    }
                    mBinding?.tvExpand?.visibility = View.VISIBLE
                } else {
                    mBinding?.tvExpand?.text = ""
                    mBinding?.tvExpand?.visibility = View.GONE
                }
            }

            mBinding?.tvContent?.visibility = View.VISIBLE
            mBinding?.viewContentDivider?.visibility = View.VISIBLE

            checkContentExpandState()
            // mLastY is overwritten by every touch event. The check posted on the press compares
            // the press Y with the latest one 300ms later, and reports a content click only if the
            // finger moved less than the touch slop.
            mBinding?.tvContent?.setOnTouchListener { _, event ->
                AnalyticsTags.businessMomentTag.info(TAG, "setOnTouchListener:: " + event.getAction())

                val rawY = event.getRawY()
                mLastY = rawY
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // 延迟判断，手指未明显移动才算点击内容
                    postDelayed({
                        // rawY is the press position captured by this closure, while mLastY holds
                        // the latest move.
                        if (abs(rawY - mLastY) < ViewConfiguration.get(context)
                                .getScaledTouchSlop()
                        ) {
                            listener?.onContentClick(moment)
                        }
                    }, 300)
                }

                // Returning false leaves the event unconsumed, so tvContent still handles it and
                // its link spans stay clickable.
                false
            }
        }

        //无图片无视频
        if (moment?.moment_images?.size ?: 0 == 0 && moment?.moment_video == null) {
            // A moment with no images and no video gets a light grey fill with 16dp side and 14dp
            // top and bottom padding; with any media, the fill and padding are cleared.
            mBinding?.layoutContent?.setNormalBackgroundColor(Color.parseColor("#fff7f7f7"))
            mBinding?.layoutContent?.setPadding(
                16.dpToPx(),
                14.dpToPx(),
                16.dpToPx(),
                14.dpToPx()
            )
        } else {
            mBinding?.layoutContent?.setNormalBackgroundColor(0)
            mBinding?.layoutContent?.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * For content_category 5 the date is a relative span between two timestamps; every other
     * moment shows formatTimeDesc.
     */
    private fun setMomentDate() {
        val curMoment = moment

        var text = ""
        with(mBinding ?: return) {
            // The span is shown only when front_rear_unix_at is above 0 and created_at_unix is
            // later than it; otherwise the date row is hidden.
            if ((curMoment != null) && curMoment.content_category == 5) {
                if ((curMoment.created_at_unix
                        ?: 0L) > (curMoment.front_rear_unix_at ?: 0L) && curMoment.front_rear_unix_at
                        ?: 0L > 0
                ) {
                    layoutDate.visibility = View.VISIBLE
                    val diffUnix = (curMoment.created_at_unix ?: 0L) - (curMoment.front_rear_unix_at ?: 0L)
                    // Date for content_category 5 is created_at_unix minus front_rear_unix_at, in
                    // seconds. Up to 180 gives the instant text. Below 3600 gives minutes, e.g.
                    // 1500 gives 25. From 3600 on gives hours, rounded half up: 5400 gives 1 + 1 =
                    // 2, while 5399 gives 1.
                    if(Math.abs(diffUnix)<=180){
                        tvDate.text = getString2(StringRes2.moment_time_diff_instant)
                        // Each return inside this branch leaves before the RECOMMEND_MOMENT check
                        // below, so a relative date stays visible even on the recommend page.
                        return
                    }else if(diffUnix<3600){
                        tvDate.text =
                            getFormattedString(StringRes2.moment_time_diff_minutes, diffUnix/60)
                        return
                    }else if(diffUnix>=3600){
                        // 半小时及以上按一小时算
                        tvDate.text =
                                getFormattedString(StringRes2.moment_time_diff_hours, diffUnix/60/60+if(diffUnix%3600>=1800)1 else 0)
                        return
                    }

                } else {
                    layoutDate.visibility = View.GONE
                    tvDate.text = text
                }

            } else {
                // A null moment leaves the row visible with empty text.
                layoutDate.visibility = View.VISIBLE
                tvDate.text = curMoment?.formatTimeDesc() ?: text
            }


            // On the recommend page the date is hidden for every path that reaches this line.
            if (model == MomentCardView.PageModel.RECOMMEND_MOMENT) {
                tvDate.visibility = View.GONE
                layoutDate.visibility = View.GONE
            }
        }

    }

    /**
     * The more button shows only when the moment belongs to the signed-in member; a null moment
     * hides it, and viewExtraAction is always hidden.
     */
    private fun setMoreButton() {
        var isShowMoreBtn = moment?.isCurrMemberMoment(AuthManager.getMemberId())?:false
        mBinding?.ivMore?.visibility = if (isShowMoreBtn) View.VISIBLE else View.GONE
        mBinding?.viewExtraAction?.visibility = View.GONE
    }

    /**
     * The latest raw Y from tvContent's touch listener, shared with the check posted on
     * ACTION_DOWN.
     */
    var mLastY = 0f

    /**
     * Each call overwrites every stored field, so all setters work from the latest arguments.
     * setMomentContent must run before setListener, because it sets the expand label and status
     * that the click handler later flips.
     */
    fun bindData(
        data: Moment?,
        pageStat: String?,
        model: MomentCardView.PageModel?,
        isMe: Boolean? = false,
        pageType: Int? = null,
    ) {
        this.moment = data
        this.pageStat = pageStat
        this.model = model
        this.isMe = isMe
        this.pageType = pageType
        setAvatarAndName()
        setMemberLocation()
        setMemberTags()
        setLiveStatus()
        setMomentDate()
        setInfoLayoutLocation()
        setMomentContent()
        setListener()
        setMoreButton()
    }

    /**
     * Takes effect at the next bindData, which is when setMomentContent reads the flag.
     */
    fun setAllowExpand(isAllowExpand: Boolean) {
        this.mIsAllowTextExpand = isAllowExpand
    }

    /**
     * A null listener is allowed; content clicks and expand changes are then not reported.
     */
    fun setOnClickViewListener(listener: OnHeaderClickListener?) {
        this.listener = listener
    }

    /**
     * The tvExpand click flips moment.isExpand and updates the label and tvContent status. For
     * example, false becomes true, the label shows collapse, the status becomes STATUS_EXPAND, and
     * onExpandChanged(true, moment) is called.
     */
    private fun setListener() {

        mBinding?.tvExpand?.setOnClickListener {
            val isExpand = moment?.isExpand ?: false
            AnalyticsTags.businessMomentTag.info(TAG, "setListener :: OnClickListener -> onClick expand :: isExpand = $isExpand")
            moment?.isExpand = !isExpand

            val curStatus: ExpandStatus
            if (moment?.isExpand == true) {
                mBinding?.tvExpand?.text = getString2(StringRes2.moment_collapse)
                curStatus = ExpandStatus.STATUS_EXPAND
            } else {
                mBinding?.tvExpand?.text = getString2(StringRes2.moment_expand)
                curStatus = ExpandStatus.STATUS_CONTRACT
            }
            mBinding?.tvContent?.setCurrStatus(curStatus)
            listener?.onExpandChanged(!isExpand, moment)
        }
    }

    /**
     * Recolours the text views only when themeIndex is above 0; index 0 leaves the current colours
     * in place. Color.parseColor throws IllegalArgumentException if textColor cannot be parsed.
     */
    fun setTheme() {
        val themeInfo = ThemeColors
        AnalyticsTags.businessMomentTag.info(
            TAG,
            "setTheme :: theme_id = ${themeInfo.themeIndex}, textColor = ${themeInfo.textColor}"
        )
        if (themeInfo.themeIndex > 0) {
            mBinding?.let {
                it.tvNickname.setTextColor(Color.parseColor(themeInfo.textColor))
                it.tvDate.setTextColor(Color.parseColor(themeInfo.textColor))
                it.tvContent.setTextColor(Color.parseColor(themeInfo.textColor))
                it.tvExpand.setTextColor(Color.parseColor(themeInfo.textColor))
            }
        }
    }

    /**
     * onExpandChanged receives the new state after a toggle; onContentClick fires from the delayed
     * touch check in setMomentContent.
     */
    interface OnHeaderClickListener {
        fun onExpandChanged(isExpand: Boolean, moment: Moment?)
        fun onContentClick(moment: Moment?)
    }
}
