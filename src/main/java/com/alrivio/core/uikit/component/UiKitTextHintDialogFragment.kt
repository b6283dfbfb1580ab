/*
 * Shows a full-width text hint dialog with an optional title, one or two content texts, a close
 * icon, and no buttons, one button or a positive/negative pair. The chained setters only store
 * values in fields. initView reads those fields once, when onCreateView first inflates the
 * binding, so configuration has to happen before the view is created. Button and close clicks
 * normally go through exit, which dismisses and then runs the exit callback, before the button's
 * own callback runs. Back presses and dialog cancellation also reach the exit callback.
 */
package com.alrivio.core.uikit.component

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import app.text.isNullish
import app.uikit.StringResources
import app.locale2.LocaleManager
import app.util5.dpToPx
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.databinding.UikitFragmentTextHintBinding

class UiKitTextHintDialogFragment : BaseDialogFragment() {

    private var _binding: UikitFragmentTextHintBinding? = null
    /**
     * Throws if read while _binding is null, so it is only used from initView and its helpers,
     * which run after inflation.
     */
    private val binding get() = _binding!!

    private var mIsCustomDismiss = false    //自定义dismiss动作，点击按钮后不会自动dismiss dialog

    var mPositivBgResId = 0
    var mNegativeBgResId = 0
    private var mIsNoButton = false

    private var mContentText = ""
    private var mContentText2 = ""
    private var mTitleText = ""
    private var mBottomText = ""
    private var mSingleBtText = ""
    private var mPositiveText = LocaleManager.getString2(StringResources.positiveButtonLabel)
    private var mNegativeText = LocaleManager.getString2(StringResources.negativeButtonLabel)

    /**
     * Null keeps the text color from the layout.
     */
    private var mPositiveTxtColor: Int? = null
    private var mNegativeTxtColor: Int? = null

    private var mCancelable = true
    private var mCancelableTouchOutside = true

    private var mShowCloseImg: Boolean = false

    private var mContentGravity = 0

    private var mCustomCloseImgRes = 0

    private var mCustomCloseImgSize = dpToPx(24)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation and initView run only on the first call, so a later call returns the same root
        // without applying setters again.
        if (_binding == null) {
            _binding = UikitFragmentTextHintBinding.inflate(inflater, container, false)
            initView()
        }
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A back press exits only when mCancelable is true; otherwise this handler does nothing.
        setOnBackListener {
            if (mCancelable) {
                exit(true)
            }
        }
    }

    /**
     * Declared as a fun interface so Kotlin callers can pass a lambda, e.g.
     * setPositiveButton("OK") { ... }.
     */
    fun interface ActionCallback {
        fun perform()
    }

    private var mOnPositiveClickAction: ActionCallback? = null

    private var mOnNegativeClickAction: ActionCallback? = null

    private var mOnBottomTextClickAction: ActionCallback? = null

    private var mOnSingleClickAction: ActionCallback? = null

    private var mOnExitAction: ActionCallback? = null
    fun setOnExitAction(action: ActionCallback?) {
        mOnExitAction = action
    }

    /**
     * dismissAllowingStateLoss does not throw when the host's state is already saved; the exit
     * callback runs after dismissal is requested.
     */
    private fun exit(isCancel: Boolean = false){
        dismissAllowingStateLoss()
        mOnExitAction?.perform()
    }

    private fun initView(){
        // Everything starts hidden, and the helpers below show only the pieces whose fields are
        // filled.
        binding.tvContent.visibility = View.GONE
        binding.btnSingle.visibility = View.GONE
        binding.btnNegative.visibility = View.GONE
        binding.btnPositive.visibility = View.GONE
        binding.ivClose.visibility = View.GONE
        binding.buttonDivider.visibility = View.GONE
        binding.buttonSeparator.visibility = View.GONE
        if(mNegativeBgResId!=0){
            binding.btnNegative.setBackgroundResource(mNegativeBgResId)
        }
        if(mPositivBgResId!=0){
            binding.btnPositive.setBackgroundResource(mPositivBgResId)
        }
        // A lone title becomes body text: setTitle("Saved") with no content hides tvTitle and
        // shows "Saved" in tvContent with a 24dp top margin.
        if(!isNullish(mTitleText)&&isNullish(mContentText)){
            mContentText = mTitleText
            mTitleText = ""
        }
        setTitleView()
        setSmallTextView()
        setButtonView()
        binding.ivClose.visibility = if (mShowCloseImg) View.VISIBLE else View.GONE
        if(mCustomCloseImgRes!=0){
            binding.ivClose.setImageResource(mCustomCloseImgRes)
        }
        binding.ivClose.layoutParams?.run {
            this.height = mCustomCloseImgSize
            this.width = mCustomCloseImgSize
        }
        // With custom dismiss the dialog stays open and only the exit callback runs.
        binding.ivClose.setOnClickListener {
            if (!mIsCustomDismiss) {
                exit(true)
            } else {
                mOnExitAction?.perform()
            }
        }
        // Cancelling the dialog, for example by an outside touch when that is allowed, also runs
        // the exit callback.
        dialog?.setOnCancelListener {
            mOnExitAction?.perform()
        }
        dialog?.setCanceledOnTouchOutside(mCancelableTouchOutside)
    }

    private fun setButtonView(){
        // In no-button mode every button and divider stays hidden, as initView left them.
        if(mIsNoButton){
            return
        }
        // A non-empty single-button label takes precedence over the positive/negative pair.
        if(!isNullish(mSingleBtText)) {
            binding.btnSingle.setText(mSingleBtText)
            binding.btnSingle.visibility = View.VISIBLE
            binding.buttonDivider.visibility = View.GONE
            binding.buttonSeparator.visibility = View.GONE
            binding.btnSingle.setOnClickListener {
                // The dialog is dismissed before the button's own action runs.
                if (!mIsCustomDismiss) {
                    exit()
                }
                mOnSingleClickAction?.perform()
            }
        }else{
            binding.btnPositive.visibility = View.VISIBLE
            binding.btnNegative.visibility = View.VISIBLE
            binding.buttonDivider.visibility = View.VISIBLE
            binding.buttonSeparator.visibility = View.VISIBLE
            mPositiveTxtColor?.let {
                binding.btnPositive.setTextColor(it)
            }
            mNegativeTxtColor?.let {
                binding.btnNegative.setTextColor(it)
            }
            // An empty label keeps the layout's text instead of blanking the button.
            if(!isNullish(mNegativeText)) {
                binding.btnNegative.setText(mNegativeText)
            }
            binding.btnNegative.setOnClickListener {
                if (!mIsCustomDismiss) {
                    exit()
                }
                mOnNegativeClickAction?.perform()
            }
            if(!isNullish(mPositiveText)) {
                binding.btnPositive.setText(mPositiveText)
            }
            binding.btnPositive.setOnClickListener {
                if (!mIsCustomDismiss) {
                    exit()
                }
                mOnPositiveClickAction?.perform()
            }
        }
    }

    private fun setSmallTextView(){
        if (mIsNoButton){   //无按钮时内容距离底部有间距
            binding.layoutContent.setPadding(0, 0, 0, dpToPx(36))
        }
        (binding.tvContent.layoutParams as? ConstraintLayout.LayoutParams)?.run {
            // The content's top margin is 24dp when there is no title and 12dp when a title is
            // shown.
            topMargin = if (isNullish(mTitleText)) dpToPx(24) else dpToPx(12)
        }
        if (!isNullish(mContentText)) {
            binding.tvContent.text = mContentText
            binding.tvContent.visibility = View.VISIBLE
        }
        if (!isNullish(mContentText2)) {
            binding.tvContent2.text = mContentText2
            binding.tvContent2.visibility = View.VISIBLE
        }

        // Posted so that lineCount reflects the laid-out text. An explicit gravity always wins;
        // otherwise one-line text is centered and longer text keeps the layout's gravity.
        binding.tvContent.post {
            if (mContentGravity != 0) {
                binding.tvContent.gravity = mContentGravity
            } else if (binding.tvContent.lineCount == 1 && mContentGravity == 0) {
                binding.tvContent.gravity = Gravity.CENTER
            }
        }
    }

    private fun setTitleView(){
        if(!isNullish(mTitleText)) {
            binding.tvTitle.text = mTitleText
            binding.tvTitle.visibility = View.VISIBLE
        }else{
            binding.tvTitle.visibility = View.GONE
        }
    }

    /**
     * Each setter stores its value and returns this for chaining. Values only take effect if set
     * before onCreateView runs initView.
     */
    fun setIsNoButton(isNoButton: Boolean): UiKitTextHintDialogFragment {
        mIsNoButton = isNoButton
        return this
    }

    fun setTitle(title: String): UiKitTextHintDialogFragment {
        mTitleText = title
        return this
    }

    fun setContent(content: String): UiKitTextHintDialogFragment {
        mContentText = content
        return this
    }

    fun setContent2(message2: String): UiKitTextHintDialogFragment {
        mContentText2 = message2
        return this
    }

    fun setContentGravity(gravity: Int): UiKitTextHintDialogFragment {
        mContentGravity = gravity
        return this
    }


    /**
     * Any non-empty text switches the dialog to single-button mode.
     */
    fun setSingleButton(singleBtText: String, action: ActionCallback? = null): UiKitTextHintDialogFragment {
        mSingleBtText = singleBtText
        mOnSingleClickAction = action
        return this
    }

    fun setPositiveButton(positiveText: String, action: ActionCallback? = null): UiKitTextHintDialogFragment {
        mPositiveText = positiveText
        mOnPositiveClickAction = action
        return this
    }

    fun setNegativeButton(negativeText: String, action: ActionCallback? = null): UiKitTextHintDialogFragment {
        mNegativeText = negativeText
        mOnNegativeClickAction = action
        return this
    }

    fun setPositiveBgResId(resId: Int): UiKitTextHintDialogFragment {
        mPositivBgResId = resId
        return this
    }

    fun setNegativeBgResId(resId: Int): UiKitTextHintDialogFragment {
        mNegativeBgResId = resId
        return this
    }

    fun setPositiveBtnTextColor(@ColorInt colorInt: Int?): UiKitTextHintDialogFragment {
        mPositiveTxtColor = colorInt
        return this
    }

    fun setNegativeBtnTextColor(@ColorInt colorInt: Int?): UiKitTextHintDialogFragment {
        mNegativeTxtColor = colorInt
        return this
    }

    fun setCloseBtnVisibility(isShowCloseIcon: Boolean): UiKitTextHintDialogFragment{
        mShowCloseImg = isShowCloseIcon
        return this
    }

    fun setCloseBtnRes(res: Int): UiKitTextHintDialogFragment{
        mCustomCloseImgRes = res
        return this
    }

    /**
     * The size is in pixels and becomes both the width and height of the close icon, e.g.
     * dpToPx(32).
     */
    fun setCloseBtnSize(size: Int): UiKitTextHintDialogFragment{
        mCustomCloseImgSize = size
        return this
    }

    /**
     * This only affects the back handler; button clicks still dismiss, and outside-touch
     * cancelling is set by setCancelOnClickOutside.
     */
    fun setCancellable(cancelable: Boolean): UiKitTextHintDialogFragment {
        mCancelable = cancelable
        return this
    }

    fun setCancelOnClickOutside(cancelableTouchOutside: Boolean): UiKitTextHintDialogFragment {
        mCancelableTouchOutside = cancelableTouchOutside
        return this
    }


}
