/*
 * Renders one moment comment as a row: avatar, nickname, reply target, expandable text, date,
 * badges, a like button with its count, and "more"/"put away" links. setView is the only entry
 * point. It stores the comment, position, author id and callbacks, then runs the setters in a
 * fixed order. User actions go out through CommentActionListener: a click picks reply or
 * sub-comment, a long press opens a report/delete dialog whose delete calls the network, and like
 * results change the bound MomentComment in place. momentCacheLikeCount holds the like count the
 * button shows between binds, and it is reset only when a different comment object is bound.
 */
package com.alrivio.business.moment.view.comment

import analytics.AnalyticsApi
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.auth5.AuthManager
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.business.moment.databinding.MomentCommentItemBinding
import com.alrivio.core.common.api.enqueueResponse
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import com.alrivio.feature.moment.common.bean.MomentComment
import com.alrivio.feature.moment.common.bean.MomentV3Configuration
import com.alrivio.feature.moment.common.utils.MomentConfigUtil
import app.gift3.DensityUtil
import statistics.BaseEvent
import expandtext.ExpandStatus
import expandtext.LinkType
import app.image2.ImageLoader
import app.moment.callback.PraiseListener
import app.locale2.LocaleManager
import api.MomentApi
import api.RequestCallback
import app.ids.group2.DimenRes2
import app.ids.group2.DrawableRes2
import momentkit.IdRes2
import moment.common.MomentLog as MomentModule
import app.ids.group2.StringRes2
import app.client.NetworkManager
import app.analytics3.AnalyticsSdk
import app.router2.Router
import app.text.isNullish
import app.common2.ToastUtils.showResToast
import app.util5.dpToPx
import app.util5.isContextAlive

class MomentCommentView : LinearLayout {
    private val TAG = MomentCommentView::class.java.simpleName

    private var view: View? = null
    private var mBinding: MomentCommentItemBinding? = null
    private var mNickNameTv: TextView? = null
    private var mReplayll: View? = null
    private var mReplayNameTv: TextView? = null
    private var mComment: MomentComment? = null
    private var position = 0
    private var mAuthorId: String? = null
    private var isSelfMoment = false
    private var deleteCommentFromPage: String? = null
    private var listener: CommentActionListener? = null
    private var currentMember: Member? = null
    private var mPageStat: String? = null
    private var v3Configuration: MomentV3Configuration? = null
    /**
     * Read once when the view is built. It is used as both the width and the height of the like
     * button on every bind.
     */
    private val laudButtonSize = resources.getDimensionPixelSize(DimenRes2.laudButtonSize)
    private var recomId: String? = ""

    /**
     * -1 means the count has not been seeded yet. onPraiseChanged seeds it from like_count on the
     * first toggle, and setView sets it back to -1 only when a different comment instance arrives.
     */
    private var momentCacheLikeCount = -1


    /**
     * Returns the title view from the binding so a host can fill it. resetMarginStart moves the
     * same view. The binding is created in both constructors, so this is non-null once the view is
     * built.
     */
    fun getCommentTitle(): TextView? {
        return mBinding?.tvCommentTitle
    }

    /**
     * Callbacks the host implements. Each position argument is the value given to the latest
     * setView call.
     */
    interface CommentActionListener {
        fun onDelete(comment: MomentComment, position: Int)

        fun onReplyToComment(comment: MomentComment, position: Int, view: View?)
        fun onCommentToSubComment(
            comment: MomentComment,
            position: Int,
            view: View?
        )

        fun onClickMoreComment(comment: MomentComment?, position: Int)
        fun onClickPutAway(comment: MomentComment?, position: Int)

        /**
         * @param visibility View.VISIBLE, View.GONE,
         */
        fun onLoading(visibility: Int)
        fun onLaudComment(comment: MomentComment, position: Int)
    }

    /**
     * Both constructors run init, so the binding and the cached lookups exist before setView can
     * be called.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * Inflates the item layout with this view as its parent. It also reads the current member
     * once, so later dialog decisions compare against the member who was logged in when the view
     * was built.
     */
    private fun init() {
        mBinding = MomentCommentItemBinding.inflate(LayoutInflater.from(context), this, true)
        view = mBinding?.root
        currentMember = AuthManager.getMemberManager().currentMember
        v3Configuration = MomentConfigUtil.getV3Configuration()
        initView()
    }

    /**
     * These three views are looked up by id on the inflated root, not through binding properties.
     * Each stays null if its id is missing from the layout.
     */
    private fun initView() {
        view?.let {
            mNickNameTv = it.findViewById(IdRes2.tv_subject)
            mReplayll = it.findViewById(IdRes2.tv_reply)
            mReplayNameTv = it.findViewById(IdRes2.tv_reply_nick_name)
        }
    }

    /**
     * Sets the title's start margin and the content's start padding to the same value, with 8dp of
     * top and bottom padding. If the title's params are not LinearLayout params, the safe cast
     * skips the margin step and only the padding changes.
     */
    fun resetMarginStart(value: Int) {
        (mBinding?.tvCommentTitle?.layoutParams as? LinearLayout.LayoutParams)?.marginStart = value
        mBinding?.layoutContent?.setPaddingRelative(
            value,
            dpToPx(8),
            0,
            dpToPx(8),
        )
    }

    fun setRecomId(recomId: String?) {
        this.recomId = recomId
    }

    /**
     * The order of steps matters. The like cache is reset before setPraiseView reads it, and
     * setListener reads the fields stored above. Rebinding the same comment instance keeps the
     * cached like count. Binding a new instance clears it.
     */
    fun setView(
        context: Context, comment: MomentComment, position: Int,
        authorId: String?, deleteCommentFromPage: String?, pageStat: String?,
        listener: CommentActionListener?,
    ) {
        // This is an identity check, not equality. A fresh object with equal data still clears the
        // cache.
        if (mComment !== comment) momentCacheLikeCount = -1
        mComment = comment
        this.position = position
        mAuthorId = authorId
        // True only when an author id is given and it matches the logged-in user id. It decides
        // which options the dialog offers and whether a like also sets moment_author_like.
        isSelfMoment = authorId != null && AuthManager.getUserId() == authorId
        this.deleteCommentFromPage = deleteCommentFromPage
        this.listener = listener
        mPageStat = pageStat
        MomentModule.logger.d(TAG, "setView :: " +
            "commentView, authorId = $authorId, isSelfMoment = $isSelfMoment, position = $position\n" +
            "comment = $comment")
        setAvatarAndNickname(pageStat)
        setCommentContent()
        setDateView()
        mBinding?.tvAuthorLiked?.visibility = if (mComment?.moment_author_like == true) VISIBLE else GONE
        setPraiseView(pageStat)
        setMoreCommentButton()
        setListener()
    }

    /**
     * Hides the text view when the content is null or empty, but still sets "" so no old text
     * remains. The link and line-count callbacks only log. The expand/collapse callback writes the
     * state back into the comment, so it survives a rebind.
     */
    private fun setCommentContent() {
        mBinding?.tvContent?.visibility = if (TextUtils.isEmpty(mComment?.content)) GONE else VISIBLE
        mBinding?.tvContent?.setContent(mComment?.content ?: "")
        mBinding?.tvContent?.setEmojiconSize(DensityUtil.toPx(24F))

        mBinding?.tvContent?.setLinkClickListener { type, content, selfContent ->
            MomentModule.logger.i(TAG, "setCommentContent :: " +
                "OnLinkClickListener -> onLinkClickListener ::\ntype = $type, content = $content, selfContent = $selfContent")
            when (type) {
                LinkType.LINK_TYPE -> {

                }

                LinkType.MENTION_TYPE -> {

                }

                LinkType.SELF -> {

                }

                else -> {

                }
            }
        }
        mBinding?.tvContent?.setOnGetLineCountListener { lineCount, canExpand ->
            MomentModule.logger.i(TAG, "setCommentContent :: " + "OnGetLineCountListener -> onGetLineCount ::\n" +"canExpand = $canExpand")

        }
        // The state is stored on the bean, not the view. checkContentExpandState reads it on the
        // next bind to restore the expanded look.
        mBinding?.tvContent?.setExpandOrContractClickListener { statusType ->
            MomentModule.logger.i(TAG, "setCommentContent :: " + "ExpandOrContractClickListener -> onClick ::\n" +"statusType = $statusType")
            mComment?.isExpand = statusType == ExpandStatus.STATUS_EXPAND
        }
        checkContentExpandState()
    }


    /**
     * Only the expanded state is applied. When isExpand is false, no status call is made.
     */
    private fun checkContentExpandState() {
        val isExpand = mComment?.isExpand ?: false
        MomentModule.logger.i(TAG, "expandStatus :: isExpand = $isExpand")
        //如果是展开，设置展开查看更多
        if (isExpand) {
            mBinding?.tvContent?.setCurrStatus(ExpandStatus.STATUS_EXPAND)
        }
    }


    //id不为空且不为0，就说明可长按删除
    private fun setListener() {
        // A top-level comment goes to onCommentToSubComment when the host context is not a
        // FragmentActivity or the row is at position 0. Every other case goes to onReplyToComment.
        // For example, a top-level comment at position 3 inside a FragmentActivity takes the reply
        // path.
        mBinding?.layoutContent?.setOnClickListener { v: View? ->
            if (mComment == null) return@setOnClickListener
            if (mComment!!.isOneLevel && (context !is FragmentActivity || position == 0)) {
                listener?.onCommentToSubComment(mComment!!, position, mBinding?.layoutContent)
            } else {
                listener?.onReplyToComment(mComment!!, position, mBinding?.layoutContent)
            }
        }
        // Long press opens the menu only when the comment has an id and then consumes the event.
        // Otherwise returning false leaves the event unconsumed.
        mBinding?.layoutContent?.setOnLongClickListener { v: View? ->
            if (!TextUtils.isEmpty(mComment?.id)) {
                showOperationDialog(context, mComment!!)
                return@setOnLongClickListener true
            }
            false
        }
        // The like button is visible in both branches. An id that is empty or the literal "0" only
        // turns off its clickability and the container's click and long-click flags.
        if (!TextUtils.isEmpty(mComment?.id) && mComment?.id != "0") {
            mBinding?.laudButton?.setClickable(true)
            mBinding?.laudButton?.visibility=VISIBLE
            mBinding?.commentContainer?.setClickable(true)
            mBinding?.commentContainer?.setLongClickable(true)
        }else{
            mBinding?.laudButton?.setClickable(false)
            mBinding?.laudButton?.visibility=VISIBLE
            mBinding?.commentContainer?.setClickable(false)
            mBinding?.commentContainer?.setLongClickable(false)
        }
    }


    /**
     * Deletes one comment on the server. An empty id stops here with a toast, before any loading
     * callback fires, so no VISIBLE is sent without a matching GONE.
     */
    private fun deleteComment(context: Context, comment: MomentComment) {
        MomentModule.logger.i(TAG, "deleteComment ::\ncomment = $comment")
        if (TextUtils.isEmpty(comment.id)) {
            showResToast(StringRes2.comment_id_empty)
            return
        }
        listener?.onLoading(View.VISIBLE)
        val apiService = NetworkManager.createService(MomentApi::class.java)
        // Every outcome first sends GONE to onLoading, whether or not the context is still alive,
        // so the host's loading state is always cleared.
        apiService.deleteMomentComment(comment.id).enqueueResponse(true) {
            onSuccess { _, _ ->
                listener?.onLoading(View.GONE)
                // If the screen has gone away by the time the response arrives, the success toast
                // and onDelete are skipped. The server-side delete has already happened.
                if (!context.isContextAlive()) return@onSuccess
                showResToast(StringRes2.delete_comment_success)
                listener?.onDelete(comment, position)
            }
            onError { _, _ ->
                listener?.onLoading(View.GONE)
                context.isContextAlive()
            }
            onFailure { _, _ ->
                listener?.onLoading(View.GONE)
                context.isContextAlive()
            }
        }
    }

    /**
     * Builds a fresh dialog on each long press. The click callback matches the clicked label
     * against the localized strings, so the texts set below must come from the same getString2
     * calls. Options: someone else's comment on the viewer's own moment gets delete and report.
     * Someone else's comment elsewhere gets report only. The viewer's own comment gets delete only
     * if allow_delete is true. Otherwise no text is set.
     */
    private fun showOperationDialog(context: Context, comment: MomentComment) {
        val deleteDialog = DeleteCommentBottomDialog(context, DeleteCommentBottomDialog.OnTextClickListener { text: String? ->
            when (text) {
                LocaleManager.getString2(StringRes2.comment_report) -> { // 举报
                    // Opens the report screen for this comment. The member, moment and comment ids
                    // are passed along, with report_source "1" and category "comment".
                    val builder = Router.route("/feedback/report_center")
                        .addParameter("member_id", comment.member?.id)
                        .addParameter("report_source", "1")
                        .addParameter("is_cupid", comment.member?.is_matchmaker)
                        .addParameter("report_source_id", comment.moment_id)
                        .addParameter("report_content_category", "comment")
                        .addParameter("report_meta_id", comment.id)
                    builder.build()
                }
                LocaleManager.getString2(StringRes2.comment_delete) -> { // 删除
                    deleteComment(context, comment)
                }
            }
        })
        // The dialog is shown first and its texts are filled in afterwards.
        deleteDialog.show()
        if (currentMember?.id != comment.member?.id) {
            MomentModule.logger.i(TAG, "showOperationDialog :: isSelfMoment = $isSelfMoment")
            if (isSelfMoment) {
                deleteDialog.setFirstText(LocaleManager.getString2(StringRes2.comment_delete))
                    .setSecondText(LocaleManager.getString2(StringRes2.comment_report))
            } else {
                deleteDialog.setFirstText(LocaleManager.getString2(StringRes2.comment_report))
            }
        } else {
            if (currentMember?.id == comment.member?.id && comment.allow_delete) {
                deleteDialog.setFirstText(LocaleManager.getString2(StringRes2.comment_delete))
            }
        }
    }


    /**
     * The reply row is shown only when the replied member has a non-empty nickname, and that
     * nickname is shown in it. Layout adjustment, the author-comment badge, the avatar image and
     * the avatar click handler are updated even when the comment has no member.
     */
    private fun setAvatarAndNickname(statPage: String?) {
        val member = mComment?.member
        if (member != null) {
            val isMan = member.isMale()
            val repliedNickName = if (mComment?.replied_member != null) mComment?.replied_member?.nickname else null
            if (TextUtils.isEmpty(repliedNickName)) {
                mReplayll?.let {
                    hide(it)
                }
            } else {
                mReplayll?.let {
                    show(it)
                }
                mReplayNameTv?.text = if (mComment?.replied_member != null) mComment?.replied_member?.nickname else null
            }
            mNickNameTv?.text = member.nickname
        } else {
            mBinding?.tvMemberName?.text = ""
        }
        // Runs before the avatar image is loaded, so the avatar already has its final size.
        adjustContentLayoutParams()
        mBinding?.tvAuthorComment?.visibility = if (mComment?.commented_by_moment_author == true) VISIBLE else GONE
        // Falls back to the default avatar drawable when either the member id or the avatar URL is
        // nullish. Otherwise it loads the URL with a placeholder.
        if (isNullish(member?.id) || isNullish(member?.avatar_url)) {
            ImageLoader.loadResourceWithDefaults(mBinding?.ivAvatar, DrawableRes2.avatar_default, DrawableRes2.avatar_placeholder, true)
        } else {
            val url = member?.avatar_url ?: ""
            ImageLoader.loadUrlWithDefaults(mBinding?.ivAvatar, url,
                DrawableRes2.avatar_placeholder, true)
        }
        // The click handler is always installed, but it only routes to the member page when the
        // comment has a member.
        mBinding?.ivAvatar?.setOnClickListener {
            member?.let {
                Router.route("/member/info")
                    .addParameter("id", member.id)
                    .addParameter("from_tag", "MomentCommentView202")
                    .build()
            }
        }
    }

    /**
     * 根据是否是一级评论，调整内容、日期、作者点赞标记的marginStart及头像大小
     */
    private fun adjustContentLayoutParams() {
        // margin1 is the avatar size, not a margin: firstLevelMargin for top-level comments and
        // subLevelAvatarSize for replies. margin2 and margin3 are the start margins for content,
        // date and the author-liked badge at each level.
        var margin1 = resources.getDimensionPixelSize(DimenRes2.firstLevelMargin)
        val margin2 = resources.getDimensionPixelSize(DimenRes2.startMargin)
        val margin3 = resources.getDimensionPixelSize(DimenRes2.subLevelMargin)
        (mBinding?.tvContent?.layoutParams as? ConstraintLayout.LayoutParams)?.marginStart = margin2
        (mBinding?.tvDate?.layoutParams as? LinearLayout.LayoutParams)?.marginStart = margin2
        (mBinding?.tvAuthorLiked?.layoutParams as? LinearLayout.LayoutParams)?.marginStart = margin2
        // A null comment makes this comparison false, so a missing bean is laid out as a top-level
        // comment.
        if (mComment?.isOneLevel == false) {
            // 二级评论使用二级头像大小和间距
            margin1 = resources.getDimensionPixelSize(DimenRes2.subLevelAvatarSize)
            (mBinding?.tvContent?.layoutParams as? ConstraintLayout.LayoutParams)?.marginStart = margin3
            (mBinding?.tvDate?.layoutParams as? LinearLayout.LayoutParams)?.marginStart = margin3
            (mBinding?.tvAuthorLiked?.layoutParams as? LinearLayout.LayoutParams)?.marginStart = margin3
        }
        // Width and height are the same value, so the avatar stays square at either level.
        mBinding?.ivAvatar?.apply {
            layoutParams.width = margin1
            layoutParams.height = margin1
        }
    }

    /**
     * With no moreCommentBtnText, the label goes back to the default string while it is hidden.
     * That keeps no text from an earlier comment.
     */
    private fun setMoreCommentButton() {
        if (TextUtils.isEmpty(mComment?.moreCommentBtnText)) {
            mBinding?.tvMoreComment?.text = context.getString(StringRes2.comment_view_more)
            mBinding?.ivMoreComment?.visibility = GONE
            mBinding?.tvMoreComment?.visibility = GONE
        } else {
            mBinding?.tvMoreComment?.text = mComment?.moreCommentBtnText
            mBinding?.ivMoreComment?.visibility = VISIBLE
            mBinding?.tvMoreComment?.visibility = VISIBLE
        }
        // The handler is replaced on every bind, so it always reports the current comment and
        // position.
        mBinding?.tvMoreComment?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onClickMoreComment(mComment, position)
            }
        })
        if (TextUtils.isEmpty(mComment?.putAwayBtnText)) {
            mBinding?.ivPutAway?.visibility = GONE
            mBinding?.tvPutAway?.visibility = GONE
        } else {
            mBinding?.tvPutAway?.text = mComment?.putAwayBtnText
            mBinding?.ivPutAway?.visibility = VISIBLE
            mBinding?.tvPutAway?.visibility = VISIBLE
        }
        mBinding?.tvPutAway?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onClickPutAway(mComment, position)
            }
        })
        // The whole container hides only when both button texts are empty.
        mBinding?.layoutMoreComment?.visibility =
            if (TextUtils.isEmpty(mComment?.moreCommentBtnText) && TextUtils.isEmpty(mComment?.putAwayBtnText)) GONE else VISIBLE
    }

    /**
     * Skips the rebind when the cache has been seeded and equals like_count, leaving the button
     * and label as they are. For example, like_count 5 with cache -1 goes through. Cache 6 against
     * a like_count of 6 returns early.
     */
    private fun setPraiseView(statPage: String?) {
        if (mComment != null && momentCacheLikeCount == mComment?.like_count) {
            return
        }
        mBinding?.laudButton?.setButtonSize(laudButtonSize, laudButtonSize)
        mBinding?.laudButton?.setCommentView(context, mComment, statPage, laudListener, object : PraiseListener {
            override fun onPraiseChanged(isDoPraise: Boolean) {
                // Seeding here means the first toggle counts from the server value. For example,
                // like_count 4 and a like give 5.
                if (momentCacheLikeCount == -1) momentCacheLikeCount = mComment?.like_count ?: 0
                if (isDoPraise) {
                    momentCacheLikeCount++
                } else {
                    momentCacheLikeCount--
                    if (momentCacheLikeCount < 0) momentCacheLikeCount = 0
                }
                // A count of 0 shows as an empty label, not "0".
                mBinding?.tvLaudCount?.text =
                    if (momentCacheLikeCount == 0) "" else momentCacheLikeCount.toString() + ""
            }
        }, DrawableRes2.ic_comment_laud, false)
        // When the bind goes through, the label shows the server like_count, again blank for 0.
        mBinding?.tvLaudCount?.text = if ((mComment?.like_count ?: 0) == 0) "" else (mComment?.like_count.toString() + "")
    }

    /**
     * Reports the result of the like request that the button starts. It is passed to the button on
     * every bind that goes through setPraiseView.
     */
    private val laudListener: RequestCallback<MomentComment> = object : RequestCallback<MomentComment> {
        override fun onStart() {}
        // Flips the bean using the old is_like. For example, is_like false with like_count 4
        // becomes true with 5, and true with 0 becomes false with 0 because of the clamp.
        override fun onSuccess(data: MomentComment?) {
            if (mComment != null) {
                val likeCount = mComment?.like_count ?: 0
                mComment?.like_count = if (mComment?.is_like ?: false) {
                    likeCount - 1
                } else {
                    likeCount + 1
                }
                if ((mComment?.like_count ?: 0) < 0) {
                    mComment?.like_count = 0
                }
                mComment?.is_like = !mComment!!.is_like
                // Only when the viewer owns the moment does their like also set the "liked by
                // author" flag.
                if (isSelfMoment) {
                    mComment?.moment_author_like = mComment?.is_like ?: false
                }
                // The host gets the bean after it has been changed.
                listener?.onLaudComment(mComment!!, position)
                // Analytics are sent only for the page stat "MomentCommentSheetDialog", and only
                // if the analytics plugin is registered.
                if (mPageStat == "MomentCommentSheetDialog") {
                    val plugin = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
                    if (plugin != null) {
                        val event = BaseEvent("mutual_click_template")
                            .put("\$title", "full_moment_detail")
                            .put("\$element_content", "likes")
                            .put("mutual_click_is_success", true)
                            .put("attachment_id", mComment?.moment_id.toString())
                        plugin.handleEvent(event)
                    }
                }

            }
        }

        // Shares the host's loading callback with delete, so a finished like request also sends
        // GONE.
        override fun onFinish() {
            listener?.onLoading(View.GONE)
        }

        override fun onError(err: String?) {
            // The cached count is stepped back by one and clamped at zero. mComment itself is left
            // unchanged, because only onSuccess edits it.
            resetMomentLikeCount()
            // Same event as on success, with mutual_click_is_success set to false.
            if (mPageStat == "MomentCommentSheetDialog") {
                val plugin = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
                if (plugin != null) {
                    val event = BaseEvent("mutual_click_template")
                        .put("\$title", "full_moment_detail")
                        .put("\$element_content", "likes")
                        .put("mutual_click_is_success", false)
                        .put("attachment_id", mComment?.moment_id.toString())
                    plugin.handleEvent(event)
                }
            }
        }
    }

    /**
     * 点赞请求失败，需要把 [momentCacheLikeCount] 还原
     */
    private fun resetMomentLikeCount() {
        // Stepping back undoes the change done in onPraiseChanged; is_like still holds the state
        // before the request. The clamp keeps a count that was never seeded (-1) or was already 0 at 0.
        if (mComment?.is_like == true) momentCacheLikeCount++ else momentCacheLikeCount--
        if (momentCacheLikeCount < 0) {
            momentCacheLikeCount = 0
        }
        // For example, like_count 4 and is_like false: a like makes the cache 5, and a failure
        // brings it back to 4, shown as "4".
        mBinding?.tvLaudCount?.text =
            if (momentCacheLikeCount == 0) "" else momentCacheLikeCount.toString() + ""
    }

    /**
     * An empty created_at hides the date and clears its text. Otherwise the value is placed into
     * the comment_created_at format string as it is.
     */
    private fun setDateView() {
        if (mBinding?.tvDate != null) {
            if (TextUtils.isEmpty(mComment?.created_at)) {
                mBinding?.tvDate?.visibility = GONE
                mBinding?.tvDate?.text = ""
            } else {
                mBinding?.tvDate?.visibility = VISIBLE
                mBinding?.tvDate?.text = context.getString(StringRes2.comment_created_at, mComment?.created_at)
            }
        }
    }
}
