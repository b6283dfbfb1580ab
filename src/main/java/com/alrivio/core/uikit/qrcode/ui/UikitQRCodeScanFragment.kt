/*
 * Shows a camera QR scanner and, when a code string is supplied, a generated QR image with an
 * optional logo. Leaving the screen pops navigation to its root. onCreate fills mTitle, mQrCode
 * and mQrCodeLogo through Router.inject, and onCreateView reads them in initView, so injection has
 * to happen first. The binding is inflated once and kept, and this fragment is its h delegate. The
 * camera starts in onStart only after CAMERA permission is granted, stops in onStop, and h is
 * released in onDestroy.
 */
package com.alrivio.core.uikit.qrcode.ui

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.alrivio.core.uikit.qrcode.databinding.UikitActivityQrcodeScanBinding
import app.gift3.StatusBarUtils
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.permission3.PermissionManager
import qrcode.QrCodeHelper
import app.uikit.StringResources
import app.router2.Router
import scan.QRCodeScanListener
import app.common2.ToastUtils
import app.util5.dpToPx

class UikitQRCodeScanFragment : BaseImmersiveFragment(), QRCodeView.Delegate {
    /**
     * Shown in g. Only null falls back to the localized scan title, so an empty string is shown as
     * is.
     */
    var mTitle: String? = null

    /**
     * Null or empty hides e and skips the QR bitmap and the logo entirely.
     */
    var mQrCode: String? = null

    /**
     * Read only when mQrCode is non-empty. Otherwise c keeps whatever visibility it had.
     */
    var mQrCodeLogo: String? = null
    /**
     * Survives view recreation. onCreateView inflates only on the first call and reuses these
     * views afterwards, calling initView again each time.
     */
    var mBinding : UikitActivityQrcodeScanBinding? = null
    private var mListener: QRCodeScanListener? = null

    /**
     * Pops to the navigation root rather than just this fragment, both after a scan and on
     * permission denial.
     */
    fun finishThis() {
        NavigationManager.popToRoot()
    }

    private fun initView(){
        mBinding?.g?.text = if(mTitle != null) mTitle else LocaleManager.getString(StringResources.scan_qrcode)
        mBinding?.f?.let { container ->
            // Push the content below the status bar once the layout is attached
            container.post {
                (container.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.topMargin = StatusBarUtils.getStatusBarHeight(container.context)
                }
            }
        }

        mBinding?.b?.setOnClickListener {
            NavigationManager.popToRoot()
        }
        if(!mQrCode.isNullOrEmpty()) {
            // The bitmap arrives in a callback. A null bitmap leaves d unset and e's visibility
            // unchanged.
            QrCodeHelper.createQrBitmap(context, dpToPx(150), mQrCode) { bitmap ->
                bitmap?.let { qrCode ->
                    mBinding?.d?.setImageBitmap(qrCode)
                    mBinding?.e?.visibility = View.VISIBLE
                }
            }
            if(!mQrCodeLogo.isNullOrEmpty()){
                ImageLoader.loadUrlWithDefaults(mBinding?.c, mQrCodeLogo, 0, false, dpToPx(7.5))
                mBinding?.c?.visibility = View.VISIBLE
            } else {
                mBinding?.c?.visibility = View.GONE
            }
        } else mBinding?.e?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView so initView sees the injected route values.
        Router.inject(this)
        QrCodeHelper.initDefaultConfig()
        setNavbarColor(Color.TRANSPARENT)
        setLightStatus(false)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if(mBinding == null) {
            mBinding = UikitActivityQrcodeScanBinding.inflate(inflater,container,false)
            // The delegate is set once together with the inflation, so scan and camera callbacks
            // reach this fragment.
            mBinding?.h?.setDelegate(this)
        }
        initView()
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tied to onDestroy rather than onDestroyView, matching the binding being kept across view
        // recreation.
        mBinding?.h?.onDestroy()
    }

    override fun onScanQRCodeOpenCameraError() {
        ToastUtils.show(LocaleManager.getString(StringResources.open_camera_error))
    }

    /**
     * The result string is ignored. Any successful scan just leaves the screen.
     */
    override fun onScanQRCodeSuccess(result: String?) {
        finishThis()
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen re-requests permission before restarting
        // the camera.
        PermissionManager.getDefaultPermissionStore().requestPermission(requireContext(),arrayOf(Manifest.permission.CAMERA)){
            onGranted {
                mBinding?.h?.startCamera()
                mBinding?.h?.startSpotAndShowRect()
            }
            onDenied {
                ToastUtils.show(LocaleManager.getString(StringResources.open_qrcode_manage))
                finishThis()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with onStart so the camera is not held while the fragment is stopped.
        mBinding?.h?.stopCamera()
    }
}
