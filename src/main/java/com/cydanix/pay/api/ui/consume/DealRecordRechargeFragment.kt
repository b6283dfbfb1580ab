/*
 * Shows a paged, pull-to-refresh list of deal records together with an empty or error placeholder.
 * The presenter fetches pages and calls back through the DealRecordView methods, where showList
 * merges the results and updates the next page number. The refresh layout drives loading: a
 * refresh restarts at page 1 and load-more asks for the stored page. Lifecycle callbacks keep the
 * "SCENE_PAY" scene status in step with the fragment.
 */
package com.cydanix.pay.api.ui.consume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.pay.api.bean.DealRecord
import com.cydanix.pay.api.databinding.DealRecordRechargeFragmentBinding
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import pay.records.mvp.DealRecordView
import pay.records.mvp.DealRecordPresenter as IDealRecordPresenter
import app.image2.ImageLoader
import payadapter.DealRecordAdapter
import app.pay.api.PayApiClient
import records.DealRecordPresenter
import app.ui.recycler.RecyclerItem
import app.ids.AppStringRes
import app.ids.PlaceholderImages
import app.common2.SceneManager
import app.text.isNullish

/**
 * @description:充值记录界面
 */
class DealRecordRechargeFragment : BaseFragment(), DealRecordView {
    /**
     * Built when the fragment is constructed, with this fragment as its view, and released in
     * onDestroy.
     */
    private var presenter: IDealRecordPresenter? = DealRecordPresenter(this, PayApiClient())
    /**
     * Next page to request; only showList moves it forward, and only when a page returns items.
     */
    private var page = 1
    private var adapter: UiKitRecyclerViewAdapter? = null
    private var binding: DealRecordRechargeFragmentBinding? = null

    private fun initView() {
        adapter = object : UiKitRecyclerViewAdapter(requireContext()) {
            override fun findItemType(position: Int): RecyclerItem<*, out RecyclerView.ViewHolder>? {
                // Reads the outer adapter field, which holds this object by the time rows are
                // bound; items that are not DealRecord get no row type.
                val item = adapter?.dataItems?.get(position)
                if (item is DealRecord) {
                    return DealRecordAdapter(item)
                }
                return null
            }
        }
        binding?.run {
            recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            // The first callback restarts from page 1; the second requests the stored page, so a
            // failed or empty load-more retries the same page.
            refreshLayout.setListener({
                page = 1
                presenter?.loadPage(page)
            }, {
                presenter?.loadPage(page)
            })
        }
        presenter?.refresh()
    }

    /**
     * For example, page 1 with 10 items clears the list, adds them and sets page to 2. An empty
     * page 1 keeps the old rows, and null products adds nothing, but the empty check still runs.
     */
    override fun showList(products: List<DealRecord>?, error: String?, page: Int) {
        if (page == 1 && !products.isNullOrEmpty()) adapter?.dataItems?.clear()
        if (!products.isNullOrEmpty()) {
            this.page = page + 1
        }
        products?.apply {
            adapter?.dataItems?.addAll(this)
            adapter?.notifyDataSetChanged()
        }
        checkEmpty(error)
    }

    private fun checkEmpty(error: String?) {
        // Elvis binds tighter than ==, so a missing adapter or list counts as empty.
        if (adapter?.dataItems?.size ?: 0 == 0) {
            showEmpty(true, error)
        } else {
            showEmpty(false)
        }
    }

    override fun showEmpty(isEmpty: Boolean, error: String?) {
        if (isEmpty) {
            binding?.container?.visibility = View.VISIBLE
            // A non-nullish error picks one of two error layouts, both with a tappable retry view;
            // otherwise the plain no-record layout is shown.
            if (!error.isNullish()) {
                // 这两种错误显示错误图和重试提示
                if (getString(AppStringRes.errorNoNetwork) == error || getString(AppStringRes.errorNetworkFailed) == error) {
                    ImageLoader.loadResourceWithDefaults(binding?.iconView, PlaceholderImages.errorImage)
                    binding?.countView?.visibility = View.VISIBLE
                    binding?.valueView?.text = getString(AppStringRes.hintNetworkError)
                    binding?.countView?.text = getString(AppStringRes.hintRetry)
                } else {
                    ImageLoader.loadResourceWithDefaults(binding?.iconView, PlaceholderImages.emptyImage)
                    binding?.countView?.visibility = View.GONE
                    binding?.valueView?.text = getString(AppStringRes.hintServerError)
                }
                binding?.titleView?.visibility = View.VISIBLE
                binding?.titleView?.setOnClickListener {
                    presenter?.refresh()
                }
            } else {
                //其他原因导致的空界面
                ImageLoader.loadResourceWithDefaults(binding?.iconView, PlaceholderImages.emptyImage)
                binding?.countView?.visibility = View.GONE
                binding?.titleView?.visibility = View.GONE
                binding?.valueView?.text = getString(AppStringRes.hintNoRecord)
            }
        } else binding?.container?.visibility = View.GONE
    }

    override fun finishRefresh() {
        binding?.refreshLayout?.finishRefresh()
    }

    override fun finishLoadMore() {
        binding?.refreshLayout?.finishLoadMore()
    }

    override fun showLoading() {
        binding?.loadingView?.show()
    }

    override fun hideLoading() {
        binding?.loadingView?.hide()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is never cleared, so a recreated view reuses it and initView with its first
        // refresh runs once per instance.
        if (binding == null) {
            binding = DealRecordRechargeFragmentBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same scene key that onPause and onResume toggle.
        SceneManager.removeScene("SCENE_PAY")
        presenter?.release()
    }

    override fun onPause() {
        super.onPause()
        SceneManager.setSceneStatus("SCENE_PAY", false)
    }

    override fun onResume() {
        super.onResume()
        SceneManager.setSceneStatus("SCENE_PAY", true)
    }
}
