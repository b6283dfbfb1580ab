/*
 * Shows a full-screen tip dialog with two buttons. The first button dismisses the dialog and then
 * runs the callback given to newInstance; the second only dismisses. The binding is inflated and
 * wired once, then reused on later onCreateView calls. onStart stretches the window before the
 * base class starts.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.DialogQuitFamilyTipBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.router2.Router

class FamilyQuitTipForMainDialog : BaseDialogFragment() {

    private var mQuitCallback: (() -> Unit)? = null

    private var mBinding: DialogQuitFamilyTipBinding? = null

    companion object {
        /**
         * Applies the tip style with style flag 0 and keeps the callback, which may be null.
         */
        fun newInstance(callback: (() -> Unit)?): FamilyQuitTipForMainDialog {
            return FamilyQuitTipForMainDialog().apply {
                setStyle(0, R.style.TipDialogStyle)
                mQuitCallback = callback
            }
        }
    }

    private fun initView() {
        // Dismissal is requested before the callback runs; a null callback makes this button act
        // like the second one.
        mBinding?.firstButton?.setOnClickListener(object : NoDoubleClickListener(1000L) {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                mQuitCallback?.invoke()
            }
        })

        mBinding?.secondButton?.setOnClickListener(object : NoDoubleClickListener(1000L) {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
    }


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        Router.inject(this)
        // Reusing the kept binding skips inflating again and re-adding the click listeners.
        if (mBinding == null) {
            mBinding = DialogQuitFamilyTipBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    /**
     * Window attributes are edited in place before super.onStart. Each step does nothing when
     * there is no dialog or window.
     */
    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        //去除黑色的边框背景
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()
    }
}
