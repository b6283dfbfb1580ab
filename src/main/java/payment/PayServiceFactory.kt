/*
 * Contract for building a PayService from an activity and a key; the optional callback defaults to
 * null.
 */
package payment

import android.app.Activity
import app.pay.PayService

interface PayServiceFactory {
    fun getPayService(activity: Activity?, key: String?, cb: ((Boolean) -> Unit)? = null): PayService?
}
