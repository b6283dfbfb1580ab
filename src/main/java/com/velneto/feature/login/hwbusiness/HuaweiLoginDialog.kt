/*
 * Shows a bottom-sheet guide for Huawei sign-in, gated on a consent checkbox and framed by a line
 * of agreement links. onCreateView inflates the binding once and initView wires the parts. The
 * login button either hands the tips view to ViewUtils or shows loading and asks the embedded
 * HuaweiLoginBtnFragment to sign in silently. The view model's loginResult then hides loading and
 * reports to whatever LoginCallback setListener stored, so the listener should be set before a
 * result can arrive.
 */
package com.velneto.feature.login.hwbusiness

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.config2.ConfigManager
import app.locale2.LocaleManager
import app.login.LoginCallback
import app.login.LoginListenable
import app.login.auth.AuthScene
import app.login.auth.LoginType
import app.navigation2.NavigationManager
import app.router2.Router
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import com.alrivio.core.uikit.view.UiKitHrefTextView
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.feature.login.huawei.HuaweiAuthViewModel
import com.velneto.feature.login.huawei.databinding.LoginDialogHuaweiGuideBinding
import com.cydanix.R as EffectR

class HuaweiLoginDialog : BaseBottomDialogFragment(), LoginListenable {
    private var binding: LoginDialogHuaweiGuideBinding? = null
    private var listener: LoginCallback? = null
    private val mHuaweiAuthViewModel by viewModels<HuaweiAuthViewModel>()
    /**
     * Evaluated when the dialog is constructed, so LocaleManager and ConfigManager must already be
     * usable; insertion order decides which template placeholder gets which link, with the user
     * agreement first and privacy second.
     */
    private val appTerms = linkedSetOf(
        UiKitHrefTextView.Href(
            name = LocaleManager.getString(EffectR.string.login_user_agreement_name)
                .toString(),
            link = ConfigManager.getConstantConfig().privacyConstant.serviceAgreement,

            ),
        UiKitHrefTextView.Href(
            name = LocaleManager.getString(EffectR.string.login_privacy_agreement_name)
                .toString(),
            link = ConfigManager.getConstantConfig().privacyConstant.privacyAgreement,
        )
    )


    private fun initCheckbox() {
        binding?.firstImage?.let { checkbox ->
            checkbox.setOnClickListener {
                checkbox.isSelected = !checkbox.isSelected //改变状态
                // Only the transition to selected triggers MicContainerViewHider on tips;
                // deselecting leaves tips as it is.
                if (checkbox.isSelected) {
                    binding?.tips?.let {
                        ViewUtils.MicContainerViewHider(it)
                    }
                }
            }
        }
    }

    private fun initHuaweiFragment() {
        // Returns without wiring anything if the view was never inflated.
        val viewBinding = binding ?: return
        viewBinding.loginHuaweiBtn.setOnNoDoubleClickListener {
            // The checkbox's selected flag stands for consent; without it, tips goes to
            // MicContainerViewUtils and no sign-in starts.
            if (!viewBinding.firstImage.isSelected){
                viewBinding.tips.let {
                    ViewUtils.MicContainerViewUtils(it)
                }
            } else {
                // Loading stays visible until loginResult emits, when the observer in initView
                // hides it.
                viewBinding.loadingView.show()
                val fragment =
                    viewBinding.loginHuaweiBtn.getFragment<HuaweiLoginBtnFragment>()
                fragment.silentSignInByHwId()
            }
        }
    }


    private fun initPrivacyViewView() {
        binding?.hrefTextView?.apply {
            hrefColor = Color.parseColor("#FF0A59F7")

            val appConfig = ConfigManager.getModuleConfig().get()
            // With a non-null config that enables the account agreement, a third Href is appended
            // and the three-placeholder template is used; otherwise the two default links fill the
            // two-placeholder template.
            if (appConfig != null && appConfig.is_show_account_agreement) {
                appTerms.add(
                    UiKitHrefTextView.Href(
                        name = LocaleManager.getString(EffectR.string.login_third_party_agreement_name)
                            .toString(),
                        link = ConfigManager.getConstantConfig().privacyConstant.licenseAgreement,
                    ),
                )
                setTemplate(
                    template = LocaleManager.getString(EffectR.string.login_term_three)
                        .toString(),
                    *appTerms.toTypedArray()
                )
            } else {
                setTemplate(
                    template = LocaleManager.getString(EffectR.string.login_term_two)
                        .toString(),
                    *appTerms.toTypedArray()
                )
            }
            // Any tapped agreement builds a /webview route carrying that Href's link as the url
            // parameter.
            setOnHrefClickListener { href: UiKitHrefTextView.Href ->
                Router.route("/webview").addParameter("url", href.link).build()
            }
        }
    }


    private fun initView() {
        mHuaweiAuthViewModel.loginResult.observeSticky(
            sticky = false,
            owner = viewLifecycleOwner
        ) {
            binding?.loadingView?.hide()
            // A non-null result counts as success, so the listener is told and the dialog closes.
            // A null result keeps the dialog open and reports onFallback with an empty message.
            if (it != null) {

                getListener()?.onVerified(true, it, LoginType.Google, AuthScene.LOGIN)
                dismissAllowingStateLoss()
            } else {
                getListener()?.onFallback(false, AuthScene.LOGIN, "")

            }
        }
        initHuaweiFragment()
        binding?.secondImage?.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
        initPrivacyViewView()
        initCheckbox()
    }

    override fun dismissAllowingStateLoss() {
        // Skips dismissal once the dialog is detached, so a late login result or tap does nothing.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    fun getListener(): LoginCallback? {
        return listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding survives view recreation, so initView and its observer registration run only
        // on this instance's first onCreateView, after binding is set, which initHuaweiFragment
        // and the other init steps need.
        if (binding == null) {
            binding = LoginDialogHuaweiGuideBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Set in onStart because the dialog object exists by then; back press and outside taps
            // both close it.
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun setListener(listener: LoginCallback?) {
        this.listener = listener
    }

    companion object {

        fun createInstance(): HuaweiLoginDialog {
            return HuaweiLoginDialog()
        }

        /**
         * Returns the shown instance so the caller can attach a LoginCallback through setListener.
         */
        fun showIn(childFragmentManager: FragmentManager?): HuaweiLoginDialog {
            val dialog = createInstance()
            NavigationManager.showDialog(dialog, childFragmentManager)
            return dialog
        }

    }

}
