/*
 * Lets the current member edit their nickname. The field is prefilled from AuthManager's current
 * member, a TextWatcher trims over-long input and updates a length counter, and the submit button
 * sends a single "nickname" entry to EditInfoViewModel.submitInfo. onCreateView has to create the
 * binding and view model before calling initView and addResultObserver, because both reach them
 * only through null-safe calls that do nothing when they are missing. Results come back through
 * the view model's LiveData, where success or an error shows a toast and pops the navigation stack
 * to its root.
 */
package com.cydanix.member.edit.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import app.auth5.AuthManager
import app.common2.ToastUtils
import app.common2.TextLimiter
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import res.StringRes2
import app.text.isNullish
import com.cydanix.member.edit.databinding.FragmentEditNicknameBinding
import com.cydanix.member.edit.viewmodel.EditInfoViewModel
import com.alrivio.core.uikit.containers.BaseFragment
import java.util.regex.Pattern

class EditNicknameFragment : BaseFragment() {

    private var mBinding: FragmentEditNicknameBinding? = null
    private var mViewModel: EditInfoViewModel? = null
    /**
     * Compared against the text's character length and shown as the counter's denominator; a value
     * of 0 or less turns off trimming but is still printed in the counter.
     */
    private var maxWordsCount = 30

    /**
     * Both observers are bound to viewLifecycleOwner, so they are dropped when the view is
     * destroyed; an error that isNullish shows nothing and leaves the screen open.
     */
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
    
    /**
     * Runs after every edit. When the text has more characters than maxWordsCount, it is cut at
     * the index TextLimiter.countWordsUpTo returns, written back, and the caret is moved to the
     * end. setText re-enters this method through the same watcher with the shortened text. The
     * counter shows the resulting character count, e.g. "12/30".
     */
    private fun checkCountsAfterTextChanged(editText: EditText?, value: String?) {
        var txtString = value
        val length = txtString?.length ?: 0
        if (maxWordsCount > 0 && length > maxWordsCount) {
            val countLength = TextLimiter.countWordsUpTo(txtString, maxWordsCount)
            txtString = txtString?.substring(0, countLength) ?: ""
            editText?.setText(txtString)
            editText?.setSelection(txtString.length)

        }
        mBinding?.countText?.text = "${txtString?.length ?: 0}/${maxWordsCount}"
    }

    private fun initView() {
        val member = AuthManager.memberManager.member
        mBinding?.nicknameInput?.setText(member?.nickname)
        // The nickname is set before the watcher is attached, so the counter has to be filled in
        // here by hand.
        mBinding?.countText?.text = "${member?.nickname?.length ?: 0}/${maxWordsCount}"
        mBinding?.nicknameInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkCountsAfterTextChanged(mBinding?.nicknameInput, s?.toString())
            }
        })
        mBinding?.backButton?.setOnClickListener {
            NavigationManager.popToRoot()
        }
        mBinding?.submitButton?.setOnClickListener {
            var string: String? =
                mBinding?.nicknameInput?.text.toString().trim()
            // Line breaks are not allowed in a nickname
            string?.let { str ->
                val compile = Pattern.compile("\n")
                // trim only strips breaks at the ends, and this also removes inner ones, e.g.
                // "ab\ncd" becomes "abcd".
                val matcher = compile.matcher(str)
                string = matcher.replaceAll("")
            }
            // This is checked after stripping, so input made only of spaces and line breaks counts
            // as empty and is rejected with a toast.
            if (string.isNullish) {
                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.emptyNicknameTip).toString())
                return@setOnClickListener
            }
            mViewModel?.submitInfo(mapOf("nickname" to string.orEmpty()))
        }
    }

    /**
     * The binding and view model are kept in fields and only created when missing, while initView
     * and addResultObserver run on every call.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = FragmentEditNicknameBinding.inflate(inflater, container, false)
        }
        if (mViewModel == null) {
            mViewModel = ViewModelProvider(this).get(EditInfoViewModel::class.java)
        }
        initView()
        addResultObserver()
        return mBinding?.root
    }

    companion object {
        fun create() = EditNicknameFragment()
    }

}
