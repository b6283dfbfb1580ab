/*
 * Gson-mapped intimacy record between two members: a relation code, the member's and the target's
 * info, the current level stage and a score; every field is nullable.
 */
package com.alrivio.core.common.data.intimacy

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class IntimacyInfoBean : JsonBean() {

    @SerializedName("relation")
    var relation: Int? = null

    @SerializedName("member_info")
    var memberInfo: MemberInfo? = null

    @SerializedName("target_info")
    var targetInfo: MemberInfo? = null

    @SerializedName("level_stage")
    var levelStage: LevelStage? = null

    @SerializedName("score")
    var score: Long? = null

}
