/*
 * Implements the wallet operations by sending each one as a WalletApi request, obtained from
 * NetworkManager.createService and queued with enqueueApi, and reporting the outcome through a
 * callback the caller supplies. Every method follows the same path: build the request, pass the
 * success value to cb with true, and report onFailure and onError as false. List endpoints unwrap
 * record_list from their wrapper bean before handing it back. The class holds no fields, so calls
 * are independent and may be made in any order. getWithDrawPreview is the only method that passes
 * the error's ApiResult back to its caller.
 */
package member.wallet.net

import api.WalletApi
import app.client.NetworkManager
import com.cydanix.feature.member.member_wallet.bean.BillBean
import com.cydanix.feature.member.member_wallet.bean.CrashRecordBean
import com.cydanix.feature.member.member_wallet.bean.CrashRecordBeanList
import com.cydanix.feature.member.member_wallet.bean.ExchangeResultBean
import com.cydanix.feature.member.member_wallet.bean.IncomeBean
import com.cydanix.feature.member.member_wallet.bean.IncomeBeanList
import com.cydanix.feature.member.member_wallet.bean.UserPrivacyBean
import com.cydanix.feature.member.member_wallet.bean.WithDrawPreviewBean
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.enqueueApi

class WalletRepository : WalletService {

    /**
     * Fetches one page of income records filtered by costType and onlyExchange. A success whose
     * body or record_list is null still reports (true, null), so callers must treat a null list as
     * valid.
     */
    override fun getIncomeList(page: Int, costType: Int, onlyExchange: Boolean, cb: (Boolean, ArrayList<IncomeBean>?) -> Unit) {
        NetworkManager.createService(WalletApi::class.java).getIncomeList(page,costType,onlyExchange).enqueueApi<IncomeBeanList>(false) {
            onSuccess = { call, value ->
                cb(true, value?.record_list)
            }
            // Failure and error are both reduced to (false, null), so callers cannot tell a
            // transport failure from an API-level error.
            onFailure = { _, _ ->
                cb(false, null)
            }
            onError = { _, _ ->
                cb(false, null)
            }
        }
    }

    /**
     * Both memberId and money are nullable and are passed to the request unchanged. On success the
     * whole ExchangeResultBean, which may be null, goes to the caller.
     */
    override fun transferMoney(memberId: String?, money: Int?, cb: (Boolean, ExchangeResultBean?) -> Unit) {
        NetworkManager.createService(WalletApi::class.java).transferMoney(memberId,money).enqueueApi<ExchangeResultBean>(false) {
            onSuccess = { call, value ->
                cb(true, value)
            }
            onFailure = { _, _ ->
                cb(false, null)
            }
            onError = { _, _ ->
                cb(false, null)
            }
        }
    }

    /**
     * The response is decoded directly as a list of UserPrivacyBean rather than through a wrapper
     * with record_list.
     */
    override fun getUserPrivacy(cb: (Boolean, List<UserPrivacyBean>?) -> Unit) {
        NetworkManager.createService(WalletApi::class.java).getUserPrivacy().enqueueApi<List<UserPrivacyBean>>(false) {
            onSuccess = { call, value ->
                cb(true, value)
            }
            onFailure = { _, _ ->
                cb(false, null)
            }
            onError = { _, _ ->
                cb(false, null)
            }
        }
    }


    /**
     * The body is typed as Any and discarded, so only the success flag reaches the caller.
     */
    override fun exchangeScore(score: Long, exchangeTo: Int, cb: (Boolean) -> Unit) {
        NetworkManager.createService(WalletApi::class.java).exchangeScore(score,exchangeTo).enqueueApi<Any>(false) {
            onSuccess = { call, value ->
                cb(true)
            }
            onFailure = { _, _ ->
                cb(false)
            }
            onError = { _, _ ->
                cb(false)
            }
        }
    }

    override fun bindBankCard(bankAccount: String, phoneNumber: String, cb: (Boolean) -> Unit) {
        // A fixed 0 is sent as the first request argument ahead of the account and phone. Callers
        // cannot change it.
        NetworkManager.createService(WalletApi::class.java).bindBankCard(0,bankAccount,phoneNumber).enqueueApi<Any>(false) {
            onSuccess = { call, value ->
                cb(true)
            }
            onFailure = { _, _ ->
                cb(false)
            }
            onError = { _, _ ->
                cb(false)
            }
        }
    }

    /**
     * Unwraps record_list from CrashRecordBeanList. A null list on success still reports true.
     */
    override fun getCrashRecords(page: Int, cb: (Boolean, List<CrashRecordBean>?) -> Unit) {
        NetworkManager.createService(WalletApi::class.java).getCrashRecords(page).enqueueApi<CrashRecordBeanList>(false) {
            onSuccess = { call, value ->
                cb(true, value?.record_list)
            }
            onFailure = { _, _ ->
                cb(false, null)
            }
            onError = { _, _ ->
                cb(false, null)
            }
        }
    }

    override fun getWithDrawPreview(money: Long, cb: (Boolean, WithDrawPreviewBean?, ApiResult?) -> Unit) {
        NetworkManager.createService(WalletApi::class.java).getWithDrawPreview(money).enqueueApi<WithDrawPreviewBean>(false) {
            onSuccess = { call, value ->
                cb(true, value, null)
            }
            onFailure = { _, _ ->
                cb(false, null,  null)
            }
            // Unlike onFailure, which passes null, this forwards the ApiResult as the third
            // argument so the caller can inspect the error.
            onError = { _, result ->
                cb(false, null, result)
            }
        }
    }

    /**
     * cash_type may be null and is passed to WalletApi.withDraw as is.
     */
    override fun withDraw(
        money: Long,
        cash_type: Int?,
        cb: (Boolean) -> Unit
    ) {
        NetworkManager.createService(WalletApi::class.java).withDraw(money, cash_type).enqueueApi<Any>(false) {
            onSuccess = { call, value ->
                cb(true)
            }
            onFailure = { _, _ ->
                cb(false)
            }
            onError = { _, _ ->
                cb(false)
            }
        }
    }

    /**
     * Follows the same pattern as getIncomeList, but the query is keyed by memberId instead of
     * costType.
     */
    override fun getMemberIncome(page: Int, memberId: String?, onlyExchange: Boolean, cb: (Boolean, ArrayList<IncomeBean>?) -> Unit) {
        NetworkManager.createService(WalletApi::class.java).getMemberIncome(page,memberId,onlyExchange)
            .enqueueApi<IncomeBeanList>(false) {
            onSuccess = { call, value ->
                cb(true,value?.record_list)
            }
            onFailure = { _, _ ->
                cb(false, null)
            }
            onError = { _, _ ->
                cb(false, null)
            }
        }
    }

    /**
     * memberId may be null and is sent unchanged. The BillBean, which may also be null, is
     * returned on success.
     */
    override fun getBill(memberId: String?, cb: (Boolean, BillBean?) -> Unit) {
        NetworkManager.createService(WalletApi::class.java).getBill(memberId)
            .enqueueApi<BillBean>(false) {
                onSuccess = { call, value ->
                    cb(true,value)
                }
                onFailure = { _, _ ->
                    cb(false, null)
                }
                onError = { _, _ ->
                    cb(false, null)
                }
            }
    }

}
