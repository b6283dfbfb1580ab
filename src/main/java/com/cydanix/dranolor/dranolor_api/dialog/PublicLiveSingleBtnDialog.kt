/*
 * Shows a general dialog with a title, a message and one confirm button. The three texts travel in
 * the arguments Bundle and are read back in onCreate. The click action is set straight on the
 * instance in newInstance, because a lambda cannot go into a Bundle. The confirm button is guarded
 * against double taps, runs the action and then dismisses. The close button only dismisses. The
 * width is three quarters of the screen.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveSingleBtnDialogBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import screen.ScreenUtils

class PublicLiveSingleBtnDialog: BaseDialogFragment() {

    companion object {
        const val BUNDLE_KEY_DIALOG_TITLE = "dialog_title"
        const val BUNDLE_KEY_DIALOG_CONTENT = "dialog_content"
        const val BUNDLE_KEY_DIALOG_BTN_TEXT = "dialog_btn_text"

        fun newInstance(
            title: String,
            content: String,
            btnText: String,
            clickAction: (() -> Unit)?
        ): PublicLiveSingleBtnDialog {
            val fragment = PublicLiveSingleBtnDialog()
            val bundle = Bundle()
            bundle.putString(BUNDLE_KEY_DIALOG_TITLE, title)
            bundle.putString(BUNDLE_KEY_DIALOG_CONTENT, content)
            bundle.putString(BUNDLE_KEY_DIALOG_BTN_TEXT, btnText)
            fragment.arguments = bundle
            // The action lives only in this instance's memory, not in the arguments.
            fragment.mClickAction = clickAction
            return fragment
        }
    }

    private var mBinding: PublicLiveSingleBtnDialogBinding? = null

    private var mTitle: String? = null

    private var mContent: String? = null

    private var mBtnText: String? = null

    private var mClickAction: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These fields are read before onCreateView, so initView already sees them on the first
        // inflation.
        mTitle = arguments?.getString(BUNDLE_KEY_DIALOG_TITLE)

        mContent = arguments?.getString(BUNDLE_KEY_DIALOG_CONTENT)

        mBtnText = arguments?.getString(BUNDLE_KEY_DIALOG_BTN_TEXT)
    }

    fun initView() {
        mBinding?.titleView?.text = mTitle
        mBinding?.contentView?.text = mContent
        mBinding?.confirmButton?.text = mBtnText
        mBinding?.closeButton?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding?.confirmButton?.setOnClickListener(object: NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                // The action runs before dismissal, so it still sees an attached fragment.
                mClickAction?.invoke()
                dismissAllowingStateLoss()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Takes 75% of the screen width, truncated to whole pixels. For example, a 1080px screen
        // gives 810.
        val width: Double = ScreenUtils.getScreenWidth(context) * 0.75
        dialog?.window?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is reused, so the texts and listeners are set only once.
        if (mBinding == null) {
            mBinding = PublicLiveSingleBtnDialogBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }
}
