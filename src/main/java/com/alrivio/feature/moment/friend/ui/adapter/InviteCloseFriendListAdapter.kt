/*
 * Shows a list of Member rows, newest first by created_at, with an optional extra tip row at the
 * end. setData replaces the tip text and URL and then adds or replaces members. The tip row exists
 * only while moreText is non-empty. onCreateViewHolder and onBindViewHolder both pick the row kind
 * from getItemViewType. Clicks on a member's avatar or action view go to the listener, and a click
 * on the tip opens moreUrl through the "/webview" route.
 */
package com.alrivio.feature.moment.friend.ui.adapter

import res.DrawableIds
import res.LayoutIds
import res.StringIds
import res.ViewIds
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.router2.Router
import app.util5.DateTimeUtils
import app.util5.ParseUtils
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener

class InviteCloseFriendListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * Backing list for positions 0 until members.size; setData re-sorts it on every call.
     */
    private var members: ArrayList<Member> = ArrayList()

    /**
     * When non-empty, getItemCount adds one row at index members.size for the bottom tip.
     */
    private var moreText: String? = null

    private var moreUrl: String? = null

    fun removeMember(deleteId: String?) {
        // Only the first member whose member_id equals deleteId is removed; a null deleteId
        // matches a member whose member_id is null.
        val index = members.indexOfFirst { deleteId == it.member_id }
        if (index != -1) {
            members.removeAt(index)
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list, not a copy, so edits made by the caller change the rows
     * without any notify call.
     */
    fun getDataList(): ArrayList<Member>? {
        return members
    }

    private var listener: OnMemberActionListener? = null

    /**
     * created_at is parsed as epoch seconds and compared with the current time in seconds. For
     * example, now 1,700,086,400 minus 1,700,000,000 gives 86,400 seconds, which DateTimeUtils
     * turns into days for the localized duration string.
     */
    fun formatCreatedAt(createAt: String?): String {
        if (createAt == null) {
            return ""
        }
        val createdAt = ParseUtils.parseLongOr(createAt)
        val now = System.currentTimeMillis() / 1000
        val seconds = now - createdAt
        val days = DateTimeUtils.formatSecondsAsDays(seconds)
        return LocaleManager.getFormattedString(StringIds.closeFriendDuration, days)
    }

    override fun getItemCount(): Int {
        return if (moreText.isNullOrEmpty()) {
            members.size
        } else {
            members.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the position equal to members.size is the tip row (type 1). While moreText is
        // empty, getItemCount never reaches that position, so every row is type 0.
        return if (position == members.size) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // The as? casts turn a holder of the wrong class into null, and each bind method then
            // returns without doing anything.
            0 -> bindMemberItem(holder as? CloseFriendListViewHolder, position)
            1 -> bindBottomTip(holder as? BottomTipHolder)
        }
    }

    fun bindBottomTip(holder: BottomTipHolder?) {
        if (holder == null) {
            return
        }
        holder.tipView.text = moreText
        holder.tipView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Only http or https URLs are routed; any other value makes the click do nothing.
                // moreUrl is read at click time, so a later setData call changes where an already
                // bound tip leads.
                if (URLUtil.isNetworkUrl(moreUrl)) {
                    Router.route("/webview")
                        .addParameter("url", moreUrl)
                        .addParameter("show_title_bar", false)
                        .build()
                }

            }

        })
    }

    fun bindMemberItem(holder: CloseFriendListViewHolder?, position: Int) {
        if (holder == null) {
            return
        }
        val member = members[position]
        ImageLoader.loadUrlWithDefaults(
            holder.avatarView,
            member.avatar_url,
            DrawableIds.avatarPlaceholder,
            true,
        )
        // Every row gets the same badge drawable, loaded with a width override of 150.
        ImageLoader.loadResource(holder.badgeView, DrawableIds.closeFriendBadge, overrideWidth = 150)
        holder.nicknameView.text = member.nickname

        // A null intimacy_score is shown as "0".
        holder.intimacyView.text = (member.intimacy_score ?: 0L).toString()
        holder.timeView.text = formatCreatedAt(member.created_at)
        // Listeners are set again on each bind because recycled holders must point at the member
        // now in that position.
        holder.avatarView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                getListener()?.onMemberClick(member)

            }

        })
        holder.actionView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                getListener()?.onMemberAction(member)
            }

        })
    }

    /**
     * moreText and moreUrl are replaced on every call, including append calls, so passing null
     * removes the tip row. With isRefresh false, the new members are appended and the whole list
     * is then re-sorted, so appended items mix in with the earlier ones by created_at.
     */
    fun setData(list: List<Member>?, isRefresh: Boolean, moreText: String?, moreUrl: String?) {
        this.moreText = moreText
        this.moreUrl = moreUrl
        if (isRefresh) {
            members.clear()
        }
        if (list.isNullOrEmpty()) {
            members.addAll(ArrayList())
        } else {
            members.addAll(list)
        }
        members.sortByDescending { it.created_at }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // View type 1 inflates the tip layout; any other value inflates a member row.
        if (viewType == 1) {
            val inflate =
                LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.closeFriendBottomTip, parent, false)
            viewHolder = BottomTipHolder(inflate)
        } else {
            val inflate =
                LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.closeFriendItem, parent, false)
            viewHolder = CloseFriendListViewHolder(inflate)
        }
        return viewHolder
    }

    /**
     * Each view is looked up once when the holder is created; the !! makes creation fail if the
     * layout lacks one of these ids.
     */
    class CloseFriendListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var avatarView = itemView.findViewById<ImageView>(ViewIds.avatar)!!
        var badgeView = itemView.findViewById<ImageView>(ViewIds.badge)!!
        var nicknameView = itemView.findViewById<TextView>(ViewIds.name)!!
        var intimacyView = itemView.findViewById<TextView>(ViewIds.intimacy)!!
        var timeView = itemView.findViewById<TextView>(ViewIds.time)!!
        var actionView = itemView.findViewById<View>(ViewIds.action)!!
    }

    class BottomTipHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * In the tip layout, the text view is looked up under ViewIds.action.
         */
        var tipView = itemView.findViewById<TextView>(ViewIds.action)!!
    }


    fun getListener(): OnMemberActionListener? {
        return listener
    }

    fun setListener(listener: OnMemberActionListener?) {
        this.listener = listener
    }

    /**
     * Both callbacks receive the Member captured when the row was bound.
     */
    interface OnMemberActionListener {
        fun onMemberClick(target: Member?)

        fun onMemberAction(target: Member?)
    }

}
