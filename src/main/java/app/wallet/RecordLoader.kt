/*
 * Has the same two-method shape as IncomeRecordLoader: a first load and further loads of a
 * member's records.
 */
package app.wallet

interface RecordLoader {
    fun loadRecords(memberId: String?, isRefresh: Boolean)

    fun loadMoreRecords(memberId: String?, isRefresh: Boolean)
}
