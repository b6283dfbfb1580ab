/*
 * Holds the message and result strings returned for an email captcha request.
 */
package com.velneto.register.email.bean

import com.alrivio.core.common.bean.JsonBean

class EmailCaptchaResponse : JsonBean() {
    var msg: String? = null

    var result: String? = null
}
