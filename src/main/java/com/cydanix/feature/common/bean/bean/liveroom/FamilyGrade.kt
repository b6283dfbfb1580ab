/*
 * Carries a family's grade, experience, fighting level and member counts; every field is nullable
 * and starts as null.
 */
package com.cydanix.feature.common.bean.bean.liveroom

import com.alrivio.core.common.bean.JsonBean

/**
 * Each cur_ field pairs with an up_ field giving its limit.
 */
data class FamilyGrade(
    var grade: Int? =null,
    /*当前经验*/
    var cur_empirical: Int? =null,
    /*升级所需经验*/
    var up_empirical: Int? =null,

    /**
     * @description  战力值
     */
    var fighting_level: Int? =null,
    /**
     * @description  当前的成员数量
     */
    var cur_member_count: Int? =null,

    /**
     * @description  当前等级可以拥有的成员数量
     */
    var up_member_count: Int? =null,
    ) : JsonBean()
