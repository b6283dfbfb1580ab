/*
 * View receiving CrashRecordBean lists with success and isRefresh flags; the list may be null.
 */
package app.wallet

import com.cydanix.feature.member.member_wallet.bean.CrashRecordBean

interface CrashHistoryView {
    fun showCrashHistoryList(isSuccess: Boolean, isRefresh: Boolean, list: List<CrashRecordBean>?)
}
