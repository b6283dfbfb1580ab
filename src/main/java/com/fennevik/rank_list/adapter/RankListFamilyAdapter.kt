/*
 * Feeds a RecyclerView with family ranking rows built from PublicRoomListData. Each row shows a
 * sort value, an avatar without a frame, a level image resolved through Router, a fighting-level
 * name plate from the active AppConfiguration, an optional nameplate text, a title, and gift and
 * game income. setItems replaces or appends pages in items and redraws every row, and
 * onBindViewHolder fills each row through bindItem. The attach and detach callbacks redraw the
 * avatar and stop its effect for rows that enter or leave the screen.
 */
package com.fennevik.rank_list.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config2.ConfigManager
import app.util5.dpToPx
import app.gift8.GiftResourceUtil
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.rank.AvatarDefaults
import app.rank.ViewIds
import app.router2.Router
import app.text.isNullish
import com.fennevik.rank_list.databinding.ItemRankFamilyNormalBinding
import com.cydanix.feature.common.bean.bean.liveroom.PublicRoomListData
import com.alrivio.core.uikit.view.UiKitAvatarView
import com.alrivio.feature.config.bean.AppConfiguration

class RankListFamilyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows in display order; setItems mutates it, and binding and window callbacks index into it.
     */
    var items: ArrayList<PublicRoomListData> = arrayListOf()


    class ItemHolder(val binding: ItemRankFamilyNormalBinding) : RecyclerView.ViewHolder(binding.root)

    /** 绑定头像及头像框 */
    private fun bindAvatar(ctx: android.content.Context?, avatarView: UiKitAvatarView, avatar: String?, svgaName: String?) {
        // Returns early without a context, because the frame path lookup needs one.
        if (ctx == null) return
        avatarView.setPadding(1.dpToPx(), 0.dpToPx())
        avatarView.setMargin(6.dpToPx(), 0.dpToPx())
        avatarView.setStaticAvatarBorder()
        val path = if (svgaName != null) GiftResourceUtil.getSvgaPath(ctx, svgaName) else null
        avatarView.setDefaultRes(AvatarDefaults.HEAD)
        avatarView.showAvatarWithPath(avatar, path)
    }

    @SuppressLint("SetTextI18n")
    fun bindItem(holder: ItemHolder, item: PublicRoomListData, position: Int) {
        holder.binding.apply {
            // A null sort_value shows as an empty string.
            seventhTextView.text = (item.sort_value ?: "").toString()
            // 第一个头像
            holder.binding.root.context.let {
                val avatar = item.avatar_url
                // Family rows never have a frame, so only the plain avatar is requested.
                val frame = null
                bindAvatar(it, avatarView, avatar, frame)
            }

            // The level drawable id comes from a routed call with the grade (0 when missing); a
            // result that is not an Int falls back to 0.
            val level = Router.route("/friend/live/get_family_level_res")
                .addParameter("level", item.ext?.family_grade?.grade ?: 0)
                .build() as? Int ?: 0

            imageView.setImageResource(level)

            // A missing fighting level defaults to 1, and its string form is the config key, so
            // level 3 reads entry "3".
            val fightingLevel = item.ext?.family_grade?.fighting_level ?: 1

            // Each plate stays null if the config, the family section or the entry for this level
            // is missing.
            val plate = (ConfigManager.getActiveConfigPref().get() as AppConfiguration?)?.family_app_config?.family_fighting_level_res?.get(fightingLevel.toString())?.name_plate

            val plateAr = (ConfigManager.getActiveConfigPref().get() as AppConfiguration?)?.family_app_config?.family_fighting_level_res?.get(fightingLevel.toString())?.name_plate_ar
            // RTL layouts load the Arabic-layout plate; all others load the default one.
            if (LocaleManager.isRtlLayout) {
                ImageLoader.loadUrlWithDefaults(secondImageView, plateAr)
            } else {
                ImageLoader.loadUrlWithDefaults(secondImageView, plate)
            }

            val nameplates = item.ext?.nameplates
            // The nameplate block is shown only when the text passes isNullish; otherwise it is
            // removed from layout with GONE.
            if (!nameplates.isNullish()) {
                familyLayout.visibility = View.VISIBLE
                sixthTextView.text = nameplates
            } else {
                familyLayout.visibility = View.GONE
            }

            if (LocaleManager.isRtlLayout) {
                fifthTextView.textDirection = View.TEXT_DIRECTION_RTL
            } else {
                fifthTextView.textDirection = View.TEXT_DIRECTION_LTR
            }

            // Text direction is set above before the title is written, matching the locale's
            // layout direction.
            fifthTextView.text = item.title_theme ?: ""

            // Missing ext or income values show as "0".
            thirdTextView.text = (item.ext?.gift_income ?: 0L).toString()

            textView.text = (item.ext?.game_income ?: 0L).toString()

        }

    }


    /**
     * Throws IndexOutOfBoundsException for positions outside items.
     */
    fun getItem(position: Int): PublicRoomListData = items[position]

    override fun getItemCount(): Int  = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<PublicRoomListData>?, isFirstPage: Boolean) {
        // A null page leaves the list and view unchanged.
        if (null == items) {
            return
        }

        // The first page replaces the rows; later pages are appended without filtering duplicates.
        if (isFirstPage) {
            this.items.clear()
        }

        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The row is fetched before the type check, so a bad position fails even for other holder
        // types.
        val item = getItem(position)
        if (holder is ItemHolder) {
            bindItem(holder, item, position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only one row layout exists; viewType is not read.
        val binding = ItemRankFamilyNormalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Guards against -1 (RecyclerView.NO_POSITION) and against positions past a list that
        // shrank.
        val position = holder.getPosition()
        val item = if (position >= 0 && position < items.size) getItem(position) else return
        val header1 = holder.itemView.findViewById<UiKitAvatarView>(ViewIds.avatarView)
        // Redraws the avatar on attach with no frame, matching bindItem.
        header1.context?.let { bindAvatar(it, header1, item.avatar_url, null) }

    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val position = holder.getPosition()
        if (position < 0 || position >= items.size) return
        val header1 = holder.itemView.findViewById<UiKitAvatarView?>(ViewIds.avatarView)
        // Stops the avatar effect while the row is off screen; the next attach redraws it.
        header1?.stopAvatarEffect()
    }

}
