/*
 * Builds the Google sign-in client once, on first request, from the server client ID string
 * resource, asking for email, a server auth code and an ID token. Any failure, including an empty
 * ID, is logged and cached as null, so every later getGoogleClient call returns null without
 * retrying.
 */
package login.google

import com.google.android.gms.auth.api.signin.GoogleSignInClient
import app.common2.AppState
import app.login.LoginLog
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/**
 * @Description Google 登录客户端管理类
 * 负责创建和配置 Google 登录客户端，使用懒加载的方式确保客户端只被实例化一次
 */

object GoogleClientHolder {

    // 使用 lazy 委托确保 Google 客户端只在首次访问时初始化
    private val googleClientLazy: Lazy<GoogleSignInClient?> = lazy {
        try {
            // 获取 Google 服务器客户端 ID
            val serverClientId = AppState.context.getString(R.string.google_server_client_id)
            // An empty ID is turned into an exception so it takes the same logged, null-returning
            // path as any other build failure.
            if (serverClientId.isEmpty()) {
                throw RuntimeException("google server client id is empty")
            }

            // 配置 Google 登录选项
            val clientGoogle = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestServerAuthCode(serverClientId)
                .requestIdToken(serverClientId)
                .build() // 构建配置

            LoginLog.logger.i(LOG_TAG, "google GoogleSignInOptions init")
            GoogleSignIn.getClient(AppState.context, clientGoogle)
        } catch (e: Exception) {
            LoginLog.logger.error(LOG_TAG, e, "google account sign out error")
            null
        }
    }

    fun getGoogleClient(): GoogleSignInClient? = googleClientLazy.value
}
