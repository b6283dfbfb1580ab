/*
 * Lists friend requests with avatar, a nickname line, creation time and buttons that depend on
 * status, and forwards avatar, accept and reject taps to OnApplyFriendListener. Rows come in
 * through addItems, and updateStatus changes one row's status. Each notify leads RecyclerView back
 * to onBindViewHolder, which hands off to bindData. bindData hides both buttons on every bind and
 * then shows only those that the row's apply_action and status call for. The nickname text also
 * depends on the recommend_function configuration, which is read from ConfigManager at each bind.
 */
package com.alrivio.feature.moment.friend.ui.adapter

import com.alrivio.feature.moment.R

import app.auth5.AuthManager
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.util5.TimeFormatUtils
import app.util5.dpToPx

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView

import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import com.alrivio.core.uikit.view.UiKitCustomButton
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.moment.friend.bean.ApplyFriendBean

/**
 * 申请加好友
 */
class NewFriendApplyFriendListAdapter : RecyclerView.Adapter<NewFriendApplyFriendListAdapter.NewFriendApplyFriendListViewHolder>() {

    val items = ArrayList<ApplyFriendBean>()

    var listener: OnApplyFriendListener? = null

    /**
     * Looks up the row's views once per inflated item. Avatar, nickname and time must exist in the
     * layout or the !! throws. The buttons and the status text may be absent, and binding then
     * skips them.
     */
    class NewFriendApplyFriendListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar: ImageView = itemView.findViewById<ImageView>(R.id.ivApplyAvatar)!!
        val nickname: TextView = itemView.findViewById<TextView>(R.id.tvNickname)!!
        val time: TextView = itemView.findViewById<TextView>(R.id.tvContent)!!
        val leftButton: UiKitCustomButton? = itemView.findViewById(R.id.leftButton)
        val rightButton: UiKitCustomButton? = itemView.findViewById(R.id.rightButton)
        val statusText: TextView? = itemView.findViewById(R.id.statusTextView)
    }

    /**
     * Null or empty input returns at once and keeps the current rows even when isClear is true.
     * Otherwise the rows are replaced or appended, and all rows are redrawn.
     */
    fun addItems(list: List<ApplyFriendBean>?, isClear: Boolean) {
        if (list.isNullOrEmpty()) return

        if (isClear) {
            items?.clear()
        }

        items?.addAll(list)

        notifyDataSetChanged()
    }

    /**
     * Converts seconds to milliseconds and passes the result as a string, so 5 becomes "5000". A
     * null value is passed as "0".
     */
    fun formatTime(createAt: Long?): String {
        return TimeFormatUtils.formatTime(createAt?.times(1000)?.toString() ?: "0")
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Matches on the request's own id, not on the user id. The first match gets the new status and
     * only that row is rebound, while no match does nothing.
     */
    fun updateStatus(targetId: String?, status: Int?) {
        val index = items.indexOfFirst { targetId == it?.id }

        if (index == -1) return

        items[index]?.status = status

        this.notifyItemChanged(index)
    }

    fun bindData(holder: NewFriendApplyFriendListViewHolder, position: Int) {
        // Direct indexing throws if position is outside items.
        val data = items[position]

        val member = data?.user
        val recomme = data?.recommend_user

        holder.avatar.apply {
            ImageLoader.loadUrlWithOptions(
               this,
                member?.avatar_url,
                placeHolder = R.drawable.user_default_avatar,
                isCircle = true
            )
        }

        // With a non-empty recommender nickname the line names both users, otherwise it shows just
        // the requester.
        holder.nickname.text = if (!recomme?.nickname.isNullOrEmpty()){
            LocaleManager.getString(R.string.me_request_them,
                member?.nickname, recomme?.nickname)
        } else {
            member?.nickname
        }

        // When either c_popup or d_popup is true, source 1 replaces the line with
        // apply_add_me_friend, and other sources get the same text as above. A null config keeps
        // the default line.
        val config = (ConfigManager.getModuleConfig().get() as AppConfiguration?)?.recommend_function
        if(config?.c_popup == true || config?.d_popup == true){
            if(data?.source == 1){
                holder.nickname.text = LocaleManager.getString(R.string.apply_add_me_friend, member?.nickname)
            }else{
                holder.nickname.text = if (!recomme?.nickname.isNullOrEmpty()){
                    LocaleManager.getString(R.string.me_request_them,
                        member?.nickname, recomme?.nickname)
                } else {
                    member?.nickname
                }
            }
        }

        holder.time.text = formatTime(data?.created_at)

        holder.avatar.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onItemClick(data)
            }
        })

        //隐藏左右按钮
        holder.leftButton?.let { UiKitCustomButton->
            UiKitCustomButton.visibility = View.GONE
        }
        // Holders are reused, so both buttons are reset to GONE first. Without this, a row that
        // shows no buttons would keep the previous row's buttons.
        holder.rightButton?.let { UiKitCustomButton->
            UiKitCustomButton.visibility = View.GONE
        }
        holder.leftButton?.setContentPadding(12.dpToPx(), 5.dpToPx(), 12.dpToPx(), 5.dpToPx())
        holder.rightButton?.setContentPadding(12.dpToPx(), 5.dpToPx(), 12.dpToPx(), 5.dpToPx())


        // A request with apply_action 1 shows be_request and returns before the status switch, so
        // both buttons stay hidden. A missing status view also returns here.
        if(data?.apply_action == 1){
            holder.statusText ?: return
            holder.statusText?.setText(LocaleManager.getString(R.string.be_request))
            return
        }

        holder.statusText?.setText(LocaleManager.getString(R.string.me_request))

        // Status 2 and status 1 show only the grey right button, with end_friend or requested
        // text. Any other value, null included, shows the reject and accept pair.
        when (data?.status) {
            2 -> {
                holder.rightButton?.let { UiKitCustomButton ->
                    UiKitCustomButton.visibility = View.VISIBLE
                    UiKitCustomButton.setContentText(
                        LocaleManager.getString(R.string.end_friend),
                        14f,
                        "#989898".toColorInt()
                    )?.setBorder(0f, 0, 0)
                }
                holder.rightButton?.setOnClickListener { onRequestedClick(it) }
            }

            1 -> {
                holder.rightButton?.let { UiKitCustomButton ->
                    UiKitCustomButton.visibility = View.VISIBLE
                    UiKitCustomButton.setContentText(
                        LocaleManager.getString(R.string.requested),
                        14f,
                        "#989898".toColorInt()
                    )?.setBorder(0f, 0, 0)
                }
                holder.rightButton?.setOnClickListener { onWaitingClick(it) }
            }

            else -> {
                holder.leftButton?.visibility = View.VISIBLE
                holder.rightButton?.visibility = View.VISIBLE
                holder.leftButton?.setContentText(
                    LocaleManager.getString(R.string.reject),
                    14f,
                    "#FFFFFF".toColorInt()
                )
                    ?.setCustomBackground(
                        15.dpToPx().toFloat(),
                        "#B241FF".toColorInt()
                    )
                holder.rightButton?.setContentText(
                    LocaleManager.getString(R.string.accept),
                    14f,
                    "#B241FF".toColorInt()
                )?.setCustomBackground(
                    15.dpToPx().toFloat(), "#FFFFFF".toColorInt()
                )
                    ?.setBorder(15.dpToPx().toFloat(), "#B241FF".toColorInt(), 1.dpToPx())

                holder.leftButton?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // For a member whose is_young is true, a toast is shown and the listener
                        // is not called. The accept button below repeats the same check.
                        if (AuthManager.getMemberManager().getCurrentMember().is_young == true) {
                            ToastUtils.showToast(
                                LocaleManager.getString(R.string.child_model_username_custom)
                            )
                            return
                        }
                        listener?.onRejectClick(data)
                    }
                })

                holder.rightButton?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        if (AuthManager.getMemberManager().getCurrentMember().is_young == true) {
                            ToastUtils.showToast(
                                LocaleManager.getString(R.string.child_model_add_friend)
                            )
                            return
                        }
                        listener?.onAcceptClick(data)
                    }
                })
            }
        }
    }

    override fun onBindViewHolder(holder: NewFriendApplyFriendListViewHolder, position: Int) {
        bindData(holder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NewFriendApplyFriendListViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.friend_new_friend_apply_item_layout, parent, false)
        return NewFriendApplyFriendListViewHolder(itemView)
    }

    /**
     * Each callback gets the bean that was bound to the row at bind time.
     */
    interface OnApplyFriendListener {
        fun onItemClick(target: ApplyFriendBean?)

        fun onAcceptClick(target: ApplyFriendBean?)

        fun onRejectClick(target: ApplyFriendBean?)
    }


    private fun onWaitingClick(view: android.view.View?) {
    }


    private fun onRequestedClick(view: android.view.View?) {
    }

}
