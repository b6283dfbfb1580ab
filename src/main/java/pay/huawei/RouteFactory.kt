/*
 * Always returns a new HuaWeiPay, ignoring the Route2 passed in.
 */
package pay.huawei

import pay.PayPresenter
import app.route.Route2

object RouteFactory {

    fun create(requireRoute: Route2): PayPresenter {
        return HuaWeiPay()
    }
}
