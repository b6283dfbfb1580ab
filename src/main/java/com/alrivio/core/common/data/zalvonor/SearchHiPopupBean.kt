package com.alrivio.core.common.data.zalvonor

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Host, guest and receiver share one member type; any may be null.
 */
data class SearchHiPopupBean(
    @c_2("find_female") val findFemale: Boolean? = null,
    val room: RoomIdBean? = null,
    val host: SearchHiMemberBean? = null,
    val guest: SearchHiMemberBean? = null,
    val receiver: SearchHiMemberBean? = null
) : JsonBean()
