/*
 * Shows a RecyclerView list of StatusBean entries in two layouts: entries whose level equals
 * TYPE_TOP become title rows, and all others become selectable rows with an icon, a name and a
 * background. getItemViewType picks the layout for each entry, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder routes to bindTopItem or bindBottomItem. Tapping a
 * selectable row passes its StatusBean to the StatusListener and records the click with the
 * Sensors Data tracking helper. The list, context and listener are public mutable properties that
 * all these methods read, and the context must be non-null before any row is created.
 */
package com.alrivio.business.moment.publish.ui.publish.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alrivio.business.moment.publish.ui.publish.bean.StatusBean

import app.image2.ImageLoader
import app.moment.publish.R

class PublicStatusAdapter(
        var mContext: Context?,
        var list: ArrayList<StatusBean>?,
        var statusLister: StatusListener?)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * The value 1 also serves as the StatusBean.level that marks a title row, because
         * getItemViewType compares level against it.
         */
        var TYPE_TOP = 1         //顶级状态
        var TYPE_BOTTOM = 2     //非顶级状态
    }

    /**
     * Receives the bean of the tapped selectable row, which is null when the adapter's list is
     * null.
     */
    interface StatusListener {
        fun onStatusSelected(status: StatusBean?)           //状态实体
    }

    inner class BottomItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView = view                                             //root
        private var nameView: TextView? = view.findViewById(R.id.tv_status_name)                 //状态
        private var iconView: ImageView? = view.findViewById(R.id.iv_status_icon)                 //icon


        //背景图
        private var backgroundView: View? = view.findViewById(R.id.view_status_bg)

        fun getIconView(): ImageView? {
            return iconView
        }

        fun getBackgroundView(): View? {
            return backgroundView
        }

        fun getNameView(): TextView? {
            return nameView
        }

    }

    inner class TopItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView = view

        //标题
        private var titleView: TextView? = view.findViewById(R.id.tv_title)

        fun getTitleView(): TextView? {
            return titleView
        }

    }
    @SensorsDataInstrumented
    private fun handleItemClick(position: Int) {
        // Looks up the bean at the row's position in the current list, and does nothing when no
        // listener is set.
        if (null != statusLister) statusLister!!.onStatusSelected(list?.get(position))
    }

    private fun bindBottomItem(holder: BottomItemViewHolder?, position: Int) {
        //设置icon
        ImageLoader.loadUrlWithDefaults(holder?.getIconView(), list?.get(position)?.icon)
        //设置标题
        holder?.getNameView()?.text = list?.get(position)?.name
        // A selected row (isCheck true) gets the selected background and white text. A null list
        // or a false flag both take the normal branch, which uses the color parsed from the
        // string.
        if (list?.get(position)?.isCheck == true) {
            holder?.getBackgroundView()?.setBackgroundResource(R.drawable.bg_status_selected)
            holder?.getNameView()?.setTextColor(Color.WHITE)
        } else {
            holder?.getBackgroundView()?.setBackgroundResource(R.drawable.bg_status_normal)
            holder?.getNameView()?.setTextColor(Color.parseColor("#CCffffff"))
        }
        //item点击事件
        holder!!.itemView.setOnClickListener {
            handleItemClick(position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun bindTopItem(holder: TopItemViewHolder?, position: Int) {
        //设置标题
        holder?.getTitleView()?.text = list?.get(position)?.name
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // A row is a title row only when its level equals TYPE_TOP. For example, level 1 gives
        // TYPE_TOP, while level 0 or 2, or a null entry, gives TYPE_BOTTOM.
        list?.get(position)?.run {
            if (level == TYPE_TOP) return TYPE_TOP
        }
        return TYPE_BOTTOM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch goes by holder class, matching what onCreateViewHolder built, and any other
        // holder class is left unbound.
        when (holder) {
            is TopItemViewHolder -> bindTopItem(holder, position)
            is BottomItemViewHolder -> bindBottomItem(holder, position)
            else -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any unknown view type falls back to the selectable-row layout.
        return when (viewType) {
            TYPE_TOP -> TopItemViewHolder(LayoutInflater.from(mContext!!).inflate(R.layout.item_status_top, parent, false))
            TYPE_BOTTOM -> BottomItemViewHolder(LayoutInflater.from(mContext!!).inflate(R.layout.item_status_bottom, parent, false))
            else -> BottomItemViewHolder(LayoutInflater.from(mContext!!).inflate(R.layout.item_status_bottom, parent, false))
        }
    }
}
