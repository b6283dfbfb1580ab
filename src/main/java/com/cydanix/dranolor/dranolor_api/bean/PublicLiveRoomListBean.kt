/*
 * Room list data class whose count defaults to 0; the list has no default.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

data class PublicLiveRoomListBean(
    var count: Int? = 0,
    var list: ArrayList<PublicRoomListData>?,
) : JsonBean()
