/*
 * Shows a list of DranoLorMember rows, each with a circular avatar, nickname, family name and
 * family role label, and sends taps on a row's first action button to a callback set by the
 * caller. setMembers replaces the backing list and redraws every row. setOnMemberClick swaps the
 * callback, and each bound row reads it through doOnLookMembers only when tapped, so a callback
 * set after binding still takes effect.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.ItemLeagueManagerListBinding
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.core.common.data.live.DranoLorMember

/**
 * 管理员列表适配器
 */
class LeagueManagerListAdapter : RecyclerView.Adapter<LeagueManagerListAdapter.LeagueSelectFamilyListViewHolder>(){
    /**
     * Backing list for the rows. setMembers replaces its contents rather than the list itself.
     */
    val members = arrayListOf<DranoLorMember>()
    /**
     * Starts as a no-op, so taps before setOnMemberClick do nothing.
     */
    private var onMemberClick: (DranoLorMember?) -> Unit = {}

    /**
     * 查看成员
     */
    val doOnLookMembers: (DranoLorMember?) -> Unit
        get() = onMemberClick

    override fun onBindViewHolder(holder: LeagueSelectFamilyListViewHolder, position: Int) {
        // getOrNull gives null for a position outside the list, and the row is then bound with
        // empty text and a null avatar URL instead of throwing.
        val item = members.getOrNull(position)
        holder.binding.apply {
            ImageLoader.loadUrlWithDefaults(this.avatar, url = item?.avatar_url, isCircle = true)
            this.name.text = item?.nickname
            this.actionButton2.text = item?.belong_family?.family_role_name
            // Hides the role label when the member has no family or no role name, so no empty
            // button is shown.
            this.actionButton2.isGone = this.actionButton2.text.isNullOrEmpty()
            this.roomName.text = item?.belong_family?.family_name
            // The listener is set again on every bind so a recycled row always reports the member
            // it currently shows.
            this.actionButton1.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Goes through doOnLookMembers at tap time, so the latest callback set by
                    // setOnMemberClick is the one called.
                    doOnLookMembers.invoke(item)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeagueSelectFamilyListViewHolder {
        return LeagueSelectFamilyListViewHolder(ItemLeagueManagerListBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                LiveResourceIds.item_league_manager_list,
                parent,
                false
            )
        ))
    }

    /**
     * 设置成员
     */
    fun setMembers(members: List<DranoLorMember>?) {
        // Clears first, so passing null leaves the list empty rather than keeping the old members.
        this.members.clear()
        if (members!=null){
            this.members.addAll(members)
        }
        // Redraws all rows, because the whole list may have changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return members.size
    }

    /**
     * 设置成员点击回调
     */
    fun setOnMemberClick(onMemberClick: (DranoLorMember?) -> Unit) {
        // Rows bound earlier also use this callback, since they read it only when tapped.
        this.onMemberClick = onMemberClick
    }

    class LeagueSelectFamilyListViewHolder(var binding: ItemLeagueManagerListBinding) :
        RecyclerView.ViewHolder(binding.root)

}
