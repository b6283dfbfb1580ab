/*
 * Lists selectable report items from the mutable data list, showing each title and colouring its
 * check icon, container and text from isChecked. Taps only report the adapter position to the
 * listener. The adapter never flips isChecked itself, so a row's look changes only after the
 * caller updates the item and rebinds it.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.msg.msg_api.databinding.MsgItemReportCenterDataBinding
import com.cydanix.msg.msg_common.bean.net.ReportCenterEntity

class ReportCenterDataAdapter(val context: Context?, val listener: OnItemClickListener?): RecyclerView.Adapter<ReportCenterDataAdapter.ItemViewHolder>() {
    var data: ArrayList<ReportCenterEntity.ReportData>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(MsgItemReportCenterDataBinding.inflate(LayoutInflater.from(context), parent, false).root)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // A null list entry is shown as an empty, unchecked row.
        val data = this.data?.get(position)
        holder.binding.tvTitle.text = data?.title ?: ""
        holder.binding.ivCheck.isSelected = data?.isChecked ?: false
        holder.binding.itemContainer.isSelected = data?.isChecked ?: false
        // Selected rows get white text and unselected rows grey, matching the isSelected state set
        // on the icon and container above.
        if (data?.isChecked == true) {
            holder.binding.tvTitle.setTextColor(Color.parseColor("#FFFFFFFF"))
        } else {
            holder.binding.tvTitle.setTextColor(Color.parseColor("#FF666666"))
        }
        // The lambda captures the position from bind time, so the reported index is only correct
        // until the list changes without a rebind.
        holder.binding.itemContainer.setOnClickListener {
            listener?.onItemClick(position)
        }
    }

    /**
     * A null list gives zero rows rather than failing.
     */
    override fun getItemCount() = data?.size ?: 0

    class ItemViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val rootView = view
        var binding = MsgItemReportCenterDataBinding.bind(view)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

}
