/*
 * Loads paged income lists for an IncomeListView through two service calls, one without a member
 * and one for a given member, both sharing one page counter. Each refresh bumps a generation
 * counter, so responses from requests started before the refresh are discarded.
 */
package member.wallet.presenter

import app.wallet.IncomeListView
import app.wallet.IncomeRecordLoader
import member.wallet.net.WalletApiProvider
import member.wallet.net.WalletService

class IncomePresenter(mView: IncomeListView) :
        IncomeRecordLoader {

    val view = mView
    private val repository: WalletService = WalletApiProvider.getImpl()
    private var page = 1
    /**
     * Example: a load started at generation 1 returns after a refresh set generation to 2, so its
     * result is ignored and page is not advanced.
     */
    private var generation = 0
    override fun loadRecords(memberId: String?, need_clean: Boolean) {
        if (need_clean) {
            generation++
            page = 1
        }
        val requestGeneration = generation
        // Both loaders share page, so alternating them advances one counter across two different
        // lists.
        repository.getIncomeList(page, 2, false) { r, incomes ->
            if (requestGeneration != generation) return@getIncomeList
            view.showIncomeList(r, need_clean, incomes)
            // Page advances only on a successful non-empty result; otherwise the same page is
            // requested again.
            if (r && incomes?.isNotEmpty() == true) {
                page++
            }
        }
    }

    override fun loadMoreRecords(memberId: String?, need_clean: Boolean) {
        if (need_clean) {
            generation++
            page = 1
        }
        val requestGeneration = generation
        repository.getMemberIncome(page, memberId, false) { r, incomes ->
            if (requestGeneration != generation) return@getMemberIncome
            view.showIncomeList(r, need_clean, incomes)
            if (r && incomes?.isNotEmpty() == true) {
                page++
            }
        }
    }
}
