/*
 * Shows a list of DranoLorRoom entries as rows with avatar, title, member count, grade badge,
 * nameplate, fighting-level image and league, and passes row taps to one OnFamilyClickListener.
 * Callers fill the list through updateRooms, which replaces its contents and redraws every row.
 * onBindViewHolder reads the room at each position, plus the active AppConfiguration, to pick the
 * fighting-level artwork. The isFamilyList flag is fixed at construction and switches rows between
 * a family-info layout and a leader-only layout.
 */
package com.cydanix.dranolor.dranolor_api.pk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config2.ConfigManager
import image.loadUrl
import app.locale2.LocaleManager
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.StringRes
import com.cydanix.dranolor.dranolor_api.databinding.ItemPkSelectFamilyListBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration
import family.scene.FamilyBadgeHelper

class PKSelectFamilyListAdapter(val isFamilyList: Boolean=true) :
    RecyclerView.Adapter<PKSelectFamilyListAdapter.PKSelectFamilyListViewHolder>() {

    /**
     * Public and mutable, but changing it directly does not notify the RecyclerView; updateRooms
     * is the path that calls notifyDataSetChanged.
     */
    val rooms = mutableListOf<DranoLorRoom>()
    /**
     * Null until setItemClickListener is called; because the call uses ?., taps before that do
     * nothing.
     */
    private var listener: OnFamilyClickListener?=null

     class PKSelectFamilyListViewHolder(val binding: ItemPkSelectFamilyListBinding) :
        RecyclerView.ViewHolder(binding.root) {


    }

    override fun onBindViewHolder(holder: PKSelectFamilyListViewHolder, position: Int) {
        // getOrNull gives null for an out-of-range position and every later read uses ?., so such
        // a row binds empty text, count 0 and level 0 instead of throwing.
        val room = rooms.getOrNull(position)
        holder.binding.ivAvatar.loadUrl(room?.family_avatar_url)
        holder.binding.tvTitle.text = room?.title_theme

        val count = room?.ext?.family_grade?.cur_member_count ?: 0
        holder.binding.tvMemberCount.text = count.toString()

        val level = room?.ext?.family_grade?.grade ?: 0

        // A non-zero resource is a badge image for this grade, so the text label is hidden; 0
        // falls back to the default badge with text, e.g. grade 7 with no resource shows "Lv.7".
        val res = FamilyBadgeHelper.getLevelTextRes(level)
        if (res != 0) {
            holder.binding.tvLevel.visibility = View.GONE
            holder.binding.ivLevel.setImageResource(res)
        } else {
            holder.binding.tvLevel.visibility = View.VISIBLE
            holder.binding.ivLevel.setImageResource(DrawableIds.familyLevelDefault)
            holder.binding.tvLevel.text = "Lv.$level"
        }
        holder.binding.tvNameplate.text = room?.ext?.family_nameplates
        //设置战力
        holder.binding.ivFightingLevel.setImageResource(DrawableIds.fightingLevelDefault)
        // Missing grade data defaults to fighting level 1, and the level is turned into a string
        // key for family_fighting_level_res in the active configuration.
        val fighting_level = room?.ext?.family_grade?.fighting_level ?: 1
        var config2 =
            ConfigManager.getActiveConfigPref().get() as AppConfiguration?
        //公会战力
        val name_plate =
            config2?.family_app_config?.family_fighting_level_res?.get(fighting_level.toString())?.name_plate

        config2 =
            ConfigManager.getActiveConfigPref().get() as AppConfiguration?
        val name_plate_ar =
            config2?.family_app_config?.family_fighting_level_res?.get(fighting_level.toString())?.name_plate_ar

        // The placeholder is set just before loadUrl, so the row starts from it rather than from
        // the previous room's image; the RTL check picks name_plate_ar over name_plate.
        holder.binding.ivFightingLevel.setImageResource(DrawableIds.fightingLevelPlaceholder)
        if (LocaleManager.isRtlLayout) {
            holder.binding.ivFightingLevel.loadUrl(name_plate_ar)

        } else {
            holder.binding.ivFightingLevel.loadUrl(name_plate)
        }

        val s1 = room?.ext?.league?.name ?: ""
        // With no league name the label ends with ":" and nothing after it.
        holder.binding.tvLeague.text = LocaleManager.getString(StringRes.leagueLabel) + ":" + s1
        // A new listener is made on each bind so it captures this row's room rather than one from
        // an earlier bind of a recycled holder.
        holder.binding.itemContainer.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onFamilyClick(room)
            }
        })
        holder.binding.tvLeader.text =
            LocaleManager.getFormattedString(StringRes.leaderFormat, room?.ext?.leader?.nickname ?: "")

        // Each branch sets every toggled view's visibility, which keeps recycled holders from
        // showing the other mode's layout.
        if (isFamilyList) {
            holder.binding.tvLeader.visibility = View.GONE
            holder.binding.layoutFamilyInfo.visibility = View.VISIBLE
            holder.binding.viewFamilyInfo.visibility = View.VISIBLE
            holder.binding.tvLeague.visibility = View.VISIBLE

            val sexMore = room?.ext?.sex_more
            // sex_more 1 and 2 each pick a text with a leading icon; any other value, or null,
            // hides the tag.
            if (sexMore == 1) {
                holder.binding.tvSexMore.visibility = View.VISIBLE
                holder.binding.tvSexMore.text = LocaleManager.getString(StringRes.sexMoreTextType1)
                holder.binding.tvSexMore.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    holder.itemView.context.getDrawable(DrawableIds.sexMoreIconType1), null, null, null
                )
            } else if (sexMore == 2) {
                holder.binding.tvSexMore.visibility = View.VISIBLE
                holder.binding.tvSexMore.text = LocaleManager.getString(StringRes.sexMoreTextType2)
                holder.binding.tvSexMore.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    holder.itemView.context.getDrawable(DrawableIds.sexMoreIconType2), null, null, null
                )
            } else {
                holder.binding.tvSexMore.visibility = View.GONE
            }
        } else {
            // Outside family mode, only the leader line is shown among these views.
            holder.binding.tvLeader.visibility = View.VISIBLE
            holder.binding.layoutFamilyInfo.visibility = View.GONE
            holder.binding.viewFamilyInfo.visibility = View.GONE
            holder.binding.tvLeague.visibility = View.GONE
            holder.binding.tvSexMore.visibility = View.GONE
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PKSelectFamilyListViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        var inflate = LayoutInflater.from(parent.context)
            .inflate(LiveResourceIds.itemPkSelectFamilyList, parent, false)
        return PKSelectFamilyListViewHolder(ItemPkSelectFamilyListBinding.bind(inflate))
    }

    override fun getItemCount(): Int {
        return rooms.size
    }

    /**
     * A null list leaves the adapter empty; notifyDataSetChanged rebinds every visible row
     * whatever changed.
     */
    fun updateRooms(list: List<DranoLorRoom>?) {
        rooms.clear()
        list?.let {
            rooms.addAll(it)
        }
        notifyDataSetChanged()
    }

    fun setItemClickListener(itemClickListener: OnFamilyClickListener) {
        listener = itemClickListener
    }

    /**
     * The room passed can be null when the bound position had no entry.
     */
    interface OnFamilyClickListener {
        //点击公会
        fun onFamilyClick(family: DranoLorRoom?)
    }

}
