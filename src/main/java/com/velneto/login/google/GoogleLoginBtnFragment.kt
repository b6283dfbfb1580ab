/*
 * Shows the Google login button on the login page. onCreateView inflates the layout and starts a
 * collector that rewrites the label on each FlowValue event. onViewCreated sets the first label,
 * the click handler and the icon. A tap goes through NoDoubleClickListener, may record an
 * analytics event, and then calls startGoogleAuth from GoogleAuthFragment; loginType reports
 * GoogleLogin.
 */
package com.velneto.login.google

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.coroutineScope
import app.common2.ChannelManager
import cn.com.alrivio.login.api.LoginResources
import cn.com.alrivio.login.api.databinding.LoginFragmentHorizontalBtnBinding
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.feature.login.google.GoogleAuthFragment
import i18n.FlowValue
import app.event.FlowEventBus
import app.image2.ImageLoader
import app.locale2.LocaleManager
import loginmodel.LoginTypeProvider

/**
 * usage: 登录页谷歌登录按钮
 */
class GoogleLoginBtnFragment : GoogleAuthFragment() {

    override val loginType: LoginTypeProvider
        get() = LoginTypeProvider.GoogleLogin

    /**
     * Assigned in onCreateView before the collector starts, because the collector writes to it.
     */
    lateinit var mViewBinding: LoginFragmentHorizontalBtnBinding

    private fun initI18NListener() {
        // The collector runs on the fragment view's lifecycle scope. Every FlowValue event, whatever it
        // carries, reloads the label text.
        launchSafe(viewLifecycleOwner.lifecycle.coroutineScope) {
            FlowEventBus.subscribe(FlowValue::class).collect {
                mViewBinding.loginBtnAction.text =
                    LocaleManager.getString(LoginResources.string.login_google_login)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = LoginFragmentHorizontalBtnBinding.inflate(inflater, container, false)
        // This must come after inflate, since the collector reads mViewBinding; launchSafe ties it
        // to the view's lifecycle scope.
        initI18NListener()
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the label at once, so the button has text before any FlowValue event arrives.
        mViewBinding.loginBtnAction.text =
            LocaleManager.getString(LoginResources.string.login_google_login).toString()
        mViewBinding.loginBtnAction.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The tracking event is sent only when isOppoChannel returns true; the auth flow
                // starts either way.
                if (ChannelManager.isOppoChannel()) {
                    Analytics.getInstance().track("oppo/login/statistics") {
                        put("action", "google_login_click")
                        // The click time is sent as epoch milliseconds in string form.
                        put("hifami_timestamp", System.currentTimeMillis().toString())
                    }
                }
                startGoogleAuth()
            }
        })
        // Loads the Google icon through ImageLoader with its default options.
        ImageLoader.loadResourceWithDefaults(
            mViewBinding.loginBtnIc,
            LoginResources.drawable.login_ic_google
        )
    }
}
