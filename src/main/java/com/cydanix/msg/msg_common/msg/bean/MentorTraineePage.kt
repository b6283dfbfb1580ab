/*
 * Top-level page object that keeps trainee data under key Data, plus an integer role that defaults
 * to zero.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class MentorTraineePage : JsonBean() {
    @SerializedName("Data")
    var data: MentorTraineeData? = null

    @SerializedName("role")
    var role: Int = 0
}
