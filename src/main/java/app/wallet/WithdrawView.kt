/*
 * View that shows withdrawal preview info and reports a finished withdrawal's result with its
 * account type name.
 */
package app.wallet

import com.cydanix.feature.member.member_wallet.bean.WithDrawPreviewBean

interface WithdrawView {
    fun showWithDrawInfo(info: WithDrawPreviewBean?)
    fun onWithDrawFinish(isSuccess: Boolean, accountTypeName: String)
}
