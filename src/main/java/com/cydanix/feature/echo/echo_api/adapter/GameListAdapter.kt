/*
 * Adapter that shows game entries as a list of image tiles and reports taps to one optional
 * callback. setData replaces the whole backing list and redraws everything. onBindViewHolder
 * chooses each tile's image source from the entry's source field and attaches a click handler that
 * passes that entry to the callback stored by setItemClickListener.
 */
package com.cydanix.feature.echo.echo_api.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.com.velneto.game_entry.bean.TopEnterBean
import com.alrivio.core.common.listeners.NoDoubleClickListener

/**
 * @Description: 游戏入口列表adapter
 */
class GameListAdapter : RecyclerView.Adapter<GameListAdapter.ItemTopEnterHolder>() {
    /**
     * Backing list owned by the adapter; it changes only through setData, so getItemCount always
     * reflects the last data passed in.
     */
    private val items = ArrayList<TopEnterBean>()
    private var itemClickListener: ((TopEnterBean) -> Unit)? = null

    override fun onBindViewHolder(holder: ItemTopEnterHolder, position: Int) {
        val bean = items[position]
        // Sets the default drawable before the URL load below, so a recycled holder starts from
        // the placeholder instead of its previous entry's image.
        ImageLoader.loadResourceWithDefaults(holder.image, com.com.velneto.game_entry.R.drawable.adapter_game_list_default)
        // source 为 1 时加载 mesh 游戏的预览图
        if (bean.source == 1) {
            ImageLoader.loadUrlWithDefaults(holder.image, bean.meshInfo?.previewUrl, com.com.velneto.game_entry.R.drawable.adapter_game_list_default)
        } else {
            // Every source value other than 1, including 0, uses the entry's icon URL.
            ImageLoader.loadUrlWithDefaults(holder.image, bean.icon, com.com.velneto.game_entry.R.drawable.adapter_game_list_default)
        }
        // The callback is read when the tap happens, not when the row is bound, so a listener set
        // after binding still receives taps.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                itemClickListener?.invoke(bean)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : ItemTopEnterHolder {
        return ItemTopEnterHolder(
            LayoutInflater.from(parent.context)
                .inflate(com.com.velneto.game_entry.R.layout.adapter_game_list, parent, false)
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<TopEnterBean>?) {
        // Passing null empties the list, leaving zero rows.
        items.clear()
        if (data != null) {
            items.addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ItemTopEnterHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val image: ImageView = itemView.findViewById(com.com.velneto.game_entry.R.id.image)
    }


    fun setItemClickListener(function: ((TopEnterBean) -> Unit)?) {
        this.itemClickListener = function
    }


}
