/*
 * Bottom dialog with up to three text buttons; each button reports its stored text to the listener
 * and then dismisses the dialog. The setters may be called before the dialog is created: they
 * store the text and touch views only once the binding exists, and initView reapplies the stored
 * texts after inflation. Null or empty text hides a button.
 */
package com.alrivio.business.moment.view.comment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.ids.group2.StringRes2
import app.locale2.LocaleManager
import com.alrivio.business.moment.databinding.MomentDialogDeleteCommentBottomBinding
import com.alrivio.core.uikit.component.UiKitBaseDialog

/**
 * 评论删除dialog
 **/
class DeleteCommentBottomDialog(private val mContext: Context, private val mListener: OnTextClickListener?) :
    UiKitBaseDialog(mContext) {
    private var mFirstText: String? = null
    private var mSecondText: String? = null
    private var mThirdText: String?= null

    private var mBinding: MomentDialogDeleteCommentBottomBinding? = null

    override fun getLayoutView(): View? {
        return mBinding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before super.onCreate, so getLayoutView returns a root instead
        // of null from then on.
        mBinding = MomentDialogDeleteCommentBottomBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun initDataAndView() {
        initView()
    }

    override fun setUiBeforShow() {
        this.setLocation(1)
        // Alpha 00 makes the dialog background fully transparent.
        this.setBackgroundColor(Color.parseColor("#00FFFFFF"))
    }

    private fun initView() {
        setFirstText(mFirstText)
        setSecondText(mSecondText)
        setThirdText(mThirdText)
        initListener()
    }

    private fun initListener() {
        mBinding?.tvFirst?.setOnClickListener {
            mListener?.onClick(mFirstText)
            dismiss()
        }
        mBinding?.tvSecond?.setOnClickListener {
            mListener?.onClick(mSecondText)
            dismiss()
        }
        mBinding?.tvThird?.setOnClickListener {
            // The third button passes mThirdText, which stays null when the default label is
            // shown.
            mListener?.onClick(mThirdText)
            dismiss()
        }
    }

    fun interface OnTextClickListener {
        fun onClick(text: String?)
    }

    fun setFirstText(text: String?): DeleteCommentBottomDialog {
        mFirstText = text
        setButtonText(mBinding?.tvFirst, mFirstText)
        return this
    }

    fun setSecondText(text: String?): DeleteCommentBottomDialog {
        mSecondText = text
        setButtonText(mBinding?.tvSecond, mSecondText)
        return this
    }

    fun setThirdText(text: String?): DeleteCommentBottomDialog {
        mThirdText = text
        // Only null falls back to the localized default; an empty string is kept and hides the
        // button.
        setButtonText(mBinding?.tvThird, mThirdText ?: LocaleManager.getString2(StringRes2.delete_comment_default_third))
        return this
    }

    private fun setButtonText(view: TextView?, text: String?) {
        if (TextUtils.isEmpty(text)) {
            view?.text = ""
            view?.visibility = View.GONE
        } else {
            view?.text = text
            view?.visibility = View.VISIBLE
        }
    }
}
