/*
 * Records the link between a mentor and a trainee, each with a numeric id and a string uid, plus
 * bind and expiry times, accumulations and status read from JSON.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class MentorTraineeRelation : JsonBean() {
    @SerializedName("bind_at")
    var bindAt: Long = 0

    @SerializedName("mentor_accum")
    var mentorAccum: Int = 0

    @SerializedName("mentor_id")
    var mentorId: Long = 0

    @SerializedName("mentor_uid")
    var mentorUid: String? = null

    /**
     * Held as a Long like the other _at fields, and zero when the key is missing.
     */
    @SerializedName("settle_expire_at")
    var settleExpireAt: Long = 0

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("task_expire_at")
    var taskExpireAt: Long = 0

    @SerializedName("trainee_accum")
    var traineeAccum: Int = 0

    @SerializedName("trainee_id")
    var traineeId: Long = 0

    @SerializedName("trainee_uid")
    var traineeUid: String? = null
}
