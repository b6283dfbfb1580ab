/*
 * Relays wallet requests from an optional WalletView to the WalletService from WalletApiProvider
 * and pushes results back to the view; with a null view every result is dropped. Withdrawal is a
 * chain: the current user's bill is fetched, then a withdrawal preview is requested, and the view
 * gets one onWithDrawInfoChecked outcome. Exchange checks the score locally before calling the
 * service, and member info comes from AuthManager instead of the network.
 */
package member.wallet.presenter

import app.auth5.AuthManager
import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.strings.StringIds
import app.wallet.BillLoader
import app.wallet.WalletView
import com.cydanix.feature.member.member_wallet.bean.ExchangeTypeBean
import com.alrivio.core.common.api.ApiResult
import member.wallet.net.WalletApiProvider
import member.wallet.net.WalletService

class BillPresenter(mView: WalletView?) : BillLoader {
    val view = mView
    private val repository: WalletService = WalletApiProvider.getImpl()
    /**
     * A failed bill fetch is silently ignored, so the view is notified and need_clean applied only
     * on success.
     */
    override fun loadBillInfo(memberId: String?, need_clean: Boolean) {
        repository.getBill(memberId) { r, billInfoBean ->
            if (r) {
                view?.showBillsInfo(billInfoBean, need_clean)
            }
        }
    }

    fun withDraw(amount: Long) {
        repository.getBill(AuthManager.getUserId()) { r, bill ->
            if (r) {
                repository.getWithDrawPreview(amount) { r_pre, preInfo, e: ApiResult? ->
                    if (r_pre) {
                        // The bill from this same call is shown before the check result, which
                        // carries an empty ApiResult.
                        view?.showBillsInfo(bill, false)
                        view?.onWithDrawInfoChecked(true, bill, amount, ApiResult())
                    } else {
                        view?.onWithDrawInfoChecked(false, bill, amount, e ?: ApiResult())
                    }
                }

            } else {
                // Both failure paths report false, but only a failed preview can pass on the
                // service's error; a failed bill fetch always sends an empty ApiResult.
                view?.onWithDrawInfoChecked(false, bill, amount, ApiResult())
            }
        }
    }

    fun exchange(toMyAccount: ExchangeTypeBean, clickEvent: Int) {
        // A null score counts as zero, so null, zero and negative scores all stop here with a
        // toast and no request.
        if ((toMyAccount.score?:0L) <= 0L) {
            ToastUtils.showToast(LocaleManager.getString(StringIds.exchange_no_score).toString())
            return
        }
        // click event 0 exchanges with direction 1, click event 1 with direction 0
        val in_out = when (clickEvent) {
            0 -> {
                1
            }
            // Any other clickEvent takes the else branch and returns without a request.
            1 -> {
                0
            }
            else -> return
        }
        repository.exchangeScore(toMyAccount.score ?: 0L, in_out) { r ->
            if (r) {
                view?.onExchangeSuccess(clickEvent)
            }
        }
    }

    fun loadMemberInfo(memberId: String?) {
        // Served from AuthManager's current member, with no network call.
        view?.showMemberInfo(AuthManager.getMemberManager().getCurrentMember())
    }


}
