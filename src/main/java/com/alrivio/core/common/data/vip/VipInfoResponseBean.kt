package com.alrivio.core.common.data.vip

import com.alrivio.core.common.bean.JsonBean

import k9.c_2

/**
 * All fields default to null, so callers must null-check each one.
 */
data class VipInfoResponseBean(
    @c_2("current_vip2")
    var currentVipInfo: VipLevelInfoBean? = null,
    @c_2("vip2_benefits")
    var vip2Benefits: List<VipLevelDetailBean>? = null
) : JsonBean()
