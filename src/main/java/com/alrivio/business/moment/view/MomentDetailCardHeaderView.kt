/*
 * Fills the header of a moment card: avatar and nickname, live-status effects, date, a more button
 * shown only to the author, and the text body with mention and link taps plus an expand/collapse
 * label. The host calls setAllowExpand, then bindData, which stores the moment, page stat and
 * model and runs the setters in a fixed order, ending with the click listener. The expanded state
 * lives on the Moment's isExpand flag, so each rebind reads it back from the data. setTheme is
 * called separately and recolours the texts and more icon only when ThemeColors.themeIndex is
 * above zero.
 */
package com.alrivio.business.moment.view

import expandtext.LinkType
import expandtext.ExpandStatus
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.AttrRes
import app.floatanim.MomentLiveHelper
import app.util5.dpToPxFloat
import app.gift3.showSvgaEffectOrFallback
import app.ids.group2.AnalyticsTags
import app.ids.group2.DrawableRes
import app.ids.group2.StringRes
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.router2.Router
import app.theme.ThemeColors
import app.uikit.AvatarResources
import app.util5.dpToPx
import app.auth5.AuthManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.alrivio.business.moment.databinding.MomentDetailCardHeaderBinding
import com.alrivio.business.moment.utils.HtmlUtil
import com.alrivio.core.uikit.view.UiKitSVGAImageView
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.feature.moment.common.bean.MomentV3Configuration
import com.alrivio.feature.moment.common.utils.MomentConfigUtil

/**
 * JvmOverloads provides the one-, two- and three-argument view constructors; init inflates the
 * layout and attaches it to this FrameLayout.
 */
class MomentDetailCardHeaderView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {
    private val TAG = MomentDetailCardHeaderView::class.java.name
    /**
     * Assigned in init and never cleared, but every use goes through safe calls.
     */
    var mBinding: MomentDetailCardHeaderBinding? = null

    private var moment: Moment? = null
    private var model: MomentCardView.PageModel? = null
    private var pageStat : String? = null

    /**
     * These three are public aliases to views in the binding, set once in init, so code holding
     * this view can reach the avatar, live SVGA view and more button directly.
     */
    var img_avatar: ImageView? = null
    var svga_avatar_live_state: UiKitSVGAImageView? = null
    var moreButton: ImageView? = null
    private var v3Configuration:MomentV3Configuration? = null
    /**
     * Defaults to false. setMomentContent and the line-count callback both read it, so it must be
     * set before bindData for that bind to honour it.
     */
    private var mIsAllowExpand: Boolean = false

    init {
        mBinding = MomentDetailCardHeaderBinding.inflate(LayoutInflater.from(context), this, true)
        // The 24dp emoji size is converted to pixels and truncated to an Int.
        mBinding?.textContent?.setEmojiconSize(dpToPxFloat(24f).toInt())
        v3Configuration = MomentConfigUtil.getV3Configuration()

        img_avatar = mBinding?.imgAvatar
        moreButton=mBinding?.imgMore
        svga_avatar_live_state = mBinding?.svgaAvatarLiveState
    }

    fun setAllowExpand(isAllowExpand: Boolean) {
        mIsAllowExpand = isAllowExpand
    }

    /**
     * setMomentContent runs before setListener, and its checkContentExpandState call sets the
     * label text from the stored flag before any click can change it.
     */
    fun bindData(data: Moment?, pageStat : String?, model: MomentCardView.PageModel?) {
        moment = data
        this.pageStat = pageStat
        this.model = model
        setAvatarAndName()
        setLiveStatus()
        setMomentDate()
        setMoreButton()
        setMomentContent()
        setListener()
    }

    private fun setMoreButton() {
        moreButton?.apply {
            // Visible only when a moment is bound and its author matches AuthManager's current
            // user id; a null moment hides the button.
            visibility = if (moment != null && moment!!.isCurrMemberMoment(AuthManager.getUserId())) View.VISIBLE else View.GONE
        }
    }

    private fun setListener() {
        mBinding?.textExpand?.setOnClickListener {
            // A null moment counts as collapsed. Example: isExpand false becomes true, the label
            // reads the collapse string and the content gets STATUS_EXPAND. With no moment, the
            // assignment is skipped and the else branch runs.
            var isExpand = moment?.isExpand ?: false
            AnalyticsTags.businessMomentTag.info(TAG, "setListener :: OnClickListener -> onClick expand :: isExpand = $isExpand")
            moment?.isExpand = !isExpand

            val expandStatus: ExpandStatus
            if (moment != null && moment!!.isExpand) {
                mBinding?.textExpand?.text = LocaleManager.getString(StringRes.moment_collapse)
                expandStatus = ExpandStatus.STATUS_EXPAND
            } else {
                mBinding?.textExpand?.text = LocaleManager.getString(StringRes.moment_expand)
                expandStatus = ExpandStatus.STATUS_CONTRACT
            }
            mBinding?.textContent?.setCurrStatus(expandStatus)
            // Reports this click to the Sensors auto-track helper.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun setMomentContent() {
        AnalyticsTags.businessMomentTag.info(TAG, "setMomentContent :: content = ${moment?.content}")
        // Only the disallowed case is pushed to the content view here.
        if(!mIsAllowExpand){
            mBinding?.textContent?.setNeedExpend(false)
        }
        // Null or empty content clears the text and hides the content, label and gap views, so
        // nothing from an earlier bind stays visible.
        if (TextUtils.isEmpty(moment?.content)) {
            mBinding?.textContent?.text = ""
            mBinding?.textContent?.visibility = View.GONE
            mBinding?.textExpand?.visibility = View.GONE
            mBinding?.viewContentGap?.visibility = View.GONE
        } else {
            // URL spans in the content are turned into markdown using the content view; without a
            // binding the result is an empty string.
            val content = mBinding?.let {
                HtmlUtil.convertUrlSpansToMarkdown(moment?.content, it.textContent)
            } ?: ""
            var contentTemp = ""

            // Each member's nickname is prefixed as a mention. Example: members Ann and Bo with
            // content "hi" give "@Ann @Bo hi".
            moment?.members?.let { _members ->
                if (!_members.isEmpty()) {
                    _members.forEach {
                        contentTemp += "@${it.nickname} "
                    }
                }
            }
            mBinding?.textContent?.setContent(contentTemp + content)
            // LINK_TYPE and SELF both open the web view route, LINK_TYPE with the tapped text
            // after an empty check and SELF with selfContent as given; MENTION_TYPE is matched
            // against the moment's members.
            mBinding?.textContent?.setLinkClickListener { linkType, content, selfContent ->
                AnalyticsTags.businessMomentTag.info(TAG,
                        """setMomentContent :: OnLinkClickListener -> onLinkClickListener ::
                            |type = $linkType, content = $content, selfContent = $selfContent""".trimMargin())
                when (linkType) {
                    LinkType.LINK_TYPE -> {
                        handleClickedLink(content)
                    }
                    LinkType.MENTION_TYPE -> {
                        matchingClickedMentionPerson(content)
                    }
                    LinkType.SELF -> {
                        Router.route("/webview").addParameter("page_url", selfContent).build()
                    }
                }
            }
            // After the content view measures its lines, the label is shown only if expansion is
            // allowed and the view reports canExpand. Existing label text is kept, so the string
            // set by checkContentExpandState wins over the fallback.
            mBinding?.textContent?.setOnGetLineCountListener { line, canExpand ->
                AnalyticsTags.businessMomentTag.info(TAG, "setMomentContent :: OnGetLineCountListener -> onGetLineCount ::\ncanExpand = $canExpand")
                if (mIsAllowExpand && canExpand) {
                    val expandText = mBinding?.textExpand?.text
                    var isExpand = moment != null && moment!!.isExpand
                    if (TextUtils.isEmpty(expandText)) {
                        mBinding?.textExpand?.text = LocaleManager.getString(if (isExpand) StringRes.moment_collapse else StringRes.moment_expand)
                    }
                    mBinding?.textExpand?.visibility = View.VISIBLE
                } else {
                    mBinding?.textExpand?.text = ""
                    mBinding?.textExpand?.visibility = View.GONE
                }
            }
            mBinding?.textContent?.visibility = View.VISIBLE
            mBinding?.viewContentGap?.visibility = View.VISIBLE
            // Applies the stored expand flag to the content view and label now that the text is
            // set.
            checkContentExpandState()
        }
    }

    /**
     * 是否有超链接 处理
     */
    private fun handleClickedLink(linkText: String?) {
        AnalyticsTags.businessMomentTag.info(TAG, "handleClickedLink :: linkText = $linkText")
        // A null or empty link does nothing.
        if (TextUtils.isEmpty(linkText)) return
        Router.route("/webview").addParameter("page_url", linkText).build()
    }

    /**
     * 匹配点击的mention person
     */
    private fun matchingClickedMentionPerson(mentionText: String?) {
        AnalyticsTags.businessMomentTag.info(TAG, "matchingClickedMentionPerson :: mentionText = $mentionText")
        if (TextUtils.isEmpty(mentionText)) return
        // A moment with no members cannot match a mention, so the tap is ignored.
        if (moment?.members.isNullOrEmpty()) return
        moment!!.members?.forEach {
            AnalyticsTags.businessMomentTag.info(TAG, "matchingClickedMentionPerson :: nickname = ${it.nickname}")
            // This is a substring match. Among members whose nickname occurs in the tapped text,
            // the first one with the longest nickname is opened, and the loop then stops.
            val nickname = it.nickname!!
            // Example: tapped text "@Annabel " with members Ann and Annabel. Ann is contained, but
            // Annabel is longer and also contained, so Ann is skipped and Annabel's profile opens.
            if (mentionText!!.contains(nickname) && moment!!.members!!.none { other ->
                    val otherName = other.nickname
                    otherName != null && otherName.length > nickname.length && mentionText.contains(otherName)
                }) {
                // The member profile route carries the member id, a fixed source label, the moment
                // id and a fixed tag.
                Router.route("/member/info")
                        .addParameter("id", it.id)
                        .addParameter("detail_from", "moment_recommend_user")
                        .addParameter("source_id", moment!!.moment_id)
                        .addParameter("from_tag", "MomentDetailCardHeaderView250")
                        .build()
                return
            }
        }
    }

    /**
     * 设置头像和昵称
     */
    private fun setAvatarAndName() {
        // With no member on the moment, the avatar and nickname keep whatever an earlier bind set.
        val member = moment?.member ?: return
        ImageLoader.loadUrlWithDefaults(img_avatar, member.avatar_url, DrawableRes.avatar_placeholder,true)
        mBinding?.textNickname?.text = member.nickname
    }

    /**
     * 设置直播状态
     */
    private fun setLiveStatus() {
        // MomentLiveHelper decides liveness. The badge, SVGA ring, border and wave view are all
        // shown together or all hidden together.
        val isLiveMoment = MomentLiveHelper.isLiveMoment(moment)
        if (isLiveMoment) {
            mBinding?.imgLiveBadge?.visibility = View.VISIBLE
            svga_avatar_live_state?.visibility = View.VISIBLE
            mBinding?.viewLiveBorder?.visibility = View.VISIBLE
            if (svga_avatar_live_state != null) {
                svga_avatar_live_state!!.setmLoops(-1)
            }
            svga_avatar_live_state?.showSvgaEffectOrFallback("live_status_white.svga", AvatarResources.live_status_fallback,null)

            mBinding?.waveView?.visibility = VISIBLE
            // The tag marks the wave view as already configured, so colour, speed, radius and
            // alpha are applied once per view instance, while start runs on every live bind.
            if (mBinding?.waveView?.tag != "set_color") {
                mBinding?.waveView?.setAutoPlay(true)
                mBinding?.waveView?.setColor(Color.parseColor("#B241FF"))
                mBinding?.waveView?.setSpeed(800);
                mBinding?.waveView?.setInitialRadius(10.dpToPx());
                mBinding?.waveView?.setAlphaDiffValue(25);
                mBinding?.waveView?.tag = "set_color"
            }
            mBinding?.waveView?.start()
        } else {
            mBinding?.imgLiveBadge?.visibility = View.GONE
            svga_avatar_live_state?.visibility = View.GONE
            mBinding?.viewLiveBorder?.visibility = View.GONE

            mBinding?.waveView?.visibility = View.GONE
            // Non-live binds hide and stop the wave, so a recycled view stops animating.
            mBinding?.waveView?.stop()
        }
    }

    /**
     * 设置日期
     */
    private fun setMomentDate() {
        // A null moment gives an empty date.
        val dateText = moment?.formatTimeDesc() ?: ""
        mBinding?.textDate?.text = dateText
    }

    /**
     * 判断内容是折叠显示还是需要展开
     */
    private fun checkContentExpandState() {
        // Reads the same flag the expand click toggles, with null treated as collapsed.
        val isExpand = moment?.isExpand ?: false
        AnalyticsTags.businessMomentTag.info(TAG, "expandStatus :: isExpand = $isExpand")
        // The stored state is pushed to the text view here, whether expanded or collapsed.
        val expandText = if (isExpand) {
            mBinding?.textContent?.setCurrStatus(ExpandStatus.STATUS_EXPAND)
            LocaleManager.getString(StringRes.moment_collapse)
        } else {
            mBinding?.textContent?.setCurrStatus(ExpandStatus.STATUS_CONTRACT)
            LocaleManager.getString(StringRes.moment_expand)
        }
        mBinding?.textExpand?.text = expandText
    }

    fun setTheme() {
        AnalyticsTags.businessMomentTag.info(TAG, "setTheme :: theme_id = ${ThemeColors.themeIndex}, textColor = ${ThemeColors.textColor}")
        // A themeIndex of zero or below leaves the layout colours alone. Color.parseColor throws
        // IllegalArgumentException if textColor is not a valid colour string.
        if (ThemeColors.themeIndex > 0) {
            mBinding?.imgMore?.setColorFilter(Color.parseColor(ThemeColors.textColor))
            mBinding?.textNickname?.setTextColor(Color.parseColor(ThemeColors.textColor))
            mBinding?.textDate?.setTextColor(Color.parseColor(ThemeColors.textColor))
            mBinding?.textContent?.setTextColor(Color.parseColor(ThemeColors.textColor))
            mBinding?.textExpand?.setTextColor(Color.parseColor(ThemeColors.textColor))
        }
    }
}
