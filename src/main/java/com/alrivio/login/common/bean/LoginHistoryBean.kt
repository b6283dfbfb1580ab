/*
 * Wraps one previous login entry, whose account data sits in base.
 */
package com.alrivio.login.common.bean

import com.alrivio.core.common.bean.JsonBean

class LoginHistoryBean : JsonBean() {

    val base: LoginBean? = null

}
