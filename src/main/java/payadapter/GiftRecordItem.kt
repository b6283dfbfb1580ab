package payadapter

import androidx.recyclerview.widget.RecyclerView
import app.ids.AppStringRes
import app.locale2.LocaleManager
import app.ui.recycler.RecyclerItem
import app.util5.DateTimeUtils
import com.cydanix.R
import com.cydanix.pay.api.bean.SendGiftRecord
import com.cydanix.pay.api.databinding.PaySendGiftItemRecordBinding
import java.util.Date

/**
 * Row of the sent-gift records: what was sent, the coins it cost, the time of day and the wealth
 * it brought.
 */
class GiftRecordItem(data: SendGiftRecord?) : RecyclerItem<SendGiftRecord?, RecyclerView.ViewHolder>(data) {

    override fun getViewType(): Int = R.layout.pay_send_gift_item_record

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = PaySendGiftItemRecordBinding.bind(holder.itemView)
        binding.text1.text = data?.desc
        binding.text2.text = "-" + (data?.amount ?: 0L) + " " + LocaleManager.getString2(AppStringRes.CURRENCY)
        binding.text3.text = DateTimeUtils.formatDate(Date((data?.created_timestamp ?: 0L) * 1000), "HH:mm:ss").toString()
        binding.text4.text = "+" + (data?.wealth_amount ?: 0L)
    }
}
