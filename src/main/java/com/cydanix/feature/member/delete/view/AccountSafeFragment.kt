/*
 * Shows the account security screen: a localized title, a back button that pops the navigation
 * stack, and a clear-account button that opens the logout page through the "/webview" route and
 * then logs a click event. The binding is inflated once and kept for later onCreateView calls.
 * initView runs from onCreateView and again in each member update callback that onResume starts,
 * so it re-sets the title and listeners each time it runs.
 */
package com.cydanix.feature.member.delete.view

import guide.GuideTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth5.AuthManager
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import com.cydanix.feature.member.delete.databinding.ActivityAccountSafeBinding
import com.alrivio.core.common.kotlin_ext.applyTopInsetMargin
import com.alrivio.core.uikit.containers.BaseNewImmersiveFragment
import logout.LogoutPage
import statistics.BaseEvent

class AccountSafeFragment : BaseNewImmersiveFragment() {
    /**
     * Reused after the first inflate, so later onCreateView calls return the same root instead of
     * inflating a new one.
     */
    private var mBinding: ActivityAccountSafeBinding? = null

    private fun initView() {
        if (!isAdded && !isDetached) {
            return
        }
        mBinding?.titleBar.applyTopInsetMargin()
        AuthManager.getMemberManager().getMember()
        mBinding?.tvTitle?.text = LocaleManager.getString(GuideTask.label_number_security)
        mBinding?.btnBack?.setOnClickListener {
            NavigationManager.popBackStack()
        }
        mBinding?.btnClearAccount?.setOnClickListener {
            Router.navigateWithParams("/webview", "url" to LogoutPage.logoutUrl)
            sensorClickLogout()
        }
    }

    private fun sensorClickLogout() {
        // Sends an event tagged with title clear_account; if findPlugin finds no analytics plugin,
        // the safe call skips sending.
        BaseEvent("alrivio_mutual_click")
                .put("title", "clear_account")
                .let {
                    AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(it)
                }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = ActivityAccountSafeBinding.inflate(inflater, container, false)
        }
        initView()
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()

        // initView runs inside the update callback, so the title and listeners are set again when
        // the member refresh calls back.
        AuthManager.getMemberManager().updateMember {
            initView()
        }
    }
}
