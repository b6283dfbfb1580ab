/*
 * Binds one recharge deal row: item count, time, order number and a colored status label. The
 * status comes from feedback_status when the remote flag showRechargeDealMultiV2 is on or absent.
 * When the flag is off, it comes from digitized_state alone. bindStatusFallback uses the binding
 * field set in onBindViewHolder, so it must run after that assignment. Every status branch hides
 * iconView.
 */
package payadapter

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.config2.ConfigManager
import app.ids.AppStringRes
import app.ids.PayViewTypes
import app.locale2.LocaleManager
import strings.CommonStringKeys
import app.ui.recycler.RecyclerItem
import app.util5.DateTimeUtils
import com.cydanix.pay.api.bean.DealRecord
import com.cydanix.pay.api.databinding.PayDealItemRecordBinding
import com.alrivio.feature.config.bean.AppConfiguration
import java.util.Date

class DealRecordAdapter(data: DealRecord?) : RecyclerItem<DealRecord?, RecyclerView.ViewHolder>(data) {
    private var dealRecord: DealRecord? = data
    private var binding: PayDealItemRecordBinding? = null

    override fun getViewType(): Int {
        return PayViewTypes.DEAL_RECORD
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        binding = PayDealItemRecordBinding.bind(holder.itemView)
        // The count is shown with a plus sign: sku_count 3 gives +3, and null gives +0.
        binding?.dateView?.text = "+${data?.sku_count ?: 0}"
        // timestamp is in seconds, so it is multiplied by 1000 before formatting; for example, 60
        // becomes 60000 ms.
        binding?.remarkView?.text = DateTimeUtils.formatDate(Date((data?.timestamp ?: 0L) * 1000), "yyyy-MM-dd HH:mm:ss")

        val orderNoText = LocaleManager.getString2(AppStringRes.ORDER_NO)
        binding?.amountView?.text = "$orderNoText：${data?.out_trade_no}"
        // total_fee divided by 100 is set as text, but the view is hidden on the next line, so it
        // is not displayed.
        binding?.statusView?.text = ((data?.total_fee ?: 0) / 100).toString()
        binding?.statusView?.visibility = View.GONE

        // A missing configuration or flag defaults to true, which makes the detailed feedback
        // status path the default.
        val configuration = ConfigManager.activeConfigPref.get() as AppConfiguration?
        val showRechargeDealMultiV2 = configuration?.funcCfg?.showRechargeDealMultiV2 ?: true
        if (showRechargeDealMultiV2) {
            // Null or 0 defers to the digitized_state fallback. Codes 1 to 4 map to pending,
            // refunded, success and refunding, each with a fixed color. Any other code checks
            // digitized_state too, but shows an unknown label instead of cancel when the state is
            // not 1.
            when (data?.feedback_status) {
                null, 0 -> {
                    bindStatusFallback()
                }
                1 -> {
                    binding?.typeView?.text = LocaleManager.getString2(AppStringRes.PENDING)
                    binding?.typeView?.setTextColor(Color.parseColor("#FFBC41"))
                    binding?.iconView?.visibility = View.GONE
                }
                2 -> {
                    binding?.typeView?.text = LocaleManager.getString2(AppStringRes.REFUNDED)
                    binding?.typeView?.setTextColor(Color.parseColor("#FF1959"))
                    binding?.iconView?.visibility = View.GONE
                }
                3 -> {
                    binding?.typeView?.text = LocaleManager.getString2(AppStringRes.SUCCESS)
                    binding?.typeView?.setTextColor(Color.parseColor("#25D366"))
                    binding?.iconView?.visibility = View.GONE
                }
                4 -> {
                    binding?.typeView?.text = LocaleManager.getString2(AppStringRes.REFUNDING)
                    binding?.typeView?.setTextColor(Color.parseColor("#CCCCCC"))
                    binding?.iconView?.visibility = View.GONE
                }
                else -> {
                    if (data?.digitized_state == 1) {
                        binding?.typeView?.text = LocaleManager.getString2(CommonStringKeys.game_caravan_defense_successfully)
                        binding?.typeView?.setTextColor(Color.parseColor("#6E6E6E"))
                    } else {
                        binding?.typeView?.text = LocaleManager.getString2(CommonStringKeys.moment_unknown)
                        binding?.typeView?.setTextColor(Color.parseColor("#CCCCCC"))
                    }
                    binding?.iconView?.visibility = View.GONE
                }
            }
        } else {
            bindStatusFallback()
        }
    }

    /**
     * 默认状态绑定：digitized_state 为 1 时显示成功状态，否则显示取消。
     */
    fun bindStatusFallback() {
        // Reads data and the binding field, so it relies on onBindViewHolder having already bound
        // this row; the early return keeps the cancel label from overwriting success.
        if (data?.digitized_state == 1) {
            binding?.typeView?.text = LocaleManager.getString2(CommonStringKeys.game_caravan_defense_successfully)
            binding?.typeView?.setTextColor(Color.parseColor("#6E6E6E"))
            binding?.iconView?.visibility = View.GONE
            return
        }
        binding?.typeView?.text = LocaleManager.getString2(CommonStringKeys.common_cancel)
        binding?.typeView?.setTextColor(Color.parseColor("#666666"))
        binding?.iconView?.visibility = View.GONE
    }
}
