/*
 * Builds a payment-result event named "pay_result" from eighteen nullable fields, and while it is
 * being constructed it also sends a second record named "gpay_pay_result" through Analytics. Both
 * copies use the same keys and shape the commodity and success flag the same way; they differ only
 * in how nulls are passed on. Each construction makes one track call.
 */
package app.pay.sku

import analytics.Analytics
import statistics.BaseEvent

/**
 * The parameters are plain constructor arguments, not properties; they are read only inside init.
 */
class GpayPayResultEvent(
    pay_object_type:String?,
    pay_specific_commodity:String?,
    pay_succeed:Boolean?,
    pay_succeed_refer_scene:String?,
    pay_succeed_scene:String?,
    pay_failed_reason_code:String?,
    payment:String?,
    payment_dollar:String?,
    payment_amount:String?,
    pay_currency_code:String?,
    pay_target_id:String?,
    order_number:String?,
    googleOrderNumber:String?,
    pay_scene:String?,
    pay_succeed_refer_sku:String?,
    purchase_state:String?,
    pay_uuid:String?,
    pay_method:String?
    ):BaseEvent("pay_result") {
    init {
        put("pay_object_type",pay_object_type)
        // The commodity always gets a "_coin" suffix, so "100" becomes "100_coin", and a null
        // becomes "null_coin" through the string template.
        put("pay_specific_commodity","${pay_specific_commodity}_coin")
        // A null flag is written as the text "null", not left out.
        put("pay_succeed",pay_succeed.toString())
        put("pay_succeed_refer_scene",pay_succeed_refer_scene)
        put("pay_succeed_scene",pay_succeed_scene)
        put("pay_failed_reason_code",pay_failed_reason_code)
        put("payment",payment)
        put("payment_dollar",payment_dollar)
        put("payment_amount",payment_amount)
        put("pay_currency_code",pay_currency_code)
        // Stored under the key "target_user_id" rather than the parameter name.
        put("target_user_id",pay_target_id)
        put("order_number",order_number)
        put("Google_order_number",googleOrderNumber)
        put("pay_scene",pay_scene)
        put("pay_succeed_refer_sku",pay_succeed_refer_sku)
        put("purchase_state",purchase_state)
        put("pay_uuid",pay_uuid)
        put("pay_method",pay_method)

        // the tracked map receives empty strings in place of missing values
        Analytics.getInstance().track("gpay_pay_result") {
            this.put("pay_object_type", pay_object_type?:"")
            // No Elvis default is needed here or on the next line, since the template and toString
            // already yield non-null text.
            this.put("pay_specific_commodity", "${pay_specific_commodity}_coin")
            this.put("pay_succeed", pay_succeed.toString())
            this.put("pay_succeed_refer_scene", pay_succeed_refer_scene?:"")
            this.put("pay_succeed_scene", pay_succeed_scene?:"")
            this.put("pay_failed_reason_code", pay_failed_reason_code?:"")
            this.put("payment", payment?:"")
            this.put("payment_dollar", payment_dollar?:"")
            this.put("payment_amount", payment_amount?:"")
            this.put("pay_currency_code",pay_currency_code?:"")
            this.put("target_user_id",pay_target_id?:"")
            this.put("order_number",order_number?:"")
            this.put("Google_order_number",googleOrderNumber?:"")
            this.put("pay_scene",pay_scene?:"")
            this.put("pay_succeed_refer_sku",pay_succeed_refer_sku?:"")
            this.put("purchase_state",purchase_state?:"")
            this.put("pay_uuid",pay_uuid?:"")
            this.put("pay_method",pay_method?:"")
        }
    }
}
