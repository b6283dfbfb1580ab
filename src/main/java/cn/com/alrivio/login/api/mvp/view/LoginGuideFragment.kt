/*
 * Runs the logged-out sign-in screen. onCreateView builds the binding and a fresh presenter;
 * onViewCreated places the provider button fragments, wires the e-mail and TikTok buttons and the
 * privacy links, and observes the four provider view models. Every result, whether from a view
 * model or from an e-mail result event, funnels into onVerified, which runs a
 * LoginGuideVerifiedAction on the UI thread. A new account goes through startRegister, which
 * settles a region partition and asks only when there is more than one. EventBus registration
 * spans onCreate to onDestroy, while the observers and the term collection live only as long as
 * the view.
 */
package cn.com.alrivio.login.api.mvp.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.common2.ChannelManager
import app.config2.ConfigManager
import app.event.EventBusHelper
import app.event.FlowEventBus
import app.locale2.LocaleManager
import cn.com.alrivio.login.api.R
import app.login.LoginCallback
import app.login.LoginLog
import app.login.auth.AuthScene
import app.login.auth.LoginType
import app.queue.ThreadUtils
import app.router2.Router
import app.tiktok.RedirectUriHolder
import analytics.Analytics
import cn.com.alrivio.login.api.databinding.LoginFragmentGuideBinding
import cn.com.alrivio.login.api.mvp.component.HuaweiLoginGuideComponent
import cn.com.alrivio.login.api.mvp.contract.LoginGuideContract
import cn.com.alrivio.login.api.mvp.dialog.RegionPartitionDialog
import cn.com.alrivio.login.api.mvp.presenter.LoginGuidePresenter
import cn.com.alrivio.login.api.repo.LoginRepo
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.view.UiKitHrefTextView
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.login.common.bean.LoginBean
import com.velneto.feature.login.facebook.FacebookAuthViewModel
import com.velneto.feature.login.google.GoogleAuthViewModel
import com.velneto.feature.login.google.GoogleCredentialViewModel
import com.velneto.login.facebook.FacebookLoginBtnFragment
import com.velneto.login.google.GoogleLoginBtnFragment
import com.velneto.login.tiktok.TiktokAuthViewModel
import app.navigation2.NavigationManager
import i18n.FlowValue
import loginresult.LoginResult2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 登录引导页: the first screen while logged out. It hosts the sign-in buttons (Google, Facebook,
 * Huawei by channel, TikTok, e-mail), hands each verified result to LoginGuidePresenter, and starts
 * registration for a new account.
 */
class LoginGuideFragment : Fragment(), LoginGuideContract.IView, LoginCallback {

    /**
     * Set in onCreateView and replaced whenever the view is re-created; as with any lateinit,
     * reading it before the first onCreateView throws.
     */
    lateinit var binding: LoginFragmentGuideBinding

    /**
     * Built together with the view, so each new view gets a fresh presenter holding this fragment
     * and a new LoginRepo.
     */
    lateinit var presenter: LoginGuidePresenter

    /**
     * The links of the privacy line; the agreement link is added to them when the configuration
     * asks for it (see LoginGuideFragmentI18nCollector).
     */
    val appTerms = mutableListOf<UiKitHrefTextView.Href>()

    private val huaweiComponent = HuaweiLoginGuideComponent()

    /**
     * Scoped to this fragment: the button fragments inside it reach the same instances through
     * requireParentFragment().
     */
    private val googleAuthViewModel by viewModels<GoogleAuthViewModel>()
    private val googleCredentialViewModel by viewModels<GoogleCredentialViewModel>()
    private val facebookAuthViewModel by viewModels<FacebookAuthViewModel>()
    private val tiktokAuthViewModel by viewModels<TiktokAuthViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginFragmentGuideBinding.inflate(inflater, container, false)
        presenter = LoginGuidePresenter(this, LoginRepo())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoginLog.logger.info(TAG, "onViewCreated :: guideArgument = ${arguments?.getBoolean(KEY_GUIDE_ARGUMENT)}")
        if (ChannelManager.isOppoChannel()) {
            Analytics.getInstance().track("oppo/login/statistics", HashMap<String, String>().also(LoginGuideTrackInitializer))
        }
        // Only on first creation: after a re-creation the child fragment manager restores the
        // button fragments it already holds, and replacing them again would swap in fresh
        // fragments and drop the restored ones' state.
        if (savedInstanceState == null) {
            val transaction = childFragmentManager.beginTransaction()
                .replace(binding.loginGoogleBtn.id, GoogleLoginBtnFragment())
                .replace(binding.includeOtherContainer.loginGoogleBtn2.id, GoogleLoginBtnFragment())
            // The Facebook button goes into one of two containers depending on the channel check;
            // the same check picks the visibility object passed to fetchLoginHistory below.
            if (ChannelManager.isOppoChannel()) {
                transaction.replace(binding.loginFacebookBtnOppoUse.id, FacebookLoginBtnFragment())
            } else {
                transaction.replace(binding.loginFacebookBtn.id, FacebookLoginBtnFragment())
            }
            transaction.commit()
        }
        facebookAuthViewModel.fetchLoginHistory(
            if (ChannelManager.isOppoChannel()) OppoUseButtonVisibility(this) else FacebookButtonVisibility(this)
        )
        huaweiComponent.initHuaweiView(binding, this, this)

        // Each observer reports a null value as a failure and a non-null LoginBean as a success;
        // both Google models report as Google. LiveData hands a newly attached observer its latest
        // value, so a re-created view sees the last result again for as long as the view model
        // lives.
        googleAuthViewModel.loginBeanLive.observe(viewLifecycleOwner) {
            onVerified(it != null, it, LoginType.Google, AuthScene.LOGIN)
        }
        googleCredentialViewModel.loginResult.observe(viewLifecycleOwner) {
            onVerified(it != null, it, LoginType.Google, AuthScene.LOGIN)
        }
        facebookAuthViewModel.getLoginResult.observe(viewLifecycleOwner) {
            onVerified(it != null, it, LoginType.Facebook, AuthScene.LOGIN)
        }
        tiktokAuthViewModel.getLoginResult.observe(viewLifecycleOwner) {
            onVerified(it != null, it, LoginType.TikTok, AuthScene.LOGIN)
        }

        binding.includeOtherContainer.loginEmailBtn.setOnNoDoubleClickListener {
            Router.route("/login/email/account").build()
        }
        binding.includeOtherContainer.loginTkBtn.setOnNoDoubleClickListener {
            // Needs an attached activity; the redirect URI is read at that moment through the
            // RedirectUriHolder.callback set below.
            tiktokAuthViewModel.login(requireActivity())
        }
        binding.privacyView.setOnHrefClickListener { term ->
            Router.route("/webview").addParameter("url", term.link).build()
        }

        // Read once here for initTerms; the TikTok callback below reads the preference again on
        // each call instead of keeping this value.
        val configuration = ConfigManager.activeConfigPref.get()
        // Read when TikTok is tapped: the start's settings may arrive after the guide is drawn.
        RedirectUriHolder.callback = { LoginTiktokRedirectUrlProvider(ConfigManager.activeConfigPref.get())() }
        initTerms(configuration)

        if (arguments?.getBoolean(KEY_GUIDE_ARGUMENT) == true) {
            presenter.processPrompt()
        }
    }

    /**
     * Fills the labels and the privacy line now and again on each language change.
     */
    private fun initTerms(configuration: AppConfiguration?) {
        // Cleared first so that a second call does not append the two links again; the user
        // agreement always comes before the privacy agreement.
        appTerms.clear()
        appTerms.add(
            UiKitHrefTextView.Href(
                LocaleManager.getString(R.string.login_user_agreement_name).toString(),
                ConfigManager.constantConfig.privacyConstant.serviceAgreement,
            )
        )
        appTerms.add(
            UiKitHrefTextView.Href(
                LocaleManager.getString(R.string.login_privacy_agreement_name).toString(),
                ConfigManager.constantConfig.privacyConstant.privacyAgreement,
            )
        )
        val collector = LoginGuideFragmentI18nCollector<FlowValue>(this, configuration)
        // Tied to the view's lifecycle, so the collection stops when the view is destroyed and
        // each new view starts its own.
        viewLifecycleOwner.lifecycleScope.launchSafe {
            // The first FlowValue is emitted by hand so that the labels fill at once, before any
            // event arrives on the bus.
            collector.emit(FlowValue())
            FlowEventBus.subscribe(FlowValue::class).collect(collector)
        }
    }

    override fun startRegister(data: LoginBean) {
        val partitions = data.all_partitions
        // With more than one partition the member chooses in a dialog, and data.partition is not
        // consulted. For example, two partitions open the dialog, while a single partition with
        // data.partition null is used directly.
        if (partitions != null && partitions.size > 1) {
            val dialog = RegionPartitionDialog.newInstance(ArrayList(partitions), RegionPartitionDialog.Type.REGISTER)
            dialog.setOnRegionSelectedListener(RegisterLoginPartitionAction(data))
            NavigationManager.showDialog(dialog)
        } else {
            // With zero or one partition, data.partition wins, otherwise the single list entry is
            // used; an empty or null list and no partition leave null.
            val partition = data.partition ?: partitions?.firstOrNull()
            if (partition != null) {
                RegisterLoginPartitionAction(data)(partition)
            } else {
                // With no partition at all the register screen opens straight away, passing an
                // empty auth id when auth_id is null and an empty second argument.
                NavigationManager.navigate(
                    com.velneto.register.RegisterMainFragment.newInstance(
                        data.auth_id ?: "", "", data.default_nickname, data.default_avatar, null
                    ),
                    false
                )
            }
        }
    }

    /**
     * A provider (Huawei's dialog or silent sign-in, or one of the view models above) has a result;
     * the presenter gets it on the main thread.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life, not just the view's, so an e-mail result can
        // arrive while no view exists.
        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        EventBusHelper.unregister(this)
        super.onDestroy()
    }

    /** The e-mail screens sign in on their own and hand a successful result back here. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEmailLoginResult(result: LoginResult2) {
        onVerified(result.isSuccess, result.data, result.loginType, result.authScene)
    }

    override fun onVerified(success: Boolean, data: LoginBean?, type: LoginType, action: AuthScene) {
        // Whatever thread the provider calls from, the action runs through
        // ThreadUtils.runOnUiThread; it receives success, data and type, but not the AuthScene.
        ThreadUtils.runOnUiThread(LoginGuideVerifiedAction(this, success, data, type))
    }

    override fun onFallback(isOther: Boolean, action: AuthScene, authId: String?) {
        LoginLog.logger.info(TAG, "onFallback :: isOther = $isOther, action = $action")
        // Uses binding, so this needs a created view; it hides the loading view and starts nothing
        // else.
        binding.loadingView.hide()
    }

    companion object {
        private const val TAG = "LoginGuideFragment"
        private const val KEY_GUIDE_ARGUMENT = "guide_argument"

        /**
         * @param guideArgument true right after an account deletion: the guide first says that the
         * deletion was accepted.
         */
        @JvmStatic
        fun newInstance(guideArgument: Boolean): LoginGuideFragment {
            return LoginGuideFragment().apply {
                arguments = Bundle().apply { putBoolean(KEY_GUIDE_ARGUMENT, guideArgument) }
            }
        }
    }
}
