/*
 * Shows a moment card's footer: read count, like count, comment count and the row of buttons under
 * them. bindData stores the moment and the page context, then sets the reads, likes and comments
 * and aligns the button row, in that order. After that, refreshPraise can update only the like
 * count text, and setTheme recolors the texts and the icon. Any count of zero or less shows as
 * empty text, not "0".
 */
package com.alrivio.business.moment.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import app.auth5.AuthManager
import com.alrivio.business.moment.databinding.MomentCardFooterBinding
import com.alrivio.core.uikit.view.UiKitSVGAImageView
import com.alrivio.feature.moment.common.bean.Moment
import app.locale2.LocaleManager
import app.ids.group2.DimenRes2
import app.ids.group2.StringRes2
import app.theme.ThemeColors

class MomentCardFooterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var moment: Moment? = null
    /**
     * Stays -1 until bindData supplies a position.
     */
    private var position: Int = -1
    private var likeSVGAImageView: UiKitSVGAImageView? = null
    private var pageStat: String? = null
    private var mModel: MomentCardView.PageModel? = null
    /**
     * Read once at construction; setPraise uses it as both the width and the height of the laud
     * button.
     */
    private val laudButtonSize = resources.getDimensionPixelSize(DimenRes2.laudButtonSize)
    private var mBinding: MomentCardFooterBinding? =
        null
    init {
        // attachToRoot is true, so the inflated layout becomes a direct child of this FrameLayout.
        mBinding = MomentCardFooterBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    /**
     * Every displayed count comes from the moment passed here; isMe null is treated the same as
     * false.
     */
    fun bindData(
        moment: Moment?,
        position: Int,
        likeSVGAImageView: UiKitSVGAImageView?,
        pageStat: String?,
        model: MomentCardView.PageModel?,
        isMe: Boolean? = false
    ) {
        this.moment = moment
        this.position = position
        this.pageStat = pageStat
        this.likeSVGAImageView = likeSVGAImageView
        this.mModel = model
        setReads()
        setPraise()
        setComment()
        setButtonLocation(isMe)
    }

    fun refreshPraise(count: Int) {
        val countStr = StringBuilder()
        countStr.append("refreshPraise count =").append(count)
        // Example: count 3 shows "3", while 0 or -1 clears the text.
        val mPraiseCountStr = if (count > 0) {
            count.toString()
        } else {
            ""
        }
        val mPraise = mBinding?.praiseCount
        mPraise?.text= mPraiseCountStr
    }

    val binding: MomentCardFooterBinding?
        get() = mBinding

    fun setTheme(){
        // Only a theme index above zero recolors; at 0 the layout's own colors stay.
        // Color.parseColor throws IllegalArgumentException if textColor is not a parseable color
        // string.
        if(ThemeColors.themeIndex>0){
            mBinding?.readCount?.setTextColor(Color.parseColor(ThemeColors.textColor))
            mBinding?.praiseCount?.setTextColor(Color.parseColor(ThemeColors.textColor))
            mBinding?.footerIcon?.setColorFilter(Color.parseColor(ThemeColors.textColor))
            mBinding?.commentCount?.setTextColor(Color.parseColor(ThemeColors.textColor))
        }
    }
    private fun setButtonLocation(isMe: Boolean?) {
        if (isMe == true) {
            mBinding?.footerButtons?.gravity = Gravity.END
        } else {
            mBinding?.footerButtons?.gravity = Gravity.START
        }
    }

    private fun setComment() {
        var mCommentCountStr = ""
        // Empty comment text uses 13sp; a real number uses 12sp, so 5 comments shows "5" at 12sp.
        var mCommentSize = 13.0f
        if ((moment?.comment_count ?: 0) > 0) {
            mCommentCountStr = moment?.comment_count.toString()
            mCommentSize = 12.0f
        }
        val mComment = mBinding?.commentCount
        mComment?.text=mCommentCountStr
        val mTextComment = mBinding?.commentCount
        mTextComment?.textSize=mCommentSize
    }

    private fun setPraise() {
        var mPraiseCountStr = ""
        if ((moment?.like_count ?: 0) > 0) {
            mPraiseCountStr = moment?.like_count.toString()
        }
        val mPraise = mBinding?.praiseCount
        mPraise?.text=mPraiseCountStr
        val mAnimationView = mBinding?.laudButton
        mAnimationView?.setButtonSize(laudButtonSize, laudButtonSize)
    }

    /**
     * 阅读量
     */
    private fun setReads() {
        // The read count shows only for the current user's own moment with read_count above zero;
        // the early return keeps it visible.
        if (moment != null && moment!!.isCurrMemberMoment(AuthManager.getUserId())) {
            moment?.apply {
                if (read_count > 0) {
                    val mRead = mBinding?.readCount
                    mRead?.setText(LocaleManager.getFormattedString(StringRes2.readCountText, read_count))
                    mRead?.visibility = VISIBLE
                    return
                }
            }
        }
        // In every other case the text is cleared and the view is set to GONE, so a rebind cannot
        // keep the last moment's count.
        val mRead = mBinding?.readCount
        mRead?.setText("")
        mBinding?.readCount?.visibility = GONE

    }
}
