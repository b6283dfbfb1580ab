package com.alrivio.core.uikit.view.configure_ui.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * no_daltavia_logo is nullable but starts false, so the logo is hidden only on an explicit true.
 */
class LoginPageConfig : JsonBean() {
    /**
     * 登录页样式
     */
    var login_page: String? = null

    /**
     * 用户协议文字颜色， 格式 #FFFFFF
     */
    var agreement_text_color: String? = null

    /**
     * 是否隐藏Logo
     */
    var no_daltavia_logo: Boolean? = false
}
