/*
 * Builds a hint dialog from chained setters that only store values, then applies those values to
 * the bound layout when show is called. show runs the base show first and then setView. setView
 * hides the content text, buttons and close icon, then shows again only the parts that have
 * values, so each show reflects the current settings. The positive, negative, single and close
 * buttons and the bottom text send their clicks to the one stored listener. They then dismiss the
 * dialog unless custom dismiss is on.
 */
package com.cydanix.feature.echo.echo_api.view

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import app.gift3.DensityUtil
import app.locale2.LocaleManager
import com.cydanix.feature.echo.echo_api.databinding.EchoDialogCustomTextHintBinding
import com.alrivio.core.uikit.view.stateview.StateButton
import echo.LayoutIds
import echo.StringIds

class CustomTextHintDialog(context: Context) : BaseDialog(context) {
    private var mBinding: EchoDialogCustomTextHintBinding? = null
    private var mTitleText = ""
    private var mContentText: String = ""
    /**
     * Both default labels are read from LocaleManager once, when the dialog is constructed.
     */
    private var mPositiveText: String = LocaleManager.getString(StringIds.confirm).toString()
    private var mNegativeText: String = LocaleManager.getString(StringIds.cancel).toString()
    private var mSingleBtText: String = ""
    /**
     * When true, no click dismisses the dialog; the listener has to call dismiss itself.
     */
    private var mIsCustomDismiss = false
    /**
     * When true, setButtonView returns early, so the buttons and the bottom text are never shown.
     */
    private var mIsNoButton = false
    private var mOnClickListener: ButtonClickListener? = null
    private var mShowCloseImg = false
    private var mCancelable = true
    private var mCancelableTouchOutside = true
    private var mBottomText = ""
    /**
     * NO_GRAVITY means no gravity was chosen, which lets setSmallTextView center single-line
     * content.
     */
    private var mContentGravity = Gravity.NO_GRAVITY

    override fun initDataAndView() {

    }

    override fun inflateRootView(): View? {
        // The binding is inflated only once, so repeated calls return the same root view.
        if (mBinding == null) mBinding = EchoDialogCustomTextHintBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override val layoutId: Int
        get() = LayoutIds.echo_dialog_custom_text_hint

    /**
     * The title and bottom text are not reset here; later steps only ever make them visible.
     */
    override fun setUiBeforShow() {
        mBinding?.contentText?.visibility = View.GONE
        mBinding?.singleButton?.visibility = View.GONE
        mBinding?.negativeButton?.visibility = View.GONE
        mBinding?.positiveButton?.visibility = View.GONE
        mBinding?.closeButton?.visibility = View.GONE
    }

    override fun show() {
        super.show()
        setView()
        // Only a false value is passed to the dialog; when true, the dialog keeps its own setting.
        if (!mCancelable) {
            setCancelable(mCancelable)
        }
        if (!mCancelableTouchOutside) {
            setCanceledOnTouchOutside(mCancelableTouchOutside)
        }
    }

    private fun setView() {
        // Resetting runs first so that the steps after it decide alone what becomes visible again.
        setUiBeforShow()
        setTitleView()
        setSmallTextView()
        setButtonView()
        mBinding?.closeButton?.visibility = if (mShowCloseImg) View.VISIBLE else View.GONE
        // The close icon reports a negative click, the same callback as the negative button.
        mBinding?.closeButton?.setOnClickListener {
            mOnClickListener?.onNegativeClick(this)
            if (!mIsCustomDismiss) {
                dismiss()
            }
        }
    }

    /*
    * 设置按钮的UI
    * */
    private fun setButtonView() {
        if (mIsNoButton) return
        // A non-empty single-button text wins over the pair. For example, with "OK" set, only
        // singleButton is shown and the positive and negative buttons stay hidden.
        if (!TextUtils.isEmpty(mSingleBtText)) {
            mBinding?.singleButton?.text = mSingleBtText
            mBinding?.singleButton?.visibility = View.VISIBLE
            mBinding?.singleButton?.setOnClickListener {
                mOnClickListener?.onPositiveClick(this)
                if (!mIsCustomDismiss) {
                    dismiss()
                }
            }
        } else {
            mBinding?.positiveButton?.visibility = View.VISIBLE
            mBinding?.negativeButton?.visibility = View.VISIBLE
            // An empty label leaves the button with its layout text instead of blanking it.
            if (!TextUtils.isEmpty(mNegativeText)) {
                mBinding?.negativeButton?.text = mNegativeText
            }
            mBinding?.negativeButton?.setOnClickListener {
                mOnClickListener?.onNegativeClick(this)
                if (!mIsCustomDismiss) {
                    dismiss()
                }
            }
            if (!TextUtils.isEmpty(mPositiveText)) {
                mBinding?.positiveButton?.text = mPositiveText
            }
            mBinding?.positiveButton?.setOnClickListener {
                mOnClickListener?.onPositiveClick(this)
                if (!mIsCustomDismiss) {
                    dismiss()
                }
            }
        }
        // The bottom text is shown whenever it is non-empty, in both the single-button and
        // two-button cases.
        if (!TextUtils.isEmpty(mBottomText)) {
            mBinding?.bottomText?.text = mBottomText
            mBinding?.bottomText?.visibility = View.VISIBLE
            mBinding?.bottomText?.setOnClickListener {
                // Only listeners extending OnClickListenerImpl receive onBottomClick; any other
                // listener only gets the dismissal.
                if (mOnClickListener is OnClickListenerImpl) {
                    (mOnClickListener as OnClickListenerImpl).onBottomClick(this)
                }
                if (!mIsCustomDismiss) {
                    dismiss()
                }
            }
        }
    }

    /*
    * 设置小副标题的UI
    * */
    private fun setSmallTextView() {
        if (mIsNoButton) {
            // The no-button style adds 36dp of bottom padding, converted to pixels, under the
            // content.
            mBinding?.contentContainer?.setPadding(0, 0, 0, DensityUtil.dp2px(36f))
        }

        if (!TextUtils.isEmpty(mContentText)) {
            mBinding?.contentText?.text = mContentText
            mBinding?.contentText?.visibility = View.VISIBLE
        }

        //未指定对齐方式时，单行显示居中
        mBinding?.contentText?.post {
            if (mContentGravity != Gravity.NO_GRAVITY) {
                mBinding?.contentText?.gravity = mContentGravity
            } else if (mBinding?.contentText?.lineCount == 1 && mContentGravity == Gravity.NO_GRAVITY) {
                mBinding?.contentText?.gravity = Gravity.CENTER
            }

        }

    }

    /*
    * 设置标题的UI
    * */
    private fun setTitleView() {
        if (!TextUtils.isEmpty(mTitleText)) {
            mBinding?.titleText?.text = mTitleText
            mBinding?.titleText?.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(mContentText)) {
                // The title is drawn bold only when content text is also present.
                mBinding?.titleText?.paint?.isFakeBoldText = true
            }
        }
    }

    /**
     * All callbacks are empty, so subclasses override only the ones they need.
     */
    open class OnClickListenerImpl : ButtonClickListener {
        override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {

        }

        override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {

        }

        open fun onBottomClick(customTextHintDialog: CustomTextHintDialog) {

        }
    }

    /**
     * Like the other setters, this only stores the value and returns the dialog for chaining; it
     * takes effect on the next show.
     */
    fun setBottomText(text: String): CustomTextHintDialog {
        mBottomText = text
        return this
    }

    /*
    * 设置点击dialog外部是否消失
    * */
    fun setCancelabelTouchOutside(cancelableTouchOutside: Boolean): CustomTextHintDialog {
        mCancelableTouchOutside = cancelableTouchOutside;
        return this
    }

    /**
     * 设置关闭按钮是否显示
     * */
    fun setCloseBtnVisibility(isShowCloseIcon: Boolean): CustomTextHintDialog {
        mShowCloseImg = isShowCloseIcon
        return this
    }

    /**
     * 设置内容的对齐样式
     * */
    fun setContentGravity(gravity: Int): CustomTextHintDialog {
        // Passing NO_GRAVITY turns automatic single-line centering back on.
        mContentGravity = gravity
        return this
    }

    /**
     * set dialog content
     */
    fun setContentText(contentText: String): CustomTextHintDialog {
        this.mContentText = contentText
        return this
    }

    fun setIsCancelable(cancelable: Boolean): CustomTextHintDialog {
        this.mCancelable = cancelable
        return this
    }

    /**
     * set is custom dialog dismissed by yourself
     */
    fun setIsCustomDismiss(isCustomDismiss: Boolean): CustomTextHintDialog {
        this.mIsCustomDismiss = isCustomDismiss
        return this
    }

    /**
     * 设置没有按钮样式
     */
    fun setIsNoButton(isNoButton: Boolean): CustomTextHintDialog {
        this.mIsNoButton = isNoButton
        return this
    }

    /**
     * set negative button content
     */
    fun setNegativeText(negativeText: String): CustomTextHintDialog {
        this.mNegativeText = negativeText
        return this
    }

    /**
     * set button click listeners
     */
    fun setOnClickListener(onClickListener: ButtonClickListener): CustomTextHintDialog {
        this.mOnClickListener = onClickListener
        return this
    }

    /**
     * set positive button content
     */
    fun setPositiveText(positiveText: String): CustomTextHintDialog {
        this.mPositiveText = positiveText
        return this
    }

    /**
     * set single Button Text
     */
    fun setSingleBtText(singleBtText: String): CustomTextHintDialog {
        this.mSingleBtText = singleBtText
        return this
    }

    /**
     * set dialog title
     */
    fun setTitleText(titleText: String): CustomTextHintDialog {
        this.mTitleText = titleText
        return this
    }

    /**
     * 获取正面按钮
     */
    fun getPositiveButton(): StateButton? {
        // Returns null until the binding has been inflated.
        return mBinding?.positiveButton
    }

    /**
     * Returns the stored text, which defaults to the localized cancel string, not the button's
     * current label.
     */
    fun getNegativeText(): String? {
        return mNegativeText
    }

    interface ButtonClickListener {
        /**
         * when click negative button or close button,how to do
         */
        fun onNegativeClick(customTextHintDialog: CustomTextHintDialog)

        /**
         * when click positive button or single button,how to do
         */
        fun onPositiveClick(customTextHintDialog: CustomTextHintDialog)
    }

}
