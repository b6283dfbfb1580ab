/*
 * A configurable prompt dialog with a title, content text, one or two buttons, an optional bottom
 * text and an optional close icon. Callers chain the set* methods, each of which stores a value
 * and returns the same dialog, and then call show. show calls super.show, then setView builds the
 * title, content, buttons and close icon from the stored fields, and only after that applies any
 * cancel flags that were turned off. Each click handler reports to mOnClickListener and then
 * dismisses, unless mIsCustomDismiss is set. setView runs only from show, so settings changed
 * after show do not reach the views.
 */
package com.alrivio.business.moment.view

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util5.dpToPxFloat
import app.ids.group2.StringRes2
import app.locale2.LocaleManager
import com.alrivio.business.moment.databinding.MomentDialogCustomTextHintBinding
import com.alrivio.core.uikit.view.stateview.StateButton

class CustomTextHintDialog(context: Context) : BaseDialog(context) {

    interface OnClickListener {
        fun onPositiveClick(customTextHintDialog: CustomTextHintDialog)
        fun onNegativeClick(customTextHintDialog: CustomTextHintDialog)
    }

    /**
     * Empty default callbacks, so callers override only what they need. The bottom-text tap
     * reaches onBottomClick only when the listener is an instance of this class, because the plain
     * interface has no such method.
     */
    open class OnClickListenerImpl : OnClickListener {
        override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {

        }

        override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {

        }

        open fun onBottomClick(customTextHintDialog: CustomTextHintDialog) {

        }

    }

    private var mBinding: MomentDialogCustomTextHintBinding? = null
    /**
     * The positive and negative labels default to the localized confirm and cancel strings. If one
     * is set to an empty string, that button keeps the text from its layout.
     */
    private var mPositiveText: String = LocaleManager.getString2(StringRes2.confirm)
    private var mNegativeText: String = LocaleManager.getString2(StringRes2.cancel)
    private var mContentText: String = ""
    private var mTitleText: String = ""
    /**
     * A non-empty value switches setButtonView to single-button mode and hides both paired
     * buttons.
     */
    private var mSingleBtText: String = ""
    private var mBottomText: String = ""
    private var mOnClickListener: OnClickListener? = null
    private var mIsNoButton = false
    private var mIsCustomDismiss = false
    /**
     * NO_GRAVITY means automatic: the content is centered only if it fits on one line.
     */
    private var mContentGravity = Gravity.NO_GRAVITY
    private var mCancelable = true
    private var mCancelableTouchOutside = true
    private var mShowCloseImg = false

    override fun inflateContentView(): View? {
        mBinding = MomentDialogCustomTextHintBinding.inflate(LayoutInflater.from(context))
        return mBinding?.root
    }

    /**
     * Hides the content, the three buttons and the close icon. setView, run in show, makes visible
     * again only the ones the stored settings call for.
     */
    override fun setUiBeforShow() {
        mBinding?.tvContent?.visibility = View.GONE
        mBinding?.btnSingle?.visibility = View.GONE
        mBinding?.btnNegative?.visibility = View.GONE
        mBinding?.btnPositive?.visibility = View.GONE
        mBinding?.ivClose?.visibility = View.GONE
    }

    override fun initDataAndView() {
    }

    fun setNegativeText(negativeText: String): CustomTextHintDialog {
        mNegativeText = negativeText
        return this
    }

    fun setPositiveText(positiveText: String): CustomTextHintDialog {
        mPositiveText = positiveText
        return this
    }

    fun setContentText(contentText: String): CustomTextHintDialog {
        mContentText = contentText
        return this
    }

    fun setOnClickListener(onClickListener: OnClickListener): CustomTextHintDialog {
        mOnClickListener = onClickListener
        return this
    }

    fun setIsNoButton(isNoButton: Boolean): CustomTextHintDialog {
        mIsNoButton = isNoButton
        return this
    }

    fun setIsCustomDismiss(isCustomDismiss: Boolean): CustomTextHintDialog {
        mIsCustomDismiss = isCustomDismiss
        return this
    }

    fun setContentGravity(gravity: Int): CustomTextHintDialog {
        mContentGravity = gravity
        return this
    }

    fun setSingleBtText(singleBtText: String): CustomTextHintDialog {
        this.mSingleBtText = singleBtText
        return this
    }

    fun setTitleText(titleText: String): CustomTextHintDialog {
        this.mTitleText = titleText
        return this
    }

    fun setIsCancelable(cancelable: Boolean): CustomTextHintDialog {
        this.mCancelable = cancelable
        return this
    }

    fun setCancelabelTouchOutside(cancelableTouchOutside: Boolean): CustomTextHintDialog {
        this.mCancelableTouchOutside = cancelableTouchOutside
        return this
    }

    fun setCloseBtnVisibility(isShowCloseIcon: Boolean): CustomTextHintDialog {
        this.mShowCloseImg = isShowCloseIcon
        return this
    }

    fun setBottomText(text: String): CustomTextHintDialog {
        this.mBottomText = text
        return this
    }

    private fun setView() {
        setTitleView()
        setSmallTextView()
        setButtonView()
        // The close icon counts as a negative action. It calls onNegativeClick, not a separate
        // callback.
        mBinding?.ivClose?.visibility = if (mShowCloseImg) View.VISIBLE else View.GONE
        mBinding?.ivClose?.setOnClickListener {
            mOnClickListener?.onNegativeClick(this)
            if (!mIsCustomDismiss) {
                dismiss()
            }
        }
    }

    private fun setButtonView() {
        // This early return also skips the bottom text, so no-button mode never shows tvBottom.
        if (mIsNoButton) {
            return
        }
        if (TextUtils.isEmpty(mSingleBtText)) {
            mBinding?.btnPositive?.visibility = View.VISIBLE
            mBinding?.btnNegative?.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(mNegativeText)) {
                mBinding?.btnNegative?.text = mNegativeText
            }
            //取消
            mBinding?.btnNegative?.setOnClickListener {
                mOnClickListener?.onNegativeClick(this)
                if (!mIsCustomDismiss) {
                    dismiss()
                }
            }
            //确定
            if (!TextUtils.isEmpty(mPositiveText)) {
                mBinding?.btnPositive?.text = mPositiveText
            }
            mBinding?.btnPositive?.setOnClickListener {
                mOnClickListener?.onPositiveClick(this)
                if (!mIsCustomDismiss) {
                    dismiss()
                }
            }
        } else {
            //只有一个按钮
            mBinding?.btnSingle?.text = mSingleBtText
            mBinding?.btnSingle?.visibility = View.VISIBLE
            mBinding?.btnSingle?.setOnClickListener {
                mOnClickListener?.onPositiveClick(this)
                if (!mIsCustomDismiss) {
                    dismiss()
                }
            }
        }

        if (!TextUtils.isEmpty(mBottomText)) {
            mBinding?.tvBottom?.text = mBottomText
            mBinding?.tvBottom?.visibility = View.VISIBLE
            mBinding?.tvBottom?.setOnClickListener {
                // The listener is checked by type because onBottomClick exists only on
                // OnClickListenerImpl. A listener that only implements OnClickListener still
                // dismisses the dialog but gets no callback.
                if (mOnClickListener != null && mOnClickListener is OnClickListenerImpl) {
                    (mOnClickListener as OnClickListenerImpl).onBottomClick(this)
                }
                if (!mIsCustomDismiss) {
                    dismiss()
                }
            }
        }
    }

    private fun setSmallTextView() {
        if (mIsNoButton) {
            // With no buttons, a 36dp bottom padding keeps the content clear of the dialog's edge.
            // The other padding sides are set to zero.
            mBinding?.layoutContent?.setPadding(0, 0, 0, dpToPxFloat(36f).toInt())
        }
        if (!TextUtils.isEmpty(mContentText)) {
            mBinding?.tvContent?.text = mContentText
            mBinding?.tvContent?.visibility = View.VISIBLE
        }
        // Posted so that it runs after layout, when lineCount is known. For example, a one-line
        // message becomes CENTER, while a three-line message keeps the layout's gravity. An
        // explicit gravity always overrides this.
        mBinding?.tvContent?.post {
            if (mContentGravity != Gravity.NO_GRAVITY) {
                mBinding?.tvContent?.gravity = mContentGravity
            } else if (mBinding?.tvContent?.lineCount == 1 && mContentGravity == Gravity.NO_GRAVITY) {
                mBinding?.tvContent?.gravity = Gravity.CENTER
            }
        }
    }

    private fun setTitleView() {
        if (!TextUtils.isEmpty(mTitleText)) {
            mBinding?.tvTitle?.text = mTitleText
            mBinding?.tvTitle?.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(mContentText)) {
                // The title is drawn bold only when content text is also shown.
                mBinding?.tvTitle?.paint?.isFakeBoldText = true
            }
        }
    }

    override fun show() {
        super.show()
        setView()
        // The flags are applied only when they are false, so a default of true leaves the dialog's
        // existing cancel behaviour untouched.
        if (!mCancelable) {
            setCancelable(mCancelable)
        }
        if (!mCancelableTouchOutside) {
            setCanceledOnTouchOutside(mCancelableTouchOutside)
        }
    }

    /**
     * Returns null until inflateContentView has created the binding.
     */
    fun getPositiveButton(): StateButton? {
        return mBinding?.btnPositive
    }

    fun getNegativeText(): String? {
        return mNegativeText
    }
}
