/*
 * Holds one moment image's url and size; width and height default to 0.
 */
package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean

data class PRMomentImageBean(
        var url: String? = null,
        var width: Int = 0,
        var height: Int = 0,
) : JsonBean()
