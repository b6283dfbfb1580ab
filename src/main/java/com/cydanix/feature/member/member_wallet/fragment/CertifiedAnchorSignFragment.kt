/*
 * Inflates the view binding once per fragment instance and wires its controls: a click on the
 * title's leftImg pops navigation to the root, a click on f builds a webview route request, and
 * each check change on b copies b's checked state into g's enabled flag.
 */
package com.cydanix.feature.member.member_wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentCertifiedAnchorSignBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment

import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.RouteRequestBuilder
import app.router2.Router
import strings.StringIds

class CertifiedAnchorSignFragment : BaseFragment() {
    private var mBinding: MemberWalletFragmentCertifiedAnchorSignBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so a later onCreateView returns the same
        // root without re-running initView or registering the listeners again.
        if (mBinding == null) {
            mBinding = MemberWalletFragmentCertifiedAnchorSignBinding.inflate(
                inflater, container, false
            )
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        // 标题
        mBinding?.d?.setMiddleTitle(LocaleManager.getString2(StringIds.certifiedAnchorSignTitle).toString())
            ?.setBottomDivideWithVisibility(View.GONE)
            ?.leftImg?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    NavigationManager.popToRoot()
                }
            })

        // 跳转 webview
        mBinding?.f?.setOnClickListener { view ->
            Router.route("/webview").addParameter("url", "https://www.baidu.com")
                .build()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // 勾选框
        mBinding?.b?.setOnCheckedChangeListener { compoundButton, isChecked ->
            checkSignButtonEnabled()
            // Runs on every check change, including the first toggle after inflation, so g follows
            // b from then on.
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton)
        }

    }

    /**
     * 检查签约按钮状态
     */
    private fun checkSignButtonEnabled() {
        // A null binding or null b gives false, so g is enabled only while b is checked; for
        // example, unchecking b sets g.isEnabled to false.
        mBinding?.g?.isEnabled = mBinding?.b?.isChecked ?: false
    }
}
