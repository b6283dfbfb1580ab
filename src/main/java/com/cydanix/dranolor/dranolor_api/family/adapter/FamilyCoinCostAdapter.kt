/*
 * Binds one family-coin spending record into a list row. Each bind rebuilds the view binding from
 * the holder's item view and then fills the time, description and amount text views.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveFamilyCostItemRecordBinding
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCoinCostRecord
import app.util5.DateTimeUtils
import app.ui.recycler.RecyclerItem
import java.util.Date

class FamilyCoinCostAdapter(data: FamilyCoinCostRecord?) : RecyclerItem<FamilyCoinCostRecord, RecyclerView.ViewHolder>(data) {

    var binding: PublicLiveFamilyCostItemRecordBinding? = null
    var recordData: FamilyCoinCostRecord? = data
    override fun getViewType(): Int = R.layout.public_live_family_cost_item_record

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        binding = PublicLiveFamilyCostItemRecordBinding.bind(holder.itemView)
        binding?.itemSecondaryText?.apply {
            // Date takes milliseconds, so created_timestamp is read as seconds and multiplied by
            // 1000, e.g. 1700000000 becomes 1700000000000 ms. A missing record or timestamp falls
            // back to 0, which formats the epoch instant.
            text = DateTimeUtils.formatDate(Date((recordData?.created_timestamp ?: 0L) * 1000), "yyyy-MM-dd HH:mm:ss")
        }
        binding?.itemPrimaryText?.apply {
            text = data?.desc
        }

        binding?.itemExtraText?.apply {
            text = data?.amount.toString()
        }
    }


}
