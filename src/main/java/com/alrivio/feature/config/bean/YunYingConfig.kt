/*
 * Gson bean with an optional show_list of strings, null when absent.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

@Keep
class YunYingConfig : JsonBean() {

    @SerializedName("show_list")
    var show_list: List<String>? = null

}
