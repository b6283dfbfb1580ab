/*
 * A text hint dialog configured through chained setters that only store values in fields; the
 * views are touched only when show() runs. onCreate inflates the binding and getLayoutView hands
 * its root to the base dialog. setUiBeforShow hides the content, all three buttons and the close
 * icon. show() then calls setView, which fills in the title, content, buttons and close icon from
 * the fields, and applies the cancel flags. Setters called after show() are not reapplied unless
 * show() runs again.
 */
package com.alrivio.core.uikit.component

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.locale2.LocaleManager
import app.text.isNullish
import app.uikit.StringResources
import app.util5.dpToPx
import com.alrivio.core.uikit.databinding.UikitDialogTextHintBinding
import com.alrivio.core.uikit.view.stateview.StateButton

class UiKitTextHintDialog(context: Context, style: Int = 0) :
    UiKitBaseDialog(context, style) {
    interface TextHintClickListener {

        fun onConfirm(customTextHintDialog: UiKitTextHintDialog)
        fun onCancel(customTextHintDialog: UiKitTextHintDialog)
    }

    private var mContentGravity = 0
    private var mIsCustomDismiss = false
    private var mIsNoButton = false
    private var mPositiveText = LocaleManager.getString(StringResources.dialogPositive)
    private var mNegativeText = LocaleManager.getString(StringResources.dialogNegative)
    private var mContentText = ""
    private var mTitleText = ""
    private var mSingleBtText = ""
    private var mCancelable: Boolean = true
    private var mCancelableTouchOutside: Boolean = true
    private var mShowCloseImg: Boolean = false
    private var mOnClickListener :TextHintClickListener ?= null
    /**
     * Null until onCreate, so every view access goes through safe calls and does nothing before
     * then.
     */
    private var mBinding: UikitDialogTextHintBinding? = null
    override fun getLayoutView(): View? {
        return mBinding?.root
    }

    override fun initDataAndView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate so getLayoutView already returns a root if the base
        // dialog asks for it during its own onCreate.
        mBinding = UikitDialogTextHintBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
    }

    private fun setButtonView() {
        // Leaves all buttons hidden as setUiBeforShow set them, and also binds no button click
        // listeners.
        if (mIsNoButton) {
            return
        }

        // An empty single-button text selects two-button mode; any other text shows only
        // btnSingle, whose click reports onConfirm.
        if (isNullish(mSingleBtText)){ // 两个按钮
            mBinding?.btnPositive?.visibility = View.VISIBLE
            mBinding?.btnNegative?.visibility = View.VISIBLE
            // A blank custom text keeps whatever text the layout gives the button.
            if (!isNullish(mNegativeText)){
                mBinding?.btnNegative?.text = mNegativeText
            }
            mBinding?.btnNegative?.setOnClickListener {
                mOnClickListener?.onCancel(this@UiKitTextHintDialog)
                // With custom dismiss the listener must close the dialog itself.
                if (!mIsCustomDismiss) {
                    this@UiKitTextHintDialog.dismiss()
                }
            }
            if (!isNullish(mPositiveText)){
                mBinding?.btnPositive?.text = mPositiveText
            }
            mBinding?.btnPositive?.setOnClickListener {
                mOnClickListener?.onConfirm(this@UiKitTextHintDialog)
                if (!mIsCustomDismiss) {
                    this@UiKitTextHintDialog.dismiss()
                }
            }
        } else {
            // 一个按钮
            mBinding?.btnSingle?.text = mSingleBtText
            mBinding?.btnSingle?.visibility = View.VISIBLE
            mBinding?.btnSingle?.setOnClickListener {
                mOnClickListener?.onConfirm(this@UiKitTextHintDialog)
                if (!mIsCustomDismiss) {
                    this@UiKitTextHintDialog.dismiss()
                }
            }
        }
    }

    private fun setSmallTextView() {
        if (mIsNoButton){
            // With no buttons, a 36dp bottom padding replaces the space the buttons would take.
            mBinding?.layoutContent?.setPadding(0,0,0,dpToPx(36))
        }
        (mBinding?.tvContent?.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin =
            dpToPx(if (isNullish(mTitleText)) 24 else 12)
        if (!isNullish(mContentText)) {
            mBinding?.tvContent?.text = mContentText
            mBinding?.tvContent?.visibility = View.VISIBLE
        }
        // Posted so lineCount is measured after layout. An explicit gravity always wins. Otherwise
        // single-line text is centred and multi-line text keeps the layout's gravity.
        mBinding?.tvContent?.post {
            if (mContentGravity!=0){
                mBinding?.tvContent?.gravity = mContentGravity
            }else if (mBinding?.tvContent?.lineCount == 1 && mContentGravity == 0) {
                mBinding?.tvContent?.gravity = Gravity.CENTER
            }
        }
    }

    private fun setTitleView() { // 标题显示
        if (!isNullish(mTitleText)) {
            mBinding?.tvTitle?.text = mTitleText
            mBinding?.tvTitle?.visibility = View.VISIBLE
        } else {
            mBinding?.tvTitle?.visibility = View.GONE
        }
    }

    private fun setView() {
        // A title with no content is shown as content instead. For example, title "Saved" with
        // content "" becomes content "Saved" and title "", so the title view is GONE. This
        // rewrites the fields, so a later show() keeps the swap.
        if (!isNullish(mTitleText) && isNullish(mContentText)) {
            mContentText = mTitleText
            mTitleText = ""
        }
        setTitleView()
        setSmallTextView()
        setButtonView()
        setCloseImgView()
    }

    override fun setUiBeforShow() {
        mBinding?.tvContent?.visibility = View.GONE
        mBinding?.btnSingle?.visibility = View.GONE
        mBinding?.btnNegative?.visibility = View.GONE
        mBinding?.btnPositive?.visibility = View.GONE
        mBinding?.ivClose?.visibility = View.GONE
    }

    override fun show() {
        super.show()
        setView()
        // Only false values are pushed to the Dialog, so true leaves its current cancel state
        // unchanged.
        if (!mCancelable) {
            this.setCancelable(mCancelable)
        }
        if (!mCancelableTouchOutside) {
            this.setCanceledOnTouchOutside(mCancelableTouchOutside)
        }
    }

    private fun setCloseImgView() {
        // The close icon reports onCancel, like the negative button.
        mBinding?.ivClose?.isVisible = mShowCloseImg
        mBinding?.ivClose?.setOnClickListener {
            mOnClickListener?.onCancel(this@UiKitTextHintDialog)
            if (!mIsCustomDismiss) {
                this.dismiss()
            }
        }
    }


    fun setContentText(contentText: String) = apply {
        mContentText = contentText
    }

    fun setCloseBtnVisibility(isShowCloseIcon: Boolean) = apply {
        mShowCloseImg = isShowCloseIcon
    }

    fun getNegativeText(): String? = mNegativeText
    /**
     * Returns null before onCreate has inflated the binding.
     */
    fun getPositiveButton(): StateButton? = mBinding?.btnPositive

    fun setPositiveText(positiveText: String) = apply {
        mPositiveText = positiveText
    }


    fun setNegativeText(negativeText: String) = apply {
        mNegativeText = negativeText
    }

    fun setOnClickListener(onClickListener: TextHintClickListener) = apply {
        mOnClickListener = onClickListener
    }
    fun setTitleText(titleText: String) = apply {
        mTitleText = titleText
    }

    fun setSingleBtText(singleBtText: String) = apply {
        mSingleBtText = singleBtText
    }

    fun setIsCustomDismiss(isCustomDismiss: Boolean) = apply {
        mIsCustomDismiss = isCustomDismiss
    }

    fun setIsCancelable(cancelable: Boolean) = apply {
        mCancelable = cancelable
    }
    fun setCancelabelTouchOutside(cancelableTouchOutside: Boolean) = apply {
        mCancelableTouchOutside = cancelableTouchOutside
    }

    /**
     * Also adds 36dp bottom padding to the content area in setSmallTextView.
     */
    fun setIsNoButton(isNoButton: Boolean) = apply {
        mIsNoButton = isNoButton
    }

    /**
     * 参考TextView.gravity  Gravity.CENTER
     */
    fun setContentGravity(gravity: Int) = apply {
        // 0 means unset and lets the line-count rule decide.
        mContentGravity = gravity
    }

}
