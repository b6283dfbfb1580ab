package withdraw

import app.auth5.AuthManager
import app.callback.CallbackSlot
import app.route.Route2
import com.cydanix.feature.common.bean.bean.WithDrawCheckResultBean
import member.wallet.net.WalletApiProvider
import member.wallet.net.WalletService

/**
 * Behind "/wallet/check_first": tells a caller whether the current member is on a first
 * withdrawal. cash_count is the number of the member's withdrawal records (first page), money the
 * balance of the member's bill; min_money/max_money keep the bean's bounds. The slot is posted only
 * when both requests succeed.
 */
class WithDrawRouter private constructor() {

    private val repository: WalletService by lazy { WalletApiProvider.getImpl() }

    fun checkFirstWithDraw(route: Route2): CallbackSlot<WithDrawCheckResultBean> {
        val slot = CallbackSlot<WithDrawCheckResultBean>()
        repository.getCrashRecords(1) { ok, records ->
            if (!ok) return@getCrashRecords
            repository.getBill(AuthManager.getUserId()) { billOk, bill ->
                if (billOk && bill != null) {
                    slot.dispatch(WithDrawCheckResultBean().apply {
                        cash_count = records?.size ?: 0
                        money = bill.balance
                    })
                }
            }
        }
        return slot
    }

    companion object {
        val instance: WithDrawRouter by lazy { WithDrawRouter() }
    }
}
