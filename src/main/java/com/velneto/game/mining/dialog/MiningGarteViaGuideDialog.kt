/*
 * Presents a first-purchase offer: a guide image, the configured reward list, description text
 * with styled price keywords, and a buy button whose label may come from config. showIfEligible
 * builds and shows the dialog, but returns null without showing when the persisted config reports
 * isNotReviewing(). Tapping the buy button starts a pay route chosen by channel, then attaches a
 * listener to the BuyRoseH5Fragment in payFragmentContainer. On success it shows
 * MiningGarteViaSuccessDialog, emits MiningEvent.UpdateGameComponent, and dismisses itself once
 * that success dialog's fragment is destroyed.
 */
package com.velneto.game.mining.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.ChannelManager
import app.config2.ConfigManager
import app.locale2.LocaleManager
import app.mining.model.MiningEvent
import app.event.FlowEventBus
import app.log2.LogFacade
import app.navigation2.NavigationManager
import app.router2.Router
import app.utils.sound.AnalyticsTracker2
import app.image2.ImageLoader
import com.cydanix.DangerousFuncChecker
import com.cydanix.ViewUtils
import com.cydanix.pay.api.ui.rose.BuyRoseH5Fragment
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.adapter.MiningGarteViaGuideDialogAdapter
import com.velneto.game.mining.databinding.DialogMiningGarteViaGuideBinding
import config.isNotReviewing

/**
 * <pre>  
 * desc   : 挖矿首次充值引导弹窗
 * </pre>  
 */
class MiningGarteViaGuideDialog : BaseDialogFragment() {

    private var binding: DialogMiningGarteViaGuideBinding? = null

    companion object {
        private const val KEY_DATA = "key_data"
        fun newInstance(): MiningGarteViaGuideDialog {
            val fragment = MiningGarteViaGuideDialog()
            val args = Bundle().apply {
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * childFragmentManager is handed to NavigationManager.showDialog, and the default null
         * leaves the choice of manager to that call. The returned fragment gives the caller a
         * handle, with null meaning nothing was shown.
         */
        fun showIfEligible(childFragmentManager: FragmentManager? = null): MiningGarteViaGuideDialog? {
            if (DangerousFuncChecker.getPersistedConfig().isNotReviewing()) return null
            val fragment = newInstance()
            NavigationManager.showDialog(fragment, childFragmentManager)
            return fragment
        }
    }

    private fun handleRichText(): CharSequence {
        val sourceText = LocaleManager.getString(MiningStrings.garteViaGuideDesc)
        val spannableString = SpannableString(sourceText)
        // $0.99 加粗
        val priceKeyword = "$0.99"
        // indexOf styles only the first occurrence of each keyword, and a keyword missing from the
        // localized string stays unstyled. For "Pay $0.99, get $30" the price span covers 4 to 9
        // and the coin span 15 to 18, end exclusive.
        val priceStart = sourceText.indexOf(priceKeyword)
        if (priceStart != -1) {
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                priceStart,
                priceStart + priceKeyword.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // $30 高亮颜色
        val coinKeyword = "$30"
        val coinStart = sourceText.indexOf(coinKeyword)
        if (coinStart != -1) {
            // The coin keyword gets three spans over the same range: a fixed color, 1.2 times the
            // text size, and bold.
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFFF008D")),
                coinStart,
                coinStart + coinKeyword.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                RelativeSizeSpan(1.2f),
                coinStart,
                coinStart + coinKeyword.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                coinStart,
                coinStart + coinKeyword.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    /**
     * Only the listener is set here, and the ?.let runs only when payFragmentContainer yields a
     * BuyRoseH5Fragment. Each buy tap calls this after building the pay route, so the listener
     * from an earlier tap is replaced.
     */
    fun initPayFragment() {
        binding?.payFragmentContainer?.getFragment<BuyRoseH5Fragment>()?.let { frag ->
            frag.onPaySuccessListener = (object : BuyRoseH5Fragment.PaySuccessListener {
                // The pay fragment's loading callbacks show and hide coinButton itself, the same
                // view the buy click shows before routing.
                override fun onShowLoading() {
                    binding?.coinButton?.let {
                        ViewUtils.show(it)
                    }
                }

                override fun onHideLoading() {
                    binding?.coinButton?.let {
                        ViewUtils.hide(it)
                    }
                }

                override fun onPaySuccess() {
                    LogFacade.debug("TAG", "initPayFragment: 支付成功")
                    AnalyticsTracker2.trackPopupClick("newbie_benefits", "get_it_success")
                    val successDialog = MiningGarteViaSuccessDialog.show()
                    FlowEventBus.tryEmit(MiningEvent.UpdateGameComponent)
                    // The guide stays open behind the success dialog and closes only when that
                    // dialog's fragment is destroyed.
                    successDialog.setFragmentDestroyListener {
                        dismissAllowingStateLoss()
                    }
                }
            })
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView(binding: DialogMiningGarteViaGuideBinding) {
        // Runs on every onCreateView, so exposure tracking, the image load, the adapter and the
        // listeners are all redone for a reused binding too.
        AnalyticsTracker2.trackPopupExpose("newbie_benefits")
        ImageLoader.loadResourceWithDefaults(
            binding.guideImage,
            MiningDrawables.garteViaGuideImage
        )
        binding.rewardRecycler.run {
            val adapter = MiningGarteViaGuideDialogAdapter()
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context)
            val rewardList =
                ConfigManager.getActiveConfigPref().get()?.miningGameCfg?.garteViaRewardList
            adapter.updateRewards(rewardList)
        }
        binding.close.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
        binding.coinButton.setOnNoDoubleClickListener {
            ViewUtils.show(binding.coinButton)
            val miningGameCfg = ConfigManager.getActiveConfigPref().get()?.miningGameCfg
            // The product id comes from pay_hw_id_first or pay_ad_id_first depending on the
            // channel check; a null config or field falls back to the fixed id.
            if (ChannelManager.isHuaweiChannel()) {
                val huaweiPid = miningGameCfg?.pay_hw_id_first ?: "wp_hw_coin700_0.99usd_first"
                Router
                    .route("/huawei/start/pay")
                    .addParameter("product_id", huaweiPid)
                    .build()
            } else {
                val googlePid = miningGameCfg?.pay_ad_id_first ?: "wp_ad_coin700_0.99usd_first"
                Router.route("/google/start/pay")
                    .addParameter("product_id", googlePid)
                    .build()
            }
            initPayFragment()
            AnalyticsTracker2.trackPopupClick("newbie_benefits", "get_it")
        }
        // An empty or missing pay_price keeps the button text from the layout.
        ConfigManager.getActiveConfigPref().get()?.miningGameCfg?.pay_price
            ?.takeIf { str -> str.isNotEmpty() }
            ?.let {
                binding.coinButton.text = it
            }
        binding.descText.text = handleRichText()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = binding ?: DialogMiningGarteViaGuideBinding.inflate(inflater, container, false)
        initView(binding!!)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.setCancelable(true)
            // Back press can cancel, but a touch outside cannot, unlike the success dialog.
            it.setCanceledOnTouchOutside(false)
        }
    }
}
