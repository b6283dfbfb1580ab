/*
 * Holds one picture's id, risk status, url and display position, all nullable with null defaults.
 */
package com.cydanix.member.icard.bean

import com.alrivio.core.common.bean.JsonBean

data class Picture(
    var id: Int? = null,
    var risk_status: Int?= null,
    var url: String?= null,
    var site: Int?= null//展示位置
) : JsonBean()
