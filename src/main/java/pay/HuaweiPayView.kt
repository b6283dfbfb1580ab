/*
 * Callbacks through which a pay screen receives purchase results, tips, the product list and its
 * coin balance, and supplies its current activity.
 */
package pay

import android.app.Activity
import com.velneto.pay.base.bean.CoinProductList

interface HuaweiPayView {

    val topActivity: Activity?

    fun onHuaWeiPaySuccess()

    fun onHuaWeiPayFailed(msg: String)

    fun onHuaWeiPayUserCancel()

    fun onShowHuaWeiPayTip(tipMsg: String)

    fun onShowHuaWeiProductList(products: CoinProductList)

    fun onShowCoinBalance(coin: Long)
}
