/*
 * Shows a static layout for a logged-out member. The binding is inflated on the first
 * onCreateView, and later calls return the same root view.
 */
package com.cydanix.member.info.frament

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.member.info.databinding.FragmentMemberLogoutBinding
import com.alrivio.core.uikit.containers.BaseFragment

class MemberLogoutStatusFragment : BaseFragment() {
    private var mBinding: FragmentMemberLogoutBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null)
            mBinding = FragmentMemberLogoutBinding.inflate(inflater, container, false)
        return mBinding?.root
    }
}
