/*
 * Declares what a rose-purchase screen drives: loading products by category and sku type,
 * selection, pay state, order checks, purchase payment, consumption and release. The order check
 * and the payment report their results through callbacks instead of return values.
 */
package com.cydanix.pay.api.ui.rose

import com.core.pay.billing.bean.BillingPayResult
import com.core.pay.billing.bean.BillingProduct
import com.core.pay.billing.bean.LocalPurchase
import com.cydanix.pay.api.bean.Product

interface BuyRosePresenter {
    /**
     * 初始化
     */
    fun init(category:String?="default",sku_type:Int?=0)

    fun resetPayState()

    fun onProductSelected(product: Product)

    fun checkGoogleOrder(googleId: String, cb: (Boolean) -> Unit)
    /**
     * The callback's three values are all nullable, so callers must handle each being absent.
     */
    fun payWithPurchase(
        purchase: LocalPurchase?,
        billingProduct: BillingProduct, retry: Int,
        pay_result_code: Int?, cb: (Boolean?, Int?, BillingPayResult?) -> Unit
    )

    fun consumeProduct(productId: String)

    fun isPaying(): Boolean

    fun onResume(isRefreshData:Boolean?=true)

    fun release()
}
