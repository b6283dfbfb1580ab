package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * @Description 家族等级以及属性
 */
data class FamilyGrade(
    var grade: Int? = null, // 家族等级
    var cur_empirical: Int? = null, // 当前经验值
    var up_empirical: Int? = null, // 升级所需经验值
    var fighting_level: Int? = null, // 家族战力
    var cur_member_count: Int? = null, // 当前成员上限
    var up_member_count: Int? = null // 可升级成员上限
) : JsonBean()
