/*
 * Keeps login state shared across the app. initialize applies caller settings to config and reads
 * the saved login type, which logout later uses to pick the Google or Facebook sign-out. logout
 * also stores the current time in fallback storage, and getLogoutTime and removeLogoutTime read
 * and clear that time. openBindDialog holds the shown dialog weakly, so a second call while it is
 * still showing does nothing.
 */
package cn.com.alrivio.login.api

import android.content.Context
import app.login.auth.LoginType
import cn.com.alrivio.login.api.mvp.dialog.LoginBindDialog
import login.facebook.FacebookLogout
import login.google.GoogleLogout
import java.lang.ref.WeakReference
import app.route.Route2
import app.storage.mmkv.StorageManager

object LoginModule {

    internal var config: Config = Config()

    /**
     * Set only by initialize; until then it stays Empty, so logout calls no provider sign-out but
     * still records the time.
     */
    private var loginType: LoginType = LoginType.Empty

    private const val KEY_LOGOUT_TIME = "key_logout_time"

    private var loginBindDialogWFL: WeakReference<LoginBindDialog>? = null


    fun initialize(context: Context, init: (Config.() -> Unit)) {
        config.init()
        this.loginType = LoginType.of(
            StorageManager.getDefaultStorage().getString("loging_type_current", "")
        )
    }

    fun logout() {
        when (loginType.value) {
            LoginType.Google.value ->
                GoogleLogout.signOutGoogle()

            LoginType.Facebook.value ->
                FacebookLogout.logout()
        }
        //保存登出时间
        saveLogoutTime()
    }

    fun openBindDialog(route: Route2) {

        // A collected reference or a dialog that is no longer showing falls through, and a new
        // dialog is shown.
        loginBindDialogWFL?.get()?.dialog?.let {
            if (it.isShowing) {
                return
            }
        }
        val ld = LoginBindDialog.show()
        loginBindDialogWFL = WeakReference(ld)

    }

    private fun saveLogoutTime() {
        StorageManager.getFallbackStorage().putLong(KEY_LOGOUT_TIME, System.currentTimeMillis())
    }

    /**
     * Returns 0 when no logout time has been stored or it was removed.
     */
    fun getLogoutTime(): Long = StorageManager.getFallbackStorage().getLong(KEY_LOGOUT_TIME, 0L)


    fun removeLogoutTime() {
        StorageManager.getFallbackStorage().remove(KEY_LOGOUT_TIME)
    }

    class Config {
        var is_publish: Boolean = false
    }
}
