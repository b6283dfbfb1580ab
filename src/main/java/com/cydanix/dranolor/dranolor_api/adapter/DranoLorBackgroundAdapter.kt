/*
 * Shows room background items, plus one trailing upload card when canUpload is true. setData
 * replaces the list and stores the selected id and room level. setSelectedId and markAsBought
 * change that state and rebind every row. getItemViewType gives view type 1 to the position just
 * past the last item. onCreateViewHolder and onBindViewHolder use that type to choose the upload
 * holder or the background holder. A tap only reports to the listener, so the highlight moves only
 * when the caller then calls setSelectedId.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.DranoLorBackgroundItemBean
import com.cydanix.dranolor.dranolor_api.databinding.DranoLorItemBackgroundSelectBinding
import com.cydanix.dranolor.dranolor_api.databinding.DranoLorItemBackgroundSelectUploadBinding
import app.image2.ImageLoader
import app.locale2.LocaleManager

/**
 * 房间背景选择 Adapter
 */
class DranoLorBackgroundAdapter(val canUpload: Boolean = false) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * setData fills this list by copying the given elements into it, so the caller's list object
     * is not kept.
     */
    private var items: ArrayList<DranoLorBackgroundItemBean>? = ArrayList()
    /**
     * Null means no row is highlighted; onBindViewHolder compares it with each item's id.
     */
    private var selectedId: Int? = null
    /**
     * Passed to each item's isUnlocked to decide whether the lock icon shows.
     */
    private var roomLevel: Int = 0
    private var listener: OnBackgroundActionListener? = null

    interface OnBackgroundActionListener {
        fun onUploadSelected()
        fun onItemSelected(item: DranoLorBackgroundItemBean?)
    }

    fun setListener(listener: OnBackgroundActionListener?) {
        this.listener = listener
    }

    fun setSelectedId(id: Int?) {
        this.selectedId = id
        notifyDataSetChanged()
    }

    /**
     * Sets is_buy on the first item whose id equals id and rebinds all rows; when nothing matches,
     * no rebind happens.
     */
    fun markAsBought(id: Int?) {
        val item = items?.find { it.id == id }
        if (item != null) {
            item.is_buy = true
            notifyDataSetChanged()
        }
    }

    /**
     * A null data still clears the list, and the selection and level are updated in either case.
     */
    fun setData(data: List<DranoLorBackgroundItemBean>?, selectedId: Int?, roomLevel: Int) {
        items?.clear()
        if (data != null) {
            items?.addAll(data)
        }
        this.selectedId = selectedId
        this.roomLevel = roomLevel
        notifyDataSetChanged()
    }

    /**
     * Five items with canUpload give 6 rows, and the upload card sits at position 5.
     */
    override fun getItemCount(): Int {
        var count = items?.size ?: 0
        if (canUpload) {
            count++
        }
        return count
    }

    /**
     * Only the extra card can sit at position items.size, so when canUpload is false every row is
     * type 0.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == (items?.size ?: 0)) {
            return 1
        }
        return 0
    }

    class UploadItemHolder(val binding: DranoLorItemBackgroundSelectUploadBinding) :
        RecyclerView.ViewHolder(binding.root)

    class BackgroundItemHolder(val binding: DranoLorItemBackgroundSelectBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val binding = DranoLorItemBackgroundSelectUploadBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return UploadItemHolder(binding)
        }
        val binding = DranoLorItemBackgroundSelectBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BackgroundItemHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UploadItemHolder) {
            // Upload card
            holder.binding.tvGiftName.text = LocaleManager.getString2(StringRes2.upload_title)
            holder.binding.tvPrice.text = "${LocaleManager.getString2(StringRes2.upload_price)}x10"
            holder.binding.tvLevelLabel.visibility = View.GONE
            holder.binding.root.setOnClickListener { listener?.onUploadSelected() }
        } else if (holder is BackgroundItemHolder) {
            // Normal background item
            holder.binding.ivIcon.scaleType = ImageView.ScaleType.CENTER_CROP
            val item = items?.get(position) ?: return
            // A third of the screen width in pixels is passed as a resize hint, for example 1080
            // gives 360; a non-positive result passes null instead.
            val screenWidth = holder.itemView.context.resources.displayMetrics.widthPixels / 3
            ImageLoader.loadUrlWithDefaults(
                holder.binding.ivIcon,
                item.img_url,
                expectResizeWidth = if (screenWidth > 0) screenWidth else null
            )

            // Selected state
            val isSelected = selectedId != null && selectedId == item.id
            // The lock state comes from isUnlocked(roomLevel), not from is_buy directly.
            val isBought = item.isUnlocked(roomLevel)
            val requiredLevel = item.requiredLevel > 0

            holder.binding.viewSelect.visibility = if (isSelected) View.VISIBLE else View.GONE
            holder.binding.ivTick.visibility = if (isSelected) View.VISIBLE else View.GONE

            // Lock icon
            holder.binding.ivLock.visibility = if (isBought) View.GONE else View.VISIBLE

            // Level label
            holder.binding.tvLevelLabel.visibility = if (!isBought && requiredLevel) View.VISIBLE else View.GONE
            // Level text and badge show whenever a level is required, even when unlocked; the
            // label above shows only while locked.
            holder.binding.tvLevelText.visibility = if (requiredLevel) View.VISIBLE else View.GONE
            holder.binding.ivLevelBadge.visibility = if (requiredLevel) View.VISIBLE else View.GONE
            if (requiredLevel) {
                holder.binding.tvLevelText.text = LocaleManager.getFormattedString(StringRes2.required_level, item.requiredLevel)
            }

            // Reports the tapped item; selection is not changed here.
            holder.binding.root.setOnClickListener {
                listener?.onItemSelected(item)
            }
        }
    }
}
