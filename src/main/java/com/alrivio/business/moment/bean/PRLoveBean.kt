package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean

/*
* 约会宣言
* */
data class PRLoveBean(
        var pledge: String? = null //约会宣言
) : JsonBean()
