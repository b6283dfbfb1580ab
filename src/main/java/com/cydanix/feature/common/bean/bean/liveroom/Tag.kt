/*
 * Pairs a nullable numeric id with a nullable name for one tag.
 */
package com.cydanix.feature.common.bean.bean.liveroom

import com.alrivio.core.common.bean.JsonBean

data class Tag(
    var id: Int?,
    var name: String?
) : JsonBean()
