/*
 * Lists the purchase popups, pages and flows as constants, each carrying a lowercase snake_case
 * key in value and a Chinese label in valueCn; both are declared nullable.
 */
package app.pay.sku

enum class SkuPopType(val value: String?, val valueCn: String?) {
    SKU_DOUBLE_DISCOUNT_POP("double_discount_pop", "双首充弹窗"),
    SKU_BUY_COINS_HALF_POP("buy_coins_half_pop", "半屏购买弹窗"),
    SKU_OTHER_BUY_COINS_HALF_POP("other_buy_coins_half_pop", "其他半屏购买弹窗"),
    SKU_BUY_COINS_PAGE("buy_coins_page", "金币购买页"),
    SKU_BUY_COINS_H5_PAGE("buy_coins_h5_page", "金币购买H5页"),
    SKU_OTHER_BUY_COINS_HALF_POP_H5("other_buy_coins_half_pop_h5", "其他H5半屏购买弹窗"),
    SKU_PAY_RETRY_MANAGER("pay_retry_manager", "补单流程"),
    SKU_PAY_ACTIVITY_MANAGER("pay_activity_manager", "充值活动")
}
