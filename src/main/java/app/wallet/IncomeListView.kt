/*
 * View receiving IncomeBean lists with success and isRefresh flags; the list may be null.
 */
package app.wallet

import com.cydanix.feature.member.member_wallet.bean.IncomeBean

interface IncomeListView {
    fun showIncomeList(isSuccess: Boolean, isRefresh: Boolean, list: List<IncomeBean>?)
}
