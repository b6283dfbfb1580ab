package member.wallet.presenter

import app.wallet.ConfirmAction
import app.wallet.PrivacyListView
import member.wallet.net.WalletApiProvider
import member.wallet.net.WalletService

class PrivacyPresenter(mView: PrivacyListView) :
        ConfirmAction {
    val view = mView
    private val repository: WalletService = WalletApiProvider.getImpl()
    override fun run() {
        // Sends a new request on every run(); the view gets the result whether or not it
        // succeeded.
        repository.getUserPrivacy { r, array ->
            view.showPrivacyList(r, array)
        }
    }


}
