/*
 * Rewrites the login guide's visible texts each time a FlowValue is emitted, taking every string
 * from LocaleManager.getString2. The emitted value itself is never read, so each emit only
 * triggers a full refresh. The privacy line is a template filled with the fragment's appTerms,
 * plus an agreement link when the configuration enables it.
 */
package cn.com.alrivio.login.api.mvp.view

import kotlinx.coroutines.flow.FlowCollector
import cn.com.alrivio.login.api.R
import com.alrivio.core.uikit.view.UiKitHrefTextView
import com.alrivio.feature.config.bean.AppConfiguration
import app.config2.ConfigManager
import i18n.FlowValue
import app.locale2.LocaleManager

@Suppress("ClassName")
internal class LoginGuideFragmentI18nCollector<T>(
    private val fragment: LoginGuideFragment,
    private val configuration: AppConfiguration?
) : FlowCollector<FlowValue> {
    /**
     * Every call overwrites all of these views from scratch, so repeated emits leave the same
     * result as one.
     */
    override suspend fun emit(value: FlowValue) {
        with(fragment.binding) {
            tvFeedback.text = LocaleManager.getString2(R.string.msg_feedback)
            tvSlogan.text = LocaleManager.getString2(R.string.app_slogan)
            tvHwTips.text = LocaleManager.getString2(R.string.login_huawei_tips)
            tvHwTipsGotIt.text = LocaleManager.getString2(R.string.login_got_it)
            loginBtnAction.text = LocaleManager.getString2(R.string.login_huawei_login)
            // A null configuration or a false flag both take the shorter template without the
            // agreement link.
            if (configuration?.is_show_account_agreement == true) {
                // The agreement Href follows appTerms in this emit's arguments only, so a later
                // emit doesn't add it again (more Hrefs than placeholders).
                val agreement = UiKitHrefTextView.Href(
                    LocaleManager.getString2(R.string.login_auth_agreement),
                    ConfigManager.constantConfig.privacyConstant.licenseAgreement
                )
                // Arguments are appTerms followed by one agreement Href, so the count is
                // appTerms.size + 1, for example three when there are two terms.
                privacyView.setTemplate(
                    LocaleManager.getString2(
                        R.string.login_i_have_agreed_and_and,
                    ), *(fragment.appTerms + agreement).toTypedArray()
                )
            } else {
                // Only appTerms fill this template, so the Href count equals appTerms.size.
                privacyView.setTemplate(
                    LocaleManager.getString2(
                        R.string.login_i_have_agreed_and,
                    ), *fragment.appTerms.toTypedArray()
                )
            }
            includeOtherContainer.loginBtnTkAction.text =
                LocaleManager.getString2(R.string.login_with_tiktok)
            includeOtherContainer.loginBtnEmailAction.text =
                LocaleManager.getString2(R.string.login_with_email)
        }

    }
}
