/*
 * Top-level family mall data: item categories plus a family_coin amount.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean

class FamilyMallListData : JsonBean() {
    //分类
    var category: List<FamilyMallCategory>? = null
    var family_coin: Int = 0
}
