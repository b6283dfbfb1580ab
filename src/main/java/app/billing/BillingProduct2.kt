/*
 * Lists billing products, each with a string key.
 */
package app.billing

enum class BillingProduct2 constructor(val key: String) {
    GOOGLEBILLING("googlebilling")
}
