/*
 * Binds caravan event records into rows with a timestamp, description, increase or decrease badge
 * and up to four stat changes. setItems replaces the whole list and redraws every row. Each row
 * hides a stat whose change is zero and colours the others by sign.
 */
package com.alrivio.feature.game_caravan.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import res.DrawableRes2

import com.cydanix.formatDate
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.feature.game_caravan.bean.CaravanEventBean
import com.velneto.feature.game_caravan.databinding.ItemCaravanEventRecordBinding

import java.util.Date

class CaravanEventRecordListAdapter : RecyclerView.Adapter<CaravanEventRecordListAdapter.CaravanEventRecordListViewHolder>() {
    val items: MutableList<CaravanEventBean> = mutableListOf()

    override fun onBindViewHolder(holder: CaravanEventRecordListViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            // event_time is multiplied by 1000 because Date takes milliseconds, so a value of 1
            // becomes one second after the epoch.
            tvTime.text =
                formatDate(Date(item.event_time * 1000L), "yyyy. MM. dd HH:mm:ss")
            tvAdventure.text = item.adventure
            // Zero counts as a decrease here, so only positive event types get the increase badge.
            if (item.event_type <= 0) {
                layoutEventType.setBackgroundResource(DrawableRes2.bgDecrease)
                ivEventType.setImageResource(DrawableRes2.iconDecrease)
            } else {
                layoutEventType.setBackgroundResource(DrawableRes2.bgIncrease)
                ivEventType.setImageResource(DrawableRes2.iconIncrease)
            }
            // A missing stat_change block falls back to 0 for each stat, which hides all four
            // stats.
            bindChangeValue(ivBattlePower, tvBattlePower, item.stat_change?.battle_power_change ?: 0)
            bindChangeValue(ivFamilyCoin, tvFamilyCoin, item.stat_change?.family_coin_change ?: 0)
            bindChangeValue(ivFamilyAsset, tvFamilyAsset, item.stat_change?.family_asset_change ?: 0)
            bindChangeValue(ivGold, tvGold, item.stat_change?.gold_change ?: 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaravanEventRecordListViewHolder {
        val binding = ItemCaravanEventRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CaravanEventRecordListViewHolder(binding)
    }

    fun setItems(data: List<CaravanEventBean>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Views are nullable because not every layout variant has to contain them; a null view is just
     * skipped.
     */
    private fun bindChangeValue(iv: ImageView?, tv: TextView?, value: Int) {
        if (value == 0) {
            iv?.hide()
            tv?.hide()
        } else {
            iv?.show()
            tv?.show()
            // Positive changes get a plus sign added, for example 12 becomes "+12". Negative ones
            // already carry their minus from toString, so -7 shows "-7".
            if (value > 0) {
                tv?.setTextColor(Color.parseColor("#FFBF43"))
                tv?.text = "+${value}"
            } else {
                tv?.setTextColor(Color.parseColor("#FF5447"))
                tv?.text = value.toString()
            }
        }
    }

    class CaravanEventRecordListViewHolder(var binding: ItemCaravanEventRecordBinding) :
        RecyclerView.ViewHolder(binding.root)
}
