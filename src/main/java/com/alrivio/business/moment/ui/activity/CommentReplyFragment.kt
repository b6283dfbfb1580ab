/*
 * Shows a paged list of reply notifications with pull-to-refresh and load-more, and a title bar
 * and back handling that depend on fromPage. onViewCreated builds the title bar and list, then
 * fetches the first page; the refresh and load-more callbacks call the same fetch with different
 * paging. Fetched items collect in replyNotificationList, which the adapter displays. Each
 * finished request stops the loading indicators and switches between the list and the empty view.
 * A vertical offset stored in mScrollOffsetY is scrolled back in onResume.
 */
package com.alrivio.business.moment.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.client.NetworkManager
import app.common2.AppState
import app.event.EventBusHelper
import events.RefreshEvent
import app.event2.UnreadEvent
import app.event7.ConversationEvent
import app.gift3.DensityUtil
import app.ids.group2.DrawableRes2
import app.ids.group2.StringRes2
import app.locale2.LocaleManager
import app.log2.LogFacade as Log
import app.navigation2.NavigationManager
import app.router2.Router
import app.util5.AppUtils
import com.alrivio.base.network.utils.NetPageUtil
import com.alrivio.business.moment.bean.ReplyNotification
import com.alrivio.business.moment.databinding.FragmentCommentReplyBinding
import com.alrivio.business.moment.ui.adapter.ReplyNotificationListAdapter
import com.alrivio.business.moment.utils.MomentUtils
import com.alrivio.core.common.api.request
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.view.UiKitRefreshLayout
import api.MomentApi
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommentReplyFragment : BaseFragment() {
    private val TAG = CommentReplyFragment::class.java.simpleName;
    /**
     * Source page key. When it equals FROM_PAGE_LIVE, the title bar gets another background and
     * back actions post ConversationEvent(1) instead of navigating.
     */
    var fromPage: String? = null;
    private var mKeyboardEvent: Unregistrar? = null;
    private var mViewBinding: FragmentCommentReplyBinding? = null;
    private var recyclerAdapter: ReplyNotificationListAdapter? = null;
    /**
     * Distance the list was shifted for the clicked item; onResume scrolls by its negative and
     * resets it to 0.
     */
    private var mScrollOffsetY: Int = 0;
    /**
     * Backing data for the adapter. It is only cleared and appended in place, never reassigned, so
     * the reference handed to the adapter stays the one being updated.
     */
    private var replyNotificationList: ArrayList<ReplyNotification> = ArrayList<ReplyNotification>();
    /**
     * View whose on-screen position drives getScrollOffsetY; while it is null no offset is
     * computed.
     */
    private var mClickedView: View? = null;

    /**
     * Returns the clicked view's top Y on screen, or 0 when no view is set, because the array
     * starts zeroed.
     */
    private fun getClickedItemY(): Int {
        val location = IntArray(2);
        if (mClickedView != null) {
            mClickedView!!.getLocationOnScreen(location);
        }
        return location[1];
    }

    /**
     * @param showLoading 为 true 时显示加载状态view；为 false 时不显示加载状态view
     * */
    private fun getReplyNotificationList(loadFirstPage: Boolean, showLoading: Boolean) {
        if (showLoading) {
            mViewBinding?.loadingView?.show();
        } else {
            mViewBinding?.loadingView?.hide();
        }
        // Paging cursor. "0" asks for the first page and is used on refresh, on first load, and
        // whenever the list is empty, so load-more on an empty list acts like a refresh. Otherwise
        // the id of the last loaded item is sent.
        val lastId = if (loadFirstPage || (replyNotificationList.isEmpty())) {
            "0";
        } else {
            val last = replyNotificationList.last();
            last.id;
        }
        Log.info(TAG, "getReplyNotificationList :: lastId = ${lastId}");
        val api = NetworkManager.createService(MomentApi::class.java)
        val call = api.getNotifications(lastId);
        call.request {
            onSuccess { _, data ->
                setRequestComplete();
                if (!AppUtils.isContextAlive(context)) return@onSuccess;
                // A first-page response replaces the list; later pages are appended after the
                // existing items.
                if ("0" == lastId) {
                    replyNotificationList.clear();
                }
                if (null != data) {
                    replyNotificationList.addAll(data);
                }
                recyclerAdapter!!.notifyDataSetChanged();
                setEmptyView(replyNotificationList);
                // After each successful load, a sticky UnreadEvent(0) is posted on the event bus.
                val unreadEvent1 = UnreadEvent(0);
                EventBusHelper.postSticky2(unreadEvent1);
            }
            onError { _, _ ->
                setRequestComplete();
                setEmptyView(replyNotificationList);
            }
            onFailure { _, _ ->
                setRequestComplete();
                if (!AppUtils.isContextAlive(context)) return@onFailure;
                setEmptyView(replyNotificationList);
            }
        };
    }

    /**
     * Returns how far to scroll so the clicked view clears an input area of inputShowHeight
     * pixels, or 0 when no view is set or the height is not positive. Example: screen 2000 minus a
     * status bar of 80 gives 1920. A view 200 high at Y 1400 leaves bottomHeight 320, so an input
     * height of 800 gives 480. A negative result means the space below the view exceeds the input
     * height.
     */
    private fun getScrollOffsetY(inputShowHeight: Int): Int {
        var scrollOffsetY = 0;
        val clickedView = mClickedView;
        if (clickedView != null) {
            if (inputShowHeight > 0) {
                val screenHeight = MomentUtils.getScreenHeight(context) - DensityUtil.getStatusBarHeight(context);
                val clickedViewHeight = mClickedView?.height ?: 0;
                val clickedItemY = getClickedItemY();
                val bottomHeight = screenHeight - clickedViewHeight - clickedItemY;
                Log.info(TAG, "getScrollOffsetY :: screenHeight = ${screenHeight}, clickedViewHeight = ${clickedViewHeight}, clickedItemY = ${clickedItemY}, bottomHeight = ${bottomHeight}");
                scrollOffsetY = (inputShowHeight - bottomHeight);
                Log.info(TAG, "getScrollOffsetY :: inputShowHeight = ${inputShowHeight}, bottomHeight = ${bottomHeight}, scrollOffsetY = ${scrollOffsetY}");
            }
        }
        return scrollOffsetY;
    }

    private fun initListener() {

        // System back: from the live page it posts ConversationEvent(1); otherwise it pops to the
        // root only while the app is in the background.
        setOnBackListener {
            if (fromPage == FROM_PAGE_LIVE) {
                val conversationEvent = ConversationEvent(1);
                EventBusHelper.post2(conversationEvent)
            } else {
                if (AppState.isInBackground) {
                    NavigationManager.popToRoot();
                }
            }
        }
    }

    private fun initRecyclerView() {
        val context = context ?: return;
        mViewBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        // The adapter's loading callback sets the loadingView visibility directly, which is the
        // same spinner that the fetches show and hide.
        recyclerAdapter = ReplyNotificationListAdapter(context, replyNotificationList, object : ReplyNotificationListAdapter.LoadingListener {
            override fun onLoading(visibleState: Int) {
                mViewBinding?.loadingView?.visibility=visibleState
            }
        })
        mViewBinding?.recyclerView?.adapter = recyclerAdapter;
        // Load-more continues from the last item id and refresh restarts from "0". Neither shows
        // the full loading view.
        mViewBinding?.refreshLayout?.setOnRefreshListener(object : UiKitRefreshLayout.RefreshEventListener {
            override fun onLoadMore() {
                getReplyNotificationList(false, false);
            }

            override fun onRefresh() {
                getReplyNotificationList(true, false);
            }
        })
    }

    private fun initTitleBar() {
        if (fromPage == FROM_PAGE_LIVE) {
            mViewBinding?.titleBar?.setBarBackgroundRes(DrawableRes2.titleBarBackground);
        }
        val arguments = arguments;
        // The title comes from the conversation_title argument and falls back to the localized
        // conversation title when that is absent or empty.
        var title = arguments?.getString("conversation_title");
        if (TextUtils.isEmpty(title)) {
            title = LocaleManager.getString2(StringRes2.conversationTitle);
        }
        // Unlike the system back handler, the left button pops to the root unconditionally when
        // not on the live page.
        mViewBinding?.titleBar
            ?.setLeftImg(0)
            ?.setMiddleTitle(title)?.leftImg?.setOnClickListener {
                if (fromPage == FROM_PAGE_LIVE) {
                    val conversationEvent = ConversationEvent(1);
                    EventBusHelper.post2(conversationEvent)
                } else {
                    NavigationManager.popToRoot()
                }
            }
    }

    private fun initView() {
        initTitleBar()
        initRecyclerView()
        getReplyNotificationList(true, true);
    }

    /**
     * Shows the empty view and hides the list when there are no items, and does the reverse
     * otherwise.
     */
    internal fun setEmptyView(list: List<ReplyNotification?>) {
        val isEmpty = list.isEmpty()
        if (isEmpty) {
            mViewBinding?.emptyView?.visibility = View.VISIBLE;
            mViewBinding?.recyclerView?.visibility = View.GONE;
        } else {
            mViewBinding?.recyclerView?.visibility = View.VISIBLE;
            mViewBinding?.emptyView?.visibility = View.GONE;
        }
    }

    internal fun setRequestComplete() {
        mViewBinding?.loadingView?.hide();
        mViewBinding?.refreshLayout?.stopRefreshAndLoadMore();
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds this page's network lifecycle under the key reply_notification_page.
        NetPageUtil.bindPageLifecycle(this, "reply_notification_page");
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated once and reused on later onCreateView calls.
        if (mViewBinding == null) {
            mViewBinding = FragmentCommentReplyBinding.inflate(inflater, container, false);
        }
        // Injection runs here, before onViewCreated, where initTitleBar and the back handlers read
        // fromPage.
        Router.inject(this);
        return mViewBinding?.root;
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Undoes a pending list shift by scrolling the opposite way, then forgets the clicked
        // view. The offset is reset to 0 in every case.
        if (0 != mScrollOffsetY) {
            mViewBinding?.recyclerView?.smoothScrollBy(0, -mScrollOffsetY);
            mClickedView = null;
        }
        mScrollOffsetY = 0;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView needs the binding, while initListener runs regardless.
        if (null != mViewBinding) {
            initView()
        }
        initListener()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveInputViewVisibleEvent(refreshEvent: RefreshEvent?) {
        Log.info(TAG, "receiveInputViewVisibleEvent :: fromPage = null, showHeight = null");
        if (AppUtils.isFragmentAlive(this) && TAG == null) {
            mScrollOffsetY = getScrollOffsetY(0);
            // An offset in a direction the list can no longer scroll is dropped and stored as 0,
            // so onResume will not scroll back by it.
            if (mScrollOffsetY < 0) {
                if (mViewBinding?.recyclerView?.canScrollVertically(-1) != true) {
                    mScrollOffsetY = 0;
                    return;
                }
            }
            if (mScrollOffsetY > 0) {
                if (mViewBinding?.recyclerView?.canScrollVertically(1) != true) {
                    mScrollOffsetY = 0;
                    return;
                }
            }
            if (0 != mScrollOffsetY) {
                mViewBinding?.recyclerView?.smoothScrollBy(0, mScrollOffsetY);
            }
        }
    }

    companion object {
        /**
         * fromPage value that selects the live-page background and back behaviour.
         */
        const val FROM_PAGE_LIVE = "public_live";
    }
}
