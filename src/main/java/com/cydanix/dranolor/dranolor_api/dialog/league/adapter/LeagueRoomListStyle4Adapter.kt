/*
 * Shows a list of PublicRoomListData rows in a RecyclerView, inflating one item layout per row and
 * filling in a background image, two circular avatars, a title, up to five audience avatars and an
 * online-count label. setRoomList replaces the contents of one backing list in place and redraws
 * every row, while getRoomList hands back that same list object. Clicks on an item go through
 * NoDoubleClickListener and reach whichever RoomClickListener was most recently set, if any.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import image.loadUrl
import app.locale2.LocaleManager

import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.bean.PublicRoomListData
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.view.stateview.StateConstraintLayout

/**
 * 对战大厅 房间列表Adapter
 */

class LeagueRoomListStyle4Adapter : ILeagueRoomListAdapter() {

    /**
     * Looks up every child view once, when the row is created, so binding a recycled row does no
     * further view searches.
     */
    class LeagueRoomListStyle4ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val itemLayout = view.findViewById<StateConstraintLayout>(ViewIds2.cl_room_item)
        val backgroundImage = view.findViewById<ImageView>(ViewIds2.iv_room_background)
        val leaderAvatar = view.findViewById<ImageView>(ViewIds2.iv_leader_avatar)
        val guestAvatar = view.findViewById<ImageView>(ViewIds2.iv_guest_avatar)
        val titleView = view.findViewById<TextView>(ViewIds2.tv_room_title)
        private val coverFrame = view.findViewById<FrameLayout>(ViewIds2.fl_room_cover)
        val onlineNumView = view.findViewById<TextView>(ViewIds2.tv_online_num)
        val audienceAvatar1 = view.findViewById<ImageView>(ViewIds2.iv_audience_avatar1) // 观众头像
        val audienceAvatar2 = view.findViewById<ImageView>(ViewIds2.iv_audience_avatar2)
        val audienceAvatar3 = view.findViewById<ImageView>(ViewIds2.iv_audience_avatar3)
        val audienceAvatar4 = view.findViewById<ImageView>(ViewIds2.iv_audience_avatar4)
        val audienceAvatar5 = view.findViewById<ImageView>(ViewIds2.iv_audience_avatar5)
    }

    private var listener: RoomClickListener? = null
    /**
     * Never reassigned; setRoomList clears and refills this one instance.
     */
    private var roomList: ArrayList<PublicRoomListData> = ArrayList()

    override fun setRoomClickListener(roomClickListener: RoomClickListener?) {
        this.listener = roomClickListener
    }

    /**
     * Returns the internal mutable list itself, so a caller holding it sees later setRoomList
     * changes.
     */
    override fun getRoomList(): List<PublicRoomListData>? {
        return roomList
    }

    /**
     * A null argument leaves the current rows untouched, while an empty list clears them; either
     * way of filling triggers a full redraw rather than per-item updates.
     */
    override fun setRoomList(data: List<PublicRoomListData>?) {
        data?.let {
            roomList.clear()
            roomList.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = roomList?.size ?: 0


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeagueRoomListStyle4ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LiveResourceIds.item_league_room_list_style4, parent, false)
        return LeagueRoomListStyle4ViewHolder(view)
    }

    /**
     * The safe cast means a holder of any other type is left unbound.
     */
    override fun onBindViewHolder(holder1: RecyclerView.ViewHolder, position: Int) {
        (holder1 as? LeagueRoomListStyle4ViewHolder)?.let { viewHolder ->
            roomList?.get(position)?.let { data ->
                viewHolder.backgroundImage.loadUrl(data?.background_url)
                val leader = data?.ext?.leader
                val guest = data?.ext?.guest_female
                viewHolder.leaderAvatar.loadUrl(leader?.avatar_url, DrawableIds.default_avatar, true)
                viewHolder.guestAvatar.loadUrl(guest?.avatar_url, DrawableIds.default_avatar, true)
                // Prefers title_theme cut to 12 characters; only when it is null does it fall back
                // to both nicknames cut to 3 characters and joined by "&&", e.g. leader
                // "Alexander" and guest "Bo" give "Ale...&&Bo".
                viewHolder.titleView?.let { view ->
                    val title = truncate(data.title_theme, 12)
                        ?: "${truncate(leader?.nickname ?: "")}&&${truncate(guest?.nickname ?: "")}"
                    view.text = title
                }
                // Set again on every bind so a recycled view reports the row it now shows; the
                // listener field is read at click time, so a later setRoomClickListener call still
                // applies.
                viewHolder.itemLayout?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        listener?.onRoomClicked(data)
                    }
                })
                bindOnlineAvatars(
                    viewHolder.audienceAvatar1,
                    viewHolder.audienceAvatar2,
                    viewHolder.audienceAvatar3,
                    viewHolder.audienceAvatar4,
                    viewHolder.audienceAvatar5,
                    viewHolder.onlineNumView,
                    data
                )
            }
        }
    }

    /**
     * Returns null for null input, which is what lets the title fall back to nicknames; otherwise
     * keeps at most limit characters plus "...", e.g. "abcdef" with the default 3 becomes
     * "abc...".
     */
    fun truncate(str: String?, limit: Int = 3): String? {
        if (str == null) {
            return null
        }
        return if (str.length <= limit) {
            str
        } else {
            str.substring(0, limit) + "..."
        }
    }

    private fun bindOnlineAvatars(
        ivAudienceAvatar1: ImageView?,
        ivAudienceAvatar2: ImageView?,
        ivAudienceAvatar3: ImageView?,
        ivAudienceAvatar4: ImageView?,
        ivAudienceAvatar5: ImageView?,
        tvOnlineNum: TextView?,
        data: PublicRoomListData?
    ) {
        // All five are hidden first because a recycled row may still show avatars from an earlier
        // room.
        ivAudienceAvatar1?.visibility = View.GONE
        ivAudienceAvatar2?.visibility = View.GONE
        ivAudienceAvatar3?.visibility = View.GONE
        ivAudienceAvatar4?.visibility = View.GONE
        ivAudienceAvatar5?.visibility = View.GONE
        // Only indexes 0 to 4 are shown and any further entries are ignored; with fewer entries
        // the remaining slots stay hidden.
        data?.online_avatar_list?.forEachIndexed { index, s ->
            if (index == 0) {
                ivAudienceAvatar1?.visibility = View.VISIBLE
                ivAudienceAvatar1.loadUrl(s, isCircle = true)
            }
            if (index == 1) {
                ivAudienceAvatar2?.visibility = View.VISIBLE
                ivAudienceAvatar2.loadUrl(s, isCircle = true)
            }
            if (index == 2) {
                ivAudienceAvatar3?.visibility = View.VISIBLE
                ivAudienceAvatar3.loadUrl(s, isCircle = true)
            }
            if (index == 3) {
                ivAudienceAvatar4?.visibility = View.VISIBLE
                ivAudienceAvatar4.loadUrl(s, isCircle = true)
            }
            if (index == 4) {
                ivAudienceAvatar5?.visibility = View.VISIBLE
                ivAudienceAvatar5.loadUrl(s, isCircle = true)
            }
        }
        // 观众提示语
        tvOnlineNum?.let { tv ->
            val s = if ((data?.live_count ?: 0) > 0) {
                // A missing or non-positive live_count falls through to the empty-state string
                // instead of a formatted count.
                LocaleManager.getFormattedString(StringRes2.online_count_format, (data?.live_count ?: 0))
            } else {
                LocaleManager.getString2(StringRes2.online_count_empty)
            }
            tv.text = s
        }
    }
}
