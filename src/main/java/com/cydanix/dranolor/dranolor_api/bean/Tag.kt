/*
 * A nullable id and name pair; both must be passed because neither has a default.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

data class Tag(
    var id: Int?,
    var name: String?
) : JsonBean()
