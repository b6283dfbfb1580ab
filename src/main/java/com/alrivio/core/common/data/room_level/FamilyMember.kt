package com.alrivio.core.common.data.room_level

import H9.c_2 as SerializedName

import com.alrivio.core.common.bean.a_2 as BaseBean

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
