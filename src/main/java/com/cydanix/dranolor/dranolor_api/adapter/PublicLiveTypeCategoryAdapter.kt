/*
 * Shows a row of Scene categories whose cells are sized so that four items, the outer padding and
 * three gaps fill the screen width. Selection is read from each Scene's selected flag. A selected
 * scene gets a taller cell with bottom padding, the selected background and a bold title. A click
 * hands the adapter itself, the bound scene and its position to an optional listener. A null
 * scenes list shows no items.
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
import com.cydanix.dranolor.dranolor_api.ViewIds
import com.alrivio.feature.config.bean.Scene
import app.gift3.DensityUtil
import image.loadUrlWithDefaults
import app.util5.dpToPx

class PublicLiveTypeCategoryAdapter(
    private var context: Context,
    private var scenes: MutableList<Scene>?
) : RecyclerView.Adapter<PublicLiveTypeCategoryAdapter.FirstCategoryViewHolder>() {

    /**
     * Set once in init from the screen width at construction time, so a later change in screen
     * width does not resize the cells.
     */
    private val itemWidth: Int // 动态计算的宽度
    private val screenWidth: Int = DensityUtil.getScreenWidth(context)
    private val horizontalPadding = 16.dpToPx() // 容器单侧边距
    private val itemSpacing = 8.dpToPx() // 项目间距

    /**
     * The listener runs with the adapter as its receiver, so the lambda can call adapter members
     * such as notifyDataSetChanged directly.
     */
    private var itemClickListener: ((PublicLiveTypeCategoryAdapter.(Scene?, Int) -> Unit))? = null

    init {
        100.dpToPx()
        val totalSpacing = horizontalPadding * 2 + itemSpacing * 3
        val availableWidth = screenWidth - totalSpacing
        // Example: with a 1080 px screen and 16dp = 48 px, 8dp = 24 px, totalSpacing = 96 + 72 =
        // 168, availableWidth = 912 and itemWidth = 228. Integer division drops any remainder.
        itemWidth = availableWidth / 4
    }

    class FirstCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.requireViewById(ViewIds.categoryIcon)
        val title: TextView = itemView.requireViewById(ViewIds.categoryName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FirstCategoryViewHolder {
        return FirstCategoryViewHolder(
            LayoutInflater.from(context).inflate(LiveResourceIds.itemPublicLiveTypeCategory, parent, false)
        )
    }

    fun setOnItemClickListener(listener: (PublicLiveTypeCategoryAdapter.(Scene?, Int) -> Unit)?) {
        this.itemClickListener = listener
    }

    override fun onBindViewHolder(holder: FirstCategoryViewHolder, position: Int) {
        // getOrNull gives null for an out-of-range position, and binding still goes on with null
        // icon and name.
        val scene = scenes?.getOrNull(position)

        //动态设置布局参数
        (holder.itemView?.layoutParams as? RecyclerView.LayoutParams)?.apply {
            width = itemWidth
            // Only the last position gets no end margin. When scenes is null, the size is null, so
            // every position keeps the margin.
            marginEnd = if (position + 1 != scenes?.size) 8.dpToPx() else 0
            // A selected cell is 5dp taller, and the 5dp bottom padding set below takes that back,
            // so the content area stays 48dp in both states.
            height = if (scene?.selected == true) {
                53.dpToPx()
            } else {
                48.dpToPx()
            }
        }

        if (scene?.selected == true) {
            holder.itemView.setPadding(0, 0, 0, 5.dpToPx())
        } else {
            holder.itemView.setPadding(0, 0, 0, 0)
        }

        holder.icon.loadUrlWithDefaults(scene?.game_icon)
        holder.title?.text = scene?.name

        if (scene?.selected == true) {
            holder.itemView.setBackgroundResource(DrawableIds.categorySelectedBg)
            holder.title.typeface = Typeface.DEFAULT_BOLD
        } else {
            holder.itemView.setBackgroundResource(DrawableIds.categoryNormalBg)
            holder.title.typeface = Typeface.DEFAULT
        }

        // Reset on every bind, so the callback receives the scene and position from the latest
        // bind of this holder.
        holder.itemView.setOnClickListener {
            itemClickListener?.invoke(this, scene, position)
        }

    }

    override fun getItemCount(): Int {
        return scenes?.size ?: 0
    }

}
