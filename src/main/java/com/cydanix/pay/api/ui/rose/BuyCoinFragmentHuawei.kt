/*
 * Shows a two-column grid of coin products for purchase, a coin balance, an empty or error state
 * and an optional banner, driving payment through a PayPresenter obtained from the router. The
 * fragment attaches itself to the presenter as its HuaweiPayView, and the presenter reports back
 * through the onHuaWei… and onShow… callbacks, which update the list, balance, toasts and loading
 * indicator. Activity results arriving over the event bus are forwarded to the presenter. Leaving
 * the page, by back or by the close control, goes through a confirmation dialog whose give-up
 * action pops navigation to the root.
 */
package com.cydanix.pay.api.ui.rose

import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.callback.CallbackSlot
import app.common2.ToastUtils
import app.event.EventBusHelper
import com.alrivio.core.common.data.event.OnMainActivityResultEvent
import app.ids.AppStringRes
import app.ids.PlaceholderImages
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import app.text.isNullish
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.cydanix.ViewUtils
import com.cydanix.feature.common.bean.bean.GarteViaBean
import com.cydanix.pay.api.databinding.BuyRoseFragmentBinding
import com.cydanix.pay.api.ui.dialog.BuyRoseExitRecoverDialog
import com.cydanix.pay.api.ui.rose.adapter.BuyCoinListAdapter
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseFragment
import com.velneto.pay.base.bean.CoinProduct
import com.velneto.pay.base.bean.CoinProductList
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pay.HuaweiPayView
import pay.PayPresenter
import statistics.BaseEvent

class BuyCoinFragmentHuawei : BaseFragment(), HuaweiPayView {

    private val TAG = BuyCoinFragmentHuawei::class.java.simpleName
    /**
     * Read only in initView, so it must be set before the view is first created; true hides the
     * title bar view.
     */
    var hideTitleBar: Boolean? = false
    var binding: BuyRoseFragmentBinding? = null
    private var buyRoseExitDialog: BuyRoseExitRecoverDialog? = null
    private var coinListAdapter: BuyCoinListAdapter? = null
    private var huaweiPay: PayPresenter? = null

    override val topActivity: Activity?
        get() = activity

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityResultEvent(event: OnMainActivityResultEvent?) {
        if (event == null) return
        // The payment flow's result reaches the activity rather than this fragment, so it is
        // passed on here; after onDestroy the presenter is null and results are dropped.
        huaweiPay?.onActivityResult(event.requestCode, event.resultCode, event.data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject2(this)
        // Paired with the unregister in onDestroy; without it onActivityResultEvent never fires.
        EventBusHelper.register2(this)
        // If the route result is not a PayPresenter this stays null, and every later payment call
        // becomes a no-op through the safe calls.
        huaweiPay = Router.route("/huawei/pay/ability").execute().run{ this as? PayPresenter }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view recreation, so initView and its listeners run once per
        // fragment instance and later calls return the same root.
        if (binding == null) {
            binding = BuyRoseFragmentBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        buyRoseExitDialog?.dismissAllowingStateLoss()
        huaweiPay = null
        EventBusHelper.unregister2(this)
    }

    private fun initView() {
        huaweiPay?.attach(ui = this, lifecycle = lifecycle)
        binding?.run {
            if (hideTitleBar == true) {
                this.o.visibility = View.GONE
            }
            // Both back and the close control go through the exit confirmation instead of leaving
            // directly.
            setOnBackListener {
                exitShowRecoverTip()
            }
            this.l.layoutManager = GridLayoutManager(requireContext(), 2)
            coinListAdapter = BuyCoinListAdapter()
            coinListAdapter?.setOnItemClickListener {
                actionStartPay(it)
            }
            this.l.adapter = coinListAdapter
            this.b?.setOnClickListener {
                exitShowRecoverTip()
            }
            this@BuyCoinFragmentHuawei.binding?.recordButton?.setOnClickListener {
                Router.route("/deal/record").execute()
            }
            loadCoinProducts()
            checkShowGarteViaBanner()
        }
    }

    private fun actionStartPay(product: CoinProduct) {
        showLoading("")
        // The loading indicator shown above is cleared by the failure, cancel or product-list
        // callbacks; on success loadCoinProducts shows it again.
        huaweiPay?.startPurchase(product)
        // The click event is only tracked when the analytics plugin is present.
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.let {
            BaseEvent("app_click").apply {
                put("\$title", "recharge_page")
                put("\$element_content", "recharge")
            }.also { event -> it.trackEvent(event) }
        }
    }


    private fun checkShowGarteViaBanner() {
        lifecycleScope.launchSafe {
            (Router.route("/check/can/show/first/recharge").execute() as? CallbackSlot<GarteViaBean?>)?.setCallback { bean ->
                launchSafe(context = Dispatchers.Main) {
                    binding?.garteViaBannerView?.apply {
                        // A non-null bean shows the banner; null hides it.
                        if (bean != null) ViewUtils.show(this)
                        else ViewUtils.hide(this)
                    }
                }
            }
        }

    }

    private fun loadCoinProducts() {
        showLoading("")
        huaweiPay?.detach()
    }

    private fun showLoading(loadingText: String) {
        binding?.run {
            this.m?.show()
        }
    }

    private fun hideLoading() {
        binding?.run {
            this.m?.hide()
        }
    }

    override fun onHuaWeiPaySuccess() {
        ToastUtils.showTextToast(LocaleManager.getString2(AppStringRes.client_msg_pay_successful))
        loadCoinProducts()
    }

    override fun onShowHuaWeiPayTip(tipMsg: String) {
        ToastUtils.showTextToastWithDuration(tipMsg, Toast.LENGTH_LONG)
    }

    override fun onHuaWeiPayFailed(msg: String) {
        ToastUtils.showTextToast(msg)
        hideLoading()
    }

    override fun onHuaWeiPayUserCancel() {
        hideLoading()
    }

    override fun onShowHuaWeiProductList(products: CoinProductList) {
        // A null product list is shown as an empty one and also counts as empty below.
        coinListAdapter?.replaceData(products.products ?: ArrayList())
        hideLoading()
        // The error "1" is not nullish and matches neither retry hint, so an empty list shows the
        // empty-box image, the generic error text and the retry button.
        empty(products.products.isNullOrEmpty(), "1")
    }

    override fun onShowCoinBalance(coin: Long) {
        binding?.run {
            this.q?.text = "${coin}"
        }
    }


    private fun empty(isEmpty: Boolean, error: String?) {
        if (isEmpty) {
            binding?.emptyLayout?.visibility = View.VISIBLE
            if (!isNullish(error)) {
                // Only an error equal to the server or network retry hint gets the network icon,
                // the not-connected message and the action label.
                if (getString(AppStringRes.server_retry_hint) == error || getString(AppStringRes.network_retry_hint) == error) {
                    ImageLoader.loadResourceWithDefaults(binding?.emptyImage, PlaceholderImages.networkRetryIcon)
                    binding?.emptyAction?.visibility = View.VISIBLE
                    binding?.emptyText?.text = getString(AppStringRes.client_modal_network_not_connected_message)
                    binding?.emptyAction?.text = getString(AppStringRes.network_retry_button)
                } else {
                    ImageLoader.loadResourceWithDefaults(binding?.emptyImage, PlaceholderImages.ic_empty_box)
                    binding?.emptyAction?.visibility = View.GONE
                    binding?.emptyText?.text = getString(AppStringRes.error_empty_text)
                }
                binding?.retryButton?.visibility = View.VISIBLE
                // Retry reuses loadCoinProducts, so it shows the loading indicator again.
                binding?.retryButton?.setOnClickListener {
                    loadCoinProducts()
                }
            } else {
                ImageLoader.loadResourceWithDefaults(binding?.emptyImage, PlaceholderImages.ic_empty_box)
                binding?.emptyAction?.visibility = View.GONE
                binding?.retryButton?.visibility = View.GONE
                binding?.emptyText?.text = getString(AppStringRes.empty_data_text)
            }
        } else {
            binding?.emptyLayout?.visibility = View.GONE
        }
    }

    private fun exitShowRecoverTip() {
        // childFragmentManager cannot be used while the fragment is not attached, so the dialog is
        // skipped then.
        if (!isAdded) {
            return
        }
        val fm = childFragmentManager
        // A fresh dialog is made on every call; the field keeps only the latest so onDestroy can
        // dismiss it.
        buyRoseExitDialog = BuyRoseExitRecoverDialog.createInstance()

        buyRoseExitDialog?.setOnGiveUpListener {
            NavigationManager.popToRoot()
        }
        buyRoseExitDialog?.show(fm, "buyRoseRecover")
    }

}
