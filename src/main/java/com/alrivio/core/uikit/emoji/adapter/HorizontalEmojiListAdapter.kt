/*
 * Shows a horizontal row of emoji strings where the last entry is turned into a "more" button.
 * Taps on an emoji's text report that string to the listener, and taps on the last item's icon
 * call onMoreClick. Entries other than the last are hidden entirely when the string is nullish.
 */
package com.alrivio.core.uikit.emoji.adapter

import app.text.isNullish
import uikit.R
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import com.alrivio.core.uikit.emoji.view.HorizontalEmojiNormalView
import com.alrivio.core.uikit.emoji.view.UiKitEmojiconTextView

class HorizontalEmojiListAdapter(
    var context: Context?,
    var items: ArrayList<String>,
    listener: HorizontalEmojiNormalView.HorizontalEmojiListener?
) : RecyclerView.Adapter<HorizontalEmojiListAdapter.ViewHodler>() {

    val listener: HorizontalEmojiNormalView.HorizontalEmojiListener? = listener

    /**
     * Every visibility is reset first because holders are reused and an earlier bind may have
     * hidden the item or shown the icon.
     */
    override fun onBindViewHolder(holder: ViewHodler, position: Int) {

        holder.itemView.visibility = View.VISIBLE
        holder.textView.visibility = View.VISIBLE
        holder.iconView.visibility = View.GONE
        holder.textView.text = items[holder.adapterPosition]
        // The listener is attached for every position, including the last, whose text is hidden
        // below.
        holder.textView.setOnClickListener(object : NoDoubleClickListener(300) {
            override fun onNoDoubleClick(v: View?) {
                listener?.onEmojiSelected(items[position])
            }
        })

        // With 5 items, position 4 takes this branch: the text is hidden, the icon and moreView
        // are shown, and its emoji string is never displayed; positions 0 to 3 go to the nullish
        // check instead.
        if (position == items.size - 1) {
            holder.moreView.visibility = View.VISIBLE
            holder.textView.visibility = View.GONE
            holder.iconView.visibility = View.VISIBLE
            holder.iconView.setOnClickListener {
                listener?.onMoreClick()
            }
        } else
            holder.itemView.visibility =
                if (items[position].isNullish()) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHodler {
        return ViewHodler(View.inflate(context!!, R.layout.uikit_emoji_view_item, null))
    }

    class ViewHodler(item: View) : RecyclerView.ViewHolder(item) {
        val moreView: View = item.findViewById(R.id.view)
        val textView: UiKitEmojiconTextView = item.findViewById(R.id.tv)
        val iconView: View = item.findViewById(R.id.ic)
    }
}
