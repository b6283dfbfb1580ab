/*
 * Shows a paged list of like notifications. After the view is created it sets up the title bar and
 * list, then requests the first page. getReplyNotificationList sends the last loaded item's
 * meta_id as a cursor for load-more, or "0" for a first page. It filters by the comment or moment
 * held in notification, and merges the results into replyNotificationList, which the adapter
 * shares. Refresh and load-more from f go through that same method, and every response path resets
 * d and f through setRequestComplete. mScrollOffsetY records a list scroll made by the event
 * handler so that onResume can undo it.
 */
package com.alrivio.business.moment.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import api.MomentApi
import app.client.NetworkManager
import app.event.EventBusHelper
import app.event2.UnreadEvent
import app.gift3.DensityUtil
import app.ids.group2.StringRes2
import events.RefreshEvent
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.navigation2.NavigationManager
import app.router2.Router
import app.util5.AppUtils
import com.alrivio.business.moment.bean.ReplyNotification
import com.alrivio.business.moment.databinding.FragmentCommentPraiseBinding
import com.alrivio.business.moment.ui.adapter.CommentPraiseListAdapter
import com.alrivio.business.moment.utils.MomentUtils
import com.alrivio.core.common.api.request
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.view.UiKitRefreshLayout
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class CommentPraiseFragment : BaseFragment(false) {
    private val TAG = CommentPraiseFragment::class.java.simpleName

    /**
     * Inflated once and reused if onCreateView runs again, so the existing views survive view
     * re-creation.
     */
    private var mViewBinding: FragmentCommentPraiseBinding? = null

    /**
     * Item whose screen position getScrollOffsetY measures; onResume clears it after undoing a
     * scroll.
     */
    private var mClickedView: View? = null

    private var mKeyboardEvent: Unregistrar? = null

    /**
     * Pixels the list was last scrolled by receiveInputViewVisibleEvent; onResume scrolls by the
     * negation and resets it.
     */
    private var mScrollOffsetY = 0

    var recyclerAdapter : CommentPraiseListAdapter? = null
    /**
     * The same instance is given to the adapter, so it is changed in place and never reassigned.
     */
    var replyNotificationList : ArrayList<ReplyNotification> = arrayListOf()
    /**
     * Chooses the like filter for requests; when it is null or has another meta_type, both query
     * values stay empty.
     */
    var notification : ReplyNotification? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mViewBinding == null) {
            mViewBinding = FragmentCommentPraiseBinding.inflate(inflater, container, false)
        }
        Router.register(this)
        return mViewBinding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mViewBinding != null) {
            initView()
        }
    }

    override fun onResume() {
        super.onResume()
        // Example: a scroll of 120 made earlier is undone here by scrolling -120.
        if (mScrollOffsetY != 0) {
            mViewBinding?.e?.smoothScrollBy(0, -mScrollOffsetY)
            mClickedView = null
        }
        mScrollOffsetY = 0
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initView() {
        initTitleBar()
        initRecyclerView()
        getReplyNotificationList(true,true)
    }

    /**
     * 获取点赞消息
     */
    private fun getReplyNotificationList(firstReq: Boolean, showLoading: Boolean) {
        if (showLoading) {
            mViewBinding?.d?.show()
        } else {
            mViewBinding?.d?.hide()
        }

        // "0" marks a first-page request; the success handler checks it to decide whether to clear
        // the old items.
        var lastId: String? = "0"
        // Load-more on an empty list keeps "0", so it acts like a refresh.
        if (!firstReq && replyNotificationList.isNotEmpty()) {
            lastId = replyNotificationList.last().meta_id
        }

        LogFacade.info(TAG, "getReplyNotificationList :: lastId = $lastId")

        val metaType = notification?.meta_type
        var get = ""
        var id: String? = ""
        when (metaType) {
            // Comment likes are queried by the comment's id, moment likes by jump_id.
            ReplyNotification.MetaType.MOMENT_COMMENT_LIKE -> {
                get = "comment"
                id = notification?.moment_comment?.id
            }
            ReplyNotification.MetaType.MOMENT_LIKE -> {
                get = "moment"
                id = notification?.jump_id
            }
            else -> {}
        }
        val call = NetworkManager.createService(MomentApi::class.java).getLikeNotifications(
            lastId,
            get,
            id,
        )

        call.request {
            setOnSuccess { call, it ->
                setRequestComplete()
                // The fragment may have gone while the request ran, so stop before touching the
                // list.
                if (!AppUtils.isContextAlive(context)) {
                    return@setOnSuccess
                }
                // A first page replaces the list; later pages append to it.
                if (lastId == "0") {
                    replyNotificationList.clear()
                }
                if (it != null) {
                    replyNotificationList.addAll(it)
                }
                // The adapter reads replyNotificationList directly, so a full notify after the
                // mutation is enough.
                recyclerAdapter!!.notifyDataSetChanged()
                setEmptyView(replyNotificationList)
                // 清除消息数
                EventBusHelper.postSticky2(UnreadEvent(0))
            }
            // Error replies leave the list unchanged and only update the empty state.
            setOnError { call, it ->
                setRequestComplete()
                setEmptyView(replyNotificationList)
            }
            setOnFailure { call, t ->
                setRequestComplete()
                if (!AppUtils.isContextAlive(context)) {
                    return@setOnFailure
                }
                setEmptyView(replyNotificationList)
            }
        }
    }

    private fun initTitleBar() {
        val conversationTitle = arguments?.getString("conversation_title")
        // Uses the conversation_title argument when it is non-empty, otherwise the localized
        // praise title.
        val title = if (!TextUtils.isEmpty(conversationTitle)) {
            conversationTitle
        } else {
            LocaleManager.getString2(StringRes2.praiseTitle)
        }
        mViewBinding?.g
            ?.setLeftImg(0)
            ?.setMiddleTitle(title)
            ?.leftImg
            ?.setOnClickListener {
                // The left image returns to the navigation root rather than one level back.
                NavigationManager.popToRoot()
            }
    }

    private fun initRecyclerView() {
        // Without a context nothing here runs, and recyclerAdapter stays null.
        context?.apply {
            mViewBinding?.e?.layoutManager = LinearLayoutManager(this)
            recyclerAdapter = CommentPraiseListAdapter(
                this,
                replyNotificationList,
                object : CommentPraiseListAdapter.LoadingListener {
                    // The adapter controls d's visibility through this callback.
                    override fun onLoading(visibility: Int) {
                        mViewBinding?.d?.visibility = visibility
                    }
                }
            )
            mViewBinding?.e?.adapter = recyclerAdapter

            mViewBinding?.f?.setOnRefreshListener(object : UiKitRefreshLayout.RefreshEventListener {
                override fun onRefresh() {
                    // Refresh reloads the first page without showing d; load-more continues from
                    // the last item.
                    getReplyNotificationList(true,false)
                }

                override fun onLoadMore() {
                    getReplyNotificationList(false,false)
                }
            })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveInputViewVisibleEvent(event: RefreshEvent?) {
        LogFacade.info(TAG, "receiveInputViewVisibleEvent :: fromPage = ${null}, showHeight = ${null}")
        if (!AppUtils.isFragmentAlive(this) || TAG != null) {
            return
        }
        mScrollOffsetY = getScrollOffsetY(0)
        // 列表无法再向上滚动时不做偏移
        if (mScrollOffsetY < 0 && mViewBinding?.e?.canScrollVertically(-1) != true) {
            mScrollOffsetY = 0
        }
        // 列表无法再向下滚动时不做偏移
        if (mScrollOffsetY > 0 && mViewBinding?.e?.canScrollVertically(1) != true) {
            mScrollOffsetY = 0
        }

        // A positive value scrolls the content up and a negative one down; the same amount is
        // reverted in onResume.
        if (mScrollOffsetY != 0) {
            mViewBinding?.e?.smoothScrollBy(0, mScrollOffsetY)
        }
    }

    /**
     * Gets the pixels the list must scroll so the clicked item's bottom sits just above an input
     * area inputShowHeight tall. It returns 0 without a clicked view or a positive height.
     * Example: a usable height of 2000 and an item 200 tall at y 1500 leave a bottomHeight of 300,
     * so an input of 800 gives 500.
     */
    private fun getScrollOffsetY(inputShowHeight: Int): Int {
        var scrollOffsetY = 0
        // 存在被点击的item，且展示键盘高度>0
        if (mClickedView != null && inputShowHeight > 0) {
            // Usable height: the screen minus the bottom bar.
            var screenHeight = MomentUtils.getScreenHeight(context)
            // 这个是要减去原有设定的底部高度
            screenHeight -= DensityUtil.getBottomBarHeight(context)

            // 点击的Item的高度
            val clickedViewHeight = mClickedView?.height ?: 0
            val clickedItemY = getClickedItemY()
            // 被点击的Item距离屏幕底部的高度
            val bottomHeight = screenHeight - clickedViewHeight - clickedItemY
            // 获取滑动到输入框的选项的距离
            scrollOffsetY = inputShowHeight - bottomHeight
            LogFacade.info(
                TAG, "getScrollOffsetY :: screenHeight = " + screenHeight +
                        ", clickedViewHeight = " + clickedViewHeight +
                        ", clickedItemY = " + clickedItemY +
                        ", bottomHeight = " + bottomHeight
            )
            LogFacade.info(
                TAG,
                "getScrollOffsetY :: inputShowHeight = $inputShowHeight, bottomHeight = $bottomHeight, scrollOffsetY = $scrollOffsetY"
            )
        }
        return scrollOffsetY
    }

    private fun getClickedItemY(): Int {
        // Stays {0, 0} when mClickedView is null, so the y read is 0.
        val location = IntArray(2)
        mClickedView?.getLocationOnScreen(location)
        return location[1]
    }

    /**
     * Shows c and hides e for an empty list, and the reverse otherwise.
     */
    internal fun setEmptyView(list: List<ReplyNotification>) {
        var isEmpty = list.isEmpty()
        if (isEmpty) {
            mViewBinding?.c?.visibility =  View.VISIBLE
            mViewBinding?.e?.visibility =  View.GONE
        } else {
            mViewBinding?.c?.visibility =  View.GONE
            mViewBinding?.e?.visibility =  View.VISIBLE
        }
    }

    /**
     * Called first in every response callback, so d is hidden and f's refresh and load-more states
     * end even when the context is gone.
     */
    internal fun setRequestComplete() {
        mViewBinding?.d?.hide()
        mViewBinding?.f?.stopRefreshAndLoadMore()
    }
}
