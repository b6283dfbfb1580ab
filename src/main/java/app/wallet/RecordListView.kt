/*
 * View receiving IncomeBean records as a java.util.ArrayList, with success and isRefresh flags.
 */
package app.wallet

import com.cydanix.feature.member.member_wallet.bean.IncomeBean

interface RecordListView {
    fun showRecordList(isSuccess: Boolean, isRefresh: Boolean, list: java.util.ArrayList<IncomeBean>?)
}
