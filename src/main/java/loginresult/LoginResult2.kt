package loginresult

import app.login.auth.AuthScene
import app.login.auth.LoginType
import com.alrivio.login.common.bean.LoginBean

/**
 * The result of a sign-in made on a screen of its own (e-mail): whether the server accepted it,
 * the member it signed in, how, and for what. It goes on the event bus to the login guide, which
 * goes on with it as with the result of a provider button.
 */
data class LoginResult2(
    val isSuccess: Boolean,
    val data: LoginBean?,
    val loginType: LoginType,
    val authScene: AuthScene
)
