/*
 * Shows Moment items in a RecyclerView row by row, each with a picture, nickname, like icon and
 * time. The caller fills the shared moments list through updateMoments, which replaces or appends
 * a page and then redraws everything. Each bind runs initItem, which fills the row and sends taps
 * on the image and like area to the optional listener. After the listener handles a like, the
 * caller passes the updated moment to updateLikeState, which copies the new like fields onto the
 * matching item so its icon redraws.
 */
package com.alrivio.feature.moment.friend.ui.adapter

import res.DrawableIds
import res.LayoutIds
import res.ViewIds

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import image.loadUrlWithDefaults

import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import com.alrivio.feature.moment.common.bean.Moment

class CloseFriendListAdapter : RecyclerView.Adapter<CloseFriendListAdapter.CloseFriendListViewHolder>() {

    val moments = arrayListOf<Moment>()

    val firstMoment: Moment?
        get() = if (moments.isEmpty()) null else moments.first()


    fun initItem(holder: CloseFriendListViewHolder, position: Int) {
        val moment: Moment? = moments[position]
        // A moment with images shows its first image and hides the text; one without shows its
        // content text and uses default_image, or an empty string when that is null.
        val picUrl = if ((moment?.moment_images?.size ?: 0) > 0) {
            holder.contentText.visibility = View.GONE
            moment?.moment_images?.get(0)?.url
        } else {
            holder.contentText.visibility = View.VISIBLE
            holder.contentText.text = moment?.content
            moment?.default_image ?: ""
        }
        loadUrlWithDefaults(holder.avatarImage, picUrl, DrawableIds.placeholder)
        holder.nicknameText.text = moment?.member?.nickname
        holder.likeIcon.setImageResource(if (moment?.is_like == true) DrawableIds.likeSelected else DrawableIds.likeNormal)
        // Two or more images show the count icon; zero or one hide it.
        holder.countIcon.visibility = if ((moment?.moment_images?.size ?: 0) > 1) View.VISIBLE else View.GONE
        holder.timeText.text = moment?.formatTimeDesc()
        // Listeners are set again on every bind so a recycled row reports the moment at its
        // current position, not an earlier one.
        holder.avatarImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onItemClick(moment)
            }
        })
        holder.likeArea?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // already liked: ignore further taps
                if (moment?.is_like == true) return
                listener?.onLike(moment)
            }
        })
    }

    override fun getItemCount(): Int = moments.size

    /**
     * With isRefresh true the list is replaced; otherwise the page is appended, so 10 items plus a
     * 5-item page gives 15. A null list adds nothing, so a refresh with null leaves the adapter
     * empty.
     */
    fun updateMoments(momentList: List<Moment>?, isRefresh: Boolean) {
        if (isRefresh) moments.clear()
        momentList?.let {
            moments.addAll(it)
        }
        notifyDataSetChanged()
    }

    /**
     * Matches by moment_id and copies like state onto each match, redrawing once per match.
     */
    fun updateLikeState(moment: Moment?) {
        if (moment == null) return
        moments.forEach {
            if (it.moment_id == moment.moment_id) {
                it.is_like = moment.is_like
                it.like_count = moment.like_count
                notifyDataSetChanged()
            }
        }
    }

    override fun onBindViewHolder(holder: CloseFriendListViewHolder, position: Int) {
        initItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CloseFriendListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.itemCloseFriend, parent, false)
        return CloseFriendListViewHolder(view)
    }

    class CloseFriendListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contentText: TextView = itemView.findViewById<TextView>(ViewIds.contentText)!!
        val nicknameText: TextView = itemView.findViewById<TextView>(ViewIds.nicknameText)!!
        val avatarImage: ImageView? = itemView.findViewById(ViewIds.avatarImage)
        val likeIcon: ImageView = itemView.findViewById<ImageView>(ViewIds.likeIcon)!!
        val countIcon: ImageView = itemView.findViewById<ImageView>(ViewIds.countIcon)!!
        val timeText: TextView = itemView.findViewById<TextView>(ViewIds.timeText)!!
        val likeArea: View? = itemView.findViewById(ViewIds.likeArea)
    }


    var listener: MomentActionListener? = null

    interface MomentActionListener {
        fun onLike(moment: Moment?)
        fun onItemClick(moment: Moment?)
    }


}
