/*
 * Shows a centered, full-width popup with an accept button that routes to the close-friend invite
 * page and a later button, and reports the popup's exposure and each click to analytics. The
 * normal entry is doShow, which records the current time in storage and hands a new instance to
 * NavigationManager. Show and dismiss add or remove the fragment through manual transactions, and
 * any failure there is printed and swallowed. Both buttons call notifyDismiss before closing, and
 * onDestroy calls it too.
 */
package com.alrivio.business.moment.publish.ui.publish.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.cydanix.R
import app.navigation2.NavigationManager
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.tracking2.AnalyticsReporter
import com.alrivio.business.moment.publish.databinding.MomentAddCloseFriendDialogBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment

class AddCloseFriendGuideDialogFragment : BaseDialogFragment() {
    companion object {
        fun create(): AddCloseFriendGuideDialogFragment {
            return AddCloseFriendGuideDialogFragment()
        }
    }

    private var mBinding: MomentAddCloseFriendDialogBinding? = null
    override fun canShow(): Boolean {
        return true
    }

    /**
     * The dismiss listener is cleared first so that no listener set on the dialog runs on this
     * path. The fragment is then removed by its own transaction. An exception, such as a commit
     * made after state was saved, is only printed.
     */
    override fun dismiss() {
        try {
            if (dialog != null && dialog?.isShowing == true) {
                dialog?.setOnDismissListener(null)
                dialog?.dismiss()
            }
            if (isAdded) {
                val transaction = requireFragmentManager().beginTransaction()
                transaction.remove(this)
                transaction.commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Closes by popping NavigationManager back to its root rather than dismissing this instance
     * directly.
     */
    override fun doDismiss() {
        NavigationManager.popToRoot()
    }

    /**
     * Stores the show time in milliseconds under "user_has_show_dialog", then shows a new
     * instance, not this one.
     */
    override fun doShow() {
        StorageManager.defaultStorage.put("user_has_show_dialog", System.currentTimeMillis())
        NavigationManager.showDialog(create())
    }

    override fun getPriority(): Int {
        return 5
    }

    override fun getUniqueName(): String {
        return this::class.java.name
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        // The binding is reused if the view is created again for the same instance, so the same
        // root view is returned each time.
        if (mBinding == null) {
            mBinding =  MomentAddCloseFriendDialogBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        notifyDismiss()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Window settings go here because the dialog's window exists once the dialog is created.
        // Zero decor padding and a transparent background let the MATCH_PARENT width reach the
        // screen edges.
        val window = dialog?.window
        window?.setGravity(Gravity.CENTER)
        window?.decorView?.setPadding(0,0,0,0)
        window?.setWindowAnimations(R.style.dialogAnimation)

        //设置dialog的宽高
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(0))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        AnalyticsReporter.trackPopupExpose(
            "takephoto", "invite_friend")
        try {
            // Calls dismiss first so that a previous attachment of this instance is removed. The
            // add then runs only while the fragment is neither added nor holding a dialog.
            dismiss()
            if(!isAdded && dialog == null) {
                val transaction = manager.beginTransaction()
                transaction.add(this, tag)
                transaction.commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initView() {
        // The 500 ms interval is passed to NoDoubleClickListener to guard the route call against
        // repeated taps.
        mBinding?.acceptButton?.setOnClickListener(object : NoDoubleClickListener(500L) {
            override fun onNoDoubleClick(v: View?) {
                AnalyticsReporter.trackPopupClick(
                    "takephoto", "invite_friend",
                    "accept")
                Router.route("/moment/close_friend/invite").navigate()
                // onDestroy also calls notifyDismiss when the fragment is torn down.
                notifyDismiss()
                dismissAllowingStateLoss()
            }
        })

        mBinding?.laterButton?.setOnClickListener {
            AnalyticsReporter.trackPopupClick(
                "takephoto", "invite_friend",
                "later")
            notifyDismiss()
            dismissAllowingStateLoss()
        }

    }
}
