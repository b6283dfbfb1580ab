/*
 * Runs Facebook sign-in for a screen and posts the outcome to a LiveData wrapper. A callback
 * registered at construction receives the Facebook result. For an Authorize or null authType it
 * starts a Graph profile request and a server token login together. publishLoginResult joins the
 * two answers through the shared fields facebookProfile, pendingLogin and profileSettled. For the
 * Binding authType the token goes to a bind endpoint instead, and a bind event is emitted. A
 * cancelled login can retry once with web-only behavior, using the fragment that
 * startFacebookLogin holds weakly.
 */
package com.velneto.feature.login.facebook

import android.os.Bundle
import android.os.SystemClock
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.client.NetworkManager
import app.common2.ToastUtils
import app.event.FlowEventBus
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.login.LoginLog
import loginmodel.LoginBindEvent
import loginmodel.LoginTypeProvider
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.HttpMethod
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.alrivio.base.network.converter.bean.ResultBean
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.utils.lifecycle.WrapLivedata
import com.alrivio.login.common.bean.LoginBean
import com.alrivio.login.common.bean.LoginBindTypeBean
import com.alrivio.login.common.bean.LoginHistoryBean
import com.velneto.login.facebook.FacebookStringResIds
import login.facebook.FacebookLoginTracker
import login.facebook.LoginApi
import org.json.JSONObject
import referrer.ReferrerReporter
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

class FacebookAuthViewModel : ViewModel() {

    /**
     * Facebook SDK 回调管理器
     */
    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    /**
     * Backing store for login outcomes; observers read it through getLoginResult, and a posted
     * null means the server login failed.
     */
    private lateinit var loginResult: WrapLivedata<LoginBean>

    var authType: LoginTypeProvider? = null

    /**
     * Marker for a failed or empty server answer; publishLoginResult compares pendingLogin with it
     * and posts null instead of the bean.
     */
    val emptyBean = LoginBean()

    // 从 Facebook Graph API 获取的用户信息
    private var facebookProfile: LoginBean? = null

    // 服务端验证后的登录结果
    private var pendingLogin: LoginBean? = null

    // 最后一次获取用户信息的时间戳
    private var lastProfileFetchTime: Long = 0

    // Graph 用户信息（含头像）请求已结束
    private var profileSettled = false



    /**
     * The callback is registered once here so that results forwarded into callbackManager reach
     * it; onCleared unregisters it.
     */
    init {
        loginResult = WrapLivedata()
        // 注册登录回调
        registerLoginCallback()
    }

    /**
     * Called by both the server callback and the profile callback, so whichever finishes last
     * publishes. Example: the server answers with a non-"login" action while the avatar is still
     * loading, so this returns and keeps pendingLogin. When the avatar callback later sets
     * profileSettled, the merged bean is posted.
     */
    private fun publishLoginResult() {
        fun updateProfileData(source: LoginBean?, target: LoginBean) {
            target.avatar = source?.avatar
            target.sex = source?.sex
            target.birthday = source?.birthday
            target.nickname = source?.nickname
        }

        val currentProfile = facebookProfile

        // Nothing is published until the server answers. A non-"login" result also waits for the
        // Graph profile and avatar; if the profile request failed, null is written into avatar,
        // sex, birthday and nickname.
        val pendingResult = pendingLogin ?: return
        if (!profileSettled && pendingResult != emptyBean && pendingResult.action != "login") return
        // Cleared before posting so that a later call, such as the profile finishing after a
        // "login" result, does not post a second time.
        pendingLogin = null

        when {
            // 空值处理
            pendingResult == emptyBean -> {
                loginResult.postValue(null)
            }
            // 普通登录
            pendingResult.action == "login" -> {
                loginResult.postValue(pendingResult)
            }
            // 更新登录（合并Facebook资料）
            else -> {
                // Copies avatar, sex, birthday and nickname from the Graph profile onto the server
                // bean, overwriting whatever the server sent for those four fields.
                updateProfileData(currentProfile, pendingResult)
                loginResult.postValue(pendingResult)
            }
        }

    }

    /**
     * 使用 Facebook AccessToken 进行服务端登录验证
     */
    private fun loginWithToken(token: String) {
        // Every outcome (success, error or failure) sets pendingLogin, so the join always receives
        // a server answer. A null body or any error becomes emptyBean, which observers receive as
        // null.
        NetworkManager.createService(LoginApi::class.java)
            .facebookAuth(
                token, ReferrerReporter.DeviceInfo.gamingId(),
            )
            .enqueueApi {
                onSuccess = { _, data ->
                    pendingLogin = data ?: emptyBean
                    publishLoginResult()
                }
                onError = { _, _ ->
                    pendingLogin = emptyBean
                    publishLoginResult()
                }
                onFailure = { _, _ ->
                    pendingLogin = emptyBean
                    publishLoginResult()
                }
            }
    }

    /**
     * 查询用户信息
     */
    private fun requestProfile(loginResult: LoginResult) {
        // 创建请求，要请求用户哪些数据，字段写在parameters里面
        val request = GraphRequest.newMeRequest(loginResult.accessToken) { `object`, response ->
            onGraphProfileResult(`object`, response)
        }
        // Requests these fields from the Graph me endpoint; completion is handled in
        // onGraphProfileResult.
        val para = Bundle()
        val fields =
            "id,name,email,link,gender,birthday,picture,locale,updated_time,timezone,age_range,first_name,last_name" // 字段
        para.putString("fields", fields) // 字段也可以直接写在这里
        request.parameters = para
        request.executeAsync()
    }

    /**
     * A Graph error still marks the profile as settled but leaves facebookProfile null, so a
     * non-"login" result is published with nulls merged into its profile fields.
     */
    private fun onGraphProfileResult(`object`: JSONObject?, response: GraphResponse?) {
        val error = response?.error
        if (error != null) {
            LoginLog.logger.d("feature:login", "error = $error")
            profileSettled = true
            publishLoginResult()
            return
        }

        // 创建 LoginBean 对象
        val loginBean = LoginBean()

        // 提取昵称
        loginBean.nickname = `object`?.optString("name")

        // 提取生日
        val birthday = `object`?.optString("birthday")
        // Expects an MM/DD/YYYY string. For example, "07/15/1990" yields month "07", day "15" and
        // year "1990", stored as "19900715". Strings of six characters or fewer, such as an empty
        // value, leave birthday unset.
        if (birthday?.length ?: 0 > 6) {
            val month = birthday?.substring(0, 2)
            val day = birthday?.substring(3, 5)
            val year = birthday?.substring(6, birthday.length)
            loginBean.birthday = "" + year + month + day
        }

        // 提取性别并转换为 int
        val gender = `object`?.optString("gender")
        // A missing gender (empty string from optString) or a null object maps to 2.
        loginBean.sex = when (gender) {
            "male" -> 0 // 假设 0 表示男性
            "female" -> 1 // 假设 1 表示女性
            else -> 2 // 默认值 2 表示未知
        }

        // 提取用户 ID
        loginBean.id = `object`?.optString("id")

        // 更新最后获取时间戳
        lastProfileFetchTime = SystemClock.elapsedRealtime()

        // 获取头像 URL
        fetchAvatarUrl(loginBean.id) { avatarUrl ->
            loginBean.avatar = avatarUrl
            // 记录用户信息
            facebookProfile = loginBean
            profileSettled = true
            publishLoginResult()
        }
    }

    public val getLoginResult: WrapLivedata<LoginBean>
        get() = loginResult


    /**
     * Unregisters the Facebook callback and drops the fragment reference so neither outlives this
     * ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        LoginManager.getInstance().unregisterCallback(callbackManager)
        fragmentRef = null
    }

    /**
     * Passes the history list to cb. cb receives null on error or failure, or when the response
     * has no data.
     */
    fun fetchLoginHistory(cb: (List<LoginHistoryBean>?) -> Unit) {
        NetworkManager.createService(LoginApi::class.java).getLoginHistory().enqueueApi {
            onSuccess = { _, data ->
                cb.invoke(data?.infos)
            }
            onError = { _, _ ->
                cb.invoke(null)
            }

            onFailure = { _, _ ->
                cb.invoke(null)
            }
        }
    }

    /**
     * Forces action to "login" so observers treat the history entry like a direct login with no
     * profile merge; a null base posts null.
     */
    fun postHistoryLogin(historyBean: LoginHistoryBean) {
        val base = historyBean.base
        base?.action = "login"
        loginResult.postValue(base)
    }

    /**
     * redirect=false makes Graph return JSON holding data.url instead of the image itself. An
     * empty id, a request error, a missing JSON body or a parse exception all yield "".
     */
    fun fetchAvatarUrl(facebookUserId: String?, cb: (String) -> Unit) {
        if (facebookUserId.isNullOrEmpty()) {
            cb.invoke("")
            return
        }

        // 构建请求参数
        val para = Bundle().apply {
            putBoolean("redirect", false)
            putString("height", "500")
            putString("type", "normal")
            putString("width", "500")
        }

        // 创建 GraphRequest
        GraphRequest(
            AccessToken.getCurrentAccessToken(), // 当前 AccessToken
            "/$facebookUserId/picture", // 获取头像的端点
            para,
            HttpMethod.GET,
            GraphRequest.Callback { response ->
                val error = response.error
                if (error != null) {
                    // 错误处理，返回空字符串
                    cb.invoke("")
                    return@Callback
                }

                val jsonObject = response.jsonObject
                if (jsonObject == null) {
                    // 如果没有 JSON 响应，返回空字符串
                    cb.invoke("")
                    return@Callback
                }

                try {
                    // 提取头像 URL
                    val data = jsonObject.getJSONObject("data")
                    val avatarUrl = data.getString("url")
                    cb.invoke(avatarUrl) // 回调头像 URL
                } catch (e: Exception) {
                    // 异常处理，返回空字符串
                    cb.invoke("")
                }
            }
        ).executeAsync() // 异步执行请求
    }

    /**
     * Does nothing while a current token exists and is unexpired. Otherwise the first failure
     * retries with web login and any later one shows a toast, because webRetried is never reset
     * within this instance.
     */
    private fun handleLoginFailure() {
        val accessToken = AccessToken.getCurrentAccessToken()
        if (accessToken?.isExpired == false) {
            return
        }
        if (!webRetried) {
            webRetried = true
            retryWithWebLogin2()
        } else {
            ToastUtils.showTextToast(LocaleManager.getString2(FacebookStringResIds.loginString))
        }
    }

    /**
     * The bind event is emitted only after facebookAuthWithAction returns inside the launched
     * block. The onError handler given to launchHttp only logs, and emits nothing.
     */
    fun bindFacebookToken(loginResult: LoginResult) {
        val scope = viewModelScope
        scope.launchHttp(
            onError = { ctx, err, resultBean ->
                logBindError(ctx, err, resultBean)
            },
        ) {
            val service = NetworkManager.createService(LoginApi::class.java)
            val response =
                service.facebookAuthWithAction(
                    loginResult.accessToken.token,
                    authType?.tag(),
                    ReferrerReporter.DeviceInfo.gamingId()
                )

            LogFacade.error("feature:login", "onBind: response=$response")
            FlowEventBus.tryEmit(LoginBindEvent(loginType = LoginBindTypeBean.Facebook))
        }

    }

    private fun logBindError(
        ctx: CoroutineContext,
        err: Throwable,
        resultBean: ResultBean<*>?
    ) {
        LogFacade.logError(
            "feature:login",
            err,
            "onBind: resultBean=$resultBean"

        )
    }

    /**
     * 注册Facebook登录回调
     */
    private fun registerLoginCallback() {
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                /**
                 * 登录失败
                 * @param error 错误
                 */
                override fun onError(error: FacebookException) {
                    LoginLog.logger.d("feature:login", "facebook :: onError() \uff0cmsg = " + error.message)
                    FacebookLoginTracker.trackResult("onError", error)
                    FacebookLoginTracker.showToast("facebook error:" + error.message)
                    try {
                        // Exceptions from logOut are swallowed so the error path finishes without
                        // throwing.
                        LoginManager.getInstance().logOut()
                    } catch (ignore: Throwable) {
                    }
                }

                /**
                 * 登录成功
                 * @param result 登录结果的封装
                 */
                override fun onSuccess(result: LoginResult) {
                    // Authorize and null authType run the login flow; any other authType value
                    // only reaches the tracking call below.
                    if (authType == LoginTypeProvider.Binding) {
                        bindFacebookToken(result)
                    } else if (authType == LoginTypeProvider.Authorize || authType == null) {
                        LoginLog.logger.d("feature:login", "facebook :: onSuccess()")
                        // Reset before starting both requests so that profile data or a server
                        // answer from an earlier attempt cannot be merged or published.
                        facebookProfile = null
                        profileSettled = false
                        pendingLogin = null
                        // 请求用户信息
                        requestProfile(result)
                        // 服务端验证
                        loginWithToken(result.accessToken.token)
                    }
                    FacebookLoginTracker.trackResult("onSuccess")
                }

                /**
                 * 登录取消
                 */
                override fun onCancel() {
                    LoginLog.logger.d("feature:login", "facebook :: onCancel()")
                    FacebookLoginTracker.trackResult("onCancel")
                    FacebookLoginTracker.showToast("facebook cancel")
                    // A cancel is treated as a failure and may trigger the one-time web-only
                    // retry.
                    handleLoginFailure()
                }
            }
        )
    }

    private var webRetried = false

    /**
     * Sets WEB_ONLY on the LoginManager singleton, and it stays set for later logins. If the
     * fragment is gone, nothing else happens. Otherwise the token is cleared and logged out, and
     * the login restarts 300 ms later on the fragment's view queue, which is skipped when the
     * fragment has no view.
     */
    private fun retryWithWebLogin2() {
        LoginLog.logger.d("feature:login", "facebook :: retryWithWebLogin()")
        LoginManager.getInstance().let {
            it.setLoginBehavior(LoginBehavior.WEB_ONLY)
            // 安全获取Fragment
            fragmentRef?.get()?.let { fragment ->
                registerLoginCallback()
                AccessToken.setCurrentAccessToken(null)
                LoginManager.getInstance().logOut()
                fragment.view?.postDelayed({
                    requestPublicProfile(it, fragment)
                }, 300)
            }
        }
    }

    private fun requestPublicProfile(
        loginManager: LoginManager,
        fragment: Fragment,
    ) {
        loginManager.logInWithReadPermissions(fragment,callbackManager, listOf("public_profile"))
    }


    /**
     * Held weakly so that this ViewModel, which outlives configuration changes, does not keep a
     * destroyed fragment alive.
     */
    private var fragmentRef: WeakReference<Fragment>? = null

    /**
     * 开始FB授权登录
     */
    public fun startFacebookLogin(
        fragment: Fragment
    ) {
        // Saved for retryWithWebLogin2, which needs a fragment to relaunch the login.
        fragmentRef = WeakReference(fragment)
        // Any exception from starting the login is swallowed, so the caller gets no result and no
        // callback in that case.
        runCatching {
            LoginManager.getInstance().logInWithReadPermissions(
                fragment,
                callbackManager,
                listOf("public_profile")
            )
        }
    }
}
