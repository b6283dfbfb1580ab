/*
 * Shows scene categories as fixed-width items with a game icon and name. The caller must set
 * context before holders are created, and should set itemWidth and scenes; the item count follows
 * scenes. A selected scene gets a taller padded item, its own background and a bold title, and a
 * tap reports the adapter, the scene and its position to itemClickListener.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.alrivio.feature.config.bean.Scene
import app.util5.dp2px
import image.loadUrlWithDefaults

class PublicLiveFirstCategoryAdapter : RecyclerView.Adapter<PublicLiveFirstCategoryAdapter.FirstCategoryViewHolder>() {
    /**
     * Late-initialised; onCreateViewHolder throws if it is read before it is assigned.
     */
    lateinit var context: Context

    /**
     * Width in pixels applied to every item; left at 0, each item is laid out zero wide.
     */
    var itemWidth: Int = 0

    var scenes: List<Scene>? = null

    /**
     * Receives this adapter, the bound scene (null when scenes is null or shorter than the
     * position) and the position captured at bind time.
     */
    var itemClickListener: ((PublicLiveFirstCategoryAdapter, Scene?, Int) -> Unit)? = null

    override fun onBindViewHolder(holder: FirstCategoryViewHolder, position: Int) {
        val scene = scenes?.getOrNull(position)
        holder.itemView.layoutParams.apply<ViewGroup.LayoutParams> {
            if (this is RecyclerView.LayoutParams) {
                width = itemWidth

                // Every item but the last gets a 14dp end gap: with three scenes, positions 0 and
                // 1 get the margin and position 2 gets none.
                marginEnd = if (position + 1 != (scenes?.size ?: 0)) 14.dp2px() else 0

                // The selected item is 5dp taller, and the 5dp bottom padding below keeps its
                // content area at 48dp like the others.
                height = if (scene?.selected == true) 53.dp2px() else 48.dp2px()
            }
        }
        holder.itemView.run {
            if (scene?.selected == true) {
                setPadding(0, 0, 0, 5.dp2px())
            } else {
                setPadding(0, 0, 0, 0)
            }
        }

        holder.icon.loadUrlWithDefaults(scene?.game_icon)

        holder.title?.run {
            text = scene?.name
        }

        if (scene?.selected == true) {
            holder.itemView.setBackgroundResource(DrawableIds.bg_first_category_selected)
            holder.title.typeface = Typeface.DEFAULT_BOLD
        } else {
            holder.itemView.setBackgroundResource(DrawableIds.bg_first_category_normal)
            holder.title.typeface = Typeface.DEFAULT
        }

        holder.itemView.setOnClickListener {
            itemClickListener?.invoke(this@PublicLiveFirstCategoryAdapter, scene, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FirstCategoryViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(LiveResourceIds.item_public_live_first_category, parent, false)
        return FirstCategoryViewHolder(view)
    }

    override fun getItemCount(): Int =
        scenes?.size ?: 0

    class FirstCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var icon: ImageView = view.requireViewById(ViewIds2.iv_category_icon)
        var title: TextView = view.requireViewById(ViewIds2.tv_name)
    }
}
