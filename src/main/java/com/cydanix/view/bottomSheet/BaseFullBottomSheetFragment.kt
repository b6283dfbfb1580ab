/*
 * Base for full-height Material bottom-sheet fragments whose subclasses supply a layout id and an
 * initialisation hook. onCreateDialog builds an ImmersiveBottomSheetDialog. onCreateView inflates
 * the layout once and reuses it, and onViewCreated then runs initDataAndView. onStart stretches
 * the sheet to full height and expands it, keeping its behavior for getBehavior(). show and
 * dismiss add and remove the fragment with commitAllowingStateLoss, and lifecycle callbacks are
 * reported to analytics and crash logs.
 */
package com.cydanix.view.bottomSheet

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import res.FragmentContainer
import crashlytics.getCrashlytics
import app.storage2.AppContext

abstract class BaseFullBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Kept after the first inflation, so later onCreateView calls return the same view instead of
     * inflating again.
     */
    var mView: View? = null

    /**
     * Null until onStart finds the bottom-sheet container in the dialog window.
     */
    private var mBehavior: BottomSheetBehavior<FrameLayout>? = null

    fun getBehavior(): BottomSheetBehavior<FrameLayout>? {
        return mBehavior
    }

    abstract fun getLayoutId(): Int

    abstract fun initDataAndView()

    /**
     * The dismiss listener is cleared before dismissing, so closing the dialog here does not run
     * any listener already set on it. The fragment is then removed only if it is still added.
     */
    override fun dismiss() {
        if (dialog != null && dialog?.isShowing == true) {
            dialog?.setOnDismissListener(null)
            dialog?.dismiss()
        }
        if (isAdded) {
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    fun isDialogShowing(): Boolean {
        return getDialog() != null && isAdded && ((getDialog()?.isShowing) == true || isAdded)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getCrashlytics(AppContext.context)
            .log("BaseFullBottomSheetFragment onCreate $this")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context the superclass dialog is returned, which skips the immersive sizing.
        val context = getContext() ?: return super.onCreateDialog(savedInstanceState)
        return ImmersiveBottomSheetDialog(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mView == null) {
            mView = inflater.inflate(getLayoutId(), container, false)
        } else {
            // A reused view must be detached from its old parent before it is returned again
            if (mView?.parent != null) {
                (mView?.parent as ViewGroup).removeView(mView)
            }
        }
        return mView
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the sheet is expanded again each time the fragment returns to
        // the foreground.
        val bottomSheet = (getDialog() as? BottomSheetDialog)
            ?.getWindow()
            ?.findViewById<FrameLayout>(FragmentContainer.bottomSheet)
        if (bottomSheet != null) {
            val layoutParams = bottomSheet.getLayoutParams() as CoordinatorLayout.LayoutParams
            // -1 is MATCH_PARENT, making the sheet as tall as its coordinator parent.
            layoutParams.height = -1
            mBehavior = BottomSheetBehavior.from(bottomSheet)
            mBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            // Skipping the collapsed state means that dragging the sheet down hides it instead of
            // stopping halfway.
            mBehavior?.setSkipCollapsed(true)
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
        }
    }


    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclass setup runs after the view exists and before the analytics call for the created
        // view.
        initDataAndView()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Clears any previous dialog or transaction first. If the fragment is still added or still
        // has a dialog afterwards, it returns without adding it again.
        dismiss()
        if (isAdded || getDialog() != null) {
            return
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

}
