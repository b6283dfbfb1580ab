/*
 * Shows a mixed list of country rows, section titles and location rows in a RecyclerView. Each
 * item's type field picks both the holder built in onCreateViewHolder and the bind path in
 * onBindViewHolder, so the two must agree for every type value. Callers replace the whole list
 * through setItems. Country and location rows pass taps to the listener from
 * setOnItemClickListener, while title rows take no listener.
 */
package com.velneto.select.county.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velneto.select.county.adapter.viewholder.LocationViewHolder
import com.velneto.select.county.adapter.viewholder.NormalViewHolder
import com.velneto.select.county.adapter.viewholder.TitleViewHolder
import com.velneto.select.county.databinding.ItemSelectCountryLocationBinding
import com.velneto.select.county.databinding.ItemSelectCountryNormalBinding
import com.velneto.select.county.databinding.ItemSelectCountryTitleBinding
import com.velneto.select.county.model.CountryListBean
import com.velneto.select.county.model.CountryShowItemBean

class SelectCountryAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Handed to holders at bind time, so a listener set later reaches a row only once that row is
     * bound again.
     */
    private var onItemClickListener: ((CountryShowItemBean<CountryListBean.CountryBean>) -> Unit)? = null
    val items = mutableListOf<CountryShowItemBean<*>>()

    fun setOnItemClickListener(l: ((CountryShowItemBean<CountryListBean.CountryBean>) -> Unit)?) {
        onItemClickListener = l
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<CountryShowItemBean<*>>) {
        // Copies the given elements, so later changes to the caller's list have no effect until
        // setItems runs again.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    // View types: 0 = normal country, 1 = title, 2 = location
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = items[position]
        // The casts are unchecked: a type 0 or 2 item whose data is not a CountryBean, or a title
        // whose data is not a String, fails only when the holder reads it.
        when (bean.type) {
            0 -> {
                (holder as NormalViewHolder).bind(bean as CountryShowItemBean<CountryListBean.CountryBean>, onItemClickListener)
            }
            2 -> {
                (holder as LocationViewHolder).bind(bean as CountryShowItemBean<CountryListBean.CountryBean>, onItemClickListener)
            }
            1 -> {
                (holder as TitleViewHolder).bind(bean as CountryShowItemBean<String>)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            0 -> {
                NormalViewHolder(ItemSelectCountryNormalBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            1 -> {
                TitleViewHolder(ItemSelectCountryTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            2 -> {
                LocationViewHolder(ItemSelectCountryLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> {
                // Any type other than 0, 1 or 2 fails here, before onBindViewHolder could skip it.
                throw IllegalArgumentException("unknown view type")
            }
        }
    }
}
