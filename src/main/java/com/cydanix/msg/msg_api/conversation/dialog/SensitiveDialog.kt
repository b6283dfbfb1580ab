/*
 * Shows a centered, lightly dimmed dialog warning that a message contains sensitive words, with a
 * view-details button and a cancel button. Either button reports the choice to listener (true for
 * details, false for cancel) and then dismisses the dialog. setContent writes straight into the
 * bound view, so it works only after onCreateView has created the binding; earlier calls are lost.
 */
package com.cydanix.msg.msg_api.conversation.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.msg.msg_api.databinding.DialogSensitiveBinding
import com.alrivio.core.uikit.containers.BaseDialogFragment

/**
 * 消息敏感词提醒
 */
class SensitiveDialog : BaseDialogFragment() {

    private var mBinding: DialogSensitiveBinding? = null

    //监听查看详情
    var listener: ((lookAt : Boolean)-> Unit)? = null

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setDimAmount(0.3F)//设置背景灰度
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = DialogSensitiveBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        mBinding?.tvViewDetail?.setOnClickListener {
            listener?.invoke(true)
            dismissAllowingStateLoss()
        }
        mBinding?.tvCancel?.setOnClickListener {
            listener?.invoke(false)
            dismissAllowingStateLoss()
        }
    }

    fun setContent(content: String?) {
        // A null value leaves the current text unchanged.
        content?.let { mBinding?.tvContent?.text = it }
    }
}
