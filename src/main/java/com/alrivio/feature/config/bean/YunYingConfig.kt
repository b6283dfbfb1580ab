package com.alrivio.feature.config.bean

import androidx.annotation.Keep

import com.alrivio.core.common.bean.JsonBean

import k9.c_2

@Keep
class YunYingConfig : JsonBean() {

    /**
     * Defaults to null, which differs from an empty list.
     */
    @c_2("show_list")
    var show_list: List<String>? = null

}
