/*
 * Binds one Product into the buy_rose_item layout as a single-span RecyclerItem, showing count,
 * price and power value, and highlights it with text colors when default is true. Like the dialog
 * item, it reads the inherited data property. A tap forwards that value, possibly null, to the
 * optional OnItemSelectedListener.
 */
package com.cydanix.pay.api.ui.rose.adapter

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import app.ids.AppStringRes
import app.ids.PayViewTypes
import app.ids.PlaceholderImages
import app.locale2.LocaleManager
import app.ui.recycler.RecyclerItem
import com.cydanix.pay.api.bean.Product
import com.cydanix.pay.api.databinding.BuyRoseItemBinding

class BuyRoseItemAdapter(t: Product?, listener: BuyRoseItemAdapter.OnItemSelectedListener?) :
    RecyclerItem<Product, RecyclerView.ViewHolder>(t) {

    private var product: Product? = null
    private var listener: OnItemSelectedListener? = null
    private var binding: BuyRoseItemBinding? = null

    init {
        this.product = t
        this.listener = listener
    }

    override fun getViewType(): Int {
        return PayViewTypes.buy_rose_item
    }

    override fun getSpanSize(): Int {
        return 1
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        binding = BuyRoseItemBinding.bind(viewHolder.itemView)
        binding?.tvRoseCount?.setText("" + data?.sku_count)
        binding?.tvPrice?.setText("" + data?.googlePrice)
        // The power text is set only when a value exists. When power_value is null, the view keeps
        // whatever the layout or an earlier bind left in it.
        if (data?.power_value != null) {
            binding?.tvPowerValue?.text =
                LocaleManager.getFormattedString(AppStringRes.power_value_format, data?.power_value)
        }
        binding?.roseItemRootLayout?.setOnClickListener {
            listener?.onItemSelected(data)
        }
        // A null data or null default falls to the normal style. A default item gets #F9AB10 text,
        // and any other item gets #333333.
        if (data?.default ?: false) {
            binding?.roseItemRootLayout?.setBackgroundResource(PlaceholderImages.rose_item_selected_bg)
            binding?.tvRoseCount?.setTextColor(Color.parseColor("#F9AB10"))
            binding?.tvPrice?.setTextColor(Color.parseColor("#F9AB10"))
        } else {
            binding?.roseItemRootLayout?.setBackgroundResource((PlaceholderImages.rose_item_normal_bg))
            binding?.tvRoseCount?.setTextColor(Color.parseColor("#333333"))
            binding?.tvPrice?.setTextColor(Color.parseColor("#333333"))
        }
    }

    interface OnItemSelectedListener {
        fun onItemSelected(product: Product?)
    }
}
