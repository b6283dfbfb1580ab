/*
 * Shows a bottom-sheet tip about avatar upload with a single confirm button that ignores rapid
 * repeat taps. The button runs an optional callback and then closes the dialog. Callers build the
 * dialog through create() and register the callback with setOnNextStepListener before the button
 * is tapped. The binding is inflated once per instance and wired in onCreateView.
 */
package com.cydanix.member.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.member.common.databinding.DialogUploadAvatarTipBinding
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment

/**
 * 头像上传提示
 */
class UploadAvatarTipDialog : BaseBottomDialogFragment() {
    private val TAG = "UploadAvatarTipDialog"
    private var binding: DialogUploadAvatarTipBinding? = null
    private var nextStepListener: (() -> Unit)? = null

    private fun initView() {
        binding?.apply {
            confirmButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    nextStepListener?.invoke()
                    dismissAllowingStateLoss()
                }
            })

        }
    }

    override fun dismissAllowingStateLoss() {
        // Dismissing is skipped when the fragment is not attached or has no fragment manager, so a
        // confirm tap cannot dismiss a dialog that is not showing.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = DialogUploadAvatarTipBinding.inflate(inflater, container, false)
        }
        initView()
        return binding?.root
    }

    fun setOnNextStepListener(listener: () -> Unit) {
        nextStepListener = listener
    }

    companion object {
        fun create(): UploadAvatarTipDialog {
            val dialog = UploadAvatarTipDialog()
            return dialog
        }
    }
}
