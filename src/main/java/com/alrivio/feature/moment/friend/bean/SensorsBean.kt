/*
 * Bundles a type code, a required success flag and a response of any type; @Keep exempts it from
 * code shrinking.
 */
package com.alrivio.feature.moment.friend.bean

import androidx.annotation.Keep

import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.bean.JsonBean

@Keep
class SensorsBean constructor(
    var type: Int? = 0,
    var isSuccess: Boolean,
    var data: ResponseBaseBean<*>? = null
) : JsonBean()
