/*
 * Pairs a room id and a task id, sent as room_id and task_id, both defaulting to 0.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class RoomLevelTaskParam(
    @SerializedName("room_id") var roomId: Int? = 0,
    @SerializedName("task_id") var taskId: Int? = 0
) : JsonBean()
