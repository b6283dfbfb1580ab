/*
 * Collects the string ids of the Huawei payment error and status messages as plain properties of
 * one object.
 */
package pay.huawei

import com.cydanix.R

/** The string resources of the Huawei in-app payment messages. */
object PayStrings {
    /**
     * These are vals, not consts, so Java reads each one through a getter on the object instance.
     */
    val createOrderFailed = R.string.huawei_pay_create_order_failed
    val payFailed = R.string.huawei_pay_failed
    val orderPending = R.string.huawei_pay_order_pending
    val areaNotSupported = R.string.huawei_pay_area_not_supported
    val payFailedWithCode = R.string.huawei_pay_failed_with_code
    val openPayPanelFailed = R.string.huawei_pay_open_panel_failed
}
