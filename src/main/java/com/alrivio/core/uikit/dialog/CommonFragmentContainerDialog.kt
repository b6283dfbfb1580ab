/*
 * Hosts a routed screen inside a dialog. The view binding is inflated once and reused. Each time
 * the view is created, a child fragment is added to the vFlHost container, but only if that
 * container holds no fragment yet.
 */
package com.alrivio.core.uikit.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.databinding.DialogCommonFragmentContainerBinding

import app.router2.Router

class CommonFragmentContainerDialog: BaseDialogFragment() {
    private var mBinding: DialogCommonFragmentContainerBinding? = null

    companion object {
    }

    private fun initView(binding: DialogCommonFragmentContainerBinding) {
        val fragmentManager: FragmentManager = childFragmentManager
        // Checking for an existing fragment stops repeated view creation, or a child fragment
        // restored by the child fragment manager, from stacking a second copy in the container. If
        // the routed result is not a Fragment, the safe cast gives null and nothing is added.
        if (fragmentManager.findFragmentById(binding.vFlHost.id) == null) {
            (Router.route("route://member/info")
                .addParameter("id", "27b788ed5135d469907af443d4112f38")
                .build() as? Fragment)?.let {
                    fragmentManager.beginTransaction()
                        .setReorderingAllowed(true)
                        .add(binding.vFlHost.id, it)
                        .commit()
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DialogCommonFragmentContainerBinding.inflate(inflater, container, false)
        }
        initView(mBinding!!)
        return mBinding?.root
    }

}
