/*
 * Shows a list of TopEnterBean icons, one ImageView per row loaded from the bean's icon URL, and
 * forwards taps to the listener given to setItemClickListener. A null beans list yields an empty
 * adapter.
 */
package com.cydanix.feature.echo.echo_api.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.cydanix.feature.common.bean.bean.liveroom.TopEnterBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import echo.LayoutIds
import echo.PrimaryViewIds

class TopEnterAdapter(val context: Context, val beans: MutableList<TopEnterBean>?): RecyclerView.Adapter<TopEnterAdapter.ItemTopEnterHolder>() {

    private var itemClickListener: ((TopEnterBean) -> Unit)? = null

    override fun onBindViewHolder(holder: ItemTopEnterHolder, position: Int) {
        val bean = beans?.get(position)
        ImageLoader.loadUrl(holder.icon, bean?.icon)
        // Taps go through NoDoubleClickListener's onNoDoubleClick; a row whose bean is null, or a
        // tap made before any listener is set, is ignored.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (bean == null) return
                itemClickListener?.invoke(bean)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemTopEnterHolder {
        val view = LayoutInflater.from(context).inflate(LayoutIds.itemTopEnter, parent, false)
        return ItemTopEnterHolder(view)
    }

    override fun getItemCount(): Int {
        return beans?.size ?: 0
    }

    /**
     * Replaces any earlier listener; passing null stops click delivery without rebinding rows,
     * because the click handler reads this field at tap time.
     */
    fun setItemClickListener(listener: ((TopEnterBean) -> Unit)?) {
        this.itemClickListener = listener
    }

    class ItemTopEnterHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val icon: ImageView = rootView.findViewById(PrimaryViewIds.topEnterIcon)
    }
}
