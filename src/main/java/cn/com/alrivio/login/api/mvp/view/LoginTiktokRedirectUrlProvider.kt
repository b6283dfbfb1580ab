/*
 * Reads the TikTok redirect URL from the login type config on each call, giving null when the
 * configuration or login_type_config is missing.
 */
package cn.com.alrivio.login.api.mvp.view

import com.alrivio.feature.config.bean.AppConfiguration

class LoginTiktokRedirectUrlProvider(private val configuration: AppConfiguration?) :
    () -> String? {
    override operator fun invoke(): String? {
        return configuration?.login_type_config?.tiktok_redirect_url
    }
}
