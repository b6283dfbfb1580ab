/*
 * Shows a list of integer counts, each followed by a localized suffix, and highlights every row
 * whose value equals selectedValue. The caller sets items, selectedValue, popupWindow and context
 * directly, and context must be set before the first row is created. Tapping a row only dismisses
 * the held popup and drops the reference to it.
 */
package com.fennevik.skill.adapter

import res.FragmentContainer
import res.FriendLivePresenter
import res.LayoutIds
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.locale2.LocaleManager
import com.fennevik.skill.skill_main.databinding.ItemViewSkillReleaseCountBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener

class SillReleaseCountListAdapter : RecyclerView.Adapter<SillReleaseCountListAdapter.MenuViewHolder>() {

    class MenuViewHolder(val binding: ItemViewSkillReleaseCountBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * When items is null the list shows no rows, and getValueAt falls back to 0. An index outside
     * a non-null list still throws from List.get.
     */
    var items: List<Int>? = null
    var selectedValue = 0
    var popupWindow: PopupWindow? = null
    /**
     * This is used to inflate rows, so reading it before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    fun getValueAt(position: Int): Int = this.items?.get(position) ?: 0

    override fun getItemCount(): Int = this.items?.size ?: 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MenuViewHolder {
        val view = ItemViewSkillReleaseCountBinding.bind(
            LayoutInflater.from(
                context
            )
                .inflate(LayoutIds.itemSkillReleaseCount, parent, false)
        )
        return MenuViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: MenuViewHolder,
        position: Int
    ) {
        val binding = holder.binding
        // The number and suffix are joined with no separator: value 3 gives "3" followed directly
        // by the localized string.
        binding.countText.text = "${getValueAt(position)}${LocaleManager.getString(FragmentContainer.stringTimes)}"

        // Rows are matched by value rather than position, so if two rows hold the same value, both
        // are highlighted.
        if (selectedValue == getValueAt(position)) {
            binding.countText.setBackgroundResource(FriendLivePresenter.selectedBackground)
        } else {
            // Clearing the background is needed because recycled rows may still carry the
            // highlight from an earlier bind.
            binding.countText.background = null
        }

        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                popupWindow?.dismiss()
                // After this the adapter holds no popup, so a later tap calls dismiss on nothing.
                popupWindow = null
            }
        })
    }

    interface ReleaseCountCallback
}
