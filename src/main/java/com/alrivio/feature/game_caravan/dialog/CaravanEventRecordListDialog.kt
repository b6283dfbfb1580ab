/*
 * Shows a dialog listing the event records of one caravan. The caller must pass the caravan
 * through bindData before the view is created, because onCreateView inflates the layout once and
 * initView at once requests events by the stored caravan's id. The view model is scoped to the
 * activity. Its callback fills the adapter on success and then always updates the empty view.
 */
package com.alrivio.feature.game_caravan.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.image2.ImageLoader
import res.Drawables
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.game_caravan.adapter.CaravanEventRecordListAdapter
import com.alrivio.feature.game_caravan.bean.CaravanBean
import com.alrivio.feature.game_caravan.bean.CaravanEventListResponse
import com.alrivio.feature.game_caravan.vm.GameCaravanViewModel
import com.velneto.feature.game_caravan.databinding.DialogCaravanEventRecordListBinding

class CaravanEventRecordListDialog : BaseDialogFragment() {

    /**
     * The binding is kept for the life of the fragment and reused by onCreateView, so initView and
     * the event request run only on the first view creation.
     */
    private var binding: DialogCaravanEventRecordListBinding? = null
    private var mData: CaravanBean? = null

    // Shared with the hosting activity
    private val mViewModel: GameCaravanViewModel by viewModels(
        { requireActivity() }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = DialogCaravanEventRecordListBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.setCancelable(true)
            it.setCanceledOnTouchOutside(true)
        }
    }

    private fun initView() {
        binding?.let {
            // The background is loaded at 317 by 366 dp, converted to pixels.
            ImageLoader.loadBackgroundWithDefaults(it.ivBg, Drawables.eventRecordBg, ViewUtils.dp2px(317), ViewUtils.dp2px(366))
            ImageLoader.loadResourceWithDefaults(it.ivTitle, Drawables.eventRecordTitle)
            it.ivClose.setOnNoDoubleClickListener { dismissAllowingStateLoss() }

            it.rvList.setLayoutManager(LinearLayoutManager(context))
            it.rvList.setAdapter(CaravanEventRecordListAdapter())
        }

        loadData()
    }

    private fun loadData() {
        mViewModel.getCaravanEventList(mData?.id)
        { b: Boolean, recordList: CaravanEventListResponse? ->
            if (b) {
                (binding?.rvList?.adapter as? CaravanEventRecordListAdapter)?.setItems(recordList?.event_list ?: emptyList())
            }
            // This runs on failure too, so a failed first load leaves the list empty and shows the
            // empty view.
            checkEmpty()
        }
    }

    private fun checkEmpty() = binding?.let {
        val adapter = it.rvList?.adapter as? CaravanEventRecordListAdapter
        // The check against false treats a missing adapter or null items as empty: null compared
        // with false is unequal, so the empty view is shown.
        it.emptyView.visibility = if (adapter?.items?.isEmpty() != false) View.VISIBLE else View.GONE
    }

    /**
     * This only stores the caravan. A call after the view exists starts no new request.
     */
    fun bindData(data: CaravanBean?) {
        mData = data
    }

}
