/*
 * Shows a text-input dialog that starts with oldContent, caps input at maxLength characters and
 * reports the text through inputCallback. onCreateView sets up the binding once and wires the
 * listeners. onStart makes the transparent window full width and attaches a keyboard height
 * listener. onViewCreated focuses the field and asks for the soft keyboard after a short delay.
 * The dialog closes on a back press, a tap on the backdrop, the send button, or the keyboard being
 * hidden.
 */
package com.alrivio.core.uikit.dialog

import app.util5.KeyboardUtils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.DialogFragment

import com.alrivio.core.uikit.databinding.UikitBaseInputDialogBinding

import ui.keyboard.KeyboardHeightProvider

/**
 * @className UikitBaseInputDialog
 * @description 输入框Dialog
 */
class UikitBaseInputDialog(var oldContent: String?, var maxLength: Int, var inputCallback: (String) -> Unit): DialogFragment() {
    private var mSoftKeyboardListener: KeyboardHeightProvider? = null
    private var mBinding: UikitBaseInputDialogBinding? = null

    private fun initListener() {
        mBinding?.vEtInput?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // This fires after every edit, so the callback sees each intermediate text, not
                // only the final one.
                inputCallback("$p0")
            }

        })
        mBinding?.vBgTrans?.setOnClickListener {
            KeyboardUtils.hideKeyboard(mBinding?.vEtInput)
            dismissAllowingStateLoss()
        }
        mBinding?.vBtnSend?.setOnClickListener {
            // Send reports the current text once more before closing, so the callback always gets
            // the final text even when no edit has happened.
            inputCallback("${mBinding?.vEtInput?.text}")
            KeyboardUtils.hideKeyboard(mBinding?.vEtInput)
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A custom Dialog makes a back press dismiss with state loss allowed, and clears the
        // window background as soon as the dialog is created.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                dismissAllowingStateLoss()
            }

            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = UikitBaseInputDialogBinding.inflate(inflater, container, false)
            // The filter, text and cursor are set only on first inflation. The filter is set
            // before setText, so an oldContent longer than maxLength is cut: 30 characters with
            // maxLength 20 keep the first 20. The cursor then sits at the end, or at 0 when the
            // field is empty.
            val filter: InputFilter = InputFilter.LengthFilter(maxLength)
            mBinding?.vEtInput?.filters = arrayOf(filter)
            mBinding?.vEtInput?.setText(oldContent)
            mBinding?.vEtInput?.setSelection(mBinding?.vEtInput?.text?.length?: 0)
        }
        initListener()
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mSoftKeyboardListener?.detach()
    }

    override fun onStart() {
        super.onStart()
        // ADJUST_RESIZE lets the window shrink above the keyboard. Zero decor padding plus
        // MATCH_PARENT width make the input span the full width of the screen.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        // A new provider is created on each start, replacing the previous one; the last is closed in onDestroyView.
        mSoftKeyboardListener?.detach()
        mSoftKeyboardListener = KeyboardHeightProvider(requireActivity())
        mSoftKeyboardListener?.attach(object: KeyboardHeightProvider.KeyboardHeightListener {
            override fun onKeyboardShown(height: Int) {
            }

            override fun onKeyboardHidden(height: Int) {
                // Once the provider reports the keyboard hidden, by any means, the dialog closes
                // too.
                dismissAllowingStateLoss()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The 100 ms delay gives the view time to attach to the window before focus and the soft
        // keyboard are requested.
        mBinding?.vEtInput?.postDelayed({
            mBinding?.vEtInput?.requestFocus()
            val inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager?
            inputManager?.showSoftInput(mBinding?.vEtInput, 0)
        }, 100)
    }

}
