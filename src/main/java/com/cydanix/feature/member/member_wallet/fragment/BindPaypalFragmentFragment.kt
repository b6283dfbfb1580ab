/*
 * Lets the user enter and confirm a PayPal account to bind. Router.inject in onCreate may fill
 * bankAccount from the route before any view exists, and initView preloads the field with it. On
 * the first onCreateView the binding and a BindAccountPresenter are created, with this fragment as
 * the BindFinishCallback. A text watcher keeps the visibility of c and the enabled state of g in
 * step with the field. Tapping g shows a confirmation dialog whose positive button calls onSubmit;
 * on a successful onBindFinish a toast is shown and a WithDrawInfoEvent is posted.
 */
package com.cydanix.feature.member.member_wallet.fragment

import app.router2.Router
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.luck.picture.lib.tools.ScreenUtils
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentBindPaypalBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.containers.BaseFragment
import app.common2.AppState
import app.common2.showTextToast
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.text.isNullish
import app.util5.dpToPx
import app.wallet.BankPhoneCallback
import app.wallet.BindFinishCallback
import app.event.EventBusHelper
import member.wallet.presenter.BindAccountPresenter
import strings.StringIds
import app.event.WithDrawInfoEvent
import java.util.regex.Matcher
import java.util.regex.Pattern

class BindPaypalFragmentFragment : BaseFragment(), BindFinishCallback {
    private var mBinding: MemberWalletFragmentBindPaypalBinding? = null
    var bankAccount: String? = null
    /**
     * Created once in onCreateView with this fragment as callback, so results come back through
     * onBindFinish.
     */
    internal var mPresenter: BankPhoneCallback? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because initView reads bankAccount to prefill the field
        // and to decide whether g is enabled.
        Router.inject(this)
        setImmersive(true)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = MemberWalletFragmentBindPaypalBinding.inflate(inflater, container, false)
            mPresenter = BindAccountPresenter(this)
            initView()
        }
        return mBinding?.root
    }
    private fun initView() {
        mBinding?.e?.let {
            context?.let { ctx ->
                val statusHeight = ScreenUtils.getStatusBarHeight(ctx)
                // Top padding equals the status bar height, or 30dp when the reported height is
                // zero or negative.
                it.setPadding(0, if (statusHeight <= 0) 30.dpToPx() else statusHeight, 0, 0)
            }
        }
        mBinding?.e?.setMiddleTitle(LocaleManager.getString2(StringIds.bindPaypalTitle))
            ?.setBottomDivideWithVisibility(View.GONE)
            ?.leftImg
            ?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    NavigationManager.popToRoot()
                }
            })
        mBinding?.e?.middleTxt?.paint?.isFakeBoldText=true
        // Clearing the text fires the watcher, which hides c and re-checks g.
        mBinding?.c?.setOnClickListener {
            mBinding?.b?.setText("")
        }
        mBinding?.b?.setText(bankAccount ?: "")
        // c starts visible only when a prefilled account exists.
        mBinding?.c?.visibility = if (!bankAccount.isNullish()) View.VISIBLE else View.GONE
        // Needed here because the watcher is added later, in initView, so the prefill above fires
        // no callback.
        checkButtonEnabled()
        mBinding?.g?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val bankph = mBinding?.b?.text?.toString()
                // The text is read at tap time, and that captured value is what the confirm button
                // submits even if the field changes while the dialog is open.
                if (!bankph.isNullOrBlank()) {
                    NavigationManager.showDialog(
                        hintDialog {
                            setTitle(LocaleManager.getString2(StringIds.bindConfirmTitle).toString())
                            setHint(LocaleManager.getString2(StringIds.bindConfirmContent).toString())
                            setNegativeButton(LocaleManager.getString2(StringIds.cancel).toString())
                            setPositiveButton(LocaleManager.getString2(StringIds.confirm).toString()) {
                                // The second argument to onSubmit is always passed as an empty
                                // string.
                                mPresenter?.onSubmit(bankph, "")
                            }
                        }
                    )
                } else {
                    showTextToast(LocaleManager.getString2(StringIds.emptyAccountTip))
                }
            }
        })
        // Rejects single spaces and line breaks typed into the account field
        val ipFilter: InputFilter =
            InputFilter { source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->
                if (source.toString() == " " || source.toString() == "\n") {
                    ""
                } else {
                    // The check compares the whole inserted chunk, so only an insertion that is
                    // exactly one space or newline is dropped; a paste of "a b" keeps its space.
                    source
                }
            }
        mBinding?.b?.apply {
            formatBankAccountEditText(this)
            // This assignment replaces the field's whole filter array with this single filter.
            filters = arrayOf(ipFilter)
        }
    }
    private fun formatBankAccountEditText(ed: EditText) {
        ed.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, including the clear done by c.
                mBinding?.c?.visibility = if (s != null && s.length > 0) View.VISIBLE else View.GONE
                checkButtonEnabled()
            }

        })
    }
    private fun getFormatBankAccount(bankAccount: String): String {
        return if (bankAccount.length > 4) {
            val bankAccountNoBlank = bankAccount.trim().replace(" ", "")
            var result = ""
            var i = 0
            while (i < bankAccountNoBlank.length) {
                result += bankAccountNoBlank[i]
                i++
                if (i % 4 == 0) {
                    result += " "
                }
            }
            if (result.endsWith(" ")) {
                result.substring(0, result.length - 1)
            } else {
                result
            }
        } else {
            bankAccount
        }
    }
    private fun checkButtonEnabled() {
        val bankAccount = mBinding?.b?.text?.toString()
        mBinding?.g?.isEnabled = !bankAccount.isNullish() && bankAccount != this.bankAccount
    }
    private fun verifyPhoneNumber(phone: String): Boolean {
        val regex = "^1\\d{10}$"
        val phoneNoBlank = phone.replace(" ", "")
        val pattern = Pattern.compile(regex)
        return if (TextUtils.isEmpty(phone)) {
            false
        } else {
            val matcher: Matcher = pattern.matcher(phoneNoBlank)
            matcher.matches()
        }
    }
    override fun onBindFinish(flag: Boolean, bankCount: String, phoneNumber: String) {
        // When flag is false nothing happens: no toast and no event.
        if (flag) {
            showTextToast(LocaleManager.getString2(StringIds.bindSuccessTip).toString())
            // The event type is "bank", carrying the account and phone number handed back by the
            // callback.
            EventBusHelper.post2(
                WithDrawInfoEvent("bank", bankCount, phoneNumber)
            )
            if (AppState.isInBackground) NavigationManager.popToRoot()
        }
    }
}
