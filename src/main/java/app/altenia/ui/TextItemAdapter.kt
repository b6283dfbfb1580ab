/*
 * Binds a plain text row that shows the given string in itemText. A null string shows empty text,
 * and a missing view is skipped.
 */
package app.altenia.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.altenia.LayoutIds
import app.altenia.ViewIds
import app.ui.recycler.RecyclerItem

class TextItemAdapter(
    data: String?
) : RecyclerItem<String, RecyclerView.ViewHolder>(
    data
) {

    override fun getViewType(): Int =
        LayoutIds.textItem

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(ViewIds.itemText)?.text = data
    }

}
