/*
 * Pairs two nullable user records, each a UserData, in one JSON-mapped bean.
 */
package com.cydanix.feature.common.bean.bean

import com.alrivio.core.common.bean.JsonBean

data class RankUserData(
    var user1: UserData?,
    var user2: UserData?
): JsonBean()
