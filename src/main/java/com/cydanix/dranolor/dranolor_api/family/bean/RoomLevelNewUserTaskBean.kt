package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * taskInfos defaults to null, so a no-argument instance holds no list.
 */
data class RoomLevelNewUserTaskBean(
    @c_2("task_infos")
    var taskInfos: List<RoomLevelTaskBean>? = null
) : JsonBean()
