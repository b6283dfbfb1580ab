/*
 * Groups a popup payload: a female-search flag, a room and three member records.
 */
package com.alrivio.core.common.data.zalvonor

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Host, guest and receiver share one member shape, and every field defaults to null.
 */
data class SearchHiPopupBean(
    @SerializedName("find_female") val findFemale: Boolean? = null,
    val room: RoomIdBean? = null,
    val host: SearchHiMemberBean? = null,
    val guest: SearchHiMemberBean? = null,
    val receiver: SearchHiMemberBean? = null
) : JsonBean()
