/*
 * First step of the email flow: the user types an address, and confirm asks the shared view model
 * to send a verification code. The confirm button is enabled only while the text contains "@",
 * both at start and after each edit. When the view model publishes a bean in beanData, the
 * fragment routes to the verification screen with it and then resets beanData to null. Meanwhile
 * loadingLiveData shows or hides the base class's loading overlay.
 */
package com.velneto.register.email

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.Observer
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.view.UiKitLoadingView
import com.velneto.register.email.bean.EmailLoginBean
import com.velneto.register.email.databinding.LoginEmailFragmentEmailAccountBinding
import app.util5.KeyboardUtils
import app.locale2.LocaleManager
import format.DataFormat
import app.router2.Router
import app.common2.ToastUtils

/*
*  输入邮箱地址
* */
class EmailAccountFragment : AbstractEmailFragment<LoginEmailFragmentEmailAccountBinding>() {
    /**
     * Gives the base class this fragment's own loading view from the wrapper layout.
     */
    override val loginLoadingView: UiKitLoadingView
        get() = mWrapperBinding.loadingView

    override fun onDestroyView() {
        super.onDestroyView()
        KeyboardUtils.hideKeyboard(view)
    }

    override fun onResume() {
        super.onResume()
        val window: Window? = activity?.getWindow()
        // Applied on every resume, so the window neither resizes nor pans while the keyboard is
        // open on this screen.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after the base call, so it overrides the setImmersive(true) made in onCreateView.
        setImmersive(false);

        // 拦截根布局点击，避免点击穿透
        view.setOnClickListener { }
        val emailStr: String? = mEmailRegisterBean?.email
        // A known address, for example one restored after recreation, is shown as text; otherwise
        // only the hint is set.
        if (TextUtils.isEmpty(emailStr)) {
            mWrapperBinding.emailInput.setHint(LocaleManager.getString2(R.string.login_email_input_hint))
        } else {
            mWrapperBinding.emailInput.setText(emailStr)
        }
        mWrapperBinding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                end: Int
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                removeCount: Int,
                addCount: Int
            ) {
            }

            override fun afterTextChanged(edit: Editable?) {
                // Null text counts as empty and disables the button; any text with an "@", even
                // "a@", enables it.
                switchBtnEnableStatus((if (edit != null) edit.toString() else "").contains("@"))
            }
        })
        // Sets the starting state, because the watcher fires only on later edits; a null address
        // or one without "@" starts disabled.
        switchBtnEnableStatus(emailStr != null && emailStr.contains("@"))

        mContentBinding.confirmButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // The "@" check runs again on click, and the bean takes the typed address before
                // it is sent, so it carries the latest input forward.
                if (mWrapperBinding.emailInput.getText().toString().contains("@")) {
                    if (mEmailRegisterBean != null) {
                        mEmailRegisterBean!!.email = mWrapperBinding.emailInput.getText().toString()
                        mEmailViewModel.sendVerificationCode(mEmailRegisterBean!!)
                    }
                } else {
                    ToastUtils.showTextToast(
                        LocaleManager.getString2(R.string.login_email_invalid_tip)
                    )
                }
            }
        })
        mEmailViewModel.beanData.observe(
            getViewLifecycleOwner(),
            Observer<EmailLoginBean?>() {
                if (it == null) return@Observer

                // The key string equals EXTRAS_PARMA, which is the key the base class reads from
                // arguments.
                Router.route("/login/email/verification")
                    .addParameter("AbstractEmailFragment.EXTRAS_PARMA", it, DataFormat.PARCELABLE)
                    .navigate()

                // Clearing the value lets the null guard above skip it, so the observer does not
                // navigate again when it sees the value a second time.
                mEmailViewModel.beanData.setValue(null)
            })
        mEmailViewModel.loadingLiveData
            .observe(getViewLifecycleOwner(), Observer { this.switchLoadingStatus(it) })
    }

    override fun createWrapperBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LoginEmailFragmentEmailAccountBinding {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding =
            LoginEmailFragmentEmailAccountBinding.inflate(inflater, container, false)

        return binding
    }
}
