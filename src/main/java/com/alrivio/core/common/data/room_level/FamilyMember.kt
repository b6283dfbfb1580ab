package com.alrivio.core.common.data.room_level

import com.google.gson.annotations.SerializedName

import com.alrivio.core.common.bean.BaseBean

/**
 * 家族成员详情数据
 *
 * @property avatar 头像
 * @property nickname 昵称
 * @property familyRole 家族身份
 */
data class FamilyMember(
    @SerializedName("avatar")
    var avatar: String = "",
    @SerializedName("nickname")
    var nickname: String = "",
    @SerializedName("family_role")
    var familyRole: Int = 0,
): BaseBean()
