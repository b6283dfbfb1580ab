/*
 * Shows a popup that lists the rewards of a TotalRechargeGiftPack, which is passed in as a
 * serialized argument, in a four-column grid. showIfAllowed is the entry point: it throttles
 * requests and checks shared static state before handing a new instance to DialogHost. Over the
 * lifecycle, onCreate reads the argument and registers for events, onCreateView inflates the
 * binding, and onViewCreated builds the adapter and then fills it. A logout event or the close
 * button dismisses the popup, and both dismissal and destruction clear the showing flag.
 */
package com.velneto.fr.v2.dialog

import org.greenrobot.eventbus.Subscribe
import app.event4.ModerationEvent as LogoutEvent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import bus.EventBus
import com.com.wepartytt.fr.databinding.DialogFirstRechargeResultV2Binding
import com.cydanix.feature.common.bean.bean.fr.TotalRechargeGiftPack
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.fr.v2.adapter.TotalRechargeResultAdapter
import dialogs.DialogHost
import org.greenrobot.eventbus.ThreadMode

class TotalRechargeResultDialog : BaseDialogFragment() {

    private var mBinding: DialogFirstRechargeResultV2Binding? = null
    private var rewardBean: TotalRechargeGiftPack? = null
    private var mRewardAdapter: TotalRechargeResultAdapter? = null

    companion object {
        private const val KEY_RECHARGE_BEAN = "key_total_recharge_result_bean"
        /**
         * This flag is shared by every instance. It is set once the view is created and cleared on
         * dismiss or destroy, so showIfAllowed can refuse to open a second popup.
         */
        private var dialogIsShowing = false
        private var lastRequestShowTs = 0L
        fun newInstance(bean: TotalRechargeGiftPack): TotalRechargeResultDialog {
            val dialog = TotalRechargeResultDialog()
            val args = Bundle()
            args.putSerializable(KEY_RECHARGE_BEAN, bean)
            dialog.arguments = args
            return dialog
        }

        // Ignores requests within a second of the last one and skips when the dialog is already up.
        fun showIfAllowed(bean: TotalRechargeGiftPack) {
            var now = System.currentTimeMillis()
            // A request is accepted only if more than 1000 ms have passed since the last accepted
            // one. For example, if the last was at 5000, a request at 5800 returns and one at 6001
            // proceeds. The stamp is updated before the checks below, so a request those checks
            // turn away still restarts the window.
            if (now - lastRequestShowTs > (1000L)) {
                lastRequestShowTs = now
            } else {
                return
            }
            // There are two guards. One looks at the dialog on top of DialogHost, and the other
            // reads the static flag, which also covers an instance that is showing but not on top.
            val topDialog = DialogHost.topDialog()
            if (topDialog is TotalRechargeResultDialog) {
                return
            }
            if (dialogIsShowing) {
                return
            }
            DialogHost.show(
                newInstance(bean)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.register(this)
        // If the argument is missing or has another type, the safe cast leaves rewardBean null.
        // initData then passes a null list, and the grid shows no rewards.
        val bean = arguments?.getSerializable(KEY_RECHARGE_BEAN)
        rewardBean = bean as? TotalRechargeGiftPack
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The existing binding is reused if onCreateView runs again, instead of inflating the
        // layout a second time.
        if (null == mBinding) {
            mBinding = DialogFirstRechargeResultV2Binding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // This matches the registration in onCreate, so the popup stops receiving logout events
        // once it is destroyed.
        EventBus.unregister(this)
        dialogIsShowing = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: LogoutEvent) {
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // These settings are applied in onStart, once the dialog window exists: full width,
        // content height, centred, no default background or padding, and no dismissal by an
        // outside touch.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val attributes = dialog?.window?.attributes
        attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first, because initData works through mRewardAdapter, which initView
        // creates.
        initView()
        initData()
        dialogIsShowing = true
    }

    private fun initData() {
        mRewardAdapter?.updateItems(rewardBean?.itemList, true)
    }

    private fun initView() {
        val context = context
        // If there is no binding, the method returns before the adapter is created, and initData
        // then does nothing.
        val binding = this.mBinding ?: return
        val itemCount = 4
        binding.recyclerView.layoutManager = GridLayoutManager(context, itemCount)
        mRewardAdapter = TotalRechargeResultAdapter()
        binding.recyclerView.adapter = mRewardAdapter
        binding.ivClose.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun dismissAllowingStateLoss() {
        // The base dismiss is called only while the popup is attached to a fragment manager. The
        // shared flag is cleared in either case, so the next showIfAllowed call is not blocked.
        if (isAdded && null != fragmentManager) {
            super.dismissAllowingStateLoss()
        }
        dialogIsShowing = false
    }
}
