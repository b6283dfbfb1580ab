/*
 * Shows emoji entries in a RecyclerView, one inflated item per entry with its key as the text.
 * Outside preview mode, a tap on the text passes the bound entry to the listener. Items whose key
 * is null or empty keep their slot but hide the holder's inner view.
 */
package com.alrivio.core.uikit.emoji.adapter

import uikit.R
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.core.uikit.emoji.bean.EmojiCustom
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import com.alrivio.core.uikit.emoji.view.UiKitEmojiNormalView
import com.alrivio.core.uikit.emoji.view.UiKitEmojiconTextView

class EmojiListAdapter(
    var context: Context?,
    var items: ArrayList<EmojiCustom>,
    var listener: UiKitEmojiNormalView.OnEmojiClickListener?,
    var preview: Boolean = false
) :
    RecyclerView.Adapter<EmojiListAdapter.EmojiViewHolder>() {

    /**
     * Text visibility is reset on every bind because holders are reused across positions.
     */
    override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
        holder.textView.visibility = View.VISIBLE
        holder.textView?.takeIf {
            true
        }?.let {
            // A null entry or null key shows an empty string.
            it.text = items[holder.adapterPosition]?.key ?: ""
        }
        // In preview mode no click listener is attached during this bind.
        if (!preview)
            holder.textView?.apply {
                setOnClickListener(object : NoDoubleClickListener(300) {
                    override fun onNoDoubleClick(v: View?) {
                        // Reports the entry at the position this bind received, captured when the
                        // listener was created.
                        listener?.onEmojiSelected(items[position])
                    }
                })
            }
        // TextUtils.isEmpty treats null as empty, so a null key also hides the inner view.
        holder.view.visibility =
            if (TextUtils.isEmpty(items[position]?.key)) View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder {
        // Inflated with no parent, so layout params come from the layout manager; a null context
        // throws here.
        return EmojiViewHolder(View.inflate(context!!, R.layout.uikit_emoji_view_item, null))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class EmojiViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val view: View = item.findViewById(R.id.view)
        val textView: UiKitEmojiconTextView = item.findViewById(R.id.tv)
    }
}
