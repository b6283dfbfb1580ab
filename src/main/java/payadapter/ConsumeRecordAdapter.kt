/*
 * One RecyclerView row of view type CONSUME_RECORD, showing the description, creation date and
 * gift price as a deduction.
 */
package payadapter

import androidx.recyclerview.widget.RecyclerView
import app.ids.AppStringRes
import app.ids.PayViewTypes
import app.locale2.LocaleManager
import app.ui.recycler.RecyclerItem
import com.cydanix.pay.api.bean.PayConsumeRecord
import com.cydanix.pay.api.databinding.PayItemRecordBinding

class ConsumeRecordAdapter(data: PayConsumeRecord?) : RecyclerItem<PayConsumeRecord?, RecyclerView.ViewHolder>(data) {
    var consumeRecord: PayConsumeRecord? = data
    private var binding: PayItemRecordBinding? = null

    override fun getViewType(): Int {
        return PayViewTypes.CONSUME_RECORD
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The binding is rebuilt from the holder's view on every bind, so the field only holds the
        // row bound last.
        binding = PayItemRecordBinding.bind(holder.itemView)

        binding?.subtitleView?.text = data?.desc
        binding?.amountView?.text = data?.created_at_date
        // For gift_price 30 this gives "-30 " followed by the currency string. A null record or
        // price is concatenated as the text null.
        val giftPriceDisplay = "-" + data?.gift_price + " " + LocaleManager.getString2(AppStringRes.CURRENCY)
        binding?.titleView?.text = giftPriceDisplay
    }
}
