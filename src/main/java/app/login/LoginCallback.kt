/*
 * Receives login outcomes: onFallback gets an AuthScene and a nullable authId, and onVerified gets
 * a success flag, a nullable LoginBean and a LoginType.
 */
package app.login

import app.login.auth.AuthScene
import app.login.auth.LoginType
import com.alrivio.login.common.bean.LoginBean

interface LoginCallback {

    fun onFallback(isOther: Boolean, action: AuthScene, authId: String?)

    fun onVerified(success: Boolean, data: LoginBean?, type: LoginType, action: AuthScene)
}
