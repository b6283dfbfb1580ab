/*
 * Nullable endpoint and slsHttpDnsSwitch, marked @Keep and, unlike its neighbours, not extending
 * JsonBean.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class AliyunConfig {
    @SerializedName("aliyun_endpoint")
    var aliyun_endpoint:String? = null

    @SerializedName("sls_httpdns_switch")
    var slsHttpDnsSwitch:Boolean? = null
}
