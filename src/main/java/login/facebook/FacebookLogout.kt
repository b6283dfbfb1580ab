/*
 * Ends the Facebook SDK login session through the shared LoginManager.
 */
package login.facebook

import com.facebook.login.LoginManager

object FacebookLogout {
    fun logout() {
        LoginManager.getInstance().logOut()
    }
}
