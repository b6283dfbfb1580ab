package com.cydanix.member.api.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 红人馆是否显示
 */
data class MemberMineItemShowBean(
    @SerializedName("is_show")
    var showBeStarItem: Boolean = false
) : JsonBean()
