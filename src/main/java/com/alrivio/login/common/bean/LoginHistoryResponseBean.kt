/*
 * Holds the list of previous login entries returned for the login history.
 */
package com.alrivio.login.common.bean

import com.alrivio.core.common.bean.JsonBean

class LoginHistoryResponseBean : JsonBean() {

    val infos: List<LoginHistoryBean>? = null

}
