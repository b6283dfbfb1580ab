/*
 * Binds a list of caravan rivals into rows showing avatar, nickname, sex badge, country, battle
 * power, stamina cost and any lootable coin or red-packet reward. Callers fill it with setItems,
 * which replaces the whole list and redraws every row, and register the two click callbacks with
 * setClickListeners. Each bound row shows exactly one of two buttons depending on the item's
 * status, and a click on it passes that row's bean to the matching callback.
 */
package com.alrivio.feature.game_caravan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.image2.ImageLoader

import res.DrawableRes2

import com.cydanix.MoneyUtil
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.feature.game_caravan.bean.CaravanBean
import com.velneto.feature.game_caravan.databinding.ItemCaravanBattleListBinding

class CaravanBattleListAdapter : RecyclerView.Adapter<CaravanBattleListAdapter.CaravanBattleListViewHolder>() {
    /**
     * Nullable and read only when a click happens, so clicks before setClickListeners do nothing
     * and rows bound earlier still reach callbacks set later.
     */
    private var battleListener: ((CaravanBean) -> Unit)? = null
    private var inProgressListener: ((CaravanBean) -> Unit)? = null

    val items: MutableList<CaravanBean> = mutableListOf()

    override fun onBindViewHolder(holder: CaravanBattleListViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            // Missing user_info leaves empty text and lets the loader fall back to its defaults.
            ImageLoader.loadUrlWithDefaults(ivAvatar, item?.user_info?.avatar, isCircle = true)
            tvNickname.text = item?.user_info?.nickname
            // Any sex value other than 1, including null, gets the female background and icon.
            ivSex.setBackgroundResource(
                if (item?.user_info?.sex == 1) DrawableRes2.bgMale else DrawableRes2.bgFemale
            )
            ivSex.setImageResource(if (item?.user_info?.sex == 1) DrawableRes2.iconMale else DrawableRes2.iconFemale)
            tvCountry.text = item?.user_info?.country_icon
            tvBattlePower.text = (item?.battle_power ?: 0).toString()
            // Shown as a cost, so a value of 5 reads "-5" and a missing value reads "-0".
            tvStamina.text = "-" + (item?.user_info?.attack_use_stamina ?: 0)

            // Zero, negative or missing rewards hide their row. For example, family_coin 30 shows
            // "+30" and 0 hides the coin line.
            val familyCoin = item?.can_rob_award?.family_coin ?: 0
            if (familyCoin > 0) {
                llCoinValue.show()
                tvCoinValue.text = "+${familyCoin}"
            } else {
                llCoinValue.hide()
            }
            val redpacketNum = item?.can_rob_award?.redpacket_num ?: 0
            if (redpacketNum > 0) {
                llRedPacketValue.show()
                // The red-packet count goes through the currency formatter as a Long, unlike the
                // coin value, which is printed raw.
                tvRedPacketValue.text = "+${MoneyUtil.formatWithCurrency(redpacketNum.toLong())}"
            } else {
                llRedPacketValue.hide()
            }

            // Only status 2 shows the in-progress button; every other status, including null,
            // shows the battle button.
            if (item?.status == 2) {
                layoutBtnInProgress.show()
                layoutBtnRub.hide()
                // Recycled rows get a new listener on every bind, which replaces the one for the
                // previous item, so the captured item always matches the row's current contents.
                layoutBtnInProgress.setOnNoDoubleClickListener(true) {
                    inProgressListener?.invoke(item)
                }
            } else {
                layoutBtnInProgress.hide()
                layoutBtnRub.show()
                layoutBtnRub.setOnNoDoubleClickListener(true) {
                    battleListener?.invoke(item)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaravanBattleListViewHolder {
        val binding = ItemCaravanBattleListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CaravanBattleListViewHolder(binding)
    }

    /**
     * Redraws everything through notifyDataSetChanged, with no per-item diffing.
     */
    fun setItems(data: List<CaravanBean>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun setClickListeners(
        onClickBattleListener: (CaravanBean) -> Unit,
        onClickInProgressListener: (CaravanBean) -> Unit
    ) {
        battleListener = onClickBattleListener
        inProgressListener = onClickInProgressListener
    }

    /**
     * Holds the inflated binding so onBindViewHolder can reach the row's views directly.
     */
    class CaravanBattleListViewHolder(var binding: ItemCaravanBattleListBinding) :
        RecyclerView.ViewHolder(binding.root)
}
