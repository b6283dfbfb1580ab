/*
 * Data class carrying one entry's fields, all nullable; lock_state defaults to false and mode to
 * null.
 */
package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean

data class ListBean(
        var ext: Ext?,
        var id: Int?,
        var room_type: Int?,
        var status: Int?,
        var title_theme: String?,
        var live_count: Int?,
        var lock_state :Boolean? = false,
        var mode :Int? = null
):JsonBean()
