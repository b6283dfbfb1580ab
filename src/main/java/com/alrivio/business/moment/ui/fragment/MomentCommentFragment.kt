/*
 * Shows the comment list for one moment: an optional moment card header, a one-time delete hint
 * header, then each first-level comment followed by its replies, all kept in one flat list.
 * onCreateView reads the arguments and builds a UiKitRecyclerViewPage with this fragment as the
 * ListDataSource, so the page asks getDataObservable for rows and getItemType for their adapters.
 * sortOneLevelToList flattens each server page and puts the "more replies" button text on the last
 * row of each group. Adapter callbacks (reply, load more, put away, delete, like) and EventBus
 * events (sent comment, moment changed) then change mUiPage.dataList in place and notify the
 * adapter. State shared across these paths includes mMoment, the pending reply target and its
 * position, and the keyboard scroll offset that onResume undoes. Subscribers are registered in
 * onCreate and unregistered in onDestroy.
 */
package com.alrivio.business.moment.ui.fragment

import app.auth5.AuthManager
import analytics.AnalyticsApi
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.MomentApi
import app.errorhandling.ApiErrorHandler
import app.util5.AppUtils
import com.alrivio.business.moment.bean.NoMoreDataBean
import com.alrivio.business.moment.databinding.MomentFragmentCommentBinding
import com.alrivio.business.moment.ui.adapter.DeleteCommentHintAdapter
import com.alrivio.business.moment.ui.adapter.MomentCommentAdapter
import com.alrivio.business.moment.ui.adapter.MomentDetailType
import com.alrivio.business.moment.ui.adapter.NoMoreDataAdapter
import com.alrivio.business.moment.ui.adapter.TitleHeaderAdapter
import com.alrivio.business.moment.utils.MomentUtils
import com.alrivio.business.moment.utils.StringUtil2
import com.alrivio.business.moment.view.MomentCardView
import com.alrivio.business.moment.view.comment.MomentCommentView
import com.alrivio.core.common.api.enqueueResponse
import com.alrivio.core.uikit.view.recycleview.UiKitRecyclerViewPage
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.feature.moment.common.bean.MomentComment
import com.alrivio.feature.moment.common.bean.MomentMember
import com.alrivio.feature.moment.common.bean.VideoInfo
import app.event.EventBusHelper
import app.locale2.LocaleManager
import app.moment.callback.MomentActionListener as MomentCommentFragmentCallback
import momentchange.MomentChangedEvent
import events.RefreshEvent
import events.MomentCommentEvent
import app.ids.group2.AnalyticsTags
import app.ids.group2.StringRes2
import app.moment.MomentDurationRecord
import app.moment.ReplyOrCommentEvent
import app.client.NetworkManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.list.ListDataSource
import app.ui.UiCallback
import io.reactivex.Observable
import schedulers.IoSchedulers
import app.analytics3.AnalyticsSdk
import app.recommend.RecommendContextProvider
import app.ui.recycler.RecyclerItem
import app.tracking3.PageStayReport
import app.tracking3.ReportEvent
import app.navigation.NavExtra
import app.router2.Router
import format.DataFormat
import statistics.BaseEvent
import statistics.DurationEvent
import app.storage.mmkv.StorageManager
import app.text.isNullish
import app.queue.ThreadUtils
import app.common2.ToastUtils
import app.tracking2.AnalyticsReporter
import analytics2.AnalyticsTracker
import app.video.fullscreen.VideoPlayerManager

/**
 *   评论列表页面
 */
class MomentCommentFragment : Fragment(), ListDataSource, MomentCommentView.CommentActionListener,
    MomentDetailType.MomentActionListener {

    /**
     * Used as the log tag and as the default video manager key. It equals the class simple name,
     * which is also the fromPage value that sent-comment events must carry.
     */
    private val TAG = MomentCommentFragment::class.java.simpleName

    /**
     * The binding is inflated once and kept, so a second onCreateView call on the same instance
     * reuses it and does not run initView again.
     */
    var mView: MomentFragmentCommentBinding? = null
    /**
     * Owns the data rows. Indexes into dataList exclude headers, so adapter positions are the data
     * index plus adapter.headerCount.
     */
    var mUiPage: UiKitRecyclerViewPage? = null
    /**
     * Told about every local send or delete through onMomentChanged, and asked to refresh through
     * onRefresh when this moment is deleted.
     */
    private var mCallback: MomentCommentFragmentCallback? = null
    /**
     * Set to the hosting activity in onCreate. Several actions check it for null before touching
     * the UI.
     */
    var mContext: Context? = null
    /**
     * Only created when the show_moment_card argument is true. Its presence also gates the
     * post-load title scroll and the video release in onDestroy.
     */
    private var mMomentHeadType: MomentDetailType? = null

    /**
     * 是否有开启高亮
     */
    private var mShowedHighlight = false

    /**
     * 当前要回复的评论
     */
    private var mReplyToComment: MomentComment? = null

    /**
     * 当前要回复评论在列表的位置
     */
    private var mReplyToCommentPosition: Int = -1

    /**
     * The row view tapped to start a reply. getScrollOffsetY measures it to find how much list
     * space is left below it, and onResume clears it after scrolling back.
     */
    private var mClickedView: View? = null
    /**
     * Distance scrolled to keep the reply target above the keyboard. onResume scrolls back by the
     * negated value and then resets it to 0.
     */
    private var mScrollOffsetY: Int = 0

    private var mShouldScroll: Boolean = false
    private var mToPosition: Int = 0

    /**
     * 是否有删除后的momet
     */
    private var mDeletedMoment = false

    /**
     * The moment being shown. setMoment replaces it with server or event copies but carries over
     * fields that were set locally.
     */
    var mMoment: Moment? = null
    /**
     * Comment to jump to. It is sent with both the root-comment and reply requests, and
     * checkShowHighlightBean compares it against the first loaded comment.
     */
    var mCommentId: String? = null
    /**
     * The value "MomentCommentSheetDialog" turns on extra click and reply analytics and is passed
     * to TitleHeaderAdapter and MomentCommentAdapter.
     */
    var mIsFrom: String? = null
    /**
     * Passed to every MomentCommentAdapter. The delete_comment_from_page argument overrides it,
     * and this literal is used when that argument is absent.
     */
    var mDeleteCommentFromPage: String = "旧动态详情"

    /**
     * Kept so the hint's own click listener can remove this exact header.
     */
    private var mDeleteCommentHintType: DeleteCommentHintAdapter? = null
    /**
     * Page name put into the recommendation ReportEvent. When it is empty, "dt_blog" is used
     * instead.
     */
    var dotPage: String? = null

    /**
     * recomId and ext5 fill mMoment.recomId and exptRecomId whenever a replaced moment arrives
     * without them. rid is only added to the ReportEvent.
     */
    var recomId: String? = null
    var rid: String? = null
    var ext5: String? = null

    /**
     * Captured from mMoment in initView. onResume writes it back onto mMoment and tracks the page
     * view with it, or with "moment_detail" when it is null.
     */
    private var mSensorType: String? = null
    /**
     * Passed to the header and sent as come_from to the media preview routes.
     */
    private val mPageStat: String = "page_moment_detail"
    /**
     * Replaced with the comment-only title when no moment card is shown. It is only read by the
     * onPause log line.
     */
    private var mPageTitle: String = "旧动态详情"

    /**
     * Restarted in onResume and ended in onPause, where it is wrapped in a MomentDurationRecord
     * together with the moment's tracking fields.
     */
    private val mBrowseEvent = DurationEvent("moment_detail_view", "view_duration")

    /**
     * Recommendation stay timer: resetTimer in onResume, finish in onPause.
     */
    private val mRecomDurationEvent = PageStayReport()

    /**
     * The first "more" fetch shows at most this many replies. A later fetch that returns fewer
     * than MORE_OTHER_PAGE_COUNT is treated as the last page (see sortTwoLevelToList).
     */
    private val MORE_FIRST_PAGE_COUNT = 3
    private val MORE_OTHER_PAGE_COUNT = 10

    /**
     * Key for VideoPlayerManager pause and resume. onCreate rebuilds it as the activity simple
     * name plus TAG, so this page keys its videos per hosting activity.
     */
    private var mVideoManagerKey = TAG

    /** 其他页面传入的参数**/
    var mShowMomentCard: String? = null
    /**
     * These flags arrive as strings and are read through StringUtil2.getBooleanOrDefault. Their
     * combination decides whether the total label or the bottom input box inside rows is shown.
     */
    var mShowCommentTotal: String? = null
    var mCommentTotalScroll: String? = null
    /**
     * Passed only to the moment card header. It falls back to RECOMMEND_MOMENT when the argument
     * is missing or of another type.
     */
    var mModel: MomentCardView.PageModel = MomentCardView.PageModel.RECOMMEND_MOMENT
    /**
     * When true, the first successful load scrolls the header out of view. The field is then set
     * to "false" so this happens only once.
     */
    var mScrollToTitlePosition: String? = null
    var mJumpId: String? = null

    /**
     * Added to the RecyclerView only inside initRecyclerView, so setOnScrollListener must be
     * called before the view is created.
     */
    private var onScrollListener: RecyclerView.OnScrollListener? = null


    /**
     * 回复评论成功操作
     */
    private fun notifyViewWithSendComment(event: MomentCommentEvent?) {
        // An event without a comment changes nothing, not even the counts or the reply target.
        val sentComment = event?.comment ?: return
        var addPosition = -1
        //评论列表中更新的comment
        var currCommentWithoutChild: MomentComment? = null
        // With no reply target, or when StringUtil2.isValidId accepts both the target's id and
        // parent_id, the sent comment is handled as a new first-level comment: it goes to the top
        // of the list, is stored as mMoment.comment, and is tracked.
        if (mReplyToComment == null || (StringUtil2.isValidId(mReplyToComment?.id)
                    && StringUtil2.isValidId(mReplyToComment?.parent_id))
        ) {
            notifyCommentListSetCreate(sentComment)
            mMoment?.comment = sentComment
            handleMomentCommentSensor(event.moment)
        } else if (checkIsSameComment(mReplyToComment, mReplyToCommentPosition)) {
            var isSameParent = false
            val dataList = mUiPage?.dataList
            if (!dataList.isNullOrEmpty()) {
                // Scans for the group of rows that share the target's parent_id, meaning the
                // first-level comment and the replies laid out after it. The first non-matching
                // row after that group is the insertion point.
                for (position in dataList.indices) {
                    val comment = dataList[position]
                    if (comment is MomentComment) {
                        AnalyticsTags.businessMomentTag.d(TAG, "notifyViewWithSendComment :: 相等 mReplyToComment id =${mReplyToComment?.id}" +
                                ", replayParentId = ${mReplyToComment?.parent_id}, commentId = ${comment.id}" +
                                ", commentParentId = ${comment.parent_id}, comment.isOneLevel =${comment.isOneLevel}" +
                                "mReplyToComment replied_member = ${mReplyToComment?.replied_member}" +
                                " mReplyToComment nickname =${mReplyToComment?.member?.nickname} comment nickname = " +
                                "${comment.member?.nickname}, index = $position")
                        // In a matching row, a first-level comment gets its comment_count raised.
                        // A reply row instead copies the target's nickname into the new comment's
                        // replied_member, so it renders as a reply to that person.
                        if (comment.parent_id == mReplyToComment?.parent_id) {
                            isSameParent = true
                            currCommentWithoutChild = comment
                            if (comment.isOneLevel) {
                                comment.comment_count += 1
                            } else {
                                if (sentComment.replied_member != null) {
                                    sentComment.replied_member!!.nickname = mReplyToComment?.member?.nickname
                                } else {
                                    val mr = MomentMember()
                                    mr.nickname = mReplyToComment?.member?.nickname
                                    sentComment.replied_member = mr
                                }
                            }

                            //将插入点放在最后一个
                            if (position == dataList.lastIndex) {
                                addPosition = position + 1
                            }
                        } else if (isSameParent) {
                            AnalyticsTags.businessMomentTag.d(TAG, "notifyViewWithSendComment :: 不相等 mReplyToComment replied_member = " +
                                    "${mReplyToComment?.replied_member}, mReplyToComment nickname =${mReplyToComment?.member?.nickname}" +
                                    ", comment nickname = ${comment.member?.nickname}, index = $position")
                            if (sentComment.replied_member != null) {
                                sentComment.replied_member!!.nickname = mReplyToComment?.member?.nickname
                            } else {
                                val mr = MomentMember()
                                mr.nickname = mReplyToComment?.member?.nickname
                                sentComment.replied_member = mr
                            }
                            addPosition = position
                            break
                        }
                    }
                }
                //如果二级评论数量多，有折叠信息，需要转到sentComment
                sentComment.moreCommentBtnText = currCommentWithoutChild?.moreCommentBtnText
                sentComment.putAwayBtnText = currCommentWithoutChild?.putAwayBtnText
                sentComment.isLoadMoreFirstPage = currCommentWithoutChild?.isLoadMoreFirstPage ?: false
                currCommentWithoutChild?.moreCommentBtnText = null
                currCommentWithoutChild?.putAwayBtnText = null
                currCommentWithoutChild?.isLoadMoreFirstPage = false
            }
            // If no group was found, the reply is not inserted, but the moment's count below is
            // still raised.
            if (addPosition >= 0) {
                dataList?.add(addPosition, sentComment)
                handleMomentCommentSensor(event.moment)
            }
        }

        // Every handled send raises the moment's total by one, whichever branch ran.
        mMoment?.let { it.comment_count = it.comment_count + 1 }

        mCallback?.onMomentChanged(mMoment, false)
        mUiPage?.notifyDataChanged()

        // Clearing the target makes the next send default to a first-level comment unless a row is
        // tapped again.
        mReplyToComment = null
        mReplyToCommentPosition = -1

    }

    /**
     * 回复一级评论成功后操作
     */
    private fun notifyCommentListSetCreate(_comment: MomentComment) {
        // A String first row is the no-comment placeholder. It is removed before the real comment
        // is inserted at the top.
        if ((mUiPage?.dataCount ?: 0) > 0 && mUiPage?.adapter?.dataItems?.get(0) is String) {
            mUiPage?.removeItem(0)
        }
        _comment.isOneLevel = true
        // A parent_id of "0" is replaced with the comment's own id, so the group matching by
        // parent_id in the send, put-away and delete paths treats it as the head of its own group.
        if (_comment.parent_id == "0") {
            _comment.parent_id = _comment.id
        }
        mUiPage?.insertData(0, _comment)
    }

    /**
     * 收回二级评论
     */
    private fun putTwoLevelAway(parentCommentId: String?) {
        if (StringUtil2.isValidId(parentCommentId)) return

        val currComments = mUiPage?.dataList
        if (currComments.isNullOrEmpty()) return

        // Collects reply rows beyond the default count. They are removed in one pass after the
        // loop so the list is not modified while it is being iterated.
        val removeComments = ArrayList<Any>()
        AnalyticsTags.businessMomentTag.i(TAG, "putTwoLevelAway :: currComments size = ${currComments.size}")
        /**
         * 级别二的匹配迭代次数，当在这个一级评论下匹配超过的默认二级评论时，
         * 这些comment需要下一步操作（加入隐藏集合或展示出来）
         */
        var iteratorTwoLevelCount = 0
        /**
         * 匹配当前点击的一级评论条目，找到这个点击查看更多的评论，
         * 之后的需要下一步操作，处理点击更多文字，
         */
        var isIntoParent = false

        /**
         * 表示当前评论的二级默认显示评论数量
         */
        var defaultShowCount = 0
        var parentComment: MomentComment? = null
        // Relies on the parent row coming before its replies: the parent is found by id, its
        // replies by parent_id, and the first later row that is neither ends the walk.
        for (comment in currComments) {
            if (comment is MomentComment) {
                if (parentCommentId == comment.id) {//匹配到当前评论，不做删除和新增操作
                    AnalyticsTags.businessMomentTag.i(TAG, "putTwoLevelAway :: match  Id parentComment = $comment")
                    parentComment = comment
                    continue
                } else if (parentCommentId == comment.parent_id) {
                    isIntoParent = true //进入该评论的子评论中

                    AnalyticsTags.businessMomentTag.i(TAG, "putTwoLevelAway :: into parentComment =$parentComment")
                    iteratorTwoLevelCount += 1

                    // defaultShowCount is the number of replies delivered with the first load
                    // (level_two). moreCommentCount is how many of the total are hidden again once
                    // folded.
                    defaultShowCount = parentComment?.level_two?.size ?: 0
                    val moreCommentCount = (parentComment?.sub_comment_count ?: 0) - defaultShowCount

                    var moreButtonText: String? = null
                    // The button text exists only when has_more is set. It shows the remaining
                    // count when that count is positive, and an empty string otherwise.
                    if (parentComment?.has_more == true) {
                        if (moreCommentCount > 0) {
                            moreButtonText = getString(StringRes2.moreRepliesCountFormat, moreCommentCount)
                        } else {
                            moreButtonText = ""
                        }
                    }
                    // 默认展示的最后一条二级评论显示按钮，没有默认二级评论时由一级评论显示
                    val parentWithoutChild = if (defaultShowCount == 0) parentComment else null
                    var buttonComment: MomentComment? = comment
                    // Example: level_two size 2, sub_comment_count 7, has_more, 7 reply rows
                    // shown. Row 1 gets no button, row 2 gets the count text for 5, and rows 3 to
                    // 7 are removed, with their button target redirected to the parent (null here,
                    // since defaultShowCount is not 0).
                    if (iteratorTwoLevelCount > defaultShowCount) {
                        removeComments.add(comment)
                        buttonComment = parentWithoutChild
                    } else if (iteratorTwoLevelCount != defaultShowCount) {
                        buttonComment = parentWithoutChild
                    }

                    AnalyticsTags.businessMomentTag.i(TAG, "putTwoLevelAway :: sub_comment_count = ${parentComment?.sub_comment_count}, defaultShowCount = $defaultShowCount, moreCommentCount = $moreCommentCount," +
                            "iteratorTwoLevelCount =$iteratorTwoLevelCount, moreButtonText=$moreButtonText")

                    buttonComment?.moreCommentBtnText = moreButtonText
                    buttonComment?.putAwayBtnText = null
                    // isLoadMoreFirstPage true makes the next "more" fetch show at most
                    // MORE_FIRST_PAGE_COUNT replies again.
                    buttonComment?.isLoadMoreFirstPage = true
                } else if (isIntoParent) break
            }
        }

        if (removeComments.isNotEmpty()) {
            currComments.removeAll(removeComments)
        }
        // Uses a full adapter refresh because rows were both changed and removed.
        mUiPage?.adapter?.notifyDataSetChanged()
    }

    /**
     * 发送设备跟踪事件
     */
    private fun handleMomentCommentSensor(moment: Moment?) {
        // Tracking is skipped for moments without a sensorType.
        if (moment == null || isNullish(moment.sensorType)) {
            return
        }
        AnalyticsTracker.trackEvent(ReplyOrCommentEvent(moment.sensorType, moment.moment_id, moment.exptRecomId,
            moment.member?.id, moment.member?.shadowId))
    }

    /**
     * The title and the sensor type are settled before the list starts loading. initRecyclerView
     * triggers the first load, so it must run after mMoment and the flags have been read.
     */
    private fun initView() {
        if (!StringUtil2.getBooleanOrDefault(mShowMomentCard)) {
            mPageTitle = "评论"
        }
        mSensorType = mMoment?.sensorType
        initCommentTotal()
        initRecyclerView()
        initCommentInputView()
    }

    private fun initRecyclerView() {
        val lm: LinearLayoutManager = LinearLayoutManager(mContext)

        // Passing this as the data source makes the page call getDataObservable for each page and
        // getItemType for each row.
        mUiPage = UiKitRecyclerViewPage(mView!!.recyclerView, lm, this)
                .setRefreshLayout(mView!!.refreshView)
                .setDebug(false)
                .setListener(object : UiKitRecyclerViewPage.PageListener {
                    // The full-screen loading view appears only while the list is empty, so
                    // loading later pages does not cover the content.
                    override fun onLoadStart() {
                        if ((mUiPage?.dataCount ?: 0) == 0) {
                            mView?.loadingView?.show()
                        }
                    }

                    override fun onSuccess(firstPageData: List<Any>?) {
                        mView?.loadingView?.hide()
                        val isFirstJump = StringUtil2.getBooleanOrDefault(mScrollToTitlePosition)
                        // The scroll is delayed 200 ms so the rows are laid out. It scrolls by the
                        // height of the first visible child, which is the moment card when it is
                        // shown, bringing the comment title to the top.
                        if (isFirstJump) {
                            // 延迟滚动，让头部下方的评论标题置顶
                            mView?.recyclerView?.postDelayed({
                                val childCount = mView?.recyclerView?.childCount ?: 0
                                if (childCount > 0 && mMomentHeadType != null) {
                                    mScrollToTitlePosition = "false"
                                    val height = mView?.recyclerView?.getChildAt(0)?.height ?: 0
                                    mView?.recyclerView?.smoothScrollBy(0, height, LinearInterpolator(), 200)
                                }
                            }, 200)
                        }
                        Log.d(TAG, "load onSuccess size = ${firstPageData?.size}, " +
                                "thread = ${Thread.currentThread().name}")
                    }

                    override fun onError(t: Throwable?) {
                        mView?.loadingView?.hide()
                        // Error toasts are skipped when the context is no longer alive.
                        if (!AppUtils.isContextAlive(mContext)) return
                        ApiErrorHandler.handleException(mContext, t, LocaleManager.getString2(StringRes2.loadFailed))
                    }
                })

        // Requires mContext and mMoment to be non-null here. If show_moment_card is true without a
        // moment argument, the !! throws.
        if (StringUtil2.getBooleanOrDefault(mShowMomentCard)) {
            //添加顶部
            mMomentHeadType = MomentDetailType(mContext!!, mMoment!!, mVideoManagerKey, mPageStat, mModel,
                showLike = true, isSelectMoment = false, listener = this)
            mUiPage?.addHeader(mMomentHeadType!!)
        }

        // The hint shows until the user taps it once. The persisted flag then hides it on every
        // later page.
        if (!StorageManager.getDefaultStorage().getBoolean("closed_delete_comment_hint", false)) {
            // Authors of the moment see the author text. Everyone else, including when the moment
            // has no member id, sees the other text.
            val deleteCommentHintText = if (mMoment?.member?.id != null) {
                if (AuthManager.getUserId() == mMoment?.member?.id) {
                    getString(StringRes2.deleteCommentHintAuthor)
                } else {
                    getString(StringRes2.deleteCommentHintOther)
                }
            } else {
                getString(StringRes2.deleteCommentHintOther)
            }

            val onItemClickListener = object : DeleteCommentHintAdapter.OnItemClickListener {
                override fun onItemClick(item: View?) {
                    // The flag is stored before the header is removed, so the hint stays closed
                    // even if removal fails.
                    StorageManager.getDefaultStorage().putBoolean("closed_delete_comment_hint", true)
                    if (mDeleteCommentHintType != null) {
                        mUiPage?.removeHeader(mDeleteCommentHintType!!)
                    }
                }
            }

            mDeleteCommentHintType = DeleteCommentHintAdapter(deleteCommentHintText, onItemClickListener)

            mUiPage?.addHeader(mDeleteCommentHintType!!)
        }

        // Turning off change animations stops rows from cross-fading on notifyItemChanged, as
        // happens after likes and button text updates.
        val anim: DefaultItemAnimator? = mView?.recyclerView?.itemAnimator as? DefaultItemAnimator
        anim?.supportsChangeAnimations = false
        // refresh starts the first-page load. Pull-to-refresh is then disabled, so later loads
        // come only from load-more.
        mUiPage?.refresh()
        mView?.refreshView?.setRefreshEnable(false)
        onScrollListener?.let {
            mView?.recyclerView?.addOnScrollListener(it)
        }

    }

    /**
     * 必须条件：mShowCommentTotal 为true；且mShowMomentCard和mCommentTotalScroll都为false
     */
    private fun initCommentTotal() {
        // Example: show_comment_total "true" with the other two flags absent shows the label. Any
        // true value for show_moment_card or comment_total_scroll hides it.
        val showMomentCard = StringUtil2.getBooleanOrDefault(mShowMomentCard)
        val showCommentTotal = StringUtil2.getBooleanOrDefault(mShowCommentTotal)
        val commentTotalScroll = StringUtil2.getBooleanOrDefault(mCommentTotalScroll)
        if (showCommentTotal && !showMomentCard && !commentTotalScroll) {
            mMoment?.let {
                // A count of zero or less shows the empty-count text instead of a number.
                val countText = if (it.comment_count <= 0) LocaleManager.getString2(StringRes2.commentCountEmpty) else getString(StringRes2.commentCountFormat, it.comment_count)
                mView?.tvCommentTotal?.text = countText
                mView?.tvCommentTotal?.visibility = View.VISIBLE
                return
            }
        }
        // Also reached when the conditions hold but mMoment is null.
        mView?.tvCommentTotal?.visibility = View.GONE
    }

    private fun initCommentInputView() {
        mView?.inputView?.setHintText(LocaleManager.getString2(StringRes2.commentInputHint))
        // The simple class name passed as fromPage is what receiveMomentSentMessage later requires
        // on sent-comment events, so events from other pages' inputs are ignored.
        mView?.inputView?.setView(MomentCommentFragment::class.java.simpleName,
            mMoment, 0, "dt_blog", mMoment?.recomId, mMoment?.member?.id, mMoment?.exptRecomId)
    }

    /**
     * 回复一级评论
     */
    override fun onReplyToComment(comment: MomentComment, position: Int, view: View?) {
        // The tapped view is stored for keyboard offset calculations before the member check, even
        // when the reply is refused.
        mClickedView = view
        // A member is needed for the "reply to" label, so replying to a comment without one only
        // shows a toast.
        if (comment.member == null) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.commentUserMissing))
            return
        }
        mReplyToComment = comment
        mReplyToCommentPosition = position

        val s: String = getString(StringRes2.replyToFormat, comment.member!!.nickname)

        AnalyticsTags.businessMomentTag.d(TAG, "onReplyToComment :: mReplyToComment id = ${mReplyToComment?.id}, comm")
        if (mContext != null) {
            // Converts the data index to an adapter position by adding the header count, then
            // scrolls the row to the top while the input opens.
            smoothMoveToPosition(mView?.recyclerView, position + (mUiPage?.adapter?.headerCount ?: 0))
            mView?.inputView?.replayToComment(mMoment, comment, s)
            if (mIsFrom == "MomentCommentSheetDialog") {
                val sa: AnalyticsApi? = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
                sa?.handleEvent(BaseEvent("mutual_click_template")
                    .put("\$title", "full_moment_detail")
                    .put("\$element_content", "comments")
                    .put("mutual_click_is_success", true)
                    .put("attachment_id", mMoment?.moment_id))
            }
        }
    }

    //回复二级评论（或更多二级评论子评论）
    override fun onCommentToSubComment(comment: MomentComment, position: Int, view: View?) {
        mClickedView = view
        mReplyToComment = comment
        mReplyToCommentPosition = position
        // Unlike onReplyToComment there is no member check here; a missing member gives a null
        // nickname to the format string.
        val s: String = getString(StringRes2.replyToFormat, comment.member?.nickname)

        if (mContext != null) {
            smoothMoveToPosition(mView?.recyclerView, position + (mUiPage?.adapter?.headerCount ?: 0))
            mView?.inputView?.commentToSubComment(mMoment, comment, s)
            if (mIsFrom == "MomentCommentSheetDialog") {
                val sa: AnalyticsApi? = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
                sa?.handleEvent(BaseEvent("mutual_click_template")
                    .put("\$title", "full_moment_detail")
                    .put("\$element_content", "comments")
                    .put("mutual_click_is_success", true)
                    .put("attachment_id", mMoment?.moment_id))
            }
        }
    }

    /**
     * 获取二级评论
     */
    private fun getSubCommentList(comment: MomentComment?, position: Int) {
        if (StringUtil2.isValidId(comment?.id)) {
            return
        }
        var isOneLevel = false
        var parentId: String? = null
        if (comment != null) {
            // Clicking on a first-level row requests its replies from the start (lastId "0").
            // Clicking on a reply row requests the replies of that reply's parent that come after
            // this reply's id.
            if (comment.isOneLevel) {
                isOneLevel = true
                parentId = comment.id
            } else {
                parentId = comment.parent_id
            }
        }

        var lastId = "0"
        if (!isOneLevel && comment?.id != null) {
            lastId = comment.id!!
        }

        mView?.loadingView?.show()
        val subCommentCall = NetworkManager.createService(MomentApi::class.java).getMomentComments(
            parentId, lastId, mCommentId
        )
        // On success or error the result goes to sortTwoLevelToList; an error passes null, which
        // turns the button into put-away or removes it. A failure only hides the loading view.
        enqueueResponse(subCommentCall, true) {
            onSuccess { _, it ->
                mView?.loadingView?.hide()
                sortTwoLevelToList(it, comment, position)
            }
            onError { _, _ ->
                mView?.loadingView?.hide()
                sortTwoLevelToList(null, comment, position)
            }
            onFailure { _, _ ->
                mView?.loadingView?.hide()
            }
        }
    }

    override fun onClickPutAway(
        comment: MomentComment?,
        position: Int
    ) {
        // Passes the clicked row's parent_id. For a reply this is its first-level comment's id,
        // which putTwoLevelAway uses to find the group.
        putTwoLevelAway(comment?.parent_id)
    }


    /**
     * 删除评论成功回调
     */
    override fun onDelete(comment: MomentComment, position: Int) {
        // The list is updated before the host is told, so the host sees the already reduced
        // comment_count on mMoment.
        notifyViewWithDeleteComment(comment, position)
        mCallback?.onMomentChanged(mMoment, true)
    }

    /**
     * 删除评论成功后操作
     */
    private fun notifyViewWithDeleteComment(deletedComment: MomentComment?, position: Int) {
        if (deletedComment == null) return

        val currComments = mUiPage?.dataList
        if (currComments.isNullOrEmpty()) return

        // position is an index into dataList without headers. Out-of-range positions skip removal
        // but still reach the placeholder check and the refresh.
        if (position >= 0 && position < currComments.size) {
            if (deletedComment.isOneLevel) {
                val removeComments = ArrayList<Any>()
                val currSize = currComments.size
                Log.d(TAG, " notifyViewWithDeleteComment  删除一级评论 currComments size =$currSize")
                /**
                 * 表示是否有匹配到该一级评论，目前是否进入该条目中
                 */
                var isTwoLevelComment = false
                for (comment in currComments) {
                    if (comment is MomentComment) {
                        val parentId = comment.parent_id
                        val delId = deletedComment.id
                        val thisId = comment.id
                        val thisLevelSize = comment.level_two?.size
                        val deleteLevelSize = deletedComment.level_two?.size
                        val commentCount = comment.comment_count

                        Log.d(TAG, "testMoment notifyViewWithDeleteComment  删除一级评论 comment.parent_id = $parentId," +
                                "deletedComment id =$delId, isTwoLevel = $isTwoLevelComment,comment id = $thisId, comment level_two size = $thisLevelSize, " +
                                "delet leve_two = $deleteLevelSize,comment count = $commentCount")

                        // Removes the deleted first-level row, every row grouped under it, and its
                        // level_two objects. Those are the same objects sortOneLevelToList
                        // inserted, so removeAll finds them.
                        if (comment.parent_id == deletedComment.id || comment.id == deletedComment.id) {
                            isTwoLevelComment = true
                            removeComments.add(comment)
                            comment.level_two?.let { levelTwo ->
                                levelTwo.map {
                                    removeComments.add(it)
                                }
                            }
                        } else if (isTwoLevelComment) {//不为当前子一级评论，且isTwoLevel为true，//遍历完相同一组评论数
                            // Rows of a group are contiguous, so the first row outside it ends the
                            // scan.
                            break
                        }
                    }
                }
                // Lowers the total by the default reply count plus one. Example: a comment with 3
                // level_two replies lowers comment_count by 4, however many expanded rows were
                // removed.
                mMoment?.let { it.comment_count = it.comment_count - ((deletedComment.level_two?.size ?: 0) + 1) }
                Log.d(TAG, "testMoment notifyViewWithDeleteComment after 删除一级评论 comment_count = ${mMoment?.comment_count}," +
                        "removeComments size =${removeComments.size}")
                currComments.removeAll(removeComments)
            } else {
                //若删除评论有父评论（绑定删除父评论关系的字段）
                if (!TextUtils.isEmpty(deletedComment.moreCommentBtnText) || !TextUtils.isEmpty(deletedComment.putAwayBtnText)) {
                    val parentComment = currComments[position - 1]
                    if (parentComment is MomentComment) {
                        parentComment.moreCommentBtnText = deletedComment.moreCommentBtnText
                        // A first-level row above only takes the more text and the first-page
                        // flag; put-away text is copied only onto a reply row.
                        if (!parentComment.isOneLevel) {
                            parentComment.putAwayBtnText = deletedComment.putAwayBtnText
                        }
                        parentComment.isLoadMoreFirstPage = deletedComment.isLoadMoreFirstPage
                    }
                }
                for (comment in currComments) {
                    if (comment is MomentComment) {
                        // Lowering the parent's sub_comment_count keeps the remaining count shown
                        // by putTwoLevelAway accurate.
                        if (deletedComment.parent_id == comment.id) {
                            val before = comment.sub_comment_count
                            Log.d(TAG, "testMoment notifyViewWithDeleteComment 删除二级评论 命中 comment= $before")
                            comment.sub_comment_count = comment.sub_comment_count - 1

                            val after = comment.sub_comment_count
                            Log.d(TAG, "testMoment notifyViewWithDeleteComment 删除二级评论 命中 after comment= $after")
                        }
                    }
                }
                mMoment?.let { it.comment_count = it.comment_count - 1 }

                Log.d(TAG, "testMoment notifyViewWithDeleteComment 删除二级评论 comment_count = ${mMoment?.comment_count}" +
                        ",position = $position")

                currComments.removeAt(position)
            }
        }
        // An emptied list gets the placeholder string, which getItemType renders with
        // TitleHeaderAdapter.
        if (currComments.isEmpty()) {
            mUiPage?.addData(LocaleManager.getString2(StringRes2.noComment))
        }
        val count = mUiPage?.dataList?.size
        Log.d(TAG, "testMoment notifyViewWithDeleteComment data size = $count,")
        mUiPage?.adapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with unregister2 in onDestroy, so events keep arriving while
        // the view is destroyed and recreated.
        mContext = activity
        EventBusHelper.register2(this)
        mVideoManagerKey = "${mContext?.javaClass?.simpleName}$TAG"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The arguments must be read before initView, because initView and the first load depend
        // on mMoment and the flag strings.
        if (mView == null) {
            mView = MomentFragmentCommentBinding.inflate(layoutInflater, container, false)
            arguments?.run {
                /*接受外置参数*/
                mMoment = getSerializable("moment") as? Moment
                // A missing or differently typed model argument falls back to RECOMMEND_MOMENT.
                mModel = (getSerializable("model") as? MomentCardView.PageModel) ?: MomentCardView.PageModel.RECOMMEND_MOMENT

                mCommentId = getString("comment_id")
                mShowMomentCard = getString("show_moment_card")
                mShowCommentTotal = getString("show_comment_total")
                mCommentTotalScroll = getString("comment_total_scroll")
                dotPage = getString("dot_page")
                recomId = getString("recom_id")
                rid = getString("rid")
                ext5 = getString("ext5")
                mIsFrom = getString("is_from")
                mDeleteCommentFromPage = getString("delete_comment_from_page", "旧动态详情")
                mScrollToTitlePosition = getString("scroll_to_title_position")
                AnalyticsTags.businessMomentTag.i(TAG, "onCreateView :: momentId = ${mMoment?.moment_id},mIsFrom =$mIsFrom")
            }
            initView()
        }
        return mView?.root
    }

    /**
     * 接受一级回复后通知增加一级评论
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMomentSentMessage(event: MomentCommentEvent?) {
        if (!AppUtils.isFragmentAlive(this)) {
            return
        }
        // Only events from this page's input view (matching fromPage) are accepted. An event
        // without a moment passes the moment check below.
        if (event?.comment == null || event.fromPage != MomentCommentFragment::class.java.simpleName) {
            return
        }

        if (event.moment != null && mMoment?.moment_id != event.moment?.moment_id) {
            return
        }
        // Failed sends leave the list alone, but the analytics below still fire.
        if (!event.isFailed) {
            val comment = event.comment
            comment?.let {
                // Marks the row as added locally. isSentComment then lets the load-more paths skip
                // these rows when choosing an anchor and an insertion point.
                it.isSentSubComment = true
            }
            notifyViewWithSendComment(event)
        }

        if (mIsFrom == "MomentCommentSheetDialog") {
            val st: AnalyticsApi? = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
            st?.handleEvent(BaseEvent("reply_or_comment")
                .put("\$title", "full_moment_detail")
                .put("reply_or_comment_moment_id", event.moment?.moment_id)
                .put("reply_or_comment_owner_id", event.moment?.member?.id))
        }
    }

    /**接受键盘显示监听，更新列表滚动距离**/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveInputViewVisibleEvent(event: RefreshEvent?) {
        val fromPage: String? = null
        val showHeight: Int? = null
        AnalyticsTags.businessMomentTag.i(TAG, "receiveInputViewVisibleEvent :: fromPage = $fromPage, showHeight = $showHeight")
        if (!AppUtils.isFragmentAlive(this) || fromPage != MomentCommentFragment::class.java.simpleName) {
            return
        }
        mScrollOffsetY = getScrollOffsetY(showHeight ?: 0)

        if (mScrollOffsetY < 0 && mView?.recyclerView?.canScrollVertically(-1) != true) {
            mScrollOffsetY = 0
            return
        }
        if (mScrollOffsetY > 0 && mView?.recyclerView?.canScrollVertically(1) != true) {
            mScrollOffsetY = 0
            return
        }
        if (mScrollOffsetY != 0) {
            mView?.recyclerView?.smoothScrollBy(0, mScrollOffsetY)
        }

    }

    override fun onCommentMoment(moment: Moment, position: Int) {
        if ((mContext != null)) {
            // Comments on the current mMoment rather than the moment parameter.
            mView?.inputView?.commentToMoment(mMoment)
        }
    }

    override fun onDeleteMoment(moment: Moment, position: Int) {
        // Deletes of other moments are ignored. The host learns of this one through onRefresh and
        // can read isDeletedMoment.
        if (mMoment?.moment_id == null || mMoment?.moment_id != moment.moment_id) {
            return
        }

        mDeletedMoment = true

        mCallback?.onRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
        // Videos are released only when a moment card header exists, since only that header plays
        // them here.
        if (mContext != null && mMomentHeadType != null) VideoPlayerManager.releaseAllInContext(mContext!!, true)
    }

    override fun onImageDetail(
        moment: Moment,
        position: Int,
        imgPosition: Int,
        width: Int,
        height: Int
    ) {
        // Navigation is skipped when the fragment is no longer attached.
        if (!this.isAdded) {
            return
        }
        // Opens the media preview with request code 217, and results are delivered back to this
        // fragment.
        Router.route("/media/previewWrapperActivity")
            .addObjectParameter("moment", moment, DataFormat.SERIALIZABLE)
            .addParameter("img_position", imgPosition)
            .addParameter(
                "container_status_color",
                Color.BLACK
            )
            .addParameter("container_immersive", true)
            .addParameter(
                "come_from",
                mPageStat
            )
            .addParameter("width", width)
            .addParameter("height", height)
            .withExtra(
                NavExtra(
                    requestCode = 217,
                    resultReceiver = this
                )
            )
            .build()
    }

    override fun onVideoDetail(
        moment: Moment,
        position: Int,
        videoProcess: Int,
        isInPlayingState: Boolean
    ) {
        if (!this.isAdded) {
            return
        }
        // Passes the current playback position and state so the preview can continue from where
        // the card stopped.
        val videoInfo = VideoInfo()
        videoInfo.videoProgress = videoProcess
        videoInfo.videoUrl = moment.moment_video?.url
        videoInfo.videoThumb = moment.moment_video?.image_url
        videoInfo.musicId = moment.moment_video?.song_original_id
        videoInfo.isPlaying = isInPlayingState

        Router.route("/media/previewWrapperActivity")
            .addObjectParameter("moment", moment, DataFormat.SERIALIZABLE)
            .addObjectParameter("video_info", videoInfo, DataFormat.SERIALIZABLE)
            .addParameter("container_status_color", Color.BLACK)
            .addParameter("container_immersive", true)
            .addParameter("come_from", mPageStat)
            .withExtra(
                NavExtra(
                    requestCode = 217,
                    resultReceiver = this
                )
            )
            .build()
    }

    fun onCommentDetail(comment: MomentComment, position: Int) {}

    override fun onMomentDetail(moment: Moment, position: Int) {}

    override fun onSelectMoment(moment: Moment, position: Int) {}

    override fun onLoading(visibility: Int) {
        if (visibility == View.VISIBLE) {
            mView?.loadingView?.show()
        } else {
            mView?.loadingView?.hide()
        }
    }

    fun onLikeMoment(moment: Moment) {
        // A liked copy replaces mMoment only when its id matches, and recommendation ids missing
        // on the copy are filled from the arguments.
        setMoment(moment)
        if (TextUtils.isEmpty(mMoment?.recomId)) {
            mMoment?.recomId = recomId
        }
        if (TextUtils.isEmpty(mMoment?.exptRecomId)) {
            mMoment?.exptRecomId = ext5
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses this page's videos by key; onResume resumes the same key.
        VideoPlayerManager.pauseVideo(mVideoManagerKey)

        // The duration is ended first and then sent together with the moment's tracking fields.
        mBrowseEvent.end()
        mMoment?.let { moment ->
            AnalyticsTracker.trackEvent(MomentDurationRecord(
                mBrowseEvent,
                moment.sensorType,
                moment.moment_id,
                moment.exptRecomId,
                moment.member?.id,
                moment.member?.shadowId,
                moment.isFirstMoment,
                moment.member?.is_real_user ?: true,
                moment.same_city
            ).durationEvent)
        }
        mRecomDurationEvent.finish()

        StringUtil2.getBooleanOrDefault(mShowMomentCard)

        AnalyticsTags.businessMomentTag.i(TAG, "onPause :: mPageTitle = $mPageTitle, momentId = ${mMoment?.moment_id}," +
                " recomId = ${mMoment?.recomId}, targetId = ${mMoment?.member?.id}")
    }

    override fun onResume() {
        super.onResume()
        VideoPlayerManager.resumeVideo(mVideoManagerKey)

        // Tracks the page view under the captured sensor type, or "moment_detail" when there is
        // none.
        AnalyticsTracker.trackPageView(mSensorType ?: "moment_detail", AuthManager.isLoggedIn())

        mBrowseEvent.reset()

        mRecomDurationEvent.resetTimer()

        // Undoes any keyboard offset scroll. The external scroll listener is then called with zero
        // deltas so it can re-read the list position.
        if (mScrollOffsetY != 0) {
            mView?.recyclerView?.smoothScrollBy(0, -mScrollOffsetY)
            mView?.recyclerView?.let { onScrollListener?.onScrolled(it, 0, 0) }
            mClickedView = null
        }
        mScrollOffsetY = 0


        // Writes back the sensor type captured at init onto mMoment.
        mSensorType?.let {
            mMoment?.sensorType = it
        }

        // Rebinds the first data row 500 ms after resume.
        ThreadUtils.runOnMainDelayed(500L) {
            mUiPage?.notifyItemChanged(0)
        }
    }

    /**
     *   需要处理的滑动逻辑
     */
    private fun smoothMoveToPosition(rv: RecyclerView?, position: Int) {
        rv ?: return
        // Assumes a LinearLayoutManager; any other layout manager fails this cast.
        val firstItem = (rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val lastItem = (rv.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        Log.d(TAG, "smoothMoveToPosition firstItemPosition =$firstItem, lastItemPosition = $lastItem, position =$position")
        Log.i(TAG, "smoothMoveToPosition: firstItemPosition::" + firstItem + " lastItemPosition::" + lastItem + "\n")
        // Targets above the visible range are scrolled into view.
        if (position < firstItem) {
            rv.smoothScrollToPosition(position)
        } else if (position <= lastItem) {
            // A visible target is scrolled by its child's top so it sits at the top edge. Example:
            // first visible 4 and target 6 give child index 2, and the list scrolls by that
            // child's top.
            val movePosition = position - firstItem
            if (movePosition >= 0 && movePosition < rv.childCount) {
                val top = rv.getChildAt(movePosition).top
                AnalyticsTags.businessMomentTag.d(TAG, "smoothMoveToPosition :: movePosition =${movePosition},, top =$top")
                rv.smoothScrollBy(0, top)
            }
        } else {
            // Targets below the visible range are scrolled into view, and the target is recorded.
            rv.smoothScrollToPosition(position)
            mToPosition = position
            mShouldScroll = true
        }
    }

    /**
     *  滑动到顶部以下或者底部以上
     */
    private fun getScrollOffsetY(inputShowHeight: Int): Int {
        // Without a tapped view or a positive input height, no scroll is needed.
        if (mClickedView == null || inputShowHeight <= 0) {
            return 0
        }
        val screenHeight = MomentUtils.getScreenHeight(mContext) - MomentUtils.getNavigationBarHeight(mContext)
        val clickedViewHeight = mClickedView?.height ?: 0
        val clickedItemY = getClickedItemY()
        // bottomHeight is the space below the tapped view. Example: usable height 2000, view
        // height 300 at screen y 1200 leaves 500 px.
        val bottomHeight = screenHeight - clickedViewHeight - clickedItemY
        AnalyticsTags.businessMomentTag.i(TAG, "getScrollOffsetY :: screenHeight = $screenHeight, " +
                "clickedViewHeight = $clickedViewHeight, clickedItemY = $clickedItemY, bottomHeight = $bottomHeight")

        // With an input area of 800 px, the result is 800 - 500 = 300, so the list scrolls by 300.
        // A negative result means the view is already clear of the input.
        val scrollOffsetY = inputShowHeight - bottomHeight
        AnalyticsTags.businessMomentTag.i(TAG, "getScrollOffsetY :: inputShowHeight = $inputShowHeight, " +
                "bottomHeight = $bottomHeight, scrollOffsetY = $scrollOffsetY")
        return scrollOffsetY
    }

    private fun getClickedItemY(): Int {
        val position = IntArray(2)
        mClickedView?.getLocationOnScreen(position)
        // Screen y of the tapped view, or 0 when there is none.
        return position[1]
    }

    override fun getItemType(context: Context, data: Any?, position: Int): RecyclerItem<*, out RecyclerView.ViewHolder>? {
        AnalyticsTags.businessMomentTag.d(TAG, "getItemType: data is $data, mCommentId is ${this.mCommentId}")

        var type: RecyclerItem<*, out RecyclerView.ViewHolder>? = null
        // String rows (the placeholder) get a title header, comments get a comment row, and
        // NoMoreDataBean gets the end marker. Any other data yields null.
        if (data is String) {
            type = TitleHeaderAdapter(data, this.mIsFrom == "MomentCommentSheetDialog")
        }
        if (data is MomentComment) {
            // The in-row input box appears only when both the total and the total-scroll flags are
            // true.
            val isShowBottomInputBox =
                StringUtil2.getBooleanOrDefault(mShowCommentTotal) &&
                        StringUtil2.getBooleanOrDefault(mCommentTotalScroll)

            type = MomentCommentAdapter(data, mMoment, mDeleteCommentFromPage, mIsFrom, this, isShowBottomInputBox)
        }

        if (data is NoMoreDataBean) {
            type = NoMoreDataAdapter(data)
        }

        AnalyticsTags.businessMomentTag.d(TAG, "getItemType :: type = ${type?.javaClass?.simpleName}")

        return type
    }

    private fun checkIsSameComment(comment: MomentComment?, position: Int): Boolean {
        if (comment == null) return false
        if (StringUtil2.isValidId(comment.id)) return true
        val currComments = mUiPage?.adapter?.dataCount ?: 0
        // Confirms that the row at the stored data index still holds a comment with the same id,
        // so a list changed in the meantime does not put the reply into the wrong group.
        if (position >= 0 && position < currComments) {
            val current = mUiPage?.adapter?.dataItems?.get(position)
            if (current is MomentComment && current.id == comment.id) {
                return true
            }
        }
        return false
    }

    private fun isSentComment(comment: MomentComment?): Boolean {
        // True when StringUtil2.isValidId accepts the id or when the row was added locally after
        // sending.
        return StringUtil2.isValidId(comment?.id) || (comment?.isSentSubComment == true)
    }

    override fun onClickMoreComment(comment: MomentComment?, position: Int) {
        var lastComment = comment
        var lastPosition = position
        // A locally added row cannot anchor a fetch. The walk goes up to the nearest row that is
        // not a sent row, or to the first-level parent, and uses it as the anchor, passing on the
        // first-page flag.
        if (isSentComment(comment)) {
            val currComments = mUiPage?.dataList
            if (!currComments.isNullOrEmpty() && position >= 0 && position < currComments.size) {
                for (i in (position - 1) downTo 0) {
                    val current = currComments[i]
                    if (current !is MomentComment) {
                        continue
                    }
                    /**
                     * 如果上一条评论为一级评论，且id为当前评论的parent_id时，表明当前评论点击
                     * 直接为一级评论
                     */
                    if (!isSentComment(current) || (current.isOneLevel && current.id == comment?.parent_id)) {
                        current.isLoadMoreFirstPage = comment?.isLoadMoreFirstPage ?: false
                        lastPosition = i
                        lastComment = current
                        break
                    }
                }
            }
        }
        AnalyticsTags.businessMomentTag.i(TAG, "onClickMoreComment :: lastCommentId = ${lastComment?.id}, lastPosition = $lastPosition")

        getSubCommentList(lastComment, lastPosition)
    }

    /**
     * 加载二级评论成功回调
     */
    fun sortTwoLevelToList(twoLevelComments: List<MomentComment>?, clickedLoadMoreComment: MomentComment?, currLoadMorePosition: Int) {
        // The request is asynchronous, so results that arrive after the fragment is detached are
        // dropped.
        val context = getContext() ?: return
        if (!AppUtils.isContextAlive(context))
            return
        val currLoadMoreId = clickedLoadMoreComment?.id
        AnalyticsTags.businessMomentTag.i(TAG, "sortTwoLevelToList :: currLoadMoreId = $currLoadMoreId, currLoadMorePosition = $currLoadMorePosition, twoLevelComments size = ${twoLevelComments?.size}")
        if (StringUtil2.isValidId(currLoadMoreId)) return

        val currComments = mUiPage?.dataList
        if (currComments.isNullOrEmpty()) return
        // An empty or failed result turns the anchor's button into put-away. When it was the first
        // "more" fetch, the anchor is left with no button at all.
        if (twoLevelComments.isNullOrEmpty()) {
            if (currLoadMorePosition >= 0 && currLoadMorePosition < currComments.size) {
                val comment = currComments[currLoadMorePosition]
                if (comment is MomentComment) {
                    // Acts only if the anchor is still at the same position with the same id;
                    // otherwise the result is discarded.
                    if (comment.id == currLoadMoreId) {
                        comment.moreCommentBtnText = null
                        comment.putAwayBtnText =
                            if (clickedLoadMoreComment?.isLoadMoreFirstPage == true) null else
                                getString(StringRes2.putAwayReplies)
                        comment.isLoadMoreFirstPage = false

                        val position = mUiPage?.adapter?.headerCount ?: 0
                        mUiPage?.adapter?.notifyItemChanged(position + currLoadMorePosition)
                    }
                }
            }
            return
        }

        if (currLoadMorePosition >= 0 && currLoadMorePosition < currComments.size) {
            val comment = currComments[currLoadMorePosition]

            if (comment is MomentComment) {
                if (comment.id == currLoadMoreId) {
                    val list: MutableList<MomentComment> = ArrayList()
                    val isFirstPage = clickedLoadMoreComment != null && clickedLoadMoreComment.isLoadMoreFirstPage == true
                    AnalyticsTags.businessMomentTag.i(TAG, "sortTwoLevelToList :: twoLevelComments size = ${twoLevelComments.size}, isLoadMoreFirstPage = $isFirstPage")

                    // The first fetch shows at most MORE_FIRST_PAGE_COUNT replies. Further replies
                    // are fetched from the last shown reply's id on the next click.
                    if (isFirstPage) {
                        if (twoLevelComments.size > MORE_FIRST_PAGE_COUNT) {
                            for (i in 0 until MORE_FIRST_PAGE_COUNT) {
                                list.add(twoLevelComments[i])
                            }
                        } else {
                            list.addAll(twoLevelComments)
                        }
                    } else {
                        list.addAll(twoLevelComments)
                    }

                    AnalyticsTags.businessMomentTag.i(TAG, "sortTwoLevelToList :: list size = ${list.size}")

                    // Example: first fetch with 5 replies shows 3 and keeps the more text; with 2
                    // replies there is no more text. A later fetch with 10 replies keeps the more
                    // text, and one with 7 gets none and shows put-away instead.
                    val moreText = if ((isFirstPage && twoLevelComments.size <= MORE_FIRST_PAGE_COUNT) ||
                        (!isFirstPage && list.size < MORE_OTHER_PAGE_COUNT)) null else getString(StringRes2.moreReplies)
                    AnalyticsTags.businessMomentTag.i(TAG, "sortTwoLevelToList :: moreButtonText = $moreText, list size =${list.size}")

                    if (list.isNotEmpty()) {
                        val lastComment = list.last()
                        lastComment.moreCommentBtnText = moreText
                        lastComment.isLoadMoreFirstPage = false

                        if (moreText == null) {
                            lastComment.putAwayBtnText = getString(StringRes2.putAwayReplies)
                        }
                    }

                    // The anchor loses its button because the new last row now carries it.
                    comment.moreCommentBtnText = null
                    comment.putAwayBtnText = null
                    comment.isLoadMoreFirstPage = false

                    // Locally sent rows directly after the anchor are skipped and stripped of
                    // buttons. Example: anchor at 4 with sent rows at 5 and 6 inserts the fetched
                    // replies at index 7.
                    var sentCount = 0
                    if (!currComments.isNullOrEmpty() && currLoadMorePosition + 1 < currComments.size) {
                        for (i in currLoadMorePosition + 1 until currComments.size) {
                            val nextComment = currComments[i]
                            if (nextComment is MomentComment) {
                                AnalyticsTags.businessMomentTag.i(TAG, "sortTwoLevelToList :: next_comment_id = ${nextComment.id}")
                                val isNextSentSubComment = isSentComment(nextComment)
                                if (isNextSentSubComment) {
                                    nextComment.moreCommentBtnText = null
                                    nextComment.putAwayBtnText = null
                                    nextComment.isLoadMoreFirstPage = false
                                    sentCount++
                                } else {
                                    break
                                }
                            }
                        }
                    }
                    currComments.addAll(currLoadMorePosition + sentCount + 1, list)
                    mUiPage?.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onLaudComment(comment: MomentComment, position: Int) {
        // position is a data index. The like state is copied onto the list's own object, and the
        // adapter is notified at the header-adjusted position.
        val myData = mUiPage?.adapter?.dataItems?.get(position)
        if (myData is MomentComment) {
            myData.is_like = comment.is_like
            myData.like_count = comment.like_count
            myData.moment_author_like = comment.moment_author_like
            val headerIndex = (mUiPage?.adapter?.headerCount ?: 0)
            mUiPage?.adapter?.notifyItemChanged(headerIndex + position)
        }
    }

    /**
     * 加载动态和评论列表
     */
    override fun getDataObservable(context: Context, isRefresh: Boolean, offset: Int, dataLast: Any?, doUI: UiCallback<Unit>?): Observable<out List<Any>> {
        val momentApi = NetworkManager.createService(MomentApi::class.java)
        val dataList = ArrayList<Any>()

        // The next page is requested after the parent_id of the last loaded row. A null or "0"
        // parent_id ends paging with an empty result and stops load-more.
        var last_id = "0"
        if (offset != 0 && dataLast != null && dataLast is MomentComment) {
            last_id = dataLast.parent_id ?: "0"
            if (last_id == "0") {
                ThreadUtils.runOnMain {
                    mView?.refreshView?.stopLoadMore()
                }
                return Observable.just(dataList)
            }
        }

        // Only the first page with a moment card fetches the moment detail, together with the root
        // comments. zip runs the two requests on the IO scheduler and combines them once both have
        // answered.
        val observable: Observable<out List<Any>> = if (StringUtil2.getBooleanOrDefault(mShowMomentCard) && offset == 0) {
            AnalyticsTags.businessMomentTag.i(TAG, "getDataObservable :: getMomentDetail -> momentId = ${mMoment?.moment_id}, lastId = $last_id, mCommentId = $mCommentId，rid=$rid, ext5=$ext5")
            // The recommendation context string is built from page, recomId, rid and ext5. An
            // empty string is sent when the provider plugin is absent.
            val reportEvent = ReportEvent().setPage(if (TextUtils.isEmpty(dotPage)) "dt_blog" else dotPage!!)
            if (!TextUtils.isEmpty(recomId)) {
                reportEvent.setRecomId(recomId)
            }
            if (!TextUtils.isEmpty(rid)) {
                reportEvent.setResId(rid)
            }
            if (!TextUtils.isEmpty(ext5)) {
                reportEvent.setExtId(ext5)
            }
            val recomStr = AnalyticsSdk.findPlugin(RecommendContextProvider::class.java)?.getRecommendContext(reportEvent)

            AnalyticsTags.businessMomentTag.i(TAG, "getDataObservable: dotPage is $dotPage, mCommentId is $mCommentId")
            Observable.zip(momentApi.fetchMomentDetail(mMoment?.moment_id, recomStr ?: "").subscribeOn(IoSchedulers.io()),
                momentApi.getMomentCommentRoot(mMoment?.moment_id, last_id, mCommentId).subscribeOn(IoSchedulers.io())) { momentResponse, commentResponse ->
                if (momentResponse.isSuccessful) {
                    val momentBean = momentResponse.body()
                    if (momentBean != null && momentBean.code == 0) {
                        val detailMoment = momentBean.data
                        // The moment update and header update are posted to the main thread.
                        ThreadUtils.runOnMain {
                            setMoment(detailMoment)
                            if (TextUtils.isEmpty(mMoment?.recomId)) {
                                mMoment?.recomId = recomId
                            }
                            if (TextUtils.isEmpty(mMoment?.exptRecomId)) {
                                mMoment?.exptRecomId = ext5
                            }
                            mMomentHeadType?.setData(mMoment)
                        }
                    }
                } else {
                    val errorBody = ApiErrorHandler.getResponseErrorText(mContext, momentResponse)
                    AnalyticsTags.businessMomentTag.i(TAG, "getDataObservable :: getMomentDetail -> error body = $errorBody")
                }
                if (commentResponse.isSuccessful) {
                    val commentRootBean = commentResponse.body()
                    if (!isNullish(commentRootBean?.data?.jump_comment_toast)) {
                        ToastUtils.showTextToast(commentRootBean?.data?.jump_comment_toast)
                    }
                    if (commentRootBean != null && commentRootBean.code == 0) {
                        val comments = commentRootBean.data?.comments
                        if (!comments.isNullOrEmpty()) {
                            AnalyticsTags.businessMomentTag.i(TAG, "getDataObservable :: getMomentDetail -> lastId = ${comments.last().id}")
                            checkShowHighlightBean(comments[0])
                            val commentList = sortOneLevelToList(comments)
                            // With comments present, the flattened list is returned at once, so no
                            // placeholder is added.
                            dataList.addAll(commentList!!)
                            return@zip dataList
                        }
                    }
                    // Reached when the response body is missing, the code is not 0, or there are
                    // no comments.
                    dataList.add(LocaleManager.getString2(StringRes2.noComment))
                } else {
                    dataList.add(LocaleManager.getString2(StringRes2.noComment))
                    val errorBody = ApiErrorHandler.getResponseErrorText(mContext, commentResponse)
                    AnalyticsTags.businessMomentTag.i(TAG, "getDataObservable :: getCommentList -> error body = $errorBody")
                }
                dataList
            }
        } else {
            // Load-more pages, and pages without a moment card, fetch only the root comments.
            AnalyticsTags.businessMomentTag.i(TAG, "getDataObservable :: getCommentList -> momentId = ${mMoment?.moment_id}, lastId = $last_id, mCommentId = $mCommentId, 00002")
            momentApi.getMomentCommentRoot(mMoment?.moment_id, last_id, mCommentId).map { response ->
                if (response.isSuccessful) {
                    val commentRootBean = response.body()
                    if (commentRootBean != null) {
                        if (!isNullish(commentRootBean.data?.jump_comment_toast)) {
                            ToastUtils.showTextToast(commentRootBean.data?.jump_comment_toast)
                        }
                        AnalyticsTags.businessMomentTag.i(TAG, "getDataObservable :: getCommentList -> list code = ${commentRootBean.code}, " +
                                "dataList = ${mUiPage?.dataList}, _list comments = ${commentRootBean.data?.comments}")
                        // Load-more is stopped on the main thread as soon as any page succeeds
                        // with code 0.
                        if (commentRootBean.code == 0) {
                            ThreadUtils.runOnMain {
                                mView?.refreshView?.stopLoadMore()
                            }
                            if (commentRootBean.data?.comments != null && commentRootBean.data?.comments?.isNotEmpty() == true) {
                                AnalyticsTags.businessMomentTag.i(TAG, "getDataObservable :: getCommentList -> lastId = ${commentRootBean.data?.comments?.last()?.id}")
                                val firstComment = commentRootBean.data?.comments?.get(0)
                                checkShowHighlightBean(firstComment)
                                val commentList = sortOneLevelToList(commentRootBean.data?.comments)
                                dataList.addAll(commentList!!)
                            }

                            /**
                             * 判断当前是否无任何数据，无一级评论且动态将重新加入noComment条目。
                             */
                            if ((mUiPage?.dataList == null || mUiPage?.dataList?.isEmpty() == true)
                                && (commentRootBean.data?.comments == null || commentRootBean.data?.comments?.isEmpty() == true)) {
                                AnalyticsTags.businessMomentTag.i(TAG, "getDataObservable :: getCommentList -> add no comment!!")
                                dataList.add(LocaleManager.getString2(StringRes2.noComment))
                            }

                        }
                    }
                } else {
                    val errorBody = ApiErrorHandler.getResponseErrorText(mContext, response)
                    AnalyticsTags.businessMomentTag.i(TAG, "getDataObservable :: getCommentList -> error body = $errorBody")
                }
                // Non-success responses return an empty list after logging.
                dataList
            }
        }
        return observable
    }

    /**
     * Flattens each first-level comment and its level_two replies into consecutive rows. Returns
     * null for an empty input, which both callers avoid by checking first.
     */
    private fun sortOneLevelToList(oneLevelComments: List<MomentComment>?): MutableList<Any>? {
        AnalyticsTags.businessMomentTag.i(TAG, "sortOneLevelToList :: oneLevelComments size = ${oneLevelComments?.size}")
        if (oneLevelComments.isNullOrEmpty()) return null

        val allComments = ArrayList<Any>()
        var lastChild: MomentComment?
        for (comment in oneLevelComments) {
            comment.isOneLevel = true
            allComments.add(comment)
            /**
             * 添加二级评论
             */
            comment.level_two?.let {
                allComments.addAll(it)
            }

            AnalyticsTags.businessMomentTag.i(TAG, "sortOneLevelToList :: sub_comment_count size = ${comment.sub_comment_count},level_two  size =${comment.level_two?.size}, comment =$comment")

            val commentCount = comment.sub_comment_count
            val levelSize = comment.level_two?.size ?: 0
            // Example: sub_comment_count 8 and 3 level_two replies with has_more give the count
            // text for 5. If has_more is set but the difference is 0 or less, the generic more
            // text is used.
            val moreCommentCount = commentCount - levelSize

            val moreText = if (!comment.has_more) null
            else {
                /**
                 * has_more 根据返回字段
                 * 需要显示更多评论按钮文案展示为sub_comment_count
                 * （总的二级评论数）-- level_two.size（（返回二级评论默认显示数））
                 */
                if (moreCommentCount > 0) {
                    getString(StringRes2.moreRepliesCountFormat, moreCommentCount)
                } else getString(StringRes2.moreReplies)
            }

            // The button goes on the last default reply, or on the comment itself when it has
            // none.
            lastChild = if (comment.level_two.isNullOrEmpty()) { //没有二级评论时在一级评论上显示更多/收起
                comment
            } else {
                comment.level_two?.last()
            }

            lastChild?.moreCommentBtnText = moreText
            lastChild?.putAwayBtnText = null
            // Marks the first "more" click as a first-page fetch, capped at MORE_FIRST_PAGE_COUNT.
            lastChild?.isLoadMoreFirstPage = true
        }
        return allComments
    }


    /**
     * 首条评论或其首条二级评论命中mCommentId时高亮，只处理一次
     */
    private fun checkShowHighlightBean(firstComment: MomentComment?) {
        AnalyticsTags.businessMomentTag.d(TAG, "checkShowHighlightBean :: firstComment = $firstComment, mCommentId = $mCommentId, mShowedHighlight=$mShowedHighlight")
        // Only the first comment of a page and its first reply are compared with mCommentId.
        // mShowedHighlight is set after the first check whether or not it matched, so later pages
        // never highlight.
        if (!StringUtil2.isValidId(mCommentId) && firstComment != null && !mShowedHighlight) {
            AnalyticsTags.businessMomentTag.i(TAG, "checkShowHighlightBean :: mCommentId = $mCommentId, firstCommentId = ${firstComment.id}")
            if (mCommentId == firstComment.id) { //一级评论
                firstComment.showHighlight = true
            } else if (!firstComment.level_two.isNullOrEmpty()) {
                val firstChildComment = firstComment.level_two!![0]
                AnalyticsTags.businessMomentTag.i(TAG, "checkShowHighlightBean :: mCommentId = $mCommentId, firstChildCommentId = ${firstChildComment.id}")
                if (mCommentId == firstChildComment.id) { //二级评论
                    firstChildComment.showHighlight = true
                }
            }
            mShowedHighlight = true
        }
    }

    private fun setMoment(moment: Moment?) {
        if (moment == null) return
        // A copy of another moment is ignored while the current moment has an id. When the current
        // id is nullish, any copy is accepted.
        if (!isNullish(mMoment?.moment_id) && mMoment?.moment_id != moment.moment_id) {
            return
        }
        val exptRecomId = mMoment?.exptRecomId
        val sensorType = mMoment?.sensorType
        val isFirstMoment = mMoment?.isFirstMoment ?: false
        AnalyticsTags.businessMomentTag.i(TAG, "setMoment :: exptRecomId = $exptRecomId, sensorType = $sensorType, isFirstMoment = $isFirstMoment")
        // Local fields (source dimensions, exptRecomId, sensorType, isFirstMoment) are copied from
        // the old object so they survive the replacement. The copied exptRecomId may be null,
        // which is why callers then fill it from ext5.
        moment.fromPageMomentWidth = mMoment?.fromPageMomentWidth ?: 0
        moment.fromPageMomentHeight = mMoment?.fromPageMomentHeight ?: 0
        mMoment = moment
        moment.exptRecomId = exptRecomId
        moment.sensorType = sensorType
        moment.isFirstMoment = isFirstMoment
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentChanged(event: MomentChangedEvent) {
        // Events for other moments are ignored. Matching ones update mMoment, the header and the
        // whole list.
        val moment = event.moment ?: return
        if (mMoment?.moment_id != event.moment?.moment_id) {
            return
        }
        setMoment(moment)
        if (TextUtils.isEmpty(mMoment?.recomId)) {
            mMoment?.recomId = recomId
        }
        if (TextUtils.isEmpty(mMoment?.exptRecomId)) {
            mMoment?.exptRecomId = ext5
        }
        mMomentHeadType?.setData(mMoment)
        mUiPage?.notifyDataChanged()
    }

    fun getHeaderType(): MomentDetailType? = mMomentHeadType

    fun getMoment(): Moment? = mMoment

    /**
     * Set by onDeleteMoment and read by the host after onRefresh.
     */
    fun isDeletedMoment(): Boolean = mDeletedMoment

    fun setIsDeletedMoment(isDelete: Boolean) {
        mDeletedMoment = isDelete
    }

    /**
     * The callback alias is MomentActionListener; it receives onMomentChanged and onRefresh.
     */
    fun setMomentCommentFragmentCallback(callback: MomentCommentFragmentCallback?) {
        mCallback = callback
    }

    /**
     * Must be set before onCreateView, since the listener is added only during initRecyclerView.
     */
    fun setOnScrollListener(listener: RecyclerView.OnScrollListener) {
        onScrollListener = listener
    }

}
