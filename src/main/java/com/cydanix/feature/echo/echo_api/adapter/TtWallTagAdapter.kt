/*
 * Shows TtWallTag names as labels whose background and text colour all follow one adapter-wide
 * selectedType, not any per-tag value. Because context is lateinit, the owner must assign it
 * before the first onCreateViewHolder, and must set tags. Rows read tags and selectedType only
 * when bound, so the adapter has to be refreshed after either changes.
 */
package com.cydanix.feature.echo.echo_api.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.echo.echo_api.bean.TtWallTag
import echo.DrawableIds
import echo.LayoutIds
import echo.PrimaryViewIds

class TtWallTagAdapter: RecyclerView.Adapter<TtWallTagAdapter.TtWallTabHolder>() {

    /**
     * The TYPE values are var, so reassigning them changes which selectedType values match in
     * onBindViewHolder.
     */
    companion object {
        var TYPE_ONE = 1
        var TYPE_TWO = 2
        var TYPE_THREE = 3
    }

    var selectedType: Int = TYPE_ONE
    var tags: MutableList<TtWallTag>? = null
    lateinit var context: Context


    override fun onBindViewHolder(holder: TtWallTabHolder, position: Int) {
        val tag = tags?.get(position)
        holder.label.text = tag?.name
        // Each type pairs a background drawable with a text colour; a selectedType matching none
        // of the three leaves the label with whatever style the recycled view last had.
        if (selectedType == TYPE_ONE) {
            holder.label.setBackgroundResource(DrawableIds.ttWallTagBgOne)
            holder.label.setTextColor(Color.parseColor("#AD59FF"))
        } else if (selectedType == TYPE_TWO) {
            holder.label.setBackgroundResource(DrawableIds.ttWallTagBgTwo)
            holder.label.setTextColor(Color.parseColor("#28C7AC"))
        } else if (selectedType == TYPE_THREE) {
            holder.label.setBackgroundResource(DrawableIds.ttWallTagBgThree)
            holder.label.setTextColor(Color.WHITE)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TtWallTabHolder {
        val view = LayoutInflater.from(context).inflate(LayoutIds.itemTtWallTag, parent, false)
        return TtWallTabHolder(view)
    }

    override fun getItemCount(): Int {
        return tags?.size ?: 0
    }

    class TtWallTabHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val label: TextView = rootView.findViewById(PrimaryViewIds.tagName)
    }
}
