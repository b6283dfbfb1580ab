/*
 * Shows a paged list of rooms for the family passed in the "info" argument, and opens the live
 * screen when a room is tapped. On the first resume, initView wires the refresh layout and the
 * RecyclerView; after that, every resume reloads page 1. Pull-to-refresh and load-more both go
 * through loadRooms. Its callback replaces or appends adapter items, updates mHasMore and
 * mCurrentPage, stops both spinners, and then toggles the empty notice. Paging state lives only in
 * those two fields and in the adapter's items.
 */
package com.cydanix.dranolor.dranolor_api.family.ui.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.luck.picture.lib.decoration.LinearSpacingItemDecoration
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.FragmentTabFamilyRoomListBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyRoomListAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyRoomListWrapper
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.uikit.containers.BaseFragment
import app.util5.dpToPx
import family.FamilyApi
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.router2.Router
import app.common2.ToastUtils

/**
 * 房间列表
 */
class TabFamilyRoomListFragment : BaseFragment() {

    private val TAG = TabFamilyRoomListFragment::class.java.simpleName
    private var mBinding: FragmentTabFamilyRoomListBinding? = null
    private var mAdapter: FamilyRoomListAdapter? = null
    /**
     * Set by the first onResume so the list is wired up only once; later resumes only refresh.
     */
    private var hasLoad = false // 已经加载过数据了

    /**
     * Next page number to request: it is reset to 1 on refresh and advanced only after a
     * successful page that reports more data.
     */
    private var mCurrentPage = 1 // 当前列表页面第几布
    private var mHasMore = true // 服务端是否还有更多数据
    /**
     * Read from the "info" argument in onCreate; its room id is the key sent to the paging call.
     */
    var mFamilyInfoBean: FamilyInfoBean? = null

    private fun initRoomList() {
        mBinding?.refreshLayout?.setListener({
            // 刷新
            refreshData()
        }, {
            // 加载更多
            if (mHasMore) {
                // reset is true only while the counter is still 1, for example after a failed
                // first load, so the list is replaced rather than appended.
                loadRooms(mCurrentPage == 1, mCurrentPage)
            } else {
                mBinding?.refreshLayout?.finishLoadMore()
            }
        })

        mBinding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(LinearSpacingItemDecoration(8.dpToPx()))
            mAdapter = FamilyRoomListAdapter().apply {
                listener = { data ->
                    // 已在该房间中时只提示，否则进入房间
                    if (data.id != null && DranoLorState.currentRoom?.id == data.id?.toString()) {
                        ToastUtils.showTextToast(LocaleManager.getString(StringRes2.already_in_room))
                    } else {
                        Router.route("/friend/live")
                            .addParameter("live_params", LiveParamsBean().apply {
                                this.room_id = data.id
                                this.n_type = 1
                                this.enter_type = "family_list"
                                this.come_from = "family_room_list"
                            })
                            .build()
                    }
                }
            }
            adapter = mAdapter

            setEmptyView()
        }
    }

    private fun initView() {
        LogFacade.i("${TAG}${this.hashCode()}", "initView::mFamilyInfoBean::${mFamilyInfoBean}")
        initRoomList()
    }

    /**
     * 种族房间列表
     * @param page 当前页码
     */
    private fun loadRooms(reset: Boolean, page: Int) {
        // Both spinners are stopped whatever the outcome; on failure the items and the page
        // counter stay as they were.
        FamilyApi.getFamilyMemberPage(mFamilyInfoBean?.room?.id, page = page) { success, exception ->
            mBinding?.refreshLayout?.finishLoadMore()
            mBinding?.refreshLayout?.finishRefresh()
            if (success) {
                // On success the callback's second argument carries the page payload; a value of
                // any other type becomes null here.
                val data = exception as? FamilyRoomListWrapper
                if (reset) {
                    mAdapter?.setItems(data?.list)
                } else {
                    mAdapter?.appendData(data?.list)
                }
                mHasMore = data?.has_more == true
                // Example: page 1 returns has_more true, so the counter goes to 2 and the next
                // load-more asks for page 2; once has_more is false, the counter stays and
                // load-more only closes its spinner.
                if (data?.has_more == true) {
                    mCurrentPage += 1
                }
            }
            setEmptyView()
        }
    }

    private fun refreshData() {
        mCurrentPage = 1
        loadRooms(reset = true, page = 1)
    }

    // 设置空视图
    private fun setEmptyView() {
        // The title text serves as the empty-list notice, shown whenever the adapter has no items,
        // including before any load returns.
        if (mAdapter?.items.isNullOrEmpty()) {
            mBinding?.titleText?.isVisible = true
        } else {
            mBinding?.titleText?.isVisible = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFamilyInfoBean = arguments?.getSerializable("info") as? FamilyInfoBean
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view recreation, so a returning fragment reuses the already
        // inflated layout.
        if (mBinding == null) {
            mBinding = FragmentTabFamilyRoomListBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Setup runs on the first resume rather than in onCreateView; after that, every resume
        // refetches page 1.
        if (!hasLoad) {
            initView()
            hasLoad = true
        }
        refreshData()
    }
}
