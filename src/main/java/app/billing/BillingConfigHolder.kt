/*
 * Holds one shared billing configuration with a debug flag, and a single billing factory created
 * when the object loads.
 */
package app.billing

import payment.GoogleBillingFactory
import payment.PayServiceFactory

object BillingConfigHolder {
    data class Config(
        var debug: Boolean = false
    )

    var config: Config = Config()
    private val billingManager: PayServiceFactory = GoogleBillingFactory()
    fun getBillingManager(): PayServiceFactory {
        return billingManager
    }
}
