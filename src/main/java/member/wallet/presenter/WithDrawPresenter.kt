/*
 * Handles the two withdraw steps for a WithdrawView: choosing an amount fetches a preview, and
 * choosing an account performs the withdrawal.
 */
package member.wallet.presenter

import app.wallet.WithdrawAmountCallback
import app.wallet.WithdrawView
import member.wallet.net.WalletApiProvider
import member.wallet.net.WalletService

class WithDrawPresenter(mView: WithdrawView) :
        WithdrawAmountCallback {
    val view = mView
    private val repository: WalletService = WalletApiProvider.getImpl()


    override fun onAmountSelected(money: Long?) {
        // A null amount is sent as 0, and a failed preview is not reported to the view.
        repository.getWithDrawPreview(money ?: 0) { r, preDraw, e ->
            if (r){
                view.showWithDrawInfo(preDraw)
            }
        }
    }

    override fun onAccountSelected(
            money: Long?,
            accountType: Int?,
            accountTypeName: String
    ) {
        // The account name is only echoed back to the view with the result; the service receives
        // just the amount and account type.
        repository.withDraw(money?:0, accountType) { r ->
            view.onWithDrawFinish(r, accountTypeName)
        }
    }

}
