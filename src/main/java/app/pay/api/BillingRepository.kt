/*
 * Declares billing operations whose results come back through a callback led by a success flag
 * rather than through return values. createOrder yields the BillingProduct that submitPurchase
 * then takes, and the other methods fetch products or page through record lists.
 */
package app.pay.api

import com.core.pay.billing.bean.BillingPayResult
import com.core.pay.billing.bean.BillingProduct
import com.core.pay.billing.bean.LocalPurchase
import com.cydanix.pay.api.bean.DealRecord
import com.cydanix.pay.api.bean.PayConsumeRecord
import com.cydanix.pay.api.bean.ProductWrapper
import com.cydanix.pay.api.bean.ReceiveGiftRecord
import com.cydanix.pay.api.bean.SendGiftRecord

interface BillingRepository {
    /**
     * 创建内购订单
     */
    fun createOrder(
        productId: String?, price: String?, price_amount_micros: Long?, price_currency_code:String?, scene: String?, box_category_id:Int?, extra: String?,  cb: (isSuccess: Boolean, code: Int?, product: BillingProduct?) -> Unit
    )

    /**
     * 上报内购结果
     */
    fun submitPurchase(
        purchase: LocalPurchase?, billingProduct: BillingProduct, retry: Int, pay_result_code:Int?, cb: (isSuccess: Boolean, code: Int?, result: BillingPayResult?) -> Unit
    )


    //消耗订单
    fun checkGooglePurchase(googleId: String, cb: (isSuccess: Boolean) -> Unit)

    /**
     * Each record method takes a page number and hands back a message plus a list that may be
     * null.
     */
    fun getDealRecords(
        page: Int, cb: (isSuccess: Boolean, msg: String?, records: List<DealRecord>?) -> Unit
    )

    fun getConsumeRecords(
        page: Int, cb: (isSuccess: Boolean, msg: String?, records: List<PayConsumeRecord>?) -> Unit
    )

    /**
     * category and sku_type are both nullable, and the result arrives as a single ProductWrapper.
     */
    fun getProductList(category: String?, sku_type: String?, cb: (isSuccess: Boolean, msg: String?, product: ProductWrapper?) -> Unit)

    // 收取礼物记录
    fun getReceiveGiftRecords(
        page: Int,
        cb: (isSuccess: Boolean, msg: String?, gifts: List<ReceiveGiftRecord>?) -> Unit
    )

    // 发送记录
    fun getSendGiftRecords(
        page: Int, cb: (isSuccess: Boolean, msg: String?, gifts: List<SendGiftRecord>?) -> Unit
    )


}
