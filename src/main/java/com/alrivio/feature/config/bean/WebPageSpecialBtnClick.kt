package com.alrivio.feature.config.bean

import androidx.annotation.Keep

import com.alrivio.core.common.bean.JsonBean

import k9.c_2

/**
 * All three fields are read-only vals defaulting to null.
 */
@Keep
class WebPageSpecialBtnClick : JsonBean() {

    @c_2("host")
    val host: List<String>? = null

    @c_2("inject")
    val inject: String? = null

    @c_2("console_msg")
    val console_msg: String? = null

}
