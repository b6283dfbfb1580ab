/*
 * A small dialog that offers to open the page for creating one's own family room. As soon as its
 * view is set up, it stores a flag saying the create-room tip has been shown, whether or not the
 * user acts on it. Tapping the icon closes it, tapping the permission text navigates and then
 * closes it, and the back key or an outside tap also closes it.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.databinding.DialogFamilyRoomPermissionGrantedBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.router2.Router
import app.storage.mmkv.StorageManager

class FamilyRoomPermissionGrantedDialog : BaseDialogFragment() {

    private var mBinding: DialogFamilyRoomPermissionGrantedBinding? = null

    private fun initView() {
        // The width is fixed at 288 dp, and the height follows the content.
        dialog?.window?.setLayout(ViewUtils.dp2px(288), FrameLayout.LayoutParams.WRAP_CONTENT)
        // This is written on every view setup, so it is also set when the user closes the dialog
        // without acting.
        StorageManager.getDefaultStorage().put("has_show_create_room_tip_dialog", true)
        mBinding?.run {
            iconImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }

            })
            permissionText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Navigates first and only then dismisses the dialog.
                    Router.route("/family/create/self/room").navigate()
                    dismissAllowingStateLoss()
                }

            })
        }
    }

    override fun dismissAllowingStateLoss() {
        // Dismisses only while the fragment is still attached and has a fragment manager.
        if (isAdded && fragmentManager != null) super.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates at most once per instance and reuses the binding afterwards.
        if (mBinding == null) {
            mBinding = DialogFamilyRoomPermissionGrantedBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Unlike the join-family guide, this dialog also closes on a tap outside it.
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    companion object {
        const val TAG = "FamilyRoomPermissionGrantedDialog"

        fun newInstance() = FamilyRoomPermissionGrantedDialog()
    }
}
