/*
 * Wraps an optional list of RoomLevelTaskBean entries read from the task_infos JSON key.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class RoomLevelNewUserTaskBean(
    @SerializedName("task_infos")
    var taskInfos: List<RoomLevelTaskBean>? = null
) : JsonBean()
