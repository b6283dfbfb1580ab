/*
 * A full-screen dialog that lists coin products in a two-column grid and buys them through a pay
 * presenter resolved from the router. onCreate resolves the presenter and registers for events,
 * and onCreateView builds the view once and attaches the presenter. The presenter then drives the
 * screen through the HuaweiPayView callbacks, which fill the list, show the balance and report
 * success, failure or cancel. Activity results reach the presenter through the event bus. The back
 * key, the back button and a tap on the background all open an exit dialog, and giving up there
 * dismisses this dialog.
 */
package com.cydanix.pay.api.ui.rose

import analytics.AnalyticsApi
import pay.HuaweiPayView
import pay.PayPresenter

import app.ids.AppStringRes
import app.ids.AppStyles

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.ViewUtils
import com.cydanix.feature.common.bean.bean.GarteViaBean
import com.cydanix.pay.api.databinding.BuyRoseDialogFragmentBinding
import com.cydanix.pay.api.ui.dialog.BuyRoseExitRecoverDialog
import com.cydanix.pay.api.ui.rose.adapter.BuyCoinListAdapter
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.pay.base.bean.CoinProduct
import com.velneto.pay.base.bean.CoinProductList

import com.alrivio.core.common.data.event.OnMainActivityResultEvent
import app.event.EventBusHelper
import app.common2.AppState
import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.router2.Router
import app.callback.CallbackSlot
import screen.ScreenUtils
import app.analytics3.AnalyticsSdk
import statistics.BaseEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BuyCoinDialogFragmentHuawei : BaseDialogFragment(), HuaweiPayView {
    /**
     * Kept for the life of the fragment, so the null check in onCreateView inflates the layout and
     * wires views only once, even when the view is recreated.
     */
    var binding: BuyRoseDialogFragmentBinding? = null
    private var coinListAdapter: BuyCoinListAdapter? = null
    /**
     * Stays null when the route resolves to something other than a PayPresenter, and every pay
     * call below then does nothing.
     */
    private var huaweiPay: PayPresenter? = null
    private var buyRoseExitDialog: BuyRoseExitRecoverDialog? = null

    private val TAG: String = "BuyCoinDialogFragmentHuawei"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, AppStyles.dialogTheme)
        Router.inject(this)
        // Paired with unregister in onDestroy, and needed so that onActivityResultEvent receives
        // activity results.
        EventBusHelper.register(this)
        val huaweiAbilityAccessor = Router.route("/huawei/pay/ability").resolve()
        huaweiPay = huaweiAbilityAccessor as? PayPresenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = BuyRoseDialogFragmentBinding.inflate(layoutInflater)
            initView()
            initListener()
        }
        return binding?.root
    }

    private fun initView() {
        // Attached before any loading starts, so presenter callbacks have a view to reach. The
        // lifecycle is passed along with it.
        huaweiPay?.attach(this, lifecycle)
        setOnBackListener(BackPressListener())
        // The span count of 2 puts products in rows of two.
        binding?.coinRecyclerView?.layoutManager = GridLayoutManager(requireContext(), 2)
        coinListAdapter = BuyCoinListAdapter()
        binding?.coinRecyclerView?.adapter = coinListAdapter
        coinListAdapter?.setOnItemClickListener(ProductClickListener())

        loadCoinProducts()
        checkShowGarteViaBanner()
    }

    private fun loadCoinProducts() {
        showLoading()
        huaweiPay?.detach()
    }

    /**
     * When isEmpty is true and error is null, the localized no_product_tip is shown. When isEmpty
     * is false, the message is hidden. Nothing happens if there is no binding.
     */
    private fun checkEmpty(isEmpty: Boolean, error: String?) {
        val binding = this.binding ?: return
        if (isEmpty) {
            ViewUtils.show(binding.textErrorMsg)
            binding.textErrorMsg.text = error ?: LocaleManager.getString(AppStringRes.no_product_tip)
        } else {
            ViewUtils.hide(binding.textErrorMsg)
        }
    }

    private fun checkShowGarteViaBanner() {
        // Runs inside lifecycleScope through launchSafe. The unchecked cast means any resolved
        // object that is not a CallbackSlot leaves the banner untouched.
        launchSafe(lifecycleScope, block = {
            val canShow = Router.route("/check/can/show/first/recharge").resolve()
            // The banner is shown only when a first-recharge offer is delivered to the callback
            (canShow as? CallbackSlot<GarteViaBean?>)?.setCallback(GarteViaBannerCallback(lifecycleScope))
        })
    }

    private fun showLoading() {
        binding?.loadingView?.let { ViewUtils.show(it) }
    }

    private fun hideLoading() {
        binding?.loadingView?.let { ViewUtils.hide(it) }
    }

    /**
     * MAIN thread mode delivers the event on the main thread. A null event is ignored before
     * anything reaches the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityResultEvent(event: OnMainActivityResultEvent?) {
        event ?: return
        huaweiPay?.onActivityResult(
            event.requestCode,
            event.resultCode,
            event.data
        )
    }

    private fun initListener() {
        binding?.backButton?.setOnClickListener {
            exitRecoverTip()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Tapping the error message acts as a retry and goes through loadCoinProducts again.
        binding?.textErrorMsg?.setOnClickListener {
            loadCoinProducts()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // A tap on the root, outside the content, is handled the same way as the back button.
        binding?.root?.setOnClickListener {
            exitRecoverTip()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun exitRecoverTip() {
        // childFragmentManager needs the fragment to be attached, so nothing is shown when it is
        // not added.
        if (!isAdded) return
        val childFragmentManager = childFragmentManager
        // Each call builds a new dialog and overwrites the field, so onDestroy can dismiss only
        // the most recent one.
        buyRoseExitDialog = BuyRoseExitRecoverDialog.createInstance()
        buyRoseExitDialog?.setOnGiveUpListener(DismissOnGiveUpListener())
        buyRoseExitDialog?.show(childFragmentManager, "buyRoseRecover")
    }

    inner class DismissOnGiveUpListener : (() -> Unit) {
        override fun invoke() {
            // The allowing-state-loss variant lets the dismiss go through even after the host
            // state has been saved.
            dismissAllowingStateLoss()
        }
    }

    inner class BackPressListener : (() -> Unit) {
        override fun invoke() {
            exitRecoverTip()
        }
    }

    /**
     * After a success toast, the products are requested again.
     */
    override fun onHuaWeiPaySuccess() {
        ToastUtils.showTextToast(LocaleManager.getString(AppStringRes.pay_success_tip))
        loadCoinProducts()
    }

    /**
     * Hides the loading view shown by actionStartPay, so the list becomes usable again after a
     * failure.
     */
    override fun onHuaWeiPayFailed(msg: String) {
        ToastUtils.showTextToast(msg)
        hideLoading()
    }

    override fun onHuaWeiPayUserCancel() {
        hideLoading()
    }

    @SuppressLint("SetTextI18n")
    override fun onShowCoinBalance(coin: Long) {
        // The label and the balance are joined by a full-width colon, so a balance of 120 reads as
        // "label：120".
        binding?.coinBalanceText?.text = "${LocaleManager.getString(AppStringRes.coin_balance_label)}：${coin}"
    }

    override fun onShowHuaWeiPayTip(tipMsg: String) {
        ToastUtils.showTextToastWithDuration(tipMsg, Toast.LENGTH_LONG)
    }

    override fun onShowHuaWeiProductList(products: CoinProductList) {
        val coinProducts = products.products
        // A null product list becomes an empty one. checkEmpty then gets true for both null and
        // empty, and the no-product tip appears.
        coinListAdapter?.replaceData(coinProducts ?: arrayListOf())
        hideLoading()
        checkEmpty(coinProducts.isNullOrEmpty(), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelable(true)
        binding?.root?.let { root ->
            root.layoutParams?.apply {
                width = ScreenUtils.screenWidth
                height = ScreenUtils.getScreenHeight()
            }
        }
    }

    private fun actionStartPay(product: CoinProduct) {
        // Loading stays visible until the presenter reports success, failure or user cancel.
        showLoading()
        huaweiPay?.startPurchase(product)
        // The click event is tracked only when the analytics plugin is found. The dollar signs are
        // escaped so they stay literal in the property keys.
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.let { analytics ->
            val event = BaseEvent("app_click")
            event.put("\$title", "recharge_page")
            event.put("\$element_content", "recharge")
            analytics.track(event)
        }
    }

    /**
     * Supplies the current top activity from AppState to the HuaweiPayView contract.
     */
    override val topActivity: Activity?
        get() = AppState.getTopActivity()

    override fun onDestroy() {
        super.onDestroy()
        // Closes the exit dialog if one is open. Clearing huaweiPay turns any later pay call from
        // this fragment into a no-op.
        buyRoseExitDialog?.dismissAllowingStateLoss()
        huaweiPay = null
        EventBusHelper.unregister(this)
    }

    inner class ProductClickListener : (CoinProduct) -> Unit {
        override fun invoke(product: CoinProduct) {
            onProductClick(product)
        }

        private fun onProductClick(coinProduct: CoinProduct) {
            actionStartPay(coinProduct)
        }
    }

    inner class GarteViaBannerCallback(
        private val scope: CoroutineScope
    ) : (GarteViaBean?) -> Unit {
        override fun invoke(bean: GarteViaBean?) {
            onGarteViaLoaded(bean)
        }

        private fun onGarteViaLoaded(garteVia: GarteViaBean?) {
            // Posts the banner change on the main dispatcher. A non-null bean shows the banner and
            // null hides it, provided a binding exists.
            launchSafe(scope, Dispatchers.Main, block = {
                binding?.let { binding ->
                    if (garteVia != null) {
                        ViewUtils.show(binding.garteViaBannerView)
                    } else {
                        ViewUtils.hide(binding.garteViaBannerView)
                    }
                }
            })
        }
    }
}
