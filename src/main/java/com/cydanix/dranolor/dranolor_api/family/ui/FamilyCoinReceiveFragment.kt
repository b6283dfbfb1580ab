/*
 * Shows a paged list of family coin receive records, refreshed by pulling down and extended by
 * loading more. Creating the view builds the binding once, and initView then sets up the adapter
 * and listeners and requests the first page. Replies pass from loadList to showList, which adds
 * records, advances the page counter that the refresh listeners share and updates the empty-state
 * text.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveFamilyCoinReceiveRecordFragmentBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyCoinReceiveAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCoinReceiveRecord
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCoinReceiveRecordList
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import app.ui.recycler.RecyclerItem
import com.alrivio.core.common.api.enqueueApi
import family.FamilyCoinReceiveRecordRequest
import family.api.FamilyApi

class FamilyCoinReceiveFragment : BaseFragment() {

    /**
     * Holds the page that the next load-more requests; refresh sets it back to 1.
     */
    private var page = 1
    private var binding: PublicLiveFamilyCoinReceiveRecordFragmentBinding? = null
    var adapter: UiKitRecyclerViewAdapter? = null

    private fun checkEmpty() {
        // Runs after every successful reply; a null adapter counts as no items.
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
                // Looks up the item through the outer adapter field, which holds this object once
                // it is assigned.
                val data = adapter?.dataItems?.get(position)
                if (data is FamilyCoinReceiveRecord)
                    return FamilyCoinReceiveAdapter(data)
                return null
            }
        }
        binding?.recordRecyclerView?.layoutManager = LinearLayoutManager(requireContext())

        binding?.recordRecyclerView?.adapter = adapter

        // Refresh resets page to 1 so the next non-empty reply replaces the list; load-more passes
        // the current page unchanged.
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
        FamilyApi.getService().getFamilyReceiveRecordList(page).enqueueApi(callback = FamilyCoinReceiveRecordRequest { success, data ->
            binding?.recordLoadingView?.hide()
            binding?.recordRefreshLayout?.finishRefresh()
            binding?.recordRefreshLayout?.finishLoadMore()
            if (success) {
                val msgList = data as? FamilyCoinReceiveRecordList
                showList(msgList?.record_list)
            }
        })
    }

    private fun showList(products: List<FamilyCoinReceiveRecord?>?) {
        // Items are cleared only when page 1 brings records; an empty first page keeps the old
        // list.
        if (page == 1 && !products.isNullOrEmpty()) {
            //刷新
            adapter?.dataItems?.clear()
        }
        // Example: with page 2, a reply of 15 records sets page to 3 for the next load-more. A
        // null or empty reply leaves it at 2.
        if (true != products.isNullOrEmpty()) {
            page++
        }
        products?.forEach {
            // Null records are dropped rather than added.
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
        // The binding is reused on later view creations, so listeners are not wired twice and page
        // 1 is not reloaded.
        if (binding == null) {
            binding = PublicLiveFamilyCoinReceiveRecordFragmentBinding.inflate(inflater, container, false)
            initView()
        }

        return binding?.root
    }
}
