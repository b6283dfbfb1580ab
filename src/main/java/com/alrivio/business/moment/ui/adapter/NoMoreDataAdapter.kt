package com.alrivio.business.moment.ui.adapter

import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.business.moment.bean.NoMoreDataBean
import moment.Ids
import moment.Layouts
import app.ui.recycler.RecyclerItem

class NoMoreDataAdapter(data: NoMoreDataBean?) : RecyclerItem<NoMoreDataBean, RecyclerView.ViewHolder>(data) {

    override fun getViewType(): Int {
        return Layouts.noMoreData
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With null or empty text, the view keeps whatever text it already shows, including text
        // from a recycled item.
        if (data != null && !TextUtils.isEmpty(data?.text)) {
            val textView = holder.itemView.findViewById<TextView>(Ids.noMoreDataText)
            textView?.text = data?.text
        }
    }
}
