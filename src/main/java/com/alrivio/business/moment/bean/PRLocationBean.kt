package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean

/*
* 位置信息
* */
data class PRLocationBean(
        var country: String? = null,
        var province: String? = null,
        var city: String? = null,
        var district: String? = null,
        var street: String? = null,
) : JsonBean()
