/*
 * Shows a two-button hint dialog on a transparent background. Callers chain setTitle, setContent
 * and setOnClickListener, then call show(). show() copies the stored text into the inflated layout
 * and wires both buttons to the ButtonListener.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveFamilyHintDialogBinding
import com.alrivio.core.uikit.component.UiKitBaseDialog

class FamilyLiveHintDialog(context: Context, style: Int = 0) : UiKitBaseDialog(context, style) {
    private var mBinding: PublicLiveFamilyHintDialogBinding? = null
    private var mOnClickListener: ButtonListener? = null
    private var mTitle: String? = null
    private var mContent: String? = null
    private var mShowCloseImg = false
    private var mIsNoButton = false
    private var mCancelableTouchOutside:Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate, so getLayoutView has a root to return from then on.
        mBinding = PublicLiveFamilyHintDialogBinding.inflate(layoutInflater)
        setBackgroundTransparent(true)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutView(): View? {
        return mBinding?.root
    }

    override fun setUiBeforShow() {}

    override fun initDataAndView() {}

    /**
     * Only stored here; the text reaches the view in show(), so calling setTitle or setContent
     * after show() has no visible effect until show() runs again.
     */
    fun setTitle(title: String): FamilyLiveHintDialog {
        mTitle = title
        return this
    }

    fun setContent(content: String): FamilyLiveHintDialog {
        mContent = content
        return this
    }

    /**
     * 设置按钮点击回调
     */
    fun setOnClickListener(onClickListener: ButtonListener): FamilyLiveHintDialog {
        // Optional: with no listener set, either button just dismisses the dialog.
        mOnClickListener = onClickListener
        return this
    }

    override fun show() {
        // Views are bound after super.show(), so each show() call re-applies the stored title,
        // content and click handlers.
        super.show()
        // Cancelling by back press and by outside touch is re-enabled on each show, which
        // overrides any earlier setting.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        mBinding?.let {
            it.titleText.setText(mTitle)
            it.contentText.setText(mContent)
            // endButton calls onSecondaryClick and startButton calls onPrimaryClick. Both
            // dismiss after the callback runs.
            it.endButton.setOnClickListener {
                mOnClickListener?.onSecondaryClick(this@FamilyLiveHintDialog)
                dismiss()
            }
            it.startButton.setOnClickListener {
                mOnClickListener?.onPrimaryClick(this@FamilyLiveHintDialog)
                dismiss()
            }
        }
    }

    /**
     * 按钮点击事件监听器
     */
    interface ButtonListener {
        /**
         * 主按钮点击
         */
        fun onPrimaryClick(customTextHintDialog: FamilyLiveHintDialog)

        /**
         * 副按钮点击
         */
        fun onSecondaryClick(customTextHintDialog: FamilyLiveHintDialog)
    }
}
