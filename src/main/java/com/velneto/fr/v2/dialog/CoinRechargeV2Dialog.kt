/*
 * A dialog fragment that shows a coin recharge gift pack from a CoinRechargeBean, with a title,
 * coin and mineral rewards, tips, a price button and a purchase count, and lets the user buy it.
 * Buying goes through buyProduct, which picks either a native store flow hosted by a child
 * BuyRoseH5Fragment in payContainer or an H5 pay page opened through Router after the dialog
 * closes. A companion-level isShowing flag, set on create and view creation and cleared on dismiss
 * and destroy, stops show() from stacking a second copy. The instance also listens for
 * ModerationEvent through EventBus and closes itself when one arrives.
 */
package com.velneto.fr.v2.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.common2.ChannelManager
import app.common2.ToastUtils
import app.event.EventBusHelper
import app.event.FlowEventBus
import app.event4.ModerationEvent
import app.event7.RechargeRequestEvent
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.text.isNullish
import com.com.wepartytt.fr.databinding.DialogCoinRechargeV2Binding
import com.cydanix.DangerousFuncChecker
import com.cydanix.MoneyUtil
import com.cydanix.ViewUtils
import com.cydanix.feature.common.bean.bean.fr.CoinRechargeBean
import com.cydanix.pay.api.ui.rose.BuyRoseH5Fragment
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.H5CommonConfigBean
import config.isNotReviewing
import app.config2.ConfigManager
import kotlinx.coroutines.delay
import java.util.Locale
import strings.StringResIds
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.router2.Router
import `in`.GarteViaModule2

/**
 * 首充礼包活动弹窗 V2。
 */
class CoinRechargeV2Dialog : BaseDialogFragment() {

    /**
     * Kept after the first inflation and never cleared, so onCreateView reuses the same view tree
     * if the view is built again.
     */
    private var mBinding: DialogCoinRechargeV2Binding? = null
    /**
     * Read once in onCreate from the arguments bundle and null when the argument is missing or is
     * not a CoinRechargeBean.
     */
    private var mData: CoinRechargeBean? = null
    /**
     * Set by buyProduct so the pay success callback, which takes no arguments, knows which pack
     * was bought.
     */
    private var selectBean: CoinRechargeBean? = null

    companion object {
        private const val KEY_DATA = "key_coin_recharge_v2_data"
        /**
         * Shared by every instance in the process, so only one copy of this dialog is treated as
         * visible at a time.
         */
        private var isShowing = false

        /**
         * The bean travels as a Serializable argument, so it is restored with the fragment; a null
         * bean yields an empty dialog with fallback texts.
         */
        fun newInstance(data: CoinRechargeBean?): CoinRechargeV2Dialog {
            return CoinRechargeV2Dialog().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_DATA, data)
                }
            }
        }

        fun isShowing(): Boolean = isShowing

        /**
         * Two guards stop duplicates: the static flag and whether NavigationManager's current
         * fragment is already this dialog.
         */
        fun show(data: CoinRechargeBean?) {
            if (isShowing()) return
            val nm = NavigationManager
            if (nm.getCurrentFragment() is CoinRechargeV2Dialog) return
            nm.showDialog(newInstance(data))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with unregister2 in onDestroy, so onLogoutEvent fires only
        // between those two calls.
        EventBusHelper.register2(this)
        isShowing = true
        // A safe cast, so a wrong or missing argument leaves mData null instead of throwing.
        mData = arguments?.getSerializable(KEY_DATA) as? CoinRechargeBean
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
        // Cleared again here in case the fragment is destroyed without passing through onDismiss.
        isShowing = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }

    /**
     * Calls super only while the fragment is attached and has a fragment manager, so close clicks,
     * pay success and events that arrive after detach do nothing but clear the flag.
     */
    override fun dismissAllowingStateLoss() {
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
        isShowing = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created once; on later calls the cached root is returned and
        // RechargeRequestEvent is not emitted again.
        if (mBinding == null) {
            mBinding = DialogCoinRechargeV2Binding.inflate(inflater, container, false)
            tryDismissRechargeDialog()
        }
        return mBinding?.getRoot()
    }

    override fun onStart() {
        super.onStart()
        // Full width, content height and centred; the null background and zero decor padding let
        // the card draw edge to edge without window insets.
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(null)
            decorView.setPadding(0, 0, 0, 0)
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set again here because onDismiss or dismissAllowingStateLoss may have cleared it for an
        // earlier view.
        isShowing = true
        initView()
    }

    private fun initView() {
        mBinding?.let { binding ->
            adaptLayoutSizes()

            // 关闭按钮
            binding.ivClose.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }

            // 主标题
            val title = mData?.title
            // Falls back to the localized recharge title when the bean title is null or isNullish
            // reports it empty.
            binding.tvTitle.setText(
                if (title == null || isNullish(title)) {
                    LocaleManager.getString2(StringResIds.recharge_title)
                } else {
                    title
                }
            );

            // 附加礼包奖励
            val coinCount = mData?.diffAmount ?: 0L
            // diffAmount is shown with a multiplication sign prefix, e.g. 50 becomes "×50"; a
            // missing bean shows "×0".
            binding.tvCoinCount.setText("×$coinCount")

            // 矿石数量
            val mineralNum = mData?.mineralNum ?: 0L
            binding.tvMineralCount.setText(formatMineralAmount(mineralNum))
            // The whole mineral reward block is hidden when the count is zero, negative or
            // missing.
            binding.mineralRewardLayout.visibility =
                if (mineralNum > 0) View.VISIBLE else View.GONE

            // 提示文字
            val tips = mData?.tips ?: ""
            binding.tvTips.setText(tips)

            // 购买按钮金额
            val price = mData?.price ?: 0L
            // price is passed to MoneyUtil.formatWithCurrency as is, with 0 when the bean is
            // missing.
            binding.tvFrName.setText(MoneyUtil.formatWithCurrency(price))

            // 点击购买
            binding.tvFrName.setOnNoDoubleClickListener {
                // The click passes the current mData, so with no data buyProduct returns at once.
                buyProduct(mData)
            }

            // 已购买次数 / 最大次数
            val buyTimes = mData?.buyTimes ?: 0
            // Defaults are 0 bought out of 1, used only for the text and never checked against
            // each other here.
            val maxTimes = mData?.maxTimes ?: 1
            binding.tvBuyTimes.setText(
                LocaleManager.getFormattedString(
                    StringResIds.recharge_buy_times,
                    buyTimes,
                    maxTimes
                )
            )
        }
    }

    private fun adaptLayoutSizes() {
        // Sizes are set at runtime through ViewUtils.dp2px and scaleSp; each LayoutParams is
        // assigned back so the view lays itself out again.
        mBinding?.let { binding ->
            // 卡片宽度 320dp
            val cardLp = binding.cardBackground.layoutParams
            cardLp.width = ViewUtils.dp2px(320)
            cardLp.height = ViewUtils.dp2px(376)
            binding.cardBackground.layoutParams = cardLp

            // 标题（卡片内 top=168dp，字号27sp）
            val titleLp = binding.tvTitle.layoutParams as? ConstraintLayout.LayoutParams
            // Margins are only changed when the parent gives the expected LayoutParams type;
            // otherwise that step is skipped.
            if (titleLp != null) {
                titleLp.topMargin = ViewUtils.dp2px(168)
                binding.tvTitle.layoutParams = titleLp
            }
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, ViewUtils.scaleSp(27).toFloat())

            val subTitleLp = binding.contentLayout.layoutParams as? ConstraintLayout.LayoutParams
            if (subTitleLp != null) {
                subTitleLp.topMargin = ViewUtils.dp2px(8)
                binding.contentLayout.layoutParams = subTitleLp
            }

            // 奖励区（右间距24dp）
            val rewardContainerLp = binding.coinRewardLayout.layoutParams as? LinearLayout.LayoutParams
            if (rewardContainerLp != null) {
                rewardContainerLp.marginEnd = ViewUtils.dp2px(24)
                binding.coinRewardLayout.layoutParams = rewardContainerLp
            }

            // 附加礼包图标 60dp
            val rewardIconLp = binding.coinIcon.layoutParams
            rewardIconLp.width = ViewUtils.dp2px(60)
            rewardIconLp.height = ViewUtils.dp2px(60)
            binding.coinIcon.layoutParams = rewardIconLp

            // 附加礼包数量（文字18sp）
            val rewardDescLp = binding.tvCoinCount.layoutParams as? LinearLayout.LayoutParams
            if (rewardDescLp != null) {
                rewardDescLp.topMargin = ViewUtils.dp2px(4)
                binding.tvCoinCount.layoutParams = rewardDescLp
            }
            binding.tvCoinCount.setPadding(ViewUtils.dp2px(6), 0, ViewUtils.dp2px(6), 0)
            binding.tvCoinCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, ViewUtils.scaleSp(18).toFloat())
            // Stroke width is set in pixels converted from 2dp, matching the mineral count text
            // below.
            binding.tvCoinCount.setStrokeWidth(ViewUtils.dp2px(2).toFloat())

            // 矿石图标 60dp
            val mineralIconLp = binding.mineralIcon.layoutParams
            mineralIconLp.width = ViewUtils.dp2px(60)
            mineralIconLp.height = ViewUtils.dp2px(60)
            binding.mineralIcon.layoutParams = mineralIconLp

            // 矿石数量（文字18sp）
            val mineralDescLp = binding.tvMineralCount.layoutParams as? LinearLayout.LayoutParams
            if (mineralDescLp != null) {
                mineralDescLp.topMargin = ViewUtils.dp2px(4)
                binding.tvMineralCount.layoutParams = mineralDescLp
            }
            binding.tvMineralCount.setPadding(ViewUtils.dp2px(6), 0, ViewUtils.dp2px(6), 0)
            binding.tvMineralCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, ViewUtils.scaleSp(18).toFloat())
            binding.tvMineralCount.setStrokeWidth(ViewUtils.dp2px(2).toFloat())

            // 提示文字（63x63dp）
            val tipsLp = binding.tvTips.layoutParams as? ConstraintLayout.LayoutParams
            // The tips box is fixed at 63 by 63dp, so long tips must fit that square at 12sp.
            if (tipsLp != null) {
                tipsLp.width = ViewUtils.dp2px(63)
                tipsLp.height = ViewUtils.dp2px(63)
                tipsLp.marginStart = ViewUtils.dp2px(50)
                tipsLp.topMargin = ViewUtils.dp2px(10)
                binding.tvTips.layoutParams = tipsLp
            }
            binding.tvTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, ViewUtils.scaleSp(12).toFloat())

            // 购买按钮（宽294，高119，底部内边距16dp）
            val buyBtnLp = binding.tvFrName.layoutParams
            buyBtnLp.width = ViewUtils.dp2px(294)
            buyBtnLp.height = ViewUtils.dp2px(119)
            binding.tvFrName.layoutParams = buyBtnLp
            binding.tvFrName.setPadding(0, 0, 0, ViewUtils.dp2px(16))
            binding.tvFrName.setTextSize(TypedValue.COMPLEX_UNIT_SP, ViewUtils.scaleSp(34).toFloat())

            // 购买次数
            val purchaseHintLp = binding.tvBuyTimes.layoutParams as? ConstraintLayout.LayoutParams
            if (purchaseHintLp != null) {
                purchaseHintLp.topMargin = ViewUtils.dp2px(0)
                binding.tvBuyTimes.layoutParams = purchaseHintLp
            }
            binding.tvBuyTimes.setTextSize(TypedValue.COMPLEX_UNIT_SP, ViewUtils.scaleSp(14).toFloat())

            // 关闭按钮（32x32dp，上、右边距10dp）
            val closeBtnLp = binding.ivClose.layoutParams as? ConstraintLayout.LayoutParams
            if (closeBtnLp != null) {
                closeBtnLp.width = ViewUtils.dp2px(32)
                closeBtnLp.height = ViewUtils.dp2px(32)
                closeBtnLp.topMargin = ViewUtils.dp2px(10)
                closeBtnLp.marginEnd = ViewUtils.dp2px(10)
                binding.ivClose.layoutParams = closeBtnLp
            }
        }
    }

    private fun disableBuyBtn() {
        mBinding?.tvFrName?.isEnabled = false
    }

    private fun enableBuyBtn() {
        mBinding?.tvFrName?.isEnabled = true
    }

    /**
     * Each call replaces the listener, so the last dialog to wire a reused fragment receives its
     * events; loading state toggles the buy button.
     */
    private fun setupPayFragmentCallbacks(fragment: BuyRoseH5Fragment) {
        fragment.onPaySuccessListener = (object : BuyRoseH5Fragment.PaySuccessListener {
            override fun onPaySuccess() {
                onPaySuccessImpl(selectBean)
            }

            override fun onShowLoading() {
                disableBuyBtn()
            }

            override fun onHideLoading() {
                enableBuyBtn()
            }
        })
    }

    private fun onPaySuccessImpl(giftPack: CoinRechargeBean?) {
        // Nothing happens when no pack was chosen; otherwise the dialog closes before the success
        // toast shows.
        val pack = giftPack ?: return
        dismissAllowingStateLoss()
        ToastUtils.showTextToast(LocaleManager.getString2(StringResIds.pay_success))
    }

    private fun initPayFragment(giftPack: CoinRechargeBean, onFragmentInitDone: () -> Unit) {
        // Returns without running the callback when the view or container is gone, so the purchase
        // does not start.
        val binding = mBinding ?: return
        val container = binding.payContainer ?: return
        val containerId = container.id
        val fragmentManager = childFragmentManager
        // An existing pay fragment in the container is reused, so repeated taps do not add more
        // than one.
        val payFragment = fragmentManager.findFragmentById(containerId) as? BuyRoseH5Fragment
        if (payFragment == null) {
            val newFragment = BuyRoseH5Fragment()
            fragmentManager.beginTransaction()
                .add(containerId, newFragment)
                .runOnCommit {
                    // Callbacks are wired only after the add transaction commits, then a 500ms
                    // wait on lifecycleScope runs before the callback.
                    setupPayFragmentCallbacks(newFragment)
                    lifecycleScope.launchSafe {
                        delay(500)
                        onFragmentInitDone()
                    }
                }
                .commit()
        } else {
            // A reused fragment is already attached, so the callback runs at once without the
            // delay.
            setupPayFragmentCallbacks(payFragment)
            onFragmentInitDone()
        }
    }

    /** 根据功能配置选择 Native 内购或 H5 购买 */
    private fun buyProduct(data: CoinRechargeBean?) {
        if (data == null) return
        selectBean = data

        val currentConfig = DangerousFuncChecker.currentConfig
        // A null config is treated the same as isNotReviewing() returning true, so the native flow
        // is the default.
        if (currentConfig == null || currentConfig.isNotReviewing()) {
            buyByNative(data)
        } else {
            buyByH5(data)
        }
    }

    /** 通过 Native 内购流程购买 */
    private fun buyByNative(data: CoinRechargeBean) {
        val skuId = data.skuId
        // An empty skuId stops the purchase before the button is disabled.
        if (skuId.isEmpty()) {
            return
        }
        // The button stays disabled until the pay fragment reports onHideLoading.
        disableBuyBtn()
        initPayFragment(data) {
            Log.i("CoinRechargeV2Dbg", "buyByNative skuId:$skuId")
            // The same product_id goes to either the Huawei or the Google pay route depending on
            // ChannelManager.
            if (ChannelManager.isHuaweiChannel()) {
                Router.route("/huawei/start/pay").addParameter("product_id", skuId).build()
            } else {
                Router.route("/google/start/pay").addParameter("product_id", skuId).build()
            }
        }
    }

    /** 通过 H5 购买。跳转前先关闭弹窗 */
    private fun buyByH5(data: CoinRechargeBean) {
        // The pack is parked on GarteViaModule2 because this dialog is closed before the pay page
        // opens.
        GarteViaModule2.pendingCoinRecharge = data

        val configCache = ConfigManager.getActiveConfigPref().get()
        // When no active config is cached, a default H5CommonConfigBean supplies garteViaPayH5.
        val h5CommonCfg = configCache?.h5_common_cfg ?: H5CommonConfigBean()

        dismissAllowingStateLoss()

        // The URL is the configured page plus fixed query parameters from=frv2 and product_id set
        // to the raw skuId.
        val dstUrl =
            h5CommonCfg.garteViaPayH5 + "?from=frv2&product_id=" + data.skuId
        Router.route("/pay/buy_rose_dialog")
            .addParameter("url", dstUrl)
            .addParameter("from", "garteVia")
            .build()
    }

    /**
     * 按用户视角格式化矿石数量：
     * - >= 1000000 → ×X.XM
     * - >= 1000   → ×X.XK
     * - 其他      → ×N
     *
     * 去掉多余的 ".0"（即1.0K → 1K）
     */
    private fun formatMineralAmount(mineralNum: Long): String {
        return when {
            // Values are divided, rounded to one decimal in the US locale and ".0" is removed,
            // e.g. 1500000 gives "×1.5M" and 2000 gives "×2K".
            mineralNum >= 1000000 -> {
                val m = String.format(Locale.US, "%.1f", mineralNum / 1000000.0).replace(".0", "")
                "×${m}M"
            }
            mineralNum >= 1000 -> {
                val k = String.format(Locale.US, "%.1f", mineralNum / 1000.0).replace(".0", "")
                "×${k}K"
            }
            else -> "×$mineralNum"
        }
    }

    private fun tryDismissRechargeDialog() {
        lifecycleScope.launchSafe {
            // Emitted once, on the first view inflation, through tryEmit on the flow event bus.
            FlowEventBus.tryEmit(RechargeRequestEvent())
        }
    }
    /**
     * 监听登出事件，登出后自动关闭弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: ModerationEvent) {
        // Any ModerationEvent posted while registered closes the dialog on the main thread.
        dismissAllowingStateLoss()
    }
}
