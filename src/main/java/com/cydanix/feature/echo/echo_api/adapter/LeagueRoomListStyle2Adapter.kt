/*
 * Adapter for a room list that stores every row in one list and chooses the layout of each row
 * from its itemViewType: 1 is an ad banner, 3 is a preheat banner, and any other value is a room
 * card. Each banner is kept as a single entry whose data and requested position are saved in the
 * inherited fields featuredRoom/pageIndex and bannerRoom/totalCount. replaceRoomList uses those
 * saved values to insert the banners again after the rooms are swapped out. Room cards are bound
 * from the room's ext data and the app configuration. Attach and detach restart or stop the SVGA
 * and avatar effects, reading the decoration path that binding left in the avatar view's tag.
 */
package com.cydanix.feature.echo.echo_api.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import app.common2.AppState
import app.date.TimeUtils
import app.util5.dpToPx
import app.gift3.showSvgaEffectOrFallback
import app.gift8.GiftResourceUtil
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.router2.Router
import app.text.isNullish
import app.config2.ConfigManager
import app.uikit.AvatarResources
import com.cydanix.ViewUtils
import com.cydanix.feature.common.bean.bean.RankListBean
import com.cydanix.feature.common.bean.bean.ad.AdInfo
import com.cydanix.feature.common.bean.bean.liveroom.PublicRoomListData
import com.cydanix.feature.common.bean.bean.preheat.PreHeatActivityBean
import com.cydanix.feature.echo.echo_api.databinding.ItemRoomListBannerBinding
import com.cydanix.feature.echo.echo_api.databinding.ItemRoomListPreheatActivityBinding
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.view.TagLayout
import com.alrivio.core.uikit.view.UiKitAvatarView
import com.alrivio.core.uikit.view.UiKitSVGAImageView
import com.alrivio.core.uikit.view.stateview.StateConstraintLayout
import com.alrivio.core.uikit.view.stateview.StateLinearLayout
import com.alrivio.core.uikit.view.stateview.StateTextView
import com.alrivio.feature.config.bean.AppConfiguration
import echo.DrawableIds
import echo.LayoutIds
import echo.PrimaryViewIds
import echo.StringIds

/**
 * 联盟房间列表：样式2
 */
class LeagueRoomListStyle2Adapter : ILeagueRoomListAdapter() {
    
    // 核心成员变量
    private val roomList: ArrayList<PublicRoomListData> = arrayListOf()
    /**
     * Receives the clicked room through onPublicRoomDataChanged and is set by
     * setRoomClickListener; while it is null, taps on a card do nothing.
     */
    private var listener: PreHeatActivityListener? = null
    
    // 当前登录用户
    var currentMember: Member = AuthManager.getMemberManager().getCurrentMember()
    
    /**
     * 列表图片内存优化开关，配置缺失时默认开启
     */
    private val isMemoryOptimizeEnabled: Boolean by lazy {
        // Because of lazy, the configuration is read only on the first image load and later
        // changes are not seen; a missing or non-AppConfiguration config gives true.
        val config = ConfigManager.getModuleConfig().get() as? AppConfiguration
        config?.apmConfig?.is_open_list_image_memory_optimize ?: true
    }

    // 获取指定位置的房间数据
    private fun getRoomAt(position: Int): PublicRoomListData {
        // Throws for a position outside roomList; getItemViewType depends on it, so positions must
        // come from the current list.
        return roomList[position]
    }

    // 通用图片加载，自动应用内存优化参数
    private fun loadImage(
        imageView: ImageView,
        url: String?,
        widthPx: Int,
        heightPx: Int,
        circleCrop: Boolean = false,
        @DrawableRes placeHolderRes: Int = -1,
        cornerRadiusPx: Number = 0f
    ) {
        // Only the optimized path uses widthPx and heightPx as the decode size; the fallback path
        // ignores them and loads at the view's own size.
        if (isMemoryOptimizeEnabled) {
            ImageLoader.loadUrlSizedWithDefaults(
                imageView = imageView,
                url = url,
                overrideWidth = widthPx,
                overrideHeight = heightPx,
                placeHolder = placeHolderRes,
                isCircle = circleCrop,
                corner = cornerRadiusPx,
                isOptimizeMemory = true
            )
        } else {
            ImageLoader.loadUrlWithDefaults(
                view = imageView,
                url = url,
                placeHolder = placeHolderRes,
                isCircle = circleCrop,
                corner = cornerRadiusPx
            )
        }
    }

    /**
     * 房间列表项ViewHolder：缓存子控件引用
     */
    class LeagueRoomListStyle2ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder. Holders are reused across rows, so the binding code
         * sets both the shown and hidden state of every view it changes.
         */
        val rootLayout = itemView.findViewById<StateConstraintLayout>(PrimaryViewIds.rootLayout)
        val statusSvga = itemView.findViewById<UiKitSVGAImageView>(PrimaryViewIds.statusSvga)
        val ivRoomAvatar = itemView.findViewById<UiKitAvatarView>(PrimaryViewIds.ivRoomAvatar)
        val titleView = itemView.findViewById<TextView>(PrimaryViewIds.titleView)
        val ageTag = itemView.findViewById<StateTextView>(PrimaryViewIds.ageTag)
        val nicknameView = itemView.findViewById<TextView>(PrimaryViewIds.nicknameView)
        val avatarImage = itemView.findViewById<ImageView>(PrimaryViewIds.avatarImage)
        val familyNameView = itemView.findViewById<TextView>(PrimaryViewIds.familyNameView)
        val llLocationCity = itemView.findViewById<StateLinearLayout>(PrimaryViewIds.llLocationCity)
        val cityView = itemView.findViewById<TextView>(PrimaryViewIds.cityView)
        val gradeIcon = itemView.findViewById<ImageView>(PrimaryViewIds.gradeIcon)
        val fightingLevelIcon = itemView.findViewById<ImageView>(PrimaryViewIds.fightingLevelIcon)
        val nameplateView = itemView.findViewById<TextView>(PrimaryViewIds.nameplateView)
        val nameplateLayout = itemView.findViewById<ConstraintLayout>(PrimaryViewIds.nameplateLayout)
        val stvLevel = itemView.findViewById<StateTextView>(PrimaryViewIds.stvLevel)
        val ivFire = itemView.findViewById<ImageView>(PrimaryViewIds.ivFire)
        val tvRoomType = itemView.findViewById<TagLayout>(PrimaryViewIds.tvRoomType)
    }

    // 插入单个广告Item到固定位置，自动处理重复广告
    override fun insertAdItems(list: List<AdInfo>, insertIndex: Int, notify: Boolean) {
        // The ad row is a bare PublicRoomListData that carries only the ads and view type 1.
        val adData = PublicRoomListData().apply {
            ads = list
            itemViewType = 1
        }
        // Saved even when list is empty, so replaceRoomList replays this call with the same ads.
        featuredRoom = adData
        // 删除已存在的广告Item
        var existingAdIndex = -1
        // Removes only the first type-1 entry, which keeps a single ad row as long as ad rows are
        // added only here.
        for (i in roomList.indices) {
            if (roomList[i].itemViewType == 1) {
                existingAdIndex = i
                break
            }
        }
        if (existingAdIndex != -1) {
            roomList.removeAt(existingAdIndex)
        }
        // Stores the requested index before clamping, so a replay uses the caller's original
        // position rather than the clamped one.
        pageIndex = insertIndex
        // 校验插入位置合法性
        var safeInsertIndex = insertIndex
        // Clamps to an append: with 3 rows and insertIndex 5 the ad goes to index 3, and with 0
        // rows it goes to index 0.
        if (roomList.size <= safeInsertIndex) {
            safeInsertIndex = if (roomList.isEmpty()) 0 else roomList.size
        }
        // 插入广告Item到列表
        if (list.isNotEmpty()) {
            roomList.add(safeInsertIndex, adData)
        }
        // replaceRoomList passes false so all of its changes are covered by one refresh.
        if (notify) {
            notifyDataSetChanged()
        }
    }

    // 追加房间列表数据
    override fun setRoomList(tPublicRoomListData: List<PublicRoomListData>?) {
        // Appends without clearing and leaves existing banner rows at their indices; a null list
        // changes nothing and triggers no refresh.
        tPublicRoomListData?.let {
            roomList.addAll(it)
            notifyDataSetChanged()
        }
    }

    // 插入预热活动Item到固定位置，自动处理重复预热Banner
    override fun insertPreHeatItems(
        preheatActivities: List<PreHeatActivityBean>?,
        insertIndex: Int,
        notify: Boolean
    ) {
        // 创建预热Banner数据对象
        val bannerData = PublicRoomListData().apply {
            // The preheat row carries only the activities and view type 3, which selects
            // PreHeatActivityHolder.
            this.preheatActivities = preheatActivities
            this.itemViewType = 3
        }
        // Saved even when the activities are null or empty, so replaceRoomList can replay this
        // call.
        bannerRoom = bannerData
        // 删除已存在的预热Banner
        var existingBannerIndex = -1
        for (i in roomList.indices) {
            if (roomList[i].itemViewType == 3) {
                existingBannerIndex = i
                break
            }
        }
        if (existingBannerIndex != -1) {
            roomList.removeAt(existingBannerIndex)
        }
        // The requested index is stored unclamped in totalCount for replays, in the same way
        // pageIndex is for ads.
        totalCount = insertIndex
        // 校验插入位置合法性
        var safeInsertIndex = insertIndex
        if (roomList.size <= safeInsertIndex) {
            safeInsertIndex = if (roomList.isEmpty()) 0 else roomList.size
        }
        // 插入预热Banner到列表
        if (preheatActivities != null && preheatActivities.isNotEmpty()) {
            roomList.add(safeInsertIndex, bannerData)
        }
        if (notify) {
            notifyDataSetChanged()
        }
    }

    // 排行数据：此样式不处理
    override fun insertRankData(tRankListData: RankListBean?, insertIndex: Int, notify: Boolean) {
    }

    // 获取列表Item总数
    override fun getItemCount(): Int {
        return roomList.size
    }

    // 获取指定position的Item类型，类型=itemViewType
    override fun getItemViewType(position: Int): Int {
        // The value returned here is the viewType passed to onCreateViewHolder, so a row's
        // itemViewType fixes which holder and bind method it gets.
        return getRoomAt(position).itemViewType
    }

    // 当前列表数据
    override fun getRoomList(): List<PublicRoomListData>? {
        // Returns the backing list itself, so changes made through it alter the adapter's rows
        // without any notify call.
        return roomList
    }

    /**
     * 绑定房间列表项数据
     */
    @SuppressLint("SetTextI18n")
    private fun bindRoomViewHolder(position: Int, holder: LeagueRoomListStyle2ViewHolder) {
        val room = roomList[position]

        // 1. 绑定直播状态SVGA
        holder.statusSvga?.showSvgaEffectOrFallback("live_status_pink.svga", AvatarResources.liveStatusFallback, null)
        holder.statusSvga?.setmLoops(-1)

        // 2. 绑定房间标题
        holder.titleView.text = room.title_theme

        // 3. 绑定嘉宾信息，无嘉宾时取房主
        val guest = room.ext?.guest_female ?: room.ext?.leader
        if (guest != null) {
            // Padding is reset to 0 first, so a recycled holder does not keep the 2dp padding of a
            // row without a frame.
            holder.ivRoomAvatar.setPadding(dpToPx(0), dpToPx(0))
            holder.ivRoomAvatar.showStaticAvatarAsDefault(true)

            // 房主头像框
            val avatarFrame = room.ext?.leader?.avatar_frame
            // The frame always comes from the leader, even when the avatar shown belongs to
            // guest_female.
            val decorationUrl = GiftResourceUtil.getSvgaPath(AppState.getContext(), avatarFrame)

            // A row with a frame gets a 9dp margin; a row without one gets 2dp padding, no margin
            // and the static border.
            if (!decorationUrl.isNullOrEmpty()) {
                holder.ivRoomAvatar?.setMargin(dpToPx(9), 0)
            } else {
                holder.ivRoomAvatar?.setPadding(dpToPx(2), dpToPx(2))
                holder.ivRoomAvatar?.setMargin(dpToPx(0), 0)
                holder.ivRoomAvatar?.setStaticAvatarBorder()
            }
            // Kept so onViewAttachedToWindow can call showAvatarWithPath again without recomputing
            // it; the empty-seat branch sets it to null.
            holder.ivRoomAvatar.tag = decorationUrl
            holder.ivRoomAvatar.showAvatarWithPath(guest.avatar_url, decorationUrl)

            // 年龄标签
            holder.ageTag?.visibility = View.VISIBLE
            // A missing age is shown as "0"; the fractional part, if any, is dropped by toInt.
            val age = guest.age ?: 0
            holder.ageTag?.text = age.toInt().toString()

            // 性别配色和图标
            if (guest.sex == 0) {
                val drawable = holder.itemView.context.resources.getDrawable(DrawableIds.icGenderMale).apply {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }
                holder.ageTag.setCompoundDrawablesRelative(drawable, null, null, null)
                holder.ageTag.setNormalBackgroundColor(Color.parseColor("#36C2FF"))
                holder.ageTag.setPressedBackgroundColor(Color.parseColor("#36C2FF"))
            } else {
                val drawable = holder.itemView.context.resources.getDrawable(DrawableIds.icGenderFemale).apply {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }
                holder.ageTag.setCompoundDrawablesRelative(drawable, null, null, null)
                holder.ageTag.setNormalBackgroundColor(Color.parseColor("#FF61A1"))
                holder.ageTag.setPressedBackgroundColor(Color.parseColor("#FF61A1"))
            }

            // 昵称颜色（区分空/非空）
            holder.nicknameView?.text = guest.nickname
            // The guest name uses a darker color than the "no guest" text at 289, so an empty seat
            // reads as muted.
            holder.nicknameView?.setTextColor(Color.parseColor("#d9000000"))
        } else {
            // Only the static image is replaced here; any padding or margin set by a previous
            // guest row stays.
            holder.ivRoomAvatar?.staticAvatarView?.setImageResource(DrawableIds.emptySeatAvatar)
            holder.ivRoomAvatar?.tag = null
            holder.ageTag?.visibility = View.GONE
            holder.nicknameView?.text = LocaleManager.getString2(StringIds.noGuest)
            holder.nicknameView?.setTextColor(Color.parseColor("#4d000000"))
        }

        // 4. 绑定房主头像
        val familyAvatarUrl = room.ext?.leader?.avatar_url
        // The leader avatar is always loaded as an 18dp circle with the default placeholder of -1.
        loadImage(holder.avatarImage, familyAvatarUrl, dpToPx(18), dpToPx(18), true)

        // 5. 绑定房主昵称
        holder.familyNameView?.let {
            val familyNamePrefix = LocaleManager.getString2(StringIds.leaderLabel)
            // A missing nickname leaves the localized prefix followed by an empty name.
            val familyLeaderNickName = room.ext?.leader?.nickname ?: ""
            it.text = "$familyNamePrefix：$familyLeaderNickName"
        }

        // 6. 绑定家族等级和战斗力
        val familyGrade = room.ext?.family_grade?.grade ?: 0
        // The router returns the drawable for the family grade, which is shown in
        // fightingLevelIcon; a result that is not an Int becomes 0.
        val fightingLevelDrawableRes = Router.route("/friend/live/get_family_level_res")
            .addParameter("level", familyGrade)
            .build() as? Int ?: 0
        holder.fightingLevelIcon.setImageResource(fightingLevelDrawableRes)

        // The level defaults to 1 and is looked up by its string form, so level 3 reads the "3"
        // entry; a missing entry passes a null URL to loadImage.
        val fightingLevel = room.ext?.family_grade?.fighting_level ?: 1
        val config = ConfigManager.getActiveConfigPref().get() as? AppConfiguration
        val fightingTag = config?.family_app_config?.family_fighting_level_res?.get(fightingLevel.toString())?.name_plate
        val config1 = ConfigManager.getActiveConfigPref().get() as? AppConfiguration
        val fightingTagAr = config1?.family_app_config?.family_fighting_level_res?.get(fightingLevel.toString())?.name_plate_ar
        // RTL layouts load name_plate_ar, and other layouts load name_plate, both at 53x12dp.
        if (LocaleManager.isRtlLayout) {
            loadImage(holder.gradeIcon, fightingTagAr, dpToPx(53), dpToPx(12))
        } else {
            loadImage(holder.gradeIcon, fightingTag, dpToPx(53), dpToPx(12))
        }

        // 7. 绑定铭牌
        val nameplates = room.ext?.nameplates ?: ""
        // When isNullish holds, the whole layout is hidden and the old text is left in place.
        if (nameplates.isNullish()) {
            holder.nameplateLayout.visibility = View.GONE
        } else {
            holder.nameplateLayout.visibility = View.VISIBLE
            holder.nameplateView.text = nameplates
        }

        // 8. 绑定房间点击回调
        holder.rootLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onPublicRoomDataChanged(room)
            }
        })

        // 9. 同城开关打开且当前用户非女性时显示省份
        val config2 = ConfigManager.getModuleConfig().get() as? AppConfiguration
        // The switch defaults to false, and the province is shown only when the switch is on, the
        // current member is not female and a province is present.
        val isCitySwitchOpen = config2?.tt_ab_switch?.same_city_switch ?: false
        if (isCitySwitchOpen && !currentMember.isFemale) {
            val cityName = room.ext?.ip_location?.province
            if (!cityName.isNullish()) {
                ViewUtils.show(holder.llLocationCity)
                holder.cityView.text = cityName
            } else {
                ViewUtils.hide(holder.llLocationCity)
            }
        } else {
            ViewUtils.hide(holder.llLocationCity)
        }

        // 10. 房间等级
        val roomLevel = room.room_exp?.current_level ?: 0L
        // A level of 0 or a missing room_exp hides the label.
        if (roomLevel > 0) {
            holder.stvLevel.text = "Lv.$roomLevel"
            // Any failure while applying icon_color is swallowed; the label is still shown, with
            // the background it had before.
            try {
                val tagBean = room.room_exp
                if (tagBean != null) {
                    holder.stvLevel.setNormalBackgroundColor(Color.parseColor(tagBean.icon_color))
                    holder.stvLevel.setPressedBackgroundColor(Color.parseColor(tagBean.icon_color))
                    ViewUtils.refreshTextStyle(holder.stvLevel)
                }
            } catch (e: Throwable) {
            }
            ViewUtils.show(holder.stvLevel)
        } else {
            ViewUtils.hide(holder.stvLevel)
        }

        // 11. 加热未过期时显示火焰图标
        val heatDeadline = room.ext?.heat_room_info?.heat_deadline ?: 0L
        // heat_deadline is compared in seconds: with a deadline of 1000 and a current time of
        // 999500 ms, which is 999 s, the fire icon is shown.
        if (heatDeadline > TimeUtils.currentTimeMillis() / 1000) {
            ViewUtils.show(holder.ivFire)
        } else {
            ViewUtils.hide(holder.ivFire)
        }

        // 12. 房间类型标签
        if (room.room_mark == 2) {
            holder.tvRoomType.setText(LocaleManager.getString2(StringIds.roomTypeLabel))
            holder.tvRoomType.setIcon(DrawableIds.icRoomType)
            holder.tvRoomType.setBackgroundColor(Color.parseColor("#3300CC"))
            ViewUtils.show(holder.tvRoomType)
        } else {
            ViewUtils.hide(holder.tvRoomType)
        }
    }

    /**
     * 预热Banner ViewHolder
     */
    class PreHeatActivityHolder(val binding: ItemRoomListPreheatActivityBinding) : 
        RecyclerView.ViewHolder(binding.root)

    /**
     * 广告Banner ViewHolder
     */
    class BannerHolder(val binding: ItemRoomListBannerBinding) : 
        RecyclerView.ViewHolder(binding.root)

    /**
     * 绑定广告Banner数据
     */
    private fun bindBanner(position: Int, holder: BannerHolder) {
        val room = roomList[position]
        val ads = room.ads
        /**
         * The whole ads list goes to the banner view, which handles its own paging.
         */
        holder.binding.banner.bindData(ads)
        /**
         * The indicator gravity is set again on every bind.
         */
        holder.binding.banner.setIndicatorLayoutGravity(81)
    }

    /**
     * 绑定预热Banner数据
     */
    private fun bindPreHeatActivity(position: Int, holder: PreHeatActivityHolder) {
        val room = roomList[position]
        val preheats = room.preheatActivities
        // The preheat banner receives the list stored on the row; it can only be non-empty,
        // because empty lists are never inserted.
        holder.binding.preheatBanner.bindData(preheats)
    }

    // 创建ViewHolder，根据viewType返回不同类型
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The banner layouts are inflated with a null parent, while the room card is inflated
        // against parent with attachToRoot false.
        return when (viewType) {
            1 -> {
                val binding = ItemRoomListBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    null,
                    false
                )
                BannerHolder(binding)
            }
            3 -> {
                val binding = ItemRoomListPreheatActivityBinding.inflate(
                    LayoutInflater.from(parent.context),
                    null,
                    false
                )
                PreHeatActivityHolder(binding)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    LayoutIds.itemLeagueRoomListStyle2,
                    parent,
                    false
                )
                LeagueRoomListStyle2ViewHolder(view)
            }
        }
    }

    // 绑定列表项数据
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        when (holder) {
            is BannerHolder -> bindBanner(position, holder)
            is PreHeatActivityHolder -> bindPreHeatActivity(position, holder)
            is LeagueRoomListStyle2ViewHolder -> bindRoomViewHolder(position, holder)
        }
    }

    // 列表项附加到窗口：恢复Svga动画和头像
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // For banner holders the cast gives null, so the SVGA restart is skipped and the avatar
        // block further down does nothing.
        val style2Holder = holder as? LeagueRoomListStyle2ViewHolder
        style2Holder?.apply {
            statusSvga?.showSvgaEffectOrFallback("live_status_pink.svga", AvatarResources.liveStatusFallback, null)
            statusSvga?.setmLoops(-1)
        }
        
        // adapterPosition can be -1 or stale after a data change, so it is range-checked before
        // roomList is read.
        val position = holder.adapterPosition
        if (position >= 0 && position < roomList.size) {
            val room = roomList[position]
            val guest = room.ext?.guest_female ?: room.ext?.leader
            val tag = style2Holder?.ivRoomAvatar?.tag
            // The avatar is redrawn only when binding stored a non-empty decoration path; the
            // guest is resolved again from the row's current data.
            val decorationUrl = (tag as? String)?.takeIf { it.isNotEmpty() }
            if (decorationUrl != null && style2Holder != null) {
                style2Holder.ivRoomAvatar?.showAvatarWithPath(guest?.avatar_url, decorationUrl)
            }
        }
    }

    // 列表项从窗口分离：停止Svga动画和头像特效
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val style2Holder = holder as? LeagueRoomListStyle2ViewHolder
        // Both effects are stopped on every detach of a room card, in pairs with the restarts in
        // onViewAttachedToWindow.
        style2Holder?.apply { statusSvga?.stopEffect() }
        
        // The avatar effect is stopped whether or not the holder still maps to a valid row.
        style2Holder?.apply { ivRoomAvatar?.stopAvatarEffect() }
    }

    // 替换roomList数据（先清空再添加，避免重复）
    override fun replaceRoomList(list: List<PublicRoomListData>?) {
        // A null list leaves the rows unchanged and sends no refresh.
        list?.let {
            roomList.clear()
            roomList.addAll(it)
            
            // 重新添加广告和预热Banner
            val featured = featuredRoom
            val adList = featured?.ads
            if (adList != null) {
                insertAdItems(adList, pageIndex, false)
            }
            
            // This local name shadows the inherited bannerRoom. The call below sets the inherited
            // field to a new entry with the same activities.
            val bannerRoom = bannerRoom
            val preheatList = bannerRoom?.preheatActivities
            if (preheatList != null) {
                insertPreHeatItems(preheatList, totalCount, false)
            }
            
            // A single refresh covers the clear, the append and both re-inserts, because the
            // inserts above pass notify as false.
            notifyDataSetChanged()
        }
    }

    // 设置房间点击监听器
    override fun setRoomClickListener(h: PreHeatActivityListener?) {
        // Replaces any earlier listener; null turns off click callbacks for every card, because
        // the listener is read at click time.
        listener = h
    }

    // 单个预热活动：此样式不处理
    override fun addPreHeatItem(bean: PreHeatActivityBean) {
    }
}
