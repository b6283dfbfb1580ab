/*
 * Feeds a RecyclerView-backed pager with picture previews. Each page's string from items goes to
 * ImageLoader for that page's image view, zoom is turned on when the view is a PhotoView, and taps
 * report the page index to itemClickListener. context must be assigned before the first holder is
 * created, because inflation uses it.
 */
package com.alrivio.core.uikit.component.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bm.library.PhotoView
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.image2.ImageLoader
import app.uikit.LayoutIds
import app.uikit.ViewIds

class UiKitPicturePreviewVp2Adapter: RecyclerView.Adapter<UiKitPicturePreviewVp2Adapter.PreviewViewHolder> () {
    /**
     * A null list means zero pages. Null entries are passed to the image loader unchanged.
     */
    var items: List<String?>? = null
    private var itemClickListener: ((index: Int)->Unit)? = null
    lateinit var context: Context

    class PreviewViewHolder(view: View)
        : RecyclerView.ViewHolder(view) {

        val view: View = view
        var imageView: ImageView? = itemView.findViewById(ViewIds.previewImage)
    }

    override fun onBindViewHolder(holder: PreviewViewHolder, @SuppressLint("RecyclerView") position: Int) {
        ImageLoader.loadUrlWithDefaults(
            holder.imageView, items?.getOrNull(position),
        )
        (holder.imageView as? PhotoView)?.enable()
        // Re-set on every bind, so the index reported is the position this holder was last bound
        // to.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                itemClickListener?.invoke(position)
            }

        })
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup,  position: Int): PreviewViewHolder {
        return PreviewViewHolder(
            LayoutInflater.from(context)
                .inflate(LayoutIds.picturePreviewItem, viewGroup, false)
        )
    }

    override fun onViewRecycled(holder: PreviewViewHolder) {
        super.onViewRecycled(holder)
        // Drops the listener, so a recycled holder keeps no callback for its old position until it
        // is bound again.
        holder.itemView.setOnClickListener(null)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
