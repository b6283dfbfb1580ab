/*
 * Shows a red-packet reward dialog whose amount is set through bindData before the view exists. On
 * view creation it widens the window to full width, fills the amount and a localized message, and
 * logs an exposure event. The cancel button logs a click event and dismisses the dialog. Any
 * dismissal then routes to the reward-animation path. The amount is only read while the view is
 * being set up, so bindData must be called before the dialog is shown.
 */
package com.cydanix.feature.echo.echo_api.ui.dialog

import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.router2.Router
import com.cydanix.feature.echo.echo_api.databinding.DialogNewUserRedPacketBinding
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import app.locale2.LocaleManager
import echo.StringIds
import statistics.BaseEvent

open class NewUserRedPacketDialog : BaseDialogFragment() {
    /**
     * This is read once, in initView during onViewCreated, so a later change does not update
     * tvNum. The default of 0 shows as "0".
     */
    var amount = 0L
    private var mBinding: DialogNewUserRedPacketBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject2(this)
        // The binding is kept, so a recreated view reuses the first inflation.
        if (mBinding == null) {
            mBinding = DialogNewUserRedPacketBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated so the dialog window spans the screen width and
        // wraps its content height.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        initView()
        popupExpose()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Android calls onDismiss for every close, whether by cancel, back press or outside touch,
        // so the animation route follows any dismissal.
        Router.navigate2("/on/mic/red_packet/get_reward/anim")
    }

    private fun initView() {
        mBinding?.apply {
            // The click is logged before dismissing. dismissAllowingStateLoss lets the close go
            // ahead even after the host's state has been saved.
            ivCancel.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    commonPopupClick()
                    dismissAllowingStateLoss()
                }
            })
            // The amount is shown as plain digits: 1200 shows "1200", with no grouping or currency
            // format.
            tvNum.text = String.format("%s", amount.toString())
            tvMsg.text = LocaleManager.getString2(StringIds.newUserRedPacketMsg).toString()
        }
    }

    fun bindData(amount: Long) {
        this.amount = amount
    }

    /**
     * If the analytics lookup returns null, the safe call skips the event and nothing is sent.
     */
    fun popupExpose() {
        var sensorsBean = BaseEvent("common_popup_expose")
            .put("\$title", "")
            .put("popup_type", "mic_redbag_new")
        AnalyticsSdk.getByClass(AnalyticsApi::class.java)?.handleEvent(sensorsBean)
    }
    /**
     * This is the same event shape as popupExpose plus popup_button_content "receive", and it is
     * sent from the cancel handler.
     */
    fun commonPopupClick() {
        var sensorsBean = BaseEvent("common_popup_click")
            .put("\$title", "")
            .put("popup_type", "mic_redbag_new")
            .put("popup_button_content", "receive")
        AnalyticsSdk.getByClass(AnalyticsApi::class.java)?.handleEvent(sensorsBean)
    }
}
