/*
 * Shows one ad as a centered dialog. The caller passes the ad with bindData before the view is
 * created, and onViewCreated then loads its picture, wires the image to open the ad's route, and
 * wires the close button to dismiss. The dialog registers with the event bus in onCreate and
 * unregisters in onDestroy, so a ModerationEvent delivered on the main thread closes it during
 * that span. Each view setup also stores the current time under a key built from the user id and
 * the ad id.
 */
package com.cydanix.ads.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.cydanix.ViewUtils
import com.cydanix.ads.databinding.AppAdDialogBinding
import com.cydanix.feature.common.bean.bean.ad.AdInfo
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.event.EventBusHelper
import app.event4.ModerationEvent
import app.router2.Router
import app.image2.ImageLoader
import app.auth5.AuthManager
import app.storage.mmkv.StorageManager
import router2.DeepLinkRouter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AppAdDialog :  BaseDialogFragment() {
    var adInfo: AdInfo? = null
    private var mBinding: AppAdDialogBinding? = null
    /**
     * Call this before onViewCreated, because initView reads adInfo when it loads the picture and
     * stores the shown time.
     */
    fun bindData(ad: AdInfo?) {
        this.adInfo = ad
    }

    /**
     * Dismisses only while the fragment is attached and has a fragment manager; otherwise the call
     * does nothing.
     */
    override fun dismissAllowingStateLoss() {
        if (this.isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        EventBusHelper.register2(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses an existing binding, so a second onCreateView returns the same inflated root.
        if (mBinding == null) {
            mBinding = AppAdDialogBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: ModerationEvent) {
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        val wlp = dialog?.window?.attributes
        wlp?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0,0,0,0) // 不需要边距
        // Taps outside the dialog are ignored, which leaves the close button, the image and a
        // ModerationEvent as the dismiss paths set up here.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    private fun initListener() {
        mBinding?.let {
            it.adCloseButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    private fun initView() {
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setGravity(Gravity.CENTER)
        mBinding?.let {
            // Requests the picture at 300 by 400 dp, converted to pixels.
            ImageLoader.loadUrlSized(it.adImage, adInfo?.picUrl, ViewUtils.dp2px(300), ViewUtils.dp2px(400))
            it.adImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    DeepLinkRouter.open(adInfo?.routePath)
                    dismissAllowingStateLoss()
                }
            })
            it.adCloseButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
            // The key is the fixed prefix followed by the user id and then the ad id as text, so a
            // null ad gives the text null. It is rewritten on every view setup and so holds the
            // latest time this user was shown this ad.
            StorageManager.getFallbackStorage().putLong(
                "key_show_app_dlg_ts" + AuthManager.getUserId().toString() + adInfo?.id.toString(),
                System.currentTimeMillis()
            )
        }
    }
}
