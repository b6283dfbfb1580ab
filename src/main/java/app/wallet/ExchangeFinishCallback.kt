/*
 * Reports whether an exchange succeeded, with a result bean that may be null.
 */
package app.wallet

import com.cydanix.feature.member.member_wallet.bean.ExchangeResultBean

interface ExchangeFinishCallback {
    fun onExchangeFinish(success: Boolean, exchangeResultBean: ExchangeResultBean?)
}
