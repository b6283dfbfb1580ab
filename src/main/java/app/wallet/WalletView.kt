/*
 * View contract for the wallet screen. It receives bill info, member info, an exchange success
 * with an integer type, and a withdrawal check's outcome with its diamond count and ApiResult.
 */
package app.wallet

import com.cydanix.feature.member.member_wallet.bean.BillBean
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.data.member.Member

interface WalletView {
    fun showBillsInfo(billBean: BillBean?, afterRefreshToWithdraw: Boolean)
    fun showMemberInfo(member: Member?)
    fun onExchangeSuccess(type: Int)
    fun onWithDrawInfoChecked(
        success: Boolean,
        billBean: BillBean?,
        withdrawDiamondCount: Long,
        apiResult: ApiResult?
    )
}
