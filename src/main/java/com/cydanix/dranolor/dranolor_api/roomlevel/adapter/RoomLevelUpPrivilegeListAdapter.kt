/*
 * Displays room-level privileges in a RecyclerView with two row kinds, chosen by each bean's
 * itemType: 1 gives a heating-table row with a nested three-column grid, and any other value gives
 * a privilege row. Privilege rows show a "Lv." header only when the previous bean has a different
 * level, so each level gets one header only if equal levels are adjacent. setPrivileges replaces
 * the whole list, and getPrivileges returns it.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.text.isNullish
import com.cydanix.invisible
import com.cydanix.hide
import com.cydanix.show
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.ItemRoomLevelPrivillegeBinding
import com.cydanix.dranolor.dranolor_api.databinding.ItemRoomLevelPrivillegeHeatingBinding
import com.alrivio.core.common.data.room_level.RoomPrivilegeBean

class RoomLevelUpPrivilegeListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var privileges: ArrayList<RoomPrivilegeBean> = arrayListOf()

    /**
     * Holds the nested adapter of the heating row bound most recently; each bind replaces it.
     */
    private var heatingAdapter: RoomHeatingTableListAdapter? = null

    private var selectedPosition: Int = -1

    inner class HeatingTableViewHolder(
        val context: Context,
        val binding: ItemRoomLevelPrivillegeHeatingBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class PrivilegeViewHolder(val binding: ItemRoomLevelPrivillegeBinding) :
        RecyclerView.ViewHolder(binding.root)


    fun bindHeatingTable(holder: HeatingTableViewHolder, data: RoomPrivilegeBean, position: Int) {
        holder.binding.apply {
            titleText.text = LocaleManager.getString2(StringRes2.heating_table_title)
            // A new three-column layout manager and a new nested adapter are made on every bind,
            // so a recycled holder always shows this bean's heatingTableList.
            listView.layoutManager = GridLayoutManager(holder.context, 3)
            heatingAdapter = RoomHeatingTableListAdapter()
            listView.adapter = heatingAdapter
            heatingAdapter?.setData(data.heatingTableList)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindPrivilege(holder: PrivilegeViewHolder, data: RoomPrivilegeBean, position: Int) {
        holder.binding.apply {
            // The header is compared with the previous bean's level; levels 2, 2, 3 put headers on
            // rows 0 and 2 only.
            if (position > 0 && getPrivilege(position - 1).level == data.level) {
                descText.hide()
            } else {
                descText.text = "Lv.${data.level}"
                descText.show()
            }

            // A null name is shown as empty text.
            titleText.text = data.name ?: ""

            // With an icon, the image is loaded and the text badge hidden; without one, the badge
            // shows "Lv." plus the value on the bean's own background colour.
            if (data.icon.isNullish().not()) {
                ImageLoader.loadUrlWithDefaults(iconView, data.icon)
                iconView.show()
                stateText.hide()
            } else {
                iconView.invisible()
                stateText.text = "Lv.${data.value}"
                try {
                    stateText.setNormalBackgroundColor(Color.parseColor(data.iconBackgroundColor))
                } catch (e: Throwable) {
                    // invalid color string: keep the default background
                }
                stateText.show()
            }
        }
    }

    fun getPrivilege(position: Int) = privileges.get(position)

    /**
     * Returns the adapter's own list rather than a copy, so a caller's edits change the rows but
     * do not trigger a redraw.
     */
    fun getPrivileges() = privileges

    override fun getItemCount(): Int {
        return privileges.size
    }

    /**
     * Type 1 selects the heating-table layout in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return privileges.get(position).itemType
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPrivileges(list: List<RoomPrivilegeBean>?) {
        privileges.clear()
        list?.let {
            privileges.addAll(it)
        }
        if (selectedPosition <= 0 || selectedPosition >= privileges.size) {
            selectedPosition = 0
        }
        notifyDataSetChanged()
    }

    /**
     * The holder's class, set by the view type, decides which binder gets the bean.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getPrivilege(position)
        if (holder is PrivilegeViewHolder) {
            bindPrivilege(holder, item, position)
        } else if (holder is HeatingTableViewHolder) {
            bindHeatingTable(holder, item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder
        if (viewType == 1) {
            // The parent's context is kept on the holder for building the nested grid's layout
            // manager.
            vh = HeatingTableViewHolder(
                parent.context,
                ItemRoomLevelPrivillegeHeatingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        } else {
            vh = PrivilegeViewHolder(
                ItemRoomLevelPrivillegeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        }
        return vh
    }

}
