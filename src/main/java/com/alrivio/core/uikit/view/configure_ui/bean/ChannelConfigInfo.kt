/*
 * Holds channel-level settings in two optional nested groups: login page options (background image
 * and the is_slide string) and user options (age_area). Either group may be null.
 */
package com.alrivio.core.uikit.view.configure_ui.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean

@Keep
class ChannelConfigInfo : JsonBean() {
    var login_page: LoginPage? = null
    var user_config: UserConfig? = null
    /**
     * 登录页面配置
     */
    class LoginPage : JsonBean() {
        /**
         * 登录页面背景
         */
        var login_bg_image: String? = null
        var is_slide: String? = null
    }

    /**
     * 用户信息配置
     */
    class UserConfig : JsonBean() {
        var age_area: Int? = null
    }

}
