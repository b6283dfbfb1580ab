/*
 * Returns a GooglePayService for the activity only when the key equals the GOOGLEBILLING product
 * key, and null for any other or null key. The callback is ignored.
 */
package payment

import android.app.Activity
import app.billing.BillingProduct2
import app.pay.google.GooglePayService
import app.pay.PayService

class GoogleBillingFactory : PayServiceFactory{

    override fun getPayService(activity: Activity?, key: String?, cb: ((Boolean) -> Unit)?):PayService? {
        return if (key == BillingProduct2.GOOGLEBILLING.key) {
            GooglePayService(activity)
        } else {
            null
        }
    }
}
