/*
 * Shows a paged list of orders loaded through CAgentViewModel, where pull-to-refresh reloads from
 * the start and load-more asks for the next page. onViewCreated first gets the view model and
 * registers its observer, then wires the title bar, adapter and refresh layout, and then asks for
 * the first page. Results come back through orderListLiveData and are posted to the main thread.
 * onBindOrderData then switches between the empty view and the list and stops whichever refresh or
 * load-more indicator is running.
 */
package com.velneto.ca.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.queue.ThreadUtils
import app.router2.Router
import chat.agent.AgentStringIds
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment
import com.velneto.ca.adapter.CAOrderListAdapter
import com.velneto.ca.bean.CAOrderBean
import com.velneto.ca.databinding.CaFragmentCaListBinding
import com.velneto.ca.viewmodel.CAgentViewModel

/**
 * 说明: CA订单列表
 */
open class CAOrderListFragment : BaseFragment() {

    /**
     * Inflated only when null in onCreateView, so the same binding is reused if the view is
     * created again.
     */
    private var binding: CaFragmentCaListBinding? = null
    private var skillViewModel: CAgentViewModel? = null
    private var listAdapter: CAOrderListAdapter? = null

    /**
     * Set by CAOrderListFragmentInjection from the "target_id" route parameter during
     * Router.inject2 in onCreate.
     */
    var targetId: String? = null

    // ===================================================================================
    // Initialize Methods
    // ===================================================================================

    private fun initView() {
        // Without a context all wiring is skipped, leaving the list with no adapter and the
        // refresh layout with no listeners.
        val context = this.context ?: return

        this.binding?.apply {

            this.titleBar.leftImg.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The back button pops the whole navigation stack to its root, not just this
                    // page.
                    NavigationManager.popToRoot()
                }
            })
            this.titleBar.setMiddleTitle(LocaleManager.getString2(AgentStringIds.orderList))

            val layoutManager = LinearLayoutManager(context)
            this.recyclerView.layoutManager = layoutManager
            this@CAOrderListFragment.listAdapter = CAOrderListAdapter()
            this.recyclerView.adapter = this@CAOrderListFragment.listAdapter

            this.refreshLayout.setRefreshEnable(true)
            this.refreshLayout.setEnableLoadMore(true)
            this.refreshLayout.setOnRefreshListener {
                // The default argument true requests a refresh from the start.
                loadData()
            }
            this.refreshLayout.setOnLoadMoreListener {
                // false marks this as a load-more request, so the adapter receives the result as a
                // further page.
                loadData(false)
            }
        }
    }

    /**
     * 初始化ViewModel相关
     */
    private fun initViewModelObserver() {
        // Scoped to this fragment, so a second call after the view is recreated keeps the same
        // view model.
        if (this.skillViewModel == null) {
            this.skillViewModel = ViewModelProvider(this).get(CAgentViewModel::class.java)
        }

        // Tied to the view lifecycle owner, so the observer is dropped when the view is destroyed
        // and registered again with the new view.
        this.skillViewModel?.orderListLiveData?.observeSticky(false, this.viewLifecycleOwner) {
            ThreadUtils.runOnMainDelayed {
                // The response's isRefreshListRequest flag is passed as isRefresh, and a null
                // response counts as load-more (false).
                val isLastPage = it?.isRefreshListRequest ?: false
                this.onBindOrderData(it?.orderList, isLastPage)
            }
        }
    }

    private fun loadData(isRefresh: Boolean = true) {
        this.skillViewModel?.loadOrderList(isRefresh)
    }

    /**
     * Null orders count as size 0. A refresh with 0 orders shows the empty view, but a load-more
     * with 0 orders still goes to the else branch and passes the empty page to the adapter.
     */
    internal fun onBindOrderData(orders: ArrayList<CAOrderBean>?, isRefresh: Boolean) {
        this.binding?.also { bd ->
            if (isRefresh && (orders?.size ?: 0) <= 0) {
                bd.emptyView.isVisible = true
                bd.emptyText.text = LocaleManager.getString2(AgentStringIds.emptyOrderList)
                bd.recyclerView.isVisible = false
            } else {
                bd.recyclerView.isVisible = true
                bd.emptyView.isVisible = false
                this.listAdapter?.updateOrders(orders, isRefresh)
            }

            // Ends only the indicator matching the request type; the other one is left as it is.
            if (isRefresh) {
                bd.refreshLayout.stopRefresh()
            } else {
                bd.refreshLayout.stopLoadMore()
            }
        }
    }

    // ===================================================================================
    // Life Cycle
    // ===================================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills route parameters such as targetId before any view exists.
        Router.inject2(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (this.binding == null) {
            this.binding = CaFragmentCaListBinding.inflate(inflater, container, false)
        }
        return this.binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before loadData, which reaches the view model through a safe call and would do
        // nothing if it were still null.
        this.initViewModelObserver()
        this.initView()
        this.loadData()
    }

}
