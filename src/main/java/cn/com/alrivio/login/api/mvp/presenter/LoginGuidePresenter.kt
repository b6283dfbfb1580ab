/*
 * Handles the result of a login verification: a successful result is routed by its action to
 * direct login, an account-restore prompt or registration, and the login type is stored. Logging
 * in saves the user id, token and a Member built from the result and sets the member id header.
 * Then, in the token fetch callback, it posts a LoginEvent and opens the home screen with
 * clear_stack and from_login set. processPrompt separately shows an informational dialog with a
 * single button.
 */
package cn.com.alrivio.login.api.mvp.presenter

import app.auth5.AuthManager
import cn.com.alrivio.login.api.LoginResources
import cn.com.alrivio.login.api.mvp.contract.LoginGuideContract
import cn.com.alrivio.login.api.repo.LoginRepo
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.login.common.bean.LoginBean
import app.event.EventBusHelper
import app.event4.LoginEvent
import app.locale2.LocaleManager
import app.login.LoginLog
import app.login.auth.LoginType
import app.navigation2.NavigationManager
import app.network.NetworkManager
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.text.isNullish
import app.common2.ToastUtils

class LoginGuidePresenter constructor(
    private val view: LoginGuideContract.IView,
    private val repo: LoginRepo,
) : LoginGuideContract.IPresenter {

    private val TAG = LoginGuidePresenter::class.java.simpleName

    /**
     * The button has an empty action, so it does no work of its own.
     */
    override fun processPrompt() {
        val newInstance = hintDialog {
            setHint(
                LocaleManager.getString(LoginResources.string.login_your_account_cancellation_is_accepted).toString()
            )
            setSingleButton(LocaleManager.getString(LoginResources.string.login_got_it).toString()) {}
        }
        NavigationManager.showDialog(newInstance)
    }

    /**
     * The account is in deletion: the member is told so, and the button restores it (revokes the
     * deletion) and logs in.
     */
    fun processPromptWeatch(data: LoginBean) {
        val newInstance = hintDialog {
            setTitle(
                LocaleManager.getString(LoginResources.string.login_if_you_want_cancel_account).toString()
            )
            setHint(
                LocaleManager.getString(LoginResources.string.login_this_account_is_in_appeal_status).toString()
            )
            setSingleButton(LocaleManager.getString(LoginResources.string.member_avatar_jump_over).toString()) {
                // Only a successful revoke proceeds to performLogin; otherwise the error text is
                // shown as a toast and nothing is saved.
                repo.removeAccountDelete(data) { success, error ->
                    if (success) performLogin(data) else ToastUtils.showTextToast(error)
                }
            }
        }
        NavigationManager.showDialog(newInstance)
    }

    override fun processVerifyResult(success: Boolean, data: LoginBean?, type: LoginType) {
        LoginLog.logger.info(TAG, "processVerifyResult :: success = $success, type = $type, data = $data")
        // A failed check or a null result does nothing, not even storing the login type.
        if (success && data != null) {
            // "logout" marks an account in deletion, which is offered its restore; any other action
            // than "login" is a new account and goes to registration.
            if (data.action == "login") {
                performLogin(data)
            } else if (data.action == "logout") {
                processPromptWeatch(data)
            } else {
                view.startRegister(data)
            }
            // 设置登录方式
            StorageManager.defaultStorage.put("loging_type_current", type.value)
        }
    }

    /**
     * Shared by the direct-login branch and the successful restore in processPromptWeatch.
     */
    private fun performLogin(data: LoginBean) {
        // 1. 保存用户 ID 和认证令牌
        AuthManager.saveUserId(data.id)
        AuthManager.saveAuthToken(data.token)

        // 保存会员信息
        val member = Member().apply {
            id = data.id
            member_id = data.member_id
            token = data.token
            nickname = data.nickname
            // A null sex leaves the Member's default value in place.
            data.sex?.let { sex = it }
            created_at = data.register_at.toString()
        }

        AuthManager.memberManager.saveMember2(member)

        // The member id header is set before fetchToken is called.
        NetworkManager.config.appConfig.globalHeaders.memberId = data.id
        NetworkManager.fetchToken("login") {
            // The id and token are already saved at this point; a nullish token only shows a toast
            // and skips the event and the navigation.
            if (isNullish(data.token)) {
                ToastUtils.showTextToast(LocaleManager.getString(LoginResources.string.moment_given_token).toString())
                return@fetchToken
            }
            // Null ids or a null token are sent as empty strings.
            EventBusHelper.post(LoginEvent(data.id ?: "", data.member_id ?: "", data.token ?: "", false))
            // 导航到首页
            Router.navigateWithParams(
                "/home",
                Pair("clear_stack", true),
                Pair("from_login", true)
            )
        }

    }
}
