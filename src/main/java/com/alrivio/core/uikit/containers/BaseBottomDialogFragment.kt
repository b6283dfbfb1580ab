/*
 * Base for bottom-sheet dialogs that adds crash logging, lifecycle breadcrumbs and analytics
 * tracking around the material BottomSheetDialogFragment. onCreate logs the class name to
 * Crashlytics, and both onCreate and onResume build a route to /apm/vlog/fra carrying the class
 * name and lifecycle stage. The tracking overrides forward each lifecycle event to
 * FragmentTrackHelper after the superclass call. onCreateDialog builds a sheet that stays fully
 * expanded and cannot be dragged or hidden. Failures while showing the fragment, showing the
 * dialog or setting its content are recorded instead of thrown.
 */
package com.alrivio.core.uikit.containers

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import app.storage2.AppContext
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sensorsdata.analytics.android.autotrack.aop.DialogTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import crashlytics.getCrashlytics
import logtags.LogTags
import app.router2.Router
import app.uikit.DialogAnimStyles

abstract class BaseBottomDialogFragment : BottomSheetDialogFragment(),
    ExposeTrackable {

    /**
     * When non-null, back presses in the dialog call this and skip the default dismissal.
     */
    private var mOnBackCallback: (()->Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getCrashlytics(AppContext).log("BaseFragment BaseBottomDialogFragment onCreate ${this.javaClass.name}")
        Router.route("/apm/vlog/fra")
            .addParameter("fraName", this.javaClass.name)
            .addParameter("lifecycle", "onCreate")
            .build()
    }

    /**
     * These three overrides return ExposeTrackable's default implementations.
     */
    override fun getName(): String? {
        return super<ExposeTrackable>.getName()
    }

    override fun autoTrackExposeDuration(): Boolean {
        return super<ExposeTrackable>.autoTrackExposeDuration()
    }

    override fun autoTrackExpose(): Boolean {
        return super<ExposeTrackable>.autoTrackExpose()
    }

    open fun setOnBackListener(callback: ()->Unit)
    {
        mOnBackCallback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Built with the fragment's theme, so the style set on the fragment also applies to the
        // sheet.
        val dialog =   object: BottomSheetDialog(requireContext(), theme) {

            override fun onBackPressed() {
                if (mOnBackCallback != null)
                {
                    mOnBackCallback?.invoke()
                    return
                }
                super.onBackPressed()
            }
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                // Animation and transparent background are applied after super.onCreate, once the
                // dialog window exists.
                window?.setWindowAnimations(DialogAnimStyles.bottomSheet)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            override fun setContentView(view: View) {
                try {
                    super.setContentView(view)
                } catch (e: Throwable) {
                    getCrashlytics(LogTags.uiKit).log("onCreateDialog setContentView crash from $this")
                    getCrashlytics(LogTags.uiKit).recordException(e)
                }
            }

            @SensorsDataInstrumented
            override fun show() {
                try {
                    super.show();
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                DialogTrackHelper.trackDialogShow(this);
            }
        }


        // Locks the sheet open. 3 is BottomSheetBehavior.STATE_EXPANDED, and with dragging and
        // hiding turned off the user cannot swipe it down.
        dialog.behavior.apply {
            setDraggable(false)
            setHideable(false)
            setState(3)
        }

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the fragment's view from any parent that still holds it.
        val parent = this.view?.parent
        val parentView = if (parent is ViewGroup) parent else null
        parentView?.removeView(this.view)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()

        Router.route("/apm/vlog/fra")
            .addParameter("fraName", this.javaClass.name)
            .addParameter("lifecycle", "onResume")
            .build()
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * 补救一些闪退case
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        try {
            // On success this returns the back stack id from committing the transaction. -1
            // signals that showing failed and was only recorded.
            return super.show(transaction, tag)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            return -1
        }
    }
}
