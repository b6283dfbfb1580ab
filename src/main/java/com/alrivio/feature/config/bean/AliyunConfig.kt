package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import k9.c_2

@Keep
class AliyunConfig {
    @c_2("aliyun_endpoint")
    var aliyun_endpoint:String? = null

    @c_2("sls_httpdns_switch")
    var slsHttpDnsSwitch:Boolean? = null
}
