package cn.com.alrivio.login.api.mvp.contract

import app.login.auth.LoginType
import com.alrivio.login.common.bean.LoginBean

/**
 * The login guide screen and its presenter.
 */
interface LoginGuideContract {

    interface IView {
        /**
         * A verified account that has no member yet: registration starts from its auth data.
         */
        fun startRegister(data: LoginBean)
    }

    interface IPresenter {
        /**
         * Tells the member that the account deletion was accepted.
         */
        fun processPrompt()

        /**
         * Handles a sign-in result of one provider: logs in an existing member or starts
         * registration.
         */
        fun processVerifyResult(success: Boolean, data: LoginBean?, type: LoginType)
    }
}
