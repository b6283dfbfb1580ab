/*
 * Holds one room-list entry as a JsonBean data class; the first six properties have no default and
 * must be passed, while lock_state defaults to false.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

data class PublicRoomListData(
        var ext: Ext?,
        var id: Int?,
        var room_type: Int?,
        var status: Int?,
        var title_theme: String?,
        var live_count: Int?,
        var lock_state: Boolean? = false,
        var background_url: String? = null,
        var online_avatar_list: List<String>? = null
) : JsonBean()
