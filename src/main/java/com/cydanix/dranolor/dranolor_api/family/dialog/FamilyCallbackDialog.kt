/*
 * Shows a centered dialog that the user cannot cancel, with a text field capped at a set length, a
 * live length counter, and confirm and cancel buttons. Callers set the cap, the starting text or
 * hint, and the confirm callback through the setters before the view is created, because initView
 * reads them when it wires the view. Confirm passes non-empty text to the callback and then
 * dismisses, while empty text only shows a toast. Both dismiss paths hide the soft keyboard first.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.FamilyDialogCallbackBinding
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.common2.AppState
import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.log2.LogFacade

class FamilyCallbackDialog: BaseDialogFragment() {

    private val TAG = FamilyCallbackDialog::class.java.simpleName

    /**
     * Kept across onCreateView calls so the layout is inflated and wired only once per dialog
     * instance.
     */
    private var mBinding: FamilyDialogCallbackBinding? = null

    private var mPositiveAction: ((String) -> Unit)? = null

    private var defaultText: String? = null

    private var defaultHintText: String? = null

    /**
     * Character cap; the counter shows the length against it, and afterTextChanged trims longer
     * input to this many characters.
     */
    private var maxEditNum = 20

    private var inputMethodManager:InputMethodManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched once while the fragment has a context; it stays null when there is no context or
        // the service is not an InputMethodManager.
        val systemService = context?.getSystemService(Context.INPUT_METHOD_SERVICE)
        inputMethodManager = systemService as? InputMethodManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reusing the existing binding keeps listeners from being added twice when the view is
        // created again.
        if (mBinding == null) {
            mBinding = FamilyDialogCallbackBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window exists by then; the dialog spans the full width
        // and wraps its height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    fun initView() {
        // Back and outside taps do not close the dialog; only the two buttons do.
        isCancelable = false
        mBinding?.apply {
            etInput.setMaxEms(maxEditNum)
            // Preset text takes priority over the hint, which is set only when no text is given.
            if (!TextUtils.isEmpty(defaultText)) {
                etInput.setText(defaultText)
            } else if (!TextUtils.isEmpty(defaultHintText)) {
                etInput.setHint(defaultHintText)
            }
            etInput.let {
                val num = it.text?.length ?: 0
                it.setSelection(num)
            }
            tvCount.let {
                // Counter format is length/cap, e.g. 5 characters with a cap of 20 shows 5/20.
                it.text = "${mBinding?.etInput?.text?.length ?: 0}/${maxEditNum}"
            }
            etInput.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Over-long input, e.g. 23 characters with a cap of 20, is cut to its first
                    // 20. That change fires this listener again, and that pass, now within the
                    // cap, updates the counter.
                    if ((s?.length ?: 0) > maxEditNum) {
                        mBinding?.etInput?.text = s?.delete(maxEditNum, s.length)
                    } else {
                        mBinding?.tvCount?.text = "${s?.length ?: 0}/${maxEditNum}"
                    }
                    // Keeps the cursor at the end after every change, including after trimming.
                    mBinding?.etInput?.let {
                        val num = it.text?.length ?: 0
                        it.setSelection(num)
                    }
                }
            })
            btnConfirm.setOnClickListener {
                val text = mBinding?.etInput?.text?.toString()
                if (text.isNullOrEmpty()) {
                    ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.empty_input_tip))
                } else {
                    mPositiveAction?.invoke(text)
                    dismissAllowingStateLoss()
                }
            }
            btnCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Both dismiss overrides hide the keyboard before the fragment is removed, while the field is
     * still attached, because hideSoftInput uses its window token.
     */
    override fun dismiss() {
        LogFacade.info(TAG, "dismiss")
        hideSoftInput()
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        LogFacade.info(TAG, "dismissAllowingStateLoss")
        hideSoftInput()
        super.dismissAllowingStateLoss()
    }

    private fun hideSoftInput() {
        // Makes the field unfocusable and clears its focus so it is no longer the input target
        // before the keyboard is hidden.
        mBinding?.etInput?.isFocusable = false
        mBinding?.etInput?.isFocusableInTouchMode = false
        mBinding?.etInput?.clearFocus()
        // The three tokens are only logged; the hide call uses the field's own token.
        val token1 =
            AppState.topActivity?.window?.peekDecorView()?.windowToken
        val token2 = mBinding?.etInput?.windowToken
        val token3 = dialog?.window?.peekDecorView()?.windowToken
        LogFacade.info(
            TAG,
            "hideSoftInput:: token1:$token1,token2:$token2,token3:$token3"
        )
        // Does nothing if no input manager was obtained in onCreate.
        inputMethodManager?.hideSoftInputFromWindow(mBinding?.etInput?.windowToken, 0)
    }

    /**
     * Trimming and the counter read the new cap on the next change, but the starting counter text
     * and setMaxEms keep the value held when initView ran.
     */
    fun setMaxEditNum(n: Int) {
        this.maxEditNum = n
    }

    fun setDefaultText(s: String) {
        this.defaultText = s
    }

    fun setDefaultHintText(s: String) {
        this.defaultHintText = s
    }

    fun setPositiveAction(action: (String) -> Unit) {
        this.mPositiveAction = action
    }

}
