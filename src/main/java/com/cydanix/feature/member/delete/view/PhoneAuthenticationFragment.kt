/*
 * Shows the phone authentication screen, whose logout button sends the account logout request
 * through HomeService and hands the result to LogoutCallback. The binding is created, and the
 * title and listeners set, only on the first onCreateView call. Later calls return the cached root
 * without running initView again.
 */
package com.cydanix.feature.member.delete.view

import guide.GuideTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api.HomeService
import app.client.NetworkManager
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import com.cydanix.feature.member.delete.databinding.ActivityPhoneAuthenticationBinding
import com.alrivio.core.uikit.containers.BaseFragment

class PhoneAuthenticationFragment : BaseFragment() {
    val TAG = PhoneAuthenticationFragment::class.java.name
    private var mBinding: ActivityPhoneAuthenticationBinding? = null
    private var phoneNum = ""
    private fun initView() {
        mBinding?.tvTitle?.text = LocaleManager.getString(GuideTask.label_phone_authentication)
        mBinding?.btnBack?.setOnClickListener {
            NavigationManager.popBackStack()
        }
        mBinding?.btnLogout?.setOnClickListener {
            logoutAccount()
        }
    }

    private fun logoutAccount() {
        // A new service is created on each tap, and enqueue returns at once without the fragment
        // tracking the call, so each tap sends another request.
        val homeSevice = NetworkManager.createService(HomeService::class.java)
        homeSevice.logoutAccount().enqueue(LogoutCallback())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = ActivityPhoneAuthenticationBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }
}
