/*
 * Describes one reward of a task as read from JSON; any additional data sits in a nested
 * BffTaskRewardExtra object.
 */
package com.cydanix.dranolor.dranolor_api.superstar.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class BffTaskReward(
        /** 奖励类型 */
        @SerializedName("type") val type: Int = 0,
        @SerializedName("id") val id: String? = null,
        /**
         * 数值
         */
        @SerializedName("price") val price: Int = 0,
        /**
         * 名称
         */
        @SerializedName("name") val name: String? = null,
        /**
         * 图标
         */
        @SerializedName("icon") val icon: String? = null,
        /**
         * 附加字段
         */
        @SerializedName("extra") val extra: BffTaskRewardExtra? = null
):JsonBean()
