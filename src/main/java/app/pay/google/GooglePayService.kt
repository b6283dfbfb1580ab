package app.pay.google

import android.app.Activity
import com.core.pay.billing.BillingSdkPayService

/**
 * The Google Play channel of the shop (BillingProduct2.GOOGLEBILLING).
 */
class GooglePayService(activity: Activity?) : BillingSdkPayService(activity)
