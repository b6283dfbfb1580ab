/*
 * Shows a centered tip dialog that states a withdrawable amount and offers a button routing to
 * "/page/my/red_packet". Callers go through showIfAllowed, or show, which passes an amount of 0;
 * it drops requests arriving within 1000 ms of the last accepted one or while an instance is
 * visible, then hands a new instance from newInstance to NavigationManager. The level and amount
 * travel in the fragment arguments, are read in onCreate and rendered by initView once the view
 * exists. The companion flag dialogIsShowing is shared by all instances: onViewCreated sets it,
 * and dismissAllowingStateLoss and onDestroy clear it.
 */
package com.velneto.fr.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.event.EventBusHelper
import app.event4.ModerationEvent
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import com.com.wepartytt.fr.databinding.DialogFirstRechargeWithdrawTipBinding
import com.cydanix.MoneyUtil
import com.cydanix.ViewUtils
import com.cydanix.feature.common.bean.bean.GarteViaRewardCfgBean
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.config2.ConfigManager
import res.StringResIds
import res.UiConstants
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GarteViaWithDrawTipDialog : BaseDialogFragment() {

    companion object {
        private const val KEY_LV = "key_lv"
        private const val KEY_AMOUNT = "key_amount"

        /**
         * Lives in the companion, so one value covers every instance; showIfAllowed refuses a new
         * dialog while it is true.
         */
        private var dialogIsShowing = false
        /**
         * Time of the last request that passed the 1000 ms check; starting at 0 lets the first
         * request through.
         */
        private var lastRequestShowTs: Long = 0

        fun newInstance(lv: String?, amount: Long): GarteViaWithDrawTipDialog {
            val frag = GarteViaWithDrawTipDialog()
            val bundle = Bundle()
            bundle.putString(KEY_LV, lv)
            bundle.putLong(KEY_AMOUNT, amount)
            frag.arguments = bundle
            return frag
        }

        fun show(lv: String?) {
            showIfAllowed(lv, 0)
        }

        /**
         * Example: an accepted request at t=10000 ms and another at 10800 gives 800 ≤ 1000, so the
         * second is dropped and the timestamp stays put; one at 11001 passes and takes its own
         * time as the timestamp, even if a later check then rejects it.
         */
        fun showIfAllowed(lv: String?, amount: Long) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastRequestShowTs <= 1000) {
                return
            }
            lastRequestShowTs = System.currentTimeMillis()

            val manager = NavigationManager
            // Either a dialog of this type on top of the navigation stack or the shared flag is
            // enough to stop the request.
            if (manager.getCurrentFragment() is GarteViaWithDrawTipDialog) {
                return
            }
            if (dialogIsShowing) {
                return
            }
            manager.showDialog(newInstance(lv, amount))
        }
    }


    private var mBinding: DialogFirstRechargeWithdrawTipBinding? = null
    private var showLv: String? = null
    private var withdrawAmount: Long = 0

    private fun initView() {
        mBinding?.let { binding ->
            ImageLoader.loadResourceSizedWithDefaults(
                binding.ivBg,
                UiConstants.placeholderRes,
                ViewUtils.dp(360),
                ViewUtils.dp(428)
            )

            // Without an explicit amount, fall back to the configured reward for the level
            var info = withdrawAmount
            if (info <= 0) {
                val configuration = ConfigManager.appConfig.get()
                // Only the exact level string "lv2" selects the lv2 reward; null or any other
                // level uses the general reward, and a missing reward config gives a
                // default-constructed bean.
                val lv2 = configuration?.frRewardCfg ?: GarteViaRewardCfgBean()
                info = if ("lv2" == showLv) lv2.unlockWithdrawLv2RewardMoney
                else lv2.unlockWithdrawRewardMoney
            }

            // The chosen amount is formatted with its currency and inserted into the localized tip
            // text.
            binding.tvContent.text =
                LocaleManager.getFormattedString(StringResIds.withdrawTipFormat, MoneyUtil.formatWithCurrency(info))
            binding.ivClose.setOnNoDoubleClickListener { dismissAllowingStateLoss() }
            // Navigates to the red packet page and then closes the dialog, which also clears the
            // shared flag.
            binding.tvBtnWithdraw.setOnNoDoubleClickListener {
                Router.route("/page/my/red_packet").navigate()
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * The framework dismissal runs only while the fragment is attached to a fragment manager, so a
     * second call after detach skips it; the shared flag is cleared in both cases.
     */
    override fun dismissAllowingStateLoss() {
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
        dialogIsShowing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register2(this)
        showLv = arguments?.getString(KEY_LV)
        // With no arguments the amount is 0, which makes initView fall back to the configured
        // reward.
        withdrawAmount = arguments?.getLong(KEY_AMOUNT, 0) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // An existing binding is reused when the view is created again for the same instance.
        if (mBinding == null) {
            mBinding = DialogFirstRechargeWithdrawTipBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with register2 in onCreate, so a destroyed dialog receives no more events;
        // clearing the flag here also covers a dialog that went away without
        // dismissAllowingStateLoss.
        EventBusHelper.unregister2(this)
        dialogIsShowing = false
    }

    /**
     * Any ModerationEvent, delivered on the main thread, closes the dialog.
     */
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
        // Marks the dialog visible once its view exists, then fills the view.
        dialogIsShowing = true
        initView()
    }
}
