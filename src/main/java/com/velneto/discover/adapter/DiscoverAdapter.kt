/*
 * Shows a mixed discover feed (rank banner, section titles, game entries, live rooms, online
 * anchors and moments) from one list of DiscoverBean in a RecyclerView. Outside callers push each
 * section through its own update method; each edits items in place, adds or removes that section's
 * title bean by matching its localized text, usually reorders with DiscoverComparator, and then
 * notifies the RecyclerView. onCreateViewHolder picks a holder class from the bean's itemViewType,
 * and onBindViewHolder sends each holder to the bind method for its class. Attach and detach
 * callbacks restart and stop the SVGA, wave, loop and banner animations as rows enter and leave
 * the window. The rank banner's adapter, its rebind flag and the set of shown moment member ids
 * live in fields shared across these calls.
 */
package com.velneto.discover.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.auth5.AuthManager
import com.com.velneto.discover.databinding.ItemRoomListCpBinding
import com.com.velneto.discover.databinding.ItemRoomListGameBinding
import com.com.velneto.discover.databinding.ItemRoomListLeagueBinding
import com.com.velneto.discover.databinding.ItemViewDiscoverBannerBinding
import com.com.velneto.discover.databinding.ItemViewDiscoverMiningGameBinding
import com.com.velneto.discover.databinding.ItemViewDiscoverMomentBinding
import com.com.velneto.discover.databinding.ItemViewDiscoverOnlineAnchorBinding
import com.com.velneto.discover.databinding.ItemViewGameListItemPopularBinding
import com.com.velneto.game_entry.bean.DiscoverGameBean
import com.com.velneto.game_entry.bean.DiscoverRecentGameBean
import com.com.velneto.game_entry.bean.DiscoverTitleBean
import com.com.velneto.game_entry.bean.TopEnterBean
import com.com.velneto.game_entry.viewholder.CpMatchGameViewHolder
import com.com.velneto.game_entry.viewholder.GameRecentPlayViewHolder
import com.com.velneto.game_entry.viewholder.GameViewHolder
import com.com.velneto.game_entry.viewholder.TitleViewHolder
import com.cydanix.feature.common.bean.bean.liveroom.DiscoverBean
import com.cydanix.feature.common.bean.bean.liveroom.DiscoverLiveRoomBean
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.business.moment.view.MomentCardView
import com.velneto.discover.bean.DiscoverMiningGameBean
import com.velneto.discover.bean.DiscoverMomentBean
import com.velneto.discover.bean.DiscoverOnlineAnchorBean
import com.velneto.discover.bean.RankListBean
import app.common2.AppState
import app.config2.ConfigManager
import app.util5.dpToPx
import app.gift3.showSvgaEffectOrFallback
import app.gift8.GiftResourceUtil
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.log2.LogFacade
import res.DrawableRes
import res.StringRes
import app.text.isNullish
import app.uikit.AvatarResources
import app.wealth.WealthBadgeMapper

/**
 * Every public update method both mutates items and notifies in the same call, so callers must run
 * them on the main thread, as RecyclerView requires for adapter changes.
 */
class DiscoverAdapter : RecyclerView.Adapter<ViewHolder>() {
    /**
     * getItemViewType returns each bean's own itemViewType, so beans must report one of these
     * values for onCreateViewHolder to build the matching holder; any other value falls through to
     * the game live room holder.
     */
    companion object {
        // ViewType常量定义
        private const val VIEW_TYPE_BANNER = 0
        private const val VIEW_TYPE_TITLE = 1
        private const val VIEW_TYPE_GAME = 2
        private const val VIEW_TYPE_CP_LIVE_ROOM = 3
        private const val VIEW_TYPE_LEAGUE_LIVE_ROOM = 4
        private const val VIEW_TYPE_GAME_LIVE_ROOM = 5
        private const val VIEW_TYPE_ANCHOR = 6
        private const val VIEW_TYPE_POPULAR_GAME = 7
        private const val VIEW_TYPE_CP_MATCHING_GAME = 8
        private const val VIEW_TYPE_RECENT_PLAY = 9
        private const val VIEW_TYPE_MOMENT = 10
        private const val VIEW_TYPE_MINING_GAME = 11
    }

    /**
     * Public and reassignable, and getItemList hands out this same instance; each update method
     * edits it in place and notifies afterwards, so code that changes it from outside must also
     * notify the adapter.
     */
    var items = ArrayList<DiscoverBean>()
    private val titleColors =
        listOf("#EE7080", "#FFAA00", "#966DFF")
    private val translucentTitleColors =
        listOf("#1AEE7080", "#1AFFAA00", "#1A966DFF")
    /**
     * Set by updateRankList and cleared in bindBanner once a fresh RankListAdapter is installed;
     * without it a banner that already has an adapter would keep showing the old rank data.
     */
    private var rankBannerNeedsRebind = false
    /**
     * Passed into the game and CP match holders and invoked by popular game rows; while null, taps
     * on those rows do nothing.
     */
    private var gameClickListener: ((TopEnterBean) -> Unit)? = null
    /**
     * Created in bindBanner and reused by the attach and detach callbacks to start and stop rank
     * avatar effects; it stays null until the banner is first bound, so those calls are skipped
     * before then.
     */
    private var rankAdapter: RankListAdapter? = null
    private var liveRoomClickListener: ((DiscoverLiveRoomBean) -> Unit)? = null
    /**
     * The Boolean is true when the avatar itself is tapped and false when the rest of the row is
     * tapped.
     */
    private var anchorClickListener: ((DiscoverOnlineAnchorBean, Boolean) -> Unit)? = null
    /**
     * Evaluated once per adapter on the first image load, so the chosen loading path stays fixed
     * for this adapter's lifetime.
     */
    private val useNewImageLoader: Boolean by lazy { ListImageOptimizeFlag() }

    // 维护已添加动态的 member_id 集合，用于去重
    private val momentMemberIds = HashSet<String>()


    // items排序
    private fun sortItems() {
        // Sorts in place with DiscoverComparator; Kotlin's sortWith on a MutableList is stable, so
        // beans that compare equal keep the order they were added in. Any row may move, which is
        // why callers follow this with notifyDataSetChanged or a range notify.
        items.sortWith(DiscoverComparator<DiscoverBean>())
    }

    /**
     * 是否启用按尺寸加载的图片加载方式，未启用时使用默认加载方式。
     */
    private fun isNewImageLoaderEnabled(): Boolean = useNewImageLoader

    /**
     * Chooses between the sized and the default loader on each call. width and height only reach
     * the sized loader as override dimensions, and the default path ignores them; callers pass dp
     * values already converted with dpToPx, for example 18 dp for leader icons.
     */
    private fun loadImage(
        target: ImageView,
        url: String?,
        width: Int,
        height: Int,
        isCircle: Boolean = false,
        defaultResId: Int = -1,
        cornerRadius: Number = 0f
    ) {
        // The sized path also passes isOptimizeMemory = true, which the default path does not.
        if (isNewImageLoaderEnabled()) {
            ImageLoader.loadUrlSizedWithDefaults(
                target,
                url,
                overrideWidth = width,
                overrideHeight = height,
                placeHolder = defaultResId,
                isCircle = isCircle,
                corner = cornerRadius,
                isOptimizeMemory = true
            )
        } else {
            ImageLoader.loadUrlWithDefaults(
                target,
                url,
                placeHolder = defaultResId,
                isCircle = isCircle,
                corner = cornerRadius,
            )
        }
    }



    /**
     * Writes at info level under a fixed tag; refreshGames is its only caller here.
     */
    private fun logDebug(message: String) {
        Log.i("DiscoverDng", message)
    }
    /**
     * Replaces only the recommended anchor section and leaves every other section in place. A null
     * or empty list returns before anything changes, so the anchors already shown stay on screen.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateDiscovers(discovers: List<DiscoverBean>?) {
        if (discovers.isNullOrEmpty()) {
            return
        }
        // 首先确保推荐标题始终存在
        val existingRecommendTitle = items.firstOrNull { it is DiscoverTitleBean && it.title == LocaleManager.getString2(StringRes.recommendTitle) }
        if (existingRecommendTitle == null) {
            val recommendTitleBean = DiscoverTitleBean().apply {
                title = LocaleManager.getString2(StringRes.recommendTitle)
            }
            // Appended at the end; the sort below decides where it finally sits.
            items.add(recommendTitleBean)
        }
        
        // 去掉之前的推荐数据内容
        items.removeAll { it is DiscoverOnlineAnchorBean }
        // 记录添加前的列表长度
        val startPosition = items.size
        // 获取并校验去重数据
        val filteredDiscovers = discovers
            .distinctBy { item -> 
                when (item) {
                    is DiscoverOnlineAnchorBean -> item.anchor_id
                    else -> item
                }
            }
        // 添加去重后的新数据
        items.addAll(filteredDiscovers)
        // Sorting can move any row, so the whole list is redrawn instead of a range insert at the
        // old end.
        sortItems()
        // 使用 notifyDataSetChanged 来重绘整个列表
        notifyDataSetChanged()
    }

    /**
     * The listener is read when a row is clicked, so setting it after rows are bound still takes
     * effect.
     */
    fun setAnchorClickListener(listener: (DiscoverOnlineAnchorBean, Boolean) -> Unit) {
        this.anchorClickListener = listener
    }

    /**
     * 更新直播房间列表
     * @param dataList 直播间数据列表
     */
    fun updateLiveRooms(dataList: List<DiscoverBean>) {
        // Looks up the online section title by its localized text; the three branches below depend
        // on whether it exists and whether dataList is empty.
        val existingOnlineTitle = items.firstOrNull { it is DiscoverTitleBean && it.title == LocaleManager.getString2(StringRes.onlineTitle) }
        // 1. 如果当前 dataList 为空，删除在线主播标题和直播间数据
        if (dataList.isEmpty()) {
            // An empty dataList removes the online title and then every DiscoverLiveRoomBean,
            // whether CP, league or game room. The full redraw after the sort covers both
            // removals.
            if (existingOnlineTitle != null) {
                val existingOnlineTitlePosition = items.indexOf(existingOnlineTitle)
                items.removeAt(existingOnlineTitlePosition)
                notifyItemRemoved(existingOnlineTitlePosition)
            }

            // 删除所有现有的在线主播数据
            val removedItems = items.filter { it is DiscoverLiveRoomBean }
            items.removeAll(removedItems)
            sortItems()
            // 使用 notifyDataSetChanged 来重绘整个列表
            notifyDataSetChanged()
            return
        }
        // 查找推荐主播标题位置
        val existingRecommendTitle = items.firstOrNull { it is DiscoverTitleBean && it.title == LocaleManager.getString2(StringRes.recommendTitle) }
        // 记录当前列表长度
        val currentSize = items.size

        // 构建需要添加的内容
        val itemsToAdd = mutableListOf<DiscoverBean>()

        // 2. 如果在线主播标题为空，且直播间数据不为空
        if (existingOnlineTitle == null) {
            // 2.1 创建并添加在线主播标题
            val onlineTitleBean = DiscoverTitleBean().apply {
                // No online title yet: the title and all rooms are built as one block so that a
                // single range insert covers them.
                title = LocaleManager.getString2(StringRes.onlineTitle)
            }
            itemsToAdd.add(onlineTitleBean)

            // 添加直播间数据
            itemsToAdd.addAll(dataList)

            // 确定插入位置（在推荐标题之前或列表末尾）
            val insertPosition = existingRecommendTitle?.let { 
                // The block goes in just before the recommend title, which pushes that title down.
                // Example: with [rank, gameTitle, g1, recommendTitle, a1] and two rooms, three
                // rows are inserted at index 3 and notified as range (3, 3).
                items.indexOf(it) 
            } ?: currentSize

            // 只有在有效位置才插入
            if (existingRecommendTitle != null && insertPosition >= 0) {
                // This branch does not sort, so the block keeps the slot it was inserted at.
                items.addAll(insertPosition, itemsToAdd)
                notifyItemRangeInserted(insertPosition, itemsToAdd.size)
            } else {
                // 如果没有推荐标题，直接添加到末尾
                items.addAll(itemsToAdd)
                if (currentSize >= 0) {
                    notifyItemRangeInserted(currentSize, itemsToAdd.size)
                }
            }
            // Returns so the replacement path below runs only when the online title already
            // existed.
            return
        }

        // 3. 替换在线主播下的所有内容

        // 删除所有现有的在线主播数据
        val removedItems = items.filter { it is DiscoverLiveRoomBean }
        // Replacing an existing section drops every old room before the new ones are inserted. The
        // full redraw here covers the removal, because the removed rows need not be contiguous.
        items.removeAll(removedItems)
        notifyDataSetChanged()

        // 重新获取在线主播标题位置（因为删除操作可能改变了位置）

        val onlineTitlePosition = items.indexOf(existingOnlineTitle)

        // 添加新的直播间数据
        itemsToAdd.addAll(dataList)

        // 插入到在线主播标题之后
        items.addAll(onlineTitlePosition + 1, itemsToAdd)
        // The sort runs before the notify, so the range notify reports the slots right after the
        // title even if the sort moved rows.
        sortItems()
        if (onlineTitlePosition >= 0) {
            notifyItemRangeInserted(onlineTitlePosition + 1, itemsToAdd.size)
        }
    }

    /**
     * Builds the banner pager only when it has no adapter yet or when updateRankList has flagged
     * new rank data. Otherwise rebinding leaves the running pager alone, so normal scrolling does
     * not restart it.
     */
    fun bindBanner(holder: BannerViewHolder, item: DiscoverBean, position: Int) {
        if (item !is RankListBean) return
        with(holder.binding) {
            if (viewPager.adapter == null || rankBannerNeedsRebind) {
                // Pauses the current scroll before the adapter is swapped; scrolling restarts from
                // page 0 once the new adapter and its data are set.
                viewPager.pause()
                rankBannerNeedsRebind = false
                rankAdapter = RankListAdapter(holder.context).apply {
                    setOnItemClickListener(RankClick)
                }
                viewPager.adapter = rankAdapter
                // setData runs after the adapter is attached to the pager, with the rank_info of
                // the bean being bound.
                rankAdapter?.setData(item.rank_info)
                viewPager.setPagingEnabled(false)
                viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER)
                viewPager.setTransformer(true)
                viewPager.setItem(0)
                viewPager.startScroll()
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Throws for a position outside items, since getItem indexes the list directly.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.itemViewType
    }

    /**
     * Binds a CP room row from its DiscoverLiveRoomBean and returns without touching the views for
     * any other bean. Every view is set on both branches because holders are recycled and would
     * otherwise keep the previous row's state.
     */
    fun bindCpLiveRoom(
        holder: CPLiveRoomViewHolder?,
        item: DiscoverBean,
        position: Int
    ) {
        if (item !is DiscoverLiveRoomBean) {
            return
        }
        // The pink SVGA effect is started on every bind and set to loop; onViewAttachedToWindow
        // starts it again after the row comes back on screen.
        holder?.binding?.let { binding ->
            binding.svgaImage?.let { svgaImageView ->
                svgaImageView.showSvgaEffectOrFallback("live_status_pink.svga", AvatarResources.pinkStatus, null)
            }
            binding.svgaImage?.setmLoops(-1)
            binding.countText.text = item.titleTheme
            // The guest is preferred and the leader is the fallback; when both are null but the
            // room has its own avatarUrl, the avatar branch still runs with no age or name data.
            val guestFemale = item.ext?.guest_female ?: item.ext?.leader
            if (!item.avatarUrl.isNullOrEmpty() || guestFemale != null) {
                // The padding is reset to 0 before showStaticAvatarAsDefault and then set to 2 dp
                // for the border, so a recycled view never carries over padding from an earlier
                // bind.
                binding.ivRoomAvatar.setPadding(dpToPx(0), dpToPx(0))
                binding.ivRoomAvatar.showStaticAvatarAsDefault(true)
                // 设置静态头像的边框
                binding.ivRoomAvatar.setPadding(dpToPx(2), dpToPx(2))
                binding.ivRoomAvatar.setMargin(dpToPx(0), 0);
                binding.ivRoomAvatar.setStaticAvatarBorder()
                // The room's own avatarUrl wins over the guest avatar, and no frame effect path is
                // passed here.
                binding.ivRoomAvatar.showAvatarWithPath(item.avatarUrl ?: guestFemale?.avatar_url, null)
                binding.stateText?.visibility = View.VISIBLE
                // Falls back to age 0 when the guest or its age is missing, so the text always
                // reads a number followed by the age unit.
                binding.stateText?.text = "${guestFemale?.age ?: 0}${LocaleManager.getString2(StringRes.ageUnit)}"
                // Only sex 0 gets the maleBg icon and blue background; any other value, and a null
                // guest, falls to the femaleBg icon and pink background.
                if (guestFemale != null && guestFemale.sex == 0) {
                    var drawable: Drawable =
                        AppState.context.resources.getDrawable(DrawableRes.maleBg)
                    // Compound drawables need explicit bounds; the intrinsic size draws the icon
                    // at its natural dimensions.
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    binding.stateText.setCompoundDrawablesRelative(drawable, null, null, null)
                    binding.stateText.setNormalBackgroundColor(Color.parseColor("#36C2FF"))
                    binding.stateText.setPressedBackgroundColor(Color.parseColor("#36C2FF"))
                } else {
                    var drawable: Drawable =
                        AppState.context.resources.getDrawable(DrawableRes.femaleBg)
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    binding.stateText.setCompoundDrawablesRelative(drawable, null, null, null)
                    binding.stateText.setNormalBackgroundColor(Color.parseColor("#FF61A1"))
                    binding.stateText.setPressedBackgroundColor(Color.parseColor("#FF61A1"))
                }
                binding.nameText?.text = guestFemale?.nickname
                binding.nameText?.setTextColor(Color.parseColor("#d9000000"))
            } else {
                // No avatar source at all: shows the empty avatar, hides the age tag and writes
                // the offline text in the lighter color.
                binding.ivRoomAvatar?.staticAvatarView
                    ?.setImageResource(DrawableRes.emptyAvatar)
                binding.stateText?.visibility = View.GONE
                binding.nameText?.text = LocaleManager.getString2(StringRes.offlineText).toString()
                binding.nameText?.setTextColor(Color.parseColor("#4d000000"))
            }

            loadImage(binding.iconImage, item.ext?.leader?.avatar_url, dpToPx(18), dpToPx(18), isCircle = true)
            binding.tagText?.text =
                "${LocaleManager.getString2(StringRes.ownerLabel)}：${item.ext?.leader?.nickname}"
            binding.subtitleText?.let {
                // Missing nameplates fall back to the localized placeholder, and either value is
                // wrapped in square brackets.
                val nameplates =
                    item.ext?.nameplates ?: LocaleManager.getString2(StringRes.nameplatesPlaceholder).toString()
                it.text = "[${nameplates}]"
            }

            // The click hands over the bean that was captured at bind time.
            binding.root.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    liveRoomClickListener?.invoke(item)
                }
            })
            // A missing config, ab switch or same_city_switch counts as off.
            val isSameCityEnabled =
                ConfigManager.activeConfigPref.get()?.tt_ab_switch?.same_city_switch ?: false
            // Same city and province hints appear only when the switch is on and the current
            // member is not female; in every other case both views are hidden.
            if (isSameCityEnabled && !AuthManager.memberManager.getCurrentMember().isFemale) {
                // 处理同城标签显示
                if (item.ext?.same_city == true) {
                    binding.tvSameCity.show()
                } else {
                    binding.tvSameCity.hide()
                }
                
                // 处理省份信息显示
                val provinceName = item.ext?.ip_location?.province
                // The province row is shown only when isNullish rejects provinceName, and the
                // province is then written into titleText.
                if (!isNullish(provinceName)) {
                    binding.llLocationCity.show()
                    binding.titleText?.text = provinceName
                } else {
                    binding.llLocationCity.hide()
                }
            } else {
                // 同城开关关闭或用户是女性时，隐藏所有同城相关UI
                binding.tvSameCity.hide()
                binding.llLocationCity.hide()
            }
        }
    }

    /**
     * The when expression binds only DiscoverMomentBean and returns for anything else; the card
     * gets the fixed source discover and the recommend moment page model.
     */
    fun bindMoment(
        holder: DiscoverMomentViewHolder,
        item: DiscoverBean,
        position: Int
    ) {
        val discoverMomentBean = when (item) {
            is DiscoverMomentBean -> item
            else -> return
        }
        holder.binding.let { binding ->
            binding.momentCard.bindData(discoverMomentBean.moment, "discover", MomentCardView.PageModel.RECOMMEND_MOMENT)
        }
    }

    /**
     * Binds a game room row from its DiscoverLiveRoomBean. The guest falls back to the leader, and
     * when neither exists the row shows the empty avatar and the offline text with the age tag
     * hidden.
     */
    fun bindGameLiveRoom(
        holder: GameLiveRoomViewHolder?,
        item: DiscoverBean,
        position: Int
    ) {
        if (item !is DiscoverLiveRoomBean) {
            return
        }
        holder?.binding?.let { binding ->
            binding.titleText?.text = item.titleTheme
            val guestFemale = item.ext?.guest_female ?: item.ext?.leader
            if (guestFemale == null) {
                binding.ivRoomAvatar?.staticAvatarView
                    ?.setImageResource(DrawableRes.emptyAvatar)
                binding.infoLayout?.visibility = View.GONE
                binding.textFive?.text = LocaleManager.getString2(StringRes.offlineText).toString()
                binding.textFive?.setTextColor(Color.parseColor("#4d000000"))
            } else {
                binding.ivRoomAvatar.setPadding(dpToPx(0), dpToPx(0))
                binding.ivRoomAvatar.setMargin(dpToPx(4), 0)
                binding.ivRoomAvatar.showStaticAvatarAsDefault(true)
                // The frame effect comes from the leader's avatar_frame even when the guest's
                // avatar is shown. The resolved path is stored as the view tag so that
                // onViewAttachedToWindow can show the same avatar and effect again.
                val svgahelpAvatar: String? = GiftResourceUtil.getSvgaPath(
                    AppState.context, item.ext?.leader?.avatar_frame
                )
                binding.ivRoomAvatar.setTag(svgahelpAvatar)
                binding.ivRoomAvatar.showAvatarWithPath(guestFemale.avatar_url, svgahelpAvatar);

                binding.infoLayout?.visibility = View.VISIBLE
                // Age defaults to 0; only sex 0 gets the maleBg icon and blue color, and any other
                // value gets the femaleBg icon and pink color.
                binding.infoLayout?.text = "${guestFemale.age ?: 0}${LocaleManager.getString2(StringRes.ageUnit)}"
                if (guestFemale.sex == 0) {
                    var drawable: Drawable =
                        AppState.context.resources.getDrawable(DrawableRes.maleBg)
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    binding.infoLayout.setCompoundDrawablesRelative(drawable, null, null, null)
                    binding.infoLayout.setNormalBackgroundColor(Color.parseColor("#36C2FF"))
                    binding.infoLayout.setPressedBackgroundColor(Color.parseColor("#36C2FF"))
                } else {
                    var drawable: Drawable =
                        AppState.context.resources.getDrawable(DrawableRes.femaleBg)
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    binding.infoLayout.setCompoundDrawablesRelative(drawable, null, null, null)
                    binding.infoLayout.setNormalBackgroundColor(Color.parseColor("#FF61A1"))
                    binding.infoLayout.setPressedBackgroundColor(Color.parseColor("#FF61A1"))
                }
                binding.textFive?.text = guestFemale.nickname
                binding.textFive?.setTextColor(Color.parseColor("#d9000000"))
            }
            // The background is always loaded at 164 by 98 dp, whatever the mode.
            loadImage(binding.imageOne, item.backgroundUrl, dpToPx(164), dpToPx(98))
            // Mode 22 swaps the leader tag for the badge layout, which shows up to five online
            // avatars and the live count (0 when missing); every other mode shows the leader tag
            // and the nameplate.
            if (item.mode == 22) {
                binding.tagLayout?.visibility = View.GONE
                binding.badgeLayout?.visibility = View.VISIBLE
                bindAvatarList(holder, item.onlineAvatarList)
                binding.textFour?.text =
                    LocaleManager.getFormattedString(StringRes.liveCountFormat, item.liveCount ?: 0).toString()
            } else {
                binding.tagLayout?.visibility = View.VISIBLE
                binding.badgeLayout?.visibility = View.GONE
                loadImage(binding.avatarView, item.ext?.leader?.avatar_url, dpToPx(18), dpToPx(18), isCircle = true)
                binding.textTwo?.text = item.ext?.leader?.nickname
                val nameplates = item.ext?.nameplates
                if (!isNullish(nameplates)) {
                    binding.nameplateLayout?.visibility = View.VISIBLE
                    binding.textOne?.text = nameplates
                    // Without family_grade the fighting level defaults to 1, and it is used as a
                    // string key into the config's family_fighting_level_res map.
                    val familyFightLevel = item.ext?.family_grade?.fighting_level ?: 1
                    val fightLevel =
                        ConfigManager.activeConfigPref.get()?.family_app_config?.family_fighting_level_res?.get(
                            familyFightLevel.toString()
                        )?.name_plate
                    val fightLevelAr =
                        ConfigManager.activeConfigPref.get()?.family_app_config?.family_fighting_level_res?.get(
                            familyFightLevel.toString()
                        )?.name_plate_ar
                    // The local family level icon is set first, and the URL load below then
                    // targets the same view.
                    binding.familyLevelImage?.setImageResource(DrawableRes.familyLevelIcon)
                    // RTL layouts use the name_plate_ar image; otherwise name_plate is used.
                    if (LocaleManager.isRtlLayout) {
                        loadImage(binding.familyLevelImage, fightLevelAr, dpToPx(85), dpToPx(20))
                    } else {
                        loadImage(binding.familyLevelImage, fightLevel, dpToPx(85), dpToPx(20))
                    }
                } else {
                    binding.nameplateLayout?.visibility = View.GONE
                }
            }
            binding.root.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    liveRoomClickListener?.invoke(item)
                }
            })
        }
    }

    /**
     * Binds a league room row; unlike the CP and game rows, every view is bound from the room or
     * its leader and no guest is used.
     */
    fun bindLeagueLiveRoom(
        holder: LeagueLiveRoomViewHolder?,
        item: DiscoverBean,
        position: Int
    ) {
        if (item !is DiscoverLiveRoomBean) {
            return
        }
        holder?.binding?.let { binding ->
            // 设置头像
            binding.ivRoomAvatar.setPadding(dpToPx(0), dpToPx(0))
            // 设置默认头像
            binding.ivRoomAvatar.showStaticAvatarAsDefault(true)
            // Any running avatar effect is stopped before the static avatar is shown, because a
            // recycled holder may still be playing the previous row's effect.
            holder.binding?.ivRoomAvatar?.stopAvatarEffect();
            // 设置静态头像的边框
            binding.ivRoomAvatar.setPadding(dpToPx(2), dpToPx(2))
            binding.ivRoomAvatar.setMargin(dpToPx(0), 0);
            binding.ivRoomAvatar.setStaticAvatarBorder()
            // The room avatarUrl comes first and the leader avatar is the fallback.
            val avatarUrl = item.avatarUrl ?: item.ext?.leader?.avatar_url
            binding.ivRoomAvatar.showAvatarWithPath(avatarUrl, null)
            // 根据模式选择状态动画和背景
            if (item.mode == 28) {
                binding.svgaImage?.showSvgaEffectOrFallback("live_status_blue.svga", AvatarResources.blueStatus, null)
                binding.coverImage?.setImageResource(DrawableRes.leagueBlueCover)
            } else {
                binding.svgaImage?.showSvgaEffectOrFallback("live_status_purple.svga", AvatarResources.purpleStatus, null)
                ImageLoader.loadResourceSizedWithDefaults(binding.coverImage, DrawableRes.leagueCover, dpToPx(332), dpToPx(84))
            }
            // Loop is set after the effect is chosen, and onViewAttachedToWindow repeats the same
            // steps for this row.
            binding.svgaImage?.setmLoops(-1)
            binding.titleText.text = item.titleTheme
            binding.root.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    liveRoomClickListener?.invoke(item)
                }
            })
            // A missing liveCount shows 0 players.
            binding.subtitleText?.text =
                "${item.liveCount ?: 0} ${LocaleManager.getString2(StringRes.playersUnit)}"
            binding.loopAvatar?.setAvatarData(item.onlineAvatarList, 5, dpToPx(20), dpToPx(6))
            binding.emojiNameText?.text = item.ext?.leader?.location?.country_icon
            // The game tag views are shown only when room_game_bg is non-empty, and the game name
            // falls back to an empty string.
            if (item.ext?.room_game_bg.isNullOrEmpty()) {

                binding.ivGameType.hide()
                binding.tvGameName.hide()
            } else {
                binding.ivGameType.show()
                binding.tvGameName.show()
                ImageLoader.loadUrlWithDefaults(binding.ivGameType, item.ext?.room_game_bg)
                binding.tvGameName.text = item.ext?.room_game_name ?: ""
            }
        }
    }

    fun bindMiningGame(
        holder: DiscoverMiningGameViewHolder,
        item: DiscoverBean,
        position: Int
    ) {
        val miningGameBean = when (item) {
            is DiscoverMiningGameBean -> true
            else -> return
        }
    }

    /**
     * Binds an online anchor row from its DiscoverOnlineAnchorBean and returns for any other bean.
     */
    fun bindAnchor(
        holder: AnchorViewHolder,
        item: DiscoverBean,
        position: Int
    ) {
        if (item !is DiscoverOnlineAnchorBean) {
            return
        }
        val context = holder.context
        holder.binding?.let { binding ->
            if (LocaleManager.isRtlLayout) {
                // The nickname's text direction follows the layout direction.
                binding.priceText.textDirection = View.TEXT_DIRECTION_RTL
            } else {
                binding.priceText.textDirection = View.TEXT_DIRECTION_LTR
            }
            binding.priceText.text = item.nickname
            // Kotlin's elvis binds tighter than >, so this reads (room_id ?: 0) > 0; a null
            // room_id hides the room icon, and the wave below follows the same test.
            binding.roomIcon?.visibility = if (item.room_id?: 0 > 0) View.VISIBLE else View.GONE
            binding.ivAvatar.setPadding(dpToPx(0), dpToPx(0))
            binding.ivAvatar.showStaticAvatarAsDefault(true)
            // With no frame SVGA path the avatar stops its effect and gets the 2 dp padding, 4 dp
            // margin and static border. With a path it only gets a 9 dp margin, leaving room for
            // the frame.
            val svgaUrl = GiftResourceUtil
                .getSvgaPath(holder.itemView.context, item.avatar_frame)
            if (svgaUrl.isNullOrEmpty()) {
                binding.ivAvatar.stopAvatarEffect()
                binding.ivAvatar.setPadding(dpToPx(2), dpToPx(2))
                binding.ivAvatar.setMargin(dpToPx(4), 0)
                binding.ivAvatar.setStaticAvatarBorder()
            } else {
                binding.ivAvatar.setMargin(dpToPx(9), 0)
            }
            // The path, which may be null, is stored as the tag and read back by
            // onViewAttachedToWindow to repeat this layout choice.
            binding.ivAvatar?.setTag(svgaUrl)
            binding.ivAvatar.showAvatarWithPath(item.avatar, svgaUrl)
            // 处理头像直播波纹效果
            if (item.room_id?: 0 > 0) {
                // The wave is configured only once per view and marked with the set_color tag, so
                // later binds of a recycled view skip the setup and only start or stop it.
                if (binding.ivAvatar.waveView?.tag != "set_color") {
                    binding.ivAvatar?.waveView?.setAutoPlay(true)
                    binding.ivAvatar?.waveView?.setColor(Color.parseColor("#B241FF"))
                    binding.ivAvatar?.waveView?.setSpeed(800)
                    binding.ivAvatar?.waveView?.setInitialRadius(dpToPx(21))
                    binding.ivAvatar?.waveView?.setAlphaDiffValue(25)
                    binding.ivAvatar?.waveView?.setTag("set_color")
                }
                binding.ivAvatar?.startWave()
            } else {
                // Stopping here matters for recycled holders that last showed an anchor with a
                // room.
                binding.ivAvatar?.stopWave()
            }
            // A wealth level above 0 shows the badge as, for example, Lv.3 with the icon that
            // WealthBadgeMapper maps from wealth_class; a missing or zero level hides it.
            if ((item.wealth_info?.wealth_lv ?: 0) > 0) {
                binding.flWealth.show()
                binding.wealthText?.text = "Lv.${item.wealth_info?.wealth_lv}"
                binding.wealthIcon?.setImageResource(WealthBadgeMapper.mapToBadge(item.wealth_info?.wealth_class))
            } else {
                binding.flWealth.hide()
            }

            // The VIP image is shown only when class_level_bg is non-empty and is loaded at 39 by
            // 12 dp.
            if (item.member_vip_info?.class_level_bg.isNullOrEmpty()) {
                binding.ivVip.hide()
            } else {
                binding.ivVip.show()
                loadImage(binding.ivVip, item.member_vip_info?.class_level_bg, dpToPx(39), dpToPx(12))
            }
            if (item.room_game_bg.isNullOrEmpty()) {
                binding.ivGameType.hide()
                binding.tvGameName.hide()
            } else {
                binding.ivGameType.show()
                binding.tvGameName.show()
                ImageLoader.loadUrlWithDefaults(binding.ivGameType, item.room_game_bg)
                binding.tvGameName.text = item.room_game_name?: ""
            }
            // The location row appears only when isNullish rejects ip_area, and it shows the area
            // and the country icon.
            if (!isNullish(item.ip_area)) {
                binding.infoLayout?.visibility = View.VISIBLE
                binding.cityText.text = item.ip_area.toString()
                binding.nameText.text = item.country_icon
            } else {
                binding.infoLayout?.visibility = View.GONE
            }
            val pledge = when {
                item.pledge.isNullOrEmpty() -> LocaleManager.getString2(StringRes.pledgeText)
                else -> item.pledge
            }
            // Avatar taps report true and taps elsewhere on the row report false, so the caller
            // can tell the two targets apart.
            binding.ivAvatar.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    anchorClickListener?.invoke(item, true)
                }
            })
            binding.root.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    anchorClickListener?.invoke(item, false)
                }
            })
        }
    }

    /**
     * Binds a TopEnterBean as a popular game row: the icon is loaded at 330 by 64 dp, a null
     * nickname becomes empty text, and the popular marker shows only when game_meta_type is 1.
     */
    fun bindPopularGame(
        holder: PopularGameViewHolder,
        item: DiscoverBean,
        position: Int
    ) {
        if (item !is TopEnterBean) {
            return
        }
        holder.binding.let { binding ->
            loadImage(binding.iconView, item.icon, dpToPx(330), dpToPx(64))
            binding.titleText?.text = item.nickname ?: ""
            if (item.game_meta_type == 1) {
                binding.ivPopular.show()
            } else {
                binding.ivPopular.hide()
            }
            binding.root.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    gameClickListener?.invoke(item)
                }
            })
        }
    }

    /**
     * Returns the live list itself, not a copy, so later changes made by the adapter are visible
     * through it.
     */
    fun getItemList(): List<Any> = items


    /**
     * 绑定视图数据
     *
     * 该方法是RecyclerView.Adapter的标准实现,负责将数据绑定到对应的ViewHolder上。
     * 根据ViewHolder的不同类型,调用不同的绑定方法进行数据设置。
     *
     * @param holder ViewHolder实例,不能为空
     * @param position 数据在数据集中的位置
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Dispatches on the holder's class, not on the view type. Each bind method re-checks the
        // bean type and returns on a mismatch, which leaves the holder showing whatever it last
        // held.
        val item = getItem(position)
        when (holder) {
            is BannerViewHolder -> {
                // 绑定轮播图控件
                bindBanner(holder, item, position)
            }

            is TitleViewHolder -> {
                // 绑定标题控件
                holder.bindTitle(item)
            }

            is GameViewHolder -> {
                // 绑定游戏相关
                holder.bindGame(item, gameClickListener)
            }

            is PopularGameViewHolder -> {
                // 绑定热门游戏
                bindPopularGame(holder, item, position)
            }

            is CpMatchGameViewHolder -> {
                // 绑定CP匹配游戏
                holder.bindHotGame(item, gameClickListener)
            }

            is CPLiveRoomViewHolder -> {
                // 绑定CP直播间信息
                bindCpLiveRoom(holder, item, position)
            }

            is GameLiveRoomViewHolder -> {
                // 绑定游戏直播间
                bindGameLiveRoom(holder, item, position)
            }

            is LeagueLiveRoomViewHolder -> {
                // 绑定联盟直播间
                bindLeagueLiveRoom(holder, item, position)
            }

            is AnchorViewHolder -> {
                // 绑定主播相关信息
                bindAnchor(holder, item, position)
            }

            is GameRecentPlayViewHolder -> {
                // 绑定最近游戏
                holder.bindRecentPlay(item)
            }

            is DiscoverMomentViewHolder -> {
                // 绑定动态视图数据
                bindMoment(holder, item, position)
            }

            is DiscoverMiningGameViewHolder -> {
                // 绑定挖矿游戏视图数据
                bindMiningGame(holder, item, position)
            }
        }
    }


    /**
     * 创建ViewHolder
     * @param parent ViewGroup父容器
     * @param viewType 视图类型
     * @return ViewHolder 生成的ViewHolder实例
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // 根据不同的viewType创建对应的ViewHolder
        return when (viewType) {
            // Holders built from a generated binding get an inflated, unattached layout plus the
            // parent context. The title, game, CP match and recent play holders take the parent
            // directly.
            VIEW_TYPE_BANNER -> {
                BannerViewHolder(
                    ItemViewDiscoverBannerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), parent.context
                )
            }

            VIEW_TYPE_TITLE -> {
                TitleViewHolder(parent)
            }

            VIEW_TYPE_GAME -> {
                GameViewHolder(parent)
            }

            VIEW_TYPE_CP_LIVE_ROOM -> {
                CPLiveRoomViewHolder(
                    ItemRoomListCpBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), parent.context
                )
            }

            VIEW_TYPE_LEAGUE_LIVE_ROOM -> {
                LeagueLiveRoomViewHolder(
                    ItemRoomListLeagueBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), parent.context
                )
            }

            VIEW_TYPE_GAME_LIVE_ROOM -> {
                GameLiveRoomViewHolder(
                    ItemRoomListGameBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), parent.context
                )
            }

            VIEW_TYPE_ANCHOR -> {
                AnchorViewHolder(
                    ItemViewDiscoverOnlineAnchorBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), parent.context
                )
            }

            VIEW_TYPE_POPULAR_GAME -> {
                PopularGameViewHolder(
                    ItemViewGameListItemPopularBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), parent.context
                )
            }

            VIEW_TYPE_CP_MATCHING_GAME -> {
                CpMatchGameViewHolder(parent)
            }

            VIEW_TYPE_RECENT_PLAY -> {
                GameRecentPlayViewHolder(parent)
            }

            VIEW_TYPE_MOMENT -> {
                DiscoverMomentViewHolder(
                    ItemViewDiscoverMomentBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), parent.context
                )
            }

            // The mining game holder is the only binding-based holder built without a context.
            VIEW_TYPE_MINING_GAME -> {
                DiscoverMiningGameViewHolder(
                    ItemViewDiscoverMiningGameBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                // 默认返回游戏直播间ViewHolder
                GameLiveRoomViewHolder(
                    ItemRoomListGameBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), parent.context
                )
            }
        }
    }

    /**
     * adapterPosition can be negative or out of range while the list is changing, so the bounds
     * check skips the row rather than indexing items. For each row kind, the branches below replay
     * the animations that onViewDetachedFromWindow stopped.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // 获取当前位置的项目数据并设置头像
        val position = holder.adapterPosition
        if (position >= 0 && position < items.size) {
            val item = items[position]
            // 当ViewHolder被附加到窗口时（View变得可见），重新设置头像及特效
            if (item is DiscoverOnlineAnchorBean && holder is AnchorViewHolder) {
                // Repeats bindAnchor's layout choice from the stored frame path: a non-empty tag
                // gets the 9 dp margin, and an empty or missing one gets the 2 dp padding, 4 dp
                // margin and border.
                val avatarTag = holder.binding?.ivAvatar?.getTag() as? String
                if (!avatarTag.isNullOrEmpty()) {
                    holder.binding?.ivAvatar?.setMargin(dpToPx(9), 0);
                } else {
                    holder.binding?.ivAvatar?.setPadding(dpToPx(2), dpToPx(2))
                    holder.binding?.ivAvatar?.setMargin(dpToPx(4), 0);
                    holder.binding?.ivAvatar?.setStaticAvatarBorder()
                }
                holder.binding?.ivAvatar?.showAvatarWithPath(item.avatar, avatarTag)
                // 处理头像直播波纹效果
                if (item.room_id?: 0 > 0) {
                    if (holder.binding?.ivAvatar?.waveView?.tag != "set_color") {
                        holder.binding?.ivAvatar?.waveView?.setAutoPlay(true)
                        holder.binding?.ivAvatar?.waveView?.setColor(Color.parseColor("#B241FF"))
                        holder.binding?.ivAvatar?.waveView?.setSpeed(800)
                        holder.binding?.ivAvatar?.waveView?.setInitialRadius(dpToPx(21))
                        holder.binding?.ivAvatar?.waveView?.setAlphaDiffValue(25)
                    }
                    // Banner rows resume pager scrolling and ask the shared rankAdapter to bind
                    // all of its avatar effects.
                    holder.binding?.ivAvatar?.startWave()
                }
            } else if (item is RankListBean && holder is BannerViewHolder) {
                // 启动排行榜轮播图
                holder.binding.viewPager.startScroll()
                // 启动排行榜头像特效
                rankAdapter?.bindAll()
            } else if (holder is CPLiveRoomViewHolder && item is DiscoverLiveRoomBean) {
                // 启动CP直播间特效
                holder.binding.svgaImage?.let { svgaImageView ->
                    svgaImageView.showSvgaEffectOrFallback("live_status_pink.svga", AvatarResources.pinkStatus, null)
                }
                // CP rows only restart the looping pink status effect; the avatar is not re-shown
                // here.
                holder.binding.svgaImage?.setmLoops(-1)
                val guestFemale = item.ext?.guest_female ?: item.ext?.leader
            } else if (holder is LeagueLiveRoomViewHolder && item is DiscoverLiveRoomBean) {
                // 启动联盟直播间特效
                val guestFemale = item.ext?.guest_female ?: item.ext?.leader
                // 根据状态选择SVGA动画资源
                if (item.mode == 28) {
                    // League rows choose the effect by mode exactly as bindLeagueLiveRoom does,
                    // and then restart the avatar loop.
                    holder.binding.svgaImage?.showSvgaEffectOrFallback("live_status_blue.svga", AvatarResources.blueStatus, null)
                } else {
                    holder.binding.svgaImage?.showSvgaEffectOrFallback("live_status_purple.svga", AvatarResources.purpleStatus, null)
                }
                
                holder.binding.svgaImage?.setmLoops(-1)
                // 启动轮播头像效果
                holder.binding.loopAvatar?.startLoop()
            } else if (holder is GameLiveRoomViewHolder && item is DiscoverLiveRoomBean) {
                // 启动游戏直播间头像特效
                val guestFemale = item.ext?.guest_female ?: item.ext?.leader
                // Game rows re-show the guest or leader avatar with the frame path stored as the
                // tag during binding; rows with neither are left alone.
                if (guestFemale != null) {
                    val avatarTag = holder.binding.ivRoomAvatar?.getTag() as? String
                    holder.binding.ivRoomAvatar?.showAvatarWithPath(guestFemale.avatar_url, avatarTag)
                }
            }
        }
    }

    /**
     * Stops what onViewAttachedToWindow starts, under the same position bounds check. The CP, game
     * and league branches test only the holder class, so they stop effects whatever bean now sits
     * at that position.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // 停止头像特效动画
        val position = holder.adapterPosition
        if (position >= 0 && position < items.size) {
            val item = items[position]
            if (item is DiscoverOnlineAnchorBean && holder is AnchorViewHolder) {
                holder.binding?.ivAvatar?.stopAvatarEffect()
                holder.binding?.ivAvatar?.stopWave();
            } else if (item is RankListBean && holder is BannerViewHolder) {
                // 停止排行榜轮播图
                holder.binding.viewPager.pause()
                // 停止排行榜头像特效
                rankAdapter?.stopAllAvatarEffects()
            } else if (holder is CPLiveRoomViewHolder) {
                // 停止CP直播间特效
                holder.binding.svgaImage?.stopEffect()
                holder.binding.ivRoomAvatar?.stopAvatarEffect()
            } else if (holder is GameLiveRoomViewHolder) {
                // 停止游戏直播间头像特效
                holder.binding.ivRoomAvatar?.stopAvatarEffect()
            } else if (holder is LeagueLiveRoomViewHolder) {
                // 停止联盟直播间特效
                holder.binding.svgaImage?.stopEffect()
                holder.binding.ivRoomAvatar?.stopAvatarEffect()
                // 停止轮播头像效果
                holder.binding.loopAvatar?.stopLoop()
            }
        }
    }

    /**
     * Indexes items directly and throws IndexOutOfBoundsException for a position outside 0 until
     * items.size.
     */
    fun getItem(position: Int): DiscoverBean {
        return items[position]
    }

    /**
     * Fills the five fixed avatar slots in order: slot i shows avatarList[i] and is hidden when
     * that entry is missing or nullish. Example: three URLs make slots 0 to 2 visible and slots 3
     * and 4 gone.
     */
    private fun bindAvatarList(holder: GameLiveRoomViewHolder, avatarList: List<String>?) {
        // 0 1 2 3 4
        val binding = holder.binding
        for (i in 0 until 5) {
            var image: ImageView? = null
            when (i) {
                0 -> image = binding?.iconOne
                1 -> image = binding?.iconTwo
                2 -> image = binding?.iconThree
                3 -> image = binding?.iconFour
                4 -> image = binding?.iconFive
            }
            val url = avatarList?.let { it.getOrNull(i) }
            image?.visibility = if (!isNullish(url)) View.VISIBLE else View.GONE
            // A slot view missing from the binding skips only its load; the other slots still run.
            loadImage(image ?: continue, url, dpToPx(20), dpToPx(20), isCircle = true)
        }
    }

    /**
     * Rebuilds the game section from one DiscoverGameBean. convertPairEntryList must run first
     * because pairEntryList is read right after it.
     */
    fun refreshGames(data: DiscoverGameBean?) {
        data?.convertPairEntryList()
        val gameList = data?.pairEntryList
        logDebug("refreshGames ${gameList?.size ?: 0}")
        // A null bean or an empty game list removes the game title and every TopEnterBean and then
        // redraws everything.
        if ((gameList?.size ?: 0) <= 0) {
            val gameTitleBean = items.firstOrNull { it is DiscoverTitleBean && it.title == LocaleManager.getString2(StringRes.gameTitle) }
            if (gameTitleBean != null) {
                val index = items.indexOf(gameTitleBean)
                items.removeAt(index)
                notifyItemRemoved(index)
            }
            val removeAll = items.removeAll(items.filter { it is TopEnterBean })
            sortItems()
            notifyDataSetChanged()
            return
        }
        val gameTitleBean = items.firstOrNull { it is DiscoverTitleBean && it.title == LocaleManager.getString2(StringRes.gameTitle) }
        val rankList = items.firstOrNull { it is RankListBean }
        // The game section starts at index 1 when a rank banner exists and at 0 otherwise, since
        // updateRankList always keeps the banner at index 0.
        val position = if (rankList == null) 0 else 1
        // New section: the title with its right button, an optional recent play row and the games
        // are inserted as one block without sorting. Example: with a banner, two history entries
        // and four games, rows 1 to 6 are filled and the range notified is (1, 6).
        if (gameTitleBean == null) {
            val gameTitleBean = DiscoverTitleBean();
            gameTitleBean.title = LocaleManager.getString2(StringRes.gameTitle)
            gameTitleBean.showRightBtn = true
            items.add(position, gameTitleBean)
            var realNumberOfItemsInserted = 1;
            if ((data?.gameHistoryList?.size ?: 0) > 0) {
                val gameRecentPlayBean = DiscoverRecentGameBean();
                gameRecentPlayBean.recentPlayList = data?.gameHistoryList;
                items.add(position + 1, gameRecentPlayBean)
                realNumberOfItemsInserted += 1;
            }
            items.addAll(position + realNumberOfItemsInserted, gameList ?: emptyList())
            notifyItemRangeInserted(position, realNumberOfItemsInserted + (gameList?.size ?: 0))
        } else {
            // Existing section: old games and the recent play row are removed and a full redraw is
            // issued. They are then re-added after the title's expected slot, the list is sorted,
            // and only the game rows are range-notified.
            items.removeAll(items.filter { it is TopEnterBean || it is DiscoverRecentGameBean })
            notifyDataSetChanged()
            // Starts at 1 to skip the existing title at position; it becomes 2 when a recent play
            // row is added, so the games begin at position + 2.
            var realNumberOfItemsInserted = 1;
            if ((data?.gameHistoryList?.size ?: 0) > 0) {
                val gameRecentPlayBean = DiscoverRecentGameBean();
                gameRecentPlayBean.recentPlayList = data?.gameHistoryList;
                items.add(position + 1, gameRecentPlayBean)
                realNumberOfItemsInserted += 1;
            }
            items.addAll(position + realNumberOfItemsInserted, gameList ?: emptyList())
            sortItems()
            notifyItemRangeInserted(position + realNumberOfItemsInserted, (gameList?.size ?: 0))
        }
        logDebug("refreshGames end")
    }

    /**
     * Keeps a single rank banner at index 0. A new banner is an insert; replacing an existing one
     * keeps the item count the same, so it is reported as a change at 0.
     */
    fun updateRankList(rankListBean: RankListBean) {
        // 获取对应排行榜的item位置
        val rankListItemPosition = 0
        // 查找是否已经存在RankListBean
        val existingRankListBean = items.firstOrNull { it is RankListBean }
        if (existingRankListBean == null) {
            items.add(rankListItemPosition, rankListBean)
            notifyItemInserted(rankListItemPosition)
        } else {
            // 移除已存在的排行榜
            val existingRankListItemPosition = items.indexOf(existingRankListBean)
            items.removeAt(existingRankListItemPosition)
            // 在指定位置添加新的排行榜
            items.add(rankListItemPosition, rankListBean)
            notifyItemChanged(rankListItemPosition)
        }
        // Set after the notify; the RecyclerView rebinds on a later layout pass, and bindBanner
        // then sees the flag and rebuilds the pager with the new rank_info.
        rankBannerNeedsRebind = true
    }

    /**
     * Adds the moment title once, then either replaces all moments (isRefresh) or appends a
     * further page. A moment whose member id is already in momentMemberIds is skipped.
     */
    fun setMomentList(momentList: List<Moment>?, isRefresh: Boolean) {
        // 1. 查找动态标题，如果没有则添加；否则不用管。
        val existingMomentTitleBean = items.firstOrNull { it is DiscoverTitleBean && it.title == LocaleManager.getString2(StringRes.momentTitle) }
        // The title is only ever added, never removed here, even when momentList is null or empty.
        if (existingMomentTitleBean == null) {
            val momentTitleBean = DiscoverTitleBean().apply {
                title = LocaleManager.getString2(StringRes.momentTitle)
            }
            items.add(momentTitleBean)
        }

        // 2. 删除老内容
        if (isRefresh) {
            // The id set is cleared together with the old moments, so a refresh can show members
            // again that earlier pages had filtered out.
            items.removeAll { it is DiscoverMomentBean }
            momentMemberIds.clear()
        }
        // 过滤掉成员已存在的动态
        LogFacade.info("DiscoverAdapter", "setMomentList::momentList::" + momentList?.size.toString())
        // Filtering checks only ids saved from earlier calls, so two moments from the same member
        // within one batch are both kept. A missing member id is treated as an empty string.
        // Example: with saved ids {a, b} and a batch from members a, c and an unknown member, the
        // moments from c and the unknown member are kept.
        val discoverMomentList = momentList
            ?.filter { !momentMemberIds.contains(it.member?.id ?: "") }
            ?.map { DiscoverMomentBean(it) }
        LogFacade.info(
            "DiscoverAdapter",
            "setMomentList::discoverMomentList::" + discoverMomentList?.size.toString()
        )
        // Logs the nicknames of members whose moments were filtered out by the saved ids.
        LogFacade.info(
            "DiscoverAdapter",
            "setMomentList:: distinct:Members::" + momentList?.filter { momentMemberIds.contains(it.member?.id ?: "") }
                ?.map { it.member?.nickname }.toString() + "}"
        )
        // 添加新的动态数据
        items.addAll(discoverMomentList ?: emptyList());
        // 将新加入的member_id保存起来用于去重
        discoverMomentList?.map { it.moment?.member?.id ?: "" }?.let { momentMemberIds.addAll(it) }
        // New moments are appended and then placed by the sort, so the whole list is redrawn.
        sortItems()
        notifyDataSetChanged()
    }

    /**
     * Passing null clears the listener, after which game taps do nothing.
     */
    fun setGameClickListener(listener: ((TopEnterBean) -> Unit)?) {
        this.gameClickListener = listener
    }

    fun setLiveRoomClickListener(listener: (DiscoverLiveRoomBean) -> Unit) {
        this.liveRoomClickListener = listener
    }

    /**
     * BannerViewHolder 用于处理轮播图的视图持有者。
     *
     * @param binding 视图绑定对象，用于访问轮播图的UI组件。
     * @param context 上下文对象，用于获取资源和进行操作。
     */
    class BannerViewHolder(val binding: ItemViewDiscoverBannerBinding, val context: Context) :
        ViewHolder(binding.root)

    /**
     * Exposes the generated binding so that the bind, attach and detach methods reach the row's
     * views directly.
     */
    class CPLiveRoomViewHolder(
        val binding: ItemRoomListCpBinding,
        val context: Context
    ) : ViewHolder(binding.root)

    class LeagueLiveRoomViewHolder(
        val binding: ItemRoomListLeagueBinding,
        val context: Context
    ) : ViewHolder(binding.root)

    class GameLiveRoomViewHolder(
        val binding: ItemRoomListGameBinding,
        val context: Context
    ) : ViewHolder(binding.root)

    class AnchorViewHolder(
        val binding: ItemViewDiscoverOnlineAnchorBinding,
        val context: Context
    ) : ViewHolder(binding.root)

    /**
     * 用于动态模块中的视图持有者
     *
     * @param binding 视图绑定类，用于访问布局中的视图元素
     * @param context 上下文环境，用于操作资源或执行与UI相关的任务
     */
    class DiscoverMomentViewHolder(
        val binding: ItemViewDiscoverMomentBinding,
        val context: Context
    ) : ViewHolder(binding.root)



    /**
     * 用于挖矿游戏视图的持有者类
     *
     * 该类继承自ViewHolder，用于展示挖矿游戏的UI界面，并持有必要的绑定对象以方便访问界面元素。
     *
     * @param binding 用于绑定布局文件的对象，通过它可以访问布局中的视图元素
     */
    class DiscoverMiningGameViewHolder(
        val binding: ItemViewDiscoverMiningGameBinding,

    ) : ViewHolder(binding.root)

    /**
     * 用于展示热门游戏的视图持有者类
     *
     * 该类继承自ViewHolder，用于持有热门游戏界面的视图组件，并将它们绑定到相应的数据上
     *
     * @param binding 视图绑定对象，用于访问布局中的视图组件
     */
    class PopularGameViewHolder(
        val binding: ItemViewGameListItemPopularBinding,
        val context: Context
    ) : ViewHolder(binding.root)
}
