package loginmodel

import com.alrivio.login.common.bean.LoginBindTypeBean

/**
 * Posted on the flow bus once a sign-in provider has been bound to the signed-in account;
 * [loginType] says which provider.
 */
data class LoginBindEvent(val loginType: LoginBindTypeBean)
