/*
 * RecyclerView adapter that shows entry cards, each with an icon image and a nickname. Every icon
 * is sized from the screen width, and each row click passes its bean to an optional listener.
 * setItems replaces the whole list and redraws every row. The listener field is read when the
 * click happens, so it can be set after rows are bound.
 */
package com.velneto.discover.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gift3.DensityUtil
import app.util5.dpToPx
import app.image2.ImageLoader
import com.com.velneto.game_entry.bean.TopEnterBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import res.ImageIds
import res.LayoutIds
import res.ViewIds

class DiscoverGameListAdapter(private val context: Context) : RecyclerView.Adapter<DiscoverGameListAdapter.ItemTopEnterHolder>()  {
    private val items = ArrayList<TopEnterBean>()

    private var itemClickListener: ((TopEnterBean) -> Unit)? = null

    /**
     * Half of the screen width minus 32dp. For example, a 1080px screen at density 3 gives (1080 -
     * 96) / 2 = 492px.
     */
    private val itemWidth = (DensityUtil.getScreenWidth(context) - 32.dpToPx()) /2

    override fun onBindViewHolder(holder: ItemTopEnterHolder, position: Int) {
        // The safe calls skip sizing when the layout has no icon view or no layout params.
        holder.icon?.layoutParams?.apply {
            width = itemWidth
        }
        holder.icon?.layoutParams?.apply {
            // The height keeps a 90:164 ratio with integer division. For example, 492 * 90 / 164 =
            // 270px.
            height = itemWidth * 90 / 164
        }
        val bean = items[position]
        ImageLoader.loadUrlWithDefaults(holder.icon, bean.icon, ImageIds.placeholder)
        holder.nickname.text = bean.nickname ?:""
        // A new listener on each bind captures the bean for the current position.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                itemClickListener?.invoke(bean)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemTopEnterHolder {
        return ItemTopEnterHolder(LayoutInflater.from(context).inflate(LayoutIds.topEnterItem, parent, false))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<TopEnterBean>?) {
        // Passing null leaves the list empty.
        items.clear()
        data?.let {
            items.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItemClickListener(listener: ((TopEnterBean) -> Unit)? ) {
        itemClickListener = listener
    }


    class ItemTopEnterHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val icon: ImageView? = rootView.findViewById(ViewIds.icon)
        /**
         * Unlike the icon, this view must exist in the layout.
         */
        val nickname: TextView = rootView.findViewById(ViewIds.nickname)
    }


}
