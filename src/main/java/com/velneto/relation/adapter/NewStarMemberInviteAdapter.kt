/*
 * Shows members as selectable tiles, three to a row. setMembers copies the given members into the
 * adapter's own list. A click flips the isSelected flag on that Member object and redraws every
 * item. It then tells the callback whether any member is still selected, and getSelectedMembers
 * reads those same flags. Because the flag lives on the Member objects, the callers' objects keep
 * their selection after the list is replaced.
 */
package com.velneto.relation.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.relation.databinding.ItemLayoutNewStarInviteBinding
import app.gift3.DensityUtil
import app.util5.dpToPx
import app.image2.ImageLoader

class NewStarMemberInviteAdapter(
    var context: Context
) : RecyclerView.Adapter<NewStarMemberInviteAdapter.ItemViewHolder>() {
    var itemWidth = dpToPx(72)
    var members: MutableList<Member> = ArrayList()
    var selectionCallback: ((Boolean) -> Unit)? = null

    init {
        // Integer division; for example, a width of 432 with dpToPx(108) at 108 gives (432 - 108)
        // / 3 = 108.
        itemWidth = (DensityUtil.getScreenWidth(context) - dpToPx(108)) / 3
    }

    class ItemViewHolder(var binding: ItemLayoutNewStarInviteBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun getItemCount(): Int {
        return members.size
    }

    @SuppressLint("NotifyDataSetChanged")
    @JvmName("setMemberList")
    fun setMembers(members: List<Member>?) {
        // A null argument leaves the adapter empty rather than keeping the old members.
        this.members.clear()
        if (members != null) {
            this.members.addAll(members)
        }
        this.notifyDataSetChanged()
    }

    /**
     * Keeps list order and includes only members whose flag is set at the time of the call.
     */
    fun getSelectedMembers(): List<Member> {
        val selectedMembers = mutableListOf<Member>()
        members.forEach {
            if (it.isSelected) selectedMembers.add(it)
        }
        return selectedMembers
    }

    private fun dispatchSelectionState() {
        // True if at least one member is selected, false for an empty list.
        val hasSelection = members.firstOrNull { it.isSelected } != null
        selectionCallback?.invoke(hasSelection)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemLayoutNewStarInviteBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val itemView = holder.itemView
        val binding = holder.binding
        // set width
        itemView.layoutParams.width = itemWidth
        val member = members.getOrNull(position)
        // A position with no member binds nothing and returns.
        if (member == null) {
            return
        }
        ImageLoader.loadUrlWithDefaults(
            view = binding.avatar,
            url = member.avatar,
            isCircle = true,
        )
        binding.nickname.text = member.nickname
        // Both indicators are shown or hidden on every bind, so a recycled view never keeps
        // another member's state.
        if (member.isSelected) {
            binding.ivSelected.show()
            binding.ivSelectedCircle.show()
        } else {
            binding.ivSelected.hide()
            binding.ivSelectedCircle.hide()
        }
        // The listener is replaced on each bind and captures this member, so a click toggles the
        // member currently bound here.
        itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                member.isSelected = !member.isSelected
                // Redraws all items so the tapped one shows its new state, then reports the
                // selection.
                notifyDataSetChanged()
                dispatchSelectionState()
            }
        })
    }

    /**
     * Replaces any earlier callback; clicks before this is set report nothing.
     */
    fun setSelectionListener(cb: (Boolean) -> Unit) {
        this.selectionCallback = cb
    }
}
