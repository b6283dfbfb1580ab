/*
 * Binds one received gift row: time of day, description, and amount with a plus sign and the
 * currency label.
 */
package payadapter

import androidx.recyclerview.widget.RecyclerView
import app.ids.AppStringRes
import app.ids.PayViewTypes
import app.locale2.LocaleManager
import app.ui.recycler.RecyclerItem
import app.util5.DateTimeUtils
import com.cydanix.pay.api.bean.ReceiveGiftRecord
import com.cydanix.pay.api.databinding.PayReceiveGiftItemRecordBinding
import java.util.Date

class ReceiveGiftRecordAdapter(data: ReceiveGiftRecord?) :
    RecyclerItem<ReceiveGiftRecord?, RecyclerView.ViewHolder>(data) {
    private var receiveGiftRecord: ReceiveGiftRecord? = data
    private var binding: PayReceiveGiftItemRecordBinding? = null

    override fun getViewType(): Int {
        return PayViewTypes.RECEIVE_GIFT_RECORD
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        binding = PayReceiveGiftItemRecordBinding.bind(holder.itemView)

        // The time is read from the receiveGiftRecord field captured at construction, while the
        // other views read data. created_timestamp is in seconds, hence the multiplication by
        // 1000, and null falls back to 0.
        binding?.text3?.text = DateTimeUtils.formatDate(Date((receiveGiftRecord?.created_timestamp ?: 0L) * 1000), "HH:mm:ss").toString()
        binding?.text1?.text = data?.desc
        // Amount 5 gives "+5 " followed by the currency string; a null amount is concatenated as
        // the text null.
        binding?.text2?.text = "+" + data?.amount + " " + LocaleManager.getString2(AppStringRes.CURRENCY)
    }
}
