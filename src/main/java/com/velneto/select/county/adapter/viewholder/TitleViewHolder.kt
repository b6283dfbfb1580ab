/*
 * Binds a section title row whose root view is itself the text view, setting its text straight
 * from the item's String data.
 */
package com.velneto.select.county.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.velneto.select.county.databinding.ItemSelectCountryTitleBinding
import com.velneto.select.county.model.CountryShowItemBean

internal class TitleViewHolder(val binding: ItemSelectCountryTitleBinding) : RecyclerView.ViewHolder(
    binding.root
) {
    fun bind(bean: CountryShowItemBean<String>) {
        binding.root.text = bean.data
    }
}
