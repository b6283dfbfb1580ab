/*
 * Shows country options as a single-select list of chips whose style follows each option's
 * isSelected flag. Clicking an option toggles it and clears all others. The listener then gets the
 * newly chosen option, or null when the click deselected it. Selection state lives on the option
 * objects themselves, so it is shared with whoever passed the list in.
 */
package com.cydanix.feature.echo.echo_api.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.common.bean.bean.liveroom.CountryOptionBean
import com.cydanix.feature.echo.echo_api.databinding.ItemCountryOptionsBinding
import app.util5.dpToPx

class CountryOptionsListAdapter : RecyclerView.Adapter<CountryOptionsListAdapter.CountryOptionHolder>() {
    /**
     * Only swaps the list; no notify call is made here.
     */
    fun setOptions(options: List<CountryOptionBean>) {
        this.options = options
    }

    fun setListener(listener: (item: CountryOptionBean?) -> Unit) {
        this.listener = listener
    }

    private var listener: ((item: CountryOptionBean?) -> Unit)? = null

    private var options: List<CountryOptionBean> = arrayListOf()

    override fun onBindViewHolder(holder: CountryOptionHolder, position: Int) {
        val option = getOption(position)
        val binding = holder.binding

        binding.countryText.text = option.name

        // Selected chips drop the stroke by setting its width to zero. Unselected chips get a 1dp
        // light stroke and dimmed text.
        if (option.isSelected) {
            binding.countryText.setNormalBackgroundColor(Color.parseColor("#EAE3FF"))
            binding.countryText.setStateStrokeWidth(0.dpToPx(), 0.dpToPx(), 0.dpToPx())
            binding.countryText.setTextColor(Color.parseColor("#B241FF"))
        } else {
            binding.countryText.setNormalBackgroundColor(Color.WHITE)
            val strokeColor = Color.parseColor("#EEEEEE")
            binding.countryText.setStateStrokeColor(strokeColor, strokeColor, strokeColor)
            binding.countryText.setStateStrokeWidth(1.dpToPx(), 1.dpToPx(), 1.dpToPx())
            binding.countryText.setTextColor(Color.parseColor("#99000000"))
        }

        // The click uses the position captured at bind time.
        holder.itemView.setOnClickListener { onOptionClick(position) }
    }

    /**
     * Example: option 2 is selected and option 2 is clicked. It becomes unselected and the
     * listener gets null. Clicking option 0 instead selects 0, clears 2, and passes option 0.
     */
    private fun onOptionClick(position: Int) {
        // Remembers whether the clicked option was selected before the toggle.
        var selectState = false
        options.forEachIndexed { index, countryOptionBean ->
            val optionItem = getOption(index)
            if (position == index) {
                selectState = optionItem.isSelected
                optionItem.isSelected = !optionItem.isSelected
            } else {
                optionItem.isSelected = false
            }
        }
        // Every row's state may have changed, so the whole list is redrawn.
        notifyDataSetChanged()
        if (selectState) {
            listener?.invoke(null)
        } else {
            listener?.invoke(getOption(position))
        }
    }

    /**
     * Indexes the list directly; an out-of-range position throws.
     */
    fun getOption(position: Int): CountryOptionBean {
        return options[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryOptionHolder {
        val binding = ItemCountryOptionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CountryOptionHolder(binding)
    }

    override fun getItemCount(): Int = options.size

    inner class CountryOptionHolder(val binding: ItemCountryOptionsBinding) : RecyclerView.ViewHolder(binding.root)
}
