/*
 * Shows a list of live sub-categories, each with an icon loaded from game_icon with 8dp corners
 * and its tag name, and keeps a single selection in the beans' own selected flags. Binding styles
 * selected and unselected rows differently. A tap on an unselected row moves the selection to it,
 * refreshes all rows and reports the adapter, bean and position to the listener from
 * setItemListener.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gift3.DensityUtil
import app.image2.ImageLoader
import app.util5.dpToPx
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.alrivio.feature.config.bean.PublicLiveCategoryBean

class PublicLiveSubCategoryAdapter(
    private val context: Context,
    private val list: List<PublicLiveCategoryBean>?
) :
    RecyclerView.Adapter<PublicLiveSubCategoryAdapter.SubCategoryViewHolder>() {

    private var listener: ((PublicLiveSubCategoryAdapter, PublicLiveCategoryBean?, Int) -> Unit)? =
        null
    private val screenWidth = DensityUtil.getScreenWidth(context)
    private var itemWidth = 80.dpToPx()

    init {
        itemWidth =
            (screenWidth - 16.dpToPx() * 2 - 16.dpToPx() * 2 - 32.dpToPx() * (4 - 1)) / 4
    }

    override fun onBindViewHolder(holder: SubCategoryViewHolder, position: Int) {
        val bean = list?.get(position)
        ImageLoader.loadUrlWithDefaults(holder.icon, bean?.game_icon, corner = 8.dpToPx())
        holder.tagText.text = bean?.tag_name

        // The selected row gets a drawable background and darker text. Other rows get a
        // transparent background, so a recycled view loses its old highlight.
        if (bean?.selected == true) {
            holder.tagText.setTextColor(Color.parseColor("#333333"))
            holder.container?.setBackgroundResource(DrawableIds.bg_sub_category_selected)
        } else {
            holder.tagText.setTextColor(Color.parseColor("#666666"))
            holder.container?.setBackgroundColor(Color.TRANSPARENT)
        }
        holder.itemView.setOnClickListener {
            // 已选中的分类再次点击不处理
            if (bean?.selected == true) {
                return@setOnClickListener
            }
            // Clearing every flag before setting the tapped one leaves exactly the tapped bean
            // selected. Because of the early return above, the listener fires only when the
            // selection actually changes.
            list?.forEach {
                it.selected = false
            }
            bean?.selected = true
            notifyDataSetChanged()
            // position is the value captured when this row was last bound; notifyDataSetChanged
            // rebinds all rows, which refreshes it before later taps.
            listener?.invoke(this, bean, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryViewHolder {
        val view =
            LayoutInflater.from(context).inflate(
                LiveResourceIds.public_live_item_sub_category, parent, false
            )
        return SubCategoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    class SubCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var icon: ImageView
        var secondaryIcon: ImageView
        var tagText: TextView
        var container: LinearLayout

        init {
            // requireViewById throws when any of the four ids is missing from the inflated layout.
            icon = view.requireViewById(ViewIds2.iv_icon)
            secondaryIcon = view.requireViewById(ViewIds2.iv_secondary_icon)
            tagText = view.requireViewById(ViewIds2.tv_tag_name)
            container = view.requireViewById(ViewIds2.ll_container)
        }
    }

    fun setItemListener(listener: ((PublicLiveSubCategoryAdapter, PublicLiveCategoryBean?, Int) -> Unit)?) {
        this.listener = listener
    }
}
