/*
 * Lays out exchange options as a two-column grid of selectable rows plus full-width withdraw and
 * exchange button rows, choosing each row's layout from the bean's itemViewType. Tapping an option
 * row stores its position as the single selection and redraws every row, so the selection icon
 * moves. Button rows look up the selected bean when they are bound and report it, with their own
 * view type, to the registered listener. setItems must run before any row is bound, because it
 * puts the selection on a valid index. applySpanSizeLookup connects the span sizes to the grid's
 * layout manager.
 */
package com.cydanix.feature.member.member_wallet.fragment.adapter

import res.DrawableIds
import res.StringIds
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.locale2.LocaleManager
import com.cydanix.MoneyUtil as PriceFormatter
import com.cydanix.ViewUtils
import com.cydanix.feature.member.member_wallet.bean.ExchangeTypeBean
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletExchangeBtnItemBinding
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletWithdrawBtnItemBinding
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletWithdrawListItemBinding
import com.cydanix.member.common.utils.NoDoubleClickListener

/**
 * mode 1 shows the formatted balance with the cydanix coin icon, and mode 2 shows the coin count
 * with the gold coin icon. Any other value leaves the icon and amount as the layout or a recycled
 * row left them.
 */
class WithdrawListAdapter(private var mode: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: ArrayList<ExchangeTypeBean> = arrayListOf()

    /**
     * Starts at -1. setItems keeps a stored value only when it is a valid index above 0 and
     * otherwise resets it to 0.
     */
    private var selectedPosition: Int = -1

    fun interface OnButtonClickListener {
        fun onButtonClick(buttonType: Int, selectedBean: ExchangeTypeBean)
    }

    /**
     * The full rebind refreshes both the old and the new selected rows, and it also rebinds the
     * button rows so they pick up the new selected bean.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }


    private var clickListener: OnButtonClickListener? = null

    /**
     * The same value chooses the holder in onCreateViewHolder and the span width in
     * spanSizeLookup.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].itemViewType
    }

    fun getItem(position: Int): ExchangeTypeBean {
        return items[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // 2: withdraw button, 3: exchange button, others: list item
        val viewHolder: RecyclerView.ViewHolder = when (viewType) {
            3 -> {
                val binding = MemberWalletExchangeBtnItemBinding.inflate(inflater, parent, false)
                BtnExchangeViewHolder(binding)
            }

            2 -> {
                val binding = MemberWalletWithdrawBtnItemBinding.inflate(inflater, parent, false)
                BtnWithdrewViewHolder(binding)
            }

            else -> {
                val binding = MemberWalletWithdrawListItemBinding.inflate(inflater, parent, false)
                ItemViewHolder(binding)
            }
        }
        return viewHolder
    }

    fun bindButton(
        button: TextView,
        data: ExchangeTypeBean,
        position: Int
    ) {
        // This bean is captured at bind time, so a button reports the option that was selected
        // when the button was last bound. setSelectedPosition's full rebind keeps that current.
        val selectedBean = getItem(selectedPosition)
        // Only the exchange button's label shows the selected coin count. The withdraw button
        // keeps the text from its layout.
        if (data.itemViewType == 3) {
            button.text = LocaleManager.getFormattedString(StringIds.exchange_button_text, selectedBean.coin.toString())
        }
        button.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                clickListener?.onButtonClick(data.itemViewType, selectedBean)
            }
        })
    }

    fun bindItem(holder: ItemViewHolder, data: ExchangeTypeBean, position: Int) {
        val binding: MemberWalletWithdrawListItemBinding = holder.binding
        // The selection is matched by adapter position, so inserting rows without calling setItems
        // would move the check mark to another option.
        if (position == selectedPosition) {
            binding.ivSelectState.setImageResource(DrawableIds.icon_wallet_setting_select)
        } else {
            binding.ivSelectState.setImageResource(DrawableIds.icon_unselected)
        }

        if (mode == 1) {
            binding.ivCoinType.setImageResource(DrawableIds.icon_wallet_cydanix_coin)
            binding.tvAmount.text = PriceFormatter.formatWithSymbol(data.balance)
        } else if (mode == 2) {
            binding.ivCoinType.setImageResource(DrawableIds.icon_wallet_gold_coin)
            binding.tvAmount.text = data.coin.toString()
        }

        // first_time decides which ViewUtils helper is applied to both label views. Both branches
        // set the labels, so a recycled row never keeps the state of its previous bean.
        if (data.first_time) {
            ViewUtils.MicContainerViewUtils(binding.ivFirstTimeLabel)
            ViewUtils.MicContainerViewUtils(binding.tvFirstTimeLabel)
        } else {
            ViewUtils.MicContainerViewHider(binding.ivFirstTimeLabel)
            ViewUtils.MicContainerViewHider(binding.tvFirstTimeLabel)
        }
        binding.tvScore.text = data.score.toString()
        binding.itemContainer.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The position is captured when the row is bound. The full rebind after each
                // selection refreshes it.
                setSelectedPosition(position)
            }
        })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        // Both button holder types share bindButton and pass their binding root as the TextView.
        // Any other holder is left unbound.
        if (holder is ItemViewHolder) {
            bindItem(holder, data, position)
        } else if (holder is BtnWithdrewViewHolder) {
            bindButton(holder.binding.root, data, position)
        } else if (holder is BtnExchangeViewHolder) {
            bindButton(holder.binding.root, data, position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * This returns the adapter's own list, not a copy, so edits made through it reach the rows
     * only after a notify call.
     */
    fun getItems(): ArrayList<ExchangeTypeBean> = items

    inner class BtnWithdrewViewHolder(
        private val _binding: MemberWalletWithdrawBtnItemBinding) : RecyclerView.ViewHolder(_binding.root) {
        val binding: MemberWalletWithdrawBtnItemBinding
            get() = _binding
    }

    inner class BtnExchangeViewHolder(
        private val _binding: MemberWalletExchangeBtnItemBinding) : RecyclerView.ViewHolder(_binding.root) {
        val binding: MemberWalletExchangeBtnItemBinding
            get() = _binding
    }

    inner class ItemViewHolder(private val _binding: MemberWalletWithdrawListItemBinding) : RecyclerView.ViewHolder(_binding.root) {
        val binding: MemberWalletWithdrawListItemBinding
            get() = _binding
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<ExchangeTypeBean>?) {
        items.clear()
        if (list != null) {
            items.addAll(list)
        }
        // Example: with 5 items, a stored 3 stays and a stored 7 becomes 0. With no items the
        // selection is 0, but no row is bound, so getItem is never called with it.
        if (selectedPosition <= 0 || selectedPosition >= items.size) {
            selectedPosition = 0
        }
        notifyDataSetChanged()
    }

    fun setOnButtonClickListener(listener: OnButtonClickListener) {
        this.clickListener = listener
    }

    // Button rows span the full width of the two-column grid
    private val spanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return when (getItemViewType(position)) {
                2, 3 -> 2
                else -> 1
            }
        }
    }

    /**
     * Must be given the grid's layout manager. Without this call every row takes one span, and the
     * button rows sit beside option rows.
     */
    fun applySpanSizeLookup(layoutManager: GridLayoutManager) {
        layoutManager.spanSizeLookup = spanSizeLookup
    }
}
