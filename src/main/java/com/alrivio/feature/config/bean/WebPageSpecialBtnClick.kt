/*
 * Holds host strings, an inject string and a console message, all null unless present in the JSON,
 * and read-only from Kotlin.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

@Keep
class WebPageSpecialBtnClick : JsonBean() {

    @SerializedName("host")
    val host: List<String>? = null

    @SerializedName("inject")
    val inject: String? = null

    @SerializedName("console_msg")
    val console_msg: String? = null

}
