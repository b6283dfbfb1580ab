/*
 * Shows a paged list of pay consume records that a presenter fetches, and reacts to the
 * presenter's callbacks. Pull-to-refresh resets the page counter to 1 and load-more increments it,
 * and each then calls loadPage. showList merges each returned page into the adapter's item list,
 * which ConsumeRecordListAdapter reads back through the adapter field to build rows. When that
 * list ends up empty, an empty or error panel is shown in its place, and the error cases get a
 * retry action. Lifecycle callbacks keep a SceneManager scene status in step with visibility, and
 * the presenter is released in onDestroy.
 */
package com.cydanix.pay.api.ui.consume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.SceneManager
import app.ids.AppStringRes
import app.ids.PlaceholderImages
import app.image2.ImageLoader
import app.navigation2.NavigationManager
import app.pay.api.PayApiClient
import app.text.isNullish
import com.cydanix.pay.api.bean.PayConsumeRecord
import com.cydanix.hide
import com.cydanix.show
import com.cydanix.pay.api.databinding.ConsumeFragmentBinding
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import pay.records.mvp.ConsumeRecordPresenter
import pay.records.mvp.ConsumeRecordView
import records.ConsumeRecordPresenter as ConsumeRecordPresenterImpl

class ConsumeFragment : BaseFragment(), ConsumeRecordView {
    private var binding: ConsumeFragmentBinding? = null
    // Read by the list adapter to resolve item types
    internal var adapter: UiKitRecyclerViewAdapter? = null
    /**
     * Created with this fragment as its view, so presenter callbacks arrive in the overridden
     * methods below; release() in onDestroy is the only teardown here.
     */
    private var presenter: ConsumeRecordPresenter? = ConsumeRecordPresenterImpl(this, PayApiClient())
    /**
     * Holds the last page requested; pages start at 1, and showList may step this back after a
     * failed load-more.
     */
    private var page: Int = 1

    private fun initView() {
        adapter = ConsumeRecordListAdapter(this, requireContext())
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = adapter
        // The first lambda is the refresh listener and the trailing lambda is the load-more
        // listener.
        binding?.refreshLayout?.setListener(
                {
                    page = 1
                    presenter?.loadPage(page)
                }
        ) {
            page++
            presenter?.loadPage(page)
        }
        binding?.backButton?.setOnClickListener {
            NavigationManager.popToRoot()
        }

        // The first load runs once, only when the binding is first inflated.
        presenter?.refresh()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept after its view is first built, so a returning fragment reuses the
        // same root without rebuilding the list or reloading.
        if (binding == null) {
            binding = ConsumeFragmentBinding.inflate(inflater, container, false)
            initView()
        }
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

    override fun showList(products: List<PayConsumeRecord>?, error: String?, page: Int) {
        // A failed load-more steps the counter back so the next load-more asks for the same page.
        if (!error.isNullish() && page > 1 && page == this.page) {
            // For example, if the counter is 3 and the load of page 3 fails, it becomes 2, so the
            // next load-more increments it back to 3; the page == this.page check leaves the
            // counter alone when the failure belongs to an older request.
            this.page = page - 1
        }
        // Only a non-empty first page replaces the list; an empty or null first page leaves
        // earlier items in place.
        if (page == 1 && products?.isNotEmpty() == true) {
            adapter?.dataItems?.clear()
        }
        // Null products skip both the append and the redraw, but checkEmpty still runs so the
        // panel reflects any error.
        products?.let {
            adapter?.dataItems?.addAll(it)
            adapter?.notifyDataSetChanged()
        }
        checkEmpty(error)
    }

    private fun checkEmpty(error: String?) {
        // A missing adapter counts as zero items.
        val size = adapter?.dataItems?.size ?: 0
        if (size == 0) {
            showEmpty(true, error = error)
        } else {
            showEmpty(false)
        }
    }

    override fun showEmpty(isEmpty: Boolean, error: String?) {
        if (isEmpty) {
            binding?.emptyContainer?.visibility = View.VISIBLE
            // No error means a plain empty result: the empty image and hint are shown with no
            // action.
            if (error.isNullish()) {
                ImageLoader.loadResourceIntoView(binding?.emptyImage, PlaceholderImages.emptyImage)
                binding?.emptyActionText?.visibility = View.GONE
                binding?.emptyAction?.visibility = View.GONE
                binding?.emptyText?.text = getString(AppStringRes.emptyHint)
            } else {
                // Network and server errors are told apart from other errors by comparing against
                // the localized strings; they get the error image and a visible action label.
                if (getString(AppStringRes.errorNetwork) == error || getString(AppStringRes.errorServer) == error) {
                    ImageLoader.loadResourceIntoView(binding?.emptyImage, PlaceholderImages.errorImage)
                    binding?.emptyActionText?.visibility = View.VISIBLE
                    binding?.emptyText?.text = getString(AppStringRes.emptyTitle)
                    binding?.emptyActionText?.text = getString(AppStringRes.emptyButton)
                } else {
                    ImageLoader.loadResourceIntoView(binding?.emptyImage, PlaceholderImages.emptyImage)
                    binding?.emptyActionText?.visibility = View.GONE
                    binding?.emptyText?.text = getString(AppStringRes.errorHint)
                }
                // Every error case shows the retry action, and tapping it calls refresh on the
                // presenter.
                binding?.emptyAction?.visibility = View.VISIBLE
                binding?.emptyAction?.setOnClickListener {
                    presenter?.refresh()
                }
            }
        } else {
            binding?.emptyContainer?.visibility = View.GONE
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
}
