/*
 * Binds league room cards from PublicRoomListData into item_league_room_list_style1 rows: title,
 * background, leader avatar and nickname, a guest section, and an optional nameplate whose image
 * URL comes from the active app configuration, keyed by family fighting level. setRoomList
 * replaces the held list and refreshes every row, getRoomList returns that same list, and card
 * taps go to the RoomClickListener given to setRoomClickListener. The view holder looks up its
 * views once and exposes them through getters. Views fetched with !! must exist in the layout,
 * while the rest may be null and are only touched through safe calls.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.config2.ConfigManager
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.text.isNullish
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.bean.PublicRoomListData
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.view.stateview.StateConstraintLayout
import com.alrivio.feature.config.bean.AppConfiguration

class LeagueRoomListStyle1Adapter : ILeagueRoomListAdapter() {

    /**
     * Read at tap time, so a listener set after binding is still the one called.
     */
    private var roomClickListener: RoomClickListener? = null

    private val roomList = ArrayList<PublicRoomListData>()
    /**
     * A null argument is ignored and the current rows stay, while an empty list clears them.
     */
    override fun setRoomList(data: List<PublicRoomListData>?) {
        data?.let {
            roomList.clear()
            roomList.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun setRoomClickListener(listener: RoomClickListener?) {
        roomClickListener = listener
    }

    override fun getRoomList(): List<PublicRoomListData>? {
        // Returns the adapter's own list rather than a copy, so callers see later setRoomList
        // changes.
        return roomList
    }

    override fun getItemCount(): Int {
        return roomList.size
    }

    class LeagueRoomListStyle1ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Views fetched without !! may be absent from the layout, and each getter for them is
         * nullable to match.
         */
        private val cardLayout = view.findViewById<StateConstraintLayout>(ViewIds2.card_layout)
        /**
         * Holder creation throws if the layout lacks this view; the same applies to the title text
         * and leader avatar.
         */
        private val backgroundImage = view.findViewById<ImageView>(ViewIds2.background_image)!!
        private val guestAvatar = view.findViewById<ImageView>(ViewIds2.guest_avatar)
        private val titleText = view.findViewById<TextView>(ViewIds2.title_text)!!
        private val ageText = view.findViewById<TextView>(ViewIds2.age_text)
        private val guestNickname = view.findViewById<TextView>(ViewIds2.guest_nickname)

        private val leaderAvatar = view.findViewById<ImageView>(ViewIds2.leader_avatar)!!
        private val leaderNickname = view.findViewById<TextView>(ViewIds2.leader_nickname)
        private val nameplateLayout = view.findViewById<ConstraintLayout>(ViewIds2.nameplate_layout)
        private val nameplateText = view.findViewById<TextView>(ViewIds2.nameplate_text)
        private val nameplateImage = view.findViewById<ImageView>(ViewIds2.nameplate_image)

        fun getCardLayout(): StateConstraintLayout? {
            return cardLayout
        }

        fun getBackgroundImage(): ImageView {
            return backgroundImage
        }

        fun getTitleText(): TextView {
            return titleText
        }

        fun getAgeText(): TextView? {
            return ageText
        }

        fun getGuestNickname(): TextView? {
            return guestNickname
        }

        fun getNameplateImage(): ImageView? {
            return nameplateImage
        }

        fun getLeaderAvatar(): ImageView {
            return leaderAvatar
        }

        fun getLeaderNickname(): TextView? {
            return leaderNickname
        }

        fun getNameplateLayout(): ConstraintLayout? {
            return nameplateLayout
        }

        fun getNameplateText(): TextView? {
            return nameplateText
        }

        fun getGuestAvatar(): ImageView? {
            return guestAvatar
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeagueRoomListStyle1ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LiveResourceIds.item_league_room_list_style1, parent, false)
        return LeagueRoomListStyle1ViewHolder(view)
    }

    override fun onBindViewHolder(holderGeneral: RecyclerView.ViewHolder, position: Int) {
        // If the holder is not a style-1 holder, the cast gives null and nothing is bound.
        val holder = holderGeneral as? LeagueRoomListStyle1ViewHolder
        val data = roomList?.get(position)
        data?.let {
            holder?.apply {
                getTitleText().text = data?.title_theme
                // Falls back to the leader when there is no female guest. For example, with
                // guest_female null and a leader present, the guest section shows the leader's
                // avatar, age and nickname.
                val guest = data?.ext?.guest_female ?: data?.ext?.leader
                if (guest != null) {
                    ImageLoader.loadUrlWithDefaults(
                        this.getGuestAvatar(),
                        guest?.avatar_url,
                        isCircle = true
                    )
                    this.getAgeText()?.isVisible = true
                    // A missing age shows as 0. An age of 25 shows as "25" followed by the
                    // localized age_unit string.
                    this.getAgeText()?.text =
                        (guest?.age ?: 0)
                            .toString() + LocaleManager.getString2(
                            StringRes2.age_unit
                        )
                    this.getGuestNickname()?.text = guest?.nickname
                    // The two nickname colours set here and in the branch below tell a real guest
                    // apart from the no-guest placeholder text.
                    this.getGuestNickname()?.setTextColor(Color.parseColor("#d9000000"))
                } else {
                    // Every guest field is reset here, because holders are recycled and would
                    // otherwise keep the previous room's avatar, age and nickname.
                    this.getGuestAvatar()?.setImageResource(DrawableIds.default_avatar)
                    this.getAgeText()?.isVisible = false
                    this.getGuestNickname()?.text = LocaleManager.getString2(
                        StringRes2.no_guest_nickname
                    )
                    this.getGuestNickname()?.setTextColor(Color.parseColor("#4d000000"))
                }
                ImageLoader.loadUrlWithDefaults(
                    this.getBackgroundImage(),
                    data?.background_url
                )
                ImageLoader.loadUrlWithDefaults(
                    this.getLeaderAvatar(),
                    data?.ext?.leader?.avatar_url,
                    isCircle = true
                )
                getLeaderNickname()?.text = data?.ext?.leader?.nickname
                val nameplates = data.ext?.nameplates
                // The nameplate block is shown only when isNullish reports false for the nameplate
                // text, and hidden otherwise.
                if (!nameplates.isNullish()) {
                    getNameplateLayout()?.isVisible = true
                    getNameplateText()?.text = nameplates
                    // Rooms with no family grade use level 1. The level is turned into a string
                    // key, so level 3 looks up entry "3" in family_fighting_level_res.
                    val level = data.ext?.family_grade?.fighting_level ?: 1
                    // Both URLs come from the same config entry. A missing config, family config
                    // or level entry gives a null URL.
                    val nameplateResUrl = (ConfigManager.getActiveConfigPref()
                        .get() as AppConfiguration?)
                        ?.family_app_config
                        ?.family_fighting_level_res
                        ?.get(level.toString())
                        ?.name_plate
                    val nameplateArResUrl = (ConfigManager.getActiveConfigPref()
                        .get() as AppConfiguration?)
                        ?.family_app_config
                        ?.family_fighting_level_res
                        ?.get(level.toString())
                        ?.name_plate_ar
                    // Set before the URL load, so a recycled row starts from the placeholder
                    // rather than another room's nameplate.
                    getNameplateImage()?.setImageResource(DrawableIds.nameplate_placeholder)
                    // Right-to-left layouts use the name_plate_ar image; all others use
                    // name_plate.
                    if (LocaleManager.isRtlLayout) {
                        ImageLoader.loadUrlWithDefaults(
                            getNameplateImage(),
                            nameplateArResUrl
                        )
                    } else {
                        ImageLoader.loadUrlWithDefaults(
                            getNameplateImage(),
                            nameplateResUrl
                        )
                    }
                } else {
                    // Hidden explicitly, so a recycled row that showed a nameplate does not keep
                    // it.
                    getNameplateLayout()?.isVisible = false
                }
                // Rebound on every bind, so the listener captures the data of the room this row
                // currently shows.
                getCardLayout()?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        roomClickListener?.onRoomClicked(data)
                    }

                })
            }
        }
    }


}
