/*
 * Shows a dismissible dialog with the configured face-auth agreement text and an agree control;
 * one tap on that control runs the listener set through setOnAgreeListener and then closes the
 * dialog. The binding is inflated once in onCreateView, which calls initView to wire back
 * handling, texts and the click handler. onStart then sizes the window and lets outside taps
 * cancel it. Every dismissal goes through an override that does nothing when the fragment is not
 * added or has no fragment manager.
 */
package com.velneto.member.face_auth.dialog

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.locale2.LocaleManager
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.zennotia.member.face_auth.databinding.DialogFaceAuthAgreementBinding
import app.config2.ConfigManager
import resources.GuideTask

class FaceAuthAgreementDialog : BaseDialogFragment() {

    /**
     * Kept for the fragment's life, so a later onCreateView reuses it and initView runs only after
     * the first inflation.
     */
    private var mBinding: DialogFaceAuthAgreementBinding? = null
    /**
     * Null means a tap on bodyText only dismisses the dialog.
     */
    private var agreeListener: (() -> Unit)? = null

    companion object {
        fun create(): FaceAuthAgreementDialog {
            return FaceAuthAgreementDialog()
        }
    }

    private fun initView() {
        setOnBackListener {

            dismissAllowingStateLoss()
        }

        mBinding?.run {
            // A missing config, face-auth section or agreement gives empty body text.
            val agreementContent = ConfigManager.getActiveConfigPref().get()?.faceAuthCfg?.agreement ?: ""
            // The configured text carries line breaks as escaped "\n" sequences
            val content = agreementContent.replace("\\n", "\n")

            this.agreeText.text = ConfigManager.getActiveConfigPref().get()?.faceAuthCfg?.agreementName ?: LocaleManager.getString2(GuideTask.f)
            this.titleText.text = content
            // Lets titleText scroll, so long agreement text stays reachable inside the dialog.
            this.titleText.movementMethod = ScrollingMovementMethod.getInstance();

            bodyText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {

                    // The listener runs before dismissal, so the caller reacts while the dialog is
                    // still attached.
                    agreeListener?.invoke()

                    dismissAllowingStateLoss()
                }
            })
        }
    }

    override fun dismissAllowingStateLoss() {
        // Skips dismissal when the fragment is detached or has no manager, instead of calling into
        // the base class.
        if (!isAdded || fragmentManager == null) {
            return
        }

        super.dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (this.mBinding == null) {
            this.mBinding = DialogFaceAuthAgreementBinding.inflate(inflater, container, false)
            initView()
        }

        return this.mBinding?.root
    }

    override fun onStart() {
        // The window exists only after super.onStart; -1 and -2 are MATCH_PARENT width and
        // WRAP_CONTENT height.
        super.onStart()
        (dialog)?.window?.setLayout(-1, -2)

        dialog?.apply {
            this.setCancelable(true)
            this.setCanceledOnTouchOutside(true)

        }
    }

    /**
     * Replaces any earlier listener; only the last one set runs.
     */
    fun setOnAgreeListener(listener: () -> Unit) {
        this.agreeListener = listener
    }

}
