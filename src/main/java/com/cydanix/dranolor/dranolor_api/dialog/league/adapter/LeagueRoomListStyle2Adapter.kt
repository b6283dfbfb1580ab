/*
 * RecyclerView adapter that shows public rooms as cards, each with a live-status animation, the
 * room title, a featured guest with age and nickname, the leader's avatar and name, and a
 * bracketed nameplate. setRoomList replaces the backing list and redraws every row. A tap on a
 * card's container passes that row's room to the registered listener. The animation is started on
 * bind and again on attach, and stopped on detach, so it only runs while a card is on screen.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gift3.showSvgaEffectOrFallback
import app.image2.ImageLoader
import app.locale2.LocaleManager
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.bean.PublicRoomListData
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.view.UiKitSVGAImageView
import com.alrivio.core.uikit.view.stateview.StateConstraintLayout

class LeagueRoomListStyle2Adapter : ILeagueRoomListAdapter() {
    private val roomList = mutableListOf<PublicRoomListData>()
    private var listener: RoomClickListener? = null

    /**
     * Returns the adapter's own backing list rather than a snapshot, so callers see later
     * replacements made by setRoomList.
     */
    override fun getRoomList(): List<PublicRoomListData>? = roomList

    /**
     * A null argument is ignored and the current rows stay. An empty list clears every row.
     * Elements are copied into the adapter's list, so later changes to the caller's list have no
     * effect until the next call.
     */
    override fun setRoomList(data: List<PublicRoomListData>?) {
        data?.let {
            roomList.clear()
            roomList.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun setRoomClickListener(listener: RoomClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int = roomList.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LeagueRoomListStyle2ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LiveResourceIds.leagueRoomItemStyle2, parent, false)
        return LeagueRoomListStyle2ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The safe cast means a holder of another type gets no binding, though the item is still
        // read by position.
        val vh = holder as? LeagueRoomListStyle2ViewHolder
        val item = roomList[position]
        vh?.apply {
            // 直播中动画
            liveStatusView?.showSvgaEffectOrFallback(
                "live_status_pink.svga",
                DrawableIds.liveStatusFallback,
                null
            )
            // Uses the same loop setting as onViewAttachedToWindow, so both paths start the
            // animation identically.
            liveStatusView?.setmLoops(-1)
            titleView.text = item.title_theme
            // Prefers the female guest and falls back to the leader. If both are null, the row
            // shows a placeholder avatar and nickname and hides the age.
            val femaleGuestInfo = item.ext?.guest_female ?: item.ext?.leader
            if (femaleGuestInfo == null) {
                avatarView?.setImageResource(DrawableIds.defaultGuestAvatar)
                ageView?.visibility = View.GONE
                nicknameView?.text = LocaleManager.getString2(StringRes2.emptyGuestNickname)
                nicknameView?.setTextColor(Color.parseColor("#4d000000"))
            } else {
                ImageLoader.loadUrlWithDefaults(
                    view = avatarView,
                    url = femaleGuestInfo.avatar_url,
                    isCircle = true
                )
                ageView?.visibility = View.VISIBLE
                // A null age still displays, as "0" followed by the suffix.
                ageView?.text =
                    "${femaleGuestInfo.age ?: 0}${LocaleManager.getString2(StringRes2.ageSuffix)}"
                nicknameView?.text = femaleGuestInfo.nickname
                nicknameView?.setTextColor(Color.parseColor("#d9000000"))
            }
            ImageLoader.loadUrlWithDefaults(
                view = leaderAvatarView,
                url = item.ext?.leader?.avatar_url,
                isCircle = true
            )
            // A missing leader nickname leaves the prefix alone in the text.
            val hostNickName = item.ext?.leader?.nickname ?: ""
            hostNameView?.text = "${LocaleManager.getString2(StringRes2.hostNamePrefix)}${hostNickName}"
            // A null nameplate uses the default string. Either value is wrapped in square
            // brackets, for example "[X]".
            val nameplate = item.ext?.nameplates ?: LocaleManager.getString2(StringRes2.defaultNameplate)
            nameplateView?.text = "[${nameplate}]"

            // The click handler is rebuilt on every bind so it captures this row's item. It reads
            // the listener field only at tap time, so a listener set after binding still receives
            // clicks.
            containerView?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: android.view.View?) {
                    listener?.onRoomClicked(item)
                }

            })
        }

    }

    /**
     * Restarts the animation when a holder comes back on screen without being rebound, since
     * detaching stops it.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val vh = holder as? LeagueRoomListStyle2ViewHolder
        vh?.liveStatusView?.showSvgaEffectOrFallback(
            "live_status_pink.svga",
            DrawableIds.liveStatusFallback,
            null
        )
        vh?.liveStatusView?.setmLoops(-1)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val vh = holder as? LeagueRoomListStyle2ViewHolder
        // Stops the animation for cards leaving the screen.
        vh?.liveStatusView?.stopEffect()
    }

    /**
     * Each view is looked up once per holder, when it is created, rather than on every bind.
     */
    class LeagueRoomListStyle2ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var containerView = itemView.findViewById<StateConstraintLayout>(ViewIds2.roomContainer)
        var liveStatusView = itemView.findViewById<UiKitSVGAImageView>(ViewIds2.liveStatusSvga)
        val avatarView = itemView.findViewById<ImageView>(ViewIds2.guestAvatar)
        val titleView = itemView.findViewById<TextView>(ViewIds2.roomTitle)
        val ageView = itemView.findViewById<TextView>(ViewIds2.guestAge)
        val nicknameView = itemView.findViewById<TextView>(ViewIds2.guestNickname)
        val leaderAvatarView = itemView.findViewById<ImageView>(ViewIds2.leaderAvatar)
        val hostNameView = itemView.findViewById<TextView>(ViewIds2.hostName)
        val nameplateView = itemView.findViewById<TextView>(ViewIds2.nameplate)
    }
}
