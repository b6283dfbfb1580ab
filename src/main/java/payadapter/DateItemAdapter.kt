/*
 * Row of view type DATE_ITEM that shows a list section date formatted as yyyy-MM-dd.
 */
package payadapter

import androidx.recyclerview.widget.RecyclerView
import app.ids.PayViewTypes
import app.ui.recycler.RecyclerItem
import app.util5.DateTimeUtils
import com.cydanix.pay.api.bean.DateItem
import com.cydanix.pay.api.databinding.PayItemDateTimeBinding
import java.util.Date

class DateItemAdapter(data: DateItem?) : RecyclerItem<DateItem?, RecyclerView.ViewHolder>(data) {
    private var dateItem: DateItem? = data
    private var binding: PayItemDateTimeBinding? = null

    override fun getViewType(): Int {
        return PayViewTypes.DATE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        binding = PayItemDateTimeBinding.bind(holder.itemView)

        // timeMills is used directly as epoch milliseconds. A null item or value falls back to 0,
        // the epoch start.
        binding?.dateView?.text = DateTimeUtils.formatDate(Date(data?.timeMills ?: 0L), "yyyy-MM-dd")
    }
}
