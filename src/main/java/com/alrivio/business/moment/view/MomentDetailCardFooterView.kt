/*
 * A card footer that shows a moment's read count, like count and comment count. bindData stores
 * the moment and its context, then fills the three texts from it. For likes and comments, a zero
 * or null count shows a localized label instead of a number. refreshPraise replaces only the like
 * text with a count supplied by the caller. setTheme recolours the texts and the icon when a theme
 * is active.
 */
package com.alrivio.business.moment.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import app.auth5.AuthManager
import com.alrivio.business.moment.databinding.MomentDetailCardFooterBinding
import com.alrivio.core.uikit.view.UiKitSVGAImageView
import com.alrivio.feature.moment.common.bean.Moment
import app.locale2.LocaleManager
import app.ids.group2.DimenRes2
import app.ids.group2.StringRes2
import app.theme.ThemeColors

/**
 * 即刻卡片 底部 阅读点赞和评论
 */
@Suppress("UNUSED_PARAMETER")
class MomentDetailCardFooterView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read once at construction and used for both the width and the height of the laud button.
     */
    private val laudButtonSize = resources.getDimensionPixelSize(DimenRes2.laudButtonSize)
    var mBinding: MomentDetailCardFooterBinding? = null
    private var moment: Moment? = null
    private var position = -1
    private var pageStat: String? = null
    private var likeSVGAImageView: UiKitSVGAImageView? = null
    private var mModel: MomentCardView.PageModel? = null

    init {
        mBinding = MomentDetailCardFooterBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * For example, comment_count 5 shows "5" at 12 sp, while 0 or null shows the comment label at
     * 13 sp.
     */
    private fun setComment(){
        val s: String
        val textSize: Float
        if ((moment?.comment_count?:0) > 0) {
            s = (moment?.comment_count).toString()
            textSize = 12.0f
        }else{
            s = LocaleManager.getString2(StringRes2.comment)
            textSize = 13.0f
        }
        mBinding?.commentText?.text = s
        mBinding?.commentText?.textSize=textSize
    }

    private fun setPraise(){
        // A null like_count counts as 0, so the like label is shown.
        val s = if ((moment?.like_count?:0) > 0) {
            (moment?.like_count).toString()
        } else{
            LocaleManager.getString2(StringRes2.like)
        }
        mBinding?.praiseText?.text = s
        mBinding?.laudButton?.setButtonSize(laudButtonSize,laudButtonSize)
    }

    /**
     * Shown only to the moment's author when read_count is above 0; in every other case the text
     * is cleared and hidden, so an earlier binding's count cannot stay visible.
     */
    private fun setReads(){
        // The read count is only shown to the author of the moment
        if (moment != null && moment!!.isCurrMemberMoment(AuthManager.getUserId())) {
            if(moment!!.read_count>0){
                mBinding?.readText?.text =
                        LocaleManager.getFormattedString(StringRes2.readCount,moment!!.read_count)
                mBinding?.readText?.visibility=View.VISIBLE
                return
            }
        }
        mBinding?.readText?.text = ""
        mBinding?.readText?.visibility=View.GONE
    }

    /**
     * With a null moment the read count is hidden and likes and comments fall back to their
     * labels.
     */
    fun bindData(moment: Moment?, position: Int, likeSVGAImageView: UiKitSVGAImageView?,
                 pageStat: String?, model: MomentCardView.PageModel?) {
        this.moment = moment
        this.position = position
        this.pageStat = pageStat
        this.likeSVGAImageView = likeSVGAImageView
        this.mModel = model
        setReads()
        setPraise()
        setComment()
    }

    /**
     * Same rule as setPraise but with a caller-given count; it does not resize the laud button.
     */
    fun refreshPraise(count: Int) {
        val s: String?
        s = if (count > 0) {
            (count).toString()
        } else{
            LocaleManager.getString2(StringRes2.like)
        }
        mBinding?.praiseText?.text = s
    }

    fun setTheme() {
        val style = ThemeColors
        // themeIndex 0 leaves the existing colours untouched. Otherwise the same colour goes to
        // the read text, the like text, the like icon tint and the comment text, and textColor
        // must be a string Color.parseColor accepts, or it throws.
        if (style.themeIndex > 0) {
            if (mBinding != null && mBinding?.readText != null) {
                mBinding?.readText?.setTextColor(Color.parseColor(style.textColor))
            }
            if (mBinding != null && mBinding?.praiseText != null) {
                mBinding?.praiseText?.setTextColor(Color.parseColor(style.textColor))
            }
            if (mBinding != null && mBinding?.likeIcon != null) {
                mBinding?.likeIcon?.setColorFilter(Color.parseColor(style.textColor))
            }
            if (mBinding != null && mBinding?.commentText != null) {
                mBinding?.commentText?.setTextColor(Color.parseColor(style.textColor))
            }
        }
    }
}
