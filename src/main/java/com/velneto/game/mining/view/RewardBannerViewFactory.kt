/*
 * Builds one banner item view per reward. The icon is loaded from the reward's URL, or a
 * placeholder drawable is used when the URL is empty. The text is shown as it is, or, for type 1,
 * parsed as a whole number and formatted as money.
 */
package com.velneto.game.mining.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.cydanix.MoneyUtil
import com.cydanix.view.banner.HolderCreator
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.bean.FarmGameTaskBean
import com.velneto.game.mining.databinding.ItemRewardBannerBinding
import image.loadUrlWithDefaults

class RewardBannerViewFactory : HolderCreator {

    override fun createView(context: Context?, index: Int, item: Any?): View {
        val binding = ItemRewardBannerBinding.inflate(LayoutInflater.from(context))

        if (item is FarmGameTaskBean.Reward) {
            if (item.icon.isNullOrEmpty()) {
                binding.icon.setImageResource(MiningDrawables.rewardIconPlaceholder)
            } else {
                loadUrlWithDefaults(
                    binding.icon, item.icon
                )
            }

            binding.rewardText.text = if (item.type == 1) {
                try {
                    // Null text formats as 0. Text that is not a whole number, such as "12.5",
                    // makes toLong throw, and the raw text is shown instead.
                    MoneyUtil.formatWithCurrency(item.text?.toLong() ?: 0L)
                } catch (_: Throwable) {
                    item.text
                }
            } else {
                item.text
            }
        }
        return binding.root
    }
}
