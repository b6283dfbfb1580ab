/*
 * A tag with a numeric id and a name, listed inside SubTag.tags.
 */
package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean

data class Tag(
    var id: Int?,
    var name: String?
) : JsonBean()
