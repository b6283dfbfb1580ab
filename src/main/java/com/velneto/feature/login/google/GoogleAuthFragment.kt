/*
 * Runs a Google sign-in for an abstract fragment whose subclass picks a bind or login flow through
 * loginType. startGoogleAuth first observes a credential result from the shared credential view
 * model, then starts that model's login if Google is reported available. A successful credential
 * result is forwarded to bind or token check; a failure falls back to launching the sign-in client
 * through mLauncher. The launcher callback reads the signed-in account and forwards its server
 * auth code and id to the auth view model. Both view models belong to the parent fragment, so this
 * fragment must be hosted as a child fragment.
 */
package com.velneto.feature.login.google

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import analytics.Analytics
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import app.common2.ChannelManager
import app.common2.ToastUtils
import googleauth.GoogleAuthStrings
import login.google.GoogleAuthTracker
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.login.LoginLog
import loginmodel.LoginResult
import loginmodel.LoginTypeProvider
import tracking.LoginTracker

/**
 * 第三方授权页面
 */
abstract class GoogleAuthFragment : Fragment() {
    abstract val loginType: LoginTypeProvider

    /**
     * Scoped to the parent fragment so the parent and sibling fragments see the same state;
     * requireParentFragment throws if there is no parent.
     */
    private val mGoogleCredentialViewModel by viewModels<GoogleCredentialViewModel>(ownerProducer = {
        requireParentFragment()
    })
    private val mGoogleAuthViewModel by viewModels<GoogleAuthViewModel>(ownerProducer = {
        requireParentFragment()
    })

    /**
     * Registered during property initialization, which satisfies the rule that result launchers
     * are registered before the fragment starts.
     */
    private val mLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            try {
                // A failed task is tracked here with code 1001, then getResult rethrows it as
                // ApiException, so the catch block tracks the same failure again with 1002.
                val task: GoogleSignInAccount? = GoogleSignIn.getSignedInAccountFromIntent(it?.data).run {
                    val error = exception
                    if (error != null) {
                        GoogleAuthTracker.trackLoginException(
                            1001, error
                        )
                    } else {
                        GoogleAuthTracker.trackLoginResult(100)
                    }
                    getResult(ApiException::class.java)
                }
                // A null account sends empty strings for both the auth code and the id; any
                // loginType other than Bind or Login forwards nothing but is still tracked as a
                // success.
                if (loginType == LoginTypeProvider.Bind) {
                    LogFacade.info(TAG , "onHandleAuthActivityResult:bindGoogle:: loginType:${loginType}, success ${task?.serverAuthCode}")
                    mGoogleAuthViewModel.bindGoogle(task?.serverAuthCode ?: "", task?.id?:"", loginType.tag())
                } else if (loginType == LoginTypeProvider.Login) {
                    LogFacade.info(TAG, "onHandleAuthActivityResult:login:: checkAuthToken:${loginType}, success ${task?.serverAuthCode}")

                    mGoogleAuthViewModel.checkAuthToken(
                        task?.serverAuthCode ?: "", task?.id?:"", ""
                    )
                }
                GoogleAuthTracker.trackGoogleAuthResult("client", true)
            } catch (e: Exception) {
                // 状态码 13 时提示用户
                if(e is ApiException && e.statusCode == 13) {
                    ToastUtils.showResToast(GoogleAuthStrings.tt_settings_toast_bind_connect_google_failed)
                }

                GoogleAuthTracker.trackGoogleAuthResult("client", false, e.message)
                LoginLog.logger
                    .logError(TAG, e, "onActivityResult :: error")

                GoogleAuthTracker.trackLoginException(
                    1002, e
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mGoogleCredentialViewModel.updateGoogleAvailability()
        LogFacade.info(TAG, "onViewCreated${hashCode()}")
    }

    fun startGoogleAuth() {
        // Dropping earlier observers keeps repeated calls from stacking several callbacks on the
        // same result; viewLifecycleOwner requires the view to exist, so call this only while it
        // does.
        mGoogleCredentialViewModel.bindResult.removeObservers(viewLifecycleOwner)
        mGoogleCredentialViewModel.bindResult.observeSticky(
            false, viewLifecycleOwner
        ) {
            if (ChannelManager.isOppoChannel()) {
                Analytics.getInstance().track("oppo/login/statistics") {
                    put("action", "google_login_result")
                    put("hifami_timestamp", "${System.currentTimeMillis()}")
                    put(
                        "login_result",
                        if (it is LoginResult.Success) "success" else "fail"
                    )
                }
            }
            when (it) {
                is LoginResult.Success -> {
                    LoginLog.logger.info(
                        TAG,
                        "startGoogleAuth: loginType:${loginType}, success ${it}"
                    )
                    if (loginType == LoginTypeProvider.Bind) {
                        // The credential token is passed as both the first and second argument.
                        mGoogleCredentialViewModel.bindGoogle(
                            it.token() ?: "",
                            it.token() ?: "",
                            loginType.tag()
                        )
                    } else if (loginType == LoginTypeProvider.Login) {
                        mGoogleCredentialViewModel.checkAuthToken(
                            it.token() ?: "",
                            it.token() ?: "",
                            ""
                        )
                    }
                }
                is LoginResult.Failure -> {
                    LoginLog.logger.info(TAG, "startGoogleAuth: fail ${it.reason()}")
                    // The result of this launch arrives in the mLauncher callback above, which
                    // reports through the auth view model rather than the credential one.
                    mGoogleAuthViewModel.launchLoginClient(mLauncher)
                }
                else -> {
                    LoginLog.logger.info(TAG, "startGoogleAuth: fail ")
                }
            }
        }

        // Any value other than true, including null before the availability update has set one,
        // shows the unavailable toast instead of starting login.
        if (mGoogleCredentialViewModel.googleAvailableResult.value != true) {
            ToastUtils.showTextToast(
                LocaleManager.getString2(GoogleAuthStrings.google_unavailable).toString()
            )
        } else {
            // With no attached context nothing is started, yet the tracking calls below still run.
            context?.let {
                mGoogleCredentialViewModel.startLogin(it)
            }
        }

        LoginTracker.trackPage("login_page", "google")
        LoginTracker.trackLogin("google")
    }

    companion object {
        private const val TAG = "GoogleAuthFragment"
    }
}
