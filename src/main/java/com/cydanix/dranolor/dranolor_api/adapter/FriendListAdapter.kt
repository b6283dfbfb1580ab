/*
 * Lists friends with an avatar, nickname, relation tag, online indicator and an invite action or
 * invite status. For each row, onBindViewHolder sets every view from the DranoLorMember at that
 * position. Relation codes pick a localized tag, and the two invite flags choose between the
 * action button and a status text. A tap on the avatar routes to the member info page with the
 * member's id. A tap on the action area is passed to itemClickListener, which the host sets to
 * carry out the invite. Both click handlers use NoDoubleClickListener so that rapid repeated taps
 * are filtered.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.LocaleRes
import com.cydanix.dranolor.dranolor_api.R
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.router2.Router

class FriendListAdapter(var context: Context, var friendList: List<DranoLorMember>?) : RecyclerView.Adapter<FriendListAdapter.FriendListHolder>() {
    /**
     * Receives the bound member, which can be null when the list entry is null.
     */
    var itemClickListener:((member: DranoLorMember?)->Unit)?=null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendListHolder {
        return FriendListHolder(LayoutInflater.from(context).inflate(R.layout.item_friend, parent, false))
    }
    override fun getItemCount(): Int {
        return friendList?.size ?: 0
    }

    /**
     * 1:好友;2:家人;3:恋人;100:官方账号
     */
    override fun onBindViewHolder(holder: FriendListHolder, position: Int) {
        val member = friendList?.get(position)
        ImageLoader.loadUrlWithDefaults(holder.avatar, member?.avatar_url, isCircle = true)
        holder.nickname.text = member?.nickname

        // Any relation code other than 1, 2, 3 or 100, including null, hides the relation tag.
        when(member?.relation) {
            1 -> {
                holder.relationText.visibility = View.VISIBLE
                holder.relationText.text = LocaleManager.getString(LocaleRes.my_friend)
            }
            2 -> {
                holder.relationText.visibility = View.VISIBLE
                holder.relationText.text = LocaleManager.getString(LocaleRes.label_dialog_family_title)
            }
            3 -> {
                holder.relationText.visibility = View.VISIBLE
                holder.relationText.text = LocaleManager.getString(LocaleRes.my_lover)
            }
            100 -> {
                holder.relationText.visibility = View.VISIBLE
                holder.relationText.text = LocaleManager.getString(LocaleRes.text_title_official)
            }
            else -> {
                holder.relationText.visibility = View.GONE
            }
        }

        // The indicator is shown only when is_online is exactly true.
        holder.onlineIndicator.visibility = if (member?.is_online == true) View.VISIBLE else View.GONE

        // A rejection is checked before the invited flag, so a member with both flags shows the
        // red rejection text. INVISIBLE hides the action but keeps its space, so the row layout
        // does not shift.
        if(member?.hasRejectInvited == true){
            holder.actionContainer.visibility = View.INVISIBLE
            holder.inviteStatus.visibility = View.VISIBLE
            holder.inviteStatus.setTextColor(Color.RED)
            holder.inviteStatus.text = LocaleManager.getString(LocaleRes.user_reject_invite)
        } else if(member?.hasInvited == true) {
            holder.actionContainer.visibility = View.INVISIBLE
            holder.inviteStatus.visibility = View.VISIBLE
            holder.inviteStatus.setTextColor(Color.parseColor("#99000000"))
            holder.inviteStatus.text = LocaleManager.getString(LocaleRes.user_action)
        }else {
            holder.inviteStatus.visibility = View.GONE
            holder.actionContainer.visibility = View.VISIBLE
        }

        holder.avatar.setOnClickListener(object:NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                // Opens the member info page with this member's id and a fixed source tag.
                Router.route("/member/info")
                    .addParameter("id", member?.id)
                    .addParameter("from_tag", "FriendListAdapter92")
                    .build()
            }
        })
        holder.actionContainer.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                itemClickListener?.invoke(member)
            }
        })
    }

    /**
     * Looks up every row view once per holder. requireViewById throws if the layout lacks one of
     * these ids.
     */
    class FriendListHolder(view: View) : RecyclerView.ViewHolder(view){
        val avatar: ImageView = itemView.requireViewById(R.id.member_avatar)
        val nickname: TextView = itemView.requireViewById(R.id.member_name)
        val inviteStatus: TextView = itemView.requireViewById(R.id.tv_invite_status)
        val actionContainer: LinearLayout = itemView.requireViewById(R.id.action_container)
        val relationText: TextView = itemView.requireViewById(R.id.tv_relation)
        val onlineIndicator: View = itemView.requireViewById(R.id.ll_online)
    }
}
