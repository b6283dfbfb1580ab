/*
 * Runs Google sign-in through Android Credential Manager and then exchanges the resulting token
 * with the app's backend. startLogin first tries a Google ID option and falls back to a Sign in
 * with Google option. handleSignIn or handleFailure turns the outcome into a LoginResult on
 * bindResult. checkAuthToken posts the backend LoginBean, or null, to loginResult, while
 * bindGoogle emits a LoginBindEvent when its call succeeds. Almost every outcome is also reported
 * to GoogleAuthTracker with a numeric code, and each branch uses its own code.
 * updateGoogleAvailability works on its own and posts whether Play services is usable.
 */
package com.velneto.feature.login.google

import analytics.Analytics
import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.client.NetworkManager
import app.common2.AppState
import app.common2.ChannelManager
import app.error.WrappedException
import app.event.FlowEventBus
import app.log2.LogFacade
import app.login.LoginLog
import app.util5.CipherKeys
import com.google.android.gms.common.ConnectionResult
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.api.request
import com.alrivio.core.common.utils.lifecycle.WrapLivedata
import com.alrivio.login.common.bean.LoginBean
import com.alrivio.login.common.bean.LoginBindTypeBean
import app.util7.DeviceInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import login.google.GoogleAuthTracker
import login.google.R
import loginmodel.LoginBindEvent
import loginmodel.LoginResult
import loginmodel.LoginTypeProvider
import com.google.android.gms.common.GoogleApiAvailability

class GoogleCredentialViewModel : ViewModel() {

    private val TAG = GoogleCredentialViewModel::class.java.simpleName

    /**
     * Written only by updateGoogleAvailability.
     */
    val googleAvailableResult = WrapLivedata<Boolean>()
    /**
     * Written only by checkAuthToken; it receives null on both the onError and onFailure paths, so
     * observers must treat null as a failed login.
     */
    val loginResult = WrapLivedata<LoginBean>()
    /**
     * Written by handleFailure and handleSignIn, so observers get exactly one Success or Failure
     * for each startLogin run.
     */
    val bindResult = WrapLivedata<LoginResult>()

    /**
     * Binds a Google token to the current account through the backend; unlike checkAuthToken it
     * publishes no LiveData and signals success only through the event bus and tracking.
     */
    fun bindGoogle(
        token: String,
        deviceToken: String,
        action: String?,
    ) {
        // Errors routed to onError are logged with the result bean and tracked as exception code
        // 1011; a null action is recorded as an empty string.
        viewModelScope.launchHttp(
            onError = { coroutineContext, e, resultBean ->
                LogFacade.logError(TAG, e, "bindGoogle: resultBean=$resultBean")
                GoogleAuthTracker.trackApiRequestResult(
                    type = "credential",
                    action = action ?: "",
                    success = false,
                    error = e.message,
                )
                GoogleAuthTracker.trackLoginException(
                    errorCode = 1011,
                    exception = e,
                )
            }
        ) {
            // Besides the caller's values, the request always sends the fixed source
            // "Credential_Manager" and the device id from DeviceInfo.getOrCreateDeviceId.
            val response = NetworkManager.createService(GoogleAuthApi::class.java)
                .bindGoogle(
                    token, deviceToken, action, "Credential_Manager", DeviceInfo.getOrCreateDeviceId(AppState.getContext())
                )
            LogFacade.debug(TAG, "bindGoogle success $response")
            // Reached only after the service call returns, so listeners of LoginBindEvent hear
            // about the Google binding only on success.
            FlowEventBus.tryEmit(LoginBindEvent(LoginBindTypeBean.Google))
            GoogleAuthTracker.trackApiRequestResult(
                type = "credential",
                action = action ?: "",
                success = true,
            )
            GoogleAuthTracker.trackLoginResult(
                code = 105,
            )
        }
    }

    /**
     * Exchanges a token for a LoginBean through the request helper, which dispatches to one of
     * three callbacks: onSuccess, onError with the response bean, or onFailure with a throwable.
     */
    fun checkAuthToken(
        token: String,
        deviceToken: String,
        userAvatar: String?,
    ) {
        // The begin event and the three result events are sent only when isOppoChannel() is true,
        // each stamped with the current time in milliseconds as a string.
        if (ChannelManager.isOppoChannel()) {
            Analytics.getInstance().track(
                "oppo/login/statistics",
            ) {
                put("action", "google_login_auth-v6-google-auth_begin")
                put("hifami_timestamp", System.currentTimeMillis().toString())
            }
        }
        // The request carries the same "Credential_Manager" source and device id as bindGoogle,
        // but no action.
        val call = NetworkManager.createService(GoogleAuthApi::class.java)
            .checkAuthToken(
                token, deviceToken, "Credential_Manager", DeviceInfo.getOrCreateDeviceId(AppState.getContext())
            )
        call.request<LoginBean> {
            // If bean is null, the safe call skips the avatar assignment and null is posted, which
            // observers see the same way as a failure.
            onSuccess = { resultBean, bean ->
                if (ChannelManager.isOppoChannel()) {
                    Analytics.getInstance().track(
                        "oppo/login/statistics",
                    ) {
                        put("action", "google_login_auth-v6-google-auth_result")
                        put("hifami_timestamp", System.currentTimeMillis().toString())
                        put("auth_result", "success")
                    }
                }
                LoginLog.logger.d(TAG, "checkAuthToken success ${this.onSuccess}，data=$bean")
                bean?.avatar = userAvatar
                loginResult.postValue(bean)
                GoogleAuthTracker.trackApiRequestResult(
                    type = "credential",
                    action = LoginTypeProvider.GOOGLE.type(),
                    success = true,
                )
                GoogleAuthTracker.trackLoginResult(
                    code = 104,
                )
            }
            // Tracked as exception code 1009, with the error text built from the bean's code and
            // error; both read as "null" when the bean is missing.
            onError  = { resultBean, bean ->
                if (ChannelManager.isOppoChannel()) {
                    Analytics.getInstance().track(
                        "oppo/login/statistics",
                    ) {
                        put("action", "google_login_auth-v6-google-auth_result")
                        put("hifami_timestamp", System.currentTimeMillis().toString())
                        put("auth_result", "error")
                    }
                }
                LoginLog.logger.d(TAG, "checkAuthToken error")
                loginResult.postValue(null)
                GoogleAuthTracker.trackApiRequestResult(
                    type = "credential",
                    action = LoginTypeProvider.GOOGLE.type(),
                    success = false,
                    error = "errorCode=${bean?.code},error=${bean?.error}",
                )
                GoogleAuthTracker.trackLoginException(
                    errorCode = 1009,
                    exception = Exception("errorCode=${bean?.code},error=${bean?.error}"),
                )
            }
            // Tracked as exception code 1010; the throwable may be null, and then its message is
            // recorded as null.
            onFailure = { resultBean,it->
                if (ChannelManager.isOppoChannel()) {
                    Analytics.getInstance().track(
                        "oppo/login/statistics",
                    ) {
                        put("action", "google_login_auth-v6-google-auth_result")
                        put("hifami_timestamp", System.currentTimeMillis().toString())
                        put("auth_result", "failure")
                    }
                }
                LoginLog.logger.d(TAG, "checkAuthToken fail ${it?.message}")
                loginResult.postValue(null)
                GoogleAuthTracker.trackApiRequestResult(
                    type = "credential",
                    action = LoginTypeProvider.GOOGLE.type(),
                    success = false,
                    error = it?.message,
                )
                GoogleAuthTracker.trackLoginException(
                    errorCode = 1010,
                    exception = it,
                )
            }
        }
    }

    /**
     * Only ConnectionResult.SUCCESS counts as available, so any other status, such as missing or
     * outdated services, posts false; postValue lets this be called off the main thread.
     */
    fun updateGoogleAvailability() {
        val isAvailable: Boolean =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(AppState.getContext()) ==
                    ConnectionResult.SUCCESS
        googleAvailableResult.postValue(isAvailable)
    }

    /**
     * First attempt: it offers only accounts already authorized for this app and allows
     * auto-selection, so a single matching account can sign in without a picker. It returns null
     * on GetCredentialException, and any other exception propagates to the caller.
     */
    private suspend fun getCredentialWithGetGoogleIdOption(
        activityContext: Context
    ): GetCredentialResponse? {
        // The web client id is set as the server client id, so the ID token issued is meant for
        // the backend rather than the device.
        val clientId = AppState.getContext().getString(R.string.google_web_client_id)

        val getGoogleIdOption = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(true)
            .setServerClientId(clientId)
            .setAutoSelectEnabled(true)
            .build()

        val request: GetCredentialRequest = GetCredentialRequest.Builder()
            .addCredentialOption(getGoogleIdOption)
            .build()
        try {
            val credentialManager = CredentialManager.create(activityContext)
            val response = credentialManager?.getCredential(activityContext, request)
            LoginLog.logger
                .i(TAG, "getCredentialWithGetGoogleIdOption::success")
            return response
        } catch (e: GetCredentialException) {
            LoginLog.logger
                .i(TAG, "getCredentialWithGetGoogleIdOption::error=${e.message}")
        }
        return null
    }

    /**
     * Fallback attempt using the Sign in with Google flow, which is not limited to previously
     * authorized accounts. It catches every Throwable and returns null, except that
     * CancellationException is rethrown so that cancelling viewModelScope still stops the
     * coroutine.
     */
    private suspend fun getCredentialWithGetSignInWithGoogleOption(
        activityContext: Context
    ): GetCredentialResponse? {
        val clientId = AppState.getContext().getString(R.string.google_web_client_id)

        val signInWithGoogleOption =
            GetSignInWithGoogleOption.Builder(clientId)
                .build()
        val request: GetCredentialRequest = GetCredentialRequest.Builder()
            .addCredentialOption(signInWithGoogleOption)
            .build()
        try {
            LoginLog.logger
                .i(TAG, "getCredentialWithGetSignInWithGoogleOption")
            val credentialManager = CredentialManager.create(activityContext)
            val response =  credentialManager?.getCredential(activityContext, request)
            LoginLog.logger
                .i(TAG, "getCredentialWithGetSignInWithGoogleOption::success")
            return response
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            LoginLog.logger
                .i(TAG, "getCredentialWithGetSignInWithGoogleOption::error=${e.message}")
        }
        return null
    }

    fun startLogin(
        activityContext: Context,
    ) {

        LoginLog.logger.i(TAG, "start login")
        GoogleAuthTracker.trackAuthStart(
            type = "credential",
        )

        // Main.immediate runs the block at once when already on the main thread, and the
        // credential calls suspend while showing UI tied to activityContext.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            // Fall back to the sign-in-with-Google option when the ID option yields nothing
            var response = getCredentialWithGetGoogleIdOption(activityContext)
            // The second option is tried only when the first returns null, for example when no
            // authorized account exists.
            if (response == null) {
                response = getCredentialWithGetSignInWithGoogleOption(activityContext)
            }
            // A null here means both options failed, so a synthetic exception is reported through
            // handleFailure.
            if (response == null) {
                handleFailure(Exception("credentialResponse is null"))
            } else {
                handleSignIn(response)
            }
        }
    }

    /**
     * Posts a Failure to bindResult and tracks the result as unsuccessful with exception code
     * 1003; startLogin calls it when no response was obtained.
     */
    fun handleFailure(e: Exception) {
        LoginLog.logger.e(TAG, "handleFailure::error=${e.message}")
        bindResult.postValue(LoginResult.Failure(e))
        GoogleAuthTracker.trackGoogleAuthResult(
            type = "credential",
            success = false,
            error = e.message,
        )
        GoogleAuthTracker.trackLoginException(
            errorCode = 1003,
            exception = e,
        )
    }

    /**
     * Accepts only a CustomCredential whose type is the Google ID token type; any other credential
     * ends in a Failure on bindResult.
     */
    fun handleSignIn(result: GetCredentialResponse) {
        val credential = result.credential

        when (credential) {

            // GoogleIdToken credential
            is CustomCredential -> {
                if (credential.type
                    == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
                ) {
                    try {
                        // Parses the credential's data bundle; only a WrappedException is caught
                        // below and turned into a Failure with code 1004.
                        val googleIdTokenCredential = GoogleIdTokenCredential
                            .createFrom(credential.data)
                        LoginLog.logger.i(
                            TAG, "handleSignIn::CustomCredential:: " +
                                    "googleIdTokenCredential.id=${googleIdTokenCredential.id}, " +
                                    "googleIdTokenCredential.phone=${googleIdTokenCredential.phoneNumber}"
                        )
                        // The raw ID token is not posted; the string from CipherKeys.encode in
                        // MEMBER mode becomes the authorization in LoginResult.Success.
                        val authorization = CipherKeys.encode(
                            googleIdTokenCredential.idToken, CipherKeys.CodecMode.MEMBER
                        )
                        // The credential's id value is passed on as deviceId.
                        val deviceId = googleIdTokenCredential.id
                        bindResult.postValue(LoginResult.Success(authorization!!, deviceId))
                        GoogleAuthTracker.trackGoogleAuthResult(
                            type = "credential",
                            success = true,
                        )
                        // Reaching this step means the credential was parsed and encoded, so it is
                        // tracked as login result code 101.
                        GoogleAuthTracker.trackLoginResult(
                            code = 101,
                        )
                    } catch (e: WrappedException) {
                        LoginLog.logger.e(
                            TAG, "Received an invalid google id token response::$e"
                        )
                        bindResult.postValue(LoginResult.Failure(e))
                        GoogleAuthTracker.trackGoogleAuthResult(
                            type = "credential",
                            success = false,
                            error = e.message,
                        )
                        GoogleAuthTracker.trackLoginException(
                            errorCode = 1004,
                            exception = e,
                        )
                    }
                } else {
                    // Catch any unrecognized credential type here.
                    LoginLog.logger.e(
                        TAG, "Unexpected type of credential"
                    )
                    // A custom credential of another type is tracked with code 1005.
                    val exception = Exception("Unexpected type of credential")
                    bindResult.postValue(LoginResult.Failure(exception))
                    GoogleAuthTracker.trackGoogleAuthResult(
                        type = "credential",
                        success = false,
                        error = "Unexpected type of credential",
                    )
                    GoogleAuthTracker.trackLoginException(
                        errorCode = 1005,
                        exception = Exception("Unexpected type of credential"),
                    )
                }
            }

            else -> {
                // Catch any unrecognized credential type here.
                LoginLog.logger.e(
                    TAG, "Unexpected type of credential"
                )
                // A credential that is not a CustomCredential is tracked with code 1006, and its
                // tracked message ends in "2" so it differs from the custom-type branch above.
                val exception = Exception("Unexpected type of credential")
                bindResult.postValue(LoginResult.Failure(exception))
                GoogleAuthTracker.trackGoogleAuthResult(
                    type = "credential",
                    success = false,
                    error = "Unexpected type of credential2",
                )
                GoogleAuthTracker.trackLoginException(
                    errorCode = 1006,
                    exception = Exception("Unexpected type of credential2"),
                )
            }
        }
    }

}
