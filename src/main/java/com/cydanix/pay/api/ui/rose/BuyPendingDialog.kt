/*
 * Shows a dialog telling the user an order is still processing, with buttons to contact customer
 * service, wait, or close. Every button dismisses the dialog, and the contact and wait buttons
 * also log a click event carrying the title. The contact button also runs the caller's callback
 * and opens the customer-service route. The dialog closes itself when a LoadingState arrives on
 * the event bus, which it subscribes to from onCreate until onDestroyView.
 */
package com.cydanix.pay.api.ui.rose

import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.event.EventBusHelper
import app.pay.sku.PayTracker
import app.router2.Router
import app.state.LoadingState
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.pay.api.databinding.BuyDialogPendingBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import statistics.BaseEvent

class BuyPendingDialog : BaseDialogFragment() {

    companion object {
        const val PARAMS_TITLE = "params_title"
        const val WAIT_IS_FIRST = "wait_is_first"

        /**
         * Only the title goes into the arguments Bundle; the callback is kept in a plain field.
         */
        fun create(title: String?, jumpCallback: (() -> Unit)?): BuyPendingDialog {
            val dialog = BuyPendingDialog()
            val arguments = Bundle()
            arguments.putString(PARAMS_TITLE, title)
            dialog.arguments = arguments
            dialog.jumpCallback = jumpCallback
            return dialog
        }
    }

    private var title: String? = null
    private var jumpCallback: (() -> Unit)? = null
    private var binding: BuyDialogPendingBinding? = null

    private fun initData() {
        arguments?.let {
            // A null title from create reads back here as "", because getString returns the
            // default when the stored value is null.
            title = it.getString(PARAMS_TITLE, "")
        }
    }

    private fun initView() {
        binding?.btnContact?.apply {
            setOnClickListener {
                // Dismisses first, then runs the callback, then navigates, and logs the click
                // last.
                if (this@BuyPendingDialog.isAdded) {
                    dismissAllowingStateLoss()
                }
                jumpCallback?.invoke()
                Router.navigate("/msg/conversation/customer_server")

                AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(
                    BaseEvent("AppClickEvent")
                        .put("element_content_cn", "联系客服")
                        .put("title_cn", title)
                        .put("common_popup_type", "order_proccessing"))
            }
        }
        binding?.btnWait?.apply {
            setOnClickListener {
                if (this@BuyPendingDialog.isAdded) {
                    dismissAllowingStateLoss()
                }

                AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(
                    BaseEvent("AppClickEvent")
                        .put("element_content_cn", "再等等")
                        .put("title_cn", title)
                        .put("common_popup_type", "order_proccessing"))
            }
        }
        binding?.btnClose?.apply {
            // Unlike the other two buttons, this one has no isAdded check and ignores rapid repeat
            // taps.
            setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    /**
     * Any LoadingState posted on the bus closes the dialog, whatever its content, delivered on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeEvent(event: LoadingState) {
        if (this.isAdded) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onDestroyView clears the binding, so each new view inflates again and rewires its
        // listeners.
        if (binding == null) {
            binding = BuyDialogPendingBinding.inflate(inflater)
            initData()
            initView()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusHelper.unregister(this)
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the exposure is logged again each time the dialog returns to
        // the foreground.
        PayTracker.trackPopupExpose("center", "order_proccessing")
    }
}
