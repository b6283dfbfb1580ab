/*
 * Binds a three-slot row of game entries from a TopEnterBean: one tall slot and two short ones,
 * all sized from the screen width. Each slot is filled and shown when its entry is present and
 * hidden otherwise. bindHotGame ignores any other DiscoverBean type, so the adapter can call it
 * without checking. Each shown slot gets a new click listener that passes that slot's own entry to
 * the optional callback.
 */
package com.com.velneto.game_entry.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common2.AppState
import app.gift3.DensityUtil
import app.util5.dpToPx
import com.com.velneto.game_entry.bean.TopEnterBean
import com.cydanix.gone
import com.cydanix.visible
import com.cydanix.feature.common.bean.bean.liveroom.DiscoverBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.game.game_entry.databinding.ItemViewGameListCpMatchItemBinding

class CpMatchGameViewHolder(var binding: ItemViewGameListCpMatchItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        ItemViewGameListCpMatchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * When gameItemClickListener is null the slots are still shown, but taps do nothing.
     */
    fun bindHotGame(item: DiscoverBean, gameItemClickListener: ((TopEnterBean) -> Unit)?) {
        if (item !is TopEnterBean) {
            return
        }

        // Two columns across the screen, 32dp of horizontal spacing in total
        val width = (DensityUtil.getScreenWidth(AppState.context) - 32.dpToPx()) / 2
        // Heights keep a 164-wide ratio. For a 1080px screen at 3x density, width is (1080 - 96) /
        // 2 = 492px, so this slot is 492 * 184 / 164 = 552px tall and the other two are 492 * 90 /
        // 164 = 270px. Integer division drops any remainder.
        binding.firstItem?.setImgSize(width, width * 184 / 164)
        binding.secondItem?.setImgSize(width, width * 90 / 164)
        binding.thirdItem?.setImgSize(width, width * 90 / 164)

        // Visibility is set in both branches because a recycled holder keeps the previous item's
        // state, so a missing entry would otherwise keep showing old content.
        if (item.hotEnterBean != null) {
            binding.firstItem.showGameViews(item.hotEnterBean)
            binding.firstItem.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    gameItemClickListener?.invoke(item.hotEnterBean!!)
                }

            })
            binding.firstItem.visible()
        } else {
            binding.firstItem.gone()
        }

        if (item.leftTopEnterBean != null) {
            binding.secondItem.showGameViews(item.leftTopEnterBean)
            binding.secondItem.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    gameItemClickListener?.invoke(item.leftTopEnterBean!!)
                }

            })
            binding.secondItem.visible()
        } else {
            binding.secondItem.gone()
        }

        if (item.rightTopEnterBean != null) {
            binding.thirdItem.showGameViews(item.rightTopEnterBean)
            binding.thirdItem.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    gameItemClickListener?.invoke(item.rightTopEnterBean!!)
                }

            })
            binding.thirdItem.visible()
        } else {
            binding.thirdItem.gone()
        }
    }
}
