/*
 * Shows a full-screen confirmation for giving tokens to a target, with the target's name, avatar
 * and formatted amount. bindData can run before or after the view exists: it only stores the
 * values and then refreshes the binding if there is one, and onCreateView refreshes it again after
 * inflation. Confirming runs the stored callback once and dismisses. The close icon, the top area
 * and outside touches only dismiss.
 */
package com.cydanix.msg.msg_api.conversation.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.msgapi.StringResIds
import app.router2.Router
import com.cydanix.msg.msg_api.databinding.DialogMsgConfirmGiftTokenBinding
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import java.text.DecimalFormat

/**
 * 确认赠送代币弹窗
 */
class ConfirmGiftTokenDialog : BaseDialogFragment() {

    private var mBinding: DialogMsgConfirmGiftTokenBinding? = null
    private var mTargetName: String? = null
    private var mTargetAvatarUrl: String? = null
    private var mTokenAmount: Long? = null
    private var mOnConfirm: (() -> Unit)? = null
    /**
     * Created on first use without synchronization, which relies on formatting happening only on
     * the main thread.
     */
    private val numberFormatDelegate = lazy(LazyThreadSafetyMode.NONE) { DecimalFormat("#,###") }

    fun bindData(
        targetName: String?,
        targetAvatarUrl: String?,
        tokenAmount: Long?,
        onConfirm: (() -> kotlin.Unit)? = null
    ) {
        mTargetName = targetName
        mTargetAvatarUrl = targetAvatarUrl
        mTokenAmount = tokenAmount
        mOnConfirm = onConfirm
        // Does nothing when called before onCreateView, because the binding is still null. The
        // stored values are applied after inflation.
        bindDataToView()
    }

    private fun bindDataToView() {
        mBinding?.apply {
            tvName.text = mTargetName ?: ""

            ImageLoader.loadUrlWithDefaults(
                ivAvatar,
                mTargetAvatarUrl,
                isCircle = true
            )

            tvTokenAmount.text = buildTokenAmountText(mTokenAmount)
        }
    }

    private fun buildTokenAmountText(amount: Long?): String {
        // Null and negative amounts both show as 0. For example, 1234567 becomes "1,234,567"
        // followed by a space and the localized token unit.
        val value = (amount ?: 0L).coerceAtLeast(0L)
        return "${getNumberFormat().format(value)} ${LocaleManager.getString2(StringResIds.tokenUnit)}"
    }

    private fun getNumberFormat(): DecimalFormat {
        return numberFormatDelegate.value
    }

    private fun initView() {
        mBinding?.apply {
            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }

            flTop.setOnClickListener {
                dismissAllowingStateLoss()
            }

            // The callback runs before dismissal. A null callback just closes the dialog.
            tvConfirm.setOnNoDoubleClickListener {
                mOnConfirm?.invoke()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        Router.inject(this)

        // The binding is kept across view recreation, so listeners are set once and the data is
        // bound right after the first inflation.
        if (mBinding == null) {
            mBinding = DialogMsgConfirmGiftTokenBinding.inflate(inflater, container, false)
            initView()
            bindDataToView()
        }
        return mBinding?.root
    }

    override fun onStart() {

        // The window attributes are changed before super.onStart so the dialog shows full screen,
        // centered and without a window background or decor padding.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = WindowManager.LayoutParams.MATCH_PARENT

        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(true)

        super.onStart()
    }

}
