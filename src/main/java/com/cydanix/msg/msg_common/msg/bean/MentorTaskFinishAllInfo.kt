/*
 * Holds the reward list from JSON key rewards, which stays null when the key is absent.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class MentorTaskFinishAllInfo(
    @SerializedName("rewards")
    val rewards: List<MentorTaskRewardInfo>? = null
) : JsonBean()
