/*
 * Login method switches: Google and Facebook default on, email and TikTok v2 default off, and the
 * redirect URL has a private setter.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean

@Keep
class LoginTypeConfig : JsonBean() {
    var google_enable: Boolean =true
    var facebook_enable: Boolean =true
    var facebook_enable_use: Boolean =true
    var email_enable: Boolean =false
    var tiktok_enable_v2: Boolean =false
    var tiktok_redirect_url: String? = null
        private set
}
