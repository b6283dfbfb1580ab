/*
 * Shows a full-screen purchase dialog that lists products in a three-column grid, tracks which one
 * is selected and passes the selection to a presenter that loads the data and handles payment. The
 * first time the view is created it inflates the layout once, sets up the back, close and reload
 * handlers, resets the presenter's pay state, starts loading and sends an exposure analytics
 * event. The presenter then calls back through showProductList, refreshData and closeDialog. The
 * back key, the close button and a tap on the root view all open an exit confirmation rather than
 * dismissing straight away. Lifecycle callbacks switch a pay scene on and off and remove it when
 * the dialog is destroyed.
 */
package com.cydanix.pay.api.ui.rose

import analytics.AnalyticsApi
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.CallbackSlot
import com.cydanix.ViewUtils
import com.cydanix.feature.common.bean.bean.GarteViaBean
import com.cydanix.pay.api.bean.Product
import com.cydanix.pay.api.bean.ProductWrapper
import com.cydanix.pay.api.databinding.BuyRoseDialogFragmentBinding
import com.cydanix.pay.api.ui.dialog.BuyRoseExitRecoverDialog
import com.cydanix.pay.api.ui.rose.adapter.BuyRoseDialogAdapter
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import app.locale2.LocaleManager
import app.ui.recycler.RecyclerItem
import app.pay.api.PayApiClient
import app.ids.AppStringRes
import res.AppStyleRes
import app.router2.Router
import app.common2.SceneManager
import screen.ScreenUtils
import app.analytics3.AnalyticsSdk
import app.pay.sku.SkuPopType
import statistics.BaseEvent
import app.text.isNullish
import app.queue.ThreadUtils

class BuyRoseDialogFragmentNew : BaseDialogFragment(), BuyRoseView, BuyRoseDialogAdapter.OnItemSelectedListener {
    private val TAG: String = BuyRoseDialogFragmentNew::class.java.simpleName

    var title: String? = null

    var scene: String? = null

    private var binding: BuyRoseDialogFragmentBinding? = null

    /**
     * Created when the instance is constructed, with this fragment as its view; it is released in
     * onDestroy.
     */
    private var presenter: BuyRosePresenter = PayPresenter(this, PayApiClient())

    /**
     * Backing list that findItemType reads by position, so it must stay the same length and order
     * as the adapter's dataItems.
     */
    private var products: ArrayList<Product> = ArrayList()

    private var buyRoseExitDialog: BuyRoseExitRecoverDialog? = null

    /**
     * Holds the product flagged as default in the latest list, or the user's last selection.
     */
    private var curProduct: Product? = null

    private var productAdapter: UiKitRecyclerViewAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, AppStyleRes.fix_dialog)
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The null check lets a recreated view reuse the existing binding, so the handlers are not
        // wired twice and loading is not restarted.
        if (binding == null) {
            binding = BuyRoseDialogFragmentBinding.inflate(layoutInflater)
            initView()
            initListener()
            presenter.resetPayState()
            presenter.init()
            sensorExpose()
        }

        return binding?.root
    }

    private fun initListener() {
        binding?.closeButton?.setOnClickListener {
            exitRecoverTip()
        }
        binding?.reloadButton?.setOnClickListener {
            presenter.init()
        }
        // A tap on the root view, outside the content, goes through the same exit confirmation as
        // the close button.
        binding?.root?.setOnClickListener {
            exitRecoverTip()
        }
    }

    private fun initView() {
        setOnBackListener {
            exitRecoverTip()
        }

        binding?.productRecyclerView?.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
        }

        productAdapter = object : UiKitRecyclerViewAdapter(requireContext()) {
            override fun findItemType(position: Int): RecyclerItem<*, out RecyclerView.ViewHolder>? {
                // Each position wraps products[position] in a new item, with this fragment as the
                // selection listener.
                return BuyRoseDialogAdapter(products[position], this@BuyRoseDialogFragmentNew)
            }
        }

        binding?.productRecyclerView?.adapter = productAdapter

        checkShowGarteViaBanner()
    }

    /**
     * Asks a routed check whether to show the recharge banner. The callback is posted to the main
     * thread before it touches the binding.
     */
    private fun checkShowGarteViaBanner() {
        //检查我飞机到底要不要展示首充弹窗
        lifecycleScope.launchSafe {
            (Router.route("/check/can/show/first/recharge").navigate() as? CallbackSlot<GarteViaBean>)
                ?.let { callbackSlot ->
                    callbackSlot.setCallback { bean ->
                        ThreadUtils.runOnMainDelayed {
                            binding?.apply {
                                // A non-null bean shows the banner. Tapping it dismisses this
                                // dialog first and then opens the recharge page. A null bean hides
                                // the banner.
                                if (bean != null) {
                                    ViewUtils.show(garteViaBannerView)
                                    garteViaBannerView.setOnRechargeClickListener {
                                        dismissAllowingStateLoss()
                                        Router.route("/page/first/recharge").navigate()
                                    }
                                } else {
                                    ViewUtils.hide(garteViaBannerView)
                                }
                            }
                        }
                    }
                }
        }
    }

    override fun showLoading(loadingText: String?) {

    }

    override fun showReload() {
        super.showReload()
    }

    override fun hideLoading() {

    }

    override fun showProductList(data: ProductWrapper?) {
        showProductList(data?.products)
        productAdapter?.notifyDataSetChanged()
        // A missing wrapper or count shows as 0, so the text reads as the localized label, then
        // "：", then 0.
        binding?.coinCountText?.text =
            LocaleManager.getString(AppStringRes.coin_balance) + "：" + (data?.coin_count ?: 0L)
    }

    private fun exitRecoverTip() {
        // Skipped when the fragment is not attached, because childFragmentManager needs an
        // attached fragment.
        if (!isAdded) {
            return
        }

        val fragmentManager: FragmentManager = childFragmentManager
        // Each call builds a new confirmation dialog and replaces the stored reference. Only
        // choosing to give up dismisses the purchase dialog.
        buyRoseExitDialog = BuyRoseExitRecoverDialog.createInstance()
        buyRoseExitDialog?.setOnGiveUpListener {
            dismissAllowingStateLoss()
        }
        buyRoseExitDialog?.show(fragmentManager, "buyRoseRecover")
    }

    private fun empty(isEmpty: Boolean, error: String?) {

    }

    private fun showProductList(list: List<Product>?) {
        // Clearing first means a null list leaves an empty grid. In that case curProduct keeps its
        // old value, because find runs only for a non-null list.
        products.clear()
        list?.let {
            products.addAll(it)
            // Picks the first product whose default flag is true, or null if no product has the
            // flag.
            curProduct = it.find { it.default }
        }

        // Copies products into the adapter so its items match what findItemType indexes.
        productAdapter?.dataItems?.apply {
            clear()
            addAll(products)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.release()
        SceneManager.removeScene("SCENE_PAY")
        // Dismisses any open exit confirmation along with the purchase dialog.
        buyRoseExitDialog?.dismissAllowingStateLoss()
    }

    override fun onPause() {
        super.onPause()
        SceneManager.setSceneStatus("SCENE_PAY", false)
    }

    override fun onResume() {
        super.onResume()
        SceneManager.setSceneStatus("SCENE_PAY", true)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCancelable(true)
        // Resizes the root to the full screen width and height.
        binding?.root?.layoutParams?.let {
            it.width = ScreenUtils.screenWidth
            it.height = ScreenUtils.getScreenHeight()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemSelected(product: Product?) {
        curProduct = product
        productAdapter?.dataItems?.forEach {
            (it as? Product)?.default = it == product
        }
        productAdapter?.notifyDataSetChanged()
        product?.let { presenter.onProductSelected(it) }
    }

    override fun onPayResultSuccess() {
        super.onPayResultSuccess()
    }

    override fun onH5RequestPaySuccess() {

    }

    override fun getSkuName(): SkuPopType {
        return SkuPopType.SKU_OTHER_BUY_COINS_HALF_POP
    }

    override fun showCustomer() {
        super.showCustomer()
    }

    override fun refreshData() {
        // Reloads through a post to the main thread, so presenter.init always runs there whatever
        // thread calls this.
        ThreadUtils.runOnMainDelayed {
            presenter.init()
        }
    }

    override fun canShowFeedback(): Boolean {
        // Feedback is allowed only while the dialog is visible.
        return this.isPageVisible()
    }

    override fun isPageVisible(): Boolean {
        return isVisible
    }

    private fun sensorExpose() {
        val brainPlugin =
            AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        // The event is sent only when the analytics plugin is found. Title and scene are added
        // only when they are not nullish.
        if (brainPlugin != null) {
            val event = BaseEvent("half_page_expose")
            if (!title.isNullish()) {
                event.put("\$title", title)
            }
            event.put("half_page_title", "pay_half_page")
            if (!scene.isNullish()) {
                // 半屏场景
                event.put("scene", scene)
            }
            brainPlugin.handleEvent(event)
        }
    }

    override fun closeDialog() {
        dismissAllowingStateLoss()
    }
}
