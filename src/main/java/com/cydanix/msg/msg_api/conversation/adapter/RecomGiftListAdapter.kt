/*
 * Shows recommended gifts as a list in which at most one item is meant to be selected. The
 * selection lives in each Gift's selected flag, not in the adapter. A tap clears every flag, sets
 * the tapped gift, and rebinds the whole list, so the highlight moves. getSelectedGift reads the
 * same flags back. The last item has no end margin, and the other items get 12dp.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util5.dpToPx
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.msgapi.AppResIds
import app.msgapi.LayoutIds2
import app.msgapi.StringResIds
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.msg.msg_api.databinding.MsgItemRecomGiftListBinding
import com.alrivio.core.common.data.gift.Gift
import kotlin.jvm.internal.Ref

class RecomGiftListAdapter(var context: Context,var gifts: List<Gift>?) : RecyclerView.Adapter<RecomGiftListAdapter.GiftViewHolder>() {
    /**
     * Returns the first gift whose selected flag is set, or null when none is set or the list is
     * null.
     */
    fun getSelectedGift(): Gift? {
        if (this.gifts != null) {
            for (gift in this.gifts!!) {
                if (gift.selected) {
                    return gift
                }
            }
        }
        return null as Gift?
    }

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        // The gift is held in a reference object so the click lambda uses the item bound at this
        // position.
        val giftRef = Ref.ObjectRef<Gift?>()
        giftRef.element = this.gifts?.get(position)
        val binding = holder.binding
        // With 3 gifts, positions 0 and 1 get a 12dp end margin and position 2 gets 0. When gifts
        // is null, the size resolves to 0, minus 1 gives -1, and no position matches.
        if (position != (this.gifts?.size ?: 0).minus(1)) {
            val layoutParams = binding.giftItemLayout.layoutParams
            // The margin changes only when the params are RecyclerView.LayoutParams. Any other
            // type gives null, and the margin is left as it is.
            val marginLayoutParams = if (layoutParams is RecyclerView.LayoutParams) layoutParams else null as ViewGroup.MarginLayoutParams?
            marginLayoutParams?.setMarginEnd(12.dpToPx())
        } else {
            val layoutParams = binding.giftItemLayout.layoutParams
            val marginLayoutParams = if (layoutParams is RecyclerView.LayoutParams) layoutParams else null as ViewGroup.MarginLayoutParams?
            marginLayoutParams?.setMarginEnd(0)
        }
        // Selected and unselected items use different backgrounds and text colours. Both branches
        // set every field, so recycled views do not keep the previous item's look.
        if (giftRef.element != null && giftRef.element!!.selected) {
            binding.giftItemLayout.setBackgroundResource(AppResIds.giftItemSelectedBg)
            binding.tvGiftName.setTextColor(Color.parseColor("#00A9D0"))
            binding.tvGiftPrice.setTextColor(Color.parseColor("#00A9D0"))
        } else {
            holder.binding.giftItemLayout.setBackgroundResource(AppResIds.giftItemNormalBg)
            binding.tvGiftName.setTextColor(Color.parseColor("#d9000000"))
            binding.tvGiftPrice.setTextColor(Color.parseColor("#66000000"))
        }
        val ivGift = binding.ivGiftIcon
        // A null gift passes a null URL to the loader.
        ImageLoader.loadUrlWithDefaults(ivGift, (if (giftRef.element != null) giftRef.element!!.icon_url else null))
        binding.tvGiftName.setText((if (giftRef.element != null) giftRef.element!!.name else null) ?: "")
        // The text is the price followed by a unit string chosen by cost_type. For example, price
        // 100 with cost_type 1 gives "100" plus the type-1 unit, and any cost_type other than 0 or
        // 1 gives just "100".
        binding.tvGiftPrice.setText(StringBuilder().append((if (giftRef.element != null) giftRef.element!!.price else null).toString()).append(if (giftRef.element != null && giftRef.element!!.cost_type == 1) LocaleManager.getString2(StringResIds.giftCostUnitType1) else if (giftRef.element != null && giftRef.element!!.cost_type == 0) LocaleManager.getString2(StringResIds.giftCostUnitType0) else "").toString())
        binding.root.setOnClickListener {
            onGiftClick(giftRef, it)
        }
    }

    override fun getItemCount(): Int {
        return this.gifts?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        val binding = MsgItemRecomGiftListBinding.bind(LayoutInflater.from(parent.getContext()).inflate(
            LayoutIds2.msgItemRecomGiftList,  /* resource */
            parent,  /* root */
            false /* attachToRoot */))
        return GiftViewHolder(binding)
    }

    class GiftViewHolder(var binding: MsgItemRecomGiftListBinding) : RecyclerView.ViewHolder(binding.root)

    @SensorsDataInstrumented
    private fun onGiftClick(giftRef: Ref.ObjectRef<Gift?>, it: View) {
        /**
         * All flags are cleared first, so only the tapped gift stays selected. The full notify is
         * needed because the item that was selected before can be at any position.
         */
        this@RecomGiftListAdapter.gifts?.forEach {
            it.selected = false
        }
        giftRef.element?.selected = true
        notifyDataSetChanged()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}
