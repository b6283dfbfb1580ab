/*
 * Binds a location row: the emoji and name come from the item's country data, and the icon's
 * visibility follows isSelected.
 */
package com.velneto.select.county.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.cydanix.visibleIf
import com.velneto.select.county.databinding.ItemSelectCountryLocationBinding
import com.velneto.select.county.model.CountryListBean
import com.velneto.select.county.model.CountryShowItemBean

internal class LocationViewHolder(val binding: ItemSelectCountryLocationBinding) : RecyclerView.ViewHolder(
    binding.root
) {
    fun bind(bean: CountryShowItemBean<CountryListBean.CountryBean>, onItemClickListener: ((CountryShowItemBean<CountryListBean.CountryBean>) -> Unit)?) {
        // The listener is replaced on every bind, so a recycled row reports the item it now shows;
        // a null listener makes taps do nothing.
        binding.root.setOnClickListener {
            onItemClickListener?.invoke(bean)
        }
        binding.codeText.text = bean.data?.emoji
        binding.locationText.text = bean.data?.name
        binding.iconImage.visibleIf(bean.isSelected)
    }
}
