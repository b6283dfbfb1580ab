/*
 * Loader with first-load and load-more entry points, both taking a nullable member id and
 * isRefresh.
 */
package app.wallet

interface IncomeRecordLoader {
    fun loadRecords(memberId: String?, isRefresh: Boolean)
    fun loadMoreRecords(memberId: String?, isRefresh: Boolean)
}
