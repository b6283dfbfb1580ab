/*
 * Shows received-gift records in a paged list grouped by day, acting as the view for a presenter
 * that loads pages through a pay API client. The presenter is built with the fragment itself and
 * calls back into showList, showEmpty and the loading and refresh hooks. initView wires the list
 * and the pull controls once and then asks the presenter to refresh. The adapter's dataItems mixes
 * DateItem headers with ReceiveGiftRecord rows, and page holds the next page number, which
 * advances only when a page returns records. The lifecycle hooks keep the SCENE_PAY scene's status
 * in step with visibility.
 */
package com.cydanix.pay.api.ui.consume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common2.SceneManager
import app.ids.AppStringRes
import app.ids.PlaceholderImages
import app.image2.ImageLoader
import app.pay.api.PayApiClient
import app.text.isNullish
import app.ui.recycler.RecyclerItem
import app.util5.DateTimeUtils
import com.cydanix.pay.api.bean.DateItem
import com.cydanix.pay.api.bean.ReceiveGiftRecord
import com.cydanix.pay.api.databinding.DealRecordReceiveGiftFragmentBinding
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import payadapter.DateItemAdapter
import payadapter.ReceiveGiftRecordAdapter
import pay.records.mvp.ReceiveGiftView
import pay.records.mvp.ReceiveGiftPresenter
import records.ReceiveGiftRecordPresenter
import java.util.Date

/**
 * 收礼记录
 */
class DealRecordReceiveGiftFragment: BaseFragment(), ReceiveGiftView {

    var adapter: UiKitRecyclerViewAdapter? = null
    private var binding: DealRecordReceiveGiftFragmentBinding? = null
    private var presenter: ReceiveGiftPresenter? = ReceiveGiftRecordPresenter(this, PayApiClient())
    /**
     * Next page to request, starting at 1 and reset to 1 on pull-to-refresh.
     */
    private var page = 1

    override fun onDestroy() {
        super.onDestroy()
        // Drops the payment scene and frees the presenter when the fragment itself is destroyed,
        // not just its view.
        SceneManager.removeScene("SCENE_PAY")
        presenter?.release()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives view recreation, so inflation and initView, including the first
        // refresh, run only once per fragment instance.
        if (binding == null) {
            binding = DealRecordReceiveGiftFragmentBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onPause() {
        super.onPause()
        SceneManager.setSceneStatus("SCENE_PAY", false)
    }

    override fun onResume() {
        super.onResume()
        SceneManager.setSceneStatus("SCENE_PAY", true)
    }

    //error为空显示空页面；网络/服务器错误显示失败页面；error不为空时可点击重试
    override fun showEmpty(isEmpty: Boolean, error: String?) {
        // With a non-empty error, a network or server error shows the failure image and the retry
        // label, and any other error shows the empty image and text; in both cases the title view
        // is shown and tapping it refreshes.
        if (isEmpty) {
            binding?.container?.visibility = View.VISIBLE
            if (!isNullish(error)) {
                if (getString(AppStringRes.networkErrorText) == error || getString(AppStringRes.serverErrorText) == error) {
                    ImageLoader.loadResourceWithDefaults(binding?.iconView, PlaceholderImages.errorImage)
                    binding?.countView?.visibility = View.VISIBLE
                    binding?.valueView?.text = getString(AppStringRes.loadFailedText)
                    binding?.countView?.text = getString(AppStringRes.retryText)
                } else {
                    ImageLoader.loadResourceWithDefaults(binding?.iconView, PlaceholderImages.emptyImage)
                    binding?.countView?.visibility = View.GONE
                    binding?.valueView?.text = getString(AppStringRes.emptyText)
                }
                binding?.titleView?.visibility = View.VISIBLE
                binding?.titleView?.setOnClickListener {
                    presenter?.refresh()
                }
            } else {
                ImageLoader.loadResourceWithDefaults(binding?.iconView, PlaceholderImages.emptyImage)
                binding?.countView?.visibility = View.GONE
                binding?.titleView?.visibility = View.GONE
                binding?.valueView?.text = getString(AppStringRes.noDataText)
            }
        } else {
            binding?.container?.visibility = View.GONE
        }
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

    override fun showList(products: List<ReceiveGiftRecord>?, error: String?, page: Int) {
        // A first page clears the old items only when it brings records, so an empty or failed
        // refresh leaves the previous list in place; page moves to page + 1 only in that case too.
        if (page == 1 && !products.isNullOrEmpty()) {
            adapter?.dataItems?.clear()
        }
        if (!products.isNullOrEmpty()) {
            this.page = page + 1
        }

        if (products != null) {
            // Starting from the last existing record lets a load-more page that continues the same
            // day skip a duplicate date header; a null timestamp counts as 0.
            var lastItem = adapter?.dataItems?.lastOrNull() as? ReceiveGiftRecord
            products.toList()
            for (product in products) {
                val lastTime = lastItem?.created_timestamp ?: 0L
                val newTime = product?.created_timestamp ?: 0L
                // 与上一条记录不在同一天时插入日期项
                if (lastItem == null ||
                        !DateTimeUtils.formatDate(Date(lastTime * 1000), "yyyy_MM_dd").equals(DateTimeUtils.formatDate(Date(newTime * 1000), "yyyy_MM_dd"))) {
                    // Timestamps are in seconds, hence the multiplication by 1000. For example,
                    // three records where only the first two share a day become header, record,
                    // record, header, record.
                    adapter?.dataItems?.add(DateItem().apply {
                        timeMills = (product?.created_timestamp ?: 0) * 1000
                    })
                }
                adapter?.dataItems?.add(product)
                lastItem = product
            }
            adapter?.notifyDataSetChanged()
        }
        // Date headers count toward the size check, but they are only ever added next to a record.
        checkEmpty(error)
    }

    private fun initView() {
        adapter = object : UiKitRecyclerViewAdapter(requireContext()) {
            override fun findItemType(position: Int): RecyclerItem<*, out RecyclerView.ViewHolder>? {
                // Each row's binder is chosen by the runtime type of its item, and any other type
                // gets null.
                val data = adapter?.dataItems?.get(position)
                if (data is DateItem) {
                    return DateItemAdapter(data)
                }
                if (data is ReceiveGiftRecord) {
                    return ReceiveGiftRecordAdapter(data)
                }
                return null
            }
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = adapter
        // The first callback restarts from page 1, and the second requests the stored next page.
        binding?.refreshLayout?.setListener({
            page = 1
            presenter?.loadPage(page)
        }, {
            presenter?.loadPage(page)
        })
        presenter?.refresh()
    }

    //检查是否有数据
    private fun checkEmpty(error: String?) {
        // A null adapter counts as zero items, so it also shows the empty state.
        if ((adapter?.dataItems?.size ?: 0) == 0) {
            showEmpty(true, error)
        } else {
            showEmpty(false)
        }
    }
}
