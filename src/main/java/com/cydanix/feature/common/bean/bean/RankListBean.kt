/*
 * Wraps RankInfo entries; rank_info has no default, so it must be passed.
 */
package com.cydanix.feature.common.bean.bean

import com.alrivio.core.common.bean.JsonBean

data class RankListBean(
        var rank_info: List<RankInfo>?
) : JsonBean()
