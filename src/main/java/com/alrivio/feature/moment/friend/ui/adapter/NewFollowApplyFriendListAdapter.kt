/*
 * Shows follow entries as rows with avatar, nickname, a month-day date and a follow-state control,
 * and reports taps through OnFollowItemListener. Callers fill the backing list with addItems and
 * change one entry's follow_type with updateFollowType. Both then notify RecyclerView, which calls
 * onBindViewHolder to redraw. The listener is read when a tap happens, so it can be set before or
 * after items are added.
 */
package com.alrivio.feature.moment.friend.ui.adapter

import com.alrivio.feature.moment.R

import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.util5.DateTimeUtils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cydanix.ViewUtils
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import com.alrivio.feature.moment.friend.bean.FollowMeBean

import java.util.Date

/**
 * 申请加好友
 */
class NewFollowApplyFriendListAdapter : RecyclerView.Adapter<NewFollowApplyFriendListAdapter.NewFollowApplyFriendListViewHolder>() {

    val items = ArrayList<FollowMeBean>()

    var listener : OnFollowItemListener ?= null

    class NewFollowApplyFriendListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * A null or empty list returns before anything else, so the current rows stay even when
     * isClear is true. Otherwise isClear true replaces the rows, false appends to them, and then
     * every row is redrawn.
     */
    fun addItems(list : List<FollowMeBean>? , isClear : Boolean){
        if(list.isNullOrEmpty()) return

        if(isClear){
            items?.clear()
        }

        items?.addAll(list)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Finds the first row whose user id equals targetId, sets its follow_type and rebinds only
     * that row. A null targetId matches a row whose user or id is null, and no match leaves the
     * list unchanged.
     */
    fun updateFollowType(targetId: String?,  type: Int?){
        val index = items.indexOfFirst { targetId == it?.user?.id }

        if(index == -1) return

        items[index]?.follow_type = type

        this.notifyItemChanged(index)
    }

    override fun onBindViewHolder(holder: NewFollowApplyFriendListViewHolder, position: Int) {
        // getOrNull yields null for a position outside items, and the whole bind is then skipped.
        val data = items.getOrNull(position)

        data?.apply {

            holder.itemView.findViewById<ImageView>(R.id.ivAvatar)!!.apply {
                setOnClickListener {
                    listener?.onAvatarClick(data)
                }

                ImageLoader.loadUrlWithOptions(
                    this,
                  data?.user?.avatar_url,
                    isCircle = true
                )
            }

            holder.itemView.findViewById<TextView>(R.id.tvNickname)!!.text = data?.user?.nickname

            // updated_at is a string of seconds, multiplied by 1000 for Date's milliseconds, so
            // "60" gives 60000. toLong throws NumberFormatException if the string is not a whole
            // number.
            data?.updated_at?.let { timeStr ->
                holder.itemView.findViewById<TextView>(R.id.tvContent)!!.text = DateTimeUtils.formatDate(Date(timeStr.toLong() * 1000), "MM-dd")
            }

            val action = holder.itemView.findViewById<TextView>(R.id.followedByThem)!!
            val actionImg = holder.itemView.findViewById<ImageView>(R.id.followedByThemImg)!!
            action.setBackgroundResource(if(data?.follow_type == 3 || data?.follow_type == 1) R.drawable.fast_leave_bg else R.drawable.fast_follow_bg)


            // Maps 0 to follow, 1 to followed, 2 to following and 3 to follow_each_other, and null
            // or any other value falls back to follow. Types 1 and 3 also get the leave background
            // above.
            action.text =  when {
                data?.follow_type == 0 -> LocaleManager.getString(
                    R.string.follow
                )
                data.follow_type == 1 -> LocaleManager.getString(
                    R.string.followed
                )
                data.follow_type == 2 -> LocaleManager.getString(
                    R.string.following
                )
                data.follow_type == 3 -> LocaleManager.getString(
                    R.string.follow_each_other
                )
                else -> LocaleManager.getString(R.string.follow)
            }
            // Only type 3 shows the text control. Every other type shows the image and hides the
            // text, so type 1 sets the followed text but displays the image.
            if (data?.follow_type == 3) {
                ViewUtils.hide(actionImg)
                ViewUtils.show(action)
            } else {
                ViewUtils.show(actionImg)
                ViewUtils.hide(action)
            }

            /// action click
            actionImg.setOnClickListener(object : NoDoubleClickListener() {
                // The image and the text controls both pass the same row to onActionClick,
                // whichever of them is visible.
                override fun onNoDoubleClick(v: View?) {
                    listener?.onActionClick(data)
                }
            })

            /// action click
            action.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.onActionClick(data)
                }
            })
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NewFollowApplyFriendListViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.friend_new_follow_apply_item_layout, parent, false)
        return NewFollowApplyFriendListViewHolder(itemView)
    }

    interface OnFollowItemListener{
        fun onAvatarClick(target : FollowMeBean?)

        fun onActionClick( target : FollowMeBean?)
    }
}
