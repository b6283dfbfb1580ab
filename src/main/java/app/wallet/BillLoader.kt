/*
 * Loads a member's bill info; afterRefreshToWithdraw defaults to false.
 */
package app.wallet

interface BillLoader {
    fun loadBillInfo(memberId: String?, afterRefreshToWithdraw: Boolean = false)
}
