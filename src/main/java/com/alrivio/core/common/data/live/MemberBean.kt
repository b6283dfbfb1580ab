/*
 * Holds one member's profile as parsed from JSON, with Gson mapping each snake_case key to a
 * field, and reads sex through two derived flags.
 */
package com.alrivio.core.common.data.live

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

class MemberBean : JsonBean() {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("member_id")
    var memberId: Int? = null

    @SerializedName("nick_name")
    var nickname:String?=null

    @SerializedName("avatar_url")
    var avatar:String?=null

    @SerializedName("avatar_frame")
    var avatarFrame: String? = null

    @SerializedName("age")
    var age = 0

    @SerializedName("sex") var sex  = 0

    /**
     * Sex 0 counts as male, and any other value, such as 1 or 2, counts as female, so exactly one
     * flag is true.
     */
    val isMale: Boolean get() {
        return  sex == 0
    }

    val isFemale: Boolean get(){
        return sex != 0
    }
}
