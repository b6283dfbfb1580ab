/*
 * Shows a centered dialog listing, in a four-column grid, the rewards of one monopoly product,
 * identified by its level string. findProduct looks products up in the monopoly config, taken
 * either from the cached app config or from a fetch of "monopoly_config"; loadProduct offers the
 * same lookup through a callback. showIfAllowed applies a 1000 ms debounce and refuses while an
 * instance is on top or marked visible, then shows a new instance with the product id in its
 * arguments. After the view is created, initView builds the adapter and initData binds the
 * rewards, closing the dialog when the product has none. The shared dialogIsShowing flag is set in
 * onViewCreated and cleared on dismissal and in onDestroy.
 */
package com.velneto.fr.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.event.EventBusHelper
import app.event4.ModerationEvent
import app.image2.ImageLoader
import app.config2.ConfigManager
import app.navigation2.NavigationManager
import com.com.wepartytt.fr.databinding.DialogMonopolyRechargeResultBinding
import com.cydanix.ViewUtils
import com.cydanix.feature.common.bean.bean.MonopolyCfgBean
import com.cydanix.feature.common.bean.bean.MonopolyProductBean
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.fr.adapter.MonopolyRechargeRewardItemAdapter
import res.UiConstants
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MonopolyRechargeDialog : BaseDialogFragment() {

    companion object {
        private const val KEY_PRODUCT_ID = "key_product_id"

        /**
         * Companion state shared by every instance and checked by showIfAllowed to refuse a second
         * dialog.
         */
        private var dialogIsShowing = false
        private var lastRequestShowTs: Long = 0

        fun newInstance(productId: String): MonopolyRechargeDialog {
            val frag = MonopolyRechargeDialog()
            val bundle = Bundle()
            // Stored as a serializable value; onCreate reads it back with getString.
            bundle.putSerializable(KEY_PRODUCT_ID, productId)
            frag.arguments = bundle
            return frag
        }

        /**
         * 根据productId查找商品数据，配置为空时先拉取配置再回调
         */
        fun loadProduct(productId: String, callback: (MonopolyProductBean?) -> Unit) {
            // The callback runs at once when the config is cached, otherwise when fetchConfig
            // answers; it gets null when the fetched result has no monopoly config or no matching
            // product.
            val monopolyConfig = ConfigManager.appConfig.get()?.monopolyConfig
            if (monopolyConfig == null) {
                ConfigManager.fetchConfig("monopoly_config") { cfg ->
                    val fetchedConfig = cfg?.monopolyConfig
                    if (fetchedConfig != null) {
                        val product = findProduct(fetchedConfig, productId)
                        callback.invoke(product)
                    } else {
                        callback.invoke(null)
                    }
                }
            } else {
                val product = findProduct(monopolyConfig, productId)
                callback.invoke(product)
            }
        }

        /**
         * Returns the first entry whose level equals productId and whose rewardList is non-empty.
         * A null or blank productId, a null reward list or no match gives null. Example: entries
         * with level "a" and no rewards, then level "a" with two rewards, return the second.
         */
        fun findProduct(cfg: MonopolyCfgBean, productId: String?): MonopolyProductBean? {
            for (item in cfg.monopoly_rewards ?: ArrayList()) {
                if (productId.isNullOrBlank()) {
                    continue
                }
                if (item.level == productId && item.rewardList?.isNotEmpty() == true) {
                    return item
                }
            }
            return null
        }

        /**
         * Same gate as the tip dialog: a request within 1000 ms of the last accepted one is
         * dropped, and a passing request moves the timestamp even if a later check rejects it.
         */
        fun showIfAllowed(productId: String) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastRequestShowTs <= 1000) {
                return
            }
            lastRequestShowTs = System.currentTimeMillis()

            val manager = NavigationManager
            if (manager.getCurrentFragment() is MonopolyRechargeDialog) {
                return
            }
            if (dialogIsShowing) {
                return
            }
            manager.showDialog(newInstance(productId))
        }
    }

    private var mBinding: DialogMonopolyRechargeResultBinding? = null
    private var mRewardAdapter: MonopolyRechargeRewardItemAdapter? = null
    private var productId: String? = null

    private fun bindData(cfg: MonopolyCfgBean) {
        // A missing product and a product without rewards both give size 0 and close the dialog;
        // nothing happens while the binding is null.
        val product = findProduct(cfg, productId)
        if (mBinding != null) {
            val size = product?.rewardList?.size ?: 0
            if (size <= 0) {
                dismissAllowingStateLoss()
                return
            }

            // Hands the product's reward list to the adapter created in initView.
            mRewardAdapter?.refreshItems(product?.rewardList, true)
        }
    }

    private fun initData() {
        // Without a cached config nothing is bound until the fetch returns.
        val cfg = ConfigManager.appConfig.get()?.monopolyConfig
        // The fetch runs even when a cached config exists; the cached one is bound right away
        // below, and the fetched result rebinds later, falling back to the cached config and then
        // to a default-constructed bean.
        ConfigManager.fetchConfig("monopoly_config") { dataResult ->
            val newCfg: MonopolyCfgBean = dataResult?.monopolyConfig ?: cfg ?: MonopolyCfgBean()
            bindData(newCfg)
        }
        cfg?.let { bindData(it) }
    }

    private fun initView() {
        val context = context
        mBinding?.let { binding ->
            ImageLoader.loadResourceWithDefaults(
                binding.ivHeader,
                UiConstants.rechargeImage
            )

            ImageLoader.loadBackgroundWithDefaults(
                binding.ivBg,
                UiConstants.dialogBackground,
                ViewUtils.dp(360),
                ViewUtils.dp(200)
            )

            mRewardAdapter = MonopolyRechargeRewardItemAdapter()
            // Four reward items per row.
            binding.rvReward.layoutManager = GridLayoutManager(context, 4)
            binding.rvReward.adapter = mRewardAdapter

            binding.ivClose.setOnNoDoubleClickListener { dismissAllowingStateLoss() }
        }
    }

    override fun dismissAllowingStateLoss() {
        // The framework dismissal runs only while attached to a fragment manager; the shared flag
        // is cleared in both cases.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
        dialogIsShowing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register2(this)
        // A missing argument leaves productId null, which findProduct turns into no product and
        // bindData into a dismissal.
        productId = arguments?.getString(KEY_PRODUCT_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // An existing binding is reused when the view is created again for the same instance.
        if (mBinding == null) {
            mBinding = DialogMonopolyRechargeResultBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with register2 in onCreate, so a destroyed dialog receives no more events, and
        // clears the flag for a dialog that went away without dismissAllowingStateLoss.
        EventBusHelper.unregister2(this)
        dialogIsShowing = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: ModerationEvent) {
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // Window settings: full width, content height, centered, no window background or decor
        // padding, and a tap outside does not close it.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before initData, because bindData feeds rewards to the adapter that
        // initView creates.
        initView()
        initData()
        dialogIsShowing = true
    }
}
