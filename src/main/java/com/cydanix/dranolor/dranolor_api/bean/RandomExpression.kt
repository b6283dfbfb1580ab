/*
 * Holds an expression's URL, type and result code, each nullable and null until set.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class RandomExpression : JsonBean() {

    /**
     * 表情url
     */
    var expression_url: String? = null
    /*
    * 表情类型
    */
    var expression_type: Int? = null

    /**
     * 表情结果
     */
    var expression_result: Int? = null
}
