/*
 * Shows a full-screen loading dialog that plays an SVGA animation over a background image. The
 * background resource id travels through the fragment arguments. newInstance writes it, onCreate
 * reads it back, and onViewCreated uses it, or falls back to a default drawable when it is absent
 * or zero.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.image2.ImageLoader
import app.util5.ScreenUtils2
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogLoadingBinding
import com.alrivio.core.uikit.containers.BaseDialogFragment

class PublicLiveLoadingDialog : BaseDialogFragment() {

    companion object {

        const val BUNDLE_KEY_BACKGROUND_RES_ID = "background_res_id"

        /**
         * Keeping the id in the arguments rather than in a field lets it survive the system
         * recreating the fragment.
         */
        fun newInstance(backgroundResId: Int): PublicLiveLoadingDialog {
            val dialog = PublicLiveLoadingDialog()
            val bundle = Bundle()
            bundle.putInt(BUNDLE_KEY_BACKGROUND_RES_ID, backgroundResId)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var mBgResId: Int? = null

    private var mBinding: PublicLiveDialogLoadingBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments give null and a missing key gives 0, and onViewCreated treats both as
        // having no custom background.
        mBgResId = arguments?.getInt(BUNDLE_KEY_BACKGROUND_RES_ID, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds a plain Dialog with the fragment's theme, and the overridden onCreate only calls
        // through to the base.
        return object : Dialog(requireActivity(), theme) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated once and kept, so a later onCreateView returns the same root
        // view.
        if (mBinding == null) {
            mBinding = PublicLiveDialogLoadingBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, once the dialog window exists. Padding is cleared and the window
        // is stretched to the parent on both axes so the background fills the screen, and touches
        // outside cannot dismiss it.
        dialog?.window?.decorView?.setPadding(0,0,0,0)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.svgaView?.setmLoops(-1)
        mBinding?.svgaView?.showEffect("public_live_heart_loading.svga", null)
        // Either branch sizes the image to the current screen width and height.
        if(mBgResId != null && mBgResId != 0 ) {
            mBgResId?.let {
                ImageLoader.loadResourceSizedWithDefaults(mBinding?.backgroundImage, it, ScreenUtils2.screenWidth, ScreenUtils2.getScreenHeight())
            }
        } else {
            ImageLoader.loadResourceSizedWithDefaults(mBinding?.backgroundImage, DrawableIds.publicLiveLoadingBackground, ScreenUtils2.screenWidth, ScreenUtils2.getScreenHeight())
        }
    }
}
