/*
 * Lets the current member edit their pledge text. The field is prefilled from the member's
 * love.pledge, a TextWatcher keeps it within MAX_LINES visual lines and updates a counter, and the
 * save button sends a single "pledge" entry to EditInfoViewModel.submitInfo. Results come back
 * through the view model's LiveData, where success or a non-nullish error shows a toast and pops
 * to the navigation root. onCreateView has to set up the binding and view model before initView
 * and addResultObserver, which reach them only through null-safe calls.
 */
package com.cydanix.member.edit.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import app.auth5.AuthManager
import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import res.StringRes2
import app.text.isNullish
import com.cydanix.member.edit.databinding.FragmentEditProfileBinding
import com.cydanix.member.edit.viewmodel.EditInfoViewModel
import com.alrivio.core.uikit.containers.BaseFragment

class EditProfileFragment : BaseFragment() {

    private var mBinding: FragmentEditProfileBinding? = null
    private var mViewModel: EditInfoViewModel? = null

    private fun addResultObserver() {
        mViewModel?.responseLiveData?.observe(viewLifecycleOwner) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.saveSuccessTip).toString())
            NavigationManager.popToRoot()
        }
        mViewModel?.errorLiveData?.observeSticky(false, viewLifecycleOwner) {
            if (!it.isNullish) {
                ToastUtils.showTextToast(it)
                NavigationManager.popToRoot()
            }
        }
    }

    private fun initView() {
        val member = AuthManager.memberManager.member
        mBinding?.pledgeInput?.setText(member?.love?.pledge ?:"")
        // The count is read from the field after setText, so it matches what the field holds. It
        // is set here because the watcher is not attached yet.
        mBinding?.countText?.text = "${mBinding?.pledgeInput?.text?.length ?: 0}/$MAX_COUNT"
        mBinding?.pledgeInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Too many lines: drop the character before the cursor, or the last one
                if ((mBinding?.pledgeInput?.lineCount ?: 0) > MAX_LINES) {
                    val txtContent = s.toString()
                    // The selection decides which single character is dropped to get back under
                    // the line limit.
                    val selStart = mBinding?.pledgeInput?.selectionStart ?: 0
                    val selEnd = mBinding?.pledgeInput?.selectionEnd ?: 0
                    var text: String
                    // Only a collapsed caret with at least one character on each side removes the
                    // character before it, e.g. "abcdef" with the caret at 3 becomes "abdef". A
                    // selected range, or a caret at 0 or at the end, falls through to removing the
                    // last character.
                    if (selStart == selEnd && selStart < txtContent.length && selStart >= 1) {
                        var frontStr = txtContent.substring(0, selStart - 1)
                        var behindStr = txtContent.substring(selStart)
                        text = frontStr + behindStr
                    } else {
                        text = txtContent.substring(0, (s?.length ?: 0) - 1)
                    }
                    // setText runs this watcher again on the shorter text, so the line check
                    // repeats against it. The caret is then put at the end rather than kept at the
                    // edit point.
                    mBinding?.pledgeInput?.setText(text)
                    mBinding?.pledgeInput?.setSelection(mBinding?.pledgeInput?.text?.length ?: 0)
                }
                // The counter shows characters against MAX_COUNT, but no shown code trims the text
                // to that count.
                mBinding?.countText?.text =
                    "${mBinding?.pledgeInput?.text?.length ?: 0}/$MAX_COUNT"
            }
        })
        mBinding?.backButton?.setOnClickListener {
            // The soft keyboard is hidden first, using the input's window token, so it does not
            // stay open after leaving the screen.
            val imm =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(mBinding?.pledgeInput?.applicationWindowToken, 0)
            NavigationManager.popToRoot()
        }
        mBinding?.saveButton?.setOnClickListener {
            // The pledge is only trimmed, so an empty string is sent as it is, with no empty check
            // as on the nickname screen.
            mViewModel?.submitInfo(
                mapOf(
                    "pledge" to mBinding?.pledgeInput?.text.toString().trim()
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = FragmentEditProfileBinding.inflate(inflater, container, false)
        }
        // Unlike the binding, this is fetched on every call, and ViewModelProvider(this) returns
        // the same instance from this fragment's store.
        mViewModel = ViewModelProvider(this).get(EditInfoViewModel::class.java)
        initView()
        addResultObserver()
        return mBinding?.root
    }

    companion object {
        /**
         * Upper bound on the input's visual line count, enforced in afterTextChanged.
         */
        const val MAX_LINES = 5
        /**
         * In the shown code this is used only as the counter's denominator.
         */
        const val MAX_COUNT = 70
        fun create(): EditProfileFragment {
            return EditProfileFragment()
        }
    }
}
