/*
 * Holds the list of dialog events a recommendation popup carries; null means none were given.
 */
package com.cydanix.feature.common.bean.event

import androidx.annotation.Keep
import com.cydanix.feature.common.bean.bean.DialogEventBean
import com.alrivio.core.common.bean.JsonBean

@Keep
data class RecommendPopData(
        var events: List<DialogEventBean>? = null
): JsonBean()
