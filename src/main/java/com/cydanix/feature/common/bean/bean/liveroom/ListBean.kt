/*
 * Describes one room entry, with its extra data, id, type, status, theme title, live count, lock
 * state and background URL; lock_state alone defaults to false.
 */
package com.cydanix.feature.common.bean.bean.liveroom

import com.alrivio.core.common.bean.JsonBean

data class ListBean (
    var ext: Ext?,
    var id: Int?,
    var room_type: Int?,
    var status: Int?,
    var title_theme: String?,
    var live_count: Int?,
    var lock_state: Boolean? = false,
    var background_url: String?,
):JsonBean()
