/*
 * Shows a two-column grid of products to buy and hands the user's choice to a presenter that also
 * pushes data back through the BuyRoseView callbacks. Data flows presenter → showProductList → the
 * products list and the adapter's items, which must stay in step because rows are built by
 * position from products. The chosen product is kept both in mSelectProduct and as the default
 * flag on each product. Resume and pause switch the "SCENE_PAY" status on and off, and onDestroy
 * removes that scene, releases the presenter and closes the exit dialog.
 */
package com.cydanix.pay.api.ui.rose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AnalyticsSdk
import app.callback.CallbackSlot
import app.common2.SceneManager
import app.ids.AppStringRes
import app.ids.PlaceholderImages
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.pay.api.PayApiClient
import app.ids.BuyRoseRouter
import app.pay.sku.SkuPopType
import app.queue.ThreadUtils
import app.router2.Router
import app.text.isNullish
import analytics.AnalyticsApi
import app.image2.ImageLoader
import app.ui.recycler.RecyclerItem
import com.cydanix.ViewUtils
import com.cydanix.feature.common.bean.bean.GarteViaBean
import com.cydanix.pay.api.bean.AgentProduct
import com.cydanix.pay.api.bean.Product
import com.cydanix.pay.api.bean.ProductWrapper
import com.cydanix.pay.api.databinding.BuyRoseFragmentBinding
import com.cydanix.pay.api.ui.dialog.BuyRoseExitRecoverDialog
import com.cydanix.pay.api.ui.rose.adapter.AgentType
import com.cydanix.pay.api.ui.rose.adapter.BuyRoseItemAdapter
import com.alrivio.base.network.utils.NetPageUtil
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import statistics.BaseEvent

class BuyRoseFragmentNew : BaseFragment(),
    BuyRoseView,
    BuyRoseItemAdapter.OnItemSelectedListener, AgentType.ItemClickListener {
    private val TAG = BuyRoseFragmentNew::class.java.simpleName
    /**
     * Kept across view re-creation: onCreateView inflates only while this is null, so initView and
     * resetPayState run once per fragment instance, not once per view.
     */
    var binding: BuyRoseFragmentBinding? = null
    private var mSelectProduct: Product? = null
    private var adapter: UiKitRecyclerViewAdapter? = null
    /**
     * Filled by BuyRoseFragmentNewInjection from the "hide_title_bar" route value, and read only
     * once, when the view is first built.
     */
    var hideTitleBar: Boolean? = false
    /**
     * findItemType indexes this list by adapter position, so it must have the same size and order
     * as adapter.dataItems.
     */
    val products = ArrayList<Product>()
    private var buyRoseExitDialog: BuyRoseExitRecoverDialog? = null

    private var presenter: BuyRosePresenter = PayPresenter(this, PayApiClient())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject2(this)
        NetPageUtil.bindPageLifecycle(this, "buy_coin_page")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = BuyRoseFragmentBinding.inflate(inflater, container, false)
            presenter.resetPayState()
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        if (hideTitleBar == true) {
            binding?.o?.visibility = View.GONE
        }
        setOnBackListener {
            exitShowRecoverTip()
        }
        binding?.l?.layoutManager =
            GridLayoutManager(this.requireContext(), 2)
        adapter = object : UiKitRecyclerViewAdapter(
            this.requireContext()
        ) {
            // Each row's type depends on the product at that position: an AgentProduct gets an
            // AgentType row and any other product a BuyRoseItemAdapter row, both with this
            // fragment as their listener.
            override fun findItemType(position: Int): RecyclerItem<*, out RecyclerView.ViewHolder>? {
                val product = products[position]
                return if (product is AgentProduct) {
                    AgentType(
                        product,
                        this@BuyRoseFragmentNew
                    )
                } else BuyRoseItemAdapter(
                    product,
                    this@BuyRoseFragmentNew
                )
            }
        }
        binding?.l?.adapter = adapter
        showAgent()
        binding?.b?.setOnClickListener {
            exitShowRecoverTip()
        }
        binding?.n?.setOnClickListener {
            Router.route("/deal/record").go()
        }

        checkShowGarteViaBanner()
    }

    /**
     * childFragmentManager needs an attached fragment, hence the isAdded check. Each call makes a
     * new dialog and replaces the field, so onDestroy dismisses only the latest one; choosing to
     * give up pops navigation to the root.
     */
    private fun exitShowRecoverTip() {
        if (!isAdded()) {
            return
        }
        val childFragmentManager = childFragmentManager
        buyRoseExitDialog = BuyRoseExitRecoverDialog.createInstance()
        buyRoseExitDialog?.setOnGiveUpListener {
            NavigationManager.popToRoot()
        }
        buyRoseExitDialog?.show(childFragmentManager, "buyRoseRecover")
    }

    private fun showAgent() {

    }

    override fun onDestroy() {
        super.onDestroy()
        SceneManager.removeScene("SCENE_PAY")
        presenter.release()
        // State-loss dismissal lets this run after the fragment state has been saved.
        buyRoseExitDialog?.dismissAllowingStateLoss()
    }

    override fun showProductList(data: ProductWrapper?) {
        BuyRoseRouter.payLogger.info(TAG, "showProductList::data::$data")
        // A null wrapper or null coin_count shows "0".
        binding?.q?.text = data?.coin_count?.toString() ?: "0"
        val list = data?.products
        val listIsEmpty = list.isNullOrEmpty()

        // For a null or empty list the empty-products message goes to empty(); unless it matches
        // one of the two retryable strings, it takes the load-failed branch, which shows the retry
        // trigger.
        empty(listIsEmpty, if (listIsEmpty) LocaleManager.getString2(AppStringRes.emptyProductsMessage) else null)
        // A null list leaves the previous rows in place, while an empty list clears them.
        if (list != null) {
            products.clear()
            products.addAll(list)
            adapter?.dataItems?.clear()
            adapter?.dataItems?.addAll(list)
            adapter?.notifyDataSetChanged()
        }

        // The selection is reset to the first product flagged default, or null if none is.
        mSelectProduct = products.firstOrNull { it.default }
        showAgent()
    }

    /**
     * 根据查询结果显示或隐藏首充横幅
     */
    private fun checkShowGarteViaBanner() {
        lifecycleScope.launchSafe {
            val go = Router.route("/check/can/show/first/recharge").go()
            // If the route result is not a CallbackSlot, no callback is set and the banner keeps
            // its current visibility.
            val callbackSlot = go as? CallbackSlot<GarteViaBean?>
            callbackSlot?.setCallback {
                // Views are touched only on the main thread, and the binding null check skips the
                // update when the view is gone.
                ThreadUtils.runOnMainDelayed {
                    if (it != null) {
                        binding?.let { binding ->
                            ViewUtils.show(
                                binding.i
                            )
                        }
                    } else {
                        binding?.let { binding -> ViewUtils.hide(binding.i) }
                    }

                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        SceneManager.setSceneStatus("SCENE_PAY", false)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
        SceneManager.setSceneStatus("SCENE_PAY", true)
    }

    override fun getSkuName(): SkuPopType {
        return SkuPopType.SKU_BUY_COINS_PAGE
    }

    override fun isPageVisible(): Boolean {
        return isVisible
    }

    /**
     * Three outcomes when empty. A message equal to either retryable string shows the retry image,
     * title and visible retry text. Any other non-blank message shows the empty image and the
     * load-failed title. Both of these show the retry trigger, which calls presenter.init(). A
     * nullish message shows the no-data title with no retry. When the list is not empty, the
     * empty-state container is hidden.
     */
    private fun empty(empty: Boolean, errorMsg: String?) {
        if (empty) {
            binding?.h?.visibility = View.VISIBLE
            if (!isNullish(errorMsg)) {
                if (errorMsg == getString(AppStringRes.primaryRetryableError) || errorMsg == getString(
                        AppStringRes.secondaryRetryableError
                    )
                ) {
                    ImageLoader.loadResourceWithDefaults(
                        binding?.f,
                        PlaceholderImages.retryableErrorImage
                    )

                    binding?.e?.visibility = View.VISIBLE
                    binding?.g?.text = getString(AppStringRes.retryableErrorTitle)
                    binding?.e?.text = getString(AppStringRes.retryButtonText)
                } else {
                    ImageLoader.loadResourceWithDefaults(
                        binding?.f,
                        PlaceholderImages.emptyStateImage
                    )

                    binding?.e?.visibility = View.GONE
                    binding?.g?.text = getString(AppStringRes.loadFailedTitle)
                }
                binding?.d?.visibility = View.VISIBLE
                binding?.d?.setOnClickListener {
                    presenter.init()
                }
            } else {
                ImageLoader.loadResourceWithDefaults(
                    binding?.f,
                    PlaceholderImages.emptyStateImage
                )

                binding?.e?.visibility = View.GONE
                binding?.d?.visibility = View.GONE
                binding?.g?.text = getString(AppStringRes.noDataTitle)
            }
        } else {
            binding?.h?.visibility = View.GONE
        }
    }

    override fun canShowFeedback(): Boolean {
        return isPageVisible()
    }

    override fun onItemClicked(product: Product?) {
        val isAgent = product is AgentProduct
    }

    override fun showLoading(loadingText: String?) {
        binding?.m?.show()
    }

    override fun hideLoading() {
        binding?.m?.hide()
    }

    override fun closeDialog() {
        super<BuyRoseView>.closeDialog()
    }

    override fun showCustomer() {
        super<BuyRoseView>.showCustomer()
    }

    override fun onItemSelected(product: Product?) {
        mSelectProduct = product
        // Exactly the product whose id matches gets default = true. A null product clears the flag
        // on all of them, and the full refresh redraws every row's state.
        products.forEach {
            it.default = it.id == product?.id
        }
        adapter?.notifyDataSetChanged()

        // The presenter is told only about a non-null product, but the click event below is
        // tracked on every call, unless no AnalyticsApi plugin is found.
        product?.let {
            presenter.onProductSelected(it)
        }
        (AnalyticsSdk.findPlugin(AnalyticsApi::class.java))?.track(
            BaseEvent("app_click").apply {
                put("\$title", "recharge_page")
                put("\$element_content", "recharge")
            }
        )
    }

    override fun onPayResultSuccess() {
        super.onPayResultSuccess()
        // After a successful payment the list is reloaded, and showProductList then takes its
        // selection from the default flags again.
        refreshData()
    }

    override fun onH5RequestPaySuccess() {

    }

    override fun refreshData() {
        // presenter.init() is queued through ThreadUtils.runOnMainDelayed, so the reload runs on
        // the main thread.
        ThreadUtils.runOnMainDelayed {
            presenter.init()
        }
    }

    override fun showReload() {
        super<BuyRoseView>.showReload()
    }
}
