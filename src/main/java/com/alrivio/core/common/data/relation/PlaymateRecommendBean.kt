/*
 * Pairs a recommended member with its family extension info and a flag for whether an application
 * was made.
 */
package com.alrivio.core.common.data.relation

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.FamilyExtInfo

data class PlaymateRecommendBean(
    var member: DranoLorMember? = null,
    var ext: FamilyExtInfo? = null,
    var isApplied: Boolean = false
) : JsonBean()
