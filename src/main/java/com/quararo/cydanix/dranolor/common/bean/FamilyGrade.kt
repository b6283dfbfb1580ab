/*
 * Tracks a family's grade as parsed from JSON: level, fighting level, member counts, and current
 * versus required experience. Every field is nullable, so an absent key gives null rather than
 * zero.
 */
package com.quararo.cydanix.dranolor.common.bean

import com.alrivio.core.common.bean.JsonBean

class FamilyGrade: JsonBean() {
    /// 战斗力等级
    var fighting_level : Int? = null
    /// 当前成员数
    var cur_member_count : Int? = null
    /// 家族等级
    var grade : Int? = null
    /// 当前经验值
    var cur_empirical : Int? = null
    /// 升级所需经验值
    var up_empirical : Int? = null
    /// 升至下一级成员数量
    var up_member_count: Int? = null
    /// 家族描述
    var family_des: String? = null
}
