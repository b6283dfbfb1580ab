/*
 * Reports a chosen amount, or an amount with an account type and its name; the amounts and type
 * may be null.
 */
package app.wallet

interface WithdrawAmountCallback {
    fun onAmountSelected(money: Long?)
    fun onAccountSelected(money: Long?, accountType: Int?, accountTypeName: String)
}
