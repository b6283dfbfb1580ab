/*
 * Shows FriendFollow rows plus a "no more" footer row, choosing each row's kind from the item's
 * own itemViewType. A follow row shows the avatar, name, age and gender styling. It shows an agent
 * badge only when review mode is off, the configured cagent_switch is on and agent_level is
 * positive. It also shows a follow button whose look depends on follow_type. Avatar and button
 * clicks go to the listener. updateFollowType moves an item between follow types 2 and 3 and
 * redraws only that row.
 */
package com.alrivio.feature.moment.friend.ui.adapter

import res.DrawableIds
import res.LayoutIds
import res.StringIds
import res.ViewIds
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config2.ConfigManager
import app.image2.ImageLoader
import app.locale2.LocaleManager
import com.cydanix.ViewUtils
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.CydaNixABSwitch
import com.alrivio.feature.moment.common.bean.FriendFollow

class InviteFollowFriendListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: OnFollowActionListener? = null

    /**
     * When true, bindFollowItem hides the agent badge on every row; setReviewMode changes it and
     * redraws all rows.
     */
    private var isReview = false

    private var follows: ArrayList<FriendFollow> = ArrayList()

    /**
     * Read once in init, so configuration changes made after the adapter is built are not seen
     * here.
     */
    private var abSwitch: CydaNixABSwitch?

    init {
        // If the module config is null, abSwitch stays null and the agent badge is never shown.
        val config: AppConfiguration? = ConfigManager.getModuleConfig().get() as AppConfiguration?
        abSwitch = config?.tt_ab_switch
    }

    fun removeFollow(deleteId: String?) {
        // Only the first item whose id equals deleteId is removed. Unlike setData, this method
        // makes no notify call of its own.
        val index = follows.indexOfFirst { deleteId == it.id }
        if (index != -1) {
            follows.removeAt(index)
        }
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    fun getDataList(): ArrayList<FriendFollow>? {
        return follows
    }

    override fun getItemCount(): Int {
        return follows.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type comes from the item itself. onCreateViewHolder treats 1 as the footer and
        // every other value as a follow row.
        return follows.get(position).itemViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch checks the holder's class rather than the view type, so a holder of any other
        // class is left unbound.
        if (holder is FollowFriendListViewHolder) {
            bindFollowItem(holder, position)
        } else if (holder is NoMoreViewHolder) {
            bindNoMoreItem(holder, position)
        }
    }

    /**
     * The footer layout has no data to bind.
     */
    fun bindNoMoreItem(holder: NoMoreViewHolder, position: Int) {

    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<FriendFollow>?, isRefresh: Boolean) {
        if (isRefresh) {
            follows.clear()
        }
        if (list.isNullOrEmpty()) {
            follows.addAll(ArrayList())
        } else {
            follows.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun bindFollowItem(holder: FollowFriendListViewHolder, position: Int) {
        val follow = follows[position]
        ImageLoader.loadUrlWithDefaults(
            holder.avatarView, follow.avatar,
            DrawableIds.avatarPlaceholder,
            true
        )
        holder.nameView.text = follow.name
        holder.avatarView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                getListener()?.onItemClick(follow)
            }

        })
        // age is shown as its plain string form.
        holder.ageView.text = follow.age.toString()
        // Any gender that isMale does not accept gets the female background and icon.
        if (follow.isMale()) {
            holder.genderView.setBackgroundResource(DrawableIds.maleGenderBackground)
            holder.genderIcon.setImageResource(DrawableIds.maleGenderIcon)
        } else {
            holder.genderView.setBackgroundResource(DrawableIds.femaleGenderBackground)
            holder.genderIcon.setImageResource(DrawableIds.femaleGenderIcon)
        }

        // 处理过审
        if (!isReview && abSwitch?.cagent_switch == true && follow.agent_level > 0) {
            // Reached only when review mode is off, cagent_switch is true and agent_level is above
            // zero; a null abSwitch counts as off.
            holder.caOfficialView.text = getAgentLevelText(follow.agent_level)
            holder.caOfficialView.setBackgroundResource(getAgentLevelBadge(follow.agent_level))
            ViewUtils.show(holder.caOfficialView)
        } else {
            // The badge is hidden explicitly because a recycled holder may still show it from a
            // previous item.
            ViewUtils.hide(holder.caOfficialView)
        }

        // Visibility is reset first, since an earlier bind of this holder may have set the button
        // to GONE.
        holder.followButton.visibility = View.VISIBLE
        // Types 1 and 3 clear the button background and type 2 sets one. Types 1 and 2 share the
        // same label string. Any other follow_type hides the button.
        if (follow.follow_type == 1) {
            holder.followButton.setBackgroundResource(0)
            holder.actionIcon.setImageResource(DrawableIds.followType1Icon)
            holder.followLabel.text = LocaleManager.getString(StringIds.followLabel)
        } else if (follow.follow_type == 3) {
            holder.followButton.setBackgroundResource(0)
            holder.actionIcon.setImageResource(DrawableIds.followType3Icon)
            holder.followLabel.text = LocaleManager.getString(StringIds.followType3Label)
        } else if (follow.follow_type == 2) {
            holder.followButton.setBackgroundResource(DrawableIds.followType2Background)
            holder.actionIcon.setImageResource(DrawableIds.followType2Icon)
            holder.followLabel.text = LocaleManager.getString(StringIds.followLabel)
        } else {
            holder.followButton.visibility = View.GONE
        }
        // The click listener is attached even while the button is hidden.
        holder.followButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                getListener()?.onFollowButtonClick(follow)
            }

        })
    }


    fun getAgentLevelText(agentLevel: Int): String {
        return LocaleManager.getString(StringIds.agentLevelLabel)
    }

    /**
     * Levels 1 to 4 each have their own badge; any other value, including null, gets the level 3
     * badge. For example, agent_level 5 shows the level 3 badge.
     */
    fun getAgentLevelBadge(agentLevel: Int?): Int {
        return when (agentLevel) {
            1 -> DrawableIds.agentLevel1Badge
            2 -> DrawableIds.agentLevel2Badge
            3 -> DrawableIds.agentLevel3Badge
            4 -> DrawableIds.agentLevel4Badge
            else -> DrawableIds.agentLevel3Badge
        }
    }

    /**
     * Type "2" turns follow_type 3 into 2, and type "1" turns 2 into 3. Other combinations leave
     * the item unchanged, but every item with a matching id is still redrawn. For example, an item
     * at type 3 given "2" becomes type 2 and gets the button background.
     */
    fun updateFollowType(id: String?, type: String?) {
        follows.forEachIndexed { index, item ->
            if (id == item.id) {
                if (type == "2") {
                    if (item.follow_type == 3) {
                        follows[index].follow_type = 2
                    }
                } else if (type == "1") {
                    if (item.follow_type == 2) {
                        follows[index].follow_type = 3
                    }
                }
                notifyItemChanged(index)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder
        // View type 1 inflates the footer layout; every other value inflates a follow row.
        if (viewType == 1) {
            val inflate =
                LayoutInflater.from(parent.context).inflate(LayoutIds.noMoreItem, parent, false)
            viewHolder = NoMoreViewHolder(inflate)
        } else {
            val inflate =
                LayoutInflater.from(parent.context).inflate(LayoutIds.followFriendItem, parent, false)
            viewHolder = FollowFriendListViewHolder(inflate)
        }
        return viewHolder
    }

    /**
     * Views are looked up once per holder; the !! makes creation fail if the layout lacks one of
     * these ids.
     */
    class FollowFriendListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var avatarView = itemView.findViewById<ImageView>(ViewIds.avatar)!!
        var genderIcon = itemView.findViewById<ImageView>(ViewIds.genderIcon)!!
        var nameView = itemView.findViewById<TextView>(ViewIds.name)!!
        var ageView = itemView.findViewById<TextView>(ViewIds.age)!!
        var followLabel = itemView.findViewById<TextView>(ViewIds.followLabel)!!
        var actionIcon = itemView.findViewById<ImageView>(ViewIds.followIcon)!!

        var genderView: View = itemView.findViewById<View>(ViewIds.genderLayout)!!
        var followButton = itemView.findViewById<View>(ViewIds.followButton)!!

        val caOfficialView = itemView.findViewById<TextView>(ViewIds.caOfficial)!!
    }

    class NoMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    fun getListener(): OnFollowActionListener? {
        return listener
    }

    fun setListener(listener: OnFollowActionListener?) {
        this.listener = listener
    }

    interface OnFollowActionListener {
        fun onItemClick(target: FriendFollow?)

        fun onFollowButtonClick(target: FriendFollow?)
    }

    /**
     * Redraws every row so the badge rule in bindFollowItem takes the new flag into account.
     */
    fun setReviewMode(isReview: Boolean) {
        this.isReview = isReview
        notifyDataSetChanged()
    }

    fun ensureNoMoreItem() {
        // Adds at most one footer: a FriendFollow(1) goes at the current end only if no item
        // already has view type 1. This method makes no notify call of its own.
        val exists = follows.any { it.itemViewType == 1 }
        if (!exists) {
            follows.add(FriendFollow(1))
        }
    }
}
