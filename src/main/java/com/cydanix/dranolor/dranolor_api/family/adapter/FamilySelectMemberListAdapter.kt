/*
 * Backs a single-choice member picker. setMembers replaces the rows, setSelectedMember stores the
 * choice, and each bind checks the row whose id equals the selected member's id. Clicks are only
 * forwarded to onItemClickListener, so the owner must call setSelectedMember to move the check
 * mark. Both setters redraw every row.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.ItemFamilySelectMemberListBinding
import com.alrivio.core.common.data.member.Member
import app.image2.ImageLoader
import family.scene.FamilyBadgeHelper

class FamilySelectMemberListAdapter :
    RecyclerView.Adapter<FamilySelectMemberListAdapter.FamilySelectMemberListViewHolder>() {
    private var members: MutableList<Member> = mutableListOf()
    private var selectedMember: Member? = null
    var onItemClickListener: (Member?) -> Unit = EmptyMemberSelectListener

    override fun onBindViewHolder(holder: FamilySelectMemberListViewHolder, position: Int) {
        // getOrNull keeps an out-of-range position from throwing; that row then shows null fields.
        val member = members.getOrNull(position)

        holder.binding.apply {

            ImageLoader.loadUrlWithDefaults(memberAvatar, member?.avatar_url)

            memberNameText.setText(member?.nickname)

            // A member with no family_role gets the role name for 7.
            memberInfoText.setText(
                FamilyBadgeHelper.getRoleName(
                    member?.family_role
                        ?: 7
                )
            )

            // Ids are compared rather than instances, so a new Member object with the same id
            // stays checked. With no selection, a member whose id is null also matches.
            checkImage.setImageResource(
                if (selectedMember?.id == member?.id) DrawableIds.iconMemberSelected else DrawableIds.iconMemberUnselected
            )

            // The listener field is read at click time, so replacing it also affects rows that are
            // already bound.
            memberLayout.setOnClickListener { onItemClickListener.invoke(member) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FamilySelectMemberListViewHolder {
        val binding = ItemFamilySelectMemberListBinding.bind(
            LayoutInflater.from(parent.context).inflate(LiveResourceIds.itemFamilySelectMemberList, parent, false)
        )
        return FamilySelectMemberListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return members.size
    }

    fun setSelectedMember(data: Member?) {
        this.selectedMember = data
        notifyDataSetChanged()
    }

    fun setMembers(data: List<Member>?) {
        // Items are copied into the adapter's own list, so later changes to the caller's list are
        // not seen. A null argument leaves the list empty.
        members.clear()
        data?.let { members.addAll(it) }
        notifyDataSetChanged()
    }

    class FamilySelectMemberListViewHolder(itemBinding: ItemFamilySelectMemberListBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        var binding: ItemFamilySelectMemberListBinding = itemBinding
    }

}
