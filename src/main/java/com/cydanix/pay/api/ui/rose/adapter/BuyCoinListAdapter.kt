/*
 * Shows a list of CoinProduct packs as cards with count, price, optional bonus and power labels,
 * and a highlighted style for the selected pack. replaceData copies the items into the adapter's
 * own list and redraws everything. setOnItemClickListener registers the callback that a tapped
 * card receives.
 */
package com.cydanix.pay.api.ui.rose.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ids.AppStringRes
import app.ids.PlaceholderImages
import app.locale2.LocaleManager
import com.cydanix.hide
import com.cydanix.show
import com.cydanix.pay.api.databinding.BuyRoseItemBinding
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.pay.base.bean.CoinProduct

class BuyCoinListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var data: MutableList<CoinProduct> = ArrayList<CoinProduct>()
    private var listener: ((CoinProduct) -> Unit)? = null

    fun bindProduct(product: CoinProduct, position: Int, holder: ProductViewHolder) {
        val binding = holder.binding
        // A null skuCount shows as empty text rather than the word null.
        binding.tvRoseCount.text = product.skuCount?.toString() ?: ""
        binding.tvPrice.text = product.displayedPrice(1)
        // The bonus label appears only for a positive presentCount. Zero or a negative count hides
        // it, so a recycled card does not keep a previous pack's bonus.
        if (product.presentCount > 0) {
            binding.tvExtraCoin.text =
                LocaleManager.getFormattedString(AppStringRes.extra_coin_format, "${product.presentCount}")
            binding.tvExtraCoin.show()
        } else {
            binding.tvExtraCoin.hide()
        }
        if (product.powerValue != null) {
            binding.tvPowerValue.text =
                LocaleManager.getFormattedString(AppStringRes.power_value_format, product.powerValue)
        }
        // Both branches set the background and both text colors, so a card reused from a selected
        // pack is fully reset when the next pack is not selected.
        if (product.isSelected)  {
            binding.roseItemRootLayout.setBackgroundResource(PlaceholderImages.rose_item_selected_bg)
            binding.tvRoseCount.setTextColor(Color.parseColor("#F9AB10"))
            binding.tvPrice.setTextColor(Color.parseColor("#F9AB10"))
        } else {
            binding.roseItemRootLayout.setBackgroundResource((PlaceholderImages.rose_item_normal_bg))
            binding.tvRoseCount.setTextColor(Color.parseColor("#333333"))
            binding.tvPrice.setTextColor(Color.parseColor("#333333"))
        }
        // The callback field is read at tap time, so a listener registered after binding still
        // receives clicks. With no listener set, a tap does nothing.
        binding.roseItemRootLayout.setOnNoDoubleClickListener {
            listener?.let { it(product) }
        }
    }

    fun getItem(pos: Int): CoinProduct {
        return data.get(pos)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceData(listData: List<CoinProduct>) {
        data.clear()
        if (listData.isNotEmpty()) {
            data.addAll(listData)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setOnItemClickListener(listener: (CoinProduct) -> Unit) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductViewHolder) {
            bindProduct(getItem(position), position, holder)
        }
    }

    /**
     * viewType is ignored and every holder is a ProductViewHolder, so the type check in
     * onBindViewHolder always passes for holders created here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BuyRoseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(binding)
    }

    class ProductViewHolder(val binding: BuyRoseItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
