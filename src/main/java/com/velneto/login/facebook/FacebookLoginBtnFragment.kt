/*
 * Shows a single Facebook login button and shares its view model with the parent fragment. When
 * the view is created it sets the view model's auth type to Facebook, keeps the button label in
 * step with locale change events, loads the icon and reports whether a Facebook app link resolves
 * on the device. A click fetches "login_type_config". If the Facebook flag is on or missing, it
 * starts Facebook login and tracks the click. Otherwise it falls back to saved login history: a
 * toast when there is none, a direct login for one entry, or a picker dialog for several.
 */
package com.velneto.login.facebook

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import cn.com.alrivio.login.api.LoginResources
import cn.com.alrivio.login.api.databinding.LoginFragmentHorizontalBtnBinding
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.login.common.bean.LoginHistoryBean
import com.velneto.feature.login.facebook.FacebookAuthViewModel
import com.velneto.feature.login.facebook.dialog.FBLoginUserListDialog
import app.common2.ChannelManager
import app.config2.ConfigManager
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import login.facebook.FacebookLoginTracker
import tracking.LoginTracker
import loginmodel.LoginTypeProvider
import app.event.FlowEventBus
import i18n.FlowValue
import analytics.Analytics
import app.common2.ToastUtils

class FacebookLoginBtnFragment : Fragment() {
    /**
     * Scoping to requireParentFragment gives the parent the same instance, so authType and login
     * results are shared with it; the fragment must sit inside another fragment or
     * requireParentFragment throws.
     */
    private val mFacebookLoginViewModel by viewModels<FacebookAuthViewModel>({
        requireParentFragment()
    })

    /**
     * Assigned in onCreateView; reading it before then throws an uninitialized-property exception.
     */
    private lateinit var mViewBinding: LoginFragmentHorizontalBtnBinding


    /**
     * 初始化多语言监听
     */
    private fun initI18NListener() {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed. Each
        // FlowValue event only reloads the label, and the event's value is not read.
        viewLifecycleOwner.lifecycle.coroutineScope.launchSafe {
            FlowEventBus.subscribe(FlowValue::class).collect {
                mViewBinding.loginBtnAction.text =
                    LocaleManager.getString(LoginResources.string.login_facebook_login)
            }
        }
    }

    /**
     * 显示账号列表dialog
     */
    private fun showSelectUserList(loginList: List<LoginHistoryBean?>) {
        // Null history entries are dropped so the dialog receives only non-null items.
        val list = ArrayList<LoginHistoryBean>()
        loginList.forEach {
            if (it != null) {
                list.add(it)
            }
        }
        val dialog: FBLoginUserListDialog = FBLoginUserListDialog.newInstance(list)
        // Picking an account logs in with that history entry. Dismissing with state loss allowed
        // avoids an exception if the host state was already saved.
        dialog.setOnGoLoginListener {
            mFacebookLoginViewModel.postHistoryLogin(it)
            dialog.dismissAllowingStateLoss()

        }
        NavigationManager.showDialog(dialog)
    }


    private fun testCanOpenFacebookApp() {
        val canOpen =  Intent(
            Intent.ACTION_VIEW,
            Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com")
        ).resolveActivity(requireContext().packageManager) != null
        "Can open Facebook app: $canOpen"
        FacebookLoginTracker.trackCanOpen(canOpen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = LoginFragmentHorizontalBtnBinding.inflate(inflater, container, false)
        // Set before the view is returned, so the shared view model knows the auth type before any
        // click can reach it.
        mFacebookLoginViewModel.authType = LoginTypeProvider.Facebook
        initI18NListener()
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.loginBtnAction.text =
            LocaleManager.getString(LoginResources.string.login_facebook_login).toString()
        // NoDoubleClickListener filters repeated taps, so a quick double tap does not start two
        // config fetches and login flows.
        mViewBinding.loginBtnAction.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                //oppo渠道统计
                if (ChannelManager.isOppoChannel()) {
                    Analytics.getInstance().track("oppo/login/statistics") {
                        put("action", "facebook_login_click")
                        put("hifami_timestamp", System.currentTimeMillis().toString())
                    }
                }
                ConfigManager
                    .fetchConfig("login_type_config") {
                        // A null config or a missing flag counts as enabled, so Facebook login is
                        // the default path.
                        val enable = it?.run { login_type_config?.facebook_enable_use } ?: true
                        if (!enable) {
                            mFacebookLoginViewModel.fetchLoginHistory {
                                if (it.isNullOrEmpty()) {
                                    ToastUtils.showTextToast(
                                        LocaleManager.getString(LoginResources.string.login_not_support)
                                    )
                                } else {
                                    // With one history entry, that entry is used directly, unless
                                    // it is null, which shows the toast. With three entries, the
                                    // picker opens and filters out any nulls.
                                    if (it.size == 1) {
                                        val item = it.firstOrNull()
                                        if (null == item) {
                                            ToastUtils.showTextToast(
                                                LocaleManager.getString(LoginResources.string.login_not_support)
                                            )
                                        } else {
                                            mFacebookLoginViewModel.postHistoryLogin(item)
                                        }
                                    } else {
                                        showSelectUserList(it)
                                    }
                                }
                            }
                        } else {

                            // The fragment is passed so the view model can launch the Facebook
                            // login from it.
                            mFacebookLoginViewModel.startFacebookLogin(this@FacebookLoginBtnFragment)
                            // 上报 Facebook 点击
                            LoginTracker
                                .trackPage("login_page", "facebook")
                            LoginTracker
                                .trackLogin("facebook")
                        }
                        // Runs after either branch, so the flag value is recorded on every click.
                        FacebookLoginTracker.trackClick(enable)

                    }

            }
        })

        ImageLoader
            .loadResourceWithDefaults(mViewBinding.loginBtnIc, LoginResources.drawable.login_ic_facebook)
        // Runs on every view creation, so the check is reported again each time the view is
        // rebuilt.
        testCanOpenFacebookApp()

    }
}
