/*
 * Shows a bottom sheet with a cancel button and a league admin button. The admin button runs the
 * caller-supplied callback and then dismisses, while cancel only dismisses.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.DialogPublicLiveBottomMemberManageBinding
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment

class PublicLiveLeagueMemberManageDialog : BaseBottomDialogFragment() {
    private var binding: DialogPublicLiveBottomMemberManageBinding? = null

    /**
     * Set by the caller before the admin button is clicked; if it is null, the button only
     * dismisses the sheet.
     */
    var mClickLeagueAdminAction: (() -> Unit)? = null

    private fun initView() {
        binding?.btnCancel?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
        binding?.btnLeagueAdmin?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The callback runs before dismissal.
                mClickLeagueAdminAction?.invoke()
                dismissAllowingStateLoss()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is reused when the view is recreated, so listeners are attached only once.
        if (binding == null) {
            binding = DialogPublicLiveBottomMemberManageBinding.inflate(inflater, container, false)
            initView()
        }

        return binding?.root
    }
}
