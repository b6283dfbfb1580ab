/*
 * Runs a verification result that was captured earlier, passing it to the presenter first and then
 * hiding the loading view.
 */
package cn.com.alrivio.login.api.mvp.view

import app.login.auth.LoginType
import com.alrivio.login.common.bean.LoginBean

internal class LoginGuideVerifiedAction(
    private val fragment: LoginGuideFragment,
    private val success: Boolean,
    private val data: LoginBean?,
    private val type: LoginType
) : () -> Unit {
    override operator fun invoke() {
        fragment.presenter.processVerifyResult(success, data, type)
        // loadingView is nullable, and when it is absent the hide is simply skipped.
        fragment.binding.loadingView?.hide()
    }
}
