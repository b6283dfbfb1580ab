package paysdk

import app.billing.BillingConfigHolder
import payment.PayServiceFactory

/**
 * Hands out payment channels through the app's configured factory (BillingConfigHolder).
 */
class BillingManager private constructor() : PayServiceFactory by BillingConfigHolder.getBillingManager() {
    companion object {
        private val shared by lazy { BillingManager() }

        @JvmStatic
        fun getInstance(): BillingManager = shared
    }
}
