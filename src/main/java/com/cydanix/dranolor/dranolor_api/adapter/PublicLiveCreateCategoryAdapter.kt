/*
 * Lets the user pick one category from items that show an icon and a tag name, with a check mark
 * on the selected item. The selection is kept in each bean's selected flag. A tap on an unselected
 * item clears all flags, sets its own, redraws the list and passes the adapter, bean and position
 * to callback. A tap on the item that is already selected does nothing. Item width is set from
 * itemWidth at every bind.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.util5.dpToPx
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.alrivio.feature.config.bean.PublicLiveCategoryBean

/**
 * 文件描述  创建厅 选择分类
 */
class PublicLiveCreateCategoryAdapter(var context: Context, var categories: List<PublicLiveCategoryBean>?) : RecyclerView.Adapter<PublicLiveCreateCategoryAdapter.GameCategoryViewHolder>() {
    /**
     * Width in pixels given to every item. With the default 0 the items get zero width, so it must
     * be set before rows are bound.
     */
    var itemWidth = 0

    var callback: ((adapter: PublicLiveCreateCategoryAdapter, data: PublicLiveCategoryBean?, pos: Int) -> Unit)? = null

    class GameCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var iconView: ImageView = view.requireViewById(ViewIds2.iv_game_icon)
        var checkIcon: ImageView = view.requireViewById(ViewIds2.iv_selected)
        var tagText: TextView = view.requireViewById(ViewIds2.tv_tag_name)
    }

    override fun onBindViewHolder(holder: GameCategoryViewHolder, position: Int) {
        // Applied only when the params are RecyclerView.LayoutParams; otherwise the width from the
        // layout stays.
        holder.itemView?.layoutParams?.let {
            (it as? RecyclerView.LayoutParams)?.width = itemWidth
        }
        var category = categories?.get(position)
        ImageLoader.loadUrlWithDefaults(holder.iconView, category?.game_icon, corner = dpToPx(8))
        holder.tagText.text = category?.tag_name
        holder.checkIcon?.visibility = if (category?.selected == true) View.VISIBLE else View.GONE

        holder.itemView.setOnClickListener {
            // Returning early here means callback is never called twice for the same choice.
            if (category?.selected == true) {
                return@setOnClickListener
            } else {
                categories?.forEach {
                    it.selected = false
                }
                category?.selected = true
                notifyDataSetChanged()
                // position is the value captured when this row was bound.
                callback?.invoke(this@PublicLiveCreateCategoryAdapter, category, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameCategoryViewHolder {
        return GameCategoryViewHolder(LayoutInflater.from(context).inflate(LiveResourceIds.public_live_create_category_item, parent, false))
    }

    override fun getItemCount(): Int {
        return categories?.size ?: 0
    }
}
