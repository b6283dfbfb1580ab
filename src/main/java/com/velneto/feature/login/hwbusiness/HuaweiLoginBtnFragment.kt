/*
 * Supplies the Huawei sign-in button screen: it inflates its own horizontal button layout and
 * reports the HUAWEI login type to the inherited auth fragment, which HuaweiLoginDialog then
 * drives by calling silentSignInByHwId on it.
 */
package com.velneto.feature.login.hwbusiness

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import loginmodel.LoginTypeProvider
import com.velneto.feature.login.huawei.HuaweiAuthFragment
import com.velneto.feature.login.huawei.databinding.LoginFragmentHorizontalBtnHuaweiBinding

class HuaweiLoginBtnFragment : HuaweiAuthFragment() {
    override val loginType: LoginTypeProvider = LoginTypeProvider.HUAWEI
    private lateinit var mViewBinding: LoginFragmentHorizontalBtnHuaweiBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mViewBinding = LoginFragmentHorizontalBtnHuaweiBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
