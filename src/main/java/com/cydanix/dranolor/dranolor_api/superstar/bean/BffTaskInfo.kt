/*
 * Describes one task read from JSON, with Gson mapping each snake_case key to its field, and nests
 * its rewards as BffTaskReward entries.
 */
package com.cydanix.dranolor.dranolor_api.superstar.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class BffTaskInfo(
        /**
         * 任务唯一标示
         */
        @SerializedName("task_id") val taskId: String? = null,
        /**
         * 标题
         */
        @SerializedName("title") val title: String? = null,
        /**
         * 副标题/描述/简介
         */
        @SerializedName("description") val description: String? = null,
        @SerializedName("value") val value: Int = 0,
        /**
         * 奖励
         */
        @SerializedName("rewards") val rewards: List<BffTaskReward>? = null,
        @SerializedName("param") val param: Int = 0
):JsonBean()
