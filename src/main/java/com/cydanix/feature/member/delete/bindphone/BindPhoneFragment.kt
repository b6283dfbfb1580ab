/*
 * Shows the signed-in member's bound phone number with a title, a back action and a change action.
 * The binding is kept in a field and inflated only once. Screen setup runs on each resume, not on
 * creation, so the phone number is read again from the member manager whenever the fragment comes
 * back into view, for example after returning from the change route. The back button pops the
 * whole navigation stack to the root rather than a single screen.
 */
package com.cydanix.feature.member.delete.bindphone

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth5.AuthManager
import com.cydanix.feature.member.delete.databinding.ActivityAccountPhoneBindBinding
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.containers.BaseFragment
import deletemodule.DeleteStrings
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router

class BindPhoneFragment : BaseFragment() {
    private var mBinding: ActivityAccountPhoneBindBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the view is recreated, the stored binding's root is returned again rather than a
        // fresh layout.
        if (mBinding == null) {
            mBinding = ActivityAccountPhoneBindBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        initView()
    }

    private fun initView() {
        setImmersive(false)
        setStatusColor(Color.WHITE)
        val member: Member = AuthManager.getMemberManager().member
        mBinding?.let {
            it.titleText.text = LocaleManager.getString(DeleteStrings.bindPhoneTitle)
            it.backButton.setOnClickListener {
                NavigationManager.popToRoot()
            }
            it.phoneText.text = member.phone
            it.changeButton.setOnClickListener(object :NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    // Opens the phone-change screen through the router by path, and its result is
                    // seen when the next onResume rereads the member.
                    Router.navigate("/account/phone/change")
                }
            })
        }
    }
}
