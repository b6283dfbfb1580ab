/*
 * One row of a moment's comment list, built in code as a full-width MomentCommentView. Binding
 * runs in a fixed order: first the section title, then the start margin by reply level, then the
 * highlight background, and last the comment data through setView. Only the first row shows a
 * title, and only when a moment is set and showCommentTotal is true. A highlighted comment gets a
 * special background that reverts after 3000 ms. Its showHighlight flag is cleared after 300 ms.
 */
package com.alrivio.business.moment.ui.adapter

import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.business.moment.view.comment.MomentCommentView
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.feature.moment.common.bean.MomentComment
import app.locale2.LocaleManager
import moment.Dimens
import moment.Drawables
import moment.Ids
import moment.common.MomentLog
import moment.Strings
import app.ui.recycler.RecyclerItem

class MomentCommentAdapter(data: MomentComment, var moment: Moment?, var deleteCommentFromPage: String?, var pageStat: String?, var listener: MomentCommentView.CommentActionListener?, var showCommentTotal: Boolean) : RecyclerItem<MomentComment, RecyclerView.ViewHolder>(data) {

    override fun onCreateView(parent: ViewGroup): View? {
        // The row fills the list's width, as the moment cards do.
        return MomentCommentView(parent.context).apply { layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every helper below casts itemView to MomentCommentView, so any other view type stops
        // here.
        if (holder.itemView !is MomentCommentView) return
        doTitle(position, holder)
        doView(holder)
        doHighlight(holder, position)
        data?.let { comment ->
            val commentView = holder.itemView as MomentCommentView
            // The moment author's id is passed with the comment, along with the page and listener
            // values given to the constructor.
            commentView.setView(holder.itemView.context, comment, position, moment?.member?.id, deleteCommentFromPage, pageStat, listener)
        }
    }

    /**
     * 绘制高亮动画
     */
    private fun doHighlight(holder: RecyclerView.ViewHolder, position: Int) {
        val linearLayout = (holder.itemView as MomentCommentView).findViewById<View>(Ids.commentContent)
        // The view is recycled, so the plain background is restored first in case it still shows
        // another comment's highlight.
        linearLayout.setBackgroundResource(Drawables.commentBackground)
        if (data?.showHighlight == true) {
            linearLayout.setBackgroundResource(Drawables.commentHighlightBackground)
            // The highlight background is turned back to plain after 3000 ms.
            Handler().postDelayed({
                linearLayout.setBackgroundResource(Drawables.commentBackground)
            }, 3000)
            // The flag is cleared after 300 ms, so binds after that draw the plain background. A
            // rebind inside those 300 ms shows the highlight again and schedules new timers.
            Handler().postDelayed({
                data?.showHighlight = false
            }, 300)
        } else {
            linearLayout.setBackgroundResource(Drawables.commentBackground)
        }
    }


    /**
     * 设置CommentView的Margin值
     */
    private fun doView(holder: RecyclerView.ViewHolder) {
        val commentView = holder.itemView as MomentCommentView
        // Top-level comments (isOneLevel true) get the one-level margin. Replies, and rows with no
        // data, get the reply margin.
        commentView.resetMarginStart(commentView.context.resources.getDimensionPixelSize(if (data?.isOneLevel == true) Dimens.commentMarginOneLevel else Dimens.commentMarginReply))
    }

    /**
     * 设置评论标题
     */
    private fun doTitle(position: Int, holder: RecyclerView.ViewHolder) {
        val commentView = holder.itemView as MomentCommentView
        MomentLog.logger.info(MomentCommentAdapter::class.java.simpleName, "doTitle :: position = $position")
        // With no moment, or with totals turned off, the title is hidden on every row and the
        // position is not checked.
        if (moment == null || !showCommentTotal) {
            commentView.getCommentTitle()?.visibility = View.GONE
            return
        }
        // Only position 0 carries the header. Which text it shows depends on that first comment's
        // hot flag.
        if (position == 0) {
            var title = LocaleManager.getString(Strings.hotCommentsTitle)
            // Example: with hot false and comment_count 12, the formatted count title is used.
            // With count 0 or null, the no-comments title is used. With hot true, or no data, the
            // hot-comments title stays.
            if (data?.hot == false) {
                title = if ((moment?.comment_count ?: 0) > 0) {
                    commentView.context.getString(Strings.commentCountTitle, moment?.comment_count)
                } else {
                    LocaleManager.getString(Strings.noCommentsTitle)
                }
            }
            commentView.getCommentTitle()?.text = title
            commentView.getCommentTitle()?.visibility = View.VISIBLE
        } else {
            // Hidden on other rows because a recycled view may still show the title it had at
            // position 0.
            commentView.getCommentTitle()?.visibility = View.GONE
        }
    }

}
