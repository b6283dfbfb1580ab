/*
 * Shows a dialog that cannot be cancelled, with the update message and a button that opens this
 * app's Play Store page. newInstance stores the message in the arguments bundle, and initView
 * reads it back when onCreateView first inflates the binding. A click opens the store and records
 * an analytics click, but it does not dismiss the dialog. If the store cannot be launched, a toast
 * appears instead.
 */
package com.core.update.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common2.ToastUtils
import app.update.UpdateResources
import com.core.update.databinding.UpdateImmediateDialogBinding
import com.alrivio.core.uikit.containers.BaseDialogFragment
import googleupdate.GoogleUpdateTracker

class UpdateImmediateDialog : BaseDialogFragment() {

    companion object {
        /** [updateMessage]: what the server says about the update, shown under the title. */
        fun newInstance(updateMessage: String?): UpdateImmediateDialog {
            return UpdateImmediateDialog().apply {
                arguments = Bundle().apply { putString("update_message", updateMessage) }
            }
        }
    }

    private var binding: UpdateImmediateDialogBinding? = null

    private fun initView() {
        // Back presses and outside taps cannot dismiss it, and the click handler does not dismiss
        // it either.
        isCancelable = false
        binding?.messageText?.text = arguments?.getString("update_message")
        binding?.confirmButton?.setOnClickListener {
            startGooglePlay()

            GoogleUpdateTracker.instance.trackClick("google_update_force_update_dialog_install_btn")
        }
    }

    private fun startGooglePlay()
    {
        try
        {
            val share = Intent(Intent.ACTION_VIEW)
            // The package name fills the id query, so for package a.b the link ends in id=a.b;
            // setPackage limits the intent to the Play Store app.
            share.data = Uri.parse("https://play.google.com/store/apps/details?id=${context?.packageName}")
            share.setPackage("com.android.vending")
            startActivity(share)
        }
        catch (e: Exception)
        {
            e.printStackTrace()
            ToastUtils.showResToast(UpdateResources.playStoreNotFoundRes)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A binding that already exists is reused, so a later onCreateView does not inflate again
        // or add listeners twice.
        if (binding == null) {
            binding = UpdateImmediateDialogBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
