/*
 * Asks whether to install an update, in a dialog that cannot be cancelled. The confirm button
 * passes true to callback and the title text passes false. Each tap first dismisses the dialog,
 * then calls callback, then tracks an AppClickEvent with element_content set to install or cancel.
 * Because callback is nullable, taps still dismiss the dialog and send analytics while it is null.
 */
package com.core.update.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.core.update.databinding.UpdateInstallDialogBinding
import com.alrivio.core.uikit.containers.BaseDialogFragment
import analytics.Analytics

class UpdateInstallDialog : BaseDialogFragment() {

    companion object {

    }

    private var binding: UpdateInstallDialogBinding? = null

    /**
     * Receives true for install and false for cancel; when it is null, the choice is not reported
     * to any caller.
     */
    private var callback: ((Boolean)->Unit)? = null

    private fun initView() {
        isCancelable = false
        binding?.confirmButton?.setOnClickListener {
            // Allowing state loss avoids an exception if the tap happens after the fragment's
            // state was saved.
            dismissAllowingStateLoss()

            callback?.invoke(true)

            Analytics.getInstance().track("AppClickEvent") {
                put("common_popup_type", "update_install_dialog")
                put("element_content", "install")
            }
        }
        binding?.titleText?.setOnClickListener {
            dismissAllowingStateLoss()

            callback?.invoke(false)

            Analytics.getInstance().track("AppClickEvent") {
                put("common_popup_type", "update_install_dialog")
                put("element_content", "cancel")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is inflated only once per instance, so each listener is attached just once.
        if (binding == null) {
            binding = UpdateInstallDialogBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
