/*
 * Bottom sheet dialog whose content view comes from a LiveBgmComponent rather than a layout
 * inflated here. The component is created with the dialog, bound to the context and this fragment
 * in onCreate, and its view is returned from onCreateView, so binding happens before the view is
 * requested. On start the sheet is sized to 75% of the screen height and opens fully expanded.
 */
package com.cydanix.dranolor.dranolor_api.musicbg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cydanix.dranolor.dranolor_api.musicbg.component.LiveBgmComponent
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import component.util.ComponentBinder
import app.navigation2.NavigationManager

class LiveBgmDialog : BaseBottomDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This returns the component's view as is, so the component must already be bound in
        // onCreate.
        return component.view
    }

    override fun onStart() {
        super.onStart()
        // 设置对话框属性
        dialog?.let {
            it.setCancelable(true)
            it.setCanceledOnTouchOutside(true)

            // 设置对话框大小和位置
            val behavior = (it as? BottomSheetDialog)?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            behavior?.run {
                // 设置固定高度为整个屏幕高度的75%
                val height = (resources.displayMetrics.heightPixels * 0.75).toInt()
                val params = layoutParams
                params.height = height
                layoutParams = params

                BottomSheetBehavior.from(this).run {
                    // The peek height equals the sheet height and the state is set to expanded, so
                    // the sheet opens at its full 75% height instead of partway.
                    peekHeight = height
                    state = BottomSheetBehavior.STATE_EXPANDED
                    isFitToContents = true
                }
            }
        }
    }

    /**
     * One component per dialog instance, created when the dialog is constructed.
     */
    private val component = LiveBgmComponent()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.let {
            ComponentBinder.bind(it, requireContext(), this)
        }
    }

    private fun initView() {

    }

    override fun dismissAllowingStateLoss() {
        // Dismissal only happens while the dialog is attached; otherwise the call does nothing.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    companion object {
        fun newInstance(): LiveBgmDialog {
            return LiveBgmDialog()
        }

        /**
         * The manager may be null and is passed on unchanged; the shown dialog is returned.
         */
        fun show(childFragmentManager: FragmentManager?): LiveBgmDialog {
            return LiveBgmDialog.newInstance()
                .also { NavigationManager.showDialog(it, childFragmentManager) }
        }
    }
}
