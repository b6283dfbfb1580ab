package com.alrivio.core.common.data.room_level

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * showTitle alone has no key annotation, unlike the other fields, and defaults to false.
 */
data class RoomLevelTaskBean(
        @c_2("task_id") var taskId: String?=null,
        @c_2("name") var name: String?=null,
        @c_2("desc") var desc: String?=null,
        @c_2("exp_desc") var expDesc: String?=null,
        @c_2("today_exp") var todayExp: Long=0,
        @c_2("total_exp") var totalExp: Long=0,
        @c_2("icon") var icon: String?=null,


        var showTitle:Boolean=false
): JsonBean()
