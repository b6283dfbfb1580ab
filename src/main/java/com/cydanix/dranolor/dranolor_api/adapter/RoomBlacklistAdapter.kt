/*
 * Lists RoomBlacklistItem members, each with avatar, nickname, gender icon and a toggle whose text
 * and colours follow isBlocked. updateItems diffs the current list against the new one, matching
 * entries by memberId, then replaces the contents and sends fine-grained change notifications. A
 * toggle click only passes the item to the constructor callback; the adapter never changes
 * isBlocked itself. The toggle's look therefore changes only after the caller supplies updated
 * data through updateItems.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.MicContainerViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringIds
import com.cydanix.dranolor.dranolor_api.databinding.ItemRoomBlacklistBinding
import image.loadUrlWithDefaults
import app.locale2.LocaleManager
import app.dranolor.model.RoomBlacklistItem

class RoomBlacklistAdapter(
    private val onToggleClick: (RoomBlacklistItem) -> Unit
) : RecyclerView.Adapter<RoomBlacklistAdapter.BlacklistVH>() {

    private val items = mutableListOf<RoomBlacklistItem>()

    /**
     * Rows with the same memberId count as the same entry. A change to any of the five shown
     * fields marks that row as changed so it is rebound.
     */
    private class DiffCallback(
        private val oldList: List<RoomBlacklistItem>,
        private val newList: List<RoomBlacklistItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].memberId == newList[newItemPosition].memberId
        }
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return oldItem.memberId == newItem.memberId &&
                oldItem.nickname == newItem.nickname &&
                oldItem.avatar == newItem.avatar &&
                oldItem.gender == newItem.gender &&
                oldItem.isBlocked == newItem.isBlocked
        }
    }

    fun updateItems(data: List<RoomBlacklistItem>?) {
        // A null list becomes empty, so every current row is removed.
        val newItems = data ?: emptyList<RoomBlacklistItem>()
        // DiffCallback keeps a reference to items, not a copy, so the diff must be computed before
        // items is cleared; clearing first would compare the new list with itself. If the caller
        // changes an item in place and passes it again, the old and new entries are the same
        // object, its contents compare equal and the row is not rebound.
        val diffCallback = DiffCallback(this.items, newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        val oldList = this.items
        oldList.clear()
        oldList.addAll(newItems)
        // Dispatched only after items holds the new data, so getItemCount matches the new list
        // when the RecyclerView applies the updates.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlacklistVH {
        val binding = ItemRoomBlacklistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BlacklistVH(binding)
    }

    override fun onBindViewHolder(holder: BlacklistVH, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class BlacklistVH(private val binding: ItemRoomBlacklistBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RoomBlacklistItem) {
            binding.ivAvatar.loadUrlWithDefaults(item.avatar, isCircle = true)
            binding.tvNickname.text = item.nickname ?: ""
            binding.ivGender.MicContainerViewUtils()
            // Only gender 0 gets genderZeroIcon; any other value, including unexpected ones, gets
            // genderOtherIcon.
            if (item.gender == 0) {
                binding.ivGender.setImageResource(DrawableIds.genderZeroIcon)
            } else {
                binding.ivGender.setImageResource(DrawableIds.genderOtherIcon)
            }
            if (item.isBlocked) {
                binding.tvToggle.text = LocaleManager.getString(StringIds.blacklistBlockedText)
                binding.tvToggle.setBackgroundResource(DrawableIds.blacklistBlockedBg)
                binding.tvToggle.setTextColor(Color.parseColor("#25D366"))
            } else {
                binding.tvToggle.text = LocaleManager.getString(StringIds.blacklistUnblockedText)
                binding.tvToggle.setBackgroundResource(DrawableIds.blacklistUnblockedBg)
                binding.tvToggle.setTextColor(Color.parseColor("#FF5252"))
            }
            // The click handler captures the item from this bind and is replaced whenever the
            // holder is rebound.
            binding.toggleContainer.setOnClickListener {
                onToggleClick(item)
            }
        }
    }
}
