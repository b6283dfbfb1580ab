/*
 * Drives a RecyclerView list of public rooms. The list mixes ordinary room cards with at most one
 * ad banner item (itemViewType 1) and one preheat activity item (itemViewType 3). Both special
 * items live in the same roomList as the rooms. The insert methods remember each special item and
 * its target position in the inherited featuredRoom/style and bannerRoom/totalCount fields, so
 * replaceRoomList can put them back after swapping in a new room list. onCreateViewHolder picks a
 * holder from those same viewType values, and onBindViewHolder sends each holder type to its own
 * bind method. Card avatar animations are replayed on attach and stopped on detach, using a path
 * stored in the avatar view's tag.
 */
package com.cydanix.feature.echo.echo_api.adapter

import app.auth5.AuthManager
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.common2.AppState
import com.cydanix.MicContainerViewUtils
import com.cydanix.feature.common.bean.bean.RankListBean
import com.cydanix.feature.common.bean.bean.ad.AdInfo
import com.cydanix.feature.common.bean.bean.liveroom.PublicRoomListData
import com.cydanix.feature.common.bean.bean.preheat.PreHeatActivityBean
import com.cydanix.feature.echo.echo_api.databinding.ItemRoomListBannerBinding
import com.cydanix.feature.echo.echo_api.databinding.ItemRoomListPreheatActivityBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.view.TagLayout
import com.alrivio.core.uikit.view.UiKitAvatarView
import com.alrivio.core.uikit.view.stateview.StateConstraintLayout
import com.alrivio.core.uikit.view.stateview.StateTextView
import app.config2.ConfigManager
import app.util5.dpToPx
import echo.R
import app.gift8.GiftResourceUtil
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.router2.Router
import app.text.isNullish
import app.date.TimeUtils

class LeagueRoomListStyle1Adapter() : ILeagueRoomListAdapter() {

    /**
     * Single backing list for every row, so adapter positions index it directly; banner and
     * preheat rows occupy real slots here.
     */
    private var roomList: ArrayList<PublicRoomListData> = ArrayList()

    /**
     * Receives the tapped card's data; while null, taps on cards do nothing.
     */
    private var roomClickListener: PreHeatActivityListener? = null

    /**
     * 是否开启列表图片内存优化，由 APM 配置控制，未配置时默认开启
     */
    private val imageMemoryOptimized: Boolean by lazy {
        // Read once, on the first loadImage call, and kept for this adapter's lifetime; later
        // config changes are not picked up.
        val apmConfig = ConfigManager.moduleConfig.get()?.apmConfig
        apmConfig?.is_open_list_image_memory_optimize ?: true
    }

    /**
     * 加载图片
     *
     * @param imageView ImageView
     * @param url String
     * @param width Int 目标宽度
     * @param height Int 目标高度
     * @param circle Boolean 是否圆形
     * @param placeHolder Int 占位图
     * @param cornerRadius Number 圆角
     */
    private fun loadImage(
        imageView: ImageView?,
        url: String?,
        width: Int,
        height: Int,
        circle: Boolean = false,
        @DrawableRes placeHolder: Int = -1,
        cornerRadius: Number? = 0f,
    ) {
        // The sized path passes the target width and height to the loader. The fallback path
        // ignores width and height. A null cornerRadius becomes 0f on both paths.
        if (imageMemoryOptimized) {
            ImageLoader.loadUrlSizedWithDefaults(
                imageView = imageView,
                url = url,
                overrideWidth = width,
                overrideHeight = height,
                placeHolder = placeHolder,
                isCircle = circle,
                corner = cornerRadius ?: 0f,
                isOptimizeMemory = true
            )
        } else {
            ImageLoader.loadUrlWithDefaults(imageView, url, placeHolder, circle, cornerRadius ?: 0f)
        }
    }

    /**
     * Looks up all card views once per inflated view, so rebinding on recycle costs no further
     * lookups.
     */
    class LeagueRoomListStyle1ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var rootLayout = view.findViewById<StateConstraintLayout>(R.id.rootLayout)

        val backgroundImage = view.findViewById<ImageView>(R.id.backgroundImage)
        val avatarView = view.findViewById<UiKitAvatarView>(R.id.avatarView)
        val titleText = view.findViewById<TextView>(R.id.titleText)
        val ageBadge = view.findViewById<StateTextView>(R.id.ageBadge)
        val nicknameText = view.findViewById<TextView>(R.id.nicknameText)

        val leaderAvatarImage = view.findViewById<ImageView>(R.id.leaderAvatarImage)
        val leaderNameText = view.findViewById<TextView>(R.id.leaderNameText)

        // 群主信息行
        val onlineAvatarsRow = view.findViewById<LinearLayout>(R.id.onlineAvatarsRow)
        // 在线头像与直播数量行
        val liveCountRow = view.findViewById<LinearLayout>(R.id.liveCountRow)
        // 5个在线头像槽位
        val avatarSlot1 = view.findViewById<ImageView>(R.id.avatarSlot1)
        val avatarSlot2 = view.findViewById<ImageView>(R.id.avatarSlot2)
        val avatarSlot3 = view.findViewById<ImageView>(R.id.avatarSlot3)
        val avatarSlot4 = view.findViewById<ImageView>(R.id.avatarSlot4)
        val avatarSlot5 = view.findViewById<ImageView>(R.id.avatarSlot5)
        // 直播数量文本
        val liveCountText = view.findViewById<TextView>(R.id.liveCountText)
        //我的房间标记
        val myRoomText = view.findViewById<TextView>(R.id.myRoomText)

        // 家族战力等级铭牌
        val nameplateImage = view.findViewById<ImageView>(R.id.nameplateImage)
        // 家族等级图标
        val familyLevelIcon = view.findViewById<ImageView>(R.id.familyLevelIcon)
        // 勋章昵称文本
        val nameplateText = view.findViewById<TextView>(R.id.nameplateText)
        // 勋章昵称容器
        val nameplateContainer = view.findViewById<ConstraintLayout>(R.id.nameplateContainer)
        var levelBadge = view.findViewById<StateTextView>(R.id.levelBadge)
        var fireIcon = view.findViewById<ImageView>(R.id.fireIcon)
        var roomTypeTag = view.findViewById<TagLayout>(R.id.roomTypeTag)
    }

    /**
     * Holder for the ad banner row, created for viewType 1.
     */
    class BannerHolder(var binding: ItemRoomListBannerBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for the preheat activity row, created for viewType 3.
     */
    class PreHeatActivityHolder(var binding: ItemRoomListPreheatActivityBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun addPreHeatItem(bean: PreHeatActivityBean) {

    }

    /**
     * Builds a fresh type-3 item and keeps it in bannerRoom even when the list is empty. It then
     * removes the first existing type-3 row before choosing the slot, so the index is computed on
     * the shortened list. Example: 10 rows and position 4 gives slot 4; 3 rows and position 4
     * gives slot 3, an append; an empty list gives 0.
     */
    override fun insertPreHeatItems(list: List<PreHeatActivityBean>?, position: Int, isRefresh: Boolean) {
        val topData = PublicRoomListData()
        topData.preheatActivities = list
        topData.itemViewType = 3
        bannerRoom = topData
        val index = roomList.indexOfFirst { it.itemViewType == 3 } // 查找是否已有预热活动项
        if (index != -1) {
            roomList.removeAt(index)
        }//移除已有预热活动项
        // Saved so that replaceRoomList can reinsert the item at the same requested position.
        totalCount = position
        val pos = if (roomList.size > position) {
            position
        } else {
            if (roomList.isEmpty()) 0 else roomList.size
        }
        // A null or empty list only removes the old row, which makes this call double as a clear.
        if (!list.isNullOrEmpty()) {
            roomList.add(pos, topData) // 插入预热活动 Banner
        }
        // replaceRoomList passes false here and then notifies once itself, avoiding repeated full
        // refreshes.
        if (isRefresh) {
            notifyDataSetChanged()
        }
    }

    /**
     * Hands the item's activity list to the banner widget; the position must point at a type-3
     * row.
     */
    private fun bindPreheatHolder(position: Int, holder: PreHeatActivityHolder) {
        val data = roomList[position]
        val items = data.preheatActivities
        holder.binding.preheatBanner.bindData(items)
    }

    /**
     * Same remove-then-insert logic as insertPreHeatItems, but for the type-1 ad row, with its
     * position saved in style. An empty list removes the existing ad row and adds nothing.
     */
    override fun insertAdItems(list: List<AdInfo>, position: Int, isRefresh: Boolean) {

        val topData = PublicRoomListData()
        topData.apply {
            ads = list
            itemViewType = 1
        }
        featuredRoom = topData
        val index = roomList.indexOfFirst { it.itemViewType == 1 } // 查找是否已有广告项
        if (index != -1) {
            roomList.removeAt(index)
        }//移除已有广告
        style = position
        val pos = if (roomList.size > position) {
            position
        } else {
            if (roomList.isEmpty()) 0 else roomList.size
        }
        if (!list.isNullOrEmpty()) {
            roomList.add(pos, topData) // 插入 Banner
        }
        if (isRefresh) {
            notifyDataSetChanged()
        }
    }

    /**
     * 替换整个列表，并重新插入已有的广告项与预热活动项
     * @param data List<PublicRoomListData>
     */
    override fun replaceRoomList(data: List<PublicRoomListData>?) {
        // Null input leaves the current rows untouched. Ads are reinserted before the preheat
        // item, so the ad row shifts later indices. Example: 10 rooms, style 2, totalCount 5: the
        // ad lands at index 2, then the preheat item goes to index 5, just before the fifth
        // original room.
        if (data != null) {
            roomList.clear()
            roomList.addAll(data)
            featuredRoom?.ads?.let {
                insertAdItems(it, style, false)
            }
            bannerRoom?.preheatActivities?.let {
                insertPreHeatItems(it, totalCount, false)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Appends after the existing rows, including any banner rows, without clearing or reinserting
     * anything.
     */
    override fun setRoomList(data: List<PublicRoomListData>?) {
        if (data != null) {
            roomList.addAll(data)
            notifyDataSetChanged()
        }
    }

    /**
     * Returns the internal list itself, so callers see later changes, and a caller's mutations
     * change the adapter without any notification.
     */
    override fun getRoomList(): List<PublicRoomListData>? {
        return roomList
    }

    override fun setRoomClickListener(listener: PreHeatActivityListener?) {
        roomClickListener = listener
    }

    override fun insertRankData(rankList: RankListBean?, index: Int, isRefresh: Boolean) {

    }

    override fun getItemCount(): Int {
        return roomList.size
    }

    /**
     * Holder types not listed here are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {

            is BannerHolder -> {
                bindBannerHolder(position, holder)
            }

            is PreHeatActivityHolder -> {
                bindPreheatHolder(position, holder)
            }

            is LeagueRoomListStyle1ViewHolder -> {
                bindRoomHolder(position, holder)
            }

        }
    }

    /**
     * Type 1 and type 3 bindings are inflated with no parent. The card passes the parent with
     * attachToRoot false, so its XML layout params are resolved against the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                var binding = ItemRoomListBannerBinding.inflate(LayoutInflater.from(parent.context), null, false)
                BannerHolder(binding)
            }

            3 -> {
                var binding = ItemRoomListPreheatActivityBinding.inflate(LayoutInflater.from(parent.context), null, false)

                PreHeatActivityHolder(binding)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_public_room_profile_style_new_1, parent, false)
                LeagueRoomListStyle1ViewHolder(view)
            }
        }
    }

    /**
     * onViewAttachedToWindow - View 进入可视区时，恢复头像动画
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // adapterPosition can be -1 or stale while the adapter is updating, hence the bounds check
        // before indexing.
        val position = holder.adapterPosition
        if (position !in roomList.indices) return
        if (holder is LeagueRoomListStyle1ViewHolder) {
            val data = roomList[position]
            // Uses the same guest-first, then leader choice as bindRoomHolder, so the replayed
            // avatar matches the bound one.
            val user = data.ext?.guest_female ?: data.ext?.leader
            // 绑定时记录在 tag 中的 svgaPath
            val svgaPath = holder.avatarView?.getTag() as? String
            // Cards bound without a user have a null tag and get no animation replay.
            if (!svgaPath.isNullOrEmpty()) {
                holder.avatarView?.showAvatarWithPath(user?.avatar_url, svgaPath)
            }
        }
    }

    /**
     * onViewDetachedFromWindow - View 离开可视区时，停止头像动画
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is LeagueRoomListStyle1ViewHolder) {
            // Pairs with onViewAttachedToWindow; the effect is stopped off screen and restarted
            // when the card returns.
            holder.avatarView?.stopAvatarEffect()
        }
    }

    /**
     * Binds the ad list to the banner widget and pins its indicator to the bottom centre on every
     * bind.
     */
    private fun bindBannerHolder(position: Int, holder: BannerHolder) {
        val data = roomList[position]
        val items = data.ads
        holder.binding.banner.bindData(items)
        // 指示器底部居中
        holder.binding.banner.setIndicatorLayoutGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
    }


    /**
     * Each branch below sets both the shown and hidden state of its views, because recycled
     * holders keep whatever the previous room left behind.
     */
    private fun bindRoomHolder(position: Int, holder: LeagueRoomListStyle1ViewHolder) {
        val data = roomList[position]

        holder.apply {
            titleText.setText(data.title_theme)
            val user = data.ext?.guest_female ?: data.ext?.leader
            // The guest_female entry takes priority over the leader; only when both are missing
            // does the placeholder appear.
            if (user == null) {
                // 没有嘉宾和群主 → 显示默认头像与占位昵称
                avatarView?.staticAvatarView?.setImageResource(R.drawable.ic_avatar_static)
                // Clearing the tag stops onViewAttachedToWindow from replaying a previous room's
                // frame animation.
                avatarView?.setTag(null)

                ageBadge?.visibility = View.GONE
                nicknameText?.text = LocaleManager.getString2(R.string.private_room_nick_name)
                nicknameText?.setTextColor(Color.parseColor("#4d000000"))

            } else {
                // 有嘉宾或群主 → 通过 SVGA 显示头像框 + 头像图
                avatarView.setPadding(dpToPx(0), dpToPx(0))
                avatarView.setMargin(dpToPx(4), 0)

                avatarView.showStaticAvatarAsDefault(true)
                // The frame always comes from the leader's avatar_frame, even when the avatar
                // shown belongs to the guest.
                val svgaPath = GiftResourceUtil.getSvgaPath(AppState.context, data.ext?.leader?.avatar_frame)
                // 记录 svgaPath，View 重新进入可视区时使用
                avatarView.setTag(svgaPath)

                avatarView.showAvatarWithPath(
                    avatar = user.avatar_url,
                    svgPath = svgaPath
                )
                ageBadge?.visibility = View.VISIBLE

                // A missing age shows as "0".
                ageBadge?.text = "${user.age ?: 0}"

                // Sex 0 gets the male icon and colours; any other value takes the female style.
                if (user.sex == 0) {
                    val drawable = holder.itemView.context.resources.getDrawable(R.drawable.ic_male_white)
                    val width = drawable.intrinsicWidth
                    val height = drawable.intrinsicHeight
                    drawable.setBounds(0, 0, width, height)   //如果不设置这句图片则不会显示。
                    ageBadge.setCompoundDrawablesRelative(drawable, null, null, null)

                    ageBadge.setNormalBackgroundColor(Color.parseColor("#36C2FF"))
                    ageBadge.setPressedBackgroundColor(Color.parseColor("#36C2FF"))
                } else {
                    val drawable = holder.itemView.context.resources.getDrawable(R.drawable.ic_female_white)
                    val width = drawable.intrinsicWidth
                    val height = drawable.intrinsicHeight
                    drawable.setBounds(0, 0, width, height)   //如果不设置这句图片则不会显示。
                    ageBadge.setCompoundDrawablesRelative(drawable, null, null, null)
                    ageBadge.setNormalBackgroundColor(Color.parseColor("#FF61A1"))
                    ageBadge.setPressedBackgroundColor(Color.parseColor("#FF61A1"))
                }
                nicknameText?.text = user.nickname
                nicknameText?.setTextColor(Color.parseColor("#d9000000"))

            }
        }

        // 背景图
        loadImage(holder.backgroundImage, data.background_url, dpToPx(164), dpToPx(98))

        // mode=22 切换两行显示
        if (data.mode == 22) {
            // mode=22：显示在线头像与直播数量，隐藏群主行
            holder.onlineAvatarsRow?.visibility = View.GONE
            holder.liveCountRow?.visibility = View.VISIBLE
            // 最多显示 5 个在线头像
            bindAvatarRow(holder, data.online_avatar_list)
            // 显示直播数量
            val count = data.live_count ?: 0
            holder.liveCountText?.text = LocaleManager.getFormattedString(R.string
                .common_list_sample,count).toString()
        } else {
            holder.onlineAvatarsRow?.visibility = View.VISIBLE
            holder.liveCountRow?.visibility = View.GONE
            // 正常模式：显示群主
            val leaderAvatar = data.ext?.leader?.avatar_url
            loadImage(holder.leaderAvatarImage, leaderAvatar, dpToPx(18), dpToPx(18), true)
            holder.leaderNameText?.text = data.ext?.leader?.nickname
            // The router returns an untyped result. Anything that is not an Int falls back to
            // resource id 0, and a missing grade is sent as level 0.
            val res = Router.route("/friend/live/get_family_level_res")
                .addParameter("level", data.ext?.family_grade?.grade ?: 0)
                .start()
            holder.familyLevelIcon.setImageResource(res as? Int ?: 0)
            // A missing fighting level defaults to 1. The config map is keyed by the level's
            // string form, so level 3 looks up "3".
            var level = data.ext?.family_grade?.fighting_level ?: 1
            val namePlate =
                ConfigManager.activeConfigPref.get()?.family_app_config?.family_fighting_level_res?.get(
                    level.toString()
                )?.name_plate
            val namePlateAr =
                ConfigManager.activeConfigPref.get()?.family_app_config?.family_fighting_level_res?.get(
                    level.toString()
                )?.name_plate_ar
            // RTL layouts use the name_plate_ar image; all other layouts use name_plate.
            if (LocaleManager.isRtlLayout) {
                loadImage(holder.nameplateImage, namePlateAr, dpToPx(53), dpToPx(12))

            } else {
                loadImage(holder.nameplateImage, namePlate, dpToPx(53), dpToPx(12))

            }
            // 勋章昵称：非空显示，空则隐藏
            val nameplates = data.ext?.nameplates ?: ""
            if (!nameplates.isNullish()) {
                holder.nameplateContainer.visibility = View.VISIBLE
                holder.nameplateText.text = nameplates
            } else {
                holder.nameplateContainer.visibility = View.GONE
            }
        }

        // mode==22 时不显示“我的房间”标记，否则群主是自己时显示
        val userId = AuthManager.memberManager.getMember().member_id
        val isMode22 = data.mode == 22
        if (isMode22 || data.ext?.leader?.member_id.toString() != userId) {
            MicContainerViewUtils.hide(holder.myRoomText)
        } else {
            MicContainerViewUtils.show(holder.myRoomText)
        }

        if (data.room_exp != null) {
            // The level badge shows only for a level above 0; for example, level 3 reads "Lv.3".
            if ((data.room_exp?.current_level ?: 0L) > 0L) {
                holder.levelBadge.text = "Lv." + (data.room_exp?.current_level ?: 0L)

                // parseColor throws on a null or malformed icon_color. The exception is swallowed,
                // and the badge keeps whatever background it already had.
                try {
                    holder.levelBadge.setNormalBackgroundColor(Color.parseColor(data.room_exp?.icon_color))
                    holder.levelBadge.setPressedBackgroundColor(Color.parseColor(data.room_exp?.icon_color))
                } catch (e: Throwable) {
                }


                MicContainerViewUtils.setLevelStyle(holder.levelBadge)
                MicContainerViewUtils.show(holder.levelBadge)
            } else {
                MicContainerViewUtils.hide(holder.levelBadge)
            }

        } else {

            MicContainerViewUtils.hide(holder.levelBadge)
        }

        // heat_deadline is compared in seconds, so the millisecond clock is divided by 1000. The
        // room counts as hot only while the deadline is still ahead; a missing deadline means not
        // hot.
        val isHot = (data.ext?.heat_room_info?.heat_deadline ?: 0L) > TimeUtils.currentTimeMillis() / 1000
        if (isHot) {
            MicContainerViewUtils.show(holder.fireIcon)

        } else {
            MicContainerViewUtils.hide(holder.fireIcon)
        }

        // 点击事件
        holder.rootLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                roomClickListener?.onPublicRoomDataChanged(data)
            }

        })

        // 房类型标签
        if (data.room_mark == 2) {
            holder.roomTypeTag.setText(LocaleManager.getString2(R.string.gaming_mode_game_hint))
            holder.roomTypeTag.setIcon(R.drawable.ic_room_type_eating_chicken)
            holder.roomTypeTag.setBackgroundColor(Color.parseColor("#3300CC"))

            MicContainerViewUtils.show(holder.roomTypeTag)
        } else {
            MicContainerViewUtils.hide(holder.roomTypeTag)
        }
    }

    /**
     * 绑定固定 5 个头像槽位
     * 有头像时显示，无头像时隐藏
     */
    private fun bindAvatarRow(holder: LeagueRoomListStyle1ViewHolder, avatarList: List<String>?) {
        val imageViews = listOf(
            holder.avatarSlot1,
            holder.avatarSlot2,
            holder.avatarSlot3,
            holder.avatarSlot4,
            holder.avatarSlot5
        )

        imageViews.forEachIndexed { index, imageView ->
            val avatarUrl = avatarList?.getOrNull(index)
            if (avatarUrl.isNullish()) {
                // 没有头像，隐藏
                imageView?.visibility = View.GONE
            } else {
                // 有头像，显示
                imageView?.visibility = View.VISIBLE
            }
            // Runs for hidden slots too, passing their null or nullish url to the loader.
            loadImage(imageView, avatarUrl, dpToPx(20), dpToPx(20), true)
        }
    }

}
