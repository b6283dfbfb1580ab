/*
 * Declares the wallet operations as asynchronous calls that answer through callbacks. Each
 * callback gets a success flag, and most also get a nullable result bean or list.
 * getWithDrawPreview also passes an ApiResult. Paged queries take a page number, and the income
 * queries can be limited to exchanges.
 */
package member.wallet.net

import com.cydanix.feature.member.member_wallet.bean.BillBean
import com.cydanix.feature.member.member_wallet.bean.CrashRecordBean
import com.cydanix.feature.member.member_wallet.bean.ExchangeResultBean
import com.cydanix.feature.member.member_wallet.bean.IncomeBean
import com.cydanix.feature.member.member_wallet.bean.UserPrivacyBean
import com.cydanix.feature.member.member_wallet.bean.WithDrawPreviewBean
import com.alrivio.core.common.api.ApiResult

interface WalletService {
    fun getUserPrivacy(
        cb: (Boolean, List<UserPrivacyBean>?) -> Unit
    )

    fun getIncomeList(
        page: Int,
        costType: Int,
        onlyExchange: Boolean,
        cb: (Boolean, ArrayList<IncomeBean>?) -> Unit
    )

    fun transferMoney(
        targetId: String?,
        money: Int?,
        cb: (Boolean, ExchangeResultBean?) -> Unit
    )

    fun getBill(targetId: String?, cb: (Boolean, BillBean?) -> Unit)
    /**
     * Only the flag comes back, so the caller gets no data about the exchange itself.
     */
    fun exchangeScore(score: Long, exchangeTo: Int, cb: (Boolean) -> Unit)
    fun getCrashRecords(page: Int, cb: (Boolean, List<CrashRecordBean>?) -> Unit)

    fun getWithDrawPreview(
        money: Long,
        cb: (Boolean, WithDrawPreviewBean?, ApiResult?) -> Unit
    )

    fun withDraw(money: Long, cash_type: Int?, cb: (Boolean) -> Unit)
    /**
     * Works like getIncomeList, but is scoped to a memberId instead of a cost type.
     */
    fun getMemberIncome(
        page: Int,
        memberId: String?,
        onlyExchange: Boolean,
        cb: (Boolean, ArrayList<IncomeBean>?) -> Unit
    )

    fun bindBankCard(bankCount: String, phoneNumber: String, cb: (Boolean) -> Unit)
}
