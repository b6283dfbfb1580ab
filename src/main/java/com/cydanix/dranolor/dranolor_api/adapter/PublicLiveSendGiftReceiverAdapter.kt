/*
 * Shows one row per gift receiver for a single gift-send event in a live room. The adapter holds
 * the current GiftSend and a mutable list of Asset receivers. onBindViewHolder reads one Asset and
 * shows or hides the coin, intimacy, diamond and charm counters, the receiver line and the
 * divider. For blind-box sends, setBlindBoxText builds a placeholder template and hands it, with
 * image, text and colour replacement maps, to SpannableTextRenderer. updateData swaps both the
 * GiftSend and the receivers, then rebinds every row.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import locale.getFormattedString
import locale.getString2
import app.ui.RichImageSpanItem
import app.ui.SpannableTextRenderer
import app.util5.dpToPx
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemSendGiftItemBinding
import com.alrivio.core.common.data.gift.Asset
import com.alrivio.core.common.data.gift.GiftSend

class PublicLiveSendGiftReceiverAdapter(
    private var parentPosition: Int,
    var giftSend: GiftSend,
    val assets: MutableList<Asset>,
) : RecyclerView.Adapter<PublicLiveSendGiftReceiverAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: PublicLiveItemSendGiftItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = assets.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val asset = assets[position]
        val lastOne = position == assets.size - 1

        // The blind-box line depends on the whole send, not on the receiver; for other sends it is
        // set to GONE so a recycled row does not keep old text.
        if (giftSend.isBlindBoxGift) {
            holder.binding.tvGiftInfo.visibility = View.VISIBLE
            setBlindBoxText(holder.binding.tvGiftInfo, giftSend, asset)
        } else {
            holder.binding.tvGiftInfo.visibility = View.GONE
        }

        // A row counts as self when the receiver's memberId matches the logged-in member, and only
        // then may the diamond count show.
        val self = (asset.memberId == AuthManager.getMemberManager().getCurrentMember().member_id)
        val giftReceiverName = asset.nickName ?: ""
        // Null counts become 0, and each counter view is shown only for a value above 0, so a zero
        // or missing value hides the view instead of showing a formatted 0.
        val receiverCoinNum = asset.receiverCoinNum ?: 0
        val receiverCharmNum = asset.charmValue ?: 0
        holder.binding.tvCoinNum.text =
            getFormattedString(StringRes2.gift_value_format, receiverCoinNum)
        holder.binding.tvCoinNum.visibility =
            if (receiverCoinNum > 0) View.VISIBLE else View.GONE

        val receiverExpValue = asset.receiverIntimacyScore ?: 0
        holder.binding.tvIntimacyScore.text =
            getFormattedString(StringRes2.gift_value_format, receiverExpValue)
        holder.binding.tvIntimacyScore.visibility =
            if (receiverExpValue > 0) View.VISIBLE else View.GONE

        val senderExpValue = asset.senderDiamondNum ?: 0
        holder.binding.tvDiamondNum.text =
            getFormattedString(StringRes2.gift_value_format, senderExpValue)
        holder.binding.tvDiamondNum.visibility =
            if (self && senderExpValue > 0) View.VISIBLE else View.GONE

        holder.binding.tvCharmValue.text = getFormattedString(StringRes2.gift_value_format, receiverCharmNum)
        holder.binding.tvCharmValue.visibility = if (receiverCharmNum > 0) View.VISIBLE else View.GONE
        // The receiver line depends on the intimacy, coin and diamond values, not on charm. For
        // example, coin 0, intimacy 0 and diamond 5 show it, while coin 0, intimacy 0, diamond 0
        // and charm 9 hide it. The diamond value enters this test even when self is false.
        if ((receiverExpValue <= 0) && (receiverCoinNum <= 0) && (senderExpValue <= 0)) {
            holder.binding.tvGiftReceiverInfo.visibility = View.GONE
        } else {
            holder.binding.tvGiftReceiverInfo.visibility = View.VISIBLE
            val moreActionText = getFormattedString(StringRes2.gift_receiver_info, giftReceiverName)
            SpannableTextRenderer.highlightText(holder.binding.tvGiftReceiverInfo, moreActionText, giftReceiverName, Color.WHITE)
        }
        // Every row except the last gets a divider; with one receiver, position 0 is last and no
        // divider shows.
        holder.binding.divider.visibility = if (lastOne) View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = PublicLiveItemSendGiftItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MyViewHolder(binding)
    }

    @SuppressLint("DiffUtilEquals")
    class AssetDiffCallback : DiffUtil.Callback() {

        /**
         * Both lists are lateinit, so they must be assigned before DiffUtil calls any method here,
         * or the first access throws.
         */
        lateinit var oldList: List<Asset>
        lateinit var newList: List<Asset>

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val msg1 = oldList[oldItemPosition]
            val msg2 = newList[newItemPosition]
            return msg1 == msg2
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val msg1 = oldList[oldItemPosition]
            val msg2 = newList[newItemPosition]
            return msg1.id == msg2.id
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

    }

    /**
     * 盲盒礼物文本
     */
    fun setBlindBoxText(textView: TextView, giftSend: GiftSend, asset: Asset) {
        // Any exception while building or rendering is printed and swallowed, so it does not
        // propagate out of onBindViewHolder.
        try {
            var sbTextTemplate =
                getFormattedString(StringRes2.blind_box_gift_info, "[to]", "user_name")
            val assetList = asset.giftList ?: emptyList()
            val replacements = LinkedHashMap<String, String>()
            replacements["[to]"] = getString2(StringRes2.gift_to)
            replacements["user_name"] = asset.nickName ?: ""
            val replacementColor = LinkedHashMap<String, String>()
            replacementColor["[to]"] = "#FFFFFF"
            val imageItems = LinkedHashMap<String, RichImageSpanItem>()
            // Each gift appends three placeholders named by its index, with a comma before every
            // gift after the first. Two gifts add
            // gift_icon_0gift_name_0gift_count_0,gift_icon_1gift_name_1gift_count_1 to the
            // template, and a null or empty giftList adds nothing.
            for ((i, gift) in assetList.withIndex()) {
                var place0 = "gift_icon_$i"
                var place1 = "gift_name_$i"
                var place2 = "gift_count_$i"
                if (i == 0) {
                    sbTextTemplate += "$place0$place1$place2"
                } else {
                    sbTextTemplate += ",$place0$place1$place2"
                }
                // The icon placeholder maps to an 18dp square image from the gift's icon URL. The
                // name placeholder maps to the gift name or empty text, and the count placeholder
                // to an asterisk plus the count, for example *3.
                imageItems[place0] = RichImageSpanItem(
                    imageUrl = gift.icon_url, width = 18.dpToPx(), height = 18.dpToPx()
                )
                replacements[place1] = gift.name ?: ""
                replacements[place2] = "*" + gift.gift_count
            }
            // Only [to] gets a colour entry; the GiftSend's hashCode is passed as a string
            // alongside the maps.
            SpannableTextRenderer.renderWithImages(
                textView.context, sbTextTemplate, imageItems, replacements, replacementColor,
                giftSend.hashCode().toString(), textView
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears and refills the same list object that was passed to the constructor, so any other
     * holder of that list sees the change. notifyDataSetChanged then rebinds every row.
     */
    fun updateData(giftSend: GiftSend, targets: List<Asset>) {
        this.giftSend = giftSend
        assets.clear()
        assets.addAll(targets)
        notifyDataSetChanged()
    }

    fun setParentPosition(parentPosition: Int) {
        this.parentPosition = parentPosition
    }
}
