/*
 * Shows one preview comment under a moment card as a two-colour "nickname:  content" line, with a
 * formatted total comment count. bindData stores its arguments and decides visibility. The comment
 * text views are filled only on the branch that shows the view.
 */
package com.alrivio.business.moment.view

import app.ids.group2.LayoutRes2
import app.ids.group2.ResourceIdsGroup2
import app.ids.group2.StringRes2
import app.locale2.LocaleManager

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.AttrRes

import com.alrivio.feature.moment.common.bean.Moment

class MomentCardCommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr) {
    private var moment: Moment? = null
    private var mModel: MomentCardView.PageModel? = null
    private var position: Int = -1
    private var pageStat: String? = null

    init {
        inflate(context, LayoutRes2.momentCardComment, this)
    }

    private fun setComment() {
        // A nickname longer than five characters is cut: "abcdefgh" becomes "abcde...:", while
        // "abc" becomes "abc:".
        val commentNickLength = moment?.comment?.member?.nickname?.length?:0
        val commentName = StringBuilder().let {
            if (commentNickLength>5) {
                it.append(moment?.comment?.member?.nickname?.substring(0,5)).append("...:").toString()
            } else {
                it.append(moment?.comment?.member?.nickname).append(":").toString()
            }
        }
        // The two leading spaces separate the name from the comment body inside one string.
        val commentText = "  ${moment?.comment?.content}"
        val commentSpan = SpannableString(commentName + commentText)
        // The span ends are exclusive. With the name "abc:" (length 4), the first colour covers
        // [0,4) and the second covers [4, 4 + text length).
        commentSpan.setSpan(
            ForegroundColorSpan(Color.parseColor("#B241FF")),
            0,
            commentName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        commentSpan.setSpan(
            ForegroundColorSpan(Color.parseColor("#303030")),
            commentName.length,
            (commentName.length + commentText.length),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val tvDes = findViewById<TextView>(ResourceIdsGroup2.commentContent)
        tvDes?.text = commentSpan
    }

    private fun setCommentMoreCount() {
        val tvCount = findViewById<TextView>(ResourceIdsGroup2.commentCount)
        tvCount?.run {
            // A missing count is formatted as 0.
            text = LocaleManager.getFormattedString(StringRes2.commentMoreCount,moment?.comment_count?:0)
        }
    }

    fun bindData(
        moment: Moment?,
        position: Int,
        pageStat: String?,
        model: MomentCardView.PageModel?
    ) {
        this.moment = moment
        this.position = position
        this.pageStat = pageStat
        this.mModel = model
        // The view is shown only on the "page_close_friend_list" page, when a comment exists and
        // the count check passes. When it is hidden the text views are not touched, so they keep
        // earlier content.
        visibility = if (moment?.comment != null && (moment.comment_count) ?: 0 > 0 && pageStat == "page_close_friend_list") {
            setComment()
            setCommentMoreCount()
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
