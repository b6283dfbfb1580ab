/*
 * Forwards a bank card and phone number to the wallet service for binding and reports the outcome
 * to the BindFinishCallback.
 */
package member.wallet.presenter

import app.wallet.BankPhoneCallback
import app.wallet.BindFinishCallback
import member.wallet.net.WalletApiProvider
import member.wallet.net.WalletService

class BindAccountPresenter(mView: BindFinishCallback) :
        BankPhoneCallback {
    val bindAccount = mView
    private val repository: WalletService = WalletApiProvider.getImpl()

    override fun onSubmit(
            bankCount: String,
            phoneNumber: String
    ) {
        // The callback gets the submitted bankCount and phoneNumber back along with the result,
        // whether binding succeeded or failed.
        repository.bindBankCard(bankCount, phoneNumber) { r ->
            bindAccount?.onBindFinish(r, bankCount, phoneNumber)
        }
    }

}
