package com.velneto.preheat.activity.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * activityId defaults to null, so the bean can be built without arguments.
 */
data class PreheatParamBean(
    @c_2("activity_id") var activityId: Long? = null
) : JsonBean()
