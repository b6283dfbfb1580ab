/*
 * Callback asking its implementer to load data, marked as a refresh or not.
 */
package app.wallet

interface RefreshCallback {
    fun loadData(isRefresh: Boolean)
}
