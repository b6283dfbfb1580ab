/*
 * Holds one ranking entry for a family member, mapped from JSON key by key. As a data class, it
 * gets equality, hashCode and copy over all ten constructor properties.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 家族排行榜
 */
data class FamilyTopMember(
        @SerializedName("member_id")
        var memberId: Long = 0,
        @SerializedName("avatar")
        var avatar: String? = null,
        @SerializedName("nickname")
        var nickname: String? = null,
        @SerializedName("sex")
        var sex: Int = 0,
        @SerializedName("cgy")
        var cgy: Int = 0,
        @SerializedName("level")
        var level: Int = 0,
        @SerializedName("amount")
        var amount: Long = 0,
        @SerializedName("contrib_val")
        var contribVal: Long = 0,
        @SerializedName("rank")
        var rank: Int = 0,
        //用户在家族内的角色
        @SerializedName("role")
        var role: Int = 0
) : JsonBean() {
    /**
     * Any sex value other than 0 counts as female, so only 0 reads as not female; for example, sex
     * = 2 gives true.
     */
    val isFemale: Boolean
        get() = sex != 0
}
