/*
 * A dialog fragment for editing one line of text under a character limit, which passes the result
 * to a callback set by the caller. Callers fill in the title, default text or hint, limit and
 * action through the setters before the view is built, because initView reads them once when the
 * binding is first inflated. Each edit trims overflow and refreshes a "count/limit" label.
 * Confirming hands over the text and dismisses, while the keyboard is shown after setup and hidden
 * after dismissal.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.content.DialogInterface

import app.common2.AppState
import app.log2.LogFacade
import app.queue.ThreadUtils

import com.cydanix.dranolor.dranolor_api.databinding.FamilyDialogEditInfoBinding
import com.alrivio.core.uikit.containers.BaseDialogFragment

class FamilyInfoEditDialog : BaseDialogFragment() {
    private var mBinding: com.cydanix.dranolor.dranolor_api.databinding.FamilyDialogEditInfoBinding? = null
    private var mTitle: String? = null
    private var defaultText: String? = null
    private var defaultHintText: String? = null
    private var mPositiveAction: ((a: String?) -> Unit)? = null
    private var inputMethodManager: InputMethodManager? = null
    private val TAG = FamilyInfoEditDialog::class.java.simpleName

    /**
     * Serves as maxEms, as the hard cut in the watcher and as the label's denominator, so 15
     * limits input to 15 characters.
     */
    private var maxEditNum: Int = 15

    fun setTitle(s: String) {
        mTitle = s
    }

    fun setDefaultText(s: String) {
        defaultText = s
    }

    fun setDefaultHintText(s: String) {
        defaultHintText = s
    }

    fun setPositiveAction(action: (a: String?) -> Unit) {
        mPositiveAction = action
    }

    /**
     * maxEms is applied only in initView, but the watcher reads this field on every edit.
     */
    fun setMaxEditNum(num: Int) {
        maxEditNum = num
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast leaves null without a context, and the keyboard calls are then skipped.
        inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept when the view is rebuilt, so initView and its listeners run once per
        // instance.
        if (mBinding == null) {
            mBinding = com.cydanix.dranolor.dranolor_api.databinding.FamilyDialogEditInfoBinding.inflate(inflater, container, false)
            // 宽度固定，高度包裹内容
            initView()
        }

        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun initView() {
        mBinding?.i?.text = mTitle
        mBinding?.e?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding?.c?.maxEms = maxEditNum

        // Default text takes priority, and the hint is set only when no default text is given.
        if (!defaultText.isNullOrEmpty()) {
            mBinding?.c?.setText(defaultText)
        } else if (!defaultHintText.isNullOrEmpty()) {
            mBinding?.c?.hint = defaultHintText
        }
        mBinding?.c?.let {
            it.setSelection(it.text?.length ?: 0)
        }

        // Shared with the watcher, which overwrites it on each edit.
        var length = mBinding?.c?.text?.length ?: 0

        mBinding?.g?.text = "$length/$maxEditNum"

        mBinding?.c?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                length = s?.length ?: 0
                // With limit 15, pasting up to 18 characters runs delete(15, 18). setText then
                // triggers this method again with 15, which refreshes the label.
                if (length > maxEditNum) {
                    mBinding?.c?.setText(s?.delete(maxEditNum, length))
                } else {
                    mBinding?.g?.text = "${length}/$maxEditNum"
                }

                // setText moves the cursor to the start, so it is put back at the end.
                mBinding?.c?.let {
                    it.setSelection(it.text?.length ?: 0)
                }
            }

        })

        mBinding?.d?.setOnClickListener {
            // Clearing fires the watcher, so the label resets to 0 over the limit.
            mBinding?.c?.setText("")

        }
        mBinding?.h?.setOnClickListener {
            // The callback runs before dismissal, while the binding still holds the text.
            mPositiveAction?.invoke(mBinding?.c?.text?.toString())
            dismissAllowingStateLoss()
        }
        //延迟是为了处理键盘管理
        mBinding?.c?.postDelayed(Runnable {
            mBinding?.c?.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                inputMethodManager?.showSoftInput(mBinding?.c, 0)
            }

        }, 100)
    }

    override fun onDismiss(d: DialogInterface) {
        // Focus is dropped first so the field stops requesting input before the keyboard is
        // hidden.
        mBinding?.c?.apply {
            isFocusable = false
            isFocusableInTouchMode = false
            clearFocus()
        }
        // Hide the keyboard 100 ms after focus is cleared. The dialog's window is removed before
        // onDismiss, so the field has no window token; the activity window's token is used.
        ThreadUtils.runOnMainDelayed(100) {
            val token1 = AppState.topActivity?.window?.peekDecorView()?.windowToken
            val token2 = mBinding?.c?.windowToken
            val token3 = dialog?.window?.peekDecorView()?.windowToken
            // All three tokens are logged for comparison, but only token1 is used.
            LogFacade.info(TAG, "onDismiss:: token1:$token1,token2:$token2,token3:$token3")
            inputMethodManager?.hideSoftInputFromWindow(token1, 0)
        }

        super.onDismiss(d)
    }
}
