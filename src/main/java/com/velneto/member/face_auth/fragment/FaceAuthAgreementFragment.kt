/*
 * Screen that leads a member into face authentication. It shows an agreement link that opens
 * FaceAuthAgreementDialog, and on agreement it asks for camera permission before routing to a
 * check screen. comeFrom and type are injected from route parameters in onCreate. When type is
 * empty, the configured type chooses the check path. When comeFrom is "GuideWithdraw", onStart and
 * the back action post UrlPostEvent with 3 and 1. onResume refreshes the member and rebuilds the
 * views.
 */
package com.velneto.member.face_auth.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.auth5.AuthManager
import app.common2.ToastUtils
import app.event.EventBusHelper
import app.event7.UrlPostEvent
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.permission3.PermissionManager
import app.router2.Router
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.view.UiKitHrefTextView
import com.velneto.member.face_auth.dialog.FaceAuthAgreementDialog
import com.zennotia.member.face_auth.databinding.FragmentFaceAuthAgreementBinding
import app.config2.ConfigManager
import resources.Drawables
import resources.GuideTask

class FaceAuthAgreementFragment : BaseFragment() {
    /**
     * Filled from the "from" route parameter, forwarded as "from" to the check route, and compared
     * with "GuideWithdraw".
     */
    var comeFrom: String = ""

    /**
     * An empty value is replaced by the configured type on the first granted agreement and then
     * kept.
     */
    var type: String = ""

    /**
     * Built when the fragment is constructed, so the link label reflects the config at that
     * moment, even when initView later runs again.
     */
    private val appTerms = linkedSetOf(
            UiKitHrefTextView.Href(getAgreementName(), "dialog://face/auth/agreement"),
    )

    private var mBinding: FragmentFaceAuthAgreementBinding? = null
    private var agreeDialog: FaceAuthAgreementDialog? = null

    private fun getAgreementName(): String {
        return ConfigManager.getActiveConfigPref().get()?.faceAuthCfg?.agreementNameRef ?: LocaleManager.getString2(GuideTask.f)
    }

    /**
     * Runs on every onCreateView and again after each member refresh in onResume, so all texts and
     * listeners are set again each time.
     */
    private fun initView() {
        mBinding?.run {
            this.titleBar.getMiddleTitle()?.text = LocaleManager.getString2(GuideTask.a)

            this.titleBar.getLeftImage()?.setImageResource(Drawables.b)
            this.titleBar.getLeftImage()?.setOnClickListener {
                actionBack()
            }

            setOnBackListener {
                actionBack()
            }

            agreementLinkText.setTemplate(LocaleManager.getString2(GuideTask.e), *appTerms.toTypedArray())
            // Only the agreement link is handled, and any other href is ignored.
            agreementLinkText.setOnHrefClickListener { href ->
                when (href.link) {
                    "dialog://face/auth/agreement" -> {
                        showAgreementDialog()
                    }
                }
            }

            titleText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    showAgreementDialog()
                }
            })

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Route parameters are injected before any view exists, so comeFrom and type are set
        // before initView or onStart read them.
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding survives view recreation, but initView still runs afterwards.
        if (mBinding == null) {
            mBinding = FragmentFaceAuthAgreementBinding.inflate(inflater, container, false)
        }
        initView()

        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes a dialog still showing when the fragment dies; the dialog's override ignores this
        // if it is no longer added.
        agreeDialog?.dismissAllowingStateLoss()
        agreeDialog = null

    }

    private fun actionBack() {
        NavigationManager.popToRoot()
        if (comeFrom == "GuideWithdraw") {
            EventBusHelper.post(UrlPostEvent(1, ""))
        }
    }

    private fun requestCameraPermission(onGranted: (Boolean) -> Unit) {
        // Without a context the callback is never invoked, so nothing happens.
        val context = context ?: return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            onGranted(true)
            return
        }
        // Asked only when not already granted; granting or denying maps to true or false.
        PermissionManager.getDefaultPermissionStore().requestPermissionsWithConfig(requireContext(), arrayOf(Manifest.permission.CAMERA)) {
            setOnGranted { onGranted(true) }
            setOnDenied { onGranted(false) }
        }
    }

    private fun showAgreementDialog() {
        this.agreeDialog = FaceAuthAgreementDialog.create()
        this.agreeDialog?.setOnAgreeListener {
            requestCameraPermission { granted ->
                if (granted) {
                    // A grant that arrives after state is saved is dropped, so no navigation
                    // happens then.
                    if (isStateSaved) {
                        return@requestCameraPermission
                    }
                    NavigationManager.popToRoot()
                    // Example: with type "" and configured "netease" the path is
                    // "/face/auth/check/netease", while "ali" or any other value gives
                    // "/face/auth/check".
                    if (type.isEmpty()) {
                        type = ConfigManager.getActiveConfigPref().get()?.faceAuthCfg?.type ?: ""
                    }
                    val path = when (type) {
                        "ali" -> { "/face/auth/check" }
                        "netease" -> { "/face/auth/check/netease" }
                        else -> { "/face/auth/check" }
                    }
                    Router.route(path).addParameter("from", comeFrom).build()
                } else {
                    // On denial the screen stays and only a toast is shown.
                    ToastUtils.showTextToast(LocaleManager.getString2(GuideTask.b))
                }
            }
        }
        this.agreeDialog?.let { NavigationManager.showDialog(it) }
    }


    override fun onResume() {
        super.onResume()
        // The member is fetched again on each resume; the view is rebuilt only while attached.
        AuthManager.getMemberManager().refreshMember {
            if (isAdded) {
                this@FaceAuthAgreementFragment.initView()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Posted on every start, including returns from the check screen.
        if (comeFrom == "GuideWithdraw") {
            EventBusHelper.post(UrlPostEvent(3, ""))
        }
    }

}
