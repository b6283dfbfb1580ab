/*
 * Top-level reply that lists tasks under the bffcount_tasks key, null when absent.
 */
package com.cydanix.dranolor.dranolor_api.superstar.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class RelationTaskInfoResponse(
        @SerializedName("bffcount_tasks") val bffCountTasks: List<BffTaskInfo>? = null
):JsonBean()
