/*
 * Renders live-room cards in a RecyclerView from a nullable list of ListBean items, one inflated
 * layout per card. Each bind looks up the item at its position and sends an exposure analytics
 * event. It then fills icon, background, area tags, avatar, title, the remaining sub-tag names,
 * live count, hot/message badges and nameplate, hiding any view whose data is empty. Click
 * handling and the lock overlay are applied even when no item exists at the position. Clicks pass
 * the bound item, possibly null, to the listener registered through setListener.
 */
package com.cydanix.feature.echo.echo_api.adapter

import analytics.AnalyticsApi
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AnalyticsSdk
import app.gift3.DensityUtil
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.config2.ConfigManager
import app.text.isNullish
import com.cydanix.feature.common.bean.bean.liveroom.ListBean
import com.cydanix.feature.common.bean.bean.liveroom.SubTag
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.TtWallCategoryBean
import echo.DrawableIds
import echo.LayoutIds
import echo.PrimaryViewIds
import statistics.BaseEvent

class PublicLiveListAdapter(val context: Context, private val items: List<ListBean>?) : RecyclerView.Adapter<PublicLiveListAdapter.PlayTogetherItemHolder>(){
    private var listener: OnItemClickListener? = null
    private var categoryMap = HashMap<Int, TtWallCategoryBean>()

    /**
     * Built once at construction from the module config's card tabs; an id that is null or not a
     * valid number is keyed as 0, and a repeated id keeps the later entry.
     */
    init {
        ConfigManager.getModuleConfig().get()?.tt_card_classify_tabs?.apply {
            for (cateItem in this) {
                categoryMap[cateItem.id?.toInt() ?: 0] = cateItem
            }
        }
    }

    // Half of the screen width, used as the width of the background image
    val halfWidth: Int by lazy { DensityUtil.getScreenWidth(context) / 2 }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayTogetherItemHolder {
        val view: View = LayoutInflater.from(context).inflate(LayoutIds.echo_item_public_live, parent, false)
        return PlayTogetherItemHolder(view)
    }


    override fun onBindViewHolder(holder: PlayTogetherItemHolder, position: Int) {
        // getOrNull yields null for a null list or an out-of-range position; the exposure event,
        // click listener and lock handling below still run with that null.
        val data = items?.getOrNull(position)
        reportExpose(data)
        data?.also { item ->
            val icon = item.ext?.game_card?.text_icon
            if (icon.isNullish()) {
                holder.iconImage.visibility = View.GONE
            } else {
                holder.iconImage.visibility = View.VISIBLE
                ImageLoader.loadUrlWithDefaults(holder.iconImage, item.ext?.game_card?.text_icon)
            }
            if (item.background_url.isNullish()) {
                holder.backgroundImage.visibility = View.GONE
            } else {
                holder.backgroundImage.visibility = View.VISIBLE
                // The width is set before the load so the image fills half the screen width, for
                // example 540 px on a 1080 px screen.
                holder.backgroundImage.layoutParams.width = halfWidth
                ImageLoader.loadUrlWithDefaults(holder.backgroundImage, item.background_url)
            }
            val areaSubTags = mutableListOf<String>()
            val subTags: List<SubTag> = item.ext?.game_card?.sub_tags ?: mutableListOf()
            for (subTag in subTags) {
                // Only the first tag of each "area" sub-tag counts, and only when its name is
                // non-empty.
                if ("area" == subTag.e_type && subTag.tags?.getOrNull(0) != null && subTag.tags?.getOrNull(0)?.name?.isNotEmpty() == true) {
                    areaSubTags.add(subTag?.tags?.getOrNull(0)?.name ?: "")
                }
            }
            // The list's toString is turned into display text, so ["North", "East"] becomes
            // "[North, East]" and then "North· East". Brackets or commas inside a tag name are
            // also replaced. An empty list gives "[]", which becomes "", so the view is hidden.
            holder.tagsText.text = "$areaSubTags".replace("[", "").replace("]", "").replace(",", "·")
            holder.tagsText.visibility =
                if (TextUtils.isEmpty(holder.tagsText.text)) View.GONE else View.VISIBLE


            ImageLoader.loadUrlWithDefaults(
                holder.avatarImage,
                item.ext?.leader?.avatar_url,
                isCircle = true
            )
            //主标题
            holder.titleText.text = item.title_theme
            //次标题
            val data2 = mutableListOf<String>()
            val subTags2: List<SubTag> = item.ext?.game_card?.sub_tags ?: mutableListOf()
            for (subTag in subTags2) {
                // Area sub-tags are already shown in tagsText, so they are left out of the
                // subtitle.
                if ("area" == subTag.e_type) {
                    continue
                }
                // Unlike the area pass, every non-empty tag name is collected, not just the first.
                val names: MutableList<String?>? = subTag.tags?.map { it.name }?.toMutableList()
                if (names != null && names.isNotEmpty()) {
                    names.forEach {
                        if (it != null && it.isNotEmpty()) {
                            data2.add(it)
                        }
                    }
                }
            }
            // The subtitle goes into the tv_sub_title view held as lockIcon; ["Chat", "Music"]
            // renders as "Chat / Music".
            holder.lockIcon.text = "$data2".replace("[", "").replace("]", "").replace(",", " /")
            holder.lockIcon.visibility =
                if (TextUtils.isEmpty(holder.lockIcon.text)) View.GONE else View.VISIBLE

            // A null live_count counts as 0, so the count appears only when it is positive.
            if ((item.live_count ?: 0) > 0) {
                holder.liveCountLayout.visibility = View.VISIBLE
                holder.liveCountText?.text = item.live_count.toString()
            } else {
                holder.liveCountLayout.visibility = View.GONE
            }
            // The badge row is shown when at least one of the two flags is true, and each icon is
            // then toggled on its own flag.
            if (item.ext?.is_max_hot != true && item.ext?.is_max_msg != true) {
                holder.maxLayout.visibility = View.GONE
            } else {
                holder.maxLayout.visibility = View.VISIBLE
                holder.hotImage.visibility =
                    if (item.ext?.is_max_hot == true) View.VISIBLE else View.GONE
                holder.msgImage.visibility =
                    if (item.ext?.is_max_msg == true) View.VISIBLE else View.GONE
            }
            val plateName = item.ext?.nameplates
            if (plateName.isNullish()) {
                holder.nameplateLayout?.visibility = View.GONE
            } else {
                holder.nameplateLayout?.visibility = View.VISIBLE
                holder.nameplateText?.text = plateName
                // The level defaults to 1 when the family grade or fighting level is missing, and
                // is used as a string key into the config's level resource map.
                val level = item.ext?.family_grade?.fighting_level ?: 1
                val url = ConfigManager.getActiveConfigPref().get()?.family_app_config?.family_fighting_level_res?.get(level.toString())?.name_plate
                val urlAr = ConfigManager.getActiveConfigPref().get()?.family_app_config?.family_fighting_level_res?.get(level.toString())?.name_plate_ar
                // The placeholder is set first so a recycled view does not keep the previous
                // card's nameplate while the new image loads. If the level has no entry, the load
                // is given a null url.
                holder.nameplateIcon?.setImageResource(DrawableIds.nameplate_placeholder)
                // Right-to-left layouts load the name_plate_ar variant instead of name_plate.
                if (LocaleManager.isRtlLayout) {
                    ImageLoader.loadUrlWithDefaults(holder.nameplateIcon, urlAr)
                } else {
                    ImageLoader.loadUrlWithDefaults(holder.nameplateIcon, url)
                }
            }
        }
        // A new listener is set on every bind, so each click reports the item bound last to this
        // view.
        holder.itemView?.setOnClickListener(object :NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                listener?.onItemClick(data)
            }
        })
        // A null item counts as unlocked, which hides both the overlay and the lock icon.
        if (data?.lock_state == true) {
            holder.lockOverlay.visibility = View.VISIBLE
            holder.lockImage.visibility = View.VISIBLE
        } else {
            holder.lockOverlay.visibility = View.GONE
            holder.lockImage.visibility = View.GONE
        }


    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Looks up each child view once when the holder is created, so later binds reuse these
     * references.
     */
    class PlayTogetherItemHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        var coverLayout = rootView.findViewById<FrameLayout>(PrimaryViewIds.fl_cover)
        var tagsText = rootView.findViewById<TextView>(PrimaryViewIds.tv_tags)
        var iconImage = rootView.findViewById<ImageView>(PrimaryViewIds.iv_icon)
        var backgroundImage = rootView.findViewById<ImageView>(PrimaryViewIds.iv_background)
        var badgeImage = rootView.findViewById<ImageView>(PrimaryViewIds.iv_badge)
        var avatarImage = rootView.findViewById<ImageView>(PrimaryViewIds.iv_avatar)
        var titleText = rootView.findViewById<TextView>(PrimaryViewIds.tv_title)
        var lockIcon = rootView.findViewById<TextView>(PrimaryViewIds.tv_sub_title)
        var liveCountLayout = rootView.findViewById<LinearLayout>(PrimaryViewIds.ll_live_count)
        var liveCountText = rootView.findViewById<TextView>(PrimaryViewIds.tv_live_count)
        var maxLayout = rootView.findViewById<LinearLayout>(PrimaryViewIds.ll_max)
        var hotImage = rootView.findViewById<ImageView>(PrimaryViewIds.iv_hot)
        var msgImage = rootView.findViewById<ImageView>(PrimaryViewIds.iv_msg)
        var lockImage = rootView.findViewById<ImageView>(PrimaryViewIds.iv_lock)
        var lockOverlay = rootView.findViewById<View>(PrimaryViewIds.v_lock_overlay)
        var nameplateIcon = rootView.findViewById<ImageView>(PrimaryViewIds.iv_nameplate)
        var nameplateLayout = rootView.findViewById<FrameLayout>(PrimaryViewIds.fl_nameplate)
        var nameplateText = rootView.findViewById<TextView>(PrimaryViewIds.tv_nameplate)
    }

    interface OnItemClickListener {
        fun onItemClick(data: ListBean?)
    }

    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
    /**
     * Fires on every bind, so a card that scrolls back into view is reported again. Nothing is
     * sent when no AnalyticsApi plugin is found. room_id falls back to 0 when the bean or its id
     * is null, while target_user_id may be null.
     */
    fun reportExpose(listBean: ListBean?){
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.let { plugin ->
            BaseEvent("live_card_expose").apply {
                put("\$title" ,"public_tab")
                put("target_user_id", listBean?.ext?.leader?.id)
                put("room_id", listBean?.id?:0)
            }.let{
                plugin.handleEvent(it)
            }
        }
    }
}
