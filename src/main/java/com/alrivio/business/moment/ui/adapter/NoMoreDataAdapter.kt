/*
 * Footer row that tells the user the list has no more items, using the noMoreData layout. Text
 * from the bean replaces the layout's own text when present. Otherwise the layout's text is put
 * back.
 */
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
        // With null or empty text, the view shows the default text from the layout.
        val textView = holder.itemView.findViewById<TextView>(Ids.noMoreDataText)
        // On the first bind the layout's own text is kept in the view tag. Later binds can then
        // restore it after a recycled view showed custom text.
        if (textView != null && textView.tag == null) {
            textView.tag = textView.text
        }
        if (data != null && !TextUtils.isEmpty(data?.text)) {
            textView?.text = data?.text
        } else {
            (textView?.tag as? CharSequence)?.let { textView.text = it }
        }
    }
}
