/*
 * Shows a list of rooms in a RecyclerView, using one of two row layouts. The view type is the
 * room's `mode`. Mode 27 gets the party layout and every other mode gets the standard layout,
 * which varies its animation and cover by mode. Callers replace or extend the backing `items` list
 * through `setItems` and `appendData`. Both redraw the whole list. Tapping a row hands its room to
 * `listener`. Attach and detach start and stop each row's animations. Remote images go through
 * `loadImage`, which chooses sized or plain loading from a config switch that is read once per
 * adapter.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import app.common2.AppState
import app.config2.ConfigManager
import app.util5.dpToPx
import app.gift3.showSvgaEffectOrFallback
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.text.isNullish
import com.cydanix.ViewUtils
import com.cydanix.feature.common.bean.bean.liveroom.DiscoverLiveRoomBean
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.ItemFamilyRoomListBinding
import com.cydanix.dranolor.dranolor_api.databinding.ItemFamilyRoomListParty3Binding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import kotlin.jvm.internal.Ref

class FamilyRoomListAdapter(
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigned by the host and read when a tap happens, so assigning it after binding still takes
     * effect; while it is null, taps do nothing.
     */
    var listener: ((DiscoverLiveRoomBean) -> Unit)? = null
    /**
     * Resolved the first time an image loads and cached for the adapter's lifetime, so later
     * config changes are not picked up by this instance.
     */
    private val imageMemoryOptimize by lazy(ImageMemoryOptimizeSwitch)

    private fun isImageMemoryOptimize(): Boolean = imageMemoryOptimize

    // 开启列表图片内存优化时按尺寸加载
    private fun loadImage(
        imageView: ImageView,
        url: String?,
        width: Int,
        height: Int,
        circle: Boolean = false,
        @DrawableRes placeHolder: Int = -1,
        cornerRadius: Number = 0F,
    ) {
        // The width and height are used only on the sized path; the plain path ignores them.
        if (isImageMemoryOptimize()) {
            ImageLoader.loadUrlSized(
                imageView = imageView,
                url = url,
                overrideWidth = width,
                overrideHeight = height,
                placeHolder = placeHolder,
                isCircle = circle,
                corner = cornerRadius,
            )
        } else {
            ImageLoader.loadUrlWithOptions(
                imageView,
                url,
                placeHolder,
                circle,
                cornerRadius,
            )
        }
    }

    /**
     * The adapter reads this list directly. Changes made to it without going through `setItems` or
     * `appendData` send no notify call.
     */
    val items = arrayListOf<DiscoverLiveRoomBean>()

    /**
     * A room's `mode` becomes its view type, and a null mode becomes 0. `onCreateViewHolder` only
     * gives type 27 its own layout, so modes 20, 28 and 30 share the standard layout and differ
     * only inside `onBindViewHolder`.
     */
    override fun getItemViewType(position: Int): Int {
        if (items.size < position - 1) {
            return 0
        }
        val item = items[position]
        return item?.mode ?: 0
    }

    override fun getItemCount() = items?.size ?: 0

    /**
     * A null list leaves the current rows and sends no notify call. An empty list clears every
     * row.
     */
    fun setItems(data: List<DiscoverLiveRoomBean>?) {
        data?.let {
            items.clear()
            items.addAll(it)
            notifyDataSetChanged()
        }
    }

    /**
     * Appends as given, with no check for duplicates, then rebinds every row rather than only the
     * inserted range.
     */
    fun appendData(data: List<DiscoverLiveRoomBean>?) {
        data?.let {
            items.addAll(it)
            notifyDataSetChanged()
        }
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    fun getData(): List<DiscoverLiveRoomBean>? = items

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        // Party rows have their own binder, so this method returns before touching the standard
        // binding.
        if (holder is ItemFamilyRoomListParty3Holder) {
            bindParty3Item(holder, position)
            return
        }

        // The safe cast makes `binding` null for any other holder type, and the row is then left
        // unbound.
        val viewHolder = holder as? FamilyRoomListHolder
        // The room is wrapped so the click listener created below captures the same holder object
        // that is assigned here.
        val discoverLiveRoomBean = Ref.ObjectRef<DiscoverLiveRoomBean>()
        discoverLiveRoomBean.element = items?.get(position) ?: return
        discoverLiveRoomBean.element?.let {
            val binding = viewHolder?.binding
            if (binding != null) {
                //头像框
                binding.avatarView.setPadding(dpToPx(0), dpToPx(0))
                binding.avatarView.showStaticAvatarAsDefault(true)
                binding.avatarView?.setPadding(dpToPx(2), dpToPx(2))
                binding.avatarView?.setMargin(dpToPx(0), 0)
                binding.avatarView?.setStaticAvatarBorder()
                // Prefers the room's own avatar and falls back to the leader's avatar when
                // `avatarUrl` is null.
                binding.avatarView.showAvatarWithPath(
                    discoverLiveRoomBean.element?.avatarUrl
                        ?: discoverLiveRoomBean.element?.ext?.leader?.avatar_url, null)
                // Mode 20 uses the blue animation and loads the room background at 331×84dp with
                // 16dp corners. Modes 28 and 30 use the blue animation with the fixed resource
                // `DrawableIds.W2`. Any other mode uses the purple animation with `DrawableIds.D`
                // loaded at 332×84dp.
                if (discoverLiveRoomBean.element.mode == 20) {
                    binding.svgaImage?.showSvgaEffectOrFallback(
                        "live_status_blue.svga",
                        DrawableIds.o3,
                        null,
                    )
                    loadImage(
                        binding.coverImage,
                        discoverLiveRoomBean.element?.backgroundUrl,
                        width = dpToPx(331),
                        height = dpToPx(84),
                        cornerRadius = dpToPx(16),
                    )
                } else
                    if (discoverLiveRoomBean.element?.mode == 28 || discoverLiveRoomBean.element?.mode == 30) {
                        binding.svgaImage?.showSvgaEffectOrFallback(
                            "live_status_blue.svga",
                            DrawableIds.o3,
                            null,
                        )
                        binding.coverImage?.setImageResource(DrawableIds.W2)
                    } else {
                        binding.svgaImage?.showSvgaEffectOrFallback(
                            "live_status_purple.svga",
                            DrawableIds.q3,
                            null,
                        )
                        ImageLoader.loadResourceSized(binding.coverImage, DrawableIds.D, dpToPx(332), dpToPx(84))
                    }
                binding.svgaImage?.setmLoops(-1)
                binding.roomNameText.text = discoverLiveRoomBean.element?.titleTheme
                // `NoDoubleClickListener` filters out rapid repeat taps before `onNoDoubleClick`
                // runs.
                binding.root?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        listener?.invoke(discoverLiveRoomBean.element)
                    }

                })
                // A null `liveCount` shows as 0. For example, 12 renders as "12 " followed by the
                // localized `StringRes2.Nc` text.
                binding.statusText?.text = "${discoverLiveRoomBean.element?.liveCount ?: 0} ${
                    LocaleManager.getString2(
                        StringRes2.Nc
                    )
                }"
                binding.loopScrollAvatar?.setAvatarData(discoverLiveRoomBean.element?.onlineAvatarList, 5, dpToPx(20), dpToPx(6))
                binding.emojiText?.text = discoverLiveRoomBean.element?.ext?.leader?.country_icon
                // The game icon and name appear only when `room_game_bg` is non-empty. Otherwise
                // both are hidden, so a recycled row does not keep the previous room's game.
                if ((it.ext?.room_game_bg)?.isNotEmpty() == true) {
                    ViewUtils.show(binding.roomIconImage)
                    ViewUtils.show(binding.roomInfoText)
                    loadImage(
                        binding.roomIconImage,
                        discoverLiveRoomBean.element.ext?.room_game_bg,
                        width = dpToPx(48),
                        height = dpToPx(16),
                    )
                    // An empty string is set when `room_game_name` is null, so the recycled view's
                    // old text is cleared.
                    binding.roomInfoText.text = discoverLiveRoomBean.element.ext?.room_game_name ?: ""
                } else {
                    ViewUtils.hide(binding.roomIconImage)
                    ViewUtils.hide(binding.roomInfoText)
                }
            }
        }
    }

    /**
     * The holder for every view type except 27; it keeps the generated binding for
     * `onBindViewHolder` and the attach and detach callbacks.
     */
    class FamilyRoomListHolder(var binding: ItemFamilyRoomListBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The holder created only for view type 27.
     */
    class ItemFamilyRoomListParty3Holder(var binding: ItemFamilyRoomListParty3Binding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Fills a party row. Person details come from the room's female guest, or from the leader when
     * there is no guest. The room leader also supplies the badge and subtitle, and config decides
     * whether a province label is shown.
     */
    private fun bindParty3Item(holder: ItemFamilyRoomListParty3Holder, position: Int) {
        val item = Ref.ObjectRef<DiscoverLiveRoomBean>()
        /**
         * Returns without binding when the item at this position is null.
         */
        items?.get(position)?.let { item.element = it } ?: return
        val binding = holder.binding
        binding.svgaImage?.showSvgaEffectOrFallback("live_status_pink.svga", DrawableIds.p3, null)
        binding.svgaImage?.setmLoops(-1)
        binding.statusText.text = item.element?.titleTheme
        var guestFemale = item.element?.ext?.guest_female
        if (guestFemale == null) {
            guestFemale = item.element?.ext?.leader
        }
        val avatarUrl = item.element?.avatarUrl
        /**
         * The avatar block is filled when either the room has an avatar URL or some person is
         * available. Otherwise the row falls back to the placeholder `DrawableIds.C`, hides
         * `stateText` and shows the localized `StringRes2.R` text in the lighter `#4d000000`.
         */
        if (!avatarUrl.isNullOrEmpty() || guestFemale != null) {
            binding.avatarView.showStaticAvatarAsDefault(true)
            binding.avatarView?.setPadding(dpToPx(2), dpToPx(2))
            binding.avatarView?.setMargin(dpToPx(0), 0)
            binding.avatarView?.setStaticAvatarBorder()
            binding.avatarView.showAvatarWithPath(
                item.element?.avatarUrl ?: guestFemale?.avatar_url, null
            )
            binding.stateText?.visibility = View.VISIBLE
            // A null age shows as 0. For example, age 23 shows "23" followed by the localized
            // `StringRes2.M` text.
            binding.stateText?.text = (guestFemale?.age ?: 0).toString() + LocaleManager.getString2(StringRes2.M)
            // Only `sex == 0` selects the `J1` icon and `#36C2FF`. Any other value, including a
            // null sex or a null person, selects the `I1` icon and `#FF61A1`. The normal and
            // pressed colours are set to the same value.
            if (guestFemale?.sex == 0) {
                val drawableIcon = AppState.context.resources.getDrawable(
                    DrawableIds.J1
                )
                // `setCompoundDrawablesRelative` uses the drawable's existing bounds, so they are
                // set to the intrinsic size first or the icon would not be drawn.
                drawableIcon.setBounds(0, 0, drawableIcon.intrinsicWidth, drawableIcon.intrinsicHeight)
                binding.stateText.setCompoundDrawablesRelative(drawableIcon, null, null, null)
                binding.stateText.setNormalBackgroundColor(Color.parseColor("#36C2FF"))
                binding.stateText.setPressedBackgroundColor(Color.parseColor("#36C2FF"))
            } else {
                val drawableIcon = AppState.context.resources.getDrawable(
                    DrawableIds.I1
                )
                drawableIcon.setBounds(0, 0, drawableIcon.intrinsicWidth, drawableIcon.intrinsicHeight)
                binding.stateText.setCompoundDrawablesRelative(drawableIcon, null, null, null)
                binding.stateText.setNormalBackgroundColor(Color.parseColor("#FF61A1"))
                binding.stateText.setPressedBackgroundColor(Color.parseColor("#FF61A1"))
            }
            binding.countText?.text = guestFemale?.nickname
            binding.countText?.setTextColor(Color.parseColor("#d9000000"))
        } else {
            binding.avatarView?.staticAvatarView?.setImageResource(DrawableIds.C)
            binding.stateText?.visibility = View.GONE
            binding.countText?.text = LocaleManager.getString2(StringRes2.R).toString()
            binding.countText?.setTextColor(Color.parseColor("#4d000000"))
        }
        /**
         * The badge always shows the leader's avatar, cropped to an 18dp circle, whatever person
         * filled the avatar block.
         */
        loadImage(
            binding.roomBadgeImage,
            item.element?.ext?.leader?.avatar_url,
            width = dpToPx(18),
            height = dpToPx(18),
            circle = true
        )
        binding.subtitleText?.text = LocaleManager.getString2(StringRes2.O) + "：" + item.element?.ext?.leader?.nickname
        /**
         * Falls back to the localized `StringRes2.M3` text when the room has no nameplates, and is
         * shown inside square brackets.
         */
        val level = item.element?.ext?.nameplates ?: LocaleManager.getString2(StringRes2.M3).toString()
        binding.hintText?.text = "[$level]"
        binding.root?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.invoke(item.element)
            }

        })
        /**
         * The province label shows only when three things hold: the `same_city_switch` is on, the
         * signed-in member is not female, and the room has a non-nullish province. Every other
         * case hides `labelLayout`. A missing config counts as off.
         */
        val showLocation = ConfigManager.activeConfigPref.get()?.tt_ab_switch?.same_city_switch ?: false
        if (showLocation && !AuthManager.memberManager.getMember().isFemale) {
            var province = item.element.ext?.ip_location?.province
            if (!isNullish(province)) {
                ViewUtils.show(binding.labelLayout)
                binding.nameText.text = province
            } else {
                ViewUtils.hide(binding.labelLayout)
            }
        } else {
            ViewUtils.hide(binding.labelLayout)
        }
    }

    /**
     * View type 27 inflates the party layout. Every other value, including 0 for a null mode,
     * inflates the standard layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == 27) {
            val binding =
                ItemFamilyRoomListParty3Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            val viewHolder = ItemFamilyRoomListParty3Holder(binding)

            return viewHolder
        }
        val binding =
            ItemFamilyRoomListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = FamilyRoomListHolder(binding)
        return viewHolder
    }

    /**
     * Restarts animations that `onViewDetachedFromWindow` stopped. Party rows always use the pink
     * animation. Standard rows pick blue for modes 20, 28 and 30 and purple for any other mode,
     * matching `onBindViewHolder`.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ItemFamilyRoomListParty3Holder) {
            holder.binding?.svgaImage?.showSvgaEffectOrFallback("live_status_pink.svga", DrawableIds.p3, null)
            holder.binding?.svgaImage?.setmLoops(-1)
            return
        }
        if (holder is FamilyRoomListHolder) {
            // `adapterPosition` can be -1 or stale while the list is changing, so the room is read
            // only when the position lies inside `items`.
            val position = holder.adapterPosition
            if (position >= 0 && position < items.size) {
                val item = items[position]
                holder.binding?.loopScrollAvatar?.startLoop()
                if (item.mode == 20 || item.mode == 28 || item.mode == 30) {
                    holder.binding?.svgaImage?.showSvgaEffectOrFallback(
                        "live_status_blue.svga",
                        DrawableIds.o3,
                        null,
                    )
                } else {
                    holder.binding?.svgaImage?.showSvgaEffectOrFallback(
                        "live_status_purple.svga",
                        DrawableIds.q3,
                        null,
                    )
                }
                holder.binding?.svgaImage?.setmLoops(-1)
            }
        }
    }

    /**
     * Stops the animations started on attach. For party rows this also stops the avatar effect,
     * and for standard rows it stops the scrolling avatar loop.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ItemFamilyRoomListParty3Holder) {
            holder.binding?.svgaImage?.stopEffect()
            holder.binding?.avatarView?.stopAvatarEffect()
            return
        }
        if (holder is FamilyRoomListHolder) {
            val position = holder.adapterPosition
            // When the position is invalid, a standard row's loop and animation are left running.
            if (position >= 0 && position < items.size) {
                holder.binding?.loopScrollAvatar?.stopLoop()
                holder.binding?.svgaImage?.stopEffect()
            }
        }
    }

}

/**
 * Backs the lazy `imageMemoryOptimize` field. It returns true when the module config, its APM
 * section or the flag is missing, so sized loading is on unless the config turns it off.
 */
private object ImageMemoryOptimizeSwitch : () -> Boolean {
    override fun invoke(): Boolean {
        val apmConfig = ConfigManager.moduleConfig.get()?.apmConfig
        return apmConfig?.is_open_list_image_memory_optimize ?: true
    }
}
