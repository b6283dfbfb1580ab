/*
 * Shows a paged list of sent-gift records grouped under date headers, with pull-to-refresh,
 * load-more, a loading view and empty or error states. The fragment creates its presenter when it
 * is constructed and implements the SendGiftView callbacks, which show the loading view, the list,
 * the empty state and the end of refresh or load-more. The page counter is shared by the refresh
 * listener and showList: refresh resets it to 1, and each page that brings records moves it on.
 * The "SCENE_PAY" status follows resume and pause, and on destroy the scene is removed and the
 * presenter released.
 */
package com.cydanix.pay.api.ui.consume

import app.common2.SceneManager
import app.ids.AppStringRes
import app.ids.PlaceholderImages
import app.image2.ImageLoader
import app.pay.api.PayApiClient
import app.ui.recycler.RecyclerItem
import app.util5.DateTimeUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.pay.api.bean.DateItem
import com.cydanix.pay.api.bean.SendGiftRecord
import com.cydanix.pay.api.databinding.DealRecordSendGiftFragmentBinding
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import payadapter.DateItemAdapter
import payadapter.GiftRecordItem
import pay.records.mvp.SendGiftPresenter
import pay.records.mvp.SendGiftView
import records.SendGiftRecordPresenter
import java.util.Date

class DealRecordSendGiftFragment : BaseFragment(), SendGiftView {
    private var binding: DealRecordSendGiftFragmentBinding? = null
    private var adapter: UiKitRecyclerViewAdapter? = null
    private var presenter: SendGiftPresenter? = SendGiftRecordPresenter(
        this,
        PayApiClient()
    )
    /**
     * Next page to request; only showList advances it, and only when the page it receives has
     * records.
     */
    private var page: Int = 1

    /**
     * A null adapter counts as zero items. The error is passed through so that showEmpty can pick
     * the error layout or the plain empty layout.
     */
    private fun checkEmpty(error: String?) {
        val currentSize = adapter?.dataItems?.size ?: 0
        if (currentSize == 0) {
            showEmpty(true, error)
        } else {
            showEmpty(false)
        }
    }

    private fun initView() {
        adapter = object : UiKitRecyclerViewAdapter(requireContext()) {
            // The row type follows the item's runtime class; any other class gets null. It reads
            // the outer adapter property, which holds this same adapter object.
            override fun findItemType(position: Int): RecyclerItem<*, out RecyclerView.ViewHolder>? {
                val item = adapter?.dataItems?.get(position)
                if (item is DateItem) {
                    return DateItemAdapter(item)
                } else if (item is SendGiftRecord) {
                    return GiftRecordItem(item)
                }
                return null
            }
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = adapter
        // The first lambda is refresh (reset to page 1, then load); the second is load-more, which
        // asks for the page already stored.
        binding?.refreshLayout?.setListener({
            this.page = 1
            presenter?.loadPage(page)
        }, {
            presenter?.loadPage(page)
        })
        // The first load goes through refresh, not loadPage.
        presenter?.refresh()
    }

    override fun finishLoadMore() {
        binding?.refreshLayout?.finishLoadMore()
    }

    override fun finishRefresh() {
        binding?.refreshLayout?.finishRefresh()
    }

    override fun hideLoading() {
        binding?.loadingView?.hide()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // An existing binding is returned as it is, so initView and the adapter setup run only on
        // the first inflate.
        if (binding != null) {
            return binding?.root
        }
        binding = DealRecordSendGiftFragmentBinding.inflate(inflater, container, false)
        initView()
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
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

    override fun showEmpty(isEmpty: Boolean, error: String?) {
        if (isEmpty) {
            binding?.container?.visibility = View.VISIBLE
            if (error.isNullOrEmpty()) {
                ImageLoader.loadResourceWithDefaults(binding?.iconView, PlaceholderImages.NO_DATA)
                binding?.countView?.visibility = View.GONE
                binding?.titleView?.visibility = View.GONE
                binding?.valueView?.text = getString(AppStringRes.DEFAULT_EMPTY_LIST)
            } else {
                // Errors are told apart by string equality with the localized server and network
                // messages. A match shows the network image and the try-refresh text; any other
                // non-empty error shows the no-data layout.
                if (getString(AppStringRes.COMMON_SERVER_ERROR) == error || getString(
                        AppStringRes.COMMON_NETWORK_ERROR
                    ) == error
                ) {
                    ImageLoader.loadResourceWithDefaults(binding?.iconView, PlaceholderImages.NET_WORK_ERROR)
                    binding?.countView?.visibility = View.VISIBLE
                    binding?.valueView?.text = getString(AppStringRes.NETWORK_ERROR)
                    binding?.countView?.text = getString(AppStringRes.TRY_REFRESH)
                } else {
                    ImageLoader.loadResourceWithDefaults(binding?.iconView, PlaceholderImages.NO_DATA)
                    binding?.countView?.visibility = View.GONE
                    binding?.valueView?.text = getString(AppStringRes.NO_DATA)
                }
                // Errors offer a retry button
                binding?.titleView?.visibility = View.VISIBLE
                // The retry tap calls refresh, the same call used for the first load.
                binding?.titleView?.setOnClickListener {
                    presenter?.refresh()
                }
            }
        } else {
            binding?.container?.visibility = View.GONE
        }
    }

    override fun showList(products: List<SendGiftRecord>?, error: String?, page: Int) {
        // Old items are cleared only when page 1 brings records, so an empty or failed first page
        // leaves the previous list on screen.
        if (page == 1 && !products.isNullOrEmpty()) {
            adapter?.dataItems?.clear()
        }
        if (!products.isNullOrEmpty()) {
            // For example, page 2 with ten records sets the counter to 3; an empty page leaves it
            // unchanged, so the next load-more asks for the same page again.
            this.page = page + 1
        }
        if (products != null) {
            // Grouping continues from the last record already shown. When the list is empty this
            // is null, so the first record gets a header.
            var lastSendGiftRecord: SendGiftRecord? =
                adapter?.dataItems?.lastOrNull() as? SendGiftRecord
            // The records are appended in the order of the list the presenter passed.
            products.forEach { sendGiftRecord ->
                // Insert a date header whenever the day changes
                if (lastSendGiftRecord == null || DateTimeUtils.formatDate(
                        Date((lastSendGiftRecord?.created_timestamp ?: 0L) * 1000),
                        "yyyy_MM_dd"
                    ) != DateTimeUtils.formatDate(
                        Date((sendGiftRecord?.created_timestamp ?: 0L) * 1000),
                        "yyyy_MM_dd"
                    )
                ) {
                    // created_timestamp is in seconds, so it is multiplied by 1000 to get
                    // milliseconds; a null timestamp counts as 0. Two records on the same
                    // formatted day, such as an hour apart, share one header.
                    adapter?.dataItems?.add(DateItem().apply {
                        this.timeMills = (sendGiftRecord?.created_timestamp ?: 0L) * 1000
                    })
                }
                adapter?.dataItems?.add(sendGiftRecord)
                lastSendGiftRecord = sendGiftRecord
            }
            // The whole list is redrawn because headers may have been added anywhere in the
            // appended run.
            adapter?.notifyDataSetChanged()
        }
        // This runs even when products is null, so a failed load with no items shows the error
        // state.
        checkEmpty(error)
    }

    override fun showLoading() {
        binding?.loadingView?.show()
    }
}
