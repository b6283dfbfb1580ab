/*
 * Shows a loading dialog whose cancel behaviour, dim amount and spinner visibility come from
 * fragment arguments. newInstance packs the four options into a Bundle and also hands the fragment
 * to PopupManager to be shown, so callers get back a dialog that is already showing. onCreate
 * reads the options back with the same defaults. onCreateView shows or hides the spinner, and
 * onStart applies the cancel and dim options to the dialog window.
 */
package com.alrivio.core.uikit.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.databinding.UikitDialogLoadingBinding

import dialogs.DialogManager as PopupManager

class LoadingDialog : BaseDialogFragment() {
    private var mBinding: UikitDialogLoadingBinding? = null
    private var cancelable: Boolean = true
    private var canceledOnTouchOutside: Boolean = true
    private var dimAmount: Float = 0.5f
    private var showLoadingView: Boolean = true

    companion object {
        private const val KEY_CANCELABLE = "key_cancelable"
        private const val KEY_CANCELED_ON_TOUCH_OUT_SIDE = "key_canceled_on_touch_out_side"
        private const val KEY_DIM_AMOUNT = "key_dim_amount"
        private const val KEY_SHOW_LOADING_VIEW = "key_show_loading_view"

        fun newInstance(
            cancelable: Boolean = true,
            canceledOnTouchOutside: Boolean = true,
            dimAmount: Float = 0.5f,
            showLoadingView: Boolean = true
        ): LoadingDialog {
            val fragment = LoadingDialog()
            val args = Bundle()
            args.putBoolean(KEY_CANCELABLE, cancelable)
            args.putBoolean(KEY_CANCELED_ON_TOUCH_OUT_SIDE, canceledOnTouchOutside)
            args.putFloat(KEY_DIM_AMOUNT, dimAmount)
            args.putBoolean(KEY_SHOW_LOADING_VIEW, showLoadingView)
            // The options go into the arguments Bundle rather than straight into fields because
            // arguments are restored when the fragment is recreated, while fields are not.
            fragment.setArguments(args)
            PopupManager.showDialog(fragment)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both the missing-key default and the null-arguments fallback match the field defaults.
        // So a dialog created without newInstance stays cancelable, dims by 0.5 and shows the
        // spinner.
        cancelable = arguments?.getBoolean(KEY_CANCELABLE, true)?: true
        canceledOnTouchOutside = arguments?.getBoolean(KEY_CANCELED_ON_TOUCH_OUT_SIDE, true)?: true
        dimAmount = arguments?.getFloat(KEY_DIM_AMOUNT, 0.5f)?: 0.5f
        showLoadingView = arguments?.getBoolean(KEY_SHOW_LOADING_VIEW, true)?: true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = UikitDialogLoadingBinding.inflate(inflater, container, false)
        }
        if (showLoadingView) {
            mBinding?.vCivLoading?.show()
        } else {
            mBinding?.vCivLoading?.hide()
        }
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the spinner is hidden here. The binding is kept, and onCreateView reuses it if the
        // view is created again.
        mBinding?.vCivLoading?.hide()
    }

    override fun onStart() {
        // Window settings are applied in onStart because the dialog and its window exist by then;
        // in onCreate, dialog is still null and the calls would do nothing.
        super.onStart()
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
        dialog?.setCancelable(cancelable)
        dialog?.window?.setDimAmount(dimAmount)
    }

}
