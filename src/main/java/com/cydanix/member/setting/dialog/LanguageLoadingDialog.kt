/*
 * Shows a loading dialog while a language pack downloads, updating the progress text and closing
 * itself once the download reaches 100. newInstance puts the options into the arguments bundle,
 * stores the completion listener on the instance, and shows the dialog right away. onCreate reads
 * the options back, onCreateView starts the download and handles progress, and onStart applies the
 * cancel and dim settings to the dialog window. The listener is cleared when the dialog is
 * dismissed.
 */
package com.cydanix.member.setting.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.databinding.UikitDialogLoadingBinding
import com.alrivio.language.I18NDynamicUpdater
import kotlinx.coroutines.delay
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.ids.group1.StringResIds

/**
 * 语言加载弹窗
 */
class LanguageLoadingDialog : BaseDialogFragment() {

    companion object {

        private const val KEY_LANGUAGE_CODE = "key_language_code"
        private const val KEY_CANCELABLE = "key_cancelable"
        private const val KEY_CANCELED_ON_TOUCH_OUT_SIDE = "key_canceled_on_touch_out_side"
        private const val KEY_DIM_AMOUNT = "key_dim_amount"

        /**
         * Builds the dialog and shows it at once through NavigationManager, so callers get back a
         * dialog that is already showing. The options go into the arguments bundle, but the
         * listener is kept only in a field.
         */
        fun newInstance(
            languageCode: String,
            cancelable: Boolean = true,
            canceledOnTouchOutside:Boolean = true,
            dimAmount: Float = .5f,
            loadCompleteListener: (() -> Unit)? = null
        ): LanguageLoadingDialog {
            val dialog = LanguageLoadingDialog()
            dialog.arguments = Bundle().apply {
                putString(KEY_LANGUAGE_CODE, languageCode)
                putBoolean(KEY_CANCELABLE, cancelable)
                putBoolean(KEY_CANCELED_ON_TOUCH_OUT_SIDE, canceledOnTouchOutside)
                putFloat(KEY_DIM_AMOUNT, dimAmount)
            }
            dialog.setOnLoadingFinishListener(loadCompleteListener)
            NavigationManager.showDialog(dialog)
            return dialog
        }
    }

    private var mBinding: UikitDialogLoadingBinding? = null

    /**
     * Called once, after the download reaches 100 and a one second pause, and just before the
     * dialog dismisses itself.
     */
    private var loadingCompleteListener: (() -> Unit)? = null

    /**
     * 设置回调监听
     */
    fun setOnLoadingFinishListener(completeCallback: (() -> Unit)? = null) {
        loadingCompleteListener = completeCallback
    }

    private var languageCode: String = "en"
    private var cancelable: Boolean = true
    private var canceledOnTouchOutside: Boolean = true
    private var dimAmount: Float = 0.5f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each value falls back to the same default as newInstance when the arguments or the key
        // are missing, for example "en" and a dim of 0.5.
        languageCode = arguments?.getString(KEY_LANGUAGE_CODE) ?: "en"
        cancelable = arguments?.getBoolean(KEY_CANCELABLE, true) ?: true
        canceledOnTouchOutside = arguments?.getBoolean(KEY_CANCELED_ON_TOUCH_OUT_SIDE,true) ?: true
        dimAmount = arguments?.getFloat(KEY_DIM_AMOUNT, .5f) ?: .5f
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses an existing binding so the loading view is not inflated a second time.
        if (mBinding == null) {
            mBinding = UikitDialogLoadingBinding.inflate(inflater, container, false)
        }
        val originProgress = "0"
        // Starts the text at "0" before the first progress callback arrives.
        val text = LocaleManager.getFormattedString(StringResIds.languageLoadingProgress, originProgress)
        mBinding?.loadingView?.show(text,false)
        // 监听下载进度
        I18NDynamicUpdater.onUserDownloadLanguage(languageCode) { progress ->
            lifecycleScope.launchSafe {
                //下载进度数据回调
                mBinding?.loadingView?.setLoadingText(LocaleManager.getFormattedString(StringResIds.languageLoadingProgress,progress.toString()))
                // 结束弹窗
                if (progress >= 100) {
                    // If the fragment is destroyed during this pause, the coroutine is cancelled,
                    // so neither the listener nor the dismiss runs.
                    delay(1000)
                    // 通知调用者
                    (loadingCompleteListener ?: {})()
                    dismissAllowingStateLoss()
                }
            }
        }
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding?.loadingView?.hide()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Drops the listener so it cannot be called again after the dialog is closed.
        loadingCompleteListener = null
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart because the dialog object exists by then, and these window settings
        // need it.
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
        dialog?.setCancelable(cancelable)
        dialog?.window?.setDimAmount(dimAmount)
    }
}
