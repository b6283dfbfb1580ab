package app.pay

/**
 * A payment channel handed out by a PayServiceFactory: it is connected before use and released
 * with the screen that uses it.
 */
interface PayService {
    fun initialize(isRetry: Boolean = false)

    fun destroy()
}
