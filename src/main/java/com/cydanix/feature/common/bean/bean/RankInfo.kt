/*
 * One ranking with name, url, title and RankUserData list; every argument is required, though
 * nullable.
 */
package com.cydanix.feature.common.bean.bean

import com.alrivio.core.common.bean.JsonBean

data class RankInfo(
        var name: String?,
        var url: String?,
        var list: List<RankUserData>?,
        var title: String?
) : JsonBean()
