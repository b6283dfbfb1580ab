/*
 * Shows a picture selector inside a bottom-sheet dialog whose height is the screen height minus a
 * top offset taken from the arguments, and hands the user's selection to the listener.
 * onCreateDialog builds the dialog and keeps its behavior. onCreateView then inflates the layout
 * once and runs initView, which reads the offset, adds a PictureSelectorFragment child and
 * attaches a slide callback to that behavior. onStart sizes the sheet and expands it, and show and
 * dismiss add or remove the fragment with transactions that allow state loss.
 */
package com.luck.picture.lib

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.luck.picture.lib.interfaces.PictureSelectorFragmentListener
import com.luck.picture.lib.tools.ScreenUtils
import res.LayoutIds
import res.ThemeIds
import res.ViewIds
import app.storage2.AppContext
import crashlytics.getCrashlytics

/**
 * mContext supplies the screen height and the dialog theme. A sheet the fragment manager rebuilds
 * after recreation has no mContext or listener, so it reads the host's context instead.
 */
class PictureSheetFragment(
    private val mContext: Context? = null,
    private val mListener: PictureSelectorFragmentListener? = null
) : BottomSheetDialogFragment() {
    /**
     * Log tag used by both SelectorModule.logger and android.util.Log calls.
     */
    private val TAG = PictureSheetFragment::class.java.simpleName

    private var mView: View? = null
    /**
     * Pixels taken off the screen height in getHeight; stays 0 when there are no arguments or the
     * key is missing, so the sheet fills the screen.
     */
    private var mTopOffsetHeight = 0
    /**
     * Set only in onCreateDialog; while it is null, the callback registration and the peek and
     * state calls in onStart do nothing.
     */
    private var mBehavior: BottomSheetBehavior<FrameLayout>? = null
    private var mPictureFragment: PictureSelectorFragment? = null

    /**
     * 获取那里传递过来的数据
     */
    private fun getBundleData() {
        val bundle = arguments
        if (bundle != null) {
            mTopOffsetHeight = bundle.getInt("top_offset_height", 0)
            SelectorModule.logger.i(TAG, "getBundleData :: mTopOffsetHeight = $mTopOffsetHeight")
        }
    }

    /**
     * 获取高度
     */
    private fun getHeight(): Int {
        // Example: a screen height of 2000 with an offset of 300 gives a sheet height of 1700.
        // Without mContext, requireContext throws if the fragment is not attached.
        return ScreenUtils.getScreenHeight(mContext ?: requireContext()) - mTopOffsetHeight
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        // The callback only attaches if onCreateDialog has already stored mBehavior;
        // DialogFragment builds the dialog before it calls onCreateView, so initView sees a
        // non-null behavior.
        mBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                SelectorModule.logger.i(
                    TAG,
                    "initListener :: BottomSheetCallback -> onStateChanged :: newState = $newState"
                )
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                SelectorModule.logger.i(
                    TAG,
                    "initListener :: BottomSheetCallback -> onSlide :: slideOffset = $slideOffset"
                )

                // Each drag step passes the slide offset to the child fragment, so its title
                // animation follows the sheet.
                mPictureFragment?.notifyTitleAnimWithSlide(slideOffset, true)
            }
        })
    }

    /**
     * 初始化图片选择 Fragment
     */
    private fun initPictureFragment() {
        mPictureFragment = PictureSelectorFragment().apply {
            // The child shares this sheet's argument Bundle, so it reads the same keys that were
            // passed to the sheet.
            arguments = this@PictureSheetFragment.arguments
            // Selections go to mListener; on a rebuilt sheet mListener is null and the selection
            // is dropped.
            setPictureSelectorFragmentListener { intent, selected, isOriginal ->
                mListener?.onSelectedImages(
                    intent,
                    selected,
                    isOriginal
                )
            }
        }

        mPictureFragment?.let {
            // replace swaps out any child already in the container, and commitAllowingStateLoss
            // avoids an exception when state has already been saved.
            childFragmentManager.beginTransaction()
                .replace(ViewIds.fragmentContainer, it)
                .commitAllowingStateLoss()
        }
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // Order matters: the offset is read first, and the listener is attached after the child
        // exists, so onSlide can reach mPictureFragment.
        getBundleData()
        initPictureFragment()
        initListener()
    }

    override fun dismiss() {
        Log.i(TAG, "dismiss :: isAdded = $isAdded, dialog = $dialog")
        // The dismiss listener is cleared first, so this dismissal does not trigger the fragment's
        // own onDismiss handling; the fragment is removed explicitly below instead.
        if (dialog != null && dialog!!.isShowing) {
            dialog?.setOnDismissListener(null)
            dialog?.dismiss()
        }

        // Removal runs whether or not a dialog was showing, so a fragment that is added but has no
        // dialog still leaves the manager.
        if (isAdded) {
            requireFragmentManager()
                .beginTransaction()
                .remove(this)
                .commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records each creation in the crash-reporting log.
        getCrashlytics(AppContext.instance).log("PictureSheetFragment onCreate $this")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // mContext is preferred so the theme applies to the caller's context; a rebuilt sheet uses
        // the host context instead.
        val dialog = BottomSheetDialog(mContext ?: requireContext(), ThemeIds.pictureSheetDialog)
        dialog.setCanceledOnTouchOutside(true)
        mBehavior = dialog.behavior
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated and initialised only once; on later calls it is detached from its
        // old parent, because adding a view that still has a parent throws IllegalStateException.
        if (mView == null) {
            mView = inflater.inflate(LayoutIds.pictureSheet, container, false)
            initView()
        } else {
            (mView!!.parent as? ViewGroup)?.removeView(mView)
        }

        return mView
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 重置PeekHeightHeight
     */
    override fun onStart() {
        super.onStart()
        val bottomSheetDialog = dialog as? BottomSheetDialog
        // The sheet container lives in the dialog window, so it is looked up there instead of in
        // mView.
        val bottomSheetView =
            bottomSheetDialog?.window?.findViewById<FrameLayout>(ViewIds.designBottomSheet)

        bottomSheetView?.let { view ->
            val layoutParams = view.layoutParams as CoordinatorLayout.LayoutParams
            // The same value sets both the container's layout height and the peek height, so the
            // collapsed and expanded sizes match.
            val peekHeight = getHeight()
            layoutParams.height = peekHeight
            // false applies the peek height without animation, and STATE_EXPANDED opens the sheet
            // at full height at once.
            mBehavior?.setPeekHeight(peekHeight, false)
            mBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Removes any earlier instance of this fragment before it is added again.
        dismiss()
        Log.i(TAG, "show :: isAdded = $isAdded, dialog = $dialog")
        if (!isAdded && dialog == null) {
            // Adds the fragment only when it is not attached and has no dialog, so one instance
            // never holds two dialogs.
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        }
    }
}
