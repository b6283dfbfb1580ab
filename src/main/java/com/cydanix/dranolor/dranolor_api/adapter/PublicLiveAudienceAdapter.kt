/*
 * Shows live-room members as avatars and passes a tapped member to clickListener. The list can be
 * changed in two ways. updateMembers copies the entries into the adapter's own list and always
 * redraws. refreshMembers may swap in the caller's list object itself, and it redraws only when
 * the size or the order of ids differs.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.log2.LogFacade
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.listeners.NoDoubleClickListener

class PublicLiveAudienceAdapter(var context: Context, var members: MutableList<DranoLorMember>?) : RecyclerView.Adapter<PublicLiveAudienceAdapter.FriendListHolder>() {
    var clickListener: ((member: DranoLorMember?) -> Unit)? = null

    class FriendListHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatarView: ImageView = view.requireViewById(ViewIds2.iv_avatar)
    }

    override fun onBindViewHolder(holder: FriendListHolder, position: Int) {
        var member = members?.get(position)
        LogFacade.info("PublicLiveAudienceAdapter", "onBindViewHolder: ${member?.nickname},pos=${position}")
        // avatar_url is used when it is present; avatar is used only when avatar_url is null.
        ImageLoader.loadUrlWithDefaults(holder.avatarView, member?.avatar_url ?: member?.avatar, isCheckSize = false)
        holder.itemView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // member was captured when the row was bound, so the click reports the entry that
                // this row showed at that time.
                clickListener?.invoke(member)
            }

        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendListHolder {
        return FriendListHolder(LayoutInflater.from(context).inflate(LiveResourceIds.public_live_audience_item, parent, false))
    }

    override fun getItemCount(): Int {
        return members?.size ?: 0
    }

    /**
     * Fills the adapter's own list and creates it if it is absent. A null argument leaves the
     * adapter empty, and the list is always redrawn.
     */
    fun updateMembers(list: List<DranoLorMember>?) {
        if (members == null) {
            members = ArrayList()
        }
        members?.clear()
        list?.let {
            members?.addAll(it)
        }
        notifyDataSetChanged()
    }

    /**
     * Redraws only on a change. Example: current ids [1, 2, 3] and new ids [1, 2, 4] differ at
     * index 2, so newList replaces members and the list is redrawn. New ids [1, 2, 3] in the same
     * order cause no redraw, even if nicknames or avatars have changed.
     */
    fun refreshMembers(newList: MutableList<DranoLorMember>?) {
        if (newList.isNullOrEmpty()) {
            try {
                members?.clear()
            } catch (e: Exception) {
                members = ArrayList()
                e.printStackTrace()
            }
            notifyDataSetChanged()
            return
        }
        if (newList.size != members?.size) {
            // From here on the adapter holds the same list object as the caller, not a copy.
            members = newList
            notifyDataSetChanged()
            return
        } else {
            if (newList.size == members?.size) {
                for (i in 0 until (members?.size ?: 0)) {
                    var newId = newList.getOrNull(i)?.id
                    var curId = members?.getOrNull(i)?.id
                    if (newId != curId) {
                        members = newList
                        notifyDataSetChanged()
                        return
                    }
                }
            } else {
                return
            }
        }
    }
}
