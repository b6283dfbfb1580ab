/*
 * Shows a list of gifts, each as an icon loaded from its URL and a name, in the item_cp_ring
 * layout. setGifts replaces the whole content and redraws every row. onCreateViewHolder builds
 * only CpSpaceViewHolder, which onBindViewHolder depends on.
 */
package com.cydanix.space

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.zalvonor.IdRes2
import com.alrivio.zalvonor.LayoutRes2

class CpRingsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val gifts = ArrayList<Gift>()
    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen until setGifts runs again. A null argument leaves the adapter empty.
     */
    fun setGifts(gifts: List<Gift>?) {
        this.gifts.clear()
        if (gifts != null) {
            this.gifts.addAll(gifts)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = gifts.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast cannot fail, because onCreateViewHolder builds no other holder type.
        val holder = viewHolder as CpSpaceViewHolder
        val gift = gifts[position]
        ImageLoader.loadUrlWithDefaults(holder.iconView, gift.icon_url)
        holder.nameView.text = gift.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutRes2.item_cp_ring, parent, false)
        return CpSpaceViewHolder(view)
    }

    class CpSpaceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes holder creation throw if the layout lacks either id.
         */
        val iconView: ImageView = itemView.findViewById<ImageView>(IdRes2.iv_ring_icon)!!
        val nameView: TextView = itemView.findViewById<TextView>(IdRes2.tv_ring_name)!!
    }
}
