package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * is_show is nullable; null must be handled besides true and false.
 */
class HostCertification : JsonBean() {

    /*是否展示主持认证按钮*/
    @c_2("is_show")
    var is_show: Boolean? = null

    /*h5地址*/
    @c_2("h5_url")
    var h5_url: String? = null

}
