/*
 * DialogFragment base whose dialog uses the top-dialog window animation on a transparent
 * background and lets callers replace back-press handling. Lifecycle and show events go to the
 * Sensors Data autotrack helpers. It implements ExposeTrackable without overriding it, so the
 * interface defaults apply.
 */
package com.alrivio.core.uikit.containers

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import app.uikit.DialogAnimStyles

import com.sensorsdata.analytics.android.autotrack.aop.DialogTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

abstract class BaseTopDialogFragment : DialogFragment(), ExposeTrackable {
    private var mOnBackCallback: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                // A set callback replaces the default back handling, so the dialog stays open
                // unless the callback closes it.
                if (mOnBackCallback != null) {
                    mOnBackCallback?.invoke()
                } else {
                    super.onBackPressed()
                }
            }

            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                window?.setWindowAnimations(DialogAnimStyles.topDialogAnimation)
                // ColorDrawable(0) is fully transparent, so the content view supplies any visible
                // background.
                window?.setBackgroundDrawable(ColorDrawable(0))
            }


            @SensorsDataInstrumented
            override fun show() {
                super.show()

                // Tracked after super.show(), once the dialog is actually showing.
                DialogTrackHelper.trackDialogShow(this)
            }
        }
        return dialog
    }

    /**
     * Works before or after the dialog exists, since onBackPressed reads the field at press time.
     */
    fun setOnBackListener(callback: () -> Unit) {
        this.mOnBackCallback = callback
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()

        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()

        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
