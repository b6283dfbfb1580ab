/*
 * Wraps one Product as a single-span RecyclerItem for the buy_rose_dialog_item layout and styles
 * it as selected when its default flag is true. Binding reads the inherited data property, not the
 * product field set in init. A tap passes that value, possibly null, to the optional
 * OnItemSelectedListener.
 */
package com.cydanix.pay.api.ui.rose.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ids.PayViewTypes
import app.ids.PlaceholderImages
import app.ui.recycler.RecyclerItem
import com.cydanix.pay.api.bean.Product
import com.cydanix.pay.api.databinding.BuyRoseDialogItemBinding

class BuyRoseDialogAdapter(t: Product?, listener: BuyRoseDialogAdapter.OnItemSelectedListener?) :
    RecyclerItem<Product, RecyclerView.ViewHolder>(t) {

    private var product: Product? = null
    private var listener: OnItemSelectedListener? = null
    private var binding: BuyRoseDialogItemBinding? = null

    init {
        this.product = t
        this.listener = listener
    }

    override fun getViewType(): Int {
        return PayViewTypes.buy_rose_dialog_item
    }

    override fun getSpanSize(): Int {
        return 1
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        binding = BuyRoseDialogItemBinding.bind(viewHolder.itemView)
        // A null data or null default counts as not selected. Each branch sets the background and
        // the selected state of all three text views, so reused views are reset.
        if (data?.default ?: false) {
            binding?.bgView?.setBackgroundResource(PlaceholderImages.rose_dialog_item_selected_bg)
            binding?.tvRoseCount?.isSelected = true
            binding?.tvPrice?.isSelected = true
            binding?.tvLabel?.isSelected = true
        } else {
            binding?.bgView?.setBackgroundResource(PlaceholderImages.rose_dialog_item_normal_bg)
            binding?.tvRoseCount?.isSelected = false
            binding?.tvPrice?.isSelected = false
            binding?.tvLabel?.isSelected = false
        }
        // Concatenating with an empty string turns a null count or price into the text "null".
        binding?.tvRoseCount?.setText("" + data?.sku_count)
        binding?.tvPrice?.setText("" + data?.googlePrice)
        binding?.rootLayout?.setOnClickListener {
            listener?.onItemSelected(data)
        }
    }

    interface OnItemSelectedListener {
        fun onItemSelected(product: Product?)
    }
}
