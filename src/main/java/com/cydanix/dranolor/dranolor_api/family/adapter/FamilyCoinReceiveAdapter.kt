/*
 * Binds one family-coin income record into a list row. Each bind rebuilds the view binding from
 * the holder's item view, then fills the time, title and signed amount text views.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveFamilyReceiveItemRecordBinding
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCoinReceiveRecord
import app.util5.DateTimeUtils
import app.ui.recycler.RecyclerItem
import java.util.Date

class FamilyCoinReceiveAdapter(data: FamilyCoinReceiveRecord?) : RecyclerItem<FamilyCoinReceiveRecord, RecyclerView.ViewHolder>(data) {

    var binding: PublicLiveFamilyReceiveItemRecordBinding? = null
    var recordData: FamilyCoinReceiveRecord? = data
    override fun getViewType(): Int = R.layout.public_live_family_receive_item_record

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        binding = PublicLiveFamilyReceiveItemRecordBinding.bind(holder.itemView)
        binding?.timeText?.apply {
            // created_timestamp is treated as seconds, so it is scaled by 1000 for Date; a missing
            // record or timestamp falls back to 0 and shows the epoch instant.
            text = DateTimeUtils.formatDate(Date((recordData?.created_timestamp ?: 0L) * 1000), "yyyy-MM-dd HH:mm:ss")
        }
        binding?.titleText?.apply {
            text = data?.desc
        }

        binding?.amountText?.apply {
            // Income is always shown with a leading plus sign, e.g. an amount of 50 is rendered as
            // "+50".
            text = "+" + data?.amount
        }
    }


}
