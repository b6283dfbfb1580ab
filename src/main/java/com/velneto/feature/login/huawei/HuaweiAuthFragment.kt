/*
 * Drives sign-in through the HMS account kit and hands the resulting authorization code to a view
 * model shared with the parent fragment. silentSignInByHwId builds auth params that ask for the
 * profile and an authorization code, then tries silent sign-in. If that fails with an
 * ApiException, it starts the interactive sign-in activity, whose result comes back through
 * onActivityResult under a fixed request code. A silent success and a successful interactive
 * result both end in dealWithResultOfSignIn, which passes the code and avatar URI to the view
 * model. Subclasses only supply loginType.
 */
package com.velneto.feature.login.huawei

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.huawei.hms.common.ApiException
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.request.AccountAuthParamsHelper
import com.huawei.hms.support.account.result.AuthAccount
import com.huawei.hms.support.account.service.AccountAuthService
import analytics.Analytics
import common.EffectView2
import log.xlog.Logger
import loginmodel.LoginTypeProvider
import service.ServiceLocator
import app.common2.showToast

abstract class HuaweiAuthFragment : Fragment() {
    /**
     * The view model is scoped to the parent fragment, so both share one instance and the parent
     * can observe loginResult. requireParentFragment throws if this fragment has no parent.
     */
    private val mViewModel: HuaweiAuthViewModel by viewModels(ownerProducer = { requireParentFragment() })

    abstract val loginType: LoginTypeProvider

    /**
     * onActivityResult checks for this value, and results with any other request code go only to
     * the superclass.
     */
    private val REQUEST_CODE_SIGN_IN = 1000
    private val TAG = "HWLogin"

    private var mAuthParam: AccountAuthParams? = null
    /**
     * silentSignInByHwId sets this field, and its failure listener reads it later, so it must
     * still be assigned when the interactive intent is built.
     */
    private var mAuthService: AccountAuthService? = null

    fun silentSignInByHwId() {
        mAuthParam = AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
            .setProfile()
            .setAuthorizationCode()
            .createParams()

        mAuthService = AccountAuthManager.getService(activity, mAuthParam)
        val task = mAuthService!!.silentSignIn()
        task.addOnSuccessListener { authAccount ->
            dealWithResultOfSignIn(authAccount)
        }
        task.addOnFailureListener { e ->
            // Silent sign-in failed: fall back to the interactive sign-in screen
            if (e is ApiException) {
                val signInIntent = mAuthService!!.signInIntent
                try {
                    // If the activity can't be started, the exception is only printed and the user
                    // gets no sign-in screen.
                    startActivityForResult(signInIntent, REQUEST_CODE_SIGN_IN)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SIGN_IN) {
            logger(TAG, "onActivitResult of sigInInIntent, request code: " + REQUEST_CODE_SIGN_IN)
            // resultCode is not checked, so success is judged only by the task parsed from the
            // returned intent, which may be null.
            val authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data)
            if (authAccountTask.isSuccessful) {
                val authAccount = authAccountTask.result
                dealWithResultOfSignIn(authAccount)
                logger(TAG, "onActivitResult of sigInInIntent, request code: " + REQUEST_CODE_SIGN_IN)
            } else {
                val e = authAccountTask.getException() as ApiException
                val errorCode = e.statusCode
                logger(TAG, "sign in failed : errorCode=" + errorCode)
                // The error path sends the status code as a string, so a status of 123 is tracked
                // as "123".
                Analytics.getInstance().track("/login/huawei/error", mapOf("errorCode" to errorCode.toString()))
                showToast(app.locale2.LocaleManager.getString2(EffectView2.login_failed))
            }
        }
    }

    /**
     * The authorization code is sent to the backend to get the login, and the avatar URI is passed
     * along so it can be copied onto the response.
     */
    private fun dealWithResultOfSignIn(authAccount: AuthAccount) {
        logger(TAG, "华为登录成功")
        mViewModel.checkAuthToken(lifecycleScope, authAccount.authorizationCode, authAccount.avatarUriString)
    }

    private fun logger(TAG: String, msg: String) {
        ServiceLocator.getService(Logger::class.java)?.i(TAG, msg)
    }

}
