/*
 * Builds a "pay_api_result" event from fifteen nullable payment fields, copying each into
 * BaseEvent through put at construction. It has no Google order number, pay scene or purchase
 * state, and makes no Analytics call.
 */
package app.pay.sku

import statistics.BaseEvent

class PayApiResultEvent(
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
    pay_succeed_refer_sku:String?,
    pay_uuid:String?,
    pay_method:String?
    )
    :BaseEvent("pay_api_result") {
    init {
        put("pay_object_type",pay_object_type)
        put("pay_specific_commodity","${pay_specific_commodity}_coin")
        // The success flag goes under "pay_api_succeed"; a null flag becomes the text "null".
        put("pay_api_succeed",pay_succeed.toString())
        put("pay_succeed_refer_scene",pay_succeed_refer_scene)
        put("pay_succeed_scene",pay_succeed_scene)
        put("pay_failed_reason_code",pay_failed_reason_code)
        put("payment",payment)
        put("payment_dollar",payment_dollar)
        put("payment_amount",payment_amount)
        put("pay_currency_code",pay_currency_code)
        // The target id is keyed "target_user_id".
        put("target_user_id",pay_target_id)
        put("order_number",order_number)
        put("pay_succeed_refer_sku",pay_succeed_refer_sku)
        put("pay_uuid",pay_uuid)
        put("pay_method",pay_method)
    }
}
