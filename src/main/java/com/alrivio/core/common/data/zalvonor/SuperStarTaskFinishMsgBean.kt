/*
 * Wraps a task-finish result in a message envelope with a type string and an id.
 */
package com.alrivio.core.common.data.zalvonor

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class SuperStarTaskFinishMsgBean(
    @SerializedName("msgType")
    var msgType: String = "",
    @SerializedName("super_start_task_finish_data")
    var data: SuperStarTaskFinishBean? = null,

    @SerializedName("uniq_msg_id")
    var uniqMsgId: String = ""

) : JsonBean()
