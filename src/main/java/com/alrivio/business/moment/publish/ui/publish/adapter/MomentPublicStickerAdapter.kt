/*
 * Shows a list of sticker image URLs and reports the URL of a tapped item through
 * StickerSelectListener. Each row comes from one layout, its ImageView is looked up once when the
 * holder is built, and binding both loads the image and sets the click handler.
 */
package com.alrivio.business.moment.publish.ui.publish.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image2.CacheMode
import app.image2.ImageLoader
import publish.EffectView2
import publish.FragmentContainer
import publish.LayoutIds
import com.luck.picture.lib.tools.ScreenUtils

class MomentPublicStickerAdapter(var context: Context?, var stickers: ArrayList<String>?, var listener: StickerSelectListener?) :
    RecyclerView.Adapter<MomentPublicStickerAdapter.ItemViewHolder>() {
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The fifth argument is 9 dp converted to pixels for the current screen through
        // ScreenUtils; a null sticker list gives the loader a null URL.
        ImageLoader.loadUrlWithDefaults(
            holder.image, stickers?.get(position),
            FragmentContainer.o, false, ScreenUtils.dip2px(context, 9f),
            cacheMode = CacheMode.AUTO
        )
        holder.itemView?.setOnClickListener {
            // The position captured at bind time is read when the tap happens, so the listener
            // gets whatever URL sits at that index then.
            listener?.onStickerSelected(stickers?.get(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutIds.n, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are created.
        return stickers?.size ?: 0
    }

    inner class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var image: ImageView? = null

        init {
            image = view.findViewById(EffectView2.Z)
        }
    }

    interface StickerSelectListener {
        fun onStickerSelected(url: String?)
    }

}
