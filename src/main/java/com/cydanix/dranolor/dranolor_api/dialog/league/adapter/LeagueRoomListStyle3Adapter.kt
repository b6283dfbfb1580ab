/*
 * Shows league rooms as cards in a RecyclerView, one row per entry in a single backing list.
 * setRoomList replaces that list and redraws every row, and getItemCount and onBindViewHolder read
 * from the same list. Binding fills the leader avatar, title, nickname, a level-based nameplate
 * taken from the app config, a debounced click that forwards the room, and up to five audience
 * avatars with an online count. The live-status SVGA animation starts on bind and whenever a row
 * is attached, and stops when it is detached.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.bean.PublicRoomListData
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.view.UiKitSVGAImageView
import com.alrivio.core.uikit.view.stateview.StateConstraintLayout
import app.config2.ConfigManager
import app.gift3.showSvgaEffectOrFallback
import image.loadUrl
import app.locale2.LocaleManager
import app.text.isNullish

class LeagueRoomListStyle3Adapter : ILeagueRoomListAdapter() {

    /**
     * Backing list, changed only in place. getRoomList returns this same instance, so a caller
     * holding it sees later replacements.
     */
    private val data = ArrayList<PublicRoomListData>()
    private var listener: RoomClickListener? = null

    override fun getRoomList(): List<PublicRoomListData>? {
        return data
    }

    override fun setRoomList(data: List<PublicRoomListData>?) {
        // A null argument is ignored: the old rows stay and no refresh happens. An empty list
        // clears every row.
        data?.let {
            this.data.clear()
            this.data.addAll(it)
            notifyDataSetChanged()
        }
    }

    /**
     * Rows read this field at click time, so a new listener also applies to rows that are already
     * bound.
     */
    override fun setRoomClickListener(listener: RoomClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun bindAudience(
        ivAudienceAvatar1: ImageView?,
        ivAudienceAvatar2: ImageView?,
        ivAudienceAvatar3: ImageView?,
        ivAudienceAvatar4: ImageView?,
        ivAudienceAvatar5: ImageView?,
        tvOnlineNum: TextView?,
        data: PublicRoomListData?
    ) {
        // Hide all five slots first so a recycled row never keeps the avatars of the room it
        // showed before.
        ivAudienceAvatar1?.visibility = View.GONE
        ivAudienceAvatar2?.visibility = View.GONE
        ivAudienceAvatar3?.visibility = View.GONE
        ivAudienceAvatar4?.visibility = View.GONE
        ivAudienceAvatar5?.visibility = View.GONE

        // Entries map to slots in order and only indices 0 to 4 are used. With 3 URLs, slots 1 to
        // 3 become visible and slots 4 and 5 stay gone. A null list leaves all five slots hidden.
        data?.online_avatar_list?.forEachIndexed { index, url ->
            if (index == 0) {
                ivAudienceAvatar1?.visibility = View.VISIBLE
                ivAudienceAvatar1.loadUrl(url, isCircle = true)
            }
            if (index == 1) {
                ivAudienceAvatar2?.visibility = View.VISIBLE
                ivAudienceAvatar2.loadUrl(url, isCircle = true)
            }
            if (index == 2) {
                ivAudienceAvatar3?.visibility = View.VISIBLE
                ivAudienceAvatar3.loadUrl(url, isCircle = true)
            }
            if (index == 3) {
                ivAudienceAvatar4?.visibility = View.VISIBLE
                ivAudienceAvatar4.loadUrl(url, isCircle = true)
            }
            if (index == 4) {
                ivAudienceAvatar5?.visibility = View.VISIBLE
                ivAudienceAvatar5.loadUrl(url, isCircle = true)
            }
        }
        tvOnlineNum?.run {
            // If the item or live_count is null, the count falls back to 0 and the text becomes
            // "0" followed by the localized suffix.
            val online = data?.live_count ?: 0
            text = "$online ${LocaleManager.getString2(StringRes2.online_suffix)}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeagueRoomListStyle3ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.uikit_league_room_list_style3_item, parent, false)
        return LeagueRoomListStyle3ViewHolder(view)
    }

    override fun onBindViewHolder(holder1: RecyclerView.ViewHolder, position: Int) {
        // If the cast fails, nothing is bound. The item lookup below still runs, so position must
        // be inside the list.
        val holder = holder1 as? LeagueRoomListStyle3ViewHolder
        val item = data[position]

        if (holder != null) {
            val avatarUrl = item.ext?.leader?.avatar_url
            holder.avatar.loadUrl(avatarUrl, isCircle = true)

            // The effect is also started on bind, not only in onViewAttachedToWindow. The loop
            // count is set after the effect call, the same way as on attach.
            holder.liveStatusSvga?.showSvgaEffectOrFallback(
                "live_status_purple.svga",
                R.drawable.live_status_purple,
                null
            )
            holder.liveStatusSvga?.setmLoops(-1)

            holder.titleText.text = item.title_theme
            holder.nicknameText?.text = item.ext?.leader?.nickname

            val nameplates = item.ext?.nameplates
            // The nameplate block is shown only when the text is not nullish. Otherwise the whole
            // layout is hidden, which also clears the state of a recycled row.
            if (!nameplates.isNullish()) {
                holder.nameplateLayout?.visibility = View.VISIBLE
                holder.nameplateText?.text = nameplates

                // A missing grade or level falls back to 1. The level becomes a string key into
                // the config map, so level 3 looks up "3". A missing config or key makes both
                // image URLs null.
                val befit_level = item.ext?.family_grade?.fighting_level ?: 1
                val nameplate = ConfigManager.appConfig().get()?.family_app_config?.family_fighting_level_res?.get(befit_level.toString())?.name_plate
                val nameplate_ar = ConfigManager.appConfig().get()?.family_app_config?.family_fighting_level_res?.get(befit_level.toString())?.name_plate_ar
                // Resets the image to a local drawable before the URL load for this row.
                holder.nameplateImage?.setImageResource(R.drawable.live_room_card_nameplate_bg_preview)
                // RTL layouts use the mirrored nameplate image
                if (LocaleManager.isRtlLayout) {
                    holder.nameplateImage.loadUrl(nameplate_ar)
                } else {
                    holder.nameplateImage.loadUrl(
                        nameplate
                    )
                }
            } else {
                holder.nameplateLayout?.visibility = View.GONE
            }

            // A new listener is created on every bind and captures this row's item. Repeated taps
            // are filtered by NoDoubleClickListener.
            holder.container?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.onRoomClicked(item)
                }
            })

            bindAudience(
                ivAudienceAvatar1 = holder.audienceAvatar1,
                ivAudienceAvatar2 = holder.audienceAvatar2,
                ivAudienceAvatar3 = holder.audienceAvatar3,
                ivAudienceAvatar4 = holder.audienceAvatar4,
                ivAudienceAvatar5 = holder.audienceAvatar5,
                tvOnlineNum = holder.onlineText,
                data = item
            )
        }
    }

    /**
     * Looks up each view once per holder. Every view except titleText is nullable, and the binding
     * code skips any that the layout lacks.
     */
    class LeagueRoomListStyle3ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: StateConstraintLayout? = view.findViewById(ViewIds2.cl_container)
        val liveStatusSvga: UiKitSVGAImageView? = view.findViewById(ViewIds2.svga_live_status)
        val avatar: ImageView? = view.findViewById(ViewIds2.iv_avatar)
        val titleText: TextView = view.findViewById(ViewIds2.tv_title)
        val nicknameText: TextView? = view.findViewById(ViewIds2.tv_nickname)
        val nameplateLayout: ConstraintLayout? = view.findViewById(ViewIds2.cl_nameplate)
        val nameplateText: TextView? = view.findViewById(ViewIds2.tv_nameplate)
        val nameplateImage: ImageView? = view.findViewById(ViewIds2.iv_nameplate)
        val onlineText: TextView? = view.findViewById(ViewIds2.tv_online_num)
        private val audienceFrame: FrameLayout? = view.findViewById(ViewIds2.fl_audience)
        val audienceAvatar1: ImageView? = view.findViewById(ViewIds2.iv_audience_avatar1)
        val audienceAvatar2: ImageView? = view.findViewById(ViewIds2.iv_audience_avatar2)
        val audienceAvatar3: ImageView? = view.findViewById(ViewIds2.iv_audience_avatar3)
        val audienceAvatar4: ImageView? = view.findViewById(ViewIds2.iv_audience_avatar4)
        val audienceAvatar5: ImageView? = view.findViewById(ViewIds2.iv_audience_avatar5)
    }

    /**
     * Restarts the animation when a row comes back on screen, because onViewDetachedFromWindow
     * stops it.
     */
    override fun onViewAttachedToWindow(holder1: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder1)
        val holder = holder1 as? LeagueRoomListStyle3ViewHolder

        holder?.liveStatusSvga?.showSvgaEffectOrFallback(
            "live_status_purple.svga",
            R.drawable.live_status_purple,
            null
        )

        holder?.liveStatusSvga?.setmLoops(-1)
    }

    override fun onViewDetachedFromWindow(holder1: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder1)
        val holder = holder1 as? LeagueRoomListStyle3ViewHolder
        holder?.liveStatusSvga?.stopEffect()
    }
}
