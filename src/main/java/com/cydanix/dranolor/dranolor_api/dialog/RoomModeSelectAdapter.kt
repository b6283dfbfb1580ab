/*
 * Shows room modes in a RecyclerView and passes each tapped item to the listener lambda. setItems
 * replaces the list with only the visible entries and redraws every row. updateSelection then sets
 * each entry's isSelected flag in place and redraws only the rows whose flag changed. The
 * ViewHolder checks isSelected before isLocked to pick the icon, title colour, leading lock
 * drawable and check mark. The list keeps the caller's RoomModeItem objects, so selection changes
 * are written onto those same objects.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.hide
import com.cydanix.show

/**
 * 房间模式选择适配器
 * 显示房间模式列表，支持选中效果和锁定状态
 * @property listener 模式点击回调
 */
class RoomModeSelectAdapter(private val listener: (RoomModeItem) -> Unit) :
    RecyclerView.Adapter<RoomModeSelectAdapter.ViewHolder>() {

    /** 模式列表 */
    private val items = mutableListOf<RoomModeItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LiveResourceIds.item_room_mode_select, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)

        // The click listener captures the item bound at this moment, so a tap reports the object
        // held at this position.
        holder.itemView.setOnClickListener {
            listener(item)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * 更新选中状态
     * @param roomType 选中的房间类型
     */
    fun updateSelection(roomType: Int) {
        items.forEachIndexed { index, item ->
            val wasSelected = item.isSelected
            // Every entry whose roomType matches is selected and all others are cleared; an
            // unknown type clears them all. Example: types [1,2,3] with 2 selected, then
            // updateSelection(3) notifies only indexes 1 and 2.
            item.isSelected = item.roomType == roomType
            if (wasSelected != item.isSelected) {
                notifyItemChanged(index)
            }
        }
    }

    /**
     * 设置新的列表数据（仅保留可见项）
     * @param newItems 新的列表数据
     */
    fun setItems(newItems: List<RoomModeItem>) {
        items.clear()
        // Hidden entries are dropped here, so adapter positions refer to the filtered list, not to
        // newItems.
        items.addAll(newItems.filter { it.isVisible })
        notifyDataSetChanged()
    }

    /**
     * 房间模式项ViewHolder
     * @param itemView 根视图
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /** 模式图标 */
        private val iconView: ImageView = itemView.findViewById<ImageView>(ViewIds2.iv_room_mode_icon)!!

        /** 模式标题 */
        private val titleView: TextView = itemView.findViewById<TextView>(ViewIds2.tv_room_mode_title)!!

        /** 选中标记 */
        private val checkView: ImageView = itemView.findViewById<ImageView>(ViewIds2.iv_room_mode_check)!!

        /**
         * 绑定数据
         * @param item 房间模式数据
         */
        fun bind(item: RoomModeItem) {
            titleView.setText(item.textRes)
            val context = itemView.context

            // A selected item never shows the lock drawable, even when isLocked is true.
            if (item.isSelected) {
                // 选中状态
                iconView.setImageResource(item.selectedImageRes)
                titleView.setTextColor(Color.WHITE)
                // The drawable is cleared because a recycled holder may still carry the lock icon
                // from an earlier locked item.
                titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                checkView.show()
            } else {
                // 未选中状态
                iconView.setImageResource(item.normalImageRes)
                if (item.isLocked) {
                    // 锁定状态
                    titleView.setTextColor(Color.parseColor("#CCCCCC"))
                    titleView.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, DrawableIds.ic_room_mode_lock), null, null, null
                    )
                } else {
                    // 普通状态
                    titleView.setTextColor(Color.parseColor("#333333"))
                    titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
                checkView.hide()
            }
        }
    }
}
