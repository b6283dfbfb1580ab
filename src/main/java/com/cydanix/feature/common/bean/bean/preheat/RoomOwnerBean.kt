/*
 * Gson fills a room owner's profile from JSON; numbers missing from the JSON stay 0 and strings
 * stay null.
 */
package com.cydanix.feature.common.bean.bean.preheat

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 房间主人
 */
data class RoomOwnerBean(
    //房间对应的用户ID
    @SerializedName("member_id") var memberId: Int = 0,
    //昵称
    @SerializedName("nickname") var nickname: String? = null,
    //年龄
    @SerializedName("age") var age: Int = 0,
    //vip等级图标
    @SerializedName("vip_icon") var vipIcon: String? = null,
    //性别（0表示男性，非0表示女性）
    @SerializedName("sex") var sex: Int = 0,
    //头像信息
    @SerializedName("avatar_url") var avatarUrl: String? = null
    ) : JsonBean() {
    /**
     * A missing sex field stays 0, so it also reads as male.
     */
    fun isMale(): Boolean {
        return sex==0
    }

    /**
     * Any nonzero sex, negatives included, counts as female, so this always returns the opposite
     * of isMale.
     */
    fun isFemale(): Boolean {
        return sex !=0
    }
}
