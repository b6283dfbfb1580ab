/*
 * Runs a face verification flow inside a fragment. On attach it forces full screen brightness,
 * keeps the screen on and enables FaceAuthSecureManager, and onDestroy undoes all three. Each view
 * creation starts a chain of steps: IdentityPlatform supplies meta info, AliCertifyApi exchanges
 * it for a transaction id, IdentityPlatform.verify runs the check, and
 * AliCertifyApi.getFaceAuthResult confirms it before routing to the result page. Every failure
 * shows a toast and ends in actionBackToAgreement, and one shared ProgressDialog field is shown
 * and hidden across these steps.
 */
package com.velneto.member.face_auth.fragment

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.alrodor.identity.platform.api.IdentityPlatform
import com.alrodor.identity.platform.api.IdentityResponse
import com.alrivio.core.common.api.launchApi
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseFragment
import com.zennotia.member.face_auth.databinding.FragmentFaceAuthAliBinding
import certify.AliCertifyApi
import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.faceauth2.FaceAuthAmpUtils
import faceauth.FaceAuthSecureManager
import app.router2.Router
import app.navigation2.NavigationManager
import app.event.EventBusHelper
import app.event7.UrlPostEvent
import resources.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class FaceAuthAliFragment : BaseFragment() {
    /**
     * Inflated only once, so a later onCreateView reuses the same binding.
     */
    private var mBinding: FragmentFaceAuthAliBinding? = null
    private var loadingDialog: ProgressDialog? = null

    /**
     * Overwritten by every certify response, so it becomes null when the response or its id is
     * null.
     */
    internal var mTransactionId: String? = null

    /**
     * Compared against "GuideWithdraw" in actionBack and passed as the "from" route parameter. It
     * is empty by default.
     */
    var comeFrom: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? Activity)?.let {
            // 人脸认证需要全部亮度
            setWindowBrightness(it, 1f)
            // 人脸认证期间保持屏幕常亮
            it.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            FaceAuthSecureManager.enable(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (mBinding == null) {
            mBinding = FragmentFaceAuthAliBinding.inflate(inflater, container, false)
        }
        // Runs on every onCreateView, so each view creation starts a new face auth attempt.
        initView()
        return mBinding?.root
    }

    private fun initView() {
        // Shadows the field with a non-null local and skips the whole flow when there is no
        // binding.
        val mBinding = mBinding ?: return
        mBinding.titleBar.getMiddleTitle()?.text = LocaleManager.getString(R.string.title)
        // 左上返回图标
        mBinding.titleBar.getLeftImage()?.setImageResource(R.drawable.back)
        mBinding.titleBar.getLeftImage()?.setOnClickListener {
            actionBack()
        }
        // The back press and the title bar icon share actionBack, so both dismiss the dialog and
        // leave the flow.
        setOnBackListener {
            actionBack()
        }
        startFaceAuth()
    }

    private fun actionBack() {
        hideLoading()
        NavigationManager.popToRoot()
        // Only when comeFrom is "GuideWithdraw" is a UrlPostEvent(1, "") posted, after popping to
        // root.
        if (comeFrom == "GuideWithdraw") {
            EventBusHelper.post(UrlPostEvent(1, ""))
        }
    }

    /**
     * All failure paths lead here. Paths without an exception (empty meta info, empty transaction
     * id, an unhandled verify code) pass nothing, so nothing is recorded.
     */
    internal fun actionBackToAgreement(throwable: Throwable? = null) {
        throwable?.let {
            Firebase.crashlytics.recordException(it)
        }
        actionBack()
    }

    /**
     * Reassigning the attributes is what makes the window apply the brightness. 1f is full
     * brightness, and BRIGHTNESS_OVERRIDE_NONE hands control back to the system setting.
     */
    private fun setWindowBrightness(context: Activity, brightness: Float) {
        val lp = context.window.attributes
        lp.screenBrightness = brightness
        context.window.attributes = lp
    }

    private fun startFaceAuth() {
        // When detached it returns silently, with no toast and no navigation.
        val context = context ?: return
        try {
            // install and getMetaInfo sit inside the try, so a throw from the platform becomes a
            // toast, a Crashlytics record and a back navigation.
            IdentityPlatform.getInstance().install(context)
            val metaInfo: String? = IdentityPlatform.getMetaInfo(context)
            if (!metaInfo.isNullOrEmpty()) {
                requestCertifyId(metaInfo)
            } else {
                ToastUtils.show(LocaleManager.getString(R.string.auth_error))
                actionBackToAgreement()
            }
        } catch (exception: Throwable) {
            ToastUtils.show(LocaleManager.getString(R.string.auth_error))
            actionBackToAgreement(exception)
        }
    }

    private fun requestCertifyId(metaInfo: String) {
        // Shown before the launch. The success path hides it before branching, and the error
        // handler hides it on an exception.
        showLoading()
        lifecycleScope.launchApi(RequestCertifyIdErrorHandler(this)) {
            val mAliCertifyBean = AliCertifyApi.getInstance().getCertifyId(metaInfo)
            FaceAuthAmpUtils.trackTransactionId(mAliCertifyBean)
            hideLoading()
            mTransactionId = mAliCertifyBean?.transactionId
            // The local copy lets the null check smart-cast to a non-null String.
            val transactionId = mTransactionId
            if (!transactionId.isNullOrEmpty()) {
                this@FaceAuthAliFragment.startAliVerify(
                    transactionId = transactionId,
                    protocol = mAliCertifyBean?.protocol
                )
            } else {
                ToastUtils.show(LocaleManager.getString(R.string.auth_error))
                actionBackToAgreement()
            }
        }
    }

    private fun startAliVerify(transactionId: String, protocol: String?) {
        try {
            val optionParamsMap = HashMap<String, String>()
            val localLanguageCode = LocaleManager.apiLanguageCode
            // Protocol is added only when it is non-null and non-empty, while SdkLanguage is
            // always sent.
            protocol?.let {
                if (it.isNotEmpty()) {
                    optionParamsMap["Protocol"] = it
                }
            }
            optionParamsMap["SdkLanguage"] = localLanguageCode
            // The callback returns true at once, because handleVerifyResult does its work in its
            // own coroutine.
            IdentityPlatform.getInstance()
                .verify(transactionId, optionParamsMap) { response ->
                    handleVerifyResult(response, transactionId)
                    true
                }
        } catch (exception: Throwable) {
            ToastUtils.show(LocaleManager.getString(R.string.verify_failed))
            actionBackToAgreement(exception)
        }
    }

    private fun handleVerifyResult(response: IdentityResponse?, certifyId: String) {
        lifecycleScope.launchSafe {
            // Waits 200 ms in lifecycleScope before tracking and branching. If the fragment is
            // destroyed during the wait, the handling is cancelled with the scope.
            delay(200)
            // A null response maps to -1, which falls into the else branch.
            val code = response?.code ?: -1
            FaceAuthAmpUtils.trackVerifyResult(
                certifyId = certifyId,
                code = code,
                message = response?.message
            )
            // Codes 1000 and 1001 both ask the server for the result, and 1001 first shows
            // verify_failed. With 1001 the flow can still reach the result page if the server
            // returns status "1".
            when (code) {
                1000 -> {
                    verifyResult(certifyId)
                }

                1001 -> {
                    ToastUtils.show(LocaleManager.getString(R.string.verify_failed))
                    this@FaceAuthAliFragment.verifyResult(certifyId)
                }

                else -> {
                    showCommonErrorToast(response)
                    actionBackToAgreement()
                }
            }
        }
    }

    internal fun showCommonErrorToast(response: IdentityResponse?) {
        // For code 2000 and message "x" this shows "Verification failed([2000]x)". A null response
        // prints "null" in both places.
        ToastUtils.show(
            "Verification failed([" + response?.code + "]" + response?.message + ")"
        )
    }

    internal fun verifyResult(certifyId: String) {
        showLoading()
        lifecycleScope.launchApi(VerifyResultErrorHandler(this)) {
            val result = AliCertifyApi.getInstance().getFaceAuthResult(certifyId)
            FaceAuthAmpUtils.trackVerifyResultFromServer(result)
            // A null result also exits here. After this check, result is smart-cast to non-null.
            if (result?.status != "1") {
                ToastUtils.show(result?.desc ?: LocaleManager.getString(R.string.verify_failed))
                actionBackToAgreement()
                return@launchApi
            }
            hideLoading()
            // The unescaping runs on IO. A null faceUrl or any Exception yields "", and the route
            // still proceeds with an empty photo_url.
            val unescapeFaceUrl = withContext(Dispatchers.IO) {
                try {
                    FaceAuthAmpUtils.unescapeUnicode(result.faceUrl ?: "")
                } catch (e: Exception) {
                    ""
                }
            }
            // The stack is popped before routing, so the result page replaces this flow rather
            // than stacking on it.
            NavigationManager.popToRoot()
            Router.route("/face/auth/result")
                .addParameter("photo_url", unescapeFaceUrl)
                .addParameter("from", comeFrom)
                .build()
        }
    }

    /**
     * The exception handler for the launchApi in requestCertifyId. It hides the dialog and then
     * backs out with the exception recorded.
     */
    private class RequestCertifyIdErrorHandler(
        private val fragment: FaceAuthAliFragment
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            fragment.hideLoading()
            fragment.actionBackToAgreement(exception)
        }
    }

    /**
     * Unlike the certify handler it does not call hideLoading itself; the dialog is still
     * dismissed through actionBack.
     */
    private class VerifyResultErrorHandler(
        private val fragment: FaceAuthAliFragment
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            fragment.actionBackToAgreement(exception)
        }
    }

    private fun showLoading() {
        try {
            // Any existing dialog is dismissed first so only one is ever tracked. Throws, for
            // example from a null context, are swallowed.
            loadingDialog?.dismiss()
            loadingDialog = ProgressDialog.show(context, LocaleManager.getString(R.string.loading), "")
        } catch (throwable: Throwable) {
            // ignore
        }
    }

    private fun hideLoading() {
        try {
            // Only a showing dialog is dismissed. The field is not cleared, so later calls see the
            // same dismissed instance.
            loadingDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        } catch (throwable: Throwable) {
            // ignore
        }
    }

    override fun onDestroy() {
        activity?.let {
            // Reverses onAttach, and hideLoading follows so the dialog does not outlive the
            // fragment.
            setWindowBrightness(it, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE)
            it.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            FaceAuthSecureManager.disable(it)
        }
        hideLoading()
        super.onDestroy()
    }

    companion object {
        const val TAG = "FaceAuthAliFragment"
    }
}
