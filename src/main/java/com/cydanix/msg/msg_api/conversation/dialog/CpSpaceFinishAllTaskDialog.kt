/*
 * Shows a full-screen dialog over a fixed background with three actions: close, later, and a
 * go-express button. The caller stores the go action with bindData. Close and later only dismiss
 * the dialog, while go-express runs the stored callback first and then dismisses. The view and its
 * listeners are built once, and onStart stretches the window to fill the screen.
 */
package com.cydanix.msg.msg_api.conversation.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.router2.Router
import app.image2.ImageLoader
import app.msgapi.AppResIds
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.cydanix.msg.msg_api.databinding.DialogCpSpaceFinishAllTaskBinding
import com.alrivio.core.uikit.containers.BaseDialogFragment

class CpSpaceFinishAllTaskDialog : BaseDialogFragment() {
    private var mBinding: DialogCpSpaceFinishAllTaskBinding? = null
    /**
     * This stays null unless bindData is called, and then go-express just dismisses the dialog.
     */
    private var mClickExpress: (() -> Unit)? = null

    fun bindData(
        cb: () -> Unit
    ) {
        mClickExpress = cb
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.attach(this)
        // 防止重复创建
        if (mBinding == null) {
            mBinding = DialogCpSpaceFinishAllTaskBinding.inflate(inflater, container, false)
            initView()
        }
        // When the view is recreated, the cached root is returned without wiring the listeners
        // again.
        return mBinding?.root
    }

    private fun initView() {
        // Inside each listener lambda, `it` refers to the clicked view, not the binding.
        mBinding?.let {
            ImageLoader.loadResourceWithDefaults(
                it.ivBg,
                AppResIds.finishAllTaskBg
            )
            it.ivClose?.setOnClickListener {
                dismissAllowingStateLoss()
            }
            it.tvLater?.setOnClickListener {
                dismissAllowingStateLoss()
            }
            it.tvGoExpress?.setOnClickListener(object : NoDoubleClickListener() {
                // The callback runs before dismissAllowingStateLoss, while the fragment is still
                // attached.
                override fun onNoDoubleClick(v: View?) {
                    mClickExpress?.let {
                        it.invoke()
                    }
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    /**
     * Sets full-screen size, no background, zero padding and cancel-on-outside-touch before
     * calling super.onStart.
     */
    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }
}
