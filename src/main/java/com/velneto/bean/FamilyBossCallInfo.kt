/*
 * Pairs a room id with a followed flag, false unless given.
 */
package com.velneto.bean

import com.alrivio.core.common.bean.JsonBean

data class FamilyBossCallInfo(
    var roomId: String,
    var isFollowed: Boolean = false
) : JsonBean()
