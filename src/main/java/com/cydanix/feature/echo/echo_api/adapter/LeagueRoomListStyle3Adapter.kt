/*
 * Shows a mixed RecyclerView list of rooms, an ad banner, a pre-heat activity banner, activity
 * cards and a rank banner, all held as PublicRoomListData entries in one items list. Each entry's
 * itemViewType, or a mode of 27, picks one of seven holder classes in onCreateViewHolder, and
 * onBindViewHolder hands each holder to its own bind method. The ad, pre-heat and rank rows are
 * single special rows: each insert method removes the old row of its type, saves the row and its
 * wanted position in inherited fields, and re-inserts it. replaceRoomList uses those saved values
 * to put the rows back after new room data arrives. Looping animations start on attach and stop on
 * detach.
 */
package com.cydanix.feature.echo.echo_api.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.auth5.AuthManager
import com.cydanix.feature.echo.echo_api.adapter.ListImageOptimizeFlag
import app.common2.AppState
import app.config2.ConfigManager
import app.util5.dpToPx
import ext.setLottieAnimOrFallback
import app.gift3.setRtlBackground
import ext.setSvgaAnim
import app.image2.ImageLoader
import app.locale2.LocaleManager
import echo.DrawableIds
import echo.LayoutIds
import echo.PrimaryViewIds
import echo.StringIds
import app.uikit.AvatarResources
import app.router2.Router
import app.text.isNullish
import app.date.TimeUtils
import app.util5.dp2px
import com.cydanix.gone
import com.cydanix.invisible
import com.cydanix.MicContainerViewUtils
import com.cydanix.visibleIf
import com.cydanix.visible
import com.cydanix.feature.common.bean.bean.RankListBean
import com.cydanix.feature.common.bean.bean.ad.AdInfo
import com.cydanix.feature.common.bean.bean.liveroom.PublicRoomListData
import com.cydanix.feature.common.bean.bean.preheat.PreHeatActivityBean
import com.cydanix.feature.common.bean.bean.preheat.SubscribedUserBean
import com.cydanix.feature.echo.echo_api.databinding.ItemRoomListBannerBinding
import com.cydanix.feature.echo.echo_api.databinding.ItemRoomListPreheatActivityBinding
import com.cydanix.feature.echo.echo_api.databinding.ItemRoomListRankBannerBinding
import com.cydanix.feature.echo.echo_api.databinding.ItemRoomListStyle2Binding
import com.cydanix.feature.echo.echo_api.databinding.ItemRoomListStyle3Binding
import com.cydanix.feature.echo.echo_api.databinding.ItemRoomListStyle3V2Binding
import com.cydanix.view.LoopScrollAvatar
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.emoji.view.UiKitEmojiconTextView
import com.alrivio.core.uikit.view.UiKitAvatarView
import com.alrivio.core.uikit.view.UiKitSVGAImageView
import com.alrivio.core.uikit.view.stateview.StateConstraintLayout
import com.velneto.preheat.activity.databinding.PreheatActivityRoomListItemBinding

/**
 * Room taps and pre-heat actions are forwarded to the PreHeatActivityListener set through
 * setRoomClickListener. Every row kind lives in the same items list, so positions passed to the
 * bind methods index straight into it.
 */
class LeagueRoomListStyle3Adapter(val style2: Int) : ILeagueRoomListAdapter() {

    /**
     * Null until setRoomClickListener is called. Every click handler reads it with ?., so a tap
     * before then does nothing.
     */
    private var listener: PreHeatActivityListener? = null

    /**
     * Backing list for every row type. It is public and mutable, so outside changes must be
     * followed by a notify call, or RecyclerView positions will no longer match this list.
     */
    var items: ArrayList<PublicRoomListData> = ArrayList<PublicRoomListData>()

    // -------- 通用图片加载（内部判开关） --------
    private val enabledFlag = lazy { ListImageOptimizeFlag() }

    /**
     * Loads a URL into an image view. The choice between the two loaders comes from the lazily
     * created ListImageOptimizeFlag value, which is computed on the first call and then kept for
     * the life of the adapter. A placeholder of -1 and a corner radius of 0 are the defaults when
     * the caller gives none.
     */
    private fun loadImage(
        iv: ImageView,
        url: String?,
        reqW: Int,
        reqH: Int,
        circle: Boolean = false,
        @DrawableRes placeholderRes: Int = -1,
        cornerR: Number = 0f
    ) {
        // With the flag on, the load is sized to reqW by reqH pixels and asks the loader to save
        // memory.
        if (enabledFlag.value) {
            ImageLoader.loadUrlSizedWithDefaults(
                iv,
                url,
                reqW,
                reqH,
                placeholderRes,
                circle,
                cornerR,
                isOptimizeMemory = true
            )
        } else {
            // With the flag off, reqW and reqH are ignored and the loader picks the size.
            ImageLoader.loadUrlWithDefaults(
                iv,
                url,
                placeholderRes,
                circle,
                cornerR
            )
        }
    }

    /**
     * Puts the single ad banner row (view type 1) in place. It stores the banner in featuredRoom
     * and the wanted position in style, so replaceRoomList can insert it again later. Any earlier
     * banner is removed first, so there is at most one.
     */
    override fun insertAdItems(adList: List<AdInfo>, position1: Int, notifyChange: Boolean) {
        val data = PublicRoomListData()
        data.ads = adList
        data.itemViewType = 1
        featuredRoom = data

        // The old banner is removed before the index is computed, so it does not count toward the
        // list size used below.
        val index_ad = items.indexOfFirst { it.itemViewType == 1 }
        if (index_ad != -1) {
            items.removeAt(index_ad)
        }
        style = position1
        // Clamps the position to the list end, which works out to min(position1, size). For
        // example, with 3 items and position1 = 5 the banner goes to index 3 (appended), and with
        // 8 items it goes to index 5. The isEmpty branch gives 0, which equals size anyway.
        val index = if (items.size > position1) {
            position1
        } else {
            if (items.isEmpty()) {
                0
            } else {
                items.size
            }
        }
        // An empty or null ad list still replaces featuredRoom and still removes the old banner,
        // so passing an empty list clears the banner row.
        if (!adList.isNullOrEmpty()) {
            items.add(index, data)
        }
        if (notifyChange) {
            notifyDataSetChanged()
        }
    }

    /**
     * Appends to the current items instead of replacing them. A null list is ignored and sends no
     * notify.
     */
    override fun setRoomList(roomList: List<PublicRoomListData>?) {
        roomList?.let {
            items.addAll(roomList)
            notifyDataSetChanged()
        }
    }

    /**
     * Same steps as insertAdItems for the pre-heat banner row (view type 3). The row is kept in
     * bannerRoom and its position in totalCount for replaceRoomList.
     */
    override fun insertPreHeatItems(
        preHeatItems: List<PreHeatActivityBean>?,
        position1: Int,
        notifyChange: Boolean
    ) {
        val data = PublicRoomListData()
        data.preheatActivities = preHeatItems
        data.itemViewType = 3
        bannerRoom = data

        // Removes the existing pre-heat banner so only one row of type 3 can exist.
        val index_ad = items.indexOfFirst { it.itemViewType == 3 }
        if (index_ad != -1) {
            items.removeAt(index_ad)
        }
        totalCount = position1
        val index = if (items.size > position1) {
            position1
        } else {
            if (items.isEmpty()) {
                0
            } else {
                items.size
            }
        }
        // A null or empty list adds no row, but bannerRoom still holds that list, so
        // replaceRoomList will call this method again and again add nothing.
        if (preHeatItems != null && preHeatItems.isNotEmpty()) {
            items.add(index, data)
        }
        if (notifyChange) {
            notifyDataSetChanged()
        }
    }

    /**
     * Same steps as insertAdItems for the rank banner row (view type 6). The bean is kept in
     * rankData and its position in pageIndex. The bean is stored even when it is null.
     */
    override fun insertRankData(rankData: RankListBean?, position1: Int, notifyChange: Boolean) {
        val data = PublicRoomListData()
        data.rankListData = rankData
        data.itemViewType = 6
        this.rankData = rankData

        // Removes the existing rank row so only one row of type 6 can exist.
        val index_ad = items.indexOfFirst { it.itemViewType == 6 }
        if (index_ad != -1) {
            items.removeAt(index_ad)
        }
        pageIndex = position1
        val index = if (items.size > position1) {
            position1
        } else {
            if (items.isEmpty()) {
                0
            } else {
                items.size
            }
        }
        // The row is added only when rank_info has entries. A null bean or an empty rank_info
        // leaves the list without a rank row.
        if (rankData != null && !rankData.rank_info.isNullOrEmpty()) {
            items.add(index, data)
        }
        if (notifyChange) {
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A room with mode 27 always uses the party style holder (type 2), whatever its own
     * itemViewType says. Every other entry uses its stored itemViewType.
     */
    override fun getItemViewType(position: Int): Int {
        if (items[position].mode == 27) {
            return 2
        }
        return items[position].itemViewType
    }

    override fun getRoomList(): List<PublicRoomListData>? {
        return items
    }

    /**
     * Adds the logged-in member to the subscriber list of the matching pre-heat activity card and
     * redraws only that row.
     */
    override fun addPreHeatItem(preHeatItem: PreHeatActivityBean) {
        var categoryIndex = -1
        // The loop does not stop at the first match, so if several entries share the activityId,
        // the last one is updated.
        items.forEachIndexed { index, publicRoomListData ->
            if (publicRoomListData.preheat_activity?.activityId == preHeatItem.activityId) {
                categoryIndex = index
            }
        }
        // An unknown activityId leaves categoryIndex at -1, and nothing changes or redraws.
        if (categoryIndex >= 0) {
            val memberBean = AuthManager.getMemberManager().getMember()
            val data = items[categoryIndex]
            if (data.preheat_activity?.subscribedUsers == null) {
                data.preheat_activity?.subscribedUsers = ArrayList()
            }

            // A member_id that is null or not numeric becomes 0. There is no check here for the
            // member already being in the list.
            data.preheat_activity?.subscribedUsers?.add(
                SubscribedUserBean(
                    memberId = memberBean.member_id?.toIntOrNull() ?: 0,
                    nickname = memberBean.nickname,
                    avatarUrl = memberBean.avatar_url
                )
            )
            // Redraws one row so bindActivityItem recounts subscribers and switches the card to
            // its subscribed state.
            notifyItemChanged(categoryIndex)
        }
    }

    /**
     * Replaces all rooms, then adds back the saved ad, pre-heat and rank rows at their saved
     * positions. Notify is held back until the end so only one full refresh happens. A null list
     * leaves everything unchanged.
     */
    override fun replaceRoomList(roomList: List<PublicRoomListData>?) {
        roomList?.let {
            items.clear()
            items.addAll(roomList)
            // Order matters: each insert is clamped against the list as it stands at that moment.
            // A row inserted later at a lower or equal index shifts the rows inserted before it
            // down by one.
            featuredRoom?.ads?.let {
                insertAdItems(it, style, false)
            }
            bannerRoom?.preheatActivities?.let {
                insertPreHeatItems(it, totalCount, false)
            }
            // Skips the rank row when the saved bean or its rank_info is empty, matching the check
            // inside insertRankData.
            if (!rankData?.rank_info.isNullOrEmpty()) {
                insertRankData(rankData, pageIndex, false)
            }
            notifyDataSetChanged()
        }
    }

    override fun setRoomClickListener(listener: PreHeatActivityListener?) {
        this.listener = listener
    }

    /**
     * Maps view types to holders: 0 and any unknown type give the league style card, 1 the ad
     * banner, 2 the party card, 3 the pre-heat banner, 4 the V2 room card, 5 the activity card and
     * 6 the rank banner. Types 1 and 3 are inflated with no parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var holder: RecyclerView.ViewHolder
        when (viewType) {
            0 -> {
                holder = LeagueRoomListStyle3ViewHolder(
                    LayoutInflater.from(parent.context).inflate(LayoutIds.item_room_list_style3, parent, false)
                )

            }
            1 -> {
                val binding = ItemRoomListBannerBinding.inflate(LayoutInflater.from(parent.context), null, false)
                holder = BannerHolder(binding)
            }
            2 -> {
                val binding = ItemRoomListStyle2Binding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                holder = RoomListStyleParty3ViewHolder(binding)
            }
            3 -> {
                val binding =
                    ItemRoomListPreheatActivityBinding.inflate(LayoutInflater.from(parent.context), null, false)
                holder = PreHeatActivityHolder(binding)
            }
            4 -> {
                val binding =
                    ItemRoomListStyle3V2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = RoomItemV2Hodler(binding)
            }
            5 -> {
                val binding = PreheatActivityRoomListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                holder = ActivityHolder(binding)
            }
            6 -> {
                val binding = ItemRoomListRankBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                holder = RankListBannerHolder(binding)
            }
            else -> {
                // Unknown view types fall back to the default league style card, so a new
                // itemViewType value still shows something.
                holder = LeagueRoomListStyle3ViewHolder(
                    LayoutInflater.from(parent.context).inflate(LayoutIds.item_room_list_style3, parent, false)
                )

            }
        }
        return holder
    }

    /**
     * Picks the bind method by holder class, not by view type. A holder that matches none of these
     * classes is left unbound.
     */
    override fun onBindViewHolder(holder1: RecyclerView.ViewHolder, position: Int) {
        when (holder1) {
            is RoomListStyleParty3ViewHolder -> {
                bindPartyStyleItem(holder1, position)
            }
            is LeagueRoomListStyle3ViewHolder -> {
                bindLeagueStyle3Item(position, holder1)
            }
            is BannerHolder -> {
                bindBannerItem(position, holder1)
            }
            is PreHeatActivityHolder -> {
                bindPreHeatItem(position, holder1)
            }
            is RoomItemV2Hodler -> {
                bindRoomItemV2(position, holder1)
            }
            is ActivityHolder -> {
                bindActivityItem(position, holder1)
            }
            is RankListBannerHolder -> {
                bindRankBannerItem(position, holder1)
            }
        }
    }

    /**
     * Restarts the looping animations that onViewDetachedFromWindow stops. The animation choices
     * here must match those in the bind methods for the same data, or a row scrolled back into
     * view would show a different animation.
     */
    override fun onViewAttachedToWindow(holder1: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder1)
        // adapterPosition is -1 when the holder no longer has a position, and it may be out of
        // range after the list shrinks. Both cases return early to avoid an index error.
        val position = holder1.adapterPosition
        if (position < 0 || position >= items.size) {
            return
        }
        val data = items[position]
        if (holder1 is RoomItemV2Hodler) {
            // More than 10 online turns on the fire animation and red colours, and otherwise
            // green. For example, 11 gives fire and 10 gives green. The threshold matches
            // bindRoomItemV2.
            if ((data.live_count ?: 0) > 10) { // 红色样式
                holder1.binding.svgaOnline.setLottieAnimOrFallback(
                    "ive_status_fire.svga",
                    null
                )
                holder1.binding.tvPersonCount.setTextColor(Color.parseColor("#FF1959"))
                holder1.binding.tvPersonCount.setNormalBackgroundColor(Color.parseColor("#FFF2F2"))
            } else {
                holder1.binding.svgaOnline.setLottieAnimOrFallback(
                    "ive_status_green.svga",
                    null
                )
                holder1.binding.tvPersonCount.setTextColor(Color.parseColor("#25D366"))
                holder1.binding.tvPersonCount.setNormalBackgroundColor(Color.parseColor("#E9FFF1"))
            }
            // -1 loops the animation without end until stopEffect is called on detach.
            holder1.binding.svgaOnline.setmLoops(-1)
            // The red packet animation is restarted only when the room has a red packet. For other
            // rooms the view was already hidden by bindRoomItemV2.
            if (data.ext?.has_red_packet == true) {
                holder1.binding.svgaRp.let {
                    it.setLottieAnimOrFallback(
                        "cpdd_room_red_icon.svga",
                        DrawableIds.red_packet_placeholder,
                    )
                    it.setmLoops(-1)
                }
            }

        } else if (holder1 is RoomListStyleParty3ViewHolder) {
            holder1.binding.svgaImage?.let {
                it.setLottieAnimOrFallback(
                    "live_status_pink.svga",
                    null
                )
            }
            holder1.binding.svgaImage.setmLoops(-1)
        } else if (holder1 is LeagueRoomListStyle3ViewHolder){
            // Modes 20, 28 and 30 use the blue animation and every other mode uses purple, the
            // same split as in bindLeagueStyle3Item.
            val mode = data.mode
            if (mode == 20 || mode == 28 || mode == 30){
                holder1.liveStatusSvga?.let {
                    it.setLottieAnimOrFallback(
                        "live_status_blue.svga",
                        null
                    )
                }
            }else{
                holder1.liveStatusSvga?.let {
                    it.setLottieAnimOrFallback(
                        "live_status_purple.svga",
                        null
                    )
                }
            }

            holder1.liveStatusSvga?.setmLoops(-1)
            holder1.avatarGroup?.startLoop()

        } else if (holder1 is ActivityHolder) {
            // Only a status of 1 restarts the animation, because the other card states hide
            // svgaOngoing in bindActivityItem.
            val status = data.status
            if (status != null && status == 1) {
                holder1.binding.svgaOngoing.let {
                    it.setmLoops(-1)
                    it.setLottieAnimOrFallback(
                        "ive_status_green.svga",
                        null
                    )
                }
            }
        }
    }

    /**
     * Stops the animations and avatar loops of holders leaving the screen, so off-screen rows do
     * not keep animating. onViewAttachedToWindow starts them again.
     */
    override fun onViewDetachedFromWindow(holder1: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder1)
        if (holder1 is RoomListStyleParty3ViewHolder) {
            holder1.binding.svgaImage.stopEffect()
        } else if (holder1 is LeagueRoomListStyle3ViewHolder) {
            holder1.liveStatusSvga?.stopEffect()
            holder1.avatarGroup?.stopLoop()
        } else if (holder1 is RoomItemV2Hodler) {
            holder1.binding.layoutAvatars.stopLoop()
            holder1.binding.svgaOnline.stopEffect()
            holder1.binding.svgaRp.stopEffect()
        } else if (holder1 is ActivityHolder) {
            holder1.binding.svgaOngoing.stopEffect()
        }
    }

    /**
     * Fills the default league style card. It covers the avatar, a top bar chosen by mode, title
     * and leader, online count and avatars, game tag, a my-room tag, family level and nameplate,
     * room level, the hot flag and the room mark tag. Each optional view is set both to visible
     * and to gone in its branches, so a recycled holder never keeps a tag from an earlier room.
     */
    fun bindLeagueStyle3Item(position: Int, holder: LeagueRoomListStyle3ViewHolder?) {
        val data = items[position]
        data?.let {
            holder?.let {
                // 头像
                holder.ivRoomAvatar.setPadding(0.dpToPx(), 0.dpToPx())
                // The padding is set to 0, then the static default avatar is turned on, then the
                // padding becomes 2 dp. The avatar URL falls back to the leader's avatar when the
                // room has none.
                holder.ivRoomAvatar.showStaticAvatarAsDefault(true)
                holder.ivRoomAvatar.setPadding(2.dpToPx(), 2.dpToPx())
                holder.ivRoomAvatar.setMargin(0.dpToPx(), 0)
                holder.ivRoomAvatar.setStaticAvatarBorder()
                holder.ivRoomAvatar.showAvatarWithPath(data.avatar_url ?: data.ext?.leader?.avatar_url, null)

                // 顶部bar
                when (data.mode) {
                    // Modes 28, 20 and 30 share the blue animation and differ only in their type
                    // icon. Any other mode gets purple and the default type image, loaded at 332
                    // by 84 dp.
                    28 -> {
                        holder.liveStatusSvga?.setSvgaAnim(
                            "live_status_blue.svga",
                            AvatarResources.live_status_blue,
                            null
                        )
                        holder.typeIcon?.setImageResource(DrawableIds.room_type_mode_28)
                    }

                    20 -> {
                        holder.liveStatusSvga?.setSvgaAnim(
                            "live_status_blue.svga",
                            AvatarResources.live_status_blue,
                            null
                        )
                        holder.typeIcon?.setImageResource(DrawableIds.room_type_mode_20)
                    }

                    30 -> {
                        holder.liveStatusSvga?.setSvgaAnim(
                            "live_status_blue.svga",
                            AvatarResources.live_status_blue,
                            null
                        )
                        holder.typeIcon?.setImageResource(DrawableIds.room_type_mode_30)
                    }

                    else -> {
                        holder.liveStatusSvga?.setSvgaAnim(
                            "live_status_purple.svga",
                            AvatarResources.live_status_purple,
                            null
                        )
                        ImageLoader.loadResourceSized(
                            holder.typeIcon,
                            DrawableIds.room_type_default,
                            332.dpToPx(),
                            84.dpToPx()
                        )
                    }
                }
                // Loops the chosen live animation until the holder is detached.
                holder.liveStatusSvga?.setmLoops(-1)

                holder.titleText.text = data.title_theme
                holder.nicknameText?.text = data.ext?.leader?.nickname
                // A tap sends this room's data to the listener. The no-double-click listener drops
                // rapid repeat taps.
                holder.itemLayout?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        listener?.onPublicRoomDataChanged(data)
                    }
                })
                // Shows the count and a localized unit, for example "12 " followed by the unit
                // text. A null count shows 0.
                holder.liveCountText?.text = "${data.live_count ?: 0} ${
                    LocaleManager.getString2(
                        StringIds.online_count_unit
                    )
                }"

                // (40 / 2) and (12 / 2) are whole-number divisions, giving 20 dp and 6 dp.
                holder.avatarGroup?.setAvatarData(
                    data.online_avatar_list,
                    5,
                    (40 / 2).dpToPx(),
                    (12 / 2).dpToPx()
                )
                holder.countryText?.text = data.ext?.leader?.location?.country_icon
                // With no game background, both the game icon and the game name are hidden, so the
                // name never appears without its icon.
                if (data.ext?.room_game_bg.isNullOrEmpty()) {
                    holder.ivGameType.gone()
                    holder.tvGameName.gone()
                } else {
                    holder.ivGameType.visible()
                    holder.tvGameName.visible()
                    loadImage(holder.ivGameType, data.ext?.room_game_bg, (96 / 2).dpToPx(), (32 / 2).dpToPx())
                    holder.tvGameName.text = data.ext?.room_game_name ?: ""
                }

                // Mode 22 never shows the my-room tag. Otherwise the tag shows only when the
                // leader's id, as a string, equals the logged-in member's id.
                val memberId = AuthManager.getMemberManager().getMember().member_id
                if (data.mode==22){
                    holder.tvMyRoom.gone()
                }else{
                    // toString on a null leader id gives the text "null". The tag would then show
                    // only if the member's id were that same text.
                    if (data.ext?.leader?.member_id.toString() == memberId) {
                        holder.tvMyRoom.visible()
                    } else {
                        holder.tvMyRoom.gone()
                    }
                }
                // The family level drawable comes from a router call that is expected to return an
                // Int resource id. Any other result, or no result, uses 0.
                holder.familyIcon.setImageResource(
                    (Router.build(
                        "/friend/live/get_family_level_res"
                    ).withParam("level", data.ext?.family_grade?.grade ?: 0).navigate() as? Int) ?: 0
                )
                // Defaults to fighting level 1, and its string form is the config key. For
                // example, level 3 reads the entry under "3". The RTL layout takes the
                // name_plate_ar image and other layouts take name_plate.
                val fightignLevel = data.ext?.family_grade?.fighting_level ?: 1
                val namePlate = ConfigManager.getConfigPref()
                    .get()?.family_app_config?.family_fighting_level_res?.get(fightignLevel.toString())?.name_plate
                val namePlateAr = ConfigManager.getConfigPref()
                    .get()?.family_app_config?.family_fighting_level_res?.get(fightignLevel.toString())?.name_plate_ar
                if (LocaleManager.isRtlLayout) {
                    loadImage(holder.nameplateIcon, namePlateAr, (106 / 2).dpToPx(), (24 / 2).dpToPx())
                } else {
                    loadImage(holder.nameplateIcon, namePlate, (106 / 2).dpToPx(), (24 / 2).dpToPx())
                }
                // The nameplate block shows only when the text passes the isNullish check. A null
                // value becomes an empty string first.
                val nameplates = data.ext?.nameplates ?: ""
                if (!nameplates.isNullish()) {
                    holder.giftPkLayout.visibility = View.VISIBLE
                    holder.nameplatesText.text = nameplates
                } else {
                    holder.giftPkLayout.visibility = View.GONE
                }
                holder.binding.gpkFlag.visibleIf(data.isGiftPk() == true)
                // The level badge shows only for a level above 0, as text like "Lv.5".
                if (data.room_exp != null && (data.room_exp?.current_level
                        ?: 0L) > 0L
                ) {
                    holder.binding.stvLevel.text = "Lv." + (data.room_exp?.current_level ?: 0L)
                    // A missing or badly formatted icon_color makes parseColor throw. The error is
                    // caught, and the badge keeps its earlier background colours.
                    try {
                        holder.binding.stvLevel.setNormalBackgroundColor(Color.parseColor(data.room_exp?.icon_color))
                        holder.binding.stvLevel.setPressedBackgroundColor(Color.parseColor(data.room_exp?.icon_color))
                    } catch (_: Throwable) {
                    }
                    MicContainerViewUtils.setLevelStyle(holder.binding.stvLevel)
                    holder.binding.stvLevel.visible()
                } else {
                    holder.binding.stvLevel.gone()
                }


                //热门房间标识
                if ((data.ext?.heat_room_info?.heat_deadline ?: 0L) > (TimeUtils.currentTimeMillis() / 1000)) {
                    // heat_deadline is compared with the current time in seconds. For example, a
                    // deadline of 1000 when the time is 999500 ms, which is 999 s, shows the fire
                    // icon. A null deadline counts as 0 and hides it.
                    holder.binding.ivFire.visible()
                } else {
                    holder.binding.ivFire.gone()
                }

                holder.binding.apply {
                    // Only room_mark 2 shows the mark tag, with its text, icon and background set
                    // every time.
                    if (data.room_mark == 2) {
                        tvRoomType.setText(LocaleManager.getString2(StringIds.room_mark_tag))
                        tvRoomType.setIcon(DrawableIds.ic_room_mark_tag)
                        tvRoomType.setBackgroundColor(Color.parseColor("#3300CC"))
                        tvRoomType.visible()
                    } else {
                        tvRoomType.gone()
                    }
                }

            }
        }
    }

    /**
     * Fills the party style card used for mode 27 rooms. The shown person is the female guest, or
     * the leader when there is none. The card also shows the leader line, family level and
     * nameplate, a same-city tag, the room level, the hot flag and the room mark.
     */
    fun bindPartyStyleItem(holder: RoomListStyleParty3ViewHolder, position: Int) {
        val data = items[position]
        data?.let { it ->
            holder.binding.apply {
                svgaImage?.setSvgaAnim(
                    "live_status_pink.svga",
                    AvatarResources.live_status_pink,
                    null
                )
                svgaImage?.setmLoops(-1)
                countText.text = data.title_theme
                // The guest takes priority over the leader for the avatar, age, sex icon and
                // nickname.
                val member = data.ext?.guest_female ?: data.ext?.leader
                // With no room avatar and no person, an empty-seat image and a hint text are
                // shown, and the age badge is hidden.
                if (data.avatar_url.isNullOrEmpty() && member == null) {//无头像和嘉宾时显示默认头像

                    ivRoomAvatar?.staticAvatarView?.setImageResource(DrawableIds.avatar_empty_seat)

                    ageText?.visibility = View.GONE
                    nicknameText?.text = LocaleManager.getString2(StringIds.empty_seat_hint).toString()
                    nicknameText?.setTextColor(Color.parseColor("#4d000000"))
                } else {
                    // The padding is set to 0, then the static default avatar is turned on, then
                    // the padding becomes 2 dp, as in the league card.
                    ivRoomAvatar.setPadding(0.dpToPx(), 0.dpToPx())
                    ivRoomAvatar.showStaticAvatarAsDefault(true)
                    ivRoomAvatar.setPadding(2.dpToPx(), 2.dpToPx())
                    ivRoomAvatar.setMargin(0.dpToPx(), 0)
                    ivRoomAvatar.setStaticAvatarBorder()
                    ivRoomAvatar.showAvatarWithPath(
                        data.avatar_url ?: member?.avatar_url,
                        null
                    )
                    ageText?.visibility = View.VISIBLE
                    ageText?.text = "${member?.age ?: 0}${LocaleManager.getString2(StringIds.age_unit)}"
                    // Only sex 0 gets the male icon and colour. Any other value, including null,
                    // gets the female style. The age falls back to 0, so it shows as "0" plus the
                    // unit when the age is unknown.
                    if (member?.sex == 0) {
                        val icon =
                            AppState.context.resources.getDrawable(DrawableIds.ic_sex_male)
                        icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
                        ageText.setCompoundDrawablesRelative(icon, null, null, null)
                        ageText.setNormalBackgroundColor(Color.parseColor("#36C2FF"))
                        ageText.setPressedBackgroundColor(Color.parseColor("#36C2FF"))
                    } else {
                        val icon =
                            AppState.context.resources.getDrawable(DrawableIds.ic_sex_female)
                        icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
                        ageText.setCompoundDrawablesRelative(icon, null, null, null)
                        ageText.setNormalBackgroundColor(Color.parseColor("#FF61A1"))
                        ageText.setPressedBackgroundColor(Color.parseColor("#FF61A1"))
                    }
                    nicknameText?.text = member?.nickname
                    nicknameText?.setTextColor(Color.parseColor("#d9000000"))
                }
                // Despite the variable name, this is the leader's avatar URL, loaded as an 18 dp
                // circle.
                val countryIcon = data.ext?.leader?.avatar_url
                loadImage(iconImage1, countryIcon, 18.dpToPx(), 18.dpToPx(), true)
                // Builds "label：nickname" with a full-width colon. A missing nickname leaves only
                // the label and the colon.
                iconImage2?.text =
                    LocaleManager.getString2(StringIds.room_leader_label) + "：${(data?.ext?.leader?.nickname ?: "")}"
                // Same router lookup as the league card. A result that is not an Int gives
                // resource 0.
                val level = (Router.build(
                    "/friend/live/get_family_level_res"
                ).withParam("level", data.ext?.family_grade?.grade ?: 0).navigate() as? Int) ?: 0
                iconImage3.setImageResource(level)
                // Default fighting level 1 and the RTL nameplate choice work as in
                // bindLeagueStyle3Item.
                val fightignLevel = it.ext?.family_grade?.fighting_level ?: 1
                val namePlate = ConfigManager.getConfigPref()
                    .get()?.family_app_config?.family_fighting_level_res?.get(fightignLevel.toString())?.name_plate
                val namePlateAr = ConfigManager.getConfigPref()
                    .get()?.family_app_config?.family_fighting_level_res?.get(fightignLevel.toString())?.name_plate_ar
                if (LocaleManager.isRtlLayout) {
                    loadImage(iconImage4, namePlateAr, (106 / 2).dpToPx(), (24 / 2).dpToPx())
                } else {
                    loadImage(iconImage4, namePlate, (106 / 2).dpToPx(), (24 / 2).dpToPx())
                }
                val nameplates = it.ext?.nameplates ?: ""
                if (!nameplates.isNullish()) {
                    rightLayout.visibility = View.VISIBLE
                    cityText.text = nameplates
                } else {
                    rightLayout.visibility = View.GONE
                }
                root.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        listener?.onPublicRoomDataChanged(it)
                    }
                })
                //同城标识开关
                val sameCitySwitch =
                    ConfigManager.getConfigPref()?.get()?.tt_ab_switch?.same_city_switch ?: false
                // The city tag needs both the config switch on and a logged-in member who is not
                // female. Otherwise it is always hidden.
                if (sameCitySwitch && !AuthManager.getMemberManager().getMember().isFemale) {
                    val city = it.ext?.ip_location?.province
                    if (!city.isNullish()) {//同城标识
                        llLocationCity.visible()
                        nameText.text = city
                    } else {
                        llLocationCity.gone()
                    }
                } else {
                    llLocationCity.gone()
                }

                // Same level badge rule as the league card: shown only for a level above 0.
                if (data.room_exp != null && (data.room_exp?.current_level ?: 0L) > 0L) {
                    stvLevel.text = "Lv." + (data.room_exp?.current_level ?: 0L)
                    // A colour that fails to parse leaves the badge's earlier background. Only the
                    // normal colour is set here.
                    try {
                        stvLevel.setNormalBackgroundColor(Color.parseColor(data.room_exp?.icon_color))
                    } catch (_: Throwable) {
                    }
                    stvLevel.visible()
                } else {
                    stvLevel.gone()
                }

                //热门房间标识
                if ((data.ext?.heat_room_info?.heat_deadline ?: 0L) > (TimeUtils.currentTimeMillis() / 1000)) {
                    // The deadline is in seconds, compared with the current milliseconds divided
                    // by 1000, as in the league card.
                    ivFire.visible()
                } else {
                    ivFire.gone()
                }

                // Only room_mark 2 shows the tag.
                if (data.room_mark == 2) {
                    tvRoomType.setText(LocaleManager.getString2(StringIds.room_mark_tag))
                    tvRoomType.setIcon(DrawableIds.ic_room_mark_tag)
                    tvRoomType.setBackgroundColor(Color.parseColor("#3300CC"))
                    tvRoomType.visible()
                } else {
                    tvRoomType.gone()
                }
            }
        }
    }

    /**
     * Passes the saved pre-heat activity list, which may be null, straight to the banner view.
     */
    fun bindPreHeatItem(position: Int, holder: PreHeatActivityHolder) {
        val parent = items[position]
        val data = parent.preheatActivities
        holder.binding.preheatBanner.bindData(data)
    }

    /**
     * Passes rank_info to the banner view. A null bean passes null.
     */
    fun bindRankBannerItem(position: Int, holder: RankListBannerHolder) {
        val parent = items[position]
        holder.binding.rankBanner.bindData(parent.rankListData?.rank_info)
    }

    /**
     * Fills the V2 room card. It covers the avatar and level, country, title, online avatars and
     * count with an animation, the red packet mark, and one top sign picked by priority.
     */
    fun bindRoomItemV2(position: Int, holder: RoomItemV2Hodler) {
        val data = items[position]
        holder.binding.apply {
            itemRootView.setOnNoDoubleClickListener { listener?.onPublicRoomDataChanged(data) }
            ImageLoader.loadUrlWithDefaults(ivAvatar, data.avatar_url)

            // Modes 27, 20, 28 and 30 show the room level: a 4-width avatar border in the level's
            // colour, a level background and the number. For example, level 75 uses the 70 to 89
            // colour and background. A missing level counts as 1.
            if (arrayOf(27, 20, 28, 30).contains(data.mode)) {
                val level = data.room_exp?.current_level ?: 1L
                val levelBackLor = getRoomLevelColor(level)
                ivAvatar.setBorderWidth(4)
                ivAvatar.setBorderColor(levelBackLor)
                val rank = getRoomLevelBackgroundRes(level)
                tvRoomLevel.setBackgroundResource(rank)
                tvRoomLevel.text = "$level"
            } else {
                // Other modes show the family grade icon with no text and no border. A missing
                // grade counts as 1.
                ivAvatar.setBorderWidth(0)
                val level = data.ext?.family_grade?.grade ?: 1
                val rank = getRoomLevelIconRes(level)
                tvRoomLevel.setBackgroundResource(rank)
                tvRoomLevel.text = ""
            }

            // The level view stays visible in both branches.
            tvRoomLevel.visible()


            tvCountry.text = data.ext?.leader?.location?.country_icon ?: ""
            tvTitle.text = data.title_theme ?: ""

            // The avatar loop starts here and also in onViewAttachedToWindow, and it is stopped on
            // detach.
            layoutAvatars.setAvatarData(data.online_avatar_list, 5, (40 / 2).dpToPx(), (12 / 2).dpToPx())
            layoutAvatars.startLoop()
            val count = data.live_count ?: 0
            tvPersonCount.text = "$count"
            tvPersonCount.visible()

            // More than 10 online shows fire and otherwise green, the same threshold used on
            // attach.
            if (count > 10) {
                svgaOnline.showEffect("ive_status_fire.svga", null)
            }else{
                svgaOnline.showEffect("ive_status_green.svga", null)
            }
            svgaOnline.visible()
            svgaOnline.setmLoops(-1)
            if (data.ext?.has_red_packet == true) {
                svgaRp.visible()
                svgaRp.setLottieAnimOrFallback("cpdd_room_red_icon.svga", DrawableIds.red_packet_placeholder)
                svgaRp.setmLoops(-1)
            } else {
                // The animation is stopped before the view is hidden, so a recycled holder from a
                // red-packet room does not keep playing.
                svgaRp.stopEffect()
                svgaRp.gone()
            }


            // Only the first matching sign is shown, in this order: gift PK, then monopoly, then
            // featured, then same family, then new, then boss. A room that is both gift PK and new
            // shows only gift PK. With no match, the sign and its icon are hidden.
            if (data.isGiftPk()) {
                topSign.visible()
                ivTopSignIc.visible()
                topSign.setRtlBackground(DrawableIds.bg_top_sign_gift_pk)
                topSign.text = LocaleManager.getString2(StringIds.top_sign_gift_pk)
                ivTopSignIc.setImageResource(DrawableIds.ic_top_sign_gift_pk)
            } else if (data.isMonopolyRoom()) {
                topSign.visible()
                ivTopSignIc.visible()
                topSign.setRtlBackground(DrawableIds.bg_top_sign_monopoly)
                topSign.text = LocaleManager.getString2(StringIds.top_sign_monopoly)
                ivTopSignIc.setImageResource(DrawableIds.ic_top_sign_monopoly)
            } else if (data.isFeatured()) {
                topSign.visible()
                ivTopSignIc.visible()
                topSign.setRtlBackground(DrawableIds.bg_top_sign_featured)
                topSign.text = LocaleManager.getString2(StringIds.top_sign_featured)
                ivTopSignIc.setImageResource(DrawableIds.ic_top_sign_featured)
            } else if (data.isSameFamily()) {
                topSign.visible()
                ivTopSignIc.visible()
                topSign.setRtlBackground(DrawableIds.bg_top_sign_same_family)
                topSign.text = LocaleManager.getString2(StringIds.top_sign_same_family)
                ivTopSignIc.setImageResource(DrawableIds.ic_top_sign_same_family)
            } else if (data.isNew() == true) {
                topSign.visible()
                ivTopSignIc.visible()
                topSign.setRtlBackground(DrawableIds.bg_top_sign_new)
                topSign.text = LocaleManager.getString2(StringIds.top_sign_new)
                ivTopSignIc.setImageResource(DrawableIds.ic_top_sign_new)
            } else if (data.isBoss()) {
                topSign.visible()
                ivTopSignIc.visible()
                topSign.setRtlBackground(DrawableIds.bg_top_sign_boss)
                topSign.text = LocaleManager.getString2(StringIds.top_sign_boss)
                ivTopSignIc.setImageResource(DrawableIds.ic_top_sign_boss)
            } else if (data.isSameFamily()) {
                topSign.visible()
                ivTopSignIc.visible()
                topSign.setRtlBackground(DrawableIds.bg_top_sign_same_family)
                topSign.text = LocaleManager.getString2(StringIds.top_sign_same_family)
                ivTopSignIc.setImageResource(DrawableIds.ic_top_sign_same_family)
            } else {
                topSign.gone()
                ivTopSignIc.gone()
            }
        }
    }

    /**
     * Maps family grades 1 to 10 to their icons. 0, negative values and anything above 10 use the
     * level 1 icon.
     */
    @DrawableRes
    fun getRoomLevelIconRes(level: Int): Int {
        return when (level) {
            1 -> DrawableIds.family_level_1
            2 -> DrawableIds.family_level_2
            3 -> DrawableIds.family_level_3
            4 -> DrawableIds.family_level_4
            5 -> DrawableIds.family_level_5
            6 -> DrawableIds.family_level_6
            7 -> DrawableIds.family_level_7
            8 -> DrawableIds.family_level_8
            9 -> DrawableIds.family_level_9
            10 -> DrawableIds.family_level_10
            else -> DrawableIds.family_level_1
        }
    }

    /**
     * Returns the border colour for a room level. Levels of 39 or less, including 0 and negatives,
     * use the first colour, and 100 or more use the last. For example, 95 falls in 90 to 99.
     * Returns 0 if parsing fails.
     */
    fun getRoomLevelColor(roomLevel: Long): Int {
        return try {
            when {
                // The ranges are checked in order. Once 39 or less is ruled out, each in-range
                // check begins right after the previous limit, so every level maps to exactly one
                // colour.
                roomLevel <= 39 -> Color.parseColor("#86DB78") // 1~39
                roomLevel in 40..69 -> Color.parseColor("#EBA8FF") // 40~69
                roomLevel in 70..89 -> Color.parseColor("#FFB900") // 70~89
                roomLevel in 90..99 -> Color.parseColor("#FF3882") // 90~99
                else -> Color.parseColor("#FFE100") // 100+
            }
        } catch (e: Throwable) {
            0
        }
    }

    /**
     * Uses the same level limits as getRoomLevelColor, so the badge background and the border
     * colour always come from the same band.
     */
    @DrawableRes
    fun getRoomLevelBackgroundRes(roomLevel: Long): Int {
        return when {
            roomLevel <= 39 -> DrawableIds.room_level_bg_1 // 1~39
            roomLevel in 40..69 -> DrawableIds.room_level_bg_40 // 40~69
            roomLevel in 70..89 -> DrawableIds.room_level_bg_70 // 70~89
            roomLevel in 90..99 -> DrawableIds.room_level_bg_90 // 90~99
            else -> DrawableIds.room_level_bg_100
        }
    }

    /**
     * Fills a pre-heat activity card in one of three states: live (status 1), already subscribed
     * by the logged-in member, or upcoming. Each state resets the date, live label, animation,
     * button and click handlers that the others change, because a recycled holder may carry any
     * earlier state. An entry with no preheat_activity is left unbound.
     */
    fun bindActivityItem(position: Int, holder: ActivityHolder) {
        items[position].preheat_activity?.let { data ->
            //展示数据
            holder.binding.apply {
                ImageLoader.loadUrlWithDefaults(ivBg, data.bgUrl)
                // A null border colour uses the fallback. A string that does not parse is caught
                // and keeps the earlier stroke colour.
                try {
                    llBorder.setNormalStrokeColor(Color.parseColor(data.borderColor ?: "#FFFFFF"))
                } catch (_: Throwable) {
                }
                tvActivityName.text = data.activityName ?: ""
                tvActivityDesc.text = data.activityDescription ?: ""
                tvDate.text = data.statusText
                // A blank room avatar falls back to the owner's avatar, and then to an empty
                // string.
                val avatarUrl: String? =
                    if (data.roomAvatar.isNullOrBlank()) {
                        data.roomOwner?.avatarUrl ?: ""
                    } else {
                        data.roomAvatar
                    }
                ImageLoader.loadUrlWithDefaults(ivRoomAvatar, avatarUrl, isCircle = true)


                //点亮数:判断是否已经订阅过
                val member = AuthManager.getMemberManager().getMember()
                // The count is the size of the subscriber list, so the subscriber that
                // addPreHeatItem adds raises it by one.
                tvSubscribeCount.text = "${data.subscribedUsers?.size ?: 0}"

                // Subscription is found by comparing each subscriber's id, as text, with the
                // logged-in member_id. For example, memberId 123 matches member_id "123".
                val enteredMember = data.subscribedUsers?.find {
                    "${it.memberId}" == member?.member_id
                }
                var isSubscribed = enteredMember != null

                // The live state is checked first, so a subscribed member still sees the enter
                // button while the activity is live.
                if (data.status == 1) {//直播中
                    svgaOngoing.visible()
                    svgaOngoing.setmLoops(-1)
                    svgaOngoing.setLottieAnimOrFallback("ive_status_green.svga", null)
                    if (LocaleManager.isRtlLayout) {
                        tvOngoing.setPadding(5.dpToPx(), 0.dpToPx(), 21.dpToPx(), 0.dpToPx())

                    } else {
                        tvOngoing.setPadding(21.dpToPx(), 0.dpToPx(), 5.dpToPx(), 0.dpToPx())
                    }
                    //修改布局属性，使其宽度更改
                    val layoutParam = tvDate.layoutParams
                    // The date view is shrunk to 0.01 dp converted to pixels and made invisible so
                    // it takes almost no space. The other two states set it back to WRAP_CONTENT.
                    if (layoutParam is ViewGroup.MarginLayoutParams) {
                        layoutParam.width = 0.01.dp2px()
                        tvDate.layoutParams = layoutParam
                    }
                    // Removes the date icon set by the other states, since this holder may have
                    // shown one before.
                    tvDate.setCompoundDrawables(null, null, null, null)
                    tvDate.text= ""

                    tvDate.setPadding(0, 0, 0, 0)
                    tvDate.invisible()
                    tvOngoing.text = LocaleManager.getString2(StringIds.preheat_ongoing)
                    tvOngoing.visible()
                    btnSubscribe.text= LocaleManager.getString2(StringIds.preheat_enter)
                    btnSubscribe.setTextColor(Color.parseColor("#A4FF2A"))
                    btnSubscribe.setBackgroundResource(DrawableIds.bg_preheat_enter)
                    //点击进入直播间
                    btnSubscribe.setOnNoDoubleClickListener {
                        // In the live state, both the button and the whole card call
                        // onPreHeatRemind.
                        listener?.onPreHeatRemind(data)
                    }
                    clBannerItemRoot.setOnNoDoubleClickListener {
                        listener?.onPreHeatRemind(data)
                    }
                } else if (isSubscribed) {//已订阅，显示：已预约订阅
                    // The date icon goes on the left in RTL layouts and on the right otherwise,
                    // because setCompoundDrawablesWithIntrinsicBounds takes left, top, right and
                    // bottom sides.
                    tvDate.setPadding(5.dpToPx(), 0.dpToPx(), 5.dpToPx(), 0.dpToPx())
                    tvDate.visible()
                    tvOngoing.gone()
                    svgaOngoing.stopEffect()
                    svgaOngoing.gone()
                    val layoutParam = tvDate.layoutParams
                    if (layoutParam is ViewGroup.MarginLayoutParams) {
                        layoutParam.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        tvDate.layoutParams = layoutParam
                    }
                    val drawable =
                        ContextCompat.getDrawable(
                            tvDate.context,
                            DrawableIds.ic_preheat_date
                        )
                    if (LocaleManager.isRtlLayout) {
                        tvDate.setCompoundDrawablesWithIntrinsicBounds(
                            drawable,
                            null,
                            null,
                            null
                        )
                    } else {
                        tvDate.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            drawable,
                            null
                        )
                    }

                    tvDate.setPadding(5.dpToPx(), 0, 5.dpToPx(), 0)
                    btnSubscribe.setTextColor(Color.parseColor("#C0C0C0"))
                    btnSubscribe.setBackgroundResource(DrawableIds.bg_preheat_subscribed)
                    btnSubscribe.text= LocaleManager.getString2(StringIds.preheat_subscribed)
                    // In this state only the root click has an action. btnSubscribe has no
                    // click listener.
                    btnSubscribe.setOnClickListener(null)
                    clBannerItemRoot.setOnNoDoubleClickListener {
                        listener?.onPreHeatShare(data)
                    }
                } else {//即将开始
                    // Upcoming state: the date and its icon are restored as in the subscribed
                    // state, and the live label and animation are hidden.
                    tvDate.setPadding(5.dpToPx(), 0.dpToPx(), 5.dpToPx(), 0.dpToPx())
                    val drawable =
                        ContextCompat.getDrawable(
                            tvDate.context,
                            DrawableIds.ic_preheat_date
                        )
                    if (LocaleManager.isRtlLayout) {
                        tvDate.setCompoundDrawablesWithIntrinsicBounds(
                            drawable,
                            null,
                            null,
                            null
                        )
                    } else {
                        tvDate.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            drawable,
                            null
                        )
                    }
                    val layoutParam = tvDate.layoutParams
                    if (layoutParam is ViewGroup.MarginLayoutParams) {
                        layoutParam.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        tvDate.layoutParams = layoutParam
                    }
                    tvDate.setPadding(5.dpToPx(), 0, 5.dpToPx(), 0)
                    tvDate.visible()
                    tvOngoing.gone()
                    svgaOngoing.stopEffect()
                    svgaOngoing.gone()
                    btnSubscribe.setTextColor(Color.parseColor("#FFFFFF"))
                    btnSubscribe.setBackgroundResource(DrawableIds.bg_preheat_subscribe)
                    btnSubscribe.text= LocaleManager.getString2(StringIds.preheat_subscribe)
                    //点击订阅
                    btnSubscribe.setOnNoDoubleClickListener {
                        // The subscribe button calls onPreHeatEnter, while a tap elsewhere on the
                        // card calls onPreHeatShare, the same as in the subscribed state.
                        listener?.onPreHeatEnter(data)
                    }
                    clBannerItemRoot.setOnNoDoubleClickListener {
                        listener?.onPreHeatShare(data)
                    }
                }
            }
        }
    }

    /**
     * Binds the ad list, which may be null, to the banner and keeps its page indicator at the
     * bottom centre.
     */
    fun bindBannerItem(position: Int, holder1: BannerHolder?) {
        val data = items[position]
        val ads = data.ads
        holder1?.let {
            holder1.binding.banner.bindData(ads)
            holder1.binding.banner.setIndicatorLayoutGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)

        }
    }

    /**
     * Party style holder, created for view type 2, which covers every mode 27 room.
     */
    class RoomListStyleParty3ViewHolder(var binding: ItemRoomListStyle2Binding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for the V2 room card, view type 4.
     */
    class RoomItemV2Hodler(var binding: ItemRoomListStyle3V2Binding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for the pre-heat activity card, view type 5.
     */
    class ActivityHolder(var binding: PreheatActivityRoomListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Default card holder for view type 0 and any unknown type. It keeps both a view binding and
     * separate findViewById references to the same layout. The references typed as nullable are
     * read with ?. in the bind and attach code.
     */
    class LeagueRoomListStyle3ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rootView: View = itemView
        /**
         * The binding reaches views that have no separate field, such as the level badge, fire
         * icon, room type tag and gift PK flag.
         */
        var binding: ItemRoomListStyle3Binding = ItemRoomListStyle3Binding.bind(itemView)

        //item root
        var itemLayout: StateConstraintLayout? = rootView.findViewById(PrimaryViewIds.item_root)

        // 顶部bar
        var liveStatusSvga: UiKitSVGAImageView? = rootView.findViewById(PrimaryViewIds.live_status_svga)
        var ivRoomAvatar: UiKitAvatarView = rootView.findViewById(PrimaryViewIds.iv_room_avatar)
        var titleText: TextView = rootView.findViewById(PrimaryViewIds.tv_title)
        var nicknameText: TextView? = rootView.findViewById(PrimaryViewIds.tv_nickname)
        var liveCountText: TextView = rootView.findViewById(PrimaryViewIds.tv_live_count)
        var avatarGroup: LoopScrollAvatar? = rootView.findViewById(PrimaryViewIds.layout_avatars)
        var countryText: UiKitEmojiconTextView? = rootView.findViewById(PrimaryViewIds.tv_country)
        var ivGameType: ImageView = rootView.findViewById(PrimaryViewIds.iv_game_type)
        var tvGameName: TextView = rootView.findViewById(PrimaryViewIds.tv_game_name)
        var typeIcon: ImageView = rootView.findViewById(PrimaryViewIds.iv_type_icon)
        var tvMyRoom: TextView = rootView.findViewById(PrimaryViewIds.tv_my_room)

        // 底部bar
        var nameplateIcon: ImageView = rootView.findViewById(PrimaryViewIds.iv_nameplate)
        var familyIcon: ImageView = rootView.findViewById(PrimaryViewIds.iv_family_level)
        var nameplatesText: TextView = rootView.findViewById(PrimaryViewIds.tv_nameplates)

        var giftPkLayout: ConstraintLayout = rootView.findViewById(PrimaryViewIds.cl_nameplates)

        var gpkFlagIcon: ImageView = rootView.findViewById(PrimaryViewIds.iv_gpk_flag)
    }

    /**
     * Holder for the single ad banner row, view type 1.
     */
    class BannerHolder(var binding: ItemRoomListBannerBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for the single pre-heat banner row, view type 3.
     */
    class PreHeatActivityHolder(var binding: ItemRoomListPreheatActivityBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for the single rank banner row, view type 6.
     */
    class RankListBannerHolder(var binding: ItemRoomListRankBannerBinding) :
        RecyclerView.ViewHolder(binding.root)

}
