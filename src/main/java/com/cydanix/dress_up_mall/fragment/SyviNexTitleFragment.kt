/*
 * Drives a paged grid of dress-up items owned by the member, with a presenter that loads pages and
 * sends wear and take-off calls, then answers through the DressUpView callbacks. onCreate builds
 * the presenter, onCreateView inflates the shared recycler layout once and wires it in initView,
 * and onResume starts the first load. Refresh and load-more both go through loadData, and the page
 * field, set from each successful result, decides which page load-more asks for next.
 */
package com.cydanix.dress_up_mall.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.router2.Router
import com.cydanix.dress_up_mall.adapter.SyviNexTitleAdapter
import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import com.cydanix.dress_up_mall.databinding.LayoutSyviNexEmptyStateBinding
import com.cydanix.dress_up_mall.databinding.SyviNexRecyclerFragmentBinding
import com.alrivio.core.uikit.containers.BaseFragment
import com.cydanix.hide
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.cydanix.show
import contract.DressUpPresenterBase
import contract.DressUpView
import mallres.GiftMessageIds
import syvinex.SyviNexPresenter

/**
 * The titles tab of "my dress-up": the member's own titles, page by page, to wear (one at a time) or
 * take off. The chat bubble and name card tabs are the same page over their own lists
 * ([createPresenter], [itemType]). Laid out like the mounts tab.
 */
open class SyviNexTitleFragment : BaseFragment(), DressUpView {

    companion object {
        fun newInstance() = SyviNexTitleFragment()
    }

    private var mBinding: SyviNexRecyclerFragmentBinding? = null
    private var mAdapter: SyviNexTitleAdapter? = null
    private var mPresenter: DressUpPresenterBase? = null
    /**
     * Last page the presenter reported as loaded; starts at 1 and is written only by
     * showContentList.
     */
    private var page = 1
    private var hasInitData = false

    /** The list and wear calls of this tab. */
    protected open fun createPresenter(): DressUpPresenterBase = SyviNexPresenter(this)

    /** SyviNexTitleAdapter's item width type: 1 narrow (titles), 2 wide. */
    protected open val itemType: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here, before onCreateView, so the listeners wired in initView and the first load
        // in onResume find a presenter.
        mPresenter = createPresenter()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view recreation; a later onCreateView returns the same root
        // and only asks the adapter to rebind its rows.
        if (mBinding == null) {
            mBinding = SyviNexRecyclerFragmentBinding.inflate(inflater, container, false)
            initView()
        } else {
            mAdapter?.notifyDataSetChanged()
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // The first load waits until the tab is shown.
        if (!hasInitData) {
            loadData(true)
            hasInitData = true
        }
    }

    private fun initView() {
        // Without a context, nothing is wired and no adapter is made.
        val context = context ?: return
        mBinding?.let { binding ->
            binding.headerBinding.root.hide()
            LayoutSyviNexEmptyStateBinding.bind(binding.emptyStateLayout.root).mallEntry.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.route("/member/dress_up/mall").navigate()
                }
            })
            mAdapter = SyviNexTitleAdapter(itemType)
            // Two columns for wide items, three for narrow ones.
            binding.rcGiftList.layoutManager = GridLayoutManager(context, if (itemType == 2) 2 else 3)
            binding.rcGiftList.adapter = mAdapter
            // Refresh restarts from page 1; load more asks for the page after the last one loaded.
            binding.refreshLayout.setListener(onRefresh = { loadData(true) }, onLoadMore = { loadData(false) })
            // Adapter events: 1 wear, 2 take off the one in use, 3 tapped.
            mAdapter?.setListener { type, position, item ->
                if (item == null) return@setListener
                when (type) {
                    1 -> mPresenter?.syviNex(item, position)
                    2 -> mPresenter?.takeOff(item, position)
                }
            }
        }
    }

    private fun loadData(refresh: Boolean) {
        // For example, after a result for page 3, load more requests page 4, while refresh always
        // requests page 1.
        mPresenter?.loadContentList(refresh, if (refresh) 1 else page + 1)
    }

    override fun showContentList(list: List<SyviNexContentBean>?, refresh: Boolean, page: Int) {
        this.page = page
        mAdapter?.updateItems(list, refresh)
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
        // An empty or null page turns load-more off, so paging stops after the first page that
        // returns nothing.
        mBinding?.refreshLayout?.setLoadMoreEnable(!list.isNullOrEmpty())
        checkEmpty()
    }

    override fun showLoadFailed(refresh: Boolean, page: Int) {
        // page is left as it was, so the next load-more asks for the same page number again.
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
        checkEmpty()
    }

    /**
     * Decides by the adapter's count, not the last result, so an empty or failed later page keeps
     * the rows already shown; only an empty adapter shows the empty state with the mall entry, and
     * tvEmpty stays hidden either way.
     */
    private fun checkEmpty() {
        mBinding?.let { binding ->
            if ((mAdapter?.itemCount ?: 0) == 0) {
                binding.rcGiftList.hide()
                binding.tvEmpty.hide()
                binding.emptyStateLayout.root.show()
            } else {
                binding.rcGiftList.show()
                binding.tvEmpty.hide()
                binding.emptyStateLayout.root.hide()
            }
        }
    }

    override fun syviNexSuccess(title: SyviNexContentBean, position: Int) {
        ToastUtils.showTextToast(LocaleManager.getString2(GiftMessageIds.GIFT_MESSAGE_DRESS_UP))
        // Marks the row at position through the adapter, without reloading the list.
        mAdapter?.selectItem(position)
    }

    override fun syviNexFail(position: Int) {
        ToastUtils.showTextToast(LocaleManager.getString2(GiftMessageIds.GIFT_MESSAGE_DRESS_UP))
    }

    override fun takeOffSuccess(position: Int) {
        ToastUtils.showTextToast(LocaleManager.getString2(GiftMessageIds.GIFT_MESSAGE_TAKE_OFF_SUCCESS))
        // Reloads from page 1 rather than changing one row.
        loadData(true)
    }

    override fun takeOffFail(position: Int) {
        ToastUtils.showTextToast(LocaleManager.getString2(GiftMessageIds.GIFT_MESSAGE_TAKE_OFF_FAIL))
    }
}
