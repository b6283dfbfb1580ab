/*
 * Turns pay and recharge routes into event bus posts, H5 dialogs or native pay screens. Product
 * and purchase requests become H5 events posted through EventBusHelper. Recharge and buy-rose
 * requests first check whether H5 pay is enabled in config and then ask DangerousFuncChecker
 * whether the function may be used during review; they fall back to native routes when either says
 * no. The H5 dialog opens either through a router path or as a directly shown fragment that will
 * not stack on an existing one.
 */
package app.ids

import android.content.Context
import app.billing.BillingConfigHolder
import app.common2.AppState
import app.common2.ChannelManager
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.dialog2.IdleTimer
import app.event.EventBusHelper
import app.log2.LogFacade
import app.log2.Logger
import app.navigation2.NavigationManager
import app.route.Route2
import app.router2.Router
import app.text.isNullish
import com.cydanix.DangerousFuncChecker
import com.cydanix.pay.api.ui.rose.BuyRoseDialogH5Fragment
import h5.event.H5Event
import h5.event.H5GetPayProductsEvent
import h5.event.H5StartPayEvent

object BuyRoseRouter {

    val payLogger: Logger = LogFacade.createLogger("feature:pay-api")

    fun initWithConfig(context: Context, init: BillingConfigHolder.Config.() -> Unit) {
    }

    private fun isH5FunEnabled(): Boolean {
        // A missing config, coin_config or switch value counts as enabled, so H5 pay is on by
        // default.
        return ConfigManager.getActiveConfigPref().get()?.coin_config?.h5_fun_switch ?: true
    }

    fun openBuyRoseAction(requireRoute: Route2) {
        EventBusHelper.post(H5Event())
    }

    fun sendPayCallbackA(requireRoute: Route2) {
        // Posts the callback function name for the H5 page; this method and sendPayCallbackB
        // differ only in the integer given to the event.
        EventBusHelper.post(H5GetPayProductsEvent(requireRoute.getString("callbackFuncName"), 2))
    }

    fun sendPayCallbackB(requireRoute: Route2) {
        EventBusHelper.post(H5GetPayProductsEvent(requireRoute.getString("callbackFuncName"), 1))
    }

    fun showBuyRoseH5Dialog(
        url: String?,
        from: String? = null,
        title: String? = null,
        scene: String? = null,
        checkDuplicate: Boolean = true,
    ) {
        // When duplicates are allowed, the dialog opens by router path, and only the optional
        // values that are not null are added as parameters.
        if (!checkDuplicate) {
            Router.route("/pay/buy_rose_dialog/h5").apply {
                addParameter("url", url)
                from?.let { addParameter("from", it) }
                title?.let { addParameter("title", it) }
                scene?.let { addParameter("scene", it) }
            }.build()
            return
        }

        val fragmentManager = NavigationManager.getFragmentManager() ?: return
        val tag = BuyRoseDialogH5Fragment::class.java.name
        // If a fragment is already held under the dialog's class name, no second dialog is shown,
        // and a missing fragment manager also ends the call silently.
        if (fragmentManager.findFragmentByTag(tag) != null) return
        BuyRoseDialogH5Fragment().apply {
            this.url = url
            this.from = from
            this.title = title
            this.scene = scene
        }.let { fragment ->
            NavigationManager.showDialog(fragment, fragmentManager, dialogShowConfig = IdleTimer().apply { counter = 2 })
        }
    }

    fun handleProductPurchase(requireRoute: Route2) {
        val productId = requireRoute.getString("product_id")
        val from = requireRoute.getString("from").orEmpty()
        // A null id, or one that isNullish, shows an error toast and posts nothing; a missing from
        // value becomes empty.
        if (productId == null || productId.isNullish()) {
            ToastUtils.showTextToast("error: product id is empty")
            return
        }
        EventBusHelper.post(H5StartPayEvent(productId, 1, from))
    }

    fun handleProductPurchaseAlt(requireRoute: Route2) {
        val productId = requireRoute.getString("product_id")
        val from = requireRoute.getString("from").orEmpty()
        if (productId == null || productId.isNullish()) {
            ToastUtils.showTextToast("error: product id is empty")
            return
        }
        // Same as handleProductPurchase except for the integer passed to H5StartPayEvent.
        EventBusHelper.post(H5StartPayEvent(productId, 2, from))
    }

    fun showBuyRoseRecharge(requireRoute: Route2) {
        // The route result is cast safely, so anything other than true, including null, lets the
        // flow go on.
        if ((Router.route("/coin/recharge/dlg_is/showing").build() as? Boolean) == true) return

        val url = requireRoute.getString("url").orEmpty()
        val from = requireRoute.getString("from")

        // These two sources open the url they were given directly; checkDuplicate defaults to
        // false, so the router path is used unless the route asks otherwise.
        if (from == "garteVia" && !url.isNullish()) {
            showBuyRoseH5Dialog(url, null, null, null, requireRoute.getBoolean("checkDuplicate", false))
            return
        }

        if (from == "monopoly_recharge" && !url.isNullish()) {
            showBuyRoseH5Dialog(url, "monopoly_recharge", null, null, requireRoute.getBoolean("checkDuplicate", false))
            return
        }

        // Runs on every call that gets this far, before the next check, even when that check then
        // stops the flow.
        Router.route("/clear/first/recharge/bean").build()
        if ((Router.route("/coin/recharge/dlg/is/show").build() as? Boolean) == true) {
            return
        }

        // When config turns H5 off, the native dialog opens and the decision is logged and
        // reported as ConfigFunClose.
        if (!isH5FunEnabled()) {
            showBuyRoseNative()
            DangerousFuncChecker.logMessage("showBuyRoseDialog --> config not opened")
            DangerousFuncChecker.reportReviewCheck("pay_buy_rose_dlg", true, "ConfigFunClose", null)
            return
        }

        // The review callback decides: if use is allowed, the half-page H5 dialog opens for the
        // current environment with from set to buy_coin; otherwise the native dialog opens.
        DangerousFuncChecker.checkCanUseFuncWhenReview("pay_buy_rose_dlg") { canUse ->
            if (canUse) {
                val h5Url = if (AppState.isTestEnv()) {
                    "https://h5-test.app.example/webview/page/social/view/freeLiveServer/inSide_half/index.html"
                } else {
                    "https://h5.app.example/webview/page/social/view/freeLiveServer/inSide_half/index.html"
                }
                showBuyRoseH5Dialog(h5Url, "buy_coin", null, null, requireRoute.getBoolean("checkDuplicate", false))
            } else {
                showBuyRoseNative()
            }
        }
    }

    fun showBuyRoseFragment(requireRoute: Route2) {
        // Uses the same gate as showBuyRoseRecharge, but with the pay_buy_rose key and full-page
        // routes.
        if (!isH5FunEnabled()) {
            showBuyCoinNative()
            DangerousFuncChecker.logMessage("showBuyRoseFragment --> config not opened")
            DangerousFuncChecker.reportReviewCheck("pay_buy_rose", true, "ConfigFunClose", null)
            return
        }
        DangerousFuncChecker.checkCanUseFuncWhenReview("pay_buy_rose") { canUse ->
            if (canUse) {
                val url = if (AppState.isTestEnv()) {
                    "https://h5-test.app.example/webview/page/social/view/freeLiveServer/inSide/index.html"
                } else {
                    "https://h5.app.example/webview/page/social/view/freeLiveServer/inSide/index.html"
                }
                Router.route("/pay/buy_rose/h5")
                    .addParameter("url", url)
                    .addParameter("page_type", "buy_coin")
                    .build()
            } else {
                showBuyCoinNative()
            }
        }
    }

    private fun showBuyRoseNative() {
        // The channel check picks a separate native route for that channel.
        if (ChannelManager.isHuaweiChannel()) {
            Router.route("/pay/buy_coin_dialog/native/huawei").build()
        } else {
            Router.route("/pay/buy_rose_dialog/native").build()
        }
    }

    private fun showBuyCoinNative() {
        if (ChannelManager.isHuaweiChannel()) {
            Router.route("/pay/buy_coin/native/huawei").build()
        } else {
            Router.route("/pay/buy_rose/native").build()
        }
    }
}
