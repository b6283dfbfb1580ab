/*
 * Shows a row of remote images as fixed-size squares and loads each URL through ImageLoader. A tap
 * on any image calls the same no-argument callback, so the handler is not told which image or
 * position was tapped.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.util5.dpToPx
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.alrivio.core.common.listeners.NoDoubleClickListener

class MomentImagesAdapter(var context: Context, var imageList: List<String>?) : RecyclerView.Adapter<MomentImagesAdapter.ImageHolder>() {
    /**
     * Side length in pixels for 40 dp. It reaches the view only in onBindViewHolder, so a new
     * value shows only after the rows are bound again.
     */
    var imageSize = dpToPx(40)

    var callback: (() -> Unit)? = null;
    init {
        imageSize=dpToPx(40)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        holder.imageView.layoutParams.width = imageSize
        holder.imageView.layoutParams.height = imageSize

        var image = imageList?.get(position)
        ImageLoader.loadUrlWithDefaults(holder.imageView, image)

        holder.itemView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                callback?.invoke()
            }
        });
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        return ImageHolder(LayoutInflater.from(context).inflate(LiveResourceIds.moment_image_item, parent, false))
    }

    override fun getItemCount(): Int {
        return imageList?.size ?: 0
    }

    /**
     * requireViewById throws at once if the inflated layout has no iv_image view, rather than
     * leaving a null image view for binding.
     */
    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.requireViewById(ViewIds2.iv_image)
    }
}
