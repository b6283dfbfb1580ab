/*
 * Describes one room-level task read by Gson: id, name, descriptions, icon and experience counts.
 */
package com.alrivio.core.common.data.room_level

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * showTitle has no SerializedName, so Gson matches it by its own name, and it defaults to false.
 */
data class RoomLevelTaskBean(
        @SerializedName("task_id") var taskId: String?=null,
        @SerializedName("name") var name: String?=null,
        @SerializedName("desc") var desc: String?=null,
        @SerializedName("exp_desc") var expDesc: String?=null,
        @SerializedName("today_exp") var todayExp: Long=0,
        @SerializedName("total_exp") var totalExp: Long=0,
        @SerializedName("icon") var icon: String?=null,


        var showTitle:Boolean=false
): JsonBean()
