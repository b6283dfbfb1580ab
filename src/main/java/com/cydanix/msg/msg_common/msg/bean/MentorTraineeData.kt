/*
 * Wraps the trainee detail found under the capitalized JSON key TraineeData.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class MentorTraineeData : JsonBean() {
    @SerializedName("TraineeData")
    var traineeData: MentorTraineeDetail? = null
}
