/*
 * Binds a country row from the item's country data, with the name in dialCodeText and appendText
 * in nameText; null data leaves the texts empty, and taps pass the item to the listener given at
 * bind time.
 */
package com.velneto.select.county.adapter.viewholder

import resources.Drawables
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.visible
import com.cydanix.visibleIf
import com.velneto.select.county.databinding.ItemSelectCountryNormalBinding
import com.velneto.select.county.model.CountryListBean
import com.velneto.select.county.model.CountryShowItemBean

internal class NormalViewHolder(val binding: ItemSelectCountryNormalBinding): RecyclerView.ViewHolder(binding.root) {
    fun bind(bean: CountryShowItemBean<CountryListBean.CountryBean>, onItemClickListener: ((CountryShowItemBean<CountryListBean.CountryBean>) -> Unit)?) {
        binding.root.setOnClickListener {
            onItemClickListener?.invoke(bean)
        }
        binding.codeText.text = bean.data?.emoji
        binding.dialCodeText.text = bean.data?.name
        binding.nameText.text = bean.data?.appendText
        binding.iconImage.visibleIf(bean.isSelected)
        // Both branches set the divider background so a recycled holder never keeps an earlier
        // item's look; isShowTopRound picks the rounded drawable, otherwise plain white.
        if (bean.isShowTopRound) {
            binding.divider.setBackgroundResource(Drawables.topRoundBackground)
        } else {
            binding.divider.setBackgroundColor(Color.WHITE)
        }
    }
}
