/*
 * Confirmation dialog with cancel and confirm buttons and a tip text that contains an inline coin
 * image. Callers create it with `newInstance`, register callbacks with `setOnCancelListener` and
 * `setOnConfirmListener`, and show it. Each button runs its callback, if one is set, and then
 * dismisses the dialog. The binding exists from `onCreateView` until `onDestroyView`, and the
 * views are wired in `onViewCreated`. `onStart` sizes the window to wrap its content.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.locale2.LocaleManager
import app.router2.Router
import app.ui.IntSize
import app.ui.SpannableTextRenderer
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.DialogFamilyCreateQualificationBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment

class FamilyCreateQualificationDialog : BaseDialogFragment() {
    private var mBinding: DialogFamilyCreateQualificationBinding? = null

    // 取消和确定的回调
    private var mOnCancelListener: (() -> Unit)? = null
    private var mOnConfirmListener: (() -> Unit)? = null

    private fun initView() {
        // 设置取消按钮点击事件
        mBinding?.btnLeft?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Callback runs before dismissal, while the fragment is still attached.
                mOnCancelListener?.invoke()
                dismissAllowingStateLoss()
            }
        })

        // 设置确定按钮点击事件
        mBinding?.btnRight?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mOnConfirmListener?.invoke()
                dismissAllowingStateLoss()
            }
        })
    }

    private fun initData() {
        // Formats the tip with the literal token `[coin]` and `10%` as arguments, so the token
        // appears in the text for the image replacement below.
        val resource: String = LocaleManager.getFormattedString(StringRes2.family_create_qualification_tip, "[coin]", "10%")
        // Maps the token to the coin drawable, drawn at 16×13 dp converted to pixels.
        val imageRes = mapOf(
            "[coin]" to Pair(
                DrawableIds.ic_coin,
                IntSize(ViewUtils.dpToPx(16), ViewUtils.dpToPx(13))
            )
        )
        // `requireContext()` is reached only when the binding exists, which holds after
        // `onCreateView`.
        mBinding?.tvContent?.let { view -> SpannableTextRenderer.setImageSpans(requireContext(), view, resource, imageRes) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogFamilyCreateQualificationBinding.inflate(inflater, container, false)
        return mBinding?.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    /**
     * Back press can cancel the dialog, but a touch outside does not.
     */
    override fun onStart() {
        super.onStart()
        // 设置对话框尺寸和属性
        val dialog = getDialog()
        if (dialog != null) {
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(false)
            val window = dialog.getWindow()
            window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not retained; later `mBinding?`
        // calls become no-ops.
        mBinding = null
    }

    // 设置取消回调
    fun setOnCancelListener(listener: (() -> Unit)?) {
        this.mOnCancelListener = listener
    }

    // 设置确定回调
    fun setOnConfirmListener(listener: (() -> Unit)?) {
        this.mOnConfirmListener = listener
    }

    /**
     * Dismisses only while the fragment is added and has a fragment manager; otherwise the call is
     * silently ignored.
     */
    override fun dismissAllowingStateLoss() {
        // 检查Fragment是否已附加到Activity
        if (isAdded()) {
            // fragmentManager不为null
            if (getFragmentManager() != null) {
                super.dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        /**
         * Tag string under which callers can register the dialog with a fragment manager.
         */
        const val TAG: kotlin.String = "FamilyCreateQualificationDialog"

        // 创建实例
        fun newInstance(): FamilyCreateQualificationDialog {
            // Takes no arguments; callbacks must be set on the returned instance before the
            // buttons are tapped.
            return FamilyCreateQualificationDialog()
        }
    }
}
