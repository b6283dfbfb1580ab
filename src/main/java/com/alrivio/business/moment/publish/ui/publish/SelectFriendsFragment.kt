/*
 * A full-height bottom sheet that lets the user pick friends from a paged list and hands the
 * chosen members back through a callback. The class is its own ListDataSource.
 * UiKitRecyclerViewPage calls getDataObservable to fetch each page of friend relations and
 * getItemType to wrap each row. The PageListener and the observable's map step both switch the
 * placeholder and loading views. Selection state lives in mSelectedMapMembers, which item clicks
 * fill, and in mSelectedSetIds, the preselected ids passed in through setData. Submitting passes
 * the map to the listener and dismisses the sheet.
 */
package com.alrivio.business.moment.publish.ui.publish

import app.ui.UiCallback as UiAction
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.moment.api.MomentApi
import app.ui.callback.ViewResultCallback
import app.client.NetworkManager
import com.cydanix.view.bottomSheet.BaseFullBottomSheetFragment
import com.alrivio.business.moment.publish.bean.RequestMemberList
import com.alrivio.business.moment.publish.ui.publish.adapter.MomentPublishFriendsItemType
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.view.UiKitLoadingView
import com.alrivio.core.uikit.view.UiKitPlaceholderView
import com.alrivio.core.uikit.view.UiKitRefreshLayout
import com.alrivio.core.uikit.view.recycleview.UiKitRecyclerViewPage
import app.errorhandling.ApiErrorHandler
import app.list.ListDataSource
import app.locale2.LocaleManager
import publish.R
import moment.common.MomentLog.logger
import app.queue.ThreadUtils
import app.ui.recycler.RecyclerItem
import io.reactivex.Observable
import app.util5.isContextAlive

class SelectFriendsFragment : BaseFullBottomSheetFragment(), ListDataSource {

    private val TAG: String = "SelectorFriendsFragment"

    /**
     * Next page number to request; it is reset to 1 on refresh and advanced only after a page
     * loads successfully.
     */
    private var mPage: Int = 1

    private var mListener: ViewResultCallback<HashMap<String, Member>>? = null
    /**
     * Members picked in this session, keyed by member id; the map is cleared on every refresh and
     * handed whole to mListener on submit.
     */
    private val mSelectedMapMembers: HashMap<String, Member> = hashMapOf()
    /**
     * Ids to show as already selected; each id is removed once an item for it has been built, so
     * it marks at most one row.
     */
    private var mSelectedSetIds: HashSet<String>? = null

    var mUiPage: UiKitRecyclerViewPage? = null

    private var mDialogList: RecyclerView? = null
    private var mRefreshLayout: UiKitRefreshLayout? = null
    private var mLoadingView: UiKitLoadingView? = null
    private var mDialogClose: TextView? = null
    private var mDialogSubmit: TextView? = null
    private var mPlaceholderView: UiKitPlaceholderView? = null

    override fun getLayoutId(): Int = R.layout.moment_publish_fragment_select_friends

    override fun initDataAndView() {
        initView()
    }

    private fun initListener() {
        mDialogClose?.setOnClickListener {
            dismiss()
        }
        // Submit hands over the live selection map itself, then closes the sheet.
        mDialogSubmit?.setOnClickListener {
            mListener?.onResult(it, mSelectedMapMembers)
            dismiss()
        }
    }

    private fun initRecyclerView() {
        // A missing context or view ends setup silently, leaving mUiPage null and loading no data.
        val context = context ?: return
        val recyclerView = mDialogList ?: return
        val refreshLayout = mRefreshLayout ?: return
        val layoutManager = LinearLayoutManager(context)
        mUiPage = UiKitRecyclerViewPage(
            recyclerView,
            layoutManager,
            this
        )
            .setRefreshLayout(refreshLayout)
            .setDebug(false)
            .setListener(object : UiKitRecyclerViewPage.PageListener {
                override fun onLoadStart() {
                    // The full-screen loader appears only for the first page, so later pages load
                    // without covering the list.
                    if (mPage == 1) {
                        mLoadingView?.show()
                    }
                }

                override fun onError(error: Throwable?) {
                    mLoadingView?.hide()
                    if (!context.isContextAlive()) return
                    val errorMsg = ApiErrorHandler.buildMessage(
                        context,
                        error!!,
                        LocaleManager.getString2(R.string.im_moment_get_list_fail)
                    )
                    // The placeholder is shown only when the adapter has no rows yet, so a failed
                    // later page keeps the existing list visible.
                    val items = mUiPage?.adapter?.dataItems
                    showEmptyDataView(items.isNullOrEmpty(), errorMsg)
                }

                override fun onSuccess(data: List<Any>?) {
                    mLoadingView?.hide()
                    val items = mUiPage?.adapter?.dataItems
                    // The list counts as empty only if nothing is shown and this page brought
                    // nothing: page 2 returning 0 rows with 20 already listed gives false and
                    // hides the placeholder.
                    val isEmpty = if (items.isNullOrEmpty()) {
                        data.isNullOrEmpty()
                    } else {
                        false
                    }
                    showEmptyDataView(isEmpty, null)
                    // The page number advances even when the data is empty, so the next load asks
                    // for the following page.
                    mPage++
                }

            })
        mUiPage?.refresh()
    }

    private fun initView() {
        mDialogList = mView?.findViewById(R.id.easyRecyclerView)
        mRefreshLayout = mView?.findViewById(R.id.swipeRefreshLayout)
        mLoadingView = mView?.findViewById(R.id.pv_loading)
        mDialogClose = mView?.findViewById(R.id.dialog_close_tv)
        mDialogSubmit = mView?.findViewById(R.id.dialog_submit_tv)
        mPlaceholderView = mView?.findViewById(R.id.placeholderView)
        initRecyclerView()
        initListener()
        // Submit starts dimmed and disabled until the first selection change.
        setSubmitButtonClickable(false)
    }

    private fun setSubmitButtonClickable(clickable: Boolean) {
        mDialogSubmit?.alpha = if (clickable) 1f else 0.5f
        mDialogSubmit?.isClickable = clickable
    }

    /**
     * Only items built after this call see the preselected ids, so it should run before the first
     * page arrives; a new listener replaces the old one.
     */
    fun setData(
        selectedSetIds: HashSet<String>?,
        listener: ViewResultCallback<HashMap<String, Member>>? = null
    ) {
        mListener = listener
        mSelectedSetIds = selectedSetIds
    }

    private fun showEmptyDataView(isEmpty: Boolean, error: String?) {
        if (isEmpty) {
            val placeholderType = if (!TextUtils.isEmpty(error)) {
                // network-error messages and other errors share the same placeholder type
                val isNetworkError = context?.getString(R.string.im_no_network) == error
                        || context?.getString(R.string.im_no_network_pls_try_later) == error
                if (isNetworkError) 1 else 1
            } else {
                0
            }
            mPlaceholderView?.setPlaceholderType(placeholderType)
            // Tapping the placeholder retries by refreshing from page 1.
            mPlaceholderView?.setOnClickListener {
                mUiPage?.refresh()
            }
        } else {
            mPlaceholderView?.visibility = View.GONE
        }
    }

    override fun getDataObservable(
        context: Context,
        isRefresh: Boolean,
        offset: Int,
        dataLast: Any?,
        doUI: UiAction<Unit>?
    ): Observable<out MutableList<Any>?> {
        // A refresh or a zero offset restarts paging and drops all current selections.
        if (isRefresh || offset == 0) {
            mPage = 1
            mSelectedMapMembers.clear()
        }
        return NetworkManager.createService(MomentApi::class.java)
            .getFriendRelations(mPage)
            .map {
                val list = mutableListOf<Any>()
                var errorMsg = ""
                // A body whose code is not 0 yields an empty list with no error text, while an
                // HTTP failure also sets the failure text for the placeholder.
                if (it.isSuccessful()) {
                    val responseBaseBean = it.body()
                    if (responseBaseBean != null && responseBaseBean.code == 0) {
                        responseBaseBean.data?.member_list?.let { list.addAll(it) }
                    }
                } else {
                    ApiErrorHandler.handleResponse(context, it)
                    errorMsg = LocaleManager.getString2(R.string.im_moment_get_list_fail)
                }
                // The view update is posted to the main thread because the map step need not run
                // there; onSuccess later repeats the same emptiness check.
                ThreadUtils.runOnMain {
                    val items = mUiPage?.adapter?.dataItems
                    val isEmpty = if (items.isNullOrEmpty()) {
                        list.isEmpty()
                    } else {
                        false
                    }
                    showEmptyDataView(isEmpty, errorMsg)
                }
                // Failed HTTP responses are turned into an empty list, so the page reports success
                // rather than calling onError.
                list
            }
    }

    override fun getItemType(context: Context, data: Any?, position: Int): RecyclerItem<*, out RecyclerView.ViewHolder>? {
        val member =
            (data as? RequestMemberList.MemberData)?.member
        // A preselected member gets member_rank 1, which the click handler treats as selected, and
        // its id is then removed from the set.
        if (member != null && member.id != null && mSelectedSetIds != null && mSelectedSetIds!!.contains(member.id!!)) {
            member.member_rank = 1
            mSelectedSetIds?.remove(member.id!!)
        }
        // Every row gets this item type, even one whose data is not a MemberData, in which case
        // the member passed in is null.
        return MomentPublishFriendsItemType(member, mSelectedMapMembers, mItemListener)
    }

    /**
     * 列表item点击事件
     */
    private val mItemListener = object : ViewResultCallback<Member> {
        override fun onResult(view: View, member: Member?) {
            logger.i(
                TAG,
                "mItemListener :: OnClickViewListener -> onClick :: member_rank = ${member?.member_rank}"
            )
            if (member == null) return
            // A nonzero member_rank with no map entry adds the member, and rank 0 with an existing
            // entry removes it; any other combination leaves the map unchanged.
            if (member.member_rank != 0 && !mSelectedMapMembers.containsKey(member.id)) {
                mSelectedMapMembers[member.id!!] = member
                // Submit is enabled on any change, even a removal that leaves the map empty.
                setSubmitButtonClickable(true)
            } else if (member.member_rank == 0 && mSelectedMapMembers.containsKey(member.id)) {
                mSelectedMapMembers.remove(member.id)
                setSubmitButtonClickable(true)
            }
            logger.i(
                TAG,
                "mItemListener :: OnClickViewListener -> onClick :: selected size = ${mSelectedMapMembers.size}"
            )
        }
    }


}
