/*
 * Builds a centered room dialog, 288dp wide, whose texts, colors, background and button layout
 * come from chained setters. Each setter only stores a field. onCreateView inflates the binding
 * once, and initView copies the stored values into the views, keeping the layout defaults wherever
 * a value is null or empty. The dialog shows either two buttons, actionButton and confirmButton,
 * bound to the left and right callbacks, or, when a single text is set, only cancelButton bound to
 * the single callback. Every button dismisses the dialog before its callback runs.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.cydanix.dranolor.dranolor_api.databinding.DranoLorDialogRoomCommonBinding
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.text.isNullish
import app.util5.dpToPx

class DranoLorRoomCommonDialog : BaseDialogFragment() {

    companion object {
        /**
         * The arguments are an empty Bundle; all content lives in fields set afterwards through
         * the setters.
         */
        fun newInstance(): DranoLorRoomCommonDialog {
            val fragment = DranoLorRoomCommonDialog()
            fragment.setArguments(Bundle())
            return fragment
        }
    }

    private var mBinding: DranoLorDialogRoomCommonBinding? = null
    private var mLeftCallback: (() -> Unit)? = null
    private var mRightCallback: (() -> Unit)? = null
    private var mSingleCallback: (() -> Unit)? = null

    private var mContent: String? = null
    private var mSingleText: String? = null
    // 两个按钮时显示
    private var mLeftText: String? = null
    private var mRightText: String? = null


    private var mLeftBgColor: String? = null
    private var mRightBgColor: String? = null
    /**
     * Null or 0 means rightLayout keeps the background from its layout.
     */
    private var mBackgroundResId: Int? = 0
    private var mTitle: String? = null
    private var mTitleColor: String? = null
    /**
     * When non-empty, this replaces mContent in the content view.
     */
    private var mContentSpannableString: SpannableString? = null
    private var mContentColor: String? = null
    private var mLeftTextColor: String? = null
    private var mRightTextColor: String? = null

    /**
     * Setters must be called before the view is created, because initView reads these fields only
     * once, at first inflation.
     */
    fun setLeftListener(callback: (() -> Unit)?): DranoLorRoomCommonDialog {
        mLeftCallback = callback
        return this
    }

    fun setRightListener(callback: (() -> Unit)?): DranoLorRoomCommonDialog {
        mRightCallback = callback
        return this
    }

    fun setSingleListener(callback: (() -> Unit)?): DranoLorRoomCommonDialog {
        mSingleCallback = callback
        return this
    }

    fun setContent(content: String): DranoLorRoomCommonDialog {
        mContent = content
        return this
    }

    fun setSingleText(singleText: String): DranoLorRoomCommonDialog {
        mSingleText = singleText
        return this
    }

    fun setLeftText(leftText: String): DranoLorRoomCommonDialog {
        mLeftText = leftText
        return this
    }

    fun setRightText(rightText: String): DranoLorRoomCommonDialog {
        mRightText = rightText
        return this
    }

    fun setLeftBgColor(color: String): DranoLorRoomCommonDialog {
        mLeftBgColor = color
        return this
    }

    fun setRightBgColor(color: String): DranoLorRoomCommonDialog {
        mRightBgColor = color
        return this
    }

    fun setBackground(resId: Int): DranoLorRoomCommonDialog {
        mBackgroundResId = resId
        return this
    }


    fun setSpannableStringContent(content: SpannableString): DranoLorRoomCommonDialog {
        mContentSpannableString = content
        return this
    }

    fun setTitle(title: String): DranoLorRoomCommonDialog {
        mTitle = title
        return this
    }

    /**
     * This and the other text-color setters pass their string to Color.parseColor, so the value
     * must be a form it accepts, such as "#RRGGBB", or initView throws.
     */
    fun setTitleColor(color: String): DranoLorRoomCommonDialog {
       mTitleColor = color
        return this
    }

    fun setContentColor(color: String): DranoLorRoomCommonDialog {
        mContentColor = color
        return this
    }

    fun setLeftTextColor(color: String): DranoLorRoomCommonDialog {
        mLeftTextColor = color
        return this
    }

    fun setRightTextColor(color: String): DranoLorRoomCommonDialog {
        mRightTextColor = color
        return this
    }





    private fun initView() {
        val binding = mBinding ?: return
        // messageText shows the title and is hidden when the title is null or empty.
        if (mTitle.isNullish()) {
            binding.messageText.visibility = View.GONE
        } else {
            binding.messageText.visibility = View.VISIBLE
        }
        binding.messageText.text = mTitle

        (binding.titleText.layoutParams as? LinearLayout.LayoutParams)?.topMargin = (if (mTitle.isNullish()) 24 else 12).dpToPx()
        // titleText holds the content and stays visible if either the plain string or a non-empty
        // spannable is set.
        if (mContent.isNullish() && (mContentSpannableString == null || mContentSpannableString?.length == 0)) {
            binding.titleText.visibility = View.GONE
        } else {
            binding.titleText.visibility = View.VISIBLE
        }

        if(!mContent.isNullish()){
            binding.titleText.text = mContent
        }

        // This runs after the plain string, so a non-empty spannable wins when both are given:
        // content "a" plus spannable "bc" shows "bc".
        if(mContentSpannableString != null && mContentSpannableString?.length != 0){
            binding.titleText.text = mContentSpannableString
        }


        // Empty branches here and below keep whatever text, color or background the layout
        // defines.
        if (mLeftText.isNullish()) {
        } else {
            binding.actionButton.text = mLeftText
        }

        if (mRightText.isNullish()) {
        } else {
            binding.confirmButton.text = mRightText
        }

        if (mLeftTextColor.isNullish()) {
        } else {
            binding.actionButton.setTextColor(Color.parseColor(mLeftTextColor))
        }

        if (mTitleColor.isNullish()) {
        } else {
            binding.messageText.setTextColor(Color.parseColor(mTitleColor))
        }

        if (mContentColor.isNullish()) {
        } else {
            binding.titleText.setTextColor(Color.parseColor(mContentColor))
        }

        if (mRightTextColor.isNullish()) {
        } else {
            binding.confirmButton.setTextColor(Color.parseColor(mRightTextColor))
        }

        if (mBackgroundResId == null || mBackgroundResId == 0) {
        } else {
            // The cast is reached only after the null and zero checks above.
            binding.rightLayout.setBackgroundResource(mBackgroundResId as Int)
        }

        // A single text switches to one-button mode: leftLayout and both paired buttons are
        // hidden, and cancelButton shows the text, whatever left or right text was set earlier.
        if (mSingleText.isNullish()){
        }else{
            binding.leftLayout.visibility = View.GONE
            binding.cancelButton.visibility = View.VISIBLE
            binding.actionButton.visibility = View.GONE
            binding.confirmButton.visibility = View.GONE
            binding.cancelButton.text = mSingleText
        }
    }


    private fun initListener() {
        val binding = mBinding ?: return
        // All three buttons get listeners; the ones hidden as GONE cannot be tapped.
        binding.actionButton.setOnClickListener {
            dismissAllowingStateLoss()
            mLeftCallback?.invoke()
        }

        binding.confirmButton.setOnClickListener {
            dismissAllowingStateLoss()
            mRightCallback?.invoke()
        }

        binding.cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
            mSingleCallback?.invoke()
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DranoLorDialogRoomCommonBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        // The returned root is rightLayout, the same view that setBackground styles.
        return mBinding?.rightLayout
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val layoutParams = attributes
            layoutParams?.gravity = Gravity.CENTER
            setBackgroundDrawable(null)
            decorView.setPadding(0, 0, 0, 0)
            // The width is fixed at 288dp, and the height wraps the content.
            setLayout(288.dpToPx(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog?.setCanceledOnTouchOutside(false)
    }
}
