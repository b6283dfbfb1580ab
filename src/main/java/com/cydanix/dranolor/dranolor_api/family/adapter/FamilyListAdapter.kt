/*
 * Shows a list of family rooms. Each row has an avatar, title, member count, level badge, a
 * nameplate image chosen by fighting level and text direction, a league label, and an action
 * button. The button text comes from getJoinButtonText, which reads the hasJoinFamily flag, the
 * room's member counts and request id, and the locally kept set of requested family ids. A tap on
 * the button chooses between onJoinClick and onFamilyClick by comparing the displayed text with
 * the localized apply string. setRooms replaces the rows, and addRooms appends them after skipping
 * numeric ids that are already present.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.locale2.LocaleManager
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.ItemFamilyListBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.config2.ConfigManager
import family.scene.FamilyBadgeHelper

/**
 * rooms is changed in place by setRooms and addRooms; if it is null, those calls change nothing
 * but still trigger a full redraw.
 */
class FamilyListAdapter(private val context: Context,
                        private var hasJoinFamily: Boolean,
                        private var rooms: MutableList<DranoLorRoom>?) :
    RecyclerView.Adapter<FamilyListAdapter.FamilyListViewHolder>(){


    private var listener: OnFamilyClickListener? = null
    /**
     * Ids of families applied to through addRequestedFamily. Nothing in this class removes them,
     * so a room keeps showing "applied" for the life of the adapter.
     */
    private val requestedFamilyIds = mutableSetOf<Int>()

    interface OnFamilyClickListener {
        fun onFamilyClick(family: DranoLorRoom?)
        fun onJoinClick(family: DranoLorRoom?)
    }
    class FamilyListViewHolder(itemBinding: ItemFamilyListBinding): RecyclerView.ViewHolder(itemBinding.root){
        val binding: ItemFamilyListBinding = itemBinding
    }

    override fun getItemCount(): Int {
        return rooms?.size ?: 0
    }

    override fun onBindViewHolder(holder: FamilyListViewHolder, position: Int) {
        // getOrNull lets a missing room bind with defaults: member count "0", level "Lv.0" and an
        // empty league name.
        val room: DranoLorRoom? = rooms?.getOrNull(position)
        // 设置头像
        ImageLoader.loadUrlWithDefaults(holder.binding.familyImage,room?.family_avatar_url)
        // 设置标题
        holder.binding.countText.text = room?.title_theme
        // 设置副标题（人头数）
        holder.binding.firstLabelText.text = (room?.ext?.family_grade?.cur_member_count ?: 0).toString()
        // 设置徽章
        val level = room?.ext?.family_grade?.grade ?: 0
        val levelIcon = FamilyBadgeHelper.getLevelTextRes(level)
        // A result of 0 means no dedicated level icon exists, so the default icon is shown with a
        // text label instead; for example, grade 7 with no resource shows "Lv.7".
        if (levelIcon != 0) {
            holder.binding.tagText.visibility = View.GONE
            holder.binding.iconImage.setImageResource(levelIcon)
        } else {
            holder.binding.tagText.visibility = View.VISIBLE
            holder.binding.iconImage.setImageResource(DrawableIds.ic_family_level_default)
            holder.binding.tagText.text = "Lv.${room?.ext?.family_grade?.grade ?: 0}"
        }
        // 设置家族铭牌
        holder.binding.secondLabelText.text = room?.ext?.family_nameplates
        holder.binding.badgeImage.setImageResource(DrawableIds.family_nameplate_default)

        // A missing fighting level falls back to 1, and the level is used as the string key ("1")
        // into the config map.
        val fightingLevel = room?.ext?.family_grade?.fighting_level ?:1
        val namePlate = ConfigManager.getActiveConfigPref().get()?.family_app_config?.family_fighting_level_res?.get(fightingLevel.toString())?.name_plate
        val namePlateAr = ConfigManager.getActiveConfigPref().get()?.family_app_config?.family_fighting_level_res?.get(fightingLevel.toString())?.name_plate_ar

        // The placeholder is set before the async load so a recycled row does not keep showing the
        // previous room's nameplate.
        holder.binding.badgeImage.setImageResource(DrawableIds.family_nameplate_placeholder)
        // Right-to-left layouts load the _ar nameplate variant; a missing config entry passes a
        // null URL to the loader.
        if (LocaleManager.isRtlLayout){
            ImageLoader.loadUrlWithDefaults(holder.binding.badgeImage, namePlateAr)
        } else {
            ImageLoader.loadUrlWithDefaults(holder.binding.badgeImage, namePlate)
        }

        // 设置联赛标签
        holder.binding.thirdLabelText.text = "${LocaleManager.getString2(StringRes2.family_league)}:${room?.ext?.league?.name ?: ""}"
        // 设置按钮文字
        holder.binding.actionButton.text = getJoinButtonText(room)
        // 设置按钮点击事件
        holder.binding.actionButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val buttonText = holder.binding.actionButton.text
                // Only the apply text triggers onJoinClick; the joined, full and applied texts all
                // open the family instead.
                if(buttonText == LocaleManager.getString2(StringRes2.family_button_apply)){
                    listener?.onJoinClick(room)
                } else {
                    listener?.onFamilyClick(room)
                }
            }

        })
        // 设置整行点击事件
        holder.binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onFamilyClick(room)
            }

        })
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyListViewHolder {
        val itemBinding = ItemFamilyListBinding.bind(LayoutInflater.from(parent.context).inflate(
            LiveResourceIds.item_family_list, parent, false)
        )
        return FamilyListViewHolder(itemBinding)
    }

    private fun getJoinButtonText(data: DranoLorRoom?): String {
        // Once the user has joined a family, that state overrides all other button states.
        if(hasJoinFamily){
            return LocaleManager.getString2(StringRes2.family_button_has_joined) //使用 StringRes2 并通过 LocaleManager 本地化
        } else{
            val curMemberCount = data?.ext?.family_grade?.cur_member_count
            val upMemberCount = data?.ext?.family_grade?.up_member_count
            // The counts are compared for equality, so 50 of 50 shows "full", and so does a room
            // whose counts are both null.
            return if (curMemberCount == upMemberCount) LocaleManager.getString2(StringRes2.family_button_full) //使用 StringRes2 并通过 LocaleManager 本地化
            else {
                // A positive request_join_id means a pending application is already recorded;
                // otherwise the local set decides.
                val joinStatus = if ((data?.ext?.request_join_id?:0) <=0) {
                    //本地存储了申请中的家族id
                    val roomId = data?.id?.toIntOrNull() ?: 0
                    if (this@FamilyListAdapter.requestedFamilyIds.contains(roomId)) StringRes2.family_button_applied else StringRes2.family_button_apply
                } else {
                    StringRes2.family_button_applied
                }
                LocaleManager.getString2(joinStatus)
            }
        }
    }

    /**
     * A null list empties the rows.
     */
    fun setRooms(list: List<DranoLorRoom>?) {
        rooms?.clear()
        if (list != null) {
            rooms?.addAll(list)
        }
        notifyDataSetChanged()
    }
    fun addRooms(list: List<DranoLorRoom>?) {
        if (list != null) {
            //需要做group id去重
            val existingIdSet = mutableSetOf<Int>()
            // Existing rooms with missing or non-numeric ids are recorded as 0.
            rooms?.forEach { room -> existingIdSet.add(room.id?.toIntOrNull() ?: 0) }
            // An incoming id that is not numeric yields null, which is never in the set, so that
            // room is always kept.
            val newRooms = list.filter { room -> !existingIdSet.contains(room.id?.toIntOrNull()) }
            rooms?.addAll(newRooms)
        }
        notifyDataSetChanged()
    }

    /**
     * No redraw happens here, so the new flag only shows on rows bound later.
     */
    fun setHasJoinFamily(value: Boolean) {
        hasJoinFamily = value
    }

    fun addRequestedFamily(roomId: Int) {
        requestedFamilyIds.add(roomId)
        // A full redraw lets the matching row rebind and switch its button to "applied".
        notifyDataSetChanged()
    }

    fun setItemClickListener(itemClickListener: OnFamilyClickListener) {
        this.listener = itemClickListener
    }

}
