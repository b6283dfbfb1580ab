package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

/**
 * list starts as null, so a missing list differs from an empty one.
 */
data class FollowInfo (var list: List<Member>? = null) : JsonBean()
