/*
 * Shows a list of playmate entries, each as an avatar with a corner badge, and reports taps on an
 * entry to whoever set clickListener. Callers push the whole list through updateItems, which
 * replaces the contents and redraws every row. onBindViewHolder then reads the item at each
 * position to load its avatar, pick its badge and attach the tap handler.
 */
package com.velneto.game.mining.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.core.common.data.relation.PlaymateItemBean
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.databinding.FarmGamePlaymateEntryItemBinding
import app.image2.ImageLoader
import app.uikit.AvatarResources

class FarmGamePlaymateEntryAdapter : RecyclerView.Adapter<FarmGamePlaymateEntryAdapter.ItemViewHolder>() {
    /**
     * This is read when a tap happens, not at bind time, so setting or replacing it after rows are
     * bound still takes effect for those rows.
     */
    var clickListener: ((PlaymateItemBean) -> Unit)? = null

    private val items = mutableListOf<PlaymateItemBean?>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(stealList: List<PlaymateItemBean>) {
        items.clear()
        items.addAll(stealList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding =
            FarmGamePlaymateEntryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        if (item != null) {
            binding.root.setOnNoDoubleClickListener {
                clickListener?.invoke(item)
            }
            ImageLoader.loadUrlWithDefaults(binding.avatar, item.avatar, AvatarResources.defaultAvatar, true)
            // Badge priority: itemViewType 1 wins even when a red packet can be stolen; otherwise
            // the red packet badge is shown. In every other case the badge is cleared, so a
            // recycled row does not keep an earlier badge.
            if (item.itemViewType == 1) {
                binding.badge.setImageResource(MiningDrawables.itemTypeBadge)
            } else if (item.canStealRedPacket()) {
                binding.badge.setImageResource(MiningDrawables.redPacketBadge)
            } else {
                binding.badge.setImageDrawable(null)
            }
        }
    }

    class ItemViewHolder(
        val binding: FarmGamePlaymateEntryItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
