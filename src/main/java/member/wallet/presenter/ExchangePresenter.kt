/*
 * Sends a money transfer for a member to the wallet service and passes its success flag and error
 * straight to an optional ExchangeFinishCallback, dropping them when that callback is null.
 */
package member.wallet.presenter

import app.wallet.ExchangeFinishCallback
import member.wallet.net.WalletApiProvider
import member.wallet.net.WalletService

class ExchangePresenter(mView: ExchangeFinishCallback?) {
    val view = mView
    private val repository: WalletService = WalletApiProvider.getImpl()

    fun exchange(memberId: String?, money: Int?) {
        repository.transferMoney(memberId, money) { r, e ->
            view?.onExchangeFinish(r, e)
        }
    }
}
