/*
 * Shows a paged list of family coin cost records with pull-to-refresh and load-more. onCreateView
 * inflates the binding once and calls initView, which wires the adapter and the refresh listeners
 * and requests page 1. Each reply goes from loadList to showList, which appends the records, moves
 * the shared page counter on and toggles the empty-state text.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveFamilyCoinCostRecordFragmentBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyCoinCostAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCoinCostRecord
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCoinCostRecordList
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import app.ui.recycler.RecyclerItem
import com.alrivio.core.common.api.enqueueApi
import family.FamilyCoinCostRecordRequest
import family.api.FamilyApi

class FamilyCoinCostFragment : BaseFragment() {

    /**
     * Next page to request; it only goes up after a reply that brings records.
     */
    private var page = 1
    private var binding: PublicLiveFamilyCoinCostRecordFragmentBinding? = null
    var adapter: UiKitRecyclerViewAdapter? = null

    private fun checkEmpty() {
        // With no adapter the count is taken as zero, so the empty-state text shows.
        if ((adapter?.dataItems?.size ?: 0) == 0) {
            binding?.recordText?.let {
                ViewUtils.show(it)
            }
        } else {
            binding?.recordText?.let {
                ViewUtils.hide(it)
            }
        }
    }

    private fun initView() {
        adapter = object : UiKitRecyclerViewAdapter(requireContext()) {
            override fun findItemType(position: Int): RecyclerItem<*, out RecyclerView.ViewHolder>? {
                // Reads the outer adapter field, which is this same object once the assignment
                // completes.
                val data = adapter?.dataItems?.get(position)
                if (data is FamilyCoinCostRecord)
                    return FamilyCoinCostAdapter(data)
                return null
            }
        }
        binding?.recordRecyclerView?.layoutManager = LinearLayoutManager(requireContext())

        binding?.recordRecyclerView?.adapter = adapter

        // The first lambda refreshes: resetting page to 1 makes showList replace the list. The
        // second loads more and requests the current page.
        binding?.recordRefreshLayout?.setListener({
            page = 1
            loadList(page)
        }, {
            loadList(page)
        })
        loadList(page)
    }

    private fun loadList(page: Int) {
        binding?.recordLoadingView?.show()
        FamilyApi.getService().getFamilyCostRecordList(page).enqueueApi(callback = FamilyCoinCostRecordRequest { success, data ->
            binding?.recordLoadingView?.hide()
            binding?.recordRefreshLayout?.finishRefresh()
            binding?.recordRefreshLayout?.finishLoadMore()
            if (success) {
                val msgList = data as? FamilyCoinCostRecordList
                showList(msgList?.record_list)
            }
        })
    }

    private fun showList(products: List<FamilyCoinCostRecord?>?) {
        // An empty first-page reply does not clear the items, so the current list stays.
        if (page == 1 && !products.isNullOrEmpty()) {
            //刷新
            adapter?.dataItems?.clear()
        }
        // Example: page 1 returns 20 records, page becomes 2, and load-more then asks for page 2.
        // An empty reply keeps the number, so the same page is asked again.
        if (true != products.isNullOrEmpty()) {
            page++
        }
        products?.forEach {
            // Null entries in the reply are skipped.
            it?.let { record ->
                adapter?.dataItems?.add(record)
            }
        }
        adapter?.notifyDataSetChanged()
        checkEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives the view, so initView and the first load run only once per fragment
        // instance.
        if (binding == null) {
            binding = PublicLiveFamilyCoinCostRecordFragmentBinding.inflate(inflater, container, false)
            initView()
        }

        return binding?.root
    }
}
