/*
 * Base for plain dialog fragments that combines crash logging, analytics tracking and the
 * DialogControllable contract. onCreateDialog builds a Dialog on the host activity with the
 * fragment's theme. The dialog's onCreate applies getWindowAnim(), then a transparent background,
 * then the onDialogCreate hook, so subclasses can change the animation or adjust the dialog once
 * its window is ready. Exceptions from showing the fragment, starting it and setting content are
 * swallowed or logged. Caller-set listeners hear first when the view is destroyed and then when
 * the fragment is destroyed.
 */
package com.alrivio.core.uikit.containers

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.sensorsdata.analytics.android.autotrack.aop.DialogTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import crashlytics.getCrashlytics
import app.dialog.DialogControllable
import logtags.LogTags
import app.router2.Router
import app.uikit.DialogAnimStyles

abstract class BaseDialogFragment : DialogFragment(), ExposeTrackable, DialogControllable {

    /**
     * Holds at most one listener of each kind. A second setter call replaces the first.
     */
    private var mFragmentDestroyListener: FragmentDestroyListener? = null
    private var mDialogDestroyListener: DialogDestroyListener? = null
    private var mOnBackCallback: (() -> Unit)? = null

    /**
     * Any exception from showing is dropped silently, so the caller gets no sign of the failure.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (ignore: Exception) {
        }
    }

    override fun getName(): String? {
        return super<ExposeTrackable>.getName()
    }

    override fun autoTrackExposeDuration(): Boolean {
        return super<ExposeTrackable>.autoTrackExposeDuration()
    }

    override fun autoTrackExpose(): Boolean {
        return super<ExposeTrackable>.autoTrackExpose()
    }

    /**
     * DialogControllable values here: always showable and priority 0. doShow and doDismiss do
     * nothing.
     */
    override fun canShow(): Boolean {
        return true
    }

    override fun dismissAllowingStateLoss() {
        // Skips the dismissal when the fragment is not added or has no fragment manager.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun doDismiss() {
    }

    override fun doShow() {
    }

    override fun getPriority() = 0

    override fun getString(): String {
        return super<DialogControllable>.getString()
    }

    /**
     * Uses the runtime class name, so all instances of one dialog class share a name.
     */
    override fun getUniqueName(): String {
        return javaClass.name
    }

    /**
     * Read in the dialog's onCreate. Override it to use a different window animation.
     */
    open fun getWindowAnim(): Int {
        return DialogAnimStyles.defaultWindow
    }

    override fun notifyDismiss() {
        super<DialogControllable>.notifyDismiss()
    }

    override fun notifyShow() {
        super<DialogControllable>.notifyShow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getCrashlytics(LogTags.uiKit).log("BaseFragment DialogFragment onCreate ${this.javaClass.name}")
        getCrashlytics(LogTags.uiKit).setCustomKey("DialogName", this.javaClass.name)

        Router.route("/apm/vlog/fra")
            .addParameter("fraName", this.javaClass.name)
            .addParameter("lifecycle", "onCreate")
            .build()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireActivity throws if the fragment is not attached to an activity.
        return object : Dialog(requireActivity(), theme) {

            override fun onBackPressed() {
                if (mOnBackCallback != null) {
                    mOnBackCallback?.invoke()
                    return
                }
                super.onBackPressed()
            }

            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                window?.setWindowAnimations(getWindowAnim())
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Runs last, after the window animation and background are set, so the hook sees
                // the final window settings.
                onDialogCreate(this)
            }

            /**
             * Both setContentView forms catch Throwable, log the failure to Crashlytics and leave
             * the dialog without that content.
             */
            override fun setContentView(layoutResID: Int) {
                try {
                    super.setContentView(layoutResID)
                } catch (e: Throwable) {
                    getCrashlytics(LogTags.uiKit).log("onCreateDialog setContentView crash from $this")
                    getCrashlytics(LogTags.uiKit).recordException(e)
                }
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
                // The show is reported to the tracker only after super.show() returns normally.
                super.show();
                DialogTrackHelper.trackDialogShow(this);
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Fires after the superclass has finished onDestroy. This is later than the dialog destroy
        // listener, which fires in onDestroyView.
        mFragmentDestroyListener?.onFragmentDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val parent = this.view?.parent
        val parentView = if (parent is ViewGroup) parent else null
        parentView?.removeView(this.view)
        // Runs after the view is detached from its parent.
        mDialogDestroyListener?.onDialogDestroy()
    }

    /**
     * Called from the dialog's onCreate.
     */
    open fun onDialogCreate(dialog: Dialog?) {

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
        Router.route("/apm/vlog/fra")
            .addParameter("fraName", this.javaClass.name)
            .addParameter("lifecycle", "onResume")
            .build()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onStart() {
        // DialogFragment shows its dialog from onStart. Any Throwable there is printed and
        // swallowed instead of reaching the host.
        try {
            super.onStart()
        } catch (ignored: Throwable) {
            ignored.printStackTrace()
        }
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    fun setDialogDestroyListener(listener: DialogDestroyListener) {
        this.mDialogDestroyListener = listener
    }

    fun setFragmentDestroyListener(listener: FragmentDestroyListener) {
        this.mFragmentDestroyListener = listener
    }

    /**
     * While the callback is set, back presses run it instead of the dialog's default back
     * handling.
     */
    open fun setOnBackListener(callback: () -> Unit) {
        mOnBackCallback = callback
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
