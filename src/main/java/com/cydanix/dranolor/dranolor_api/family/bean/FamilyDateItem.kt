package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * des: 本周 上周 数据填充日期
 */
class FamilyDateItem : JsonBean() {
    /**
     * Null until a date is assigned; readers must handle the unset case.
     */
    var timeMills: Long? = null
}
