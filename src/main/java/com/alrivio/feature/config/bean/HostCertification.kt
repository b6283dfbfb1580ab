/*
 * Carries the host certification button switch and its H5 address, decoded from JSON.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Both fields stay null when their keys are missing.
 */
class HostCertification : JsonBean() {

    /*是否展示主持认证按钮*/
    @SerializedName("is_show")
    var is_show: Boolean? = null

    /*h5地址*/
    @SerializedName("h5_url")
    var h5_url: String? = null

}
